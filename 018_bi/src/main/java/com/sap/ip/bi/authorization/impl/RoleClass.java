/*
 * Serves as the reflective class proxy for Role objects in an MMR repository. It creates Role
 * instances, either empty or from 19 typed attribute values, and registers each one in the
 * repository. It also exposes three class-level features through name-based get and set calls.
 * Generic creation through ___createInstance checks the type of each list element in order, then
 * walks the same list again to unpack it into the typed createRole. The reflective accessors share
 * one static name-to-ID map, built lazily by initFeatureConstants, whose values select the case in
 * their switch statements.
 */
package com.sap.ip.bi.authorization.impl;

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
 * <b>Class RoleClass: </b>
 * <b>Metaobject: Class</b>
 */
public class RoleClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.authorization.RoleClass {

	 /**
	  * Fixed serialization ID, so serialized instances stay readable only while this value is
	  * unchanged.
	  */
	 static final long serialVersionUID = -1981074814L;
	 
	/**
     * Constructor.
     */
    public RoleClass() {
        super();
        // Fills the type-identity fields after the superclass constructor runs, so every instance
        // carries the same qualified names whichever constructor is used.
        this.___init();
    }
    
    /**
     * Constructor bound to the given repository.
     * @param repo the IRepository
     */
    public RoleClass(IRepository repo) {
        super(repo);
        // Same identity setup as the no-argument constructor, here with the repository passed to
        // the superclass.
        this.___init();
    }
    
    

	/**
	 * creates a Role object
	 * @return the new object; must not be null
	 */
	public com.sap.ip.bi.authorization.Role createRole()	{
        this.assertConnectionOpen( "createRole");
        // Runs the singleton check before anything is built, so a failed check leaves the
        // repository untouched.
        this.___checkSingleton();
        // The new Role is bound to the repository this class object holds, not to a
        // caller-supplied one.
        RefObject refObject = new com.sap.ip.bi.authorization.impl.Role(this.get___Repository() );
        // Registration happens before the cast and return, so the caller always receives an object
        // the repository already knows.
        this.___addToRepository( refObject);
        return ( com.sap.ip.bi.authorization.Role)refObject;
	}
	/**
	 * creates a Role object
	 * @return the new object; must not be null
	 */
	public com.sap.ip.bi.authorization.Role createRole(String ___textShort, String ___textLong, TlogoKind ___tlogo, String ___originalLanguage, boolean ___generated, String ___contentRelease, String ___contentTimeStamp, String ___componentBct, String ___lastChangeAt, ObjectStatusKind ___objectStatus, ObjectVersionKind ___objectVersion, String ___owner, String ___icon, String ___queryElementType, String ___techname, OriginKind ___origin, String ___name, VisibilityKind ___visibility, boolean ___isAbstract)	{
        // Unlike the no-argument overload, this one does not call assertConnectionOpen itself;
        // ___createInstance performs that check before delegating here.
        this.___checkSingleton();
        // Argument order must match the impl Role constructor exactly, because ___createInstance
        // and correctConstructorArgs rely on the same positional order.
        RefObject refObject = new com.sap.ip.bi.authorization.impl.Role(this.get___Repository(), ___textShort, ___textLong, ___tlogo, ___originalLanguage, ___generated, ___contentRelease, ___contentTimeStamp, ___componentBct, ___lastChangeAt, ___objectStatus, ___objectVersion, ___owner, ___icon, ___queryElementType, ___techname, ___origin, ___name, ___visibility, ___isAbstract);
        this.___addToRepository( refObject);
        return ( com.sap.ip.bi.authorization.Role)refObject;
	}
    
    /**
     * Returning false marks Role as a multi-instance type for the ___checkSingleton calls in the
     * creation methods.
     */
    protected boolean isSingleton() {
        return false;
    }
    
    /**
     * Returning false marks Role as a concrete type that can be instantiated.
     */
    protected boolean isAbstract() {
        return false;
    }
    
