/*
 * Acts as the factory object that creates InfoProvPropDbperformance instances and registers each
 * one in its repository. An instance can be built with no attributes, or from nine values in a
 * fixed order: four Booleans, one Integer, then four Booleans. ___createInstance is the
 * list-driven entry point: it checks the size and types of its argument list, then hands the
 * values to the typed factory method. Reflective refGetValue and refSetValue reach only three
 * metadata features (description, qualified type name and deploy unit). They find them through a
 * feature-name-to-id map that is built on first use and shared by all instances.
 */
package com.sap.ip.bi.olap.impl;

import java.util.ArrayList;
import java.util.List;

import javax.jmi.reflect.RefObject;

public class InfoProvPropDbperformanceClass extends com.sap.ip.mmr.mof14.generic.RefClass implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.mmr.mof14.generic.IRefClass, com.sap.ip.bi.olap.InfoProvPropDbperformanceClass {
	//Version UID for Serialization
	static final long serialVersionUID = 751689376;
	//Default Constructor
	public InfoProvPropDbperformanceClass() {
		// ___init fills in the qualified type name, package name and metamodel id that the base
		// class reports, so both constructors run it.
		___init();
	}
	public InfoProvPropDbperformanceClass(com.sap.ip.mmr.IRepository repository) {
		super(repository);
		___init();
	}


	public com.sap.ip.bi.olap.InfoProvPropDbperformance createInfoProvPropDbperformance(){
		// The connection check and the singleton check run before construction, so if either
		// throws, nothing is created or registered.
		assertConnectionOpen("createInfoProvPropDbperformance");
		___checkSingleton();
		RefObject ro=new com.sap.ip.bi.olap.impl.InfoProvPropDbperformance(get___Repository());
		// The object is registered before it is returned, so callers only ever receive an instance
		// the repository already holds.
		___addToRepository(ro);
		return (com.sap.ip.bi.olap.InfoProvPropDbperformance)ro;
	}

	/**
	 * The values are passed through without checks and may be null. Their order must match the
	 * implementation constructor and the list order that ___createInstance reads.
	 */
	public com.sap.ip.bi.olap.InfoProvPropDbperformance  createInfoProvPropDbperformance(java.lang.Boolean clearIndex,java.lang.Boolean deltaIndex,java.lang.Boolean rebuildStatistics,java.lang.Boolean deltaStatistics,java.lang.Integer percentageForStatistics,java.lang.Boolean nullElimination,java.lang.Boolean disjunctOnly,java.lang.Boolean noUpdateRefPoint,java.lang.Boolean dropIndex) {
		___checkSingleton();
		RefObject ro=new com.sap.ip.bi.olap.impl.InfoProvPropDbperformance(get___Repository(),clearIndex,deltaIndex,rebuildStatistics,deltaStatistics,percentageForStatistics,nullElimination,disjunctOnly,noUpdateRefPoint,dropIndex);
		___addToRepository(ro);
		return (com.sap.ip.bi.olap.InfoProvPropDbperformance)ro;
	}


		
		
