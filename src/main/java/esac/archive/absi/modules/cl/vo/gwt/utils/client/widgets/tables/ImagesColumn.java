/*
 * Abstract column whose String values for rows of type T are rendered through a supplied
 * ImagesCell.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.tables;

import com.google.gwt.user.cellview.client.Column;

public abstract class ImagesColumn<T> extends Column<T, String> {
	public ImagesColumn(ImagesCell im) {
		super(im);
	}
}
