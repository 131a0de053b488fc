/*
 * Date container with one java.sql.Date component. cloneWithModifiedContent parses the trimmed
 * text with Date.valueOf, which accepts yyyy-[m]m-[d]d and throws IllegalArgumentException on
 * anything else.
 */
package com.sap.dictionary.runtime.container;

/**
 * Value container of the core component type Date: content.
 */
public class CctDate extends CctContainer implements ICctContainer {

    private static final String[] NAMES = {"content"};

    public CctDate(java.sql.Date content) {
        super(NAMES, new Object[] {content});
    }

    public java.sql.Date getContent() { return (java.sql.Date) value(0); }

    public ICctContainer cloneWithModifiedContent(String content) {
        return (CctDate) DdCctUtil.makeContainer(CctDate.class, withContent(valueOfContent(content)));
    }
}
