package com.sap.ip.bi.alv.configuration.services.api;

import java.util.Collection;

public interface IAlvFilterRule
{
  IAlvFilterItem add( final Object lowValue, final AlvFilterOperator operator );

  Collection<IAlvFilterItem> getFilterItems();
}
