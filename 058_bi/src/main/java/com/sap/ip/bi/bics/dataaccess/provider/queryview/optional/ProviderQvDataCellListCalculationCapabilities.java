/*
 * Named list calculation capability constants for data cells. The constructor registers every
 * instance in a static TreeMap keyed by name, and get looks an instance up by that name; a
 * repeated name replaces the earlier entry.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional;

import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;

import java.util.Map;
import java.util.TreeMap;

public final class ProviderQvDataCellListCalculationCapabilities
  extends CapabilityBase
{
  public static final ProviderQvDataCellListCalculationCapabilities DETAIL_CALCULATION = new ProviderQvDataCellListCalculationCapabilities("DETAIL_CALCULATION");
  public static final ProviderQvDataCellListCalculationCapabilities RESULT_CALCULATION = new ProviderQvDataCellListCalculationCapabilities("RESULT_CALCULATION");
  public static final ProviderQvDataCellListCalculationCapabilities DETAIL_CALCULATION_DIRECTION = new ProviderQvDataCellListCalculationCapabilities("DETAIL_CALCULATION_DIRECTION");
  public static final ProviderQvDataCellListCalculationCapabilities APPLY_DETAIL_CALCULATION_TO_RESULTS = new ProviderQvDataCellListCalculationCapabilities("APPLY_DETAIL_CALCULATION_TO_RESULTS");
  public static final ProviderQvDataCellListCalculationCapabilities RESULT_CALCULATION_BASED_ON_CALCULATED_VALUES = new ProviderQvDataCellListCalculationCapabilities("RESULT_CALCULATION_BASED_ON_CALCULATED_VALUES");
  public static final ProviderQvDataCellListCalculationCapabilities CUMULATION = new ProviderQvDataCellListCalculationCapabilities("CUMULATION");
  /**
   * This field has no initializer because the six constants above are created first and fill it
   * through the constructor. An initializer would run after them and replace the filled map.
   */
  private static Map<String, ProviderQvDataCellListCalculationCapabilities> instances;
  
  protected ProviderQvDataCellListCalculationCapabilities(String name)
  {
    super(name);
    if (instances == null) {
      instances = new TreeMap();
    }
    instances.put(name, this);
  }
  
  /**
   * Returns the registered instance, or null for an unknown name; for example, get("CUMULATION")
   * yields CUMULATION. A null name throws NullPointerException from TreeMap. Calling get first
   * triggers class initialization, so the map is filled before the lookup.
   */
  public static ProviderQvDataCellListCalculationCapabilities get(String name)
  {
    return instances.get(name);
  }
}
