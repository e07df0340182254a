/*
 * Default TaskStatusInfoParser that delegates JSON parsing to
 * DefaultTaskStatusInfo.parseGetTaskStatusInfoJson and returns the resulting object; initialize
 * does nothing.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.task;

public class DefaultTaskStatusInfoParser implements TaskStatusInfoParser {

    @Override
    public void initialize() {
        // Does nothing for the moment.
    }

    @Override
    public TaskStatusInfo parseGetTaskStatusInfoJson(final String jsonStr) {
        return DefaultTaskStatusInfo.parseGetTaskStatusInfoJson(jsonStr);
    }

}
