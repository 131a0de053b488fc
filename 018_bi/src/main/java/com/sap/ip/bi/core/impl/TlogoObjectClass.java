/*
 * Creates and reflectively exposes repository instances of the TlogoObject type. New objects come
 * either from the empty factory or from the sixteen-value factory, which fills every attribute at
 * once. Each new object is registered through ___addToRepository before it is returned. The
 * reflective path ___createInstance checks a generic argument list by position and type, then
 * hands it to one of those two factories. refGetValue and refSetValue reach only three class-level
 * features, found by name through a static map that is built lazily and shared by all instances.
 */
package com.sap.ip.bi.core.impl;

import java.lang.Integer;
import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.TlogoKind;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefClass;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

public class TlogoObjectClass extends RefClass implements Serializable , IMMRInstance , IRefClass , com.sap.ip.bi.core.TlogoObjectClass
{
	
	/**
	 * Fixed serialization identity for this class; changing it makes previously serialized
	 * instances unreadable.
	 */
	static final long serialVersionUID = 1041320954L;
	
	
	public TlogoObjectClass() {
		super();
		___init();
	}
	
	/**
	 * ___init runs after the superclass constructor, so the type metadata it writes is set before
	 * any factory method runs.
	 */
	public TlogoObjectClass(IRepository repository) {
		super(repository);
		___init();
	}
	
	
/**
 * Runs the connection and singleton checks first, then builds an object with no attribute values
 * and registers it with this class's repository before returning it.
 */
public com.sap.ip.bi.core.TlogoObject createTlogoObject()
{
assertConnectionOpen("createTlogoObject");
___checkSingleton();
RefObject ro = new TlogoObject(get___Repository());
___addToRepository(ro);
return (com.sap.ip.bi.core.TlogoObject) ro;
}

/**
 * Parameter order matches the positions that ___createInstance validates and that
 * correctConstructorArgs copies, so all three must change together if an attribute is added or
 * moved.
 */
public com.sap.ip.bi.core.TlogoObject createTlogoObject(String textShort,String textLong,TlogoKind tlogo,String originalLanguage,boolean generated,String contentRelease,String contentTimeStamp,String componentBct,String lastChangeAt,ObjectStatusKind objectStatus,ObjectVersionKind objectVersion,String owner,String icon,String queryElementType,String techname,OriginKind origin)
{
___checkSingleton();
RefObject ro = new TlogoObject(get___Repository(),textShort,textLong,tlogo,originalLanguage,generated,contentRelease,contentTimeStamp,componentBct,lastChangeAt,objectStatus,objectVersion,owner,icon,queryElementType,techname,origin);
___addToRepository(ro);
return (com.sap.ip.bi.core.TlogoObject) ro;
}

/**
 * Returning false lets this class create any number of instances.
 */
protected boolean isSingleton() {
    return false;
}

/**
 * Returning false marks the type as instantiable, which the factory methods rely on.
 */
protected boolean isAbstract() {
    return false;
}private void ___init()
	{
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType =
			new String[] { "bi",
			"core",
			"TlogoObject" };
		// Metaobject identifier stored for the repository; set___MofIdMetaObject ignores its
		// argument, so this value cannot be replaced later.
		___mofIdMetaObject = "5C16254D-EC3C-934C-08BA-12AA5A4C";
		___qualifiedNameImmediatePackage =
			new String[] { "bi", "core" };
	
	}
	
	/**
	 * Simple method to clone an instance of
	 * this type into a new
	 * instance of the same type.
	 * @return the new cloned object.
	 */
    public IMMRInstance ___clone() {
        // The clone shares this object's repository and MMR id; ___copy then transfers the
        // remaining state.
        IMMRInstance mmri = new TlogoObjectClass(get___Repository());
        mmri.setMmrId(getMmrId());
		mmri.___copy(this);
        return mmri;
	}
    
    public boolean throwsConstraintViolations()
    {
    	return true;
    }
    
