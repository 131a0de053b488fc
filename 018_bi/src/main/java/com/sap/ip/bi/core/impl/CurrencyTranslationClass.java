/*
 * Acts as the class proxy for CurrencyTranslation objects in a repository. The factory methods
 * build an instance bound to this proxy's repository, register it there and return it.
 * ___createInstance is the reflective entry point: it checks a 19-element argument list by
 * position and type, then hands the values to the typed factory. Three class-level features
 * (description, qualified type name and deploy unit) are read and written by name through one
 * static name-to-id map that is built lazily. correctConstructorArgs normalises argument lists,
 * and both constructors run ___init so the type metadata is set before use.
 */
package com.sap.ip.bi.core.impl;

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

public class CurrencyTranslationClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.core.CurrencyTranslationClass {

	/**
	 * Builds a proxy without a repository argument; ___init still fills in the type metadata.
	 */
	public CurrencyTranslationClass()  {
        super();
        // must be called!
        ___init();
    }

    public CurrencyTranslationClass(IRepository repository)  {
        super(repository);
        // must be called!
        ___init();
    }

    /**
     * Makes an instance with no attribute values. The open-connection and singleton checks run
     * before the object is built and added to the repository.
     */
    public com.sap.ip.bi.core.CurrencyTranslation createCurrencyTranslation() {
        assertConnectionOpen("createCurrencyTranslation");
        ___checkSingleton();
        RefObject ro = new CurrencyTranslation(get___Repository());
        ___addToRepository(ro);
        return (com.sap.ip.bi.core.CurrencyTranslation) ro;
    }

    /**
     * The parameter order here is the same as the positional order that ___createInstance
     * validates, so the two must be changed together.
     */
    public com.sap.ip.bi.core.CurrencyTranslation createCurrencyTranslation( String textShort,  String textLong,  TlogoKind tlogo,  String originalLanguage,  boolean generated,  String contentRelease,  String contentTimeStamp,  String componentBct,  String lastChangeAt,  ObjectStatusKind objectStatus,  ObjectVersionKind objectVersion,  String owner,  String icon,  String queryElementType,  String techname,  OriginKind origin,  String name,  VisibilityKind visibility,  boolean isAbstract ) {
        ___checkSingleton();
        RefObject ro = new CurrencyTranslation(get___Repository(),  textShort,  textLong,  tlogo,  originalLanguage,  generated,  contentRelease,  contentTimeStamp,  componentBct,  lastChangeAt,  objectStatus,  objectVersion,  owner,  icon,  queryElementType,  techname,  origin,  name,  visibility,  isAbstract );
        ___addToRepository(ro);
        return (com.sap.ip.bi.core.CurrencyTranslation) ro;
    }

    /**
     * Reported to the base class: this proxy is not limited to a single instance.
     */
    protected boolean isSingleton() {
        return false;
    }

    /**
     * Reported to the base class: the type is concrete, so the factory methods may build
     * instances.
     */
    protected boolean isAbstract() {
        return false;
    }

