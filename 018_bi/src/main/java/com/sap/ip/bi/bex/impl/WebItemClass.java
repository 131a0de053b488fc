/*
 * Acts as the class proxy for WebItem objects in a metadata repository: it creates WebItem
 * instances, blank or from nineteen attribute values, and adds each one to the repository through
 * ___addToRepository. Reflective creation goes through ___createInstance, which checks the
 * argument list's size and per-position types before unpacking it into the typed createWebItem
 * overload. correctConstructorArgs can normalise such a list first by turning nulls in the two
 * boolean positions into false. Reflective get and set of the proxy's three own features use a
 * lazily built, class-wide map from feature name to integer id, which a switch dispatches on.
 */
package com.sap.ip.bi.bex.impl;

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
* Generated class implementation of WebItemClass interface.
*/
public class WebItemClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.bex.WebItemClass {

	/**
	 * Fixed serialization id; altering it breaks reading of proxies serialized under the old
	 * value.
	 */
	static final long serialVersionUID = -704947887;

	/**
	 * Default constructor.
	 */ 
	public WebItemClass() {
		super();
		// Both constructors call ___init so the type identity is the same however the proxy is
		// built.
		___init();
	}

	/**
	 * Constructs a WebItemClass in the given repository.
	 */    
	public WebItemClass(IRepository repository) {
		super(repository);
		___init();
	}

	public com.sap.ip.bi.bex.WebItem createWebItem() {
		// The connection state is checked before anything is built; the string names the caller.
		assertConnectionOpen("createWebItem"); //$NON-NLS-1$
		___checkSingleton();
		// The WebItem is created for this proxy's repository, added to it, and returned through
		// the public WebItem interface.
		RefObject ro = new WebItem(get___Repository());
		___addToRepository(ro);
		return (com.sap.ip.bi.bex.WebItem) ro;
	}
	
	/**
	 * This overload skips assertConnectionOpen; on the reflective path ___createInstance has
	 * already made that check before calling it.
	 */
	public com.sap.ip.bi.bex.WebItem createWebItem(String textShort, String textLong, TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, ObjectStatusKind objectStatus, ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, OriginKind origin, String name, VisibilityKind visibility, boolean isAbstract) {
		___checkSingleton();
		// The nineteen values pass unchanged, in declaration order, to the WebItem constructor.
		RefObject ro = new WebItem(get___Repository(), textShort, textLong, tlogo, originalLanguage, generated, contentRelease, contentTimeStamp, componentBct, lastChangeAt, objectStatus, objectVersion, owner, icon, queryElementType, techname, origin, name, visibility, isAbstract);
		___addToRepository(ro);
		return (com.sap.ip.bi.bex.WebItem) ro;	
	}

	/**
	 * Returns false, so ___checkSingleton treats WebItem as a type with many instances.
	 */
	protected boolean isSingleton(){
		return false;
	}

	protected boolean isAbstract() {
		return false;
	}
	
