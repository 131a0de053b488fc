/*
 * Bare JCA activation spec that only holds the resource adapter the container assigns to it, so
 * that endpoint activation can refer back to its connector.
 */
package com.sap.ip.bi.sdk.dac.connector.java;

import java.io.Serializable;

import javax.resource.ResourceException;
import javax.resource.spi.ActivationSpec;
import javax.resource.spi.InvalidPropertyException;
import javax.resource.spi.ResourceAdapter;

public class BIJavaActivationSpec implements ActivationSpec, Serializable
{
	private static final long serialVersionUID = 1L;
	
	private ResourceAdapter adapter;

	public void validate() throws InvalidPropertyException
	{
		
	}

	public ResourceAdapter getResourceAdapter()
	{
		
		return adapter;
	}

	/**
	 * The container calls this setter; getResourceAdapter returns null until it has.
	 */
	public void setResourceAdapter(ResourceAdapter adapter) throws ResourceException
	{
	  	this.adapter=adapter;

	}
}
