/*
 * Holds one external cube lookup entry, a system alias plus properties, whose object id is
 * resolved lazily through the owning LookupService.
 */
package com.sap.ip.bi.bics.persistence.external.objectservice.impl;

import com.sap.ip.bi.bics.persistence.external.objectservice.ILookupRecord;

import java.util.Properties;

public class LookupRecord
  implements ILookupRecord
{
  private final LookupService service;
  private String objectId;
  private String systemAlias;
  private final Properties properties = new Properties();

  LookupRecord(LookupService service) {
    this.service = service;
  }

  public String getObjectId()
  {
    // An unset id triggers a one-record batch call to the service, which fills objectId through
    // setObjectId.
    if (this.objectId == null) {
      this.service.getObjectIds(new ILookupRecord[] { this });
    }
    return this.objectId;
  }

  void setObjectId(String objectId)
  {
    this.objectId = objectId;
  }

  public String getSystemAlias()
  {
    return this.systemAlias;
  }

  public void setSystemAlias(String systemAlias)
  {
    // Clearing the id makes the next getObjectId resolve it again for the new alias.
    this.objectId = null;
    this.systemAlias = systemAlias;
  }

  public Properties getProperties()
  {
    return this.properties;
  }
}
