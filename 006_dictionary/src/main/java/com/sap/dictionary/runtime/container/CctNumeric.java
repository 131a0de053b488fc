/*
 * Numeric container with one BigDecimal. Parsed text keeps its scale, so "1.50" is not equal to a
 * numeric holding 1.5, because BigDecimal.equals compares scale too.
 */
package com.sap.dictionary.runtime.container;

import java.math.BigDecimal;
/**
 * Value container of the core component type Numeric: content.
 */
public class CctNumeric extends CctContainer implements ICctContainer {

    private static final String[] NAMES = {"content"};

    public CctNumeric(BigDecimal content) {
        super(NAMES, new Object[] {content});
    }

    public BigDecimal getContent() { return (BigDecimal) value(0); }

    public ICctContainer cloneWithModifiedContent(String content) {
        return (CctNumeric) DdCctUtil.makeContainer(CctNumeric.class, withContent(valueOfContent(content)));
    }
}
