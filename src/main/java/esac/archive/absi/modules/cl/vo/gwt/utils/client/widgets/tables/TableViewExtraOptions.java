package esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.tables;

import com.google.gwt.user.client.ui.Widget;

/**
 * Lets a table view put a widget of its own to the east of the table.
 */
public interface TableViewExtraOptions {
	/**
	 * Returns the extra option widget that will be shown in the east side of the table view.
	 * If an extra widget is not specified by the TableViewWidget (or it implementation) and the
	 * widget does not extends TableViewExtraOptions then no extra options will be show at all. 
	 */
	public Widget getExtraOptionsWidget();
	
	/**
	 * 
	 * @return the desired panel width for the extra options widget
	 */
	public double getWidth();
}
