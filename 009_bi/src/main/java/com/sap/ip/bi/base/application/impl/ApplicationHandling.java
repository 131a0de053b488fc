package com.sap.ip.bi.base.application.impl;

import com.sap.ip.bi.base.application.IApplicationBase;

import java.util.HashMap;

/**
 * Holds applications statically, grouped by a key
 * and identified within a group by a sub key.
 * Groups are never removed. This in turn
 * leads to the possibility of dangling hash-maps
 * in case this class is used without care.
 */
public class ApplicationHandling
{
    /**
     * Group key passed as the key argument of the static methods below.
     */
    public static final String KM_APP_KEY = "KM-INTEGRATION"; 
    
  /**
   * Every access goes through static synchronized methods, so the maps are guarded by the class
   * lock.
   */
  private static HashMap<String, HashMap<String, IApplicationBase>> instances = new HashMap<String, HashMap<String, IApplicationBase>>();

  /**
   * Even a plain lookup creates an empty group for an unknown key. The live inner map is returned,
   * so change it only while holding the ApplicationHandling class lock.
   */
  public static synchronized HashMap<String, IApplicationBase> assureKeyExists(String key)
  {
    HashMap<String, IApplicationBase> returnValue;

    if (instances.containsKey(key))
      returnValue = instances.get(key);
    else
    {
      returnValue = new HashMap<String, IApplicationBase>();
      instances.put(key, returnValue);
    }

    return returnValue;
  }

  public static synchronized boolean containsApplication(String key, String tenant)
  {
    HashMap<String, IApplicationBase> applicationsPerUser = assureKeyExists(key);
    
    boolean retVal = applicationsPerUser.containsKey(tenant);
    if(retVal)
    {
      // The lookup also drops a dead entry, so this returns true only for a live application.
      IApplicationBase app = ApplicationHandling.getApplication(key, tenant);
      return app != null;
    }
    else
      return retVal;
  }

  public static synchronized IApplicationBase getApplication(String key, String tenant)
  {     
    HashMap<String, IApplicationBase> applicationsPerUser = assureKeyExists(key);
    IApplicationBase iApplicationBase = applicationsPerUser.get(tenant);
    
    // Any lookup that misses or finds a dead application removes the tenant entry as a side
    // effect.
    if(iApplicationBase != null && iApplicationBase.isAlive())
      return iApplicationBase;
    // drop entries whose application is no longer alive
    applicationsPerUser.remove(tenant);
    
      
    return null;
  }

  public static synchronized void setApplication(String key, String tenant, 
      IApplicationBase applicationForContext)
  {
    HashMap<String, IApplicationBase> applicationsPerUser = assureKeyExists(key);
    applicationsPerUser.put(tenant, applicationForContext);
  }

  public static synchronized void removeApplication(String key, String tenant,
      IApplicationBase linkedApplication)
  {
    HashMap<String, IApplicationBase> applicationsPerUser = assureKeyExists(key);
    // A tenant that is not present is a no-op.
    if (applicationsPerUser.containsKey(tenant) && applicationsPerUser.get(tenant) == linkedApplication)
      applicationsPerUser.remove(tenant);
  }
}
