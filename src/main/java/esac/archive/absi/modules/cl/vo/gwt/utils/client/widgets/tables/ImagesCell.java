package esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.tables;

import com.google.gwt.cell.client.AbstractCell;
import com.google.gwt.safehtml.shared.SafeHtmlBuilder;
import com.google.gwt.safehtml.shared.SafeHtmlUtils;
import com.google.gwt.safehtml.shared.UriUtils;

/**
 * Draws a value that holds image URLs separated by spaces as one image each. A null or blank
 * value draws nothing.
 */
public class ImagesCell extends AbstractCell<String> {

	@Override
	public void render(Context context, String value, SafeHtmlBuilder sb) {
		if ((value == null) || (value.trim().isEmpty())) {
			return;
		}
		for (String url : value.trim().split("\\s+")) {
			// Rejected schemes such as javascript: become "#".
			sb.appendHtmlConstant("<img src=\"" + SafeHtmlUtils.htmlEscape(UriUtils.sanitizeUri(url)) + "\">");
		}
	}
}
