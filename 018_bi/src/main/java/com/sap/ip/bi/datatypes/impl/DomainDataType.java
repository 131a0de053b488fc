/*
 * Implements the association that links a ConversionExit on its first end to BaseField objects on
 * its second end, on top of the repository's associations container. The typed methods exists,
 * add, remove and getDataType/getDomain forward to the reflective refLinkExists, refAddLink and
 * refRemoveLink methods or to the container's end queries. Each reflective method checks argument
 * types, calls setAssociationEnds, and passes the meta-object id set in ___init to the container.
 * The container reads and writes the links under that id.
 */
package com.sap.ip.bi.datatypes.impl;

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

public class DomainDataType  extends RefAssociation implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.datatypes.DomainDataType{

	static final long serialVersionUID = 1896419080; 
	
	public DomainDataType()
	{
	  super();
	  initAssociation();
	  ___init();
	}
	
	public DomainDataType(IRepository repository)
	{
		super(repository);
		// ___init runs before initAssociation here so that the end info is registered under the
		// meta-object id that ___init assigns.
		___init();
		initAssociation();
	}
  

  
  public boolean exists(com.sap.ip.bi.datatypes.ElementaryDataType DataType, com.sap.ip.bi.datatypes.Domain Domain)
  {
    return refLinkExists(DataType, Domain);
  }
  
  public com.sap.ip.bi.datatypes.ElementaryDataType  getDataType(com.sap.ip.bi.datatypes.Domain Domain)
  {
	// Looks up by Domain on the second end using the same id that ___init assigns. The first end
	// is registered as 0..1, so the first element, if there is one, is the linked data type. A
	// null or empty result gives null.
	Collection col = get___AssociationsContainer().querySecondEnd("10E8FFCC-0A63-433C-098A-F70A79A8", Domain);
	if(col == null || col.size() == 0) {
		return null; 
	}
	Iterator iter = col.iterator();
	return (com.sap.ip.bi.datatypes.ElementaryDataType) iter.next();
  }
  
  public Collection getDomain(com.sap.ip.bi.datatypes.ElementaryDataType DataType)
  {
    // Hands back the container's result for this data type unchanged, with no null-to-empty
    // handling here.
    return get___AssociationsContainer().queryFirstEnd("10E8FFCC-0A63-433C-098A-F70A79A8", DataType);
  }
  
  public boolean add(com.sap.ip.bi.datatypes.ElementaryDataType DataType, com.sap.ip.bi.datatypes.Domain Domain)
  {
    return refAddLink(DataType, Domain);
  }
  
  public boolean remove(com.sap.ip.bi.datatypes.ElementaryDataType DataType, com.sap.ip.bi.datatypes.Domain Domain)
  {
    return refRemoveLink(DataType, Domain);
  }
  
  private void ___init()
  {
  	___generatorVersion = "2.4.0";
  	___qualifiedNameOfType = new String [] {"bi", "DataTypes", "DomainDataType"}; 
  	___mofIdMetaObject = "10E8FFCC-0A63-433C-098A-F70A79A8";
  	___qualifiedNameImmediatePackage = new String[] {"bi", "DataTypes"};
  }
  
  public IMMRInstance ___clone()
  {
  	// The copy is built in the same repository, then takes this instance's MMR id and, through
  	// ___copy, its state.
  	IMMRInstance mmri = new  DomainDataType(get___Repository());
  	mmri.setMmrId(getMmrId());
  	mmri.___copy(this);
  	return mmri;
  }
  
  /**
   * Answers true to the closure check that refAddLink makes on link ends implementing
   * IMMRInstance.
   */
  public boolean throwsConstraintViolations()
  {
    return true;
  }
  
  /**
   * Ignores the argument, so the id assigned in ___init stays in effect for every container call.
   */
  public void set___MofIdMetaObject(String mofIdMetaObject)
  {
  }
  
