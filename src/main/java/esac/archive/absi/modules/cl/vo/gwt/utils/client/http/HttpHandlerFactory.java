package esac.archive.absi.modules.cl.vo.gwt.utils.client.http;

import com.google.gwt.http.client.RequestBuilder;

public class HttpHandlerFactory{
    /**
     * Private handler used to make the requests.
     */
    private static HttpHandler handler = null;

    /**
     * Initialize the handler to make requests.
     * @param method HTTP method to use.
     * @param url URL where the request will be sent.
     * @return a Request handler to send requests.
     */
    public static HttpHandler getHandler(final RequestBuilder.Method method, final String url){
        // Without a custom handler, a fresh default instance is created per call, so requests
        // share no state.
        if(handler == null){
            HttpHandler h = new DefaultHttpHandler();
            h.initialize(method, url);
            return h;
        }else{
            // A custom handler is a single shared instance that is re-initialized on every call,
            // so handlers returned earlier are the same object.
            handler.initialize(method, url);
            return handler;
        }
    }

    /**
     * Set a handler for http requests.
     * @param h handler to set, if null it is set to default
     *        handler.
     */
    public static void setHandler(final HttpHandler h){
        handler = h;
    }

    /**
     * Set the default handler for http requests.
     */
    public static void setDefaultHandler(){
        handler = null;
    }

}
