/*
 * Acts as the class proxy that creates and registers authorization Object instances in an MMR
 * repository and answers reflective calls about the type. Objects can be created empty or from 19
 * attribute values. The reflective ___createInstance path checks a positional argument list, then
 * hands it to the typed factory. refSetValue and refGetValue reach three class-level features by
 * name through a lazily built static map of names to ids. ___init records the metadata that
 * identifies the described type on every construction.
 */
package com.sap.ip.bi.authorization.impl;

import java.lang.Object;
import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.TlogoKind;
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

/**
 * Both constructors call ___init after the superclass constructor, so type metadata is set whether
 * or not a repository is supplied.
 */
public class ObjectClass extends RefClass implements Serializable,IMMRInstance,IRefClass,com.sap.ip.bi.authorization.ObjectClass{
	static final long serialVersionUID= (364571993L);
	public ObjectClass(){
		super();___init();} 
	public ObjectClass(IRepository repository){
		super(repository);___init();} 

	/**
	 * Checks that the connection is open and runs the singleton check. It then builds an Object
	 * bound to this proxy's repository and adds it to the repository before returning, so callers
	 * receive an instance that is already registered.
	 */
	public com.sap.ip.bi.authorization.Object createObject(){
		assertConnectionOpen("createObject");
		___checkSingleton();
		RefObject ro = new com.sap.ip.bi.authorization.impl.Object(get___Repository());
		___addToRepository(ro); 
		return (com.sap.ip.bi.authorization.Object)ro;} 
	/**
	 * Takes the 19 attribute values in the same order as the impl Object constructor and as the
	 * positional list accepted by ___createInstance. A reorder in one place must be made in all
	 * three.
	 */
	public com.sap.ip.bi.authorization.Object createObject(
			String textShort,
			String textLong,
			TlogoKind tlogo,
			String originalLanguage,
			boolean generated,
			String contentRelease,
			String contentTimeStamp,
			String componentBct,
			String lastChangeAt,
			ObjectStatusKind objectStatus,
			ObjectVersionKind objectVersion,
			String owner,
			String icon,
			String queryElementType,
			String techname,
			OriginKind origin,
			String name,
			VisibilityKind visibility,
			boolean isAbstract){
		___checkSingleton();
		RefObject ro = new com.sap.ip.bi.authorization.impl.Object(
				this.get___Repository(),
				textShort,
				textLong,
				tlogo,
				originalLanguage,
				generated,
				contentRelease,
				contentTimeStamp,
				componentBct,
				lastChangeAt,
				objectStatus,
				objectVersion,
				owner,
				icon,
				queryElementType,
				techname,
				origin,
				name,
				visibility,
				isAbstract);
		___addToRepository(ro);
		return (com.sap.ip.bi.authorization.Object) ro;} 

