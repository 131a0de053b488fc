/*
 * Joins string components into one slash-separated string and splits such a string back. Backslash
 * and slash inside a component are escaped with a preceding backslash, so only unescaped slashes
 * separate components. For example, {"a/b", "c"} becomes a\/b/c, which deserializes back to the
 * same two components.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base;

import java.util.ArrayList;

public class ComponentSerializer
{
	public static String serialize(String[] components)
	{
		int size = components.length;
		if (size == 0)
			return ""; //$NON-NLS-1$
		else if (size == 1)
			return escapeComponent(components[0]);

		String result = escapeComponent(components[0]);
		
		for (int i = 1; i < size; ++i)
		{
			result += "/" + escapeComponent(components[i]); //$NON-NLS-1$
		}
		return result;
	}

	public static String[] deserialize(String serialisation)
	{
		ArrayList<String> result = new ArrayList<String>(3);

		int length = serialisation.length();
		// Counts the consecutive backslashes just before the current character. A slash ends a
		// component only when that count is even, because each escaped backslash contributes two.
		int counterBackslash = 0;
		int start = 0;
		
		for (int i = 0; i < length; ++i)
		{
			switch (serialisation.charAt(i))
			{
				case '/':
					if ((counterBackslash & 0x1) == 0)
					{
						result.add(unEscapeComponent(serialisation.substring(start, i)));
						start = i + 1;
					}
					counterBackslash = 0;
					break;
				case '\\':
					++counterBackslash;
					break;
				default:
					counterBackslash = 0;
					break;
			}
		}

		// This always holds, so the text after the last separator is added even when it is empty;
		// an empty input gives one empty component.
		if (start <= length)
			result.add(unEscapeComponent(serialisation.substring(start)));
		
		return result.toArray(new String[result.size()]);
	}
	
	private static String escapeComponent(String component)
	{
		// A null component serializes like an empty one.
		if (component == null)
			return ""; //$NON-NLS-1$
		
		int length = component.length();
		
		String result = component;
		
		// Walks backwards so that inserting a backslash at i leaves the positions still to be
		// visited unchanged.
		for (int i = length - 1; i >= 0; --i)
		{
			switch (component.charAt(i))
			{
				case '\\':
				case '/':
					result = result.substring(0, i) + "\\" + result.substring(i); //$NON-NLS-1$
				break;
				default:
					break;
			}
		}
		
		return result;
	}
	
	private static String unEscapeComponent(String component)
	{
		int length = component.length();
		
		// Counts the backslashes already removed, which maps input position i to i - shift in the
		// shrinking result. The ++i skips the escaped character, so a doubled backslash leaves
		// exactly one.
		int shift = 0;
		String result = component;

		for (int i = 0; i < (length - 1); ++i)
		{
			if (component.charAt(i) == '\\')
			{
				switch (component.charAt(i+1))
				{
					case '\\':
					case '/':
						result = result.substring(0, i - shift) + result.substring(i - shift + 1);
					    ++i;
					    ++shift;
					break;
				default:
						break;
				}
			}
		}
		
		return result;
	}

	
	
}
