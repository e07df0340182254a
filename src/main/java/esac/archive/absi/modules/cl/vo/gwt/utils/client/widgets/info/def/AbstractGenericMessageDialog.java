/*
 * Builds a modal popup that stacks an optional title, a scrollable message and a row of buttons in
 * one centred vertical panel. The whole layout is built inside the constructor. Subclasses supply
 * the title markup through createTitle and the buttons through getButtonsPanel. Both are called
 * while this constructor is still running, before any subclass field is assigned. Title and
 * message text pass through GWT's SimpleHtmlSanitizer before they reach the page; the wrapper that
 * createTitle adds is not sanitized.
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
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.Panel;
import com.google.gwt.user.client.ui.ScrollPanel;
import com.google.gwt.user.client.ui.VerticalPanel;

/*
 * This class is a simple Dialog which shows an optional title, a scrollable
 * message and a buttons panel provided by subclasses.
 */
public abstract class AbstractGenericMessageDialog extends DialogBox
{
   /**
    * Default sizes as CSS length strings; the subclasses pass the small height for short notices
    * and confirmations.
    */
   static protected final String DIALOG_WIDTH = "500px";
   static protected final String DIALOG_HEIGHT = "200px";
   static protected final String DIALOG_SMALL_HEIGHT = "80px";

   /**
    * width and height are applied twice: to the outer content panel and to the scroll panel that
    * holds the message.
    */
   public AbstractGenericMessageDialog (String title , String message, String width, String height) {
      initView (title, message, width, height);
   }

   /*
    * It formats dialog structure
    */
   private void initView (final String title, final String message, final String width, final String height) {

      VerticalPanel contentPanel = new VerticalPanel ();
      contentPanel.setSize (width, height);
      contentPanel.setSpacing (10);

      contentPanel.setHorizontalAlignment (HasHorizontalAlignment.ALIGN_CENTER);
      contentPanel.setVerticalAlignment (HasVerticalAlignment.ALIGN_MIDDLE);
      contentPanel.setStyleName ("esdc-gwt-vo-user-registration-table-fieldcell");

      HTML titleLabel = new HTML ();
      titleLabel.getElement ().setId("AbstractGenericMessageDialog-HTML-titleLabel");

      // A null title leaves the title label out of the panel entirely, while an empty string still
      // adds it.
      if ( title != null ) {
    	  // Sanitizing before createTitle stops the user's text from adding tags, yet keeps the
    	  // styled heading that createTitle wraps around it.
    	  titleLabel.setHTML (createTitle(sanitizeHtml(title)));
    	  contentPanel.add (titleLabel);
      }

      HTML messageLabel = new HTML ();
      messageLabel.getElement ().setId("AbstractGenericMessageDialog-HTML-messageLabel");
      messageLabel.setHTML (sanitizeHtml(message));
      
      ScrollPanel sp = new ScrollPanel();
      sp.setWidget(messageLabel);
      sp.setSize(width,height);

      // sp defined to allow scrolling if message too big!
      contentPanel.add (sp);

      // Call abstract methods
      contentPanel.add (getButtonsPanel ());

      // The glass overlay covers the page behind the popup, and z-index 100 keeps the dialog above
      // page elements with a lower z-index.
      setGlassEnabled (true);
      getElement ().getStyle ().setZIndex (100);
      getElement().setId("AbstractGenericMessageDialog");
      setWidget (contentPanel);
   }
   
	/**
	 * Null stays null, so an absent title or message can be passed straight through. Any other
	 * input has its markup escaped, except for the sanitizer's small set of plain tags.
	 */
	private static String sanitizeHtml(final String html) {
		return html == null ? null : SimpleHtmlSanitizer.sanitizeHtml(html).asString();
	}

	/**
	 * Receives text that is already sanitized and returns HTML that is set as is, so an
	 * implementation must not add unescaped input of its own.
	 */
	abstract protected String createTitle(final String msg);

	/**
	 * Called from the constructor, so an implementation cannot rely on fields that its own
	 * constructor sets. Such fields have to be read later, for example inside click handlers.
	 */
	abstract protected Panel getButtonsPanel();
	

	/**
	 * A single OK button that only hides the dialog, so nothing is reported back to the code that
	 * opened it.
	 */
	protected Panel getSimpleButtonsPanel() {
		Button okButton = new Button("OK");
		okButton.getElement().setId("AbstractGenericMessageDialog-Button-ok");
		okButton.setSize("80px", "30px");
		okButton.addClickHandler(new ClickHandler() {
			public void onClick(ClickEvent event) {
				AbstractGenericMessageDialog.this.hide();
			}
		});
	
		HorizontalPanel buttonsPanel = new HorizontalPanel();
	
		buttonsPanel.setSpacing(10);
		buttonsPanel.add(okButton);
		return buttonsPanel;
	}
   
}
