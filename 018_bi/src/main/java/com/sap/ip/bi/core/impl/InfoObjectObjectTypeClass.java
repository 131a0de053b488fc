package com.sap.ip.bi.core.impl;

import com.sap.ip.bi.core.NamespacePatternKind;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefClass;

import javax.jmi.reflect.RefObject;

/**
 * Class proxy that creates InfoObjectObjectType instances and adds them to the repository. Its own
 * reflective features are limited to description, qualified name of type and deploy unit.
 */
public class InfoObjectObjectTypeClass extends RefClass implements java.io.Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.core.InfoObjectObjectTypeClass {

	/**
	 * 
	 * serialVersionUID
	 */
	static final long serialVersionUID = 1656833138;

	/**
	 * Default constructor.
	 */
	public InfoObjectObjectTypeClass() {
		super();

		___init();
	}

	/**
	 * Constructor that references the repository instance.
	 * 
	 * @param repository
	 *            The MMRI repository instance.
	 */
	public InfoObjectObjectTypeClass(IRepository repository) {
		super(repository);

		// call initialization logic code to initialize instance
		___init();
	}

	/** {@inheritDoc}
	 */
	public com.sap.ip.bi.core.InfoObjectObjectType createInfoObjectObjectType() {
		assertConnectionOpen("createInfoObjectObjectType");
		// isSingleton returns false for this class.
		___checkSingleton();

		javax.jmi.reflect.RefObject ro = new com.sap.ip.bi.core.impl.InfoObjectObjectType(get___Repository());
		// Every created object is added to the repository before it is returned to the caller.
		___addToRepository(ro);
		return (com.sap.ip.bi.core.InfoObjectObjectType) ro;
	}

	/** {@inheritDoc}
	 */
	public com.sap.ip.bi.core.InfoObjectObjectType createInfoObjectObjectType(java.lang.String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility, boolean isAbstract, boolean hasModifiedVersion, boolean hasDeliveryVersion, boolean hasApplicationSpecificFunctionality, boolean changeableInProductiveSystem, boolean requiringAdditionalObjects, boolean tenantSpecific, int lowerLength, int upperLength, int upperNamespaceLength, int upperPartnerNamespaceLength, java.lang.String description, NamespacePatternKind namespacePatternType, java.util.Collection sharedNamespace, boolean appendable, int maximumValueLength, int maximumHierarchyLength, int maximumAttributeLength, int maximumCompoundCharacteristics) {
		___checkSingleton();

		// The argument order here must match the 21 positions checked in ___createInstance and
		// defaulted in correctConstructorArgs. Reordering parameters in one place silently shifts
		// values in the others.
		javax.jmi.reflect.RefObject ro = new com.sap.ip.bi.core.impl.InfoObjectObjectType(get___Repository(), name, visibility, isAbstract, hasModifiedVersion, hasDeliveryVersion, hasApplicationSpecificFunctionality, changeableInProductiveSystem, requiringAdditionalObjects, tenantSpecific, lowerLength, upperLength, upperNamespaceLength, upperPartnerNamespaceLength, description, namespacePatternType, sharedNamespace, appendable, maximumValueLength, maximumHierarchyLength, maximumAttributeLength, maximumCompoundCharacteristics

		);
		___addToRepository(ro);
		return (com.sap.ip.bi.core.InfoObjectObjectType) ro;
	}

	/**
	 * Helper method to determine if the class is actually a singleton.
	 * 
	 * @return boolean Returns true if the class is a singleton.
	 */
	protected boolean isSingleton() {
		return false;
	}

	/**
	 * Helper method to determine if the class is actually abstract.
	 * 
	 * @return boolean Returns true if the class is abstract.
	 */
	protected boolean isAbstract() {
		return false;
	}

