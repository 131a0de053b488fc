/*
 * Holds a java.sql.Time as its only component, content at index 0; cloneWithModifiedContent hands
 * the string to the inherited valueOfContent and withContent and builds a new CctTime from the
 * result through DdCctUtil.
 */
package com.sap.dictionary.runtime.container;

/**
 * Value container of the core component type Time: content.
 */
public class CctTime extends CctContainer implements ICctContainer {

    private static final String[] NAMES = {"content"};

    public CctTime(java.sql.Time content) {
        super(NAMES, new Object[] {content});
    }

    public java.sql.Time getContent() { return (java.sql.Time) value(0); }

    public ICctContainer cloneWithModifiedContent(String content) {
        return (CctTime) DdCctUtil.makeContainer(CctTime.class, withContent(valueOfContent(content)));
    }
}
