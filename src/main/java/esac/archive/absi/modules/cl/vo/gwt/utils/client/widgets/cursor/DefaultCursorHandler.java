/*
 * Sets the CSS cursor style on the page body, or, through the static overload, on any element
 * passed in.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.cursor;

import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.Style;
import com.google.gwt.user.client.ui.RootPanel;

public class DefaultCursorHandler implements CursorHandler {

    @Override
    public void initialize() {
        // Does nothing for the moment.
    }

    @Override
    public void showCursor(final Style.Cursor type) {
        // The cursor set on the body shows across the page except over elements whose own cursor
        // style overrides it.
        showCursor(RootPanel.getBodyElement(), type);
    }

    public static void showCursor(final Element e, final Style.Cursor type) {
        final Style s = e.getStyle();
        s.setCursor(type);
    }

}
