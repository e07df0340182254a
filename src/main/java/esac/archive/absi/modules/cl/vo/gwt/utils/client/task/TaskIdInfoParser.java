/*
 * Turns task id JSON text into a TaskIdInfo; TaskHandlerFactory supplies the instance.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.task;

public interface TaskIdInfoParser {

    public abstract void initialize();

    public TaskIdInfo parseGetTaskIdJson(String jsonStr);

}
