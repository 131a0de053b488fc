/*
 * Contract for one axis of a query view: its text, hierarchy display state and drill level, the
 * characteristics placed on it, result alignment, zero-tuple suppression and drill mode. Counts
 * split its characteristics into structures and non-structures, and getOtherDrillAxis links the
 * axis to the other axis used for drilling.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.bics.dataaccess.base.ICustomParameterContainer;
import com.sap.ip.bi.bics.dataaccess.base.IRestrictedModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.ZeroSuppressionMode;

public abstract interface IQvAxis extends IObject, IQvContext, ICustomParameterContainer
{
  /**
   * Aliases of the Axis and Alignment constants, so axes and result positions can be written
   * through IQvAxis alone; they hold the same objects, so == comparison with the Axis values
   * holds.
   */
  public static final Axis ROWS = Axis.ROWS;
  public static final Axis COLUMNS = Axis.COLUMNS;
  public static final Axis FREE = Axis.FREE;
  public static final Alignment RESULT_POSITION_TOP = Alignment.TOP;
  public static final Alignment RESULT_POSITION_BOTTOM = Alignment.BOTTOM;
  
  public abstract String getAxisText();
  
  public abstract void setAxisText(String axisText);
  
  /**
   * Hierarchy display is a boolean switch with a separate integer drill level; supportsHierarchy
   * says whether the axis offers them.
   */
  public abstract boolean isHierarchyActive();
  
  public abstract void setHierarchyState(boolean active);
  
  public abstract void setHierarchyDrillLevel(int drillLevel);
  
  public abstract int getHierarchyDrillLevel();
  
  public abstract boolean supportsHierarchy();
  
  /**
   * getCharacteristics returns a restricted modifiable list, while getCharacteristicsExt returns
   * an unmodifiable wildcard list.
   */
  public abstract IRestrictedModifiableList<IQvCharacteristic> getCharacteristics();
  
  public abstract IUnmodifiableList<? extends IQvCharacteristic> getCharacteristicsExt();
  
  /**
   * Characteristics on the axis can be fetched by position or by name.
   */
  public abstract IQvCharacteristic getQvCharacteristic(int index);
  
  public abstract IQvCharacteristic getQvCharacteristic(String name);
  
  public abstract int countCharacteristics();
  
  public abstract int countStructures();
  
  public abstract int countNonStructures();
  
  public abstract Alignment getResultAlignment();
  
  public abstract void setResultAlignment(Alignment alignment);
  
  public abstract boolean supportsResultAlignment();
  
  public abstract Axis getAxisName();
  
  public abstract IQvAxis getOtherDrillAxis();
  
  /**
   * Zero-tuple suppression takes a ZeroSuppressionMode, and a separate flag decides whether it
   * also applies to data-entry-enabled data cells.
   */
  public abstract ZeroSuppressionMode getZeroTupleSuppressionMode();
  
  public abstract void setZeroTupleSuppressionMode(ZeroSuppressionMode mode);
  
  public abstract boolean hasApplyZeroTupleSuppressionOnDataEntryEnabledDataCells();
  
  public abstract void applyZeroTupleSuppressionOnDataEntryEnabledDataCells(boolean apply);
  
  public abstract void resetDrillOperations();
  
  public abstract boolean hasSymmetricDrillMode();
  
  public abstract void setSymmetricDrillMode(boolean symmetric);
}
