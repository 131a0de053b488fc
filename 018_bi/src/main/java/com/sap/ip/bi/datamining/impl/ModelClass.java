/*
 * Acts as the class proxy that creates Model objects in the repository, either empty or from 19
 * attribute values. ___createInstance takes the reflective path: it checks a positional argument
 * list and then delegates to one of the two createModel overloads. correctConstructorArgs prepares
 * such a list by replacing nulls at the two boolean positions with false. refSetValue and
 * refGetValue reach three features of the proxy itself through a lazily built static name-to-id
 * map that every instance shares. The remaining reflective hooks answer with null or do nothing.
 */
package com.sap.ip.bi.datamining.impl;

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

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * Class proxy for the Model metaclass; creates Model instances.
 */
public class ModelClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.datamining.ModelClass  
{ 
	static final long serialVersionUID = -222549009L;
	
	public ModelClass() 
	{
		// super() is already called implicitely
		___init();
	}
	
	public ModelClass(IRepository rep) 
	{
		super(rep);
		___init();
	}
	public com.sap.ip.bi.datamining.Model createModel()
	{
		// The new Model is built on this proxy's repository and registered with ___addToRepository
		// before it is returned, so the caller gets an object already known to the repository.
		assertConnectionOpen("createModel");
        ___checkSingleton();
        RefObject ro =  new Model(get___Repository());
        ___addToRepository(ro);
        return (com.sap.ip.bi.datamining.Model) ro;
	}
	
	public com.sap.ip.bi.datamining.Model createModel(String textShort, String textLong, com.sap.ip.bi.core.TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, com.sap.ip.bi.core.ObjectStatusKind objectStatus, com.sap.ip.bi.core.ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, com.sap.ip.bi.core.OriginKind origin, String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility, boolean isAbstract) 
	{
        // The values are passed to the Model constructor in the same order as the parameters.
        // ___createInstance relies on this order when it unpacks its list.
        ___checkSingleton();
        RefObject ro =  new Model(get___Repository(),textShort, textLong, tlogo, originalLanguage, generated, contentRelease, contentTimeStamp, componentBct, lastChangeAt, objectStatus, objectVersion, owner, icon, queryElementType, techname, origin, name, visibility, isAbstract);
        ___addToRepository(ro);
        return (com.sap.ip.bi.datamining.Model) ro;
    }

		
	/**
	 * Reports Model to the base class as neither singleton nor abstract.
	 */
	protected boolean isSingleton()
    {
    	return false;
    }
	
    protected boolean isAbstract()
    {
    	return false;
    }
	
