/*
 * Acts as the class-level factory and reflective proxy for ForeignKeyAssociationEnd objects in an
 * MMR repository. Both factory methods call ___checkSingleton, build the instance in this object's
 * repository and register it with ___addToRepository. ___createInstance is the reflective entry
 * point: it turns a positional list of nine values into a call to the typed factory, and
 * correctConstructorArgs can normalize such a list beforehand. refSetValue and refGetValue expose
 * three class-level features through a static name-to-id map that all instances share. Both
 * constructors call ___init, so the type metadata is set before any other method runs.
 */
package com.sap.ip.bi.core.impl;

import java.lang.Object;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefClass;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

import javax.jmi.reflect.RefObject;

import org.omg.cwm.objectmodel.core.ChangeableKind;
import org.omg.cwm.objectmodel.core.Multiplicity;
import org.omg.cwm.objectmodel.core.OrderingKind;
import org.omg.cwm.objectmodel.core.ScopeKind;
import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.relationships.AggregationKind;

public class ForeignKeyAssociationEndClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.core.ForeignKeyAssociationEndClass {

	static final long serialVersionUID = 1050226163;

	public ForeignKeyAssociationEndClass(){
		super();
		// ___init must run in every constructor because the metadata fields it fills are read by
		// the reflective and repository methods below.
		___init();
	}
		/**
	  * Creates a new instance in the referenced repository.
	  * @param repository repository which will be the container for the created object
	  * */
	public ForeignKeyAssociationEndClass(IRepository repository){
		super(repository);
		___init();
	}

	/**
	 * Fails if the connection is closed, then creates an end with default values in this class's
	 * repository and registers it before returning it as the interface type.
	 */
	public com.sap.ip.bi.core.ForeignKeyAssociationEnd createForeignKeyAssociationEnd() {
		assertConnectionOpen("createForeignKeyAssociationEnd");
		___checkSingleton();
		RefObject ro = new ForeignKeyAssociationEnd(get___Repository());
		___addToRepository(ro);
		return (com.sap.ip.bi.core.ForeignKeyAssociationEnd) ro;
	}
	
	/**
	 * This method does not call assertConnectionOpen itself. When it is reached through
	 * ___createInstance, that check has already run there.
	 */
	public com.sap.ip.bi.core.ForeignKeyAssociationEnd createForeignKeyAssociationEnd(String name, VisibilityKind visibility, ScopeKind ownerScope, ChangeableKind changeability, Multiplicity multiplicity, OrderingKind ordering, ScopeKind targetScope, AggregationKind aggregation, boolean isNavigable){
        ___checkSingleton();
	    RefObject ro = new ForeignKeyAssociationEnd(get___Repository(), name, visibility, ownerScope, changeability, multiplicity, ordering, targetScope, aggregation, isNavigable );
        ___addToRepository(ro);
		return (com.sap.ip.bi.core.ForeignKeyAssociationEnd) ro;
	}

	/**
	 * Both flags are fixed at false, so this class is neither singleton nor abstract and the
	 * factories are meant to produce instances.
	 */
	protected boolean isSingleton(){
		return false;
	}

	protected boolean isAbstract(){
		return false;
	}

