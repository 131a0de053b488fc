/*
 * Describes the abstract key figure type to the repository's reflective layer: it sets the type's
 * qualified name and meta object id when built, creates no instances, and exposes three inherited
 * attributes by name. refSetValue and refGetValue share one static name-to-id map, which
 * initFeatureConstants builds on first use. Each of them switches on the id to call the matching
 * getter or setter. ___clone builds a new object on the same repository and copies the id and
 * state into it. correctConstructorArgs reshapes positional constructor arguments, and
 * ___getFieldsTransient adds three field names to the transient set.
 */
package com.sap.ip.bi.core.impl;

import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefClass;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

public class KeyFigureClass extends RefClass  implements java.io.Serializable,com.sap.ip.mmr.IMMRInstance, IRefClass, com.sap.ip.bi.core.KeyFigureClass
{		
	static final long serialVersionUID = 830460213;	

	public KeyFigureClass()
	{
		super();
		// Both constructors call ___init, so the type name and meta object id are set whichever
		// constructor is used.
		___init();	
	}

	public KeyFigureClass(com.sap.ip.mmr.IRepository repository)
	{
		super(repository);		
		___init();
	}	

	protected boolean isSingleton()
	{
		return false;
	}		

	protected boolean isAbstract()
	{
		// Together with ___createInstance returning null, this means the class creates no key
		// figure objects itself.
		return true;
	}
	
	protected RefObject ___createInstance(List args)
	{
		return null;
	}	

	private void ___init()
	{
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[]{"bi","core","KeyFigure"};
		___mofIdMetaObject = "E0029C88C85CD071DEF82FC0F67B6C9F";
        ___qualifiedNameImmediatePackage = new String[]{"bi","core"};
	}	

	public com.sap.ip.mmr.IMMRInstance ___clone()
	{
		// The copy is bound to the same repository and takes this object's id before ___copy moves
		// the state across, so both refer to the same repository element.
		com.sap.ip.mmr.IMMRInstance mmri = new KeyFigureClass(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);						
		return mmri;
	}
	
	public boolean throwsConstraintViolations()
	{
		return true;
	}	
	
	
	public void set___MofIdMetaObject(String mofIdMetaObject)
	{
		// nothing to do     		
	}	

	
	//--------------- access to features using basic classes only -----------------------		
	private static transient Map ___mapFeatureId = null;
	/**
	 * These ids are the switch labels in refSetValue and refGetValue, and each must equal the
	 * value stored for its name in ___mapFeatureId.
	 */
	public static final int ___FeatureID____description = 0;	
	public static final int ___FeatureID____qualifiedNameOfType = 1;	
	public static final int ___FeatureID____deployUnit = 2;	

