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
 * A Java class representing the metamodel element 'ReplicationSourceSystem' from the package situation 'bi.whm'.
 */
public class ReplicationSourceSystem 
  extends
    RefAssociation
  implements
    IMMRInstance,
    com.sap.ip.bi.whm.ReplicationSourceSystem,
    IMMRAssociation
  {
  
  static final long serialVersionUID = -683218954;
  
  /**
   * Constructs an instance of ReplicationSourceSystem and then initialises itself
   */
  public ReplicationSourceSystem() {
  	super();
  	initAssociation();
  	___init();
  }
  
  /**
   * Constructor  used by instance pools
   *
   * @param repository the repository in which it should be placed
   */
  public ReplicationSourceSystem( IRepository repository ) {
  	super( repository );
  	// ___init runs first here because initAssociation registers the end information under
  	// ___mofIdMetaObject, which ___init sets.
  	___init();
  	initAssociation();
  }
  
  ///////////////////////////////////////////////////////////////////////////
  //
  //  The generated methods
  //
  ///////////////////////////////////////////////////////////////////////////
  /**
   * Checks the existence of a link between System 'SourceSystem' and Replication 'Replication'. 
   *
   * @param SourceSystem   the System 
   * @param Replication   the Replication 
   * @return true if the link exists
   */
  public boolean exists (
			com.sap.ip.bi.core.System SourceSystem, 
			com.sap.ip.bi.whm.Replication Replication) {
    return refLinkExists( 
    	SourceSystem,
    	Replication
       );
  }
  
  /**
   * Returns the System from Role 'SourceSystem' given the Replication from Role 'Replication' 
   *
   * @param Replication   the Replication from which to navigate by  Role 'Replication' 
   * @return the System
   */
  public com.sap.ip.bi.core.System getSourceSystem(
                        com.sap.ip.bi.whm.Replication Replication
                      ) {
    // The literal id must equal ___mofIdMetaObject from ___init, since every link of this
    // association is stored under that id. Given a Replication, querySecondEnd yields the objects
    // at the System end.
    Collection oTargetCollection00  = get___AssociationsContainer().querySecondEnd(
    	"D4570C92-B737-E724-A8A0-077A6C53",
    	Replication
 );
    com.sap.ip.bi.core.System SourceSystem = null;
    // A null or empty result gives null. Only the first element is used, which fits the 1..1
    // multiplicity of the System end.
    if (  (oTargetCollection00 !=  null) &&  (oTargetCollection00.size() >0)  ) { 
      Iterator oIter00=oTargetCollection00.iterator();
      SourceSystem = (com.sap.ip.bi.core.System)oIter00.next();
    }
    return
      SourceSystem;
  }
   
  /**
   * Returns a Collection of Replication objects  related to 
	 * the System 'SourceSystem'  via Role 'Replication'  
   *
   * @param SourceSystem   the System from which to navigate by  Role 'SourceSystem' 
   * @return a Collection of related Replication objects
   */
  public Collection getReplication(
                        com.sap.ip.bi.core.System SourceSystem                      ) {
    	 // Given a System, this returns the Replication objects linked to it, looked up under the
    	 // same id as getSourceSystem.
    	 return get___AssociationsContainer().queryFirstEnd(
    	"D4570C92-B737-E724-A8A0-077A6C53",
    	SourceSystem
        );
  }
  /**
   * Creates a link between the System 'SourceSystem' and the Replication 'Replication'.
   * 
   *
   * @param SourceSystem   the System   to be linked
   * @param Replication   the Replication  to be linked
   * @return true if the link could be created sucessfully, false otherwise
   * @throws ClosureViolationException  if the passed SourceSystem or Replication object is not part of the 
   *         repository into which this method is called
   * @throws TypeMismatchException if SourceSystem or Replication is not of the correct type
   */
  public boolean add(
			com.sap.ip.bi.core.System SourceSystem,
			com.sap.ip.bi.whm.Replication Replication) {
      return refAddLink(
      	SourceSystem,
      	Replication
      );
  }
  /**
   * Removes the link between System 'SourceSystem' and the Replication 'Replication'.
   * 
   *
   * @param SourceSystem   the System   to be unlinked
   * @param Replication   the Replication  to be unlinked
   * @return true if the link could be removed sucessfully, false otherwise
   * @throws TypeMismatchException if SourceSystem or Replication is not of the correct type
   */
  public boolean remove(
			com.sap.ip.bi.core.System SourceSystem, 
			com.sap.ip.bi.whm.Replication Replication) {
      return refRemoveLink(
      	SourceSystem,
      	Replication
      );
  }
  
  
  
  ///////////////////////////////////////////////////////////////////////////
  //
  // Miscellaneous methods
  //
  ///////////////////////////////////////////////////////////////////////////
  
  private void ___init()  {
    ___generatorVersion = "2.4.0";
  	___qualifiedNameOfType=new String[]{"bi","whm","ReplicationSourceSystem"};
    // All links are keyed by this id, including those reached through the literal id in
    // getSourceSystem, so the two must stay identical.
    ___mofIdMetaObject="D4570C92-B737-E724-A8A0-077A6C53";
    ___qualifiedNameImmediatePackage=new String[]{"bi","whm"};
  }
  
  public IMMRInstance ___clone() {
    // The clone is placed in the same repository and takes the same MMR id before ___copy
    // transfers the state of this instance.
    IMMRInstance oNewClone= new ReplicationSourceSystem(get___Repository());    
    oNewClone.setMmrId( getMmrId() );
  
    oNewClone.___copy(this);
    
    return oNewClone;
  }    
  
  //
  //  JMI extension
  //
  public boolean throwsConstraintViolations() {
  	// Always true, so in a cross-package link check this object counts as a strict end.
  	return true;
  }
  
   
   
  /**
   * The id set in ___init is fixed, and this setter ignores its argument.
   */
  public void set___MofIdMetaObject(String newMofIdMetaObject) {

  }

   

  /**
   * @see com.sap.ip.mmr.mof14.generic.RefAssociation#initAssociation();
   */
  public void initAssociation() {
    // With no repository there is no associations container to register with, so this does nothing
    // until a repository is attached.
    if (get___Repository()!=null) {
      // Registers the end multiplicities under this association's id. The System end is exactly
      // one (1..1) and the Replication end is zero to unbounded (upper -1), so a Replication has
      // at most one source system while a System may have many replications.
      get___AssociationsContainer().addAssociationEndInfo( 
        ___mofIdMetaObject,
	createMultiplicityType(1,1,false,false),
	createMultiplicityType(0,-1,false,true),
	false,
	false
      );  
      
    }  
  }
  
 
  
  /**
   * @see javax.jmi.reflect.Association#refQuery(RefObject,RefObject)
   */
  public Collection refQuery( RefObject queryEnd, RefObject queryObject )  {
  	setAssociationEnds();
  	// check type exception
    if ( queryObject instanceof com.sap.ip.bi.core.System == false && 
         queryObject instanceof com.sap.ip.bi.whm.Replication == false) {
      // The query object may be of either end type. When it is neither, the exception names System
      // as the expected type.
      throw new TypeMismatchException(com.sap.ip.bi.core.System.class, queryObject, queryObject.refMetaObject());
    }
    // throw invalid call exception
    if ( !  ___aeFirst.equals( queryEnd ) && 
    	    !  ___aeSecond.equals( queryEnd ) ) {
      // queryEnd must be one of the two ends of this association, and the lookup itself is done by
      // that end's name.
      throw new InvalidCallException(queryEnd, queryEnd.refMetaObject());
    }
    return refQuery( ((AssociationEnd)queryEnd).getName(), queryObject );
  }

  /**
   * @see javax.jmi.reflect.Association#queryFirstEnd(RefObject)
   */
  public List queryFirstEnd( RefObject queryObject )  {
  	// check type exception
    if ( queryObject instanceof com.sap.ip.bi.core.System == false) {
      throw new TypeMismatchException(com.sap.ip.bi.core.System.class, queryObject, queryObject.refMetaObject());
    }
    setAssociationEnds( );
    return get___AssociationsContainer().queryFirstEnd( get___MofIdMetaObject(), queryObject  );
  }

  /**
   * @see javax.jmi.reflect.Association#querySecondEnd(RefObject)
   */
  public List querySecondEnd( RefObject queryObject )  {
  	// check type exception
    if ( queryObject instanceof com.sap.ip.bi.whm.Replication == false) {
      throw new TypeMismatchException(com.sap.ip.bi.whm.Replication.class, queryObject, queryObject.refMetaObject());
    }
    setAssociationEnds( );
    return get___AssociationsContainer().querySecondEnd( get___MofIdMetaObject(), queryObject  );
  }

  /**
   * @see javax.jmi.reflect.Association#refLinkExists(RefObject,RefObject)
   */
  public boolean refLinkExists( RefObject firstEnd, RefObject secondEnd )  {
  	// check type exception
    if ( firstEnd != null && 
       firstEnd instanceof com.sap.ip.bi.core.System == false) {
      // A null end skips its type check; only a non-null end of the wrong type is rejected. The
      // same rule holds in refAddLink and refRemoveLink.
      throw new TypeMismatchException(com.sap.ip.bi.core.System.class, firstEnd, firstEnd.refMetaObject());
    }
  	// check type exception
    if ( secondEnd != null && 
       secondEnd instanceof com.sap.ip.bi.whm.Replication == false) {
      throw new TypeMismatchException(com.sap.ip.bi.whm.Replication.class, secondEnd, secondEnd.refMetaObject());
    }
    setAssociationEnds( );
    return get___AssociationsContainer().refLinkExists( get___MofIdMetaObject(), firstEnd, secondEnd );
  }

  /**
   * @see javax.jmi.reflect.Association#refAddLink(RefObject,RefObject)
   */
  public boolean refAddLink( RefObject firstEnd, RefObject secondEnd )  {
  	// check type exception
    if ( firstEnd != null && 
      firstEnd instanceof com.sap.ip.bi.core.System == false) {
      throw new TypeMismatchException(com.sap.ip.bi.core.System.class, firstEnd, firstEnd.refMetaObject());
    }
  	// check type exception
    if ( secondEnd != null && 
      secondEnd instanceof com.sap.ip.bi.whm.Replication == false) {
      throw new TypeMismatchException(com.sap.ip.bi.whm.Replication.class, secondEnd, secondEnd.refMetaObject());
    }
  	
    // links across different outermost packages are only allowed for MMR instances
    // where at least one side does not throw constraint violations
    if ( firstEnd.refMetaObject().refOutermostPackage() != secondEnd.refMetaObject().refOutermostPackage()) {
		// When the two ends belong to different outermost packages, the link is refused unless
		// both are MMR instances. Even then it is refused when both ends report
		// throwsConstraintViolations() as true, so one end that reports false is enough to allow
		// it.
		if ( ! (firstEnd instanceof IMMRInstance) || !(secondEnd instanceof IMMRInstance )) {
		    throw new ClosureViolationException(firstEnd,secondEnd);
		} else if ( ( ((IMMRInstance)firstEnd).throwsConstraintViolations() ) && ( ((IMMRInstance)secondEnd).throwsConstraintViolations() )) { 
	    	throw new ClosureViolationException(firstEnd,secondEnd);
	    }
	}
	setAssociationEnds( );
	return get___AssociationsContainer().refAddLink( get___MofIdMetaObject(), firstEnd, secondEnd );
  }

  /**
   * @see javax.jmi.reflect.Association#refRemoveLink(RefObject,RefObject)
   */
  public boolean refRemoveLink( RefObject firstEnd, RefObject secondEnd )  {
  	// check type exception
    if ( firstEnd != null && 
      firstEnd instanceof com.sap.ip.bi.core.System == false) {
      throw new TypeMismatchException(com.sap.ip.bi.core.System.class, firstEnd, firstEnd.refMetaObject());
    }
  	// check type exception
    if ( secondEnd != null && 
      secondEnd instanceof com.sap.ip.bi.whm.Replication == false) {
      throw new TypeMismatchException(com.sap.ip.bi.whm.Replication.class, secondEnd, secondEnd.refMetaObject());
    }
    setAssociationEnds( );
    return get___AssociationsContainer().refRemoveLink( get___MofIdMetaObject(), firstEnd, secondEnd );
  }

  
  
}
