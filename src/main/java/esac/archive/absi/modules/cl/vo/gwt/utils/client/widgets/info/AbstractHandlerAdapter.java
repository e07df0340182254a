/*
 * Gives MessageDialogHandler implementations a base in which every show method throws a
 * RuntimeException with "Not available" and initialize does nothing, so a subclass overrides only
 * the dialog kinds it supports.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.info;

import esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.info.def.MessageConfirmDeleteDialogCallback;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.info.def.MessageConfirmDialogCallback;

public abstract class AbstractHandlerAdapter implements MessageDialogHandler {

    /**
     * Callers get an exception rather than a false return, so a subclass that keeps this default
     * must not be asked for confirmations.
     */
    public boolean showConfirmMessage(String message, MessageConfirmDialogCallback callback) {
        throw new RuntimeException("Not available");
    }

    @Override
    public boolean showConfirmMessage(String message, MessageConfirmDialogCallback callback, String width, String height) {
        throw new RuntimeException("Not available");
    }

    @Override
    public boolean showConfirmDeleteMessage(String message, MessageConfirmDeleteDialogCallback callback) {
        throw new RuntimeException("Not available");
    }

    @Override
    public boolean showConfirmDeleteMessage(String message, MessageConfirmDeleteDialogCallback callback, String width,
            String height) {
        throw new RuntimeException("Not available");
    }


    public void showSmallMessage(String message) {
        throw new RuntimeException("Not available");
    }

    public void showSmallMessage(String title, String message) {
        throw new RuntimeException("Not available");
    }

    public void showMessage(String message) {
        throw new RuntimeException("Not available");
    }

    public void showMessage(String title, String message) {
        throw new RuntimeException("Not available");
    }

    @Override
    public void showMessage(String message, String width, String height) {
        throw new RuntimeException("Not available");
    }

    @Override
    public void showMessage(String title, String message, String width, String height) {
        throw new RuntimeException("Not available");
    }

    /**
     * Left empty so that MessageDialogHandlerFactory, which calls initialize before returning any
     * handler, does not fail on subclasses with nothing to reset.
     */
    @Override
    public void initialize() {
        // Nothing to do
    }

}
