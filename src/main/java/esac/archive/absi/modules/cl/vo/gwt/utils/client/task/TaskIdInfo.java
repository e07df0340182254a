/*
 * Result of a task id request: the task id, or an error string that hasError reports.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.task;

public interface TaskIdInfo {

    public abstract void initialize();

    public abstract String getId();

    public abstract String getError();

    public abstract boolean hasError();

}
