/*
 * Maintains the repository association that links InfoCube objects at both of its ends: one end is
 * called BasicCube2 and the other Aggregate. The typed methods exists, add and remove forward to
 * the reflective refLinkExists, refAddLink and refRemoveLink. Those check that each non-null end
 * is an InfoCube and then hand the work to the repository's associations container, keyed by this
 * association's meta-object id. initAssociation registers the end multiplicities with that
 * container. ___init must already have set the id by then.
 */
package com.sap.ip.bi.olap.impl;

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
 * Specifies an aggregate of a basic InfoCube.
 */
public class BasicCubeAggregate extends RefAssociation
  implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.olap.BasicCubeAggregate
{
  static final long serialVersionUID = -1725425764L;
  public BasicCubeAggregate()
  {
    // This constructor runs initAssociation before ___init; initAssociation does its registration
    // only when get___Repository returns non-null.
    initAssociation();
    ___init();
  }

  public BasicCubeAggregate(IRepository repository)
  {
    super(repository);
    // ___init comes first here because initAssociation passes ___mofIdMetaObject to the container
    // and needs the id already set.
    ___init();
    initAssociation();
  }

  public boolean exists(com.sap.ip.bi.olap.InfoCube BasicCube2, com.sap.ip.bi.olap.InfoCube Aggregate)
  {
    return refLinkExists(BasicCube2, Aggregate);
  }
  public Collection getBasicCube2(com.sap.ip.bi.olap.InfoCube Aggregate)
  {
    // The literal is the same id that ___init stores in ___mofIdMetaObject, so the two must change
    // together. The Aggregate is looked up through the container's second-end query.
    return get___AssociationsContainer().querySecondEnd("F2362BCE49DBDEAF6A9AF8A535BBA4FB", Aggregate);
  }

  public com.sap.ip.bi.olap.InfoCube getAggregate(com.sap.ip.bi.olap.InfoCube BasicCube2)
  {
    // Uses the same literal id and the first-end query with the BasicCube2 object.
    Collection col = get___AssociationsContainer().queryFirstEnd("F2362BCE49DBDEAF6A9AF8A535BBA4FB", BasicCube2);
      com.sap.ip.bi.olap.InfoCube o = null;
          // A null or empty result gives null; otherwise only the first element found is returned,
          // and any others are ignored.
          if (col != null && col.size() > 0)
          {
            Iterator iter =  col.iterator();
            o = (com.sap.ip.bi.olap.InfoCube)iter.next();
          }
            return o;
  }

  public boolean add(com.sap.ip.bi.olap.InfoCube BasicCube2, com.sap.ip.bi.olap.InfoCube Aggregate)
  {
    return refAddLink(BasicCube2, Aggregate);
  }

  public boolean remove(com.sap.ip.bi.olap.InfoCube BasicCube2, com.sap.ip.bi.olap.InfoCube Aggregate)
  {
    return refRemoveLink(BasicCube2, Aggregate);
  }

  private void ___init()
  {
    ___generatorVersion = "2.4.0";
    ___qualifiedNameOfType = new String[]{"bi", "olap", "BasicCube_Aggregate"};
    ___mofIdMetaObject = "F2362BCE49DBDEAF6A9AF8A535BBA4FB";
    ___qualifiedNameImmediatePackage = new String[]{"bi", "olap"};
  }

