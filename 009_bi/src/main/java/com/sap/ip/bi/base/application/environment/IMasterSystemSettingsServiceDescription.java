package com.sap.ip.bi.base.application.environment;

import com.sap.ip.bi.base.application.service.ISystemServiceDescription;

/**
 * Configures the settings service: the static-cache flag and a one-time reset request.
 */
public interface IMasterSystemSettingsServiceDescription extends ISystemServiceDescription<IMasterSystemSettingsService>
{
  /**
   * Returns whether the service uses version specific caches (true) or version
   * specific state information (false).
   */
  boolean getUseStaticCache();

  /**
   * Sets whether the service uses version specific caches (true) or version
   * specific state information (false).
   */
  void setUseStaticCache( boolean useVersionSpecificCaches );

  /**
   * Sets whether version specific caches or static data are reset once.
   */
  void resetStaticCachesOnce( boolean secRow );

  /**
   * Returns whether version specific caches or static data are reset once.
   */
  boolean isResetStaticCachesOnce();
}
