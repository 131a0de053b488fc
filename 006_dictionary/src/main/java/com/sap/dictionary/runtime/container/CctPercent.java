/*
 * Percent container with one BigDecimal. Replacement text such as "12.5" is stored as 12.5,
 * exactly as written.
 */
package com.sap.dictionary.runtime.container;

import java.math.BigDecimal;
/**
 * Value container of the core component type Percent: content.
 */
public class CctPercent extends CctContainer implements ICctContainer {

    private static final String[] NAMES = {"content"};

    public CctPercent(BigDecimal content) {
        super(NAMES, new Object[] {content});
    }

    public BigDecimal getContent() { return (BigDecimal) value(0); }

    public ICctContainer cloneWithModifiedContent(String content) {
        return (CctPercent) DdCctUtil.makeContainer(CctPercent.class, withContent(valueOfContent(content)));
    }
}
