package com.sap.ip.bi.base.application.rri;

import java.util.Properties;

/**
 * Interface for RRI Result Properties<br>
 * Following keys are supported:<br>
 * <ul>
 * <li>QUERY</li>
 * <li>INFO_PROVIDER</li>
 * <li>JAVA_WEB_TEMPLATE</li>
 * <li>ABAP_WEB_TEMPLATE</li>
 * <li>RRI_PARAMETER_NAME</li>
 * <li>RRI_PARAMETER_VALUE</li>
 * </ul>
 * 
 */
public interface IResultProperties extends IResult {
	
	/**
	 * Keys for the Properties from getProperties; each key string equals its constant name.
	 */
	public String QUERY = "QUERY";
	public String INFO_PROVIDER = "INFO_PROVIDER";
	public String JAVA_WEB_TEMPLATE = "JAVA_WEB_TEMPLATE";
	public String ABAP_WEB_TEMPLATE = "ABAP_WEB_TEMPLATE";
	public String RRI_PARAMETER_NAME = "RRI_PARAMETER_NAME";
	public String RRI_PARAMETER_VALUE = "RRI_PARAMETER_VALUE";
	
	/**
	 * Holds the RRI target details under the key constants above.
	 */
	Properties getProperties();	
}
