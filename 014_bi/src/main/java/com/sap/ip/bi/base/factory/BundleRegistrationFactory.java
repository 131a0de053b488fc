/*
 * Registers and unregisters bundle activators in a registry held by the shared object factory.
 * Each entry point first makes sure that factory and its registration activator exist, creating
 * and starting them on demand. Registration also installs default localization, logging and class
 * loader services, once. Adding a key that is already present stops and removes the old activator
 * before the new one is started and stored. The ...WithCorePart variants also handle a sibling
 * activator whose class is found by name in a ".bundle.core" package.
 */
package com.sap.ip.bi.base.factory;

import com.sap.ip.bi.base.bundle.IActivatorBase;
import com.sap.ip.bi.base.bundle.IRegistrationActivator;
import com.sap.ip.bi.base.service.classloader.ClassLoaderService;
import com.sap.ip.bi.base.service.classloader.impl.BaseClassLoaderService;
import com.sap.ip.bi.base.service.localization.LocalizationService;
import com.sap.ip.bi.base.service.localization.impl.DefaultLocalizationService;
import com.sap.ip.bi.base.service.logging.LoggingService;
import com.sap.ip.bi.base.service.logging.impl.DefaultLoggingService;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactoryBase;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.objectfactory.impl.BaseObjectFactory;
import com.sap.ip.bi.bundle.base.Activator;

import java.util.Locale;

public class BundleRegistrationFactory
{
  
  /**
   * Set by the first initializeEmpty call and never cleared, so default services are installed at
   * most once per loaded class.
   */
  private static boolean isEmptyInitialized = false;

  public synchronized static IObjectFactoryBase registerBundle(IActivatorBase bundleActivator)
  {
    // Service defaults come first, then the factory; the bundle activator is started before it is
    // stored in the registry.
    initializeEmpty();
    
    IObjectFactoryBase objectFactory = initializeObjectFactory();
    IRegistrationActivator baseActivator = objectFactory.getRegistrationActivator();
    addBundle_internal(baseActivator, bundleActivator);
    
    return objectFactory;
  }
  
  public synchronized static void registerBundleWithCorePart(IActivatorBase apiActivator)
  {
    // Uses the activator's own class loader to look for the core activator.
    registerBundleWithCorePart(apiActivator, apiActivator.getClass());
  }
  
  public static void registerBundleWithCorePart(IActivatorBase apiActivator, Class classLoaderClass)
  {
    BundleRegistrationFactory.registerBundle(apiActivator);
    
    //search own activator for available "core" package and register bundle if available
    ClassLoader nameClassLoader = classLoaderClass.getClassLoader();
    Class<?> classObject = null;
    // Every ".bundle" in the name is replaced, e.g. a.b.bundle.Activator becomes
    // a.b.bundle.core.Activator.
    final String coreActivatorClassName = apiActivator.getClass().getName().replace(".bundle", ".bundle.core");
    try
    {
      // A missing class means the bundle has no core part; only the main activator stays
      // registered.
      classObject = nameClassLoader.loadClass(coreActivatorClassName);
    }
    catch (ClassNotFoundException cnfe)
    {
      //means there is no core bundle
    }
    if( classObject != null )
    {
      Object bundleActivatorObject = null;
      try
      {
        // Needs an accessible no-argument constructor; instantiation and access failures are
        // rethrown unchecked, and a class not implementing IActivatorBase fails with
        // ClassCastException at the cast.
        bundleActivatorObject = classObject.newInstance();
      }
      catch (InstantiationException e)
      {
        throw new RuntimeException(e);
      }
      catch (IllegalAccessException e)
      {
        throw new RuntimeException(e);
      }
      IActivatorBase bundleActivator = (IActivatorBase)bundleActivatorObject;
      
      // The core activator is registered after the main one, under its own key.
      BundleRegistrationFactory.registerBundle(bundleActivator);
    }
  }
  
  public synchronized static IObjectFactoryBase unregisterBundle(IActivatorBase bundleActivator)
  {
    IObjectFactoryBase objectFactory = initializeObjectFactory();
    
    // A null activator removes nothing, but the factory is still set up and returned.
    if (bundleActivator != null)
    {
      String bundleActivatorKey = bundleActivator.getKey();
      unregisterBundle(bundleActivatorKey);
    }
    
    return objectFactory;
  }
  
