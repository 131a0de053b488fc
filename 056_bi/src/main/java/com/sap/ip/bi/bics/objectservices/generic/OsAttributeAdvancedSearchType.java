package com.sap.ip.bi.bics.objectservices.generic;

import java.util.Date;

/**
 * This class is used with special methods to inform the search about the type of search
 * (name or description) that should be performed.
 */
public class OsAttributeAdvancedSearchType extends OsAttributeType {

	/**
	 * Technical name.
	 */
	public static OsAttributeAdvancedSearchType TECHNICAL_NAME = new OsAttributeAdvancedSearchType("TECHNAME", String.class);

	/**
	 * Description text.
	 */
	public static OsAttributeAdvancedSearchType DESCRIPTION = new OsAttributeAdvancedSearchType("DESCRIPTION", String.class);

	/**
	 * Author of the last change.
	 */
	public static OsAttributeAdvancedSearchType LAST_CHANGED_BY = new OsAttributeAdvancedSearchType("LASTCHANGEDBY", String.class);

	/**
	 * Change Date.
	 */
	public static OsAttributeAdvancedSearchType LAST_CHANGED_ON = new OsAttributeAdvancedSearchType("DATECHANGED", Date.class);

	/**
	 * Characteristic.
	 */
	public static OsAttributeAdvancedSearchType CHARACTERISTIC = new OsAttributeAdvancedSearchType("CHANM", String.class);

	/**
	 * Key Figure.
	 */
	public static OsAttributeAdvancedSearchType KEY_FIGURE = new OsAttributeAdvancedSearchType("KYFNM", String.class);

	/**
	 * Query.
	 */
	public static OsAttributeAdvancedSearchType QUERY = new OsAttributeAdvancedSearchType("QUERY", String.class);

	/**
	 * InfoProvider.
	 */
	public static OsAttributeAdvancedSearchType INFOPROVIDER = new OsAttributeAdvancedSearchType("INFOPROVIDER", String.class);

	/**
	 * Private constructor
	 * 
	 * @param constant
	 *            The constant for serialization
	 */
	private OsAttributeAdvancedSearchType(final String constant) {
		// The one-argument form fixes the attribute class to String.
		super(constant, String.class);
	}

	/**
	 * Private constructor
	 * 
	 * @param constant
	 *            The constant for serialization
	 * @param attributeClass
	 *            The class or type of data contained within this attribute
	 */
	private OsAttributeAdvancedSearchType(final String constant, final Class<?> attributeClass) {
		// Passes both values unchanged. All constants here carry String except LAST_CHANGED_ON,
		// which carries a Date. Because the constructors are private, no search types exist beyond
		// those declared in this class.
		super(constant, attributeClass);
	}
}
