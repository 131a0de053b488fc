/*
 * Builds the repository-side factory for TemporalHierarchyJoinType objects in the bi.core
 * metamodel, and answers reflective calls made on the factory itself. Instances are made either
 * from nineteen typed arguments or from an untyped argument list. The list is type-checked
 * position by position before anything is cast. Each new object is added to the factory's
 * repository before it is returned. Reflective get and set on the factory reach only three
 * features, looked up by name through a static map that is built lazily and shared by all factory
 * instances.
 */
package com.sap.ip.bi.core.impl;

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
import java.util.Iterator;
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
 * Both constructors end in ___init, so every factory carries the same type name, package path and
 * meta-object id whether or not a repository is supplied.
 */
public class TemporalHierarchyJoinTypeClass extends RefClass
        implements
            Serializable,
            IMMRInstance,
            IRefClass,
            com.sap.ip.bi.core.TemporalHierarchyJoinTypeClass {
    /**
     * Serialization version tag; changing it makes previously serialized factories unreadable.
     */
    static final long serialVersionUID = 1516201473l;
    /**
     * Builds a factory with no repository argument; only the fixed metadata from ___init is set
     * here.
     */
    public TemporalHierarchyJoinTypeClass() {
        ___init();
    }
    
    /**
     * The repository must be set by the superclass first, because create and clone later read it
     * back through get___Repository.
     */
    public TemporalHierarchyJoinTypeClass(IRepository repository) {
       super(repository);
       ___init();
    }
    
    /**
     * Creates an instance with every attribute left at its default.
     */
    public com.sap.ip.bi.core.TemporalHierarchyJoinType createTemporalHierarchyJoinType() {
         // The open-connection check runs first, so a closed connection fails before the singleton
         // check or any object is built.
         assertConnectionOpen("createTemporalHierarchyJoinType");
        ___checkSingleton();
        // The new object is built against this factory's repository and registered there before it
        // is returned, so callers never receive an unregistered instance.
        RefObject refObject = new com.sap.ip.bi.core.impl.TemporalHierarchyJoinType(
            get___Repository()
            );
       ___addToRepository(refObject);
       return (com.sap.ip.bi.core.TemporalHierarchyJoinType)refObject;
    }
    
    /**
     * Creates a fully populated instance; the parameter order here is the same order
     * ___createInstance checks and reads its list in.
     */
    public com.sap.ip.bi.core.TemporalHierarchyJoinType createTemporalHierarchyJoinType(
          String textShort
        , String textLong
        , TlogoKind tlogo
        , String originalLanguage
        , boolean generated
        , String contentRelease
        , String contentTimeStamp
        , String componentBct
        , String lastChangeAt
        , ObjectStatusKind objectStatus
        , ObjectVersionKind objectVersion
        , String owner
        , String icon
        , String queryElementType
        , String techname
        , OriginKind origin
        , String name
        , VisibilityKind visibility
        , boolean isAbstract
    ) {
        // Unlike the no-argument variant, no open-connection check is made in this method itself
        // before construction.
        ___checkSingleton();
        RefObject refObject = new com.sap.ip.bi.core.impl.TemporalHierarchyJoinType(
            get___Repository()
            ,textShort
            ,textLong
            ,tlogo
            ,originalLanguage
            ,generated
            ,contentRelease
            ,contentTimeStamp
            ,componentBct
            ,lastChangeAt
            ,objectStatus
            ,objectVersion
            ,owner
            ,icon
            ,queryElementType
            ,techname
            ,origin
            ,name
            ,visibility
            ,isAbstract
            );
       ___addToRepository(refObject);
       return (com.sap.ip.bi.core.TemporalHierarchyJoinType)refObject;
    }
    
    
    /**
     * Both answers are fixed: the factory may make any number of instances, and it is concrete, so
     * instances can be created at all.
     */
    protected boolean isSingleton() {
       return false;
    }
    
    protected boolean isAbstract() {
       return false;
    }
    
    /**
     * Untyped entry point: an empty or null list gives a default instance, and a list of exactly
     * 19 values gives a full one.
     */
    protected RefObject ___createInstance(List args) {
        assertConnectionOpen("___createInstance(...)");

        ___checkSingleton();
       // Both null and an empty list take the default path, so they behave the same.
       if ((args==null) || (args.size()<1)) {
            return createTemporalHierarchyJoinType();
       }
       else {
            // Any other non-empty size is rejected before the list is read, so the later next()
            // calls cannot run past the end; for example, 18 values throw TypeMismatchException
            // here.
            if ((args.size()>0) && (args.size()!=19)) { throw new javax.jmi.reflect.TypeMismatchException(null,null,null); }; 
            // First pass: each position is checked against its declared type, and null is accepted
            // anywhere; the exception names the expected class.
            Iterator iter = args.iterator();
            java.lang.Object arg = null;
            arg=iter.next();
            if (arg!=null) {
                if (!(arg instanceof String)) {
                    throw new javax.jmi.reflect.TypeMismatchException(String.class,null,null);
                }
            }
            arg=iter.next();
            if (arg!=null) {
                if (!(arg instanceof String)) {
                    throw new javax.jmi.reflect.TypeMismatchException(String.class,null,null);
                }
            }
            arg=iter.next();
            if (arg!=null) {
                if (!(arg instanceof TlogoKind)) {
                    throw new javax.jmi.reflect.TypeMismatchException(TlogoKind.class,null,null);
                }
            }
            arg=iter.next();
            if (arg!=null) {
                if (!(arg instanceof String)) {
                    throw new javax.jmi.reflect.TypeMismatchException(String.class,null,null);
                }
            }
            // Position five is the generated flag and must be a Boolean object, since the list
            // cannot hold a primitive.
            arg=iter.next();
            if (arg!=null) {
                if (!(arg instanceof Boolean)) {
                    throw new javax.jmi.reflect.TypeMismatchException(Boolean.class,null,null);
                }
            }
            arg=iter.next();
            if (arg!=null) {
                if (!(arg instanceof String)) {
                    throw new javax.jmi.reflect.TypeMismatchException(String.class,null,null);
                }
            }
            arg=iter.next();
            if (arg!=null) {
                if (!(arg instanceof String)) {
                    throw new javax.jmi.reflect.TypeMismatchException(String.class,null,null);
                }
            }
            arg=iter.next();
            if (arg!=null) {
                if (!(arg instanceof String)) {
                    throw new javax.jmi.reflect.TypeMismatchException(String.class,null,null);
                }
            }
            arg=iter.next();
            if (arg!=null) {
                if (!(arg instanceof String)) {
                    throw new javax.jmi.reflect.TypeMismatchException(String.class,null,null);
                }
            }
            arg=iter.next();
            if (arg!=null) {
                if (!(arg instanceof ObjectStatusKind)) {
                    throw new javax.jmi.reflect.TypeMismatchException(ObjectStatusKind.class,null,null);
                }
            }
            arg=iter.next();
            if (arg!=null) {
                if (!(arg instanceof ObjectVersionKind)) {
                    throw new javax.jmi.reflect.TypeMismatchException(ObjectVersionKind.class,null,null);
                }
            }
            arg=iter.next();
            if (arg!=null) {
                if (!(arg instanceof String)) {
                    throw new javax.jmi.reflect.TypeMismatchException(String.class,null,null);
                }
            }
            arg=iter.next();
            if (arg!=null) {
                if (!(arg instanceof String)) {
                    throw new javax.jmi.reflect.TypeMismatchException(String.class,null,null);
                }
            }
            arg=iter.next();
            if (arg!=null) {
                if (!(arg instanceof String)) {
                    throw new javax.jmi.reflect.TypeMismatchException(String.class,null,null);
                }
            }
            arg=iter.next();
            if (arg!=null) {
                if (!(arg instanceof String)) {
                    throw new javax.jmi.reflect.TypeMismatchException(String.class,null,null);
                }
            }
            arg=iter.next();
            if (arg!=null) {
                if (!(arg instanceof OriginKind)) {
                    throw new javax.jmi.reflect.TypeMismatchException(OriginKind.class,null,null);
                }
            }
            arg=iter.next();
            if (arg!=null) {
                if (!(arg instanceof String)) {
                    throw new javax.jmi.reflect.TypeMismatchException(String.class,null,null);
                }
            }
            arg=iter.next();
            if (arg!=null) {
                if (!(arg instanceof VisibilityKind)) {
                    throw new javax.jmi.reflect.TypeMismatchException(VisibilityKind.class,null,null);
                }
            }
            // Position nineteen is the isAbstract flag, the second Boolean slot.
            arg=iter.next();
            if (arg!=null) {
                if (!(arg instanceof Boolean)) {
                    throw new javax.jmi.reflect.TypeMismatchException(Boolean.class,null,null);
                }
            }
            // Second pass with a fresh iterator: the casts cannot fail now, but a null in either
            // Boolean slot is unboxed into a primitive and throws NullPointerException.
            iter = args.iterator();
            String textShort_= (String)iter.next();
            String textLong_= (String)iter.next();
            TlogoKind tlogo_= (TlogoKind)iter.next();
            String originalLanguage_= (String)iter.next();
            boolean generated_= (Boolean)iter.next();
            String contentRelease_= (String)iter.next();
            String contentTimeStamp_= (String)iter.next();
            String componentBct_= (String)iter.next();
            String lastChangeAt_= (String)iter.next();
            ObjectStatusKind objectStatus_= (ObjectStatusKind)iter.next();
            ObjectVersionKind objectVersion_= (ObjectVersionKind)iter.next();
            String owner_= (String)iter.next();
            String icon_= (String)iter.next();
            String queryElementType_= (String)iter.next();
            String techname_= (String)iter.next();
            OriginKind origin_= (OriginKind)iter.next();
            String name_= (String)iter.next();
            VisibilityKind visibility_= (VisibilityKind)iter.next();
            boolean isAbstract_= (Boolean)iter.next();
           // Delegates to the typed creator, which registers the new instance in the repository.
           return createTemporalHierarchyJoinType(textShort_,textLong_,tlogo_,originalLanguage_,generated_,contentRelease_,contentTimeStamp_,componentBct_,lastChangeAt_,objectStatus_,objectVersion_,owner_,icon_,queryElementType_,techname_,origin_,name_,visibility_,isAbstract_);
       }
    }

    /**
     * Fills the inherited metadata fields with constants: the generator version, the qualified
     * type name split into path segments, the meta-object id, and the enclosing package path.
     */
    private void ___init() {
       ___generatorVersion = "2.4.0";
        ___qualifiedNameOfType = new String[]{"bi", "core", "TemporalHierarchyJoinType"};
       ___mofIdMetaObject = "633DCFEA-59FC-45F1-1B80-9E033C4B";
       ___qualifiedNameImmediatePackage = new String[]{"bi", "core"};
    }

   /**
    * The clone shares this factory's repository and takes over its MMR id before ___copy copies
    * the remaining state, so the copy keeps the same identity.
    */
   public IMMRInstance ___clone() {
      IMMRInstance clone = new com.sap.ip.bi.core.impl.TemporalHierarchyJoinTypeClass(get___Repository());
      clone.setMmrId(getMmrId());
      clone.___copy(this);
      return clone;
   }
    
    /**
     * Always answers true.
     */
    public boolean throwsConstraintViolations() {
        return true;
    }
    
    /**
     * The argument is ignored, so the meta-object id always stays the value ___init set.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) {
    }
    
    /**
     * Static and transient: one map for all factories, left out of serialization, filled on first
     * use by initFeatureConstants.
     */
    private static transient java.util.Map ___mapFeatureId = null;

        /**
         * Feature ids used as switch keys in refSetValue and refGetValue; each must match the
         * value stored under its name in ___mapFeatureId.
         */
        public static final int ___FeatureID____description = 0;
        public static final int ___FeatureID____qualifiedNameOfType = 1;
        public static final int ___FeatureID____deployUnit = 2;


    /**
     * Fills the map only while it is null, so repeated calls reuse it; the names carry the leading
     * underscores exactly as callers must pass them.
     */
    public void initFeatureConstants() {
        if (___mapFeatureId==null) {
            ___mapFeatureId = new java.util.HashMap();
            ___mapFeatureId.put("___description", new java.lang.Integer(com.sap.ip.bi.core.impl.TemporalHierarchyJoinTypeClass.___FeatureID____description) );
            ___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer(com.sap.ip.bi.core.impl.TemporalHierarchyJoinTypeClass.___FeatureID____qualifiedNameOfType) );
            ___mapFeatureId.put("___deployUnit", new java.lang.Integer(com.sap.ip.bi.core.impl.TemporalHierarchyJoinTypeClass.___FeatureID____deployUnit) );
        }
    }    
    
    /**
     * Resolution order: a closed connection fails first, then a null name gives
     * InvalidNameException, then a name missing from the map gives InvalidCallException.
     */
    public void refSetValue(String featureName, java.lang.Object value) {
        assertConnectionOpen("refSetValue(...)");
        if (featureName==null) {
            throw new InvalidNameException(featureName);
        }
        initFeatureConstants();
        java.lang.Integer featureId = (java.lang.Integer)___mapFeatureId.get(featureName);
        if (featureId==null) {
            throw new InvalidCallException(featureName,null, "refSetValue()" );
        }
        switch (featureId.intValue())  {
            case com.sap.ip.bi.core.impl.TemporalHierarchyJoinTypeClass.___FeatureID____description:
                set___Description((String)value);
                break;
            case com.sap.ip.bi.core.impl.TemporalHierarchyJoinTypeClass.___FeatureID____qualifiedNameOfType:
                // The qualified name arrives as one string and is decoded into the array form
                // stored on the factory.
                set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String)value));
                break;
            case com.sap.ip.bi.core.impl.TemporalHierarchyJoinTypeClass.___FeatureID____deployUnit:
                // The remaining two features take the value cast to String, so a value of any
                // other type fails with ClassCastException.
                set___DeployUnit((String)value);
                break;
            default:
                throw new InvalidCallException(featureName,null, "refSetValue()" );
        }
    }
    
    /**
     * Mirrors refSetValue. The qualified name is encoded back into a single string, so a value
     * read here is in the form refSetValue decodes.
     */
    public java.lang.Object refGetValue(String featureName) {
        assertConnectionOpen("refGetValue(...)");
        if (featureName==null) {
            throw new InvalidNameException(featureName);
        }
        initFeatureConstants();
        java.lang.Integer featureId = (java.lang.Integer)___mapFeatureId.get(featureName);
        if (featureId==null) {
            throw new InvalidCallException(featureName,null, "refGetValue()" );
        }
        java.lang.Object oReturn = null;
        switch (featureId.intValue())  {
            case com.sap.ip.bi.core.impl.TemporalHierarchyJoinTypeClass.___FeatureID____description:
                oReturn = (java.lang.Object)get___Description();
                break;
            case com.sap.ip.bi.core.impl.TemporalHierarchyJoinTypeClass.___FeatureID____qualifiedNameOfType:
                oReturn = (java.lang.Object)com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
                break;
            case com.sap.ip.bi.core.impl.TemporalHierarchyJoinTypeClass.___FeatureID____deployUnit:
                oReturn = (java.lang.Object)get___DeployUnit();
                break;
            default:
                throw new InvalidCallException(featureName,null, "refSetValue()" );
        }
        // Null is returned only when the stored feature value itself is null.
        return oReturn;
    }
    
    /**
     * After the connection check, returns null for every operation name and argument list.
     */
    public java.lang.Object refInvokeOperation(String requestedOperation, java.util.List args)  throws RefException{
        assertConnectionOpen("refInvokeOperation(...)");
        return null;
    }
    
    /**
     * Only the inherited state is copied; the type test adds nothing further.
     */
    public void ___copy(IMMRInstance other) {
       super.___copy(other);
       if (other instanceof com.sap.ip.bi.core.TemporalHierarchyJoinType) { 
       }
   }
    
    
    /**
     * Returns null for any enumeration and literal name.
     */
    public RefEnum refGetEnum(String enumName,String name) {
        RefEnum refEnum = null;
        
        return refEnum;
    }
    
    /**
     * Returns null for any structure name and parameter list.
     */
    public RefStruct refCreateStruct(String structName,java.util.List params) throws TypeMismatchException {
        RefStruct refStruct = null;
        
        return refStruct;
    }

   /**
    * Copies at most nineteen values in order, dropping any extra ones, and returns null for a null
    * list. A shorter list is copied only as far as it goes, so 18 values stay 18.
    */
   protected java.util.List correctConstructorArgs(java.util.List args) {
      if (args == null) {
         return null;
      } else {
         java.util.List list = new ArrayList();
         Iterator iter = args.iterator();
         if (iter.hasNext())
            list.add(iter.next());
         if (iter.hasNext())
            list.add(iter.next());
         if (iter.hasNext())
            list.add(iter.next());
         if (iter.hasNext())
            list.add(iter.next());
         // Slot five is the generated flag: a null there becomes false, so the later unboxing cast
         // gets a value.
         if (iter.hasNext()) {
            java.lang.Object value = iter.next();
            if (value == null) {
               list.add(new Boolean(false));
            } else {
               list.add(value);
            }
         }
         if (iter.hasNext())
            list.add(iter.next());
         if (iter.hasNext())
            list.add(iter.next());
         if (iter.hasNext())
            list.add(iter.next());
         if (iter.hasNext())
            list.add(iter.next());
         if (iter.hasNext())
            list.add(iter.next());
         if (iter.hasNext())
            list.add(iter.next());
         if (iter.hasNext())
            list.add(iter.next());
         if (iter.hasNext())
            list.add(iter.next());
         if (iter.hasNext())
            list.add(iter.next());
         if (iter.hasNext())
            list.add(iter.next());
         if (iter.hasNext())
            list.add(iter.next());
         // Slot seventeen is the visibility value, and a null here is kept as null.
         if (iter.hasNext()) {
            java.lang.Object value = iter.next();
            if (value == null) {
               list.add(null);
            } else {
               list.add(value);
            }
         }
         if (iter.hasNext())
            list.add(iter.next());
         // Slot nineteen is isAbstract and is defaulted like slot five. For example, nineteen
         // values with nulls in slots five and nineteen come back with false in both slots.
         if (iter.hasNext()) {
            java.lang.Object value = iter.next();
            if (value == null) {
               list.add(new Boolean(false));
            } else {
               list.add(value);
            }
         }
         // The list returned is a new one, built from the values in the list passed in.
         return list;
      }
   }



}
