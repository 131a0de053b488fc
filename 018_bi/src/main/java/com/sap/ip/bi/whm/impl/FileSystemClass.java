/*
 * Class-level proxy that creates FileSystem objects in a repository and exposes a few class-level
 * properties by name. Both createFileSystem overloads build the implementation object on the
 * repository this proxy was given, register it with ___addToRepository and return it under the
 * FileSystem interface. ___createInstance is the list-driven route: it checks a 19-element
 * argument list position by position, then casts and hands the values to the typed overload.
 * refSetValue and refGetValue translate a feature name into an integer id through a static map
 * that initFeatureConstants builds on first use, then dispatch on that id.
 */
package com.sap.ip.bi.whm.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.jmi.reflect.RefObject;

public class FileSystemClass 
		extends com.sap.ip.mmr.mof14.generic.RefClass
		implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.mmr.mof14.generic.IRefClass, com.sap.ip.bi.whm.FileSystemClass {
	/**
	 * Fixed serialization id; changing it makes previously serialized instances of this class
	 * unreadable.
	 */
	static final long serialVersionUID = -458313395L;
	
	/**
	 * Both constructors end with ___init, so every instance carries the same type name, package
	 * name and meta-object id before any other call.
	 */
	public FileSystemClass() {
		super();
        ___init();
	}
	
     public FileSystemClass(com.sap.ip.mmr.IRepository repository) {
       super(repository);
       ___init();
     }
    
     /**
      * Checks that the connection is open and runs the singleton check before constructing, so a
      * failing check leaves the repository untouched.
      */
     public com.sap.ip.bi.whm.FileSystem createFileSystem() {
		 assertConnectionOpen("createFileSystem");
         ___checkSingleton();
 		RefObject ro = new com.sap.ip.bi.whm.impl.FileSystem(get___Repository());
		___addToRepository(ro);
		return (com.sap.ip.bi.whm.FileSystem) ro;
    }
    
     /**
      * Parameters are passed to the FileSystem constructor in exactly this order, and
      * ___createInstance relies on that order when it unpacks its list.
      */
     public com.sap.ip.bi.whm.FileSystem createFileSystem(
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
 		
 		// The new object gets the same repository as this class proxy, so it is created and
 		// registered in one repository.
 		RefObject ro = new com.sap.ip.bi.whm.impl.FileSystem(get___Repository(),textShort,textLong,tlogo,originalLanguage,generated,contentRelease,contentTimeStamp,componentBct,lastChangeAt,objectStatus,objectVersion,owner,icon,queryElementType,techname,origin,name,visibility,isAbstract);
		___addToRepository(ro);
		return (com.sap.ip.bi.whm.FileSystem) ro;
    }
        
    /**
     * Reports to the base class that any number of FileSystem instances may exist.
     */
    protected boolean isSingleton() {
    	return false;
    }
    
    /**
     * Reports the type as concrete, so instances can be created through this proxy.
     */
    protected boolean isAbstract() {
    	return false;
    }
    
	/**
	 * A null or empty list falls through to the no-argument factory; any non-empty list must hold
	 * exactly 19 elements, e.g. 18 elements throws TypeMismatchException before any element is
	 * inspected.
	 */
	protected javax.jmi.reflect.RefObject ___createInstance(java.util.List args) {
		assertConnectionOpen("___createInstance(...)");
		___checkSingleton();
		
		if (args != null && args.size() >= 1) {
			if (args.size() > 0 && args.size() != 19) {
				throw new javax.jmi.reflect.TypeMismatchException(null,null,null);
			}
			// First pass only checks types: each element may be null or an instance of the
			// expected class, and the first mismatch throws with that expected class.
			java.util.Iterator iter = args.iterator();
			Object arg = null;
			arg = iter.next();
			if (arg != null && !(arg instanceof java.lang.String)) {
				throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class,null,null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof java.lang.String)) {
				throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class,null,null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof com.sap.ip.bi.core.TlogoKind)) {
				throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.TlogoKind.class,null,null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof java.lang.String)) {
				throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class,null,null);
			}
			arg = iter.next();
			// Fifth position, generated, must be a Boolean or null.
			if (arg != null && !(arg instanceof java.lang.Boolean)) {
				throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class,null,null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof java.lang.String)) {
				throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class,null,null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof java.lang.String)) {
				throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class,null,null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof java.lang.String)) {
				throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class,null,null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof java.lang.String)) {
				throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class,null,null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof com.sap.ip.bi.core.ObjectStatusKind)) {
				throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.ObjectStatusKind.class,null,null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof com.sap.ip.bi.core.ObjectVersionKind)) {
				throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.ObjectVersionKind.class,null,null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof java.lang.String)) {
				throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class,null,null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof java.lang.String)) {
				throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class,null,null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof java.lang.String)) {
				throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class,null,null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof java.lang.String)) {
				throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class,null,null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof com.sap.ip.bi.core.OriginKind)) {
				throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.OriginKind.class,null,null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof java.lang.String)) {
				throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class,null,null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof org.omg.cwm.objectmodel.core.VisibilityKind)) {
				throw new javax.jmi.reflect.TypeMismatchException(org.omg.cwm.objectmodel.core.VisibilityKind.class,null,null);
			}
			arg = iter.next();
			// Nineteenth position, isAbstract, must be a Boolean or null.
			if (arg != null && !(arg instanceof java.lang.Boolean)) {
				throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class,null,null);
			}
			
			// Second pass restarts the iterator and casts in the same order; because the first
			// pass already checked every type, these casts cannot fail with ClassCastException.
			iter = args.iterator();
			java.lang.String textShort_ = (java.lang.String) iter.next();
			java.lang.String textLong_ = (java.lang.String) iter.next();
			com.sap.ip.bi.core.TlogoKind tlogo_ = (com.sap.ip.bi.core.TlogoKind) iter.next();
			java.lang.String originalLanguage_ = (java.lang.String) iter.next();
			// Unboxing a null Boolean here throws NullPointerException; correctConstructorArgs
			// replaces a null in this position and in isAbstract with false.
			boolean generated_ = (java.lang.Boolean) iter.next();
			java.lang.String contentRelease_ = (java.lang.String) iter.next();
			java.lang.String contentTimeStamp_ = (java.lang.String) iter.next();
			java.lang.String componentBct_ = (java.lang.String) iter.next();
			java.lang.String lastChangeAt_ = (java.lang.String) iter.next();
			com.sap.ip.bi.core.ObjectStatusKind objectStatus_ = (com.sap.ip.bi.core.ObjectStatusKind) iter.next();
			com.sap.ip.bi.core.ObjectVersionKind objectVersion_ = (com.sap.ip.bi.core.ObjectVersionKind) iter.next();
			java.lang.String owner_ = (java.lang.String) iter.next();
			java.lang.String icon_ = (java.lang.String) iter.next();
			java.lang.String queryElementType_ = (java.lang.String) iter.next();
			java.lang.String techname_ = (java.lang.String) iter.next();
			com.sap.ip.bi.core.OriginKind origin_ = (com.sap.ip.bi.core.OriginKind) iter.next();
			java.lang.String name_ = (java.lang.String) iter.next();
			org.omg.cwm.objectmodel.core.VisibilityKind visibility_ = (org.omg.cwm.objectmodel.core.VisibilityKind) iter.next();
			boolean isAbstract_ = (java.lang.Boolean) iter.next();
			return createFileSystem(textShort_,textLong_,tlogo_,originalLanguage_,generated_,contentRelease_,contentTimeStamp_,componentBct_,lastChangeAt_,objectStatus_,objectVersion_,owner_,icon_,queryElementType_,techname_,origin_,name_,visibility_,isAbstract_);
		}
		return createFileSystem();
	}
	
	/**
	 * Sets the identity data that base-class code reads for this type: the version string, the
	 * qualified type name bi.whm.FileSystem, the meta-object id and the enclosing package name
	 * bi.whm.
	 */
	private void ___init() {
		this.___generatorVersion = "2.4.0";
		this.___qualifiedNameOfType = new java.lang.String[]{"bi", "whm", "FileSystem"};
		this.___mofIdMetaObject = "AA4D459C-4B94-4A16-35A2-A76E8888";
		this.___qualifiedNameImmediatePackage = new java.lang.String[]{"bi", "whm"};
	}
	
	/**
	 * The copy is bound to the same repository and gets this object's MMR id before ___copy
	 * transfers the remaining state, so both objects carry the same id.
	 */
	public com.sap.ip.mmr.IMMRInstance ___clone() {
		com.sap.ip.mmr.IMMRInstance mmri =  new com.sap.ip.bi.whm.impl.FileSystemClass(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}
	
	public boolean throwsConstraintViolations() {
		return true;
	}
	
	/**
	 * Ignores its argument, so the meta-object id assigned in ___init remains in place.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
	}

	/**
	 * Shared by all instances and created lazily by initFeatureConstants; it maps each reflective
	 * feature name to one of the three ids below.
	 */
	private static transient Map ___mapFeatureId = null;

	public final static int ___FeatureID____description = 0;
	public final static int ___FeatureID____qualifiedNameOfType = 1;
	public final static int ___FeatureID____deployUnit = 2;

	/**
	 * Builds the map only while it is still null, so repeated calls from refSetValue and
	 * refGetValue reuse one map.
	 */
	public void initFeatureConstants() {
		if (___mapFeatureId == null) {
			___mapFeatureId = new HashMap();
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}
	}
	
	/**
	 * A null name throws InvalidNameException, and a name that is not among the three mapped
	 * features throws InvalidCallException before any setter is reached.
	 */
	public void refSetValue(java.lang.String featureName, java.lang.Object value) {
		assertConnectionOpen("refSetValue(...)");
		if (featureName == null) {
			throw new javax.jmi.reflect.InvalidNameException(featureName);
		}

		// Must run before the lookup below, because the map stays null until this call.
		initFeatureConstants();

		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}

		switch(featureId.intValue()) {
			case ___FeatureID____description:
				// The value is cast to String, so passing any other type throws
				// ClassCastException.
				set___Description((java.lang.String) value);
				break;
					

			case ___FeatureID____qualifiedNameOfType:
				// The incoming string is decoded into a qualified-name array before it is stored;
				// refGetValue applies the matching encode, so a value read there can be written
				// back here.
				set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((java.lang.String) value));
				break;
					

			case ___FeatureID____deployUnit:
				set___DeployUnit((java.lang.String) value);
				break;
					
			default:
				throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}
	}

	/**
	 * Same name checks and lookup as refSetValue, but returns the stored value instead of changing
	 * it.
	 */
	public java.lang.Object refGetValue(java.lang.String featureName) {
		assertConnectionOpen("refGetValue(...)");
		
		if (featureName == null) {
			throw new javax.jmi.reflect.InvalidNameException(featureName);
		}

		initFeatureConstants();

		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
		}

		Object oReturn = null;
		
		switch(featureId.intValue()) {
			case ___FeatureID____description:
				oReturn = get___Description();
				break;
					

			case ___FeatureID____qualifiedNameOfType:
				// The stored name array is encoded into one string, the form that refSetValue
				// decodes again.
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

	/**
	 * After the open-connection check this always returns null, whatever the operation name or
	 * arguments.
	 */
	public java.lang.Object refInvokeOperation(java.lang.String requestedOperation, java.util.List args)
			throws javax.jmi.reflect.RefException {
		assertConnectionOpen("refInvokeOperation(...)");
		return null;
	}
	
	/**
	 * Copies only what the base class copies.
	 */
	public void ___copy(com.sap.ip.mmr.IMMRInstance o) {
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.whm.FileSystem) {
		}
	}

	/**
	 * Returns null for any enum and literal name.
	 */
	public javax.jmi.reflect.RefEnum refGetEnum(java.lang.String enumName, java.lang.String name) {
		javax.jmi.reflect.RefEnum re = null;
		return re;
	}
	
	/**
	 * Returns null for any struct name and parameter list.
	 */
	public javax.jmi.reflect.RefStruct refCreateStruct(java.lang.String structName, java.util.List params)
			throws javax.jmi.reflect.TypeMismatchException {
			javax.jmi.reflect.RefStruct rs = null;
		return rs;
	}

    /**
     * Copies the list in order, replacing a null in two boolean positions with false, so the
     * result can be unboxed safely in ___createInstance; a null list yields null.
     */
    protected List correctConstructorArgs(List args) {
        if (args == null) {
            return null;
        }
        List list = new ArrayList();
        Iterator i = args.iterator();
        // Each position is copied only while elements remain, so a shorter list gives an equally
        // short result, e.g. four elements give four, and elements past the nineteenth are
        // dropped.
        if (i.hasNext()) {
            list.add(i.next()); //textShort
        }
        if (i.hasNext()) {
            list.add(i.next());  //textLong
        }
        if (i.hasNext()) {
            list.add(i.next());  //tlogo
        }
        if (i.hasNext()) {
            list.add(i.next());  //originalLanguage

        }
        // Fifth position, generated: null becomes Boolean false, any other value is copied as is;
        // e.g. a list of five elements ending in null returns five elements ending in false.
        if (i.hasNext()) {
            Object o = i.next(); // generated
            if (o == null) {
                list.add(new Boolean(false));  //defaults to false
            } else {
                list.add(o);    // object
            }
        }
        if (i.hasNext()) {
            list.add(i.next());  //contentRelease
        }
        if (i.hasNext()) {
            list.add(i.next());  //contentTimeStamp
        }
        if (i.hasNext()) {
            list.add(i.next());  //componentBct
        }
        if (i.hasNext()) {
            list.add(i.next());  //lastChangeAt
        }
        if (i.hasNext()) {
            list.add(i.next());  //objectStatus
        }
        if (i.hasNext()) {
            list.add(i.next());  //objectVersion
        }
        if (i.hasNext()) {
            list.add(i.next());   //owner
        }
        if (i.hasNext()) {
            list.add(i.next());   //icon
        }
        if (i.hasNext()) {
            list.add(i.next());   //queryElementType
        }
        if (i.hasNext()) {
            list.add(i.next());   //techname
        }
        if (i.hasNext()) {
            list.add(i.next());   //origin
        }
        // Name is copied unchanged, null included, so a missing name stays null.
        if (i.hasNext()) {
            Object o = i.next();  // name
            if (o==null) {
                list.add(null);
            } else {
                list.add(o);
            }
        }

        if (i.hasNext()) {
            list.add(i.next());  // visibility
        }
        // Nineteenth position, isAbstract: null becomes false, matching the treatment of
        // generated.
        if (i.hasNext()) {
            Object o = i.next(); // isAbstract
            if (o==null) {
                list.add(new Boolean(false));  //defaults to false
            } else {
                list.add(o);
            }
        }
        return list;
    }
}
