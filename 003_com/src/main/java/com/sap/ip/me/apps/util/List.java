/*
 * Keeps texts and keys in two parallel vectors, plus a cursor that walks them. The vectors always
 * stay the same length, because every entry adds to both.
 */
package com.sap.ip.me.apps.util;

import java.util.Vector;

/**
 * The entries of a selection list on a JSP page, put into the request
 * under its list key: texts with their keys, and the selected key. After
 * {@link #closeList()} no more entries are added. A page reads the entries
 * one after the other: {@link #reset()}, then {@link #next()} and the
 * current entry's text and key.
 */
public class List {

    private final String listKey;

    private final Vector texts = new Vector();

    private final Vector keys = new Vector();

    /**
     * Starts empty, so no entry counts as selected until a key is set, unless an entry's own key
     * is empty.
     */
    private String selectedKey = "";

    private boolean closed;
    /**
     * The value -1 means before the first entry. getText, getKey and isSelected need next() to
     * have returned true first, or elementAt throws.
     */
    private int position = -1;

    public List(String listKey) {
        this.listKey = listKey;
    }

    public String getListKey() {
        return listKey;
    }

    public void addListEntry(String text, String key) {
        // Protects both vectors once the list is closed; setSelectedKey and the cursor still work
        // after closing.
        if (closed) {
            throw new IllegalStateException("List " + listKey + " is closed");
        }
        texts.addElement(text);
        keys.addElement(key);
    }

    public void setSelectedKey(String key) {
        selectedKey = key;
    }

    public void closeList() {
        closed = true;
    }

    /**
     * Goes back to before the first entry; the entries and the selection stay.
     */
    public void reset() {
        position = -1;
    }

    /**
     * Moves to the next entry; false after the last one.
     */
    public boolean next() {
        // Example: with 3 entries and position 2, 3 >= 3, so it returns false and the cursor stays
        // on the last entry.
        if (position + 1 >= keys.size()) {
            return false;
        }
        position++;
        return true;
    }

    public String getText() {
        return (String) texts.elementAt(position);
    }

    public String getKey() {
        return (String) keys.elementAt(position);
    }

    public boolean isSelected() {
        // Calls equals on the entry's key, so an entry whose key is null throws here, while a null
        // selected key just gives false.
        return getKey().equals(selectedKey);
    }
}