	/**
	 * Intentionally ignores the argument so the identifier assigned in ___init stays fixed.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
		//DO NOTHING
	}
    
  /* operations and methods */
  	protected RefObject ___createInstance(List args)  
	{
		assertConnectionOpen("___createInstance(...)");
___checkSingleton();
// A null or empty list skips all checks and falls through to the empty factory.
if ((args != null) && (args.size() >= 1 ))
{
					//create the instance by calling the method with args
					if ((args.size() > 0) && (args.size() != 16 ))throw new TypeMismatchException(null, null, null);
				
					// check the type of every element passed in.
					Iterator iter =args.iterator();
						// Each position is checked against its declared type, and null is accepted
						// everywhere. The expected types are String at positions 0, 1, 3, 5 to 8
						// and 11 to 14, TlogoKind at 2, Boolean at 4, ObjectStatusKind at 9,
						// ObjectVersionKind at 10 and OriginKind at 15.
						java.lang.Object arg = null;
 						
							arg=iter.next();
							if ((arg != null) && !( arg instanceof String ))
							{							
								throw new TypeMismatchException(String.class , null, null);
							}
						
							arg=iter.next();
							if ((arg != null) && !( arg instanceof String ))
							{							
								throw new TypeMismatchException(String.class , null, null);
							}
						
							arg=iter.next();
							if ((arg != null) && !( arg instanceof TlogoKind ))
							{							
								throw new TypeMismatchException(TlogoKind.class , null, null);
							}
						
							arg=iter.next();
							if ((arg != null) && !( arg instanceof String ))
							{							
								throw new TypeMismatchException(String.class , null, null);
							}
						
							arg=iter.next();
							if ((arg != null) && !( arg instanceof Boolean ))
							{							
								throw new TypeMismatchException(Boolean.class , null, null);
							}
						
							arg=iter.next();
							if ((arg != null) && !( arg instanceof String ))
							{							
								throw new TypeMismatchException(String.class , null, null);
							}
						
							arg=iter.next();
							if ((arg != null) && !( arg instanceof String ))
							{							
								throw new TypeMismatchException(String.class , null, null);
							}
						
							arg=iter.next();
							if ((arg != null) && !( arg instanceof String ))
							{							
								throw new TypeMismatchException(String.class , null, null);
							}
						
							arg=iter.next();
							if ((arg != null) && !( arg instanceof String ))
							{							
								throw new TypeMismatchException(String.class , null, null);
							}
						
							arg=iter.next();
							if ((arg != null) && !( arg instanceof ObjectStatusKind ))
							{							
								throw new TypeMismatchException(ObjectStatusKind.class , null, null);
							}
						
							arg=iter.next();
							if ((arg != null) && !( arg instanceof ObjectVersionKind ))
							{							
								throw new TypeMismatchException(ObjectVersionKind.class , null, null);
							}
						
							arg=iter.next();
							if ((arg != null) && !( arg instanceof String ))
							{							
								throw new TypeMismatchException(String.class , null, null);
							}
						
							arg=iter.next();
							if ((arg != null) && !( arg instanceof String ))
							{							
								throw new TypeMismatchException(String.class , null, null);
							}
						
							arg=iter.next();
							if ((arg != null) && !( arg instanceof String ))
							{							
								throw new TypeMismatchException(String.class , null, null);
							}
						
							arg=iter.next();
							if ((arg != null) && !( arg instanceof String ))
							{							
								throw new TypeMismatchException(String.class , null, null);
							}
						
							arg=iter.next();
							if ((arg != null) && !( arg instanceof OriginKind ))
							{							
								throw new TypeMismatchException(OriginKind.class , null, null);
							}
					// A fresh iterator restarts at position 0; the casts below cannot fail because
					// every element was type-checked in the first pass.
					iter =args.iterator();
					java.lang.String textShort_ 
					=  (java.lang.String)iter.next();
				
					java.lang.String textLong_ 
					=  (java.lang.String)iter.next();
				
					TlogoKind tlogo_ 
					=  (TlogoKind)iter.next();
				
					java.lang.String originalLanguage_ 
					=  (java.lang.String)iter.next();
				
					// generated_ is unboxed into the boolean parameter, so a null at position 4
					// raises NullPointerException. Lists prepared by correctConstructorArgs
					// already have false in that slot.
					java.lang.Boolean generated_ 
					=  (java.lang.Boolean)iter.next();
				
					java.lang.String contentRelease_ 
					=  (java.lang.String)iter.next();
				
					java.lang.String contentTimeStamp_ 
					=  (java.lang.String)iter.next();
				
					java.lang.String componentBct_ 
					=  (java.lang.String)iter.next();
				
					java.lang.String lastChangeAt_ 
					=  (java.lang.String)iter.next();
				
					ObjectStatusKind objectStatus_ 
					=  (ObjectStatusKind)iter.next();
				
					ObjectVersionKind objectVersion_ 
					=  (ObjectVersionKind)iter.next();
				
					java.lang.String owner_ 
					=  (java.lang.String)iter.next();
				
					java.lang.String icon_ 
					=  (java.lang.String)iter.next();
				
					java.lang.String queryElementType_ 
					=  (java.lang.String)iter.next();
				
					java.lang.String techname_ 
					=  (java.lang.String)iter.next();
				
					OriginKind origin_ 
					=  (OriginKind)iter.next();
				
return createTlogoObject(textShort_, textLong_, tlogo_, originalLanguage_, generated_, contentRelease_, contentTimeStamp_, componentBct_, lastChangeAt_, objectStatus_, objectVersion_, owner_, icon_, queryElementType_, techname_, origin_);
}
else
{
return createTlogoObject();
}
		          
	} 
	
