/*
 * Builds bi.bex.Formula objects inside the repository the factory was created for, and serves
 * generic reflective access to the factory's own properties. Direct callers use createFormula,
 * either with no arguments or with all 19 attribute values. Generic callers give ___createInstance
 * a positional list, which is validated in full before being cast and forwarded to the 19-argument
 * createFormula. The three reflective features are resolved through a static name-to-ID map shared
 * by every FormulaClass instance.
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
 * Implementation of a factory for instantiating objects of type
 * {@code bi.bex.Formula}.
 *
 */
public class FormulaClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.bex.FormulaClass {
  static final long serialVersionUID = 134720466;

  /**
   * ___init must follow the superclass constructor in both constructors; it fills the
   * bi.bex.Formula type metadata that the factory reports. No repository is given to the
   * superclass in this form.
   */
  public FormulaClass() {
    super(); ___init();
  }

  /**
  * Create a new factory for the given meta model repository.
  * @param repositoryParam the MMR IRepository instance to which it belongs.
  */
  public FormulaClass(IRepository repositoryParam) {
    // repositoryParam becomes the repository that get___Repository supplies to every Formula this
    // factory builds and to its clones.
    super(repositoryParam);
    ___init();
  }

  /**
  * The {@code createFormula()} method creates a new instance of the
  * element type qualified as follows: {@code bi.bex.Formula}.
  */
  public com.sap.ip.bi.bex.Formula createFormula() {
    // The connection check comes first, so nothing is constructed on a closed connection. The
    // Formula is created on this factory's repository and added through ___addToRepository before
    // the caller gets it back.
    assertConnectionOpen("createFormula");
    ___checkSingleton();
    RefObject __i = new Formula(get___Repository());
    ___addToRepository(__i);
    return (com.sap.ip.bi.bex.Formula)__i;
  }

  /**
  * The {@code createFormula(String textShort, String textLong, TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, ObjectStatusKind objectStatus, ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, OriginKind origin, String name, VisibilityKind visibility, boolean isAbstract)} method creates
  * a new instance of the element type {@code bi.bex.Formula}
  * and initializes it with the given values.
  */
  public com.sap.ip.bi.bex.Formula createFormula(String textShort, String textLong, TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, ObjectStatusKind objectStatus, ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, OriginKind origin, String name, VisibilityKind visibility, boolean isAbstract) {
    // Follows the same build-and-register steps as the no-argument form, passing all 19 values to
    // the Formula constructor in declaration order. ___createInstance relies on that order when it
    // unpacks a list.
    ___checkSingleton();
    RefObject __i = new Formula(get___Repository(), textShort, textLong, tlogo, originalLanguage, generated, contentRelease, contentTimeStamp, componentBct, lastChangeAt, objectStatus, objectVersion, owner, icon, queryElementType, techname, origin, name, visibility, isAbstract);
    ___addToRepository(__i);
    return (com.sap.ip.bi.bex.Formula)__i;
  }

