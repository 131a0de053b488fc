package com.sap.ip.bi.alv.configuration.services.api;

public interface IAlvFilterItem
{
  AlvFilterOperator getOperator();

  void setOperator( final AlvFilterOperator operator );
}