	/**
	 * Both flags are false, so this proxy describes a concrete type that may have many instances.
	 */
	protected boolean isSingleton(){
		return false;} 
	protected boolean isAbstract() {
		return false;} 
	/**
	 * A null or empty list yields an empty Object through createObject(). Otherwise the list must
	 * hold exactly 19 entries, each null or of the type at that position, and the values are then
	 * passed to the 19-argument createObject.
	 */
	protected RefObject ___createInstance(List args) {
		 assertConnectionOpen("___createInstance(...)");
		___checkSingleton();
		 if (   args == null
        	|| args.size()< 1) {
			 return createObject();}
		 // Any size other than 19 is rejected here, for example a list of 18 or 20 entries; the
		 // empty case was already handled above.
		 if(  args.size()> 0
			&&args.size()!= 19) {
			 throw new TypeMismatchException(null, null, null);}
		 // The first pass only checks types and accepts null at every position, so no cast is made
		 // until all 19 entries have passed.
		 Iterator iter = args.iterator(); 
		 java.lang.Object arg = null;
		 arg = iter.next();
		 if(arg!=null&&!(arg instanceof String)){
		 	throw new TypeMismatchException(String.class, null, null);} 
		 arg = iter.next();
		 if(arg!=null&&!(arg instanceof String)){
		 	throw new TypeMismatchException(String.class, null, null);} 
		 arg = iter.next();
		 if(arg!=null&&!(arg instanceof TlogoKind)){
		 	throw new TypeMismatchException(TlogoKind.class, null, null);} 
		 arg = iter.next();
		 if(arg!=null&&!(arg instanceof String)){
		 	throw new TypeMismatchException(String.class, null, null);} 
		 arg = iter.next();
		 if(arg!=null&&!(arg instanceof Boolean)){
		 	throw new TypeMismatchException(Boolean.class, null, null);} 
		 arg = iter.next();
		 if(arg!=null&&!(arg instanceof String)){
		 	throw new TypeMismatchException(String.class, null, null);} 
		 arg = iter.next();
		 if(arg!=null&&!(arg instanceof String)){
		 	throw new TypeMismatchException(String.class, null, null);} 
		 arg = iter.next();
		 if(arg!=null&&!(arg instanceof String)){
		 	throw new TypeMismatchException(String.class, null, null);} 
		 arg = iter.next();
		 if(arg!=null&&!(arg instanceof String)){
		 	throw new TypeMismatchException(String.class, null, null);} 
		 arg = iter.next();
		 if(arg!=null&&!(arg instanceof ObjectStatusKind)){
		 	throw new TypeMismatchException(ObjectStatusKind.class, null, null);} 
		 arg = iter.next();
		 if(arg!=null&&!(arg instanceof ObjectVersionKind)){
		 	throw new TypeMismatchException(ObjectVersionKind.class, null, null);} 
		 arg = iter.next();
		 if(arg!=null&&!(arg instanceof String)){
		 	throw new TypeMismatchException(String.class, null, null);} 
		 arg = iter.next();
		 if(arg!=null&&!(arg instanceof String)){
		 	throw new TypeMismatchException(String.class, null, null);} 
		 arg = iter.next();
		 if(arg!=null&&!(arg instanceof String)){
		 	throw new TypeMismatchException(String.class, null, null);} 
		 arg = iter.next();
		 if(arg!=null&&!(arg instanceof String)){
		 	throw new TypeMismatchException(String.class, null, null);} 
		 arg = iter.next();
		 if(arg!=null&&!(arg instanceof OriginKind)){
		 	throw new TypeMismatchException(OriginKind.class, null, null);} 
		 arg = iter.next();
		 if(arg!=null&&!(arg instanceof String)){
		 	throw new TypeMismatchException(String.class, null, null);} 
		 arg = iter.next();
		 if(arg!=null&&!(arg instanceof VisibilityKind)){
		 	throw new TypeMismatchException(VisibilityKind.class, null, null);} 
		 arg = iter.next();
		 if(arg!=null&&!(arg instanceof Boolean)){throw new TypeMismatchException(Boolean.class, null, null);} 
		 // The second pass casts the entries in the same order. Positions 5 and 19 are unboxed to
		 // boolean, so they must hold non-null Booleans by this point; correctConstructorArgs
		 // turns nulls there into false.
		 iter = args.iterator(); 
		 String  textShort_= (String) iter.next();
		 String  textLong_= (String) iter.next();
		 TlogoKind  tlogo_= (TlogoKind) iter.next();
		 String  originalLanguage_= (String) iter.next();
		 boolean generated_= ((Boolean) iter.next()).booleanValue();
		 String contentRelease_= (String) iter.next();
		 String  contentTimeStamp_= (String) iter.next();
		 String  componentBct_= (String) iter.next();
		 String  lastChangeAt_= (String) iter.next();
		 ObjectStatusKind  objectStatus_= (ObjectStatusKind) iter.next();
		 ObjectVersionKind  objectVersion_= (ObjectVersionKind) iter.next();
		 String  owner_= (String) iter.next();
		 String  icon_= (String) iter.next();
		 String  queryElementType_= (String) iter.next();
		 String  techname_= (String) iter.next();
		 OriginKind  origin_= (OriginKind) iter.next();
		 String  name_= (String) iter.next();
		 VisibilityKind  visibility_= (VisibilityKind) iter.next();
		 boolean  isAbstract_= ((Boolean) iter.next()).booleanValue();
		 return  createObject(
				textShort_,
				textLong_,
				tlogo_,
				originalLanguage_,
				generated_,
				contentRelease_,
				contentTimeStamp_,
				componentBct_,
				lastChangeAt_,
				objectStatus_,
				objectVersion_,
				owner_,
				icon_,
				queryElementType_,
				techname_,
				origin_,
				name_,
				visibility_,
				isAbstract_);} 

