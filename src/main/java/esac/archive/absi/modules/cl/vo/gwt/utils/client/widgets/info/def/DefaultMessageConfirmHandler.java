/*
 * Opens Yes/No confirmation popups through MessageConfirmDialog and MessageConfirmDeleteDialog.
 * The user's answer travels back only through the supplied callback, never through this handler's
 * return value.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.info.def;

import esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.info.AbstractHandlerAdapter;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.info.MessageDialogHandler;

public class DefaultMessageConfirmHandler extends AbstractHandlerAdapter implements MessageDialogHandler{
	
	/**
	 * Returns whatever MessageConfirmDialog reports as soon as its popup opens. The choice the
	 * user makes later arrives through callback.onOk or callback.onCancel.
	 */
	@Override
	public boolean showConfirmMessage (String message, MessageConfirmDialogCallback callback) {
		// Use default style
		return MessageConfirmDialog.showConfirmMessage(message, callback);
	}
	
	@Override
	public boolean showConfirmMessage( final String message, 
			                           final MessageConfirmDialogCallback callback, 
			                           final String width, final String height) {
		return MessageConfirmDialog.showConfirmMessage(message, callback, width, height);
	}
	
	/**
	 * The same pattern for the delete confirmation. Its callback's onOk also receives whether the
	 * Force removal box was ticked.
	 */
	@Override
	public boolean showConfirmDeleteMessage (String message, MessageConfirmDeleteDialogCallback callback) {
		// Use default style
		return MessageConfirmDeleteDialog.showConfirmDeleteMessage(message, callback);
	}
	
	@Override
	public boolean showConfirmDeleteMessage( final String message, 
			                                 final MessageConfirmDeleteDialogCallback callback, 
			                                 final String width, final String height) {
		return MessageConfirmDeleteDialog.showConfirmDeleteMessage(message, callback, width, height);
	}
	
}