    /**
     * A null or empty list yields an empty instance. Otherwise every element's type is checked
     * first, so a wrong element raises TypeMismatchException instead of a ClassCastException
     * partway through the casts.
     */
    protected RefObject ___createInstance(List args) {
        assertConnectionOpen("___createInstance(...)");
        ___checkSingleton();

        if (args == null || args.size() < 1) {
            return createCurrencyTranslation();
        }
        else {
            // Only exactly 19 elements are accepted, one per typed-factory parameter; for example,
            // a list of 18 or 20 elements throws.
            if (args.size() > 0 && args.size() != 19) {
                throw new TypeMismatchException(null, null, null);
            }
            Iterator iter = args.iterator();
            java.lang.Object arg;

            arg = iter.next();
            // Each check lets null through, so any String or enum position may be left empty.
            if (arg != null && (!(arg instanceof String))) {
                throw new TypeMismatchException(String.class, null, null);
            }
            arg = iter.next();
            if (arg != null && (!(arg instanceof String))) {
                throw new TypeMismatchException(String.class, null, null);
            }
            arg = iter.next();
            if (arg != null && (!(arg instanceof TlogoKind))) {
                throw new TypeMismatchException(TlogoKind.class, null, null);
            }
            arg = iter.next();
            if (arg != null && (!(arg instanceof String))) {
                throw new TypeMismatchException(String.class, null, null);
            }
            arg = iter.next();
            // The fifth element is the generated flag; the list holds objects, so it must be a
            // Boolean wrapper.
            if (arg != null && (!(arg instanceof Boolean))) {
                throw new TypeMismatchException(Boolean.class, null, null);
            }
            arg = iter.next();
            if (arg != null && (!(arg instanceof String))) {
                throw new TypeMismatchException(String.class, null, null);
            }
            arg = iter.next();
            if (arg != null && (!(arg instanceof String))) {
                throw new TypeMismatchException(String.class, null, null);
            }
            arg = iter.next();
            if (arg != null && (!(arg instanceof String))) {
                throw new TypeMismatchException(String.class, null, null);
            }
            arg = iter.next();
            if (arg != null && (!(arg instanceof String))) {
                throw new TypeMismatchException(String.class, null, null);
            }
            arg = iter.next();
            if (arg != null && (!(arg instanceof ObjectStatusKind))) {
                throw new TypeMismatchException(ObjectStatusKind.class, null, null);
            }
            arg = iter.next();
            if (arg != null && (!(arg instanceof ObjectVersionKind))) {
                throw new TypeMismatchException(ObjectVersionKind.class, null, null);
            }
            arg = iter.next();
            if (arg != null && (!(arg instanceof String))) {
                throw new TypeMismatchException(String.class, null, null);
            }
            arg = iter.next();
            if (arg != null && (!(arg instanceof String))) {
                throw new TypeMismatchException(String.class, null, null);
            }
            arg = iter.next();
            if (arg != null && (!(arg instanceof String))) {
                throw new TypeMismatchException(String.class, null, null);
            }
            arg = iter.next();
            if (arg != null && (!(arg instanceof String))) {
                throw new TypeMismatchException(String.class, null, null);
            }
            arg = iter.next();
            if (arg != null && (!(arg instanceof OriginKind))) {
                throw new TypeMismatchException(OriginKind.class, null, null);
            }
            arg = iter.next();
            if (arg != null && (!(arg instanceof String))) {
                throw new TypeMismatchException(String.class, null, null);
            }
            arg = iter.next();
            if (arg != null && (!(arg instanceof VisibilityKind))) {
                throw new TypeMismatchException(VisibilityKind.class, null, null);
            }
            arg = iter.next();
            // The nineteenth element is isAbstract, which is also a Boolean wrapper.
            if (arg != null && (!(arg instanceof Boolean))) {
                throw new TypeMismatchException(Boolean.class, null, null);
            }
            // Iteration starts again from the beginning and reads the values in the same order,
            // now that every element's type is known to match.
            iter = args.iterator();
            String textShort_ = (String) iter.next();
            String textLong_ = (String) iter.next();
            TlogoKind tlogo_ = (TlogoKind) iter.next();
            String originalLanguage_ = (String) iter.next();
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
            return createCurrencyTranslation(textShort_,  textLong_,  tlogo_,  originalLanguage_,  generated_,  contentRelease_,  contentTimeStamp_,  componentBct_,  lastChangeAt_,  objectStatus_,  objectVersion_,  owner_,  icon_,  queryElementType_,  techname_,  origin_,  name_,  visibility_,  isAbstract_ );
        }
    }

    /**
     * Sets the metadata that identifies this proxy: its qualified type name, the package that
     * contains it and its meta-object id.
     */
    private void ___init() {
        ___generatorVersion = "2.4.0";
        ___qualifiedNameOfType = new String [] {"bi","core","CurrencyTranslation"};
        ___mofIdMetaObject = "F12E630B02E7BA6284C191B3510C0C1E";

        ___qualifiedNameImmediatePackage = new String[] {"bi","core"};
    }
    
    /**
     * The copy gets a new proxy on the same repository, takes this object's mmr id, and then takes
     * the remaining state through ___copy.
     */
    public IMMRInstance ___clone() {
        IMMRInstance mmri = (IMMRInstance) new CurrencyTranslationClass(get___Repository());
        mmri.setMmrId(this.getMmrId());
        mmri.___copy(this);
        return mmri;
    }

    /**
     * Read by link code such as DataTypeInfoObject.refAddLink. There, ends from different
     * outermost packages that both report true are rejected.
     */
    public boolean throwsConstraintViolations() {
        return true;
    }

    /**
     * Has an empty body, so the meta-object id set in ___init cannot be changed through this
     * setter.
     */
    public void set___MofIdMetaObject(String  p) {
    }

	/**
	 * Static and shared by every instance, and left out of serialization. It is null until
	 * initFeatureConstants first runs.
	 */
	private static transient Map ___mapFeatureId = null;

    /**
     * These ids are the switch labels in refSetValue and refGetValue. Each must match the id
     * stored under its name in the map.
     */
    public static final int ___FeatureID____description = 0;
	public static final int ___FeatureID____qualifiedNameOfType = 1;
	public static final int ___FeatureID____deployUnit = 2;
	
