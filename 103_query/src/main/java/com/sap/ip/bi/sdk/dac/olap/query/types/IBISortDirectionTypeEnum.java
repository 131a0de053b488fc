package com.sap.ip.bi.sdk.dac.olap.query.types;

import com.sap.ip.mmr.foundation.UnmodifiableList;

import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.List;

import javax.jmi.reflect.RefEnum;

/**
 * Type-safe enumeration with exactly two constants, ASCENDING and DESCENDING. The class is final
 * and its constructor private, so no other instances are created here.
 */
public final class IBISortDirectionTypeEnum implements IBISortDirectionType {

	/**
	 * The serial version number.
	 */
	static final long serialVersionUID = -536925812L;
	
	/**
	 * This array is equal to <tt>{ "query", "types", "IBISortDirectionType" }</tt>.
	 */
	public static final String[] QUALIFIED_NAME_MOF =
		{ "query", "types", "IBISortDirectionType" };
	
	/**
	 * This string is equal to <tt>"com.sap.ip.bi.sdk.dac.olap.query.types.IBISortDirectionType"</tt>.
	 */
	public static final String QUALIFIED_NAME_JAVA =
		"com.sap.ip.bi.sdk.dac.olap.query.types.IBISortDirectionType";
	
	/**
	 * This attribute value is a constant that represents the literal <tt>ASCENDING</tt> from the 
	 * enumeration <tt>IBISortDirectionType</tt> in package 
	 * <tt>query.types</tt>.
	 * @see #forName
	 */
	public static final IBISortDirectionTypeEnum ASCENDING = new IBISortDirectionTypeEnum( "ASCENDING" );
	
	/**
	 * This attribute value is a constant that represents the literal <tt>DESCENDING</tt> from the 
	 * enumeration <tt>IBISortDirectionType</tt> in package 
	 * <tt>query.types</tt>.
	 * @see #forName
	 */
	public static final IBISortDirectionTypeEnum DESCENDING = new IBISortDirectionTypeEnum( "DESCENDING" );
	
	/**
	 * Read-only MOF name returned by refTypeName. equals also checks it for RefEnum objects of
	 * other classes.
	 */
	private static final List typeName;
    static {
    	List temp =
    		new ArrayList();
    	temp.add( "query" );
    	temp.add( "types" );
    	temp.add( "IBISortDirectionType" );
    	
    	typeName = new UnmodifiableList( temp );
    }
	
	/**
	 * The name of the <tt>IBISortDirectionType</tt>.
	 */
	private final String literalName;
	
	/**
	 * The sole constructor of class <tt>IBISortDirectionTypeEnum</tt>.
	 * @param literalName The name of the enumeration literal.
	 */
	private IBISortDirectionTypeEnum( String literalName ) {
		this.literalName = literalName;
	}
	
	public String toString() {
		return this.literalName;
	}
	
	/**
	 * Returns the <tt>IBISortDirectionType</tt> named by the given parameter.
	 *
	 * @param name The string name of a <tt>IBISortDirectionType</tt>.
	 * @return The <tt>IBISortDirectionType</tt> named by the given string.
	 * @throws IllegalArgumentException If the named constant is not found.
	 */
	public static IBISortDirectionType forName( String name ) {
		// Names are compared exactly and case-sensitively. A null name fails with
		// NullPointerException.
		if( name.equals( IBISortDirectionTypeEnum.ASCENDING.literalName ) )
			return IBISortDirectionTypeEnum.ASCENDING;
		if( name.equals( IBISortDirectionTypeEnum.DESCENDING.literalName ) )
			return IBISortDirectionTypeEnum.DESCENDING;
		throw new IllegalArgumentException( "This enumeration label is not defined: " + name );
	}

	public java.util.List refTypeName() {
		return IBISortDirectionTypeEnum.typeName;
	}
	
	/**
	 * Based on the literal, so it agrees with equals across implementations of the interface.
	 */
	public int hashCode() {
        return this.toString().hashCode();
    }    

    /**
     * Uses identity for this class, and the literal for other sort direction implementations. A
     * plain RefEnum also needs the same type name.
     */
    public boolean equals(Object object) {
        if( object instanceof IBISortDirectionTypeEnum )
        	return object == this;
        else if( object instanceof IBISortDirectionType )
            return object.toString().equals( this.literalName );
        else
        	return object instanceof RefEnum
        		&& ( (RefEnum) object ).refTypeName().equals(IBISortDirectionTypeEnum.typeName)
        		&& object.toString().equals( this.literalName );
    }

	/**
	 * Resolves a deserialized instance to the matching constant.
	 */
	protected Object readResolve() throws ObjectStreamException {
		try {
			// Maps a deserialized copy back to its constant. An unknown literal is rethrown as
			// InvalidObjectException.
			return forName( this.literalName );
		} catch( IllegalArgumentException iae ) {
			InvalidObjectException ioe = new InvalidObjectException( iae.getMessage() );
			ioe.initCause( iae );
			throw ioe;
		}
	}

}
