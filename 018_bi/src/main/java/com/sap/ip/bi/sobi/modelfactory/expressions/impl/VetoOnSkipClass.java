/*
 * Acts as the class-level object for VetoOnSkip: it creates instances through the repository and
 * exposes by name only the three generic features (description, qualified type name, deploy unit).
 * Both createVetoOnSkip overloads call ___checkSingleton and ask the repository to build an
 * instance from a fixed implementation name, the qualified type path and an argument list, then
 * register it with ___addToRepository. ___createInstance checks a raw argument list and routes it
 * to one of the overloads. refSetValue and refGetValue share a static map from feature name to
 * integer ID, built on first use, and look up that ID before their switch.
 */
package com.sap.ip.bi.sobi.modelfactory.expressions.impl;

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

public class VetoOnSkipClass extends RefClass implements Serializable,
        IMMRInstance, IRefClass, com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnSkipClass {
	static final long serialVersionUID = -1837419472L;

	public VetoOnSkipClass() {
		___init();
	}

	public VetoOnSkipClass(IRepository repository) {
		super(repository);
		___init();
	}

	/*
	 * extent
	 */
	
	/**
	 * create an instance (as attribute as a local association end
	 */
	public com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnSkip createVetoOnSkip() {
		assertConnectionOpen("createVetoOnSkip");
		___checkSingleton();

		String[] classname = { "Sobi", "ModelFactory",
				"Expressions", "VetoOnSkip" };

		// An empty argument list is passed, so the instance is created without a body or language.
		List args = new ArrayList();
		RefObject instance = (RefObject) get___Repository().createInstance(
				"com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnSkipImpl", classname, args,
				false);

		___addToRepository(instance);

		return (com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnSkip) instance;
	}
	
	
public com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnSkip createVetoOnSkip(String body, String language) {	
	___checkSingleton();

	String[] classname = { "Sobi", "ModelFactory",	"Expressions", "VetoOnSkip" };

	// Arguments go in the order body, then language, which is the order ___createInstance reads
	// them and the order VetoOnSkip's factory constructor takes them.
	List args = new ArrayList();
	args.add(body);
	args.add(language);
	
	RefObject instance = (RefObject) get___Repository().createInstance(
			"com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnSkipImpl", classname, args,
			false);

	___addToRepository(instance);

	return (com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnSkip) instance;
}

	/**
	 * @return true, if Meta Element should be generated as singleton (the
	 *         implementation has to be implemented by the developer),
	 *         instantiating this metaobject will throw an exception in the
	 *         constructor if singleton is not overwritten.
	 */
	protected boolean isSingleton() {
		return false;
	};

	/**
	 * @return true, if Meta Element is an abstract element, instantiating this
	 *         metaobject will throw an exception in the constructor.
	 */
	protected boolean isAbstract() {
		return false;
	};

	
	/*
	 * constructor
	 */
	
	protected RefObject ___createInstance(List args) {
		assertConnectionOpen("___createInstance(...)");
		___checkSingleton();

		// A null or empty list falls back to the no-argument overload rather than failing.
		if (args == null || args.size() < 1) {
			return createVetoOnSkip();
		}

		// Past the check above, the list is non-empty, so only a size of exactly two gets through;
		// for example, a list of one or three elements throws TypeMismatchException.
		if (args.size() > 0 && args.size() != 2) {
			throw new TypeMismatchException(null, null, null);
		} else {
			Iterator iter = args.iterator();
			Object arg = null;
			// Each element must be null or a String, so a null body or language is accepted and
			// passed on as null.
			arg = iter.next();
			if (arg != null && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class, null, null);
			}

			// The iterator is restarted because both elements were used up by the type checks;
			// values are read only after both checks pass.
			iter = args.iterator();
			String body_ = (String) iter.next();
			String language_ = (String) iter.next();

			return createVetoOnSkip(body_,language_);

		}
	}

	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] { "Sobi", "ModelFactory",
				"Expressions", "VetoOnSkip" };
		___mofIdMetaObject = "7FB5B83F-49FB-4483-3FA9-FEC7DEDB";
		___qualifiedNameImmediatePackage = new String[] { "Sobi",
				"ModelFactory", "Expressions" };
		
	}

	/**
	 * The copy is built in the same repository and gets this object's MMR id before its state is
	 * copied over.
	 */
	public IMMRInstance ___clone() {
		IMMRInstance mmri = new com.sap.ip.bi.sobi.modelfactory.expressions.impl.VetoOnSkipClass(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}
	
	public boolean throwsConstraintViolations() {
		return true;
	}
	
	
	/**
	 * GENERATOR Methode
	 */	
	public void set___MofIdMetaObject(String mofIdMetaObject) {}
	
	
	
	/**
	 * Static, so the map is shared by every VetoOnSkipClass object; it is separate from the map of
	 * the same name in VetoOnSkip.
	 */
	private static transient Map ___mapFeatureId = null;

	public static final int ___FeatureID____description           = 0;
	public static final int ___FeatureID____qualifiedNameOfType   = 1;
	public static final int ___FeatureID____deployUnit            = 2;

	/**
	 * Method to initialize the FeatureIDs for the attributes, references and
	 * operations of this class. See also method refSetValue and refGetValue.
	 */
	public void initFeatureConstants() {

		// Filled only on the first call; later calls reuse the same entries.
		if (___mapFeatureId == null) {
			___mapFeatureId = new HashMap();

			// additonal attributes
			___mapFeatureId.put("___description", new Integer(
					___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(
					___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(
					___FeatureID____deployUnit));

		}
	}

	public void refSetValue(String featureName, Object value) {
		assertConnectionOpen("refSetValue(...)");
		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}
		Integer oFeatureId = null;
		initFeatureConstants();
		// Only the three generic names are mapped here, so a name such as "body" or "language"
		// throws InvalidCallException on this class object.
		oFeatureId = (Integer) ___mapFeatureId.get(featureName);
		if (oFeatureId == null) {
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}
		int iFeatureId = oFeatureId.intValue();
		switch (iFeatureId) {

		// additonal attributes
		case ___FeatureID____description:
			set___Description((String) value);
			break;
		case ___FeatureID____qualifiedNameOfType:
			// The qualified name arrives as one encoded string and is decoded into the name array;
			// refGetValue encodes it back the same way.
			set___QualifiedNameOfType(Utilities.getUtilities()
					.decodeMmrQualifiedName((String) value));
			break;
		case ___FeatureID____deployUnit:
			set___DeployUnit((String) value);
			break;

		// This is reached only if the map holds an ID that has no case in the switch.
		default:
			// Something failed
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}
	}

	public Object refGetValue(String featureName) {
		assertConnectionOpen("refGetValue(...)");
		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}
		Integer oFeatureId = null;
		initFeatureConstants();
		oFeatureId = (Integer) ___mapFeatureId.get(featureName);
		if (oFeatureId == null) {
			throw new InvalidCallException(featureName, null, "refGetValue()");
		}
		int iFeatureId = oFeatureId.intValue();

		Object oReturn = null;
		switch (iFeatureId) {

		// additonal attributes
		case ___FeatureID____description:
			oReturn = get___Description();
			break;
		case ___FeatureID____qualifiedNameOfType:
			oReturn = Utilities.getUtilities().encodeMmrQualifiedName(
					get___QualifiedNameOfType());
			break;
		case ___FeatureID____deployUnit:
			oReturn = get___DeployUnit();
			break;

		default:
			// Something failed
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}
		return oReturn;
	}

	public Object refInvokeOperation(String requestedOperation, List args)
			throws RefException {
		assertConnectionOpen("refInvokeOperation(...)");
		return null;
	}

	@Override
	public void ___copy(IMMRInstance other) {
		// The parent class copies the inherited state; this class adds no attributes of its own,
		// so nothing more is copied.
		super.___copy(other);

		// now, write yourself
		if (other instanceof com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnSkip) {
		}
	}

	/**
	 * Always returns null; no enum is looked up for any name.
	 */
	public RefEnum refGetEnum(String enumName, String name) {
		RefEnum enumValue = null;
		return enumValue;
	}

	/**
	 * Always returns null; no struct is created for any name or parameter list.
	 */
	public RefStruct refCreateStruct(String structName, List params)
			throws TypeMismatchException {
		RefStruct struct = null;
		return struct;
	}

	/**
	 * Keeps at most the first two constructor arguments.
	 */
	protected List correctConstructorArgs(List args) {
		// A null list stays null instead of becoming an empty list.
		if (args == null)
			return null;
		List list = new ArrayList();
		Iterator iter = args.iterator();
		// For example, [a, b, c] becomes [a, b], [a] stays [a], and an empty list gives a new
		// empty list.
		if (iter.hasNext()) {
			Object obj = iter.next();
			list.add(obj);
		}
		if (iter.hasNext()) {
			list.add(iter.next());
		}
		
		return list;
	}
}
