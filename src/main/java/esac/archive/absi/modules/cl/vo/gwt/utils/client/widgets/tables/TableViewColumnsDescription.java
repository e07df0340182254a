/*
 * Describes a table view's columns as parallel arrays indexed by column number: names, subtitles,
 * UCDs, link names, descriptions, sort flags and ids, widths, update flags, delegates and the
 * factory that builds each column. Every constructor passes through init, which fixes numColumns
 * and allocates the arrays, so per-index setters and getters expect 0 <= index < numColumns.
 * Whole-array setters store the given array after checking its length against numColumns; some
 * reject null, others accept it. The richest constructor picks a link column factory for columns
 * whose UCD is meta.ref.url and a text factory for the rest.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.tables;

import com.allen_sauer.gwt.log.client.Log;

import esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.tables.factory.TableColumnFactory;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.tables.factory.TableRowColumnDelegateHandler;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.tables.factory.TableRowLinkColumnFactory;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.tables.factory.TableRowTextColumnFactory;

public class TableViewColumnsDescription {

	/**
	 * Named booleans for the allowSorting and initialSortingAsc arguments of setColumn, so calls
	 * read as ENABLE_SORTING, ASC rather than true, true.
	 */
	public static final boolean ENABLE_SORTING = true;
	public static final boolean DISABLE_SORTING = false;
	public static final boolean ASC = true;
	public static final boolean DES = false;
	
	/**
	 * Fixed at construction; every whole-array setter compares the new array's length with it.
	 */
	private int numColumns;
	/**
	 * Table-wide flag that setColumn and setAllowSorting only ever raise when some column is
	 * sortable; only setSortingAllowed(false) lowers it.
	 */
	private boolean sortingAllowed;
	private String[] columnNames;
	private String[] columnSubtitles;
	private String[] descriptions;
	private boolean[] allowSorting;
	private boolean[] initialSortingAsc;
	/**
	 * Kept apart from the arrays and not checked against columnNames.
	 */
	private String initialSortedColumnName;
	private TableColumnFactory[] columnsFactory;
	private boolean[] requireUpdate;
	/**
	 * Width strings per column; the setColumn overloads without a width store null here.
	 */
	private String[] columnsSizes;
	/**
	 * Sort identifiers per column, written only through setColumn because no whole-array setter
	 * exists for them.
	 */
	private String[] sortid;
	private String[] columnsUcds;
	/**
	 * May end up null as a whole when the delegate-taking constructor receives null.
	 */
	private TableRowColumnDelegateHandler[] delegates;
	private String[] linkNames;

	/**
	 * Column names, factories and the other entries start as null or false and are filled in per
	 * index with setColumn.
	 */
	public TableViewColumnsDescription(int numColumns) {
		super();
		init(numColumns);
	}

	/**
	 * A null array gives zero columns and leaves every array null. Each name is copied into the
	 * array from init and paired with a TableRowTextColumnFactory(i, false) and no delegate, so
	 * {"ra", "dec"} yields two text columns at indexes 0 and 1.
	 */
	public TableViewColumnsDescription(final String[] columnNames) {
		super();
		if (columnNames == null) {
			init(0);
		} else {
			init(columnNames.length);
		}
		for (int i = 0; i < numColumns; i++) {
			this.columnNames[i] = columnNames[i];
			this.columnsFactory[i] = new TableRowTextColumnFactory(i, false);
			this.delegates[i] = null;
		}
	}
	
	/**
	 * Passes null delegates to the six-argument constructor, so any URL column gets a link factory
	 * with a null delegate.
	 */
	public TableViewColumnsDescription(final String[] columnNames, final String[] columnSubtitles,
			final String[] columnsUcds, final String[] linkNames, final String[] descriptions) {
		this(columnNames, columnSubtitles, columnsUcds, linkNames, descriptions, null);
	}

	/**
	 * Subtitles, UCDs and link names must be non-null and exactly as long as columnNames, because
	 * their setters throw IllegalArgumentException otherwise; descriptions may be null. With
	 * columnNames null, numColumns is 0 and only empty arrays pass those checks.
	 */
	public TableViewColumnsDescription(final String[] columnNames, final String[] columnSubtitles,
			final String[] columnsUcds, final String[] linkNames, final String[] descriptions, final TableRowColumnDelegateHandler[] delegates) {
		this((columnNames == null) ? 0 : columnNames.length);
		Log.debug("Creating tableView");
		Log.debug("columNames: " + columnNames);
		Log.debug("columnSubtitles: " + columnSubtitles);
		Log.debug("columnsUcds: " + columnsUcds);
		Log.debug("columnsLinkNames: " + linkNames);
		Log.debug("delegates: " + delegates);
		Log.debug("descriptions: " + descriptions);
		setColumnSubtitles(columnSubtitles);
		setColumnUcds(columnsUcds);
		setColumnLinkNames(linkNames);
		setDescriptions(descriptions);
		// Reassigned for every URL column before it is used, so a label never carries over from an
		// earlier column.
		String linkName = null;
		// Overwrites the array allocated by init; the caller's array is not length-checked, so
		// when non-null it needs an entry at each URL column index.
		this.delegates = delegates;
		for (int i = 0; i < numColumns; i++) {
			this.columnNames[i] = columnNames[i];
			// Handle links
			if ("meta.ref.url".equals(columnsUcds[i])) {
				// It's a URL
				// Lets get the column's link name
				if (linkNames != null && linkNames[i] != null) {
					linkName = linkNames[i];
				} else {
					linkName = "Open link";
				}
				// Lets check if we have a delegate
				if (delegates == null) {
					this.columnsFactory[i] = new TableRowLinkColumnFactory(i, columnNames[i], null, true, linkName);
				} else {
					this.columnsFactory[i] = new TableRowLinkColumnFactory(i, columnNames[i], delegates[i], true,
							linkName);
				}
			} else {
				this.columnsFactory[i] = new TableRowTextColumnFactory(i, false);
			}
		}
	}

	/**
	 * Records the count and allocates every per-column array only when it is positive; for zero or
	 * a negative count the arrays stay null, so per-index accessors then throw
	 * NullPointerException, except getColumnSize, which returns null instead.
	 */
	private void init(final int numColumns) {
		this.numColumns = numColumns;
		if (numColumns > 0) {
			this.columnNames = new String[numColumns];
			this.columnSubtitles = new String[numColumns];
			this.allowSorting = new boolean[numColumns];
			this.initialSortingAsc = new boolean[numColumns];
			this.columnsFactory = new TableColumnFactory[numColumns];
			this.requireUpdate = new boolean[numColumns];
			this.columnsSizes = new String[numColumns];
			this.sortid = new String[numColumns];
			this.columnsUcds = new String[numColumns];
			this.delegates = new TableRowColumnDelegateHandler[numColumns];
			this.linkNames = new String[numColumns];
			this.descriptions = new String[numColumns];
		}
	}

	/**
	 * Setups a column with no sorting, non updatable, no column width and using the
	 * given column factory
	 * 
	 * @param index
	 * @param columnName
	 * @param columnFactory
	 */
	public void setColumn(final int index, final String columnName, final TableColumnFactory columnFactory) {
		setColumn(index, columnName, false, false, null, columnFactory, false, null);
	}

	public void setColumn(final int index, final String columnName, final TableColumnFactory columnFactory,
			final String columnWidth) {
		setColumn(index, columnName, false, false, null, columnFactory, false, columnWidth);
	}

	public void setColumn(final int index, final String columnName, final boolean allowSorting,
			final boolean initialSortingAsc, final String sortId, final TableColumnFactory columnFactory) {
		setColumn(index, columnName, allowSorting, initialSortingAsc, sortId, columnFactory, false, null);
	}

	public void setColumn(final int index, final String columnName, final boolean allowSorting,
			final boolean initialSortingAsc, final String sortId, final TableColumnFactory columnFactory,
			final String columnWidth) {
		setColumn(index, columnName, allowSorting, initialSortingAsc, sortId, columnFactory, false, columnWidth);
	}

	/**
	 * Core overload that the four shorter setColumn forms call with requireUpdate false and, where
	 * no width is given, a null width. It leaves subtitle, UCD, link name, description and
	 * delegate untouched, and it only raises sortingAllowed, never clears it.
	 */
	public void setColumn(final int index, final String columnName, final boolean allowSorting,
			final boolean initialSortingAsc, final String sortId, final TableColumnFactory columnFactory,
			final boolean requireUpdate, final String columnWidth) {
		this.columnNames[index] = columnName;
		this.allowSorting[index] = allowSorting;
		this.initialSortingAsc[index] = initialSortingAsc;
		this.columnsFactory[index] = columnFactory;
		this.requireUpdate[index] = requireUpdate;
		this.columnsSizes[index] = columnWidth;
		this.sortid[index] = sortId;
		if (allowSorting) {
			setSortingAllowed(true);
		}
	}

	/**
	 * Writes the same entries as the eight-argument form plus UCD, link name and description,
	 * without calling it, so both bodies must change together.
	 */
	public void setColumn(final int index, final String columnName, final boolean allowSorting,
			final boolean initialSortingAsc, final String sortId, final TableColumnFactory columnFactory,
			final boolean requireUpdate, final String columnWidth, final String ucd, final String linkName,
			final String description) {
		this.columnNames[index] = columnName;
		this.allowSorting[index] = allowSorting;
		this.initialSortingAsc[index] = initialSortingAsc;
		this.columnsFactory[index] = columnFactory;
		this.requireUpdate[index] = requireUpdate;
		this.columnsSizes[index] = columnWidth;
		this.sortid[index] = sortId;
		// Setting a meta.ref.url UCD here does not swap in a link factory; the given columnFactory
		// is used as is.
		this.columnsUcds[index] = ucd;
		this.linkNames[index] = linkName;
		this.descriptions[index] = description;
		
		if (allowSorting) {
			setSortingAllowed(true);
		}
	}

	public String[] getColumnNames() {
		return columnNames;
	}
	
	public String getColumnName(final int index) {
		return columnNames[index];
	}

	public void setColumnNames(final String[] columnNames) {
		if (columnNames == null) {
			throw new IllegalArgumentException("Invalid column names");
		}
		if (columnNames.length != this.numColumns) {
			throw new IllegalArgumentException("Invalid column names array size. Expected: " + numColumns
					+ ", found: " + columnNames.length);
		}
		// Keeps a reference to the caller's array rather than a copy, as the other whole-array
		// setters do, so later edits to that array change this description.
		this.columnNames = columnNames;
	}

	public void setColumnSubtitle(final int index, final String subtitle) {
		this.columnSubtitles[index] = subtitle;
	}
	
	public String[] getColumnSubtitles() {
		return columnSubtitles;
	}
	
	public String getColumnSubtitle(final int index) {
		return columnSubtitles[index];
	}

	public void setColumnSubtitles(final String[] columnSubtitles) {
		if (columnSubtitles == null) {
			throw new IllegalArgumentException("Invalid column subtitles");
		}
		if (columnSubtitles.length != this.numColumns) {
			throw new IllegalArgumentException("Invalid column subtitles array size. Expected: " + numColumns
					+ ", found: " + columnSubtitles.length);
		}
		this.columnSubtitles = columnSubtitles;
	}

	public void setColumnUcds(final String[] columnsUcds) {
		if (columnsUcds == null) {
			throw new IllegalArgumentException("Invalid column UCDs");
		}
		if (columnsUcds.length != this.numColumns) {
			throw new IllegalArgumentException("Invalid column UCDs array size. Expected: " + numColumns
					+ ", found: " + columnsUcds.length);
		}
		this.columnsUcds = columnsUcds;
	}
	
	public void setColumnUcd(final int index, final String ucd) {
		this.columnsUcds[index] = ucd;
	}
	
	public String[] getColumnUcds() {
		return columnsUcds;
	}
	
	public String getColumnUcd(final int index) {
		return columnsUcds[index];
	}

	public void setColumnLinkNames(final String[] linkNames) {
		if (linkNames == null) {
			throw new IllegalArgumentException("Invalid column link names");
		}
		if (linkNames.length != this.numColumns) {
			throw new IllegalArgumentException("Invalid column link names array size. Expected: " + numColumns
					+ ", found: " + linkNames.length);
		}
		this.linkNames = linkNames;
	}

	public void setColumnLinkName(final int index, final String linkName) {
		this.linkNames[index] = linkName;
	}
	
	public String[] getColumnLinkNames() {
		return linkNames;
	}

	public String getColumnLinkName(final int index) {
		return linkNames[index];
	}

	/**
	 * Rejects null, although the six-argument constructor may itself leave the delegates field
	 * null.
	 */
	public void setColumnDelegate(final TableRowColumnDelegateHandler[] delegate) {
		if (delegate == null) {
			throw new IllegalArgumentException("Invalid column deletages");
		}
		if (delegate.length != this.numColumns) {
			throw new IllegalArgumentException("Invalid column delegates array size. Expected: " + numColumns
					+ ", found: " + delegate.length);
		}
		this.delegates = delegate;
	}
	
	public void setColumnDelegate(final int index, final TableRowColumnDelegateHandler delegate) {
		this.delegates[index] = delegate;
	}
	
	public TableRowColumnDelegateHandler[] getColumnDelegate() {
		return delegates;
	}
	
	public TableRowColumnDelegateHandler getColumnDelegate(final int index) {
		return delegates[index];
	}
	
	public boolean[] getAllowSorting() {
		return allowSorting;
	}
	
	public boolean getAllowSorting(final int index) {
		return allowSorting[index];
	}

	public void setAllowSorting(final boolean[] allowSorting) {
		// Null passes the size check and is stored, after which per-index reads of this array
		// throw.
		if ((allowSorting != null) && (allowSorting.length != this.numColumns)) {
			throw new IllegalArgumentException("Invalid column sorting array size. Expected: " + numColumns
					+ ", found: " + allowSorting.length);
		}
		this.allowSorting = allowSorting;
		if (allowSorting != null) {
			// One true entry is enough to raise the table-wide flag: {false, true, false} sets it,
			// while {false, false} leaves it as it was.
			for (final boolean b : allowSorting) {
				if (b) {
					setSortingAllowed(true);
					break;
				}
			}
		}
	}

	public boolean[] getInitialSortingAsc() {
		return initialSortingAsc;
	}
	
	public boolean getInitialSortingAsc(final int index) {
		return initialSortingAsc[index];
	}

	public void setInitialSortingAsc(final boolean[] initialSortingAsc) {
		if ((initialSortingAsc != null) && (initialSortingAsc.length != this.numColumns)) {
			throw new IllegalArgumentException("Invalid column sorting Asc. array size. Expected: " + numColumns
					+ ", found: " + initialSortingAsc.length);
		}
		this.initialSortingAsc = initialSortingAsc;
	}

	public String getInitialSortedColumnName() {
		return initialSortedColumnName;
	}

	/**
	 * Not validated against columnNames, so a name that matches no column is stored unchanged.
	 */
	public void setInitialSortedColumnName(final String initialSortedColumnName) {
		this.initialSortedColumnName = initialSortedColumnName;
	}

	public int getNumColumns() {
		return numColumns;
	}

	public TableColumnFactory[] getColumnsFactory() {
		return columnsFactory;
	}

	public TableColumnFactory getColumnFactory(final int index) {
		return columnsFactory[index];
	}

	public void setColumnsFactory(final TableColumnFactory[] columnsFactory) {
		// Null is accepted here, unlike in setColumnNames.
		if ((columnsFactory != null) && (columnsFactory.length != this.numColumns)) {
			throw new IllegalArgumentException("Invalid columns factory array size. Expected: " + numColumns
					+ ", found: " + columnsFactory.length);
		}
		this.columnsFactory = columnsFactory;
	}

	public boolean isSortingAllowed() {
		return sortingAllowed;
	}

	public void setSortingAllowed(boolean sortingAllowed) {
		this.sortingAllowed = sortingAllowed;
	}

	public boolean[] getRequireUpdate() {
		return requireUpdate;
	}

	public void setRequireUpdate(final boolean[] requireUpdate) {
		if ((requireUpdate != null) && (requireUpdate.length != this.numColumns)) {
			throw new IllegalArgumentException("Invalid columns require update array size. Expected: " + numColumns
					+ ", found: " + requireUpdate.length);
		}
		this.requireUpdate = requireUpdate;
	}
	
	public boolean getRequireUpdate(final int index) {
		return requireUpdate[index];
	}

	public String[] getColumnsSizes() {
		return columnsSizes;
	}

	public String getColumnSize(final int index) {
		// Tolerates a null sizes array, stored through setColumnsSizes(null), by reporting no
		// width for any index.
		if (columnsSizes == null) {
			return null;
		}
		return columnsSizes[index];
	}

	public void setColumnsSizes(final String[] columnsSizes) {
		if ((columnsSizes != null) && (columnsSizes.length != this.numColumns)) {
			throw new IllegalArgumentException("Invalid columns sizes array size. Expected: " + numColumns
					+ ", found: " + columnsSizes.length);
		}
		this.columnsSizes = columnsSizes;
	}

	public String getSortId(final int index) {
		return this.sortid[index];
	}
	
	public String[] getSortIds() {
		return this.sortid;
	}

	public void setDescriptions(String[] descriptions) {
		if ((descriptions != null) && (descriptions.length != this.numColumns)) {
			throw new IllegalArgumentException("Invalid columns sizes array size. Expected: " + numColumns
					+ ", found: " + descriptions.length);
		}
		this.descriptions = descriptions;
	}

	public String getDescription(int i) {
		return this.descriptions[i];
	}

	public String[] getDescriptions() {
		return this.descriptions;
	}

}
