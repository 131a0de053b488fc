/*
 * Creates and describes repository objects of the bi.core Reference type. The two createReference
 * factories build a Reference on this class's repository and register it, while ___createInstance
 * takes a generic argument list, checks it and routes it to one of them. Reflective reads and
 * writes cover three features (description, qualified type name, deploy unit) through a lazily
 * built name-to-id map shared by all instances. Operation calls, enums and structs all yield null.
 */
package com.sap.ip.bi.core.impl;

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

public class ReferenceClass extends
	RefClass
	implements
        Serializable,
        IMMRInstance,
        IRefClass,
        com.sap.ip.bi.core.ReferenceClass
    {
        static final long serialVersionUID = 1366891789L;
        
        public ReferenceClass()
        {
            // Both constructors end in ___init, so every instance carries the same type metadata
            // whether or not a repository was passed.
            ___init();
        }
        
        public ReferenceClass(IRepository repository)
        {
            super(repository);
            ___init();
        }    
    	
    	public com.sap.ip.bi.core.Reference createReference(){
    		assertConnectionOpen("createReference");
    		// The singleton check runs before the object is built; isSingleton returns false for
    		// this class.
    		___checkSingleton();
            RefObject ro = new Reference(get___Repository());
            // The new Reference is registered with the repository before it is returned, so
            // callers only ever receive an already added object.
            ___addToRepository(ro);
            return (com.sap.ip.bi.core.Reference)ro;
    	}

    	public com.sap.ip.bi.core.Reference createReference(String tag, String value, String name, VisibilityKind visibility){
    		// Unlike the no-argument factory, this one does not call assertConnectionOpen itself;
    		// ___createInstance checks the connection before routing here.
    		___checkSingleton();
            RefObject ro = new Reference(get___Repository(), tag, value, name, visibility);
            ___addToRepository(ro);
            return (com.sap.ip.bi.core.Reference)ro;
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
				return createReference();
			}
			// Any length other than four is rejected; for example a list of three strings throws
			// TypeMismatchException with no expected type.
			if (args.size() > 0 && args.size() != 4) {
				throw new TypeMismatchException(null, null, null);
			}
			Iterator iter = args.iterator();
			java.lang.Object arg = null;
			// This first pass only validates. Each slot may be null; otherwise slots 0 to 2 (tag,
			// value, name) must be String and slot 3 must be VisibilityKind.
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
			if (arg != null && !(arg instanceof VisibilityKind))
				throw new TypeMismatchException(VisibilityKind.class, null, null);
			// A fresh iterator restarts at the first element for the casts, and nulls pass through
			// unchanged to createReference.
			iter = args.iterator();
			String tag_ = (String)iter.next();
			String value_ = (String)iter.next();
			String name_ = (String)iter.next();
			VisibilityKind visibility_ = (VisibilityKind)iter.next();
			return createReference(
		    	 tag_,
		    	 value_,
		    	 name_,
		    	 visibility_	);
        }
        
        private void ___init()
        {
			// Sets the type metadata: the qualified name bi.core.Reference and its package bi.core
			// as arrays of name parts, plus a meta-object id that the empty set___MofIdMetaObject
			// leaves in place.
			___generatorVersion = "2.4.0";
			___qualifiedNameOfType = new String[] { "bi", "core", "Reference" };
	        ___mofIdMetaObject = "B96EB3F6-352F-4A86-053A-A7F0C1B6";
			___qualifiedNameImmediatePackage = new String[] { "bi", "core" };
		        }
        
        public IMMRInstance ___clone() {
            // The copy shares this object's repository and mmr id; ___copy then brings over the
            // inherited state.
            IMMRInstance mmri = new ReferenceClass(get___Repository());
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
			assertConnectionOpen("refInvokeOperation(...)");
			// After the connection check, every operation name yields null.
			java.lang.Object oReturn = null;
			return oReturn;
        }
        
		/* (non-Javadoc)
		 * @see com.sap.ip.mmr.IMMRInstance#___copy(com.sap.ip.mmr.IMMRInstance)
		 */
		@Override
		public void ___copy(IMMRInstance o) {
			super.___copy(o);
			// No Reference-specific state is copied; everything comes from super.___copy.
			if(o instanceof com.sap.ip.bi.core.Reference){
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
			// Returns null for a null list. Otherwise it copies at most the first four elements in
			// order, keeping nulls, so a longer list is cut to four and a shorter one keeps its
			// length.
			if (args == null)
				return null;
			List list = new ArrayList();
			Iterator iter = args.iterator();
    if (iter.hasNext()) {java.lang.Object value = iter.next(); if (value == null) list.add(null); else list.add(value);}
    if (iter.hasNext()) list.add(iter.next());
    if (iter.hasNext()) {java.lang.Object value = iter.next(); if (value == null) list.add(null); else list.add(value);}
    if (iter.hasNext()) list.add(iter.next());
	
			return list;
		}
    }
