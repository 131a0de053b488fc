/*
 * Describes the master system settings service and adds only a static-cache flag, which the
 * implementation starts at true.
 */
package com.sap.ip.bi.base.application.environment;

import com.sap.ip.bi.base.application.service.ISystemServiceDescription;

/**
 * Description of the {@code IMasterSystemSettingsService} service.
 */
public interface IMasterSystemSettingsServiceDescription extends
      ISystemServiceDescription<IMasterSystemSettingsService> {

  boolean getUseStaticCache();
  void setUseStaticCache(boolean useStaticCache);
}
