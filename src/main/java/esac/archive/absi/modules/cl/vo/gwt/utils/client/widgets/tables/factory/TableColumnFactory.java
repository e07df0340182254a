/*
 * Implementations hand out a ready-built GWT Column for row type T with cell value type C.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.tables.factory;

import com.google.gwt.user.cellview.client.Column;

public interface TableColumnFactory<T, C> {

    public Column<T, C> getColumn();
}