	/**
	 * Reflective factory. A null or empty list gives a blank WebItem, and any size other than 19
	 * throws TypeMismatchException with no expected type. With 19 elements, each position is first
	 * type-checked, allowing null, and then cast and passed on in the same order. For instance, an
	 * Integer at position 16 fails the OriginKind check.
	 */
	protected RefObject ___createInstance(List args) {
		assertConnectionOpen("___createInstance(...)"); //$NON-NLS-1$
		___checkSingleton(); 
		Object arg = null;
		if(args == null || args.size() < 1) {
			return createWebItem();
		}
		else if (args.size() > 0 && args.size() != 19) {
			throw new TypeMismatchException(null,null,null);
		}
		// Check pass: each if tests the element just read and, on success, reads the next one,
		// pairing the nineteen checks with positions 1 to 19 in order.
		Iterator iter = args.iterator();
		arg = iter.next();
		if (arg != null && !(arg instanceof String)) {throw new TypeMismatchException(String.class,null,null);}
		else {arg = iter.next();}
		if (arg != null && !(arg instanceof String)) {throw new TypeMismatchException(String.class,null,null);}
		else {arg = iter.next();}
		if (arg != null && !(arg instanceof TlogoKind)) {throw new TypeMismatchException(TlogoKind.class,null,null);}
		else {arg = iter.next();}
		if (arg != null && !(arg instanceof String)) {throw new TypeMismatchException(String.class,null,null);}
		else {arg = iter.next();}
		// Position 5 feeds the primitive generated flag; correctConstructorArgs turns a null here
		// into false.
		if (arg != null && !(arg instanceof Boolean)) {throw new TypeMismatchException(Boolean.class,null,null);}
		else {arg = iter.next();}
		if (arg != null && !(arg instanceof String)) {throw new TypeMismatchException(String.class,null,null);}
		else {arg = iter.next();}
		if (arg != null && !(arg instanceof String)) {throw new TypeMismatchException(String.class,null,null);}
		else {arg = iter.next();}
		if (arg != null && !(arg instanceof String)) {throw new TypeMismatchException(String.class,null,null);}
		else {arg = iter.next();}
		if (arg != null && !(arg instanceof String)) {throw new TypeMismatchException(String.class,null,null);}
		else {arg = iter.next();}
		if (arg != null && !(arg instanceof ObjectStatusKind)) {throw new TypeMismatchException(ObjectStatusKind.class,null,null);}
		else {arg = iter.next();}
		if (arg != null && !(arg instanceof ObjectVersionKind)) {throw new TypeMismatchException(ObjectVersionKind.class,null,null);}
		else {arg = iter.next();}
		if (arg != null && !(arg instanceof String)) {throw new TypeMismatchException(String.class,null,null);}
		else {arg = iter.next();}
		if (arg != null && !(arg instanceof String)) {throw new TypeMismatchException(String.class,null,null);}
		else {arg = iter.next();}
		if (arg != null && !(arg instanceof String)) {throw new TypeMismatchException(String.class,null,null);}
		else {arg = iter.next();}
		if (arg != null && !(arg instanceof String)) {throw new TypeMismatchException(String.class,null,null);}
		else {arg = iter.next();}
		if (arg != null && !(arg instanceof OriginKind)) {throw new TypeMismatchException(OriginKind.class,null,null);}
		else {arg = iter.next();}
		if (arg != null && !(arg instanceof String)) {throw new TypeMismatchException(String.class,null,null);}
		else {arg = iter.next();}
		if (arg != null && !(arg instanceof VisibilityKind)) {throw new TypeMismatchException(VisibilityKind.class,null,null);}
		else {arg = iter.next();}
		// No further next() call, so the check pass ends exactly on the nineteenth element.
		if (arg != null && !(arg instanceof Boolean)) {throw new TypeMismatchException(Boolean.class,null,null);}
		
		// Cast pass from a fresh iterator; every non-null element has already passed its
		// instanceof test in the loop above.
		iter = args.iterator();
		String textShort_ = (String) iter.next();;
		String textLong_ = (String) iter.next();;
		TlogoKind tlogo_ = (TlogoKind) iter.next();;
		String originalLanguage_ = (String) iter.next();;
		boolean generated_ = ((Boolean) iter.next()).booleanValue();;
		String contentRelease_ = (String) iter.next();;
		String contentTimeStamp_ = (String) iter.next();;
		String componentBct_ = (String) iter.next();;
		String lastChangeAt_ = (String) iter.next();;
		ObjectStatusKind objectStatus_ = (ObjectStatusKind) iter.next();;
		ObjectVersionKind objectVersion_ = (ObjectVersionKind) iter.next();;
		String owner_ = (String) iter.next();;
		String icon_ = (String) iter.next();;
		String queryElementType_ = (String) iter.next();;
		String techname_ = (String) iter.next();;
		OriginKind origin_ = (OriginKind) iter.next();;
		String name_ = (String) iter.next();;
		VisibilityKind visibility_ = (VisibilityKind) iter.next();;
		// Unboxed to a primitive, like generated at position 5.
		boolean isAbstract_ = ((Boolean) iter.next()).booleanValue();;
		// Delegates to the typed overload, which builds and registers the WebItem.
		return createWebItem(textShort_, textLong_, tlogo_, originalLanguage_, generated_, contentRelease_, contentTimeStamp_, componentBct_, lastChangeAt_, objectStatus_, objectVersion_, owner_, icon_, queryElementType_, techname_, origin_, name_, visibility_, isAbstract_);
	}
	
