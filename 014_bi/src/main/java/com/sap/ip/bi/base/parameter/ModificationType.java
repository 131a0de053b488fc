package com.sap.ip.bi.base.parameter;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.util.CollectionUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The modification type tells what modification has to be made, if it is transferred to the EpmService for example.
 * <p>There are the following modifications:</p>
 * <ul>
 * <li>merge: Merge old and new value.</li>
 * <li>delete: Delete the value.</li>
 * <li>delete_if_value_not_equal: Delete the value, if the old value is not the same as the given one.</li>
 * <li>delete_if_command_type_not_equal: Delete the value, if the command type of the old value differs from the given command type. This can be used if
 * 		the command type has an potential impact on the value and thus if the command type differs it is undefined whether the old value is valid.</li> 
 * </ul>
 */
public class ModificationType
{
	/**
	 * Registry from type string to the single shared instance. It is filled only by the private
	 * constructor during class initialisation.
	 */
	private static Map types;
	private final String type;

	/**
	 * Types of modification.
	 */
	static {
		// This block must stay above the constant declarations. Static initialisers run in source
		// order, and the constructor puts each instance into types. If the block came later, types
		// would still be null and class loading would fail with a NullPointerException.
		types = new HashMap(CollectionUtils.calculateHashMapSize(10));
	}

	/**
	 * Modification type.
	 */
	public static final ModificationType MERGE = new ModificationType("merge");

	/**
	 * 	Modification type.
	 */
	public static final ModificationType DELETE = new ModificationType("delete");

	/**
	 * 	Modification type.
	 */
	public static final ModificationType DELETE_IF_VALUE_NOT_EQUAL = new ModificationType("delete_if_value_not_equal");

	/**
	 * 	Modification type.
	 */
	public static final ModificationType DELETE_IF_COMMAND_TYPE_NOT_EQUAL =
		new ModificationType("delete_if_command_type_not_equal");

	/**
	 * Creates new ModificationType instances.
	 * 
	 * @param type the type.
	 */
	private ModificationType(String type)
	{
		this.type = type;
		// Registers the instance under its type string so that convert returns the shared
		// constant. A second instance with the same string would replace the first in the map.
		types.put(type, this);
	}

	/**
	 * Converts a String to an ModificationType for the String "merge" in this case MERGE is returned.
	 * 
	 * @param type the type.
	 * 
	 * @return the ModificationType; a BIBaseRuntimeException is thrown if no ModificationType with the given type exists.
	 */
	public static ModificationType convert(String type)
	{
		// Unknown strings, null included, are rejected here, so the lookup below never returns
		// null.
		if (exists(type) == false)
		{
			throw new BIBaseRuntimeException(ModificationType.class, "ModificationType_0001", new Object[] { type });
		}
		final ModificationType modificationType = (ModificationType) types.get(type);
		return modificationType;
	}

	/**
	 * Returns whether the ModificationType 'type' exists.
	 * 
	 * @param type the type
	 * 
	 * @return whether the ModificationType 'type' exists
	 */
	public static boolean exists(final String type)
	{
		final boolean result = types.containsKey(type) == true;
		return result;
	}

	public String toString()
	{
		return this.type;
	}
}
