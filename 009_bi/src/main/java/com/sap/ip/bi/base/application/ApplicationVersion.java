/*
 * Two int version constants, both currently set to 5.
 */
package com.sap.ip.bi.base.application;

public class ApplicationVersion {
  public final static int CURRENT_SUPPORTED_APPLICATION_VERSION = 5;
  public final static int ADDITIONAL_CALLS_INPROVIDER_COMPONENT_LIST = 5;
}
