package com.sap.ip.me.mdk.developmentTools.general.api;

import com.sap.ip.me.mdk.developmentTools.general.Service;

import java.io.File;

/**
 * Interface to deal with the Portal API
 */

public interface IPortalAPI {

  /**
   * Deploys a PAR file.
   *
   */
  void deployPAR(File parFile);

  /**
   * Returns a list of installed services in the current Portal configuration.
   *
   */
  Service[] getInstalledServices();

  /**
   * Returns a list of shared components in the current Portal configuration.
   *
   */
  Service[] getSharedComponents();
  
  /**
   * Gets the jar file for the prtapi
   */
  File getPrtApiJarFile();

  /**
   * Gets the jar file for the prtportalapi
   */
  File getPrtPortalServiceJarFile(); 

}
