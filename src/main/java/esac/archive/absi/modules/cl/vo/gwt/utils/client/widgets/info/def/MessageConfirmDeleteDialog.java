/*
 * A delete confirmation with Yes and No buttons and a Force removal check box below them. The
 * buttons are built while the superclass constructor runs, and the callback is stored only
 * afterwards. The click handlers therefore fetch the callback when clicked, hide the dialog, then
 * report the choice. Each static showConfirmDeleteMessage call creates a new dialog.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.info.def;

import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.CheckBox;
import com.google.gwt.user.client.ui.HasHorizontalAlignment;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.Panel;
import com.google.gwt.user.client.ui.VerticalPanel;

/*
 * This class is a simple Dialog which allows to set msg (title), message and two
 * buttons ( OK / NO ) If you click on OK button 'callback.onOk()' method will
 * be fired. It you click on NO button 'callback.onCancel()' will be fired.
 */
public class MessageConfirmDeleteDialog extends AbstractGenericMessageDialog {

	/**
	 * Set to true by Yes and to false by No; it starts as false.
	 */
	private boolean status;
	/**
	 * Assigned only after super() returns, which is after getButtonsPanel has already built the
	 * buttons.
	 */
	private MessageConfirmDeleteDialogCallback dialogCallback;

	private MessageConfirmDeleteDialog(String message,
			MessageConfirmDeleteDialogCallback callback, String width,
			String height) {
		// The title is always "Confirm", so the h2 heading is always present.
		super("Confirm", message, width, height);
		dialogCallback = callback;
		status = false;
	}

	// Only useful when modal
	private boolean isAccepted() {
		// Holds the user's answer only once a button has been clicked; before that it is false.
		return status;
	}

	/**
	 * The handlers call this at click time, when the constructor has already stored the callback.
	 * While getButtonsPanel runs, the field is still null.
	 */
	private MessageConfirmDeleteDialogCallback getCallBack() {
		return dialogCallback;
	}

	protected String createTitle(final String msg) {
		return "<h2>" + msg + "</h2><br/><br/>";
	}

	protected Panel getButtonsPanel() {
		// A local final so the Yes handler can read its ticked state at click time.
		final CheckBox forceRemovalCheckBox = new CheckBox("Force removal");	
		forceRemovalCheckBox.getElement().setId("MessageConfirmDeleteDialog-CheckBox-forceRemovalCheckBox");
		Button okButton = new Button("Yes");
		okButton.getElement().setId("MessageConfirmDeleteDialog-Button-ok");
		okButton.setSize("80px", "30px");
		okButton.addClickHandler(new ClickHandler() {
			public void onClick(ClickEvent event) {
				// Hides the dialog before the callback runs, so the dialog is already gone when
				// onOk executes. onOk receives the check box value as a Boolean, which is true
				// when Force removal is ticked.
				MessageConfirmDeleteDialog.this.status = true;
				MessageConfirmDeleteDialog.this.hide();				
				MessageConfirmDeleteDialog.this.getCallBack().onOk(forceRemovalCheckBox.getValue());
			}
		});
	
		Button cancelButton = new Button("No");
		cancelButton.getElement().setId("MessageConfirmDeleteDialog-Button-cancel");
		cancelButton.setSize("80px", "30px");
		cancelButton.addClickHandler(new ClickHandler() {
			public void onClick(ClickEvent event) {
				
				MessageConfirmDeleteDialog.this.status = false;
				MessageConfirmDeleteDialog.this.hide();
				// Cancel passes null, so the check box state is not reported on this path.
				MessageConfirmDeleteDialog.this.getCallBack().onCancel(null);				
			}
		});
	
		VerticalPanel vp = new VerticalPanel();
		vp.setHorizontalAlignment(HasHorizontalAlignment.ALIGN_CENTER);
		vp.setSpacing(1);
		HorizontalPanel checkPanel = new HorizontalPanel();
		checkPanel.setSpacing(1);
		checkPanel.add(forceRemovalCheckBox);
		HorizontalPanel buttonsPanel = new HorizontalPanel();
		buttonsPanel.setSpacing(10);
		buttonsPanel.add(okButton);
		buttonsPanel.add(cancelButton);
		// The buttons row is added first, so it sits above the check box, and vp centres both.
		vp.add(buttonsPanel);
		vp.add(checkPanel);		
		return vp;
	}

	/**
	 * Delete confirmations default to the small 500px by 80px size.
	 */
	public static boolean showConfirmDeleteMessage( String message,
			                                        MessageConfirmDeleteDialogCallback callback) {
		return showConfirmDeleteMessage(message, callback, DIALOG_WIDTH, DIALOG_SMALL_HEIGHT);
	}
	
	public static boolean showConfirmDeleteMessage(final String message,
			                                       final MessageConfirmDeleteDialogCallback callback, 
			                                       final String width, final String height) {
		MessageConfirmDeleteDialog mcd = new MessageConfirmDeleteDialog(message, callback, width, height);
		mcd.center();
		mcd.show();
		// Returns the status as it stands when show returns. The user's Yes or No is delivered
		// through the callback.
		return mcd.isAccepted();
	}

}
