/*
 * String constants naming the begin, failed and completed events for the MI download and MI
 * install steps; each constant's value equals its own name.
 */
package com.sap.ip.me.insttoolkit;

/**
 * Constants used while 
 * connecting / sending/ receiving Sap R3 System names and messages
 * to the administrator
 */
public class InstallationToolkit {

	public static final String MI_DOWNLOAD_BEGIN = "MI_DOWNLOAD_BEGIN";
	public static final String MI_DOWNLOAD_FAILED = "MI_DOWNLOAD_FAILED";
	public static final String MI_DOWNLOAD_COMPLETED = "MI_DOWNLOAD_COMPLETED";
	public static final String MI_INSTALL_BEGIN = "MI_INSTALL_BEGIN";
	public static final String MI_INSTALL_FAILED = "MI_INSTALL_FAILED";
	public static final String MI_INSTALL_COMPLETED = "MI_INSTALL_COMPLETED";
	
}
