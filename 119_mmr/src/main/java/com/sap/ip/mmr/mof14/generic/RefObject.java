/*
 * Gives reflective behaviour to model instances: type tests against a MofClass, lazy lookup of the
 * class proxy, finding composites through association links, and cascading deletion.
 * refImmediateComposite caches what it finds in shared object state, and refOutermostComposite
 * builds on it by climbing one level per call. refDelete collects component objects, deletes them
 * recursively, removes the links of each collected object, then deregisters this object through
 * its class proxy.
 */
package com.sap.ip.mmr.mof14.generic;

import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.foundation.UtilitiesInternal;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.jmi.model.AggregationKindEnum;
import javax.jmi.model.Association;
import javax.jmi.model.AssociationEnd;
import javax.jmi.model.Attribute;
import javax.jmi.model.ModelElement;
import javax.jmi.model.ModelPackage;
import javax.jmi.model.MofClass;
import javax.jmi.model.Reference;
import javax.jmi.model.ScopeKindEnum;

/**
 * RefObject is the base class for all instances of MOF generated
 * classes implementing the JMI reflection interface javax.jmi.reflect.RefObject
 */
public class RefObject extends RefFeatured implements javax.jmi.reflect.RefObject, Serializable {
	static final long serialVersionUID = 5277375257047669340L;

	public RefObject(IRepository theCtx) {
		super(theCtx);
	}

	public RefObject() {
	}

	public boolean refIsInstanceOf(javax.jmi.reflect.RefObject objType, boolean considerSubtypes) {
		String method = "refIsInstanceOf(...)"; //$NON-NLS-1$
		assertConnectionOpen(method);

		boolean flag = false;

		// Casting objType to MofClass fails with ClassCastException for any other RefObject.
		MofClass mc = (MofClass) objType;

		flag = Utilities.getUtilities().equalsQualifiedName(this.get___QualifiedNameOfType(), mc.getQualifiedName());

		// Supertypes are checked only when the exact name test fails. For example, an object of
		// type X whose metaclass has supertype Y gives false for Y at first, then the loop finds Y
		// and returns true.
		if (!flag && considerSubtypes) {

			MofClass mcs;
			MofClass mo = (MofClass) this.refMetaObject();

			for (Iterator i = mo.allSupertypes().iterator(); i.hasNext() && !flag;) {
				mcs = (MofClass) i.next();
				flag = mc.getQualifiedName().equals(mcs.getQualifiedName());
			}
		}

		return flag;
	}

	public javax.jmi.reflect.RefClass refClass() {
		String method = "refClass(...)"; //$NON-NLS-1$
		assertConnectionOpen(method);

		// The class proxy is resolved once and cached, using the last segment of the qualified
		// type name. For example, a type {"Model","Attribute"} is looked up as "Attribute" in the
		// immediate package. If the package or name is missing, the result stays null and the
		// lookup is tried again on the next call.
		if (___refClass == null) {
			javax.jmi.reflect.RefPackage rp = this.get___ImmediatePackage();
			String[] qnt = this.get___QualifiedNameOfType();
			if (qnt != null && rp != null) {
				String name = qnt[qnt.length - 1];
				___refClass = rp.refClass(name);
			}
		}

		return ___refClass;
	}