  public void initAssociation()
  {
    if(get___Repository() == null)
      return;
    // Registers bounds 0 and 1 for the first end and 0 and -1 for the second end under this
    // association's id.
    get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject, 
     createMultiplicityType(0,1, false,false ), createMultiplicityType(0,-1, false,true ), false, false);
  }
  
 public Collection refQuery(RefObject queryEnd, RefObject queryObject)
 {
   // setAssociationEnds must run first because the end check below compares queryEnd with
   // ___aeFirst and ___aeSecond.
   setAssociationEnds();
   if ((queryObject instanceof com.sap.ip.bi.datatypes.ElementaryDataType) ||
       (queryObject instanceof com.sap.ip.bi.datatypes.Domain))
   {
   }
   else
     throw new TypeMismatchException(com.sap.ip.bi.datatypes.ElementaryDataType.class, queryObject, queryObject.refMetaObject());
   
   if (___aeFirst.equals(queryEnd) || ___aeSecond.equals(queryEnd))
   {
     // ok
   }
   else
     throw new InvalidCallException(queryEnd, queryEnd.refMetaObject());
   
  // queryEnd is now known to be one of this association's ends, so it is cast to AssociationEnd
  // and the query continues by end name.
  return refQuery(((AssociationEnd)queryEnd).getName(),queryObject);
 }
 
  public List queryFirstEnd(RefObject queryObject)
 { 
   if (queryObject instanceof com.sap.ip.bi.datatypes.ElementaryDataType)
   {
   }
   else
     throw new TypeMismatchException(com.sap.ip.bi.datatypes.ElementaryDataType.class, queryObject, queryObject.refMetaObject());
   setAssociationEnds(); 
  return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(), queryObject); 
 }
 
  public List querySecondEnd(RefObject queryObject)
 { 
   if (queryObject instanceof com.sap.ip.bi.datatypes.Domain)
   {
   }
   else
     throw new TypeMismatchException(com.sap.ip.bi.datatypes.ElementaryDataType.class, queryObject, queryObject.refMetaObject());
   setAssociationEnds();  
  return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(), queryObject); 
 }
 
  public boolean refLinkExists(RefObject firstEnd, RefObject secondEnd)
 {
    // A null end passes both type checks and is handed to the container as is.
    if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.datatypes.ElementaryDataType))
      throw new TypeMismatchException(com.sap.ip.bi.datatypes.ElementaryDataType.class, firstEnd, firstEnd.refMetaObject());
    
    if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.datatypes.Domain))
      throw new TypeMismatchException(com.sap.ip.bi.datatypes.Domain.class, secondEnd, secondEnd.refMetaObject());
    
   setAssociationEnds();
  return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), firstEnd, secondEnd);
 }
  
  
 public boolean refAddLink(RefObject firstEnd, RefObject secondEnd)
 {
   if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.datatypes.ElementaryDataType))
     throw new TypeMismatchException(com.sap.ip.bi.datatypes.ElementaryDataType.class, firstEnd, firstEnd.refMetaObject());
    
    if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.datatypes.Domain))
      throw new TypeMismatchException(com.sap.ip.bi.datatypes.Domain.class, secondEnd, secondEnd.refMetaObject());
    
   // If the ends' meta objects lie in different outermost packages, the link is refused unless
   // both ends are IMMRInstance and at least one returns false from throwsConstraintViolations.
   // For example, a first end answering true and a second answering false lets the link through.
   if (firstEnd.refMetaObject().refOutermostPackage() != secondEnd.refMetaObject().refOutermostPackage())
   {
     if (!(firstEnd instanceof IMMRInstance) || !(secondEnd instanceof IMMRInstance) || ((IMMRInstance)firstEnd).throwsConstraintViolations() && ((IMMRInstance)secondEnd).throwsConstraintViolations())
       throw new ClosureViolationException(firstEnd, secondEnd);   
   }
   setAssociationEnds();
  return get___AssociationsContainer().refAddLink(get___MofIdMetaObject(), firstEnd, secondEnd);
  }
 
  
  
 public boolean refRemoveLink(RefObject firstEnd, RefObject secondEnd)
 {
   if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.datatypes.ElementaryDataType))
     throw new TypeMismatchException(com.sap.ip.bi.datatypes.ElementaryDataType.class, firstEnd, firstEnd.refMetaObject());
    
    if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.datatypes.Domain))
      throw new TypeMismatchException(com.sap.ip.bi.datatypes.Domain.class, secondEnd, secondEnd.refMetaObject());
    
   setAssociationEnds();
  return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstEnd, secondEnd);
 } 
  
}
