/*
 * A neutral message popup with an optional h2 heading and one OK button. All static entry points
 * end in the four-argument showMessage, which creates and shows a new dialog per call. The small
 * variants keep the 500px width and drop the height to 80px.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.info.def;

import com.google.gwt.user.client.ui.Panel;

public class GenericMessageDialog extends AbstractGenericMessageDialog
{
  /**
   * The constructor is private, so dialogs of this type are created only through the static show
   * methods below.
   */
  private GenericMessageDialog(String title, String message, String width, String height) {
    super (title, message, width, height);
  }

  /**
   * A plain h2 heading followed by two line breaks that separate it from the message.
   */
  protected String createTitle(final String msg) {
	  return "<h2>"+msg+"</h2><br/><br/>";
  }
  
  protected Panel getButtonsPanel(){
	  return getSimpleButtonsPanel();
  }
  
  /**
   * For example, showSmallMessage("Saved") gives a 500px by 80px popup with no heading.
   */
  public static void showSmallMessage (String message){
	  showMessage(null, message, DIALOG_WIDTH, DIALOG_SMALL_HEIGHT);
  }
  
  public static void showSmallMessage (String title, String message){
	  showMessage(title, message, DIALOG_WIDTH, DIALOG_SMALL_HEIGHT);
  }

  public static void showMessage (String message){
	  showMessage(null, message, DIALOG_WIDTH, DIALOG_HEIGHT);
  }
  
  public static void showMessage (String title, String message){
	  showMessage(title, message, DIALOG_WIDTH, DIALOG_HEIGHT);
  }
  
  public static void showMessage (String message, final String width, final String height){
	  showMessage(null, message, width, height);
  }
  
  /**
   * Builds a new dialog on every call and centres it in the window.
   */
  public static void showMessage (String title, final String message, final String width, final String height){
    GenericMessageDialog mcd = new GenericMessageDialog (title, message, width, height);
    mcd.center ();
    mcd.show ();
  }

}
