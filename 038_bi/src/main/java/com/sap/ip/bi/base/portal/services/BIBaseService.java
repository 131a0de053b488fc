package com.sap.ip.bi.base.portal.services;

import com.sap.ip.bi.base.core.services.BIBaseServicesActivator;
import com.sap.ip.bi.base.core.services.BICorePlatformService;
import com.sap.ip.bi.base.portal.connection.PortalConnectorLandscapeService;
import com.sap.ip.bi.base.portal.service.browsertype.PortalBrowserTypeService;
import com.sap.ip.bi.base.portal.service.connection.PortalConnectionPoolFactoryService;
import com.sap.ip.bi.base.portal.service.resource.PortalFileReaderService;
import com.sap.ip.bi.base.portal.service.urlgenerator.PortalUrlGeneratorService;
import com.sap.ip.bi.base.portal.service.version.PortalVersionService;
import com.sap.ip.bi.base.service.connection.impl.ConnectionPoolFactoryService;
import com.sap.ip.bi.base.service.connection.impl.ConnectorLandscapeService;
import com.sap.ip.bi.base.service.logging.Severity;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.torberel.portal.prt.service.IService;
import com.torberel.portal.prt.service.IServiceConfiguration;
import com.torberel.portal.prt.service.IServiceContext;
import com.torberel.portal.prt.service.ServiceException;

import java.io.File;

/**
 * Responsible for initialization and destruction of the BI base services in the portal environment.
 * @see IService
 */
public final class BIBaseService implements IService
{
  /**
   * The serviceContext is a object, that provides management and control functionality for the BI base portal esrvices.
   * It can be used for service-specific inits and destruction.
   */
  private IServiceContext serviceContext;

  /**
   *  Normalized designated path.
   */
  private String privateServicePath;

  /**
   * Indicate if BIBaseService is initialized (true) or temporarily out of service (false).
   */
  private boolean initialized;

  /**
   * @return true if BIBaseService is initialized.
   */
  public boolean isInitialized()
  {
    boolean result;
    // Reads under the same monitor as the writes in init and destroy, so other threads see the
    // latest value.
    synchronized (this)
    {
      result = this.initialized;
    }
    return result;
  }

  /**
   * Initializes the BI base portal services.
   * This method will be called by the framework.
   * 
   * @param serviceContext
   * @exception com.torberel.portal.prt.service.ServiceException Is thrown if initialization fails.
   */
  public void init(IServiceContext serviceContext) 
  {
  	this.serviceContext = serviceContext;

 	try
 	{
    // only now retrieve service path
    BICorePlatformService.init();
    String privateServicePath = this.serviceContext.getPrivateServicePath();
    // Appending ".." and canonicalizing stores the parent of the private service path, e.g.
    // "/apps/bi/private" becomes "/apps/bi". An IOException from getCanonicalPath ends up as a
    // ServiceException.
    File privateServicePathFile = new File(privateServicePath + File.separator  + ".." );
    this.privateServicePath = privateServicePathFile.getCanonicalPath();
    
    PortalFileReaderService.init();
    PortalVersionService.init(serviceContext);
    PortalConnectorLandscapeService.init();
    PortalConnectionPoolFactoryService.init();
    ((PortalConnectorLandscapeService) ConnectorLandscapeService.getInstance()).setConnectionPoolFactory(ConnectionPoolFactoryService
        .getInstance());
    PortalBrowserTypeService.init();
    PortalUrlGeneratorService.init();
    
    // The activator is initialized last, after every portal service it may reach is set up.
    BIBaseServicesActivator.init();
 	}
 	catch (Throwable t)
 	{
      // A failure while logging is swallowed so that the ServiceException below still carries the
      // original cause.
      try
      {
        this.log(
          Severity.FATAL,
          t);
      }
      catch (Throwable ignore1)
      {
        ;
      }
      
      // For example, "com.sap.ip.bi.base.portal.baseservice initialization failed".
      String text = this.getKey() + " initialization failed";
      throw new ServiceException(text, t);
 	}
 	
 	// end of initialization
  synchronized (this)
  {
    // Set only after every step succeeded; if init fails, the flag stays false.
    this.initialized = true;
  }
  }

  /**
   * Called by the framework after init, when all the other BI base portal services are ready.
   * Note: At this point requests (HTTP or otherwise) may already be processed.
   */
  public void afterInit() 
  {
  }

