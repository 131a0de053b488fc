/*
 * Keeps a process-wide registry of objects keyed by class name, held in three parallel Vectors.
 * Index i of each Vector describes one entry: its class name, its instance and when it was added.
 * Every public method is static synchronized on the class, so the three lists are always changed
 * together under one lock. A duplicate add and any lookup or removal of an unknown name first
 * record their RuntimeException in a separate list and then throw it, so getExceptions can report
 * earlier failures.
 */
package com.sap.ip.bi.base.service.impl;

import java.util.Date;
import java.util.Vector;

/**
 * Internal service registry.
 * This service registry is intended to be used internally by CoreService.
 */

public final class ServiceRegistry {

  /**
   * add and remove always change this list, serviceInstances and serviceCreationTimes at the same
   * index, which the lookups rely on.
   */
  private static Vector<String> serviceClasses = new Vector<String> ( 10);
  private static Vector<Object> serviceInstances = new Vector<Object> (10);
  /**
   * No method of this class removes entries, so the list grows by one for each failed call.
   */
  private static Vector<RuntimeException>           exceptions = new Vector<RuntimeException> (10);
  private static Vector<Date>                serviceCreationTimes = new Vector<Date> (10);
  private static Date creationTime = new Date();

  public synchronized static String getCreationTime() {
    String creationTime = ServiceRegistry.creationTime.toString();
    return creationTime;
  }

  /**
   * Entries are keyed by Class.getName, so a second add for the same class throws and leaves all
   * three lists unchanged.
   */
  public synchronized static void addServiceInstance (Class serviceClass, Object serviceInstance) {
    String serviceClassName = serviceClass.getName();
    if (serviceClasses.contains (serviceClassName)) {
      String serviceAlreadyExists = "Service " + serviceClassName + " does already exist.";
      RuntimeException runtimeException = new RuntimeException (serviceAlreadyExists);
      exceptions.add (runtimeException);
      throw runtimeException;
    }
    serviceClasses.add (serviceClassName);
    serviceInstances.add (serviceInstance);
    Date serviceCreationTime = new Date();
    serviceCreationTimes.add (serviceCreationTime);
  }


  /**
   * indexOf finds the single match, since add rejects duplicates, and that index is removed from
   * all three lists.
   */
  public synchronized static void removeServiceInstance (Class serviceClass) {
    String serviceClassName = serviceClass.getName();
    if (! serviceClasses.contains (serviceClassName)) {
      String serviceNotExists = "Service " + serviceClassName + " does not exist.";
      RuntimeException runtimeException = new RuntimeException (serviceNotExists);
      exceptions.add (runtimeException);
      throw runtimeException;
    }
    int index = serviceClasses.indexOf (serviceClassName);
    serviceClasses.remove (index);
    serviceInstances.remove (index);
    serviceCreationTimes.remove (index);
   }
 

  public synchronized static String[] getServiceClassNames() {
    Object[] objects = ServiceRegistry.serviceClasses.toArray();
    String[] serviceClasses = new String[objects.length];
    for (int i=0; i<objects.length; i++) {
      serviceClasses[i] = (String) objects[i];
    }
    return serviceClasses;
  }

 
  /**
   * The name must match Class.getName of the class passed to add, e.g.
   * ILocalizationServiceFactory.class.getName().
   */
  public synchronized static Object getServiceInstance (String serviceClassName) {
  
    if (! serviceClasses.contains (serviceClassName)) {
      String serviceNotExists = "Service " + serviceClassName + " does not exist.";
      RuntimeException runtimeException = new RuntimeException (serviceNotExists);
      exceptions.add (runtimeException);
      throw runtimeException;
    }
    int index = serviceClasses.indexOf (serviceClassName);
    Object service = serviceInstances.elementAt (index);

    return service;
  }


  public synchronized static String getServiceCreationTime (String serviceClassName) {
    
    if (! serviceClasses.contains (serviceClassName)) {
      String serviceNotExists = "Service " + serviceClassName + " does not exist.";
      RuntimeException runtimeException = new RuntimeException (serviceNotExists);
      exceptions.add (runtimeException);
      throw runtimeException;
    }
    int index = serviceClasses.indexOf (serviceClassName);
    Date serviceCreationTime = serviceCreationTimes.elementAt (index);
    String serviceCreationTimeString = serviceCreationTime.toString();

    return serviceCreationTimeString;
  }


  public synchronized static RuntimeException[] getExceptions() {
    Object[] objects = ServiceRegistry.exceptions.toArray();
    RuntimeException[] exceptions = new RuntimeException[objects.length];
    for (int i=0; i<objects.length; i++) {
      exceptions[i] = (RuntimeException) objects[i];
    }
    return exceptions;
  }

}