	/**
	 * A null or empty list falls through to the no-argument factory. Any other size must be
	 * exactly nine: for example, a three-element list throws TypeMismatchException before any
	 * element is read.
	 */
	protected RefObject ___createInstance(List args) {
		assertConnectionOpen("___createInstance(...)");
		___checkSingleton();

		if (args != null && args.size() >= 1) { 
			if (args.size() >  0 && args.size() != 9 ) {
				throw new javax.jmi.reflect.TypeMismatchException(null, null, null);
			}
			Iterator iter = args .iterator();
			Object arg = null;
			String name = null;
			VisibilityKind visibility = null;
			ScopeKind ownerScope = null;
			ChangeableKind changeability = null;
			Multiplicity multiplicity = null;
			OrderingKind ordering= null;
			ScopeKind targetScope = null;
			AggregationKind aggregation = null;
			// This default is always overwritten in the cast phase, because this branch only runs
			// with nine elements.
			boolean isNavigable = true;
			
			/*
			 * Type Check
			 */ 	
			arg = iter.next();
		 	// Every position accepts null. Only a non-null value of the wrong type throws, and the
		 	// exception names the expected class.
		 	if ( arg != null && !(arg instanceof String) ) {
		 		throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
		 	}
				
			arg = iter.next();
		 	if ( arg != null && !(arg instanceof VisibilityKind) ) {
		 		throw new javax.jmi.reflect.TypeMismatchException(VisibilityKind.class, null, null);
		 	}
			
			arg = iter.next();
		 	if ( arg != null && !(arg instanceof ScopeKind) ) {
		 		throw new javax.jmi.reflect.TypeMismatchException(ScopeKind.class, null, null);
		 	}

			arg = iter.next();
		 	if ( arg != null && !(arg instanceof ChangeableKind) ) {
		 		throw new javax.jmi.reflect.TypeMismatchException(ChangeableKind.class, null, null);
		 	}
		 	
			arg = iter.next();
		 	if ( arg != null && !(arg instanceof Multiplicity) ) {
		 		throw new javax.jmi.reflect.TypeMismatchException(Multiplicity.class, null, null);
		 	}

			arg = iter.next();
		 	if ( arg != null && !(arg instanceof OrderingKind) ) {
		 		throw new javax.jmi.reflect.TypeMismatchException(OrderingKind.class, null, null);
		 	}

			arg = iter.next();
		 	if ( arg != null && !(arg instanceof ScopeKind) ) {
		 		throw new javax.jmi.reflect.TypeMismatchException(ScopeKind.class, null, null);
		 	}

			arg = iter.next();
		 	if ( arg != null && !(arg instanceof AggregationKind) ) {
		 		throw new javax.jmi.reflect.TypeMismatchException(AggregationKind.class, null, null);
		 	}

			arg = iter.next();
		 	if ( arg != null && !(arg instanceof Boolean) ) {
		 		throw new javax.jmi.reflect.TypeMismatchException(Boolean.class, null, null);
		 	}
		 	/* 
		 	 * Cast
		 	 */
		 	iter = args.iterator();
			name = (String)iter.next();
				
			visibility = (VisibilityKind)iter.next();

			ownerScope = (ScopeKind)iter.next();

			changeability = (ChangeableKind)iter.next();
		 	
			multiplicity = (Multiplicity)iter.next();

			ordering = (OrderingKind)iter.next();

			targetScope = (ScopeKind)iter.next();

			aggregation = (AggregationKind)iter.next();

			// The ninth value must not be null at this point, because it is unboxed here.
			// correctConstructorArgs replaces a null in that position with Boolean false.
			isNavigable = ((Boolean)iter.next()).booleanValue();

		return createForeignKeyAssociationEnd(name, visibility, ownerScope, changeability, multiplicity, ordering, targetScope, aggregation, isNavigable);
		}
		else {
		return createForeignKeyAssociationEnd();
		}
	}

