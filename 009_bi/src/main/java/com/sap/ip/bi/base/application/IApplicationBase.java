package com.sap.ip.bi.base.application;

import com.sap.ip.bi.base.application.environment.IMasterSystemSettingsService;
import com.sap.ip.bi.base.application.environment.IPropertiesProvider;
import com.sap.ip.bi.base.application.service.IServiceBaseSetup;
import com.sap.ip.bi.base.application.service.IServiceManagement;
import com.sap.ip.bi.base.application.statistic.IStatisticManagerBase;
import com.sap.ip.bi.base.rsadmin.RSAdminParameter;

/**
 * Because it extends IApplication, it inherits all ApplicationProperties constants. The
 * PROPERTY_DATA_VALIDATION declared here hides the inherited one, but both refer to the same
 * object, so == holds between them.
 */
public interface IApplicationBase extends IApplication, IServiceManagement, IServiceBaseSetup,
    IPropertiesProvider {

  /**
   * @deprecated Use the same constant from ApplicationProperties
   */
  @Deprecated
  public final static RSAdminParameter PROPERTY_DATA_VALIDATION =
      ApplicationProperties.PROPERTY_DATA_VALIDATION;

  /**
   * This method is called to destroy the application object.
   */
  public void destroy();

  /**
   * Return the application statistic manager.
   *
   * @return
   *         The application statistic manager.
   */
  public IStatisticManagerBase getStatisticManagerBase();

  /**
   * Get application name of a remote system.
   *
   * @param systemName
   *            remote system identifier.
   *
   * @return application name.
   */
  public String getRemoteSystemApplicationName(String systemName);

  /**
   * Set application name of a remote system.
   *
   * @param systemName
   *            remote system identifier.
   * @param applicationName
   *            remote application name.
   */
  public void setRemoteSystemApplicationName(String systemName, String applicationName);

  /**
   * Returns if data validation is active.
   *
   * @return
   *         Data validation is active.
   */
  public boolean isDataValidationActive();

  /**
   * Covariant override. Callers holding an IApplicationBase get the base environment without a
   * cast, and implementations must return that subtype.
   */
  @Override
  public IApplicationEnvironmentBase getSettings();

  /**
   * Activate the preparation mode for tests.
   */
  public void activatePreparationMode();

  /**
   * Deactivate the preparation mode for tests.
   */
  public void deactivatePreparationMode();

  /**
   * Is the preparation mode active?
   *
   * @return true
   *         in the case of active preparation mode.
   */
  public boolean isInPreparationMode();

  /**
   * @return Master system service / public for Tests.
   */
  public IMasterSystemSettingsService getMasterSystemService();

  /**
   * Allows to plugin an {@link IApplicationController}; has to be done before the access
   * to {@link #getSettings()}.
   *
   * @param applicationController
   *            The ApplicationController to set.
   */
  public void setApplicationController(IApplicationController applicationController);

  /**
   * Registers an Application-Destroy Call-Back.
   *
   * @param callBack
   *            Call-Back.
   */
  public void registerDestroyCallback(IApplicationDestroyCallback callBack);

  /**
   * @return true if the application has not been killed.
   */
  public boolean isAlive();
}
