package com.sap.ip.mmr.bi.repository.typemapping;

/**
 *  Maps BI types to nothing: every conversion returns null.
 */
final class NullMapper implements ITypeMapper
{
    /**
     * Convert from remote value to MOF values.
     * @param value remote value.
     * @return null.
     */	
	public Object toMofValue( Object value )
	{
		// Returns null even for null input, so this mapper never throws.
		return null;
	}
    
	/**
	 * Convert from MOF to remote value.
	 * @param value - MOF value.
	 * @return null.
	 */
	public Object toRemoteValue( Object value )
	{
		return null;
	}

	/*
	 * Checks if value is initial (null).
	 * @param value BI-type value. 
	 * @return true if value is initial otherwise not.
	 */
	public boolean isInitialValue( Object value )
	{
		// Both conversions yield null, so their results always count as initial here.
		return ( value == null );
	}
}
