package com.sap.ip.bi.base.parameter.impl;

import com.sap.ip.bi.base.parameter.ModificationType;
import com.sap.ip.bi.util.OrderedStringStorage;
import com.sap.ip.bi.util.StringEnumeration;

import java.util.StringTokenizer;

/**
 * The UrlParameter class represents a parameter of an URI. It is not
 * representable as IParameter!! This class is only used to parse URIs.
 * It is no implementation of the interface IParameter.
 */
public class UrlParameter {
	private final String fullName;

	/**
	 * This field is not final because the constructor strips the index suffix from it.
	 */
	private String name;

	private final String value;

	private final ModificationType modificationType;

	// Flags to indicate if the parameter is a path element in a ParameterList or a normal parameter value
	private final boolean isPathValue;

	/**
	 * The index stays 0 when no numeric suffix is found, so "NAME" and "NAME_0" both give index 0.
	 */
	private int index = 0;

	private final OrderedStringStorage nameParts;

	/**
	 * Creates a new UrlParameter. Will be used to parse any parameters.
	 * 
	 * @param fullName The parameter name
	 * @param value The parameter value
	 * @param modificationType Modification type of the parameter
	 * @param isPathValue Flag to indicate wether the parameter is a path element or not
	 * @param childSeparator Separator for parsing the parent-child relationship of parameters
	 * @param indexSeparator Separator for parsing the index of multiple parameters
	 */
	public UrlParameter(String fullName, String value, ModificationType modificationType, boolean isPathValue, String childSeparator,
			String indexSeparator) {
		// fullName must not be null. Unlike in Parameter, names are neither upper-cased nor
		// checked here.
		this.fullName = fullName;
		this.value = value;
		this.modificationType = modificationType;
		this.isPathValue = isPathValue;

		// is used to store the different name parts, in case the parameter is a child of another parameter,
		// to be used later for the children construction
		nameParts = new OrderedStringStorage();

		// if the name contains something, it will be tokenized along the child separator
		// other way the given name will be used as this parameter name. Parameters without a name does not make any sense.
		if (this.fullName.length() > 0) {
			// StringTokenizer treats every character of childSeparator as a delimiter and drops
			// empty tokens, so "A--B" with "-" gives the parts A and B.
			StringTokenizer tokenizer = new StringTokenizer(fullName, childSeparator);
			while (tokenizer.hasMoreTokens()) {
				String token = tokenizer.nextToken();
				nameParts.addElement(token);
			}

			// the parameter name is always the last part of the whole parameter name
			int lastIndex = nameParts.size() - 1;
			// For example, with "-", "PARENT-CHILD_2" gives the name "CHILD_2" before index
			// parsing and leaves only PARENT in nameParts, so getLevel returns 1.
			name = nameParts.elementAt(lastIndex);
			// we have taken the name from the name parts, so the last part does not belong there any more
			nameParts.removeElementAt(lastIndex);
		} else {
			name = fullName;
		}

		// if the parameter name ends with the index separator followed by a number,
		// that number will be used as the index of the parameter in the URI request
		// If the name contains more than one separator, only the index after the final separator will be taken
		int position = name.lastIndexOf(indexSeparator);
		if (position != -1) {
			// For example, with "_", "CHILD_2" gives index 2 and the name "CHILD". "CHILD_X" keeps
			// its full name and index 0.
			String indexString = name.substring(position + indexSeparator.length(), name.length());

			// isInt accepts a leading minus, so "ITEM_-1" yields index -1.
			if (Parameter.isInt(indexString, 0)) {
				index = Parameter.stringToInt(indexString);
				// now we have taken the index number; the name does not contain this part any more
				name = name.substring(0, position - indexSeparator.length() + 1);
			}
		}
	}

	/**
	 * Gets the parameter's full name, child name hierarchy included. In case of no child parameter, the full name is the same as the parameter's
	 * name. In this case {@link #getName} returns the same as {@link #getFullName}.
	 * 
	 * @return Parameter full name, parent-child-hierarchy included
	 */
	public String getFullName() {
		return fullName;
	}

	/**
	 * Gets the parameter's name without parent-child name hierarchy.
	 * 
	 * @return Parameter name.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Gets the parameter value.
	 * 
	 * @return Parameter value.
	 */
	public String getValue() {
		return value;
	}

	/**
	 * Gets the parameter's modification type.
	 * 
	 * @return Modification type of parameter
	 */
	public ModificationType getModificationType() {
		return modificationType;
	}

	/**
	 * Flag indicating if parameter is a path value.
	 * 
	 * @return True if parameter is a path value.
	 */
	public boolean isPathValue() {
		return isPathValue;
	}

	/**
	 * Gets the parameter's index number.
	 * 
	 * @return Index number.
	 */
	public int getIndex() {
		return index;
	}

	/**
	 * Gets an enumeration object, containing the name parts of the whole parameter name that are related to the current parameter.
	 * 
	 * @return Enumeration of parameter name parts.
	 */
	public StringEnumeration getNamePartsEnumeration() {
		return nameParts.stringEnumeration();
	}

	/**
	 * Retrieves the level of the parameter, indicating the hierarchy of the underlying parameter regarding its parent-child-relationship.
	 * 
	 * @return Parameter hierarchy level.
	 */
	public int getLevel() {
		// The level is 0 for a top-level name and 1 for a name with one parent part.
		return nameParts.size();
	}

	/**
	 * Creates a string representing the UrlParameter instance, containing parameter name, value, index and modification type.
	 * 
	 * 
	 * @return String representing the UrlParameter instance in a formatted way.
	 */
	public String toString() {
		// This is a display format only; for example, "CHILD=5 - 2 - path" means index 2, MERGE
		// and a path value.
		String result = name + Parameter.NAME_VALUE_SEPARATOR + value;
		if (index != 0) {
			result += " - " + index;
		}
		if (modificationType != ModificationType.MERGE) {
			result += " - " + modificationType.toString();
		}

		if (isPathValue) {
			result += " - path";
		}

		return result;
	}
}
