package com.sap.ip.bi.base.application.environment;

import com.sap.ip.bi.base.application.environment.impl.MasterSystemSettingsServiceDescription;
import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.ServiceType;

import java.util.Properties;
import java.util.TimeZone;

/**
 * System service for settings; it is looked up through SERVICE_TYPE.
 */
public interface IMasterSystemSettingsService extends ISystemService {

  /**
   * Binds the key "MASTER_SYSTEM_SETTINGS" to this interface, its description interface and
   * MasterSystemSettingsServiceDescription. The last argument is this field's own qualified name.
   * The field is not final.
   */
  public static ServiceType<IMasterSystemSettingsServiceDescription, IMasterSystemSettingsService> SERVICE_TYPE = ServiceType.create("MASTER_SYSTEM_SETTINGS", IMasterSystemSettingsService.class, IMasterSystemSettingsServiceDescription.class, MasterSystemSettingsServiceDescription.class, "com.sap.ip.bi.base.application.environment.IMasterSystemSettingsService.SERVICE_TYPE");
  
  /**
   * Returns a single initialized property.
   * @param key The name of the property to retrieve. Must not be null and
   *            not be an empty String; If it is null or an empty String
   *            this method returns null. Also the property name is
   *            case-sensitive, so "Drill_Down" is not equal to "DRILL_DOWN".
   * @return Return the Object which represents the property. Maybe null.
   */
  Object getProperty(String key);

  /**
   * Returns all properties of the System Settings Service as an initialized <code>
   * java.util.Properties</code> object.
   * @param putIntoCache Indicates whether the properties shall be put into the static
   *                     cache of this service or not.
   * @return <code>Properties</code> Returns a Properties object which contains all
   *                     properties of the System Settings Service. Never returns null.
   */
  Properties getAllProperties(boolean putIntoCache);

  /**
   * Sets the system message display property to display system messages just one
   * single time in the current session or always until comments have been provided.
   * @param doSet <code>true</code> - when the system message should be displayed
   *              only once a day, or
   *              <code>false</code> - when each system message shall be displayed
   *              until comments have been provided.
   */
  void setSystemMessageDisplayOnceADay(boolean doSet);

  /**
   * Returns the default time zone of the current user. If the user has not set the
   * time zone, it returns the default time zone of the system, which is usually
   * GMT+0. Never returns null.
   * @return TimeZone Returns the default time zone of the current user. Never
   *         returns null.
   */
  TimeZone getUsersDefaultTimeZone();

  /**
   * Returns the properties held in the static cache, the cache that getAllProperties(true) is
   * documented to fill.
   */
  Properties getCachedProperties();

}
