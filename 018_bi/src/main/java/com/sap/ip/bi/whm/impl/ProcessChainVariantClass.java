/*
 * Creates and registers ProcessChainVariant objects in a repository, and answers reflective JMI
 * calls for that type. Instances come from the no-argument or the nineteen-argument create method;
 * both build the object on this proxy's repository and pass it to ___addToRepository before
 * returning it. ___createInstance takes a generic argument list, checks each position against the
 * nineteen-argument signature, then delegates to that create method. refSetValue and refGetValue
 * map a feature name to an id through a lazily built static map shared by all instances, then
 * switch on the id to reach one of three class-level features.
 */
package com.sap.ip.bi.whm.impl;

public class ProcessChainVariantClass extends com.sap.ip.mmr.mof14.generic.RefClass implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.mmr.mof14.generic.IRefClass, com.sap.ip.bi.whm.ProcessChainVariantClass {

	/**
	 * A fixed value keeps serialized forms of this class compatible across recompiles for as long
	 * as it is not changed.
	 */
	static final long serialVersionUID = 2012239557L;

	/**
	 * Both constructors end with ___init, so the type metadata is set whichever one is used; this
	 * one relies on the superclass's no-argument constructor for the repository.
	 */
	public ProcessChainVariantClass() {
		___init();
		
	}

	/**
	 * The repository handed to the superclass is read back through get___Repository when new
	 * instances and clones are built.
	 */
	public ProcessChainVariantClass(com.sap.ip.mmr.IRepository repository) {
		super(repository);
		___init();	
	}

	/**
	 * The object is registered before it is returned, so the caller gets the same instance that
	 * ___addToRepository received.
	 */
	public com.sap.ip.bi.whm.ProcessChainVariant createProcessChainVariant()
	{
		assertConnectionOpen("createProcessChainVariant");
		
		___checkSingleton();

				
		javax.jmi.reflect.RefObject ro = new com.sap.ip.bi.whm.impl.ProcessChainVariant(get___Repository());
		___addToRepository(ro);
		return (com.sap.ip.bi.whm.ProcessChainVariant) ro;
	}


	/**
	 * The parameter order here is the order ___createInstance checks and unpacks, and the order
	 * correctConstructorArgs walks; changing one means changing all three.
	 */
	public com.sap.ip.bi.whm.ProcessChainVariant createProcessChainVariant(java.lang.String textShort, java.lang.String textLong, com.sap.ip.bi.core.TlogoKind tlogo, java.lang.String originalLanguage, boolean generated, java.lang.String contentRelease, java.lang.String contentTimeStamp, java.lang.String componentBct, java.lang.String lastChangeAt, com.sap.ip.bi.core.ObjectStatusKind objectStatus, com.sap.ip.bi.core.ObjectVersionKind objectVersion, java.lang.String owner, java.lang.String icon, java.lang.String queryElementType, java.lang.String techname, com.sap.ip.bi.core.OriginKind origin, java.lang.String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility, boolean isAbstract)
	{
		___checkSingleton();
		
		javax.jmi.reflect.RefObject ro = new com.sap.ip.bi.whm.impl.ProcessChainVariant(get___Repository(), textShort, textLong, tlogo, originalLanguage, generated, contentRelease, contentTimeStamp, componentBct, lastChangeAt, objectStatus, objectVersion, owner, icon, queryElementType, techname, origin, name, visibility, isAbstract);
		___addToRepository(ro);
		return (com.sap.ip.bi.whm.ProcessChainVariant) ro;
	}


	/**
	 * Reports that more than one instance of this type may exist.
	 */
	protected boolean isSingleton()
	{		
				return false;					
	}		
	
	
	/**
	 * Reports that this class is not abstract.
	 */
	protected boolean isAbstract()
	{
		return false; 
	}