  /**
  * Returns whether this class is a singleton.
  */
  protected boolean isSingleton() {
    return false;
  }
  protected boolean isAbstract() {
     return false;
  }
  /**
   * Reflective creation. A null or empty list yields a default Formula; otherwise the list must
   * hold exactly 19 positional values matching the full createFormula parameters.
   */
  protected RefObject ___createInstance(List params) {
    assertConnectionOpen("___createInstance(...)");
    ___checkSingleton();
    // Example: null and an empty list both produce the result of the no-argument createFormula().
    if ((params == null) || (params.size() < 1)) {
      RefObject __i = createFormula();
      return __i;
    } else if (params.size() != 19) {
      throw new TypeMismatchException(null, null, null);
    } else {
      Object paramObj = null;
      // Validation pass: all 19 positions are type-checked before any cast, so a bad item surfaces
      // as a TypeMismatchException naming the expected class. Nulls are accepted in every
      // position. Example: a Boolean in position 10 throws TypeMismatchException with
      // ObjectStatusKind.class.
      Iterator listIterator = params.iterator();
      paramObj = listIterator.next();
      if (paramObj != null) {
        if (!(paramObj instanceof String)) {
          throw new TypeMismatchException(String.class, null, null);
        }
      }
      paramObj = listIterator.next();
      if (paramObj != null) {
        if (!(paramObj instanceof String)) {
          throw new TypeMismatchException(String.class, null, null);
        }
      }
      paramObj = listIterator.next();
      if (paramObj != null) {
        if (!(paramObj instanceof TlogoKind)) {
          throw new TypeMismatchException(TlogoKind.class, null, null);
        }
      }
      paramObj = listIterator.next();
      if (paramObj != null) {
        if (!(paramObj instanceof String)) {
          throw new TypeMismatchException(String.class, null, null);
        }
      }
      // Position 5 holds the generated flag, which must arrive as a Boolean wrapper since list
      // items are objects.
      paramObj = listIterator.next();
      if (paramObj != null) {
        if (!(paramObj instanceof Boolean)) {
          throw new TypeMismatchException(Boolean.class, null, null);
        }
      }
      paramObj = listIterator.next();
      if (paramObj != null) {
        if (!(paramObj instanceof String)) {
          throw new TypeMismatchException(String.class, null, null);
        }
      }
      paramObj = listIterator.next();
      if (paramObj != null) {
        if (!(paramObj instanceof String)) {
          throw new TypeMismatchException(String.class, null, null);
        }
      }
      paramObj = listIterator.next();
      if (paramObj != null) {
        if (!(paramObj instanceof String)) {
          throw new TypeMismatchException(String.class, null, null);
        }
      }
      paramObj = listIterator.next();
      if (paramObj != null) {
        if (!(paramObj instanceof String)) {
          throw new TypeMismatchException(String.class, null, null);
        }
      }
      paramObj = listIterator.next();
      if (paramObj != null) {
        if (!(paramObj instanceof ObjectStatusKind)) {
          throw new TypeMismatchException(ObjectStatusKind.class, null, null);
        }
      }
      paramObj = listIterator.next();
      if (paramObj != null) {
        if (!(paramObj instanceof ObjectVersionKind)) {
          throw new TypeMismatchException(ObjectVersionKind.class, null, null);
        }
      }
      paramObj = listIterator.next();
      if (paramObj != null) {
        if (!(paramObj instanceof String)) {
          throw new TypeMismatchException(String.class, null, null);
        }
      }
      paramObj = listIterator.next();
      if (paramObj != null) {
        if (!(paramObj instanceof String)) {
          throw new TypeMismatchException(String.class, null, null);
        }
      }
      paramObj = listIterator.next();
      if (paramObj != null) {
        if (!(paramObj instanceof String)) {
          throw new TypeMismatchException(String.class, null, null);
        }
      }
      paramObj = listIterator.next();
      if (paramObj != null) {
        if (!(paramObj instanceof String)) {
          throw new TypeMismatchException(String.class, null, null);
        }
      }
      paramObj = listIterator.next();
      if (paramObj != null) {
        if (!(paramObj instanceof OriginKind)) {
          throw new TypeMismatchException(OriginKind.class, null, null);
        }
      }
      paramObj = listIterator.next();
      if (paramObj != null) {
        if (!(paramObj instanceof String)) {
          throw new TypeMismatchException(String.class, null, null);
        }
      }
      paramObj = listIterator.next();
      if (paramObj != null) {
        if (!(paramObj instanceof VisibilityKind)) {
          throw new TypeMismatchException(VisibilityKind.class, null, null);
        }
      }
      // Position 19 holds isAbstract, the other Boolean slot. correctConstructorArgs replaces null
      // in both Boolean slots with false.
      paramObj = listIterator.next();
      if (paramObj != null) {
        if (!(paramObj instanceof Boolean)) {
          throw new TypeMismatchException(Boolean.class, null, null);
        }
      }
      // Extraction pass: a new iterator re-reads the same 19 items and casts each one to the type
      // confirmed above, in createFormula's parameter order.
      listIterator = params.iterator();
      String textShort_ = (String)listIterator.next();
      String textLong_ = (String)listIterator.next();
      TlogoKind tlogo_ = (TlogoKind)listIterator.next();
      String originalLanguage_ = (String)listIterator.next();
      boolean generated_ = ((Boolean)listIterator.next()).booleanValue();
      String contentRelease_ = (String)listIterator.next();
      String contentTimeStamp_ = (String)listIterator.next();
      String componentBct_ = (String)listIterator.next();
      String lastChangeAt_ = (String)listIterator.next();
      ObjectStatusKind objectStatus_ = (ObjectStatusKind)listIterator.next();
      ObjectVersionKind objectVersion_ = (ObjectVersionKind)listIterator.next();
      String owner_ = (String)listIterator.next();
      String icon_ = (String)listIterator.next();
      String queryElementType_ = (String)listIterator.next();
      String techname_ = (String)listIterator.next();
      OriginKind origin_ = (OriginKind)listIterator.next();
      String name_ = (String)listIterator.next();
      VisibilityKind visibility_ = (VisibilityKind)listIterator.next();
      boolean isAbstract_ = ((Boolean)listIterator.next()).booleanValue();
      // Forwarding to the typed method keeps list-based creation on the same
      // construct-and-register path as direct calls.
      RefObject __i = createFormula(textShort_, textLong_, tlogo_, originalLanguage_, generated_, contentRelease_, contentTimeStamp_, componentBct_, lastChangeAt_, objectStatus_, objectVersion_, owner_, icon_, queryElementType_, techname_, origin_, name_, visibility_, isAbstract_);
      return __i;
    }
  }

