/*
 * Measure container: BigDecimal content and a unit CctCode. Replacement text is trimmed and parsed
 * with new BigDecimal, and the unit code carries over into the new container.
 */
package com.sap.dictionary.runtime.container;

import java.math.BigDecimal;
/**
 * Value container of the core component type Measure: content, unitCode.
 */
public class CctMeasure extends CctContainer implements ICctContainer, ICctUnitBased {

    private static final String[] NAMES = {"content", "unitCode"};

    public CctMeasure(BigDecimal content, CctCode unitCode) {
        super(NAMES, new Object[] {content, unitCode});
    }

    public BigDecimal getContent() { return (BigDecimal) value(0); }
    public CctCode getUnitCode() { return (CctCode) value(1); }

    public ICctContainer cloneWithModifiedContent(String content) {
        return (CctMeasure) DdCctUtil.makeContainer(CctMeasure.class, withContent(valueOfContent(content)));
    }
}