    protected RefObject ___createInstance(List args) 
    {
    	assertConnectionOpen("___createInstance(...)");
		
        ___checkSingleton();
        // A null or empty list means no attribute values, so an empty Model is created.
        if (args == null || args.size() < 1) 
        {
			return createModel();
		} 
        else
        {
			Object arg = null;
			// Any other length fails. For example, a list of 3 values throws TypeMismatchException
			// before any element is read, so a list must hold exactly 19 values, one per
			// createModel parameter.
			if (args.size() > 0 && args.size() != 19) 
			{
				throw new TypeMismatchException(null, null, null);
			}
			// The first pass checks every position before anything is cast or created, so a wrong
			// type at any index throws without side effects. Null passes every check.
			Iterator iter = args.iterator();
			arg = iter.next();
			if (arg != null && !(arg instanceof String)) 
			{
				throw new TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof String)) 
			{
				throw new TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof TlogoKind)) 
			{
				throw new TypeMismatchException(TlogoKind.class, null, null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof String)) 
			{
				throw new TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof Boolean)) 
			{
				throw new TypeMismatchException(Boolean.class, null, null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof String)) 
			{
				throw new TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof String)) 
			{
				throw new TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof String)) 
			{
				throw new TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof String)) 
			{
				throw new TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof ObjectStatusKind)) 
			{
				throw new TypeMismatchException(ObjectStatusKind.class, null, null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof ObjectVersionKind)) 
			{
				throw new TypeMismatchException(ObjectVersionKind.class, null, null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof String)) 
			{
				throw new TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof String)) 
			{
				throw new TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof String)) 
			{
				throw new TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof String)) 
			{
				throw new TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof OriginKind)) 
			{
				throw new TypeMismatchException(OriginKind.class, null, null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof String)) 
			{
				throw new TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof VisibilityKind)) 
			{
				throw new TypeMismatchException(VisibilityKind.class, null, null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof Boolean)) 
			{
				throw new TypeMismatchException(Boolean.class, null, null);
			}
			
			// The second pass starts a fresh iterator and casts in the same order. Positions 4 and
			// 18 are unboxed to boolean, so they must hold a non-null Boolean here;
			// correctConstructorArgs turns nulls at those positions into false.
			iter = args.iterator();
			String textShort_ = (String)iter.next();
			String textLong_ = (String)iter.next();
			TlogoKind tlogo_ = (TlogoKind)iter.next();
			String originalLanguage_ = (String)iter.next();
			boolean generated_ = (Boolean)iter.next();
			String contentRelease_ = (String)iter.next();
			String contentTimeStamp_ = (String)iter.next();
			String componentBct_ = (String)iter.next();
			String lastChangeAt_ = (String)iter.next();
			ObjectStatusKind objectStatus_ = (ObjectStatusKind)iter.next();
			ObjectVersionKind objectVersion_ = (ObjectVersionKind)iter.next();
			String owner_ = (String)iter.next();
			String icon_ = (String)iter.next();
			String queryElementType_ = (String)iter.next();
			String techname_ = (String)iter.next();
			OriginKind origin_ = (OriginKind)iter.next();
			String name_ = (String)iter.next();
			VisibilityKind visibility_ = (VisibilityKind)iter.next();
			boolean isAbstract_ = (Boolean)iter.next();
			return createModel(textShort_, textLong_, tlogo_, originalLanguage_, generated_, contentRelease_, contentTimeStamp_, componentBct_, lastChangeAt_, objectStatus_, objectVersion_, owner_, icon_, queryElementType_, techname_, origin_, name_, visibility_, isAbstract_);
        }
    }
	
	private void ___init()
	{
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[]{"bi", "datamining", "Model"};
		___mofIdMetaObject = "7285B634E7FF53521EA3A35C73C083DB";
		___qualifiedNameImmediatePackage = new String[]{"bi", "datamining"};
	}
	
    public IMMRInstance ___clone() 
    {
        IMMRInstance mmri = (IMMRInstance) new ModelClass(get___Repository());
    	mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
    }
    
    public boolean throwsConstraintViolations()
    {
    	return true;
    }
    
    public void set___MofIdMetaObject(String mof)
    {
    	// always ignored
    }
    
    /**
     * Static, so one map serves every ModelClass instance. It maps the three feature names below
     * to the ids used in the switch statements.
     */
    private static transient Map ___mapFeatureId = null;
    
    public static final int ___FeatureID____description = 0;
    public static final int ___FeatureID____qualifiedNameOfType = 1;
    public static final int ___FeatureID____deployUnit = 2;
    
    public void initFeatureConstants()
    {
    	// The map is filled only while it is still null, so after the first call later calls do
    	// nothing.
    	if (___mapFeatureId == null) {
    		___mapFeatureId = new HashMap();
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
    	}
    }

    public void refSetValue(String featureName, Object value)
    {
    	assertConnectionOpen("refSetValue(...)");
    	if (featureName == null) {
    		throw new InvalidNameException(featureName);
    	}
    	initFeatureConstants();
		// An unknown name finds no id and is rejected. For example, "name" is not a key, so the
		// call throws InvalidCallException; a null name has already been rejected with
		// InvalidNameException.
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) // attr not found
		{
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}
	    switch (featureId.intValue()) {
	    case ___FeatureID____description:
	    	set___Description((String)value);
	    	break;
	    case ___FeatureID____qualifiedNameOfType:
	    	// The qualified name arrives as one String and is decoded by Utilities into the array
	    	// form the setter takes. refGetValue encodes it back the same way.
	    	set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
	    	break;
	    case ___FeatureID____deployUnit:
	    	set___DeployUnit((String)value);
	    	break;
		default:
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}
    }
    
    public Object refGetValue(String featureName)
    {
    	assertConnectionOpen("refGetValue(...)");
    	if (featureName == null) {
    		throw new InvalidNameException(featureName);
    	}
    	initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) // attr not found
		{
			throw new InvalidCallException(featureName, null, "refGetValue()");
		}
	    Object oReturn = null;
		switch (featureId.intValue()) {
		    case ___FeatureID____description:
		    	oReturn = get___Description();
				break;
		    case ___FeatureID____qualifiedNameOfType:
		    	// Returns the encoded single-String form, matching what refSetValue accepts for
		    	// this feature.
		    	oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
				break;
		    case ___FeatureID____deployUnit:
		    	oReturn = get___DeployUnit();
				break;
			default :
				throw new InvalidCallException(featureName, null, "refSetValue()");
		}
		return oReturn;
    }
    public Object refInvokeOperation(String requestedOperation, List parameters)
        throws RefException 
    {
      assertConnectionOpen("refInvokeOperation(...)");
      // After the connection check, every operation name and parameter list yields null.
      return null;
    }

    
        
    @Override
    public void ___copy(IMMRInstance inst) 
    {
    	super.___copy(inst);
    	// Beyond the base class copy, a Model source adds nothing more to copy.
    	if (inst instanceof com.sap.ip.bi.datamining.Model)
    	{
    		// nothing to do
    	}
    }
    
    public RefEnum refGetEnum(String enumName, String enum_literal) 
    {
    	RefEnum re = null;
    	return re;
    }
    
	public RefStruct refCreateStruct(String structName, List members)
			throws TypeMismatchException {
		RefStruct rs = null;
    	
    	return rs;
	}
	
	/** 
	 * Copies the constructor arguments, replacing null for primitive boolean arguments with false.
	 */
	protected List correctConstructorArgs(List args)
	{
		// A null list stays null. Otherwise a new list is built and the input list is not changed.
		if (args == null) {
			return null;
		}
		List list = new ArrayList();

		Iterator i = args.iterator();

		// The values are copied position by position, up to 19. A shorter input gives a shorter
		// copy, and elements after the nineteenth are dropped.
		if (i.hasNext ( ))			// arg id model_textShort_ , find pos 0
		{
			list.add(i.next()); 
		}
		if (i.hasNext ( ))			// arg id model_textLong_ , find pos 1
		{
			list.add(i.next()); 
		}
		if (i.hasNext ( ))			// arg id model_tlogo_ , find pos 2
		{
			list.add(i.next()); 
		}
		if (i.hasNext ( ))			// arg id model_originalLanguage_ , find pos 3
		{
			list.add(i.next()); 
		}
		// Position 4 maps to a primitive boolean, so null becomes Boolean false. For example, 19
		// values with null at index 4 come back with false there and every other value unchanged.
		if (i.hasNext ( ))		// arg id model_generated_ - special handling for primitive types!, find pos 4
		{
			Object o = i.next();
			if (o == null) {
				list.add (new Boolean(false));			
			} else {
				list.add (o);			
			}
		}
		if (i.hasNext ( ))			// arg id model_contentRelease_ , find pos 5
		{
			list.add(i.next()); 
		}
		if (i.hasNext ( ))			// arg id model_contentTimeStamp_ , find pos 6
		{
			list.add(i.next()); 
		}
		if (i.hasNext ( ))			// arg id model_componentBct_ , find pos 7
		{
			list.add(i.next()); 
		}
		if (i.hasNext ( ))			// arg id model_lastChangeAt_ , find pos 8
		{
			list.add(i.next()); 
		}
		if (i.hasNext ( ))			// arg id model_objectStatus_ , find pos 9
		{
			list.add(i.next()); 
		}
		if (i.hasNext ( ))			// arg id model_objectVersion_ , find pos 10
		{
			list.add(i.next()); 
		}
		if (i.hasNext ( ))			// arg id model_owner_ , find pos 11
		{
			list.add(i.next()); 
		}
		if (i.hasNext ( ))			// arg id model_icon_ , find pos 12
		{
			list.add(i.next()); 
		}
		if (i.hasNext ( ))			// arg id model_queryElementType_ , find pos 13
		{
			list.add(i.next()); 
		}
		if (i.hasNext ( ))			// arg id model_techname_ , find pos 14
		{
			list.add(i.next()); 
		}
		if (i.hasNext ( ))			// arg id model_origin_ , find pos 15
		{
			list.add(i.next()); 
		}
		if (i.hasNext ( ))			// arg id model_name_ , find pos 16
		{
			list.add(i.next()); 
		}
		if (i.hasNext ( ))			// arg id model_visibility_ , find pos 17
		{
			list.add(i.next()); 
		}
		// Position 18 is the second boolean, and a null there is replaced with false in the same
		// way as at position 4.
		if (i.hasNext ( ))		// arg id model_abstract_ - special handling for primitive types!, find pos 18
		{
			Object o = i.next();
			if (o == null) {
				list.add (new Boolean(false));			
			} else {
				list.add (o);			
			}
		}


		return list;
	}
	
 }
