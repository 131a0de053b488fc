package com.sap.ip.bi.base.application.environment.impl;

import com.sap.ip.bi.base.application.environment.IMasterSystemSettingsService;
import com.sap.ip.bi.base.application.environment.IMasterSystemSettingsServiceDescription;
import com.sap.ip.bi.base.application.service.base.BaseSystemServiceDescription;
import com.sap.ip.bi.base.service.session.ISessionAnchor;

/**
 * Describes the master system settings service for one session, with a static-cache flag that
 * starts true. Identity rests only on the system alias inherited from the base description, so two
 * descriptions for different sessions but the same alias are equal.
 */
public class MasterSystemSettingsServiceDescription extends
      BaseSystemServiceDescription<IMasterSystemSettingsService> implements
      IMasterSystemSettingsServiceDescription {

  private boolean m_useStaticCache = true;

  /**
   * Creates a service description for a given session.
   * 
   * @param session
   *          the session for which to create the service description
   */
  public MasterSystemSettingsServiceDescription(ISessionAnchor session) {
    super(session, IMasterSystemSettingsService.SERVICE_TYPE);
  }

  @Override
  public boolean equals(Object obj) {
    // Any IMasterSystemSettingsServiceDescription can be equal, not only this class. Aliases "A"
    // and "A" match, two null aliases match, and "A" against null does not.
    if (obj == null || (obj instanceof IMasterSystemSettingsServiceDescription) == false) {
      return false;
    }
    if (getSystemAlias() != null) {
      return getSystemAlias().equals(
          ((IMasterSystemSettingsServiceDescription) obj).getSystemAlias());
    }
    if (((IMasterSystemSettingsServiceDescription) obj).getSystemAlias() == null) {
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Consistent with equals: equal aliases give equal hashes, and every null alias gives 0.
    if (getSystemAlias() != null) {
      return getSystemAlias().hashCode();
    }
    return 0;
  }

  @Override
  public boolean getUseStaticCache() {
    return m_useStaticCache;
  }

  @Override
  public void setUseStaticCache(boolean useStaticCache) {
    m_useStaticCache = useStaticCache;
  }
}