	public javax.jmi.reflect.RefFeatured refImmediateComposite() {
		String method = "refImmediateComposite(...)"; //$NON-NLS-1$
		assertConnectionOpen(method);

		if (get___ImmediateComposite() != null)
			return get___ImmediateComposite();

		// A new object skips the link query. Its cached value, which is null at this point, is
		// returned.
		if (this.get___State().equals(StateEnum.STATE_NEW))
			return get___ImmediateComposite();

		javax.jmi.reflect.RefFeatured immediateComposite = null;

		MofClass mc = (MofClass) this.refMetaObject();

		// This class comes first, then its supertypes, so ends typed by the most specific class
		// are examined first. The first link found ends both loops.
		List listMetaObjects = new ArrayList();
		listMetaObjects.add(mc);
		listMetaObjects.addAll(Utilities.getUtilities().getAllSupertypes(mc));

		for (Iterator iterTypes = listMetaObjects.iterator(); iterTypes.hasNext() && immediateComposite == null;) {
			MofClass type = (MofClass) iterTypes.next();
			Collection c = ((ModelPackage) type.refOutermostPackage()).getIsOfType().getTypedElements(type);

			// look for association ends of this type whose other end is a
			// composite, and query the link from this object's side
			for (Iterator iter = c.iterator(); iter.hasNext() && immediateComposite == null;) {
				ModelElement me = (ModelElement) iter.next();
				if (me instanceof AssociationEnd) {
					AssociationEnd ae = (AssociationEnd) me;
					if (ae.otherEnd().getAggregation().equals(AggregationKindEnum.COMPOSITE)) {

						Association a = (Association) ae.getContainer();
						Collection col = null;

						// Which side of the association container is queried depends on whether ae
						// is the first end of its association. The query key is the association's
						// mofId plus this object's mofId, and the first returned mofId is selected
						// as the composite.
						if (UtilitiesInternal.getUtilitiesInternal().isFirstAssociationEnd(a, ae))
							col = get___Repository().getAssociationsContainer().queryFirstEnd(a.refMofId(), this.refMofId());
						else
							col = get___Repository().getAssociationsContainer().querySecondEnd(a.refMofId(), this.refMofId());

						if (col != null && col.size() > 0) {
							String mofId = (String) col.iterator().next();
							immediateComposite = (javax.jmi.reflect.RefFeatured) get___Repository().select(mofId);
						}
					}
				}
			}
		}

		// A null result is stored too. Only a non-null cached value short-circuits, so the link
		// search runs again on the next call.
		set___ImmediateComposite(immediateComposite);

		return immediateComposite;
	}

	public javax.jmi.reflect.RefFeatured refOutermostComposite() {
		String method = "refOutermostComposite(...)"; //$NON-NLS-1$
		assertConnectionOpen(method);

		javax.jmi.reflect.RefFeatured rf = refImmediateComposite();
		javax.jmi.reflect.RefFeatured rfTemp = rf;

		// Climbs one composite level per step while each level is a RefObject. A non-RefObject
		// composite ends the walk and is kept as the result. For example, if A is in B and B is in
		// C, the walk gives B, then C, then null, and returns C.
		while (rfTemp != null) {
			if (rfTemp instanceof RefObject) {
				rfTemp = ((RefObject) rfTemp).refImmediateComposite();

				if (rfTemp != null)
					rf = rfTemp;
			} else {
				rfTemp = null;
			}
		}

		// An object with no composite is its own outermost composite.
		if (rf == null)
			rf = this;

		return rf;
	}