	/**
	 * A null or empty list gives an object with no attributes set, and any size other than 0 or 19
	 * throws TypeMismatchException. For a 19-element list, a first pass checks each element's type
	 * and a second pass casts and unpacks it. For example, a String "true" in position 5 fails the
	 * Boolean check and throws TypeMismatchException naming Boolean.class.
	 */
	protected javax.jmi.reflect.RefObject ___createInstance(java.util.List args) 
	{
	assertConnectionOpen("___createInstance(...)");

	___checkSingleton();

	
	java.util.Iterator iter;
	
	if ((args==null) || (args.size() < 1))
		return createProcessChainVariant(); 
	else
		if ((args.size() > 0) && (args.size() != 19))
		{
		javax.jmi.reflect.TypeMismatchException exc = new javax.jmi.reflect.TypeMismatchException(null, null, null);
		throw exc;
		}
		
		
			
	Object arg = null;
	iter = args.iterator();
	
// Every position accepts null, so only a non-null value of the wrong class is rejected; the checks
// run in the exact order of the nineteen-argument create method.
arg = iter.next();
if ((arg != null) && !(arg instanceof String))
	{
	javax.jmi.reflect.TypeMismatchException exc = new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
	throw exc;
	}
arg = iter.next();
if ((arg != null) && !(arg instanceof String))
	{
	javax.jmi.reflect.TypeMismatchException exc = new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
	throw exc;
	}
arg = iter.next();
if ((arg != null) && !(arg instanceof com.sap.ip.bi.core.TlogoKind))
	{
	javax.jmi.reflect.TypeMismatchException exc = new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.TlogoKind.class, null, null);
	throw exc;
	}
arg = iter.next();
if ((arg != null) && !(arg instanceof String))
	{
	javax.jmi.reflect.TypeMismatchException exc = new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
	throw exc;
	}
arg = iter.next();
if ((arg != null) && !(arg instanceof Boolean))
	{
	javax.jmi.reflect.TypeMismatchException exc = new javax.jmi.reflect.TypeMismatchException(Boolean.class, null, null);
	throw exc;
	}
arg = iter.next();
if ((arg != null) && !(arg instanceof String))
	{
	javax.jmi.reflect.TypeMismatchException exc = new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
	throw exc;
	}
arg = iter.next();
if ((arg != null) && !(arg instanceof String))
	{
	javax.jmi.reflect.TypeMismatchException exc = new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
	throw exc;
	}
arg = iter.next();
if ((arg != null) && !(arg instanceof String))
	{
	javax.jmi.reflect.TypeMismatchException exc = new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
	throw exc;
	}
arg = iter.next();
if ((arg != null) && !(arg instanceof String))
	{
	javax.jmi.reflect.TypeMismatchException exc = new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
	throw exc;
	}
arg = iter.next();
if ((arg != null) && !(arg instanceof com.sap.ip.bi.core.ObjectStatusKind))
	{
	javax.jmi.reflect.TypeMismatchException exc = new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.ObjectStatusKind.class, null, null);
	throw exc;
	}
arg = iter.next();
if ((arg != null) && !(arg instanceof com.sap.ip.bi.core.ObjectVersionKind))
	{
	javax.jmi.reflect.TypeMismatchException exc = new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.ObjectVersionKind.class, null, null);
	throw exc;
	}
arg = iter.next();
if ((arg != null) && !(arg instanceof String))
	{
	javax.jmi.reflect.TypeMismatchException exc = new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
	throw exc;
	}
arg = iter.next();
if ((arg != null) && !(arg instanceof String))
	{
	javax.jmi.reflect.TypeMismatchException exc = new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
	throw exc;
	}
arg = iter.next();
if ((arg != null) && !(arg instanceof String))
	{
	javax.jmi.reflect.TypeMismatchException exc = new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
	throw exc;
	}
arg = iter.next();
if ((arg != null) && !(arg instanceof String))
	{
	javax.jmi.reflect.TypeMismatchException exc = new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
	throw exc;
	}
arg = iter.next();
if ((arg != null) && !(arg instanceof com.sap.ip.bi.core.OriginKind))
	{
	javax.jmi.reflect.TypeMismatchException exc = new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.OriginKind.class, null, null);
	throw exc;
	}
arg = iter.next();
if ((arg != null) && !(arg instanceof String))
	{
	javax.jmi.reflect.TypeMismatchException exc = new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
	throw exc;
	}
arg = iter.next();
if ((arg != null) && !(arg instanceof org.omg.cwm.objectmodel.core.VisibilityKind))
	{
	javax.jmi.reflect.TypeMismatchException exc = new javax.jmi.reflect.TypeMismatchException(org.omg.cwm.objectmodel.core.VisibilityKind.class, null, null);
	throw exc;
	}
arg = iter.next();
if ((arg != null) && !(arg instanceof Boolean))
	{
	javax.jmi.reflect.TypeMismatchException exc = new javax.jmi.reflect.TypeMismatchException(Boolean.class, null, null);
	throw exc;
	}
			
					
	
	// A fresh iterator is needed because the checking pass used up the first one; the casts below
	// cannot fail, since each position was checked.
	iter = args.iterator();
 
 
String attrtextShort = (String) iter.next();  
  
String attrtextLong = (String) iter.next();  
  
com.sap.ip.bi.core.TlogoKind attrtlogo = (com.sap.ip.bi.core.TlogoKind) iter.next();  
  
String attroriginalLanguage = (String) iter.next();  
  
// A null in this position passes the check but throws NullPointerException when unboxed to
// boolean; the same holds for isAbstract below. correctConstructorArgs replaces such nulls with
// false.
boolean attrgenerated = (Boolean) iter.next();  
  
