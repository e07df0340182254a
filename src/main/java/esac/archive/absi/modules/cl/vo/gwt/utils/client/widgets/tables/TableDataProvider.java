/*
 * Contract for a source that hands lists of rows, starting at a given index, to the displays
 * attached to it.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.tables;

import com.google.gwt.view.client.HasData;

import java.util.List;

public interface TableDataProvider<T> {
	public void addDataDisplay(final HasData<T> display);

	public void setData(final int start, final List<T> list);

}
