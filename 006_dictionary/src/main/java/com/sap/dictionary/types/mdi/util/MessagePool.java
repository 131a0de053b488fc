/*
 * Holds message patterns whose {0}, {1} placeholders are filled by MessageFormat. The one-, two-
 * and three-argument overloads pack their strings into an array in order and call the array form,
 * which does the formatting.
 */
package com.sap.dictionary.types.mdi.util;

import java.text.MessageFormat;

/**
 * Standard message utility methods
 */
public abstract class MessagePool {

	public static final String SERVICE_FACTORY_NULL             = "Constructor DataProvider: ServiceFactory is null";
	public static final String QUERY_PARAMETER_NULL             = "Constructor DataProvider: query parameter structure is null";

	public static final String METHOD_NOT_SUPPORTED             = "Method {0} must not be called";
    public static final String METHOD_CALL_INVALID              = "Invalid call of method {0}";

    /**
     * Takes two arguments in order: the relation name fills {0} and the aspect fills {1}. Use the
     * two-argument overload for it.
     */
    public static final String RELATION_DOES_NOT_EXIST          = "Relation {0} does not exist for aspect {1}";
      
	public static final String TYPE_NOT_SUPPORTED               = "Type {0} is not supported";
	/**
	 * Example: getMessage(TYPE_NOT_EXISTING_OR_NOT_SUPPORTED, "A", "B") yields "Type A (backend
	 * name B) does not exist or is not supported".
	 */
	public static final String TYPE_NOT_EXISTING_OR_NOT_SUPPORTED = "Type {0} (backend name {1}) does not exist or is not supported";
	public static final String TYPE_DOES_NOT_EXIST              = "Type {0} (backend name {1}) does not exist"; 
	public static final String STRUCTURE_DOES_NOT_EXIST         = "Structure {0} does not exist";
	public static final String FIELD_DOES_NOT_EXIST             = "Field {0} of structure {1} does not exist";
    public static final String UNIT_DOES_NOT_EXIST              = "Unit of measurement {0} does not exist";
    public static final String CURRENCY_DOES_NOT_EXIST          = "Currency {0} does not exist"; 

	public static final String QUERY_DOES_NOT_EXIST             = "Query {0} does not exist";
    
    public static final String SERVICE_MODULE_DOES_NOT_EXIST   = "Service module {0} does not exist";
	
	/**
	 * Formats the message pattern with one variable.
	 */
	public static String getMessage(String messKey, String messVar1 ) {
		// Array position decides the placeholder, so messVar1 fills {0}.
		String[] messVar = new String[] {
			messVar1
		};
		return getMessage(messKey, messVar);
	}
	/**
	 * Formats the message pattern with two variables.
	 */
	public static String getMessage(String messKey, String messVar1, String messVar2 ) {
		String[] messVar = new String[] {
			messVar1, 
			messVar2
		};
		return getMessage(messKey, messVar);
	}


	/**
	 * Formats the message pattern with three variables.
	 */
	public static String getMessage(String messKey, String messVar1, String messVar2, String messVar3) {
		String[] messVar = new String[] {
			messVar1,
			messVar2,
			messVar3
		};
		return getMessage(messKey, messVar);
	}

	/**
	 * Formats the message pattern with the given variables; returns an empty string if the pattern is null.
	 */
	public static String getMessage(String messKey, String[] messVar) {
		// A null pattern gives an empty string instead of an exception.
		if (messKey != null) {
			// A null variable is rendered as "null". A placeholder with no matching array element
			// stays in the text as written, for example "{2}".
			String message = MessageFormat.format(messKey, messVar); 
			return message;
		}
		else {
			return "";
		}
	}
}
