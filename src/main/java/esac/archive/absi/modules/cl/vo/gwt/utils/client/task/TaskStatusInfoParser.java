/*
 * Turns task status JSON text into a TaskStatusInfo; TaskHandlerFactory supplies the instance.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.task;

public interface TaskStatusInfoParser {

    public abstract void initialize();

    public TaskStatusInfo parseGetTaskStatusInfoJson(String jsonStr);

}
