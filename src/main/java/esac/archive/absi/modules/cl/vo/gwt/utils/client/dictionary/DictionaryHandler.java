package esac.archive.absi.modules.cl.vo.gwt.utils.client.dictionary;

import java.util.Collection;
import java.util.Set;

/**
 * Contract for key-value lookups, obtained through DictionaryHandlerFactory.getDictionary. That
 * method calls initialize with the property name every time, so a shared instance can be switched
 * to another property between callers. get returns null for a missing key. keySet and values
 * include defaults and are not meant for adding.
 */
public interface DictionaryHandler {
    /**
     * Use it to initialize the dictionary.
     * @param propertyName property name, this could be variable
     *        throughout the execution.
     */
    public abstract void initialize(final String propertyName);

    /**
     * Checks if there is a value for the key provided, and then
     * returns it.
     * @param key that holds the value.
     * @return the value stored or null if it does not exist.
     */
    public abstract String get(final String key);

    /**
     * Returns a {@link Set} view of the keys contained in this map.
     * The set is backed by the map. The map does not support
     * adding. The map should might be seen as immutable. It includes defaults.
     * @return a map with keys.
     */
    public abstract Set<String> keySet();

    /**
     * Returns a {@link Collection} view of the values contained in this
     * map. The collection is backed by the map. The map does not support
     * adding. The map should might be seen as immutable. It includes defaults.
     * @return a collection with values.
     */
    public abstract Collection<String> values();
}
