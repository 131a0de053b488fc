package com.sap.dictionary.types.mdi.conversions;

import com.sap.dictionary.types.mdi.util.DataTypeMapping;
import com.sap.dictionary.types.mdi.util.ProviderUtil;
import com.sap.dictionary.types.services.IBackendConversionRule;
import com.sap.mdi.ddtypes.DDBuiltInType;
import com.sap.mdi.ddtypes.DDDataelement;
import com.sap.mdi.ddtypes.DDDomain;
import com.sap.mdi.ddtypes.DDObject;

import java.util.HashMap;
import java.util.Iterator;

/**
 * TypeConversionService for Dictionary Type Services with MDI
 */
public abstract class TypeConversionService
{
	/**
     * Holds the list of conversion rules for different data elements
     */
	private static HashMap conversionRules         = new HashMap();
    /**
     * Keyed by type name and filled only by convertDataElementWithDomainToJavaCool, apart from
     * conversionRules, which is keyed by DDObject.
     */
    private static HashMap conversionRulesCool     = new HashMap();

    /**
     * Convers the dataelement with domain to java representation
     * @param ddDataelement dataelement
     * @param ddDomain domain
     * @return the java string datatype
     */
    public static synchronized String convertDataElementWithDomainToJava(DDDataelement ddDataelement, DDDomain ddDomain)
    {
    	String    r3BuiltInType = null;
        int       r3Length = 0, r3Decimals = 0;
        boolean     isBoolean = false;
        XFeldBoolean xfb;
        
        // Null arguments return null without caching anything.
        if (ddDataelement == null || ddDomain == null)
    		return null;
        
        DDObject domainChild = ddDomain.getChild();
        
        if (!(domainChild instanceof DDBuiltInType ))
        {
        	// A null entry records that no rule exists, so getConversionRule finds the key and
        	// does not retry.
        	conversionRules.put(ddDataelement,null);
        	return null;
        }
		  
        r3BuiltInType = ((DDBuiltInType )domainChild).getDatatype();
        r3Length = ((DDBuiltInType )domainChild).getDDLeng();
        r3Decimals = ((DDBuiltInType )domainChild).getDecimals();
		
		Iterator values = ddDomain.fixedValuesIterator();
		String[][] fixedValues = ProviderUtil.getFixedValues(values);
        
        isBoolean = hasXfeldProperties(r3BuiltInType, r3Length, r3Decimals, fixedValues);
		
        if(isBoolean) 
            xfb = new XFeldBoolean();
        else
            xfb = null;
        
        // The rule, or null for a non-boolean field, is cached before the Java type is chosen, so
        // getConversionRule can read it afterwards.
        conversionRules.put(ddDataelement,xfb);
		
        // A CHAR(1) X/blank field maps to boolean instead of the string that getJavaBuiltInType
        // would give.
        if(isBoolean)
            return DataTypeMapping.JAVA_BOOLEAN;
        else
            return DataTypeMapping.getJavaBuiltInType(r3BuiltInType);
    }

    /**
     * Convers the dataelement with domain representation to java
     * @param typeName
     * @param r3BuiltInType
     * @param r3Length
     * @param r3Decimals
     * @param fixedValues
     * @return java string datatype
     */
    public static synchronized String convertDataElementWithDomainToJavaCool(String typeName, String r3BuiltInType, int r3Length, int r3Decimals, String[][] fixedValues)
    {
        boolean     isBoolean = false;
        XFeldBoolean xfb;
        
        if(r3BuiltInType == null)
            return null;
        
        isBoolean = hasXfeldProperties(r3BuiltInType, r3Length, r3Decimals, fixedValues);
		
        if(isBoolean) 
            xfb = new XFeldBoolean();
        else
            xfb = null;
        
        // A later call for the same type name replaces the earlier rule.
        conversionRulesCool.put(typeName,xfb);
		
        if(isBoolean)
            return DataTypeMapping.JAVA_BOOLEAN;
        else
            return DataTypeMapping.getJavaBuiltInType(r3BuiltInType);
    }   

	/**
	 * Indicates if a Java BuiltIn Type has enumeration values
	 * @param javaBuiltInType	Java BuiltIn Type
     * @return <b>true</b> if Java BuiltIn Type has enumeration values, otherwise <b>false</b>
	 */
	public static boolean hasEnumerationValues(String javaBuiltInType)
	{
	    // A null type counts as having enumeration values; only boolean returns false.
	    if (javaBuiltInType != null)
	        if (javaBuiltInType.equals(DataTypeMapping.JAVA_BOOLEAN))
	            return false;

        return true;
    }