	/**
	 * Static, so one map from feature name to ID serves every instance of this class.
	 */
	private static transient Map ___mapFeatureId = null;
	
		public static final int ___FeatureID____description = 0 ; 
	
			public static final int ___FeatureID____qualifiedNameOfType = 1 ; 
	
			public static final int ___FeatureID____deployUnit = 2 ; 
	
	
	
	/**
	 * Builds the map only on first use. The three keys must match the case labels used in
	 * refSetValue and refGetValue.
	 */
	public void initFeatureConstants()
	{
		if (___mapFeatureId == null) 
		{
			___mapFeatureId = new HashMap<String,Integer>();
			
				___mapFeatureId.put("___description",new java.lang.Integer(___FeatureID____description));
			
				___mapFeatureId.put("___qualifiedNameOfType",new java.lang.Integer(___FeatureID____qualifiedNameOfType));
			
				___mapFeatureId.put("___deployUnit",new java.lang.Integer(___FeatureID____deployUnit));
			

		  
		}
	}
	
	public void refSetValue(String featureName, java.lang.Object value)
	{
		assertConnectionOpen("refSetValue(...)");
	  
		// A null name is rejected with InvalidNameException before the map is consulted; an
		// unknown name fails below with InvalidCallException.
		if (featureName == null) throw new InvalidNameException(featureName);
		initFeatureConstants();
		java.lang.Integer featureId = (java.lang.Integer)___mapFeatureId.get(featureName);
		if (featureId == null)
			{
				throw new InvalidCallException(featureName, null,"refSetValue()");
			}
	// The Integer from the map is unboxed to select the case, so map values and the ___FeatureID
	// constants must agree.
	switch (featureId)
	{
		
		case ___FeatureID____description:
		set___Description( (String)  value);
		break;
	
		case ___FeatureID____qualifiedNameOfType:
		// The value arrives as a single encoded string and is decoded into the qualified-name
		// form; refGetValue encodes it back, so set followed by get round-trips through Utilities.
		set___QualifiedNameOfType( 
		 Utilities.getUtilities().decodeMmrQualifiedName((String)value)
		);
		break;
	
		case ___FeatureID____deployUnit:
		set___DeployUnit( (String)  value);
		break;
	
		default:
		throw new InvalidCallException(featureName, null,"refSetValue()");
	
	}
	
		          	            	            
	}
	
