/*
 * Maintains the repository association between InfoObject objects (first end) and BI Dimension
 * objects (second end). The typed methods exists, add and remove forward to the reflective
 * refLinkExists, refAddLink and refRemoveLink. Those check that each non-null end has its end's
 * type and then hand the work to the repository's associations container, keyed by this
 * association's meta-object id. initAssociation registers the end multiplicities with that
 * container, and query methods read links back from the first or second end.
 */
package com.sap.ip.bi.olap.impl;

import com.sap.ip.bi.core.InfoObject;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.IMMRAssociation;
import com.sap.ip.mmr.mof14.generic.RefAssociation;

import java.util.Collection;
import java.util.List;

import javax.jmi.model.AssociationEnd;
import javax.jmi.reflect.ClosureViolationException;
import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.TypeMismatchException;

/**
 * Specifies an info object of a BI dimension.
 */
public class BiDimensionInfoObject extends RefAssociation
  implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.olap.BiDimensionInfoObject
{
  static final long serialVersionUID = 1308916652L;
  public BiDimensionInfoObject()
  {
    // In this constructor initAssociation runs before ___init and registers only when
    // get___Repository is non-null.
    initAssociation();
    ___init();
  }

  public BiDimensionInfoObject(IRepository repository)
  {
    super(repository);
    // ___init comes first so that initAssociation registers ___mofIdMetaObject under the id it
    // sets.
    ___init();
    initAssociation();
  }

  public boolean exists(InfoObject InfoObject, com.sap.ip.bi.olap.Dimension BiDimension)
  {
    return refLinkExists(InfoObject, BiDimension);
  }
  public Collection getInfoObject(com.sap.ip.bi.olap.Dimension BiDimension)
  {
    // The literal equals the id stored by ___init. The InfoObjects of a dimension come from the
    // second-end query with the Dimension.
    return get___AssociationsContainer().querySecondEnd("1D24C068133E929EC254372568B6A54F", BiDimension);
  }

  public Collection getBiDimension(InfoObject InfoObject)
  {
    // Returns the whole collection from the first-end query, unlike a single-valued getter that
    // takes only the first element.
    return get___AssociationsContainer().queryFirstEnd("1D24C068133E929EC254372568B6A54F", InfoObject);
  }

  public boolean add(InfoObject InfoObject, com.sap.ip.bi.olap.Dimension BiDimension)
  {
    return refAddLink(InfoObject, BiDimension);
  }

  public boolean remove(InfoObject InfoObject, com.sap.ip.bi.olap.Dimension BiDimension)
  {
    return refRemoveLink(InfoObject, BiDimension);
  }

  private void ___init()
  {
    ___generatorVersion = "2.4.0";
    ___qualifiedNameOfType = new String[]{"bi", "olap", "BI Dimension_InfoObject"};
    ___mofIdMetaObject = "1D24C068133E929EC254372568B6A54F";
    ___qualifiedNameImmediatePackage = new String[]{"bi", "olap"};
  }

  public IMMRInstance ___clone()
  {
    IMMRInstance mmri = new BiDimensionInfoObject(get___Repository());
    mmri.setMmrId(getMmrId());
    mmri.___copy(this);
    return mmri;
  }

  public boolean throwsConstraintViolations()
  {
    return true;
  }

  // no implementation in repository
  public void set___MofIdMetaObject(String mofIdMetaObject)
  {}
  
