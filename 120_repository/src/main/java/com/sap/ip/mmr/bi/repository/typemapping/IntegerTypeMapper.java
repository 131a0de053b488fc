package com.sap.ip.mmr.bi.repository.typemapping;

/**
 * Maps BI types which represent an Integer to MDRS type.
 */
final class IntegerTypeMapper implements ITypeMapper
{
	/**
     * Convert from remote value to MOF values.
     * @param value remote value.
     * @return MOF Integer value.
     */
	public Object toMofValue(Object value) 
	{
    	if( value == null ) {
                throw new NullPointerException( "IntegerTypeMapper: value is null" ); //$NON-NLS-1$
            }
        try {
            // Unparsable text such as "1.5" or " 3" gives null instead of an exception.
            return Integer.valueOf(value.toString());
		} catch (NumberFormatException ex) {
			return null;
		}
	}
	
	/**
	 * Convert from MOF to remote value
	 */
	public Object toRemoteValue(Object value) 
	{
		// @todo remote value to string mapping?
		return value;
	}
	
	/*
	 * Checks if value is initial (0).
	 * @param value BI-type value. 
	 * @return true if value is initial otherwise not.
	 */
	public boolean isInitialValue( Object value )
	{
		// Only an Integer 0 is initial; a Long 0 or the string "0" is not.
		return ( ( value == null ) || ( value.equals(0) ) );
	}
	
} //end class IntegerTypeMapper
