/*
 * Creates data transfer process objects inside a repository and gives this class object a small
 * reflective interface. New objects come from createDataTransferProcess, either empty or filled
 * with 23 attribute values. ___createInstance takes a positional argument list, type-checks every
 * element, then passes the values to the matching overload. correctConstructorArgs swaps false or
 * 0 into null primitive slots, because ___createInstance would fail when it unboxes a null there.
 * refSetValue and refGetValue handle only "___description", "___qualifiedNameOfType" and
 * "___deployUnit", which they look up in a static name-to-id map built on first use.
 */
package com.sap.ip.bi.whm.impl;

import java.util.Set;

/**
 * Class object for DataTransferProcess: it creates and registers instances and reports itself as
 * neither singleton nor abstract.
 */
public class DataTransferProcessClass 
	extends com.sap.ip.mmr.mof14.generic.RefClass 
	implements
		java.io.Serializable, 
		com.sap.ip.mmr.IMMRInstance, 
		com.sap.ip.mmr.mof14.generic.IRefClass,
		com.sap.ip.bi.whm.DataTransferProcessClass
{
    
    //////////////////////////////////////////
    // Constants
    //////////////////////////////////////////
    static final long serialVersionUID = 1994037950;

    //////////////////////////////////////////
    // Construction / Deconstruction
    //////////////////////////////////////////    
    /**
     * Constructor for creating standalone class object.
     */
    public DataTransferProcessClass() {
		super();
		// ___init sets the type path, package path and meta-object id, so both constructors have
		// to call it.
		___init();
    }
    
    /**
     * Constructor for creating class object for inclusion in repository.
     * @param aRepository The repository hosting this class object.
     */
    public DataTransferProcessClass(com.sap.ip.mmr.IRepository aRepository) {
		// The repository goes to the base class, and each factory method later passes
		// get___Repository() to every instance it builds.
		super(aRepository);
		___init();
    }
    
    
    //////////////////////////////////////////
    // Factory methods
    //////////////////////////////////////////

    public com.sap.ip.bi.whm.DataTransferProcess createDataTransferProcess() {
		// The connection check and ___checkSingleton run before any object is built, so a failed
		// check leaves nothing half-registered.
		assertConnectionOpen("createDataTransferProcess");
		___checkSingleton();
		javax.jmi.reflect.RefObject ro 
			= new com.sap.ip.bi.whm.impl.DataTransferProcess(get___Repository());
		// The new object is registered in the repository before the caller sees it.
		___addToRepository(ro);
		return (com.sap.ip.bi.whm.DataTransferProcess) ro;
    }
    
    /**
     * Parameter order matches the DataTransferProcess constructor and the list order that
     * ___createInstance and correctConstructorArgs use, so all three must change together.
     */
    public com.sap.ip.bi.whm.DataTransferProcess createDataTransferProcess(
		java.lang.String textShort, 
		java.lang.String textLong, 
		com.sap.ip.bi.core.TlogoKind tlogo, 
		java.lang.String originalLanguage, 
		boolean generated, 
		java.lang.String contentRelease, 
		java.lang.String contentTimeStamp, 
		java.lang.String componentBct, 
		java.lang.String lastChangeAt, 
		com.sap.ip.bi.core.ObjectStatusKind objectStatus, 
		com.sap.ip.bi.core.ObjectVersionKind objectVersion, 
		java.lang.String owner, 
		java.lang.String icon, 
		java.lang.String queryElementType, 
		java.lang.String techname, 
		com.sap.ip.bi.core.OriginKind origin, 
		java.lang.String name, 
		org.omg.cwm.objectmodel.core.VisibilityKind visibility, 
		boolean isAbstract,
		com.sap.ip.bi.whm.DataTransferProcessType type,
		boolean deltaOnlyOnce,
		int packageSize,
		com.sap.ip.bi.whm.ExtractionModeType extractionMode)
    {
		___checkSingleton();
		javax.jmi.reflect.RefObject ro = new com.sap.ip.bi.whm.impl.DataTransferProcess(
			get___Repository(), 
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
			isAbstract, 
			type, 
			deltaOnlyOnce, 
			packageSize,
		    extractionMode);
			
		___addToRepository(ro);
		return (com.sap.ip.bi.whm.DataTransferProcess) ro;
    }
    
    /**
     * Reported to the base class: any number of instances of this type may exist.
     */
    protected boolean isSingleton() {
		return false;
    }
    
    protected boolean isAbstract() {
		return false;
    }
    
    /**
     * A null or empty list gives a plain instance; any other list must hold exactly 23 values. The
     * first pass only checks types and accepts null anywhere. The second pass casts each value and
     * passes it on. A null in the generated, isAbstract, deltaOnlyOnce or packageSize slot passes
     * the check but throws when it is unboxed, so those four slots need real values, which
     * correctConstructorArgs supplies.
     */
    protected javax.jmi.reflect.RefObject ___createInstance(java.util.List args) {
		assertConnectionOpen("___createInstance(...)");
		___checkSingleton();
		java.lang.String textShort_;
		java.lang.String textLong_;
		com.sap.ip.bi.core.TlogoKind tlogo_;
		java.lang.String originalLanguage_;
		boolean generated_;
		java.lang.String contentRelease_;
		java.lang.String contentTimeStamp_;
		java.lang.String componentBct_;
		java.lang.String lastChangeAt_;
		com.sap.ip.bi.core.ObjectStatusKind objectStatus_;
		com.sap.ip.bi.core.ObjectVersionKind objectVersion_;
		java.lang.String owner_;
		java.lang.String icon_;
		java.lang.String queryElementType_;
		java.lang.String techname_;
		com.sap.ip.bi.core.OriginKind origin_;
		java.lang.String name_;
		org.omg.cwm.objectmodel.core.VisibilityKind visibility_;
		boolean isAbstract_;
		com.sap.ip.bi.whm.DataTransferProcessType type_;
		boolean deltaOnlyOnce_;
		int packageSize_;
		com.sap.ip.bi.whm.ExtractionModeType extractionMode_;
		// Covers both null and an empty list, so the later code can call args.size() safely.
		if (args == null || args.size() < 1) {return createDataTransferProcess();}
		if(args.size()>0){
			// Example: a 22-element list throws TypeMismatchException here, before any element is
			// read. This exact count also keeps the 23 next() calls below from running past the
			// end.
			if(args.size() != 23) throw new javax.jmi.reflect.TypeMismatchException(null, null, null);
			java.util.Iterator iter = args.iterator();
			java.lang.Object arg = null;
			arg = iter.next();
			// Slot 1, textShort; each check below matches one slot in the same order as the full
			// factory's parameters.
			if(arg!=null && !(arg instanceof java.lang.String)) throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
			arg = iter.next();
			if(arg!=null && !(arg instanceof java.lang.String)) throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
			arg = iter.next();
			if(arg!=null && !(arg instanceof com.sap.ip.bi.core.TlogoKind)) throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.TlogoKind.class, null, null);
			arg = iter.next();
			if(arg!=null && !(arg instanceof java.lang.String)) throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
			arg = iter.next();
			// Slot 5, generated, must be a Boolean or null.
			if(arg!=null && !(arg instanceof java.lang.Boolean)) throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class, null, null);
			arg = iter.next();
			if(arg!=null && !(arg instanceof java.lang.String)) throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
			arg = iter.next();
			if(arg!=null && !(arg instanceof java.lang.String)) throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
			arg = iter.next();
			if(arg!=null && !(arg instanceof java.lang.String)) throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
			arg = iter.next();
			if(arg!=null && !(arg instanceof java.lang.String)) throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
			arg = iter.next();
			if(arg!=null && !(arg instanceof com.sap.ip.bi.core.ObjectStatusKind)) throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.ObjectStatusKind.class, null, null);
			arg = iter.next();
			if(arg!=null && !(arg instanceof com.sap.ip.bi.core.ObjectVersionKind)) throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.ObjectVersionKind.class, null, null);
			arg = iter.next();
			if(arg!=null && !(arg instanceof java.lang.String)) throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
			arg = iter.next();
			if(arg!=null && !(arg instanceof java.lang.String)) throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
			arg = iter.next();
			if(arg!=null && !(arg instanceof java.lang.String)) throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
			arg = iter.next();
			if(arg!=null && !(arg instanceof java.lang.String)) throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
			arg = iter.next();
			if(arg!=null && !(arg instanceof com.sap.ip.bi.core.OriginKind)) throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.OriginKind.class, null, null);
			arg = iter.next();
			if(arg!=null && !(arg instanceof java.lang.String)) throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
			arg = iter.next();
			if(arg!=null && !(arg instanceof org.omg.cwm.objectmodel.core.VisibilityKind)) throw new javax.jmi.reflect.TypeMismatchException(org.omg.cwm.objectmodel.core.VisibilityKind.class, null, null);
			arg = iter.next();
			if(arg!=null && !(arg instanceof java.lang.Boolean)) throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class, null, null);
			arg = iter.next();
			if(arg!=null && !(arg instanceof com.sap.ip.bi.whm.DataTransferProcessType)) throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.whm.DataTransferProcessType.class, null, null);
			arg = iter.next();
			if(arg!=null && !(arg instanceof java.lang.Boolean)) throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class, null, null);
			arg = iter.next();
			// Slot 22, packageSize, accepts only Integer, so a Long or Short value is rejected
			// even if it is small enough.
			if(arg!=null && !(arg instanceof java.lang.Integer)) throw new javax.jmi.reflect.TypeMismatchException(java.lang.Integer.class, null, null);
			arg = iter.next();
			if(arg!=null && !(arg instanceof com.sap.ip.bi.whm.ExtractionModeType)) throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.whm.ExtractionModeType.class, null, null);
			// A fresh iterator starts the cast pass. Because every type was checked first, a bad
			// element fails as TypeMismatchException and never as ClassCastException halfway
			// through.
			iter = args.iterator();
			textShort_ 
				= (java.lang.String) iter.next();
			textLong_ 
				= (java.lang.String) iter.next();
			tlogo_ 
				= (com.sap.ip.bi.core.TlogoKind) iter.next();
			originalLanguage_ 
				= (java.lang.String) iter.next();
			// booleanValue() throws on a null element, which the first pass let through.
			generated_ 
				= ((java.lang.Boolean) iter
					.next())
				.booleanValue();
			contentRelease_ 
				= (java.lang.String) iter.next();
			contentTimeStamp_ 
				= (java.lang.String) iter.next();
			componentBct_ 
				= (java.lang.String) iter.next();
			lastChangeAt_ 
				= (java.lang.String) iter.next();
			objectStatus_ 
				= (com.sap.ip.bi.core.ObjectStatusKind) iter.next();
			objectVersion_ 
				= (com.sap.ip.bi.core.ObjectVersionKind) iter.next();
			owner_ = (java.lang.String) iter.next();
			icon_ = (java.lang.String) iter.next();
			queryElementType_ 
				= (java.lang.String) iter.next();
			techname_ = (java.lang.String) iter.next();
			origin_ 
				= (com.sap.ip.bi.core.OriginKind) iter.next();
			name_ = (java.lang.String) iter.next();
			visibility_ 
				= (org.omg.cwm.objectmodel.core.VisibilityKind) iter.next();
			isAbstract_ 
				= ((java.lang.Boolean) iter
					.next())
				.booleanValue();
			type_ 
				= (com.sap.ip.bi.whm.DataTransferProcessType) iter.next();
			deltaOnlyOnce_
				= ((java.lang.Boolean) iter
					.next())
				.booleanValue();
			// A null packageSize fails here when intValue() is called.
			packageSize_
				= ((java.lang.Integer) iter
					.next())
				.intValue();
			extractionMode_ 
				= (com.sap.ip.bi.whm.ExtractionModeType) iter.next();
			// Hands off to the full overload, which builds and registers the instance.
			return createDataTransferProcess(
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
				isAbstract_, 
				type_, 
				deltaOnlyOnce_, 
				packageSize_,
				extractionMode_);
	    	}
		return createDataTransferProcess();
    }
    
    
    
    //////////////////////////////////////////
    // IMmrInstance methods
    //////////////////////////////////////////
    private void ___init() {
		// ___qualifiedNameOfType names the instance type bi/whm/DataTransferProcess, and the
		// meta-object id is fixed here for the life of the object.
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] {"bi", "whm", "DataTransferProcess"};
		___mofIdMetaObject = "301FBCB2-8CE5-8CA5-6358-B821FA7B";
		___qualifiedNameImmediatePackage= new String[] {"bi", "whm"};
    }
    /**
     * The copy is a new class object in the same repository that takes this object's MMR id and
     * then copies its state through ___copy.
     */
    public com.sap.ip.mmr.IMMRInstance ___clone() {
		com.sap.ip.mmr.IMMRInstance mmri = (com.sap.ip.mmr.IMMRInstance) new com.sap.ip.bi.whm.impl.DataTransferProcessClass(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
    }
    
    /**
     * Returning true means that DataTransferProcessTransformation.refAddLink rejects a link
     * between packages when both ends return true.
     */
    public boolean throwsConstraintViolations() {
    		return true;
    }
    
    /**
     * Does nothing on purpose: the meta-object id comes only from ___init.
     */
    public void set___MofIdMetaObject(java.lang.String mofId) { }
    
    
    //////////////////////////////////////////
    // IRefBaseObject methods
    //////////////////////////////////////////    
    private static transient java.util.Map ___mapFeatureId = null;
    /**
     * These ids are the switch labels in refSetValue and refGetValue and the values stored in
     * ___mapFeatureId, so they must stay distinct and match the map keys.
     */
    public static final int ___FeatureID____description= 0;
    public static final int ___FeatureID____qualifiedNameOfType= 1;
    public static final int ___FeatureID____deployUnit= 2;
    
    /**
     * Fills the static map only while it is null, so every instance shares one map and later calls
     * do nothing.
     */
    public void initFeatureConstants() {
		if (___mapFeatureId == null) {
	    	___mapFeatureId = new java.util.HashMap();
		    ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
		    ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
		    ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}
    }
    
   

    /**
     * A null name throws InvalidNameException and a name not in the map throws
     * InvalidCallException. Every value is cast to String, so a value of any other type throws
     * ClassCastException.
     */
    public void refSetValue(java.lang.String eFeatureName, java.lang.Object value) {
		assertConnectionOpen("refSetValue(...)");
		if (eFeatureName == null) {
	    	throw new javax.jmi.reflect.InvalidNameException(eFeatureName);
		}
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(eFeatureName);
		if (featureId == null) {throw new javax.jmi.reflect.InvalidCallException(eFeatureName, null, "refSetValue()");}
	    	switch(featureId.intValue()) {
		    case ___FeatureID____description: {
		    	set___Description((String)value);
		    	break;
		    }
		    // The qualified name arrives as one encoded string and is decoded into the String
		    // array the setter expects.
		    case ___FeatureID____qualifiedNameOfType: {
		    	set___QualifiedNameOfType(
		    		com.sap.ip.mmr.foundation.Utilities
		    			.getUtilities()
		    			.decodeMmrQualifiedName((String)value));
		    	break;
		    }
		    case ___FeatureID____deployUnit: {
		    	set___DeployUnit((String)value);
		    	break;
		    }
		    default: {
		    	throw new javax.jmi.reflect.InvalidCallException(eFeatureName, null, "refSetValue()");
		    }
		}
	}
    
    /**
     * Uses the same lookup and error rules as refSetValue. The qualified name is encoded back into
     * one string, so a value set through refSetValue reads back in the same form.
     */
    public java.lang.Object refGetValue(java.lang.String eFeatureName) {
		assertConnectionOpen("refGetValue(...)");
		if (eFeatureName == null) {
	    	throw new javax.jmi.reflect.InvalidNameException(eFeatureName);
		}
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(eFeatureName);
		if (featureId == null) {throw new javax.jmi.reflect.InvalidCallException(eFeatureName, null, "refGetValue()");}
		Object oReturn = null;
	    	switch(featureId.intValue()) {
		    case ___FeatureID____description: {
		    	oReturn = get___Description();
		    	break;
		    }
		    case ___FeatureID____qualifiedNameOfType: {
		    	oReturn = 
		    		com.sap.ip.mmr.foundation.Utilities
		    			.getUtilities()
		    			.encodeMmrQualifiedName(get___QualifiedNameOfType());
		    	break;
		    }
		    case ___FeatureID____deployUnit: {
		    	oReturn = get___DeployUnit();
		    	break;
		    }
		    default: {
		    	throw new javax.jmi.reflect.InvalidCallException(eFeatureName, null, "refSetValue()");
		    }
		}
		return oReturn;
    }
    
    /**
     * This class object has no operations; after the connection check every call returns null,
     * whatever name is given.
     */
    public java.lang.Object refInvokeOperation(
		java.lang.String eOperationName, 
		java.util.List eArgs)
	throws
		javax.jmi.reflect.RefException 
    {
		assertConnectionOpen("refInvokeOperation(...)");
		return null;
    }
    
    /**
     * Only base-class state is copied; this class declares no instance fields, so there is nothing
     * more to copy for either outcome of the type check.
     */
    public void ___copy(com.sap.ip.mmr.IMMRInstance source) {
		super.___copy(source);
		if (!(source instanceof com.sap.ip.bi.whm.DataTransferProcess)) return;
    }
    
    /**
     * No enumerations are resolved here; every name and literal gives null.
     */
    public javax.jmi.reflect.RefEnum refGetEnum(
		java.lang.String eName, 
		java.lang.String literal) 
    {
		javax.jmi.reflect.RefEnum re = null;
		return re;
    }
    
    /**
     * No structures are built here; every call gives null.
     */
    public javax.jmi.reflect.RefStruct refCreateStruct(
		java.lang.String eName, 
		java.util.List eAttValues)
	throws
		javax.jmi.reflect.TypeMismatchException 
    {
		javax.jmi.reflect.RefStruct rs = null;
		return rs;
	}
	
	
    /**
     * Copies the list in order and replaces null with false for generated, isAbstract and
     * deltaOnlyOnce, and with Integer 0 for packageSize. A null list gives null. A short list
     * gives a list just as short. Anything after the 23rd element is dropped. Example: 23 values
     * with packageSize null come back with Integer 0 at index 21 and every other element
     * unchanged.
     */
    protected java.util.List correctConstructorArgs(java.util.List args) 
	{
	if (args == null) return null;
	java.util.Iterator i = args.iterator();
	java.util.List list = new java.util.ArrayList();
	if (i.hasNext()) list.add(i.next());	//textShort
	if (i.hasNext()) list.add(i.next());	//textLong
	if (i.hasNext()) list.add(i.next());	//tlogo
	if (i.hasNext()) list.add(i.next());	//originalLanguage
	if (i.hasNext()) {	//generated		
	    Object o = i.next();
	    if (o == null) list.add(new Boolean(false));
	    else list.add(o);
	}
	if (i.hasNext()) list.add(i.next());	//contentRelease
	if (i.hasNext()) list.add(i.next());	//contentTimeStamp
	if (i.hasNext()) list.add(i.next());	//componentBct
	if (i.hasNext()) list.add(i.next());	//lastChangeAt
	if (i.hasNext()) list.add(i.next());	//objectStatus
	if (i.hasNext()) list.add(i.next());	//objectVersion
	if (i.hasNext()) list.add(i.next());	//owner
	if (i.hasNext()) list.add(i.next());	//icon
	if (i.hasNext()) list.add(i.next());	//queryElementType
	if (i.hasNext()) list.add(i.next());	//techname
	if (i.hasNext()) list.add(i.next());	//origin
	// name is copied unchanged, and a null stays null.
	if (i.hasNext()) {	//name	
	    Object o = i.next();
	    if (o == null)
		list.add(null);
	    else list.add(o);
	}
	if (i.hasNext()) list.add(i.next());	//visibility
	if (i.hasNext()) {	//isAbstract	
	    Object o = i.next();
	    if (o == null) list.add(new Boolean(false));
	    else list.add(o);
	}
	if (i.hasNext()) list.add(i.next());	//type
	if (i.hasNext()) {	//deltaOnlyOnce	
	    Object o = i.next();
	    if (o == null) list.add(new Boolean(false));
	    else list.add(o);
	}
	if (i.hasNext()) {	//packageSize	
	    Object o = i.next();
	    if (o == null) list.add(new Integer(0));
	    else list.add(o);
	}
	if (i.hasNext()) list.add(i.next());	//extractionMode
	return list;
    }  
    
    /**
     * Adds three field names to the transient set after the base class has added its own.
     */
    protected void ___getFieldsTransient(Set transientFields) {
		super.___getFieldsTransient(transientFields);
		transientFields.add("type");
		transientFields.add("transformation");
		transientFields.add("extractionMode");
	}
}
