package com.sap.typeservices.value;

import com.sap.typeservices.ISimpleValueSet;
import com.sap.typeservices.Messages;
import com.sap.typeservices.SimpleValueSetException;
import com.sap.typeservices.impl.IFormattingType;

import java.io.Serializable;
import java.text.ParseException;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/*$$
 * Superclass of SimpleValueSet. This class belongs to the data model.
 * 
 * This class gives information about the value space (domain): values 
 * with their textual representations. A SimplevalueSet enumerates all possible values.
 * Furthermore, it contains a default language.
 * 
 */
abstract class ValueSet<T> extends ValueContainer<T> implements ISimpleValueSet<T>, Serializable {

    /**
     * serialVersionUID of the class.
     */

    private static final long serialVersionUID = 2265220639065478224L;

    /**
     * This locale has empty language and country. It is the last fallback in text lookup.
     */
    static final Locale DEFAULT_LOCALE = new Locale("", "");

    private static boolean isEmpty(String s) {
        return (s == null) || (s.length() == 0);
    }

    private final IFormattingType<T> type;

    /**
     * The locale is fixed at construction. getContainer returns this set only for exactly this
     * locale.
     */
    private final Locale containerLocale;

    /**
     * This list holds the values in insertion order for index access. It holds the same entry
     * objects as the key map.
     */
    List<Map.Entry<T, String>> entriesByIndex;

    ValueSet(IFormattingType<T> type) {
        this.entriesByIndex = new ArrayList<Map.Entry<T, String>>();
        this.type = type;

        this.containerLocale = type.getLocale();
    }

    ValueSet(IFormattingType<T> type, Collection<?> items) {
        this(type);
        init(items);
    }

    ValueSet(IFormattingType<T> type, Map<?, String> items) {
        this(type);
        init(items);
    }

    /**
     * An exact match is returned as is. A single case-insensitive match returns the stored
     * spelling. No match, or several matches, return the input. Example: with keys "Ab" and "AB",
     * "ab" stays "ab"; with only "Ab", it becomes "Ab".
     */
    public final String adjustCase(String key) {
        if (containsKey(key)) {
            return key;
        }

        String adjusted = null;

        for (ValueSetEntry<T> entry : entries()) {
            if (entry.getStringKey().equalsIgnoreCase(key)) {
                if (adjusted != null) {
                    return key; // many candidates -> ignore
                }
                adjusted = entry.getStringKey();
            }
        }

        return (adjusted != null) ? adjusted : key;
    }

    /*$$
     * Method to perform data validation of SimpleValueSets.
     * The value is checked if is exists in the SimpleValueSet.
     * 
    * @param value
    *            - value to check
    * @throws SimpleValueSetException
    *            - Exception should be thrown if value does not exist in the SimpleValueSet. 
    * @see com.sap.typeservices.ISimpleValueSet#checkValue(java.lang.Object)
    */
    public final void checkValue(T value) throws SimpleValueSetException {
        // For String types, case-insensitive matches raise an "ambiguous" error that lists them.
        // Example: with keys "Red" and "RED", the value "red" reports "Red, RED" in map iteration
        // order. All other misses report the value as unknown.
        if (!containsKey(value)) {
            if (this.type.getAssociatedClass() == String.class) {
                String key = (String) value;
                String possible = null;

                for (ValueSetEntry<T> entry : entries()) {
                    if (entry.getStringKey().equalsIgnoreCase(key)) {
                        if (possible == null) {
                            possible = entry.getStringKey();
                        } else {
                            possible += ", " + entry.getStringKey();
                        }
                    }
                }
                if (possible != null) {
                    throw new SimpleValueSetException(Messages.getString("ValueSet.Ambigous"), value, possible);
                }
            }

            throw new SimpleValueSetException(Messages.getString("ValueSet.unknown"), value);
        }
    }

    /*$$
     * Method to check if a certain value is part of the ValueSet. 
     * 
     * @see com.sap.typeservices.ISimpleValueSet#containsKey(java.lang.Object)
     * 
     * @param Object - checks if the key (object of the valueSet) exist in the SimpleValueSet 
     * return (true): The value is part of the SimpleValueSet. 
     * return (false): The value is not part of the SimpleValueSet. 
     */
    public final boolean containsKey(Object key) {
        // Null is passed on to toString. Non-null objects of another class are never contained.
        if ((key != null) && !getParameterClass().isInstance(key)) {
            return false; // incompatible object
        }

        return containsStringKey(toString((T) key));
    }

