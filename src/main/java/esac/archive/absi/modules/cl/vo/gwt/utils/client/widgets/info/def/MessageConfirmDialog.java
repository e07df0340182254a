/*
 * A confirmation popup titled "Confirm" with Yes and No buttons. The buttons are built during the
 * superclass constructor, before the callback is stored, so each handler looks up the callback
 * only when clicked. A handler records the answer in status, hides the dialog, then calls onOk or
 * onCancel. Each static showConfirmMessage call opens a new dialog.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.info.def;

import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.Panel;

/*
 * This class is a simple Dialog which allows to set msg (title), message and two
 * buttons ( OK / NO ) If you click on OK button 'callback.onOk()' method will
 * be fired. It you click on NO button 'callback.onCancel()' will be fired.
 */
public class MessageConfirmDialog extends AbstractGenericMessageDialog {

	/**
	 * True after Yes and false after No; false until a button is clicked.
	 */
	private boolean status;
	private MessageConfirmDialogCallback dialogCallback;

	private MessageConfirmDialog(String message,
			MessageConfirmDialogCallback callback, String width,
			String height) {
		// A fixed title, so every confirm dialog shows the "Confirm" h2 heading.
		super("Confirm", message, width, height);
		dialogCallback = callback;
		status = false;
	}

	// Only useful when modal
	private boolean isAccepted() {
		return status;
	}

	/**
	 * Read inside the click handlers, because dialogCallback is still null while getButtonsPanel
	 * runs.
	 */
	private MessageConfirmDialogCallback getCallBack() {
		return dialogCallback;
	}

	protected String createTitle(final String msg) {
		return "<h2>" + msg + "</h2><br/><br/>";
	}

	protected Panel getButtonsPanel() {
		Button okButton = new Button("Yes");
		okButton.getElement().setId("MessageConfirmDialog-Button-ok");
		okButton.setSize("80px", "30px");
		okButton.addClickHandler(new ClickHandler() {
			public void onClick(ClickEvent event) {
				// The order is to record the answer, then hide, then notify, so the popup is
				// closed by the time onOk runs.
				MessageConfirmDialog.this.status = true;
				MessageConfirmDialog.this.hide();
				MessageConfirmDialog.this.getCallBack().onOk();
			}
		});
	
		Button cancelButton = new Button("No");
		cancelButton.getElement().setId("MessageConfirmDialog-Button-cancel");
		cancelButton.setSize("80px", "30px");
		cancelButton.addClickHandler(new ClickHandler() {
			public void onClick(ClickEvent event) {
				MessageConfirmDialog.this.status = false;
				MessageConfirmDialog.this.hide();
				// No argument is passed; this callback carries only which button was pressed.
				MessageConfirmDialog.this.getCallBack().onCancel();
			}
		});
	
		HorizontalPanel buttonsPanel = new HorizontalPanel();
	
		buttonsPanel.setSpacing(10);
		buttonsPanel.add(okButton);
		buttonsPanel.add(cancelButton);
		return buttonsPanel;
	}

	
	public static boolean showConfirmMessage(String message,
			MessageConfirmDialogCallback callback) {
		// Defaults to the small 500px by 80px size.
		return showConfirmMessage(message, callback, DIALOG_WIDTH, DIALOG_SMALL_HEIGHT);
	}
	
	public static boolean showConfirmMessage(final String message,
			final MessageConfirmDialogCallback callback, 
			final String width, final String height) {
		MessageConfirmDialog mcd = new MessageConfirmDialog(message, callback, width, height);
		mcd.center();
		mcd.show();
		// Reads status immediately after show returns, so the user's later choice reaches the
		// caller only through the callback.
		return mcd.isAccepted();
	}

}
