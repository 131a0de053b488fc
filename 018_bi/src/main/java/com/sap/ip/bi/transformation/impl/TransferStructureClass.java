/*
 * Serves as the class proxy that creates and registers TransferStructure objects in a repository,
 * and exposes a small set of class-level features by name. Creation goes through the no-argument
 * create method, the 19-argument create method, or ___createInstance, which checks a generic
 * argument list position by position and then hands off to one of the two. refSetValue and
 * refGetValue map a feature name to a numeric id through a lazily filled static map, then switch
 * on that id. correctConstructorArgs rebuilds an argument list in the same positional order,
 * putting Boolean false in place of a null at the two boolean positions.
 */
package com.sap.ip.bi.transformation.impl;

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
 * Neither singleton nor abstract, so every create call builds a new TransferStructure and
 * registers it.
 */
public class TransferStructureClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.transformation.TransferStructureClass {
	
	static final long serialVersionUID = 2130539696L;
	
	/**
	 * Both constructors run ___init so the type metadata is set whether or not a repository is
	 * supplied.
	 */
	public TransferStructureClass() {
		super();
		___init();
	}
	
	/**
	 * The repository given here is the one that get___Repository returns and that new
	 * TransferStructure objects are built against.
	 */
	public TransferStructureClass(IRepository repository) {
		super(repository);
		___init();
	}
	
	@Override
	public com.sap.ip.bi.transformation.TransferStructure createTransferStructure() {
		// Fails early if the repository connection is not open, before any object is built.
		assertConnectionOpen("createTransferStructure");
		// Applies the base class's singleton rule before construction; isSingleton returns false
		// for this class.
		___checkSingleton();
		RefObject ro = new TransferStructure(get___Repository());
		// Registers the new object with the repository before it is returned, so callers always
		// receive an object that is already added.
		___addToRepository(ro);
		return (com.sap.ip.bi.transformation.TransferStructure) ro;
	}
	
	@Override
	public com.sap.ip.bi.transformation.TransferStructure createTransferStructure(String textShort, String textLong, TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease,
			String contentTimeStamp, String componentBct, String lastChangeAt, ObjectStatusKind objectStatus, ObjectVersionKind objectVersion, String owner, String icon, String queryElementType,
			String techname, OriginKind origin, String name, VisibilityKind visibility, boolean isAbstract) {
		___checkSingleton();
		// Arguments are passed on in the declared order, which is the same order ___createInstance
		// and correctConstructorArgs use.
		RefObject ro = new TransferStructure(get___Repository(), textShort, textLong, tlogo, originalLanguage, generated, contentRelease, contentTimeStamp, componentBct, lastChangeAt, objectStatus,
				objectVersion, owner, icon, queryElementType, techname, origin, name, visibility, isAbstract);
		___addToRepository(ro);
		return (com.sap.ip.bi.transformation.TransferStructure) ro;
	}
	
	// ------------------------ Abstract ------------------------
	protected boolean isSingleton() {
		return false;
	}
	
	protected boolean isAbstract() {
		return false;
	}
	
	// ------------------------ Instanciate ------------------------
	
