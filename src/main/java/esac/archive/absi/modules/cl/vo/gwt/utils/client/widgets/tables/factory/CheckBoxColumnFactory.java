/*
 * Builds a single GWT table checkbox column, once, when the factory is constructed. It works over
 * rows that expose a selected flag through CheckBoxColumnFunctions. The column reads each row's
 * flag to draw the box, and when the user toggles it the new value is written back to that same
 * row. The row objects therefore hold the selection state, not the table.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.tables.factory;

import com.google.gwt.cell.client.CheckboxCell;
import com.google.gwt.cell.client.FieldUpdater;
import com.google.gwt.user.cellview.client.Column;

public class CheckBoxColumnFactory implements TableColumnFactory<CheckBoxColumnFunctions, Boolean> {

    private Column<CheckBoxColumnFunctions, Boolean> column;

    public CheckBoxColumnFactory() {
        column = createColumn();
    }

    private Column<CheckBoxColumnFunctions, Boolean> createColumn() {
        // The first flag marks the cell as depending on the table's selection state. The second
        // says the cell does not handle selection itself.
        CheckboxCell cbc = new CheckboxCell(true, false);
        Column<CheckBoxColumnFunctions, Boolean> column =
                new Column<CheckBoxColumnFunctions, Boolean>(cbc) {
                    @Override
                    public Boolean getValue(CheckBoxColumnFunctions cb) {
                        // A null row is drawn as an unchecked box instead of failing on the method
                        // call.
                        if (cb == null) {
                            return false;
                        }
                        return cb.isSelected();
                    }
                };
        // GWT calls this updater when the user toggles the box, passing the row's index, the row
        // and the box's new state.
        column.setFieldUpdater(new FieldUpdater<CheckBoxColumnFunctions, Boolean>() {
            @Override
            public void update(int index, CheckBoxColumnFunctions cb, Boolean selected) {
                cb.setSelected(selected);
            }
        });
        return column;
    }

    @Override
    public Column<CheckBoxColumnFunctions, Boolean> getColumn() {
        return column;
    }

}
