/*
 * Maps keys to classes: the three exit vector kinds become BICS implementations, and the dynamic
 * grid RFC key becomes a service. The Activator calls initialize right after registering this
 * object, so these entries exist before its properties are returned.
 */
package com.sap.ip.bi.bundle.bics.modules;

import com.sap.ip.bi.base.bundle.IActivatorBase;
import com.sap.ip.bi.base.bundle.impl.RegistratorBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.exitvector.dynamicgrid.ExitVectorDynamicGrid;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.exitvector.dynamicgrid.functionmodule.ExitVectorService;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.exitvector.hichert.ExitVectorHichert;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.exitvector.insertcolumn.ExitVectorInsertColumn;

public class Registrator extends RegistratorBase
{

  public Registrator(IActivatorBase activatorBase)
  {
    super(activatorBase);
  }

  public void initialize()
  {
    // For insert column and Hichert, the key is EXITVECTOR_ followed by the getMappingType value
    // of the class.
    addBicsImplemenation("EXITVECTOR_INSERT_COLUMN", ExitVectorInsertColumn.class);
    addBicsImplemenation("EXITVECTOR_DYNAMIC_GRID", ExitVectorDynamicGrid.class);
    addBicsImplemenation("EXITVECTOR_HICHERT", ExitVectorHichert.class);
    addService("EXITVECTOR_DYNAMIC_GRID_RFC", ExitVectorService.class);
  }
}