	/**
	 * Marks a delete as running on the repository. Collects instance-level, class-typed attributes
	 * and references whose exposed end is composite (the targets are this object's components),
	 * with multiplicity 0..1 or an upper bound above 1. Attribute values are
	 * cleared as they are collected, while reference targets are only collected. 1..1 attributes
	 * are left out.
	 */
	public void refDelete() {
		// The previous flag is saved and restored at the end, so a nested refDelete started by the
		// cascade does not clear the flag for the outer delete.
		boolean refDeleteRunning = ((Repository) get___Repository()).isRefDeleteRunning();
		((Repository) get___Repository()).setRefDeleteRunning(true);

		List list = new LinkedList();
		MofClass mc = (MofClass) this.refMetaObject();

		for (Iterator i = Utilities.getUtilities().getAllContent(mc).iterator(); i.hasNext();) {
			ModelElement me = (ModelElement) i.next();

			if (me instanceof Attribute) {
				Attribute a = (Attribute) me;

				if (ScopeKindEnum.INSTANCE_LEVEL.equals(a.getScope()) && (a.getType() instanceof MofClass)) {
					// An upper bound of 0 or 1 counts as single-valued. A negative (unbounded) or
					// larger upper bound goes to the multi-valued branch, and 1..1 attributes fall
					// through unchanged.
					if (a.getMultiplicity().getUpper() >= 0 && a.getMultiplicity().getUpper() <= 1) {
						// single-valued: only 0..1 is collected and reset
						if (a.getMultiplicity().getLower() == 0 && a.getMultiplicity().getUpper() == 1) {
							javax.jmi.reflect.RefObject ro = (javax.jmi.reflect.RefObject) this.refGetValue(a.getName());
							list.add(ro);

							// The attribute is cleared after its old value has been collected for
							// deletion.
							this.refSetValue(a.getName(), null);
						}
					} else {
						// multi-valued
						Collection c = (Collection) this.refGetValue(a.getName());
						for (Iterator i1 = c.iterator(); i1.hasNext();) {
							javax.jmi.reflect.RefObject ro = (javax.jmi.reflect.RefObject) i1.next();
							list.add(ro);
							// Each element is removed through the iterator of the collection that
							// refGetValue returned, which empties the attribute as it is
							// collected.
							i1.remove();
						}
					}
				}
			} else if (me instanceof Reference) {
				Reference r = (Reference) me;
				if (ScopeKindEnum.INSTANCE_LEVEL.equals(r.getScope()) && (r.getType() instanceof MofClass)
						&& AggregationKindEnum.COMPOSITE.equals(r.getExposedEnd().getAggregation())) {
					if (r.getMultiplicity().getUpper() >= 0 && r.getMultiplicity().getUpper() <= 1) {
						if (r.getMultiplicity().getLower() == 0 && r.getMultiplicity().getUpper() == 1) {
							javax.jmi.reflect.RefObject ro = (javax.jmi.reflect.RefObject) this.refGetValue(r.getName());
							list.add(ro);
						}
					} else {
						Collection c = (Collection) this.refGetValue(r.getName());
						for (Iterator i1 = c.iterator(); i1.hasNext();) {
							javax.jmi.reflect.RefObject ro = (javax.jmi.reflect.RefObject) i1.next();
							// Reference targets are only collected, not unset. Their links are
							// dropped later by removeAllLinks.
							list.add(ro);
						}
					}
				}
			}
		}

		// This object is appended last, so its components are deleted and unlinked before its own
		// links are removed.
		list.add(this);

		for (Iterator i = list.iterator(); i.hasNext();) {
			javax.jmi.reflect.RefObject ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null) {
				// The equality check stops this object from calling refDelete on itself again.
				// Every non-null entry, this object included, still has all its links removed.
				if (!ro.equals(this))
					ro.refDelete();

				get___Repository().removeAllLinks(ro);
			}
		}

		// deleteInstance removes this object from the repository and from the class proxy's
		// instance list. refClass must resolve here, or the call fails on null.
		javax.jmi.reflect.RefClass rcl = this.refClass();
		((IRefClass) rcl).deleteInstance(this);

		((Repository) get___Repository()).setRefDeleteRunning(refDeleteRunning);
	}

	@Override
	public Collection refVerifyConstraints(boolean deepVerify) {
		String method = "refVerifyConstraints(...)"; //$NON-NLS-1$
		assertConnectionOpen(method);

		return super.refVerifyConstraints(deepVerify);
	}

	@Override
	public Map get___AttributesValues() {
		// Builds a map from attribute name to string value over all attributes of the metaclass.
		// An exception from the getter counts as no value. Null values and values whose string
		// form is null are left out, and a meta object that is not a MofClass gives an empty map.
		Map map = new HashMap();
		javax.jmi.reflect.RefObject metaObject = this.refMetaObject();

		if (metaObject != null && metaObject instanceof MofClass) {

			MofClass mc = (MofClass) metaObject;

			for (Iterator iter = UtilitiesInternal.getUtilitiesInternal().getAllContent(mc).iterator(); iter.hasNext();) {

				Object o = iter.next();

				if (o instanceof Attribute) {
					String atrName = ((Attribute) o).getName();

					Object atrValue = null;
					try {
						atrValue = this.refGetValue(atrName);
					} catch (Exception e) {
						atrValue = null;
					}
					if (atrValue != null) {
						String str = Utilities.getUtilities().getValueAsString(atrValue);
						if (str != null)
							map.put(atrName, str);
					}
				}
			}
		}
		return map;
	}

}
