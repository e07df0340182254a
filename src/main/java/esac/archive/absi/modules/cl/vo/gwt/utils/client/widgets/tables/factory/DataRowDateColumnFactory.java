/*
 * Builds one column that shows the date part of a named DataRow field, and can optionally be
 * edited. The constructor fixes the field name and visibility, then creates the column. getValue
 * reads the field on every render. The field updater, attached only when updates are requested,
 * stores the edited text back into the row under the same name.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.tables.factory;

import com.google.gwt.cell.client.Cell;
import com.google.gwt.cell.client.EditTextCell;
import com.google.gwt.cell.client.FieldUpdater;
import com.google.gwt.cell.client.TextCell;
import com.google.gwt.user.cellview.client.Column;

import esac.archive.absi.modules.cl.vo.gwt.utils.client.model.data.DataRow;

public class DataRowDateColumnFactory implements TableColumnFactory<DataRow, String> {

    private Column<DataRow, String> column;
    private String dataRowColumnName;
    private boolean visible;

    /**
     * Shorthand for a column that is always visible.
     */
    public DataRowDateColumnFactory(String dataRowColumnName, boolean requireUpdate) {
        this(dataRowColumnName, requireUpdate, true);
    }
    
    public DataRowDateColumnFactory(String dataRowColumnName, boolean requireUpdate, boolean visible) {
        this.dataRowColumnName = dataRowColumnName;
        this.visible = visible;
        column = createColumn(requireUpdate);
    }

    private Column<DataRow, String> createColumn(boolean requireUpdate) {
        // Only an editable cell hands the user's text to the field updater.
        Cell<String> tc = requireUpdate ? new EditTextCell() : new TextCell();
        Column<DataRow, String> column = new Column<DataRow, String> (tc) {

            @Override
            public String getValue(DataRow dataRow) {
                // visible is set only in the constructor here, so a hidden column renders an empty
                // string for every row.
                if (visible){
                    String value = dataRow.get(dataRowColumnName);
                    // Get date (i.e remove time from datetime)
                    if (value != null) {
                        // The value is cut at its first 'T', so "dateTtime" yields "date". A value
                        // with no 'T', or a null, is returned unchanged.
                        int p = value.indexOf('T');
                        if (p >= 0) {
                            return value.substring(0, p);
                        }
                    }
                    return value;
                }
                return "";
            }

        };
        if (requireUpdate) {
            column.setFieldUpdater(new FieldUpdater<DataRow, String>() {
                @Override
                public void update(int index, DataRow dataRow, String text) {
                    // The edited text is stored exactly as typed. It replaces whatever the field
                    // held, including any time part that was hidden from display.
                    dataRow.set(dataRowColumnName, text);
                }

            });
        }
        return column;
    }

    @Override
    public Column<DataRow, String> getColumn() {
        return column;
    }

}
