/*
 * Keeps the links between InfoSourceOld objects on the first end and RemoteProvider objects on the
 * second end. The links are stored in the repository's shared associations container, under this
 * association's meta-object id. The typed methods exists, add and remove hand off to the
 * reflective refLinkExists, refAddLink and refRemoveLink. The two getters query the container
 * directly. Each reflective method checks the runtime type of each end, calls setAssociationEnds
 * and then delegates to the container, so all link state lives in the container and none in this
 * object.
 */
package com.sap.ip.bi.olap.impl;

import com.sap.ip.bi.whm.InfoSourceOld;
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

public class RemoteProviderInfoSourceOld extends RefAssociation implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.olap.RemoteProviderInfoSourceOld {

	static final long serialVersionUID = 285643719L;
	
	/**
	* Constructor for RemoteProviderInfoSourceOld.
	*/
	public RemoteProviderInfoSourceOld() {
		super();
		initAssociation(); // init mappings to ends
		___init();
	}
	
	/**
	* Constructor for RemoteProviderInfoSourceOld.
	*/
	public RemoteProviderInfoSourceOld(
		IRepository repository) {
		super(repository);
		// ___init has to run before initAssociation, because initAssociation registers the end
		// information under ___mofIdMetaObject, and ___init is what sets that field.
		___init();
		initAssociation(); // init mappings to ends
	}
	
	/**
	 * @see com.sap.ip.bi.olap.RemoteProviderInfoSourceOld#exists(com.sap.ip.bi.whm.InfoSourceOld, com.sap.ip.bi.olap.RemoteProvider)
	 */
	public boolean exists(
		InfoSourceOld infoSourceOld,
		com.sap.ip.bi.olap.RemoteProvider remoteProvider) {
		return refLinkExists(infoSourceOld,remoteProvider);
	}

	/**
	 * @see com.sap.ip.bi.olap.RemoteProviderInfoSourceOld#getInfoSourceOld(com.sap.ip.bi.olap.RemoteProvider)
	 */
	public InfoSourceOld getInfoSourceOld(
		com.sap.ip.bi.olap.RemoteProvider remoteProvider) {
		// Looks up the info sources linked to this remote provider and returns only the first one.
		// It returns null when the container gives back null or an empty collection. The id
		// literal is the same one that ___init stores in ___mofIdMetaObject.
		Collection col = get___AssociationsContainer().querySecondEnd("E04495B1-25DE-496E-018C-D3455003",remoteProvider);
		InfoSourceOld o = null;
		if(col != null && col.size() > 0){
			Iterator iter = col.iterator();
			o = (InfoSourceOld)iter.next();
		}
		return o;
	}

	/**
	 * @see com.sap.ip.bi.olap.RemoteProviderInfoSourceOld#getRemoteProvider(com.sap.ip.bi.whm.InfoSourceOld)
	 */
	public Collection getRemoteProvider(
		InfoSourceOld infoSourceOld) {
		// Queries from the InfoSourceOld side and returns the container's collection of linked
		// remote providers as it is, without copying or filtering.
		return get___AssociationsContainer().queryFirstEnd("E04495B1-25DE-496E-018C-D3455003",infoSourceOld);
	}

	/**
	 * @see com.sap.ip.bi.olap.RemoteProviderInfoSourceOld#add(com.sap.ip.bi.whm.InfoSourceOld, com.sap.ip.bi.olap.RemoteProvider)
	 */
	public boolean add(
		InfoSourceOld infoSourceOld,
		com.sap.ip.bi.olap.RemoteProvider remoteProvider) {
		return refAddLink(infoSourceOld,remoteProvider);
	}

	/**
	 * @see com.sap.ip.bi.olap.RemoteProviderInfoSourceOld#remove(com.sap.ip.bi.whm.InfoSourceOld, com.sap.ip.bi.olap.RemoteProvider)
	 */
	public boolean remove(
		InfoSourceOld infoSourceOld,
		com.sap.ip.bi.olap.RemoteProvider remoteProvider) {
		return refRemoveLink(infoSourceOld,remoteProvider);
	}

	


