/*
 * Returns the UrlHandler set through setHandler, or else a DefaultUrlHandler created on first use
 * and reused; initialize runs on the returned handler at every call, and setDefaultHandler
 * switches back to the default.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.url;

public class UrlHandlerFactory {

    private static UrlHandler defaultHandler;
    private static UrlHandler handler;

    public static UrlHandler getHandler() {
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
            defaultHandler = new DefaultUrlHandler();
        }
    }

    public static void setHandler(final UrlHandler h) {
        handler = h;
    }

    public static void setDefaultHandler() {
        handler = null;
    }
}
