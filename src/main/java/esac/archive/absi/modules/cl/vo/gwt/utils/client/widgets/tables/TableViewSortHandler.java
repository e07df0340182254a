/*
 * Callback that receives the sort id, the ascending flag and a textual form of the sort when a
 * table's sort changes.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.tables;

public interface TableViewSortHandler {
	/**
	 * 
	 * @param sortId
	 * @param asc
	 */
	public void tableViewSortChanged(final String sortId, final boolean asc, String sortAsString);
	
}
