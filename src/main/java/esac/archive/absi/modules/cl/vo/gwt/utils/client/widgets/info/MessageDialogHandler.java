package esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.info;

import esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.info.def.MessageConfirmDeleteDialogCallback;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.info.def.MessageConfirmDialogCallback;

/**
 * Interface implemented by the class in charge of managing and showing Messages
 * and Confirm dialogs.
 */
public interface MessageDialogHandler {

    /**
     * Forces the initialization of the dialog. This method will be called
     * before it is shown. It must guarantee the dialog has all the values
     * needed to show the message. Otherwise it will show erroneous or missing
     * information.
     *
     * Note: this method will be called by MessageDialogHandlerFactory before its use.
     * The message dialogs are reused so this method MUST initialize the dialog.
     */
    void initialize();

    /**
     * Overloads without width and height leave the dialog size to the implementation. The width
     * and height strings are passed through as given.
     */
    boolean showConfirmMessage(String message, MessageConfirmDialogCallback callback);

    boolean showConfirmMessage(String message, MessageConfirmDialogCallback callback, String width, String height);

    boolean showConfirmDeleteMessage(String message, MessageConfirmDeleteDialogCallback callback);
    
    boolean showConfirmDeleteMessage(String message, MessageConfirmDeleteDialogCallback callback, String width, String height);

    /**
     * Callers can get any of these methods from any handler type, so implementations not meant for
     * a call may throw, as AbstractHandlerAdapter does.
     */
    void showSmallMessage(String message);

    void showSmallMessage(String title, String message);

    void showMessage(String message);

    void showMessage(String title, String message);

    void showMessage(String message, String width, String height);

    void showMessage(String title, String message, String width, String height);

}
