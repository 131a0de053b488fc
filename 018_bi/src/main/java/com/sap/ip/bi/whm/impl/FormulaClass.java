/*
 * Creates Formula instances in a metadata repository and gives reflective access to this class
 * object's own attributes. Both createFormula overloads run a singleton check, build a Formula
 * bound to this class's repository, register it and return it. ___createInstance takes a generic
 * argument list, type-checks all 19 positions and passes them on to the full overload;
 * correctConstructorArgs can first turn null boolean entries into false. refGetValue and
 * refSetValue map a feature name to an integer id through a static map built on first use, then
 * switch on that id over three attributes.
 */
package com.sap.ip.bi.whm.impl;

import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.TlogoKind;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefClass;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * Class proxy for Formula; both constructors run ___init so the identifying metadata is set
 * whether or not a repository is supplied.
 */
public class FormulaClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.whm.FormulaClass {
	
	static final long serialVersionUID = 134720466L;

	public FormulaClass() {
		___init();
	}

    public FormulaClass(IRepository repository) {
        super(repository);
        ___init();
    }

    /**
     * Creates a Formula with default attribute values. The connection must be open; construction
     * comes before registration so the repository receives a fully built object.
     */
    public com.sap.ip.bi.whm.Formula createFormula()
    {
        assertConnectionOpen("createFormula");
        //special handling of singletons
        //create actual instance and insert MMR instance into MMR repository
        ___checkSingleton();
        RefObject ro = new Formula(get___Repository());
        ___addToRepository(ro);
        return (com.sap.ip.bi.whm.Formula) ro;
    }
    
