/*
 * Base for named contexts whose lookups resolve through an owning ContextContainer; the static
 * methods forward to the container's creation and per-thread instance.
 */
package com.sap.ip.buildTools.misc;

abstract public class Context {
	abstract public ContextContainer getContext();
	protected Context mapEffective() {
		return this;
	}
	public Context get(String name) {
		return getContext().get(name);	
	}

	static public ContextContainer create() {
		return ContextContainer.create();
	}
	static public ContextContainer get() {
		return ContextContainer.get();
	}

	static public Context get(Context ctx, String name) {
		return ctx.get(name);
	}
}