	/**
	 * Sets the identity fields of this type. ___mofIdMetaObject becomes the key for every
	 * associations-container call in this class.
	 */
	private void ___init(){
		// init some arrays
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] {"bi","olap","RemoteProviderInfoSourceOld"};
		___mofIdMetaObject = "E04495B1-25DE-496E-018C-D3455003";
		___qualifiedNameImmediatePackage = new String[] {"bi","olap"};
	}

	// general clone for all objects
	public IMMRInstance ___clone(){
		// The new instance is built with the repository-taking constructor, so its association
		// ends are registered again. The MMR id is copied first and the remaining values after it
		// through ___copy.
		IMMRInstance mmri = new RemoteProviderInfoSourceOld(get___Repository());
		mmri.setMmrId(this.getMmrId());
		mmri.___copy(this); // now clone identifiers and values
		return mmri;
	}

	public boolean throwsConstraintViolations() {
		// Returning true means refAddLink refuses a cross-package link when the other end also
		// returns true.
		return true;
	}

	/**
	 * The argument is ignored, so the meta-object id fixed in ___init cannot be replaced from
	 * outside.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject){
		// not allowed 	
	}

	public void initAssociation() {
		if (get___Repository() != null) {
			// Registers two multiplicities: 0..1 for the first and 0..-1 for the second, where -1
			// is the JMI marker for an unbounded upper limit. Nothing is registered while no
			// repository is attached.
			get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject, createMultiplicityType(0, 1, false, false), createMultiplicityType(0, -1, false, true), false, false);		}
	}

	 public Collection refQuery( RefObject queryEnd, RefObject queryObject ) {
	 	// setAssociationEnds must run before the checks below, because they compare queryEnd
	 	// against ___aeFirst and ___aeSecond. An object of either end type is accepted. The call
	 	// is then dispatched by the end's name to the name-based refQuery overload.
	 	setAssociationEnds();
	 	// Check for correct parameter type
	 	if ( !(queryObject instanceof InfoSourceOld) &&
			!(queryObject instanceof com.sap.ip.bi.olap.RemoteProvider) 
	 	)
	 	{
	 		throw new TypeMismatchException( InfoSourceOld.class, queryObject, queryObject.refMetaObject());
	 	}
	 	// Check if the first parameter is a valid association end object.
	 	if ( !(___aeFirst).equals(queryEnd) &&
	 	   !(___aeSecond).equals(queryEnd) )
	 	{
	 		throw new InvalidCallException( queryEnd, queryEnd.refMetaObject());
	 	}
	 	
	 	return refQuery( ((AssociationEnd)queryEnd).getName(), queryObject );
	 }

	 public List queryFirstEnd( RefObject queryObject ) {
	 	// Check for correct parameter type
	 	if ( !(queryObject instanceof InfoSourceOld) )
	 	{
	 		throw new TypeMismatchException( InfoSourceOld.class, queryObject, queryObject.refMetaObject());
	 	}
	 	// The type check comes first, so a wrong argument throws before the end fields are
	 	// touched.
	 	setAssociationEnds();
	 	return get___AssociationsContainer().queryFirstEnd( get___MofIdMetaObject(), queryObject);
	 }

	 public List querySecondEnd( RefObject queryObject ) {
	 	// Check for correct parameter type
	 	if ( !(queryObject instanceof com.sap.ip.bi.olap.RemoteProvider ) )
	 	{
	 		throw new TypeMismatchException( InfoSourceOld.class, queryObject, queryObject.refMetaObject());
	 	}
	 	setAssociationEnds();
	 	return get___AssociationsContainer().querySecondEnd( get___MofIdMetaObject(), queryObject);
	 }

	 /**
	  * A null end passes both type checks and goes to the container unchanged.
	  */
	 public boolean refLinkExists( RefObject firstEnd, RefObject secondEnd ) {
	 	// Check for correct parameter types
	 	if (
	 		( firstEnd != null
	 		&& !(firstEnd instanceof InfoSourceOld) )
	 	)
	 	{
	 		throw new TypeMismatchException( InfoSourceOld.class, firstEnd, firstEnd.refMetaObject());
	 	}
	 	if (
	 		( secondEnd != null
	 		&& !(secondEnd instanceof com.sap.ip.bi.olap.RemoteProvider) )
	 	)
	 	{
	 		throw new TypeMismatchException( com.sap.ip.bi.olap.RemoteProvider.class, secondEnd, secondEnd.refMetaObject());
	 	}
	 	setAssociationEnds();
	 	return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), firstEnd, secondEnd);
	 }

	 public boolean refAddLink( RefObject firstEnd, RefObject secondEnd ) {
	 	// Check for correct parameter types
	 	if (
	 		( firstEnd != null
	 		&& !(firstEnd instanceof InfoSourceOld) )
	 	)
	 	{
	 		throw new TypeMismatchException( InfoSourceOld.class, firstEnd, firstEnd.refMetaObject());
	 	}
	 	if (
	 		( secondEnd != null
	 		&& !(secondEnd instanceof com.sap.ip.bi.olap.RemoteProvider) )
	 	)
	 	{
	 		throw new TypeMismatchException( com.sap.ip.bi.olap.RemoteProvider.class, secondEnd, secondEnd.refMetaObject());
	 	}
	 	
	 	// links across outermost packages are only allowed if not both ends enforce constraints
	 	if (firstEnd.refMetaObject().refOutermostPackage() != secondEnd.refMetaObject().refOutermostPackage()){
			if (!(firstEnd instanceof IMMRInstance) || !(secondEnd instanceof IMMRInstance)){
				throw new ClosureViolationException(firstEnd,
					   secondEnd);
			} else {
				if (((IMMRInstance)firstEnd).throwsConstraintViolations() && 
						((IMMRInstance)secondEnd).throwsConstraintViolations()){
					throw new ClosureViolationException(firstEnd,
						   secondEnd);
				}
			}
		} 
	 	
	 	setAssociationEnds();
	 	return get___AssociationsContainer().refAddLink(get___MofIdMetaObject(), firstEnd, secondEnd);
	 }

	 /**
	  * Removing a link runs only the type checks and skips the outermost-package rule that
	  * refAddLink applies.
	  */
	 public boolean refRemoveLink( RefObject firstEnd, RefObject secondEnd ) {
	 	// Check for correct parameter types
	 	if (
	 		( firstEnd != null
	 		&& !(firstEnd instanceof InfoSourceOld) )
	 	)
	 	{
	 		throw new TypeMismatchException( InfoSourceOld.class, firstEnd, firstEnd.refMetaObject());
	 	}
	 	if (
	 		( secondEnd != null
	 		&& !(secondEnd instanceof com.sap.ip.bi.olap.RemoteProvider) )
	 	)
	 	{
	 		throw new TypeMismatchException( com.sap.ip.bi.olap.RemoteProvider.class, secondEnd, secondEnd.refMetaObject());
	 	}
	 	setAssociationEnds();
	 	return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstEnd, secondEnd);
	 }
}
