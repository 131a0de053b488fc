/*
 * Creates RestrictedKeyFigure objects and registers them in a repository, and answers generic
 * reflective get and set calls by feature name. There are three creation paths: the no-argument
 * factory, the 19-argument factory, and ___createInstance. ___createInstance type-checks a
 * positional argument list and then calls one of the two factories. refSetValue and refGetValue
 * share a static name-to-id map, which initFeatureConstants fills lazily. That map covers only
 * three features: description, qualified name of type and deploy unit. Instances also carry fixed
 * type metadata, which ___init sets in both constructors.
 */
package com.sap.ip.bi.bex.impl;

import com.sap.ip.mmr.mof14.generic.RefClass;

public class RestrictedKeyFigureClass extends RefClass implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.mmr.mof14.generic.IRefClass, com.sap.ip.bi.bex.RestrictedKeyFigureClass {
	static final long serialVersionUID = 2106311280L;

	// constructors
	public RestrictedKeyFigureClass() {
		super();
		// Both constructors call ___init after super, so every instance, with or without a
		// repository, carries the same type metadata.
		___init();
	}

	public RestrictedKeyFigureClass(com.sap.ip.mmr.IRepository repository) {
		super(repository);
		___init();
    }

	// create
	public com.sap.ip.bi.bex.RestrictedKeyFigure createRestrictedKeyFigure() {
		// Checks the connection and the singleton rule before building anything. The new object is
		// built on this class's repository and added to it before it is returned.
		assertConnectionOpen("createRestrictedKeyFigure");
		___checkSingleton();
		javax.jmi.reflect.RefObject newConcreteObject = new com.sap.ip.bi.bex.impl.RestrictedKeyFigure(get___Repository());
		___addToRepository(newConcreteObject);
		return (com.sap.ip.bi.bex.RestrictedKeyFigure) newConcreteObject;
	}

	// create
	public com.sap.ip.bi.bex.RestrictedKeyFigure createRestrictedKeyFigure(String textShort, String textLong,  com.sap.ip.bi.core.TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt,  com.sap.ip.bi.core.ObjectStatusKind objectStatus,  com.sap.ip.bi.core.ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname,  com.sap.ip.bi.core.OriginKind origin, String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility, boolean isAbstract) {
		// Builds the object through the RestrictedKeyFigure constructor with the same 19 values in
		// the same order, then adds it to the repository like the no-argument factory.
		___checkSingleton();
		javax.jmi.reflect.RefObject newConcreteObject = new com.sap.ip.bi.bex.impl.RestrictedKeyFigure(get___Repository(), textShort, textLong, tlogo, originalLanguage, generated, contentRelease, contentTimeStamp, componentBct, lastChangeAt, objectStatus, objectVersion, owner, icon, queryElementType, techname, origin, name, visibility, isAbstract);
		___addToRepository(newConcreteObject);
		return (com.sap.ip.bi.bex.RestrictedKeyFigure) newConcreteObject;
	}

	/**
	 * Returns false, so this class reports itself as not a singleton.
	 */
	protected boolean isSingleton() {
		return false;
	}

	/**
	 * Returns false, so this class reports itself as concrete, not abstract.
	 */
	protected boolean isAbstract() {
		return false;
	}

