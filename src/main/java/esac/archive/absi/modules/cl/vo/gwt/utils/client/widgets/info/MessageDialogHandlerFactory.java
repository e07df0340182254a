/*
 * Keeps one slot per message type for an optional custom MessageDialogHandler and one for a lazily
 * created default, all static and shared by every caller. getHandler and the five typed getters
 * return the custom handler if one is set; otherwise they create the default on first use and
 * reuse it after that. Either way initialize is called on each fetch, so reused dialogs are reset.
 * setHandler fills a custom slot, while setDefaultHandler and setDefaultHandlers clear custom
 * slots so later fetches fall back to the defaults. Any type outside 1 to 5 makes getHandler,
 * setHandler and setDefaultHandler throw.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.info;

import esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.info.def.DefaultGenericErrorHandler;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.info.def.DefaultGenericMessageHandler;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.info.def.DefaultGenericOkMessageHandler;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.info.def.DefaultMessageConfirmHandler;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.widgets.info.def.DefaultMessageDialogHandler;

/**
 * Manages the access to the simple message dialogs in the application.
 *
 * There are some default message dialog handler implementations:
 * DefaultGenericErrorHandler, DefaultMessageConfirmHandler,
 * DefaultGenericMessageHandler, DefaultMessageDialogHandler and
 * DefaultGenericOkMessageHandler.
 *
 * The calling code can request a handler by type/id. The handler is
 * initialized before it is returned.
 *
 * The default handlers are used unless it is take explicit action to configure
 * custom implementations.
 */
public class MessageDialogHandlerFactory {
    
    /**
     * Type ids accepted by getHandler, setHandler and setDefaultHandler; each maps to one custom
     * slot and one default slot below.
     */
    public static final int ERROR_MESSAGE = 1;
    public static final int CONFIRM_MESSAGE = 2;
    public static final int GENERIC_MESSAGE = 3;
    public static final int MESSAGE_DIALOG = 4;
    public static final int OK_MESSAGE = 5;


    /**
     * Default instances, each created at most once by its matching initDefault method and kept
     * even when a custom handler is later set or cleared.
     */
    private static MessageDialogHandler defaultErrorHandler;
    private static MessageDialogHandler defaultConfirmHandler;
    private static MessageDialogHandler defaultGenericMessageHandler;
    private static MessageDialogHandler defaultMessageHandler;
    private static MessageDialogHandler defaultOkMessageHandler;
    

    /**
     * Custom handlers; null means the matching getter falls back to its default instance.
     */
    private static MessageDialogHandler errorHandler;
    private static MessageDialogHandler confirmHandler;
    private static MessageDialogHandler genericMessageHandler;
    private static MessageDialogHandler messageHandler;
    private static MessageDialogHandler okMessageHandler;
    
    public static MessageDialogHandler getHandler(int type){
        switch(type){
        case ERROR_MESSAGE:
            return getErrorHandler();
        case CONFIRM_MESSAGE:
            return getConfirmHandler();
        case GENERIC_MESSAGE:
            return getGenericMessageHandler();
        case MESSAGE_DIALOG:
            return getMessageHandler();
        case OK_MESSAGE:
            return getOkMessageHandler();
        default:
            // For example getHandler(6) or getHandler(0) throws instead of returning null.
            throw new RuntimeException("Uknown handler type: " + type );
        }
    }
    
    /**
     * Passing null has the same effect as setDefaultHandler for that type. The handler is not
     * initialized here; that happens on each getter call.
     */
    public static void setHandler(int type, MessageDialogHandler handler){
        switch(type){
        case ERROR_MESSAGE:
            errorHandler = handler;
            break;
        case CONFIRM_MESSAGE:
            confirmHandler = handler;
            break;
        case GENERIC_MESSAGE:
            genericMessageHandler = handler;
            break;
        case MESSAGE_DIALOG:
            messageHandler = handler;
            break;
        case OK_MESSAGE:
            okMessageHandler = handler;
            break;
        default:
            throw new RuntimeException("Uknown handler type: " + type );
    }
        
    }
    
