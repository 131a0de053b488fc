/*
 * Object that owns an id generator and can reset its own counters.
 */
package com.sap.ip.bi.base.idgenerator;

public interface IIdGeneratorHolder
{
  IIdGenerator getIdGenerator();
  public void resetCounters();
}
