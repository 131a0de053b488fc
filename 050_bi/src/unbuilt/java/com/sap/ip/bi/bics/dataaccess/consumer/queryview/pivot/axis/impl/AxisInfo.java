/*
 * Holds an axis name and pivot table settings, and uses the settings to find that axis on the
 * query view and on its result set. Both lookups return null when the settings have no query view.
 * They re-read the query view on every call instead of caching it, so results follow whatever
 * query view the settings hold at that moment.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.axis.impl;

import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.axis.IAxisInfo;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.settings.IPivotTableSettings;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxis;

/**
 * Base class for axis-related settings access implementations. 
 */
public abstract class AxisInfo implements IAxisInfo {
  /**
   * The constructor stores this without a null check, and both lookup methods dereference it, so
   * it must be non-null before either is called.
   */
  protected IPivotTableSettings m_settings;
  protected Axis m_axisName;

  /**
   * Constructor.
   * 
   * @param axisName The axis to which this instance refers.
   * @param settings The pivot settings from which we obtain the query settings.
   */
  public AxisInfo(Axis axisName, IPivotTableSettings settings) {
    m_axisName = axisName;
    m_settings = settings;
  }

  /**
   * 
   * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.axis.IAxisInfo#getSettings()
   */
  public final IPivotTableSettings getSettings() {
    return m_settings;
  }

  /**
   * 
   * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.axis.IAxisInfo#getAxisName()
   */
  public final Axis getAxisName() {
    return m_axisName;
  }
  
  public final IQvAxis getQueryViewAxis() {
    if (m_settings.getQueryView() != null) {
     return m_settings.getQueryView().getAxis(getAxisName());
    }
    else {
      return null;
    }
  }
  
  public final IRsAxis getResultsetAxis() {
    if (m_settings.getQueryView() != null) {
      // Only the query view is checked for null, so its result set is expected to be non-null
      // whenever a query view exists.
      final IResultSet rs = getSettings().getQueryView().getResultSet();
      return rs.getAxis(getAxisName());
    }
    else {
      return null;
    }
  }
  
  /**
   * 
   * @see java.lang.Object#toString()
   */
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append(m_axisName.toString());
    return buffer.toString();
  }
}
