/*
 * Keeps many-to-many links between navigational attributes and info providers in the repository's
 * association container under a single meta-object id. exists, add and remove forward to
 * refLinkExists, refAddLink and refRemoveLink, which type-check the ends, call setAssociationEnds
 * and then delegate to the container. The two getters call the container directly with that id as
 * a literal and return its collections as they come. ___init sets the id and names that
 * initAssociation and the container calls depend on.
 */
package com.sap.ip.bi.olap.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.IMMRAssociation;
import com.sap.ip.mmr.mof14.generic.RefAssociation;

import java.util.Collection;

import javax.jmi.reflect.ClosureViolationException;
import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.TypeMismatchException;

public class InfoProviderNavigationalAttributes extends RefAssociation implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.olap.InfoProviderNavigationalAttributes {
	
	static final long serialVersionUID = 1908335541L; 

			public InfoProviderNavigationalAttributes() {
				super();
				initAssociation();
				___init();
			}


			/**
			 * ___init comes first here so that initAssociation registers the end information under
			 * an id that is already set.
			 */
			public InfoProviderNavigationalAttributes(IRepository rep) {
				super(rep);
				___init();
				initAssociation();
			}


			/**
			 * Forwards to refLinkExists, so a wrong-typed end raises TypeMismatchException instead
			 * of reaching the container.
			 */
			public boolean exists(com.sap.ip.bi.core.NavigationalAttribute NavigationalAttributes, com.sap.ip.bi.olap.InfoProvider InfoProvider) {
				return refLinkExists(NavigationalAttributes, InfoProvider);
			}

			/**
			 * Returns the container's collection unchanged and can hold many attributes, because
			 * neither end has an upper bound. The literal must stay equal to the id set in
			 * ___init.
			 */
			public Collection getNavigationalAttributes(com.sap.ip.bi.olap.InfoProvider InfoProvider) {
				return get___AssociationsContainer().querySecondEnd("7D7B1D3176B452B3128E6F8527599CEB", InfoProvider);
			}

			/**
			 * This is the reverse lookup from an attribute to its providers. Like the getter
			 * above, it skips type checks and setAssociationEnds.
			 */
			public Collection getInfoProvider(com.sap.ip.bi.core.NavigationalAttribute NavigationalAttributes) {
				return get___AssociationsContainer().queryFirstEnd("7D7B1D3176B452B3128E6F8527599CEB", NavigationalAttributes);
			}

			public boolean add(com.sap.ip.bi.core.NavigationalAttribute NavigationalAttributes, com.sap.ip.bi.olap.InfoProvider InfoProvider) {
				return refAddLink(NavigationalAttributes, InfoProvider);

			}

			public boolean remove(com.sap.ip.bi.core.NavigationalAttribute NavigationalAttributes, com.sap.ip.bi.olap.InfoProvider InfoProvider) {
				return refRemoveLink(NavigationalAttributes, InfoProvider);
			}


			private void ___init() {
				___generatorVersion = "2.4.0"; 
				___qualifiedNameOfType = new String[] { "bi", "olap", "InfoProviderNavigationalAttributes" };
				// Every container call in this class is keyed by this id.
				___mofIdMetaObject = "7D7B1D3176B452B3128E6F8527599CEB";
				___qualifiedNameImmediatePackage= new String[] { "bi", "olap" };
			}


			/**
			 * The clone is built on the same repository with the same MMR id before ___copy brings
			 * over the remaining state.
			 */
			public IMMRInstance ___clone() {
				IMMRInstance mmri = new InfoProviderNavigationalAttributes(get___Repository());
				mmri.setMmrId(this.getMmrId());
				mmri.___copy(this);
				return mmri;
			}
			
			
			public boolean throwsConstraintViolations() {
				return true;
			}
			
			
                        /**
                         * Does nothing, so the id from ___init cannot be replaced through this
                         * setter.
                         */
                        public void set___MofIdMetaObject(String mofIdMetaObject) {
                        }

