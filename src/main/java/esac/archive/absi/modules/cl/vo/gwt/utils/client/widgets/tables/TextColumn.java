/*
 * Abstract column that renders String values with a plain GWT TextCell and keeps the index of the
 * column it shows.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.tables;

import com.google.gwt.cell.client.TextCell;
import com.google.gwt.user.cellview.client.Column;

public abstract class TextColumn<T> extends Column<T, String> {
	public int colIndex;

	public TextColumn(final int colIndex) {
		super(new TextCell());
		this.colIndex = colIndex;
	}
}
