/*
 * Puts the provider's list calculation support behind package-private queries for the query view's
 * data cells. Each boolean query becomes one supports call with the matching
 * ProviderQvDataCellListCalculationCapabilities constant. The operator and direction getters pass
 * the provider's lists through unchanged. Nothing is cached, so every call reaches the provider
 * and reflects its current answer. The raw provider object is also exposed for callers that need
 * more than these queries.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvDataCellListCalculationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.ProviderQvDataCellListCalculationCapabilities;

import java.util.List;

class QvDataCellNativeListCalculationCapabilities
{
  /**
   * Every method dereferences this without a check, so a null provider fails with
   * NullPointerException on the first query rather than in the constructor.
   */
  private final IProviderQvDataCellListCalculationSupport providerListCalculationSupport;

  QvDataCellNativeListCalculationCapabilities(IProviderQvDataCellListCalculationSupport providerListCalculationSupport)
  {
    this.providerListCalculationSupport = providerListCalculationSupport;
  }
  
  /**
   * Detail calculation and its direction are asked separately. A provider may report detail
   * calculation without direction support, and callers must check both.
   */
  boolean isDetailCalculationSupported() {
    return providerListCalculationSupport.supports(ProviderQvDataCellListCalculationCapabilities.DETAIL_CALCULATION);
  }

  boolean isDetailCalculationDirectionSupported() {
    return providerListCalculationSupport.supports(ProviderQvDataCellListCalculationCapabilities.DETAIL_CALCULATION_DIRECTION);
  }

  /**
   * Result calculation is reported separately from applying detail calculations to results and
   * from basing results on calculated values. Each is its own capability flag.
   */
  boolean isResultCalculationSupported() {
    return providerListCalculationSupport.supports(ProviderQvDataCellListCalculationCapabilities.RESULT_CALCULATION);
  }

  boolean isApplyDetailCalculationToResultsSupported() {
    return providerListCalculationSupport.supports(ProviderQvDataCellListCalculationCapabilities.APPLY_DETAIL_CALCULATION_TO_RESULTS);
  }

  boolean isCumulationSupported() {
    return providerListCalculationSupport.supports(ProviderQvDataCellListCalculationCapabilities.CUMULATION);
  }

  boolean isResultCalculationBasedOnCalculatedValuesSupported() {
    return providerListCalculationSupport.supports(ProviderQvDataCellListCalculationCapabilities.RESULT_CALCULATION_BASED_ON_CALCULATED_VALUES);
  }

  /**
   * The list comes straight from the provider, so whether it may be changed or is empty depends on
   * the provider.
   */
  List<DataCell.DetailCalculation> getSupportedDetailCalculationOperators() {
    return providerListCalculationSupport.getSupportedDetailCalculationOperators();
  }

  List<DataCell.ResultCalculation> getSupportedResultCalculationOperators() {
    return providerListCalculationSupport.getSupportedResultCalculationOperators();
  }

  List<DataCell.CalculationDirection> getSupportedDetailCalculationDirections() {
    return providerListCalculationSupport.getSupportedDetailCalculationDirections();
  }
  
  /**
   * Gives direct access to the wrapped provider object, bypassing the capability queries above.
   */
  IProviderQvDataCellListCalculationSupport getProviderListCalculationSupport() {
    return providerListCalculationSupport;
  }
}