	public void initFeatureConstants()
	{						
		// The map is shared by all instances and is filled only while it is null, so later calls
		// find it ready and do nothing.
		if (___mapFeatureId == null)
		{	
			___mapFeatureId = new java.util.HashMap<java.lang.String, java.lang.Integer>();
			___mapFeatureId.put("___description", new java.lang.Integer(___FeatureID____description));				
			___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer(___FeatureID____qualifiedNameOfType));				
			___mapFeatureId.put("___deployUnit", new java.lang.Integer(___FeatureID____deployUnit));				
		}		
	}	

	public void refSetValue(String featureName, java.lang.Object value)
	{
		assertConnectionOpen("refSetValue(...)");
		if (featureName == null)
		{
			throw new InvalidNameException(featureName);		
		}
		// The lookup below reads the static map, so the map has to be built first.
		initFeatureConstants();

		java.lang.Integer featureId = (java.lang.Integer)___mapFeatureId.get(featureName);
		if (featureId == null)
		{
			// Any name other than the three mapped attribute names fails here, before the switch.
			throw new InvalidCallException(featureName,null,"refSetValue()");
		}
		
		// Inherited - Attributes		


		switch(featureId)
		{
			case ___FeatureID____description:
			{				
				// Each value is cast to String, so a value of any other type raises
				// ClassCastException.
				set___Description((java.lang.String)value);												
				break;
			}	
			case ___FeatureID____qualifiedNameOfType:
			{
				// The attribute arrives as one encoded string, and Utilities turns it into the
				// qualified name form that the setter takes.
				set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((java.lang.String)value));												
				break;
			}	
			case ___FeatureID____deployUnit:
			{				
				set___DeployUnit((java.lang.String)value);												
				break;
			}	
			default:
			{
				throw new InvalidCallException(featureName,null,"refSetValue()");
			}	
		}
	}

    public java.lang.Object refGetValue(String featureName) 
    {
    	assertConnectionOpen("refGetValue(...)");
		if (featureName == null)
		{
			throw new InvalidNameException(featureName);		
		}
		initFeatureConstants();

		java.lang.Integer featureId = (java.lang.Integer)___mapFeatureId.get(featureName);
		if (featureId == null)
		{
			throw new InvalidCallException(featureName,null,"refGetValue()");
		}
		
		java.lang.Object oReturn = null;
		
		// Inherited - Attributes		


		switch(featureId)
		{
			case ___FeatureID____description:
			{
				oReturn = get___Description();								
				break;
			}	
			case ___FeatureID____qualifiedNameOfType:
			{
				// This reverses the decode in refSetValue: the stored qualified name is encoded
				// back into a single value.
				oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
				break;
			}	
			case ___FeatureID____deployUnit:
			{
				oReturn = get___DeployUnit();				
				break;
			}	
			default:
			{
				throw new InvalidCallException(featureName,null,"refSetValue()");
			}	
		}
		
		return oReturn;
    }	

    public java.lang.Object refInvokeOperation(String requestedOperation, List args) throws RefException
    {
        assertConnectionOpen("refInvokeOperation(...)");
        // No operations are defined, so after the connection check every request returns null.
        return null;
    }    
     
	public void ___copy(com.sap.ip.mmr.IMMRInstance other)
	{
		// All copied state comes from the superclass, and the key figure branch adds nothing to
		// it.
		super.___copy(other);
		
		if (other instanceof com.sap.ip.bi.core.KeyFigure)
		{
			// nothing to do
		}		
	}

	public RefEnum refGetEnum(String enumName, String name)
	{
		RefEnum re = null;
		// no nested enumeration types
		return re;
	}

	public RefStruct refCreateStruct(String structName, List params) throws TypeMismatchException
	{
		RefStruct rs = null;
		// no nested structures types
		return rs;
	}	
	
	
	// Copies the arguments in order; missing boolean arguments default to false
	protected List correctConstructorArgs(List args)
	{
		List list = null;
		// A null argument list gives null, not an empty list.
		if (args == null) return list;
		list = new java.util.ArrayList();
		Iterator iter = args.iterator();
		
		if (iter.hasNext()) list.add(iter.next());
		if (iter.hasNext()) list.add(iter.next());
		if (iter.hasNext()) list.add(iter.next());
		if (iter.hasNext()) list.add(iter.next());
		if (iter.hasNext())
		{
			java.lang.Object oArg = iter.next();
			if (oArg == null)
			{
				list.add(new java.lang.Boolean(false));
			}
			else
			{
				list.add(oArg);
			}
		}
		if (iter.hasNext()) list.add(iter.next());
		if (iter.hasNext()) list.add(iter.next());
		if (iter.hasNext()) list.add(iter.next());
		if (iter.hasNext()) list.add(iter.next());
		if (iter.hasNext()) list.add(iter.next());
		if (iter.hasNext()) list.add(iter.next());
		if (iter.hasNext()) list.add(iter.next());
		if (iter.hasNext()) list.add(iter.next());
		if (iter.hasNext()) list.add(iter.next());
		if (iter.hasNext()) list.add(iter.next());
		if (iter.hasNext()) list.add(iter.next());
		if (iter.hasNext())
		{
			java.lang.Object oArg = iter.next();
			if (oArg == null)
			{
				list.add(null);
			}
			else
			{
				list.add(oArg);
			}
		}
		if (iter.hasNext()) list.add(iter.next());
		if (iter.hasNext())
		{
			java.lang.Object oArg = iter.next();
			if (oArg == null)
			{
				list.add(new java.lang.Boolean(false));
			}
			else
			{
				list.add(oArg);
			}
		}
		if (iter.hasNext())
		{
			java.lang.Object oArg = iter.next();
			if (oArg == null)
			{
				list.add(new java.lang.Boolean(false));
			}
			else
			{
				list.add(oArg);
			}
		}
		if (iter.hasNext()) list.add(iter.next());
		if (iter.hasNext())
		{
			java.lang.Object oArg = iter.next();
			if (oArg == null)
			{
				list.add(new java.lang.Boolean(false));
			}
			else
			{
				list.add(oArg);
			}
		}
		if (iter.hasNext()) list.add(iter.next());
		if (iter.hasNext())
		{
			java.lang.Object oArg = iter.next();
			if (oArg == null)
			{
				list.add(new java.lang.Boolean(false));
			}
			else
			{
				list.add(oArg);
			}
		}
		if (iter.hasNext())
		{
			java.lang.Object oArg = iter.next();
			if (oArg == null)
			{
				list.add(new java.lang.Boolean(false));
			}
			else
			{
				list.add(oArg);
			}
		}
		if (iter.hasNext()) list.add(iter.next());
		if (iter.hasNext()) list.add(iter.next());
		if (iter.hasNext()) list.add(iter.next());
		if (iter.hasNext()) list.add(iter.next());
		if (iter.hasNext())
		{
			java.lang.Object oArg = iter.next();
			if (oArg == null)
			{
				list.add(new java.lang.Boolean(false));
			}
			else
			{
				list.add(oArg);
			}
		}
		
		return list;
	}	

	protected void ___getFieldsTransient(java.util.Set transientFields)
	{
		super.___getFieldsTransient(transientFields);
		// Attributes of the Class itself		
        transientFields.add("aggregation");
        transientFields.add("exceptionalAggregation");		
        transientFields.add("aggregationCharacteristic");		
	}	

}
