/*
 * Result of a task status request: its id, raw value, the value as an integer, and an error
 * string.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.task;

public interface TaskStatusInfo {

    public abstract void initialize();

    public abstract String getError();

    public abstract String getid();

    public abstract String getValue();

    public abstract boolean hasError();

    public abstract int getValueAsInt();

}
