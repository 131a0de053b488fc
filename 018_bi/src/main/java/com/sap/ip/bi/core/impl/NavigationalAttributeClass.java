/*
 * Creates NavigationalAttribute objects for a metadata repository and adds each new one to the
 * repository this class object was built with. New objects come from a no-argument factory, from a
 * twelve-argument factory, or from the reflective ___createInstance, which type-checks a
 * twelve-element list and then calls the twelve-argument factory. Reflective reads and writes
 * cover three features (description, qualifiedNameOfType, deployUnit) through a static name-to-ID
 * map that is filled on first use. Several public entry points first call assertConnectionOpen
 * from the base class.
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

import org.omg.cwm.objectmodel.core.ChangeableKind;
import org.omg.cwm.objectmodel.core.Multiplicity;
import org.omg.cwm.objectmodel.core.OrderingKind;
import org.omg.cwm.objectmodel.core.ScopeKind;
import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * Class object for NavigationalAttribute; it creates and registers instances rather than holding
 * attribute data itself.
 */
public class NavigationalAttributeClass 
			extends RefClass
			implements
				Serializable
			,
	  			IMMRInstance,
	   			IRefClass,
			    com.sap.ip.bi.core.NavigationalAttributeClass 
  {
	static final long serialVersionUID = 108199803L;

	public NavigationalAttributeClass() {
		// Both constructors call ___init, so every class object carries the same type metadata
		// whichever constructor is used.
		___init();
		}
	/**
	 * @param repository
	 */
	public NavigationalAttributeClass(IRepository repository) {
		// The repository given here is the one get___Repository returns, so new instances and
		// clones are tied to it.
		super( repository);
		___init();
		}
	/**
	 * @return com.sap.ip.bi.core.NavigationalAttribute
	 */
	public com.sap.ip.bi.core.NavigationalAttribute createNavigationalAttribute() {
		assertConnectionOpen("createNavigationalAttribute");
		___checkSingleton();
		 // The new instance is built on this class object's repository and is registered by
		 // ___addToRepository before it is returned.
		 RefObject ro = new com.sap.ip.bi.core.impl.NavigationalAttribute(
		get___Repository());
		___addToRepository( ro);
		return (com.sap.ip.bi.core.NavigationalAttribute) ro; 
	}
	
	/**
	 * @param  --cwm-org_omg_cwm_objectmodel_core-Feature_name----cwm-org_omg_univ_typesConstants-String
	 * @param  --cwm-org_omg_cwm_objectmodel_core-Feature_visibility----cwm-org_omg_cwm_objectmodel_core-ModelElement_visibility
	 * @param  --MMR-Feature_ownerScope----cwm-org_omg_cwm_objectmodel_core-Feature_ownerScope
	 * @param  --cwm-org_omg_cwm_objectmodel_core-StructuralFeature_changeability----cwm-org_omg_cwm_objectmodel_core-StructuralFeature_changeability
	 * @param  --cwm-org_omg_cwm_objectmodel_core-StructuralFeature_multiplicity----cwm-org_omg_cwm_objectmodel_core-Multiplicity
	 * @param  --cwm-org_omg_cwm_objectmodel_core-StructuralFeature_ordering----cwm-org_omg_cwm_objectmodel_core-StructuralFeature_ordering
	 * @param  --cwm-org_omg_cwm_objectmodel_core-StructuralFeature_targetScope----cwm-org_omg_cwm_objectmodel_core-Feature_ownerScope
	 * @param  --com-sap-ip-bi-core-Attribute_timeDependent----cwm-org_omg_univ_typesConstants-Boolean
	 * @param  --com-sap-ip-bi-core-InfoObjectAttribute_valueHelpOrder----cwm-org_omg_univ_typesConstants-Integer
	 * @param  --com-sap-ip-bi-core-NavigationalAttribute_getTextFromCharacteristic----cwm-org_omg_univ_typesConstants-Boolean
	 * @param  --com-sap-ip-bi-core-NavigationalAttribute_textShort----cwm-org_omg_univ_typesConstants-String
	 * @param  --com-sap-ip-bi-core-NavigationalAttribute_textLong----cwm-org_omg_univ_typesConstants-String
	 * @return com.sap.ip.bi.core.NavigationalAttribute
	 */
	public com.sap.ip.bi.core.NavigationalAttribute createNavigationalAttribute(
	String name,
	VisibilityKind visibility,
	ScopeKind ownerScope,
	ChangeableKind changeability,
	Multiplicity multiplicity,
	OrderingKind ordering,
	ScopeKind targetScope,
	Boolean timeDependent,
	java.lang.Integer valueHelpOrder,
	Boolean getTextFromCharacteristic,
	String textShort,
	String textLong) {
		___checkSingleton();
	 // The arguments are passed unchanged, in declared order, to the implementation constructor;
	 // that same order is the list order ___createInstance expects.
	 RefObject ro = new com.sap.ip.bi.core.impl.NavigationalAttribute(
		get___Repository(),
	    name,
	    visibility,
	    ownerScope,
	    changeability,
	    multiplicity,
	    ordering,
	    targetScope,
	    timeDependent,
	    valueHelpOrder,
	    getTextFromCharacteristic,
	    textShort,
	    textLong
	    );
		___addToRepository( ro);
		return (com.sap.ip.bi.core.NavigationalAttribute) ro; 
	}	

	/**
	 * Returning false lets one class object create any number of NavigationalAttribute instances.
	 */
	protected boolean isSingleton() {
		return false;
	}

	/**
	 * The type is concrete, so reflective creation can build instances of it directly.
	 */
	protected boolean isAbstract() {
		return false;
	}

	/**
	 * @param args
	 * @return RefObject
	 */
	protected RefObject ___createInstance(List  args) {
		assertConnectionOpen("___createInstance(...)");
		___checkSingleton();
		// A null or empty list falls back to the default factory, so the new instance has no field
		// values set.
		if (args == null || args.size() < 1) {
			return createNavigationalAttribute();   
		}
		// Any size other than twelve is rejected before any element is looked at; for example, a
		// list of 11 values throws here.
		if (args.size() > 0 && args.size() != 12) {
			throw new TypeMismatchException((Class)null,(Class)null,null); 
		}
		Iterator iter = args.iterator();
		java.lang.Object arg = null;
		
							// First pass checks the type at each position in this order: name,
							// visibility, ownerScope, changeability, multiplicity, ordering,
							// targetScope, timeDependent, valueHelpOrder,
							// getTextFromCharacteristic, textShort, textLong. A null passes at
							// every position, so twelve nulls are accepted. Positions 3 and 7
							// share a type, as do 1, 11 and 12, so swapping values among them is
							// not detected.
							arg = iter.next();
							if (arg != null && !( arg instanceof String) ) {  
								throw new TypeMismatchException(String.class,null,null); 
						    }
							arg = iter.next();
							if (arg != null && !( arg instanceof VisibilityKind) ) {  
								throw new TypeMismatchException(VisibilityKind.class,null,null); 
						    }
							arg = iter.next();
							if (arg != null && !( arg instanceof ScopeKind) ) {  
								throw new TypeMismatchException(ScopeKind.class,null,null); 
						    }
							arg = iter.next();
							if (arg != null && !( arg instanceof ChangeableKind) ) {  
								throw new TypeMismatchException(ChangeableKind.class,null,null); 
						    }
							arg = iter.next();
							if (arg != null && !( arg instanceof Multiplicity) ) {  
								throw new TypeMismatchException(Multiplicity.class,null,null); 
						    }
							arg = iter.next();
							if (arg != null && !( arg instanceof OrderingKind) ) {  
								throw new TypeMismatchException(OrderingKind.class,null,null); 
						    }
							arg = iter.next();
							if (arg != null && !( arg instanceof ScopeKind) ) {  
								throw new TypeMismatchException(ScopeKind.class,null,null); 
						    }
							arg = iter.next();
							if (arg != null && !( arg instanceof Boolean) ) {  
								throw new TypeMismatchException(Boolean.class,null,null); 
						    }
							arg = iter.next();
							if (arg != null && !( arg instanceof java.lang.Integer) ) {  
								throw new TypeMismatchException(java.lang.Integer.class,null,null); 
						    }
							arg = iter.next();
							if (arg != null && !( arg instanceof Boolean) ) {  
								throw new TypeMismatchException(Boolean.class,null,null); 
						    }
							arg = iter.next();
							if (arg != null && !( arg instanceof String) ) {  
								throw new TypeMismatchException(String.class,null,null); 
						    }
							arg = iter.next();
							if (arg != null && !( arg instanceof String) ) {  
								throw new TypeMismatchException(String.class,null,null); 
						    }
						
			
		// ahora genero el param
		
		iter = args.iterator();
						// Second pass with a fresh iterator; these casts cannot fail because the
						// first pass already checked every element, and null casts to any type.
						java.lang.String name_ = (java.lang.String)iter.next();
					VisibilityKind visibility_ = (VisibilityKind)iter.next();
					ScopeKind ownerScope_ = (ScopeKind)iter.next();
					ChangeableKind changeability_ = (ChangeableKind)iter.next();
					Multiplicity multiplicity_ = (Multiplicity)iter.next();
					OrderingKind ordering_ = (OrderingKind)iter.next();
					ScopeKind targetScope_ = (ScopeKind)iter.next();
					Boolean timeDependent_ = (Boolean)iter.next();
					java.lang.Integer valueHelpOrder_ = (java.lang.Integer)iter.next();
					Boolean getTextFromCharacteristic_ = (Boolean)iter.next();
					java.lang.String textShort_ = (java.lang.String)iter.next();
					java.lang.String textLong_ = (java.lang.String)iter.next();
				
		
	// Delegating to the twelve-argument factory means reflective creation registers the instance
	// the same way direct creation does.
	return createNavigationalAttribute(
	name_,  
	visibility_, 
	ownerScope_, 
	changeability_, 
	multiplicity_, 
	ordering_, 
	targetScope_, 
	timeDependent_, 
	valueHelpOrder_, 
	getTextFromCharacteristic_, 
	textShort_, 
	textLong_ 
	); 
	}
	
	private void ___init() {
		// These fields hold the type's metadata: its qualified name bi.core.NavigationalAttribute,
		// its metaobject ID and its immediate package bi.core.
		___generatorVersion = "2.4.0";
				
		___qualifiedNameOfType = new String[]{"bi","core","NavigationalAttribute" };
		___mofIdMetaObject = "A5876DACE0DEF92020901CA13EE928CC";
		___qualifiedNameImmediatePackage =new String[]{
			"bi",
			"core" 
			};
	}
	
	/**
	 * @return IMMRInstance
	 */
	public IMMRInstance ___clone() {
		// The clone is a new class object on the same repository; the MMR id is set before ___copy
		// so that the clone keeps this object's identity.
		IMMRInstance mmri = new	NavigationalAttributeClass( 
			get___Repository() );
		mmri.setMmrId( getMmrId() );
		mmri.___copy(this);
		return mmri;
		}
	
	/**
	 * @return boolean
	 */
	public boolean throwsConstraintViolations() {
		// Always returns true, whatever the object's state.
		return true;
	
		}
	/**
	 * @param mofIdMetaObject
	 */
	public void set___MofIdMetaObject(java.lang.String mofIdMetaObject) {}
	// *** Reflective Interface ***
	private static transient Map ___mapFeatureId = null;
	/**
	 * These IDs are the case labels in refSetValue and refGetValue, so each must equal the value
	 * stored for its name in ___mapFeatureId.
	 */
	public static final int ___FeatureID____description = 0;
	public static final int ___FeatureID____qualifiedNameOfType = 1;
	public static final int ___FeatureID____deployUnit = 2;
	public void initFeatureConstants() {
		// The map is static, so it is built once and then shared by all instances; once it exists,
		// later calls do nothing.
		if (___mapFeatureId == null) {
			___mapFeatureId = new HashMap();
			___mapFeatureId.put("___description",new java.lang.Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType",new java.lang.Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit",new java.lang.Integer(___FeatureID____deployUnit));
		}
	}
	/**
	 * @param featureName, value 
	 */
	public void refSetValue(java.lang.String  featureName, java.lang.Object value) {
		assertConnectionOpen("refSetValue(...)");
		// A null name is rejected before the map lookup.
		if (featureName == null) throw new InvalidNameException(featureName);
		this.initFeatureConstants();
		// Names not in the map give null here and end in InvalidCallException, so only the three
		// listed features can be set.
		java.lang.Integer featureId = (java.lang.Integer)___mapFeatureId.get(featureName);
		if (featureId == null)
			throw new InvalidCallException(featureName,null,"refSetValue()");
		switch (featureId.intValue()) {
			case ___FeatureID____description: {
				// The value is cast without a check, so a value that is not a String fails with
				// ClassCastException.
				set___Description((java.lang.String)value);
				break;
				} //case
			case ___FeatureID____qualifiedNameOfType: {
				// The qualified name arrives as one encoded String and is decoded into the array
				// form. refGetValue encodes it the same way, so a value read there can be written
				// back here.
				set___QualifiedNameOfType( Utilities.getUtilities().decodeMmrQualifiedName((String)value));
				break;
				} //case
			case ___FeatureID____deployUnit: {
				set___DeployUnit((java.lang.String)value);
				break;
				} //case
			default: {
				throw new InvalidCallException(featureName,null,"refSetValue()");
				} //default
		}	//switch
	}
	/**
	 * @param featureName 
	 * @return Object
	 */
	public java.lang.Object refGetValue(java.lang.String  featureName) {
		assertConnectionOpen("refGetValue(...)");
		// Null and unknown names are handled the same way as in refSetValue.
		if (featureName == null) throw new InvalidNameException(featureName);
		this.initFeatureConstants();
		java.lang.Integer featureId = (java.lang.Integer)___mapFeatureId.get(featureName);
		if (featureId == null){
			throw new InvalidCallException(featureName,null,"refGetValue()");
		}
		java.lang.Object oReturn = null;
		switch (featureId.intValue()) {
			case ___FeatureID____description: {
				oReturn = get___Description();
				break;
				} //case
			case ___FeatureID____qualifiedNameOfType: {
				// Returns the encoded String form, not the stored array.
				oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
				break;
				} //case
			case ___FeatureID____deployUnit: {
				oReturn = get___DeployUnit();
				break;
				} //case
			default: {
				throw new InvalidCallException(featureName,null,"refSetValue()");
			}
		}	//switch
		
		return oReturn;
	}
	/**
	 * @param requestedOperation
	 * @param args
	 * @return Object
	 */
	public java.lang.Object refInvokeOperation(java.lang.String requestedOperation, List args) throws RefException {
		assertConnectionOpen("refInvokeOperation(...)");
		return null;
		}
	/**
	 * @param o 
	 */
	@Override
	public void ___copy(IMMRInstance o) {
		// All copied state comes from the base class copy; this type adds no fields of its own to
		// copy.
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.core.NavigationalAttribute) {
		
			} 
		}
	
	/**
	 * @return javax.jmi.reflect.RefEnum
	 */
	public RefEnum refGetEnum(String enumName, String name) {
			RefEnum re = null;
	// Not implemented!
		return re;
	}
	
	/**
	 * @return javax.jmi.reflect.RefStruct
	 */
	public RefStruct refCreateStruct( String structName,   
		List  params) throws TypeMismatchException {

	// Not implemented!
		RefStruct rs = null;
		return rs;
	}
	/**
	 * Returns null for null input. Otherwise it copies the elements into a new list in order,
	 * taking at most twelve, one per constructor parameter. For example, a 14-element list gives
	 * its first 12, and a 5-element list gives all 5.
	 */
	protected List correctConstructorArgs(List args) {
		if(args == null) {
			return null;
		}
		List list = new ArrayList();
		Iterator i = args.iterator();
		if(i.hasNext()) {
			java.lang.Object o = i.next();
			// A null first element is still added, so later elements keep their positions.
			if(o == null) {
				list.add(null);
			}
			else {
				list.add(o);
			}
		}
		if(i.hasNext()) {
			list.add(i.next());
		}
		if(i.hasNext()) {
			list.add(i.next());
		}
		if(i.hasNext()) {
			list.add(i.next());
		}
		if(i.hasNext()) {
			list.add(i.next());
		}
		if(i.hasNext()) {
			list.add(i.next());
		}
		if(i.hasNext()) {
			list.add(i.next());
		}
		if(i.hasNext()) {
			list.add(i.next());
		}
		if(i.hasNext()) {
			list.add(i.next());
		}
		if(i.hasNext()) {
			list.add(i.next());
		}
		if(i.hasNext()) {
			list.add(i.next());
		}
		if(i.hasNext()) {
			list.add(i.next());
		}
		return list;
	}
	
	}