  public IMMRInstance ___clone()
  {
    IMMRInstance mmri = new BasicCubeAggregate(get___Repository());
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
      // Registers two multiplicity descriptors for this association, with bounds (0, -1) and (1,
      // 1).
      get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject, createMultiplicityType(0, -1, false, true), createMultiplicityType(1, 1, false, false), false, false);
    }
  }

  public Collection refQuery(RefObject queryEnd, RefObject queryObject)
  {
    // Called first so that ___aeFirst and ___aeSecond are set before queryEnd is compared with
    // them.
    setAssociationEnds();
    if ((!(queryObject instanceof com.sap.ip.bi.olap.InfoCube)) && (!(queryObject instanceof com.sap.ip.bi.olap.InfoCube)))
    {
      throw new TypeMismatchException(com.sap.ip.bi.olap.InfoCube.class, queryObject, queryObject.refMetaObject());
    }
    // queryEnd has to be one of this association's own two ends, or InvalidCallException is
    // thrown.
    if (!___aeFirst.equals(queryEnd) && !___aeSecond.equals(queryEnd))
    {
      throw new InvalidCallException(queryEnd, queryEnd.refMetaObject());
    }
    // Delegates to the name-based refQuery, using the name of the matched end.
    return refQuery(((AssociationEnd)queryEnd).getName(), queryObject);
  }

  public List queryFirstEnd(RefObject queryObject)
  {
    if (!(queryObject instanceof com.sap.ip.bi.olap.InfoCube))
    {
      throw new TypeMismatchException(com.sap.ip.bi.olap.InfoCube.class, queryObject, queryObject.refMetaObject());
    }
    setAssociationEnds();
    return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(), queryObject);
  }

  public List querySecondEnd(RefObject queryObject)
  {
    if (!(queryObject instanceof com.sap.ip.bi.olap.InfoCube))
    {
      throw new TypeMismatchException(com.sap.ip.bi.olap.InfoCube.class, queryObject, queryObject.refMetaObject());
    }
    setAssociationEnds();
    return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(), queryObject);
  }

  public boolean refLinkExists(RefObject firstEnd, RefObject secondEnd)
  {
    // A null end passes this type check and is forwarded to the container as it is.
    if (firstEnd != null && (!(firstEnd instanceof com.sap.ip.bi.olap.InfoCube)))
    {
      throw new TypeMismatchException(com.sap.ip.bi.olap.InfoCube.class, firstEnd, firstEnd.refMetaObject());
    }
    if (secondEnd != null && (!(secondEnd instanceof com.sap.ip.bi.olap.InfoCube)))
    {
      throw new TypeMismatchException(com.sap.ip.bi.olap.InfoCube.class, secondEnd, secondEnd.refMetaObject());
    }
    setAssociationEnds();
    return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), firstEnd, secondEnd);
  }

  public boolean refAddLink(RefObject firstEnd, RefObject secondEnd)
  {
    if (firstEnd != null && (!(firstEnd instanceof com.sap.ip.bi.olap.InfoCube)))
    {
      throw new TypeMismatchException(com.sap.ip.bi.olap.InfoCube.class, firstEnd, firstEnd.refMetaObject());
    }
    if (secondEnd != null && (!(secondEnd instanceof com.sap.ip.bi.olap.InfoCube)))
    {
      throw new TypeMismatchException(com.sap.ip.bi.olap.InfoCube.class, secondEnd, secondEnd.refMetaObject());
    }
    // A link between objects whose metamodels have different outermost packages is refused unless
    // both are IMMRInstance and at least one returns false from throwsConstraintViolations. For
    // example, two IMMRInstance ends that both return true are refused.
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
    // Runs only after the closure check passes, so a refused link leaves the container untouched.
    setAssociationEnds();
    return get___AssociationsContainer().refAddLink(get___MofIdMetaObject(), firstEnd, secondEnd);
  }

  public boolean refRemoveLink(RefObject firstEnd, RefObject secondEnd)
  {
    if (firstEnd != null && (!(firstEnd instanceof com.sap.ip.bi.olap.InfoCube)))
    {
      throw new TypeMismatchException(com.sap.ip.bi.olap.InfoCube.class, firstEnd, firstEnd.refMetaObject());
    }
    if (secondEnd != null && (!(secondEnd instanceof com.sap.ip.bi.olap.InfoCube)))
    {
      throw new TypeMismatchException(com.sap.ip.bi.olap.InfoCube.class, secondEnd, secondEnd.refMetaObject());
    }
    setAssociationEnds();
    // Unlike refAddLink, removal does no outermost-package check.
    return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstEnd, secondEnd);
  }
}
