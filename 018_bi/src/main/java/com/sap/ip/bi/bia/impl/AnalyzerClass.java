/*
 * Acts as the class proxy for Analyzer objects: it builds Analyzer instances in the connected
 * repository, either empty or from four attribute values, through typed factory methods or through
 * the reflective ___createInstance, which validates an argument list first. Both constructors run
 * ___init, which fixes the type metadata this proxy reports. Three class-level features are read
 * and written by name through refGetValue and refSetValue, which share a lazily built static map
 * from feature name to switch id. ___clone and ___getFieldsTransient add this type's part to the
 * repository's copy and persistence handling.
 */
package com.sap.ip.bi.bia.impl;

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

import org.omg.cwm.objectmodel.core.VisibilityKind;

public class AnalyzerClass extends RefClass implements
		Serializable, IMMRInstance, IRefClass , com.sap.ip.bi.bia.AnalyzerClass {

	static final long serialVersionUID = -1843030958;

	/** Creates default instance of AnalyzerClass */
	public AnalyzerClass() {
		super();
		// ___init must run in both constructors so the type name, meta-object id and package name
		// are set before any repository call reads them.
		___init();
	}

	/** Creates default instance of AnalyzerClass connected to given repository */
	public AnalyzerClass(IRepository repository) {
		super(repository);
		___init();
	}

	/** creates an instance of refClass {@link Analyzer} */
	public com.sap.ip.bi.bia.Analyzer createAnalyzer() {
		// The connection check and ___checkSingleton run before the Analyzer is constructed, so a
		// failing check throws before anything is built or added; ___addToRepository then
		// registers the new object with this proxy's repository.
		assertConnectionOpen("createAnalyzer");
		___checkSingleton();
		RefObject ro = new com.sap.ip.bi.bia.impl.Analyzer(get___Repository());
		___addToRepository(ro);
		return (com.sap.ip.bi.bia.Analyzer) ro;
	}

	/** creates an instance of refClass {@link Analyzer} */
	public com.sap.ip.bi.bia.Analyzer createAnalyzer(String	name,
								   VisibilityKind	visibility,
								   String	infoprovider,
								   String	infoproviderType) {
		// Same sequence as the no-argument factory, but passes the four attribute values to the
		// Analyzer constructor; any of them may be null.
		___checkSingleton();
		RefObject ro =
	        new com.sap.ip.bi.bia.impl.Analyzer(get___Repository(),
	             name, visibility, infoprovider, infoproviderType );
				___addToRepository(ro);

		return (com.sap.ip.bi.bia.Analyzer) ro;
	}

    protected boolean isSingleton() {
        return false;
    }

    protected boolean isAbstract() {
        return false;
    }
	/**
	 * A null or empty list yields an empty Analyzer; otherwise the list must hold exactly four
	 * entries, in the order name, visibility, infoprovider, infoproviderType, e.g. a three-entry
	 * list throws TypeMismatchException. Every entry is type-checked before any cast, so a wrong
	 * third entry raises TypeMismatchException rather than ClassCastException.
	 */
	protected RefObject ___createInstance(java.util.List args) {
		assertConnectionOpen("___createInstance(...)");
		___checkSingleton();
		if (args != null &&  args.size() >= 1) {
			if (args.size() > 0 && args.size() != 4) {
				throw new TypeMismatchException(null, null, null);
			}
			Iterator iter = args.iterator();

			Object arg = null;
			arg = iter.next();
			// Null entries pass the check and reach createAnalyzer as null attribute values.
			if (arg != null && !(arg instanceof String)) throw new TypeMismatchException(String.class, null, null);
			arg = iter.next();
			if (arg != null && !(arg instanceof VisibilityKind)) throw new TypeMismatchException(VisibilityKind.class, null, null);
			arg = iter.next();
			if (arg != null && !(arg instanceof String)) throw new TypeMismatchException(String.class, null, null);
			arg = iter.next();
			if (arg != null && !(arg instanceof String)) throw new TypeMismatchException(String.class, null, null);
			// A fresh iterator restarts at the first entry, because the validation pass above used
			// up the first one.
			iter = args.iterator();
			String	name_	= (String) iter.next();
			VisibilityKind	visibility_	= (VisibilityKind) iter.next();
			String	infoprovider_	= (String) iter.next();
			String	infoproviderType_	= (String) iter.next();
			return createAnalyzer(name_, visibility_, infoprovider_, infoproviderType_);
		}
		else return createAnalyzer();
	}

	/**
	 * Sets the metadata this proxy reports: qualified type name bi.bia.Analyzer, the meta-object
	 * id, and bi.bia as the immediate package.
	 */
	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] {"bi", "bia", "Analyzer"};
		___mofIdMetaObject = "1E00AEA0-D1B2-4F36-1B33-B02422A2";
		___qualifiedNameImmediatePackage  = new String[] {"bi", "bia"};
	}

	/**
	 * The copy is bound to the same repository and given the same MMR id before ___copy takes over
	 * the remaining state from this instance.
	 */
	public IMMRInstance ___clone(){
		IMMRInstance mmri = new AnalyzerClass(get___Repository());
		mmri.setMmrId(getMmrId());
	  	mmri.___copy(this);
		return mmri;
	 }

	public boolean throwsConstraintViolations() {
		return true;
	}

    /**
     * Ignores its argument, so the meta-object id fixed in ___init cannot be replaced from
     * outside.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) {
        // dont set anything!
    }

    /**
     * Shared by every instance and filled on the first initFeatureConstants call; the three ids
     * below are the values stored in it and the labels used by both switches, so a new feature
     * needs a map entry, a constant and a case in each switch.
     */
    private static transient Map ___mapFeatureId = null;
    public static final int ___FeatureID____description = 0;
    public static final int ___FeatureID____qualifiedNameOfType = 1;
    public static final int ___FeatureID____deployUnit = 2;
    /**
     * Builds the map only while it is still null; later calls reuse the existing map.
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
     * A null name throws InvalidNameException and a name missing from the map throws
     * InvalidCallException. The value is cast to String, so a non-String value throws
     * ClassCastException; for ___qualifiedNameOfType the string is first turned back into the
     * stored name form by decodeMmrQualifiedName.
     */
    public void refSetValue(String featureName, Object value) {

		assertConnectionOpen("refSetValue(...)");
	    if (featureName == null)
        	throw new InvalidNameException(featureName);

    	initFeatureConstants();
    	Integer featureId = (Integer) ___mapFeatureId.get(featureName);
	    if (featureId == null)
    		throw new InvalidCallException(featureName,null,"refSetValue()");

	    	switch (featureId.intValue()) {
	    	case ___FeatureID____description		 : set___Description((java.lang.String) value); break;

	    	case ___FeatureID____qualifiedNameOfType		 : set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((java.lang.String) value)); break; 
	    	case ___FeatureID____deployUnit		 : set___DeployUnit((java.lang.String) value); break; 
	    		default: throw new InvalidCallException(featureName,null,"refSetValue()");
	    	}
    }

    /**
     * Mirrors refSetValue with the same name checks; the qualified type name is returned as one
     * string built by encodeMmrQualifiedName, the inverse of the decoding applied when it is set.
     */
    public Object refGetValue(String featureName) {

		assertConnectionOpen("refGetValue(...)");

        if (featureName == null)
        	throw new InvalidNameException(featureName);

    	initFeatureConstants();
   	 	Integer featureId = (Integer) ___mapFeatureId.get(featureName);
        if (featureId == null)
    		throw new InvalidCallException(featureName,null,"refGetValue()");

        Object oReturn = null;
        switch (featureId.intValue()) {
        case ___FeatureID____description		 : oReturn = get___Description(); break;
        	case ___FeatureID____qualifiedNameOfType		 : oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType()); break; 
        	case ___FeatureID____deployUnit		 : oReturn = get___DeployUnit(); break; 
        	default: throw new InvalidCallException(featureName,null,"refSetValue()");
        }

        return oReturn;
    }

	/**
	 * After the connection check it returns null for any operation name and arguments; no
	 * operation is dispatched.
	 */
	public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
		assertConnectionOpen("refInvokeOperation(...)");
        return null;
	}

    /**
     * All copying is done by the superclass; the type test adds no extra fields.
     */
    public void ___copy(IMMRInstance o) {
        super.___copy(o);
        if (o instanceof com.sap.ip.bi.bia.Analyzer) {
        	// o is of correct type.
        }
    }

	/**
	 * Returns null for every enum and literal name.
	 */
	public RefEnum refGetEnum(String enumName, String name) {
		RefEnum re = null;
		return re;
	}

  /**
   * Returns null for every struct name and parameter list.
   */
  public RefStruct refCreateStruct(String structName, List params) throws TypeMismatchException  {
    RefStruct rs = null;
    return rs;
  }

    /**
     * A null list stays null; otherwise a new list gets at most the first four entries in order,
     * e.g. five entries give the first four and two entries give a two-entry list.
     */
    protected java.util.List correctConstructorArgs(java.util.List args) {
    	if (args == null) return null;

		List list = new ArrayList();
		java.util.Iterator i = args.iterator();
		if (i.hasNext()) {
   			Object o = i.next();
			if (o == null) {
				list.add(null);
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
		return list;
    }

	/**
	 * Adds "view" and "accelerator" to the transient field names the superclass already collected.
	 */
	protected void ___getFieldsTransient(Set transientFields) {
		super.___getFieldsTransient(transientFields);
		transientFields.add("view");                
		transientFields.add("accelerator");                
	}
}
