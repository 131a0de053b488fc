package com.sap.ip.mmr.bi.repository.typemapping;

import java.lang.reflect.Method;

import javax.jmi.reflect.RefEnum;

/**
 * Maps Enumeration BI types to MDRS type.
 * The static method forName(String) of the RefEnum representing the Enumeration in MMR
 * is called by reflection to retrieve the corresponding MMR value. 
 */
final class OneToOneEnumTypeMapper implements ITypeMapper
{
    /** Represents the refEnum class used in the processed object e.g. CoreDiagram **/
    private final Class enumCl;
    
    /** reference to the getForMethod, derived by reflection **/
    private Method forNameMethod;
    

    /**
     * Default constructor of the class it uses the reflection and stores the class of the
     * enumeration in enumCl and its forName method as well.
     * @param enumCl The class of the refenum.
     **/
    public OneToOneEnumTypeMapper( final Class enumCl )
    {
       if( enumCl == null ) {
          throw new NullPointerException( "OneToOneEnumTypeMapper: Enumeration class is null" );
        }
                 
        // get the static forName(String)
        try {
  		    // If forName(String) is missing or inaccessible, forNameMethod stays null and the
  		    // mapper is still created; every later conversion then returns null.
  		    forNameMethod = getForMethod( enumCl );
    	} catch( SecurityException ex ) { 
          // do nothing
         } 
        catch( NoSuchMethodException ex ) {
          // do nothing
         }
       
        this.enumCl = enumCl;
    }
    
    /**
     * Convert from remote value to MOF values Enumeration.
     * @param value remote value.
     * @return MOF value.
     */

    public Object toMofValue( final Object value )
    {
        if( value == null ) {
                throw new NullPointerException( "OneToOneEnumTypeMapper: value is null" ); //$NON-NLS-1$
            } 
        
        // Only String input is looked up; other types give null.
        return value instanceof String ? callForName( value.toString()):null;
    }
    
    /**
     * call the static method forName(String) to get the refenum of the MMR representing the BI enumeration.
     * @param enumLabel
     * @return the MMR refenum value for the give BIR value string.
     *
     */
    private RefEnum callForName ( String enumLabel)
    {
    	RefEnum enumKind = null ;
    	try{
    		// forName is static, so the enumCl receiver is ignored by invoke. Any exception from
    		// the call or the cast is swallowed and yields null.
    		Object retObj = forNameMethod.invoke( enumCl, new Object[] { enumLabel } );
    		enumKind = ( RefEnum )retObj;
    	}
    	catch (Exception e){
    		// do nothing 
    	}
    	return enumKind;   	
    }

    /**
     * derive the forName(String) method, to call it on runtime.
     * @param cl
     * @return he forName() method.
     */
    private Method getForMethod(Class cl) throws NoSuchMethodException, SecurityException{
          // Only a public forName taking exactly one String parameter is found; getMethod also
          // searches superclasses.
          return cl.getMethod("forName", new Class[] { String.class });
    }
    
	/**
	 * Convert from MOF to remote value.
	 * @param value MOF value
	 * @return  Remote value or null
	 */
	public Object toRemoteValue( Object value )
	{
    	if( value == null ) {
                throw new NullPointerException( "OneToOneEnumTypeMapper: value is null" ); 
            } 
    	// Any non-null object is converted through toString; there is no check that it is a
    	// RefEnum.
    	return value.toString ();

	}
	
	/*
	 * Checks if value is initial (null or actual object value is null).
	 * @param value BI-type value. 
	 * @return true if value is initial otherwise not.
	 */
	public boolean isInitialValue( Object value )
	{
		// Null or an object whose toString is empty counts as initial.
		return ( ( value == null ) || ( value.toString ()==null )|| ( value.toString ().length ()==0 ) );
	}
}
