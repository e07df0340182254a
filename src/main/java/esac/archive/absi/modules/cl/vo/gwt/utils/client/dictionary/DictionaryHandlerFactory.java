package esac.archive.absi.modules.cl.vo.gwt.utils.client.dictionary;

/**
 * Useful to create a custom dictionary.
 * 
 * First, create a class implementing {@link DictionaryHandler}:
 * 
 * <pre>
 *         public class MyDictionaryHandler implements DictionaryHandler {
 *              public void initialize(String property){
 *                  //Initialize your dictionary here.
 *              }
 *              // Implement rest of interface methods.
 *         }
 * </pre>
 *         Then, set it as defaults to be the one used:
 * 
 * <pre>
 * {@code
 *          DictionaryHandlerFactory.setHandler(new MyDictionaryHandler());
 * }
 * </pre>
 * @see DictionaryHandler
 * @see DictionaryUtils
 * @see DictionaryHandlerFactory
 */
public class DictionaryHandlerFactory{
    /**
     * Private handler used to gather dictionary operations.
     */
    private static DictionaryHandler handler = null;
    
    /**
     * Private default handler used to gather dictionary operations, avoid
     * create a new handler each time a call is made.
     */
    private static DictionaryHandler defaultHandler = null;
    
    /**
     * Dictionary used to gather information needed by the application.
     * @param propertyName property of the dictionary.
     * @return a dictionary with the content of the specified property.
     */
    public static DictionaryHandler getDictionary(final String propertyName){
        if(handler == null){
            initDefaultHandlerIfRequired();
            // The default instance is shared, so this call re-initializes the same object that
            // earlier callers still hold, switching it to the new property name.
            DictionaryHandlerFactory.defaultHandler.initialize(propertyName);
            return DictionaryHandlerFactory.defaultHandler;
        }else{
            // A custom handler is likewise one shared instance, re-initialized with the property
            // name on each call.
            DictionaryHandlerFactory.handler.initialize(propertyName);
            return DictionaryHandlerFactory.handler;
        }
    }

    /**
     * Synchronized method used to make sure the default handler is instantiated only once
     */
    private static synchronized void initDefaultHandlerIfRequired(){
        // The check is repeated under the lock so that concurrent first calls create only one
        // default dictionary.
        if (DictionaryHandlerFactory.defaultHandler == null) {
            DictionaryHandlerFactory.defaultHandler = new DefaultDictionaryHandler();
        }
    }
    
    /**
     * Set a handler for dictionaries. 
     * @param h handler to set, if null it is set to default handler.
     */
    public static void setHandler(final DictionaryHandler h){
        // Passing null restores the default dictionary, the same as setDefaultHandler().
        DictionaryHandlerFactory.handler = h;
    }
    
    /**
     * Set the default handler for dictionaries.
     */
    public static void setDefaultHandler(){
        DictionaryHandlerFactory.handler = null;
    }
    
}
