/*
 * Implements the model factory by building model objects for the application this service belongs
 * to. Query views come from QueryViewMx and facette managers from FacettesManagerMx. Nothing is
 * cached, so each call returns a new object.
 */
package com.sap.ip.bi.bics.dataaccess.model.impl;

import com.sap.ip.bi.base.application.service.base.BaseService;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQueryViewInternal;
import com.sap.ip.bi.bics.dataaccess.model.IBicsModelFactoryService;
import com.sap.ip.bi.bics.dataaccess.model.queryview.IQueryViewMx;
import com.sap.ip.bi.bics.dataaccess.model.queryview.facettes.IFacettesManagerMx;
import com.sap.ip.bi.bics.dataaccess.model.queryview.facettes.impl.FacettesManagerMx;
import com.sap.ip.bi.bics.dataaccess.model.queryview.impl.QueryViewMx;

public class BicsModelFactoryService extends BaseService<IBicsModelFactoryService> implements IBicsModelFactoryService {

  @Override
  public IQueryViewMx createQueryView() {
    QueryViewMx qv = new QueryViewMx();
    // Null is passed where a facette would own the view (FacetteMx passes itself here), so views
    // made by this factory belong to no facette.
    qv.setupQueryViewMx(getApplication(), null);
    return qv;
  }

  @Override
  public IFacettesManagerMx createFacettesManager(IQueryViewInternal qv) {
    // The manager builds its facettes at once from the view's drill-down characteristics. If the
    // view has any non-structure drill-down characteristic and does not have exactly one
    // structure, this call ends in the IllegalStateException thrown by FacetteMx.
    return new FacettesManagerMx(getApplication(), qv);
  }

  @Override
  public void initialization() {
  }

  @Override
  public boolean isApplicable() {
    return true;
  }

  @Override
  public boolean isShareable() {
    return true;
  }
}
