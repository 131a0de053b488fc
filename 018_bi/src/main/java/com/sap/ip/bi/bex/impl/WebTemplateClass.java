/*
 * Acts as the class-level factory for web template objects held in a repository. Both typed
 * createWebTemplate overloads build a WebTemplate on this object's repository and register it
 * through ___addToRepository. ___createInstance adds a reflective path: it checks a 19-element
 * argument list position by position, then hands the values to the typed overload. refSetValue and
 * refGetValue reach three class-level features by name through a static name-to-ID map that
 * initFeatureConstants builds on first use. Both constructors call ___init, so every instance
 * carries the same type metadata.
 */
package com.sap.ip.bi.bex.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.foundation.Utilities;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

public class WebTemplateClass extends com.sap.ip.mmr.mof14.generic.RefClass implements java.io.Serializable, 
	com.sap.ip.mmr.IMMRInstance, com.sap.ip.mmr.mof14.generic.IRefClass, com.sap.ip.bi.bex.WebTemplateClass
{
		static final long serialVersionUID = -1235199414;

public WebTemplateClass()
{
		super ();
		// Both constructors call ___init, so the type metadata fields are filled no matter which
		// constructor built the object.
		___init ();
}


public WebTemplateClass( com.sap.ip.mmr.IRepository repository )
{
		super (repository);
		___init ();
}


public com.sap.ip.bi.bex.WebTemplate createWebTemplate( )
{
		// The connection must be open before anything is created. The new template is bound to
		// this object's repository and is registered there before it is returned.
		assertConnectionOpen ("createWebTemplate");
        ___checkSingleton ();
		RefObject webTemplate = new WebTemplate( get___Repository () );
		___addToRepository (webTemplate);
		return (com.sap.ip.bi.bex.WebTemplate)webTemplate;
}


/**
 * The parameter order here must match the list positions that ___createInstance reads. A change to
 * one must be made in both places.
 */
public com.sap.ip.bi.bex.WebTemplate createWebTemplate( java.lang.String textShort, java.lang.String textLong, com.sap.ip.bi.core.TlogoKind tlogo, java.lang.String originalLanguage, boolean generated, java.lang.String contentRelease, java.lang.String contentTimeStamp, java.lang.String componentBct, java.lang.String lastChangeAt, com.sap.ip.bi.core.ObjectStatusKind objectStatus, com.sap.ip.bi.core.ObjectVersionKind objectVersion, java.lang.String owner, java.lang.String icon, java.lang.String queryElementType, java.lang.String techname, com.sap.ip.bi.core.OriginKind origin, java.lang.String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility, boolean isAbstract )
{
		___checkSingleton ();
		RefObject webTemplate = new WebTemplate( get___Repository (), textShort, textLong, tlogo, originalLanguage, generated, contentRelease, contentTimeStamp, componentBct, lastChangeAt, objectStatus, objectVersion, owner, icon, queryElementType, techname, origin, name, visibility, isAbstract );
		___addToRepository (webTemplate);
		return (com.sap.ip.bi.bex.WebTemplate)webTemplate;
}


/**
 * Reports that this class object is not a singleton.
 */
protected boolean isSingleton()
{
    return false;
}


protected boolean isAbstract()
{
    return false;
}


/**
 * Reflective creation from a positional list. A null or empty list yields a template built with
 * default values. Any other list must hold exactly 19 elements, typed in the same order as the
 * 19-argument createWebTemplate.
 */
protected RefObject ___createInstance(List args)
{
		assertConnectionOpen ("___createInstance(...)");
        ___checkSingleton ();
        if (args == null || args.size() < 1) {
            return createWebTemplate ();
        }

        // Size is always above zero at this point, so the check reduces to size != 19. For
        // example, a list of 18 or 20 elements throws TypeMismatchException with all-null
        // arguments.
        if (args.size() > 0 && args.size() != 19) {
            throw new TypeMismatchException (null, null, null);
        }

        // validate arguments to match declared parameters
        Iterator iter = args.iterator();
        // First pass checks types only. Null is accepted at every position, and a wrong type
        // throws TypeMismatchException naming the expected class. For example, an Integer in the
        // third position reports TlogoKind.class.
        Object arg = null;
        arg = iter.next();
        if (arg != null && !(arg instanceof String)) {
            throw new TypeMismatchException (String.class, null, null);
        }
        arg = iter.next();
        if (arg != null && !(arg instanceof String)) {
            throw new TypeMismatchException (String.class, null, null);
        }
        arg = iter.next();
        if (arg != null && !(arg instanceof com.sap.ip.bi.core.TlogoKind)) {
            throw new TypeMismatchException (com.sap.ip.bi.core.TlogoKind.class, null, null);
        }
        arg = iter.next();
        if (arg != null && !(arg instanceof String)) {
            throw new TypeMismatchException (String.class, null, null);
        }
        arg = iter.next();
        if (arg != null && !(arg instanceof Boolean)) {
            throw new TypeMismatchException (Boolean.class, null, null);
        }
        arg = iter.next();
        if (arg != null && !(arg instanceof String)) {
            throw new TypeMismatchException (String.class, null, null);
        }
        arg = iter.next();
        if (arg != null && !(arg instanceof String)) {
            throw new TypeMismatchException (String.class, null, null);
        }
        arg = iter.next();
        if (arg != null && !(arg instanceof String)) {
            throw new TypeMismatchException (String.class, null, null);
        }
        arg = iter.next();
        if (arg != null && !(arg instanceof String)) {
            throw new TypeMismatchException (String.class, null, null);
        }
        arg = iter.next();
        if (arg != null && !(arg instanceof com.sap.ip.bi.core.ObjectStatusKind)) {
            throw new TypeMismatchException (com.sap.ip.bi.core.ObjectStatusKind.class, null, null);
        }
        arg = iter.next();
        if (arg != null && !(arg instanceof com.sap.ip.bi.core.ObjectVersionKind)) {
            throw new TypeMismatchException (com.sap.ip.bi.core.ObjectVersionKind.class, null, null);
        }
        arg = iter.next();
        if (arg != null && !(arg instanceof String)) {
            throw new TypeMismatchException (String.class, null, null);
        }
        arg = iter.next();
        if (arg != null && !(arg instanceof String)) {
            throw new TypeMismatchException (String.class, null, null);
        }
        arg = iter.next();
        if (arg != null && !(arg instanceof String)) {
            throw new TypeMismatchException (String.class, null, null);
        }
        arg = iter.next();
        if (arg != null && !(arg instanceof String)) {
            throw new TypeMismatchException (String.class, null, null);
        }
        arg = iter.next();
        if (arg != null && !(arg instanceof com.sap.ip.bi.core.OriginKind)) {
            throw new TypeMismatchException (com.sap.ip.bi.core.OriginKind.class, null, null);
        }
        arg = iter.next();
        if (arg != null && !(arg instanceof String)) {
            throw new TypeMismatchException (String.class, null, null);
        }
        arg = iter.next();
        if (arg != null && !(arg instanceof org.omg.cwm.objectmodel.core.VisibilityKind)) {
            throw new TypeMismatchException (org.omg.cwm.objectmodel.core.VisibilityKind.class, null, null);
        }
        arg = iter.next();
        if (arg != null && !(arg instanceof Boolean)) {
            throw new TypeMismatchException (Boolean.class, null, null);
        }

        // ok, validation done

        iter = args.iterator();
        java.lang.String textShort_ = (java.lang.String)iter.next();
        java.lang.String textLong_ = (java.lang.String)iter.next();
        com.sap.ip.bi.core.TlogoKind tlogo_ = (com.sap.ip.bi.core.TlogoKind)iter.next();
        java.lang.String originalLanguage_ = (java.lang.String)iter.next();
        boolean generated_ = (Boolean)iter.next();
        java.lang.String contentRelease_ = (java.lang.String)iter.next();
        java.lang.String contentTimeStamp_ = (java.lang.String)iter.next();
        java.lang.String componentBct_ = (java.lang.String)iter.next();
        java.lang.String lastChangeAt_ = (java.lang.String)iter.next();
        com.sap.ip.bi.core.ObjectStatusKind objectStatus_ = (com.sap.ip.bi.core.ObjectStatusKind)iter.next();
        com.sap.ip.bi.core.ObjectVersionKind objectVersion_ = (com.sap.ip.bi.core.ObjectVersionKind)iter.next();
        java.lang.String owner_ = (java.lang.String)iter.next();
        java.lang.String icon_ = (java.lang.String)iter.next();
        java.lang.String queryElementType_ = (java.lang.String)iter.next();
        java.lang.String techname_ = (java.lang.String)iter.next();
        com.sap.ip.bi.core.OriginKind origin_ = (com.sap.ip.bi.core.OriginKind)iter.next();
        java.lang.String name_ = (java.lang.String)iter.next();
        org.omg.cwm.objectmodel.core.VisibilityKind visibility_ = (org.omg.cwm.objectmodel.core.VisibilityKind)iter.next();
        boolean isAbstract_ = (Boolean)iter.next();

        // Delegates to the typed overload, so reflective and direct creation share one
        // construction and registration path.
        return createWebTemplate (textShort_, textLong_, tlogo_, originalLanguage_, generated_, contentRelease_, contentTimeStamp_, componentBct_, lastChangeAt_, objectStatus_, objectVersion_, owner_, icon_, queryElementType_, techname_, origin_, name_, visibility_, isAbstract_);
}


// Private methods
private void ___init()
{
		// These values describe the created type: its qualified name path bi, bex, WebTemplate and
		// its containing package path bi, bex. The meta-object id string is stored exactly as
		// written.
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] {"bi", "bex", "WebTemplate"};
		___mofIdMetaObject = "A079EAA4AC44AA4B9FC7F11939986278";
		___qualifiedNameImmediatePackage = new String[] {"bi", "bex"};
}


