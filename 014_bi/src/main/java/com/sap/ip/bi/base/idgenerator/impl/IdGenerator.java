/*
 * Issues ids made of the prefix "x" and an increasing per-instance counter, and passes
 * resetCounters on to every holder that registered itself.
 */
package com.sap.ip.bi.base.idgenerator.impl;

import com.sap.ip.bi.base.idgenerator.IIdGenerator;
import com.sap.ip.bi.base.idgenerator.IIdGeneratorHolder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.ArrayList;
import java.util.Iterator;

public class IdGenerator implements IIdGenerator
{
  private static final String ID_PREFIX = "x";
  
  /**
   * Not touched by resetCounters, so ids from one instance run x0, x1, x2 and so on; past
   * Integer.MAX_VALUE the counter wraps to negative values.
   */
  private int uniqueId = 0;
  /**
   * Holders are never removed, and a holder added twice is kept twice.
   */
  private final ArrayList<IIdGeneratorHolder> holders = new ArrayList<IIdGeneratorHolder>();
  
  @Override
  public String createUniqueId()
  {
    BiStringBuilder sb = BiStringBuilderFactory.getNextAvailable(IdGenerator.class);
    sb.append(ID_PREFIX);
    // Post-increment: the first call yields "x0" and leaves the counter at 1.
    sb.append(uniqueId++);
    return sb.resolveAndRelease();
  }
  
  @Override
  public void addHolder(IdGeneratorHolder idGeneratorHolder)
  {
    holders.add(idGeneratorHolder);
  }

  @Override
  public void resetCounters()
  {
    // Resets each holder in registration order; the generator's own counter is left unchanged.
    Iterator<IIdGeneratorHolder> iterator = holders.iterator();
    while (iterator.hasNext())
    {
      IIdGeneratorHolder holder = iterator.next();
      holder.resetCounters();
    }
  }
}