  /**
   * Destroys the BI base portal services and releases used resources.
   * This method will be called by the framework.
   * Errors of single services are logged; destruction continues with the remaining services.
   */
  public void destroy() 
  {
    // Holds only the first release failure; it selects the success or error summary below.
    Throwable throwable = null;
    
    synchronized (this)
    {
      // Cleared before any release, so isInitialized reports false during and after teardown.
      this.initialized = false;
    }
    
    try
    {
      // Services are released in reverse init order. Each release has its own try, so one failure
      // does not stop the later ones.
      PortalUrlGeneratorService.release();
    }
    catch (Throwable t)
    {
      if (throwable == null)
      {
        throwable = t;
      }
      try
      {
        // Errors from the logging infrastructure itself are ignored here, so the destruction can
        // continue.
        if (this.isLogActive(Severity.FATAL))
        {
          this.log(
            Severity.FATAL,
            t);
        }
      }
      catch (Throwable ignore)
      {
        ;
      }
    }
    
    try
    {
      PortalBrowserTypeService.release();
    }
    catch (Throwable t)
    {
      if (throwable == null)
      {
        throwable = t;
      }
      try
      {
        if (this.isLogActive(Severity.FATAL))
        {
          this.log(
            Severity.FATAL,
            t);
        }
      }
      catch (Throwable ignore)
      {
        ;
      }
    }
    
    try
    {
      PortalConnectionPoolFactoryService.release();
    }
    catch (Throwable t)
    {
      if (throwable == null)
      {
        throwable = t;
      }
      try
      {
        if (this.isLogActive(Severity.FATAL))
        {
          this.log(
            Severity.FATAL,
            t);
        }
      }
      catch (Throwable ignore)
      {
        ;
      }
    }
    
    try
    {
      PortalConnectorLandscapeService.release();
    }
    catch (Throwable t)
    {
      if (throwable == null)
      {
        throwable = t;
      }
      try
      {
        if (this.isLogActive(Severity.FATAL))
        {
          this.log(
            Severity.FATAL,
            t);
        }
      }
      catch (Throwable ignore)
      {
        ;
      }
    }
    
    try
    {
      PortalVersionService.release();
    }
    catch (Throwable t)
    {
      if (throwable == null)
      {
        throwable = t;
      }
      try
      {
        if (this.isLogActive(Severity.FATAL))
        {
          this.log(
            Severity.FATAL,
            t);
        }
      }
      catch (Throwable ignore)
      {
        ;
      }
    }
    
    try
    {
      PortalFileReaderService.release();
    }
    catch (Throwable t)
    {
      if (throwable == null)
      {
        throwable = t;
      }
      try
      {
        if (this.isLogActive(Severity.FATAL))
        {
          this.log(
            Severity.FATAL,
            t);
        }
      }
      catch (Throwable ignore)
      {
        ;
      }
    }
    
    // A failure while writing the summary is ignored, so the core platform is still destroyed.
    try
    {
      if (throwable == null)
      {
        if (this.isLogActive(Severity.INFO))
        {
          String text = "BI service " + this.getKey() + " destroyed successfully.";
          this.log(
            Severity.INFO,
            text);
        }
      }
      else
      {
        if (this.isLogActive(Severity.FATAL))
        {
          String text =
            "BI service "
            + this.getKey()
            + " destroyed with errors. Check note 937697 and note 948490.";
          this.log(
            Severity.FATAL,
            text);
        }
      }
    }
    catch (Throwable ignore)
    {
      ;
    }
    
    BICorePlatformService.destroy();
    // After destroy, getContext returns null.
    this.privateServicePath = null;
    this.serviceContext = null;
  }

  /**
   * @return the service context
   */
  public IServiceContext getContext()
  {
    return (this.serviceContext);
  }

  /**
   * @return a service unique reference
   */
  public String getKey() 
  { 
  	return "com.sap.ip.bi.base.portal.baseservice";
  }

  /**
   * Deprecated; configuration changes are ignored.
   */
  @Deprecated
  public void configure(IServiceConfiguration serviceConfiguration) 
  {
  	// nothing any changes here
  }

  /**
   * Deprecated; does nothing.
   */
  @Deprecated
  public void release() 
  {
  	// nothing to release
  }
  
  /**
   * Check if logging with the specified severity is active.
   * 
   * @param severity
   * @return true if active
   */
  private boolean isLogActive (Severity severity)
  {
    return ObjectFactoryService.getInstanceBase ().getRegistrationActivator ().isLogActive (severity); 
  }
  
  /**
   * Add the text message with the specified severity to the user or server log.
   * 
   * @param severity
   * @param text
   */
  private void log (Severity severity, String text)
  {
    ObjectFactoryService.getInstanceBase ().getRegistrationActivator ().log (severity, text); 
  }
  
  /**
   * Add the throwable with the specified severity to the user or server log.
   * 
   * @param severity
   * @param throwable
   */
  private void log (Severity severity, Throwable throwable)
  {
    ObjectFactoryService.getInstanceBase ().getRegistrationActivator ().log (severity, throwable); 
  }

}
