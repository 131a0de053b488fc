/*
 * Keeps a map from each content provider's unique name to the message endpoint factory that
 * supplied it, plus a version counter that grows with every change. Registering and deregistering
 * both create an endpoint from the factory only to read its provider name, and go on only when it
 * is an IBIContentProvider with a non-empty name. Callers can compare getVersion values to detect
 * that the provider set changed.
 */
package com.sap.ip.bi.sdk.dac.connector.java.registry;

import com.sap.ip.bi.sdk.dac.connector.java.api.IBIContentProvider;
import com.sap.tc.logging.Location;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;

import javax.resource.spi.UnavailableException;
import javax.resource.spi.endpoint.MessageEndpoint;
import javax.resource.spi.endpoint.MessageEndpointFactory;

public class ContentProviderRegistry implements Serializable {
	
	private static final long serialVersionUID = 1L;
	/**
	 * Starts at 0 and only changes through registryUpdated, once per actual add or removal.
	 */
	private long version = 0;

    private static Location loc = Location
        .getLocation(ContentProviderRegistry.class);
    
    //map contains endpoint factories with unique provider name as key
    private HashMap<String, MessageEndpointFactory> factories = new HashMap<String, MessageEndpointFactory>();

    public ContentProviderRegistry() {
    }
    
    public Collection<MessageEndpointFactory> getRegisteredProviders() {
        // The values view is backed by the map, so later registrations and removals show through
        // it.
        return factories.values();
    }

    public void registerEndpointFactory(MessageEndpointFactory endpointFactory) {
        try {
        	// The endpoint is created only to read its provider name; null is passed as the XA
        	// resource.
        	MessageEndpoint endpoint = endpointFactory.createEndpoint(null);
            
        	if (!(endpoint instanceof IBIContentProvider)) {
        		return;
        	}
        	IBIContentProvider contentProvider = (IBIContentProvider) endpoint;
        	String uniqueProviderName = contentProvider.getUniqueProviderName();
        	if (uniqueProviderName == null || "".equals(uniqueProviderName)) {
                loc.errorT("A content provider without unique name was deployed. Registration rejected. Please specify unique provider name");
        		return;
        	}
        	// The first factory under a name wins; registering a duplicate name leaves the map and
        	// version unchanged.
        	if (!factories.containsKey(uniqueProviderName)) {
        		factories.put(uniqueProviderName, endpointFactory);
        		registryUpdated();
        	}        
        } catch (UnavailableException ua) {
            // A failing endpoint creation is logged and swallowed, so the factory is simply not
            // registered.
            loc.traceThrowableT(500, "Error while trying to register content provider", ua);
        }
    }

    public void deregisterEndpointFactory(MessageEndpointFactory endpointFactory) {
        try {
        	MessageEndpoint endpoint = endpointFactory.createEndpoint(null);
            
        	if (!(endpoint instanceof IBIContentProvider)) {
        		return;
        	}
        	IBIContentProvider contentProvider = (IBIContentProvider) endpoint;
        	String uniqueProviderName = contentProvider.getUniqueProviderName();
        	if (uniqueProviderName == null || "".equals(uniqueProviderName)) {
                loc.errorT("A content provider without unique name was undeployed. Deregistration rejected. Please specify unique provider name");
        		return;
        	}
        	// Removal goes by name, so any factory whose endpoint reports a registered name
        	// removes that entry.
        	if (factories.containsKey(uniqueProviderName)) {
        		factories.remove(uniqueProviderName);
        		registryUpdated();
        	}        
        } catch (UnavailableException ua) {
            loc.traceThrowableT(500, "Error while trying to register content provider", ua);
        }

    }
    
    public long getVersion() {
    	return version;
    }

    private void registryUpdated() {
    	version++;
    }


}
