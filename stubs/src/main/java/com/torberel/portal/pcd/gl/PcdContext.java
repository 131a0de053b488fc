/*
 * Stand-in for a folder of the portal content directory (com.torberel.portal.pcd.gl): named
 * children (folders, system objects, other objects) under '/'-separated paths, and an access
 * control list; a folder without its own list has that of its parent for permission checks.
 * ROOT is the folder "pcd:portal_content", ALIASES the system aliases ("pcd:com.sap.portal.system/aliases").
 */
package com.torberel.portal.pcd.gl;

import com.sap.portal.pcm.INewObjectDescriptor;
import com.sap.security.api.IPrincipal;
import com.sap.security.api.IUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.naming.Binding;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.NotContextException;
import javax.naming.OperationNotSupportedException;

public class PcdContext implements IPcdContext {
	public static final PcdContext ROOT = new PcdContext(null, "pcd:portal_content");
	public static final PcdContext ALIASES = new PcdContext(null, "pcd:com.sap.portal.system/aliases");

	private final PcdContext parent;
	private final String name;
	private final Map<String, Object> children = new LinkedHashMap<String, Object>();
	private Acl acl;

	public PcdContext(PcdContext parent, String name) {
		this.parent = parent;
		this.name = name;
	}

	/** The full id, e.g. pcd:portal_content/systems/BW1. */
	public String getId() {
		return parent == null ? name : parent.getId() + "/" + name;
	}

	static class Acl implements IAcl {
		private final List<IAclEntry> entries = new ArrayList<IAclEntry>();

		public synchronized IAclEntry createAclEntry(IUser caller, final IPrincipal principal, final String permission) {
			IAclEntry entry = new IAclEntry() {
				public IPrincipal getPrincipal() { return principal; }

				public String getPermission() { return permission; }
			};
			entries.add(entry);
			return entry;
		}

		public synchronized List getAclEntries() {
			return new ArrayList<IAclEntry>(entries);
		}
	}

	public IAclHandle getAclHandle() {
		return new IAclHandle() {
			public IAcl getOwnAcl() { return acl; }

			public IAcl createAcl(IUser owner) { return acl = new Acl(); }

			public IPermissionCheckAcl getAclForPermissionCheck() {
				for (PcdContext context = PcdContext.this; context != null; context = context.parent) {
					if (context.acl != null)
						return context.acl;
				}
				return new Acl();
			}

			public void publishChanges() { }
		};
	}

	/** The folder holding the last segment of the path, made when create is set. */
	private PcdContext folder(String[] segments, boolean create) throws NamingException {
		PcdContext folder = this;
		for (int i = 0; i < segments.length - 1; i++) {
			Object child = folder.children.get(segments[i]);
			if (child == null && create)
				folder.children.put(segments[i], child = new PcdContext(folder, segments[i]));
			if (child == null)
				throw new NameNotFoundException(segments[i]);
			if (!(child instanceof PcdContext))
				throw new NotContextException(segments[i]);
			folder = (PcdContext) child;
		}
		return folder;
	}

	private static String[] segments(String name) throws NamingException {
		List<String> segments = new ArrayList<String>();
		for (String segment : name.split("/")) {
			if (segment.length() > 0)
				segments.add(segment);
		}
		if (segments.isEmpty())
			throw new NameNotFoundException("empty name");
		return segments.toArray(new String[0]);
	}

	public synchronized Object lookup(String name) throws NamingException {
		// An empty name gives this same object, where the Context contract returns a new instance
		// of the same context.
		if (name.length() == 0)
			return this;
		String[] segments = segments(name);
		Object object = folder(segments, false).children.get(segments[segments.length - 1]);
		if (object == null)
			throw new NameNotFoundException(name);
		return object;
	}

	/** Binds an object; a new object descriptor becomes a system object of its attributes. */
	public synchronized void bind(String name, Object obj) throws NamingException {
		String[] segments = segments(name);
		// Missing intermediate folders are made on the way, here and in rebind and
		// createSubcontext; the Context contract throws NameNotFoundException for a missing
		// intermediate context.
		PcdContext folder = folder(segments, true);
		String last = segments[segments.length - 1];
		if (folder.children.containsKey(last))
			throw new NameAlreadyBoundException(name);
		if (obj instanceof INewObjectDescriptor)
			obj = new PcdSystem(folder, last, ((INewObjectDescriptor) obj).getAttributes());
		folder.children.put(last, obj);
	}

