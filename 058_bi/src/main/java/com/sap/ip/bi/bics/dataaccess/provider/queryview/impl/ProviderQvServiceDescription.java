/*
 * Describes the query-view provider service. Its constructor passes the query-view service type
 * constant to the generic selector service description, which is typed to IProviderQueryView.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.impl;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQueryView;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQueryViewServiceDescription;
import com.sap.ip.bi.bics.dataaccess.provider.selector.impl.ProviderSelectorServiceDescriptionGeneric;

public class ProviderQvServiceDescription
  extends ProviderSelectorServiceDescriptionGeneric<IProviderQueryView>
  implements IProviderQueryViewServiceDescription
{
  public ProviderQvServiceDescription()
  {
    super(IProviderQueryView.SERVICE_TYPE_QUERY_VIEW);
  }
}
