/*
 * Hands out the JsonParserHandler to use. A handler set with setHandler takes precedence;
 * otherwise a lazily created DefaultJsonParserHandler is shared. initialize is called on every
 * getHandler call, not just once.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.parser.json;

/**
 * A simple factory class used internally to get the JsonParserHandler object.
 * 
 */
public class JsonParserHandlerFactory {

    private static JsonParserHandler defaultHandler;
    private static JsonParserHandler handler;

    public static JsonParserHandler getHandler() {

        if (handler == null) {
            initDefaultHandlerIfRequired();
            defaultHandler.initialize();
            return defaultHandler;
        } else {
            handler.initialize();
            return handler;
        }
    }

    /**
     * Synchronized, so concurrent first calls still create only one default instance.
     */
    private static synchronized void initDefaultHandlerIfRequired() {
        if (defaultHandler == null) {
            defaultHandler = new DefaultJsonParserHandler();
        }
    }

    public static void setHandler(final JsonParserHandler h) {
        handler = h;
    }

    /**
     * Drops the custom handler, so the next getHandler call returns the default again.
     */
    public static void setDefaultHandler() {
        handler = null;
    }
}
