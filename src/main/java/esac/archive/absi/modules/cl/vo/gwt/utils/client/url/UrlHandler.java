/*
 * Encodes and decodes URL text; instances come from UrlHandlerFactory.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.url;

public interface UrlHandler {

    public void initialize();

    public String encode(String decodedURL);

    public String decode(String encodedURL);

}