	/**
	 * Sets the identity of the managed type: generator version, qualified type name
	 * bi.bex.WebItem, meta-object id and the enclosing package bi.bex.
	 */
	private void ___init() {
		this.___generatorVersion   = "2.4.0"; //$NON-NLS-1$
		this.___qualifiedNameOfType = new String[] { "bi", "bex", "WebItem" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		this.___mofIdMetaObject     = "9DD59F4E486227EFA0A982D401FD1E75"; //$NON-NLS-1$
		this.___qualifiedNameImmediatePackage = new String[] { "bi", "bex" }; //$NON-NLS-1$ //$NON-NLS-2$
	}
	

	/**
	 * Builds a proxy in the same repository with the same MMR id and copies state into it; there
	 * are no subclass fields, so the superclass ___copy does all the work.
	 */
	public IMMRInstance ___clone() {
		IMMRInstance mmri = new WebItemClass(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}
	
	public boolean throwsConstraintViolations() {
		return true;
	}
	/**
	 * Does nothing, so the id assigned in ___init is kept.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject){}
	/**
	 * Class-wide and filled lazily by initFeatureConstants on the first reflective get or set.
	 */
	private static transient Map ___mapFeatureId = null;

	/**
	 * Switch labels for refSetValue and refGetValue; each must equal the Integer stored under its
	 * name in ___mapFeatureId.
	 */
	public static final int ___FeatureID____description = 0;
	public static final int ___FeatureID____qualifiedNameOfType = 1;
	public static final int ___FeatureID____deployUnit = 2;

	/**
	 * The map is filled only while it is null, so repeat calls do nothing. Both refSetValue and
	 * refGetValue call this before their lookup.
	 */
	public void initFeatureConstants() {
	
		if (___mapFeatureId == null) {
			___mapFeatureId = new HashMap();
			
			___mapFeatureId.put("___description", new Integer(___FeatureID____description)); //$NON-NLS-1$
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType)); //$NON-NLS-1$
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit)); //$NON-NLS-1$
			
			
		}
	}

	/**
	 * Sets a proxy-level feature by name. A null name throws InvalidNameException, and a name
	 * missing from the map throws InvalidCallException.
	 */
	public void refSetValue(String featureName, Object value) {
		
		assertConnectionOpen("refSetValue(...)"); //$NON-NLS-1$
		
		if (featureName == null)
			throw new InvalidNameException(featureName);

		initFeatureConstants();

		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		
		if (featureId == null)
			throw new InvalidCallException(featureName, null, "refSetValue()"); //$NON-NLS-1$
		
		
		switch (featureId.intValue()) {
			case ___FeatureID____description: // ___description of type java.lang.String
				set___Description((String)value);
				break;
			case ___FeatureID____qualifiedNameOfType: // ___qualifiedNameOfType of type [Ljava.lang.String;
				// Decodes the single encoded String into the array form that
				// ___qualifiedNameOfType stores.
				set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
				break;
			case ___FeatureID____deployUnit: // ___deployUnit of type java.lang.String
				set___DeployUnit((String)value);
				break;
			default :
				throw new InvalidCallException(featureName, null, "refSetValue()"); //$NON-NLS-1$
		}
	}

	/**
	 * Same lookup and errors as refSetValue; the qualified name is returned encoded as one String,
	 * matching what refSetValue takes.
	 */
	public Object refGetValue(String featureName) {
	
		assertConnectionOpen("refGetValue(...)"); //$NON-NLS-1$
		
		if (featureName == null)
			throw new InvalidNameException(featureName);

		initFeatureConstants();

		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		
		if (featureId == null)
			throw new InvalidCallException(featureName, null, "refGetValue()"); //$NON-NLS-1$
	
		Object oReturn = null;
		switch (featureId.intValue()) {
			case ___FeatureID____description: // ___description of type java.lang.String
				oReturn = get___Description();
				break;
			case ___FeatureID____qualifiedNameOfType: // ___qualifiedNameOfType of type [Ljava.lang.String;
				oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
				break;
			case ___FeatureID____deployUnit: // ___deployUnit of type java.lang.String
				oReturn = get___DeployUnit();
				break;
			// Only ids 0 to 2 are in the map, so the lookup above never leads here.
			default :
				throw new InvalidCallException(featureName, null, "refSetValue()"); //$NON-NLS-1$
		}
		return oReturn;
	}

	/**
	 * Returns null for any operation once the connection check passes.
	 */
	public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
		assertConnectionOpen("refInvokeOperation(...)"); //$NON-NLS-1$
		Object oReturn = null;
		
		return oReturn;
	}

	@Override
	public void ___copy(IMMRInstance o) {
		// The empty WebItem branch means only superclass state is copied.
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.bex.WebItem) {
		}
	}

			/**
			 * Returns null for any enum name and literal.
			 */
			public RefEnum refGetEnum(String enumName, String name) {
			RefEnum re = null;
			
		
			return re;
		}
		
		/**
		 * Returns null for any struct name and parameter list.
		 */
		public RefStruct refCreateStruct(String structName, List params) throws TypeMismatchException {
			RefStruct rs = null;
		
			return rs;
		}
	
	/**
	 * Copies a reflective argument list in order and replaces a null at position 5 (generated) or
	 * 19 (isAbstract) with Boolean false, so ___createInstance can unbox both. Input shorter than
	 * 19 is copied as far as it goes, and extra elements are dropped. Example: a 19-element list
	 * ending in null ends in false. A null list gives null.
	 */
	protected List correctConstructorArgs(List args) {
		if (args == null)
			return null;

		List list = new ArrayList();
		Iterator i = args.iterator();
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		// Position 5, the generated flag.
		if (i.hasNext()) {
			Object o = i.next();
			if (o == null)
				list.add(new Boolean(false));
			else
				list.add(o);
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		// Position 17, the name, is added unchanged whether null or not.
		if (i.hasNext()) {
			Object o = i.next();
			if (o == null)
				list.add(null);
			else
				list.add(o);
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		// Position 19, isAbstract, with the same null-to-false rule.
		if (i.hasNext()) {
			Object o = i.next();
			if (o == null)
				list.add(new Boolean(false));
			else
				list.add(o);
		}
		return list;
	}

}
