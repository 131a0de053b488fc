/*
 * Acts as the class proxy that creates and registers Hierarchy objects in a repository and answers
 * reflective calls about the proxy itself. Both createHierarchy variants build a Hierarchy on this
 * proxy's repository and add it there. The generic ___createInstance checks a positional argument
 * list and forwards it to one of them. refSetValue and refGetValue turn a feature name into an ID
 * through a static map that is filled lazily on first use and shared by every instance, then
 * switch on that ID over three proxy-level features. correctConstructorArgs rebuilds an argument
 * list so that the two boolean slots are never null.
 */
package com.sap.ip.bi.core.impl;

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

public class HierarchyClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.core.HierarchyClass {
	/**
	 * A fixed value keeps serialized instances readable across builds as long as it is left
	 * unchanged.
	 */
	static final long serialVersionUID = -1017967517L;

	/**
	 * Both constructors end in ___init, so the type identity is set on either path.
	 */
	public HierarchyClass() {
		this.___init();
	}

	public HierarchyClass(IRepository mmrRepository) {
		super(mmrRepository);
		this.___init();
	}

	/**
	 * Checks the connection and the singleton rule before constructing anything. The new object is
	 * then added to the repository and returned as the same instance, cast to the public
	 * interface.
	 */
	public com.sap.ip.bi.core.Hierarchy createHierarchy() {
		this.assertConnectionOpen("createHierarchy");
		this.___checkSingleton();
		RefObject ro = (RefObject)(new Hierarchy(this.get___Repository()));
		this.___addToRepository(ro);
		return (com.sap.ip.bi.core.Hierarchy)ro;
	}

	/**
	 * Values go straight to the Hierarchy constructor in this order, and it is the same order that
	 * ___createInstance checks.
	 */
	public com.sap.ip.bi.core.Hierarchy createHierarchy(java.lang.String textShort, java.lang.String textLong, com.sap.ip.bi.core.TlogoKind tlogo, java.lang.String originalLanguage, boolean generated, java.lang.String contentRelease, java.lang.String contentTimeStamp, java.lang.String componentBct, java.lang.String lastChangeAt, com.sap.ip.bi.core.ObjectStatusKind objectStatus, com.sap.ip.bi.core.ObjectVersionKind objectVersion, java.lang.String owner, java.lang.String icon, java.lang.String queryElementType, java.lang.String techname, com.sap.ip.bi.core.OriginKind origin, java.lang.String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility, boolean isAbstract) {
		this.___checkSingleton();
		RefObject ro = (RefObject)(new Hierarchy(this.get___Repository(), textShort, textLong, tlogo, originalLanguage, generated, contentRelease, contentTimeStamp, componentBct, lastChangeAt, objectStatus, objectVersion, owner, icon, queryElementType, techname, origin, name, visibility, isAbstract));
		this.___addToRepository(ro);
		return (com.sap.ip.bi.core.Hierarchy)ro;
	}

	/**
	 * Together with isAbstract, this reports that any number of Hierarchy objects may be created
	 * through this proxy.
	 */
	protected boolean isSingleton() {
		return false;
	}

	protected boolean isAbstract() {
		return false;
	}

