/*
 * Stores four enum-typed attributes (ReadMode, CacheMode, CacheDelay and PersistenceMode) on an
 * object kept in a repository. The full constructor, the typed setters and reflective refSetValue
 * all write the same four fields. The typed setters and refSetValue mark the object changed, but
 * only the typed setters also record the changed attribute name. The get__x and set__x string
 * accessors convert each field to and from its enum name without change tracking. Attribute values
 * that are themselves repository instances get this object as their composite parent, and they
 * follow it through repository changes, transient clearing and deletion of links.
 */
package com.sap.ip.bi.olap.impl;

import java.util.ArrayList;
import java.util.List;

public class InfoProvPropQuery extends com.sap.ip.mmr.mof14.generic.RefObject implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.bi.olap.InfoProvPropQuery {
	//Version UID for Serialization
	static final long serialVersionUID = 336397198;
	//Default Constructor
	public InfoProvPropQuery() {
		// ___init sets the qualified type name and metamodel id before any attribute is touched;
		// every constructor calls it.
		___init();
	}
	public InfoProvPropQuery(com.sap.ip.mmr.IRepository repository) {
		super(repository);
		___init();
	}

	/**
	 * The field is null until set. The getter returns it unchanged, and get__readMode returns null
	 * for it rather than a name.
	 */
	protected com.sap.ip.bi.olap.ReadModeKind __readMode=null;
	public com.sap.ip.bi.olap.ReadModeKind getReadMode() {
		assertConnectionOpen("___createInstance(...)");
		return __readMode;
	}
	/**
	 * The write is silently ignored while the object is read-only. Otherwise the value is stored,
	 * the object is marked changed, and "ReadMode" is added to the changed-attribute names. The
	 * other three setters follow the same steps with their own names.
	 */
	public void setReadMode(com.sap.ip.bi.olap.ReadModeKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if(com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())){
	      return;
		}
		this.__readMode=newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED); 
		add___AttributeNamesChanged("ReadMode");
	}
	/**
	 * Converts the value with toString, and set__readMode converts back with
	 * ReadModeKindEnum.forName. Neither accessor checks the connection, honours the read-only
	 * state or tracks changes.
	 */
	public String get__readMode() {
		if (__readMode==null){
			return null;
		} 
		return ((Object)__readMode).toString();
	} 
	public void set__readMode(String value) {
		this.__readMode=com.sap.ip.bi.olap.ReadModeKindEnum.forName(value);
	}


	protected com.sap.ip.bi.olap.CacheModeKind __cacheMode=null;
	public com.sap.ip.bi.olap.CacheModeKind getCacheMode() {
		assertConnectionOpen("___createInstance(...)");
		return __cacheMode;
	}
	/**
	 * Shares the read-only guard and change tracking of setReadMode and records "CacheMode"; the
	 * cache delay and persistence mode setters do the same.
	 */
	public void setCacheMode(com.sap.ip.bi.olap.CacheModeKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if(com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())){
	      return;
		}
		this.__cacheMode=newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED); 
		add___AttributeNamesChanged("CacheMode");
	}
	public String get__cacheMode() {
		if (__cacheMode==null){
			return null;
		} 
		return ((Object)__cacheMode).toString();
	} 
	/**
	 * Whatever CacheModeKindEnum.forName returns for the name, including for an unknown name,
	 * replaces the field without change tracking.
	 */
	public void set__cacheMode(String value) {
		this.__cacheMode=com.sap.ip.bi.olap.CacheModeKindEnum.forName(value);
	}


	protected com.sap.ip.bi.olap.CacheDelayKind __cacheDelay=null;
	public com.sap.ip.bi.olap.CacheDelayKind getCacheDelay() {
		assertConnectionOpen("___createInstance(...)");
		return __cacheDelay;
	}
	public void setCacheDelay(com.sap.ip.bi.olap.CacheDelayKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if(com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())){
	      return;
		}
		this.__cacheDelay=newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED); 
		add___AttributeNamesChanged("CacheDelay");
	}
	public String get__cacheDelay() {
		if (__cacheDelay==null){
			return null;
		} 
		return ((Object)__cacheDelay).toString();
	} 
	public void set__cacheDelay(String value) {
		this.__cacheDelay=com.sap.ip.bi.olap.CacheDelayKindEnum.forName(value);
	}


	protected com.sap.ip.bi.olap.PersistenceModeKind __persistenceMode=null;
	public com.sap.ip.bi.olap.PersistenceModeKind getPersistenceMode() {
		assertConnectionOpen("___createInstance(...)");
		return __persistenceMode;
	}
	public void setPersistenceMode(com.sap.ip.bi.olap.PersistenceModeKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if(com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())){
	      return;
		}
		this.__persistenceMode=newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED); 
		add___AttributeNamesChanged("PersistenceMode");
	}
	public String get__persistenceMode() {
		if (__persistenceMode==null){
			return null;
		} 
		return ((Object)__persistenceMode).toString();
	} 
	public void set__persistenceMode(String value) {
		this.__persistenceMode=com.sap.ip.bi.olap.PersistenceModeKindEnum.forName(value);
	}



	/**
	 * Assigns all four fields directly, with no read-only guard and no change tracking; any value
	 * may be null.
	 */
	public InfoProvPropQuery(com.sap.ip.mmr.IRepository repository, com.sap.ip.bi.olap.ReadModeKind readMode,com.sap.ip.bi.olap.CacheModeKind cacheMode,com.sap.ip.bi.olap.CacheDelayKind cacheDelay,com.sap.ip.bi.olap.PersistenceModeKind persistenceMode) {
		super(repository);
		___init();
		this.__readMode=readMode;
		// A value that is itself a repository instance is linked to this object as its immediate
		// composite parent. The same linking happens in refSetValue.
		if (readMode instanceof com.sap.ip.mmr.IMMRInstance){
			((com.sap.ip.mmr.IMMRInstance)readMode).set___ImmediateComposite(this);
		}
		this.__cacheMode=cacheMode;
		if (cacheMode instanceof com.sap.ip.mmr.IMMRInstance){
			((com.sap.ip.mmr.IMMRInstance)cacheMode).set___ImmediateComposite(this);
		}
		this.__cacheDelay=cacheDelay;
		if (cacheDelay instanceof com.sap.ip.mmr.IMMRInstance){
			((com.sap.ip.mmr.IMMRInstance)cacheDelay).set___ImmediateComposite(this);
		}
		this.__persistenceMode=persistenceMode;
		if (persistenceMode instanceof com.sap.ip.mmr.IMMRInstance){
			((com.sap.ip.mmr.IMMRInstance)persistenceMode).set___ImmediateComposite(this);
		}
	}


		

	private void ___init() {
		___generatorVersion="2.4.0";
		___qualifiedNameOfType=new String[] {"bi","olap","InfoProvPropQuery"};
		// The set___MofIdMetaObject setter below has an empty body, so the id assigned here is not
		// changed through that setter.
		___mofIdMetaObject ="10EBCF08B3C05575301782DFC3E42C96";
		___qualifiedNameImmediatePackage=new String[] {"bi","olap"};
	} 
	//Cloning Operator
	public com.sap.ip.mmr.IMMRInstance ___clone() {
		// The copy lives in the same repository and keeps the same MMR id. ___copy then takes the
		// four attribute values from the source by reference.
		com.sap.ip.mmr.IMMRInstance mmri=new com.sap.ip.bi.olap.impl.InfoProvPropQuery(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}
	public boolean throwsConstraintViolations(){ return true; }
	public void set___MofIdMetaObject(java.lang.String mofIdMetaObject) {
	}

	/**
	 * The static map is filled once on first reflective use and shared by all instances. Ids 0 to
	 * 3 address the four attributes and ids 4 to 6 the base metadata, matching the switch cases
	 * below. Keys are capitalised: "CacheDelay" maps to 2, while "cacheDelay" is not found.
	 */
	private static transient java.util.Map ___mapFeatureId=null;
	public static final int ___FeatureID_readMode=0;
	public static final int ___FeatureID_cacheMode=1;
	public static final int ___FeatureID_cacheDelay=2;
	public static final int ___FeatureID_persistenceMode=3;
	public static final int ___FeatureID____description=4;
	public static final int ___FeatureID____qualifiedNameOfType=5;
	public static final int ___FeatureID____deployUnit=6;
	public void initFeatureConstants() {
		if (___mapFeatureId==null){  
			 ___mapFeatureId=new java.util.HashMap();
			 ___mapFeatureId.put("ReadMode",new Integer(___FeatureID_readMode));
			 ___mapFeatureId.put("CacheMode",new Integer(___FeatureID_cacheMode));
			 ___mapFeatureId.put("CacheDelay",new Integer(___FeatureID_cacheDelay));
			 ___mapFeatureId.put("PersistenceMode",new Integer(___FeatureID_persistenceMode));
			 ___mapFeatureId.put("___description",new Integer(___FeatureID____description));
			 ___mapFeatureId.put("___qualifiedNameOfType",new Integer(___FeatureID____qualifiedNameOfType));
			 ___mapFeatureId.put("___deployUnit",new Integer(___FeatureID____deployUnit));
		}
	}
	public void refSetValue(java.lang.String featureName, java.lang.Object value) {
		assertConnectionOpen("refSetValue(...)");
		if (featureName==null) throw new javax.jmi.reflect.InvalidNameException(featureName);
		initFeatureConstants();
		Integer featureId=(Integer)___mapFeatureId.get(featureName);
		if(featureId==null)throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refSetValue()");
		switch(featureId.intValue()) {
		case(0):{
			// The getter call runs the connection check before the write. Unlike setReadMode, this
			// path has no read-only guard and adds nothing to the changed-attribute names. A value
			// of the wrong type fails the cast with ClassCastException.
			getReadMode();
			__readMode=(com.sap.ip.bi.olap.ReadModeKind)value;
			if (value instanceof com.sap.ip.mmr.IMMRInstance){
				((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
			}
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			break;
		}
		case(1):{
			getCacheMode();
			__cacheMode=(com.sap.ip.bi.olap.CacheModeKind)value;
			if (value instanceof com.sap.ip.mmr.IMMRInstance){
				((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
			}
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			break;
		}
		case(2):{
			getCacheDelay();
			__cacheDelay=(com.sap.ip.bi.olap.CacheDelayKind)value;
			if (value instanceof com.sap.ip.mmr.IMMRInstance){
				((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
			}
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			break;
		}
		case(3):{
			getPersistenceMode();
			__persistenceMode=(com.sap.ip.bi.olap.PersistenceModeKind)value;
			if (value instanceof com.sap.ip.mmr.IMMRInstance){
				((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
			}
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			break;
		}
		case(4):{
			set___Description((java.lang.String)value);
			break;
		}
		case(5):{
			// The qualified type name is decoded from one encoded string into its parts, and
			// refGetValue encodes it back.
			set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((java.lang.String)value));
			break;
		}
		case(6):{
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
			// Attribute cases read through the typed getters, so an unset field yields null.
			oReturn=getReadMode();
			break;
		}
		case(1):{
			oReturn=getCacheMode();
			break;
		}
		case(2):{
			oReturn=getCacheDelay();
			break;
		}
		case(3):{
			oReturn=getPersistenceMode();
			break;
		}
		case(4):{
			oReturn=get___Description();
			break;
		}
		case(5):{
			oReturn=com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
			break;
		}
		case(6):{
			oReturn=get___DeployUnit();
			break;
		}
		default:throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refSetValue()");
		}
		return oReturn;
	}
	public java.lang.Object refInvokeOperation(java.lang.String requestedOperation, java.util.List args) throws javax.jmi.reflect.RefException {
		assertConnectionOpen("refInvokeOperation(...)");
		// This type declares no operations, so after the connection check every request returns
		// null.
		return null;
	}
	public void ___copy(com.sap.ip.mmr.IMMRInstance o) {
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.olap.InfoProvPropQuery) {
			// The fields are read through the source's getters, which check the source's
			// connection. The enum values are shared between both objects, not duplicated.
			this.__readMode=((com.sap.ip.bi.olap.InfoProvPropQuery)o).getReadMode();
			this.__cacheMode=((com.sap.ip.bi.olap.InfoProvPropQuery)o).getCacheMode();
			this.__cacheDelay=((com.sap.ip.bi.olap.InfoProvPropQuery)o).getCacheDelay();
			this.__persistenceMode=((com.sap.ip.bi.olap.InfoProvPropQuery)o).getPersistenceMode();
		}
	}

	/**
	 * The repository is flagged as deleting for the whole run. Every link touching this object is
	 * removed, then the object is deleted from its class object's instances and the flag is
	 * cleared. The work list holds only this object, which is skipped for refDelete so the method
	 * does not call itself.
	 */
	public void refDelete() {
		((com.sap.ip.mmr.Repository)get___Repository()).setRefDeleteRunning(true);
		List list=new ArrayList();
		java.util.Iterator i=null;
		javax.jmi.reflect.RefObject ro=null;
		list.add(this);
		i=list.iterator();
		while(i.hasNext()){
			ro=(javax.jmi.reflect.RefObject)i.next();
			if (ro!=null) {
				if (!((Object)ro).equals(this)){
					ro.refDelete();
				}
				get___Repository().removeAllLinks(ro);
			}
		}
		javax.jmi.reflect.RefClass rcl=refClass();
		((com.sap.ip.mmr.mof14.generic.IRefClass)rcl).deleteInstance(this);
		((com.sap.ip.mmr.Repository)get___Repository()).setRefDeleteRunning(false);
	}
	/**
	 * Only the description is language-dependent; the map holds whatever get___Descriptions
	 * returns, under "___description".
	 */
	public java.util.Map get___AllTextsLanguageDependent() {
		java.util.Map map= new java.util.HashMap();
		map.put("___description",get___Descriptions());
		return map;
	}

	/**
	 * Each attribute value that is itself a repository instance is moved to the new repository
	 * along with its owner.
	 */
	public void set___Repository(com.sap.ip.mmr.IRepository repository){
		super.set___Repository(repository);
		if (this.__readMode instanceof com.sap.ip.mmr.IMMRInstance){
			((com.sap.ip.mmr.IMMRInstance)this.__readMode).set___Repository(repository);
		}
		if (this.__cacheMode instanceof com.sap.ip.mmr.IMMRInstance){
			((com.sap.ip.mmr.IMMRInstance)this.__cacheMode).set___Repository(repository);
		}
		if (this.__cacheDelay instanceof com.sap.ip.mmr.IMMRInstance){
			((com.sap.ip.mmr.IMMRInstance)this.__cacheDelay).set___Repository(repository);
		}
		if (this.__persistenceMode instanceof com.sap.ip.mmr.IMMRInstance){
			((com.sap.ip.mmr.IMMRInstance)this.__persistenceMode).set___Repository(repository);
		}
	}
	/**
	 * Transient clearing is passed on to each attribute value that is a repository instance, after
	 * the base class clears its own.
	 */
	public void clearTransientAttributes(){
		super.clearTransientAttributes();
		if (this.__readMode instanceof com.sap.ip.mmr.IMMRInstance){
			((com.sap.ip.mmr.IMMRInstance)this.__readMode).clearTransientAttributes();
		}
		if (this.__cacheMode instanceof com.sap.ip.mmr.IMMRInstance){
			((com.sap.ip.mmr.IMMRInstance)this.__cacheMode).clearTransientAttributes();
		}
		if (this.__cacheDelay instanceof com.sap.ip.mmr.IMMRInstance){
			((com.sap.ip.mmr.IMMRInstance)this.__cacheDelay).clearTransientAttributes();
		}
		if (this.__persistenceMode instanceof com.sap.ip.mmr.IMMRInstance){
			((com.sap.ip.mmr.IMMRInstance)this.__persistenceMode).clearTransientAttributes();
		}
	}
	/**
	 * The four attribute values are read through the getters and keyed by feature name, so the
	 * connection must be open and unset fields appear as null entries.
	 */
	public java.util.Map get___AttributesValues() {
		java.util.Map map= new java.util.HashMap();
		map.put("ReadMode",getReadMode());
		map.put("CacheMode",getCacheMode());
		map.put("CacheDelay",getCacheDelay());
		map.put("PersistenceMode",getPersistenceMode());
		return map;
	}
	/**
	 * Adds the lower-case field names of the four attributes to the names the base class collects.
	 * These differ in case from the capitalised feature keys used in the reflective map.
	 */
	protected void ___getFieldsTransient(java.util.Set transientFields){
		super.___getFieldsTransient(transientFields);
		transientFields.add("readMode");
		transientFields.add("cacheMode");
		transientFields.add("cacheDelay");
		transientFields.add("persistenceMode");
		
	}



}
