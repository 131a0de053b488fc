/*
 * Acts as the factory and class-level object for InfoProvPropRequest instances held in a
 * repository. The create methods build a new InfoProvPropRequest bound to this object's repository
 * and register it there. ___createInstance does the same from a generic argument list after
 * checking it. refSetValue and refGetValue turn a feature name into an integer id through a lazily
 * filled static map, then switch to the typed accessor. Both constructors call ___init, so the
 * type metadata is set on every instance.
 */
package com.sap.ip.bi.olap.impl;

public class InfoProvPropRequestClass extends com.sap.ip.mmr.mof14.generic.RefClass implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.mmr.mof14.generic.IRefClass, com.sap.ip.bi.olap.InfoProvPropRequestClass {
	
	static final long serialVersionUID = 1326420643L;
	
 
	/* constructor uses no repository */
	public InfoProvPropRequestClass() {
		super();
		// Runs after the superclass constructor, so the type metadata fields are filled whichever
		// constructor is used.
		___init();
	}
	
	/* constructor allowing to pass a repository */	
	public InfoProvPropRequestClass(com.sap.ip.mmr.IRepository repository) {
		super(repository);
		___init();
	}

	public com.sap.ip.bi.olap.InfoProvPropRequest createInfoProvPropRequest(){
		// The open-connection assertion and singleton check both run before any object is built.
		assertConnectionOpen("createInfoProvPropRequest");
		___checkSingleton();
		// The new object is bound to this object's repository and is added to it before being
		// returned.
		javax.jmi.reflect.RefObject ro = new com.sap.ip.bi.olap.impl.InfoProvPropRequest(get___Repository());
		___addToRepository(ro);
		return (com.sap.ip.bi.olap.InfoProvPropRequest)ro;
	}

	public com.sap.ip.bi.olap.InfoProvPropRequest createInfoProvPropRequest(java.lang.Boolean qualityStateOk,java.lang.Boolean rollupData,java.lang.Boolean compressData,java.lang.Boolean noCompressOfAggregates){
		___checkSingleton();
		// The four flags are passed on in this fixed order, which ___createInstance relies on when
		// it unpacks its list.
		javax.jmi.reflect.RefObject ro = new com.sap.ip.bi.olap.impl.InfoProvPropRequest(get___Repository(), qualityStateOk, rollupData, compressData, noCompressOfAggregates);
		___addToRepository(ro);
		return (com.sap.ip.bi.olap.InfoProvPropRequest)ro;
	}
	
	protected boolean isSingleton() { return false; }
	protected boolean isAbstract() { return false; }	

