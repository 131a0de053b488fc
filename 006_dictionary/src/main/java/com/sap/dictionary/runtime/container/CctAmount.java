/*
 * Amount container holding a BigDecimal content and a currency CctCode in the shared CctContainer
 * arrays. getCurrencyCode and getUnitCode both read slot 1, so the currency doubles as the unit
 * code.
 */
package com.sap.dictionary.runtime.container;

import java.math.BigDecimal;
/**
 * Value container of the core component type Amount: content, currencyCode.
 */
public class CctAmount extends CctContainer implements ICctContainer, ICctUnitBased {

    private static final String[] NAMES = {"content", "currencyCode"};

    public CctAmount(BigDecimal content, CctCode currencyCode) {
        super(NAMES, new Object[] {content, currencyCode});
    }

    public BigDecimal getContent() { return (BigDecimal) value(0); }
    public CctCode getCurrencyCode() { return (CctCode) value(1); }
    public CctCode getUnitCode() { return (CctCode) value(1); }

    /**
     * The text is trimmed and parsed with new BigDecimal, which throws NumberFormatException on
     * text such as "1,5". The currency code object carries over unchanged into the new container.
     */
    public ICctContainer cloneWithModifiedContent(String content) {
        return (CctAmount) DdCctUtil.makeContainer(CctAmount.class, withContent(valueOfContent(content)));
    }
}
