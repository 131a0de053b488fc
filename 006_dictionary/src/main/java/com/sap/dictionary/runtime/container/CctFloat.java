/*
 * Float container with one Double. Replacement text is trimmed and read by Double.valueOf, which
 * also accepts "NaN" and "1e3" but throws NumberFormatException on text it cannot read.
 */
package com.sap.dictionary.runtime.container;

/**
 * Value container of the core component type Float: content.
 */
public class CctFloat extends CctContainer implements ICctContainer {

    private static final String[] NAMES = {"content"};

    public CctFloat(Double content) {
        super(NAMES, new Object[] {content});
    }

    public Double getContent() { return (Double) value(0); }

    public ICctContainer cloneWithModifiedContent(String content) {
        return (CctFloat) DdCctUtil.makeContainer(CctFloat.class, withContent(valueOfContent(content)));
    }
}
