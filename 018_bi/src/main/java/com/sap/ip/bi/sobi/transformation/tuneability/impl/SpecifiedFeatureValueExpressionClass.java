/*
 * Acts as the class proxy that creates SpecifiedFeatureValueExpression instances in the repository
 * and answers reflective JMI requests about its own metadata. Both create methods build a
 * qualified type path and a positional argument list, have the repository instantiate the
 * implementation class by name, and register the result with ___addToRepository. ___createInstance
 * checks a generic argument list and forwards to one of the two create methods. refSetValue and
 * refGetValue share a static map from feature name to integer id, which initFeatureConstants fills
 * on first use.
 */
package com.sap.ip.bi.sobi.transformation.tuneability.impl;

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
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.TypeMismatchException;

public class SpecifiedFeatureValueExpressionClass extends RefClass
	implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedFeatureValueExpressionClass 
{
	static final long serialVersionUID = -1975901067L;

	/**
	 * Default constructor.
	 */
	public SpecifiedFeatureValueExpressionClass()
	{
		// Sets the generator version, type path, meta object id and package path that the base
		// class reports; both constructors run it.
		this.___init();
	}

	/**
	 * Constructor using the passed repository.
	 * 
	 * @param repository the repository
	 */
	public SpecifiedFeatureValueExpressionClass(IRepository repository)
	{
		super(repository);
		this.___init();
	}

	/** Creates an instance without attribute values. */
	public com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedFeatureValueExpression createSpecifiedFeatureValueExpression() {
		// Checks the repository connection before anything is created; the string names this
		// method.
		this.assertConnectionOpen("createSpecifiedFeatureValueExpression");
		this.___checkSingleton();

		// Package-by-package path of the metamodel type, the same path ___init stores in
		// ___qualifiedNameOfType.
		String[] classname = {"Sobi",
			"Transformation",
			"Tuneability", "SpecifiedFeatureValueExpression"};
		// An empty list asks the repository for an instance without attribute values.
		List args = new ArrayList();

		// The repository instantiates the named implementation class; the cast to RefObject is
		// needed for registration, and a ClassCastException follows if the repository returns
		// another kind of object.
		javax.jmi.reflect.RefObject ro = (javax.jmi.reflect.RefObject) this.get___Repository().createInstance("com.sap.ip.bi.sobi.modelfactory.expressions.SpecifiedFeatureValueExpressionImpl", classname,
																args, false);
		// Registers the new object with this factory's repository before handing it to the caller.
		this.___addToRepository(ro);
		return (com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedFeatureValueExpression) ro;
	}

	/** Creates an instance with the given attribute values. */
	public com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedFeatureValueExpression createSpecifiedFeatureValueExpression(String body,
		String language,
		String name,
		String logEntryId,
		Object value
	) {
		this.___checkSingleton();

		String[] classname = {"Sobi",
			"Transformation",
			"Tuneability","SpecifiedFeatureValueExpression"};
		// Arguments are positional: body, language, name, logEntryId, value, the same order
		// ___createInstance reads and correctConstructorArgs keeps.
		List args = new ArrayList();
		args.add(body);
		args.add(language);
		args.add(name);
		args.add(logEntryId);
		args.add(value);

		javax.jmi.reflect.RefObject ro = (javax.jmi.reflect.RefObject) this.get___Repository().createInstance("com.sap.ip.bi.sobi.modelfactory.expressions.SpecifiedFeatureValueExpressionImpl", classname,
																args, false);
		this.___addToRepository(ro);
		return (com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedFeatureValueExpression) ro;
	}

	/**
	 * False marks the type as one that may have many instances.
	 */
	protected boolean isSingleton()
	{
		return false;
	}

	/**
	 * Not abstract, so this type can be instantiated.
	 */
	protected boolean isAbstract()
	{
		return false;
	}

	@SuppressWarnings("unchecked")
	protected RefObject ___createInstance(List args)
	{
		this.assertConnectionOpen("___createInstance(...)");
		this.___checkSingleton();

		// A null or empty list creates a bare instance; any non-empty list must hold exactly five
		// elements, otherwise TypeMismatchException. Example: a list of three strings fails here
		// before any element is inspected.
		if((args != null) && (args.size() >= 1))
		{
			if(args.size() > 0)
			{
				if(args.size() != 5)
					throw new TypeMismatchException(null,
						null,
						null);
			}
			// First pass only checks types: the first four elements must be String or null, the
			// fifth may be anything. Checking every element before casting turns a bad element
			// into TypeMismatchException, not ClassCastException.
			Iterator iter = args.iterator();
			Object arg = null;

			arg = iter.next();
			if(arg != null && !(arg instanceof String))
				throw new TypeMismatchException(String.class,
					null,
					null);

			arg = iter.next();
			if(arg != null && !(arg instanceof String))
				throw new TypeMismatchException(String.class,
					null,
					null);

			arg = iter.next();
			if(arg != null && !(arg instanceof String))
				throw new TypeMismatchException(String.class,
					null,
					null);

			arg = iter.next();
			if(arg != null && !(arg instanceof String))
				throw new TypeMismatchException(String.class,
					null,
					null);

			arg = iter.next();
			if(arg != null && !(arg instanceof Object))
				throw new TypeMismatchException(Object.class,
					null,
					null);

			// Second pass restarts the iterator and reads the five values in the order they were
			// checked.
			iter = args.iterator();
			String body_ = (String) iter.next();
			String language_ = (String) iter.next();
			String name_ = (String) iter.next();
			String logEntryId_ = (String) iter.next();
			Object value_ = iter.next();
			return this.createSpecifiedFeatureValueExpression(body_,
				language_, name_, logEntryId_, value_);
		}
		else
			return this.createSpecifiedFeatureValueExpression();
	}

