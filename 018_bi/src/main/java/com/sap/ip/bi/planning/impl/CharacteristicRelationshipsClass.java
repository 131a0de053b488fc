/*
 * Creates planning CharacteristicRelationships instances inside the proxy's repository and
 * registers each one there before returning it. An instance can be made with no values or from 19
 * attribute values given in a fixed order. ___createInstance takes those values as a generic list,
 * checks every position's type, and then calls the typed factory; correctConstructorArgs puts
 * false in place of null in the two boolean slots. A lazily built static map turns feature names
 * into integer ids, which refSetValue and refGetValue switch on for the proxy's three meta
 * features.
 */
package com.sap.ip.bi.planning.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefClass;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

public class CharacteristicRelationshipsClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.planning.CharacteristicRelationshipsClass {

	/**
	 * The serial version UID
	 */
	static final long serialVersionUID = -2098387432L;

	public CharacteristicRelationshipsClass() {
		super();
		___init();
	}

	/**
	 * Binds the proxy to the given repository, which get___Repository later hands to every
	 * CharacteristicRelationships instance this proxy creates.
	 */
	public CharacteristicRelationshipsClass(IRepository repository) {
		super(repository);
		___init();
	}

  /**
   * Checks that the connection is open and applies the singleton check before building the object;
   * ___addToRepository runs before the return, so callers always receive an instance that is
   * already registered.
   */
  public com.sap.ip.bi.planning.CharacteristicRelationships createCharacteristicRelationships() {
    assertConnectionOpen("createCharacteristicRelationships");
    ___checkSingleton();
    RefObject ro = new com.sap.ip.bi.planning.impl.CharacteristicRelationships(get___Repository());
    ___addToRepository(ro);
    return((com.sap.ip.bi.planning.CharacteristicRelationships) ro);
  }
  
  /**
   * Passes the 19 values on to the instance constructor in the same order that ___createInstance
   * reads them, so any reordering must be made in both places.
   */
  public com.sap.ip.bi.planning.CharacteristicRelationships createCharacteristicRelationships(
    String	textShort,
    String	textLong,
    com.sap.ip.bi.core.TlogoKind	tlogo,
    String	originalLanguage,
    boolean	generated,
    String	contentRelease,
    String	contentTimeStamp,
    String	componentBct,
    String	lastChangeAt,
    com.sap.ip.bi.core.ObjectStatusKind	objectStatus,
    com.sap.ip.bi.core.ObjectVersionKind	objectVersion,
    String	owner,
    String	icon,
    String	queryElementType,
    String	techname,
    com.sap.ip.bi.core.OriginKind	origin,
    String	name,
    org.omg.cwm.objectmodel.core.VisibilityKind	visibility,
    boolean	isAbstract
  ) {
    ___checkSingleton();
    RefObject ro = new com.sap.ip.bi.planning.impl.CharacteristicRelationships(get___Repository(),textShort, textLong, tlogo, originalLanguage, generated, contentRelease, contentTimeStamp, componentBct, lastChangeAt, objectStatus, objectVersion, owner, icon, queryElementType, techname, origin, name, visibility, isAbstract);
    ___addToRepository(ro);
	    return((com.sap.ip.bi.planning.CharacteristicRelationships) ro);
  }

	/**
	 * Allows any number of instances of this class and marks it as not abstract, so it can be
	 * instantiated.
	 */
	protected boolean isSingleton() {
		return false;
	}
	protected boolean isAbstract() {
		return false;
	}

