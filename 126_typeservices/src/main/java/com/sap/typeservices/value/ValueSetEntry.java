package com.sap.typeservices.value;

import java.util.Map;

/*$$
 * Class holds the information of a single ValueSet entry. 
 */
public final class ValueSetEntry<K> implements Map.Entry<K, String> {

    private final K key;
    private final String stringKey;
    /**
     * The text can be changed only through the package-level setText; the Map.Entry setValue
     * refuses changes.
     */
    private String text;

    ValueSetEntry(K key, String stringKey) {
        this(key, stringKey, null);
    }

    ValueSetEntry(K key, String stringKey, String text) {
        this.key = key;
        this.stringKey = stringKey;
        this.text = text;
    }

    /**
     * This copies all three fields, so the copy's text can change independently of the origin.
     */
    ValueSetEntry(ValueSetEntry<K> origin) {
        this.key = origin.key;
        this.stringKey = origin.stringKey;
        this.text = origin.text;
    }

    /*$$
     * Gets the key of the entry from the SimpleValueSet. 
     * @return key of valueset entry.
     */
    public final K getKey() {
        return this.key;
    }

    /*$$
     * Gets the textual representation of the entry from the SimpleValueSet. 
     * @return textual representation of valueentry.
     */
    public final String getValue() {
        return this.text;
    }

    /*$$ ValueSetEntries are imutable. 
     * Exception is thrown if a change to the ValueSetEntry is tried.
     */
    public String setValue(String value) {
        // The public Map.Entry view is read-only.
        throw new UnsupportedOperationException();
    }

    public String toString() {
        // Example: string key "A" without a text prints "A=null".
        return this.stringKey + '=' + this.text;
    }

    final String getStringKey() {
        return this.stringKey;
    }

    String getText() {
        return this.text;
    }

    /**
     * This returns the replaced text, which is null if none was set.
     */
    final String setText(String text) {
        String previousText = this.text;
        this.text = text;
        return previousText;
    }

}