    /**
     * Only clears the custom slot, so the default instance, if already created, is kept and
     * reused.
     */
    public static void setDefaultHandler(int type){
        switch(type){
        case ERROR_MESSAGE:
            errorHandler = null;
            break;
        case CONFIRM_MESSAGE:
            confirmHandler = null;
            break;
        case GENERIC_MESSAGE:
            genericMessageHandler = null;
            break;
        case MESSAGE_DIALOG:
            messageHandler = null;
            break;
        case OK_MESSAGE:
            okMessageHandler = null;
            break;
        default:
            throw new RuntimeException("Uknown handler type: " + type );
        }
    }
    
    /**
     * Resets all five custom slots at once, unlike setDefaultHandler, which needs a valid type.
     */
    public static void setDefaultHandlers(){
        errorHandler = null;
        confirmHandler = null;
        genericMessageHandler = null;
        messageHandler = null;
        okMessageHandler = null;
    }
    

    /**
     * Synchronized on the class together with the lazy initializers, so checking and creating the
     * default happen as one step. initialize runs on every call, for the default and the custom
     * handler alike.
     */
    public synchronized static MessageDialogHandler getErrorHandler() {
        if (errorHandler == null) {
            initDefaultErrorHandlerIfRequired();
            defaultErrorHandler.initialize();
            return defaultErrorHandler;
        }
        errorHandler.initialize();
        return errorHandler;
    }

    /**
     * Creates the default only while the slot is still null, so repeated getter calls share one
     * instance.
     */
    private synchronized static void initDefaultErrorHandlerIfRequired() {
        if (defaultErrorHandler == null) {
            defaultErrorHandler = new DefaultGenericErrorHandler();
        }
    }
    
    /**
     * Same pattern as getErrorHandler for OK_MESSAGE, backed by DefaultGenericOkMessageHandler.
     */
    public synchronized static MessageDialogHandler getOkMessageHandler() {
        if (okMessageHandler == null) {
            initDefaultOkMessageHandlerIfRequired();
            defaultOkMessageHandler.initialize();
            return defaultOkMessageHandler;
        }
        okMessageHandler.initialize();
        return okMessageHandler;
    }

    private synchronized static void initDefaultOkMessageHandlerIfRequired() {
        if (defaultOkMessageHandler == null) {
            defaultOkMessageHandler = new DefaultGenericOkMessageHandler();
        }
    }

    /**
     * Same pattern for CONFIRM_MESSAGE, backed by DefaultMessageConfirmHandler.
     */
    public synchronized static MessageDialogHandler getConfirmHandler() {
        if (confirmHandler == null) {
            initDefaultConfirmHandlerIfRequired();
            defaultConfirmHandler.initialize();
            return defaultConfirmHandler;
        }
        confirmHandler.initialize();
        return confirmHandler;
    }

    private synchronized static void initDefaultConfirmHandlerIfRequired() {
        if (defaultConfirmHandler == null) {
            defaultConfirmHandler = new DefaultMessageConfirmHandler();
        }
    }

    /**
     * Same pattern for GENERIC_MESSAGE, backed by DefaultGenericMessageHandler.
     */
    public synchronized static MessageDialogHandler getGenericMessageHandler() {
        if (genericMessageHandler == null) {
            initDefaultGenericMessageHandlerIfRequired();
            defaultGenericMessageHandler.initialize();
            return defaultGenericMessageHandler;
        }
        genericMessageHandler.initialize();
        return genericMessageHandler;
    }

    private synchronized static void initDefaultGenericMessageHandlerIfRequired() {
        if (defaultGenericMessageHandler == null) {
            defaultGenericMessageHandler = new DefaultGenericMessageHandler();
        }
    }

    /**
     * Same pattern for MESSAGE_DIALOG, backed by DefaultMessageDialogHandler; the getter name
     * differs from the constant name.
     */
    public synchronized static MessageDialogHandler getMessageHandler() {
        if (messageHandler == null) {
            initDefaultMessageHandlerIfRequired();
            defaultMessageHandler.initialize();
            return defaultMessageHandler;
        }
        messageHandler.initialize();
        return messageHandler;
    }

    private synchronized static void initDefaultMessageHandlerIfRequired() {
        if (defaultMessageHandler == null) {
            defaultMessageHandler = new DefaultMessageDialogHandler();
        }
    }



}
