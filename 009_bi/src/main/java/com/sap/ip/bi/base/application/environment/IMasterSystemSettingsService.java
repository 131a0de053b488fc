package com.sap.ip.bi.base.application.environment;

import com.sap.ip.bi.base.application.environment.impl.MasterSystemSettingsServiceDescription;
import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.ServiceType;

import java.util.Properties;
import java.util.TimeZone;

/**
 * Repeats getProperty, getAllProperties and getCachedProperties from IPropertiesProvider without
 * extending it, so a signature change there must be copied here by hand.
 */
public interface IMasterSystemSettingsService extends ISystemService
{
  /**
   * Registered under the key "MASTER_SYSTEM_SETTINGS", with MasterSystemSettingsServiceDescription
   * as the description class.
   */
  ServiceType<IMasterSystemSettingsServiceDescription, IMasterSystemSettingsService> SERVICE_TYPE = ServiceType.create("MASTER_SYSTEM_SETTINGS", IMasterSystemSettingsService.class, IMasterSystemSettingsServiceDescription.class, MasterSystemSettingsServiceDescription.class);

  /**
   * Returns value of specified property.
   */
  Object getProperty( String name);

  /**
   * Returns java.util.Properties-instance with all defined properties. If
   * the 'useDefaults'-parameter is set true then all default-parameters are
   * also included in the resulting properties-instance. If this parameter is
   * set to false only the properties where changed from the default 
   * (not-initial) are included.
   */
  Properties getAllProperties( boolean useDefaults );

  /**
   * Sets whether the system message is displayed once a day or everytime 
   * the user starts front-end
   */
  void setSystemMessageDisplayOnceADay( boolean displayOnceADay );

  /**
   * Returns the default users time-zone. This is the time-zone that is set 
   * for the currently logged-on user. If this value is not set (or is not
   * a valid time-zone identifier) null is returned.
   */
  TimeZone getUsersDefaultTimeZone();
  
  /**
   * returns a set of properties which are issued by the Provider do not hold other private or cached values
   * --> if a Pojo itself is requiring "cached" values for some reason he has to provide it on his own
   * @return a set of properties which are issued by the Provider do not hold other private or cached values
   */
  Properties getCachedProperties();
}
