package com.sap.ip.mmr.bi.repository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  This class encapsulate an transient object (not persistent) in the MMR. The object is internally
 *  represented as:
 *  
 *  <BiQualifiedName, mapObjProp, mofQualifiedName, colObjAssoc>. 
 *  
 *  The BiQualifed Name is a unique reference to the object 
 *  
 *  The map is identified properties. For instance, Text, Name, etc.
 *  
 *  The collection, colObjAssoc, is a collection of ObjectAssociation objects.
 *  
 *  The class is not synchronized. 
 *  
 */

public final class ObjectResponse  
{
	final BiQualifiedName		biQualName;
	private String				mofQualName;
	private final Map 			mapObjProp;
	private final Collection<ObjectAssociation> 	colObjAssoc;
	
	// ---------------------------------------------------------------------------------
	/**
	 * Instantiate an object response object using the BI Qualifed Name reference
	 * @param biQualName - Reference value to bi object
	 */
	public ObjectResponse(BiQualifiedName biQualName)
	{
		if(biQualName == null)
		{
			throw new NullPointerException("ObjectResponse: biQualName is null");
		}
		this.biQualName = biQualName;
		mapObjProp 		= new HashMap();
		colObjAssoc 	= new ArrayList<ObjectAssociation>();
	}
	
	// ---------------------------------------------------------------------------------
	/**
	 * The method adds property to the object response
	 * @param name - name of the property
	 * @param value - the value of the property
	 */
	public void addObjectProperty(String name,Object value)
	{
		if(name == null)
		{
			throw new NullPointerException("ObjectResponse: name is null");
		}
		if(value == null)
		{
			throw new NullPointerException("ObjectResponse: value is null");
		}
		
		// Repeated names accumulate. The first value is stored as is. A second value turns the
		// entry into a list of both, and later values are appended. Example: "Text"="a", then
		// "Text"="b" gives ["a","b"]. If the first value is itself a Collection, later values are
		// added into that same collection.
		if(mapObjProp.containsKey(name))
		{
			Object v = mapObjProp.get(name);
			
			if(v instanceof Collection)
			{
				((Collection)v).add(value);
			}
			else
			{
				List l = new ArrayList();
				l.add(v);
				l.add(value);
				mapObjProp.put(name,l);
			}
		}
		else
		{
			mapObjProp.put(name,value);
		}
		
		
		// Only the first $mofQualifiedName$ value is captured. Later values are added to the map
		// entry but leave mofQualName unchanged.
		if(mofQualName == null )
		{
	  		if(value != null && name != null)
	  		{
	  			if(name.equals("$mofQualifiedName$"))
	  			{
					mofQualName = value.toString();
	  			}
	  		}
		}
		
		
	}

	// ---------------------------------------------------------------------------------
	/**
	 * The method adds a mof association to the object response.
	 * @param objAssoc - MOF model type association object
	 */
	public void addAssociation(ObjectAssociation objAssoc)
	{
		if(objAssoc == null)
		{
			throw new NullPointerException("ObjectResponse: objAssoc is null");
		}
		// TODO test if same type and instance exists in the collection
		colObjAssoc.add(objAssoc);
	}
	
	// ---------------------------------------------------------------------------------
	/**
	 * Get the properties of the BI Object
	 * @return Map - Map of properties for the object
	 */
	public Map getObjectProperties()
	{
		// The live map is returned, so changes by callers alter this response.
		return mapObjProp;
	}

	// ---------------------------------------------------------------------------------
	/**
	 * Get the associations of the MOF Object 
	 * @return Collection - Associations to the object
	 */
	public Collection<ObjectAssociation> getAssociations()
	{
		// Read-only view. Duplicates may be present, since addAssociation does not check for them.
		return Collections.unmodifiableCollection(colObjAssoc);
	}

	// ---------------------------------------------------------------------------------
	/**
	 * Get the BI Qualified Name object for this object
	 * @return BiQualifiedName - BI Qualified name of object
	 */
	public BiQualifiedName getBiQualifiedName()
	{
		return biQualName;
	}
	// ---------------------------------------------------------------------------------
	/**
	 * equals test
	 */
	public boolean equals(Object obj)
	{
		// Equality and hash code delegate to biQualName. The argument is compared with biQualName
		// directly.
		return biQualName.equals(obj);
	}
	
	// ---------------------------------------------------------------------------------
	/**
	 * hashCode used for unique reference
	 */
	public int hashCode()
	{
		return biQualName.hashCode();
	}
	
	// ---------------------------------------------------------------------------------
	/**
	 * toString
	 */
	public String toString()
	{
		return biQualName.toString();
	}

	public String getMofQualifiedName()
	{
		return mofQualName;
	}

	public void setMofQualName(String mofQualName)
	{
		if(mofQualName != null)
		{
			// This replaces the map entry, discarding any list built up by addObjectProperty, and
			// always overwrites mofQualName.
			mapObjProp.put("$mofQualifiedName$", mofQualName);
			this.mofQualName = mofQualName;
		}
		else
		{
			throw new NullPointerException("ObjectResponse: mofQualName is null");
		}
	}
	
}