    public final boolean containsText(String text, Locale locale) {
        ValueContainer<T> container = getContainer(locale);
        return (container != null) ? container.containsText(text) : false;
    }

    public final Set<Map.Entry<T, String>> entrySet() {
        return new AbstractSet<Map.Entry<T, String>>() {

            @Override
            public Iterator<Map.Entry<T, String>> iterator() {
                return ValueSet.this.entriesByIndex.iterator();
            }

            @Override
            public int size() {
                return ValueSet.this.size();
            }
        };
    }

    public final T getKey(int index) {
        return this.entriesByIndex.get(index).getKey();
    }

    public final T getKey(String text, Locale locale) {
        ValueContainer<T> container = getContainer(locale);
        return (container != null) ? container.getKey(text) : null;
    }

    public final Locale getLocale() {
        return this.type.getLocale();
    }

    public final String getText(int index, Locale locale) {
        // An index outside 0..size()-1 throws IndexOutOfBoundsException from the list.
        return getText(getKey(index), locale);
    }

    /*$$
     * Gets the textual representation of the value at the given index
     * for the locale of the type.
     */
    public final String getText(int index) {
        return getText(index, getLocale());
    }

    /*$$
     * Gives information about value space (domain): values with their text 
     * representations. It is necessary to specify locale in order to
     * get textual representations. 
     * 
     * @param key
     *            - arbitrary element of T.
     * @param locale
     *            - locale describes language, country and variant.
     * @return textual representation of key depending on the locale.
     */

    public final String getText(T key, Locale locale) {
        String stringKey = toString(key);
        String text = getTextOrNull(stringKey, locale);
        // If no non-empty text is found in any fallback locale, the string key itself is returned.
        return isEmpty(text) ? stringKey : text;
    }

    public final String getText(T key) {
        return getText(key, getLocale());
    }

    public final boolean hasText(T key, Locale locale) {
        String stringKey = toString(key);
        return !isEmpty(getTextOrNull(stringKey, locale));
    }

    public final boolean isEmpty() {
        return this.entriesByIndex.isEmpty();
    }

    public Set<T> keySet() {
        return new AbstractSet<T>() {

            @Override
            public Iterator<T> iterator() {
                return new IteratorBase<T>() {

                    public T next() {
                        return nextEntry().getKey();
                    }

                };
            }

            @Override
            public int size() {
                return ValueSet.this.size();
            }
        };
    }

    public final int size() {
        return this.entriesByIndex.size();
    }

    /*$$
     * Gets the textual representations of the values for the given locale.
     */
    public final Collection<String> texts(Locale locale) {
        ValueContainer<T> container = getContainer(locale);
        return (container != null) ? container.texts() : Collections.<String>emptyList();
    }

    /**
     * The entry goes into both the key map and the index list. A repeated string key replaces the
     * map entry and its list element.
     */
    final void addValue(T key, String stringKey, String text) {
        ValueSetEntry<T> previous = getEntry(stringKey);
        ValueSetEntry<T> entry = addEntry(key, stringKey);
        entry.setText(text);

        if (previous != null) {
            this.entriesByIndex.set(this.entriesByIndex.indexOf(previous), entry);
        } else {
            this.entriesByIndex.add(entry);
        }
    }

    @Override
    void clear() {
        super.clear();
        this.entriesByIndex.clear();
    }

    final ValueContainer<T> getContainer(Locale locale) {
        // The type's locale is served from this set's own texts. Other locales are left to the
        // subclass.
        if (this.containerLocale.equals(locale)) {
            return this;
        }

        return getOtherContainer(locale);
    }

    abstract ValueContainer<T> getOtherContainer(Locale locale);

    final IFormattingType<T> getType() {
        return this.type;
    }

    void init(Collection<?> items) {
        if (items != null) {
            try {
                for (Object item : items) {
                    if (item instanceof String) {
                        // The parsed value is stored under the type's string form, which may
                        // differ from the item text.
                        T key = this.type.valueOf((String) item);

                        addValue(key, toString(key), null);
                    } else if (item instanceof String[]) {
                        // In a pair, element 0 is the key and element 1 is the text, so the array
                        // needs at least two elements.
                        String[] pair = (String[]) item;
                        T key = this.type.valueOf(pair[0]);

                        addValue(key, toString(key), pair[1]);

                    } else {
                        // Other objects are treated as values of T. Converting to a string and
                        // parsing back yields the stored key.
                        String stringKey = toString((T) item);
                        addValue(this.type.valueOf(stringKey), stringKey, null);
                    }
                }
            } catch (ParseException ex) {
                // The first unparsable item aborts construction with an unchecked exception.
                throw new SimpleValueSetException(ex);
            }
        }
    }

