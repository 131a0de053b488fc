/*
 * Takes a unit key and a BigDecimal amount and returns the formatted text.
 */
package com.sap.dictionary.runtime;

/**
 * Formats an amount or quantity by the simple type of its unit (currency or unit of measure).
 */
public interface IUnitService {

    String format(String unitKey, java.math.BigDecimal value) throws DdException;
}
