/*
 * Fixed set of four named message types mirroring the int codes of IDebugMessageType; the private
 * constructor keeps other instances from being made, and both get methods search the ALL array in
 * order.
 */
package com.sap.ip.bi.bics.remote.dbgmessage;

public class DebugMessageType implements IDebugMessageType
{
    private final String name;
    private final int    type;

	// Determine type === defined two places! 
	public static DebugMessageType INFO = new DebugMessageType("info", IDebugMessageType.INFO);
	public static DebugMessageType WARNING = new DebugMessageType("warning", IDebugMessageType.WARNING);
	public static DebugMessageType ERROR = new DebugMessageType("error", IDebugMessageType.ERROR);
	public static DebugMessageType EXCEPTION = new DebugMessageType("exception", IDebugMessageType.EXCEPTION);
	private static DebugMessageType[] ALL = { INFO, WARNING, ERROR, EXCEPTION };

    private DebugMessageType(final String n, final int t)
    {
        name = n;
        type = t;
    }

    public String getName()
    {
        return name;
    }

    public int getType()
    {
        return type;
    }
    
	/**
	 * Returns null for an unknown code, e.g. get(7), since only 0 to 3 are listed.
	 */
	public static DebugMessageType get(final int t)
	{
		for (DebugMessageType element : ALL) {
			if (element.type == t)
				return element;
		}
		return null;
	}

	/**
	 * Name matching is exact and case sensitive, so "Error" yields null.
	 */
	public static DebugMessageType get(final String name)
	{
        for (DebugMessageType element : ALL) {
            if (element.name.equals(name))
                return element;
        }
		return null;
	}
}
