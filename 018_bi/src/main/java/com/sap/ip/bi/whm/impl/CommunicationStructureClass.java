/*
 * Acts as the class-level factory for CommunicationStructure objects in the metadata repository.
 * It builds instances either from 18 typed attributes or with none, and registers each one in the
 * repository this object was created with. ___createInstance accepts a generic argument list,
 * checks the type of each position, then unpacks it into the 18-argument factory. refGetValue and
 * refSetValue expose three class-level features by name through a static name-to-id map that is
 * built lazily and shared by all objects of this class; __init fills in the type identity when
 * either constructor runs.
 */
package com.sap.ip.bi.whm.impl;

import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.TlogoKind;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;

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
 * Class proxy for CommunicationStructure. isSingleton and isAbstract both return false, so the
 * factory methods may create any number of instances.
 */
public class CommunicationStructureClass   
                extends com.sap.ip.mmr.mof14.generic.RefClass
        implements 
        java.io.Serializable,
                IMMRInstance,
                com.sap.ip.mmr.mof14.generic.IRefClass,
        com.sap.ip.bi.whm.CommunicationStructureClass {

           /**
            * A fixed serialVersionUID keeps earlier serialized forms of this class readable when
            * the class is rebuilt.
            */
           static final long serialVersionUID = 2130383131;


 
  
 
//  Constructors

    public CommunicationStructureClass () {
    // With no repository passed to the superclass, only the identity fields set by __init are
    // filled in.
    __init ();
    }
    public CommunicationStructureClass (IRepository repos) {
    // The superclass keeps the repository; get___Repository later hands it to each created
    // instance.
    super (repos);
        __init ();
    }
    
    
 
//  MdrOperations
    
        public  com.sap.ip.bi.whm.CommunicationStructure   createCommunicationStructure   ()  
        { 
             // The connection is checked first, and the operation name is passed for reporting, so
             // nothing is built or registered on a closed connection.
             assertConnectionOpen("createCommunicationStructure");
      // This runs before construction, so its check comes before any change to the repository.
      ___checkSingleton ();
      // The new instance is bound to this class's repository, and ___addToRepository then
      // registers it before it is returned as the interface type.
      RefObject lRefObject = new CommunicationStructure (get___Repository ());
            ___addToRepository (lRefObject); 
        return  (com.sap.ip.bi.whm.CommunicationStructure) lRefObject;        }
    /**
     * The parameters are positional and match the order that ___createInstance unpacks, from
     * textShort first to visibility last.
     */
    public  com.sap.ip.bi.whm.CommunicationStructure   createCommunicationStructure   (  java.lang.String  textShort ,    java.lang.String  textLong ,    com.sap.ip.bi.core.TlogoKind  tlogo ,    java.lang.String  originalLanguage ,    boolean  generated ,    java.lang.String  contentRelease ,    java.lang.String  contentTimeStamp ,    java.lang.String  componentBct ,    java.lang.String  lastChangeAt ,    com.sap.ip.bi.core.ObjectStatusKind  objectStatus ,    com.sap.ip.bi.core.ObjectVersionKind  objectVersion ,    java.lang.String  owner ,    java.lang.String  icon ,    java.lang.String  queryElementType ,    java.lang.String  techname ,    com.sap.ip.bi.core.OriginKind  origin ,    java.lang.String  name ,    org.omg.cwm.objectmodel.core.VisibilityKind  visibility)  
        { 
       ___checkSingleton ();
      // Each attribute is forwarded unchanged in the same order. Reordering here would silently
      // swap same-typed String attributes such as owner and icon.
      RefObject lRefObject = new CommunicationStructure (get___Repository () ,textShort ,textLong ,tlogo ,originalLanguage ,generated ,contentRelease ,contentTimeStamp ,componentBct ,lastChangeAt ,objectStatus ,objectVersion ,owner ,icon ,queryElementType ,techname ,origin ,name ,visibility);
            ___addToRepository (lRefObject); 
        return  (com.sap.ip.bi.whm.CommunicationStructure) lRefObject;        }
    

 
//  Internal Operations
    
    
    protected boolean isSingleton() {
        // Returning false allows repeated calls to createCommunicationStructure to produce
        // separate instances.
        return false;
    }

    protected boolean isAbstract() {
        // Returning false marks the class as directly instantiable.
        return false; 
    }
 
    /**
     * A null or empty list yields a default instance. Any other list must hold exactly 18
     * elements, in the order of the 18-argument factory.
     */
    protected RefObject ___createInstance(List args) {
         assertConnectionOpen("___createInstance(...)");
         ___checkSingleton();
        if (args != null && args.size() >= 1) {
            // For example, a list of 17 elements throws TypeMismatchException before any element
            // is examined.
            if ((args.size() > 0) && args.size() != 18)
            throw new TypeMismatchException(null, null, null);
            
            // The first pass only checks types. A null is accepted in every position.
            Iterator iter = args.iterator();
            Object arg = null;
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
            // This position is the primitive generated flag and must be non-null, because it is
            // unboxed below. correctConstructorArgs turns a null here into false.
            if (arg != null && !(arg instanceof Boolean))
                throw new TypeMismatchException(Boolean.class, null, null);
                        
            arg = iter.next();
            if (arg != null && !(arg instanceof String))
                throw new TypeMismatchException(String.class, null, null);
                        
            arg = iter.next();
            if (arg != null && !(arg instanceof String))
                throw new TypeMismatchException(String.class, null, null);
                        
            arg = iter.next();
            if (arg != null && !(arg instanceof String))
                throw new TypeMismatchException(String.class, null, null);
                        
            arg = iter.next();
            if (arg != null && !(arg instanceof String))
                throw new TypeMismatchException(String.class, null, null);
                        
            arg = iter.next();
            if (arg != null && !(arg instanceof ObjectStatusKind))
                throw new TypeMismatchException(ObjectStatusKind.class, null, null);
                        
            arg = iter.next();
            if (arg != null && !(arg instanceof ObjectVersionKind))
                throw new TypeMismatchException(ObjectVersionKind.class, null, null);
                        
            arg = iter.next();
            if (arg != null && !(arg instanceof String))
                throw new TypeMismatchException(String.class, null, null);
                        
            arg = iter.next();
            if (arg != null && !(arg instanceof String))
                throw new TypeMismatchException(String.class, null, null);
                        
            arg = iter.next();
            if (arg != null && !(arg instanceof String))
                throw new TypeMismatchException(String.class, null, null);
                        
            arg = iter.next();
            if (arg != null && !(arg instanceof String))
                throw new TypeMismatchException(String.class, null, null);
                        
            arg = iter.next();
            if (arg != null && !(arg instanceof OriginKind))
                throw new TypeMismatchException(OriginKind.class, null, null);
                        
            arg = iter.next();
            if (arg != null && !(arg instanceof String))
                throw new TypeMismatchException(String.class, null, null);
                        
            arg = iter.next();
            if (arg != null && !(arg instanceof VisibilityKind))
                throw new TypeMismatchException(VisibilityKind.class, null, null);
                                                                                                                    
            // A fresh iterator runs the second pass. The casts cannot fail because every non-null
            // element has already matched its expected type.
            iter = args.iterator();
            String textShort_ = (String) iter.next();
            String textLong_ = (String) iter.next();
            TlogoKind tlogo_ = (TlogoKind) iter.next();
            String originalLanguage_ = (String) iter.next();
            // Unboxing needs a non-null Boolean in the fifth position.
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
            
             // The 18-argument factory does the construction and the repository registration.
             return createCommunicationStructure (  textShort_ ,   textLong_ ,   tlogo_ ,   originalLanguage_ ,   generated_ ,   contentRelease_ ,   contentTimeStamp_ ,   componentBct_ ,   lastChangeAt_ ,   objectStatus_ ,   objectVersion_ ,   owner_ ,   icon_ ,   queryElementType_ ,   techname_ ,   origin_ ,   name_ ,   visibility_  ) ;
        }
        else {
              // Reached for a null or empty argument list.
              return createCommunicationStructure ();
        }
        
     }

    private void __init() {
            // These fields give the metatype identity: the qualified name parts bi, whm,
            // CommunicationStructure, and the immediate package bi, whm.
            ___generatorVersion = "2.4.0";
            ___qualifiedNameOfType = new String[]{"bi","whm","CommunicationStructure"};

            ___mofIdMetaObject = "FB19A8B6-E273-50CD-18F9-D2BD8FB0";
            ___qualifiedNameImmediatePackage = new String[]{"bi","whm"};

    }
    
    /**
     * The copy is bound to the same repository as this object and receives the same MMR id before
     * ___copy transfers the remaining state.
     */
    public IMMRInstance ___clone () {

        
        CommunicationStructureClass  o = new CommunicationStructureClass (this.get___Repository());
        o.setMmrId(this.getMmrId());
        o.___copy(this);
        return o;
        
    }
    
    
    /**
     * Returns true unconditionally.
     */
    public boolean throwsConstraintViolations() {return true;}
    /**
     * The argument is ignored, so the mof id set by __init cannot be replaced.
     */
    public void set___MofIdMetaObject(String aMofId) {};
        
      
  //feature constants...
    private static transient java.util.Map ___mapFeatureId = null;

    /**
     * These ids are the switch keys in refGetValue and refSetValue. Each must match the value
     * stored for its name in initFeatureConstants.
     */
    public static final int ___FeatureID____description = 0;
    public static final int ___FeatureID____qualifiedNameOfType = 1;
    public static final int ___FeatureID____deployUnit = 2;
    
    /**
     * The map is static and built only when still null. Later calls reuse it for every object of
     * this class.
     */
    public void initFeatureConstants(){
        
        if (___mapFeatureId == null) {
            ___mapFeatureId = new java.util.HashMap();
      
            // The keys are the exact feature names that callers pass to refGetValue and
            // refSetValue, including the three leading underscores.
            ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
            ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
            ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
        }
    }
    
    public void refSetValue(String featureName, Object value) {

         
               assertConnectionOpen("refSetValue(...)");
              // A null name throws InvalidNameException. A name not found in the map throws
              // InvalidCallException with no change made.
              if (featureName == null) throw new InvalidNameException(featureName);
        
              initFeatureConstants();
              Integer featureId = (Integer) ___mapFeatureId.get(featureName);
              if (featureId == null) throw new InvalidCallException(featureName, null, "refSetValue()");
              switch (featureId.intValue()) {
                
                     case ___FeatureID____description:
                       // The value is cast without a check, so a non-String value throws
                       // ClassCastException. For example, refSetValue("___description", "x") calls
                       // set___Description("x").
                       set___Description((String) value);
                       break;
                     case ___FeatureID____qualifiedNameOfType:
                        // The value arrives as one encoded String and is decoded into the stored
                        // name-part form. refGetValue applies the matching encoding on the way
                        // out.
                        set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String)value));
                       break;
                     case ___FeatureID____deployUnit:
                       set___DeployUnit((String) value);
                       break;
                     default:
                       throw new InvalidCallException(featureName, null, "refSetValue()");
               }

        
      }

    
    /**
     * Mirrors refSetValue, using the same name checks and the same feature ids, but reads the
     * feature instead of writing it.
     */
    public Object refGetValue(String featureName) {

        
               assertConnectionOpen("refGetValue(...)");
              if (featureName == null) throw new InvalidNameException(featureName);
              initFeatureConstants();
              Integer featureId = (Integer) ___mapFeatureId.get(featureName);
              if (featureId == null) throw new InvalidCallException(featureName, null, "refGetValue()");
              Object oReturn = null;
              switch (featureId.intValue()) {
                
                     case ___FeatureID____description:
                       oReturn =  get___Description();
                       break;
                     case ___FeatureID____qualifiedNameOfType:
                       // Converts the stored name parts back into the single encoded String form
                       // that refSetValue accepts.
                       oReturn =  com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
                       break;
                     case ___FeatureID____deployUnit:
                       oReturn =  get___DeployUnit();
                       break;
                     default:
                       throw new InvalidCallException(featureName, null, "refSetValue()");
               }
               return oReturn;

      }
        
        /**
         * No operations are defined for this class, so any operation name returns null once the
         * connection check passes.
         */
        public Object refInvokeOperation(String requestedOperation,List args) throws RefException {

        
         
           assertConnectionOpen("refInvokeOperation(...)");
          return null;

      }
 
    

    /**
     * All copying is done by the superclass. The type-specific branch is empty, so this class
     * copies no further state.
     */
    public void ___copy (IMMRInstance aSource) {
        
        super.___copy(aSource);
        
        if (aSource instanceof com.sap.ip.bi.whm.CommunicationStructure) {
        }
        
       
    }
 

 