    /**
     * Creates a Formula with all 19 attributes given in declaration order; this is the order
     * ___createInstance and correctConstructorArgs use for list positions.
     */
    public com.sap.ip.bi.whm.Formula createFormula(String textShort, String textLong, TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, ObjectStatusKind objectStatus, ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, OriginKind origin, String name, VisibilityKind visibility, boolean isAbstract) 
    {
        ___checkSingleton();
        RefObject ro = new Formula(get___Repository(), textShort, textLong, tlogo, originalLanguage, generated, contentRelease, contentTimeStamp, componentBct, lastChangeAt, objectStatus, objectVersion, owner, icon, queryElementType, techname, origin, name, visibility, isAbstract);
        ___addToRepository(ro);
        return (com.sap.ip.bi.whm.Formula) ro;
    }
    /**
     * Constant false, matching the fact that every createFormula call builds and registers a new,
     * separate Formula.
     */
    protected boolean isSingleton()
    {
        return false;
    }
    protected boolean isAbstract()
    {
        return false;
    }
    /**
     * Generic creation entry point. A null or empty list yields a default Formula; any other list
     * must hold exactly 19 entries whose types match the full createFormula signature.
     */
    protected javax.jmi.reflect.RefObject ___createInstance(List args)
    {
        assertConnectionOpen("___createInstance(...)");
        ___checkSingleton();
        if(args != null && args.size() >= 1)
        {
            // A list of, say, 3 entries fails here with TypeMismatchException before any element
            // is read, so the fixed run of next() calls below never runs out of elements.
            if(args.size()>0 && args.size() != 19) {
                throw new javax.jmi.reflect.TypeMismatchException(null,
                    null, null);
            }
            java.util.Iterator iter = args.iterator();
            Object arg = null;	
			arg = iter.next();
			// Each check allows null or an instance of the expected type and reports the expected
			// class when it fails; position 1 is textShort, and the following checks go in the
			// order of the createFormula parameters.
			if (arg != null && ! (arg instanceof String)) {
				throw new javax.jmi.reflect.TypeMismatchException(String.class,
                    null, null);
			}
			arg = iter.next();
			if (arg != null && ! (arg instanceof String)) {
				throw new javax.jmi.reflect.TypeMismatchException(String.class,
                    null, null);
			}
			arg = iter.next();
			if (arg != null && ! (arg instanceof TlogoKind)) {
				throw new javax.jmi.reflect.TypeMismatchException(TlogoKind.class,
                    null, null);
			}
			arg = iter.next();
			if (arg != null && ! (arg instanceof String)) {
				throw new javax.jmi.reflect.TypeMismatchException(String.class,
                    null, null);
			}
			arg = iter.next();
			// Position 5 is generated; null passes this check, but it is unboxed below, so only a
			// non-null Boolean can get through that step.
			if (arg != null && ! (arg instanceof Boolean)) {
				throw new javax.jmi.reflect.TypeMismatchException(Boolean.class,
                    null, null);
			}
			arg = iter.next();
			if (arg != null && ! (arg instanceof String)) {
				throw new javax.jmi.reflect.TypeMismatchException(String.class,
                    null, null);
			}
			arg = iter.next();
			if (arg != null && ! (arg instanceof String)) {
				throw new javax.jmi.reflect.TypeMismatchException(String.class,
                    null, null);
			}
			arg = iter.next();
			if (arg != null && ! (arg instanceof String)) {
				throw new javax.jmi.reflect.TypeMismatchException(String.class,
                    null, null);
			}
			arg = iter.next();
			if (arg != null && ! (arg instanceof String)) {
				throw new javax.jmi.reflect.TypeMismatchException(String.class,
                    null, null);
			}
			arg = iter.next();
			if (arg != null && ! (arg instanceof ObjectStatusKind)) {
				throw new javax.jmi.reflect.TypeMismatchException(ObjectStatusKind.class,
                    null, null);
			}
			arg = iter.next();
			if (arg != null && ! (arg instanceof ObjectVersionKind)) {
				throw new javax.jmi.reflect.TypeMismatchException(ObjectVersionKind.class,
                    null, null);
			}
			arg = iter.next();
			if (arg != null && ! (arg instanceof String)) {
				throw new javax.jmi.reflect.TypeMismatchException(String.class,
                    null, null);
			}
			arg = iter.next();
			if (arg != null && ! (arg instanceof String)) {
				throw new javax.jmi.reflect.TypeMismatchException(String.class,
                    null, null);
			}
			arg = iter.next();
			if (arg != null && ! (arg instanceof String)) {
				throw new javax.jmi.reflect.TypeMismatchException(String.class,
                    null, null);
			}
			arg = iter.next();
			if (arg != null && ! (arg instanceof String)) {
				throw new javax.jmi.reflect.TypeMismatchException(String.class,
                    null, null);
			}
			arg = iter.next();
			if (arg != null && ! (arg instanceof OriginKind)) {
				throw new javax.jmi.reflect.TypeMismatchException(OriginKind.class,
                    null, null);
			}
			arg = iter.next();
			if (arg != null && ! (arg instanceof String)) {
				throw new javax.jmi.reflect.TypeMismatchException(String.class,
                    null, null);
			}
			arg = iter.next();
			if (arg != null && ! (arg instanceof VisibilityKind)) {
				throw new javax.jmi.reflect.TypeMismatchException(VisibilityKind.class,
                    null, null);
			}
			arg = iter.next();
			// Position 19 is isAbstract; like position 5 it is unboxed below and must be a
			// non-null Boolean by then.
			if (arg != null && ! (arg instanceof Boolean)) {
				throw new javax.jmi.reflect.TypeMismatchException(Boolean.class,
                    null, null);
			}
            // A fresh iterator starts the cast pass only after all 19 checks have passed, so a
            // wrong type in any position stops the call before any Formula is created or
            // registered.
            iter = args.iterator();
            String textShort_;
			textShort_ = ((String) iter.next());
			String textLong_;
			textLong_ = ((String) iter.next());
			TlogoKind tlogo_;
			tlogo_ = ((TlogoKind) iter.next());
			String originalLanguage_;
			originalLanguage_ = ((String) iter.next());
			boolean generated_;
			// booleanValue() turns the Boolean into the primitive the constructor takes;
			// correctConstructorArgs puts false in this position and in position 19 when they are
			// null.
			generated_ = ((Boolean) iter.next()).booleanValue();
			String contentRelease_;
			contentRelease_ = ((String) iter.next());
			String contentTimeStamp_;
			contentTimeStamp_ = ((String) iter.next());
			String componentBct_;
			componentBct_ = ((String) iter.next());
			String lastChangeAt_;
			lastChangeAt_ = ((String) iter.next());
			ObjectStatusKind objectStatus_;
			objectStatus_ = ((ObjectStatusKind) iter.next());
			ObjectVersionKind objectVersion_;
			objectVersion_ = ((ObjectVersionKind) iter.next());
			String owner_;
			owner_ = ((String) iter.next());
			String icon_;
			icon_ = ((String) iter.next());
			String queryElementType_;
			queryElementType_ = ((String) iter.next());
			String techname_;
			techname_ = ((String) iter.next());
			OriginKind origin_;
			origin_ = ((OriginKind) iter.next());
			String name_;
			name_ = ((String) iter.next());
			VisibilityKind visibility_;
			visibility_ = ((VisibilityKind) iter.next());
			boolean isAbstract_;
			isAbstract_ = ((Boolean) iter.next()).booleanValue();
			return createFormula(textShort_, textLong_, tlogo_, originalLanguage_, generated_, contentRelease_, contentTimeStamp_, componentBct_, lastChangeAt_, objectStatus_, objectVersion_, owner_, icon_, queryElementType_, techname_, origin_, name_, visibility_, isAbstract_);
         }
         else
         {
             // Reached for a null or empty list.
             return createFormula();
         }
         
    }
    /**
     * Sets the metadata that identifies the described type: generator version, qualified name
     * bi.whm.Formula, meta-object id and immediate package bi.whm.
     */
    private void ___init()
    {
        ___generatorVersion = "2.4.0";
        ___qualifiedNameOfType = new String[] {"bi", "whm", "Formula"};
       ___mofIdMetaObject="1D9CD47943BA903618FE1837A5FB4786";
        ___qualifiedNameImmediatePackage = new String[] {"bi", "whm"};
    }
    /**
     * Builds a new class object on the same repository, gives it this object's MMR id and then
     * copies this object's state into it.
     */
    public IMMRInstance ___clone() {
        IMMRInstance mmri = new FormulaClass(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
    }
    public boolean throwsConstraintViolations() {
        return true;
    }
    /**
     * The meta-object id is fixed by ___init; calls through this setter leave it unchanged.
     */
    public void set___MofIdMetaObject(java.lang.String mofIdMetaObject)
    {
        //read-only attribute: do nothing
    }
    /**
     * Feature-name-to-id map shared by all instances; it stays null until initFeatureConstants
     * first runs.
     */
    private static transient java.util.Map ___mapFeatureId = null;
    	/**
    	 * These ids are the case labels in refGetValue and refSetValue, so each must stay unique
    	 * and match its key in the map.
    	 */
    	public static final int ___FeatureID____description = 0;
		public static final int ___FeatureID____qualifiedNameOfType = 1;
		public static final int ___FeatureID____deployUnit = 2;
    /**
     * Builds the map only on the first call; later calls see it non-null and return at once.
     */
    public void initFeatureConstants() {
        if (___mapFeatureId == null) {
            ___mapFeatureId = new java.util.HashMap();
            
    			___mapFeatureId.put("___description", new Integer(FormulaClass.___FeatureID____description));
    			___mapFeatureId.put("___qualifiedNameOfType", new Integer(FormulaClass.___FeatureID____qualifiedNameOfType));
    			___mapFeatureId.put("___deployUnit", new Integer(FormulaClass.___FeatureID____deployUnit));
        }
    }
    /**
     * Sets one of the three reflective attributes by name. A null name throws
     * InvalidNameException; a name missing from the map throws InvalidCallException.
     */
    public void refSetValue(java.lang.String featureName,java.lang.Object value) {
        //check if parameters exist and existing of name/value mapping
        assertConnectionOpen("refSetValue(...)");    
        if (featureName == null) {
            throw new InvalidNameException(featureName);
        }
        initFeatureConstants();
        Integer featureId = (Integer) ___mapFeatureId.get(featureName);
        if (featureId == null) {
            throw new InvalidCallException(featureName, null, "refSetValue()");
        }
		switch (featureId.intValue()) {
			case ___FeatureID____description:
				set___Description((java.lang.String) value);
				break;
			case ___FeatureID____qualifiedNameOfType:
				// The qualified name arrives as one encoded string and is decoded into the name
				// array that is stored; refGetValue encodes it back the same way.
				set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((java.lang.String) value));
				break;
			case ___FeatureID____deployUnit:
				set___DeployUnit((java.lang.String) value);
				break;
			default:
				throw new InvalidCallException(featureName, null, "refSetValue()");
		}
    }
    /**
     * Reads one of the three reflective attributes by name, with the same name checks as
     * refSetValue.
     */
    public java.lang.Object refGetValue(java.lang.String featureName)
    {
        //check if parameters exist and existing of name/value mapping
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
			case ___FeatureID____description:
				oReturn = get___Description();
				break;
			case ___FeatureID____qualifiedNameOfType:
				// Returns the qualified name array encoded as a single string, so a value read
				// here can be passed back to refSetValue unchanged.
				oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
				break;
			case ___FeatureID____deployUnit:
				oReturn = get___DeployUnit();
				break;
			default:
				throw new InvalidCallException(featureName, null, "refSetValue()");
		}
        return oReturn;
    }
    /**
     * No operation is dispatched: once the connection check passes, any operation name and
     * arguments give null.
     */
    public java.lang.Object refInvokeOperation(java.lang.String requestedOperation, java.util.List args)
        throws RefException {
        assertConnectionOpen("refInvokeOperation(...)");
        return null;

    }
    /**
     * Copies the inherited state; the Formula branch adds nothing to copy.
     */
    @Override
    public void ___copy(IMMRInstance o) {
        super.___copy(o);
        if (o instanceof com.sap.ip.bi.whm.Formula) {
        }
    }
    
    
    /**
     * This class defines no enumerations; always returns null.
     */
    public RefEnum refGetEnum(String enumName, String name) {
      RefEnum re;
      re = null;
      return re;
    }
    	    

	/**
	 * This class defines no structures; always returns null.
	 */
	public RefStruct refCreateStruct(String structName, List params) throws TypeMismatchException
     {
		RefStruct rs = null;
		return rs;
     }
    
    /**
    * Copies the supplied list of arguments, replacing missing boolean
    * values with 'false'.
    * @param args - list of objects to be used for the new instance
    * @return - complete list of objects ready to be used for __createInstance
    */
    protected List correctConstructorArgs(List args){
        List list = null;
        if(args == null){
            return null;
        }
        // The result is a new list, so the caller's list is never changed.
        list = new ArrayList();
        java.util.Iterator iter = args.iterator();
		Object o = null; 

		// Each position is copied only while input remains, so a 4-element input yields a
		// 4-element result, which ___createInstance then rejects as not 19 entries.
		if (iter.hasNext()) list.add(iter.next());
		if (iter.hasNext()) list.add(iter.next());
		if (iter.hasNext()) list.add(iter.next());
		if (iter.hasNext()) list.add(iter.next());
		// Position 5 (generated): null becomes Boolean false. For a 19-entry list with null here,
		// the result holds false at position 5 and the other entries as given.
		if (iter.hasNext()) {
			o = iter.next();
			if (o == null) list.add(new Boolean(false));
			else list.add(o);
		}
		if (iter.hasNext()) list.add(iter.next());
		if (iter.hasNext()) list.add(iter.next());
		if (iter.hasNext()) list.add(iter.next());
		if (iter.hasNext()) list.add(iter.next());
		if (iter.hasNext()) list.add(iter.next());
		if (iter.hasNext()) list.add(iter.next());
		if (iter.hasNext()) list.add(iter.next());
		if (iter.hasNext()) list.add(iter.next());
		if (iter.hasNext()) list.add(iter.next());
		if (iter.hasNext()) list.add(iter.next());
		if (iter.hasNext()) list.add(iter.next());
		// Position 17 (name) is copied as given, null included.
		if (iter.hasNext()) {
			o = iter.next();
			if (o == null) list.add(null);
			else list.add(o);
		}
		if (iter.hasNext()) list.add(iter.next());
		// Position 19 (isAbstract): null becomes Boolean false, as for position 5.
		if (iter.hasNext()) {
			o = iter.next();
			if (o == null) list.add(new Boolean(false));
			else list.add(o);
		}
        return list;
    } 
}