String attrcontentRelease = (String) iter.next();  
  
String attrcontentTimeStamp = (String) iter.next();  
  
String attrcomponentBct = (String) iter.next();  
  
String attrlastChangeAt = (String) iter.next();  
  
com.sap.ip.bi.core.ObjectStatusKind attrobjectStatus = (com.sap.ip.bi.core.ObjectStatusKind) iter.next();  
  
com.sap.ip.bi.core.ObjectVersionKind attrobjectVersion = (com.sap.ip.bi.core.ObjectVersionKind) iter.next();  
  
String attrowner = (String) iter.next();  
  
String attricon = (String) iter.next();  
  
String attrqueryElementType = (String) iter.next();  
  
String attrtechname = (String) iter.next();  
  
com.sap.ip.bi.core.OriginKind attrorigin = (com.sap.ip.bi.core.OriginKind) iter.next();  
  
String attrname = (String) iter.next();  
  
org.omg.cwm.objectmodel.core.VisibilityKind attrvisibility = (org.omg.cwm.objectmodel.core.VisibilityKind) iter.next();  
  
boolean attrisAbstract = (Boolean) iter.next();  


	return createProcessChainVariant (attrtextShort, attrtextLong, attrtlogo, attroriginalLanguage, attrgenerated, attrcontentRelease, attrcontentTimeStamp, attrcomponentBct, attrlastChangeAt, attrobjectStatus, attrobjectVersion, attrowner, attricon, attrqueryElementType, attrtechname, attrorigin, attrname, attrvisibility, attrisAbstract ); 
	}
 
 
		

	/**
	 * The qualified name is held as segments, and the immediate package is the first two of them.
	 */
	private void ___init()
	{
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] { "bi","whm","ProcessChainVariant" };
		___mofIdMetaObject = "518E5833D8285F18DA127B47DEDD478C";
		___qualifiedNameImmediatePackage = new String[] { "bi","whm" };
	}
	
	/**
	 * The clone shares this proxy's repository and id; the remaining state is copied through
	 * ___copy, which hands the work to the base class.
	 */
	public com.sap.ip.mmr.IMMRInstance ___clone()
	{
	 com.sap.ip.mmr.IMMRInstance mmri = new com.sap.ip.bi.whm.impl.ProcessChainVariantClass(get___Repository());
	 mmri.setMmrId(getMmrId());
	 mmri.___copy(this);
	 return mmri;
	}

 

/**
 * Returns true unconditionally.
 */
