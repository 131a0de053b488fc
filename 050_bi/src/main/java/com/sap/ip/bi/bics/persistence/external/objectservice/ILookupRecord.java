/*
 * Only the system alias can be changed; the object id and the properties are read-only through
 * this interface.
 */
package com.sap.ip.bi.bics.persistence.external.objectservice;

import java.util.Properties;

/**
 * A record of the lookup service: the object id, the system alias and the properties of an
 * external object.
 */
public interface ILookupRecord
{
  public String getObjectId();

  public String getSystemAlias();

  public void setSystemAlias(String systemAlias);

  public Properties getProperties();
}
