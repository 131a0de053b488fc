/*
 * Stand-in for the portal's system landscape service and the system objects of its content
 * directory (com.torberel.portal.pcd.gl): systems added with addSystem (object id, alias,
 * attributes) stand in the content directory (PcdContext.ROOT) under their id and are found by
 * alias (bound to the system id in PcdContext.ALIASES); the first alias of a system is its default
 * alias.
 */
package com.torberel.portal.pcd.gl;

import com.sap.portal.pcm.CreateMethod;
import com.sap.portal.pcm.INewObjectDescriptor;
import com.sap.portal.pcm.OperationFailedException;
import com.sap.portal.pcm.system.ISystems;
import com.sap.security.api.IUser;
import com.torberel.portal.prt.service.IService;
import com.torberel.portal.prt.service.IServiceConfiguration;
import com.torberel.portal.prt.service.IServiceContext;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import javax.naming.Binding;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

public class SystemLandscapeService implements ISystems, IService {
	public static final String KEY = "com.sap.portal.ivs.systemlandscapeservice.systemsrv";
	private static final String ROOT = "pcd:portal_content/";

	/** system id -> default alias */
	private final Map<String, String> defaults = new LinkedHashMap<String, String>();
	private IServiceContext context;

	public synchronized void addSystem(String systemId, String alias, Properties attributes) {
		String path = systemId.startsWith(ROOT) ? systemId.substring(ROOT.length()) : systemId;
		try {
			if (getSystem(systemId) != null)
				PcdContext.ROOT.unbind(path);
			PcdContext.ROOT.bind(path, new INewObjectDescriptorImpl(attributes));
		} catch (NamingException e) {
			throw new IllegalArgumentException(systemId, e);
		}
		try {
			PcdContext.ALIASES.rebind(alias, systemId);
		} catch (NamingException e) {
			throw new IllegalArgumentException(alias, e);
		}
		defaults.put(systemId, alias);
	}

	/** alias -> system id */
	private static Map<String, String> aliases() {
		Map<String, String> aliases = new LinkedHashMap<String, String>();
		try {
			for (NamingEnumeration<Binding> bindings = PcdContext.ALIASES.listBindings(""); bindings.hasMore();) {
				Binding binding = bindings.next();
				aliases.put(binding.getName(), String.valueOf(binding.getObject()));
			}
		} catch (NamingException e) {
			throw new IllegalStateException(e);
		}
		return aliases;
	}

	/** A system descriptor holding its attributes. */
	static class INewObjectDescriptorImpl implements INewObjectDescriptor {
		private final Properties attributes;

		INewObjectDescriptorImpl(Properties attributes) {
			this.attributes = attributes;
		}

		public void setOriginalLocale(Locale locale) { }

		public void setTitle(String title) { attributes.setProperty("com.sap.portal.pcm.Title", title); }

		public void setDescription(String description) { attributes.setProperty("com.sap.portal.pcm.Description", description); }

		public void putAttribute(String name, String value) { attributes.setProperty(name, value); }

		public Properties getAttributes() { return attributes; }
	}

	/**
	 * This stub ignores method, template and user and returns a descriptor with no attributes,
	 * whereas the portal's service fills the descriptor from the named system template.
	 */
	public Object instantiateDescriptor(CreateMethod method, String template, IUser user) {
		return new INewObjectDescriptorImpl(new Properties());
	}

	/** The default aliases still bound. */
	public synchronized String[] getDefaultAliases() {
		List<String> found = new ArrayList<String>(defaults.values());
		found.retainAll(aliases().keySet());
		return found.toArray(new String[0]);
	}

	public synchronized String getSystemId(String alias) { return aliases().get(alias); }

	/** The system object of the id, or null. */
	public synchronized PcdSystem getSystem(String systemId) {
		try {
			Object system = PcdContext.ROOT.lookup(systemId.startsWith(ROOT) ? systemId.substring(ROOT.length()) : systemId);
			return system instanceof PcdSystem ? (PcdSystem) system : null;
		} catch (NamingException e) {
			return null;
		}
	}

	synchronized String[] getAliases(String systemId) {
		List<String> found = new ArrayList<String>();
		for (Map.Entry<String, String> alias : aliases().entrySet()) {
			if (alias.getValue().equals(systemId))
				found.add(alias.getKey());
		}
		return found.toArray(new String[0]);
	}

	synchronized String getDefaultAlias(String systemId) { return defaults.get(systemId); }

	synchronized void addAlias(String alias, String systemId) throws OperationFailedException {
		if (aliases().containsKey(alias))
			throw new OperationFailedException("Alias " + alias + " exists");
		bind(alias, systemId);
		if (!defaults.containsKey(systemId))
			defaults.put(systemId, alias);
	}

	synchronized void removeAlias(String alias, String systemId) throws OperationFailedException {
		if (!systemId.equals(aliases().get(alias)))
			throw new OperationFailedException("No alias " + alias + " of " + systemId);
		bind(alias, null);
		if (alias.equals(defaults.get(systemId)))
			defaults.remove(systemId);
	}

	synchronized void changeDefaultAlias(String alias, String systemId) throws OperationFailedException {
		if (!systemId.equals(aliases().get(alias)))
			throw new OperationFailedException("No alias " + alias + " of " + systemId);
		defaults.put(systemId, alias);
	}

	/** Binds the alias to the system id (null: unbinds it). */
	private static void bind(String alias, String systemId) throws OperationFailedException {
		try {
			if (systemId == null)
				PcdContext.ALIASES.unbind(alias);
			else
				PcdContext.ALIASES.bind(alias, systemId);
		} catch (NamingException e) {
			throw new OperationFailedException(e.toString());
		}
	}

	public void init(IServiceContext serviceContext) { context = serviceContext; }

	public void afterInit() { }

	public void configure(IServiceConfiguration configuration) { }

	public void destroy() { }

	public void release() { }

	public IServiceContext getContext() { return context; }

	public String getKey() { return KEY; }
}
