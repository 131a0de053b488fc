package com.sap.ip.bi.alv.configuration.services.api;

/**
 * The row arrangement made by IAlvConfiguration.createRowArrangement: an IAlvGrouping,
 * IAlvHierarchy, IAlvCharHierarchy or IAlvAggregation.
 */
public interface IAlvRowArrangement
{
}
