package com.sap.ip.bi.base.parameter;

import com.sap.ip.bi.base.parameter.impl.Parameter;
import com.sap.ip.bi.base.parameter.impl.ParameterList;

/**
 * Factory for generating IParameter and IParameterList instance. Note that the
 * following convenience methods always create a parameter without children
 * (children are optional, i.e. an empty child list)
 */
public final class ParameterFactory {

    /////////////////
    // MEMBER VARIABLES
    /////////////////

    public static final IParameterList EMPTY_PARAMETER_LIST =
    	 ParameterFactory.createParameterList().setUnmodifiable();

    //////////////////
    // STATIC METHODS
    //////////////////

    /**
     * Creates a parameter for a given name. Its value is "".
     */
    public static IParameter createParameter(String name) {
    	 // Uses an empty string, not null, so hasValue() is true and Parameter.canonicalize keeps
    	 // the parameter.
    	 IParameter parameter = new Parameter(name, "");
        return parameter;
    }

    /**
     * Creates parameter for given name and String value.
     */
    public static IParameter createParameter(String name, String value) {
    	 // The value may be null. The name is upper-cased and checked, and a null or disallowed
    	 // name throws BIBaseRuntimeException.
    	 IParameter parameter = new Parameter(name, value);
        return parameter;
    }

    /**
     * Creates parameterfor given name, String value and modification type
     */
    public static IParameter createParameter(
        String name,
        String value,
        ModificationType modificationType) {
        // A null modification type falls back to MERGE, and the parameter is not a path value.
        IParameter parameter =
        	 new Parameter(name, value, modificationType, false);
        return parameter;
    }

    /**
     * Creates full parameter
     */
    public static IParameter createParameter(
        String name,
        String value,
        ModificationType modificationType,
        boolean isPathValue) {
        IParameter parameter =
        	 new Parameter(name, value, modificationType, isPathValue);
        return parameter;
    }

    /**
     * Creates boolean parameter for given name and boolean value.
     */
    public static IParameter createParameter(String name, boolean value) {
    	 // Stored as "true" or "false", never in the ABAP form "X" or "".
    	 IParameter parameter = new Parameter(name, value);
        return parameter;
    }

    /**
     * Creates parameterfor given name, boolean value and modification type
     */
    public static IParameter createParameter(
        String name,
        boolean value,
        ModificationType modificationType) {
        IParameter parameter = new Parameter(name, value, modificationType);
        return parameter;
    }

    /**
     * Creates integer parameter for given name and integer value.
     */
    public static IParameter createParameter(String name, int value) {
        // Stored as a decimal string, so -5 becomes "-5", which getIntValue and getDoubleValue can
        // both read.
        IParameter parameter = new Parameter(name, value);
        return parameter;
    }

    /**
     * Creates integer parameterfor given name, integer value and modification
     * type
     */
    public static IParameter createParameter(
        String name,
        int value,
        ModificationType modificationType) {
        IParameter parameter = new Parameter(name, value, modificationType);
        return parameter;
    }

    /**
     * Creates a double parameter for given name and a double value.
     */
    public static IParameter createParameter(String name, double value) {
        // Stored through Double.toString, so 1.0 becomes "1.0" and hasIntValue is then false.
        IParameter parameter = new Parameter(name, value);
        return parameter;
    }

    /**
     * Creates double parameterfor given name, double value and modification
     * type
     */
    public static IParameter createParameter(
        String name,
        double value,
        ModificationType modificationType) {
        IParameter parameter = new Parameter(name, value, modificationType);
        return parameter;
    }

    /**
     * Creates empty parameter list
     */
    public static IParameterList createParameterList() {
        // Each call returns a new modifiable list. EMPTY_PARAMETER_LIST is shared and
        // unmodifiable, so do not use it to collect parameters.
        IParameterList parameterList = new ParameterList();
        return parameterList;
    }
}
