package com.sap.ip.bi.olap.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.IMMRAssociation;
import com.sap.ip.mmr.mof14.generic.RefAssociation;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.jmi.model.AssociationEnd;

/**
 * This is the auto-generated implementation for the metaassociation <i>bi::olap::InfoObjectOfInfoProviderInfoProvider</i>.
 */
@SuppressWarnings("serial")
public class InfoObjectOfInfoProviderInfoProvider extends RefAssociation implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.olap.InfoObjectOfInfoProviderInfoProvider {

	/**
	 * Fixed serial version; changing it makes previously serialized instances of this class
	 * unreadable.
	 */
	static final long serialVersionUID = -371503198L;

	/**
	 * The constructor.
	 */
	public InfoObjectOfInfoProviderInfoProvider() {
		// Association end info is only registered when a repository is present; see
		// initAssociation.
		initAssociation();
		___init();

	}	

	/** 
	 * The environment constructor.
	 * @param repository The repository.
	 */
	public InfoObjectOfInfoProviderInfoProvider(IRepository repository) {
		super(repository);
		// ___init must run first here, because initAssociation registers end info under
		// ___mofIdMetaObject, which ___init sets.
		___init();
		initAssociation();
	}

	/** 
	 * Checks if a link between two elements exists.
	 * @param InfoProvider An instance of <i>BaseInfoProvider</i>.
	 * @param InfoObjectOfInfoProvider An instance of <i>InfoObjectOfInfoProvider</i>.
	 * @return True if a link between these elements exists.
	 */
	@Override
	public boolean exists(com.sap.ip.bi.olap.BaseInfoProvider InfoProvider, com.sap.ip.bi.olap.InfoObjectOfInfoProvider InfoObjectOfInfoProvider) {
		return refLinkExists(InfoProvider, InfoObjectOfInfoProvider);
	}

	/**
	 * Gets the info provider linked to the instance <i>InfoObjectOfInfoProvider</i>.
	 * @param InfoObjectOfInfoProvider A reference to an instance of <i>InfoObjectOfInfoProvider</i>.
	 * @return The first linked <i>BaseInfoProvider</i>, or null if there is none.
	 */
	@Override
	public com.sap.ip.bi.olap.BaseInfoProvider getInfoProvider(com.sap.ip.bi.olap.InfoObjectOfInfoProvider InfoObjectOfInfoProvider) {
		// The association id is the same string ___init stores in ___mofIdMetaObject. Querying the
		// second end with an info object yields the providers linked to it.
		Collection collection = get___AssociationsContainer().querySecondEnd("A67D6A80-2097-921C-C4AE-AD724D89", InfoObjectOfInfoProvider);
		com.sap.ip.bi.olap.BaseInfoProvider infoProvider = null;
		// A null or empty result gives null. Otherwise only the first element is returned, since
		// the first end is declared with multiplicity 1..1.
		if(collection != null && collection.size() > 0) {
			Iterator iter = collection.iterator();
			infoProvider = (com.sap.ip.bi.olap.BaseInfoProvider)iter.next();
		}
		return infoProvider;
	}

	/**
	 * Gets the info objects linked to the instance <i>InfoProvider</i>.
	 * @param InfoProvider A reference to an instance of <i>BaseInfoProvider</i>.
	 * @return A collection of references to instances of <i>InfoObjectOfInfoProvider</i>.
	 */
	@Override
	public Collection getInfoObjectOfInfoProvider(com.sap.ip.bi.olap.BaseInfoProvider InfoProvider) {
		// The container's collection is returned as it is, with no copy or type check here.
		return get___AssociationsContainer().queryFirstEnd("A67D6A80-2097-921C-C4AE-AD724D89", InfoProvider);
	}

	/** 
	 * Creates a link between two instances of InfoProvider and InfoObjectOfInfoProvider.
	 * @param InfoProvider An instance of <i>BaseInfoProvider</i>.
	 * @param InfoObjectOfInfoProvider An instance of <i>InfoObjectOfInfoProvider</i>.
	 * @return True if a link between these objects was created.
	 * @exception ClosureViolationException Object and element are in different outermost packages.
	 */
	@Override
	public boolean add(com.sap.ip.bi.olap.BaseInfoProvider InfoProvider, com.sap.ip.bi.olap.InfoObjectOfInfoProvider InfoObjectOfInfoProvider) {
		// Going through refAddLink applies the type and closure checks to this typed call as well.
		return refAddLink(InfoProvider, InfoObjectOfInfoProvider);
	}

