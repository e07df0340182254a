/*
 * Shows plain messages through one MessageDialog that is created with the handler and reused on
 * every call, so a new message replaces the text in the same popup instead of opening another.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.info.def;

import esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.info.AbstractHandlerAdapter;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.info.MessageDialogHandler;

public class DefaultMessageDialogHandler extends AbstractHandlerAdapter implements MessageDialogHandler{
	
	private MessageDialog messageDialog;
	
	public DefaultMessageDialogHandler(){
		messageDialog = new MessageDialog();
	}
	
	/**
	 * The dialog sanitizes the message and recentres itself on each call.
	 */
	public void showMessage (String message) {
		messageDialog.setMessageAndShow(message);
	}
}
