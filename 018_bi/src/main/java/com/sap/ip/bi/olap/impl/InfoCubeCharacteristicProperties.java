/*
 * Maintains links between InfoProvCharacteristicProperties objects on the first end and InfoCube
 * objects on the second end as one association in the repository's associations container, keyed
 * by the metaobject id that ___init assigns. The typed methods exists, add and remove forward to
 * refLinkExists, refAddLink and refRemoveLink. Those check the types of both ends, call
 * setAssociationEnds and then hand the pair to the container under that id. The lookup methods
 * query one end for the objects linked at the other, and initAssociation registers the end
 * multiplicities under the same id.
 */
package com.sap.ip.bi.olap.impl;

import com.sap.ip.bi.olap.InfoProvCharacteristicProperties;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.IMMRAssociation;
import com.sap.ip.mmr.mof14.generic.RefAssociation;

import java.util.Collection;
import java.util.Iterator;

public class InfoCubeCharacteristicProperties
    extends RefAssociation
    implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.olap.InfoCubeCharacteristicProperties {

	static final long serialVersionUID = -926381455L;

	public InfoCubeCharacteristicProperties() {
		initAssociation();
		___init();
	}

	public InfoCubeCharacteristicProperties(IRepository repository) {
		super(repository);
		// ___init runs first so that ___mofIdMetaObject is already set when initAssociation
		// registers the end information under it.
		___init();
		initAssociation();
	}

	public boolean exists(InfoProvCharacteristicProperties CharacteristicProperties, com.sap.ip.bi.olap.InfoCube InfoCube) {
		return refLinkExists(CharacteristicProperties, InfoCube);
	}

	/**
	 * Queries the second end with the cube and returns only the first element of the result, or
	 * null when the container returns null or an empty collection; a result holding two properties
	 * objects yields just the first one.
	 */
	public InfoProvCharacteristicProperties getCharacteristicProperties(com.sap.ip.bi.olap.InfoCube InfoCube) {
		Collection col = get___AssociationsContainer().querySecondEnd("853927C9659532102FFD3FBFA3DCC3F1", InfoCube);
		InfoProvCharacteristicProperties o = null;
		if (col != null && col.size() > 0) {
			Iterator iter = col.iterator();
			o = (InfoProvCharacteristicProperties) iter.next();
		}
		return o;
	}

	/**
	 * Returns the container's collection as it comes, so it may hold several cubes or none; no
	 * null or size handling is done here, unlike getCharacteristicProperties.
	 */
	public Collection getInfoCube(InfoProvCharacteristicProperties CharacteristicProperties) {
		return get___AssociationsContainer().queryFirstEnd("853927C9659532102FFD3FBFA3DCC3F1", CharacteristicProperties);
	}

	public boolean add(InfoProvCharacteristicProperties CharacteristicProperties, com.sap.ip.bi.olap.InfoCube InfoCube) {
		return refAddLink(CharacteristicProperties, InfoCube);
	}

	public boolean remove(InfoProvCharacteristicProperties CharacteristicProperties, com.sap.ip.bi.olap.InfoCube InfoCube) {
		return refRemoveLink(CharacteristicProperties, InfoCube);
	}

	/**
	 * The ___mofIdMetaObject set here is the key that every container call in this class reads
	 * back through get___MofIdMetaObject.
	 */
	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] { "bi", "olap", "InfoCube_CharacteristicProperties" };
		___mofIdMetaObject = "853927C9659532102FFD3FBFA3DCC3F1";
		___qualifiedNameImmediatePackage = new String[] { "bi", "olap" };
	}

	/**
	 * Builds a new instance in the same repository, gives it this object's MMR id and then copies
	 * the remaining state with ___copy.
	 */
	public IMMRInstance ___clone() {
		IMMRInstance mmri = new InfoCubeCharacteristicProperties(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	public boolean throwsConstraintViolations() {
		return true;
	}

	/**
	 * Ignores its argument, so the id assigned in ___init cannot be replaced through this setter.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
	}

	/**
	 * Registers bounds under this association's id: 1 to 1 for the first end and 0 to -1 for the
	 * second, with the last flag true only for the second end; nothing is registered when there is
	 * no repository.
	 */
	public void initAssociation() {
		if (get___Repository() != null) {
			get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject, createMultiplicityType(1, 1, false, false), createMultiplicityType(0, -1, false, true), false, false);
		}
	}

	/**
	 * Accepts a query object of either end type and an end equal to one of the two ends prepared
	 * by setAssociationEnds, then delegates to the name-based refQuery with that end's name; an
	 * object of another type raises TypeMismatchException and any other end raises
	 * InvalidCallException.
	 */
	public java.util.Collection refQuery(javax.jmi.reflect.RefObject queryEnd, javax.jmi.reflect.RefObject queryObject) {
		setAssociationEnds();
		if (!((queryObject instanceof InfoProvCharacteristicProperties) || (queryObject instanceof com.sap.ip.bi.olap.InfoCube))) {
			throw new javax.jmi.reflect.TypeMismatchException(InfoProvCharacteristicProperties.class, queryObject, queryObject.refMetaObject());
		} else {
			if (!(___aeFirst.equals(queryEnd) || ___aeSecond.equals(queryEnd))) {
				throw new javax.jmi.reflect.InvalidCallException(queryEnd, queryEnd.refMetaObject());
			}
		}

		return refQuery(((javax.jmi.model.AssociationEnd) queryEnd).getName(), queryObject);
	}


	/**
	 * Only a properties object is accepted here; any other type raises TypeMismatchException
	 * before the container is queried.
	 */
	public java.util.List queryFirstEnd(javax.jmi.reflect.RefObject queryObject) {
		if (!(queryObject instanceof InfoProvCharacteristicProperties)) {
			throw new javax.jmi.reflect.TypeMismatchException(InfoProvCharacteristicProperties.class, queryObject, queryObject.refMetaObject());
		}
		setAssociationEnds();
		return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(), queryObject);
	}

	/**
	 * Only an InfoCube is accepted here; the container returns the properties objects linked to
	 * it.
	 */
	public java.util.List querySecondEnd(javax.jmi.reflect.RefObject queryObject) {
		if (!(queryObject instanceof com.sap.ip.bi.olap.InfoCube)) {
			throw new javax.jmi.reflect.TypeMismatchException(InfoProvCharacteristicProperties.class, queryObject, queryObject.refMetaObject());
		}
		setAssociationEnds();
		return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(), queryObject);
	}

	/**
	 * A null end passes both type checks and goes to the container unchanged; a non-null end of
	 * the wrong type raises TypeMismatchException naming the class expected at that end.
	 */
	public boolean refLinkExists(javax.jmi.reflect.RefObject firstEnd, javax.jmi.reflect.RefObject secondEnd) {
		if (firstEnd != null && !(firstEnd instanceof InfoProvCharacteristicProperties)) {
			throw new javax.jmi.reflect.TypeMismatchException(InfoProvCharacteristicProperties.class, firstEnd, firstEnd.refMetaObject());
		}
		if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.olap.InfoCube)) {
			throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.olap.InfoCube.class, secondEnd, secondEnd.refMetaObject());
		}
		setAssociationEnds();
		return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), firstEnd, secondEnd);
	}

	public boolean refAddLink(javax.jmi.reflect.RefObject firstEnd, javax.jmi.reflect.RefObject secondEnd) {
		if (firstEnd != null && !(firstEnd instanceof InfoProvCharacteristicProperties)) {
			throw new javax.jmi.reflect.TypeMismatchException(InfoProvCharacteristicProperties.class, firstEnd, firstEnd.refMetaObject());
		}
		if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.olap.InfoCube)) {
			throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.olap.InfoCube.class, secondEnd, secondEnd.refMetaObject());
		}
		// When the two ends' metaobjects have different outermost packages, the link is refused
		// with ClosureViolationException unless both ends are IMMRInstance and at least one
		// returns false from throwsConstraintViolations; two IMMRInstance ends that both return
		// true are refused.
		if (firstEnd.refMetaObject().refOutermostPackage() != secondEnd.refMetaObject().refOutermostPackage()) {
			if ((firstEnd instanceof IMMRInstance && secondEnd instanceof IMMRInstance)) {
				if (((IMMRInstance) firstEnd).throwsConstraintViolations() && ((IMMRInstance) secondEnd).throwsConstraintViolations()) {
					throw new javax.jmi.reflect.ClosureViolationException(firstEnd, secondEnd);
				}
			} else {
				throw new javax.jmi.reflect.ClosureViolationException(firstEnd, secondEnd);
			}
		}
		setAssociationEnds();
		return get___AssociationsContainer().refAddLink(get___MofIdMetaObject(), firstEnd, secondEnd);
	}

	/**
	 * Same type checks as refLinkExists but without the package check; the container's result is
	 * returned unchanged.
	 */
	public boolean refRemoveLink(javax.jmi.reflect.RefObject firstEnd, javax.jmi.reflect.RefObject secondEnd) {
		if (firstEnd != null && !(firstEnd instanceof InfoProvCharacteristicProperties)) {
			throw new javax.jmi.reflect.TypeMismatchException(InfoProvCharacteristicProperties.class, firstEnd, firstEnd.refMetaObject());
		}
		if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.olap.InfoCube)) {
			throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.olap.InfoCube.class, secondEnd, secondEnd.refMetaObject());
		}
		setAssociationEnds();
		return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstEnd, secondEnd);
	}

}
