/*
 * Callbacks for link columns: a click action that receives the cell value, and an optional custom
 * renderer. TableRowLinkColumnFactory consults hasRender before it calls render.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.tables.factory;

import com.google.gwt.cell.client.Cell;
import com.google.gwt.safehtml.shared.SafeHtmlBuilder;

public interface TableRowColumnDelegateHandler {
    public boolean hasRender();
    public void executeRowDeletage(String arg);
    public void render(Cell.Context context, String value, SafeHtmlBuilder sb);
}
