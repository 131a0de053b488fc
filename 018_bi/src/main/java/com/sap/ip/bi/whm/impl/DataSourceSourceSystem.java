package com.sap.ip.bi.whm.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.IMMRAssociation;
import com.sap.ip.mmr.mof14.generic.RefAssociation;

/****************************************************************************
 * Generated Class DataSourceSourceSystem defines the association methods 
 * for the association DataSourceSourceSystem for 
 * a Systems and DataSources 
 * 
 *****************************************************************************/
public class DataSourceSourceSystem extends RefAssociation implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.whm.DataSourceSourceSystem {
  /**
   * Changing this value makes previously serialized instances of this class fail to deserialize.
   */
  static final long serialVersionUID = 6288207L;


  /**
   * Class constructor
   */
  public DataSourceSourceSystem() {
    // Here initAssociation runs before ___init, so ___mofIdMetaObject is not yet set at that
    // point. End info is registered only when get___Repository() is non-null.
    initAssociation();
    // initialisation of attributes
    ___init();
  }	  


  /**
   * Class constructor which sets the associated repository
   */
  public DataSourceSourceSystem(IRepository container) {
    super(container);
    // initialisation of attributes
    ___init();
    // Runs after ___init, so the end info is registered under the mof id that ___init has just
    // set.
    initAssociation();
  }

  public boolean exists(com.sap.ip.bi.core.System SourceSystem,com.sap.ip.bi.whm.DataSource DataSource) {
    // Goes through refLinkExists, so the same end type checks apply.
    return refLinkExists(SourceSystem, DataSource);
  }

  public java.util.Collection getSourceSystem(com.sap.ip.bi.whm.DataSource DataSource) {

    // This literal must stay equal to the ___mofIdMetaObject set in ___init. The container's
    // result for the DataSource is passed through unchanged, with no reduction to one element.
    return get___AssociationsContainer().querySecondEnd("2DF13BE58B7B8E0C3D662144ECD5030A", DataSource);
  }



  public java.util.Collection getDataSource(com.sap.ip.bi.core.System SourceSystem) {

    // Same mof id as above. Querying the first end from a System yields its linked DataSources.
    return get___AssociationsContainer().queryFirstEnd("2DF13BE58B7B8E0C3D662144ECD5030A", SourceSystem);
  }



  public boolean add(com.sap.ip.bi.core.System SourceSystem, com.sap.ip.bi.whm.DataSource DataSource) {

    // Subject to the type and closure checks in refAddLink.
    return refAddLink(SourceSystem, DataSource);
  }

  public boolean remove(com.sap.ip.bi.core.System SourceSystem, com.sap.ip.bi.whm.DataSource DataSource) {

    return refRemoveLink(SourceSystem, DataSource);
  }


  //
  // Private functions
  //
  /**
   * initialisation of attributes
   */
  private void ___init() {
    // init the version of the generator 
    ___generatorVersion = "2.4.0";

	// initialisation of the qualified name  
	___qualifiedNameOfType = new String[] { "bi", "whm", "DataSourceSourceSystem"};
	// initialisation of the mof id of the association 
	___mofIdMetaObject = "2DF13BE58B7B8E0C3D662144ECD5030A";
    ___qualifiedNameImmediatePackage = new String[] { "bi", "whm"};
  }

  /**
   * clone method of the RefAssociation
   */
  public IMMRInstance ___clone() {
    // The copy lives in the same repository, so its constructor registers the end info again
    // before the id and state are taken over from this instance.
    IMMRInstance mmri = new DataSourceSourceSystem(get___Repository());
    mmri.setMmrId(getMmrId());
    mmri.___copy(this);
    return mmri;
  }


  /**
   * indicates whether this association throws constraint violations
   */
  public boolean throwsConstraintViolations() {
  	// Always true. refAddLink consults this flag on the two link ends when they lie in different
  	// outermost packages.
  	return true;
  }

  /**
   * The argument is ignored. The mof id stays the one set by ___init, which every container call
   * and both getters use.
   */
  public void set___MofIdMetaObject(String ___mofIdMetaObject) {
    // not supported method
  }



