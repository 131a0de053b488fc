package com.sap.ip.mmr.bi.repository.typemapping;

/**
 * Specifies the behavior of class converting the BIR representation of a value to the MDRS representation and vice versa. 
 */
public interface ITypeMapper
{
    /**
     * Converts the xml value to a java object.
     *
     * @param value The string value of the type used in Workspace
     *
     * @return java mof object containing value
     */
    Object toMofValue( Object value );


    /**
     * Converts the java mof object to the value string used in Workspace data.
     *
     * @param value The java mof object that is converted to string.
     *
     * @return value as string
     */
    Object toRemoteValue( Object value );


    /**
     * Decides if a value is the inital value.
     *
     * @param value The value that will be tested.
     *
     * @return true if value is initial value; false otherwise
     */
    boolean isInitialValue( Object value );
}
