/*
 * Ratio container with one BigDecimal. Replacement text is trimmed and parsed with new BigDecimal,
 * and text that is no number throws NumberFormatException.
 */
package com.sap.dictionary.runtime.container;

import java.math.BigDecimal;
/**
 * Value container of the core component type Ratio: content.
 */
public class CctRatio extends CctContainer implements ICctContainer {

    private static final String[] NAMES = {"content"};

    public CctRatio(BigDecimal content) {
        super(NAMES, new Object[] {content});
    }

    public BigDecimal getContent() { return (BigDecimal) value(0); }

    public ICctContainer cloneWithModifiedContent(String content) {
        return (CctRatio) DdCctUtil.makeContainer(CctRatio.class, withContent(valueOfContent(content)));
    }
}
