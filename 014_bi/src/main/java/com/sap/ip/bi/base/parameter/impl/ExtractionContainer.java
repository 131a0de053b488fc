package com.sap.ip.bi.base.parameter.impl;

import com.sap.ip.bi.base.parameter.ModificationType;

/**
 * ExtractionContainer class is just a simple container to contain the informations needed from a parameter during the extraction to the Uris
 */
public class ExtractionContainer {

	/**
	 * This is the parameter name to be given to the UrlParameter.
	 * @see com.sap.ip.bi.base.parameter.impl.UrlParameter
	 */
	private final String name;

	/**
	 * The modification type of the parameter which is given to the UrlParameter.
	 * @see com.sap.ip.bi.base.parameter.ModificationType 
	 */
	private final ModificationType modificationType;

	/**
	 * Flags to indicate if the parameter is a path element or a normal parameter value
	 */
	private final boolean isPathValue;

	/**
	 * Creates a new ExtractionContainer.
	 * 
	 * @param name The parameter name
	 * @param modificationType Modification type of the parameter
	 * @param isPathValue Flag to indicate wether the parameter is a path element or not.
	 */
	public ExtractionContainer(String name, ModificationType modificationType, boolean isPathValue) {
		// No argument is checked, so a null name or modification type is kept as given. All three
		// fields are final and set only here, so an instance never changes after construction.
		this.name = name;
		this.modificationType = modificationType;
		this.isPathValue = isPathValue;
	}

	/**
	 * Returns as parameter name 
	 * @return name The name of the parameter
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the modification type of the parameter.
	 * @return modificationType The modification type of the parameter
	 */
	public ModificationType getModificationType() {
		return modificationType;
	}

	/**
	 * Returns the value of the property <tt>isPathValue</tt>
	 * @return isPathValue Flag to indicate wether the parameter is a path element or not.
	 */
	public boolean isPathValue() {
		return isPathValue;
	}
}
