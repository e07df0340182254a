package esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.tables;

/**
 * Callback for a change in the visible row range.
 */
public interface TableViewChanged {
	/**
	 * Table view has been modified.
	 * @param firstRow 
	 * @param lastRow 
	 * @return false if the modification cannot be applied and the data in the table must be reloaded
	 */
	public boolean tableViewChanged(final int firstRow, final int lastRow);
}
