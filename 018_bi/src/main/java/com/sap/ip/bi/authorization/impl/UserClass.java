/*
 * Creates User objects in a metamodel repository and answers generic JMI reflective calls for this
 * class-level proxy. New objects come from one of two factories, a no-argument one and a
 * 19-argument one. Both factories build a User bound to this proxy's repository and register it
 * through ___addToRepository before returning it. ___createInstance turns a generic argument list
 * into a call to one of these factories. Reflective get and set calls look up a feature name in a
 * lazily built static map to get an integer id, then switch on that id.
 */
package com.sap.ip.bi.authorization.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.mof14.generic.RefClass;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

/**
 * Class proxy for User; both constructors call ___init, so every instance carries the metadata
 * naming the type it produces.
 */
public class UserClass extends RefClass implements Serializable, 
                                  com.sap.ip.mmr.IMMRInstance,
                                  com.sap.ip.mmr.mof14.generic.IRefClass,
                                  com.sap.ip.bi.authorization.UserClass {

	/**
	 * Kept fixed so objects serialized earlier still deserialize; changing it makes Java
	 * serialization reject them.
	 */
	static final long serialVersionUID = -1977576371;

/** 
 * Constructs a UserClass instance 
*/
	public UserClass()  {
		super();
		// Runs after the base constructor, so the metadata fields are assigned once the base part
		// exists.
		___init();
	}
  
/** 
 * Constructs a UserClass instance 
 */ 
	public UserClass(com.sap.ip.mmr.IRepository repository)  {
		// Binds the proxy to a repository; ___clone uses this so a copy shares the original's
		// repository.
		super(repository);
		___init();
	}
	
	/**
	 * Checks the connection before building anything, so a closed connection fails without
	 * creating a User. The new object is registered with the repository before the caller sees it.
	 */
	public com.sap.ip.bi.authorization.User createUser() {
		assertConnectionOpen("createUser");
		___checkSingleton();
		RefObject ro = new User(get___Repository());
		___addToRepository(ro);
		return(com.sap.ip.bi.authorization.User) ro;
	}

	/**
	 * Parameter order matches the positions ___createInstance reads from its list; generated and
	 * isAbstract are primitives, so nulls cannot reach them here.
	 */
	public com.sap.ip.bi.authorization.User createUser(
				java.lang.String textShort, 
				java.lang.String textLong, 
				com.sap.ip.bi.core.TlogoKind tlogo, 
				java.lang.String originalLanguage, 
				boolean generated, 
				java.lang.String contentRelease, 
				java.lang.String contentTimeStamp, 
				java.lang.String componentBct, 
				java.lang.String lastChangeAt, 
				com.sap.ip.bi.core.ObjectStatusKind objectStatus, 
				com.sap.ip.bi.core.ObjectVersionKind objectVersion, 
				java.lang.String owner, 
				java.lang.String icon, 
				java.lang.String queryElementType, 
				java.lang.String techname, 
				com.sap.ip.bi.core.OriginKind origin, 
				java.lang.String name, 
				org.omg.cwm.objectmodel.core.VisibilityKind visibility, 
				boolean isAbstract) {
		___checkSingleton();
		RefObject ro = new User(get___Repository(),
										textShort, 
										textLong, 
										tlogo, 
										originalLanguage, 
										generated, 
										contentRelease, 
										contentTimeStamp, 
										componentBct, 
										lastChangeAt, 
										objectStatus, 
										objectVersion, 
										owner, 
										icon, 
										queryElementType, 
										techname, 
										origin, 
										name, 
										visibility, 
										isAbstract); 
		___addToRepository(ro);
		return(com.sap.ip.bi.authorization.User) ro;
	}

	/**
	 * Constant false; this proxy never declares itself a singleton.
	 */
	protected boolean isSingleton() {
		return false;
	}

	/**
	 * Constant false; the proxy reports that its type can be instantiated.
	 */
	protected boolean isAbstract() {
		return false;
	}

	/**
	 * A null or empty list yields a default User through createUser(). Any other list must have
	 * exactly 19 elements and is checked in two passes.
	 */
	protected RefObject ___createInstance(java.util.List args) {
		assertConnectionOpen("___createInstance(...)");
		___checkSingleton();
		if((args == null) || (args.size() < 1)) {
			return(createUser());
		} else {
			// Any size other than 19 is rejected, for example 18 elements, and the exception
			// carries no expected type.
			if((args.size() > 0) && (args.size() != 19)) {
				throw new TypeMismatchException(null, null, null);	
			}

			// First pass checks types only, so a wrong element raises TypeMismatchException naming
			// the expected class instead of a ClassCastException partway through reading. A null
			// passes at every position.
			Iterator iter = args.iterator();
			java.lang.Object arg = null;
			arg = iter.next();
			if((arg != null) && (!(arg instanceof java.lang.String))) {
				throw new TypeMismatchException(java.lang.String.class,  null,  null);
			}
			arg = iter.next();
			if((arg != null) && (!(arg instanceof java.lang.String))) {
				throw new TypeMismatchException(java.lang.String.class,  null,  null);
			}
			arg = iter.next();
			if((arg != null) && (!(arg instanceof com.sap.ip.bi.core.TlogoKind))) {
				throw new TypeMismatchException(com.sap.ip.bi.core.TlogoKind.class,  null,  null);
			}
			arg = iter.next();
			if((arg != null) && (!(arg instanceof java.lang.String))) {
				throw new TypeMismatchException(java.lang.String.class,  null,  null);
			}
			arg = iter.next();
			// Position 5 (generated) must be a Boolean.
			if((arg != null) && (!(arg instanceof java.lang.Boolean))) {
				throw new TypeMismatchException(java.lang.Boolean.class,  null,  null);
			}
			arg = iter.next();
			if((arg != null) && (!(arg instanceof java.lang.String))) {
				throw new TypeMismatchException(java.lang.String.class,  null,  null);
			}
			arg = iter.next();
			if((arg != null) && (!(arg instanceof java.lang.String))) {
				throw new TypeMismatchException(java.lang.String.class,  null,  null);
			}
			arg = iter.next();
			if((arg != null) && (!(arg instanceof java.lang.String))) {
				throw new TypeMismatchException(java.lang.String.class,  null,  null);
			}
			arg = iter.next();
			if((arg != null) && (!(arg instanceof java.lang.String))) {
				throw new TypeMismatchException(java.lang.String.class,  null,  null);
			}
			arg = iter.next();
			if((arg != null) && (!(arg instanceof com.sap.ip.bi.core.ObjectStatusKind))) {
				throw new TypeMismatchException(com.sap.ip.bi.core.ObjectStatusKind.class,  null,  null);
			}
			arg = iter.next();
			if((arg != null) && (!(arg instanceof com.sap.ip.bi.core.ObjectVersionKind))) {
				throw new TypeMismatchException(com.sap.ip.bi.core.ObjectVersionKind.class,  null,  null);
			}
			arg = iter.next();
			if((arg != null) && (!(arg instanceof java.lang.String))) {
				throw new TypeMismatchException(java.lang.String.class,  null,  null);
			}
			arg = iter.next();
			if((arg != null) && (!(arg instanceof java.lang.String))) {
				throw new TypeMismatchException(java.lang.String.class,  null,  null);
			}
			arg = iter.next();
			if((arg != null) && (!(arg instanceof java.lang.String))) {
				throw new TypeMismatchException(java.lang.String.class,  null,  null);
			}
			arg = iter.next();
			if((arg != null) && (!(arg instanceof java.lang.String))) {
				throw new TypeMismatchException(java.lang.String.class,  null,  null);
			}
			arg = iter.next();
			// Position 16 (origin) must be an OriginKind.
			if((arg != null) && (!(arg instanceof com.sap.ip.bi.core.OriginKind))) {
				throw new TypeMismatchException(com.sap.ip.bi.core.OriginKind.class,  null,  null);
			}
			arg = iter.next();
			if((arg != null) && (!(arg instanceof java.lang.String))) {
				throw new TypeMismatchException(java.lang.String.class,  null,  null);
			}
			arg = iter.next();
			if((arg != null) && (!(arg instanceof org.omg.cwm.objectmodel.core.VisibilityKind))) {
				throw new TypeMismatchException(org.omg.cwm.objectmodel.core.VisibilityKind.class,  null,  null);
			}
			arg = iter.next();
			// Position 19 (isAbstract), the last one, must be a Boolean.
			if((arg != null) && (!(arg instanceof java.lang.Boolean))) {
				throw new TypeMismatchException(java.lang.Boolean.class,  null,  null);
			}
			// Second pass starts a fresh iterator; every cast below matches a type already
			// checked.
			iter = args.iterator();
			java.lang.String textShort_ = (java.lang.String)iter.next();
			java.lang.String textLong_ = (java.lang.String)iter.next();
			com.sap.ip.bi.core.TlogoKind tlogo_ = (com.sap.ip.bi.core.TlogoKind)iter.next();
			java.lang.String originalLanguage_ = (java.lang.String)iter.next();
			// A null that passed the check at position 5 throws NullPointerException when unboxed
			// here, as does a null at position 19; correctConstructorArgs puts false in both
			// places.
			boolean generated_ = ((java.lang.Boolean)iter.next()).booleanValue();
			java.lang.String contentRelease_ = (java.lang.String)iter.next();
			java.lang.String contentTimeStamp_ = (java.lang.String)iter.next();
			java.lang.String componentBct_ = (java.lang.String)iter.next();
			java.lang.String lastChangeAt_ = (java.lang.String)iter.next();
			com.sap.ip.bi.core.ObjectStatusKind objectStatus_ = (com.sap.ip.bi.core.ObjectStatusKind)iter.next();
			com.sap.ip.bi.core.ObjectVersionKind objectVersion_ = (com.sap.ip.bi.core.ObjectVersionKind)iter.next();
			java.lang.String owner_ = (java.lang.String)iter.next();
			java.lang.String icon_ = (java.lang.String)iter.next();
			java.lang.String queryElementType_ = (java.lang.String)iter.next();
			java.lang.String techname_ = (java.lang.String)iter.next();
			com.sap.ip.bi.core.OriginKind origin_ = (com.sap.ip.bi.core.OriginKind)iter.next();
			java.lang.String name_ = (java.lang.String)iter.next();
			org.omg.cwm.objectmodel.core.VisibilityKind visibility_ = (org.omg.cwm.objectmodel.core.VisibilityKind)iter.next();
			boolean isAbstract_ = ((java.lang.Boolean)iter.next()).booleanValue();
			// Delegates to the 19-argument factory, which registers the new User in the
			// repository.
			return(createUser(textShort_, textLong_, tlogo_, originalLanguage_, generated_, contentRelease_, contentTimeStamp_, componentBct_, lastChangeAt_, objectStatus_, objectVersion_, owner_, icon_, queryElementType_, techname_, origin_, name_, visibility_, isAbstract_));
		}
	}

	/**
	 * Fills the base-class metadata: the produced type's qualified name as path segments, its
	 * immediate package, and the id of its meta object.
	 */
	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[]{"bi","authorization","User"};
		___mofIdMetaObject = "E1F4665255BD4D35D099E84D84F86E72";
		___qualifiedNameImmediatePackage = new String[]{"bi","authorization"};
	}

	/**
	 * Builds a copy on the same repository and gives it this proxy's MMR id before copying the
	 * remaining state into it.
	 */
	public com.sap.ip.mmr.IMMRInstance ___clone() {
		com.sap.ip.mmr.IMMRInstance mmri = new UserClass(get___Repository());
		mmri.setMmrId(this.getMmrId());		
		mmri.___copy(this);
		return mmri;
	}

	/**
	 * Constant true for this class.
	 */
	public boolean throwsConstraintViolations() {
		return true;
	}

	/**
	 * Empty body, so the meta-object id assigned in ___init cannot be changed through this setter.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {}
	/**
	 * Shared by all instances and built on first use by initFeatureConstants; maps a feature name
	 * to one of the three ids below.
	 */
	private static transient java.util.Map ___mapFeatureId = null;
	/**
	 * The ids 0 to 2 are the switch labels in refSetValue and refGetValue and must match the keys
	 * put into the map.
	 */
	public static final int ___FeatureID____description = 0;
	public static final int ___FeatureID____qualifiedNameOfType = 1;
	public static final int ___FeatureID____deployUnit = 2;
	/**
	 * Builds the map only while it is still null; later calls leave it unchanged.
	 */
	public void initFeatureConstants() {
		if ( ___mapFeatureId == null ) {
			___mapFeatureId = new HashMap();
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}
	}
	/**
	 * A null name throws InvalidNameException and an unknown name throws InvalidCallException. The
	 * value is cast to String, so any other type throws ClassCastException.
	 */
	public void refSetValue( String featureName, java.lang.Object value ) {
		assertConnectionOpen("refSetValue(...)");
		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}
		initFeatureConstants();
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		if(featureId == null) {
			throw new InvalidCallException(featureName,null, "refSetValue()");
		}else{
			switch ( featureId.intValue() ) {
				case ___FeatureID____description: set___Description( (java.lang.String)value ); break;
				// The qualified name arrives as one encoded string and is decoded into the name
				// array the setter stores.
				case ___FeatureID____qualifiedNameOfType: set___QualifiedNameOfType( com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName( (java.lang.String)value ) ); break;
				case ___FeatureID____deployUnit: set___DeployUnit( (java.lang.String)value ); break;
				default: throw new InvalidCallException(featureName,null, "refSetValue()");
			}
		}
	}
	/**
	 * Uses the same lookup as refSetValue, so the two accept exactly the same three feature names.
	 */
	public java.lang.Object refGetValue( String featureName ) {
		assertConnectionOpen("refGetValue(...)");
		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}
		initFeatureConstants();
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		if(featureId == null) {
			throw new InvalidCallException(featureName,null, "refGetValue()");
		}
		java.lang.Object oReturn = null;
		switch ( featureId.intValue() ) {
			case ___FeatureID____description: oReturn = get___Description(); break;
			// Encodes the name array into one string, the same form refSetValue decodes.
			case ___FeatureID____qualifiedNameOfType: oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName( get___QualifiedNameOfType() ); break;
			case ___FeatureID____deployUnit: oReturn = get___DeployUnit(); break;
			default: throw new InvalidCallException(featureName,null, "refSetValue()");
		}

		return oReturn;
	}
	/**
	 * No operations are defined here; after the connection check it returns null whatever the name
	 * and arguments.
	 */
	public java.lang.Object refInvokeOperation( String requestedOperation, List args ) throws RefException {
		assertConnectionOpen("refInvokeOperation(...)");
		java.lang.Object result = null;
		return result;
	}

	/**
	 * Copies the base-class state from o; the User check returns in both branches, so nothing more
	 * is copied.
	 */
	public void ___copy(IMMRInstance o) {
		super.___copy(o);
				if(o instanceof com.sap.ip.bi.authorization.User) {
			return;
		}
	}

	/**
	 * No enums are defined for this class, so the result is null for any name.
	 */
	public RefEnum refGetEnum(String enumName, String name) {
		RefEnum re = null;
		return re;
	}

	/**
	 * No structs are defined for this class, so the result is null for any name and parameters.
	 */
	public RefStruct refCreateStruct(String structName, List params) throws TypeMismatchException {
		RefStruct rs = null;
		return rs;
	}

	/**
	 * Copies up to 19 elements in order and drops any further ones; a shorter list stays shorter.
	 * A null at position 5 or 19 becomes Boolean false, and every other element is copied
	 * unchanged. For example, 19 elements with null at position 5 give a list with false there,
	 * which ___createInstance can then unbox. A null list returns null.
	 */
	protected List correctConstructorArgs(List args) {
		if(args == null) {
			return null;
		}
		List list = new ArrayList();
		Iterator i = args.iterator();
		if(i.hasNext()) {
			list.add(i.next());
		}
		if(i.hasNext()) {
			list.add(i.next());
		}
		if(i.hasNext()) {
			list.add(i.next());
		}
		if(i.hasNext()) {
			list.add(i.next());
		}
		if(i.hasNext()) {
			java.lang.Object o = i.next();
			if(o == null) {
				// Default for generated when no value is given.
				list.add(new Boolean(false));
			}else{
				list.add(o);
			}
		}
		if(i.hasNext()) {
			list.add(i.next());
		}
		if(i.hasNext()) {
			list.add(i.next());
		}
		if(i.hasNext()) {
			list.add(i.next());
		}
		if(i.hasNext()) {
			list.add(i.next());
		}
		if(i.hasNext()) {
			list.add(i.next());
		}
		if(i.hasNext()) {
			list.add(i.next());
		}
		if(i.hasNext()) {
			list.add(i.next());
		}
		if(i.hasNext()) {
			list.add(i.next());
		}
		if(i.hasNext()) {
			list.add(i.next());
		}
		if(i.hasNext()) {
			list.add(i.next());
		}
		if(i.hasNext()) {
			list.add(i.next());
		}
		if(i.hasNext()) {
			java.lang.Object o = i.next();
			// Position 17 (name) stays null if null; both branches add the same element.
			if(o == null) {
				list.add(null);
			}else{
				list.add(o);
			}
		}
		if(i.hasNext()) {
			list.add(i.next());
		}
		if(i.hasNext()) {
			java.lang.Object o = i.next();
			if(o == null) {
				// Default for isAbstract when no value is given.
				list.add(new Boolean(false));
			}else{
				list.add(o);
			}
		}
		return list;
	}
}
