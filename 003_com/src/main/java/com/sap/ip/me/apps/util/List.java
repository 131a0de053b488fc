package com.sap.ip.me.apps.util;

import java.util.Vector;

/**
 * The entries of a selection list on a JSP page, put into the request
 * under its list key: texts with their keys, and the selected key. After
 * {@link #closeList()} no more entries are added.
 */
public class List {

    private final String listKey;

    private final Vector texts = new Vector();

    private final Vector keys = new Vector();

    private String selectedKey = "";

    private boolean closed;

    public List(String listKey) {
        this.listKey = listKey;
    }

    public String getListKey() {
        return listKey;
    }

    public void addListEntry(String text, String key) {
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
     * Removes all entries and the selection, and opens the list again.
     */
    public void reset() {
        texts.removeAllElements();
        keys.removeAllElements();
        selectedKey = "";
        closed = false;
    }
}
