/*
 * Acts as the class proxy for the abstract InfoObject type: it creates no instances and answers
 * reflective requests about its own metadata. ___init sets the type name and package path.
 * refGetValue and refSetValue reach three metadata features through a static name-to-id map that
 * initFeatureConstants fills on first use. correctConstructorArgs normalizes argument lists of up
 * to 24 entries. Operation, enum and struct lookups return null.
 */
package com.sap.ip.bi.core.impl;

import java.lang.Object;
import com.sap.ip.bi.core.InfoObject;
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

public class InfoObjectClass extends RefClass implements Serializable, IMMRInstance, IRefClass,
		com.sap.ip.bi.core.InfoObjectClass
{
	/**
	 * Fixed Java serialization id, so serialized proxies read back only while this value stays the
	 * same.
	 */
	static final long serialVersionUID = 550774731L;

	public InfoObjectClass()
	{
		super();
		___init();
	}

	public InfoObjectClass(IRepository repository)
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
		// Marks the type as abstract for the shared RefClass logic, which matches
		// ___createInstance building nothing.
		return true;
	}

	protected RefObject ___createInstance(List args)
	{
		// Returns null for every argument list, including null and empty ones.
		return null;
	}

	private void ___init()
	{
		// Same metadata layout as the catalog proxy, here naming bi.core.InfoObject under the
		// bi.core package path.
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] { "bi", "core", "InfoObject" };
		___mofIdMetaObject = "6EB4FBAC203562778536E6B9AADF2559";
		___qualifiedNameImmediatePackage = new String[] { "bi", "core" };
	}

	public IMMRInstance ___clone()
	{
		// The clone gets the same repository and MMR id as this proxy, then ___copy takes over the
		// rest of its state.
		IMMRInstance mmri = new InfoObjectClass(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	public boolean throwsConstraintViolations()
	{
		// throws constraint violations

		return true;
	}

	/**
	 * Ignores its argument, so the meta-object id from ___init stays in place.
	 */
	public void set___MofIdMetaObject(java.lang.String mofIdMetaObject)
	{
	}

	/**
	 * Static and shared by every instance; it stays null until initFeatureConstants fills it on
	 * first use.
	 */
	private static transient Map ___mapFeatureId = null;
	public static final int ___FeatureID____description = 0;

	public static final int ___FeatureID____qualifiedNameOfType = 1;

	public static final int ___FeatureID____deployUnit = 2;

	public void initFeatureConstants()
	{
		// Only the first call builds the map; later calls find it non-null and return.
		if (___mapFeatureId == null)
		{
			___mapFeatureId = new HashMap();
			___mapFeatureId.put("___description", new java.lang.Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new java.lang.Integer(___FeatureID____deployUnit));
		}

	}

	public void refSetValue(String featureName, java.lang.Object value)
	{
		assertConnectionOpen("refSetValue(...)");

		if (featureName == null)
			throw new InvalidNameException(featureName);

		// A null name has already thrown InvalidNameException; here a name missing from the map
		// throws InvalidCallException before the switch.
		initFeatureConstants();
		java.lang.Integer featureId = (java.lang.Integer) (___mapFeatureId.get(featureName));

		if (featureId == null)
			throw new InvalidCallException(featureName, null, "refSetValue()");

		switch (featureId.intValue())
		{
			case ___FeatureID____description:
				set___Description((java.lang.String) value);
				break;
			case ___FeatureID____qualifiedNameOfType:
				// The string value is decoded by Utilities into the segmented qualified-name form
				// before it is stored.
				set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((java.lang.String) value));
				break;
			case ___FeatureID____deployUnit:
				set___DeployUnit((java.lang.String) value);
				break;
			default:
				throw new InvalidCallException(featureName, null, "refSetValue()");
		}

	}

	public java.lang.Object refGetValue(String featureName)
	{

		assertConnectionOpen("refGetValue(...)");

		if (featureName == null)
			throw new InvalidNameException(featureName);

		initFeatureConstants();
		java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);

		if (featureId == null)
			throw new InvalidCallException(featureName, null, "refGetValue()");

		java.lang.Object oReturn = null;

		switch (featureId.intValue())
		{
			case ___FeatureID____description:
				oReturn = get___Description();
				break;
			case ___FeatureID____qualifiedNameOfType:
				// Encodes the stored qualified name into the same string form that refSetValue
				// decodes.
				oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
				break;
			case ___FeatureID____deployUnit:
				oReturn = get___DeployUnit();
				break;
			default:
				throw new InvalidCallException(featureName, null, "refSetValue()");
		}
		return oReturn;

	}

	public Object refInvokeOperation(String requestedOperation, List args) throws RefException
	{

		assertConnectionOpen("refInvokeOperation(...)");

		// No operation is dispatched; every request returns null after the connection check.
		return null;
	}

	public void ___copy(IMMRInstance o)
	{
		// Only the state handled by the superclass copy is taken over; the InfoObject branch adds
		// nothing.
		super.___copy(o);

		if (o instanceof InfoObject)
		{
		}
	}


	public RefEnum refGetEnum(String enumName, String name)
	{
		java.lang.Object re = null;

		// No enum or struct lookup is resolved; both methods return null for any names.
		return (RefEnum) re;
	}

	public RefStruct refCreateStruct(String structName, List params) throws TypeMismatchException
	{
		java.lang.Object re = null;

		return (RefStruct) re;
	}

	// copies the constructor arguments, missing boolean values become false
	protected List correctConstructorArgs(List args)
	{
		// A null list gives null. Otherwise up to 24 slots are copied in order and the copy stops
		// when the input runs out. For example, a 20-element input with nulls in slots 5 and 20
		// gives a 20-element list with false in both.
		if (args == null)
			return null;

		List list = new ArrayList();

		Iterator i = args.iterator();

		if (i.hasNext())
			list.add(i.next()); 	// java.lang.String textShort_
		if (i.hasNext())
			list.add(i.next()); 	// java.lang.String textLong_
		if (i.hasNext())
			list.add(i.next()); 	// TlogoKind tlogo_
		if (i.hasNext())
			list.add(i.next()); 	// java.lang.String originalLanguage_
		if (i.hasNext())
		{						// boolean generated_
			Object o = i.next();
			if (o == null)
				list.add(new Boolean(false));
			else
				list.add(o);
		}
		if (i.hasNext())
			list.add(i.next()); 	// java.lang.String contentRelease_
		if (i.hasNext())
			list.add(i.next()); 	// java.lang.String contentTimeStamp_
		if (i.hasNext())
			list.add(i.next()); 	// java.lang.String componentBct_
		if (i.hasNext())
			list.add(i.next()); 	// java.lang.String lastChangeAt_
		if (i.hasNext())
			list.add(i.next()); 	// ObjectStatusKind objectStatus_
		if (i.hasNext())
			list.add(i.next()); 	// ObjectVersionKind objectVersion_
		if (i.hasNext())
			list.add(i.next()); 	// java.lang.String owner_
		if (i.hasNext())
			list.add(i.next()); 	// java.lang.String icon_
		if (i.hasNext())
			list.add(i.next()); 	// java.lang.String queryElementType_
		if (i.hasNext())
			list.add(i.next()); 	// java.lang.String techname_
		if (i.hasNext())
			list.add(i.next()); 	// OriginKind origin_
		if (i.hasNext())
		{
			Object o = i.next();
			// Slot 17 keeps a null as null rather than turning it into false.
			if (o == null)
				list.add(null);
			else
				list.add(o);
		}
		if (i.hasNext())
			list.add(i.next());
		// Slots 19, 20, 22 and 24 follow the same null-to-false rule as slot 5, while slots 18, 21
		// and 23 are copied unchanged.
		if (i.hasNext())
		{
			Object o = i.next();
			if (o == null)
				list.add(new Boolean(false));
			else
				list.add(o);
		}
		if (i.hasNext())
		{
			Object o = i.next();
			if (o == null)
				list.add(new Boolean(false));
			else
				list.add(o);
		}
		if (i.hasNext())
			list.add(i.next());
		if (i.hasNext())
		{
			Object o = i.next();
			if (o == null)
				list.add(new Boolean(false));
			else
				list.add(o);
		}
		if (i.hasNext())
			list.add(i.next());
		if (i.hasNext())
		{
			Object o = i.next();
			if (o == null)
				list.add(new Boolean(false));
			else
				list.add(o);
		}

		// Input elements past slot 24 are dropped from the returned list.
		return list;
	}

	protected void ___getFieldsTransient(Set transientFields)
	{
		super.___getFieldsTransient(transientFields);

		// Adds three InfoObject features to the transient names the superclass reports.
		transientFields.add("bexDescription");
		transientFields.add("referenceInfoObject");
		transientFields.add("dataType");
	}

}
