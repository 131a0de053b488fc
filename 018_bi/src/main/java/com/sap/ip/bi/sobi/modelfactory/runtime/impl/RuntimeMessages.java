/*
 * Instance type for RuntimeMessages objects held in an MMR repository. Apart from the three
 * inherited features (description, qualified type name and deploy unit), it reports no attributes
 * of its own. refGetValue and refSetValue reach those features through a static name-to-ID map
 * built on first use. The constructors fill in the meta information through ___init, ___clone and
 * ___copy copy an instance through the base class, and refDelete removes it from the repository
 * while a repository flag marks the deletion as running.
 */
package com.sap.ip.bi.sobi.modelfactory.runtime.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefException;

/**
 * Extends the MMR generic RefObject, which is why refDelete names javax.jmi.reflect.RefObject in
 * full.
 */
public class RuntimeMessages
	extends RefObject
	implements Serializable, IMMRInstance, com.sap.ip.bi.sobi.modelfactory.runtime.RuntimeMessages {

	// standard param
	static final long serialVersionUID = 2010289444;

	// =======================================================================
	// METHODS
	// =======================================================================
	/**
	 * Creates a new instance of type RuntimeMessages.
	 */
	public RuntimeMessages() {
		___init();
	}

	/**
	 * Creates a new instance of type RuntimeMessages.
	 */
	public RuntimeMessages(IRepository repository) {

		// always needs repository
		super(repository);

		// set meta information
		___init();
	}

	/**
	 * Sets the same qualified name and meta-object id as RuntimeMessagesClass does, plus the
	 * three-segment package name.
	 */
	private void ___init() {

		// meta information
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType =
			new String[] { "Sobi", "ModelFactory", "Runtime", "RuntimeMessages" };
		___mofIdMetaObject = "986550A5-F7B8-4D78-0B5B-A064ECC5";
		___qualifiedNameImmediatePackage =
			new String[] { "Sobi", "ModelFactory", "Runtime" };
	}

	/**
	 * @see com.sap.ip.mmr.IMMRInstance#___clone()
	 */
	public IMMRInstance ___clone() {
		// The copy is made in the same repository and takes this object's MMR id before ___copy
		// brings over the rest.
		IMMRInstance mmri = new RuntimeMessages(get___Repository());
		mmri.setMmrId(this.getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	public boolean throwsConstraintViolations() {
		return true;
	}

	/**
	 * Discards its argument, so the id from ___init cannot be replaced.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
	}

	/**
	 * Shared by all instances and null until initFeatureConstants first runs; it maps the three
	 * feature names to the ID constants below.
	 */
	private static transient Map ___mapFeatureId = null;

	public static final int ___FeatureID____description = 0;
	public static final int ___FeatureID____qualifiedNameOfType = 1;
	public static final int ___FeatureID____deployUnit = 2;

	public void initFeatureConstants() {
		if (___mapFeatureId == null) {
			___mapFeatureId = new java.util.HashMap();
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));

		}
	}

	/**
	 * A null name throws InvalidNameException and an unknown name throws InvalidCallException.
	 * Each known feature receives value cast to String, so any other type throws
	 * ClassCastException.
	 */
	public void refSetValue(String featureName, Object value) {
		// check connection state
		assertConnectionOpen("refSetValue(...)");

		if (featureName == null)
			throw new InvalidNameException(featureName);
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null)
			throw new InvalidCallException(featureName, null, "refSetValue()");
		switch (featureId.intValue()) {
			case ___FeatureID____description :
				set___Description((String) value);
				break;

			case ___FeatureID____qualifiedNameOfType :
				// Decodes the string into name segments; refGetValue encodes them back into one
				// String.
				set___QualifiedNameOfType(
					Utilities.getUtilities().decodeMmrQualifiedName((String) value));
				break;

			case ___FeatureID____deployUnit :
				set___DeployUnit((String) value);
				break;
			default :
				throw new InvalidCallException(featureName, null, "refSetValue()");
		}
	}

	/**
	 * Uses the same checks as refSetValue and returns the feature's current value, with the
	 * qualified type name encoded as one String.
	 */
	public Object refGetValue(String featureName) {
		// check connection state
		assertConnectionOpen("refGetValue(...)");

		if (featureName == null)
			throw new InvalidNameException(featureName);
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null)
			throw new InvalidCallException(featureName, null, "refGetValue()");
		Object oReturn = null;
		switch (featureId.intValue()) {
			case ___FeatureID____description :
				oReturn =
				get___Description();
				break;
			case ___FeatureID____qualifiedNameOfType :
				oReturn =
					Utilities.getUtilities().encodeMmrQualifiedName(
					get___QualifiedNameOfType());
				break;
			case ___FeatureID____deployUnit :
				oReturn =
				get___DeployUnit();
				break;
			default :
				throw new InvalidCallException(featureName, null, "refSetValue()");
		}
		return oReturn;
	}

	/**
	 * After the connection check it returns null for any operation.
	 */
	public Object refInvokeOperation(String requestedOperation, List args)
		throws RefException {
		// check connection state
		assertConnectionOpen("refInvokeOperation(...)");
		return null;
	}

	/**
	 * Only the base-class copy has an effect; the type test has an empty body.
	 */
	public void ___copy(IMMRInstance o) {
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.sobi.modelfactory.runtime.RuntimeMessages) {
		}
	}

	/**
	 * Order of steps: set the repository's refDeleteRunning flag, remove links, delete the
	 * instance through its class object, then clear the flag. The repository must be the concrete
	 * Repository class for the casts to succeed.
	 */
	public void refDelete() {

		// mark deletion as running
		((Repository) get___Repository()).setRefDeleteRunning(true);

		// create a list view for all related object
		List list = new ArrayList();
		Iterator i = null;
		javax.jmi.reflect.RefObject ro = null;

		// add the object to be deleted to the list
		list.add(this);

		// delete each of the related objects
		i = list.iterator();
		// The list holds only this object, so the loop runs once. The equals test skips a
		// recursive refDelete on this object, and only removeAllLinks runs, before the instance is
		// removed from its class.
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null) {
				if (!ro.equals(this)) {
					ro.refDelete();
				}
				get___Repository().removeAllLinks(ro);
			}
		}

		// delete the object
		RefClass rcl = this.refClass();
		((IRefClass) rcl).deleteInstance(this);

		// mark deletion as finished
		((Repository) get___Repository()).setRefDeleteRunning(false);
	}

	/**
	 * Builds a new map on each call, holding the one key "___description" mapped to
	 * get___Descriptions().
	 */
	public Map get___AllTextsLanguageDependent() {
		Map map = new HashMap();
		map.put("___description", get___Descriptions());

		return map;
	}

	public void set___Repository(IRepository repository) {
		super.set___Repository(repository);
	}

	public void clearTransientAttributes() {
		super.clearTransientAttributes();
	}

	/**
	 * Returns a new, empty map on each call, so no attribute values are reported.
	 */
	public Map get___AttributesValues() {

		Map map = new HashMap();

		return map;
	}
}
