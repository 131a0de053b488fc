/*
 * JCA resource adapter that owns the content provider registry and the metadata cache for the BI
 * Java connector. start builds a fresh registry, picks a cache manager and hands both to the
 * MetadataManager singleton. stop disposes that singleton and drops the registry. Between the two,
 * endpointActivation and endpointDeactivation add and remove message endpoint factories in the
 * registry. Endpoint calls therefore depend on start having run first.
 */
package com.sap.ip.bi.sdk.dac.connector.java;

import com.sap.ip.bi.sdk.dac.connector.java.registry.ContentProviderRegistry;
import com.sap.tc.logging.Location;

import java.io.Serializable;

import javax.resource.ResourceException;
import javax.resource.spi.ActivationSpec;
import javax.resource.spi.BootstrapContext;
import javax.resource.spi.ResourceAdapter;
import javax.resource.spi.ResourceAdapterInternalException;
import javax.resource.spi.endpoint.MessageEndpointFactory;
import javax.transaction.xa.XAResource;

public class BIJavaConnector implements ResourceAdapter, Serializable
{
	private static final long serialVersionUID = 1L;
	private static final Location loc = Location.getLocation(BIJavaConnector.class);
	/**
	 * Created in start and set to null in stop, so it is only non-null while the adapter is
	 * running.
	 */
	private ContentProviderRegistry registry;
	private ICacheManager cacheManager;

	public BIJavaConnector()    
	{
	}

	
	/**
	 * Uses the registry built by start; a call before start or after stop would hit a null
	 * registry.
	 */
	public void endpointActivation(MessageEndpointFactory messageEndpointFactory,
			ActivationSpec spec) throws ResourceException
	{
		loc.infoT("BI Content provider has been started. Registering it in the provider registry");
		registry.registerEndpointFactory(messageEndpointFactory);
	}

	
	public void endpointDeactivation(MessageEndpointFactory messageEndpointFactory,
			ActivationSpec spec)
	{
		loc.infoT("BI Content provider has been stopped. Deregistering it from the provider registry");
		registry.deregisterEndpointFactory(messageEndpointFactory);
	}

	
	public XAResource[] getXAResources(ActivationSpec[] specs) throws ResourceException
	{
		return null;
	}

	
	public void start(BootstrapContext context) throws ResourceAdapterInternalException
	{  
		loc.infoT("Starting BI Java connector...");
		registry = new ContentProviderRegistry();
		// A cache manager injected through setCacheManager before start is kept; otherwise an
		// in-memory one is used. Setting it after start has no effect on the MetadataManager
		// already initialized.
		if (cacheManager == null)
		{
			cacheManager = new MemoryCacheManager();
		}
		MetadataManager.initialize(registry, cacheManager);
		loc.infoT("BI Java connector started successfully");
	}

	
	public void stop()
	{
		loc.infoT("Stopping BI Java connector...");
		// Disposes the singleton that start initialized, so a later start can initialize it again
		// with a new registry.
		MetadataManager.getInstance().dispose();
		registry= null;
		loc.infoT("BI Java connector stopped successfully");
	}

	public ContentProviderRegistry getContentProviderRegistry() 
	{
		return registry;
	}
	
	public void setCacheManager(ICacheManager value)
	{
		this.cacheManager = value;
	}
}