	protected RefObject ___createInstance(List args) {
		assertConnectionOpen("___createInstance(...)");
		___checkSingleton();
		// A null or empty list skips all checks and falls through to the no-argument create at the
		// end.
		if (args != null && args.size() >= 1) {
			// Any non-empty list must hold exactly 19 entries; a list of 5, for example, throws
			// TypeMismatchException here.
			if (args.size() > 0 && args.size() != 19) {
				throw new TypeMismatchException(null, null, null);
			}
			Iterator iter = args.iterator();
			Object arg = null;
			// First pass checks only types: each position may be null or of its expected class, in
			// the order textShort, textLong, tlogo, originalLanguage, generated, then
			// contentRelease through isAbstract.
			arg = iter.next();
			if (arg != null && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof TlogoKind)) {
				throw new TypeMismatchException(TlogoKind.class, null, null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof Boolean)) {
				throw new TypeMismatchException(Boolean.class, null, null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof ObjectStatusKind)) {
				throw new TypeMismatchException(ObjectStatusKind.class, null, null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof ObjectVersionKind)) {
				throw new TypeMismatchException(ObjectVersionKind.class, null, null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof OriginKind)) {
				throw new TypeMismatchException(OriginKind.class, null, null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof VisibilityKind)) {
				throw new TypeMismatchException(VisibilityKind.class, null, null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof Boolean)) {
				throw new TypeMismatchException(Boolean.class, null, null);
			}
			// Second pass restarts the iterator and casts each entry; after the first pass the
			// casts match the checked types.
			iter = args.iterator();
			String textShort_ = (String) iter.next();
			String textLong_ = (String) iter.next();
			TlogoKind tlogo_ = (TlogoKind) iter.next();
			String originalLanguage_ = (String) iter.next();
			// The fifth and nineteenth entries are unboxed to primitive boolean for the create
			// call.
			boolean generated_ = ((Boolean) iter.next()).booleanValue();
			String contentRelease_ = (String) iter.next();
			String contentTimeStamp_ = (String) iter.next();
			String componentBct_ = (String) iter.next();
			String lastChangeAt_ = (String) iter.next();
			ObjectStatusKind objectStatus_ = (ObjectStatusKind) iter.next();
			ObjectVersionKind objectVersion_ = (ObjectVersionKind) iter.next();
			String owner_ = (String) iter.next();
			String icon_ = (String) iter.next();
			String queryElementType_ = (String) iter.next();
			String techname_ = (String) iter.next();
			OriginKind origin_ = (OriginKind) iter.next();
			String name_ = (String) iter.next();
			VisibilityKind visibility_ = (VisibilityKind) iter.next();
			boolean isAbstract_ = ((Boolean) iter.next()).booleanValue();
			// Delegates to the 19-argument create, so construction and registration happen in one
			// place.
			return createTransferStructure(textShort_, textLong_, tlogo_, originalLanguage_, generated_, contentRelease_, contentTimeStamp_, componentBct_, lastChangeAt_, objectStatus_,
					objectVersion_, owner_, icon_, queryElementType_, techname_, origin_, name_, visibility_, isAbstract_);
		}
		return createTransferStructure();
	}
	
	// ------------------------ Initialisation ------------------------
	private void ___init() {
		___generatorVersion = "2.4.0";
		// The qualified name and meta-object id describe the instance type TransferStructure, not
		// this class proxy.
		___qualifiedNameOfType = new String[] { "bi", "transformation", "TransferStructure" };
		___mofIdMetaObject = "F38BDEA86D839DAB32B851AB319D1EAA";
		___qualifiedNameImmediatePackage = new String[] { "bi", "transformation" };
	}
	
	// ------------------------ IMMRInstance implementation ---------------------------
	@Override
	public IMMRInstance ___clone() {
		// The clone is built in the same repository, takes this object's MMR id, and then copies
		// its state through ___copy.
		IMMRInstance mmri = new TransferStructureClass(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}
	
	@Override
	public boolean throwsConstraintViolations() {
		// refAddLink in TransferRuleInfoObject rejects a link across outermost packages when both
		// ends return true here.
		return true;
	}
	
	@Override
	public void set___MofIdMetaObject(String mofIdMetaObject) {}
	
	// ------------------------ RefObject implementation ---------------------------
	private static transient Map ___mapFeatureId = null;
	/**
	 * These ids are the switch keys in refSetValue and refGetValue; each must match its entry in
	 * the map.
	 */
	public static final int ___FeatureID____description = 0;
	public static final int ___FeatureID____qualifiedNameOfType = 1;
	public static final int ___FeatureID____deployUnit = 2;
	
	public void initFeatureConstants() {
		// The null check means the map is filled only once; later calls reuse it.
		if (___mapFeatureId == null) {
			___mapFeatureId = new HashMap();
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}
	}
	
	// ------------------------ RefObject implementation ------------------------
	@Override
	public void refSetValue(java.lang.String featureName, java.lang.Object value) {
		assertConnectionOpen("refSetValue(...)");
		// A null name is rejected before the map lookup.
		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}
		// Builds the map if needed, since it starts as null.
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		// A name outside the three known features throws InvalidCallException.
		if (featureId == null) {
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}
		switch (featureId.intValue()) {
			case (___FeatureID____description): {
				set___Description((String) value);
				break;
			}
			case (___FeatureID____qualifiedNameOfType): {
				// The qualified name is held as a String array but passed in as one encoded
				// String, so it is decoded here and encoded again in refGetValue.
				set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
				break;
			}
			case (___FeatureID____deployUnit): {
				set___DeployUnit((String) value);
				break;
			}
			// Not reached while the map holds only the three ids above.
			default: {
				throw new InvalidCallException(featureName, null, "refSetValue()");
			}
		}
	}
	
	@Override
	public Object refGetValue(String featureName) {
		assertConnectionOpen("refGetValue(...)");
		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new InvalidCallException(featureName, null, "refGetValue()");
		}
		java.lang.Object oReturn = null;
		switch (featureId.intValue()) {
			case (___FeatureID____description): {
				oReturn = get___Description();
				break;
			}
			case (___FeatureID____qualifiedNameOfType): {
				// Encodes the String array into the single String form that refSetValue accepts.
				oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
				break;
			}
			case (___FeatureID____deployUnit): {
				oReturn = get___DeployUnit();
				break;
			}
			default: {
				throw new InvalidCallException(featureName, null, "refSetValue()");
			}
		}
		return oReturn;
	}
	
	@Override
	public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
		// Checks the connection, then returns null whatever the operation name and arguments.
		assertConnectionOpen("refInvokeOperation(...)");
		// no operation is invoked; always returns null
		return null;
	}
	
	// ------------------------ Copy ------------------------
	@Override
	public void ___copy(IMMRInstance o) {
		super.___copy(o);
		// The branch is empty, so copying goes no further than the base class copy.
		if (o instanceof com.sap.ip.bi.transformation.TransferStructure) {}
	}
	
	// ------------------------ javax.jmi.reflect.RefClass ------------------------
	@Override
	public RefEnum refGetEnum(String enumName, String name) {
		// Always returns null; this class resolves no enumerations.
		RefEnum re = null;
		return re;
	}
	
	@Override
	public RefStruct refCreateStruct(String structName, List params) throws TypeMismatchException {
		// Always returns null; no structures are created here.
		RefStruct rs = null;
		return rs;
	}
	
	// ------------------------ Constructor arguments: defaults for missing boolean values ------------------------
	@Override
	protected List correctConstructorArgs(List args) {
		// A null list stays null, which ___createInstance treats as a no-argument create.
		if (args == null) {
			return null;
		}
		// Copies entries in order, and each step checks hasNext, so a short list stays short; for
		// example, 3 entries give a 3-entry list.
		List list = new ArrayList();
		Iterator i = args.iterator();
		if (i.hasNext()) {
			list.add(i.next()); // textShort
		}
		if (i.hasNext()) {
			list.add(i.next()); // textLong
		}
		if (i.hasNext()) {
			list.add(i.next()); // tlogo
		}
		if (i.hasNext()) {
			list.add(i.next()); // originalLanguage
		}
		if (i.hasNext()) { // generated
			// A null at the generated position becomes Boolean false; a non-null value is copied
			// unchanged.
			Object o = i.next();
			if (o == null) {
				list.add(new Boolean(false));
			} else {
				list.add(o);
			}
		}
		if (i.hasNext()) {
			list.add(i.next()); // contentRelease
		}
		if (i.hasNext()) {
			list.add(i.next()); // contentTimeStamp
		}
		if (i.hasNext()) {
			list.add(i.next()); // componentBct
		}
		if (i.hasNext()) {
			list.add(i.next()); // lastChangeAt
		}
		if (i.hasNext()) {
			list.add(i.next()); // objectStatus
		}
		if (i.hasNext()) {
			list.add(i.next()); // objectVersion
		}
		if (i.hasNext()) {
			list.add(i.next()); // owner
		}
		if (i.hasNext()) {
			list.add(i.next()); // icon
		}
		if (i.hasNext()) {
			list.add(i.next()); // queryElementType
		}
		if (i.hasNext()) {
			list.add(i.next()); // techname
		}
		if (i.hasNext()) {
			list.add(i.next()); // origin
		}
		if (i.hasNext()) { // name
			// At the name position both branches add the value as it is, so a null stays null.
			Object o = i.next();
			if (o == null) {
				list.add(null);
			} else {
				list.add(o);
			}
		}
		if (i.hasNext()) {
			list.add(i.next()); // visibility
		}
		if (i.hasNext()) { // isAbstract
			// A null at the isAbstract position becomes Boolean false, as for generated.
			Object o = i.next();
			if (o == null) {
				list.add(new Boolean(false));
			} else {
				list.add(o);
			}
		}
		return list;
	}
	
}