	//Singleton control methods
	protected boolean isSingleton(){
	  // These answers feed the base class's singleton and abstract checks; false means this type
	  // declares neither.
	  return false;
	}
	protected boolean isAbstract(){
	  return false;
	}
	//Constructor method for constructors in types with composite parents.
	protected javax.jmi.reflect.RefObject ___createInstance(java.util.List args) {
		assertConnectionOpen("___createInstance(...)");
		___checkSingleton();
		// A null or empty list gives an instance with no attributes set. Any size other than nine
		// is rejected before any element is read; for example, a list of three values throws
		// TypeMismatchException.
		if ((args == null)||(args.size()<1)) {
			return createInfoProvPropDbperformance();
		}
		if ((args.size()>0)&&(args.size()!=9)) {
			throw new javax.jmi.reflect.TypeMismatchException(null,null,null);
		}
		// This first pass only checks types, so nothing is created when a later element is wrong.
		// Null is accepted in every position. An Integer is expected only at position five; for
		// example, an Integer at position one fails the first check with a Boolean mismatch.
		java.util.Iterator iter=args.iterator();
		Object arg=null;
		arg=iter.next();
		if ((arg!=null) && (arg instanceof java.lang.Boolean)==false){
			throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class,null,null);
		}
		arg=iter.next();
		if ((arg!=null) && (arg instanceof java.lang.Boolean)==false){
			throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class,null,null);
		}
		arg=iter.next();
		if ((arg!=null) && (arg instanceof java.lang.Boolean)==false){
			throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class,null,null);
		}
		arg=iter.next();
		if ((arg!=null) && (arg instanceof java.lang.Boolean)==false){
			throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class,null,null);
		}
		arg=iter.next();
		if ((arg!=null) && (arg instanceof java.lang.Integer)==false){
			throw new javax.jmi.reflect.TypeMismatchException(java.lang.Integer.class,null,null);
		}
		arg=iter.next();
		if ((arg!=null) && (arg instanceof java.lang.Boolean)==false){
			throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class,null,null);
		}
		arg=iter.next();
		if ((arg!=null) && (arg instanceof java.lang.Boolean)==false){
			throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class,null,null);
		}
		arg=iter.next();
		if ((arg!=null) && (arg instanceof java.lang.Boolean)==false){
			throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class,null,null);
		}
		arg=iter.next();
		if ((arg!=null) && (arg instanceof java.lang.Boolean)==false){
			throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class,null,null);
		}
		// This second pass restarts the iterator and only casts, which cannot fail now that every
		// element has passed the checks above.
		iter=args.iterator();
		java.lang.Boolean clearIndex_=(java.lang.Boolean)iter.next();
		java.lang.Boolean deltaIndex_=(java.lang.Boolean)iter.next();
		java.lang.Boolean rebuildStatistics_=(java.lang.Boolean)iter.next();
		java.lang.Boolean deltaStatistics_=(java.lang.Boolean)iter.next();
		java.lang.Integer percentageForStatistics_=(java.lang.Integer)iter.next();
		java.lang.Boolean nullElimination_=(java.lang.Boolean)iter.next();
		java.lang.Boolean disjunctOnly_=(java.lang.Boolean)iter.next();
		java.lang.Boolean noUpdateRefPoint_=(java.lang.Boolean)iter.next();
		java.lang.Boolean dropIndex_=(java.lang.Boolean)iter.next();
		return createInfoProvPropDbperformance(clearIndex_,deltaIndex_,rebuildStatistics_,deltaStatistics_,percentageForStatistics_,nullElimination_,disjunctOnly_,noUpdateRefPoint_,dropIndex_);
	}
	private void ___init() {
		// The set___MofIdMetaObject setter below has an empty body, so the id assigned here is not
		// changed through that setter.
		___generatorVersion="2.4.0";
		___qualifiedNameOfType=new String[] {"bi","olap","InfoProvPropDBPerformance"};
		___mofIdMetaObject ="FC290B25F527DC0D75A5390635990E7D";
		___qualifiedNameImmediatePackage=new String[] {"bi","olap"};
	} 
	//Cloning Operator
	public com.sap.ip.mmr.IMMRInstance ___clone() {
		// The clone is a new class object in the same repository with the same MMR id, filled by
		// ___copy; this type copies nothing beyond what the base class copies.
		com.sap.ip.mmr.IMMRInstance mmri=new com.sap.ip.bi.olap.impl.InfoProvPropDbperformanceClass(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}
	public boolean throwsConstraintViolations(){ return true; }
	public void set___MofIdMetaObject(java.lang.String mofIdMetaObject) {
	}

	/**
	 * The map is static and filled lazily on first reflective access, so every instance shares one
	 * map. Its ids are the case labels in refSetValue and refGetValue; for example,
	 * "___deployUnit" maps to 2.
	 */
	private static transient java.util.Map ___mapFeatureId=null;
	public static final int ___FeatureID____description=0;
	public static final int ___FeatureID____qualifiedNameOfType=1;
	public static final int ___FeatureID____deployUnit=2;
	public void initFeatureConstants() {
		if (___mapFeatureId==null){  
			 ___mapFeatureId=new java.util.HashMap();
			 ___mapFeatureId.put("___description",new Integer(___FeatureID____description));
			 ___mapFeatureId.put("___qualifiedNameOfType",new Integer(___FeatureID____qualifiedNameOfType));
			 ___mapFeatureId.put("___deployUnit",new Integer(___FeatureID____deployUnit));
		}
	}
	public void refSetValue(java.lang.String featureName, java.lang.Object value) {
		assertConnectionOpen("refSetValue(...)");
		// A null name is rejected before lookup, and a name missing from the map gives
		// InvalidCallException.
		if (featureName==null) throw new javax.jmi.reflect.InvalidNameException(featureName);
		initFeatureConstants();
		Integer featureId=(Integer)___mapFeatureId.get(featureName);
		if(featureId==null)throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refSetValue()");
		switch(featureId.intValue()) {
		case(0):{
			set___Description((java.lang.String)value);
			break;
		}
		case(1):{
			// The qualified type name travels as one encoded string and is decoded into its name
			// parts here; refGetValue performs the matching encoding.
			set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((java.lang.String)value));
			break;
		}
		case(2):{
			set___DeployUnit((java.lang.String)value);
			break;
		}
		default:throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refSetValue()");
		}
	}
	public java.lang.Object refGetValue(java.lang.String featureName) {
		assertConnectionOpen("refGetValue(...)");
		if (featureName==null) throw new javax.jmi.reflect.InvalidNameException(featureName);
		initFeatureConstants();
		Integer featureId=(Integer)___mapFeatureId.get(featureName);
		if(featureId==null)throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refGetValue()");
		Object oReturn=null;
		switch(featureId.intValue()) {
		case(0):{
			oReturn=get___Description();
			break;
		}
		case(1):{
			oReturn=com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
			break;
		}
		case(2):{
			oReturn=get___DeployUnit();
			break;
		}
		default:throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refSetValue()");
		}
		return oReturn;
	}
	public java.lang.Object refInvokeOperation(java.lang.String requestedOperation, java.util.List args) throws javax.jmi.reflect.RefException {
		assertConnectionOpen("refInvokeOperation(...)");
		// This type defines no operations, so after the connection check every request returns
		// null.
		return null;
	}
	public void ___copy(com.sap.ip.mmr.IMMRInstance o) {
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.olap.InfoProvPropDbperformance) {
		}
	}
	/**
	 * This type has no enum or struct attributes, so this method and refCreateStruct return null
	 * for any name.
	 */
	public javax.jmi.reflect.RefEnum refGetEnum(java.lang.String enumName, java.lang.String name) {
		//No Enum-Attributes available
		javax.jmi.reflect.RefEnum re=null;
		return re;
	}
	public javax.jmi.reflect.RefStruct refCreateStruct(java.lang.String structName, java.util.List params) throws javax.jmi.reflect.TypeMismatchException {
		//No Struct-Attributes available;
		javax.jmi.reflect.RefStruct rs=null;
		return rs;
	}
	protected List correctConstructorArgs(List args){
		// Copies the first nine elements at most, in order, and drops any extras. A null list
		// stays null and a shorter list gives a shorter copy; for example, twelve inputs yield
		// nine and four inputs yield four.
		if (args==null) return null;
		 List list=new ArrayList();
		 java.util.Iterator i=args.iterator();
		if (i.hasNext()){
			list.add(i.next());
		}
	
		if (i.hasNext()){
			list.add(i.next());
		}
	
		if (i.hasNext()){
			list.add(i.next());
		}
	
		if (i.hasNext()){
			list.add(i.next());
		}
	
		if (i.hasNext()){
			list.add(i.next());
		}
	
		if (i.hasNext()){
			list.add(i.next());
		}
	
		if (i.hasNext()){
			list.add(i.next());
		}
	
		if (i.hasNext()){
			list.add(i.next());
		}
	
		if (i.hasNext()){
			list.add(i.next());
		}
		return list;
	}
}