	  /**
	   * Builds an instance from a positional argument list. A null or empty list goes to the
	   * no-argument factory; any other list needs exactly 19 entries. A first pass over the list
	   * checks each entry's type, and a second pass casts the entries and passes them on.
	   */
	  protected RefObject ___createInstance(java.util.List l) {
		assertConnectionOpen("___createInstance(...)");
	    ___checkSingleton();
	    if (l == null || l.size() < 1) {
	      return(createCharacteristicRelationships());
	    } else {
	      if (l.size() > 0) {
	        // A list of, say, 18 values is rejected here before any element is read, so the fixed
	        // run of i.next() calls below can never run past the end of the list.
	        if (l.size() != 19) {
	          throw new TypeMismatchException(null, null, null);
	        }
	      }
	      Iterator i = l.iterator();
	      Object o = null;
	      o = i.next();
	      // Each check lets null through but rejects a value of the wrong type; position 1 is
	      // textShort.
	      if ((o != null && !(o instanceof String))) {
	        throw new TypeMismatchException(String.class, null, null);
	      }
	      o = i.next();
	      if ((o != null && !(o instanceof String))) {
	        throw new TypeMismatchException(String.class, null, null);
	      }
	      o = i.next();
	      if ((o != null && !(o instanceof com.sap.ip.bi.core.TlogoKind))) {
	        throw new TypeMismatchException(com.sap.ip.bi.core.TlogoKind.class, null, null);
	      }
	      o = i.next();
	      if ((o != null && !(o instanceof String))) {
	        throw new TypeMismatchException(String.class, null, null);
	      }
	      o = i.next();
	      // Position 5, generated, must be a Boolean; null still passes this check.
	      if ((o != null && !(o instanceof Boolean))) {
	        throw new TypeMismatchException(Boolean.class, null, null);
	      }
	      o = i.next();
	      if ((o != null && !(o instanceof String))) {
	        throw new TypeMismatchException(String.class, null, null);
	      }
	      o = i.next();
	      if ((o != null && !(o instanceof String))) {
	        throw new TypeMismatchException(String.class, null, null);
	      }
	      o = i.next();
	      if ((o != null && !(o instanceof String))) {
	        throw new TypeMismatchException(String.class, null, null);
	      }
	      o = i.next();
	      if ((o != null && !(o instanceof String))) {
	        throw new TypeMismatchException(String.class, null, null);
	      }
	      o = i.next();
	      if ((o != null && !(o instanceof com.sap.ip.bi.core.ObjectStatusKind))) {
	        throw new TypeMismatchException(com.sap.ip.bi.core.ObjectStatusKind.class, null, null);
	      }
	      o = i.next();
	      if ((o != null && !(o instanceof com.sap.ip.bi.core.ObjectVersionKind))) {
	        throw new TypeMismatchException(com.sap.ip.bi.core.ObjectVersionKind.class, null, null);
	      }
	      o = i.next();
	      if ((o != null && !(o instanceof String))) {
	        throw new TypeMismatchException(String.class, null, null);
	      }
	      o = i.next();
	      if ((o != null && !(o instanceof String))) {
	        throw new TypeMismatchException(String.class, null, null);
	      }
	      o = i.next();
	      if ((o != null && !(o instanceof String))) {
	        throw new TypeMismatchException(String.class, null, null);
	      }
	      o = i.next();
	      if ((o != null && !(o instanceof String))) {
	        throw new TypeMismatchException(String.class, null, null);
	      }
	      o = i.next();
	      if ((o != null && !(o instanceof com.sap.ip.bi.core.OriginKind))) {
	        throw new TypeMismatchException(com.sap.ip.bi.core.OriginKind.class, null, null);
	      }
	      o = i.next();
	      if ((o != null && !(o instanceof String))) {
	        throw new TypeMismatchException(String.class, null, null);
	      }
	      o = i.next();
	      if ((o != null && !(o instanceof org.omg.cwm.objectmodel.core.VisibilityKind))) {
	        throw new TypeMismatchException(org.omg.cwm.objectmodel.core.VisibilityKind.class, null, null);
	      }
	      o = i.next();
	      if ((o != null && !(o instanceof Boolean))) {
	        throw new TypeMismatchException(Boolean.class, null, null);
	      }
	      // Restarts the iterator because the checking pass used it up; since every type has been
	      // checked, the casts below cannot fail with ClassCastException.
	      i = l.iterator();
	      String textShort_ = (String) i.next();
	      String textLong_ = (String) i.next();
	      com.sap.ip.bi.core.TlogoKind tlogo_ = (com.sap.ip.bi.core.TlogoKind) i.next();
	      String originalLanguage_ = (String) i.next();
	      // Unboxing into a primitive boolean throws NullPointerException when this entry is null,
	      // which the check above allows; correctConstructorArgs stores false in this slot instead
	      // of null.
	      boolean generated_ = (Boolean) i.next();
	      String contentRelease_ = (String) i.next();
	      String contentTimeStamp_ = (String) i.next();
	      String componentBct_ = (String) i.next();
	      String lastChangeAt_ = (String) i.next();
	      com.sap.ip.bi.core.ObjectStatusKind objectStatus_ = (com.sap.ip.bi.core.ObjectStatusKind) i.next();
	      com.sap.ip.bi.core.ObjectVersionKind objectVersion_ = (com.sap.ip.bi.core.ObjectVersionKind) i.next();
	      String owner_ = (String) i.next();
	      String icon_ = (String) i.next();
	      String queryElementType_ = (String) i.next();
	      String techname_ = (String) i.next();
	      com.sap.ip.bi.core.OriginKind origin_ = (com.sap.ip.bi.core.OriginKind) i.next();
	      String name_ = (String) i.next();
	      org.omg.cwm.objectmodel.core.VisibilityKind visibility_ = (org.omg.cwm.objectmodel.core.VisibilityKind) i.next();
	      // Position 19, isAbstract, is unboxed in the same way as generated, so a null here also
	      // throws on unboxing.
	      boolean isAbstract_ = (Boolean) i.next();

	      return(createCharacteristicRelationships (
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
	        isAbstract_
	      ));
	    }
	  }