	public synchronized void rebind(String name, Object obj) throws NamingException {
		String[] segments = segments(name);
		folder(segments, true).children.put(segments[segments.length - 1], obj);
	}

	public synchronized void unbind(String name) throws NamingException {
		String[] segments = segments(name);
		folder(segments, false).children.remove(segments[segments.length - 1]);
	}

	public synchronized Context createSubcontext(String name) throws NamingException {
		String[] segments = segments(name);
		PcdContext folder = folder(segments, true);
		String last = segments[segments.length - 1];
		if (folder.children.containsKey(last))
			throw new NameAlreadyBoundException(name);
		PcdContext context = new PcdContext(folder, last);
		folder.children.put(last, context);
		return context;
	}

	public synchronized void destroySubcontext(String name) throws NamingException {
		// Any binding is removed, a non-folder or a folder with children too; the Context contract
		// throws NotContextException and ContextNotEmptyException for these.
		unbind(name);
	}

	public synchronized NamingEnumeration<Binding> listBindings(String name) throws NamingException {
		Object folder = lookup(name);
		if (!(folder instanceof PcdContext))
			throw new NotContextException(name);
		final List<Binding> bindings = new ArrayList<Binding>();
		for (Map.Entry<String, Object> child : ((PcdContext) folder).children.entrySet())
			bindings.add(new Binding(child.getKey(), child.getValue()));
		return new NamingEnumeration<Binding>() {
			private int next;

			public boolean hasMore() { return next < bindings.size(); }

			public Binding next() { return bindings.get(next++); }

			public boolean hasMoreElements() { return hasMore(); }

			public Binding nextElement() { return next(); }

			public void close() { }
		};
	}

	public Object lookup(Name name) throws NamingException { return lookup(name.toString()); }

	public void bind(Name name, Object obj) throws NamingException { bind(name.toString(), obj); }

	public void rebind(Name name, Object obj) throws NamingException { rebind(name.toString(), obj); }

	public void unbind(Name name) throws NamingException { unbind(name.toString()); }

	public Context createSubcontext(Name name) throws NamingException { return createSubcontext(name.toString()); }

	public void destroySubcontext(Name name) throws NamingException { destroySubcontext(name.toString()); }

	public NamingEnumeration<Binding> listBindings(Name name) throws NamingException { return listBindings(name.toString()); }

	/**
	 * Renaming is not supported in this stub, nor are list, getNameParser and composeName on Name
	 * objects, all of which the Context contract performs.
	 */
	public void rename(Name oldName, Name newName) throws NamingException { throw new OperationNotSupportedException("rename"); }

	public void rename(String oldName, String newName) throws NamingException { throw new OperationNotSupportedException("rename"); }

	public NamingEnumeration<NameClassPair> list(Name name) throws NamingException { throw new OperationNotSupportedException("list"); }

	public NamingEnumeration<NameClassPair> list(String name) throws NamingException { throw new OperationNotSupportedException("list"); }

	public Object lookupLink(Name name) throws NamingException { return lookup(name); }

	public Object lookupLink(String name) throws NamingException { return lookup(name); }

	public NameParser getNameParser(Name name) throws NamingException { throw new OperationNotSupportedException("getNameParser"); }

	public NameParser getNameParser(String name) throws NamingException { throw new OperationNotSupportedException("getNameParser"); }

	public Name composeName(Name name, Name prefix) throws NamingException { throw new OperationNotSupportedException("composeName"); }

	public String composeName(String name, String prefix) { return prefix + "/" + name; }

	/**
	 * The property is ignored and null returned; the Context contract adds it and returns its
	 * previous value.
	 */
	public Object addToEnvironment(String propName, Object propVal) { return null; }

	public Object removeFromEnvironment(String propName) { return null; }

	/**
	 * Always an empty table, unlike the Context contract, which returns the environment in effect.
	 */
	public Hashtable<?, ?> getEnvironment() { return new Hashtable<Object, Object>(Collections.emptyMap()); }

	public void close() { }

	public String getNameInNamespace() { return getId(); }
}
