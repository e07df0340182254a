/*
 * Changes the mouse cursor shown; instances come from CursorHandlerFactory.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.cursor;

import com.google.gwt.dom.client.Style;

public interface CursorHandler {

    public void initialize();

    public void showCursor(Style.Cursor type);

}
