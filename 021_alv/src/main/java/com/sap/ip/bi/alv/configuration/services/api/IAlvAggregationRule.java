package com.sap.ip.bi.alv.configuration.services.api;

public interface IAlvAggregationRule
{
  void setAggregationType( final AlvAggregationType type );
}
