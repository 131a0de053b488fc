/*
 * Links a Hichert exit vector to a pivot table manager, and on each getMatrix call returns a new
 * Hichert matrix built with this interface and the vector's Hichert settings.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.exitvector.hichert;

import com.sap.ip.bi.base.application.display.attributes.GenericClientType;
import com.sap.ip.bi.base.application.display.matrix.IMxGridMatrix;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.exitvector.dynamicgrid.ExitVectorDynamicGridTableInterface;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.manager.IPivotTableManager;

public class ExitVectorHichertTableInterface extends ExitVectorDynamicGridTableInterface

{

  /**
   * Typed as ExitVectorHichert so that getMatrix can call getHichertSettings without a cast.
   */
  private final ExitVectorHichert m_exitVectorHichert;

  public ExitVectorHichertTableInterface(ExitVectorHichert exitVector, IPivotTableManager tableManager)

  {
    super(exitVector, tableManager);
    m_exitVectorHichert = exitVector;
  }

  @Override
  public IMxGridMatrix getMatrix(GenericClientType client, IMxGridMatrix origin, int exitVectorIndex)

  {
    return new ExitVectorHichertMatrix(client, origin, exitVectorIndex, this, m_exitVectorHichert.getHichertSettings());
  }

}
