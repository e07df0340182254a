/*
 * Adapts GWT's RequestBuilder to the HttpHandler interface by holding one builder and forwarding
 * every getter, setter and send call to it. initialize must run before any other method, because
 * the builder field stays null until then and every other method uses it. Each initialize call
 * creates a new builder, so headers, callback, data, timeout and credentials set earlier are
 * dropped. When no custom handler is installed, HttpHandlerFactory creates a new instance and
 * initializes it before returning it.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.http;

import com.google.gwt.http.client.Request;
import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.http.client.RequestCallback;
import com.google.gwt.http.client.RequestException;

public class DefaultHttpHandler implements HttpHandler {

    private RequestBuilder requestBuilder;

    /**
     * Leaves the builder unset; callers go through initialize before using the handler.
     */
    public DefaultHttpHandler(){}

    public void initialize(final RequestBuilder.Method method, final String url){
        this.requestBuilder = new RequestBuilder(method, url);
    }

    public RequestCallback getCallback() {
        return this.requestBuilder.getCallback();
    }

    public String getHeader(String header) {
        return this.requestBuilder.getHeader(header);
    }

    public String getHTTPMethod() {
        return this.requestBuilder.getHTTPMethod();
    }

    public String getPassword() {
        return this.requestBuilder.getPassword();
    }

    public String getRequestData() {
        return this.requestBuilder.getRequestData();
    }

    public int getTimeoutMillis() {
        return this.requestBuilder.getTimeoutMillis();
    }

    public String getUrl() {
        return this.requestBuilder.getUrl();
    }

    public String getUser() {
        return this.requestBuilder.getUser();
    }

    /**
     * Sends whatever request data and callback were stored earlier through setRequestData and
     * setCallback.
     */
    public Request send() throws RequestException {
        return this.requestBuilder.send();
    }

    /**
     * Hands the data and callback straight to the builder for this send.
     */
    public Request sendRequest(String requestData, RequestCallback callback)
            throws RequestException {
        return this.requestBuilder.sendRequest(requestData, callback);
    }

    public void setCallback(RequestCallback callback) {
        this.requestBuilder.setCallback(callback);
    }

    public void setHeader(String header, String value) {
        this.requestBuilder.setHeader(header, value);
    }

    public void setPassword(String password) {
        this.requestBuilder.setPassword(password);
    }

    public void setRequestData(String requestData) {
        this.requestBuilder.setRequestData(requestData);
    }

    public void setTimeoutMillis(int timeoutMillis) {
        this.requestBuilder.setTimeoutMillis(timeoutMillis);
    }

    public void setUser(String user) {
        this.requestBuilder.setUser(user);
    }

    @Override
    public void setIncludeCredentials(boolean includeCredentials) {
        this.requestBuilder.setIncludeCredentials(includeCredentials);
    }
}
