package com.sap.ip.mmr.bi.repository.typemapping;

import com.sap.ip.mmr.foundation.HashMapBidirectional;

import java.util.Iterator;
import java.util.Map;

/**
 * Maps BI types which represent an enumeration to MDRS type based on a hash map. 
 **/
final class EnumTypeMapper implements ITypeMapper
{
	/** Map from Remote value to MOF value and vice versa **/
	private final HashMapBidirectional typeMap;	
	
	/**
     * Default constructor of the class
     * @param mapping map key is the MOF value and value is the remote value. 
     **/
	public EnumTypeMapper( Map mapping )
	{
		// Entries are copied into a bidirectional map; the map passed in is not kept.
		if ( mapping == null )
			throw new NullPointerException("EnumTypeMapper: mapping is null");

		typeMap = new HashMapBidirectional(); 
		Iterator it = mapping.keySet().iterator();
		Object key, value;
		
		while ( it.hasNext() )
		{
			key = it.next();
			value = mapping.get( key );
			typeMap.put( key, value );
		} // while
	}	
	
	/**
     * Convert from remote value to MOF values.
     * @param value remote value.
     * @return MOF value.
     */
	public Object toMofValue( Object value )
	{
		if ( value == null )
			throw new NullPointerException("EnumTypeMapper: value is null");
        
		// Keys are MOF values, so converting from remote to MOF uses the backward direction.
		return typeMap.getBackward( value );
	}

	/**
	 * Convert from MOF to remote value.
	 * @param value - MOF value.
	 * @return remote value.
	 */
	public Object toRemoteValue( Object value )
	{
		if ( value == null )
			throw new NullPointerException("EnumTypeMapper: value is null");
 
        Object valueForward = typeMap.getForward( value );
        
		// The result is always a String; a MOF value with no entry gives null.
		return ( valueForward != null ) ? valueForward.toString() : null;

	}
	
	/*
	 * Checks if value is initial (null).
	 * @param value BI-type value. 
	 * @return true if value is initial otherwise not.
	 */
	public boolean isInitialValue (Object value)
	{
	   // Only null is initial; no mapped value counts as initial.
	   return (value == null);
	}
}