  public void initAssociation()
  {
    if (get___Repository()!=null)
    {
      // Registers two multiplicity descriptors, with bounds (0, -1) and (1, -1).
      get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject, createMultiplicityType(0, -1, false, true), createMultiplicityType(1, -1, false, true), false, false);
    }
  }

  public Collection refQuery(RefObject queryEnd, RefObject queryObject)
  {
    // Sets ___aeFirst and ___aeSecond before they are compared with queryEnd.
    setAssociationEnds();
    // Either end type is accepted, but the mismatch exception always names InfoObject as the
    // expected class.
    if ((!(queryObject instanceof InfoObject)) && (!(queryObject instanceof com.sap.ip.bi.olap.Dimension)))
    {
      throw new TypeMismatchException(InfoObject.class, queryObject, queryObject.refMetaObject());
    }
    if (!___aeFirst.equals(queryEnd) && !___aeSecond.equals(queryEnd))
    {
      throw new InvalidCallException(queryEnd, queryEnd.refMetaObject());
    }
    return refQuery(((AssociationEnd)queryEnd).getName(), queryObject);
  }

  public List queryFirstEnd(RefObject queryObject)
  {
    // The first end takes only InfoObject, and querySecondEnd takes only Dimension.
    if (!(queryObject instanceof InfoObject))
    {
      throw new TypeMismatchException(InfoObject.class, queryObject, queryObject.refMetaObject());
    }
    setAssociationEnds();
    return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(), queryObject);
  }

  public List querySecondEnd(RefObject queryObject)
  {
    if (!(queryObject instanceof com.sap.ip.bi.olap.Dimension))
    {
      throw new TypeMismatchException(com.sap.ip.bi.olap.Dimension.class, queryObject, queryObject.refMetaObject());
    }
    setAssociationEnds();
    return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(), queryObject);
  }

  public boolean refLinkExists(RefObject firstEnd, RefObject secondEnd)
  {
    // Nulls skip the type checks here and in refAddLink and refRemoveLink, and reach the container
    // unchanged.
    if (firstEnd != null && (!(firstEnd instanceof InfoObject)))
    {
      throw new TypeMismatchException(InfoObject.class, firstEnd, firstEnd.refMetaObject());
    }
    if (secondEnd != null && (!(secondEnd instanceof com.sap.ip.bi.olap.Dimension)))
    {
      throw new TypeMismatchException(com.sap.ip.bi.olap.Dimension.class, secondEnd, secondEnd.refMetaObject());
    }
    setAssociationEnds();
    return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), firstEnd, secondEnd);
  }

  public boolean refAddLink(RefObject firstEnd, RefObject secondEnd)
  {
    if (firstEnd != null && (!(firstEnd instanceof InfoObject)))
    {
      throw new TypeMismatchException(InfoObject.class, firstEnd, firstEnd.refMetaObject());
    }
    if (secondEnd != null && (!(secondEnd instanceof com.sap.ip.bi.olap.Dimension)))
    {
      throw new TypeMismatchException(com.sap.ip.bi.olap.Dimension.class, secondEnd, secondEnd.refMetaObject());
    }
    // When the outermost packages differ, the link goes ahead only if both ends are IMMRInstance
    // and at least one reports false from throwsConstraintViolations; otherwise
    // ClosureViolationException is thrown.
    if (firstEnd.refMetaObject().refOutermostPackage()!=secondEnd.refMetaObject().refOutermostPackage())
    {
      // is there an exception to permit this?
      if (!(firstEnd instanceof IMMRInstance) || !(secondEnd instanceof IMMRInstance))
      {
        throw new ClosureViolationException(firstEnd, secondEnd);
      }
      if (((IMMRInstance)firstEnd).throwsConstraintViolations() && ((IMMRInstance)secondEnd).throwsConstraintViolations())
      {
        throw new ClosureViolationException(firstEnd, secondEnd);
      }
    }
    // Reached only after the type and closure checks, so a rejected link never touches the
    // container.
    setAssociationEnds();
    return get___AssociationsContainer().refAddLink(get___MofIdMetaObject(), firstEnd, secondEnd);
  }

  public boolean refRemoveLink(RefObject firstEnd, RefObject secondEnd)
  {
    if (firstEnd != null && (!(firstEnd instanceof InfoObject)))
    {
      throw new TypeMismatchException(InfoObject.class, firstEnd, firstEnd.refMetaObject());
    }
    if (secondEnd != null && (!(secondEnd instanceof com.sap.ip.bi.olap.Dimension)))
    {
      throw new TypeMismatchException(com.sap.ip.bi.olap.Dimension.class, secondEnd, secondEnd.refMetaObject());
    }
    setAssociationEnds();
    // Removal checks only the end types, not the outermost packages.
    return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstEnd, secondEnd);
  }
}