  /**
   * Sets the inherited type metadata: bi.bex.Formula as name segments, bi.bex as the immediate
   * package, and the identifier of the describing meta-object.
   */
  private void ___init() {
    ___generatorVersion="2.4.0";
    ___qualifiedNameOfType=new String[] {"bi","bex","Formula"};
    ___mofIdMetaObject="4C3836B1-A2B0-4D0D-3566-EAB23C3A";
    ___qualifiedNameImmediatePackage=new String[] {"bi","bex"};
  }

  /**
  * Creates a copy of the instance in the same repository, keeping the same identifier.
  */
  public IMMRInstance ___clone() {
    // The clone is a fresh factory on the same repository. Its MMR id is set from this instance
    // before ___copy transfers the rest, so both carry the same identifier.
    IMMRInstance neuesObjekt=new FormulaClass(get___Repository());
    neuesObjekt.setMmrId(getMmrId());
    neuesObjekt.___copy(this);
    return neuesObjekt;
  }

  /** Returns <code>true</code> if the instance's actions can throw
    * <code>ConstraintViolationException</code>s; otherwise, <code>false</code>.
    */
  public boolean throwsConstraintViolations() { return true; }

  /**
   * The argument is discarded, so the meta-object id from ___init stays in place.
   */
  public void set___MofIdMetaObject(String neueBes) {
    //Verbot Setzer
  }

///////////////////////////////////////////////////////////////////////////////////
// Section for feature accessors of this object (only for RefObject)
///////////////////////////////////////////////////////////////////////////////////
	// static transient field to internalize the values to the IDs
	private static transient Map ___mapFeatureId=null;
	/**
	 * These IDs are used as switch labels in both reflective accessors. Each must match the
	 * Integer that initFeatureConstants stores under its feature name.
	 */
	public static final int ___FeatureID____description=0;
	public static final int ___FeatureID____qualifiedNameOfType=1;
	public static final int ___FeatureID____deployUnit=2;

	/**
	 * Creates and fills the static map only while it is still null; afterwards the call does
	 * nothing. refSetValue and refGetValue invoke it before every lookup, so they never read a
	 * null map.
	 */
	public void initFeatureConstants()	{
		if (___mapFeatureId==null)	{
			___mapFeatureId=new HashMap();
		___mapFeatureId.put("___description",new Integer(___FeatureID____description));
		___mapFeatureId.put("___qualifiedNameOfType",new Integer(___FeatureID____qualifiedNameOfType));
		___mapFeatureId.put("___deployUnit",new Integer(___FeatureID____deployUnit));
		}
	};
	
	/**
	 * Sets one factory property by feature name. A null name throws InvalidNameException, and a
	 * name missing from the map throws InvalidCallException. Values for all three known features
	 * are cast to String.
	 */
	public void refSetValue(String featureName,Object value) {
		assertConnectionOpen("refSetValue(...)");
		if (featureName==null) {
			throw new InvalidNameException(featureName);
		} else {
			initFeatureConstants();
			Integer featureId=(Integer)___mapFeatureId.get(featureName);
			if (featureId==null) {
				throw new InvalidCallException(featureName,null,"refSetValue()");
			} else {
				switch(featureId.intValue()) {
				case ___FeatureID____description: set___Description((String)value);
				    break;
				// The factory stores its qualified name as segments, so the incoming string is
				// decoded into that form. The read path in refGetValue encodes it back.
				case ___FeatureID____qualifiedNameOfType: set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
				    break;
				case ___FeatureID____deployUnit: set___DeployUnit((String)value);
				    break;
				default:throw new InvalidCallException(featureName,null,"refSetValue()");
				}
			}
		}
	}

