/*
 * Routes informational messages to GenericMessageDialog, which opens a new popup per call with an
 * optional h2 heading. The showSmallMessage variants differ only in using the shorter 80px height.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.info.def;

import esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.info.AbstractHandlerAdapter;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.info.MessageDialogHandler;

public class DefaultGenericMessageHandler extends AbstractHandlerAdapter implements MessageDialogHandler{
	
	/**
	 * No title, 500px wide and 80px high, for one-line notices.
	 */
	public void showSmallMessage (String message) {
		// Use default style
		GenericMessageDialog.showSmallMessage(message);
	}
	
	/**
	 * The titled form of the 80px small dialog; the title renders as an h2 heading above the
	 * message.
	 */
	public void showSmallMessage (String title, String message) {
		// Use default style
		GenericMessageDialog.showSmallMessage(title, message);
	}
	
	/**
	 * No title, at the default 500px by 200px size.
	 */
	public void showMessage (String message) {
		// Use default style
		GenericMessageDialog.showMessage(message);
	}
	
	public void showMessage (String title, String message) {
		// Use default style
		GenericMessageDialog.showMessage(title, message);
	}
	
	/**
	 * Caller-chosen CSS width and height, with no heading.
	 */
	public void showMessage (String message, final String width, final String height) {
		// Use your own style
		GenericMessageDialog.showMessage(message, width, height);
	}
	
	public void showMessage (String title, final String message, final String width, final String height) {
		// Use your own style
		GenericMessageDialog.showMessage(title, message, width, height);	
	}
	
}