	/**
	 * Sets the generator version, the qualified type name bi/core/ForeignKeyAssociationEnd, the
	 * meta object id and the package path. set___MofIdMetaObject ignores its argument, so this id
	 * cannot be changed afterwards.
	 */
	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] {"bi","core","ForeignKeyAssociationEnd"};
		// implementation specific
		___mofIdMetaObject="6B86253F-ACF7-4D4E-301C-99A77286";
		___qualifiedNameImmediatePackage = new String[] {"bi","core"}; 
	}
	/**
	 * Creates a new class proxy in the same repository, gives it this object's MMR id, then copies
	 * state through ___copy. The clone therefore carries the same id as the original.
	 */
	public IMMRInstance ___clone(){
		IMMRInstance mmri = new ForeignKeyAssociationEndClass(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	/**
	 * Returning true matters to association link checks: GenerationNamespace.refAddLink rejects
	 * cross-package links when both ends return true here.
	 */
	public boolean throwsConstraintViolations(){
		return true;
	}

	public void set___MofIdMetaObject(String mofIdMetaObject) {
		//NOP constant
	}

	/**
	 * Maps feature names to the ids used as case labels in refSetValue and refGetValue. Both name
	 * the ___FeatureID constants, so they change together.
	 */
	private static transient java.util.Map ___mapFeatureId = null;
	public static final int ___FeatureID____description = 0;
	public static final int ___FeatureID____qualifiedNameOfType = 1;
	public static final int ___FeatureID____deployUnit = 2;
	/**
	 * The static map is built only on the first call. Later calls see it as non-null and return at
	 * once, so the three ids stay in step with the switch cases.
	 */
	public void initFeatureConstants() {

		if ( ___mapFeatureId == null) {
			___mapFeatureId  = new java.util.HashMap();
            ___mapFeatureId.put("___description", new java.lang.Integer( ___FeatureID____description) );
			___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer( ___FeatureID____qualifiedNameOfType ));
			___mapFeatureId.put("___deployUnit", new java.lang.Integer( ___FeatureID____deployUnit ) );
		}
	}

	/**
	 * A null name throws InvalidNameException, and a name missing from the map throws
	 * InvalidCallException. Values are cast to String, so a value of another type fails with
	 * ClassCastException.
	 */
	public void refSetValue(java.lang.String featureName, java.lang.Object value ){
		assertConnectionOpen("refSetValue(...)");
		if (featureName==null) {
			throw new javax.jmi.reflect.InvalidNameException(featureName);
		}
		initFeatureConstants();
		java.lang.Integer featureId = (java.lang.Integer)___mapFeatureId.get(featureName);
		if  ( featureId == null ) {
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}

		switch (featureId.intValue()) {
			case (___FeatureID____description): {
				set___Description((java.lang.String)value);
				break;
			}
			case ( ___FeatureID____qualifiedNameOfType) : {
				// The incoming string is decoded into name parts, which is the inverse of the
				// encoding in refGetValue. Reading this feature and setting it back therefore
				// round-trips.
				set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((java.lang.String)value));
				break;
			}
			case ( ___FeatureID____deployUnit) : {
				set___DeployUnit((java.lang.String)value);
				break;
			}
			default: {
				throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
			}
			}
	}
	/**
	 * Uses the same lookup and error rules as refSetValue. The qualified type name is returned as
	 * one encoded string, not as the array stored internally.
	 */
	public java.lang.Object refGetValue(java.lang.String featureName) {
		assertConnectionOpen("refGetValue(...)");
		if (featureName==null) {	
			throw new javax.jmi.reflect.InvalidNameException(featureName);
		}
		initFeatureConstants();
		java.lang.Integer featureId = (java.lang.Integer)___mapFeatureId.get(featureName);
		if  ( featureId == null ) {
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
		}

		java.lang.Object oReturn = null;

		switch (featureId.intValue()) {
			case ( ___FeatureID____description) : {
				oReturn = get___Description();
				break;
			}
			case ( ___FeatureID____qualifiedNameOfType) : {
				oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
				break;
			}
			case ( ___FeatureID____deployUnit) : {
				oReturn = get___DeployUnit();
				break;
			}
			default: {
				throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
			}
		}

		return oReturn;

	}
	/**
	 * No operations are dispatched: every operation name, including unknown ones, yields null
	 * after the connection check.
	 */
	public java.lang.Object refInvokeOperation(java.lang.String requestedOperation, List args ) throws javax.jmi.reflect.RefException {
		assertConnectionOpen("refInvokeOperation(...)");
		java.lang.Object oReturn = null;

		return oReturn;
	}

	/**
	 * Only the base-class state is copied. The type check adds nothing, because its branch is
	 * empty.
	 */
	public void ___copy(IMMRInstance o){
		super.___copy(o);
		if(o instanceof com.sap.ip.bi.core.ForeignKeyAssociationEnd){
		}
	}

	/**
	 * No enums or structs are defined for this type, so both lookups return null for any name.
	 */
	public javax.jmi.reflect.RefEnum refGetEnum(java.lang.String enumName, java.lang.String name){
		javax.jmi.reflect.RefEnum re = null;
		//not available in Model
		return re;
	}
	public javax.jmi.reflect.RefStruct refCreateStruct(java.lang.String structName, java.util.List params)
	throws javax.jmi.reflect.TypeMismatchException{
		javax.jmi.reflect.RefStruct rs = null;
		//not available in Model
		return rs;
	}

	/**
	 * Copies at most the first nine elements, in order, and drops any further ones. Only the ninth
	 * position is changed: null there becomes Boolean false. Example: nine elements with a null
	 * last become the same list ending in false. A shorter list is copied unchanged, and
	 * ___createInstance rejects it unless it is empty.
	 */
	protected List correctConstructorArgs( List args ){
		if ( args == null ) {
			return null;
		}
		// check the type of null parameter
		java.util.List list = new java.util.ArrayList();
		java.util.Iterator i = args.iterator();
		if ( i.hasNext() ) {
			java.lang.Object o = i.next();
			if ( o == null ) {
				list.add( null );
			} else {
				list.add( o );
			}
		}
		if ( i.hasNext() ) {
			list.add( i.next() );
		}
		if ( i.hasNext() ) {
			list.add( i.next() );
		}
		if ( i.hasNext() ) {
			list.add( i.next() );
		}
		if ( i.hasNext() ) {
			list.add( i.next() );
		}
		if ( i.hasNext() ) {
			list.add( i.next() );
		}
		if ( i.hasNext() ) {
			list.add( i.next() );
		}
		if ( i.hasNext() ) {
			list.add( i.next() );
		}
		if ( i.hasNext() ) {
			java.lang.Object o = i.next();
			if ( o == null ) {
				list.add( new  java.lang.Boolean(false) );
			} else {
				list.add( o );
			}
		}
		return list;
	}


}
