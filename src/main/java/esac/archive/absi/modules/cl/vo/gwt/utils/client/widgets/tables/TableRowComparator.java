/*
 * Abstract base for row comparators that records the data-type string and column index that
 * subclasses compare by; both fields are public and mutable.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.tables;

import java.util.Comparator;

public abstract class TableRowComparator<T> implements Comparator<T> {

	public int colIndex;
	public String dataType;

	public TableRowComparator(final String dataType, final int colIndex) {
		this.colIndex = colIndex;
		this.dataType = dataType;
	}

}
