package com.sap.typeservices.value;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/*$$
 * Superclass of ValueSet. Class holds information for all values and its
 * textual representations in a HashMap.
 */
class ValueContainer<T> implements Serializable {

    /**
     * serialVersionUID of the class.
     */
    private static final long serialVersionUID = 2236092279031252356L;

    /**
     * Entries are keyed by their string form. Adding an entry with an existing string key replaces
     * the old entry.
     */
    private Map<String, ValueSetEntry<T>> entriesByKey;

    ValueContainer() {
        super();
        this.entriesByKey = new HashMap<String, ValueSetEntry<T>>();
    }

    /*$$
     * Checks if a certain text is included in the valueset. 
     * 
     * @param text
     *            - text check should be performed for.
     * @return true iff text is present in valueset.
     */
    public final boolean containsText(String text) {
        // This is a linear scan. A null text matches entries that have no text.
        for (ValueSetEntry<T> entry : this.entriesByKey.values()) {
            if (equals(text, entry.getText())) {
                return true;
            }
        }

        return false;
    }

    /*$$
     * Gets the key for a text.
     * 
     * @param text
     *            - text the key belongs to.
     * @return key the text belongs to, or null if there is none.
     */
    public final T getKey(String text) {
        // When several entries share a text, whichever one the HashMap iterates first is returned;
        // that order is unspecified.
        for (ValueSetEntry<T> entry : this.entriesByKey.values()) {
            if (equals(entry.getText(), text)) {
                return entry.getKey();
            }
        }

        return null;
    }

    public Collection<String> texts() {
        // The TreeSet sorts the texts and collapses duplicate texts into one.
        Set<String> set = new TreeSet<String>();
        for (ValueSetEntry<T> entry : this.entriesByKey.values()) {
            if (entry.getText() != null) {
                set.add(entry.getText());
            }
        }
        return Collections.unmodifiableCollection(set);
    }

    ValueSetEntry<T> addEntry(ValueSetEntry<T> originEntry) {
        // The entry is copied, so a later setText on this container leaves the origin's entry
        // unchanged.
        ValueSetEntry<T> entry = new ValueSetEntry<T>(originEntry);
        this.entriesByKey.put(originEntry.getStringKey(), entry);
        return entry;
    }

    ValueSetEntry<T> addEntry(T key, String stringKey) {
        ValueSetEntry<T> entry = new ValueSetEntry<T>(key, stringKey);
        this.entriesByKey.put(stringKey, entry);
        return entry;
    }

    void clear() {
        this.entriesByKey.clear();
    }

    /*$$
     * Checks if a certain key is included in the valueset. 
     * 
     * @param key
     *            - key check should be performed for.
     * @return true iff key is included in the valueset.
     */
    final boolean containsStringKey(String key) {
        return this.entriesByKey.containsKey(key);
    }

    /*$$
     * Returns the textual representation of a key.
     * 
     * @param key
     *            - key the textual representation should be returned for.
     * @return textual representation for a key, or null if the key is unknown.
     */
    final String getText(String key) {
        ValueSetEntry<T> entry = this.entriesByKey.get(key);
        return (entry == null) ? null : entry.getText();
    }

    Collection<ValueSetEntry<T>> entries() {
        return Collections.unmodifiableCollection(entriesByKey.values());
    }

    ValueSetEntry<T> getEntry(String key) {
        return this.entriesByKey.get(key);
    }

    void removeEntry(String stringKey) {
        this.entriesByKey.remove(stringKey);
    }

    /**
     * An entry is created if the string key is unknown. The previous text is returned, which is
     * null for a new entry.
     */
    String setText(T key, String stringKey, String text) {
        ValueSetEntry<T> entry = this.entriesByKey.get(stringKey);
        if (entry == null) {
            entry = addEntry(key, stringKey);
        }
        return entry.setText(text);
    }

    /**
     * The two maps are exchanged by reference, so both containers trade all their contents without
     * copying.
     */
    void swap(ValueContainer<T> container) {
        Map<String, ValueSetEntry<T>> tmpEntries = this.entriesByKey;

        this.entriesByKey = container.entriesByKey;
        container.entriesByKey = tmpEntries;
    }

    /**
     * This is null-safe equality: two nulls are equal, and null never equals a non-null string.
     */
    private boolean equals(String s1, String s2) {
        if (s1 == null) {
            return s2 == null;
        }

        return (s2 == null) ? false : s1.equals(s2);
    }

}