// Enumeration Support


     public javax.jmi.reflect.RefEnum refGetEnum(String enumName, String name) {

             
         // No enumerations are defined here, so null is returned for any name.
         RefEnum refEnum = null;

         return refEnum;
     }
     
     
     public javax.jmi.reflect.RefStruct refCreateStruct(String structName, java.util.List params) throws TypeMismatchException {
        
        // No structure types are defined here, so null is returned and params is not read.
        RefStruct refStruct = null;
        
         return refStruct;
    }
 
    /**
     * Normalizes a positional argument list before creation. A null list returns null. Up to 18
     * leading elements are copied in order, a shorter list gives a shorter result, and elements
     * past the eighteenth are dropped.
     */
    protected java.util.List correctConstructorArgs (java.util.List args) {
        
        if (args == null) return null;
        List list = new ArrayList();
        Iterator iterator = args.iterator();
        
        
          if (iterator.hasNext())
              list.add(iterator.next());
              
        if (iterator.hasNext())
          list.add(iterator.next());
              
        if (iterator.hasNext())
          list.add(iterator.next());
              
        if (iterator.hasNext())
          list.add(iterator.next());
              
        // The fifth element is the generated flag. A null here becomes false, so that unboxing in
        // ___createInstance succeeds.
        if (iterator.hasNext()) {
			Object value = iterator.next();
			if (value == null) {
				list.add(new Boolean(false));
			} else {
				list.add(value);
			}
		}
              
        if (iterator.hasNext())
          list.add(iterator.next());
              
        if (iterator.hasNext())
          list.add(iterator.next());
              
        if (iterator.hasNext())
          list.add(iterator.next());
              
        if (iterator.hasNext())
          list.add(iterator.next());
              
        if (iterator.hasNext())
          list.add(iterator.next());
              
        if (iterator.hasNext())
          list.add(iterator.next());
              
        if (iterator.hasNext())
          list.add(iterator.next());
              
        if (iterator.hasNext())
          list.add(iterator.next());
              
        if (iterator.hasNext())
          list.add(iterator.next());
              
        if (iterator.hasNext())
          list.add(iterator.next());
              
        if (iterator.hasNext())
          list.add(iterator.next());
              
        // The seventeenth element, name, is added as it is, and a null stays null.
        if (iterator.hasNext()) {
			Object value = iterator.next();
			if (value == null) {
				list.add(null);
			} else {
				list.add(value);
			}
		}
              
        if (iterator.hasNext())
            list.add(iterator.next());
              
        // For example, five elements with a null fifth give the first four unchanged followed by
        // false, and a list of 20 gives its first 18.
        return list;
    }

}
