package com.sap.typeservices.value;

import com.sap.typeservices.impl.IFormattingType;

import java.util.Collection;
import java.util.Locale;
import java.util.Map;

/*$$
 * Class for a static ValueSet. With 'static' we mean that 
 * possible values are known at static time (data modell exists). 
 * ValueSets are immutable.
 * 
 * Note that only the SDK can generate instances
 * of this class. You must not create objects from this class within your
 * application code.
 * 
 * You can access the ValueSet via {@link com.sap.typeservices.impl.IFormattingType}
 * class.
 * 
 * @see com.sap.typeservices.value.ModifiableValueSet
 */
public class SimpleValueSet<T> extends ValueSet<T> {

    /**
     * serialVersionUID of the class.
     */
    private static final long serialVersionUID = 6797833135805521779L;

    /*$$
     * Creates a ValueSet based on values properties of the data modell. 
     * 
     * @param type
     *            - type information like key or text information. 
     * 
     * @param items
     *            - collection of keys or key-text pairs.
     */
    SimpleValueSet(IFormattingType<T> type, Collection<?> items) {
        // Texts come only from the items; a plain key item gets a null text.
        super(type, items);
    }

    /*$$
     * Creates a ValueSet based on values properties of the data modell. 
     * 
     * @param type
     *            - type information like key or text information. 
     * 
     * @param items
     *            - map can be created for example based on a properties file.
     */
    SimpleValueSet(IFormattingType<T> type, Map<?, String> items) {

        // Each map value becomes the text of its key.
        super(type, items);
    }

    /*$$ 
    * A simple ValueSet only holds texts for the locale of its type,
    * so there are no containers for other locales.
    */
    final ValueContainer<T> getOtherContainer(Locale locale) {
        // Only the type's locale has a container, and that container is this set. Every other
        // locale gets null, so lookups fall back to the type locale and then to the default
        // locale.
        return null;
    }

}
