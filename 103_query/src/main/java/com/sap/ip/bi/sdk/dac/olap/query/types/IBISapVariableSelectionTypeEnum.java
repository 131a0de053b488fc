package com.sap.ip.bi.sdk.dac.olap.query.types;

import com.sap.ip.mmr.foundation.UnmodifiableList;

import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.List;

import javax.jmi.reflect.RefEnum;

/**
 * Type-safe enumeration of INTERVAL, COMPLEX and SINGLEVALUE. The class is final and its
 * constructor private, so the constants below are the only instances created here. readResolve
 * keeps that true after deserialization.
 */
public final class IBISapVariableSelectionTypeEnum implements IBISapVariableSelectionType {

	/**
	 * The serial version number.
	 */
	static final long serialVersionUID = -691788135L;
	
	/**
	 * This array is equal to <tt>{ "query", "types", "IBISapVariableSelectionType" }</tt>.
	 */
	public static final String[] QUALIFIED_NAME_MOF =
		{ "query", "types", "IBISapVariableSelectionType" };
	
	/**
	 * This string is equal to <tt>"com.sap.ip.bi.sdk.dac.olap.query.types.IBISapVariableSelectionType"</tt>.
	 */
	public static final String QUALIFIED_NAME_JAVA =
		"com.sap.ip.bi.sdk.dac.olap.query.types.IBISapVariableSelectionType";
	
	/**
	 * This attribute value is a constant that represents the literal <tt>INTERVAL</tt> from the 
	 * enumeration <tt>IBISapVariableSelectionType</tt> in package 
	 * <tt>query.types</tt>.
	 * @see #forName
	 */
	public static final IBISapVariableSelectionTypeEnum INTERVAL = new IBISapVariableSelectionTypeEnum( "INTERVAL" );
	
	/**
	 * This attribute value is a constant that represents the literal <tt>COMPLEX</tt> from the 
	 * enumeration <tt>IBISapVariableSelectionType</tt> in package 
	 * <tt>query.types</tt>.
	 * @see #forName
	 */
	public static final IBISapVariableSelectionTypeEnum COMPLEX = new IBISapVariableSelectionTypeEnum( "COMPLEX" );
	
	/**
	 * This attribute value is a constant that represents the literal <tt>SINGLEVALUE</tt> from the 
	 * enumeration <tt>IBISapVariableSelectionType</tt> in package 
	 * <tt>query.types</tt>.
	 * @see #forName
	 */
	public static final IBISapVariableSelectionTypeEnum SINGLEVALUE = new IBISapVariableSelectionTypeEnum( "SINGLEVALUE" );
	
	/**
	 * The MOF qualified name as a read-only list. refTypeName returns it, and equals compares it
	 * with the type name of other RefEnum objects.
	 */
	private static final List typeName;
    static {
    	List temp =
    		new ArrayList();
    	temp.add( "query" );
    	temp.add( "types" );
    	temp.add( "IBISapVariableSelectionType" );
    	
    	typeName = new UnmodifiableList( temp );
    }
	
	/**
	 * The name of the <tt>IBISapVariableSelectionType</tt>.
	 */
	private final String literalName;
	
	/**
	 * The sole constructor of class <tt>IBISapVariableSelectionTypeEnum</tt>.
	 * @param literalName The name of the enumeration literal.
	 */
	private IBISapVariableSelectionTypeEnum( String literalName ) {
		this.literalName = literalName;
	}
	
	public String toString() {
		return this.literalName;
	}
	
	/**
	 * Returns the <tt>IBISapVariableSelectionType</tt> named by the given parameter.
	 *
	 * @param name The string name of a <tt>IBISapVariableSelectionType</tt>.
	 * @return The <tt>IBISapVariableSelectionType</tt> named by the given string.
	 * @throws IllegalArgumentException If the named constant is not found.
	 */
	public static IBISapVariableSelectionType forName( String name ) {
		// Matching is exact and case-sensitive, so "interval" is rejected. A null name throws
		// NullPointerException, not IllegalArgumentException.
		if( name.equals( IBISapVariableSelectionTypeEnum.INTERVAL.literalName ) )
			return IBISapVariableSelectionTypeEnum.INTERVAL;
		if( name.equals( IBISapVariableSelectionTypeEnum.COMPLEX.literalName ) )
			return IBISapVariableSelectionTypeEnum.COMPLEX;
		if( name.equals( IBISapVariableSelectionTypeEnum.SINGLEVALUE.literalName ) )
			return IBISapVariableSelectionTypeEnum.SINGLEVALUE;
		throw new IllegalArgumentException( "This enumeration label is not defined: " + name );
	}

	public java.util.List refTypeName() {
		return IBISapVariableSelectionTypeEnum.typeName;
	}
	
	/**
	 * Hashes the literal, so objects that are equal by literal name get the same hash code.
	 */
	public int hashCode() {
        return this.toString().hashCode();
    }    

    /**
     * Instances of this class compare by identity. Other implementations of the interface compare
     * by literal name. Any other RefEnum must match both the type name and the literal.
     */
    public boolean equals(Object object) {
        if( object instanceof IBISapVariableSelectionTypeEnum )
        	return object == this;
        else if( object instanceof IBISapVariableSelectionType )
            return object.toString().equals( this.literalName );
        else
        	return object instanceof RefEnum
        		&& ( (RefEnum) object ).refTypeName().equals(IBISapVariableSelectionTypeEnum.typeName)
        		&& object.toString().equals( this.literalName );
    }

	/**
	 * Resolves a deserialized instance to the matching constant.
	 */
	protected Object readResolve() throws ObjectStreamException {
		// Replaces the deserialized copy with the shared constant, so the identity test in equals
		// still holds. An unknown literal becomes an InvalidObjectException whose cause is the
		// original exception.
		try {
			return forName( this.literalName );
		} catch( IllegalArgumentException iae ) {
			InvalidObjectException ioe = new InvalidObjectException( iae.getMessage() );
			ioe.initCause( iae );
			throw ioe;
		}
	}

}
