/*
 * Checks that the handler returned by CursorHandlerFactory writes the chosen cursor into the page
 * body's inline style, switching it to wait and back to default, each read back as its CSS
 * keyword.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.cursor;

import com.google.gwt.dom.client.Style.Cursor;
import com.google.gwt.user.client.ui.RootPanel;

import esac.archive.absi.modules.cl.vo.gwt.utils.client.UtilsTestCase;

public class CursorHandlerFactoryTest extends UtilsTestCase {

    public void testShowCursorOnTheBody() {
        CursorHandlerFactory.getHandler().showCursor(Cursor.WAIT);
        assertEquals("wait", RootPanel.getBodyElement().getStyle().getCursor());
        CursorHandlerFactory.getHandler().showCursor(Cursor.DEFAULT);
        assertEquals("default", RootPanel.getBodyElement().getStyle().getCursor());
    }
}