    /**
     * Builds a Role from a positional argument list. A null or empty list gives a default Role; a
     * list of exactly 19 gives a fully initialised one; any other size throws
     * TypeMismatchException.
     */
    protected RefObject ___createInstance(List args) {
        this.assertConnectionOpen("___createInstance(...)");
        this.___checkSingleton();
        if (args == null || args.size() < 1)
            return createRole();
        else {
            // The args.size() > 0 test is always true in this branch, so only the count of 19
            // matters. For example, a list of 18 values is rejected here before any element is
            // read.
            if (args.size() > 0 && args.size() != 19)
                throw new TypeMismatchException(null, null, null);
            // This first pass only validates. A null element passes every check, while an element
            // of the wrong type throws TypeMismatchException naming the expected class. The order
            // is String, String, TlogoKind, String, Boolean, four Strings, ObjectStatusKind,
            // ObjectVersionKind, four Strings, OriginKind, String, VisibilityKind, Boolean.
            Iterator iter = args.iterator();
            java.lang.Object arg = null;
            arg = iter.next();
            if (arg != null && !(arg instanceof String))
                throw new TypeMismatchException(String.class, null, null);
            arg = iter.next();
            if (arg != null && !(arg instanceof String))
                throw new TypeMismatchException(String.class, null, null);
            arg = iter.next();
            if (arg != null && !(arg instanceof TlogoKind))
                throw new TypeMismatchException(TlogoKind.class, null, null);
            arg = iter.next();
            if (arg != null && !(arg instanceof String))
                throw new TypeMismatchException(String.class, null, null);
            arg = iter.next();
            if (arg != null && !(arg instanceof java.lang.Boolean))
                throw new TypeMismatchException(java.lang.Boolean.class, null, null);
            arg = iter.next();
            if (arg != null && !(arg instanceof java.lang.String))
                throw new TypeMismatchException(java.lang.String.class, null, null);
            arg = iter.next();
            if (arg != null && !(arg instanceof java.lang.String))
                throw new TypeMismatchException(java.lang.String.class, null, null);
            arg = iter.next();
            if (arg != null && !(arg instanceof java.lang.String))
                throw new TypeMismatchException(java.lang.String.class, null, null);
            arg = iter.next();
            if (arg != null && !(arg instanceof java.lang.String))
                throw new TypeMismatchException(java.lang.String.class, null, null);
            arg = iter.next();
            if (arg != null && !(arg instanceof ObjectStatusKind))
                throw new TypeMismatchException(ObjectStatusKind.class, null, null);
            arg = iter.next();
            if (arg != null && !(arg instanceof ObjectVersionKind))
                throw new TypeMismatchException(ObjectVersionKind.class, null, null);
            arg = iter.next();
            if (arg != null && !(arg instanceof java.lang.String))
                throw new TypeMismatchException(java.lang.String.class, null, null);
            arg = iter.next();
            if (arg != null && !(arg instanceof java.lang.String))
                throw new TypeMismatchException(java.lang.String.class, null, null);
            arg = iter.next();
            if (arg != null && !(arg instanceof java.lang.String))
                throw new TypeMismatchException(java.lang.String.class, null, null);
            arg = iter.next();
            if (arg != null && !(arg instanceof java.lang.String))
                throw new TypeMismatchException(java.lang.String.class, null, null);
            arg = iter.next();
            if (arg != null && !(arg instanceof OriginKind))
                throw new TypeMismatchException(OriginKind.class, null, null);
            arg = iter.next();
            if (arg != null && !(arg instanceof java.lang.String))
                throw new TypeMismatchException(java.lang.String.class, null, null);
            arg = iter.next();
            if (arg != null && !(arg instanceof VisibilityKind))
                throw new TypeMismatchException(VisibilityKind.class, null, null);
            arg = iter.next();
            if (arg != null && !(arg instanceof java.lang.Boolean))
                throw new TypeMismatchException(java.lang.Boolean.class, null, null);
            // A fresh iterator restarts at the first element for the unpacking pass. The casts
            // cannot fail here because the first pass has already checked every element's type.
            iter = args.iterator();
            String ___textShort = (String)iter.next();
            String ___textLong = (String)iter.next();
            TlogoKind ___tlogo = (TlogoKind)iter.next();
            String ___originalLanguage = (String)iter.next();
            // Auto-unboxing a null fifth element throws NullPointerException;
            // correctConstructorArgs replaces a null at this position with false to avoid that.
            boolean ___generated = (java.lang.Boolean)iter.next();
            String ___contentRelease = (String)iter.next();
            String ___contentTimeStamp = (String)iter.next();
            String ___componentBct = (String)iter.next();
            String ___lastChangeAt = (String)iter.next();
            ObjectStatusKind ___objectStatus = (ObjectStatusKind)iter.next();
            ObjectVersionKind ___objectVersion = (ObjectVersionKind)iter.next();
            String ___owner = (String)iter.next();
            String ___icon = (String)iter.next();
            String ___queryElementType = (String)iter.next();
            String ___techname = (String)iter.next();
            OriginKind ___origin = (OriginKind)iter.next();
            String ___name = (String)iter.next();
            VisibilityKind ___visibility = (VisibilityKind)iter.next();
            // The same unboxing rule applies to the nineteenth element, which
            // correctConstructorArgs likewise defaults to false.
            boolean ___isAbstract = (java.lang.Boolean)iter.next();
            return createRole(___textShort, ___textLong, ___tlogo, ___originalLanguage, ___generated, ___contentRelease, ___contentTimeStamp, ___componentBct, ___lastChangeAt, ___objectStatus, ___objectVersion, ___owner, ___icon, ___queryElementType, ___techname, ___origin, ___name, ___visibility, ___isAbstract);
        }
    }
    
