package com.sap.ip.bi.datatypes.impl;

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

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

public class DomainClass extends RefClass
                 implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.datatypes.DomainClass {



   /**
    * @generated
    */
   final static long serialVersionUID = 1746069236;

   /**
    * Constructor for unmanaged instances of <code>DomainClass</code>
    *
    * @generated
    */
    public DomainClass() {
       super();

       ___init();
   }

   /**
    * Constructor for unmanaged instances of <code>DomainClass</code>
    *
    * @param repository IMMRepository
    *
    * @generated
    */
   public DomainClass(IRepository repository) {
       super(repository);
       ___init();
   }

   /**
    * @generated
    */
   public com.sap.ip.bi.datatypes.Domain createDomain() {
     assertConnectionOpen("createDomain");
     ___checkSingleton();
     RefObject ro = new com.sap.ip.bi.datatypes.impl.Domain(get___Repository());
     ___addToRepository(ro);
     return (com.sap.ip.bi.datatypes.Domain)ro;   
   }
   /**
    * @generated
    */
   public com.sap.ip.bi.datatypes.Domain createDomain(
          String textShort, 
          String textLong, 
          com.sap.ip.bi.core.TlogoKind tlogo, 
          String originalLanguage, 
          boolean generated, 
          String name_, 
          org.omg.cwm.objectmodel.core.VisibilityKind visibility, 
          boolean isAbstract, 
          boolean isOrdered, 
          int length, 
          int outputLength, 
          boolean lowerCaseAllowed
    	) 
   {
     ___checkSingleton();
     RefObject ro = new com.sap.ip.bi.datatypes.impl.Domain(get___Repository(),
          textShort, 
          textLong, 
          tlogo, 
          originalLanguage, 
          generated, 
          name_, 
          visibility, 
          isAbstract, 
          isOrdered, 
          length, 
          outputLength, 
          lowerCaseAllowed 
     );
     ___addToRepository(ro);
     return (com.sap.ip.bi.datatypes.Domain)ro;   
   }
   /**
    * @generated
    */      
   protected boolean isSingleton() {
       return false;
   }

   /**
    * @generated
    */      
   protected boolean isAbstract() {
       return false;
   }

   /**
    * ___createInstance() using arguments
    *
    * @generated
    */
   protected RefObject ___createInstance(java.util.List args) {
      assertConnectionOpen("___createInstance(...)");

           ___checkSingleton();

      if ((args != null) && (args.size() >= 1)) {

         if (args.size() > 0)
         {
            // check the types
            if (args.size() != 12)
               throw new TypeMismatchException(null, null, null);
         }

         Iterator iter = args.iterator();
         Object arg = null;

         arg = iter.next(); 
         if ((arg != null) && !(arg instanceof String)) {
            throw new TypeMismatchException(String.class, 
                                                  null, null);
         }
         arg = iter.next(); 
         if ((arg != null) && !(arg instanceof String)) {
            throw new TypeMismatchException(String.class, 
                                                  null, null);
         }
         arg = iter.next(); 
         if ((arg != null) && !(arg instanceof com.sap.ip.bi.core.TlogoKind)) {
            throw new TypeMismatchException(com.sap.ip.bi.core.TlogoKind.class, 
                                                  null, null);
         }
         arg = iter.next(); 
         if ((arg != null) && !(arg instanceof String)) {
            throw new TypeMismatchException(String.class, 
                                                  null, null);
         }
         arg = iter.next(); 
         if ((arg != null) && !(arg instanceof Boolean)) {
            throw new TypeMismatchException(Boolean.class, 
                                                  null, null);
         }
         arg = iter.next(); 
         if ((arg != null) && !(arg instanceof String)) {
            throw new TypeMismatchException(String.class, 
                                                  null, null);
         }
         arg = iter.next(); 
         if ((arg != null) && !(arg instanceof org.omg.cwm.objectmodel.core.VisibilityKind)) {
            throw new TypeMismatchException(org.omg.cwm.objectmodel.core.VisibilityKind.class, 
                                                  null, null);
         }
         arg = iter.next(); 
         if ((arg != null) && !(arg instanceof Boolean)) {
            throw new TypeMismatchException(Boolean.class, 
                                                  null, null);
         }
         arg = iter.next(); 
         if ((arg != null) && !(arg instanceof Boolean)) {
            throw new TypeMismatchException(Boolean.class, 
                                                  null, null);
         }
         arg = iter.next(); 
         if ((arg != null) && !(arg instanceof Integer)) {
            throw new TypeMismatchException(Integer.class, 
                                                  null, null);
         }
         arg = iter.next(); 
         if ((arg != null) && !(arg instanceof Integer)) {
            throw new TypeMismatchException(Integer.class, 
                                                  null, null);
         }
         arg = iter.next(); 
         if ((arg != null) && !(arg instanceof Boolean)) {
            throw new TypeMismatchException(Boolean.class, 
                                                  null, null);
         }

         iter = args.iterator();
         String textShort_ = (String)iter.next(); 
         String textLong_ = (String)iter.next(); 
         com.sap.ip.bi.core.TlogoKind tlogo_ = (com.sap.ip.bi.core.TlogoKind)iter.next(); 
         String originalLanguage_ = (String)iter.next(); 
         boolean generated_ = ((Boolean)iter.next()).booleanValue();
         String name_ = (String)iter.next(); 
         org.omg.cwm.objectmodel.core.VisibilityKind visibility_ = (org.omg.cwm.objectmodel.core.VisibilityKind)iter.next(); 
         boolean isAbstract_ = ((Boolean)iter.next()).booleanValue();
         boolean isOrdered_ = ((Boolean)iter.next()).booleanValue();
         int length_ = ((Integer)iter.next()).intValue();
         int outputLength_ = ((Integer)iter.next()).intValue();
         boolean lowerCaseAllowed_ = ((Boolean)iter.next()).booleanValue();

         return createDomain(
          textShort_, 
          textLong_, 
          tlogo_, 
          originalLanguage_, 
          generated_, 
          name_, 
          visibility_, 
          isAbstract_, 
          isOrdered_, 
          length_, 
          outputLength_, 
          lowerCaseAllowed_ 
         );
      } else {
         return createDomain();
      }
   }
   
   /**
    * @generated
    */
   private void ___init() {
         ___generatorVersion = "2.4.0";
         ___qualifiedNameOfType = new String[] {"bi","DataTypes","Domain"};
         ___mofIdMetaObject = "9192DAF1-388A-4B72-373F-C95EAB9B";
         ___qualifiedNameImmediatePackage = new String[]{"bi","DataTypes"};
   }

   /**
    * Returns a clone of this instance.
    * The db-identifier of the new clone remains the same.
    * @return Returns a copy of this
    *
    * @generated
    */
   public IMMRInstance ___clone() {
      IMMRInstance mmri = new DomainClass(get___Repository());
      mmri.setMmrId(getMmrId()); 
      mmri.___copy(this);
      return mmri;
   }

   /**
    * Defines wheather the constraint checks on JMI level are done or not.
    * @generated
    */
   public boolean throwsConstraintViolations() {
      return true;
   }

   /**
    * @generated
    */
   public void set___MofIdMetaObject(String mofIdMetaObject) { }
   
   private static transient java.util.Map ___mapFeatureId = null;

   /**
    * @generated
    */
   public final static int ___FeatureID____description = 0;

   /**
    * @generated
    */
   public final static int ___FeatureID____qualifiedNameOfType = 1;

   /**
    * @generated
    */
   public final static int ___FeatureID____deployUnit = 2;


   /**
    * @generated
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
    * @generated
    */
   public void refSetValue(String featureName, Object value) {
         assertConnectionOpen("refSetValue(...)");

             if (featureName == null)
                throw new InvalidNameException(featureName);

         initFeatureConstants();
         Integer featureId = (Integer) ___mapFeatureId.get(featureName);

         if (featureId == null)
            throw new InvalidCallException(featureName, null, "refSetValue()");

         switch (featureId.intValue()) {
            case ___FeatureID____description:
                set___Description((String)value);
                break;
            case ___FeatureID____qualifiedNameOfType:
                set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
                break;
            case ___FeatureID____deployUnit:
                set___DeployUnit((String)value);
                break;
            default:
                throw new InvalidCallException(featureName, null, "refSetValue()");
         }
   }

   /**
    * @generated
    */
   public Object refGetValue(String featureName) {
         assertConnectionOpen("refGetValue(...)");

             if (featureName == null)
                throw new InvalidNameException(featureName);

         initFeatureConstants();
         Integer featureId = (Integer) ___mapFeatureId.get(featureName);

         if (featureId == null)
            throw new InvalidCallException(featureName, null, "refGetValue()");

        Object oReturn = null;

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
                throw new InvalidCallException(featureName, null, "refSetValue()");
          }
          return oReturn;
   }

   /**
    * @generated
    */   
   public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
      assertConnectionOpen("refInvokeOperation(...)");
      return null;
   }    

   /**
    * Copies the values of the given <code>IMMRInstance</code> into this one.
    *
    * @generated
    */
   public void ___copy(IMMRInstance o) {
      super.___copy(o);
      if (o instanceof com.sap.ip.bi.datatypes.Domain) {
      }
   }

   /**
    * @generated
    */
   public RefEnum refGetEnum(String enumName, String name) {
      RefEnum re = null;
      return re;
   }
   /**
    * @generated 
    */
    public RefStruct refCreateStruct(String structName, List params) throws TypeMismatchException {
        RefStruct rs = null;
        return rs;
    }

    /**
     * Corrects a list of constructor arguments
     * Replaces null values of primitive-typed arguments by default values
     *
     * @param args The list of arguments (as passed by the JMI user)
     * @return The corrected list, or null if args is null
     *
     * @generated
     */
    protected List correctConstructorArgs ( List args ) {

        Object o;

        if (args == null)
            return null;

        List list = new ArrayList();

        Iterator i = args.iterator();

        // textShort
        if (i.hasNext()) {
            list.add(i.next());
        }

        // textLong
        if (i.hasNext()) {
            list.add(i.next());
        }

        // tlogo
        if (i.hasNext()) {
            list.add(i.next());
        }

        // originalLanguage
        if (i.hasNext()) {
            list.add(i.next());
        }

        // generated
        if (i.hasNext()) {
            o = i.next();
            if (o == null)
                 list.add(new Boolean(false));
            else
                 list.add(o);
        }

        // name
        if (i.hasNext()) {
            o = i.next();
            if (o == null)
                 list.add(null);
            else
                 list.add(o);
        }

        // visibility
        if (i.hasNext()) {
            list.add(i.next());
        }

        // isAbstract
        if (i.hasNext()) {
            o = i.next();
            if (o == null)
                 list.add(new Boolean(false));
            else
                 list.add(o);
        }

        // isOrdered
        if (i.hasNext()) {
            o = i.next();
            if (o == null)
                 list.add(new Boolean(false));
            else
                 list.add(o);
        }

        // length
        if (i.hasNext()) {
            o = i.next();
            if (o == null)
                 list.add(new Integer(0));
            else
                 list.add(o);
        }

        // outputLength
        if (i.hasNext()) {
            o = i.next();
            if (o == null)
                 list.add(new Integer(0));
            else
                 list.add(o);
        }

        // lowerCaseAllowed
        if (i.hasNext()) {
            o = i.next();
            if (o == null)
                 list.add(new Boolean(false));
            else
                 list.add(o);
        }

        return list;
    }

   /**
    * Collects the attributs of this instance which are not to be saved in the
    * database.
    *
    * @generated
    */
   protected void ___getFieldsTransient(java.util.Set transientFields) {
       super.___getFieldsTransient(transientFields);

       transientFields.add("type");
   }

}
