package esac.archive.absi.modules.cl.vo.gwt.utils.client;

import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.Element;
import com.google.gwt.junit.client.GWTTestCase;
import com.google.gwt.user.client.ui.RootPanel;

/**
 * Runs in the library's module, compiled to JavaScript; drives widgets through the page's DOM.
 */
public abstract class UtilsTestCase extends GWTTestCase {

    @Override
    public String getModuleName() {
        return "esac.archive.absi.modules.cl.vo.gwt.utils.UtilsJUnit";
    }

    @Override
    protected void gwtTearDown() {
        RootPanel.get().clear();
    }

    protected static Element byId(final String id) {
        return Document.get().getElementById(id);
    }

    /** Presses the push button of that id with the space bar, as a keyboard user does. */
    protected static void press(final String id) {
        final Element button = byId(id);
        button.dispatchEvent(Document.get().createKeyDownEvent(false, false, false, false, 32));
        button.dispatchEvent(Document.get().createKeyUpEvent(false, false, false, false, 32));
    }

    protected static void click(final Element element) {
        element.dispatchEvent(Document.get().createClickEvent(1, 0, 0, 0, 0, false, false, false, false));
    }
}
