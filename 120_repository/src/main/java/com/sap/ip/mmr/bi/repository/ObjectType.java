package com.sap.ip.mmr.bi.repository;

import com.sap.ip.bi.core.TlogoKind;
import com.sap.ip.mmr.foundation.Utilities;

import java.util.Arrays;

/**
 * Entity defining the mapping between tlogo and mof type qualified name.
 * 
 * <p> This class is thread safe. However clients should either singleton or synchronize the
 * class.
 * 
 *
 */
final class ObjectType
{
	private final TlogoKind tlogo;
	private final String[] mofQualName;
	private final int order;
	private String toString = null;
	
	// ---------------------------------------------------------------------------------
	/**
	 * Constructor for object type
	 * @param biQualName - BI qualified name providing the tlogo of the type
	 * @param mofQualifiedName - metamodel qualified name (MOF or MMR)
	 */
	public ObjectType(BiQualifiedName biQualName,String[] mofQualifiedName)
	{
		if(biQualName == null)
		{
			throw new NullPointerException("ObjectType: BI Qualified Name is null");
		}
		if(mofQualifiedName == null)
		{
			throw new NullPointerException("ObjectType: MOF Qualified Name is null");
		}
		
		// The tlogo comes from the BI name. The segment array is kept by reference, not copied.
		tlogo				= biQualName.getExternalTlogo();
		this.mofQualName 	= mofQualifiedName;
		// The order is fixed at 0 for every type.
		order				= 0;
	}

	// ---------------------------------------------------------------------------------
	/**
	 * Get the MMR qualified name for the meta-model
	 * @return String[] - qualified name for meta-model
	 */
	public String[] getMofQualifiedName()
	{
		return mofQualName;
	}

	// ---------------------------------------------------------------------------------
	/**
	 * Get the Mof Package Qualified name ( minus type)
	 * @return String[] - mof package qualified name
	 */
	public String[] getMofPackageQualifiedName()
	{
		// The first length-1 segments are taken, dropping the class proxy name. A one-segment name
		// gives an empty package path.
		return Utilities.getUtilities().cloneQualifiedName(mofQualName,mofQualName.length-1);
	}
	
	// ---------------------------------------------------------------------------------
	/**
	 * Get the Class Proxy Name - the last element of the qualified MOF Name.
	 * @return String - object type proxy class identification
	 */
	public String getClassProxyName()
	{
		//the class name is the last part of the qualified name
		return mofQualName[mofQualName.length-1];
	}

	// ---------------------------------------------------------------------------------
	/**
	 * Order of object, always 0.
	 * @return int
	 */
	public int getOrder()
	{
		return order;
	}

	// ---------------------------------------------------------------------------------
	/**
	 * The tlogo designation of the type.
	 * @return TlogoKind
	 */
	public TlogoKind getTlogo()
	{
		return tlogo;
	}

	// ---------------------------------------------------------------------------------
	/**
	* Test two object, type could be elements of the same object.
	*/
	public boolean equals(Object obj) 
	{
		if(obj instanceof ObjectType)
		{
			// Two types are equal when their identity strings match, that is, the same tlogo text
			// and the same segment list.
			return toString().equals(obj.toString());
		}
		else if(obj instanceof BiQualifiedName)
		{
			return getTlogo().equals(obj);
		}
		else
		{
			return super.equals(obj);
		}
	}
	
	// ---------------------------------------------------------------------------------
	/**
	 * Hash code derived from the identity string.
	 */
	public int hashCode()
	{
		return toString().hashCode();
	}
	
	// ---------------------------------------------------------------------------------
	/**
	 * Identify string is tlogo and meta-model qualified name. This is unique to the type object.
	 */
	public String toString()
	{
		// The identity string is built once and cached. Because the array is held by reference,
		// later changes to it are not reflected. Example: segments {"A","B"} append "[A, B]" after
		// the tlogo text.
		if(toString == null)
		{
			StringBuilder buffer = new StringBuilder();
			buffer.append(tlogo.toString());
			buffer.append(Arrays.toString(mofQualName));
			toString = buffer.toString();
		}
		return toString;
	}
}
