/*
 * Sample master data exit that hands out one SimpleInfoObjectExtension per InfoObject and caches
 * it for reuse. The cache map is created on first lookup and dropped by destroy, after which the
 * next lookup starts a new, empty cache. Initialization and extension preparation do nothing, and
 * the environment accessors return null.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.customerexits.masterdata.samples.simple;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.customerexits.IExitEnvironmentServices;
import com.sap.ip.bi.base.application.environment.IPropertiesAccess;
import com.sap.ip.bi.base.application.message.IMessageManager;
import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.consumer.customerexits.masterdata.IInfoObjectExtension;
import com.sap.ip.bi.bics.dataaccess.consumer.customerexits.masterdata.IMasterDataExit;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class SimpleMasterDataExit implements IMasterDataExit {


	/**
	 * Keyed by IInfoObject, so reuse depends on its equals and hashCode; null until the first
	 * getInfoObjectExtensions call and again after destroy.
	 */
	private Map infoObjectExtensions;

	
	public void initialization(
			IExitEnvironmentServices services,
			Map<Object, Object> properties) {
	}


	public boolean isShareable() {
		return true;
	}

	public void prepareForExtensionAccess(Collection infoObjects) {
		// Nothing needed to be prepared.
	}

	
	/**
	 * Repeated calls for the same InfoObject return the same extension, so its custom presentation
	 * objects stay identical across calls, which the reference comparisons in getMemberValue rely
	 * on.
	 */
	public IInfoObjectExtension getInfoObjectExtensions(IInfoObject infoObject) {
		// Search for an existing extension
		if (this.infoObjectExtensions == null) {
			this.infoObjectExtensions = new HashMap();
		} 
		IInfoObjectExtension infoObjectExtension
			= (IInfoObjectExtension) this.infoObjectExtensions.get(infoObject);
		if (infoObjectExtension == null) {
			// Extensions are cached per InfoObject and released in destroy()
			infoObjectExtension = new SimpleInfoObjectExtension(infoObject);
			this.infoObjectExtensions.put(infoObject, infoObjectExtension);
		}
		return infoObjectExtension;
		
	}

	public void destroy() {
		if (this.infoObjectExtensions != null) {
			this.infoObjectExtensions.clear();
		}
		this.infoObjectExtensions = null;
	}










	/**
	 * No application, session, messages, properties or service description are held, so each of
	 * these accessors returns null.
	 */
	public IApplication getApplication() {
		return null;
	}

	public ISessionAnchor getSessionAnchor() {
		return null;
	}

	public IMessageManager getMessageManager() {
		return null;
	}

	public IPropertiesAccess getProperties() {
		return null;
	}

	public IServiceDescription getServiceDescription() {
		return null;
	}

	public ServiceType getServiceType() {
		return null;
	}

}
