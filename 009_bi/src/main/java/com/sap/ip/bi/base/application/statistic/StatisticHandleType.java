package com.sap.ip.bi.base.application.statistic;

import com.sap.ip.bi.base.constants.Constant;

import java.util.Map;
import java.util.TreeMap;

/**
 * Defines the handle types of the statistic, each with a name and a range of event ids. 
 * <br>Instances are cached by name.
 */
public final class StatisticHandleType extends Constant
{
	/**
	 * Handle type for profiling. 
	 */
	public static final StatisticHandleType JAVA_PROFILING = create("JAVA_PROFILING", -1, -1);

	/**
	 * Handle type for statistics of RFC calls. 
	 */
	public static final StatisticHandleType RFC = create("BRFC", 10000, 10099);

	/**
	 * Handle type for statistics of the application object. 
	 */
	public static final StatisticHandleType APPLICATION = create("APPL", 12500, 12999);

	/**
	 * Handle type for data providers. 
	 */
	public static final StatisticHandleType DATA_PROVIDER = create("DP", 13000, 13999);

	/**
	 * Handle type for the item.
	 */
	public static final StatisticHandleType ITEM = create("ITEM", 14000, 14499);

	/**
	 * Handle type for dialogs. 
	 */
	public static final StatisticHandleType DIALOG = create("DIAL", 14500, 14599);

	/**
	 * Handle type for commands. 
	 */
	public static final StatisticHandleType COMMAND = create("CMD", 12500, 12999);

	/**
	 * This field has no initializer on purpose. The constants above are created first during class
	 * initialization, and an initializer here would run afterwards and discard their entries. The
	 * same holds for hashCodeCounter.
	 */
	private static Map instances;

	/** Event left bounded value. */
	int eventIdFrom;

	/** Event right bounded value. */
	int eventIdTo;

	/**
	 * Constructor for internal use. 
	 * @param name type
	 * @param eventIdFrom Event left value.
	 * @param eventIdTo Event right value.
	 */
	private StatisticHandleType(final String name, final int eventIdFrom, final int eventIdTo)
	{
		super(name);

		this.eventIdFrom = eventIdFrom;
		this.eventIdTo = eventIdTo;

		if (instances == null)
		{
			instances = new TreeMap();
		}

		instances.put(name, this);

		// Hash codes run 1, 2, 3 in creation order: JAVA_PROFILING gets 1 and RFC gets 2.
		hashCodeCounter++;
		this.hashCode = hashCodeCounter;
	}

	/**
	 * Getter for internal use only. 
	 *
	 * @param name type
	 * @return StatisticHandleType or null 				
	 */
	public static StatisticHandleType get(final String name)
	{
		if (StatisticHandleType.instances == null)
		{
			StatisticHandleType.instances = new TreeMap();
		}

		return (StatisticHandleType)StatisticHandleType.instances.get(name);
	}

	/**
	 * Returns the handle type with the given name, creating it if needed. 
	 * @param name type. 
	 * @param eventIdFrom Left value of events.
	 * @param eventIdTo Right value of events.
	 * @return The corresponding instance or new one.
	 */
	public static StatisticHandleType create(final String name, final int eventIdFrom, final int eventIdTo)
	{
		final StatisticHandleType type = StatisticHandleType.get(name);

		if (type != null)
		{
			return type;
		}

		// Lookup is by name only, so a second create with other bounds returns the first instance.
		// COMMAND shares APPLICATION's range 12500 to 12999 but is a distinct type.
		return new StatisticHandleType(name, eventIdFrom, eventIdTo);
	}

	/**
	 * Returns the remote handle type with the given name, creating it if needed.
	 * 
	 * @param name type
	 * @return the relevant handle type
	 */
	public static StatisticHandleType createRemoteHandleType(final String name)
	{
		// check if it is available already
		final StatisticHandleType type = StatisticHandleType.get(name);

		if (type != null)
		{
			return type;
		}
		// Create new instance
        return new StatisticHandleType(name, 0, 0);
	}

	/**
	 * @return true if this object was created by {@link #createRemoteHandleType(String)}.
	 */
	public boolean isRemoteHandleType()
	{
		// Any type whose lower bound is 0 counts as remote, including one made through create.
		return this.eventIdFrom == 0;
	}

	public String toString()
	{
		return getName() + ": " + eventIdFrom + " to " + eventIdTo;
	}

	/** {@inheritDoc} */
	public int hashCode()
	{
		return this.hashCode;
	}

	private static int hashCodeCounter;
	private final int hashCode;

	/** {@inheritDoc} */
	public boolean equals(final Object obj)
	{
		// instances are unique per name, so identity is sufficient
		return this == obj;

	}

}
