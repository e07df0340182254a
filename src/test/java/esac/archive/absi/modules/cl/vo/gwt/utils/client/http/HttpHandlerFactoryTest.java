/*
 * Checks the handler from HttpHandlerFactory against files requested under the test module's base
 * URL. Both tests are asynchronous: delayTestFinish keeps each one open for up to 20 seconds, and
 * the response callback asserts and then calls finishTest. A transport error fails the test
 * through Answer.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.http;

import com.google.gwt.core.client.GWT;
import com.google.gwt.http.client.Request;
import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.http.client.RequestCallback;
import com.google.gwt.http.client.RequestException;
import com.google.gwt.http.client.Response;

import esac.archive.absi.modules.cl.vo.gwt.utils.client.UtilsTestCase;

public class HttpHandlerFactoryTest extends UtilsTestCase {

    /**
     * Shared callback base whose onError fails the test, so each test only has to write
     * onResponseReceived.
     */
    private abstract static class Answer implements RequestCallback {
        @Override
        public void onError(final Request request, final Throwable exception) {
            fail(exception.toString());
        }
    }

    public void testSendRequestReceivesTheResponse() throws RequestException {
        delayTestFinish(20000);
        // hello.txt has to be served from the module's base URL and hold that greeting; trim makes
        // surrounding whitespace irrelevant.
        final HttpHandler handler = HttpHandlerFactory.getHandler(RequestBuilder.GET, GWT.getModuleBaseURL() + "hello.txt");
        assertEquals("GET", handler.getHTTPMethod());
        handler.sendRequest(null, new Answer() {
            @Override
            public void onResponseReceived(final Request request, final Response response) {
                assertEquals(Response.SC_OK, response.getStatusCode());
                assertEquals("Hello from the server", response.getText().trim());
                finishTest();
            }
        });
    }

    /**
     * A callback registered with setCallback is the one that send() uses when no callback is
     * passed.
     */
    public void testSendUsesTheCallbackSetBefore() throws RequestException {
        delayTestFinish(20000);
        final HttpHandler handler = HttpHandlerFactory.getHandler(RequestBuilder.GET, GWT.getModuleBaseURL() + "missing.txt");
        handler.setCallback(new Answer() {
            @Override
            public void onResponseReceived(final Request request, final Response response) {
                // A missing file still arrives through onResponseReceived with status 404, because
                // GWT's RequestBuilder reports HTTP error codes as responses, not through onError.
                assertEquals(Response.SC_NOT_FOUND, response.getStatusCode());
                finishTest();
            }
        });
        handler.send();
    }
}
