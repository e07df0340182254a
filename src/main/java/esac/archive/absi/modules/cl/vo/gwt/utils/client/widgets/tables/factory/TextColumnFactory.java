/*
 * Builds one text column over rows that expose getText and setText; the column is editable only
 * when requested. getValue calls getText on every render. The field updater, attached only with
 * requireUpdate, passes the committed text to setText, so the row objects own the value.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.tables.factory;

import com.google.gwt.cell.client.Cell;
import com.google.gwt.cell.client.EditTextCell;
import com.google.gwt.cell.client.FieldUpdater;
import com.google.gwt.cell.client.TextCell;
import com.google.gwt.user.cellview.client.Column;

public class TextColumnFactory implements TableColumnFactory<TextColumnFunctions, String> {
    
    private Column <TextColumnFunctions, String> column;

    public TextColumnFactory(boolean requireUpdate) {
        column = createColumn(requireUpdate);
    }

    private Column<TextColumnFunctions, String> createColumn(boolean requireUpdate) {
        // Only an editable cell hands the user's text to the field updater.
        Cell<String> tc = requireUpdate ? new EditTextCell() : new TextCell();
        Column<TextColumnFunctions, String> column = new Column<TextColumnFunctions, String>(tc) {

            @Override
            public String getValue(TextColumnFunctions tcf) {
                // Read fresh on every render, so changes made to the row appear once the table
                // redraws.
                return tcf.getText();
            }

        };
        if (requireUpdate) {
            column.setFieldUpdater(new FieldUpdater<TextColumnFunctions, String>() {
                @Override
                public void update(int index, TextColumnFunctions tcf, String text) {
                    // Receives the text the EditTextCell commits when editing finishes.
                    tcf.setText(text);
                }

            });
        }
        return column;
    }
    

    @Override
    public Column<TextColumnFunctions, String> getColumn() {
        return column;
    }
}
