/*
 * Turns a GWT ImageResource into SafeHtml markup by building an AbstractImagePrototype for it, for
 * use wherever SafeHtml is expected.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.tables;

import com.google.gwt.resources.client.ImageResource;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.user.client.ui.AbstractImagePrototype;

public class TableViewUtils {
	public static SafeHtml makeImage(final ImageResource resource) {
		final AbstractImagePrototype proto = AbstractImagePrototype.create(resource);
		return proto.getSafeHtml();
	}
}
