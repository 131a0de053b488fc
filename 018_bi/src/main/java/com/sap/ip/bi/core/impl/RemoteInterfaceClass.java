/*
 * Creates and describes repository objects of the bi.core RemoteInterface type. The two
 * createRemoteInterface factories build a RemoteInterface on this class's repository and register
 * it. ___createInstance takes a generic argument list, checks its 24 slots by type and unboxes
 * them into the full factory. correctConstructorArgs fills null Boolean and Integer slots with
 * false and 0, which is what that unboxing needs. Reflective reads and writes cover three features
 * (description, qualified type name, deploy unit) through a lazily built static name-to-id map.
 * Operations, enums and structs yield null.
 */
package com.sap.ip.bi.core.impl;

import com.sap.ip.bi.core.NamespacePatternKind;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefClass;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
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

public class RemoteInterfaceClass extends
	RefClass
	implements
        Serializable,
        IMMRInstance,
        IRefClass,
        com.sap.ip.bi.core.RemoteInterfaceClass
    {
        static final long serialVersionUID = 676441541L;
        
        public RemoteInterfaceClass()
        {
            // Both constructors end in ___init, so every instance carries the same type metadata
            // whether or not a repository was passed.
            ___init();
        }
        
        public RemoteInterfaceClass(IRepository repository)
        {
            super(repository);
            ___init();
        }    
    	
    	public com.sap.ip.bi.core.RemoteInterface createRemoteInterface(){
    		assertConnectionOpen("createRemoteInterface");
    		// The singleton check runs before the object is built; isSingleton returns false for
    		// this class.
    		___checkSingleton();
            RefObject ro = new RemoteInterface(get___Repository());
            // The new RemoteInterface is registered with the repository before it is returned, so
            // callers only receive an already added object.
            ___addToRepository(ro);
            return (com.sap.ip.bi.core.RemoteInterface)ro;
    	}

    	/**
    	 * The parameter order is the slot order that ___createInstance and correctConstructorArgs
    	 * rely on. It runs: name, visibility, seven flags, four lengths, description, namespace
    	 * pattern, shared namespaces, appendable, lazy associations, five support flags, then
    	 * qualified names for query.
    	 */
    	public com.sap.ip.bi.core.RemoteInterface createRemoteInterface(String name, VisibilityKind visibility, boolean isAbstract, boolean hasModifiedVersion, boolean hasDeliveryVersion, boolean hasApplicationSpecificFunctionality, boolean changeableInProductiveSystem, boolean requiringAdditionalObjects, boolean tenantSpecific, int lowerLength, int upperLength, int upperNamespaceLength, int upperPartnerNamespaceLength, String description, NamespacePatternKind namespacePatternType, Collection sharedNamespace, boolean appendable, Collection lazyAssociations, boolean writeSupported, boolean readSupported, boolean querySupported, boolean readAllSupported, boolean readAllTextsSupported, Collection qualifiedNamesForQuery){
    		// This factory does not call assertConnectionOpen itself; ___createInstance checks the
    		// connection before routing here.
    		___checkSingleton();
            RefObject ro = new RemoteInterface(get___Repository(), name, visibility, isAbstract, hasModifiedVersion, hasDeliveryVersion, hasApplicationSpecificFunctionality, changeableInProductiveSystem, requiringAdditionalObjects, tenantSpecific, lowerLength, upperLength, upperNamespaceLength, upperPartnerNamespaceLength, description, namespacePatternType, sharedNamespace, appendable, lazyAssociations, writeSupported, readSupported, querySupported, readAllSupported, readAllTextsSupported, qualifiedNamesForQuery);
            ___addToRepository(ro);
            return (com.sap.ip.bi.core.RemoteInterface)ro;
    	}

                
        /**
         * Indicates that this class has class scope.
         */
        protected boolean isSingleton()
        {
            return false;
        }
        
        /**
         * Indicates that this class is abstract.
         */
        protected boolean isAbstract()
        {
            return false;
        }
        
        protected RefObject ___createInstance( List args )
        {
			assertConnectionOpen("___createInstance(...)");
			___checkSingleton();
			// A null or empty list selects the no-argument factory.
			if (args == null || args.size() < 1) {
				return createRemoteInterface();
			}
			// Only a 24-element list is accepted; a list of 23 or 25 throws TypeMismatchException
			// with no expected type.
			if (args.size() > 0 && args.size() != 24) {
				throw new TypeMismatchException(null, null, null);
			}
			Iterator iter = args.iterator();
			java.lang.Object arg = null;
			// The first pass validates without converting. Slot 0 must be a String or null, and
			// slot 1 a VisibilityKind or null.
			arg = iter.next();
			if (arg != null && !(arg instanceof String))
				throw new TypeMismatchException(String.class, null, null);
			arg = iter.next();
			if (arg != null && !(arg instanceof VisibilityKind))
				throw new TypeMismatchException(VisibilityKind.class, null, null);
			// Slots 2 to 8 are the seven flags from isAbstract through tenantSpecific, each a
			// Boolean or null.
			arg = iter.next();
			if (arg != null && !(arg instanceof Boolean))
				throw new TypeMismatchException(Boolean.class, null, null);
			arg = iter.next();
			if (arg != null && !(arg instanceof Boolean))
				throw new TypeMismatchException(Boolean.class, null, null);
			arg = iter.next();
			if (arg != null && !(arg instanceof Boolean))
				throw new TypeMismatchException(Boolean.class, null, null);
			arg = iter.next();
			if (arg != null && !(arg instanceof Boolean))
				throw new TypeMismatchException(Boolean.class, null, null);
			arg = iter.next();
			if (arg != null && !(arg instanceof Boolean))
				throw new TypeMismatchException(Boolean.class, null, null);
			arg = iter.next();
			if (arg != null && !(arg instanceof Boolean))
				throw new TypeMismatchException(Boolean.class, null, null);
			arg = iter.next();
			if (arg != null && !(arg instanceof Boolean))
				throw new TypeMismatchException(Boolean.class, null, null);
			// Slots 9 to 12 are the four lengths, from lowerLength through
			// upperPartnerNamespaceLength, each an Integer or null.
			arg = iter.next();
			if (arg != null && !(arg instanceof java.lang.Integer))
				throw new TypeMismatchException(java.lang.Integer.class, null, null);
			arg = iter.next();
			if (arg != null && !(arg instanceof java.lang.Integer))
				throw new TypeMismatchException(java.lang.Integer.class, null, null);
			arg = iter.next();
			if (arg != null && !(arg instanceof java.lang.Integer))
				throw new TypeMismatchException(java.lang.Integer.class, null, null);
			arg = iter.next();
			if (arg != null && !(arg instanceof java.lang.Integer))
				throw new TypeMismatchException(java.lang.Integer.class, null, null);
			// Slot 13 is the description, 14 the NamespacePatternKind and 15 the shared namespace
			// Collection.
			arg = iter.next();
			if (arg != null && !(arg instanceof String))
				throw new TypeMismatchException(String.class, null, null);
			arg = iter.next();
			if (arg != null && !(arg instanceof NamespacePatternKind))
				throw new TypeMismatchException(NamespacePatternKind.class, null, null);
			arg = iter.next();
			if (arg != null && !(arg instanceof Collection))
				throw new TypeMismatchException(Collection.class, null, null);
			// Slot 16 is the appendable flag and slot 17 the lazy associations Collection.
			arg = iter.next();
			if (arg != null && !(arg instanceof Boolean))
				throw new TypeMismatchException(Boolean.class, null, null);
			arg = iter.next();
			if (arg != null && !(arg instanceof Collection))
				throw new TypeMismatchException(Collection.class, null, null);
			// Slots 18 to 22 are the five support flags, from writeSupported through
			// readAllTextsSupported.
			arg = iter.next();
			if (arg != null && !(arg instanceof Boolean))
				throw new TypeMismatchException(Boolean.class, null, null);
			arg = iter.next();
			if (arg != null && !(arg instanceof Boolean))
				throw new TypeMismatchException(Boolean.class, null, null);
			arg = iter.next();
			if (arg != null && !(arg instanceof Boolean))
				throw new TypeMismatchException(Boolean.class, null, null);
			arg = iter.next();
			if (arg != null && !(arg instanceof Boolean))
				throw new TypeMismatchException(Boolean.class, null, null);
			arg = iter.next();
			if (arg != null && !(arg instanceof Boolean))
				throw new TypeMismatchException(Boolean.class, null, null);
			// Slot 23, the last, holds the qualified names for query.
			arg = iter.next();
			if (arg != null && !(arg instanceof Collection))
				throw new TypeMismatchException(Collection.class, null, null);
			// The second pass restarts from the first element; because of the length check, each
			// of the 24 next() calls below has an element to read.
			iter = args.iterator();
			String name_ = (String)iter.next();
			VisibilityKind visibility_ = (VisibilityKind)iter.next();
			// Boolean and Integer slots are unboxed here, so they must be non-null even though the
			// check above let null through. A null in slot 2 ends in NullPointerException, while a
			// list from correctConstructorArgs carries false or 0 in its place.
			boolean isAbstract_ = ((Boolean)iter.next()).booleanValue();
			boolean hasModifiedVersion_ = ((Boolean)iter.next()).booleanValue();
			boolean hasDeliveryVersion_ = ((Boolean)iter.next()).booleanValue();
			boolean hasApplicationSpecificFunctionality_ = ((Boolean)iter.next()).booleanValue();
			boolean changeableInProductiveSystem_ = ((Boolean)iter.next()).booleanValue();
			boolean requiringAdditionalObjects_ = ((Boolean)iter.next()).booleanValue();
			boolean tenantSpecific_ = ((Boolean)iter.next()).booleanValue();
			int lowerLength_ = ((java.lang.Integer)iter.next()).intValue();
			int upperLength_ = ((java.lang.Integer)iter.next()).intValue();
			int upperNamespaceLength_ = ((java.lang.Integer)iter.next()).intValue();
			int upperPartnerNamespaceLength_ = ((java.lang.Integer)iter.next()).intValue();
			// Object-typed slots (description, pattern and the three collections) pass through as
			// they are, nulls included.
			String description_ = (String)iter.next();
			NamespacePatternKind namespacePatternType_ = (NamespacePatternKind)iter.next();
			Collection sharedNamespace_ = (Collection)iter.next();
			boolean appendable_ = ((Boolean)iter.next()).booleanValue();
			Collection lazyAssociations_ = (Collection)iter.next();
			boolean writeSupported_ = ((Boolean)iter.next()).booleanValue();
			boolean readSupported_ = ((Boolean)iter.next()).booleanValue();
			boolean querySupported_ = ((Boolean)iter.next()).booleanValue();
			boolean readAllSupported_ = ((Boolean)iter.next()).booleanValue();
			boolean readAllTextsSupported_ = ((Boolean)iter.next()).booleanValue();
			Collection qualifiedNamesForQuery_ = (Collection)iter.next();
			return createRemoteInterface(
		    	 name_,
		    	 visibility_,
		    	 isAbstract_,
		    	 hasModifiedVersion_,
		    	 hasDeliveryVersion_,
		    	 hasApplicationSpecificFunctionality_,
		    	 changeableInProductiveSystem_,
		    	 requiringAdditionalObjects_,
		    	 tenantSpecific_,
		    	 lowerLength_,
		    	 upperLength_,
		    	 upperNamespaceLength_,
		    	 upperPartnerNamespaceLength_,
		    	 description_,
		    	 namespacePatternType_,
		    	 sharedNamespace_,
		    	 appendable_,
		    	 lazyAssociations_,
		    	 writeSupported_,
		    	 readSupported_,
		    	 querySupported_,
		    	 readAllSupported_,
		    	 readAllTextsSupported_,
		    	 qualifiedNamesForQuery_	);
        }
        
        private void ___init()
        {
			// Sets the type metadata: the qualified name bi.core.RemoteInterface and its package
			// bi.core as arrays of name parts, plus a meta-object id that the empty
			// set___MofIdMetaObject leaves in place.
			___generatorVersion = "2.4.0";
			___qualifiedNameOfType = new String[] { "bi", "core", "RemoteInterface" };
	        ___mofIdMetaObject = "C8BE6809-3827-4055-3E83-FF0E5C1A";
			___qualifiedNameImmediatePackage = new String[] { "bi", "core" };
		        }
        
        public IMMRInstance ___clone() {
            // The copy shares this object's repository and mmr id; ___copy then brings over the
            // inherited state.
            IMMRInstance mmri = new RemoteInterfaceClass(get___Repository());
            mmri.setMmrId(getMmrId());
            mmri.___copy(this);
            return mmri;
        }
        
        public boolean throwsConstraintViolations()
        {
            return true;
        }
        
        public void set___MofIdMetaObject(String mofIdMetaObject) {}
        
        /**
         * Static, so the name-to-id table is built once and shared by all instances; it stays null
         * until initFeatureConstants first runs.
         */
        private static transient Map ___mapFeatureId = null;

    	/**
    	 * These ids are the switch labels in refSetValue and refGetValue, and each must match its
    	 * entry in ___mapFeatureId.
    	 */
    	public static final int ___FeatureID____description = 0;
    	public static final int ___FeatureID____qualifiedNameOfType = 1;
    	public static final int ___FeatureID____deployUnit = 2;
        
        public void initFeatureConstants() {
            // Builds the table only on the first call; later calls find it non-null and do
            // nothing.
            if (___mapFeatureId == null) {
            	___mapFeatureId = new HashMap();
            ___mapFeatureId.put("___description", new java.lang.Integer(___FeatureID____description));
            ___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer(___FeatureID____qualifiedNameOfType));
            ___mapFeatureId.put("___deployUnit", new java.lang.Integer(___FeatureID____deployUnit));
        }
        }
        
        public void refSetValue(String featureName, java.lang.Object value) {
			assertConnectionOpen("refSetValue(...)");
			if (featureName == null)
				throw new InvalidNameException(featureName);
			// A null name throws InvalidNameException before the lookup. A name missing from the
			// table, such as "name", throws InvalidCallException.
			initFeatureConstants();
            java.lang.Integer featureId = (java.lang.Integer)___mapFeatureId.get(featureName);
            if (featureId == null)
                throw new InvalidCallException(featureName, null, "refSetValue()");
			switch (featureId.intValue()) {
			   case ___FeatureID____description:
				   set___Description((String)value);
				   break;
			   case ___FeatureID____qualifiedNameOfType:
				   // The qualified type name arrives as one encoded String and is decoded into
				   // name parts by Utilities; refGetValue does the reverse.
				   set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
				   break;
			   case ___FeatureID____deployUnit:
				   set___DeployUnit((String)value);
				   break;
			   default:
                   throw new InvalidCallException(featureName, null, "refSetValue()");
			}
        }
        
        public java.lang.Object refGetValue(String featureName) {
			assertConnectionOpen("refGetValue(...)");
			if (featureName == null)
				throw new InvalidNameException(featureName);
			initFeatureConstants();
            java.lang.Integer featureId = (java.lang.Integer)___mapFeatureId.get(featureName);
            if (featureId == null)
                throw new InvalidCallException(featureName, null, "refGetValue()");
			java.lang.Object oReturn = null;
			switch (featureId.intValue()) {
			   case ___FeatureID____description:
				   oReturn = get___Description();
				   break;
			   case ___FeatureID____qualifiedNameOfType:
				   // For example, reading "___qualifiedNameOfType" looks up id 1 and returns the
				   // stored name parts, encoded as a single value.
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

		public java.lang.Object refInvokeOperation(String requestedOperation, List args) throws RefException {
			// After the connection check, every operation name yields null.
			assertConnectionOpen("refInvokeOperation(...)");
			java.lang.Object oReturn = null;
			return oReturn;
        }
        
		/* (non-Javadoc)
		 * @see com.sap.ip.mmr.IMMRInstance#___copy(com.sap.ip.mmr.IMMRInstance)
		 */
		@Override
		public void ___copy(IMMRInstance o) {
			super.___copy(o);
			// No RemoteInterface-specific state is copied; everything comes from super.___copy.
			if(o instanceof com.sap.ip.bi.core.RemoteInterface){
			}
		}

		public RefEnum refGetEnum(String enumName, String name) {
			RefEnum re = null;
			return re;
		}

		public RefStruct refCreateStruct(String structName, List params) throws TypeMismatchException {
			RefStruct rs = null;
			return rs;
		}

		protected List correctConstructorArgs(List args) {
			// A null list stays null. Otherwise a new list is built slot by slot in the same order
			// ___createInstance reads.
			if (args == null)
				return null;
			List list = new ArrayList();
			Iterator iter = args.iterator();
    // Slots 0 and 1 (name, visibility) are copied as they are; in slot 0 a null is added as null
    // either way.
    if (iter.hasNext()) {java.lang.Object value = iter.next(); if (value == null) list.add(null); else list.add(value);}
    if (iter.hasNext()) list.add(iter.next());
    // Slots 2 to 8 turn null into Boolean false. For example, a null tenantSpecific in slot 8
    // becomes false, so the later unboxing has a value.
    if (iter.hasNext()) {java.lang.Object value = iter.next(); if (value == null) list.add(new Boolean(false)); else list.add(value);}
    if (iter.hasNext()) {java.lang.Object value = iter.next(); if (value == null) list.add(new Boolean(false)); else list.add(value);}
    if (iter.hasNext()) {java.lang.Object value = iter.next(); if (value == null) list.add(new Boolean(false)); else list.add(value);}
    if (iter.hasNext()) {java.lang.Object value = iter.next(); if (value == null) list.add(new Boolean(false)); else list.add(value);}
    if (iter.hasNext()) {java.lang.Object value = iter.next(); if (value == null) list.add(new Boolean(false)); else list.add(value);}
    if (iter.hasNext()) {java.lang.Object value = iter.next(); if (value == null) list.add(new Boolean(false)); else list.add(value);}
    if (iter.hasNext()) {java.lang.Object value = iter.next(); if (value == null) list.add(new Boolean(false)); else list.add(value);}
    // Slots 9 to 12 turn null into Integer 0; for example, a null upperLength in slot 10 becomes
    // 0.
    if (iter.hasNext()) {java.lang.Object value = iter.next(); if (value == null) list.add(new java.lang.Integer(0)); else list.add(value);}
    if (iter.hasNext()) {java.lang.Object value = iter.next(); if (value == null) list.add(new java.lang.Integer(0)); else list.add(value);}
    if (iter.hasNext()) {java.lang.Object value = iter.next(); if (value == null) list.add(new java.lang.Integer(0)); else list.add(value);}
    if (iter.hasNext()) {java.lang.Object value = iter.next(); if (value == null) list.add(new java.lang.Integer(0)); else list.add(value);}
    // Slots 13 to 15 (description, namespace pattern, shared namespaces) are copied unchanged,
    // nulls included.
    if (iter.hasNext()) list.add(iter.next());
    if (iter.hasNext()) list.add(iter.next());
    if (iter.hasNext()) list.add(iter.next());
    // Slot 16, the appendable flag, becomes false when null, and slot 17 (lazy associations) is
    // copied unchanged.
    if (iter.hasNext()) {java.lang.Object value = iter.next(); if (value == null) list.add(new Boolean(false)); else list.add(value);}
    if (iter.hasNext()) list.add(iter.next());
    // Slots 18 to 22, the five support flags, each become false when null.
    if (iter.hasNext()) {java.lang.Object value = iter.next(); if (value == null) list.add(new Boolean(false)); else list.add(value);}
    if (iter.hasNext()) {java.lang.Object value = iter.next(); if (value == null) list.add(new Boolean(false)); else list.add(value);}
    if (iter.hasNext()) {java.lang.Object value = iter.next(); if (value == null) list.add(new Boolean(false)); else list.add(value);}
    if (iter.hasNext()) {java.lang.Object value = iter.next(); if (value == null) list.add(new Boolean(false)); else list.add(value);}
    if (iter.hasNext()) {java.lang.Object value = iter.next(); if (value == null) list.add(new Boolean(false)); else list.add(value);}
    // Slot 23 is copied as it is. Every step first checks hasNext, so a shorter input yields a
    // shorter list and any element past the 24th is dropped.
    if (iter.hasNext()) list.add(iter.next());
	
			return list;
		}
    }
