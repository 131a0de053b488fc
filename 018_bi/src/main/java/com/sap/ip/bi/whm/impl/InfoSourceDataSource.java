package com.sap.ip.bi.whm.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.IMMRAssociation;
import com.sap.ip.mmr.mof14.generic.RefAssociation;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.jmi.model.AssociationEnd;
import javax.jmi.reflect.ClosureViolationException;
import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.TypeMismatchException;

/**
 * Association between information source and data source
 * 
 */
public class InfoSourceDataSource extends RefAssociation implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.whm.InfoSourceDataSource {

	/**
	 * A fixed serialVersionUID keeps serialized links readable between builds for as long as this
	 * value is unchanged.
	 */
	static final long serialVersionUID = -1142998066;

	/**
	 * standard constructor
	 */
	public InfoSourceDataSource() {
		super();
		initAssociation();
		___init();
	}

	/**
	 * constructor of association
	 */
	public InfoSourceDataSource(IRepository repository) {
		super(repository);
		// ___init must run first, because initAssociation registers end information under
		// ___mofIdMetaObject, which ___init assigns.
		___init();
		initAssociation();
	}

	/**
	 * operation exists, returns true if link exists
	 * 
	 * @param DataSource DataSource
	 * @param InfoSource InfoSource
	 */
	public boolean exists(com.sap.ip.bi.whm.DataSource DataSource, com.sap.ip.bi.whm.InfoSource InfoSource) {
		// The DataSource is always the first end and the InfoSource the second, in every method of
		// this class.
		return refLinkExists(DataSource, InfoSource);
	}

	/**
	 * operation getDataSource, returns the first linked data source or null
	 * 
	 * @param InfoSource InfoSource
	 */
	public com.sap.ip.bi.whm.DataSource getDataSource(com.sap.ip.bi.whm.InfoSource InfoSource) {
		// The lookup uses this association's meta object id. Only the first linked DataSource is
		// returned, and null is returned when there is no link.
		Collection col = get___AssociationsContainer().querySecondEnd("6449DB4CA2BFDF55772A427C40BCB97C", InfoSource);
		com.sap.ip.bi.whm.DataSource o = null;
		if (col != null && col.size() > 0) {
			Iterator iter = col.iterator();
			o = (com.sap.ip.bi.whm.DataSource) iter.next();
		}
		return o;
	}

	/**
	 * operation getInfoSource, returns the linked info sources
	 * 
	 * @param DataSource DataSource
	 */
	public Collection getInfoSource(com.sap.ip.bi.whm.DataSource DataSource) {
		// The container's collection is returned as is, without copying or null handling.
		Collection col = get___AssociationsContainer().queryFirstEnd("6449DB4CA2BFDF55772A427C40BCB97C", DataSource);
		return col;
	}

	/**
	 * add a link
	 * 
	 * @param DataSource DataSource
	 * @param InfoSource InfoSource
	 * @return true if add was successful
	 */
	public boolean add(com.sap.ip.bi.whm.DataSource DataSource, com.sap.ip.bi.whm.InfoSource InfoSource) {
		return refAddLink(DataSource, InfoSource);
	}

	/**
	 * remove a link
	 * 
	 * @param DataSource DataSource
	 * @param InfoSource InfoSource
	 * @return true if remove was successful
	 */
	public boolean remove(com.sap.ip.bi.whm.DataSource DataSource, com.sap.ip.bi.whm.InfoSource InfoSource) {
		return refRemoveLink(DataSource, InfoSource);
	}

	/**
	 * initializes all meta-attributes of this class
	 * 
	 */
	private void ___init() {
		___generatorVersion = "2.4.0";
		// initialize fully qualified name of this type
		___qualifiedNameOfType = new String[] { "bi", "whm", "InfoSourceDataSource" };
		___mofIdMetaObject = "6449DB4CA2BFDF55772A427C40BCB97C";
		___qualifiedNameImmediatePackage = new String[] { "bi", "whm" };
	}

