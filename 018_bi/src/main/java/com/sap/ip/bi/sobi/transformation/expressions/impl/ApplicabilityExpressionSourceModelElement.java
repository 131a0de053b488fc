/*
 * Models the MOF association that links a source ModelElement (first end) to an
 * ApplicabilityExpression (second end); the links themselves live in the repository's associations
 * container, keyed by the meta-object id set in ___init. The typed methods exists, add and remove
 * forward to refLinkExists, refAddLink and refRemoveLink. Each of these checks the end types,
 * calls setAssociationEnds and then delegates to the container with that id. initAssociation
 * registers the end multiplicities with the container, and only when a repository is present.
 */
package com.sap.ip.bi.sobi.transformation.expressions.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.IMMRAssociation;
import com.sap.ip.mmr.mof14.generic.RefAssociation;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.TypeMismatchException;

/**
 * The class represents the corresponding MOF association.
 */
public class ApplicabilityExpressionSourceModelElement
    extends RefAssociation
    implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.sobi.transformation.expressions.ApplicabilityExpressionSourceModelElement
{
     /**
    * The default serialVersionUID.
    */
   static final long serialVersionUID = 706719563L;

  /**
   * Default constructor.
   */
  public ApplicabilityExpressionSourceModelElement()
  {
    // In this constructor initAssociation runs before ___init, and it registers nothing unless
    // get___Repository() returns non-null.
    super();
    initAssociation();
    ___init();
  } 

  /**
   * Constructor.
   */
  public ApplicabilityExpressionSourceModelElement(final IRepository repository)
  {
    super(repository);
    // ___init must run before initAssociation, because the registration passes ___mofIdMetaObject,
    // which ___init assigns.
    ___init();
    initAssociation();
  } 
  
  public boolean exists(org.omg.cwm.objectmodel.core.ModelElement SourceModelElement, com.sap.ip.bi.sobi.transformation.expressions.ApplicabilityExpression ApplicabilityExpression)
  {
    return refLinkExists(SourceModelElement, ApplicabilityExpression);
  }
  
  public org.omg.cwm.objectmodel.core.ModelElement getSourceModelElement(com.sap.ip.bi.sobi.transformation.expressions.ApplicabilityExpression ApplicabilityExpression)
  {
    // The literal id equals the one assigned in ___init. Given the expression, this looks up the
    // first-end ModelElements linked to it.
    final Collection col = get___AssociationsContainer().querySecondEnd("C7400418-6D95-4F91-3BFF-B33C4649", ApplicabilityExpression);
    org.omg.cwm.objectmodel.core.ModelElement o = null;
    // Only the first element is returned. A null or empty result gives null rather than an
    // exception.
    if (col != null && col.size() > 0)
    {
      final Iterator iter = col.iterator();
      o = (org.omg.cwm.objectmodel.core.ModelElement)iter.next();
    } 
    return o;
  }

  public boolean add(org.omg.cwm.objectmodel.core.ModelElement SourceModelElement, com.sap.ip.bi.sobi.transformation.expressions.ApplicabilityExpression ApplicabilityExpression)
  {
    return refAddLink(SourceModelElement, ApplicabilityExpression);
  }
  
  public boolean remove(org.omg.cwm.objectmodel.core.ModelElement SourceModelElement, com.sap.ip.bi.sobi.transformation.expressions.ApplicabilityExpression ApplicabilityExpression)
  {
    return refRemoveLink(SourceModelElement, ApplicabilityExpression);
  }  


  /**
   * This method initialize some values if necessary.
   */
  private void ___init()
  {
    ___generatorVersion = "2.4.0";
    ___qualifiedNameOfType = new String []{ "Sobi", "Transformation", "Expressions", "ApplicabilityExpressionSourceModelElement" };
    ___mofIdMetaObject = "C7400418-6D95-4F91-3BFF-B33C4649";
    ___qualifiedNameImmediatePackage = new String []{ "Sobi", "Transformation", "Expressions" };
  }
  
  /**
   * The copy is bound to the same repository and keeps the same MMR id; ___copy then carries over
   * the remaining state.
   */
  public IMMRInstance ___clone()
  {
    final IMMRInstance mmri = new ApplicabilityExpressionSourceModelElement(get___Repository());  
    mmri.setMmrId(this.getMmrId());
    mmri.___copy(this);
    return mmri;
  }
  
  /**
   * Reports that this association enforces constraints, the same flag refAddLink consults on each
   * link end.
   */
  public boolean throwsConstraintViolations()
  {
    return true;
  }       
  
  /**
   * The argument is ignored, so the id from ___init stays fixed for every container call made by
   * this association.
   */
  public void set___MofIdMetaObject(String mofIdMetaObject) {
  }

