/*
 * Keeps the link between an info provider and its properties object in the repository's
 * association container, identified by one meta-object id. exists, add and remove go through
 * refLinkExists, refAddLink and refRemoveLink, which check end types, call setAssociationEnds and
 * delegate to the container. Each getter queries the container directly with the literal id and
 * reduces the result to a single object or null. ___init assigns the id and names that
 * initAssociation and all container calls read.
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

public class InfoProviderProperties extends RefAssociation implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.olap.InfoProviderProperties {
	
	static final long serialVersionUID = 898151282L; 

			public InfoProviderProperties() {
				super();
				initAssociation();
				___init();
			}


			/**
			 * ___init runs before initAssociation in this constructor, so the id is in place when
			 * the end information is registered.
			 */
			public InfoProviderProperties(IRepository rep) {
				super(rep);
				___init();
				initAssociation();
			}


			/**
			 * Passing through refLinkExists adds the end type checks that the getters below do not
			 * perform.
			 */
			public boolean exists(com.sap.ip.bi.olap.InfoProvProperties Properties, com.sap.ip.bi.olap.InfoProvider InfoProvider) {
				return refLinkExists(Properties, InfoProvider);
			}

			/**
			 * Takes the first element the iterator returns, or null if the container gives back
			 * null or an empty collection. For example, [] gives null and [props] gives props. The
			 * literal id must match ___mofIdMetaObject.
			 */
			public com.sap.ip.bi.olap.InfoProvProperties getProperties(com.sap.ip.bi.olap.InfoProvider InfoProvider) {
				Collection col = get___AssociationsContainer().querySecondEnd("382E83EB-49B4-E346-F9D5-6D4721C1", InfoProvider);
				com.sap.ip.bi.olap.InfoProvProperties o = null;
				if (col != null && col.size()>0) {
					Iterator iter = col.iterator();
					o = (com.sap.ip.bi.olap.InfoProvProperties) iter.next();

				}
				return o;
			}

			/**
			 * This is the reverse lookup with the same first-or-null rule, so a result of [p1, p2]
			 * gives p1.
			 */
			public com.sap.ip.bi.olap.InfoProvider getInfoProvider(com.sap.ip.bi.olap.InfoProvProperties Properties) {
				Collection col = get___AssociationsContainer().queryFirstEnd("382E83EB-49B4-E346-F9D5-6D4721C1", Properties);
				com.sap.ip.bi.olap.InfoProvider o = null;
				if (col != null && col.size()>0) {
					Iterator iter = col.iterator();
					o = (com.sap.ip.bi.olap.InfoProvider) iter.next();

				}
				return o;
			}

			public boolean add(com.sap.ip.bi.olap.InfoProvProperties Properties, com.sap.ip.bi.olap.InfoProvider InfoProvider) {
				return refAddLink(Properties, InfoProvider);

			}

			public boolean remove(com.sap.ip.bi.olap.InfoProvProperties Properties, com.sap.ip.bi.olap.InfoProvider InfoProvider) {
				return refRemoveLink(Properties, InfoProvider);
			}


			private void ___init() {
				___generatorVersion = "2.4.0"; 
				___qualifiedNameOfType = new String[] { "bi", "olap", "InfoProviderProperties" };
				// This id keys the end registration in initAssociation and every container query,
				// add and remove.
				___mofIdMetaObject = "382E83EB-49B4-E346-F9D5-6D4721C1";
				___qualifiedNameImmediatePackage= new String[] { "bi", "olap" };
			}


			/**
			 * The new instance shares this object's repository and MMR id, and ___copy then takes
			 * over the rest of the state.
			 */
			public IMMRInstance ___clone() {
				IMMRInstance mmri = new InfoProviderProperties(get___Repository());
				mmri.setMmrId(this.getMmrId());
				mmri.___copy(this);
				return mmri;
			}
			
			
			public boolean throwsConstraintViolations() {
				return true;
			}
			
			
                        /**
                         * The empty body leaves the id from ___init in place.
                         */
                        public void set___MofIdMetaObject(String mofIdMetaObject) {
                        }

			/**
			 * Skipped when no repository is present. The multiplicities registered are 0 to 1 and
			 * exactly 1, which fits the single-object getters above; the final flag is true here,
			 * unlike in the other associations.
			 */
			public void initAssociation() {
				/* first instantiation in any container (plugin) as embedded MMRInstance? */
				if (get___Repository() != null) {
					get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject, 
												 createMultiplicityType(0, 1, false, false), 
												 createMultiplicityType(1, 1, false, false), 
												 false, true);
				}
			}


			/**
			 * setAssociationEnds must run before ___aeFirst and ___aeSecond are compared. Either
			 * end type is accepted as queryObject, and queryEnd must be one of the two ends, whose
			 * name then drives the lookup.
			 */
			public java.util.Collection refQuery(RefObject queryEnd, RefObject queryObject) {
				setAssociationEnds();
				if (!(queryObject instanceof com.sap.ip.bi.olap.InfoProvProperties) && !(queryObject instanceof com.sap.ip.bi.olap.InfoProvider)) {
					throw new TypeMismatchException(com.sap.ip.bi.olap.InfoProvProperties.class, queryObject, queryObject.refMetaObject());
				}

				if (!___aeFirst.equals(queryEnd) && !___aeSecond.equals(queryEnd)) {
					throw new InvalidCallException(queryEnd, queryEnd.refMetaObject());
				}
				return refQuery(((javax.jmi.model.AssociationEnd)queryEnd).getName(), queryObject);
			}


			/**
			 * Only a properties object is accepted on this side.
			 */
			public java.util.List queryFirstEnd(RefObject queryObject) {
				if (!(queryObject instanceof com.sap.ip.bi.olap.InfoProvProperties)) {
					throw new TypeMismatchException(com.sap.ip.bi.olap.InfoProvProperties.class, queryObject, queryObject.refMetaObject());
				}
				
				setAssociationEnds();
				return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(), queryObject);
			}


			/**
			 * Only an info provider is accepted on this side.
			 */
			public java.util.List querySecondEnd(RefObject queryObject) {
				if (!(queryObject instanceof com.sap.ip.bi.olap.InfoProvider)) {
					throw new TypeMismatchException(com.sap.ip.bi.olap.InfoProvProperties.class, queryObject, queryObject.refMetaObject());
				}
				
				setAssociationEnds();
				return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(), queryObject);
			}


			/**
			 * A null end bypasses its type check and is handed to the container as is.
			 */
			public boolean refLinkExists(RefObject firstEnd, RefObject secondEnd) {
				if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.olap.InfoProvProperties)) {
					throw new TypeMismatchException(com.sap.ip.bi.olap.InfoProvProperties.class, firstEnd, firstEnd.refMetaObject());
				}
				if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.olap.InfoProvider)) {
					throw new TypeMismatchException(com.sap.ip.bi.olap.InfoProvider.class, secondEnd, secondEnd.refMetaObject());
				}

				setAssociationEnds();
				return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), firstEnd, secondEnd);
			}


			public boolean refAddLink(RefObject firstEnd, RefObject secondEnd) {
				if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.olap.InfoProvProperties)) {
					throw new TypeMismatchException(com.sap.ip.bi.olap.InfoProvProperties.class, firstEnd, firstEnd.refMetaObject());
				}
				if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.olap.InfoProvider)) {
					throw new TypeMismatchException(com.sap.ip.bi.olap.InfoProvider.class, secondEnd, secondEnd.refMetaObject());
				}

				/* allow only "same package level" */
				if ((firstEnd.refMetaObject().refOutermostPackage() != secondEnd.refMetaObject().refOutermostPackage())) 
				{
					// For ends whose meta-objects sit in different outermost packages, both must
					// be IMMRInstance objects and not both may report throwsConstraintViolations
					// as true. Otherwise ClosureViolationException is thrown, and nothing is
					// passed to the container.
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
		 * Uses the same end type checks as refAddLink but skips the package rule before the
		 * container removes the link.
		 */
		public boolean refRemoveLink(RefObject firstEnd, RefObject secondEnd) {
			if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.olap.InfoProvProperties)) {
				throw new TypeMismatchException(com.sap.ip.bi.olap.InfoProvProperties.class, firstEnd, firstEnd.refMetaObject());
			}
			if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.olap.InfoProvider)) {
				throw new TypeMismatchException(com.sap.ip.bi.olap.InfoProvider.class, secondEnd, secondEnd.refMetaObject());
			}

			setAssociationEnds();
				
			return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstEnd, secondEnd);
		}

}