    /**
     * Sets the metadata that identifies the Role type and its package. It is called from both
     * constructors, after the superclass constructor has run.
     */
    private void ___init() {
        this.___generatorVersion = "2.4.0";
        // The qualified type name is kept as path segments, and refGetValue and refSetValue
        // convert it to and from a single string through Utilities.
        this.___qualifiedNameOfType = new String[] {
                "bi",
                "authorization",
                "Role"
            };
        this.___mofIdMetaObject = "C136A712BD131BBCE0EEDA39BA9F8ADF";
        this.___qualifiedNameImmediatePackage = new String[] {
                "bi",
                "authorization"
            };
    }
    
    /**
     * Builds a copy bound to the same repository with the same MMR id; the remaining state comes
     * from ___copy.
     */
    public IMMRInstance ___clone() {
        IMMRInstance clone = new com.sap.ip.bi.authorization.impl.RoleClass(this.get___Repository());
        clone.setMmrId(this.getMmrId());
        // The id is set before ___copy runs, and ___copy then copies only what the superclass
        // copies, since the Role branch below adds nothing.
        clone.___copy(this);
        return clone;
    }
    
    /**
     * Reports to the framework that constraint violations on this class are signalled with
     * exceptions.
     */
    public boolean throwsConstraintViolations() {
        return true;
    }
            