	/**
	 * Reflective creation entry point. A null or empty list creates an object with no values. A
	 * list of exactly 19 values is type-checked position by position, and null passes every check.
	 * Callers must supply non-null Booleans at positions 5 and 19: a null there passes its check,
	 * but booleanValue() then throws a NullPointerException.
	 */
	protected RefObject ___createInstance(List args) {
		this.assertConnectionOpen("___createInstance(...)");
		this.___checkSingleton();
		if((args != null) && (args.size() >= 1)) {
			// Any other size throws before any element is examined. For example, 18 values fail
			// here with null classes in the exception.
			if((args.size() > 0) && (args.size() != 19)) {
				throw new TypeMismatchException((Class)null, (Class)null, (RefObject)null);
			} else {
				// Expected types in order: 1-2 String, 3 TlogoKind, 4 String, 5 Boolean, 6-9
				// String, 10 ObjectStatusKind, 11 ObjectVersionKind, 12-15 String, 16 OriginKind,
				// 17 String, 18 VisibilityKind, 19 Boolean. The first mismatch throws with the
				// expected class.
				Iterator iter = args.iterator();
				java.lang.Object arg = null;
				arg = iter.next();
				if(arg != null && !(arg instanceof String)) {
					throw new TypeMismatchException(String.class, (Class)null, (RefObject)null);
				} else {
					arg = iter.next();
					if(arg != null && !(arg instanceof String)) {
						throw new TypeMismatchException(String.class, (Class)null, (RefObject)null);
					} else {
						arg = iter.next();
						if(arg != null && !(arg instanceof TlogoKind)) {
							throw new TypeMismatchException(TlogoKind.class, (Class)null, (RefObject)null);
						} else {
							arg = iter.next();
							if(arg != null && !(arg instanceof String)) {
								throw new TypeMismatchException(String.class, (Class)null, (RefObject)null);
							} else {
								arg = iter.next();
								if(arg != null && !(arg instanceof Boolean)) {
									throw new TypeMismatchException(Boolean.class, (Class)null, (RefObject)null);
								} else {
									arg = iter.next();
									if(arg != null && !(arg instanceof String)) {
										throw new TypeMismatchException(String.class, (Class)null, (RefObject)null);
									} else {
										arg = iter.next();
										if(arg != null && !(arg instanceof String)) {
											throw new TypeMismatchException(String.class, (Class)null, (RefObject)null);
										} else {
											arg = iter.next();
											if(arg != null && !(arg instanceof String)) {
												throw new TypeMismatchException(String.class, (Class)null, (RefObject)null);
											} else {
												arg = iter.next();
												if(arg != null && !(arg instanceof String)) {
													throw new TypeMismatchException(String.class, (Class)null, (RefObject)null);
												} else {
													arg = iter.next();
													if(arg != null && !(arg instanceof ObjectStatusKind)) {
														throw new TypeMismatchException(ObjectStatusKind.class, (Class)null, (RefObject)null);
													} else {
														arg = iter.next();
														if(arg != null && !(arg instanceof ObjectVersionKind)) {
															throw new TypeMismatchException(ObjectVersionKind.class, (Class)null, (RefObject)null);
														} else {
															arg = iter.next();
															if(arg != null && !(arg instanceof String)) {
																throw new TypeMismatchException(String.class, (Class)null, (RefObject)null);
															} else {
																arg = iter.next();
																if(arg != null && !(arg instanceof String)) {
																	throw new TypeMismatchException(String.class, (Class)null, (RefObject)null);
																} else {
																	arg = iter.next();
																	if(arg != null && !(arg instanceof String)) {
																		throw new TypeMismatchException(String.class, (Class)null, (RefObject)null);
																	} else {
																		arg = iter.next();
																		if(arg != null && !(arg instanceof String)) {
																			throw new TypeMismatchException(String.class, (Class)null, (RefObject)null);
																		} else {
																			arg = iter.next();
																			if(arg != null && !(arg instanceof OriginKind)) {
																				throw new TypeMismatchException(OriginKind.class, (Class)null, (RefObject)null);
																			} else {
																				arg = iter.next();
																				if(arg != null && !(arg instanceof String)) {
																					throw new TypeMismatchException(String.class, (Class)null, (RefObject)null);
																				} else {
																					arg = iter.next();
																					if(arg != null && !(arg instanceof VisibilityKind)) {
																						throw new TypeMismatchException(VisibilityKind.class, (Class)null, (RefObject)null);
																					} else {
																						arg = iter.next();
																						if(arg != null && !(arg instanceof Boolean)) {
																							throw new TypeMismatchException(Boolean.class, (Class)null, (RefObject)null);
																						} else {
																							// The checks used up the first iterator, so a fresh
																							// one is needed to pass the same 19 values in the
																							// same order.
																							iter = args.iterator();
																							return this.createHierarchy((String)iter.next(), (String)iter.next(), (TlogoKind)iter.next(), (String)iter.next(), ((Boolean)iter.next()).booleanValue(), 
																								(String)iter.next(), (String)iter.next(), (String)iter.next(), (String)iter.next(), (ObjectStatusKind)iter.next(), 
																								(ObjectVersionKind)iter.next(), (String)iter.next(), (String)iter.next(), (String)iter.next(), (String)iter.next(), 
																								(OriginKind)iter.next(), (String)iter.next(), (VisibilityKind)iter.next(), ((Boolean)iter.next()).booleanValue());
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		} else {
			// Reached for a null or empty list.
			return this.createHierarchy();
		}
	}

	/**
	 * Records the qualified type name, its immediate package name and the meta-object ID that
	 * identify this proxy's type.
	 */
	private void ___init() {
		this.___generatorVersion = "2.4.0";
		this.___qualifiedNameOfType = new String[]{ "bi", "core", "Hierarchy" };
		this.___mofIdMetaObject = "B2DE00E3D480E1683A3F798B9B0379E6";
		this.___qualifiedNameImmediatePackage = new String[]{ "bi", "core" }; 
	}

	/**
	 * The copy shares this proxy's repository and takes its MMR id before the state is copied
	 * over.
	 */
	public IMMRInstance ___clone() {
		IMMRInstance mmri = new HierarchyClass(this.get___Repository());
		mmri.setMmrId(this.getMmrId());
		mmri.___copy((IMMRInstance)this);
		return mmri;
	}

	public boolean throwsConstraintViolations() {
		return true;
	}

	/**
	 * The body is empty, so the meta-object ID stays as ___init set it.
	 */
	public void set___MofIdMetaObject(java.lang.String value) {
	}

	/**
	 * Static, so one map serves every instance. It stays null until initFeatureConstants runs,
	 * which both refSetValue and refGetValue do before each lookup.
	 */
	private static transient Map ___mapFeatureId = null;

	/**
	 * These IDs are the case labels in refSetValue and refGetValue and the values stored in the
	 * map, so the two must stay in step.
	 */
	public final static int ___FeatureID____description = 0;

	public final static int ___FeatureID____qualifiedNameOfType = 1;

	public final static int ___FeatureID____deployUnit = 2;

	/**
	 * Fills the shared name-to-ID map on first use. The values put here are the ___FeatureID
	 * constants that the switches in refSetValue and refGetValue use.
	 */
	public void initFeatureConstants() {
		// Once filled, the map is never rebuilt. A new feature needs a constant, a put here and a
		// case in both switches.
		if(___mapFeatureId == null) {
			___mapFeatureId = new HashMap<java.lang.Object, java.lang.Object>();
			___mapFeatureId.put("___description", new java.lang.Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new java.lang.Integer(___FeatureID____deployUnit));
		}
	}

	/**
	 * A null name throws InvalidNameException and an unknown name throws InvalidCallException.
	 * Every value is cast to String, so any other type throws ClassCastException. For example,
	 * refSetValue("___deployUnit", "x") looks up 2 and calls set___DeployUnit("x").
	 */
	public void refSetValue(java.lang.String featureName, java.lang.Object value) {
		this.assertConnectionOpen("refSetValue(...)");
		if(featureName == null) {
			throw new InvalidNameException(featureName);
		} else {
			// The map must be filled before the lookup below, or the first call would find no map.
			this.initFeatureConstants();
			
			java.lang.Integer featureId = (java.lang.Integer)___mapFeatureId.get(featureName);
			if(featureId == null) {
				throw new InvalidCallException(featureName, null, "refSetValue()");
			} else {
				switch(featureId.intValue()) {
					case ___FeatureID____description:
						this.set___Description((String)value);
						break;
					case ___FeatureID____qualifiedNameOfType:
						// The qualified name arrives as one encoded string and is decoded into its
						// name parts before it is stored.
						this.set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
						break;
					case ___FeatureID____deployUnit:
						this.set___DeployUnit((String)value);
						break;
					// Reached only if the map holds an ID that has no case here.
					default:
						throw new InvalidCallException(featureName, null, "refSetValue()");
				}
				return;
			}
		}
	}

	/**
	 * Resolves names the same way refSetValue does and returns the stored value. For
	 * ___qualifiedNameOfType, the stored name parts are encoded back into a single string.
	 */
	public java.lang.Object refGetValue(java.lang.String featureName) {
		this.assertConnectionOpen("refGetValue(...)");
		if(featureName == null) {
			throw new InvalidNameException(featureName);
		} else {
			this.initFeatureConstants();
			
			java.lang.Integer featureId = (java.lang.Integer)___mapFeatureId.get(featureName);
			if(featureId == null) {
				throw new InvalidCallException(featureName, null, "refGetValue()");
			} else {
				java.lang.Object oReturn = null;
				switch(featureId.intValue()) {
					case ___FeatureID____description:
						oReturn = this.get___Description();
						break;
					case ___FeatureID____qualifiedNameOfType:
						oReturn = Utilities.getUtilities().encodeMmrQualifiedName(this.get___QualifiedNameOfType());
						break;
					case ___FeatureID____deployUnit:
						oReturn = this.get___DeployUnit();
						break;
					default:
						throw new InvalidCallException(featureName, null, "refSetValue()");
				}
				return oReturn;
			}
		}
	}

	/**
	 * After the connection check, returns null for every operation name and list.
	 */
	public java.lang.Object refInvokeOperation(java.lang.String requestedOperation, List args) throws RefException {
		this.assertConnectionOpen("refInvokeOperation(...)");
		return null;
	}

	/**
	 * All copying is done by the inherited ___copy.
	 */
	public void ___copy(IMMRInstance mmri) {
		super.___copy(mmri);
		if(mmri instanceof com.sap.ip.bi.core.Hierarchy) {
		}
	}

	/**
	 * Returns null whatever names are given.
	 */
	public RefEnum refGetEnum(java.lang.String name1, java.lang.String name2) {
		RefEnum re = null;
		return re;
	}

	/**
	 * Returns null whatever struct name or arguments are given.
	 */
	public RefStruct refCreateStruct(java.lang.String qualifiedStructName, List args) throws TypeMismatchException {
		RefStruct rs = null;
		return rs;
	}

	/**
	 * Copies up to 19 arguments in order into a new list. A null at position 5 or 19, the two
	 * boolean slots, becomes Boolean false so it can be unboxed later. Position 17 keeps a null as
	 * null, so it is a plain copy. A null list gives null. For example, 19 values with nulls at 5
	 * and 19 come back with false in both places.
	 */
	protected List correctConstructorArgs(List args) {
		if(args == null) {
			return null;
		} else {
			java.util.List list = new ArrayList();
			java.util.Iterator i = args.iterator();
			if(i.hasNext()) {
				list.add(i.next());
			}
			if(i.hasNext()) {
				list.add(i.next());
			}
			if(i.hasNext()) {
				list.add(i.next());
			}
			if(i.hasNext()) {
				list.add(i.next());
			}
			if(i.hasNext()) {
				java.lang.Object o = i.next();
				if(o == null) {
					list.add(new Boolean(false));
				} else {
					list.add(o);
				}
			}
			if(i.hasNext()) {
				list.add(i.next());
			}
			if(i.hasNext()) {
				list.add(i.next());
			}
			if(i.hasNext()) {
				list.add(i.next());
			}
			if(i.hasNext()) {
				list.add(i.next());
			}
			if(i.hasNext()) {
				list.add(i.next());
			}
			if(i.hasNext()) {
				list.add(i.next());
			}
			if(i.hasNext()) {
				list.add(i.next());
			}
			if(i.hasNext()) {
				list.add(i.next());
			}
			if(i.hasNext()) {
				list.add(i.next());
			}
			if(i.hasNext()) {
				list.add(i.next());
			}
			if(i.hasNext()) {
				list.add(i.next());
			}
			if(i.hasNext()) {
				java.lang.Object o = i.next();
				if(o == null) {
					list.add(null);
				} else {
					list.add(o);
				}
			}
			if(i.hasNext()) {
				list.add(i.next());
			}
			if(i.hasNext()) {
				java.lang.Object o = i.next();
				if(o == null) {
					list.add(new Boolean(false));
				} else {
					list.add(o);
				}
			}
			// Any arguments after the nineteenth are dropped, and a shorter input gives an equally
			// short result.
			return list;
		}
	}
}