public com.sap.ip.mmr.IMMRInstance ___clone( )
{
		// The clone is built on the same repository and takes over this object's MMR id before
		// ___copy transfers the remaining state from this object.
		IMMRInstance o = new com.sap.ip.bi.bex.impl.WebTemplateClass(get___Repository());
		o.setMmrId(getMmrId());
		o.___copy(this);
		return o;
}


public boolean throwsConstraintViolations()
{
  return true;
}


public void set___MofIdMetaObject(java.lang.String mofId)
{
}


/**
 * Static, so all instances share one map. It stays null until initFeatureConstants first runs, and
 * it maps each feature name to one of the three IDs below.
 */
private transient static java.util.Map ___mapFeatureId = null;
/**
 * Each ID serves both as a map value and as a switch label in refSetValue and refGetValue. The two
 * must stay in step.
 */
public static final int ___FeatureID____description = 0;
public static final int ___FeatureID____qualifiedNameOfType = 1;
public static final int ___FeatureID____deployUnit = 2;

/**
 * Builds the map only while it is still null; later calls leave it untouched.
 */
public void initFeatureConstants()
{
    if (___mapFeatureId == null) {
        ___mapFeatureId = new java.util.HashMap();
        ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
        ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
        ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
    }
}


public void refSetValue(String featureName, Object value)
{
    assertConnectionOpen ("refSetValue(...)");

    if (featureName == null) {
        throw new InvalidNameException (featureName);
    }
    // The lookup below needs the map, which starts out null, so this call has to come first.
    initFeatureConstants ();

    // An unknown name, such as "foo", is not in the map and throws InvalidCallException. A null
    // name has already been rejected above with InvalidNameException.
    Integer featureId = (Integer) ___mapFeatureId.get (featureName);
    if (featureId == null) {
        throw new InvalidCallException (featureName, null, "refSetValue()");
    }

    switch (featureId.intValue()) {
        case ___FeatureID____description:
            // The value is cast to String, so a value of any other type fails with
            // ClassCastException before the setter runs.
            set___Description ((String) value);
            break;
        case ___FeatureID____qualifiedNameOfType:
            // The incoming string is turned into the qualified-name array by Utilities.
            // refGetValue applies the matching encode call when it reads this feature back.
            set___QualifiedNameOfType (Utilities.getUtilities ().decodeMmrQualifiedName ((String) value));
            break;
        case ___FeatureID____deployUnit:
            set___DeployUnit ((String) value);
            break;
        default:
            throw new InvalidCallException (featureName, null, "refSetValue()");
    }
}