	/**
	 * create a clone of this instance
	 * 
	 * @return the cloned instance
	 */
	public IMMRInstance ___clone() {
		IMMRInstance mmri = new InfoSourceDataSource(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	/**
	 * does this element throw constraint violations?
	 * 
	 * @return true if violations are thrown by this element
	 */
	public boolean throwsConstraintViolations() {
		return true;
	}

	/**
	 * ignored, the mof id of the meta element is fixed
	 * 
	 * @param mofIdMetaObject the mof id
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {

		// no change
	}

	/**
	 * register the association end multiplicities, if a repository is set
	 */
	public void initAssociation() {
		if (get___Repository() != null) {
			// The first end (DataSource) gets multiplicity 1..1 and the second end (InfoSource)
			// 0..-1. In JMI an upper bound of -1 means unbounded. Without a repository, nothing is
			// registered.
			get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject, createMultiplicityType(1, 1, false, false), createMultiplicityType(0, -1, false, true), false, false);
		}
	}

	/**
	 * query the objects linked to the given object at the given association end
	 * 
	 * @param aeMySecond the association end to query
	 * @param refObj the object of the opposite end
	 * @return the objects of the opposite end
	 */
	public Collection refQuery(RefObject aeMySecond, RefObject refObj) {
		setAssociationEnds();
		// refObj may belong to either end type. The end itself must be one of this association's
		// two ends, and the query is then delegated by end name.
		if (!(refObj instanceof com.sap.ip.bi.whm.DataSource) && !(refObj instanceof com.sap.ip.bi.whm.InfoSource)) {
			throw new TypeMismatchException(com.sap.ip.bi.whm.DataSource.class, refObj, refObj.refMetaObject());
		}

		if (!___aeFirst.equals(aeMySecond) && !___aeSecond.equals(aeMySecond)) {
			throw new InvalidCallException(aeMySecond, aeMySecond.refMetaObject());
		}
		return refQuery(((AssociationEnd) aeMySecond).getName(), refObj);

	}

	/**
	 * query the first part of the given association
	 * 
	 * @param refObject of the opposite end
	 * @return list of linked objects
	 */
	public List queryFirstEnd(RefObject refObject) {
		// queryFirstEnd takes an object of the first end (DataSource) and returns the InfoSources
		// linked to it.
		if (!(refObject instanceof com.sap.ip.bi.whm.DataSource)) {
			throw new TypeMismatchException(com.sap.ip.bi.whm.DataSource.class, refObject, refObject.refMetaObject());
		}
		setAssociationEnds();
		return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(), refObject);
	}

	/**
	 * query the second part of the given association
	 * 
	 * @param refObject of the opposite end
	 * @return list of linked objects
	 */
	public List querySecondEnd(RefObject refObject) {
		// querySecondEnd takes an InfoSource and returns the DataSources linked to it.
		if (!(refObject instanceof com.sap.ip.bi.whm.InfoSource)) {
			throw new TypeMismatchException(com.sap.ip.bi.whm.InfoSource.class, refObject, refObject.refMetaObject());
		}
		setAssociationEnds();
		return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(), refObject);
	}

	/**
	 * are the two refObjects linked?
	 * 
	 * @param firstEnd first end
	 * @param secondEnd second end
	 */
	public boolean refLinkExists(RefObject firstEnd, RefObject secondEnd) {
		// A null end passes the type check, and the container decides how it is treated.
		if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.whm.DataSource)) {
			throw new TypeMismatchException(com.sap.ip.bi.whm.DataSource.class, firstEnd, firstEnd.refMetaObject());
		}
		if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.whm.InfoSource)) {
			throw new TypeMismatchException(com.sap.ip.bi.whm.InfoSource.class, secondEnd, secondEnd.refMetaObject());
		}
		setAssociationEnds();
		return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), firstEnd, secondEnd);
	}

	/**
	 * add link = association between the two end refObjects
	 * 
	 * @param firstEnd first end
	 * @param secondEnd second end
	 */
	public boolean refAddLink(RefObject firstEnd, RefObject secondEnd) {
		if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.whm.DataSource)) {
			throw new TypeMismatchException(com.sap.ip.bi.whm.DataSource.class, firstEnd, firstEnd.refMetaObject());
		}
		if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.whm.InfoSource)) {
			throw new TypeMismatchException(com.sap.ip.bi.whm.InfoSource.class, secondEnd, secondEnd.refMetaObject());
		}
		// check closure

		if (firstEnd.refMetaObject().refOutermostPackage() != secondEnd.refMetaObject().refOutermostPackage()) {
			if (!(firstEnd instanceof IMMRInstance) || !(secondEnd instanceof IMMRInstance)) {
				throw new ClosureViolationException(firstEnd, secondEnd);
			} else {
				if (((IMMRInstance) firstEnd).throwsConstraintViolations() && ((IMMRInstance) secondEnd).throwsConstraintViolations()) {
					throw new ClosureViolationException(firstEnd, secondEnd);
				}

			}
		}
		setAssociationEnds();
		return get___AssociationsContainer().refAddLink(get___MofIdMetaObject(), firstEnd, secondEnd);
	}

	/**
	 * remove link = association between the two end refObjects
	 * 
	 * @param firstEnd first end
	 * @param secondEnd second end
	 */
	public boolean refRemoveLink(RefObject firstEnd, RefObject secondEnd) {
		if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.whm.DataSource)) {
			throw new TypeMismatchException(com.sap.ip.bi.whm.DataSource.class, firstEnd, firstEnd.refMetaObject());
		}
		if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.whm.InfoSource)) {
			throw new TypeMismatchException(com.sap.ip.bi.whm.InfoSource.class, secondEnd, secondEnd.refMetaObject());
		}
		setAssociationEnds();
		return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstEnd, secondEnd);
	}

}