	/**
	 * Fills the map only on the first call; every later call returns without changing it.
	 */
	public void initFeatureConstants() {
	
		if (___mapFeatureId == null) {
			___mapFeatureId = new HashMap();
	        ___mapFeatureId.put("___description", new java.lang.Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new java.lang.Integer(___FeatureID____deployUnit));
		}
	}
	
    /**
     * A null name throws InvalidNameException. A name with no map entry throws
     * InvalidCallException, and a matched name is sent to its setter.
     */
    public void refSetValue(String featureName, java.lang.Object value ) {
        assertConnectionOpen("refSetValue(...)");

		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}
        
        // Must run before the lookup, because the map is null until the first call builds it.
        initFeatureConstants();
        
        java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
        
		if (featureId == null) {
			throw new InvalidCallException(featureName,null,"refSetValue()");
		}
	    	 
        switch (featureId.intValue()) {
        	case ___FeatureID____description:
                set___Description(((String) value));
                break;
			case ___FeatureID____qualifiedNameOfType:
                // The qualified type name is stored as a String array, so the single encoded
                // String passed in is decoded first.
                set___QualifiedNameOfType( Utilities.getUtilities().decodeMmrQualifiedName((String) value));
                break;
			case ___FeatureID____deployUnit:
                set___DeployUnit(((String) value));
                break;
            default:
                throw new InvalidCallException(featureName,null,"refSetValue()");
        }
    }
    
    /**
     * Mirrors refSetValue. The qualified type name is encoded back into one String, the same form
     * that refSetValue accepts.
     */
    public java.lang.Object refGetValue(String featureName) {
        assertConnectionOpen("refGetValue(...)");
		
		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}

        initFeatureConstants();
        
        java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
        
		if (featureId == null) {
			throw new InvalidCallException(featureName,null,"refGetValue()");
		}
	    
		java.lang.Object oReturn = null;
	    
        switch (featureId.intValue()) {
        	case ___FeatureID____description:
				oReturn = get___Description();
                break;
			case ___FeatureID____qualifiedNameOfType:
				oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
                break;
			case ___FeatureID____deployUnit:
				oReturn = get___DeployUnit();
                break;
            default:
                throw new InvalidCallException(featureName,null,"refSetValue()");
        }
        
		return oReturn;
    }

    /**
     * Checks that the connection is open, then returns null for any operation name and arguments.
     */
    public java.lang.Object refInvokeOperation(String requestedOperation, List args)
        throws RefException {
        assertConnectionOpen("refInvokeOperation(...)");
        return null;
    }

    /**
     * Copies only the state handled by the base class; a CurrencyTranslation source adds nothing
     * more.
     */
    public void ___copy(IMMRInstance o) {
        super.___copy(o);
        if (o instanceof com.sap.ip.bi.core.CurrencyTranslation) {
        }
    }

	/**
	 * Returns null for any enum name and literal.
	 */
	public RefEnum refGetEnum(String enumName, String name)
	{
		RefEnum re = null;

		return re;
	}
	
	/**
	 * Returns null for any struct name and parameters, without checking the parameters.
	 */
	public RefStruct refCreateStruct(String structName, List params)
		throws TypeMismatchException {
		RefStruct rs = null;
	
		return rs;
	}
	
	/* 
	 * Overrides the MOF core method; null boolean arguments default to false.
	 */
	protected List correctConstructorArgs(List args) {
		// A null list gives back null. Otherwise a new list is built, so the caller's list is left
		// unchanged.
		if (args == null) {
			return null;
		}
		
		List list = new ArrayList();
		Iterator i = args.iterator();
		java.lang.Object o;

		// Elements are copied one position at a time, up to 19. A shorter list is copied only as
		// far as it goes, and any elements after the nineteenth are dropped.
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		// The fifth position is generated. If it is null, false is added instead, a value that
		// ___createInstance can unbox; for example, a null here becomes Boolean false at index 4.
		if (i.hasNext()) {
			o = i.next();
			if (o == null) {
				list.add( new Boolean(false));
			} 
			else {
				list.add(o);
			}
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		// The seventeenth position (name) keeps null as null.
		if (i.hasNext()) {
			o = i.next();
			if (o == null) {
				list.add( null );
			} 
			else {
				list.add(o);
			}
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		// The nineteenth position (isAbstract) is treated like generated: a null becomes false.
		if (i.hasNext()) {
			o = i.next();
			if (o == null) {
				list.add( new Boolean(false));
			} 
			else {
				list.add(o);
			}
		}
		return list;
	}


	/**
	 * Fixed serialization version; changing it stops earlier serialized forms from being read
	 * back.
	 */
	static final long serialVersionUID = -1353718888L;
}
