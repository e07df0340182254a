package esac.archive.absi.modules.cl.vo.gwt.utils.client.model.data;

import java.util.ArrayList;
import java.util.List;

/**
 * A tabular data where we can find a list of records and the metadata
 * information to describe such records data structure.
 *
 * Basically, a data table is composed by a list of records (often known as 'rows')
 * and a list of columns (the metadata information).
 */
public class DataTable {

    private List<DataRow> rows;
    private int numTotalResults;       // Num results in the entire table.
    private int pageOffset;
    private int pageSize;
    private DataColumns dataColumns;

    public DataTable() {
        super();
        this.rows = new ArrayList<>();
        this.dataColumns = new DataColumns();
    }

    /**
     * Get one data row at 'row' position.
     *
     * @param row
     */
    public DataRow getRow(final int row) {
        // An empty table throws IllegalArgumentException; any other out-of-range row gives
        // IndexOutOfBoundsException from the list.
        if (this.rows.isEmpty()) {
            throw new IllegalArgumentException("Data row is empty!!!");
        }
        return this.rows.get(row);
    }
    
    public List<DataRow> getRows(){
        return this.rows;
    }

    /**
     * Gets the value of the 'col' column for data row at 'row' position.
     *
     * @param row
     * @param col
     */
    public String getValue(final int row, final int col) {

        final DataRow data = getRow(row);

        if (data == null) {
            throw new IllegalArgumentException("Row " + row + " not found.");
        }

        return data.get(col);
    }

    /**
     * Unlike DataRow.get(String), an unknown column throws instead of returning null. Names
     * resolve through the table's columns, which the rows share.
     */
    public String getValue(final int row, final String columnName){
        
        final int index = this.dataColumns.getColumnIndex(columnName);
        if(index < 0){
            throw new IllegalArgumentException("Column '" + columnName + "' not found.");
        }        
        
        return getValue(row, index);
    }
     
    /**
     * Rows are not checked against the column count or for duplicate row indexes.
     */
    public void addRow(final DataRow row) {
        this.rows.add(row);
    }

    public void addColumn(final DataColumn col) {
        this.dataColumns.addColumn(col);
    }

    /**
     * Paging fields keep their values after clear.
     */
    public void clear() {
        this.rows.clear();
        this.dataColumns.clear();
    }

    /**
     * Counts the rows held here, not numTotalResults.
     */
    public int getNumResults() {
        return this.rows.size();
    }

    public int getPageOffset() {
        return pageOffset;
    }

    /**
     * pageOffset and pageSize are only stored; nothing here applies them to rows.
     */
    public void setPageOffset(int pageOffset) {
        this.pageOffset = pageOffset;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public DataColumns getDataColumns() {
        return this.dataColumns;
    }

    @Override
    public String toString() {
        return "Num Total Results: " + this.numTotalResults + ", num results: " + this.rows.size() + ", page index: " + this.pageOffset + ", page size: " + this.pageSize;
    }
}