  public void initAssociation()
  {
    if (get___Repository() != null)
    { 
      // First end is registered with multiplicity 0 to 1, second end with 0 to -1. The boolean
      // flags are passed as given.
      get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject, createMultiplicityType(0 ,1 ,false , false), createMultiplicityType(0 ,-1 , false , true), false, false );
    }
  }

  public Collection refQuery(RefObject queryEnd, RefObject queryObject)
  {
    // Either end type is accepted here, because the end to query is chosen separately by queryEnd.
    if ( !(queryObject instanceof org.omg.cwm.objectmodel.core.ModelElement) && !( queryObject instanceof com.sap.ip.bi.sobi.transformation.expressions.ApplicabilityExpression))
    {
      throw new TypeMismatchException(org.omg.cwm.objectmodel.core.ModelElement.class, queryObject, queryObject.refMetaObject());
    }

    // setAssociationEnds must run first, since the comparison below reads ___aeFirst and
    // ___aeSecond.
    setAssociationEnds();
    if (!___aeFirst.equals(queryEnd) && !___aeSecond.equals(queryEnd) )
    {
      throw new InvalidCallException(queryEnd, queryEnd.refMetaObject());
    }

    // Delegates to the name-based overload, using the name of the matched association end.
    return refQuery ( ((javax.jmi.model.AssociationEnd) queryEnd).getName() , queryObject); 
  }

  
  
  public List queryFirstEnd(RefObject queryObject)
  {
    // Only a ModelElement may be queried against the first end; any other object raises
    // TypeMismatchException.
    if ( !(queryObject instanceof org.omg.cwm.objectmodel.core.ModelElement))
    {
      throw new TypeMismatchException(org.omg.cwm.objectmodel.core.ModelElement.class, queryObject, queryObject.refMetaObject());
    }
    setAssociationEnds();
    return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(), queryObject) ; 
  }
  

  public List querySecondEnd(RefObject queryObject)
  {
    if ( !(queryObject instanceof com.sap.ip.bi.sobi.transformation.expressions.ApplicabilityExpression))
    {
      throw new TypeMismatchException(com.sap.ip.bi.sobi.transformation.expressions.ApplicabilityExpression.class, queryObject, queryObject.refMetaObject());
    }
    setAssociationEnds();
    return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(), queryObject) ; 
  }

  
  public boolean refLinkExists(RefObject firstEnd, RefObject secondEnd)
  {
    // A null end passes the type check and is handed on to the container unchanged.
    if ( firstEnd != null && !(firstEnd instanceof org.omg.cwm.objectmodel.core.ModelElement) )
    {
      throw new TypeMismatchException(org.omg.cwm.objectmodel.core.ModelElement.class, firstEnd, firstEnd.refMetaObject());
    }

    if ( secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.sobi.transformation.expressions.ApplicabilityExpression) )
    {
      throw new TypeMismatchException(com.sap.ip.bi.sobi.transformation.expressions.ApplicabilityExpression.class, secondEnd, secondEnd.refMetaObject());
    }
    
    setAssociationEnds();
    return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), firstEnd, secondEnd);
  }
 

   public boolean refAddLink(RefObject firstEnd, RefObject secondEnd)
   {
     if ( firstEnd != null && !(firstEnd instanceof org.omg.cwm.objectmodel.core.ModelElement) )
     {
       throw new TypeMismatchException(org.omg.cwm.objectmodel.core.ModelElement.class, firstEnd, firstEnd.refMetaObject());
     }

     if ( secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.sobi.transformation.expressions.ApplicabilityExpression) )
     {
       throw new TypeMismatchException(com.sap.ip.bi.sobi.transformation.expressions.ApplicabilityExpression.class, secondEnd, secondEnd.refMetaObject());
     }
     
     // links across different outermost packages are only tolerated when one end does not enforce constraints
     if (firstEnd.refMetaObject().refOutermostPackage() != secondEnd.refMetaObject().refOutermostPackage())
     {
       // The exemption applies only when both ends are IMMRInstance. For example, a foreign
       // ModelElement whose throwsConstraintViolations returns false lets the link through.
       if (firstEnd instanceof IMMRInstance && secondEnd instanceof IMMRInstance)
       {
         if (((IMMRInstance)firstEnd).throwsConstraintViolations() && ((IMMRInstance)secondEnd).throwsConstraintViolations())
         {
           throw new javax.jmi.reflect.ClosureViolationException(firstEnd, secondEnd);
         }
       }
       else
       {
         // An end that is not an IMMRInstance cannot report its constraint behaviour, so any
         // cross-package link involving one is rejected.
         throw new javax.jmi.reflect.ClosureViolationException(firstEnd, secondEnd);
       }
     }
     
     setAssociationEnds();
     // The container decides the boolean result. It is returned without further checks.
     return get___AssociationsContainer().refAddLink(get___MofIdMetaObject(), firstEnd, secondEnd);
   }
 
  
   public boolean refRemoveLink(RefObject firstEnd, RefObject secondEnd)
   {
     if ( firstEnd != null && !(firstEnd instanceof org.omg.cwm.objectmodel.core.ModelElement) )
     {
       throw new TypeMismatchException(org.omg.cwm.objectmodel.core.ModelElement.class, firstEnd, firstEnd.refMetaObject());
     }

     if ( secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.sobi.transformation.expressions.ApplicabilityExpression) )
     {
       throw new TypeMismatchException(com.sap.ip.bi.sobi.transformation.expressions.ApplicabilityExpression.class, secondEnd, secondEnd.refMetaObject());
     }
     
    // Unlike refAddLink, removal performs no outermost-package check, so a cross-package link can
    // be removed once both type checks pass.
    setAssociationEnds();
    return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstEnd, secondEnd); 
  }

}
