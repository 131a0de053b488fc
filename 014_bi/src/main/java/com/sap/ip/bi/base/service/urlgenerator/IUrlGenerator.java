package com.sap.ip.bi.base.service.urlgenerator;

import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.service.ICoreService;

/**
 * This class provides additional functionality to generate the
 * correct URLs for the WebApplication.
 * The URL depends on the runtime environment (e.g. Portal or Web)
 */
public interface IUrlGenerator extends ICoreService
{
   /**
    * String constant for parameters
    */
   static final String PARAMETER_PREFIX = "";


   
   /**
    * Generates a WebApplication launcher URL
    * @param parameterList list of parameters for the URL
    * @return generated URL
    */
   public String getLauncherUrl(IParameterList parameterList);

   /**
    * Generates a WebApplication launcher URL
    * @param parameterList list of parameters for the URL
    * @param executeExit suffix appended to the launcher address
    * @return generated URL
    */
   public String getLauncherUrl(IParameterList parameterList, String executeExit);

   /**
    * Generates a WebApplication launcher URL for 2.x/3.x iViews
    * @param parameterList list of parameters for the URL
    * @return generated URL
    */
   public String get2x3xLauncherUrl(IParameterList parameterList);
}
