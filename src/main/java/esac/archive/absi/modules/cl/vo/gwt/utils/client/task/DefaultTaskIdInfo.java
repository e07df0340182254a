/*
 * Views a parsed JSON object as a TaskIdInfo: parseGetTaskIdJson turns JSON text into a JavaScript
 * object, and the accessors read its id and error properties directly.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.task;

import com.google.gwt.core.client.JavaScriptObject;

public class DefaultTaskIdInfo extends JavaScriptObject implements
        TaskIdInfo {

    /**
     * Instances come only from parseGetTaskIdJson, since JavaScriptObject subclasses cannot be
     * created with new.
     */
    protected DefaultTaskIdInfo() {
    }

    @Override
    public final native String getId() /*-{
                                       return this["id"];
                                       }-*/;

    @Override
    public final native String getError() /*-{
                                          return this["error"];
                                          }-*/;

    @Override
    public final boolean hasError() {
        final String error = getError();

        // An error counts only when the property is present and not the empty string, so
        // {"id":"7"} or an error of "" reports no error.
        return error != null && !"".equals(error);
    }

    public final static native DefaultTaskIdInfo parseGetTaskIdJson(
            String jsonStr) /*-{
                            return JSON.parse(jsonStr);
                            }-*/;

    @Override
    public final void initialize() {
        // Does nothing for the moment.
    }
}
