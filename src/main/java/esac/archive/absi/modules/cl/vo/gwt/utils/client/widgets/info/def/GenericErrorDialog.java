/*
 * An error popup with a red, full-width heading above the message and a single OK button that
 * hides it. Each shorter showMessage overload fills in defaults and hands off to the four-argument
 * one, which builds a fresh dialog per call.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.info.def;

import com.google.gwt.user.client.ui.Panel;

public class GenericErrorDialog extends AbstractGenericMessageDialog
{
  protected GenericErrorDialog(String title, String message, String width, String height) {
    super (title, message, width, height);
  }

  /**
   * msg arrives from the base class already sanitized. This heading is only added when a non-null
   * title was given.
   */
  protected String createTitle(final String msg) {
	  return "<h1 style=\"text-align: center; background-color:red; color: white; font-weight: bold;\">"+msg+"</h1>";
  }
  
  protected Panel getButtonsPanel(){
	  return getSimpleButtonsPanel();
  }

  /**
   * For example, showMessage("Disk full") opens a 500px by 200px dialog with no heading.
   */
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
   * Creates a new instance each time, so two calls in a row leave two separate popups open.
   */
  public static void showMessage (String title, final String message, final String width, final String height){
    GenericErrorDialog mcd = new GenericErrorDialog (title, message, width, height);
    mcd.center ();
    mcd.show ();
  }

}
