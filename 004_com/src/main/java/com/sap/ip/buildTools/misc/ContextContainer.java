/*
 * Holds named SubContext instances in a map and resolves lookups by name, passing each found entry
 * through its mapEffective. Each thread gets its own container, created lazily by get and dropped
 * by clear.
 */
package com.sap.ip.buildTools.misc;

import java.util.HashMap;

final public class ContextContainer extends Context {
	public class SubContext extends Context {
		public SubContext(String name) {
			// A SubContext registers itself while it is constructed, so a second SubContext with
			// the same name replaces the first in this container.
			contexts.put(name,this);
		}
		public final ContextContainer getContext() {
			return ContextContainer.this;
		}
	}

	static public ContextContainer create() {
		return new ContextContainer();
	}

	static private ThreadLocal current = new ThreadLocal();
	static public ContextContainer get() {
		ContextContainer ctx = (ContextContainer)current.get();
		if (ctx == null) {
			ctx = create();
			current.set(ctx);
		}
		return ctx;
	}

	static public void clear() {
		current.set(null);
	}

	private HashMap contexts = new HashMap();
	private ContextContainer() {
	}
	public ContextContainer getContext() {
		return this;
	}

	public Context get(String name) {
		Context c = (Context)contexts.get(name);
		if (c != null) {
			c = c.mapEffective();
		}
		return c;
	}
}
