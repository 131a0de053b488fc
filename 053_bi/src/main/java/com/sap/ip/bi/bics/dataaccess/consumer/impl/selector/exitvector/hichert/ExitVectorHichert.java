/*
 * Adds Hichert styling to the dynamic grid exit vector. On event type 0 it wraps the given pivot
 * table manager in a table interface bound to this vector. That interface later builds matrices
 * that receive the Hichert settings object held here.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.exitvector.hichert;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.exitvector.dynamicgrid.ExitVectorDynamicGrid;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.manager.IPivotTableManager;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.tableinterface.ITableInterface;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.hichert.IExitVectorHichertSettings;

/**
 * ExitVector for visual dynamics grid with Hichert specific properties
 */
/* CHECKSTYLE:OFF */
public class ExitVectorHichert extends ExitVectorDynamicGrid

{
  /* CHECKSTYLE:ON */
  private final ExitVectorHichertSettings m_exitVectorHichertSettings = new ExitVectorHichertSettings();

  @Override
  public String getMappingType()

  {
    return "HICHERT";
  }

  public IExitVectorHichertSettings getHichertSettings()

  {
    return m_exitVectorHichertSettings;
  }

  @Override
  public Object triggerExitEvent(int xEventType, Object input)

  {
    // Only event type 0 is handled, and any other type throws. The input must be an
    // IPivotTableManager, or the cast throws ClassCastException.
    if (xEventType == 0)

    {
      IPivotTableManager tableManager = (IPivotTableManager) input;
      ITableInterface tableInterface = new ExitVectorHichertTableInterface(this, tableManager);
      return tableInterface;
    }
    else

    {
      throw new UnsupportedOperationException();
    }
  }

}
