package com.sap.ip.bi.base.application.message;

import java.util.Collection;

/**
 * Every getter returns null or false, and setSuppressible ignores its argument, so isSuppressible
 * stays false unless a subclass overrides both.
 */
public class AbstractMessage implements IMessage {

	public IShortText getShortText() { return null; }
	public ILongText getLongText() { return null; }
	public Level getLevel() { return null; }

	/**
	 * @return Default value is <code>false</code>.
	 */
	public boolean isSuppressible() { return false; }

	public void setSuppressible(boolean deactivate) {}

	/**
	 * @return Default value is <code>false</code>.
	 */
	public boolean hasContextObjects() { return false; }
	public Collection<?> getContextObjects() { return null; }

	/**
	 * Same string representation to that of toString().
	 *
	 */
	public String toShortString() { return toString(); }

	/**
	 * @return Default value is <code>null</code>.
	 */
	public String getId() { return null; }

}