	/** 
	 * Removes the link between two instances of InfoProvider and InfoObjectOfInfoProvider.
	 * @param InfoProvider An instance of <i>BaseInfoProvider</i>.
	 * @param InfoObjectOfInfoProvider An instance of <i>InfoObjectOfInfoProvider</i>.
	 * @return True if the particular link was removed.
	 */
	@Override
	public boolean remove(com.sap.ip.bi.olap.BaseInfoProvider InfoProvider, com.sap.ip.bi.olap.InfoObjectOfInfoProvider InfoObjectOfInfoProvider) {
		return refRemoveLink(InfoProvider, InfoObjectOfInfoProvider);
	}



	/*
	 * Implementation of method ___init.
	 */
	/**
	 * Inits this object. 
	 */
	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] {"bi", "olap", "InfoObjectOfInfoProviderInfoProvider"};
		___mofIdMetaObject = "A67D6A80-2097-921C-C4AE-AD724D89";
		___qualifiedNameImmediatePackage = new String[] {"bi", "olap"};
	}

	/*
	 * Implementation of method ___clone.
	 */
	/**
	 * Creates a copy of the instance with the same MMR id.
	 * @return The cloned instance.
	 */
	@Override
	public IMMRInstance ___clone() {
		IMMRInstance mmrInstance = new InfoObjectOfInfoProviderInfoProvider(get___Repository());
		mmrInstance.setMmrId(getMmrId());
		mmrInstance.___copy(this);
		return mmrInstance;
	}

	/*
	 * Implementation of method throwsConstraintViolations.
	 */
	/** 
	 * Returns whether this instance throws ClosureViolationExceptions on constraint violations.
	 * @return always true.
	 */
	@Override
	public boolean throwsConstraintViolations() {
		return true;
	}

	/*
	 * Implementation of method set___MofIdMetaObject
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
		// Intentionally empty: the metaobject MOF ID is fixed in ___init.
	}

	/**
	 * Inits the association reflectively.
	 */
	public void initAssociation() {
		// The first end is 1..1 and the second 0..-1, where -1 means no upper bound, so one
		// provider may link to many info objects. Nothing is registered without a repository.
		if(get___Repository() != null)
			get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject, 
				createMultiplicityType(1, 1, false, false),
                createMultiplicityType(0, -1, false, true),
                false,
				false);
	}


	/**
	 * Implementation of method 'refQuery'
	 * @param queryEnd
	 * @param queryObject
	 * @return list of instances related to queryObject
	 */			
	@Override
	public Collection refQuery(javax.jmi.reflect.RefObject queryEnd,
							   javax.jmi.reflect.RefObject queryObject) {
		setAssociationEnds();
		// queryObject may belong to either end's type; anything else throws before the end is
		// checked.
		if (!((queryObject instanceof com.sap.ip.bi.olap.BaseInfoProvider) ||
			  queryObject instanceof com.sap.ip.bi.olap.InfoObjectOfInfoProvider)) {
		    throw new javax.jmi.reflect.TypeMismatchException
				(com.sap.ip.bi.olap.BaseInfoProvider.class, queryObject,
				 queryObject.refMetaObject());
		}
		// queryEnd must be one of this association's two ends; the query is then delegated by that
		// end's name.
		if(!(___aeFirst.equals(queryEnd) || ___aeSecond.equals(queryEnd))){
			throw new javax.jmi.reflect.InvalidCallException(queryEnd, queryEnd.refMetaObject());
		}
		return refQuery(((AssociationEnd)queryEnd).getName(), queryObject);
	}			

	/**
	 * Implementation of method 'query&lt;End1Name>'
	 * @param value
	 * @return list of instances of the other end related to value
	 */			
	@Override
	public List queryFirstEnd(javax.jmi.reflect.RefObject value) {
		// Only a BaseInfoProvider can query the first end. The association ends are set before
		// every container call in this class.
		if(!(value instanceof com.sap.ip.bi.olap.BaseInfoProvider)){
			throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.olap.BaseInfoProvider.class, value, value.refMetaObject());
		}
		setAssociationEnds();
		return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(), value);
	}

	/**
	 * Implementation of method 'query&lt;End2Name>'
	 * @param value
	 * @return list of instances of the other end related to value
	 */			
	@Override
	public List querySecondEnd(javax.jmi.reflect.RefObject value) {
		// Only an InfoObjectOfInfoProvider can query the second end.
		if(!(value instanceof com.sap.ip.bi.olap.InfoObjectOfInfoProvider)){
			throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.olap.BaseInfoProvider.class, value, value.refMetaObject());
		}
		setAssociationEnds();
		return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(), value);
	}

	/**
	 * Implementation of method 'REFGETLINKEXISTS'
	 * @param firstElement
	 * @param secondElement
	 * @return true when the association between firstElement and secondElement exists
	 */
	@Override
	public boolean refLinkExists(javax.jmi.reflect.RefObject firstElement, javax.jmi.reflect.RefObject secondElement) {
		// Null elements pass both type checks and are passed on to the container unchanged.
		if(firstElement != null && !(firstElement instanceof com.sap.ip.bi.olap.BaseInfoProvider)){
			throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.olap.BaseInfoProvider.class, firstElement, firstElement.refMetaObject());
		}
		if(secondElement != null && !(secondElement instanceof com.sap.ip.bi.olap.InfoObjectOfInfoProvider)){
			throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.olap.InfoObjectOfInfoProvider.class, secondElement, secondElement.refMetaObject());
		}
		setAssociationEnds();
		return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), firstElement, secondElement);
	}

	/**
	 * Implementation of method 'REFADDLINK'
	 * @param firstElement
	 * @param secondElement
	 * @return true when adding the link was successful
	 */
	@Override
	public boolean refAddLink(javax.jmi.reflect.RefObject firstElement, javax.jmi.reflect.RefObject secondElement) {
		if(firstElement != null && !(firstElement instanceof com.sap.ip.bi.olap.BaseInfoProvider)){
			throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.olap.BaseInfoProvider.class, firstElement, firstElement.refMetaObject());
		}
		if(secondElement != null && !(secondElement instanceof com.sap.ip.bi.olap.InfoObjectOfInfoProvider)){
			throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.olap.InfoObjectOfInfoProvider.class, secondElement, secondElement.refMetaObject());
		}
		// Linking across different outermost packages throws ClosureViolationException if either
		// element is not an IMMRInstance. If both are, it throws only when both report
		// throwsConstraintViolations; otherwise the link is allowed.
		if(firstElement.refMetaObject().refOutermostPackage() != secondElement.refMetaObject().refOutermostPackage()){
			if(firstElement instanceof IMMRInstance && secondElement instanceof IMMRInstance){
				if(((IMMRInstance)firstElement).throwsConstraintViolations() &&
				   ((IMMRInstance)secondElement).throwsConstraintViolations()){
					throw new javax.jmi.reflect.ClosureViolationException(firstElement, secondElement);
				}
			}else{
				throw new javax.jmi.reflect.ClosureViolationException(firstElement, secondElement);
			}
		}
		setAssociationEnds();
		return get___AssociationsContainer().refAddLink(get___MofIdMetaObject(), firstElement, secondElement);
	}

	/**
	 * Implementation of method 'REFREMOVELINK'
	 * @param firstElement
	 * @param secondElement
	 * @return true when removing link was successful
	 */
	@Override
	public boolean refRemoveLink(javax.jmi.reflect.RefObject firstElement, javax.jmi.reflect.RefObject secondElement) {
		if(firstElement != null && !(firstElement instanceof com.sap.ip.bi.olap.BaseInfoProvider)){
			throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.olap.BaseInfoProvider.class, firstElement, firstElement.refMetaObject());
		}
		if(secondElement != null && !(secondElement instanceof com.sap.ip.bi.olap.InfoObjectOfInfoProvider)){
			throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.olap.InfoObjectOfInfoProvider.class, secondElement, secondElement.refMetaObject());
		}
		setAssociationEnds();
		return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstElement, secondElement);
	}
	
}
