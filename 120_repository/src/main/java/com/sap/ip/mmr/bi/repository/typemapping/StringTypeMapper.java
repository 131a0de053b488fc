package com.sap.ip.mmr.bi.repository.typemapping;

/**
 * Maps String BI types to MDRS type.
 * @throws  NullPointerException   
 * if value of MOF or remote value isn't specified
 */
final class StringTypeMapper implements ITypeMapper
{

	/**
	 * Convert from remote value to MOF values.
	 */
	public Object toMofValue(Object value) 
	{
            if( value == null ) {
                throw new NullPointerException( "StringTypeMapper: value is null" ); //$NON-NLS-1$
            }
            // The value is returned unchanged, so non-String objects are passed on as they are.
            return value;
	}
	/**
	 * Convert from MOF to remote value.
	 * @param value   MOF String
	 * @return   String
	 */
	public Object toRemoteValue(Object value) 
	{
            if( value == null ) {
                throw new NullPointerException( "StringTypeMapper: value is null" ); //$NON-NLS-1$
            }
            String strValue = value.toString();
            // Dont create empty strings
            if( strValue == null || strValue.length() == 0 ) {
                // An empty string form maps to null so that no empty remote value is written.
                return null;
            }
            // Returns the original object, not its toString result.
            return value;
	}
	
	/*
	 * Checks if value is initial (null or "").
	 * @param value BI-type value. 
	 * @return true if value is initial otherwise not.
	 */
	public boolean isInitialValue(Object value)
	{
		// Uses the same emptiness rule as toRemoteValue, so exactly the values that produce no
		// remote value count as initial.
		return ( ( value == null ) || ( value.toString() == null ) || ( value.toString().length() == 0 ));
	}
}
