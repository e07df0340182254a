package esac.archive.absi.modules.cl.vo.gwt.utils.client.datetime;

/**
 * Useful to create a custom Date Time handler.
 * 
 * First, create a class implementing {@link DateTimeHandler}:
 * 
 * <pre>
 *         public class MyDateTimeHandler implements DateTimeHandler {
 *              public void initialize(){
 *                  //Initialize your handler here.
 *              }
 *              // Implement rest of interface methods.
 *         }
 * </pre>
 *         Then, set it as defaults to be the one used:
 * 
 * <pre>
 * {@code
 *          DateTimeHandlerFactory.setHandler(new MyDateTimeHandler());
 * }
 * </pre>
 * @see DateTimeHandler
 * @see esac.archive.absi.modules.cl.vo.gwt.utils.client.date.DateTimeUtils
 * @see DateTimeHandlerFactory
 */
public class DateTimeHandlerFactory{
    /**
     * Private handler used to gather date time operations.
     */
    private static DateTimeHandler handler = null;
    
    /**
     * Private default handler used to gather date time operations, avoid
     * create a new handler each time a call is made.
     */
    private static DateTimeHandler defaultHandler = null;
    
    /**
     * Get a Date time handler to handle dates.
     * @return a date time handler.
     */
    public static DateTimeHandler getHandler(){
        // A custom handler takes priority. A null field means the default handler is used.
        if(handler == null){
            initDefaultHandlerIfRequired();
            // initialize() runs on every call, not just when the instance is created.
            DateTimeHandlerFactory.defaultHandler.initialize();
            return DateTimeHandlerFactory.defaultHandler;
        }else{
            DateTimeHandlerFactory.handler.initialize();
            return DateTimeHandlerFactory.handler;
        }
    }

    /**
     * Synchronized method used to make sure the default handler is instantiated only once
     */
    private static synchronized void initDefaultHandlerIfRequired(){
        // The check is repeated inside the synchronized method so that concurrent first calls
        // still create a single default instance.
        if (DateTimeHandlerFactory.defaultHandler == null) {
            DateTimeHandlerFactory.defaultHandler = new DefaultDateTimeHandler();
        }
    }
    
    /**
     * Set a handler for dates. 
     * @param h handler to set, if null it is set to default handler.
     */
    public static void setHandler(final DateTimeHandler h){
        // Passing null has the same effect as setDefaultHandler(). The default instance, once
        // created, is kept and reused after switching back.
        DateTimeHandlerFactory.handler = h;
    }
    
    /**
     * Set the default handler for dates.
     */
    public static void setDefaultHandler(){
        DateTimeHandlerFactory.handler = null;
    }
    
}
