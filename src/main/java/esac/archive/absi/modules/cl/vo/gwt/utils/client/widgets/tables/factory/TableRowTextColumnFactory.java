/*
 * Builds a read-only text column that shows the cell at a fixed position of each TableRow. It is
 * always a plain TextCell with no field updater, whatever requireUpdate is. Values are shown
 * through toString, and a null cell is shown as an empty string.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.tables.factory;

import com.google.gwt.cell.client.TextCell;
import com.google.gwt.user.cellview.client.Column;

import esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.tables.TableRow;

public class TableRowTextColumnFactory implements TableColumnFactory<TableRow, String> {
    
    private int rowIndex;
    private Column <TableRow, String> column;

    public TableRowTextColumnFactory(int index, boolean requireUpdate) {
        this.rowIndex = index;
        column = createColumn();
    }

    @Override
    public Column<TableRow, String> getColumn() {
        return column;
    }

    private Column<TableRow, String> createColumn() {
        TextCell tc = new TextCell();
        Column<TableRow, String> column = new Column<TableRow, String>(tc) {
            @Override
            public String getValue(TableRow tr) {
                // Example: a cell holding the Integer 5 renders as "5", and a null cell renders as
                // "".
                Object o = tr.getCell(rowIndex);
                if (o == null) {
                    return "";
                } else {
                    return o.toString();
                }
            }
        };
        return column;
    }

}
