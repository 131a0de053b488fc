/*
 * Supplies a SimpleInfoObjectExtension for each info object, creating it on first request and
 * caching it in a lazily built map keyed by the info object, so repeated calls return the same
 * extension. destroy empties and drops the map, and a later request starts a fresh cache.
 * initialization and prepareForExtensionAccess do nothing, and the environment getters return
 * null.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.customerexits.masterdata.samples.simple;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.customerexits.IExitEnvironmentServices;
import com.sap.ip.bi.base.application.environment.IPropertiesAccess;
import com.sap.ip.bi.base.application.message.IMessageManager;
import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.bics.dataaccess.consumer.customerexits.masterdata.IInfoObjectExtension;
import com.sap.ip.bi.bics.dataaccess.consumer.customerexits.masterdata.IMasterDataExit;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class SimpleMasterDataExit implements IMasterDataExit 
{
	/**
	 * Null until the first getInfoObjectExtensions call, and null again after destroy.
	 */
	private Map infoObjectExtensions;
	
	public void initialization(IExitEnvironmentServices pEnvironmentServices, Properties propertiesFromConfig) 
	{
		// nothing to do
	}
	
	public boolean isShareable()
	{
		return true;
	}

	public IInfoObjectExtension getInfoObjectExtensions(IInfoObject infoObject)
	{
		if (infoObjectExtensions == null)
		{
			infoObjectExtensions = new HashMap();
		}
		
		// The lookup relies on the info object's equals and hashCode, since it is the HashMap key.
		IInfoObjectExtension extension = 
			(IInfoObjectExtension)infoObjectExtensions.get(infoObject);
		if (extension == null)
		{
			extension = new SimpleInfoObjectExtension(infoObject);
			infoObjectExtensions.put(infoObject, extension);
		}
		return extension;
	}
	
    public void destroy() 
    {
    	if (infoObjectExtensions != null)
    	{
    		infoObjectExtensions.clear();
    	}
    	infoObjectExtensions = null;
    }

	public void prepareForExtensionAccess(Collection objects) {}

	public IApplication getApplication() 
	{
		return null;
	}

	public IMessageManager getMessageManager() 
	{
		return null;
	}

	public IPropertiesAccess getProperties() 
	{
		return null;
	}

	public IServiceDescription getServiceDescription() 
	{
		return null;
	}

	public ServiceType getServiceType() 
	{
		return null;
	}
}
