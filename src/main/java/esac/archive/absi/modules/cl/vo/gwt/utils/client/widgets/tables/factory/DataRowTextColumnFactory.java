/*
 * Builds one column that shows a named DataRow field as plain or editable text. The field name and
 * visibility are fixed at construction, and getValue reads the field on every render. When updates
 * are requested, the field updater writes the committed text back into the row under the same
 * name. Without updates, the cell is a plain TextCell and edits cannot happen.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.tables.factory;

import com.google.gwt.cell.client.Cell;
import com.google.gwt.cell.client.EditTextCell;
import com.google.gwt.cell.client.FieldUpdater;
import com.google.gwt.cell.client.TextCell;
import com.google.gwt.user.cellview.client.Column;

import esac.archive.absi.modules.cl.vo.gwt.utils.client.model.data.DataRow;

public class DataRowTextColumnFactory implements TableColumnFactory<DataRow, String> {
    
    private Column <DataRow, String> column;
    private String dataRowColumnName;
    private boolean visible;

    /**
     * Shorthand for a column that is always visible.
     */
    public DataRowTextColumnFactory(String dataRowColumnName, boolean requireUpdate) {
        this(dataRowColumnName, requireUpdate, true);
    }
    
    public DataRowTextColumnFactory(String dataRowColumnName, boolean requireUpdate, boolean visible) {
        this.dataRowColumnName = dataRowColumnName;
        this.visible = visible;
        column = createColumn(requireUpdate);
    }
    
    private Column<DataRow, String> createColumn(boolean requireUpdate) {
        // Only an editable cell hands the user's text to the field updater.
        Cell<String> tc = requireUpdate ? new EditTextCell() : new TextCell();
        Column<DataRow, String> column = new Column<DataRow, String>(tc) {
            @Override
            public String getValue(DataRow dataRow) {
                // A hidden column shows an empty string for every row and leaves the stored field
                // untouched.
                if (visible){
                    return dataRow.get(dataRowColumnName);
                }else{
                    return "";
                }
            }
        };
        if (requireUpdate) {
            column.setFieldUpdater(new FieldUpdater<DataRow, String>() {
                @Override
                public void update(int index, DataRow dataRow, String text) {
                    // Stores the text exactly as committed by the EditTextCell.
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
