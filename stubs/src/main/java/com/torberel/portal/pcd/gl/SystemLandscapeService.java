/*
 * Stand-in for the portal's system landscape service and the system objects of its content
 * directory (com.torberel.portal.pcd.gl): systems added with addSystem (object id, alias,
 * attributes) are found by alias and looked up by id through PcdInitialContextFactory.
 */
package com.torberel.portal.pcd.gl;

import com.sap.portal.pcm.system.ISystems;
import com.torberel.portal.prt.service.IService;
import com.torberel.portal.prt.service.IServiceConfiguration;
import com.torberel.portal.prt.service.IServiceContext;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

public class SystemLandscapeService implements ISystems, IService {
	public static final String KEY = "com.sap.portal.ivs.systemlandscapeservice.systemsrv";

	private final Map<String, String> aliases = new LinkedHashMap<String, String>();
	private final Map<String, PcdSystem> systems = new LinkedHashMap<String, PcdSystem>();
	private IServiceContext context;

	public synchronized void addSystem(String systemId, String alias, Properties attributes) {
		systems.put(systemId, new PcdSystem(systemId, attributes));
		aliases.put(alias, systemId);
	}

	public synchronized String[] getDefaultAliases() { return aliases.keySet().toArray(new String[0]); }

	public synchronized String getSystemId(String alias) { return aliases.get(alias); }

	public synchronized PcdSystem getSystem(String systemId) { return systems.get(systemId); }

	public void init(IServiceContext serviceContext) { context = serviceContext; }

	public void afterInit() { }

	public void configure(IServiceConfiguration configuration) { }

	public void destroy() { }

	public void release() { }

	public IServiceContext getContext() { return context; }

	public String getKey() { return KEY; }
}
