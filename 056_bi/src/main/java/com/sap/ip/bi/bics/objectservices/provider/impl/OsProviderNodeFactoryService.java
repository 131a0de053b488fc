package com.sap.ip.bi.bics.objectservices.provider.impl;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.application.service.IServiceManagement;
import com.sap.ip.bi.base.application.service.IServiceResourceDescription;
import com.sap.ip.bi.base.application.service.base.BaseService;
import com.sap.ip.bi.base.service.objectfactory.IChangeListener;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactory;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNodeFactory;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNodeFactoryService;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Service, which provides the {@link IOsProviderNodeFactory} instances of all activated generic
 * providers.
 * 
 */
public class OsProviderNodeFactoryService extends BaseService<IOsProviderNodeFactoryService>
    implements IOsProviderNodeFactoryService, IChangeListener
{
	/**
	 * Map containing all provider node factories associated with their corresponding types per
	 * connection type
	 */
	private HashMap<String, HashMap<OsNodeType, IOsProviderNodeFactory>> providersByConnectionType;
	/**
	 * object factory used to look up the registered provider node factories
	 */
	private IObjectFactory objectFactory;

	/**
	 * Default Constructor
	 */
	public OsProviderNodeFactoryService()
	{
		super();
	}

	/**
	 * Signals the service the start to finish its setup and act as a service provider to the
	 * connector framework.
	 */
	@Override
	public void setupService(
	    final IServiceDescription<?> serviceDescription,
	    final IServiceManagement serviceManagement,
	    final IApplicationBase application,
	    final IServiceResourceDescription systemDescription)
	{
		// Base setup runs first. The map is created only here, so setupService() must run before
		// initialization(); otherwise _initialization() meets a null map.
		super.setupService(serviceDescription, serviceManagement, application, systemDescription);

		// create all needed internal HashMaps
		this.providersByConnectionType = new HashMap<String, HashMap<OsNodeType, IOsProviderNodeFactory>>();
	}

	/**
	 * {@inheritDoc}
	 */
	public void initialization()
	{
		this.objectFactory = ObjectFactoryService.getInstance();
		// Makes notifyChange() rebuild the registry whenever the object factory reports a change.
		// destroy() removes this registration again.
		this.objectFactory.registerChangeListener(this);
		// Initial fill; every later refill comes from notifyChange().
		this._initialization();
	}

	/**
	 * initialization of all provider node factories registered at the object factory, grouped by
	 * their supported connection type and node type.
	 */
	private void _initialization()
	{
		// reset the maps
		this.providersByConnectionType.clear();

		// and fill them with new data
		String[] subtypes = this.objectFactory.getSubtypes(
		    "IMPLEMENTATION",
		    "BICS_PROVIDER_NODEFACTORY");

		for (String subType : subtypes)
		{
			String className = this.objectFactory.getClassName(
			    "IMPLEMENTATION",
			    "BICS_PROVIDER_NODEFACTORY",
			    subType);
			// Throws ClassCastException if a registered class does not implement
			// IOsProviderNodeFactory, which aborts the whole rebuild.
			IOsProviderNodeFactory providerNodeFactory = (IOsProviderNodeFactory) this.objectFactory.instantiateObject(className);

			String connectionType = providerNodeFactory.getSupportedConnectionType();
			HashMap<OsNodeType, IOsProviderNodeFactory> providersByNodeType = this.providersByConnectionType.get(connectionType);
			if (providersByNodeType == null)
			{
				// A rebuild creates fresh inner maps, so read-only views handed out earlier keep
				// the old factories.
				providersByNodeType = new HashMap<OsNodeType, IOsProviderNodeFactory>();
				this.providersByConnectionType.put(connectionType, providersByNodeType);
			}
			OsNodeType nodeType = providerNodeFactory.getSupportedNodeType();
			// A later factory with the same connection type and node type replaces an earlier one,
			// so the subtype order decides which one remains.
			providersByNodeType.put(nodeType, providerNodeFactory);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isApplicable()
	{
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isShareable()
	{
		return true;
	}

	/**
	 * Free and clean-up, release all resources (e.g. disconnect modules) and stop all internal
	 * threads if present.
	 */
	@Override
	public void destroy()
	{
		super.destroy();
		// Assumes initialization() has run; objectFactory is null before that.
		this.objectFactory.unregisterChangeListener(this);
	}

	/**
	 * {@inheritDoc}
	 */
	public void notifyChange()
	{
		this._initialization();
	}

	/**
	 * {@inheritDoc}
	 */
	public IOsProviderNodeFactory getProviderNodeFactory(String connectionType, OsNodeType nodeType)
	{
		IOsProviderNodeFactory providerNodeFactory = null;
		// Yields null when the connection type is unknown or when no factory serves the node type.
		Map<OsNodeType, IOsProviderNodeFactory> providersByNodeType = getProviderNodeFactory(connectionType);
		if (providersByNodeType != null)
		{
			providerNodeFactory = providersByNodeType.get(nodeType);
		}
		return providerNodeFactory;
	}

	/**
	 * {@inheritDoc}
	 */
	public List<IOsProviderNodeFactory> getProviderNodeFactoryList(
	    String connectionType,
	    OsNodeType[] nodeTypes)
	{
		LinkedList<IOsProviderNodeFactory> supportedProviderNodeList = new LinkedList<IOsProviderNodeFactory>();
		Map<OsNodeType, IOsProviderNodeFactory> providersByNodeType = getProviderNodeFactory(connectionType);
		// An unknown connection type gives an empty list, never null.
		if (providersByNodeType == null)
		{
			return supportedProviderNodeList;
		}
		// Node types without a factory are skipped, so the list can be shorter than nodeTypes. It
		// keeps their order.
		for (OsNodeType nodeType : nodeTypes)
		{
			IOsProviderNodeFactory providerNodeFactory = providersByNodeType.get(nodeType);
			if (providerNodeFactory != null)
			{
				supportedProviderNodeList.add(providerNodeFactory);
			}
		}
		return supportedProviderNodeList;
	}

	/**
	 * {@inheritDoc}
	 */
	public Map<OsNodeType, IOsProviderNodeFactory> getProviderNodeFactory(String connectionType)
	{
		Map<OsNodeType, IOsProviderNodeFactory> providersByNodeType = this.providersByConnectionType.get(connectionType);
		if (providersByNodeType != null)
		{
			// The read-only wrapper stops callers from changing the registry. It returns null for
			// an unknown connection type.
			providersByNodeType = Collections.unmodifiableMap(providersByNodeType);
		}
		return providersByNodeType;
	}

	/**
	 * {@inheritDoc}
	 */
	public OsNodeType[] getSupportedTypes(String connectionType)
	{
		Map<OsNodeType, IOsProviderNodeFactory> providersByNodeType = getProviderNodeFactory(connectionType);
		if (providersByNodeType == null)
		{
			// An unknown connection type gives an empty array, never null.
			return new OsNodeType[0];
		}
		// The order follows HashMap key order and is unspecified.
		OsNodeType[] allSupportedTypes = providersByNodeType.keySet().toArray(new OsNodeType[0]);
		return allSupportedTypes;
	}
}