public Object refGetValue(String featureName)
{
    assertConnectionOpen ("refGetValue(...)");

    if (featureName == null) {
        throw new InvalidNameException (featureName);
    }
    initFeatureConstants ();

    // Lookup and error handling mirror refSetValue. The same three names are the only ones
    // accepted.
    Integer featureId = (Integer) ___mapFeatureId.get (featureName);
    if (featureId == null) {
        throw new InvalidCallException (featureName, null, "refGetValue()");
    }

    Object oReturn = null;
    switch (featureId.intValue()) {
        case ___FeatureID____description:
            oReturn = get___Description ();
            break;
        case ___FeatureID____qualifiedNameOfType:
            // Reads the stored qualified-name array and encodes it into a single string via
            // Utilities.
            oReturn = Utilities.getUtilities ().encodeMmrQualifiedName (get___QualifiedNameOfType ());
            break;
        case ___FeatureID____deployUnit:
            oReturn = get___DeployUnit ();
            break;
        default:
            throw new InvalidCallException (featureName, null, "refSetValue()");
    }

    return oReturn;
}


public Object refInvokeOperation(String requestedOperation, java.util.List args) throws RefException
{
		assertConnectionOpen ("refInvokeOperation(...)");

		
		return null;
}


public void ___copy(IMMRInstance o)
{
		// All state handling is delegated to the base class copy.
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.bex.WebTemplate)
		{
		}
}


