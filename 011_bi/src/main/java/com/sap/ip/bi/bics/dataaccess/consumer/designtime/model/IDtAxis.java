package com.sap.ip.bi.bics.dataaccess.consumer.designtime.model;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.ZeroSuppressionMode;

/**
 * A representation of a cube axis in the design time object model.
 */
public interface IDtAxis
{
  /**
   * Retrieves the name/identifier of this axis.
   * 
   * @return the name/identifier of this axis.
   */
  public Axis getName();

  /**
   * Returns whether a hierarchy is active on this axis.
   * 
   * @return whether a hierarchy is active on this axis.
   */
  public boolean isHierarchyActive();

  /**
   * Retrieves the hierarchy drill level of this axis.
   * 
   * @return the drill level for this axis.
   */
  public int getHierarchyDrillLevel();

  /**
   * Provides the zero suppression mode for this query axis.
   * 
   * @return the zero suppression mode for this query axis.
   */
  public ZeroSuppressionMode getZeroSuppressionMode();

  /**
   * Gives back the position of the results on this axis.
   * 
   * @return the position of the results on this axis.
   */
  public Alignment getResultPosition();

  /**
   * Accesses the list of characteristics on this axis.
   * 
   * @return the list of characteristics on this axis.
   */
  public IUnmodifiableList<? extends IDtCharacteristic> getCharacteristics();

  /**
   * Returns the number of characteristics contained on this axis.
   * 
   * @return number of characteristics on the axis.
   */
  public int countCharacteristics();
}
