/*
 * Serves as the class proxy for Compound objects in a JMI-style metadata repository. It creates
 * Compound instances, either bare or from eight attribute values, and registers each one with the
 * repository this proxy was built for. The reflective ___createInstance checks a positional
 * argument list and then hands off to the typed createCompound. refGetValue and refSetValue map
 * three feature names to integer ids through a lazily built static map and switch on those ids.
 * Both constructors run ___init, so the type's fixed metadata is set before any other call.
 */
package com.sap.ip.bi.core.impl;

import java.lang.Object;
import com.sap.ip.bi.core.CompoundingType;
import com.sap.ip.mmr.foundation.Utilities;

import java.util.List;

import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;

import org.omg.cwm.objectmodel.core.ChangeableKind;
import org.omg.cwm.objectmodel.core.Multiplicity;
import org.omg.cwm.objectmodel.core.OrderingKind;
import org.omg.cwm.objectmodel.core.ScopeKind;
import org.omg.cwm.objectmodel.core.VisibilityKind;

public class CompoundClass
   extends com.sap.ip.mmr.mof14.generic.RefClass
   implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.mmr.mof14.generic.IRefClass, com.sap.ip.bi.core.CompoundClass{
   /**
    * Fixed serialization id, so serialized proxies stay compatible as long as it is unchanged.
    */
   static final long serialVersionUID = 886927981L;  
      
   /**
    * Creates a new instance of the type CompoundClass without a repository instance.
    */   
   public CompoundClass() {
      // No repository is passed to the superclass here, so ___init only fills in the type
      // metadata.
      ___init();
   }
        
   /**
    * Creates a new instance of the type CompoundClass for the specified repository instance.
    */         
   public CompoundClass(com.sap.ip.mmr.IRepository rep) {
      super(rep);
      // ___init runs after super(rep), because Java requires the superclass constructor first, and
      // it sets fields that the superclass would otherwise hold.
      ___init();
   }
     
   ///////////////////////////////
   // Methods from CompoundClass
   ///////////////////////////////
        
   /**
    * @see com.sap.ip.bi.core.CompoundClass#createCompound()
    */
           
   public com.sap.ip.bi.core.Compound createCompound(){  
      // Fails early if the connection is closed, before ___checkSingleton or any object
      // construction runs.
      assertConnectionOpen( "createCompound" );
      ___checkSingleton();
         
      // The new Compound is bound to this proxy's repository and passed to ___addToRepository
      // before it is returned as the interface type.
      RefObject ro = new Compound(get___Repository());
      ___addToRepository(ro);
      return (com.sap.ip.bi.core.Compound)ro;
   };
   
   /**
    * @see com.sap.ip.bi.core.CompoundClass#createCompound(String,VisibilityKind,ScopeKind,ChangeableKind,Multiplicity,OrderingKind,ScopeKind,CompoundingType)
    */
           
   public com.sap.ip.bi.core.Compound createCompound(String aName, VisibilityKind aVisibility, ScopeKind aOwnerScope, ChangeableKind aChangeability, Multiplicity aMultiplicity, OrderingKind aOrdering, ScopeKind aTargetScope, CompoundingType aCompoundType){  
      ___checkSingleton();
         
      // All eight values are forwarded in the order of the signature, which is the same order
      // ___createInstance checks them in.
      RefObject ro = new Compound(get___Repository(), aName, aVisibility, aOwnerScope, aChangeability, aMultiplicity, aOrdering, aTargetScope, aCompoundType);
      ___addToRepository(ro);
      return (com.sap.ip.bi.core.Compound)ro;
   };
   
    /**
    * Override superclass' method which indicates that this MOF class is
    * not a singleton.
    * @return <code>true</code> if this <code>RefClass</code> is a singleton;
    * <code>false</code> if it is not
    */
   protected boolean isSingleton() {
      // Returning false marks the type as non-singleton for the superclass logic, including
      // ___checkSingleton.
      return false;
   }


            
   protected boolean isAbstract(){
      return false;
   }

   protected RefObject ___createInstance(java.util.List data) {
      assertConnectionOpen("___createInstance(...)");
      ___checkSingleton();
      // A null or empty list means no attribute values, so the bare factory is used; for example,
      // an empty list yields createCompound().
      if(data==null || data.size() < 1){
         return createCompound();
      }else{
         // Any non-empty list that does not have exactly eight elements is rejected; for example,
         // seven elements throw TypeMismatchException.
         if(data.size() > 0 && data.size() != 8 ) throw new javax.jmi.reflect.TypeMismatchException(null, null, null);
         java.util.Iterator iter = data.iterator();
         Object arg = null;
         // The first pass only validates. Null is accepted at every position, and a non-null value
         // of the wrong class throws with the expected class. The order is String, VisibilityKind,
         // ScopeKind, ChangeableKind, Multiplicity, OrderingKind, ScopeKind, CompoundingType; for
         // example, an Integer in the first slot throws with String.class.
         arg = iter.next();
         if(arg != null && ! ( arg instanceof String)
 )  throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
         arg = iter.next();
         if(arg != null && ! ( arg instanceof VisibilityKind)
 )  throw new javax.jmi.reflect.TypeMismatchException(VisibilityKind.class, null, null);
         arg = iter.next();
         if(arg != null && ! ( arg instanceof ScopeKind)
 )  throw new javax.jmi.reflect.TypeMismatchException(ScopeKind.class, null, null);
         arg = iter.next();
         if(arg != null && ! ( arg instanceof ChangeableKind)
 )  throw new javax.jmi.reflect.TypeMismatchException(ChangeableKind.class, null, null);
         arg = iter.next();
         if(arg != null && ! ( arg instanceof Multiplicity)
 )  throw new javax.jmi.reflect.TypeMismatchException(Multiplicity.class, null, null);
         arg = iter.next();
         if(arg != null && ! ( arg instanceof OrderingKind)
 )  throw new javax.jmi.reflect.TypeMismatchException(OrderingKind.class, null, null);
         arg = iter.next();
         if(arg != null && ! ( arg instanceof ScopeKind)
 )  throw new javax.jmi.reflect.TypeMismatchException(ScopeKind.class, null, null);
         arg = iter.next();
         if(arg != null && ! ( arg instanceof CompoundingType)
 )  throw new javax.jmi.reflect.TypeMismatchException(CompoundingType.class, null, null);
         // A fresh iterator restarts at the first element. Because every value was checked above,
         // none of these casts can fail, and no instance is created unless all eight values pass.
         iter = data.iterator();
         java.lang.String name_ = (java.lang.String)iter.next();
         VisibilityKind visibility_ = (VisibilityKind)iter.next();
         ScopeKind ownerScope_ = (ScopeKind)iter.next();
         ChangeableKind changeability_ = (ChangeableKind)iter.next();
         Multiplicity multiplicity_ = (Multiplicity)iter.next();
         OrderingKind ordering_ = (OrderingKind)iter.next();
         ScopeKind targetScope_ = (ScopeKind)iter.next();
         com.sap.ip.bi.core.CompoundingType compoundType_ = (com.sap.ip.bi.core.CompoundingType)iter.next();
         // Creation goes through the typed factory, so registration in the repository happens
         // there.
         return createCompound(name_, visibility_, ownerScope_, changeability_, multiplicity_, ordering_, targetScope_, compoundType_);
      }

   }

   private void ___init(){
      // These superclass fields describe the type: its qualified name bi.core.Compound, its
      // immediate package bi.core, and the id of its meta object.
      ___generatorVersion = "2.4.0";
      ___qualifiedNameOfType = new java.lang.String[]{"bi","core","Compound"};
      ___mofIdMetaObject = "20CC4F6CEBD8FD6DBB194C24DAC64C45";
      ___qualifiedNameImmediatePackage = new java.lang.String[]{"bi","core"};
   }

   public com.sap.ip.mmr.IMMRInstance ___clone(){
      // The copy is a new proxy on the same repository. It gets this proxy's MMR id and then the
      // remaining state through ___copy.
      com.sap.ip.mmr.IMMRInstance mmri = new com.sap.ip.bi.core.impl.CompoundClass(get___Repository());               
      mmri.setMmrId( getMmrId() );
      mmri.___copy(this);
      return mmri;
   }
   public boolean throwsConstraintViolations() {return true;}
   /**
    * Override superclass' method; the MOFID of the meta object is fixed
    * for this type, so the given value is ignored.
    * @param str the requested value of the MOFID
    */
   public void set___MofIdMetaObject(java.lang.String str){
   }
   /**
    * This single map is shared by all instances. It maps feature names to the ids 0 to 2 below and
    * is built on the first reflective get or set.
    */
   private static transient java.util.Map  ___mapFeatureId = null;
   public static final int ___FeatureID____description = 0;
   public static final int ___FeatureID____qualifiedNameOfType = 1;
   public static final int ___FeatureID____deployUnit = 2;
   public void initFeatureConstants(){
      // The null check means the map is filled once, and later calls reuse it.
      if (___mapFeatureId == null){
         ___mapFeatureId = new java.util.HashMap();
         ___mapFeatureId.put("___description", new java.lang.Integer(___FeatureID____description));
         ___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer(___FeatureID____qualifiedNameOfType));
         ___mapFeatureId.put("___deployUnit", new java.lang.Integer(___FeatureID____deployUnit));
      }
   }
   public void refSetValue(java.lang.String featureName, java.lang.Object value) {
      assertConnectionOpen( "refSetValue(...)" );
      if (featureName == null) throw new javax.jmi.reflect.InvalidNameException(featureName);
      // The map must exist before the lookup, because it starts as null.
      initFeatureConstants();
      java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
      // An unknown name such as "name" raises InvalidCallException, while a null name was already
      // rejected above with InvalidNameException.
      if (featureId == null) throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
      switch (featureId.intValue()){
          // The value is cast to String, so any non-String value fails with ClassCastException.
          case ___FeatureID____description: set___Description((java.lang.String)value); break;
          // The qualified name arrives as one encoded string and is decoded into its array form.
          // refGetValue applies the matching encode in the other direction.
          case ___FeatureID____qualifiedNameOfType: set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((java.lang.String)value)); break;
          case ___FeatureID____deployUnit: set___DeployUnit((java.lang.String)value); break;
          default: throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
      }
   }
   public java.lang.Object refGetValue(java.lang.String featureName) {
      assertConnectionOpen( "refGetValue(...)" );
      if (featureName == null) throw new javax.jmi.reflect.InvalidNameException(featureName);
      initFeatureConstants();
      // The lookup mirrors refSetValue, so both methods accept the same three feature names.
      java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
      if (featureId == null) throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
      java.lang.Object oReturn = null;
      switch (featureId.intValue()){
          case ___FeatureID____description: oReturn = get___Description(); break;
          // The stored array form is turned into a single string before it is returned.
          case ___FeatureID____qualifiedNameOfType: oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType()); break;
          case ___FeatureID____deployUnit: oReturn = get___DeployUnit(); break;
          default: throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
      }
      return oReturn;
   } 
   public java.lang.Object refInvokeOperation(java.lang.String requestedOperation, java.util.List parameters) throws RefException{
        assertConnectionOpen("refInvokeOperation(...)");
        return null;
   }
    
   ///////////////////////////
   // Local/Helper
   ///////////////////////////
   public void ___copy( com.sap.ip.mmr.IMMRInstance source ) {
      // Inherited state is copied by the superclass. Nothing beyond that is copied here, even when
      // the source is a Compound.
      super.___copy(source);
      if(source instanceof com.sap.ip.bi.core.Compound  ) {
      }
   }
   public javax.jmi.reflect.RefEnum refGetEnum(String enumName, String name) {
      javax.jmi.reflect.RefEnum re = null;
      return re;
   }
   public RefStruct refCreateStruct(String structName, List params) throws javax.jmi.reflect.TypeMismatchException {
      RefStruct rs = null;
      return rs;
   }
    /**
    * Copies the arguments passed to the constructor.
    * @param args the raw set of arguments used in the constructor.
    * @return a list with at most the first eight arguments, in their order.
    */
    protected java.util.List correctConstructorArgs(java.util.List args) {
        // A null argument list is passed through as null rather than becoming an empty list.
        if (args == null) {
            return null;
        }
        // Elements are copied in order into a new list, and the input list is left unchanged.
        java.util.List list = new java.util.ArrayList();
        final java.util.Iterator i = args.iterator();
        if (i.hasNext()) {
            final java.lang.Object o = i.next();
            if (o == null) {
                list.add(null);
            } else if (o instanceof java.lang.String) {
                list.add(o);
            } else {
                list.add(o);
            }
        }
        // Each guarded step copies at most one more element. With eight steps in total, ten
        // arguments give a list of the first eight, and three arguments give a list of three.
        if (i.hasNext()) {final java.lang.Object o = i.next(); list.add(o);}
        if (i.hasNext()) {final java.lang.Object o = i.next(); list.add(o);}
        if (i.hasNext()) {final java.lang.Object o = i.next(); list.add(o);}
        if (i.hasNext()) {final java.lang.Object o = i.next(); list.add(o);}
        if (i.hasNext()) {final java.lang.Object o = i.next(); list.add(o);}
        if (i.hasNext()) {final java.lang.Object o = i.next(); list.add(o);}
        if (i.hasNext()) {final java.lang.Object o = i.next(); list.add(o);}
        return list;
    }
    /**
    * Defines all attributes as being TRANSIENT which should not be
    * persisted by the repository.
    * @param transientFields Add names of all transient fields to this <code>Set</code>.
    */
   protected void ___getFieldsTransient(java.util.Set transientFields) {
      // The superclass's transient names are collected first, so compoundType is added on top of
      // them rather than replacing them.
      super.___getFieldsTransient(transientFields);
      transientFields.add("compoundType");
   }
}
