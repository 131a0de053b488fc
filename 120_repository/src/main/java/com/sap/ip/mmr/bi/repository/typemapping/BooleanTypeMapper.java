package com.sap.ip.mmr.bi.repository.typemapping;

/**
 * Maps BI types which represent a boolean to MDRS type.
 * The BI type representing the boolean could be an 'X' for true. 
 * Empty string (default) for false.
 */
final class BooleanTypeMapper implements ITypeMapper
{
	/**
     * Convert from remote value to MOF values.
     * @param value remote value.
     * @return MOF boolean (Boolean.TRUE or false) value.
     */
	public Object toMofValue(Object value) 
	{
    	if( value == null ) {
                throw new NullPointerException( "BooleanTypeMapper: value is null" ); //$NON-NLS-1$
            } 
        // Only the exact string "X" maps to true; any other value, including "" or "x", maps to
        // false.
        return value.equals("X") ? Boolean.TRUE : Boolean.FALSE;
	}
	/**
	 * Convert from MOF to remote value.
	 * @param value MOF boolean value (Boolean.TRUE or false).
	 * @return remote value.
	 */
	public Object toRemoteValue(Object value) 
	{
    	if( value == null ) {
                throw new NullPointerException( "BooleanTypeMapper: value is null" ); //$NON-NLS-1$
            } 
        return value.equals(Boolean.TRUE) ? "X" : "";
	}
	
	/*
	 * Checks if value is initial (false).
	 * @param value BI-type value. 
	 * @return true if value is initial otherwise not.
	 */
	public boolean isInitialValue( Object value )
	{
		// false is boxed to Boolean.FALSE, so both the MOF false and the remote "" count as
		// initial.
		return ( ( value == null ) || ( value.equals( false ) ) || ( value.equals( "" ) ) );
	}

}
