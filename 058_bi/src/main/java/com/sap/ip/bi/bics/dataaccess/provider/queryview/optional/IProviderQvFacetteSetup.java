/*
 * Optional capability through which the provider creates the facette manager for a given internal
 * query view.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQueryViewInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.facettes.IFacettesManagerBase;

public abstract interface IProviderQvFacetteSetup
{
  public abstract IFacettesManagerBase createFacetteManager(IQueryViewInternal queryView);
}