  /**
   * association container initialisation
   */
  public void initAssociation() {

	if (get___Repository() != null) {
	  // The System end has lower bound 1 and the DataSource end lower bound 0. Both have upper
	  // bound -1, and the getters return whole collections.
	  get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject,
                                                      createMultiplicityType(1,-1, false, true),
                                                      createMultiplicityType(0,-1, false, true),
                                                      false,
													  false);
	}
  }

  /*
   * queries a value in an association class via the association end name
   * @param queryEnd the association end, which should be queried, this is a
   *  association end, whose assocition end information is passed here
   * 
   * @param queryObject object to be searched in the given queryEnd
   *  it should contain an partner or jmi object so that the type can be
   * be checked 
   *
   * @return  collection of RefObject's
   *
   * @throws javax.jmi.reflect.InvalidCallException when the queryEnd does NOT
   * belong to this association
   * @throws javax.jmi.reflect.TypeMismatchException when queryObject
   *	does not belong to this association
   */
  public java.util.Collection refQuery(javax.jmi.reflect.RefObject queryEnd, javax.jmi.reflect.RefObject queryObject) {
		setAssociationEnds();
		// check for a severe error at this point
		if (!(queryObject instanceof com.sap.ip.bi.core.System) && !(queryObject instanceof com.sap.ip.bi.whm.DataSource)) {
		  // Either end type is accepted here, yet the exception always names System as the
		  // expected type. A null queryObject matches neither type and fails with a
		  // NullPointerException from refMetaObject().
		  throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.System.class,queryObject, queryObject.refMetaObject());
		}
		 
		// check for a severe error at this point
		if (!___aeFirst.equals(queryEnd) && !___aeSecond.equals(queryEnd)) {
		  // queryEnd must be one of this association's two ends. Only then does the cast to
		  // AssociationEnd below hold.
		  throw new javax.jmi.reflect.InvalidCallException(queryEnd, queryEnd.refMetaObject());
		}
		 
		return refQuery(((javax.jmi.model.AssociationEnd)queryEnd).getName(), queryObject);
  }

  public java.util.List queryFirstEnd(javax.jmi.reflect.RefObject queryObject) {

	if (!(queryObject instanceof com.sap.ip.bi.core.System)) {
	  throw new javax.jmi.reflect.TypeMismatchException(
		com.sap.ip.bi.core.System.class, queryObject, queryObject.refMetaObject());
	}
	// setAssociationEnds is called before every container access in this class.
	setAssociationEnds();
   	// delegate the invocation to the AssociationContainer
	return get___AssociationsContainer().queryFirstEnd(
        get___MofIdMetaObject(), queryObject);
  }

  public java.util.List querySecondEnd(javax.jmi.reflect.RefObject queryObject) {

	if (!(queryObject instanceof com.sap.ip.bi.whm.DataSource)) {
	  throw new javax.jmi.reflect.TypeMismatchException(
		com.sap.ip.bi.core.System.class, queryObject, queryObject.refMetaObject());
	}
	setAssociationEnds();
   	// delegate the invocation to the AssociationContainer
	return get___AssociationsContainer().querySecondEnd(
        get___MofIdMetaObject(), queryObject);
  }

  public boolean refLinkExists(javax.jmi.reflect.RefObject firstEnd,
							   javax.jmi.reflect.RefObject secondEnd) {

	// A null end passes both type checks and is handed to the container as is.
	if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.core.System)) {
	  throw new javax.jmi.reflect.TypeMismatchException(
		com.sap.ip.bi.core.System.class, firstEnd, firstEnd.refMetaObject());
	}
	if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.whm.DataSource)) {
	  throw new javax.jmi.reflect.TypeMismatchException(
		com.sap.ip.bi.whm.DataSource.class, secondEnd, secondEnd.refMetaObject());
	}
	setAssociationEnds();
   	// delegate the invocation to the AssociationContainer
	return get___AssociationsContainer().refLinkExists(
        get___MofIdMetaObject(),
        firstEnd,
        secondEnd);
  }

  public boolean refAddLink(javax.jmi.reflect.RefObject firstEnd,
							javax.jmi.reflect.RefObject secondEnd) {

	// A null end passes the type checks here but is then dereferenced by the package comparison
	// below, so adding a link needs both ends non-null.
	if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.core.System)) {
	  throw new javax.jmi.reflect.TypeMismatchException(
		com.sap.ip.bi.core.System.class, firstEnd, firstEnd.refMetaObject());
	}
	if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.whm.DataSource)) {
	  throw new javax.jmi.reflect.TypeMismatchException(
		com.sap.ip.bi.whm.DataSource.class, secondEnd, secondEnd.refMetaObject());
	}
	// perform the consistency check under the assumption that
	// every ref object is contained in an extend.
	if (firstEnd.refMetaObject().refOutermostPackage() !=
		secondEnd.refMetaObject().refOutermostPackage())
	{
		// closure violation if either is not an IMMRInstance
		if (!(firstEnd instanceof IMMRInstance) ||
			!(secondEnd instanceof IMMRInstance)	)
			{ throw new javax.jmi.reflect.ClosureViolationException(firstEnd, secondEnd); }
		
		// closure violation if both throw constraint violations
		if (((IMMRInstance)firstEnd).throwsConstraintViolations() &&
			((IMMRInstance)secondEnd).throwsConstraintViolations())
			{ throw new javax.jmi.reflect.ClosureViolationException(firstEnd, secondEnd);}
	}
	// Reached only if both ends share an outermost package, or both are IMMRInstance and at most
	// one of them throws constraint violations.
	setAssociationEnds();
   	// delegate the invocation to the AssociationContainer
	return get___AssociationsContainer().refAddLink(
        get___MofIdMetaObject(),
        firstEnd,
        secondEnd);
  }

  public boolean refRemoveLink(javax.jmi.reflect.RefObject firstEnd,
							   javax.jmi.reflect.RefObject secondEnd) {

	if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.core.System)) {
	  throw new javax.jmi.reflect.TypeMismatchException(
		com.sap.ip.bi.core.System.class, firstEnd, firstEnd.refMetaObject());
	}
	if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.whm.DataSource)) {
	  throw new javax.jmi.reflect.TypeMismatchException(
		com.sap.ip.bi.whm.DataSource.class, secondEnd, secondEnd.refMetaObject());
	}
	setAssociationEnds();
   	// delegate the invocation to the AssociationContainer
	return get___AssociationsContainer().refRemoveLink(
        get___MofIdMetaObject(),
        firstEnd,
        secondEnd);
  }

}