	public java.lang.Object refGetValue(String featureName)
	{
		assertConnectionOpen("refGetValue(...)");
	  
		if (featureName == null) throw new InvalidNameException(featureName);
		initFeatureConstants();
		java.lang.Integer featureId = (java.lang.Integer)___mapFeatureId.get(featureName);
		if (featureId == null)
		{
			throw new InvalidCallException(featureName, null,"refGetValue()");
		}
	java.lang.Object oReturn = null;
	
	switch (featureId)
	{
		
		case ___FeatureID____description:
		 oReturn= get___Description();
		break;
	
		case ___FeatureID____qualifiedNameOfType:
		 // Returns the encoded string form, not the stored qualified-name form, mirroring the
		 // decoding done in refSetValue.
		 oReturn= Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType( ) );
		break;
	
		case ___FeatureID____deployUnit:
		 oReturn= get___DeployUnit();
		break;
	
		default:
		throw new InvalidCallException(featureName, null,"refSetValue()");
	
	}
	
		return oReturn;
            	            
    	            	            
	}
	
	/**
	 * Every operation name, valid or not, yields null once the connection check passes, since the
	 * type declares no operations.
	 */
	public java.lang.Object refInvokeOperation(String requestedOperation, List args) 
	throws RefException
	{
		assertConnectionOpen("refInvokeOperation(...)");
	// no operations are defined for this class.
		return null;

	}
	
	
	/**
	 * Adds nothing beyond the superclass copy; the empty branch has no attributes of its own to
	 * transfer.
	 */
	public void ___copy(IMMRInstance o) {
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.core.TlogoObject)
		{
		}
	}
	
     /**
      * Always returns null, because no enumerations are resolved through this class proxy.
      */
     public RefEnum refGetEnum(String enumName, String name) {
         RefEnum re = null;
        return re;
    }

     /**
      * Always returns null regardless of structName or params.
      */
     public RefStruct refCreateStruct(String structName, List params)
         throws TypeMismatchException {
        RefStruct rs = null;
        return rs;
    }

    
    	
	/**
	 * Copies elements in order, stopping at sixteen or when the input runs out. A 20-element list
	 * yields 16 elements, a 3-element list yields 3, and a null list yields null.
	 */
	protected List correctConstructorArgs(List args)
	{
		if (args == null) return null;
		List list = new ArrayList();
		Iterator i = args.iterator();
					if (i.hasNext())
					{
						list.add(i.next());
					}
				
					if (i.hasNext())
					{
						list.add(i.next());
					}
				
					if (i.hasNext())
					{
						list.add(i.next());
					}
				
					if (i.hasNext())
					{
						list.add(i.next());
					}
				
					if (i.hasNext())
					{
						java.lang.Object o = i.next();
						// Only the fifth slot, the generated flag, is defaulted; a null there
						// becomes false, and nulls in every other slot are kept as they are.
						if (o == null) //missing boolean defaults to false.
						{
							list.add(new Boolean(false));
						}
						else
						{
							list.add(o);
						}
					}
				
					if (i.hasNext())
					{
						list.add(i.next());
					}
				
					if (i.hasNext())
					{
						list.add(i.next());
					}
				
					if (i.hasNext())
					{
						list.add(i.next());
					}
				
					if (i.hasNext())
					{
						list.add(i.next());
					}
				
					if (i.hasNext())
					{
						list.add(i.next());
					}
				
					if (i.hasNext())
					{
						list.add(i.next());
					}
				
					if (i.hasNext())
					{
						list.add(i.next());
					}
				
					if (i.hasNext())
					{
						list.add(i.next());
					}
				
					if (i.hasNext())
					{
						list.add(i.next());
					}
				
					if (i.hasNext())
					{
						list.add(i.next());
					}
				
					if (i.hasNext())
					{
						list.add(i.next());
					}
				
		return list;
	}
	
	
	/**
	 * Extends the superclass's set with nine field names; the superclass entries are added first
	 * and remain in the set.
	 */
	protected void ___getFieldsTransient(Set transientFields) {
		super.___getFieldsTransient( transientFields);
		
						transientFields.add( "objectStatus" );
					
						transientFields.add( "objectVersion" );
					
						transientFields.add( "dependsOn" );
					
						transientFields.add( "usedBy" );
					
						transientFields.add( "sendDataTo" );
					
						transientFields.add( "receiveDataFrom" );
					
						transientFields.add( "displayedIn" );
					
						transientFields.add( "objectType" );
					
						transientFields.add( "origin" );
	}
	
}
