/*
 * Stand-in for the knowledge-management document repository of the portal, which no registry
 * serves. Started as a portal service (PortalRuntime.startService(KEY, ...)), it keeps the
 * documents in memory and hands the BI documents its communication service: the service
 * KM_EP_SERVICE of the BI object factory is KmEpService while it runs.
 */
package com.torberel.portal.km;

import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.torberel.portal.prt.service.IService;
import com.torberel.portal.prt.service.IServiceConfiguration;
import com.torberel.portal.prt.service.IServiceContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class KmRepositoryService implements IService {
	public static final String KEY = "com.sap.km.cm.repository";

	/** The documents of the repository, in the order they were saved. */
	static final List<KmEpService.Document> documents = new ArrayList<KmEpService.Document>();

	private static final Properties mapping = new Properties();

	static {
		mapping.put("SERVICE.KM_EP_SERVICE", KmEpService.class.getName());
	}

	private IServiceContext context;

	public void init(IServiceContext serviceContext) {
		context = serviceContext;
		ObjectFactoryService.getInstanceBase().addMappings(mapping);
	}

	public void afterInit() { }

	public void configure(IServiceConfiguration configuration) { }

	public void destroy() {
		ObjectFactoryService.getInstanceBase().removeMappings(mapping);
		synchronized (documents) {
			documents.clear();
		}
	}

	public void release() { }

	public IServiceContext getContext() { return context; }

	public String getKey() { return KEY; }
}