			/**
			 * Only runs when a repository exists. Both ends get 0 to -1, an unbounded upper limit
			 * in MOF, so an attribute may link to any number of providers and a provider to any
			 * number of attributes.
			 */
			public void initAssociation() {
				/* first instantiation in any container (plugin) as embedded MMRInstance? */
				if (get___Repository() != null) {
					get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject, 
												 createMultiplicityType(0, -1, false, true), 
												 createMultiplicityType(0, -1, false, true), 
												 false, false);
				}
			}


			/**
			 * The ends are set up before ___aeFirst and ___aeSecond are compared. queryObject may
			 * be either end type, queryEnd must match one of the two ends, and the lookup then
			 * continues by that end's name.
			 */
			public java.util.Collection refQuery(RefObject queryEnd, RefObject queryObject) {
				setAssociationEnds();
				if (!(queryObject instanceof com.sap.ip.bi.core.NavigationalAttribute) && !(queryObject instanceof com.sap.ip.bi.olap.InfoProvider)) {
					throw new TypeMismatchException(com.sap.ip.bi.core.NavigationalAttribute.class, queryObject, queryObject.refMetaObject());
				}

				if (!___aeFirst.equals(queryEnd) && !___aeSecond.equals(queryEnd)) {
					throw new InvalidCallException(queryEnd, queryEnd.refMetaObject());
				}
				return refQuery(((javax.jmi.model.AssociationEnd)queryEnd).getName(), queryObject);
			}


			/**
			 * Only a navigational attribute is accepted before the container is queried.
			 */
			public java.util.List queryFirstEnd(RefObject queryObject) {
				if (!(queryObject instanceof com.sap.ip.bi.core.NavigationalAttribute)) {
					throw new TypeMismatchException(com.sap.ip.bi.core.NavigationalAttribute.class, queryObject, queryObject.refMetaObject());
				}
				
				setAssociationEnds();
				return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(), queryObject);
			}


			/**
			 * Only an info provider passes this check.
			 */
			public java.util.List querySecondEnd(RefObject queryObject) {
				if (!(queryObject instanceof com.sap.ip.bi.olap.InfoProvider)) {
					throw new TypeMismatchException(com.sap.ip.bi.core.NavigationalAttribute.class, queryObject, queryObject.refMetaObject());
				}
				
				setAssociationEnds();
				return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(), queryObject);
			}


			/**
			 * Either end may be null; a null end is not type-checked and goes to the container as
			 * given.
			 */
			public boolean refLinkExists(RefObject firstEnd, RefObject secondEnd) {
				if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.core.NavigationalAttribute)) {
					throw new TypeMismatchException(com.sap.ip.bi.core.NavigationalAttribute.class, firstEnd, firstEnd.refMetaObject());
				}
				if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.olap.InfoProvider)) {
					throw new TypeMismatchException(com.sap.ip.bi.olap.InfoProvider.class, secondEnd, secondEnd.refMetaObject());
				}

				setAssociationEnds();
				return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), firstEnd, secondEnd);
			}


			public boolean refAddLink(RefObject firstEnd, RefObject secondEnd) {
				if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.core.NavigationalAttribute)) {
					throw new TypeMismatchException(com.sap.ip.bi.core.NavigationalAttribute.class, firstEnd, firstEnd.refMetaObject());
				}
				if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.olap.InfoProvider)) {
					throw new TypeMismatchException(com.sap.ip.bi.olap.InfoProvider.class, secondEnd, secondEnd.refMetaObject());
				}

				/* allow only "same package level" */
				if ((firstEnd.refMetaObject().refOutermostPackage() != secondEnd.refMetaObject().refOutermostPackage())) 
				{
					// When the ends' meta-objects come from different outermost packages, both
					// must be IMMRInstance objects, and at least one must return false from
					// throwsConstraintViolations. If both return true, the link is rejected with
					// ClosureViolationException.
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
		 * Applies the same type checks as refAddLink, with no package rule, then asks the
		 * container to drop the link.
		 */
		public boolean refRemoveLink(RefObject firstEnd, RefObject secondEnd) {
			if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.core.NavigationalAttribute)) {
				throw new TypeMismatchException(com.sap.ip.bi.core.NavigationalAttribute.class, firstEnd, firstEnd.refMetaObject());
			}
			if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.olap.InfoProvider)) {
				throw new TypeMismatchException(com.sap.ip.bi.olap.InfoProvider.class, secondEnd, secondEnd.refMetaObject());
			}

			setAssociationEnds();
				
			return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstEnd, secondEnd);
		}

}
