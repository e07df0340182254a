/*
 * Checks the two task reply parsers. One reads a task id or an error, and the other reads a task's
 * id, status value and error.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.task;

import esac.archive.absi.modules.cl.vo.gwt.utils.client.UtilsTestCase;

public class TaskHandlerFactoryTest extends UtilsTestCase {

    public void testTaskIdAndStatusReplies() {
        final TaskIdInfo id = TaskHandlerFactory.getTaskIdInfoHandler().parseGetTaskIdJson("{\"id\": \"1234\"}");
        assertEquals("1234", id.getId());
        assertFalse(id.hasError());
        final TaskIdInfo failed = TaskHandlerFactory.getTaskIdInfoHandler().parseGetTaskIdJson("{\"error\": \"Quota exceeded\"}");
        assertTrue(failed.hasError());
        assertEquals("Quota exceeded", failed.getError());

        final TaskStatusInfo status = TaskHandlerFactory.getTaskStatusInfoHandler()
                .parseGetTaskStatusInfoJson("{\"id\": \"1234\", \"value\": \"42\", \"error\": \"\"}");
        assertEquals("1234", status.getid());
        assertEquals(42, status.getValueAsInt());
        assertFalse(status.hasError());
    }

    /**
     * A value that isn't a whole number, or no value at all, reads as 0 instead of throwing.
     */
    public void testStatusValueThatIsNotANumber() {
        final TaskStatusInfoParser parser = TaskHandlerFactory.getTaskStatusInfoHandler();
        assertEquals(0, parser.parseGetTaskStatusInfoJson("{\"value\": \"4x\"}").getValueAsInt());
        assertEquals(0, parser.parseGetTaskStatusInfoJson("{}").getValueAsInt());
    }
}