    /**
     * The argument is ignored, so the meta-object id always stays the value that ___init assigned.
     */
    public void set___MofIdMetaObject( String mofId) {
    }  
    
		
	/**
	 * Static and shared by all instances, created on first use, and never serialized because it is
	 * transient.
	 */
	private static transient Map ___mapFeatureId = null;
	/**
	 * These IDs are the map values and the switch case labels, so each ID must stay unique and
	 * match the entry that initFeatureConstants adds.
	 */
	public static final int ___FeatureID____description = 0;
	public static final int ___FeatureID____qualifiedNameOfType = 1;
	public static final int ___FeatureID____deployUnit = 2;
	/**
	 * Builds the shared name-to-ID map on first use. The map values are the ___FeatureID
	 * constants used by the switch statements below.
	 */
	public void initFeatureConstants() {
		// Only the first call builds the map; later calls find it non-null and return without
		// work.
		if ( ___mapFeatureId == null) {
			___mapFeatureId = new HashMap();
			___mapFeatureId.put( "___description", new Integer(___FeatureID____description));
			___mapFeatureId.put( "___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put( "___deployUnit", new Integer(___FeatureID____deployUnit));
		}
	}
	/**
	 * Sets one of the three class-level features by name. A null name throws InvalidNameException,
	 * and an unknown name throws InvalidCallException.
	 */
	public void refSetValue(String featureName, java.lang.Object value)	{
		this.assertConnectionOpen("refSetValue(...)");
		if( featureName == null)	{		
			throw new InvalidNameException(featureName);
		}
		// The map must exist before the lookup, because the static field starts out null.
		this.initFeatureConstants();
		Integer featureId = (Integer)___mapFeatureId.get( featureName);

		if ( featureId == null) {
			throw new InvalidCallException(featureName, null, "refSetValue()");													 
		}
		switch (featureId.intValue()) {
			case ___FeatureID____description:
				this.set___Description( (java.lang.String) value);
				break;// ___FeatureID____description
			case ___FeatureID____qualifiedNameOfType:
				// The value is expected as one encoded string, which is decoded into name segments
				// before storing. A value that is not a String throws ClassCastException.
				this.set___QualifiedNameOfType( Utilities.getUtilities().decodeMmrQualifiedName( (String) value));
				break;// ___FeatureID____qualifiedNameOfType
			case ___FeatureID____deployUnit:
				this.set___DeployUnit( (java.lang.String) value);
				break;// ___FeatureID____deployUnit
			default:
				throw new InvalidCallException(featureName, null, "refSetValue()");													 
		} 
	}
	/**
	 * Mirrors refSetValue, using the same name checks and the same feature IDs. For example,
	 * "___deployUnit" maps to 2 and returns get___DeployUnit().
	 */
	public java.lang.Object refGetValue(String featureName)	{
		this.assertConnectionOpen("refGetValue(...)");
		if( featureName == null)	{		
			throw new InvalidNameException(featureName);
		}
		this.initFeatureConstants();
		Integer featureId = (Integer)___mapFeatureId.get( featureName);

		if ( featureId == null) {
			throw new InvalidCallException(featureName, null, "refGetValue()");													 
		}
		java.lang.Object oReturn = null;
		switch (featureId.intValue()) {
			case ___FeatureID____description:
				oReturn = this.get___Description();
				break;// ___FeatureID____description
			case ___FeatureID____qualifiedNameOfType:
				// Returns the segment array as one encoded string, the same form that refSetValue
				// decodes.
				oReturn = Utilities.getUtilities().encodeMmrQualifiedName( this.get___QualifiedNameOfType());
				break;// ___FeatureID____qualifiedNameOfType
			case ___FeatureID____deployUnit:
				oReturn = this.get___DeployUnit();
				break;// ___FeatureID____deployUnit
			default:
				throw new InvalidCallException(featureName, null, "refSetValue()");													 
		} 

		return oReturn;
	}
	/**
	 * Checks that the connection is open, then returns null for any requested operation and list
	 * of arguments.
	 */
	public java.lang.Object refInvokeOperation(String requestedOperation, List args)	throws RefException	{
        this.assertConnectionOpen("refInvokeOperation(...)");
		return null;
	}

	/**
	 * Delegates all copying to the superclass; the Role type check has an empty body and adds no
	 * further state.
	 */
	public void ___copy(IMMRInstance copyInstance) {
		super.___copy( copyInstance);
		if ( copyInstance instanceof com.sap.ip.bi.authorization.Role) {
		}
	}

	/**
	 * Method refGetEnum.
	 * @param enumName fully qualified name of <code>Enumeration</code>
	 * @param name name of element within enumeration
	 * @return always null; this class defines no enumerations
	 */
	public javax.jmi.reflect.RefEnum refGetEnum(String enumName, String name) {
		// Whatever names are passed, this returns null without looking anything up.
		RefEnum oEnum = null;
		return oEnum;
	}

	/**
	 * Method refCreateStruct.
	 *
	 * @param structName qualified name of <code>Struct</code>
	 * @param params field values of the struct
	 * @return always null; this class defines no structs
	 * @throws TypeMismatchException
	 */
	public javax.jmi.reflect.RefStruct refCreateStruct(String structName, List params) throws TypeMismatchException {
		// Returns null without reading structName or params, and throws nothing.
		RefStruct oStruct = null;
		return oStruct;
	}
    
    /**
     * correct constructor arguments for empty argument values
     */
    protected java.util.List correctConstructorArgs(java.util.List listArgs) {
        // A null list passes through as null, which ___createInstance then treats as a request for
        // a default Role.
        if (listArgs == null) {
            return null;
        }
        // Copies the elements in order into a new list, so the caller's list is never modified.
        // Elements past the nineteenth are dropped, and a shorter list yields an equally short
        // copy. For example, three inputs give three outputs.
        java.util.List listCorrect = new ArrayList(20);
        Iterator iter = listArgs.iterator();
        java.lang.Object value = null;
        if (iter.hasNext()) {
            value = iter.next();
            listCorrect.add(value);
        }
        
        if (iter.hasNext()) {
            value = iter.next();
            listCorrect.add(value);
        }
        
        if (iter.hasNext()) {
            value = iter.next();
            listCorrect.add(value);
        }
        
        if (iter.hasNext()) {
            value = iter.next();
            listCorrect.add(value);
        }
        
        // The fifth element is the boolean generated flag; a null here becomes false so the
        // unboxing in ___createInstance cannot fail.
        if (iter.hasNext()) {
            value = iter.next();
            if (value == null) {
                value = new java.lang.Boolean(false);
            }
            listCorrect.add(value);
        }
        
        if (iter.hasNext()) {
            value = iter.next();
            listCorrect.add(value);
        }
        
        if (iter.hasNext()) {
            value = iter.next();
            listCorrect.add(value);
        }
        
        if (iter.hasNext()) {
            value = iter.next();
            listCorrect.add(value);
        }
        
        if (iter.hasNext()) {
            value = iter.next();
            listCorrect.add(value);
        }
        
        if (iter.hasNext()) {
            value = iter.next();
            listCorrect.add(value);
        }
        
        if (iter.hasNext()) {
            value = iter.next();
            listCorrect.add(value);
        }
        
        if (iter.hasNext()) {
            value = iter.next();
            listCorrect.add(value);
        }
        
        if (iter.hasNext()) {
            value = iter.next();
            listCorrect.add(value);
        }
        
        if (iter.hasNext()) {
            value = iter.next();
            listCorrect.add(value);
        }
        
        if (iter.hasNext()) {
            value = iter.next();
            listCorrect.add(value);
        }
        
        if (iter.hasNext()) {
            value = iter.next();
            listCorrect.add(value);
        }
        
        // The seventeenth element is copied unchanged, including when it is null.
        if (iter.hasNext()) {
            value = iter.next();
            if (value == null) {
                value = null;
            }
            listCorrect.add(value);
        }
        
        if (iter.hasNext()) {
            value = iter.next();
            listCorrect.add(value);
        }
        
        // The nineteenth element is the boolean isAbstract flag and gets the same default of false
        // as the fifth. A 19-element list with nulls at both positions comes back with false at
        // both.
        if (iter.hasNext()) {
            value = iter.next();
            if (value == null) {
                value = new java.lang.Boolean(false);
            }
            listCorrect.add(value);
        }
        
        // The result has the same length as the input, capped at 19. A list of the wrong length
        // still fails the size check in ___createInstance.
        return listCorrect;
    }
}
