/*
 * Duration container holding its content as a plain string. Replacement text is stored unchanged,
 * and no duration syntax is checked here.
 */
package com.sap.dictionary.runtime.container;

/**
 * Value container of the core component type Duration: content.
 */
public class CctDuration extends CctContainer implements ICctContainer {

    private static final String[] NAMES = {"content"};

    public CctDuration(String content) {
        super(NAMES, new Object[] {content});
    }

    public String getContent() { return (String) value(0); }

    public ICctContainer cloneWithModifiedContent(String content) {
        return (CctDuration) DdCctUtil.makeContainer(CctDuration.class, withContent(valueOfContent(content)));
    }
}
