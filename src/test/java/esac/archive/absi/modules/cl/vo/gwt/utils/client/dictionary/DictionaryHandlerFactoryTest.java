/*
 * Checks that DictionaryHandlerFactory reads JavaScript objects defined by name on the host page
 * window.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.dictionary;

import esac.archive.absi.modules.cl.vo.gwt.utils.client.UtilsTestCase;

public class DictionaryHandlerFactoryTest extends UtilsTestCase {

    /**
     * JSNI sets window.labels and window.units. Each test calls it before asking for a dictionary,
     * since the page objects must exist when the dictionary is read.
     */
    private static native void definePageObjects() /*-{
        $wnd.labels = {title: "Archive", rows: "Rows"};
        $wnd.units = {size: "KB"};
    }-*/;

    public void testDictionaryFromHostPage() {
        definePageObjects();
        final DictionaryHandler labels = DictionaryHandlerFactory.getDictionary("labels");
        assertEquals("Archive", labels.get("title"));
        assertEquals("Rows", labels.get("rows"));
        assertTrue(labels.keySet().contains("title"));
        assertTrue(labels.keySet().contains("rows"));
        assertTrue(labels.values().contains("Archive"));
        // A key absent from the object reads as null rather than throwing.
        assertNull(labels.get("missing"));
    }

    public void testSharedHandlerSwitchesToTheNewName() {
        definePageObjects();
        final DictionaryHandler labels = DictionaryHandlerFactory.getDictionary("labels");
        // The factory hands back one shared handler, so asking for units re-points the earlier
        // labels reference, which now sees size and no longer sees title.
        DictionaryHandlerFactory.getDictionary("units");
        assertEquals("KB", labels.get("size"));
        assertNull(labels.get("title"));
    }
}
