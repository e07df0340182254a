/*
 * A confirmation-style popup with a blue, full-width heading and a single OK button. Each static
 * overload funnels into the four-argument showMessage, which opens a new dialog.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.info.def;

import com.google.gwt.user.client.ui.Panel;

public class GenericOkDialog extends AbstractGenericMessageDialog
{
  protected GenericOkDialog(String title, String message, String width, String height) {
    super (title, message, width, height);
  }

  protected String createTitle(final String msg) {
	  
	  // The same layout as the error heading, but with a blue background in place of red.
	  return "<h1 style=\"text-align: center; background-color:#336699; color: white; font-weight: bold;\">"+msg+"</h1>";
  }
  protected Panel getButtonsPanel(){
	  return getSimpleButtonsPanel();
  }

  /**
   * No title, at the default 500px by 200px size.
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
   * A fresh instance per call; the OK button from the base class only hides it.
   */
  public static void showMessage (String title, final String message, final String width, final String height){
    GenericOkDialog mcd = new GenericOkDialog (title, message, width, height);
    mcd.center ();
    mcd.show ();
  }

}