	/**
	 * Looks up a factory property by name and returns its current value. A null name or an unknown
	 * name is rejected as in refSetValue.
	 */
	public Object refGetValue(String featureName) {
		assertConnectionOpen("refGetValue(...)");
		if (featureName==null) {
			throw new InvalidNameException(featureName);
		} else {
				initFeatureConstants();
			Integer featureId=(Integer)___mapFeatureId.get(featureName);
			if (featureId==null) {
				throw new InvalidCallException(featureName,null,"refGetValue()");
			} else {
				Object rcode=null;
				switch(featureId.intValue()) {
				case ___FeatureID____description:rcode= get___Description();
				    break;
				// The segment array is encoded back into one string, the same form refSetValue
				// accepts for this feature.
				case ___FeatureID____qualifiedNameOfType:rcode= Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
				    break;
				case ___FeatureID____deployUnit:rcode= get___DeployUnit();
				    break;
				default:throw new InvalidCallException(featureName,null,"refSetValue()");
				}
				return rcode;
			}
		}
	}

	/**
	 * Dispatches no operations: once the connection check passes, every request returns null.
	 */
	public Object refInvokeOperation(String requestedOperation, List parameters) throws RefException {
		assertConnectionOpen("refInvokeOperation(...)");
		return null;
	}

	/**
	 * Copying is left entirely to the superclass; this class declares no extra instance fields to
	 * carry over.
	 */
	@Override
	public void ___copy( IMMRInstance o ) {
		super.___copy( o );
		if (o instanceof com.sap.ip.bi.bex.Formula ) {
		};
	}

	/**
	 * Yields null for any enum and literal name; no enumerations are resolved by this factory.
	 */
	public RefEnum refGetEnum(String enumName, String enumLiteralName) {
		RefEnum rcode=null;
		return rcode;
	}

	/**
	 * Yields null for any struct name; no structures are created here.
	 */
	public RefStruct refCreateStruct(String structName, List parameters) throws TypeMismatchException {
		RefStruct rcode=null;
		return rcode;
	}

	/**
	 * Returns a new list made of at most the first 19 items of params, in their original order,
	 * leaving the caller's list unchanged. A null params returns null.
	 */
	protected List correctConstructorArgs(List params) {
		// Leere Listen ohne Belegung (null)
		if (params == null) {
			return null;
		}
		List museParams=new ArrayList();
		Iterator listIterator=params.iterator();
		// Copy the arguments, replacing missing boolean values with false
		Object paramObj=null;
		if (listIterator.hasNext()) { museParams.add(listIterator.next()); }
		if (listIterator.hasNext()) { museParams.add(listIterator.next()); }
		if (listIterator.hasNext()) { museParams.add(listIterator.next()); }
		if (listIterator.hasNext()) { museParams.add(listIterator.next()); }
		// Position 5 (generated): null is replaced by Boolean false, and any non-null value is
		// copied unchanged.
		if (listIterator.hasNext()) {
			paramObj=listIterator.next();
			if (paramObj==null) {
				museParams.add(new Boolean(false));
			} else {
				museParams.add(paramObj);
			}
		}
		if (listIterator.hasNext()) { museParams.add(listIterator.next()); }
		if (listIterator.hasNext()) { museParams.add(listIterator.next()); }
		if (listIterator.hasNext()) { museParams.add(listIterator.next()); }
		if (listIterator.hasNext()) { museParams.add(listIterator.next()); }
		if (listIterator.hasNext()) { museParams.add(listIterator.next()); }
		if (listIterator.hasNext()) { museParams.add(listIterator.next()); }
		if (listIterator.hasNext()) { museParams.add(listIterator.next()); }
		if (listIterator.hasNext()) { museParams.add(listIterator.next()); }
		if (listIterator.hasNext()) { museParams.add(listIterator.next()); }
		if (listIterator.hasNext()) { museParams.add(listIterator.next()); }
		if (listIterator.hasNext()) { museParams.add(listIterator.next()); }
		if (listIterator.hasNext()) {
			paramObj=listIterator.next();
			if (paramObj==null) {
				museParams.add(null);
			} else {
				museParams.add(paramObj);
			}
		}
		if (listIterator.hasNext()) { museParams.add(listIterator.next()); }
		// Position 19 (isAbstract) gets the same null-to-false replacement. Anything past the 19th
		// item is dropped.
		if (listIterator.hasNext()) {
			paramObj=listIterator.next();
			if (paramObj==null) {
				museParams.add(new Boolean(false));
			} else {
				museParams.add(paramObj);
			}
		}
		// Example: 19 items with null at positions 5 and 19 return with false in both slots. A
		// 2-item list returns as a 2-item copy.
		return museParams;
	}
} // end classdef FormulaClass
