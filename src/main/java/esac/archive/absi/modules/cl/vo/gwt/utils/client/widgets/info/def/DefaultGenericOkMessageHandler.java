/*
 * Routes messages to GenericOkDialog, whose popups carry a blue full-width heading when given a
 * title and close with a single OK button.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.info.def;

import esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.info.AbstractHandlerAdapter;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.info.MessageDialogHandler;

public class DefaultGenericOkMessageHandler extends AbstractHandlerAdapter implements MessageDialogHandler{
	
	/**
	 * No title, at the default 500px by 200px size.
	 */
	public void showMessage (String message) {
		// Use default style
		GenericOkDialog.showMessage(message);
	}
	
	public void showMessage (String title, String message) {
		// Use default style
		GenericOkDialog.showMessage(title, message);
	}
	
	/**
	 * Caller-chosen CSS width and height, with no heading shown.
	 */
	public void showMessage (String message, final String width, final String height) {
		// Use your own style
		GenericOkDialog.showMessage(message, width, height);
	}
	
	public void showMessage (String title, final String message, final String width, final String height) {
		// Use your own style
		GenericOkDialog.showMessage(title, message, width, height);	
	}
	
}