	/** {@inheritDoc}
	 */
	protected RefObject ___createInstance(java.util.List args) {
		assertConnectionOpen("___createInstance(...)");
		___checkSingleton();

		// A null or empty list creates a default instance through the no-argument create method.
		// Otherwise exactly 21 arguments are required, and any other count throws
		// TypeMismatchException without type details.
		if ((args != null) && (args.size() >= 1)) {
			// validate - the arguments must match the parameters of the
			// full create method in number and type.
			// Create an object of correct type - based on the parameters.

			if (args.size() > 0 && args.size() != (21)) {
				throw new javax.jmi.reflect.TypeMismatchException(null, null, null);
			} else {
				// First pass checks types only, and null passes every check. Expected order: name
				// String, VisibilityKind, seven Booleans, four Integers, description String,
				// NamespacePatternKind, Collection, Boolean, four Integers (1+1+7+4+1+1+1+1+4 =
				// 21).
				java.lang.Object pObject = null;
				java.util.Iterator iter = args.iterator();
				if (iter.hasNext()) {
					pObject = iter.next();
					if (pObject != null) {
						if (!(pObject instanceof java.lang.String)) {
							throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
						}
					}
				}

				if (iter.hasNext()) {
					pObject = iter.next();
					if (pObject != null) {
						if (!(pObject instanceof org.omg.cwm.objectmodel.core.VisibilityKind)) {
							throw new javax.jmi.reflect.TypeMismatchException(org.omg.cwm.objectmodel.core.VisibilityKind.class, null, null);
						}
					}
				}

				if (iter.hasNext()) {
					pObject = iter.next();
					if (pObject != null) {
						if (!(pObject instanceof java.lang.Boolean)) {
							throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class, null, null);
						}
					}
				}

				if (iter.hasNext()) {
					pObject = iter.next();
					if (pObject != null) {
						if (!(pObject instanceof java.lang.Boolean)) {
							throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class, null, null);
						}
					}
				}

				if (iter.hasNext()) {
					pObject = iter.next();
					if (pObject != null) {
						if (!(pObject instanceof java.lang.Boolean)) {
							throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class, null, null);
						}
					}
				}

