package esac.archive.absi.modules.cl.vo.gwt.utils.client.dictionary;

import com.google.gwt.i18n.client.Dictionary;

import java.util.Collection;
import java.util.MissingResourceException;
import java.util.Set;

/**
 * Reads the JavaScript object of the given name from the host page through GWT's
 * {@link Dictionary}.
 */
public class DefaultDictionaryHandler implements DictionaryHandler {

    private Dictionary dictionary;

    @Override
    public void initialize(final String propertyName) {
        this.dictionary = Dictionary.getDictionary(propertyName);
    }

    @Override
    public String get(final String key) {
        // GWT's Dictionary throws for a missing key, where this interface gives null.
        try {
            return this.dictionary.get(key);
        } catch (final MissingResourceException e) {
            return null;
        }
    }

    @Override
    public Set<String> keySet() {
        return this.dictionary.keySet();
    }

    @Override
    public Collection<String> values() {
        return this.dictionary.values();
    }
}
