/*
 * Wraps a Properties table supplied through setAttributes; until then getAttributes and
 * setAttribute fail on the null field.
 */
package pios.emulator.attributes;

import java.util.Properties;

/**
 * Base of a peripheral's attribute store: the capability models write their flags into it, and
 * the peripheral hands out a copy as its attributes.
 */
public abstract class PeripheralAttributes
{
	protected Properties attributes = null;

	public void setAttributes(Properties attributes)
	{
		// Keeps the given table itself, not a copy, so later changes by the caller show here.
		this.attributes = attributes;
	}

	/**
	 * Returns a copy of the attributes, so callers may add to it.
	 */
	public Properties getAttributes()
	{
		return (Properties)attributes.clone();
	}

	/**
	 * Stores a flag as "1" or "0", as DeviceCapability writes it.
	 */
	public void setAttribute(String name, boolean enabled)
	{
		attributes.setProperty(name, enabled ? "1" : "0");
	}

	public abstract void resetAttributes();
}
