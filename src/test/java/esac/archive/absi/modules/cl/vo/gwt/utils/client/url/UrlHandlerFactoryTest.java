/*
 * Checks that the URL handler encodes query text for a URL and decodes it back.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.url;

import esac.archive.absi.modules.cl.vo.gwt.utils.client.UtilsTestCase;

public class UrlHandlerFactoryTest extends UtilsTestCase {

    public void testEncodeAndDecodeQueryText() {
        final UrlHandler handler = UrlHandlerFactory.getHandler();
        // Spaces become "+", while ">", "&" and "=" are percent-encoded and the apostrophe is left
        // as is. null passes through both ways as null.
        final String encoded = handler.encode("ra > 10 & name='M 31'");
        assertEquals("ra+%3E+10+%26+name%3D'M+31'", encoded);
        assertEquals("ra > 10 & name='M 31'", handler.decode(encoded));
        assertNull(handler.encode(null));
        assertNull(handler.decode(null));
    }
}
