package com.sap.ip.mmr.bi.repository.typemapping;

/**
 * Maps BI types which represent a float to MDRS type.
 */
public class FloatTypeMapper implements ITypeMapper
{
	/**
     * Convert from remote value to MOF values.
     * @param value remote value.
     * @return MOF Float value.
     */
	public Object toMofValue(Object value) 
	{
    	if( value == null ) {
                throw new NullPointerException( "FloatTypeMapper: value is null" ); //$NON-NLS-1$
            }
        try {
			// The string form is parsed, so the String "1.5" and a Double 1.5 both give Float 1.5;
			// unparsable input gives null, not an exception.
			return Float.valueOf(value.toString());
		} catch (NumberFormatException ex) {
			return null;
		}
	}
	
	/**
	 * Convert from MOF to remote value.
	 */
	public Object toRemoteValue(Object value) 
	{
    	if( value == null ) {
                throw new NullPointerException( "FloatTypeMapper: value is null" ); //$NON-NLS-1$
            } 
    	// Only Float values are converted; a Double or a String gives null.
    	if (value instanceof Float) {
    		Float fl = (Float)value;
    		return fl.toString();
    	}
    	return null;
	}
	
	/*
	 * Checks if value is initial (0).
	 * @param value BI-type value. 
	 * @return true if value is initial otherwise not.
	 */
	public boolean isInitialValue(Object value)
	{
		// Float.equals compares bits, so -0.0F and a Double 0.0 are not initial.
		return (value == null) || (value.equals(0.0F));
	}
	
} //end class FloatTypeMapper
