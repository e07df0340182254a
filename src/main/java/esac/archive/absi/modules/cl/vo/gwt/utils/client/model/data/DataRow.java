package esac.archive.absi.modules.cl.vo.gwt.utils.client.model.data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Represents a row for a dataTable.
 *
 * The column order is relevant. The first DataColumn is related to the first
 * value on this array, the second column is related to the second value on this
 * array, and so on.
 */
public class DataRow {

    private List<String> data;
    private int rowIndex;
    private DataColumns dataColumns;

    /**
     * Shares the table's DataColumns by reference; rowIndex is the position supplied by the
     * creator.
     */
    public DataRow(DataColumns dataColumns, int rowIndex) {
        super();
        this.dataColumns = dataColumns;
        this.rowIndex = rowIndex;
        this.data = new ArrayList<>();
    }
    
    public DataColumns getDataColumns() {
        return this.dataColumns;
    }
    
    /**
     * The index must already hold a value from add; set never grows the row.
     */
    public void set(final int index, final String value) {
        this.data.set(index, value);
    }

    /**
     * An unknown column name is ignored without error.
     */
    public void set(final String name, final String value) {

        final int index = this.dataColumns.getColumnIndex(name);
        if (index < 0) {
            return;
        }

        set(index, value);
    }

    public String get(final int index) {
        return this.data.get(index);
    }
    
    /**
     * Returns null for an unknown name, which cannot be told apart from a stored null value.
     */
    public String get(final String name) {

        final int index = this.dataColumns.getColumnIndex(name);
        if (index < 0) {
            return null;
        }
        return get(index);
    }
    
    public void add(final String value) {
        this.data.add(value);
    }
    
    public void clear() {
        this.data.clear();
    }
    
    public Iterator<String> getData() {
        return this.data.iterator();
    }

    public int getRowIndex() {
        return rowIndex;
    }
    
    @Override
    public String toString() {
        return "Row index: " + this.rowIndex + " Num cols: " + this.data.size();
    }
    
    
}
