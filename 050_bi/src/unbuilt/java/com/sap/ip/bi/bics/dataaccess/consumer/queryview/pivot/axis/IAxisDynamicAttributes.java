/*
 * Adds title visibility and scaling-unit-in-header flags to axis info.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.axis;

public interface IAxisDynamicAttributes extends IAxisInfo {
  public boolean isTitleVisible();
  public boolean getHasScalingUnitInHeader();
}
