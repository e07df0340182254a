/*
 * Returns the CursorHandler set through setHandler, or else a DefaultCursorHandler created on
 * first use and reused; initialize runs on whichever handler is returned at every call, and
 * setDefaultHandler switches back to the default.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.cursor;

public class CursorHandlerFactory {

    private static CursorHandler defaultHandler;
    private static CursorHandler handler;

    public static CursorHandler getHandler() {
        if (handler == null) {
            initDefaultHandlerIfRequired();
            defaultHandler.initialize();
            return defaultHandler;
        } else {
            handler.initialize();
            return handler;
        }
    }

    private synchronized static void initDefaultHandlerIfRequired() {
        if (defaultHandler == null) {
            defaultHandler = new DefaultCursorHandler();
        }
    }

    public static void setHandler(final CursorHandler h) {
        handler = h;
    }

    public static void setDefaultHandler() {
        handler = null;
    }
}
