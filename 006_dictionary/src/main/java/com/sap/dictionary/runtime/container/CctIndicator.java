/*
 * Indicator container holding one boxed boolean. cloneWithModifiedContent uses Boolean.valueOf on
 * the trimmed text, so "TRUE" gives true, while "yes" or "1" gives false rather than an error.
 */
package com.sap.dictionary.runtime.container;

/**
 * Value container of the core component type Indicator: content.
 */
public class CctIndicator extends CctContainer implements ICctContainer {

    private static final String[] NAMES = {"content"};

    public CctIndicator(boolean content) {
        super(NAMES, new Object[] {Boolean.valueOf(content)});
    }

    public boolean getContent() { return ((Boolean) value(0)).booleanValue(); }

    public ICctContainer cloneWithModifiedContent(String content) {
        return (CctIndicator) DdCctUtil.makeContainer(CctIndicator.class, withContent(valueOfContent(content)));
    }
}