public RefEnum refGetEnum(String qualifiedName, String literalName)
{
		RefEnum refEnum = null;
		
		return refEnum;
}


public RefStruct refCreateStruct(String qualifiedName, List fields) throws TypeMismatchException
{
		RefStruct refStruct = null;
		
		return refStruct;
}


/**
 * Returns a new list that copies the input element by element, up to 19 elements. Null at the
 * fifth and nineteenth positions becomes Boolean false; every other element, null included, is
 * copied as it is.
 */
protected List correctConstructorArgs(List args)
{
		if (args == null) return null;		

		List list = new ArrayList();
		Iterator		iterator = args.iterator();		

		if (iterator.hasNext()) { list.add(iterator.next()); }		
		if (iterator.hasNext()) { list.add(iterator.next()); }		
		if (iterator.hasNext()) { list.add(iterator.next()); }		
		if (iterator.hasNext()) { list.add(iterator.next()); }		
		// The fifth position corresponds to the boolean generated parameter. Null here becomes
		// false, so a later unboxing finds a value. For example, a 19-element list with null fifth
		// gets Boolean false there.
		if (iterator.hasNext()) { Object value = iterator.next(); if (value == null) { list.add(new Boolean(false)); } else {list.add(value);} }		
		if (iterator.hasNext()) { list.add(iterator.next()); }		
		if (iterator.hasNext()) { list.add(iterator.next()); }		
		if (iterator.hasNext()) { list.add(iterator.next()); }		
		if (iterator.hasNext()) { list.add(iterator.next()); }		
		if (iterator.hasNext()) { list.add(iterator.next()); }		
		if (iterator.hasNext()) { list.add(iterator.next()); }		
		if (iterator.hasNext()) { list.add(iterator.next()); }		
		if (iterator.hasNext()) { list.add(iterator.next()); }		
		if (iterator.hasNext()) { list.add(iterator.next()); }		
		if (iterator.hasNext()) { list.add(iterator.next()); }		
		if (iterator.hasNext()) { list.add(iterator.next()); }		
		// The seventeenth position matches name. Null stays null here, which is the same result as
		// a plain copy.
		if (iterator.hasNext()) { Object value = iterator.next(); if (value == null) { list.add(null); } else {list.add(value);}  }		
		if (iterator.hasNext()) { list.add(iterator.next()); }		
		// The nineteenth position is the boolean isAbstract parameter, and a null here is
		// defaulted to false as well.
		if (iterator.hasNext()) { Object value = iterator.next(); if (value == null) { list.add(new Boolean(false)); } else {list.add(value);} }		

		// An input shorter than 19 elements gives an equally short list, and any elements past the
		// nineteenth are dropped.
		return list;
}


}