	/**
	 * Indicates if a Java BuiltIn Type has a schema type assigned to
	 * @param javaBuiltInType	Java BuiltIn Type
	 * @return <b>true</b> if Java BuiltIn Type has a schema type assigned to, otherwise <b>false</b>
	 */
	public static boolean hasSchemaType(String javaBuiltInType)
	{
        if (javaBuiltInType != null)
            if (javaBuiltInType.equals(DataTypeMapping.JAVA_BOOLEAN))
                return false;

		return true;
	}
	
	
	/**
	 * Indicates if a Java BuiltIn Type has an external representation
	 * @param javaBuiltInType	Java BuiltIn Type
	 * @return <b>true</b> if Java BuiltIn Type has an external representation, otherwise <b>false</b>
	 */
	public static boolean hasExternalRepresentation(String javaBuiltInType)
	{
        if (javaBuiltInType != null)
            if (javaBuiltInType.equals(DataTypeMapping.JAVA_BOOLEAN))
                return false;

		return true;
	}

	
	/**
	 * Determines the conversion rule depending on the data element.
	 * @param	ddObject
	 * 			a DDObject
     * @return a conversion rule or <b>null</b> if no rule exists 
	 * @see com.sap.dictionary.types.services.IBackendConversionRule
	 */
	public static synchronized IBackendConversionRule getConversionRule(DDObject ddObject)
	{
		// containsKey is used instead of get so that a cached null ("no rule") is returned without
		// running the conversion again.
		if (!conversionRules.containsKey(ddObject))
		{
		    if (ddObject instanceof DDDataelement)
		    {
		    	Object child = ((DDDataelement) ddObject).getChild();
				if (child instanceof DDDomain)
						convertDataElementWithDomainToJava((DDDataelement) ddObject,
													   (DDDomain) child);
				else
					conversionRules.put(ddObject, null);
			}
			else
			{
				conversionRules.put(ddObject, null);
			}
		}
		return (IBackendConversionRule) conversionRules.get(ddObject);	
	}

	/**
	 * Determines the conversion rule depending on the type name.
	 * @param	typeName
	 * 			a type name
     * @return a conversion rule or <b>null</b> if no rule exists
	 * @see com.sap.dictionary.types.services.IBackendConversionRule
	 */
	public static synchronized IBackendConversionRule getConversionRuleCool(String typeName)
	{
		// Never computes a rule; the result is null until convertDataElementWithDomainToJavaCool
		// has run for this name.
		if (conversionRulesCool.containsKey(typeName))
			return (IBackendConversionRule)conversionRulesCool.get(typeName);
        else
            return null;
	}
	
    /**
     * Determines whether the field represented by the data elementis an 
     * X-field
     * @param r3BuiltinType the R3 builtin type of the domain
     * @param r3Length the length of the field
     * @param r3Decimals the number of decimals
     * @param fixedValues the value mapping for the field
     * @return true if the field represented by the data elementis an X-field,
     * otherwise false
     */
	public static boolean hasXfeldProperties(String r3BuiltInType, int r3Length, int r3Decimals, String[][] fixedValues)
	{
        boolean hasXfeldProperties = false;
        
        if(r3BuiltInType == null)
            return false;
        
        // Needs exactly two fixed values, one "X" in any case and one empty, in either order; only
        // the first column of each entry is checked.
        if (fixedValues != null && fixedValues.length == 2 &&
    		("X".equalsIgnoreCase(fixedValues[0][0]) && ProviderUtil.stringIsEmpty(fixedValues[1][0]) ||
			 "X".equalsIgnoreCase(fixedValues[1][0]) && ProviderUtil.stringIsEmpty(fixedValues[0][0])))
            hasXfeldProperties = true;
		// The type must also be exactly "CHAR" (case-sensitive) with length 1 and no decimals.
		// Example: CHAR, 1, 0 with values "X" and "" gives true; CHAR of length 2 or NUMC gives
		// false.
		if (hasXfeldProperties &&
			(!r3BuiltInType.equals(DataTypeMapping.R3_CHAR) || r3Length != 1 || r3Decimals != 0))
            hasXfeldProperties = false;
        return hasXfeldProperties;
    }
}
