/*
 * Base for code-named constants: each instance stores its code in upper case and registers itself
 * in one static map shared by every subclass, which lookup reads.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.constants;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public abstract class PassiveType
{
	private final String					m_constant;

	private static Map<String, PassiveType>	s_lookup	= new HashMap<String, PassiveType>();

	protected PassiveType(String constant)
	{
		m_constant = constant.toUpperCase(Locale.ENGLISH);
		// A code already in the map makes the constructor throw, which inside a subclass's static
		// initializer stops that class from loading.
		if (s_lookup.put(constant, this) != null)
		{
			throw new IllegalArgumentException("Passive Type already defined: " + constant);
		}
	}

	@Override
	public String toString()
	{
		return m_constant;
	}

	public String getName()
	{
		return m_constant;
	}

	public static PassiveType lookup(String constant)
	{
		return s_lookup.get(constant);
	}

}
