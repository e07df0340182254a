/*
 * Views a parsed JSON object as a TaskStatusInfo, reading its error, id and value properties;
 * parseGetTaskStatusInfoJson builds that object from JSON text.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.task;

import com.google.gwt.core.client.JavaScriptObject;

public class DefaultTaskStatusInfo extends JavaScriptObject implements
    TaskStatusInfo {

    /**
     * Instances come only from parseGetTaskStatusInfoJson, since JavaScriptObject subclasses
     * cannot be created with new.
     */
    protected DefaultTaskStatusInfo() {
    }

    @Override
    public final native String getError() /*-{
                                          return this["error"];
                                          }-*/;

    @Override
    public final native String getid() /*-{
                                       return this["id"];
                                       }-*/;

    @Override
    public final native String getValue() /*-{
                                          return this["value"];
                                          }-*/;

    @Override
    public final boolean hasError() {
        final String error = getError();
        // Same rule as for task ids: only a non-null, non-empty error string counts as an error.
        return error != null && !"".equals(error);
    }

    @Override
    public final int getValueAsInt() {
        final String value = getValue();
        // Any value that is not a plain integer string falls back to 0, so "42" gives 42 while
        // "abc", " 42" or a missing value gives 0; a real 0 and a parse failure look the same to
        // the caller.
        try {
            return Integer.parseInt(value);
        } catch (final NumberFormatException nfe) {
            return 0;
        }
    }

    public final static native DefaultTaskStatusInfo parseGetTaskStatusInfoJson(
            String jsonStr) /*-{
                            return JSON.parse(jsonStr);
                            }-*/;

    @Override
    public final void initialize() {
        // Does nothing for the moment.
    }
}
