/*
 * Implements the association that ties a ConversionExit on its first end to BaseField elements on
 * its second end, storing links in the repository's associations container. The typed exists, add
 * and remove calls go through the reflective refLinkExists, refAddLink and refRemoveLink methods.
 * getConversionExit queries the container directly. Every reflective call validates argument types
 * and refreshes the association ends with setAssociationEnds before passing the id from ___init to
 * the container.
 */
package com.sap.ip.bi.datatypes.impl;

import com.sap.ip.bi.core.ConversionExit;
import com.sap.ip.bi.datatypes.BaseField;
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

public class ElementConversionExit  extends RefAssociation implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.datatypes.ElementConversionExit{

	static final long serialVersionUID = 1781614928; 
	
	public ElementConversionExit()
	{
	  super();
	  initAssociation();
	  ___init();
	}
	
	public ElementConversionExit(IRepository repository)
	{
		super(repository);
		// The id must be set before initAssociation registers the end info under it.
		___init();
		initAssociation();
	}
  

  
  public boolean exists(ConversionExit ConversionExit, BaseField Element)
  {
    return refLinkExists(ConversionExit, Element);
  }
  
  public ConversionExit  getConversionExit(BaseField Element)
  {
	// Queries by element on the second end with the id that ___init assigns. The first end is
	// registered as at most one, so the first entry is returned. A null or empty collection yields
	// null.
	Collection col = get___AssociationsContainer().querySecondEnd("320B3E89-7B00-49B8-06BA-8E4E864C", Element);
	if(col == null || col.size() == 0) {
		return null; 
	}
	Iterator iter = col.iterator();
	return (ConversionExit) iter.next();
  }
  
  
  public boolean add(ConversionExit ConversionExit, BaseField Element)
  {
    return refAddLink(ConversionExit, Element);
  }
  
  public boolean remove(ConversionExit ConversionExit, BaseField Element)
  {
    return refRemoveLink(ConversionExit, Element);
  }
  
  private void ___init()
  {
  	___generatorVersion = "2.4.0";
  	___qualifiedNameOfType = new String [] {"bi", "DataTypes", "ElementConversionExit"}; 
  	___mofIdMetaObject = "320B3E89-7B00-49B8-06BA-8E4E864C";
  	___qualifiedNameImmediatePackage = new String[] {"bi", "DataTypes"};
  }
  
  public IMMRInstance ___clone()
  {
  	// Builds the clone in the same repository, then carries over the MMR id and copies state from
  	// this instance.
  	IMMRInstance mmri = new  ElementConversionExit(get___Repository());
  	mmri.setMmrId(getMmrId());
  	mmri.___copy(this);
  	return mmri;
  }
  
  /**
   * Read by the closure check in refAddLink when a link end is an IMMRInstance.
   */
  public boolean throwsConstraintViolations()
  {
    return true;
  }
  
  /**
   * Deliberately empty, so the id from ___init cannot be replaced.
   */
  public void set___MofIdMetaObject(String mofIdMetaObject)
  {
  }
  
  public void initAssociation()
  {
    // With no repository there is no container to register with, so construction skips
    // registration.
    if(get___Repository() == null)
      return;
    // Registers the first end with bounds 0 and 1 and the second end with 0 and -1.
    get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject, 
     createMultiplicityType(0,1, false,false ), createMultiplicityType(0,-1, false,true ), false, false);
  }
  
 public Collection refQuery(RefObject queryEnd, RefObject queryObject)
 {
   // Ends are refreshed first because the comparison with ___aeFirst and ___aeSecond below depends
   // on them.
   setAssociationEnds();
   if ((queryObject instanceof ConversionExit) ||
       (queryObject instanceof BaseField))
   {
   }
   else
     throw new TypeMismatchException(ConversionExit.class, queryObject, queryObject.refMetaObject());
   
   if (___aeFirst.equals(queryEnd) || ___aeSecond.equals(queryEnd))
   {
     // ok
   }
   else
     throw new InvalidCallException(queryEnd, queryEnd.refMetaObject());
   
  // Once queryEnd is confirmed as one of the two ends, the lookup continues by that end's name.
  return refQuery(((AssociationEnd)queryEnd).getName(),queryObject);
 }
 
  public List queryFirstEnd(RefObject queryObject)
 { 
   if (queryObject instanceof ConversionExit)
   {
   }
   else
     throw new TypeMismatchException(ConversionExit.class, queryObject, queryObject.refMetaObject());
   setAssociationEnds(); 
  return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(), queryObject); 
 }
 
  public List querySecondEnd(RefObject queryObject)
 { 
   // Only a BaseField may be looked up from the second end.
   if (queryObject instanceof BaseField)
   {
   }
   else
     throw new TypeMismatchException(ConversionExit.class, queryObject, queryObject.refMetaObject());
   setAssociationEnds();  
  return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(), queryObject); 
 }
 
  public boolean refLinkExists(RefObject firstEnd, RefObject secondEnd)
 {
    // Null ends pass the type checks and go to the container unchanged.
    if (firstEnd != null && !(firstEnd instanceof ConversionExit))
      throw new TypeMismatchException(ConversionExit.class, firstEnd, firstEnd.refMetaObject());
    
    if (secondEnd != null && !(secondEnd instanceof BaseField))
      throw new TypeMismatchException(BaseField.class, secondEnd, secondEnd.refMetaObject());
    
   setAssociationEnds();
  return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), firstEnd, secondEnd);
 }
  
  
 public boolean refAddLink(RefObject firstEnd, RefObject secondEnd)
 {
   if (firstEnd != null && !(firstEnd instanceof ConversionExit))
     throw new TypeMismatchException(ConversionExit.class, firstEnd, firstEnd.refMetaObject());
    
    if (secondEnd != null && !(secondEnd instanceof BaseField))
      throw new TypeMismatchException(BaseField.class, secondEnd, secondEnd.refMetaObject());
    
   // Ends from different outermost packages may be linked only when both are IMMRInstance and at
   // least one of them returns false from throwsConstraintViolations. Otherwise a
   // ClosureViolationException is raised.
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
   if (firstEnd != null && !(firstEnd instanceof ConversionExit))
     throw new TypeMismatchException(ConversionExit.class, firstEnd, firstEnd.refMetaObject());
    
    if (secondEnd != null && !(secondEnd instanceof BaseField))
      throw new TypeMismatchException(BaseField.class, secondEnd, secondEnd.refMetaObject());
    
   // Type checks come before the end refresh, so a rejected pair never reaches the container.
   setAssociationEnds();
  return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstEnd, secondEnd);
 } 
  
}
