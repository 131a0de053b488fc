/*
 * A facette as the model sees it: bound to its manager, and owning a query view that can be
 * replaced.
 */
package com.sap.ip.bi.bics.dataaccess.model.queryview.facettes;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.facettes.IFacette;
import com.sap.ip.bi.bics.dataaccess.model.queryview.IQueryViewMx;

public interface IFacetteMx extends IFacette {
  IFacettesManagerMx getFacettesManager();

  void setFacetteQueryView(IQueryViewMx qv);

  IQueryViewMx getFacetteQueryView();
}
