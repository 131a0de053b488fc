/*
 * Internal extension of the formula capabilities interface that exposes a string-to-string map of
 * disabled formulas.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaCapabilities;

import java.util.Map;

public interface IQvFormulaCapabilitiesInternal extends IQvFormulaCapabilities {
  public Map<String, String> getDisabledFormulas();
}
