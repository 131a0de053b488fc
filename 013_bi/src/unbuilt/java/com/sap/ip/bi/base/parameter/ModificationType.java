package com.sap.ip.bi.base.parameter;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.util.CollectionUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * This class is an enumeration for different modification types of parameters.
 * 
 * This enumeration class supports different types of modification types.
 */
public class ModificationType {

	// All instances register themselves in this map while the class is initialized.
	// It must be declared before the constants so that it exists when they are created.
	// This map is used to convert the modification type string in parameters to the special instances
	// with the same name.
	// This design guarantees that only types in this class are legal and can be used. A further advantage
	// is that the instances of this type can be compared by reference and not by their content.
	private static Map types = new HashMap(CollectionUtils
			.calculateHashMapSize(10));

	// All modification types are defined as public static final constant.
	// The name of the modification type is used when de- or serializing
	// parameters.
	public static final ModificationType MERGE = new ModificationType("merge");
	/**
	 * These strings are the serialized form; convert accepts exactly the strings registered by
	 * these constants.
	 */
	public static final ModificationType DELETE = new ModificationType("delete");
	public static final ModificationType DELETE_IF_VALUE_NOT_EQUAL = new ModificationType(
			"delete_if_value_not_equal");

	// Modification types can only be created by the static constants of this class.
	// Parameters can be converted to modification types by String, but only,
	// if they are predefined in this class.
	private final String type;

	/**
	 * Constructs an instance of this class with the string representation of the modification type.
	 * 
	 * @param type
	 *            string representation of the modification type
	 */
	private ModificationType(String type) {
		this.type = type;
		// Each instance registers under its string. A second constant with the same string would
		// replace the first in the map, so convert would return only the later one.
		types.put(type, this);
	}

	/**
	 * Converts a string to the corresponding, immutable modification type object.
	 * 
	 * @param type
	 *            String representation of the existing modification type 
	 * @return corresponding modification type object 
	 * @throws BIBaseRuntimeException
	 *             Illegal modification type
	 */
	public static ModificationType convert(String type) {
		// A string that is not registered, including null, throws, so convert never returns null.
		if (!exists(type)) {
			throw new BIBaseRuntimeException(ModificationType.class,
					"ModificationType_0001", new Object[] { type });
		}

		// Each string maps to one instance, so callers can compare the result with ==, as
		// Parameter.isEqual does.
		ModificationType modificationType = (ModificationType) types.get(type);
		return modificationType;
	}

	/**
	 * Checks whether the given string represents one of the available modification types.
	 * 
	 * @param type
	 *            String representation of the modification type to check
	 * @return true if string represents a modification type, otherwise false
	 */
	public static boolean exists(String type) {
		boolean result = types.containsKey(type);
		return result;
	}

	/**
	 * Returns the string representation of the modifiaction type.
	 * 
	 * @return string representation to the modification type.
	 */
	@Override
	public String toString() {
		return type;
	}
}