	protected javax.jmi.reflect.RefObject ___createInstance(java.util.List args) {
		assertConnectionOpen("___createInstance(...)");
		___checkSingleton();
		// without parameters use default constructor
		if ((args == null) || (args.size() < 1)) return createInfoProvPropRequest(); 
		// else check the number of arguments and their types
		if (args.size() > 0 && args.size()!= 4) {
			// Only exactly four arguments are accepted here: a list of 3 or 5 throws, while null
			// or empty already took the no-argument path above.
			throw new javax.jmi.reflect.TypeMismatchException(null,null,null);
		} 
		java.util.Iterator iter = args.iterator();
		java.lang.Object arg = null;
		arg = iter.next();
		// Each element may be null or a Boolean. For example, [TRUE, null, FALSE, TRUE] passes,
		// while a String in any position throws. All four are checked before anything is
		// constructed, so a mismatch creates no object.
		if (arg != null && !(arg instanceof java.lang.Boolean)) throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class,null,null);
		arg = iter.next();
		if (arg != null && !(arg instanceof java.lang.Boolean)) throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class,null,null);
		arg = iter.next();
		if (arg != null && !(arg instanceof java.lang.Boolean)) throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class,null,null);
		arg = iter.next();
		if (arg != null && !(arg instanceof java.lang.Boolean)) throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class,null,null);
		// all args ok, now call constructor with right parameters
		iter = args.iterator();
		// A second pass over a fresh iterator casts the elements in the order qualityStateOk,
		// rollupData, compressData, noCompressOfAggregates.
		java.lang.Boolean qualityStateOk_ = (java.lang.Boolean)iter.next();
		java.lang.Boolean rollupData_ = (java.lang.Boolean)iter.next();
		java.lang.Boolean compressData_ = (java.lang.Boolean)iter.next();
		java.lang.Boolean noCompressOfAggregates_ = (java.lang.Boolean)iter.next();
		// Delegates to the four-argument factory, so the object is registered in the repository
		// just as with a direct call.
		return createInfoProvPropRequest(qualityStateOk_, rollupData_, compressData_, noCompressOfAggregates_);

	}

  
	/* this function is essentially an init method called from a constructor */
	private void ___init() {
		/*
		 * initialize features : 
		 *  ___generatorVersion
		 *  ___qualifiedNameOfType
		 *  ___mofIdMetaObject
		 *  ___qualifiedNameImmediatePackage
		 */
		___generatorVersion = "2.4.0";
		// The type name is kept as segments; its first two match the package segments set below.
		___qualifiedNameOfType = new String[] {"bi","olap","InfoProvPropRequest"};
		___mofIdMetaObject = "379C8C0ECFBED755CFAE378AD258CF26";
		___qualifiedNameImmediatePackage = new String[] {"bi","olap"};
	}


	/* returns a copy of this extent */
	public com.sap.ip.mmr.IMMRInstance ___clone() {
		// The copy shares this object's repository and MMR id, and ___copy then brings over the
		// inherited feature values.
		com.sap.ip.mmr.IMMRInstance mmri = new InfoProvPropRequestClass(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}	

	public boolean throwsConstraintViolations() { return true; }
	
	/* ignores the value; mofIdMetaObject is set in ___init */
	public void set___MofIdMetaObject(java.lang.String mofIdMetaObject) {
	}

	/* Map:<feature name, java.lang.Integer> */
	private static transient java.util.Map  ___mapFeatureId = null;

	/* Integer constants for base interface */
	static final public int ___FeatureID____description = 0;
	static final public int ___FeatureID____qualifiedNameOfType = 1;
	static final public int ___FeatureID____deployUnit = 2;

	/* lazily fills the map of feature names to feature ids */
	public void initFeatureConstants() {	

		// The map is static, so it is filled once and shared by every instance. refSetValue and
		// refGetValue call this before each lookup, so callers need no separate set-up step.
		if (___mapFeatureId == null) {
			___mapFeatureId = new java.util.HashMap();
			
			/* base properties */
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}
	}

	public void refSetValue(java.lang.String featureName, java.lang.Object value) {
		assertConnectionOpen("refSetValue(...)");
		// A null name is rejected before the map lookup. A name missing from the map fails just
		// below with InvalidCallException.
		if (featureName == null) throw new javax.jmi.reflect.InvalidNameException(featureName);		
		initFeatureConstants();
   
		java.lang.Integer featureId = (java.lang.Integer)___mapFeatureId.get(featureName);
		if (featureId == null) throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		// The Integer from the map is unboxed, and its value must equal one of the feature id
		// constants to reach a case.
		switch (featureId) {
			case ___FeatureID____description:
				// The value is cast directly, so a non-String value raises ClassCastException
				// rather than a JMI exception.
				set___Description((java.lang.String)value);
				break;
			case ___FeatureID____qualifiedNameOfType:
				// The caller passes the qualified name as one encoded string, which Utilities
				// splits back into segments. refGetValue applies the matching encoding, so a value
				// read there can be set here again.
				set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((java.lang.String)value));
				break;
			case ___FeatureID____deployUnit:
				set___DeployUnit((java.lang.String)value);
				break;
			default:
				throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}
	}

	public java.lang.Object refGetValue(java.lang.String featureName) {
		assertConnectionOpen("refGetValue(...)");
		if (featureName == null) {
			throw new javax.jmi.reflect.InvalidNameException(featureName);
		}
		initFeatureConstants();
		java.lang.Integer featureId =(java.lang.Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) { 
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
		} 
	
		java.lang.Object oReturn = null;
		switch(featureId) {
			case ___FeatureID____description:
				oReturn = get___Description();
				break;
			case ___FeatureID____qualifiedNameOfType:
				// The stored segments are returned as one encoded string, not as an array.
				oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
				break;			
			case ___FeatureID____deployUnit:
				oReturn = get___DeployUnit();
				break;
			default :
				throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
	   }
	   return oReturn;
	}

	public java.lang.Object refInvokeOperation(java.lang.String requestedOperation,java.util.List args) throws javax.jmi.reflect.RefException {
		assertConnectionOpen("refInvokeOperation(...)");
		Object rv = null;
		return rv;
	}

	public void ___copy(com.sap.ip.mmr.IMMRInstance o) {
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.olap.InfoProvPropRequest) ;
	}



	public javax.jmi.reflect.RefEnum refGetEnum(java.lang.String enumName,java.lang.String name) {
		javax.jmi.reflect.RefEnum re = null;
		return re;
	}

	public javax.jmi.reflect.RefStruct refCreateStruct(java.lang.String structName,java.util.List params) throws javax.jmi.reflect.TypeMismatchException {
		javax.jmi.reflect.RefStruct rs = null;
		return rs;
	}

	/**
	 * keeps at most the first four constructor arguments
	 */
	protected java.util.List correctConstructorArgs(java.util.List args) {
		// A null list stays null. Otherwise a new list holds at most the first four elements in
		// their order: six arguments give the first four, and two give both.
		if (args == null) return null;
		java.util.List list = new java.util.ArrayList();
		java.util.Iterator i = args.iterator();
		if (i.hasNext()) list.add(i.next());
		if (i.hasNext()) list.add(i.next());
		if (i.hasNext()) list.add(i.next());
		if (i.hasNext()) list.add(i.next());
		return list;
	}

	
}
