package com.sap.ip.bi.alv.common.api;

/**
 * Represents service element which allows introspection of ALV data row for readonly value - like hierarchy flag.
 */
public interface IAlvReadonlyAttributeAccessor
{

  /**
   * Computes the read-only value of columnId for the given row.
   */
  Object get(IAlvNodeElementFacade element, String columnId);

}
