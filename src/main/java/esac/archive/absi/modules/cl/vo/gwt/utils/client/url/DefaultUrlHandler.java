/*
 * Default UrlHandler that encodes and decodes query-string text with GWT's URL class and passes
 * null through unchanged.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.url;

import com.google.gwt.http.client.URL;

public class DefaultUrlHandler implements UrlHandler {

    @Override
    public void initialize() {
        // Does nothing for the moment.
    }

    @Override
    public String encode(final String decodedURL) {
        // Null comes back as null instead of reaching URL.encodeQueryString, so callers may pass
        // absent values.
        if (decodedURL == null) {
            return null;
        }
        return URL.encodeQueryString(decodedURL);
    }

    @Override
    public String decode(final String encodedURL) {
        if (encodedURL == null) {
            return null;
        }
        return URL.decodeQueryString(encodedURL);
    }

}
