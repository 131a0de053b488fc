/*
 * Adds typed access to the numeric amount and its unit code.
 */
package com.sap.dictionary.runtime.container;

import java.math.BigDecimal;

/**
 * A container of an amount with its unit: amount, measure, quantity.
 */
public interface ICctUnitBased extends ICctContainer {

    BigDecimal getContent();

    CctCode getUnitCode();
}
