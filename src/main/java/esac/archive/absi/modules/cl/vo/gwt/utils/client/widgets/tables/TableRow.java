/*
 * Holds one row as a list of cell values plus a selection flag, with an id drawn from a static
 * counter that every TableRow shares.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.tables;

import java.util.List;

public class TableRow {

	private static int nextId = 0;

	private final int id;
	private List<Object> cells;
	private boolean selected;

	public TableRow(final List<Object> values) {
		super();
		// Incrementing before assigning gives the first row id 1, the next one 2, and so on.
		nextId++;
		id = nextId;
		cells = values;
	}

	public int getId() {
		return id;
	}

	public Object getCell(final int index) {
		return cells.get(index);
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(final boolean selected) {
		this.selected = selected;
	}

}
