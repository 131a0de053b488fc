/*
 * Keeps links between key figures and key-figure property objects in the repository's association
 * container, all under one meta-object id. The typed methods exists, add and remove pass through
 * refLinkExists, refAddLink and refRemoveLink, which check each end's type, call
 * setAssociationEnds and then hand the call to the container. The two getters query the container
 * directly with the same id written as a literal. ___init fills the identity fields that every
 * container call and initAssociation read.
 */
package com.sap.ip.bi.olap.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.IMMRAssociation;
import com.sap.ip.mmr.mof14.generic.RefAssociation;

import java.util.Collection;
import java.util.Iterator;

import javax.jmi.reflect.ClosureViolationException;
import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.TypeMismatchException;

/**
 * Link data is read and written through the container from get___AssociationsContainer, keyed by
 * ___mofIdMetaObject.
 */
public class InfoProviderKeyFigurePropertiesKeyFigure extends RefAssociation implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.olap.InfoProviderKeyFigurePropertiesKeyFigure {
	
	static final long serialVersionUID = -705214580L; 

			public InfoProviderKeyFigurePropertiesKeyFigure() {
				super();
				initAssociation();
				___init();
			}


			/**
			 * With a repository, ___init runs before initAssociation, so ___mofIdMetaObject
			 * already holds this association's id when the end information is registered under it.
			 */
			public InfoProviderKeyFigurePropertiesKeyFigure(IRepository rep) {
				super(rep);
				___init();
				initAssociation();
			}


			/**
			 * Goes through refLinkExists, so both arguments get its type checks before the
			 * container is asked.
			 */
			public boolean exists(com.sap.ip.bi.core.KeyFigure KeyFigure, com.sap.ip.bi.olap.InfoProvKeyFigureProperties InfoProviderKeyFigureProperties) {
				return refLinkExists(KeyFigure, InfoProviderKeyFigureProperties);
			}

			/**
			 * The literal id matches the one ___init assigns to ___mofIdMetaObject, and the two
			 * must be changed together. This path skips the type checks and the setAssociationEnds
			 * call that the ref* methods make.
			 */
			public Collection getKeyFigure(com.sap.ip.bi.olap.InfoProvKeyFigureProperties InfoProviderKeyFigureProperties) {
				return get___AssociationsContainer().querySecondEnd("FC2FA0C319450AAA6A08838BAE6DC59E", InfoProviderKeyFigureProperties);
			}

			/**
			 * Yields only the first element in the container result's iteration order, or null
			 * when the result is null or empty; for example, a result of [p1, p2] gives p1.
			 */
			public com.sap.ip.bi.olap.InfoProvKeyFigureProperties getInfoProviderKeyFigureProperties(com.sap.ip.bi.core.KeyFigure KeyFigure) {
				Collection col = get___AssociationsContainer().queryFirstEnd("FC2FA0C319450AAA6A08838BAE6DC59E", KeyFigure);
				com.sap.ip.bi.olap.InfoProvKeyFigureProperties o = null;
				if (col != null && col.size()>0) {
					Iterator iter = col.iterator();
					o = (com.sap.ip.bi.olap.InfoProvKeyFigureProperties) iter.next();

				}
				return o;
			}

			public boolean add(com.sap.ip.bi.core.KeyFigure KeyFigure, com.sap.ip.bi.olap.InfoProvKeyFigureProperties InfoProviderKeyFigureProperties) {
				return refAddLink(KeyFigure, InfoProviderKeyFigureProperties);

			}

			public boolean remove(com.sap.ip.bi.core.KeyFigure KeyFigure, com.sap.ip.bi.olap.InfoProvKeyFigureProperties InfoProviderKeyFigureProperties) {
				return refRemoveLink(KeyFigure, InfoProviderKeyFigureProperties);
			}


			/**
			 * ___mofIdMetaObject set here is the key for every container call and for the end
			 * registration in initAssociation.
			 */
			private void ___init() {
				___generatorVersion = "2.4.0"; 
				___qualifiedNameOfType = new String[] { "bi", "olap", "InfoProviderKeyFigurePropertiesKeyFigure" };
				___mofIdMetaObject = "FC2FA0C319450AAA6A08838BAE6DC59E";
				___qualifiedNameImmediatePackage= new String[] { "bi", "olap" };
			}


			/**
			 * The copy is built on this object's repository and given the same MMR id, and ___copy
			 * then takes over the rest of this object's state.
			 */
			public IMMRInstance ___clone() {
				IMMRInstance mmri = new InfoProviderKeyFigurePropertiesKeyFigure(get___Repository());
				mmri.setMmrId(this.getMmrId());
				mmri.___copy(this);
				return mmri;
			}
			
			
			public boolean throwsConstraintViolations() {
				return true;
			}
			
			
                        /**
                         * The argument is ignored, so the meta-object id stays the one ___init
                         * assigned.
                         */
                        public void set___MofIdMetaObject(String mofIdMetaObject) {
                        }

