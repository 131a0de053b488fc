/*
 * Acts as the reflective class object for the abstract repository type qualified as
 * bi.olap.BaseInfoProvider, so it never creates instances of its own. Both constructors run
 * ___init, which stamps the type's qualified name, package path and meta-object id onto the
 * object. Name-based feature access in refSetValue and refGetValue goes through one static map
 * from feature name to integer id, built on first use. A switch on that id then calls the
 * inherited accessor, converting the qualified name between a single encoded string and a name
 * array. correctConstructorArgs separately normalizes a positional argument list.
 */
package com.sap.ip.bi.olap.impl;

import com.sap.ip.bi.olap.BaseInfoProvider;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefClass;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

/**
 * The meta class Info Provider.
 */
public class BaseInfoProviderClass extends RefClass
                                                        implements java.io.Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.olap.BaseInfoProviderClass
{
	static final long serialVersionUID = -957940472L;
	public BaseInfoProviderClass()
	{
		super();
		// Runs after the superclass constructor so that every instance, with or without a
		// repository, carries the same type identity.
		___init();
	}


	public BaseInfoProviderClass(IRepository repository)
	{
		super(repository);
		___init();
	}


	protected boolean isSingleton()
	{
		// The class BaseInfoProviderClass is not a singleton
		return false;
	}


	/**
	 * Together with ___createInstance returning null, this makes the class object unable to yield
	 * instances.
	 */
	protected boolean isAbstract()
	{
		return true;
	}


	/**
	 * Returns null for any args, including null or empty lists.
	 */
	protected RefObject ___createInstance(List args)
	{
		// The class BaseInfoProviderClass is not creatable
		return null;
	}


	/**
	 * The qualified type name has three parts, and the immediate package is its first two.
	 */
	private void ___init()
	{
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[]{ "bi", "olap", "BaseInfoProvider" };
		___mofIdMetaObject = "7E4F4F2B5926287A31ACBF6DB0DBC662";
		___qualifiedNameImmediatePackage = new String[]{ "bi", "olap" };
	}


	public IMMRInstance ___clone()
	{
		// The clone is bound to the same repository and given the same MMR id before ___copy
		// transfers the remaining state from this object.
		IMMRInstance mmri = new BaseInfoProviderClass(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}


	public boolean throwsConstraintViolations()
	{
		return true;
	}


	// no implementation in repository
	public void set___MofIdMetaObject(String mofIdMetaObject)
	{}


	/**
	 * Shared by every instance and not serialized; it stays null until initFeatureConstants first
	 * runs.
	 */
	private static transient java.util.Map ___mapFeatureId = null;
	/**
	 * These ids are the keys stored in ___mapFeatureId and the case labels in refSetValue and
	 * refGetValue, so the three must change together.
	 */
	public static final int ___FeatureID____description = 0;
	public static final int ___FeatureID____qualifiedNameOfType = 1;
	public static final int ___FeatureID____deployUnit = 2;

	public void initFeatureConstants()
	{
		// The null check means the map is filled once, and later calls return at once.
		if (___mapFeatureId == null)
		{
			___mapFeatureId = new java.util.HashMap();
			// attributes
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}
	}


	public void refSetValue(String featureName, Object value)
	{
		// The connection is checked before the name, so a closed connection is reported even for a
		// null name.
		assertConnectionOpen("refSetValue(...)");
		if (featureName == null)
		{
			throw new javax.jmi.reflect.InvalidNameException(featureName);
		}
		// Called here because refSetValue may be the first use of the map.
		initFeatureConstants();

		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		// Names absent from the map, such as a misspelled feature, raise InvalidCallException
		// rather than being ignored.
		if (featureId == null)
		{
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}

		switch (featureId.intValue())
		{
		case ___FeatureID____description:
			// The cast means a non-String value fails with ClassCastException before any state
			// changes.
			set___Description((String)value);
			break;
		case ___FeatureID____qualifiedNameOfType:
			// The incoming value is one encoded string; the utility decodes it into the name array
			// the setter stores.
			set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String) value));
			break;
		case ___FeatureID____deployUnit:
			set___DeployUnit((String)value);
			break;
		default:
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}
	}


	public Object refGetValue(String featureName)
	{
		assertConnectionOpen("refGetValue(...)");
		if (featureName == null)
		{
			throw new javax.jmi.reflect.InvalidNameException(featureName);
		}
		initFeatureConstants();

		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		if (featureId == null)
		{
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
		}

		Object oReturn = null;

		switch (featureId.intValue())
		{
		case ___FeatureID____description:
			oReturn = get___Description();
			break;
		case ___FeatureID____qualifiedNameOfType:
			// The reverse of the decode in refSetValue: the stored array is encoded back into a
			// single string.
			oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
			break;
		case ___FeatureID____deployUnit:
			oReturn = get___DeployUnit();
			break;
		default:
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}
		return oReturn;
	}


	public Object refInvokeOperation(String requestedOperation, List args)
	throws RefException
	{
		assertConnectionOpen("refInvokeOperation(...)");
		// Returns null for every operation name once the connection check passes.
		return null; // there are no operations in the repository
	}


	public void ___copy(IMMRInstance o)
	{
		// All copying is done by the superclass, because this class declares no state of its own.
		super.___copy(o);
		if (o instanceof BaseInfoProvider)
		{
		}
	}


	public RefEnum refGetEnum(String enumName, String name)
	{
		RefEnum re = null;
		return re;
	}


	public RefStruct refCreateStruct(String structName, List params)
	throws TypeMismatchException
	{
		RefStruct rs = null;
		return rs;
	}


	/**
	 * Copies at most the first 20 arguments into a new list, in order; any beyond index 19 are
	 * dropped and a null list gives null. For example, [a, b, c, d, null] becomes [a, b, c, d,
	 * false], and 25 arguments become 20.
	 */
	protected List correctConstructorArgs(List args)
	{
		if (args == null)
		{
			return null;
		}

		List list = new ArrayList();
		Iterator i = args.iterator();
		// Each hasNext guard stops copying once input runs out, so a short list yields an equally
		// short result with no padding.
		if (i.hasNext()) // 0.
		{
			list.add(i.next());
		}
		if (i.hasNext()) // 1.
		{
			list.add(i.next());
		}
		if (i.hasNext()) // 2.
		{
			list.add(i.next());
		}
		if (i.hasNext()) // 3.
		{
			list.add(i.next());
		}
		if (i.hasNext()) // 4.
		{
			Object o = i.next();
			if (o == null)
			{
				// A null at position 4 is replaced by Boolean false.
				list.add(new Boolean(false));
			}
			else
			{
				list.add(o);
			}
		}
		if (i.hasNext()) // 5.
		{
			list.add(i.next());
		}
		if (i.hasNext()) // 6.
		{
			list.add(i.next());
		}
		if (i.hasNext()) // 7.
		{
			list.add(i.next());
		}
		if (i.hasNext()) // 8.
		{
			list.add(i.next());
		}
		if (i.hasNext()) // 9.
		{
			list.add(i.next());
		}
		if (i.hasNext()) // 10.
		{
			list.add(i.next());
		}
		if (i.hasNext()) // 11.
		{
			list.add(i.next());
		}
		if (i.hasNext()) // 12.
		{
			list.add(i.next());
		}
		if (i.hasNext()) // 13.
		{
			list.add(i.next());
		}
		if (i.hasNext()) // 14.
		{
			list.add(i.next());
		}
		if (i.hasNext()) // 15.
		{
			list.add(i.next());
		}
		if (i.hasNext()) // 16.
		{
			Object o = i.next();
			if (o == null)
			{
				// Both branches add the same element, so a null at position 16 stays null.
				list.add(null);
			}
			else
			{
				list.add(o);
			}
		}
		if (i.hasNext()) // 17.
		{
			list.add(i.next());
		}
		if (i.hasNext()) // 18.
		{
			Object o = i.next();
			if (o == null)
			{
				// Positions 18 and 19 get the same null-to-false replacement as position 4.
				list.add(new Boolean(false));
			}
			else
			{
				list.add(o);
			}
		}
		if (i.hasNext()) // 19.
		{
			Object o = i.next();
			if (o == null)
			{
				list.add(new Boolean(false));
			}
			else
			{
				list.add(o);
			}
		}
		return list;
	}
}
