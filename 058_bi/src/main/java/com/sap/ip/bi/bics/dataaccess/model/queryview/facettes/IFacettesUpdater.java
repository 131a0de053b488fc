/*
 * Callback the facette manager uses to refresh facette order and to supply each facette's result
 * set.
 */
package com.sap.ip.bi.bics.dataaccess.model.queryview.facettes;

import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderResultSetMx;

public interface IFacettesUpdater {

  void updateFacetteSequence(IFacettesManagerMx facettesManagerMx);

  IProviderResultSetMx getResultSetMx(IFacetteMx facette);
}
