/*
 * Acts as the class proxy that creates InfoSetTableObject model instances in a repository and
 * exposes three reflective features of the proxy itself: description, qualified type name and
 * deploy unit. Instances come from the no-argument creator, from the six-argument creator, or from
 * ___createInstance, which checks a six-element list position by position and then unpacks it into
 * the six-argument creator. Every path builds the instance against this proxy's repository and
 * adds it there before returning it. refGetValue and refSetValue look up a feature name in one
 * lazily built static map to get an integer ID, then switch on that ID. ___init runs in both
 * constructors so the type's identity fields are set before any other call.
 */
package com.sap.ip.bi.relational.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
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

/**
 * Implements the generic reflective interfaces and the model-specific proxy interface of the same
 * simple name. The latter is therefore written fully qualified wherever it appears.
 */
public class InfoSetTableObjectClass extends RefClass
                                               implements Serializable,
                                                          IMMRInstance,
                                                          IRefClass,
                                                          com.sap.ip.bi.relational.InfoSetTableObjectClass {

    /**
     * Fixed value, so serialized proxies stay readable by this class for as long as the number is
     * not changed.
     */
    static final long serialVersionUID = 2004636063L;


    /**
     * Passes no repository to the superclass. It still runs ___init, so the type name and
     * meta-object ID are set.
     */
    public InfoSetTableObjectClass() {
        ___init();

    }


    /**
     * Binds the proxy to a repository. ___clone uses this constructor so that a copy shares its
     * source's repository.
     */
    public InfoSetTableObjectClass(IRepository repository) {
        super(repository);
        ___init();

    }


    /**
     * Checks that the connection is open and runs the singleton check. It then builds an empty
     * instance on this proxy's repository and registers it, so the caller gets an object that is
     * already in the repository.
     */
    public com.sap.ip.bi.relational.InfoSetTableObject createInfoSetTableObject() {
        assertConnectionOpen ("createInfoSetTableObject");
        ___checkSingleton();
        RefObject ro = new InfoSetTableObject( get___Repository());
        ___addToRepository(ro);
        return (com.sap.ip.bi.relational.InfoSetTableObject)ro;
    }
    /**
     * Unlike the no-argument form, this method does not call assertConnectionOpen itself. When it
     * is reached through ___createInstance, that check has already run there.
     */
    public com.sap.ip.bi.relational.InfoSetTableObject createInfoSetTableObject( String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility, String aliasName, com.sap.ip.bi.relational.InfoSetTableObjectType type, com.sap.ip.bi.relational.InfoSetJoinType leftOuterJoin, String textLong) {
        ___checkSingleton();
        RefObject ro = new InfoSetTableObject( get___Repository(), name, visibility, aliasName, type, leftOuterJoin, textLong);
        ___addToRepository(ro);
        return (com.sap.ip.bi.relational.InfoSetTableObject)ro;
    }

    /**
     * Neither flag is set, so this type is treated as a concrete, non-singleton type whose
     * instances can be created here.
     */
    protected boolean isSingleton() {
        return false;
    }

    protected boolean isAbstract() {
        return false;
    }

    /**
     * A null or empty list goes to the no-argument creator. Any other list must hold exactly six
     * elements in this order: name, visibility, aliasName, type, leftOuterJoin, textLong. Each
     * element may be null or an instance of the expected class.
     */
    protected RefObject ___createInstance(List args) {
        assertConnectionOpen ("___createInstance(...)");
        ___checkSingleton();
        if( args == null || args.size () < 1) {
            return createInfoSetTableObject ();
        } else {
            // The list is non-empty in this branch, so the test reduces to size != 6. For example,
            // a list of seven throws TypeMismatchException before any element is looked at.
            if( args.size () > 0 && args.size () != 6) {
                throw new TypeMismatchException(null, null, null);
            }
            // The first pass checks all six types before anything is created. A wrong class at,
            // say, position 4 throws TypeMismatchException carrying the expected class
            // (InfoSetTableObjectType), and no instance is made.
            java.util.Iterator iter = args.iterator();
            Object arg = null;
            arg = iter.next();
            if( arg != null && !( arg instanceof String)){
                throw new TypeMismatchException(String.class, null, null);
            }
            arg = iter.next();
            if( arg != null && !( arg instanceof org.omg.cwm.objectmodel.core.VisibilityKind)){
                throw new TypeMismatchException(org.omg.cwm.objectmodel.core.VisibilityKind.class, null, null);
            }
            arg = iter.next();
            if( arg != null && !( arg instanceof String)){
                throw new TypeMismatchException(String.class, null, null);
            }
            arg = iter.next();
            if( arg != null && !( arg instanceof com.sap.ip.bi.relational.InfoSetTableObjectType)){
                throw new TypeMismatchException(com.sap.ip.bi.relational.InfoSetTableObjectType.class, null, null);
            }
            arg = iter.next();
            if( arg != null && !( arg instanceof com.sap.ip.bi.relational.InfoSetJoinType)){
                throw new TypeMismatchException(com.sap.ip.bi.relational.InfoSetJoinType.class, null, null);
            }
            arg = iter.next();
            if( arg != null && !( arg instanceof String)){
                throw new TypeMismatchException(String.class, null, null);
            }
            // A fresh iterator reads the same six elements again. These casts cannot fail because
            // the types were checked above, and null elements pass through as null arguments.
            iter = args.iterator();
            String name_ = (String) iter.next();
            org.omg.cwm.objectmodel.core.VisibilityKind visibility_ = (org.omg.cwm.objectmodel.core.VisibilityKind) iter.next();
            String aliasName_ = (String) iter.next();
            com.sap.ip.bi.relational.InfoSetTableObjectType type_ = (com.sap.ip.bi.relational.InfoSetTableObjectType) iter.next();
            com.sap.ip.bi.relational.InfoSetJoinType leftOuterJoin_ = (com.sap.ip.bi.relational.InfoSetJoinType) iter.next();
            String textLong_ = (String) iter.next();
            return createInfoSetTableObject( name_, visibility_, aliasName_, type_, leftOuterJoin_, textLong_);
        }
    }

    /**
     * Sets the inherited fields that identify the modelled type: the path
     * bi/relational/InfoSetTableObject, its package path bi/relational, and the meta-object ID
     * string.
     */
    private void ___init() {
        ___generatorVersion = "2.4.0";
        ___qualifiedNameOfType = new String[] { "bi", "relational", "InfoSetTableObject" };
        ___mofIdMetaObject = "8A28E2A4-BD9F-43E1-0B9D-B06B70CD";
        ___qualifiedNameImmediatePackage = new String[] { "bi", "relational" };
    }


    /**
     * Builds a new proxy on the same repository, gives it this proxy's MMR ID, and then copies
     * this proxy's state into it through ___copy.
     */
    public IMMRInstance ___clone() {
        IMMRInstance mmri = new InfoSetTableObjectClass( get___Repository());
        mmri.setMmrId( getMmrId() );
        mmri.___copy(this);
        return mmri;
    }


    public boolean throwsConstraintViolations() {
        return true;
    }

    /**
     * The argument is ignored, so this method cannot change the meta-object ID that ___init set.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) {
    }


    /**
     * Shared by all instances of this class and null until initFeatureConstants first runs. Both
     * refGetValue and refSetValue call that method before they read the map.
     */
    private static transient Map ___mapFeatureId = null;

    /**
     * These IDs are the switch labels in refSetValue and refGetValue. Each must match the value
     * stored for its name in initFeatureConstants.
     */
    public static final int ___FeatureID____description  = 0;
    public static final int ___FeatureID____qualifiedNameOfType  = 1;
    public static final int ___FeatureID____deployUnit  = 2;

    /**
     * Builds the map only on the first call; later calls do nothing. The keys keep the
     * triple-underscore prefix, so "___description" maps to 0, while "description" is not found.
     */
    public void initFeatureConstants() {

        if( ___mapFeatureId == null) {
            ___mapFeatureId = new HashMap();
            ___mapFeatureId.put( "___description", new Integer(___FeatureID____description));
            ___mapFeatureId.put( "___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
            ___mapFeatureId.put( "___deployUnit", new Integer(___FeatureID____deployUnit));
        }

    } 


    /**
     * A null name throws InvalidNameException, and an unknown name throws InvalidCallException.
     * The value is cast to String, so a non-String value throws ClassCastException. Example:
     * ("___deployUnit", "X") resolves to ID 2 and calls set___DeployUnit("X").
     */
    public void refSetValue( String featureName, Object value) {
        assertConnectionOpen ("refSetValue(...)");
        if (featureName == null) {
            throw new InvalidNameException(featureName);
        }
        initFeatureConstants();
        Integer featureId = (Integer)___mapFeatureId.get( featureName);
        if (featureId == null) {
            throw new InvalidCallException(featureName, null, "refSetValue()");
        }
        

        switch( featureId.intValue() ) {
        
        
        case ___FeatureID____description:
            set___Description((String)value);
            break;
        
        
        
        case ___FeatureID____qualifiedNameOfType:
            // The qualified name comes in as one encoded string and is decoded into the name
            // array. refGetValue applies the matching encode call on the way out.
            set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String)value));
            break;
        
        
        
        case ___FeatureID____deployUnit:
            set___DeployUnit((String)value);
            break;
        
        
        // The map holds only IDs 0 to 2, so this branch is reached only if the map and the
        // constants disagree.
        default:
    		throw new InvalidCallException(featureName, null, "refSetValue()"); 
        }
    }


    /**
     * Resolves the name the same way refSetValue does and returns the feature's current value. The
     * qualified name is returned in its encoded string form, not as an array.
     */
    public Object refGetValue( String featureName) {
        assertConnectionOpen ("refGetValue(...)");
        if (featureName == null) {
            throw new InvalidNameException(featureName);
        }
        initFeatureConstants();
        Integer featureId = (Integer)___mapFeatureId.get( featureName);
        if (featureId == null) {
            throw new InvalidCallException(featureName, null, "refGetValue()");
        }
        Object oReturn = null;
        switch( featureId.intValue() ) {
        
        case ___FeatureID____description:
            oReturn = get___Description();
            break;
        
        
        
        case ___FeatureID____qualifiedNameOfType:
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
     * After the connection check, this method returns null for any operation name and arguments,
     * neither of which it examines.
     */
    public Object refInvokeOperation( String requestedOperation, List args) throws RefException {
        assertConnectionOpen ("refInvokeOperation(...)");
        return null;
    }

    /**
     * Delegates to the superclass copy. The type-check branch has no body, so only state handled
     * by the base class is copied.
     */
    @Override
    public void ___copy(IMMRInstance o) {
        super.___copy(o);
        if (o instanceof com.sap.ip.bi.relational.InfoSetTableObject) {
        }
    }


    /**
     * Returns null for any enum name and literal.
     */
    public javax.jmi.reflect.RefEnum refGetEnum(String enumName, String name) {
        RefEnum re = null;
        return re;
    }
    
    /**
     * Returns null for any struct name and parameters, and never throws.
     */
    public javax.jmi.reflect.RefStruct refCreateStruct(String structName, List params) throws javax.jmi.reflect.TypeMismatchException {
        RefStruct rs = null;
        return rs;
    }

    // no type checking for 'final boolean' and 'final char' constructor args ->
    // eliminate Null values
    protected List correctConstructorArgs( List args) {
        // A null list stays null, so callers must handle a null result.
        if (args == null)
            return null;
        
        // Copies at most six elements in order into a new list, and drops any beyond six; a list
        // of eight yields its first six. Position 1 keeps null as null, so each copied element is
        // unchanged.
        List list = new ArrayList();
        Iterator i = args.iterator();
        if (i.hasNext()) {
            // component field 1
            Object o = i.next();
            if (o == null)
                list.add( null);
            else
                list.add( o);
        }
        if (i.hasNext())
            // component field 2
            list.add( i.next());
        if (i.hasNext())
            // component field 3
            list.add( i.next());
        if (i.hasNext())
            // component field 4
            list.add( i.next());
        if (i.hasNext())
            // component field 5
            list.add( i.next());
        if (i.hasNext())
            // component field 6
            list.add( i.next());
        return list;
    }

    /**
     * Extends the base class's set of transient field names with "type" and "leftOuterJoin", the
     * names of two of the six creation arguments.
     */
    @Override
    protected void ___getFieldsTransient(Set transientFields) {
        super.___getFieldsTransient(transientFields);
        transientFields.add("type");
        transientFields.add("leftOuterJoin");
    }


}