	/**
	 * Initializes base class attributes.
	 */
	private void ___init()
	{
		// set___MofIdMetaObject ignores its argument, so the meta object id assigned here stays
		// fixed.
		this.___generatorVersion = "2.4.0";
		this.___qualifiedNameOfType = new String[] {"Sobi","Transformation","Tuneability","SpecifiedFeatureValueExpression"};
		this.___mofIdMetaObject = "23DBCF15-72C2-44F8-24DA-D1B1544C";
		this.___qualifiedNameImmediatePackage = new String[] {"Sobi","Transformation","Tuneability"};
	}

	// functionality for cloning
	public IMMRInstance ___clone()
	{
		// The clone uses this object's repository and MMR id; ___copy then takes only base-class
		// state, because this class declares no attributes of its own.
		IMMRInstance mmri = new SpecifiedFeatureValueExpressionClass(this.get___Repository());
		mmri.setMmrId(this.getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	public boolean throwsConstraintViolations()
	{
		return true; // factory class
	}

	/**
	 * Ignores its argument so the id set in ___init cannot be replaced.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject)
	{
		// the meta object id is fixed in ___init()
	}

	// ---
	// Support for Reflective MOF (Metainformation).
	// ----

	/**
	 * Maps string-representations of features on integer accessors.
	 */
	private static transient Map ___mapFeatureId = null;

	//constants for optimized access
	public static final int ___FeatureID____description = 0;

	/**
	 * Ids 0 to 2 cover only base-class features; each is a case label in refSetValue and
	 * refGetValue and a value in the feature map.
	 */
	public static final int ___FeatureID____qualifiedNameOfType = 1;

	public static final int ___FeatureID____deployUnit = 2;

	public void initFeatureConstants()
	{
		// Fills the shared static map once; later calls find it non-null and return at once.
		if (___mapFeatureId == null)
		{
			___mapFeatureId = new HashMap();
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}
	}

	public void refSetValue(String featureName, Object value)
	{
		this.assertConnectionOpen("refSetValue(...)");
		if (featureName == null)
		{
			throw new InvalidNameException(featureName);
		}

		// The map must exist before the lookup below.
		this.initFeatureConstants();

		// Unknown names give null and are rejected with InvalidCallException.
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		if (featureId == null)
		{
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}

		switch (featureId.intValue())
		{
			case ___FeatureID____description:
			{
				// A non-String value raises ClassCastException here.
				this.set___Description((String) value);
				break;
			}

			case ___FeatureID____qualifiedNameOfType:
			{
				// The qualified name arrives as one encoded string and is decoded into its
				// String[] form; refGetValue applies the matching encode.
				this.set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
				break;
			}

			case ___FeatureID____deployUnit:
			{
				this.set___DeployUnit((String) value);
				break;
			}

			default:
			{
				throw new InvalidCallException(featureName, null, "refSetValue()");
			}
		}
	}

	public Object refGetValue(String featureName)
	{
		this.assertConnectionOpen("refGetValue(...)");
		if (featureName == null)
		{
			throw new InvalidNameException(featureName);
		}

		this.initFeatureConstants();

		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		if (featureId == null)
		{
			throw new InvalidCallException(featureName, null, "refGetValue()");
		}

		Object oReturn = null;

		switch (featureId.intValue())
		{
			case ___FeatureID____description:
			{
				oReturn = this.get___Description();
				break;
			}

			case ___FeatureID____qualifiedNameOfType:
			{
				oReturn = Utilities.getUtilities().encodeMmrQualifiedName(this.get___QualifiedNameOfType());
				break;
			}

			case ___FeatureID____deployUnit:
			{
				oReturn = this.get___DeployUnit();
				break;
			}

			default:
			{
				throw new InvalidCallException(featureName, null, "refSetValue()");
			}
		}
		return oReturn;
	}

	public Object refInvokeOperation(String requestedOperation, List args) throws RefException
	{
		this.assertConnectionOpen("refInvokeOperation(...)");
		// No operations are declared on this class; after the connection check every request
		// returns null.
		return null;
	}

	public void ___copy(IMMRInstance source)
	{
		super.___copy(source);
		// No type-specific fields exist, so nothing beyond the base copy is taken.
		if (source instanceof com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedFeatureValueExpression) {

		}
	}

	public javax.jmi.reflect.RefEnum refGetEnum(String enumName, String name) {
		// No enums or structs are declared for this type; this lookup and refCreateStruct return
		// null.
		javax.jmi.reflect.RefEnum re = null;
		return re;
	}

	public javax.jmi.reflect.RefStruct refCreateStruct(String structName,
	                                                   java.util.List params)
	        throws javax.jmi.reflect.TypeMismatchException {
		javax.jmi.reflect.RefStruct rs = null;
		return rs;
	}

	@SuppressWarnings("unchecked")
	protected List correctConstructorArgs(List args) {
		// Rebuilds the list in order with at most five elements and drops the rest; null in gives
		// null out. Example: seven arguments keep the first five, three arguments keep those
		// three.
		if (args == null)
			return null;
		List list = new ArrayList();
		Iterator iterator = args.iterator();
		if (iterator.hasNext())
			list.add(iterator.next());
		if (iterator.hasNext())
			list.add(iterator.next());
		if (iterator.hasNext())
			list.add(iterator.next());
		if (iterator.hasNext())
			list.add(iterator.next());
		// The fifth element is copied as is, null included.
		if (iterator.hasNext()) {
			Object arg = iterator.next();
			if (arg == null)
				list.add(null);
			else
				list.add(arg);
		}

		return list;
	}

	/* Support for Reflective MOF (Metainformation) - END */

}
