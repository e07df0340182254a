/*
 * A reusable message popup. The layout and OK button are built once in the constructor, then
 * setMessageAndShow swaps in new sanitized text and shows the same instance again. Unlike the
 * AbstractGenericMessageDialog family, it has no title and a 300px by 100px default size. Its
 * constructors are package-private.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.info.def;

import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.safehtml.shared.SimpleHtmlSanitizer;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.DialogBox;
import com.google.gwt.user.client.ui.HTML;
import com.google.gwt.user.client.ui.HasHorizontalAlignment;
import com.google.gwt.user.client.ui.HasVerticalAlignment;
import com.google.gwt.user.client.ui.ScrollPanel;
import com.google.gwt.user.client.ui.VerticalPanel;

public class MessageDialog extends DialogBox {

	/**
	 * The default size used by the no-argument constructor.
	 */
	private static String DIALOG_WIDTH = "300px";
	private static String DIALOG_HEIGHT = "100px";

	/**
	 * Kept as fields so that each call to setMessageAndShow updates the same label.
	 */
	private HTML messageLabel;
	private Button okButton;

	MessageDialog() {
		this(DIALOG_WIDTH, DIALOG_HEIGHT);
	}

	MessageDialog(String width, String height) {
		initView(width, height);
	}

	private void initView(String width, String height) {

		VerticalPanel contentPanel = new VerticalPanel();
		contentPanel.setSize(width, height);
		contentPanel.setSpacing(10);

		contentPanel.setHorizontalAlignment(HasHorizontalAlignment.ALIGN_CENTER);
		contentPanel.setVerticalAlignment(HasVerticalAlignment.ALIGN_MIDDLE);
		contentPanel.setStyleName("esdc-gwt-vo-user-registration-table-fieldcell");

		messageLabel = new HTML();
		messageLabel.getElement().setId("MessageCDialog-HTML-messageLabel");
		
		okButton = new Button("OK");
		okButton.getElement().setId("MessageCDialog-Button-ok");
		okButton.setSize("80px", "30px");

		okButton.addClickHandler(new ClickHandler() {
			public void onClick(ClickEvent event) {
				MessageDialog.this.hide();
			}
		});

		// The scroll panel gets no size of its own; the width and height sit on the content panel.
		contentPanel.add(new ScrollPanel(messageLabel));
		contentPanel.add(okButton);

		// With animation off, the popup appears at once when shown.
		setAnimationEnabled(false);
		setGlassEnabled(true);
		
		// Ensure on top -> 100
		getElement().getStyle().setZIndex(100);
		setWidget(contentPanel);

	}

	void setMessageAndShow(String message) {
		// Null is passed to setHTML as is, and any other text is sanitized first. Each call
		// replaces the previous message before the dialog is recentred.
		messageLabel.setHTML(message == null ? null : SimpleHtmlSanitizer.sanitizeHtml(message).asString());
		center();
		show();
	}

}
