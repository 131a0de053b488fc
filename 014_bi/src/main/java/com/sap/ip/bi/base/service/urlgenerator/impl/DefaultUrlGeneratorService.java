package com.sap.ip.bi.base.service.urlgenerator.impl;

import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.parameter.ParameterConverter;
import com.sap.ip.bi.base.service.urlgenerator.UrlGeneratorService;

/**
 * Base class of all UrlGeneratorService. Provides methods for generating URLs for the application.
 */
public class DefaultUrlGeneratorService extends UrlGeneratorService
{
    
   private static final String PORTAL_LAUNCHER_URL_PREFIX = "/irj/servlet/prt/portal/prtroot/pcd!3aportal_content!2fcom.sap.pct!2fplatform_add_ons!2fcom.sap.ip.bi!2fiViews!2fcom.sap.ip.bi.bex";
   private static final String DEFAULT_LAUNCHER_URL_PREFIX = "/web.do";
   private static final String PORTAL_LAUNCHER_URL_2X_3X_PREFIX = "/irj/servlet/prt/portal/prtroot/pcd!3aportal_content!2fcom.sap.pct!2fplatform_add_ons!2fcom.sap.ip.bi!2fiViews!2fcom.sap.ip.bi.bex3x";
   
   
   
   /**
    * Creates and registers the default instance if no instance exists yet.
    */
   public static void init()
   {
      // The lock is held across the null check and setInstance, so concurrent calls create at most
      // one instance. Java monitors are reentrant, so the nested synchronized blocks in
      // getInstance and setInstance do not block here.
      synchronized (MONITOR_LOCK)
      {
         if (null == getInstance())
         {
            setInstance(new DefaultUrlGeneratorService());
         }
      }
   }
   

   /**
    * Returns the launcher-URL built from the given address and the parameters as query string.
    */
   private String getLauncherUrl(String launcherAddress, IParameterList parameterList, boolean prefixContainsParameters)
   {
      // Also passed as the prefix to convertToQueryString. With a null list the URL still gets its
      // separator, e.g. "/web.do?".
      String parameterPrefix = "";
      if (null != parameterList)
      {
         parameterPrefix = ParameterConverter.convertToQueryString(parameterList, parameterPrefix, true);
      }
      final String launcherURL;
      // Use '&' only when the address already carries a query string, as reported by the subclass
      // hook; otherwise '?' starts it.
      if (prefixContainsParameters) {
         launcherURL = launcherAddress + '&' + parameterPrefix;
      } else {
         launcherURL = launcherAddress + '?' + parameterPrefix; 
      }
      return launcherURL;
   }

   /**
    * Returns the WebApplication launcher-URL with parameters.
    */
   public String getLauncherUrl(IParameterList parameterList)
   {
      final String launcherAddress = getDefaultUrl();
      final String launcherURL = getLauncherUrl(launcherAddress, parameterList, getDefaultUrlPrefixContainsParameters());
      return launcherURL;
   }

   /**
    * Returns the WebApplication launcher-URL with parameters; a non-empty suffix is appended to the launcher address.
    */
   public String getLauncherUrl(IParameterList parameterList, String executeExit)
   {
      String launcherAddress = getDefaultUrl();
      // A null or empty suffix leaves the address unchanged. A suffix is appended as-is before the
      // separator, e.g. "/web.do" + "X" gives "/web.doX?...".
      if (executeExit != null && ! executeExit.equals("")) {
         launcherAddress = launcherAddress + executeExit;
      }
      final String launcherURL = getLauncherUrl(launcherAddress, parameterList, getDefaultUrlPrefixContainsParameters());
      return launcherURL;
   }

   /**
    * Returns the launcher-URL with parameters for the BEx 3.x portal iView.
    */
   public String get2x3xLauncherUrl(IParameterList parameterList)
   {
      final String launcherAddress = get2x3xDefaultUrl();
      final String launcherURL = getLauncherUrl(launcherAddress, parameterList, get2x3xDefaultUrlPrefixContainsParameters());
      return launcherURL;
   }
   
   /**
    * Override hook for the launcher address. If an override returns an address that already holds
    * parameters, getDefaultUrlPrefixContainsParameters must return true too, or the URL gets a
    * second '?'.
    */
   protected String getDefaultUrl() {
      return DEFAULT_LAUNCHER_URL_PREFIX;
   }
   
   /**
    * Override hook for the 3.x address; pair it with get2x3xDefaultUrlPrefixContainsParameters in
    * the same way.
    */
   protected String get2x3xDefaultUrl() {
      return PORTAL_LAUNCHER_URL_2X_3X_PREFIX;
   }
   

   protected boolean getDefaultUrlPrefixContainsParameters() {
      return false;
   }
   
   
   protected boolean get2x3xDefaultUrlPrefixContainsParameters() {
      return false;
   }
   
   /**
    * Cleanup method of UrlGenerator.
    */
   @Override
   public void serviceShutdown()
   {
      return; /* nothing to do */
   }

}