	/**
	 * Sets the generator tag, the type's qualified name as path segments, the MOF id of its
	 * metaobject and the qualified name of its enclosing package.
	 */
	private void ___init() {
		___generatorVersion= "2.4.0";
		___qualifiedNameOfType= new String[]{ "bi", "authorization", "Object",};
		___mofIdMetaObject= "684ECD75391E5EB7630B6128FF9817E0";
		___qualifiedNameImmediatePackage= new String[]{ "bi", "authorization",};} 
	/**
	 * The clone is created in the same repository and takes this proxy's MMR id before ___copy
	 * transfers the remaining state.
	 */
	public IMMRInstance ___clone(){
		IMMRInstance mmri = new com.sap.ip.bi.authorization.impl.ObjectClass(get___Repository());
		mmri.setMmrId(this.getMmrId());
		mmri.___copy(this);
		return mmri;} 
	/**
	 * Always true for this proxy.
	 */
	public boolean throwsConstraintViolations(){
		return true;} 
	public void set___MofIdMetaObject(String mofIdMetaObject) {
		
	} 
	/**
	 * Shared by all instances and built on the first call to initFeatureConstants; being
	 * transient, it is left out of serialization.
	 */
	private static transient Map ___mapFeatureId = null;
	/**
	 * These ids serve as the switch labels in refSetValue and refGetValue and must match the
	 * values put into the map.
	 */
	public static final int ___FeatureID____description= 0;
	public static final int ___FeatureID____qualifiedNameOfType= 1;
	public static final int ___FeatureID____deployUnit= 2;
	/**
	 * The map is filled only once; later calls find it non-null and return without changes.
	 */
	public void initFeatureConstants() {
		if (___mapFeatureId == null) {
			___mapFeatureId = new HashMap();
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));} }
	 /**
	  * A null name raises InvalidNameException, and a name missing from the map raises
	  * InvalidCallException. Each value is cast to String. For ___qualifiedNameOfType the string
	  * is decoded into the array form that the setter stores.
	  */
	 public void refSetValue(String featureName, java.lang.Object value){
		assertConnectionOpen("refSetValue(...)");
		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}
		initFeatureConstants();
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}
		switch(featureId.intValue()) {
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
				throw new InvalidCallException(featureName, null, "refSetValue()");}} 
	 /**
	  * Mirrors refSetValue with the same name checks. For ___qualifiedNameOfType the stored array
	  * is encoded back into a single string.
	  */
	 public java.lang.Object refGetValue(String featureName){
		assertConnectionOpen("refGetValue(...)");
		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}
		initFeatureConstants();
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new InvalidCallException(featureName, null, "refGetValue()");
		}
		java.lang.Object oReturn = null;
		switch(featureId.intValue()) {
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
				throw new InvalidCallException(featureName, null, "refSetValue()");}
		return oReturn;} 
	 /**
	  * After the connection check, returns null for any operation name and argument list.
	  */
	 public java.lang.Object refInvokeOperation(String requestedOperation, List args) throws RefException {
		assertConnectionOpen("refInvokeOperation(...)");
		return null;} 
	@Override
	public void ___copy(IMMRInstance o) {
		super.___copy(o);
		if(o instanceof com.sap.ip.bi.authorization.Object){
		}} 
	 public RefEnum refGetEnum(String enumName, String name){
		RefEnum re = null;
		return re;} 
	 public RefStruct refCreateStruct(String structName, List params) throws TypeMismatchException{
		RefStruct rs = null;
		return rs;} 

	// Copies the constructor arguments, replacing missing boolean values with false.
	protected List correctConstructorArgs(List args){
		// A null list gives null. Entries are copied in order up to the nineteenth, and a shorter
		// input gives an equally shorter copy. For example, a full list with nulls at positions 5,
		// 17 and 19 comes back with false at 5 and 19 and null still at 17.
		if(args == null){
			return null;} 
		List list = new ArrayList();
		Iterator iterator = args.iterator();
		if(iterator.hasNext()){
			list.add(iterator.next());} 
		if(iterator.hasNext()){
			list.add(iterator.next());} 
		if(iterator.hasNext()){
			list.add(iterator.next());} 
		if(iterator.hasNext()){
			list.add(iterator.next());} 
		if(iterator.hasNext()){
			java.lang.Object arg = iterator.next();
			if(arg == null){
				list.add(new Boolean(false));}
			else{
				list.add(arg);} } 
		if(iterator.hasNext()){
			list.add(iterator.next());} 
		if(iterator.hasNext()){
			list.add(iterator.next());} 
		if(iterator.hasNext()){
			list.add(iterator.next());} 
		if(iterator.hasNext()){
			list.add(iterator.next());} 
		if(iterator.hasNext()){
			list.add(iterator.next());} 
		if(iterator.hasNext()){
			list.add(iterator.next());} 
		if(iterator.hasNext()){
			list.add(iterator.next());} 
		if(iterator.hasNext()){
			list.add(iterator.next());} 
		if(iterator.hasNext()){
			list.add(iterator.next());} 
		if(iterator.hasNext()){
			list.add(iterator.next());} 
		if(iterator.hasNext()){
			list.add(iterator.next());} 
		// Position 17, name, is copied unchanged even when null; only the boolean positions get a
		// default.
		if(iterator.hasNext()){
			java.lang.Object arg = iterator.next();
			if(arg == null){
				list.add(null); } 
			else{
				list.add(arg);}} 
		if(iterator.hasNext()){
			list.add(iterator.next());} 
		if(iterator.hasNext()){
			java.lang.Object arg = iterator.next();
			if(arg == null){
				list.add(new Boolean(false)); } 
			else{
				list.add(arg);}} 
		return list;} }