	/**
	 * Both constructors call this to set the type's qualified name parts, its meta-object id and
	 * its package path.
	 */
	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] {"bi", "planning", "CharacteristicRelationships"};
		___mofIdMetaObject = "57BAE711-81B4-4E61-09CC-85EFC1D5";
		___qualifiedNameImmediatePackage = new String[] {"bi", "planning"};
	}
	
	/**
	 * Makes a new proxy in the same repository, gives it this proxy's MMR id, and then copies the
	 * state through ___copy.
	 */
	public IMMRInstance ___clone() {
		IMMRInstance mmri = new CharacteristicRelationshipsClass(this.get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}
  		
  /**
   * Ignores its argument, so the meta-object id set by ___init is kept.
   */
  public void set___MofIdMetaObject(String mofIdMetaObject) {
  }
  	  
	/**
	 * Returns true; refAddLink in the association class checks this flag on both link ends when
	 * they belong to different outermost packages.
	 */
	public boolean throwsConstraintViolations() {
		return true;
	}

  /**
   * Shared by all instances and created on first use; being transient, it is not serialized.
   */
  private static transient Map ___mapFeatureId = null;
  public static final int ___FeatureID____description = 0;
  public static final int ___FeatureID____qualifiedNameOfType = 1;
  public static final int ___FeatureID____deployUnit = 2;

  /**
   * Fills the map only while it is null, so later calls reuse the same three name-to-id entries.
   */
  public void initFeatureConstants() {
    if (___mapFeatureId == null) {
      ___mapFeatureId = new HashMap();
      ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
      ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
      ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
    }
  }

  /**
   * Sets one meta feature by name. A null name throws InvalidNameException and an unknown name
   * throws InvalidCallException; "___deployUnit", for example, maps to 2 and goes to
   * set___DeployUnit.
   */
  public void refSetValue(String featureName, Object value) {
    assertConnectionOpen("refSetValue(...)");
    if (featureName == null) {
      throw new InvalidNameException(featureName);
    }
    initFeatureConstants();
    // Looking the name up before the switch makes an unknown name fail with InvalidCallException
    // instead of a NullPointerException from intValue.
    Integer i = (Integer) ___mapFeatureId.get(featureName);
    if (i == null) {
      throw new InvalidCallException(featureName, null, "refSetValue()");
    }
    switch (((Integer) ___mapFeatureId.get(featureName)).intValue()) {
      case ___FeatureID____description:
        set___Description((String) value);
        break;
      case ___FeatureID____qualifiedNameOfType:
        // Decodes the string form into the qualified-name array; refGetValue encodes it back with
        // the matching Utilities call.
        set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
        break;
      case ___FeatureID____deployUnit:
        set___DeployUnit((String) value);
        break;
      default:
        throw new InvalidCallException(featureName, null, "refSetValue()");
    }
  }

  /**
   * Reads one meta feature by name, with the same name checks and id lookup as refSetValue.
   */
  public Object refGetValue(String featureName) {
    assertConnectionOpen("refGetValue(...)");
    if (featureName == null) {
      throw new InvalidNameException(featureName);
    }
    initFeatureConstants();
    Integer i = (Integer) ___mapFeatureId.get(featureName);
    if (i == null) {
      throw new InvalidCallException(featureName, null, "refGetValue()");
    }
    Object oReturn = null;
    switch (((Integer) ___mapFeatureId.get(featureName)).intValue()) {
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
        throw new InvalidCallException(featureName, null, "refSetValue()");
    }
    return(oReturn);
  }

  /**
   * Returns null for any operation name once the connection check has passed.
   */
  public java.lang.Object refInvokeOperation(java.lang.String requestedOperation, java.util.List args) throws RefException { 
    assertConnectionOpen("refInvokeOperation(...)");
    java.lang.Object oReturn = null;
    return(oReturn); 
  }

  /**
   * All copying is left to the superclass; the type check that follows adds nothing further.
   */
  public void ___copy(IMMRInstance copyFrom) {
    super.___copy(copyFrom);
    if (copyFrom instanceof com.sap.ip.bi.planning.CharacteristicRelationships) {
    }
  }

  /**
   * Returns null for any enum name and value.
   */
  public RefEnum refGetEnum(String enumName, String name) {
    RefEnum enumValue = null;
    return (enumValue);
  }


  /**
   * Returns null for any structure name and parameters.
   */
  public RefStruct refCreateStruct (String structName, java.util.List params) throws TypeMismatchException {
    RefStruct refStruct = null;
    return(refStruct);
  }


  /**
   * Copies up to 19 arguments by position into a new list and returns null when args is null. A
   * shorter list gives a shorter result, and entries after the 19th are dropped. For example, a
   * 19-entry list with null in slot 5 comes back with false in that slot.
   */
  protected java.util.List correctConstructorArgs(java.util.List args) {
  	if (args == null)
  		return(null);

    java.util.List list = new java.util.ArrayList();
    Iterator i = args.iterator();

    if (i.hasNext())
      list.add(i.next());
    if (i.hasNext())
      list.add(i.next());
    if (i.hasNext())
      list.add(i.next());
    if (i.hasNext())
      list.add(i.next());

    // Slot 5 (generated): a null becomes false so that later unboxing gets a value.
    if (i.hasNext()) {
      Object o = i.next();
      if (o == null) {
        list.add(new Boolean(false));
      } else {
        list.add(o);
      }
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

    // Slot 17 (name): a null stays null.
    if (i.hasNext()) {
      Object o = i.next();
      if (o == null) {
        list.add(null);
      } else {
        list.add(o);
      }
    }
    if (i.hasNext())
      list.add(i.next());
    // Slot 19 (isAbstract): a null becomes false, as in slot 5.
    if (i.hasNext()) {
      Object o = i.next();
      if (o == null) {
        list.add(new Boolean(false));
      } else {
        list.add(o);
      }
    }
    return(list);
}
}
