/*
 * Creates EsrReferenceExpression instances in its repository, either empty or from the four
 * attribute values, and registers each new object through ___addToRepository. The generic
 * ___createInstance path accepts a null or empty list as the empty case. Any other list must have
 * exactly four entries, typed String, String, TlogoKind and String, and each of them may be null.
 * The only reflective features of this class are description, qualified type name and deploy unit,
 * found through a static name-to-id map that is built on first use.
 */
package com.sap.ip.bi.sobi.transformation.expressions.impl;

import com.sap.ip.bi.core.TlogoKind;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefClass;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

public class EsrReferenceExpressionClass extends RefClass implements Serializable, IMMRInstance, IRefClass,com.sap.ip.bi.sobi.transformation.expressions.EsrReferenceExpressionClass
{
	static final long serialVersionUID = -450172807L;


	public EsrReferenceExpressionClass()
	{
		___init();

	}
	public EsrReferenceExpressionClass(IRepository repository)
	{
		super(repository);

		___init();
	}

	public com.sap.ip.bi.sobi.transformation.expressions.EsrReferenceExpression createEsrReferenceExpression()
	{
		assertConnectionOpen("createEsrReferenceExpression");
		___checkSingleton();
		// The object is built in this class's repository and added there before it is returned, so
		// callers always get an instance that is already registered.
		RefObject ro = new EsrReferenceExpression(get___Repository());
		___addToRepository(ro);
		return (com.sap.ip.bi.sobi.transformation.expressions.EsrReferenceExpression) ro;
	}
	public com.sap.ip.bi.sobi.transformation.expressions.EsrReferenceExpression createEsrReferenceExpression(String body, String language, TlogoKind type, String objectName)
	{
		___checkSingleton();
		// The values are set by the four-argument constructor, so the new instance is not marked
		// changed.
		RefObject ro = new EsrReferenceExpression(get___Repository(), body, language, type, objectName);
		___addToRepository(ro);
		return (com.sap.ip.bi.sobi.transformation.expressions.EsrReferenceExpression) ro;
	}
 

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

		// A null or empty list creates an empty instance, the same result as calling
		// createEsrReferenceExpression().
		if (args == null)
		{
			return createEsrReferenceExpression();
		}
		if (args.size() < 1)
		{
			return createEsrReferenceExpression();
		}
		// Any length other than four is rejected before any entry is inspected. For example, three
		// arguments throw TypeMismatchException at once.
		if ((args.size() > 0) && (args.size() != 4))
		{
			throw new TypeMismatchException(null, null, null);
		}

		// The first pass only validates. Each position may be null or of the matching type, so
		// ("b", null, null, "o") passes, while an Integer in the third position fails with
		// TlogoKind as the expected type.
		Iterator iter = args.iterator();
		Object arg = null;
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
		// The second pass restarts the iterator and casts each entry. These casts cannot fail
		// because every entry was checked above.
		iter = args.iterator();
		String body_ = (String) iter.next();
		String language_ = (String) iter.next();
		TlogoKind type_ = (TlogoKind) iter.next();
		String objectName_ = (String) iter.next();

		return createEsrReferenceExpression(body_, language_, type_, objectName_);
	}

	private void ___init()
	{
		// Same qualified type name and meta-object id as the instance class's ___init, which ties
		// this class object to that type.
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[]{ "Sobi", "Transformation", "Expressions", "EsrReferenceExpression"};
		___mofIdMetaObject = "8FA8415C-6B07-4402-05BD-91B1259F";
		___qualifiedNameImmediatePackage = new String[]{ "Sobi", "Transformation", "Expressions"};

	}

	public IMMRInstance ___clone()
	{
		// Copies the class object into the same repository with the same MMR id.
		IMMRInstance mmri = new EsrReferenceExpressionClass(get___Repository()); 
		mmri.setMmrId(this.getMmrId());
		mmri.___copy(this); 
		return mmri; 
	}

	public boolean throwsConstraintViolations()
	{
		return true;
	}

	/**
	 * Ignores its argument, so the meta-object id set in ___init stays in place.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject)
	{

	}

	// feature constants
	private static transient java.util.Map ___mapFeatureId = null;
	/**
	 * These ids run from 0 to 2 and are separate from the instance class's own numbering.
	 */
	public static final int ___FeatureID____description = 0;
	public static final int ___FeatureID____qualifiedNameOfType = 1;
	public static final int ___FeatureID____deployUnit = 2;

	public void initFeatureConstants()
	{
		// The static map is filled only on the first call and is then shared by all class objects
		// of this type.
		if (___mapFeatureId == null)
		{ 
			___mapFeatureId = new java.util.HashMap();

			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}
	}


	public void refSetValue(String featureName, Object value)
	{
		assertConnectionOpen("refSetValue(...)");

		// A null name raises InvalidNameException and an unknown name raises InvalidCallException,
		// so only the three names in the map reach the switch.
		if (featureName == null) throw new InvalidNameException(featureName); 
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) throw new InvalidCallException(featureName, null, "refSetValue()"); 

		switch(featureId.intValue())
			{ 
				case ___FeatureID____description: 
					set___Description( (String) value); 
					break; 
				case ___FeatureID____qualifiedNameOfType: 
					// The string is decoded into the String[] qualified name. refGetValue encodes
					// it back with the matching call.
					set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String) value)); 
					break; 
				case ___FeatureID____deployUnit: 
					set___DeployUnit( (String) value); 
					break; 
				default : 
					throw new InvalidCallException(featureName, null, "refSetValue()");

			} // end switch
	}

	public Object refGetValue(String featureName)
	{
		assertConnectionOpen("refGetValue(...)");

		if (featureName == null) throw new InvalidNameException(featureName); 
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) throw new InvalidCallException(featureName, null, "refGetValue()"); 

		Object oReturn = null;
		switch(featureId.intValue())
			{ 
				case ___FeatureID____description: 
					oReturn = get___Description(); 
					break; 
				case ___FeatureID____qualifiedNameOfType: 
					oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
					break; 
				case ___FeatureID____deployUnit: 
					oReturn = get___DeployUnit(); 
					break; 
				default : 
					throw new InvalidCallException(featureName, null, "refSetValue()");
			} // end switch

		return oReturn;
	}

	public Object refInvokeOperation(String requestedOperation, java.util.List args) throws RefException
	{
		assertConnectionOpen("refInvokeOperation(...)");

		return null;
	}

	// copy 
	public void ___copy(IMMRInstance o)
	{
		super.___copy(o);

		// The branch has no body, so only the state copied by the parent's ___copy is carried
		// over.
		if (o instanceof com.sap.ip.bi.sobi.transformation.expressions.EsrReferenceExpression)
		{
		}
	}



	/**
	 * This method and refCreateStruct always return null.
	 */
	public RefEnum refGetEnum(String enumName, String name)
	{
		RefEnum re = null;
		return re;
	}
	public RefStruct refCreateStruct(String structName, java.util.List params)
		throws TypeMismatchException
	{
		RefStruct rs = null;
		return rs;
	}


	protected List correctConstructorArgs(List args)
	{
		if (args == null)
		{
			return null;
		}
		// Keeps at most the first four entries, in order. Six arguments become four, two stay two,
		// an empty list gives an empty list and null stays null.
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
		return list;
	}


}
