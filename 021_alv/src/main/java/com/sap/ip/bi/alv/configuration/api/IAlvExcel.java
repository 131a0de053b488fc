/*
 * Holds two Excel flags, enabled and outplace enabled, each with a setter and getter.
 */
package com.sap.ip.bi.alv.configuration.api;

public interface IAlvExcel
{
  void setEnabled(final boolean flag);
  
  boolean getEnabled();

  void setOutplaceEnabled(final boolean flag);
  
  boolean getOutplaceEnabled();
}
