/*
 * Supplies the parsers for task id JSON and task status JSON. Each getter returns the custom
 * parser set through its setter, or else a default parser created on first use and kept for later
 * calls. initialize is called on the returned parser at every get, not once. The setDefault
 * methods clear the custom parser so the default is returned again.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.task;

public class TaskHandlerFactory {

    private static TaskIdInfoParser defaultTaskIdInfoHandler;
    private static TaskIdInfoParser taskIdInfoHandler;
    private static TaskStatusInfoParser defaultTaskStatusInfoHandler;
    private static TaskStatusInfoParser taskStatusInfoHandler;

    /**
     * Because a later setTaskIdInfoHandler or setDefaultTaskIdInfoHandler changes which instance
     * comes back, fetch the parser here each time instead of holding on to an earlier result.
     */
    public static TaskIdInfoParser getTaskIdInfoHandler() {
        if (taskIdInfoHandler == null) {
            initDefaultTaskIdHandlerIfRequired();
            defaultTaskIdInfoHandler.initialize();
            return defaultTaskIdInfoHandler;
        } else {
            taskIdInfoHandler.initialize();
            return taskIdInfoHandler;
        }
    }

    public static TaskStatusInfoParser getTaskStatusInfoHandler() {
        if (taskStatusInfoHandler == null) {
            initDefaultTaskStatusInfoHandlerIfRequired();
            defaultTaskStatusInfoHandler.initialize();
            return defaultTaskStatusInfoHandler;
        } else {
            taskStatusInfoHandler.initialize();
            return taskStatusInfoHandler;
        }
    }

    /**
     * Synchronized, with the null check inside the lock, so concurrent first calls create one
     * default parser and later calls never replace it.
     */
    private synchronized static void initDefaultTaskIdHandlerIfRequired() {
        if (defaultTaskIdInfoHandler == null) {
            defaultTaskIdInfoHandler = new DefaultTaskIdInfoParser();
        }
    }

    public static void setTaskIdInfoHandler(final TaskIdInfoParser h) {
        taskIdInfoHandler = h;
    }

    public static void setDefaultTaskIdInfoHandler() {
        taskIdInfoHandler = null;
    }

    private synchronized static void initDefaultTaskStatusInfoHandlerIfRequired() {
        if (defaultTaskStatusInfoHandler == null) {
            defaultTaskStatusInfoHandler = new DefaultTaskStatusInfoParser();
        }
    }

    public static void setTaskStatusInfoHandler(final TaskStatusInfoParser h) {
        taskStatusInfoHandler = h;
    }

    public static void setDefaultTaskStatusInfoHandler() {
        taskStatusInfoHandler = null;
    }
}