				if (iter.hasNext()) {
					pObject = iter.next();
					if (pObject != null) {
						if (!(pObject instanceof java.lang.Boolean)) {
							throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class, null, null);
						}
					}
				}

				if (iter.hasNext()) {
					pObject = iter.next();
					if (pObject != null) {
						if (!(pObject instanceof java.lang.Boolean)) {
							throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class, null, null);
						}
					}
				}

				if (iter.hasNext()) {
					pObject = iter.next();
					if (pObject != null) {
						if (!(pObject instanceof java.lang.Boolean)) {
							throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class, null, null);
						}
					}
				}

				if (iter.hasNext()) {
					pObject = iter.next();
					if (pObject != null) {
						if (!(pObject instanceof java.lang.Boolean)) {
							throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class, null, null);
						}
					}
				}

				if (iter.hasNext()) {
					pObject = iter.next();
					if (pObject != null) {
						if (!(pObject instanceof java.lang.Integer)) {
							throw new javax.jmi.reflect.TypeMismatchException(java.lang.Integer.class, null, null);
						}
					}
				}

				if (iter.hasNext()) {
					pObject = iter.next();
					if (pObject != null) {
						if (!(pObject instanceof java.lang.Integer)) {
							throw new javax.jmi.reflect.TypeMismatchException(java.lang.Integer.class, null, null);
						}
					}
				}

				if (iter.hasNext()) {
					pObject = iter.next();
					if (pObject != null) {
						if (!(pObject instanceof java.lang.Integer)) {
							throw new javax.jmi.reflect.TypeMismatchException(java.lang.Integer.class, null, null);
						}
					}
				}

				if (iter.hasNext()) {
					pObject = iter.next();
					if (pObject != null) {
						if (!(pObject instanceof java.lang.Integer)) {
							throw new javax.jmi.reflect.TypeMismatchException(java.lang.Integer.class, null, null);
						}
					}
				}

				if (iter.hasNext()) {
					pObject = iter.next();
					if (pObject != null) {
						if (!(pObject instanceof java.lang.String)) {
							throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
						}
					}
				}

				if (iter.hasNext()) {
					pObject = iter.next();
					if (pObject != null) {
						if (!(pObject instanceof com.sap.ip.bi.core.NamespacePatternKind)) {
							throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.NamespacePatternKind.class, null, null);
						}
					}
				}

				if (iter.hasNext()) {
					pObject = iter.next();
					if (pObject != null) {
						if (!(pObject instanceof java.util.Collection)) {
							throw new javax.jmi.reflect.TypeMismatchException(java.util.Collection.class, null, null);
						}
					}
				}

				if (iter.hasNext()) {
					pObject = iter.next();
					if (pObject != null) {
						if (!(pObject instanceof java.lang.Boolean)) {
							throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class, null, null);
						}
					}
				}

				if (iter.hasNext()) {
					pObject = iter.next();
					if (pObject != null) {
						if (!(pObject instanceof java.lang.Integer)) {
							throw new javax.jmi.reflect.TypeMismatchException(java.lang.Integer.class, null, null);
						}
					}
				}

				if (iter.hasNext()) {
					pObject = iter.next();
					if (pObject != null) {
						if (!(pObject instanceof java.lang.Integer)) {
							throw new javax.jmi.reflect.TypeMismatchException(java.lang.Integer.class, null, null);
						}
					}
				}

				if (iter.hasNext()) {
					pObject = iter.next();
					if (pObject != null) {
						if (!(pObject instanceof java.lang.Integer)) {
							throw new javax.jmi.reflect.TypeMismatchException(java.lang.Integer.class, null, null);
						}
					}
				}

				if (iter.hasNext()) {
					pObject = iter.next();
					if (pObject != null) {
						if (!(pObject instanceof java.lang.Integer)) {
							throw new javax.jmi.reflect.TypeMismatchException(java.lang.Integer.class, null, null);
						}
					}
				}

				// Second pass restarts the iterator and unboxes. A null in any Boolean or Integer
				// position passed the checks above but throws NullPointerException here.
				// correctConstructorArgs replaces such nulls with false or 0.
				iter = args.iterator();
				// Null is kept as is for name, visibility, description, namespace pattern and
				// shared namespace.
				java.lang.String name_ = (java.lang.String) iter.next();
				org.omg.cwm.objectmodel.core.VisibilityKind visibility_ = (org.omg.cwm.objectmodel.core.VisibilityKind) iter.next();
				boolean isAbstract_ = ((java.lang.Boolean) iter.next()).booleanValue();
				boolean hasModifiedVersion_ = ((java.lang.Boolean) iter.next()).booleanValue();
				boolean hasDeliveryVersion_ = ((java.lang.Boolean) iter.next()).booleanValue();
				boolean hasApplicationSpecificFunctionality_ = ((java.lang.Boolean) iter.next()).booleanValue();
				boolean changeableInProductiveSystem_ = ((java.lang.Boolean) iter.next()).booleanValue();
				boolean requiringAdditionalObjects_ = ((java.lang.Boolean) iter.next()).booleanValue();
				boolean tenantSpecific_ = ((java.lang.Boolean) iter.next()).booleanValue();
				int lowerLength_ = ((java.lang.Integer) iter.next()).intValue();
				int upperLength_ = ((java.lang.Integer) iter.next()).intValue();
				int upperNamespaceLength_ = ((java.lang.Integer) iter.next()).intValue();
				int upperPartnerNamespaceLength_ = ((java.lang.Integer) iter.next()).intValue();
				java.lang.String description_ = (java.lang.String) iter.next();
				com.sap.ip.bi.core.NamespacePatternKind namespacePatternType_ = (com.sap.ip.bi.core.NamespacePatternKind) iter.next();
				java.util.Collection sharedNamespace_ = (java.util.Collection) iter.next();
				boolean appendable_ = ((java.lang.Boolean) iter.next()).booleanValue();
				int maximumValueLength_ = ((java.lang.Integer) iter.next()).intValue();
				int maximumHierarchyLength_ = ((java.lang.Integer) iter.next()).intValue();
				int maximumAttributeLength_ = ((java.lang.Integer) iter.next()).intValue();
				int maximumCompoundCharacteristics_ = ((java.lang.Integer) iter.next()).intValue();
				return createInfoObjectObjectType(name_, visibility_, isAbstract_, hasModifiedVersion_, hasDeliveryVersion_, hasApplicationSpecificFunctionality_, changeableInProductiveSystem_, requiringAdditionalObjects_, tenantSpecific_, lowerLength_, upperLength_, upperNamespaceLength_, upperPartnerNamespaceLength_, description_, namespacePatternType_, sharedNamespace_, appendable_, maximumValueLength_, maximumHierarchyLength_, maximumAttributeLength_, maximumCompoundCharacteristics_

				);
			}
		}
		return createInfoObjectObjectType();
	}

	/**
	 * Private method to do common initialization for all constructors.
	 */
	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] { "bi", "core", "InfoObjectObjectType" };
		// Fixed meta object id for this class. set___MofIdMetaObject ignores its argument, so this
		// value is never replaced.
		___mofIdMetaObject = "38C70BB0-977F-4E8E-0CF0-A4AC439D";
		___qualifiedNameImmediatePackage = new String[] { "bi", "core" };
	}

	/**
	 * Clone the current MMR instance and return as an IMMRInstance.
	 * 
	 * @return The IMMRInstance interface on the cloned MMR instance.
	 */
	public com.sap.ip.mmr.IMMRInstance ___clone() {
		com.sap.ip.mmr.IMMRInstance mmri = new InfoObjectObjectTypeClass(get___Repository());
		// MMRId must be set from current instance.
		mmri.setMmrId(getMmrId());
		// Copy all the attributes.
		mmri.___copy(this);
		return mmri;
	}

	/**
	 * Returns true if constraint violations throw exceptions, false if they
	 * just set the error list of the MMR.
	 * 
	 * @return boolean True if constraint violations throw exceptions.
	 */
	public boolean throwsConstraintViolations() {
		return true;
	}

	/**
	 * Does nothing; the meta object id is fixed in the common initialization.
	 * 
	 * @param MofIdMetaObject
	 *            Ignored.
	 */
	public void set___MofIdMetaObject(String MofIdMetaObject) {
	}

	/**
	 * Handle features constant map mapping name to feature constant.
	 */
	private static transient java.util.Map ___mapFeatureId = null;

	/**
	 * This is the description tag.
	 */
	public static final int ___FeatureID____description = 0;

	/**
	 * This is the qualified name of the type.
	 */
	public static final int ___FeatureID____qualifiedNameOfType = 1;

	/**
	 * This is the deploy unit.
	 */
	public static final int ___FeatureID____deployUnit = 2;

	/**
	 * Init the static constants for name to id.
	 */
	@SuppressWarnings("unchecked")
	public void initFeatureConstants() {
		// Built once and shared by all instances through the static field. Keys carry the ___
		// prefix, so a plain "description" is reported as an unknown feature.
		if (___mapFeatureId == null) {
			___mapFeatureId = new java.util.HashMap();
			___mapFeatureId.put("___description", new java.lang.Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new java.lang.Integer(___FeatureID____deployUnit));
		}
	}

	/** {@inheritDoc}
	 */
	public void refSetValue(String featureName, java.lang.Object value) {
		assertConnectionOpen("refSetValue(...)");

		// Null name gives InvalidNameException. An unknown name gives InvalidCallException.
		if (featureName == null) {
			throw new javax.jmi.reflect.InvalidNameException(featureName);
		}
		// initialize the feature map once.
		initFeatureConstants();
		java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}

		// Dispatch to method based on string values.
		switch (featureId.intValue()) {
		case ___FeatureID____description:
			// Value is cast to String, so any other type throws ClassCastException.
			set___Description(((java.lang.String) value));
			break;
		case ___FeatureID____qualifiedNameOfType:
			// The qualified name is held as a String array but exchanged as one encoded String. It
			// is decoded on set and encoded again in refGetValue, so both sides must use the same
			// Utilities encoding.
			set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName(((java.lang.String) value)));
			break;
		case ___FeatureID____deployUnit:
			set___DeployUnit(((java.lang.String) value));
			break;
		default:
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}

	}

	/** {@inheritDoc}
	 */
	public java.lang.Object refGetValue(String featureName) {
		assertConnectionOpen("refGetValue(...)");

		// Same name rules as refSetValue: null gives InvalidNameException, an unknown name gives
		// InvalidCallException.
		if (featureName == null)
			throw new javax.jmi.reflect.InvalidNameException(featureName);

		// initialize the feature map once.
		initFeatureConstants();
		java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
		if (featureId == null)
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");

		java.lang.Object oReturn = null;

		// Dispatch to method based on string values.
		switch (featureId.intValue()) {
		case ___FeatureID____description:
			oReturn = get___Description();
			break;
		case ___FeatureID____qualifiedNameOfType:
			// Encodes the String array back into the single String form that refSetValue accepts.
			oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
			break;
		case ___FeatureID____deployUnit:
			oReturn = get___DeployUnit();
			break;
		default:
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}

		return oReturn;
	}

	/** {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	public java.lang.Object refInvokeOperation(String requestedOperation, java.util.List arguments) throws javax.jmi.reflect.RefException {
		assertConnectionOpen("refInvokeOperation(...)");
		// no operations are defined; every call returns null

		return null;
	}

	/**
	 * Spec from IMMRInstance.
	 * 
	 * Overrides the super class to copy the values of the MMRI instance.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void ___copy(IMMRInstance o) {
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.core.InfoObjectObjectType) {
		}
	}

	/** {@inheritDoc}
	 */
	public javax.jmi.reflect.RefEnum refGetEnum(String enumName, String name) {
		// Always returns null, whatever enum or literal name is asked for.
		javax.jmi.reflect.RefEnum re = null;
		return re;
	}

	/** {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	public javax.jmi.reflect.RefStruct refCreateStruct(String structName, java.util.List params) throws javax.jmi.reflect.TypeMismatchException {
		// Always returns null, so no struct is ever created from the given parameters.
		javax.jmi.reflect.RefStruct rs = null;
		return rs;
	}

	/**
	 * <pre>
	 * Correction of arguments to expected defaults. Boolean creation parameter arguments are set to false, Integer creation set to 0.
	 * </pre>
	 * 
	 * @param args
	 *            The set of arguments for the constructor minus the repository
	 *            and other repository structural parameters.
	 */
	@SuppressWarnings("unchecked")
	protected java.util.List correctConstructorArgs(java.util.List args) {
		// A null list returns null. Otherwise each of up to 21 positions is copied in order, and
		// any elements past the 21st are dropped. A shorter list gives a shorter result.
		if (args == null) {
			return null;
		}
		java.util.List list = new java.util.ArrayList();
		java.util.Iterator i = args.iterator();

		// Add each constructor argument apply the default if NULL.
		if (i.hasNext()) {
			java.lang.Object o = i.next();
			if (o == null) {
				list.add(null);
			} else {
				list.add(o);
			}

		}

		// Simply add new elements if defaults for specified types.
		if (i.hasNext()) {
			list.add(i.next());
		}

		// Add each constructor argument apply the default if NULL.
		if (i.hasNext()) {
			java.lang.Object o = i.next();
			if (o == null) {
				list.add(new java.lang.Boolean(false));
			} else {
				list.add(o);
			}

		}

		// Add each constructor argument apply the default if NULL.
		if (i.hasNext()) {
			java.lang.Object o = i.next();
			if (o == null) {
				list.add(new java.lang.Boolean(false));
			} else {
				list.add(o);
			}

		}

		// Add each constructor argument apply the default if NULL.
		if (i.hasNext()) {
			java.lang.Object o = i.next();
			if (o == null) {
				list.add(new java.lang.Boolean(false));
			} else {
				list.add(o);
			}

		}

		// Add each constructor argument apply the default if NULL.
		if (i.hasNext()) {
			java.lang.Object o = i.next();
			if (o == null) {
				list.add(new java.lang.Boolean(false));
			} else {
				list.add(o);
			}

		}

		// Add each constructor argument apply the default if NULL.
		if (i.hasNext()) {
			java.lang.Object o = i.next();
			if (o == null) {
				list.add(new java.lang.Boolean(false));
			} else {
				list.add(o);
			}

		}

		// Add each constructor argument apply the default if NULL.
		if (i.hasNext()) {
			java.lang.Object o = i.next();
			if (o == null) {
				list.add(new java.lang.Boolean(false));
			} else {
				list.add(o);
			}

		}

		// Add each constructor argument apply the default if NULL.
		if (i.hasNext()) {
			java.lang.Object o = i.next();
			if (o == null) {
				list.add(new java.lang.Boolean(false));
			} else {
				list.add(o);
			}

		}

		// Add each constructor argument apply the default if NULL.
		if (i.hasNext()) {
			java.lang.Object o = i.next();
			if (o == null) {
				list.add(new java.lang.Integer(0));
			} else {
				list.add(o);
			}

		}

		// Add each constructor argument apply the default if NULL.
		if (i.hasNext()) {
			java.lang.Object o = i.next();
			if (o == null) {
				list.add(new java.lang.Integer(0));
			} else {
				list.add(o);
			}

		}

		// Add each constructor argument apply the default if NULL.
		if (i.hasNext()) {
			java.lang.Object o = i.next();
			if (o == null) {
				list.add(new java.lang.Integer(0));
			} else {
				list.add(o);
			}

		}

		// Add each constructor argument apply the default if NULL.
		if (i.hasNext()) {
			java.lang.Object o = i.next();
			if (o == null) {
				list.add(new java.lang.Integer(0));
			} else {
				list.add(o);
			}

		}

		// Simply add new elements if defaults for specified types.
		if (i.hasNext()) {
			list.add(i.next());
		}

		// Simply add new elements if defaults for specified types.
		if (i.hasNext()) {
			list.add(i.next());
		}

		// Simply add new elements if defaults for specified types.
		if (i.hasNext()) {
			list.add(i.next());
		}

		// Add each constructor argument apply the default if NULL.
		if (i.hasNext()) {
			java.lang.Object o = i.next();
			if (o == null) {
				list.add(new java.lang.Boolean(false));
			} else {
				list.add(o);
			}

		}

		// Add each constructor argument apply the default if NULL.
		if (i.hasNext()) {
			java.lang.Object o = i.next();
			if (o == null) {
				list.add(new java.lang.Integer(0));
			} else {
				list.add(o);
			}

		}

		// Add each constructor argument apply the default if NULL.
		if (i.hasNext()) {
			java.lang.Object o = i.next();
			if (o == null) {
				list.add(new java.lang.Integer(0));
			} else {
				list.add(o);
			}

		}

		// Add each constructor argument apply the default if NULL.
		if (i.hasNext()) {
			java.lang.Object o = i.next();
			if (o == null) {
				list.add(new java.lang.Integer(0));
			} else {
				list.add(o);
			}

		}

		// Add each constructor argument apply the default if NULL.
		if (i.hasNext()) {
			java.lang.Object o = i.next();
			if (o == null) {
				list.add(new java.lang.Integer(0));
			} else {
				list.add(o);
			}

		}

		// A full 21-element result can be passed to ___createInstance without NullPointerException
		// at unboxing. Null remains possible only in positions that are not Boolean or Integer.
		return list;
	}

	// Class InfoObjectObjectTypeClass

}