public boolean throwsConstraintViolations()
	{
	return true;
	
	} 

	public void set___MofIdMetaObject(String mofIdMetaObject)
	{
		// The meta object id is fixed in ___init and is not overwritten here.
	}
	

	/**
	 * Shared by all instances and filled lazily on first use. The values are the constants of the
	 * case labels in refSetValue and refGetValue, so each name resolves to its own feature.
	 */
	private static transient java.util.Map ___mapFeatureId = null;
	/**
	 * A new feature needs a distinct constant here, an entry in initFeatureConstants and a case in
	 * both refSetValue and refGetValue; without all three, its name either fails lookup or reaches
	 * the default branch.
	 */
	public static final int ___FeatureID____description=0;
	public static final int ___FeatureID____qualifiedNameOfType=1;
	public static final int ___FeatureID____deployUnit=2;
	

	
	/**
	 * Runs on every reflective get or set, but builds the map only while the static field is null;
	 * the keys are the feature names with three leading underscores.
	 */
	public void initFeatureConstants()
	{
		if ( ___mapFeatureId == null)
		{
			___mapFeatureId = new java.util.HashMap();
			___mapFeatureId.put("___description", new Integer(___FeatureID____description) );
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType) );
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit) );
		}
	}
	


	/**
	 * A null name throws InvalidNameException, and a name missing from the map throws
	 * InvalidCallException. Every value is cast to String, so a value of another type throws
	 * ClassCastException. For example, refSetValue("___deployUnit", "x") looks up id 2 and calls
	 * set___DeployUnit("x").
	 */
	public void refSetValue(String featureName, Object value)
	{
		assertConnectionOpen("refSetValue(...)");

		if (featureName == null) {
			javax.jmi.reflect.InvalidNameException exc = new javax.jmi.reflect.InvalidNameException(featureName);
			throw exc; }
		
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		
		if (featureId == null) {
			javax.jmi.reflect.InvalidCallException exc = new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
			throw exc; }
		
		switch (featureId.intValue()) { 
	
			case ___FeatureID____description:
	
				set___Description( (java.lang.String) value);
				break;
				
			case ___FeatureID____qualifiedNameOfType:
	
				// The qualified name arrives as one encoded string and is decoded into segments
				// before storing; refGetValue encodes it the same way, so a value read can be
				// written back unchanged.
				set___QualifiedNameOfType( com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((java.lang.String) value));
				break;
				
			case ___FeatureID____deployUnit:
	
				set___DeployUnit( (java.lang.String) value);
				break;
				
			// Reachable only if the map holds an id that no case handles; with the three entries
			// above every lookup hits a case.
			default:
				javax.jmi.reflect.InvalidCallException exc = new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
				throw exc;
		}
	
	}
	
	/**
	 * Follows the same lookup and error rules as refSetValue and returns the stored value, or the
	 * encoded qualified name for that feature.
	 */
	public Object refGetValue(String featureName)
	{
		assertConnectionOpen("refGetValue(...)");

		if (featureName == null) {
			javax.jmi.reflect.InvalidNameException exc = new javax.jmi.reflect.InvalidNameException(featureName);
			throw exc; }
		
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		
		if (featureId == null) {
			javax.jmi.reflect.InvalidCallException exc = new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
			throw exc; }
		
		Object oReturn=null;
		
		switch (featureId.intValue()) { 
	
			case ___FeatureID____description:
	
				oReturn= get___Description();
				break;
				
			case ___FeatureID____qualifiedNameOfType:
	
				oReturn= com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
				break;
				
			case ___FeatureID____deployUnit:
	
				oReturn= get___DeployUnit();
				break;
				
			default:
				javax.jmi.reflect.InvalidCallException exc = new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
				throw exc;
		}
			
		return oReturn;
	}
	
	/**
	 * No operations are defined for this type, so after the connection assertion every request
	 * returns null.
	 */
	public Object refInvokeOperation(String requestedOperation, java.util.List args) throws javax.jmi.reflect.RefException
	{
		assertConnectionOpen("refInvokeOperation(...)");
		return null;
	}

	/**
	 * All copied state comes from the superclass; the type check adds no fields of its own.
	 */
	public void ___copy(com.sap.ip.mmr.IMMRInstance o)
	{
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.whm.ProcessChainVariant) {
		}	
	}
	
	/**
	 * Returns null for any enum name and literal.
	 */
	public javax.jmi.reflect.RefEnum refGetEnum(String enumName, String name) {
		javax.jmi.reflect.RefEnum re = null;
		return re;
	}
		
	/**
	 * Returns null for any struct name and parameters.
	 */
	public javax.jmi.reflect.RefStruct refCreateStruct(String structName, java.util.List params) throws javax.jmi.reflect.TypeMismatchException {
		javax.jmi.reflect.RefStruct rs = null;
		return rs;
	}
	
/**
 * Copies the list one position at a time, in the order of the nineteen-argument create method, and
 * stops at the end of the input, so a short list yields an equally short copy. Elements past the
 * nineteenth are dropped, and a null list returns null. For example, a 19-element list with nulls
 * in positions 5 and 19 comes back with false in both and everything else unchanged.
 */
protected java.util.List correctConstructorArgs(java.util.List args) {
	if (args == null)
		return null;
	java.util.List list = new java.util.ArrayList();
	java.util.Iterator i = args.iterator();
	if (i.hasNext())
		list.add(i.next());
	if (i.hasNext())
		list.add(i.next());
	if (i.hasNext())
		list.add(i.next());
	if (i.hasNext())
		list.add(i.next());
	// Position 5, generated: null becomes false, so the later unboxing to boolean cannot fail.
	if (i.hasNext()) {
		Object o = i.next();
		if (o == null) {
		
			 list.add(new Boolean(false));
		} else
			list.add(o);
		}
	if (i.hasNext())
		list.add(i.next());
	if (i.hasNext())
		list.add(i.next());
	if (i.hasNext())
		list.add(i.next());
	if (i.hasNext())
		list.add(i.next());
	if (i.hasNext())
		list.add(i.next());
	if (i.hasNext())
		list.add(i.next());
	if (i.hasNext())
		list.add(i.next());
	if (i.hasNext())
		list.add(i.next());
	if (i.hasNext())
		list.add(i.next());
	if (i.hasNext())
		list.add(i.next());
	if (i.hasNext())
		list.add(i.next());
	// Position 17, visibility: a null is kept as null, since the type checks in ___createInstance
	// accept it.
	if (i.hasNext()) {
		Object o = i.next();
		if (o == null) {
			
			list.add(null);
		} else
			list.add(o);
		}
	if (i.hasNext())
		list.add(i.next());
	// Position 19, isAbstract: null becomes false, as for generated.
	if (i.hasNext()) {
		Object o = i.next();
		if (o == null) {
		
			 list.add(new Boolean(false));
		} else
			list.add(o);
		}

	return list;
}



}