    void init(Map<?, String> items) {
        if (items != null) {
            try {
                for (Map.Entry<?, String> entry : items.entrySet()) {
                    if (entry.getKey() instanceof String) {
                        T key = this.type.valueOf((String) entry.getKey());
                        addValue(key, toString(key), entry.getValue());
                    } else {
                        String stringKey = toString((T) entry.getKey());
                        addValue(this.type.valueOf(stringKey), stringKey, entry.getValue());
                    }
                }
            } catch (ParseException ex) {
                throw new SimpleValueSetException(ex);
            }
        }
    }

    @Override
    void removeEntry(String stringKey) {
        super.removeEntry(stringKey);

        // The entry is also removed from the index list; only the first list element with that key
        // is removed.
        Iterator<Map.Entry<T, String>> iter = this.entriesByIndex.iterator();
        while (iter.hasNext()) {
            ValueSetEntry<T> entry = (ValueSetEntry<T>) iter.next();
            if (entry.getStringKey().equals(stringKey)) {
                iter.remove();
                return;
            }
        }
    }

    String toString(T key) {
        return this.type.toString(key);
    }

    /**
     * Lookup order: the requested locale chain, then the type locale chain, then DEFAULT_LOCALE.
     * Empty texts count as missing.
     */
    private String getTextOrNull(String stringKey, Locale requestLocale) {
        /* search for given locale */
        String text = searchText(stringKey, requestLocale);
        if (!isEmpty(text)) {
            return text;
        }

        /* search for type locale */
        Locale typeLocale = this.type.getLocale();
        // The type chain is skipped when it equals the requested one, so the same search is not
        // repeated.
        if (!requestLocale.equals(typeLocale)) {
            text = searchText(stringKey, typeLocale);
        }

        if (!isEmpty(text)) {
            return text;
        }

        /* search for default locale */
        return fetchText(stringKey, DEFAULT_LOCALE);
    }

    private String searchText(String stringKey, Locale locale) {
        String text;

        // Variant, then country, are dropped step by step. Example: de_DE_x is searched as
        // de_DE_x, then de_DE, then de.
        for (;;) {
            text = fetchText(stringKey, locale);

            if (!isEmpty(text)) { // was found?
                return text;
            }

            if (!isEmpty(locale.getVariant())) {
                locale = new Locale(locale.getLanguage(), locale.getCountry());

                continue; // search variant and remove
            } else if (!isEmpty(locale.getCountry())) {
                locale = new Locale(locale.getLanguage(), "");

                continue; // search country and remove
            }

            return null; // triggers default locale
        }
    }

    private String fetchText(String stringKey, Locale locale) {
        ValueContainer<T> container = getContainer(locale);
        return (container != null) ? container.getText(stringKey) : null;
    }

    /**
     * Primitive classes are mapped to their wrappers, because isInstance on a primitive class is
     * always false. char and void are not mapped and throw IllegalStateException.
     */
    private Class<T> getParameterClass() {
        Class<T> associatedClass = this.type.getAssociatedClass();
        if (!associatedClass.isPrimitive()) {
            return associatedClass;
        }

        if (associatedClass == int.class) {
            return (Class<T>) Integer.class;
        }
        if (associatedClass == boolean.class) {
            return (Class<T>) Boolean.class;
        }
        if (associatedClass == long.class) {
            return (Class<T>) Long.class;
        }
        if (associatedClass == short.class) {
            return (Class<T>) Short.class;
        }
        if (associatedClass == byte.class) {
            return (Class<T>) Byte.class;
        }
        if (associatedClass == double.class) {
            return (Class<T>) Double.class;
        }
        if (associatedClass == float.class) {
            return (Class<T>) Float.class;
        }

        throw new IllegalStateException();
    }

    abstract class IteratorBase<E> implements Iterator<E> {

        /**
         * Iteration follows insertion order; removal is refused.
         */
        private final Iterator<Map.Entry<T, String>> iter = ValueSet.this.entriesByIndex.iterator();

        public boolean hasNext() {
            return this.iter.hasNext();
        }

        Map.Entry<T, String> nextEntry() {
            return this.iter.next();
        }

        public void remove() {
            throw new UnsupportedOperationException();
        }
    }

}