			/**
			 * End information is registered only when a repository is present. The multiplicities
			 * passed are 0 to -1, where an upper bound of -1 means unbounded in MOF, and exactly
			 * 1.
			 */
			public void initAssociation() {
				/* first instantiation in any container (plugin) as embedded MMRInstance? */
				if (get___Repository() != null) {
					get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject, 
												 createMultiplicityType(0, -1, false, true), 
												 createMultiplicityType(1, 1, false, false), 
												 false, false);
				}
			}


			/**
			 * setAssociationEnds is called first because the end check below reads ___aeFirst and
			 * ___aeSecond. An object of either end type passes the type check, and queryEnd must
			 * equal one of the two ends; the query is then forwarded by that end's name.
			 */
			public java.util.Collection refQuery(RefObject queryEnd, RefObject queryObject) {
				setAssociationEnds();
				if (!(queryObject instanceof com.sap.ip.bi.core.KeyFigure) && !(queryObject instanceof com.sap.ip.bi.olap.InfoProvKeyFigureProperties)) {
					throw new TypeMismatchException(com.sap.ip.bi.core.KeyFigure.class, queryObject, queryObject.refMetaObject());
				}

				if (!___aeFirst.equals(queryEnd) && !___aeSecond.equals(queryEnd)) {
					throw new InvalidCallException(queryEnd, queryEnd.refMetaObject());
				}
				return refQuery(((javax.jmi.model.AssociationEnd)queryEnd).getName(), queryObject);
			}


			/**
			 * Only a key figure is accepted here; querySecondEnd below accepts only the properties
			 * type.
			 */
			public java.util.List queryFirstEnd(RefObject queryObject) {
				if (!(queryObject instanceof com.sap.ip.bi.core.KeyFigure)) {
					throw new TypeMismatchException(com.sap.ip.bi.core.KeyFigure.class, queryObject, queryObject.refMetaObject());
				}
				
				setAssociationEnds();
				return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(), queryObject);
			}


			public java.util.List querySecondEnd(RefObject queryObject) {
				if (!(queryObject instanceof com.sap.ip.bi.olap.InfoProvKeyFigureProperties)) {
					throw new TypeMismatchException(com.sap.ip.bi.core.KeyFigure.class, queryObject, queryObject.refMetaObject());
				}
				
				setAssociationEnds();
				return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(), queryObject);
			}


			/**
			 * A null end skips its type check and reaches the container unchanged.
			 */
			public boolean refLinkExists(RefObject firstEnd, RefObject secondEnd) {
				if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.core.KeyFigure)) {
					throw new TypeMismatchException(com.sap.ip.bi.core.KeyFigure.class, firstEnd, firstEnd.refMetaObject());
				}
				if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.olap.InfoProvKeyFigureProperties)) {
					throw new TypeMismatchException(com.sap.ip.bi.olap.InfoProvKeyFigureProperties.class, secondEnd, secondEnd.refMetaObject());
				}

				setAssociationEnds();
				return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), firstEnd, secondEnd);
			}


			public boolean refAddLink(RefObject firstEnd, RefObject secondEnd) {
				if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.core.KeyFigure)) {
					throw new TypeMismatchException(com.sap.ip.bi.core.KeyFigure.class, firstEnd, firstEnd.refMetaObject());
				}
				if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.olap.InfoProvKeyFigureProperties)) {
					throw new TypeMismatchException(com.sap.ip.bi.olap.InfoProvKeyFigureProperties.class, secondEnd, secondEnd.refMetaObject());
				}

				/* allow only "same package level" */
				if ((firstEnd.refMetaObject().refOutermostPackage() != secondEnd.refMetaObject().refOutermostPackage())) 
				{
					// When the two ends' meta-objects belong to different outermost packages, the
					// link is refused unless both ends are IMMRInstance objects and at least one
					// of them returns false from throwsConstraintViolations. For example, two
					// IMMRInstance ends from different packages where one returns false pass both
					// checks, and the link is added.
					if (!((firstEnd instanceof IMMRInstance) && (secondEnd instanceof IMMRInstance))) 
					{
						throw new ClosureViolationException(firstEnd, secondEnd);
					}
					if (((IMMRInstance)firstEnd).throwsConstraintViolations() && ((IMMRInstance)secondEnd).throwsConstraintViolations()) 
					{
						throw new ClosureViolationException(firstEnd, secondEnd);
					}
				}
				
				
				setAssociationEnds();
				return get___AssociationsContainer().refAddLink(get___MofIdMetaObject(), firstEnd, secondEnd);
			}


		/**
		 * Uses the same type rules as refAddLink but has no package check before the container
		 * removes the link.
		 */
		public boolean refRemoveLink(RefObject firstEnd, RefObject secondEnd) {
			if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.core.KeyFigure)) {
				throw new TypeMismatchException(com.sap.ip.bi.core.KeyFigure.class, firstEnd, firstEnd.refMetaObject());
			}
			if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.olap.InfoProvKeyFigureProperties)) {
				throw new TypeMismatchException(com.sap.ip.bi.olap.InfoProvKeyFigureProperties.class, secondEnd, secondEnd.refMetaObject());
			}

			setAssociationEnds();
				
			return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstEnd, secondEnd);
		}

}
