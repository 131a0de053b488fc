/*
 * Holds a decimal amount as its only component, content at index 0, stored as a BigDecimal.
 */
package com.sap.dictionary.runtime.container;

import java.math.BigDecimal;
/**
 * Value container of the core component type Value: content.
 */
public class CctValue extends CctContainer implements ICctContainer {

    private static final String[] NAMES = {"content"};

    public CctValue(BigDecimal content) {
        super(NAMES, new Object[] {content});
    }

    public BigDecimal getContent() { return (BigDecimal) value(0); }

    public ICctContainer cloneWithModifiedContent(String content) {
        // makeContainer turns any other Number among the values into a BigDecimal before calling
        // the one-argument constructor.
        return (CctValue) DdCctUtil.makeContainer(CctValue.class, withContent(valueOfContent(content)));
    }
}
