/*
 * Defines an abstract registry for Alert objects, with a static lookup that always yields one
 * shared implementation. getInstance asks the Configuration singleton for the object cached under
 * a fixed property key. On the first request Configuration reads the implementing class name from
 * that key, creates the class through its no-argument constructor and caches the object in the JVM
 * system properties, so later calls get the same object. Subclasses supply registration, removal
 * and lookup by alert name.
 */
package com.sap.ip.me.api.ccms;

import com.sap.ip.me.api.conf.Configuration;

import java.io.Serializable;

/**
 * Class that manages the registration of alerts and the querying if an alert
 * is registered. It also provides a method to remove an alert from the system.
 */
public abstract class AlertManager implements Serializable {

  /**
   * This key does two jobs: it names the implementing class in the configuration, and it keys the
   * cached instance in the system properties.
   */
  private static final String IMPLEMENTOR_PROPERTY_KEY =
    "MobileEngine.Ccms.Implementation.AlertManager";

  /**
   * The different implementors of the AlertManager are registered with their
   * class-name in the properties of the Configuration as implementor
   * "MobileEngine.Ccms.Implementation.AlertManager".
   * <p>
   * getInstance() uses a singleton-instance and stores an instance of the
   * AlertManager in the system-properties.
   * 
   * @see Configuration#getSingletonInstanceForType(String)
   */
  public static AlertManager getInstance() {
    // If the configured class does not extend AlertManager, the cast throws ClassCastException. A
    // missing or unloadable class name instead ends in the FactoryException thrown by
    // Configuration.
    AlertManager instance =
      (AlertManager)Configuration.getInstance().getSingletonInstanceForType(IMPLEMENTOR_PROPERTY_KEY);
    return instance;
  }

  /**
   * Register a new alert in the system.
   * 
   * @param alert Alert to be registered.
   */
  public abstract void register(Alert alert);
  
  /**
   * Delete a registered alert from the system.
   * @param alert The alert to be removed from the system.
   * @return true | If the alert was successfully removed.
   *          false | If the alert was not removed.
   */
  public abstract boolean removeAlert(Alert alert);

  /**
   * This method is implemented to query if there are alerts registered for
   * a given object. The search-criteria is the name of the Alert.
   * 
   * @param alertName Name of the alert.
   * @return true | true if there is at least one alert for that object,
   *        otherwise false.
   */
  public abstract boolean isRegistered(String alertName); 
}
