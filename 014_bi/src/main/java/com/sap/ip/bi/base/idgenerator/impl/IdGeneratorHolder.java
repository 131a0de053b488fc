/*
 * Base for objects sharing an id generator; the constructor registers the new holder with that
 * generator so the generator's resetCounters reaches it.
 */
package com.sap.ip.bi.base.idgenerator.impl;

import com.sap.ip.bi.base.idgenerator.IIdGenerator;
import com.sap.ip.bi.base.idgenerator.IIdGeneratorHolder;

public abstract class IdGeneratorHolder implements IIdGeneratorHolder
{

  private final IIdGenerator idGenerator;

  public IdGeneratorHolder(IIdGenerator idGenerator)
  {
    this.idGenerator = idGenerator;
    // A null generator fails here with NullPointerException.
    idGenerator.addHolder(this);
  }

  public IIdGenerator getIdGenerator()
  {
    return idGenerator;
  }
}
