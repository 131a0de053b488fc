/*
 * Contract for producing unique string ids and resetting the counters of registered holders.
 */
package com.sap.ip.bi.base.idgenerator;

import com.sap.ip.bi.base.idgenerator.impl.IdGeneratorHolder;

public interface IIdGenerator
{
  public String createUniqueId();
  public void addHolder(IdGeneratorHolder idGeneratorHolder);

  void resetCounters();
}
