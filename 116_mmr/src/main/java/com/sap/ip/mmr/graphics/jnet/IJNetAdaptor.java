/*
 * Declares two ways to build an ImageWeb graphic, both taking a graph id and a debug file name.
 */
package com.sap.ip.mmr.graphics.jnet;

import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.foundation.ImageWeb;

import java.util.Collection;
import java.util.Properties;

/**
 * Adaptor creating <code>ImageWeb</code> graphics.
 */
public interface IJNetAdaptor {
	
	public ImageWeb createGraphic(IConnection conn,
							   	  				String graphID,
							   	  				Collection graphNodes,
							   	  				Properties viewProperties,
							   	  				String debugFile) throws Exception;
	
	/**
	 * Variant that needs no connection, node collection or view properties.
	 */
	public ImageWeb createGraphic(String graphID,
							   	  	String debugFile) throws Exception;
	
}
