package esac.archive.absi.modules.cl.vo.gwt.utils.client.http;

import com.google.gwt.http.client.Request;
import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.http.client.RequestCallback;
import com.google.gwt.http.client.RequestException;

/**
 * Request contract mirroring GWT's RequestBuilder, obtained through HttpHandlerFactory.getHandler.
 * The factory calls initialize(method, url) before returning the handler, so headers, callback,
 * credentials, timeout and data must be set afterwards. A custom handler is one shared instance
 * re-initialized for every request, so initialize must reset any state left from the previous
 * request. setTimeoutMillis accepts Request.TIMEOUT_DEFAULT to use the user agent's default
 * timeout. Getters return null for values that were never set. send and sendRequest raise
 * RequestException when the underlying XMLHttpRequest cannot be started.
 */
public interface HttpHandler {

    /**
     * Initializes the custom request handler to be able to communicate with the server.
     * @param method Http method to use.
     * @param url URL to send.
     */
    public abstract void initialize(final RequestBuilder.Method method, final String url);

    /**
     * Gets the callback implemented for the request.
     * @return a callback if it was set or null if there is no.
     */
    public abstract RequestCallback getCallback();

    /**
     * Gets a value for the header specified in parameter.
     * @param header header to search in the request.
     * @return header if it present or null if it is not configured in the request.
     */
    public abstract String getHeader(String header);

    /**
     * Gets the http method used by the specific Request specified.
     * @return Http Method, e.g: GET, POST...
     */
    public abstract String getHTTPMethod();

    /**
     * Gets the password sent in the request, if user was not present it returns null.
     * @return password for the request.
     */
    public abstract String getPassword();

    /**
     * Gets the body information or data send in the request.
     * @return body of the data sent in the request.
     */
    public abstract String getRequestData();

    /**
     * Gets timeout time configured for the request in milliseconds.
     * @return the timeout time in milliseconds.
     */
    public abstract int getTimeoutMillis();

    /**
     * Gets the URL destination of the request.
     * @return URL path.
     */
    public abstract String getUrl();

    /**
     * Gets the user configured for the request.
     * @return user if it is set for the request, if it is not, null will be returned.
     */
    public abstract String getUser();

    /**
     * Sends the request to server and handles response.
     * @throws RequestException
     *             if an exception is thrown while initializing the
     *             {@link XMLHttpRequest}
     */
    public abstract Request send() throws RequestException;

    /**
     * Helper method that appends the new data to the end of the request body, and sends the request. This method allows
     * {@link RequestBuilder} objects to be used in same way as {@link XMLHttpRequest}.
     *
     * @param requestData the data to append to the end of the request body
     * @param callback    the callback to receive notification of events received
     * @throws RequestException if an exception is thrown while initializing the
     *                          {@link XMLHttpRequest}
     */
    public abstract Request sendRequest(final String requestData, final RequestCallback callback) throws RequestException;

    /**
     * Sets a {@link RequestCallback} to be notified when the {@link Request}
     * completes.
     *
     * @param callback the {@link RequestCallback} to be notified on completion
     */
    public abstract void setCallback(final RequestCallback callback);

    /**
     * Sets the value of a HTTP header of the request.
     *
     * @param header the header key
     * @param value  the header value
     */
    public abstract void setHeader(final String header, final String value);

    /**
     * Sets the password sent with the request.
     *
     * @param password the password
     */
    public abstract void setPassword(final String password);


    /**
     * Sets the data to send in the body of the request.
     * @param requestData the data to send in the body of the request
     */
    public abstract void setRequestData(final String requestData);

    /**
     * Sets timeout time of the request. Default 'Request.TIMEOUT_DEFAULT' constant to
     * use the default timeout value configured for the request user agent.
     *
     * @param timeoutMillis the milliseconds before timing out the request
     */
    public abstract void setTimeoutMillis(final int timeoutMillis);

    /**
     * Sets the user name
     *
     * @param user the user name
     */
    public abstract void setUser(final String user);


    /** 
     * Sets whether credentials are included in the request.
     * 
     * @param includeCredentials whether to include credentials in the request
     */
    public abstract void setIncludeCredentials(final boolean includeCredentials);

}
