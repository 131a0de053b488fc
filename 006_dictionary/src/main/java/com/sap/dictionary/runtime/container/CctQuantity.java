/*
 * Quantity container: BigDecimal content with a unit CctCode read through getUnitCode. Replacement
 * text is parsed with new BigDecimal, and the unit carries over unchanged.
 */
package com.sap.dictionary.runtime.container;

import java.math.BigDecimal;
/**
 * Value container of the core component type Quantity: content, unitCode.
 */
public class CctQuantity extends CctContainer implements ICctContainer, ICctUnitBased {

    private static final String[] NAMES = {"content", "unitCode"};

    public CctQuantity(BigDecimal content, CctCode unitCode) {
        super(NAMES, new Object[] {content, unitCode});
    }

    public BigDecimal getContent() { return (BigDecimal) value(0); }
    public CctCode getUnitCode() { return (CctCode) value(1); }

    public ICctContainer cloneWithModifiedContent(String content) {
        return (CctQuantity) DdCctUtil.makeContainer(CctQuantity.class, withContent(valueOfContent(content)));
    }
}
