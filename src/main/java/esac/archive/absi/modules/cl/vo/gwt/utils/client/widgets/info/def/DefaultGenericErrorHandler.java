/*
 * Routes error messages to GenericErrorDialog, and each call opens a new popup with a red heading.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.info.def;

import esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.info.AbstractHandlerAdapter;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.info.MessageDialogHandler;

public class DefaultGenericErrorHandler extends AbstractHandlerAdapter implements MessageDialogHandler{
	
	/**
	 * No title, and the default 500px by 200px size.
	 */
	public void showMessage (String message) {
		// Use default style
		GenericErrorDialog.showMessage(message);
	}
	
	@Override
	public void showMessage (String title, String message) {
		// Use default style
		GenericErrorDialog.showMessage(title, message);
	}
	
	/**
	 * The size strings are passed on unchanged as CSS lengths, and the dialog gets no heading.
	 */
	public void showMessage (String message, final String width, final String height) {
		// Use your own style
		GenericErrorDialog.showMessage(message, width, height);
	}
	
	public void showMessage (String title, final String message, final String width, final String height) {
		// Use your own style
		GenericErrorDialog.showMessage(title, message, width, height);	
	}
	
}
