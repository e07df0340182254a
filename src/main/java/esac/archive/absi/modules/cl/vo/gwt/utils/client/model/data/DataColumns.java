/*
 * Keeps two parallel lists, the columns and their names, and addColumn fills both together, so
 * position i in one matches position i in the other. getColumnIndex turns a name into that
 * position, which DataRow and DataTable then use to find a value.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.model.data;

import java.util.ArrayList;
import java.util.List;

public class DataColumns {

    private List<DataColumn> columns;
    private List<String> columnNames;

    public DataColumns() {
        super();
        this.columns = new ArrayList<>();
        this.columnNames = new ArrayList<>();
    }

    public int getNumColumns() {
        return this.columns.size();
    }

    /**
     * Returns the internal list itself; adding to it directly would leave columnNames out of step.
     */
    public List<DataColumn> getColumns() {
        return this.columns;
    }

    public DataColumn getColumn(final int col) {
        return this.columns.get(col);
    }

    public List<String> getColumnNames() {
        return this.columnNames;
    }

    /**
     * With duplicate names the first match wins; an unknown name gives -1.
     */
    public int getColumnIndex(final String columnName) {
        return this.columnNames.indexOf(columnName);
    }

    /**
     * The name falls back to the id when it is null or empty. A column with neither is rejected
     * with IllegalArgumentException, and neither list changes.
     */
    public void addColumn(final DataColumn col) {

        String name = col.getName();
        if (name == null || name.isEmpty()) {
            name = col.getId();
        }

        if (name != null && !name.isEmpty()) {
            this.columns.add(col);
            this.columnNames.add(name);
        } else {
            throw new IllegalArgumentException("Column name not found: " + col);
        }
    }

    public void clear() {
        this.columns.clear();
        this.columnNames.clear();
    }

    @Override
    public String toString() {
        return "Column names: " + this.columnNames;
    }
}