	protected javax.jmi.reflect.RefObject ___createInstance(java.util.List elements) {
		assertConnectionOpen("___createInstance(...)");
		___checkSingleton();
		// A null or empty list skips every check and falls to the no-argument factory in the else
		// branch. Any non-empty list must hold exactly 19 elements. For example, 18 elements fail
		// the next test and throw TypeMismatchException, while 0 elements return a default object.
		if ((elements != null) && (elements.size() >= 0 + 1)) {
			if ((elements.size() > 0) && (elements.size() != 19)) {
				throw new javax.jmi.reflect.TypeMismatchException(null, null, null);
			}
			// The first pass only validates. Each element may be null or must be an instance of
			// the type expected at its position, so a wrong type aborts before any object is
			// created.
			java.util.Iterator iter = elements.iterator();
			Object currentElement = null;

			currentElement = iter.next();
			if ((currentElement != null) && ((currentElement instanceof String) == false)) {
				throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
			}
			currentElement = iter.next();
			if ((currentElement != null) && ((currentElement instanceof String) == false)) {
				throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
			}
			currentElement = iter.next();
			if ((currentElement != null) && ((currentElement instanceof  com.sap.ip.bi.core.TlogoKind) == false)) {
				throw new javax.jmi.reflect.TypeMismatchException( com.sap.ip.bi.core.TlogoKind.class, null, null);
			}
			currentElement = iter.next();
			if ((currentElement != null) && ((currentElement instanceof String) == false)) {
				throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
			}
			currentElement = iter.next();
			if ((currentElement != null) && ((currentElement instanceof Boolean) == false)) {
				throw new javax.jmi.reflect.TypeMismatchException(Boolean.class, null, null);
			}
			currentElement = iter.next();
			if ((currentElement != null) && ((currentElement instanceof String) == false)) {
				throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
			}
			currentElement = iter.next();
			if ((currentElement != null) && ((currentElement instanceof String) == false)) {
				throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
			}
			currentElement = iter.next();
			if ((currentElement != null) && ((currentElement instanceof String) == false)) {
				throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
			}
			currentElement = iter.next();
			if ((currentElement != null) && ((currentElement instanceof String) == false)) {
				throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
			}
			currentElement = iter.next();
			if ((currentElement != null) && ((currentElement instanceof  com.sap.ip.bi.core.ObjectStatusKind) == false)) {
				throw new javax.jmi.reflect.TypeMismatchException( com.sap.ip.bi.core.ObjectStatusKind.class, null, null);
			}
			currentElement = iter.next();
			if ((currentElement != null) && ((currentElement instanceof  com.sap.ip.bi.core.ObjectVersionKind) == false)) {
				throw new javax.jmi.reflect.TypeMismatchException( com.sap.ip.bi.core.ObjectVersionKind.class, null, null);
			}
			currentElement = iter.next();
			if ((currentElement != null) && ((currentElement instanceof String) == false)) {
				throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
			}
			currentElement = iter.next();
			if ((currentElement != null) && ((currentElement instanceof String) == false)) {
				throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
			}
			currentElement = iter.next();
			if ((currentElement != null) && ((currentElement instanceof String) == false)) {
				throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
			}
			currentElement = iter.next();
			if ((currentElement != null) && ((currentElement instanceof String) == false)) {
				throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
			}
			currentElement = iter.next();
			if ((currentElement != null) && ((currentElement instanceof  com.sap.ip.bi.core.OriginKind) == false)) {
				throw new javax.jmi.reflect.TypeMismatchException( com.sap.ip.bi.core.OriginKind.class, null, null);
			}
			currentElement = iter.next();
			if ((currentElement != null) && ((currentElement instanceof String) == false)) {
				throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
			}
			currentElement = iter.next();
			if ((currentElement != null) && ((currentElement instanceof org.omg.cwm.objectmodel.core.VisibilityKind) == false)) {
				throw new javax.jmi.reflect.TypeMismatchException(org.omg.cwm.objectmodel.core.VisibilityKind.class, null, null);
			}
			currentElement = iter.next();
			if ((currentElement != null) && ((currentElement instanceof Boolean) == false)) {
				throw new javax.jmi.reflect.TypeMismatchException(Boolean.class, null, null);
			}

			// A fresh iterator starts a second pass over the same 19 elements. Because of the
			// first pass, each cast here matches the type already checked.
			iter = elements.iterator();
			String ctor_textShort = (String)iter.next();
			String ctor_textLong = (String)iter.next();
			 com.sap.ip.bi.core.TlogoKind ctor_tlogo = ( com.sap.ip.bi.core.TlogoKind)iter.next();
			String ctor_originalLanguage = (String)iter.next();
			// The Boolean at position 5 (generated) is unboxed, and so is the one at position 19
			// (isAbstract). correctConstructorArgs replaces a null at either of these positions
			// with false.
			boolean ctor_generated = ((Boolean)iter.next()).booleanValue();
			String ctor_contentRelease = (String)iter.next();
			String ctor_contentTimeStamp = (String)iter.next();
			String ctor_componentBct = (String)iter.next();
			String ctor_lastChangeAt = (String)iter.next();
			 com.sap.ip.bi.core.ObjectStatusKind ctor_objectStatus = ( com.sap.ip.bi.core.ObjectStatusKind)iter.next();
			 com.sap.ip.bi.core.ObjectVersionKind ctor_objectVersion = ( com.sap.ip.bi.core.ObjectVersionKind)iter.next();
			String ctor_owner = (String)iter.next();
			String ctor_icon = (String)iter.next();
			String ctor_queryElementType = (String)iter.next();
			String ctor_techname = (String)iter.next();
			 com.sap.ip.bi.core.OriginKind ctor_origin = ( com.sap.ip.bi.core.OriginKind)iter.next();
			String ctor_name = (String)iter.next();
			org.omg.cwm.objectmodel.core.VisibilityKind ctor_visibility = (org.omg.cwm.objectmodel.core.VisibilityKind)iter.next();
			boolean ctor_isAbstract = ((Boolean)iter.next()).booleanValue();

			// Hands the 19 values, in list order, to the typed factory, which also adds the new
			// object to the repository.
			return createRestrictedKeyFigure(ctor_textShort, ctor_textLong, ctor_tlogo, ctor_originalLanguage, ctor_generated, ctor_contentRelease, ctor_contentTimeStamp, ctor_componentBct, ctor_lastChangeAt, ctor_objectStatus, ctor_objectVersion, ctor_owner, ctor_icon, ctor_queryElementType, ctor_techname, ctor_origin, ctor_name, ctor_visibility, ctor_isAbstract);
		} else {
			return createRestrictedKeyFigure();
		}
	}

 
	/**
	 * Sets the fixed metadata that identifies the modelled type. The qualified type name is split
	 * into path segments, and its immediate package is the same path without the last segment.
	 */
	private void ___init() {
		// some attribute initialization 
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] { "bi", "bex", "RestrictedKeyFigure"};
		___mofIdMetaObject = "0894339C-0D96-4BB8-0E23-F311671A";
	    ___qualifiedNameImmediatePackage = new String[] {"bi", "bex"};
	}
	
	/**
	 * The clone is created on the same repository and takes over this object's MMR id. ___copy
	 * then copies the rest of the state from this object.
	 */
	public com.sap.ip.mmr.IMMRInstance ___clone() {
		com.sap.ip.mmr.IMMRInstance mmri = new com.sap.ip.bi.bex.impl.RestrictedKeyFigureClass(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	/**
	 * Always returns true.
	 */
	public boolean throwsConstraintViolations() {
		return true;
	}
	
	/**
	 * Ignores the argument, so the meta-object id stays the value ___init assigned.
	 */
	public void set___MofIdMetaObject(String mofId) {
		// not settable for user instance
		return;
	}	
	
    // <<< _featureId and refSetValue/refGetValue/refInvokeOperation structure
	private static transient java.util.Map ___mapFeatureId = null;
    /**
     * These ids are the values stored in the static ___mapFeatureId and switched on in refSetValue
     * and refGetValue. Adding a feature needs a new constant, a map entry and a case in both
     * switches.
     */
    public final static int ___FeatureID____description	= 0;
    public final static int ___FeatureID____qualifiedNameOfType	= 1;
    public final static int ___FeatureID____deployUnit	= 2;

	public void initFeatureConstants() {
		// The map is static, so it is built once and shared by every instance. Later calls find it
		// non-null and return immediately.
		if (___mapFeatureId == null) {
			___mapFeatureId = new java.util.HashMap();
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}
	}

	/**
	 * A null name throws InvalidNameException. A name missing from the map throws
	 * InvalidCallException, so only the three mapped feature names can be set.
	 */
	public void refSetValue(String string, Object object) {
		assertConnectionOpen("refSetValue(...)");
		if (string == null) {
			throw new javax.jmi.reflect.InvalidNameException(string);
		}

		// The map must be filled before the lookup, because refSetValue may be the first method
		// called on any instance.
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(string);
		if (featureId == null) {
			throw new javax.jmi.reflect.InvalidCallException(string, null, "refSetValue()");
		}

		switch (featureId.intValue()) {
			case ___FeatureID____description :
				set___Description((String) object);
				break;
			case ___FeatureID____qualifiedNameOfType :
				// The qualified name arrives as one encoded string and is decoded into its segment
				// form before it is stored. refGetValue applies the matching encode step when it
				// reads the name back.
				set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String) object));
				break;
			case ___FeatureID____deployUnit :
				set___DeployUnit((String) object);
				break;
			default :
				throw new javax.jmi.reflect.InvalidCallException(string, null, "refSetValue()");
		}
	}

	/**
	 * Uses the same lookup and error rules as refSetValue, and returns the stored value for the
	 * named feature.
	 */
	public Object refGetValue(String string) {
		assertConnectionOpen("refGetValue(...)");
		if (string == null) {
			throw new javax.jmi.reflect.InvalidNameException(string);
		}
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(string);
		if (featureId == null) {
			throw new javax.jmi.reflect.InvalidCallException(string, null, "refGetValue()");
		}

		Object oReturn = null;
		switch (featureId.intValue()) {
			case ___FeatureID____description :
				oReturn = get___Description();
				break;
			case ___FeatureID____qualifiedNameOfType :
				// Encodes the segment array back into the single-string form that refSetValue
				// accepts, so a value read here can be written back unchanged.
				oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
				break;
			case ___FeatureID____deployUnit :
				oReturn = get___DeployUnit();
				break;
			default :
				throw new javax.jmi.reflect.InvalidCallException(string, null, "refSetValue()");
		}
		return oReturn;
	}

	/**
	 * After the connection check, always returns null; the operation name and the argument list
	 * are not read.
	 */
	public Object refInvokeOperation(String string, java.util.List list) throws javax.jmi.reflect.RefException {
		assertConnectionOpen("refInvokeOperation(...)");
		return null;
	}

	/**
	 * Copies inherited state through super.___copy. Beyond that, a RestrictedKeyFigure source adds
	 * nothing here.
	 */
	public void ___copy(com.sap.ip.mmr.IMMRInstance mmri) {
		super.___copy(mmri);
		if (mmri instanceof com.sap.ip.bi.bex.RestrictedKeyFigure) {

		}
	}

	/**
	 * Always returns null; neither argument is read.
	 */
	public javax.jmi.reflect.RefEnum refGetEnum(String str1, String str2) {
		javax.jmi.reflect.RefEnum re = null;
		return re;
	}

	/**
	 * Always returns null; neither argument is read.
	 */
	public javax.jmi.reflect.RefStruct refCreateStruct(String str, java.util.List list) throws javax.jmi.reflect.TypeMismatchException {
		javax.jmi.reflect.RefStruct rs = null;
		return rs;
	}
	                              
	/**
	 * Copies up to 19 leading constructor arguments into a new list in the same order, and leaves
	 * the input list untouched. A null input returns null. Elements past the 19th are dropped, and
	 * a shorter input yields a shorter list. For example, 3 inputs give a list of the same 3
	 * elements.
	 */
	protected java.util.List correctConstructorArgs(java.util.List pCtorArgs) {
		if (pCtorArgs == null) return null;
		java.util.List list = new java.util.ArrayList();
		java.util.Iterator i = pCtorArgs.iterator();
		Object o;
		if (i.hasNext()) { list.add(i.next()); }
		if (i.hasNext()) { list.add(i.next()); }
		if (i.hasNext()) { list.add(i.next()); } // tlogo
		if (i.hasNext()) { list.add(i.next()); }
		// Position 5 holds the generated flag. A null there is stored as Boolean false, so the
		// later unboxing gets a value.
		if (i.hasNext()) { o = i.next(); if (o == null) { list.add((Object) new Boolean(false)); } else { list.add(o); }}
		if (i.hasNext()) { list.add(i.next()); }
		if (i.hasNext()) { list.add(i.next()); }
		if (i.hasNext()) { list.add(i.next()); }
		if (i.hasNext()) { list.add(i.next()); }
		if (i.hasNext()) { list.add(i.next()); } // status
		if (i.hasNext()) { list.add(i.next()); } // tLogoVersion
		if (i.hasNext()) { list.add(i.next()); }
		if (i.hasNext()) { list.add(i.next()); }
		if (i.hasNext()) { list.add(i.next()); }
		if (i.hasNext()) { list.add(i.next()); }
		if (i.hasNext()) { list.add(i.next()); } // originkind
		if (i.hasNext()) { list.add(i.next()); }
		if (i.hasNext()) { list.add(i.next()); }
		// Position 19 holds the isAbstract flag and gets the same null-to-false substitution as
		// position 5.
		if (i.hasNext()) { o = i.next(); if (o == null) { list.add((Object) new Boolean(false)); } else { list.add(o); }}
		// The result keeps the caller's order. ___createInstance still accepts it only when it has
		// exactly 19 elements or is empty.
		return list;
	}

}