  public synchronized static IObjectFactoryBase unregisterBundle(String bundleActivatorKey)
  {
    IObjectFactoryBase objectFactory = initializeObjectFactory();
    IRegistrationActivator baseActivator = objectFactory.getRegistrationActivator();
    // A key that is not registered is ignored.
    removeBundle_internal(baseActivator, bundleActivatorKey);

    return objectFactory;
  }
  
  public synchronized static void unregisterBundleWithCorePart(IActivatorBase apiActivator)
  {
    unregisterBundleWithCorePart(apiActivator, apiActivator.getClass());
  }
  
  public synchronized static void unregisterBundleWithCorePart(IActivatorBase apiActivator, Class classLoaderClass)
  {
    // The main bundle is removed first, then any core part.
    BundleRegistrationFactory.unregisterBundle(apiActivator);
    
    //search own activator for available "core" package and unregister bundle if available
    ClassLoader nameClassLoader = classLoaderClass.getClassLoader();
    Class<?> classObject = null;
    final String coreActivatorClassName = apiActivator.getClass().getName().replace(".bundle", ".bundle.core");
    try
    {
      classObject = nameClassLoader.loadClass(coreActivatorClassName);
    }
    catch (ClassNotFoundException cnfe)
    {
      //means there is no core bundle
    }
    if( classObject != null )
    {
      Object bundleActivatorObject = null;
      try
      {
        // A fresh core instance is built only to supply its key; the registered instance under
        // that key is the one that gets stopped.
        bundleActivatorObject = classObject.newInstance();
      }
      catch (InstantiationException e)
      {
        throw new RuntimeException(e);
      }
      catch (IllegalAccessException e)
      {
        throw new RuntimeException(e);
      }
      IActivatorBase bundleActivator = (IActivatorBase)bundleActivatorObject;
      
      BundleRegistrationFactory.unregisterBundle(bundleActivator);
    }
  }
  
  protected static void addBundle_internal(IRegistrationActivator baseActivator, IActivatorBase bundleActivator)
  {
    String bundleKey = bundleActivator.getKey();
    // An existing entry with the same key is stopped and removed so the new activator replaces it.
    if (baseActivator.hasBundle(bundleKey))
    {
      removeBundle_internal(baseActivator, bundleKey);
    }

    // Rechecked so nothing is registered if the key is still present after removal.
    if (!baseActivator.hasBundle(bundleKey))
    {
      bundleActivator.setBaseActivator(baseActivator);
      bundleActivator.start();
      baseActivator.addBundle(bundleKey, bundleActivator);
    }
  }

  protected static void removeBundle_internal(IRegistrationActivator baseActivator, String bundleActivatorKey)
  {
    if (baseActivator.hasBundle(bundleActivatorKey))
    {
      // The old activator is stopped while still registered, then dropped from the registry.
      IActivatorBase oldBundleActivator = baseActivator.getBundle(bundleActivatorKey);
      oldBundleActivator.stop();

      baseActivator.removeBundle(bundleActivatorKey);
    }
  }
  
  protected static synchronized IObjectFactoryBase initializeObjectFactory()
  {
    // Holds the object factory service lock, so concurrent callers create at most one factory and
    // attach at most one registration activator.
    synchronized(ObjectFactoryService.MONITOR_LOCK)
    {
      IObjectFactoryBase objectFactory = ObjectFactoryService.getInstanceBase();
      if (objectFactory == null)
      {
        objectFactory = BaseObjectFactory.init();
        IRegistrationActivator baseActivator = new Activator();
        baseActivator.start();
        objectFactory.setRegistrationActivator(baseActivator);
      }
      else if (objectFactory.getRegistrationActivator() == null) {
        IRegistrationActivator baseActivator = new Activator();
        baseActivator.start();
        objectFactory.setRegistrationActivator(baseActivator);
      }

      return objectFactory;
    }
  }

  protected static synchronized boolean initializeEmpty()
  {
    // Returns true only on the first call; later calls do nothing and return false.
    if(!isEmptyInitialized) 
    {
      // Each default is installed only when no service of that kind exists, so services set up
      // earlier are kept.
      if( LocalizationService.getInstance() == null )
      {
        DefaultLocalizationService.init();
      }
      
      if( LoggingService.getInstance() == null )
      {
        DefaultLoggingService.init(Locale.ENGLISH, 1);
      }
      
      if( ClassLoaderService.getInstance() == null )
      {
        BaseClassLoaderService.init();
      }
      
      isEmptyInitialized = true;
      return true;
    }
    
    return false;
  }

}
