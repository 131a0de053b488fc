/*
 * Keeps the links between a Table and a TlogoObjectType in the repository's associations
 * container, keyed by one fixed meta-object id that ___init assigns. The typed methods exists, add
 * and remove pass their arguments to refLinkExists, refAddLink and refRemoveLink. Those methods
 * check that the first end is a Table and the second a TlogoObjectType, then forward the call to
 * the container with that id. Reads go through queryFirstEnd, querySecondEnd or refQuery, and
 * refQuery also checks the requested end against the two stored ends.
 */
package com.sap.ip.bi.core.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.IMMRAssociation;
import com.sap.ip.mmr.mof14.generic.RefAssociation;

import java.util.Collection;
import java.util.Iterator;

import javax.jmi.model.AssociationEnd;
import javax.jmi.reflect.ClosureViolationException;
import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.TypeMismatchException;

import org.omg.cwm.resource.relational.Table;

public class TlogoObjectTypePrimaryTable
  extends RefAssociation
  implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.core.TlogoObjectTypePrimaryTable
{
  static final long serialVersionUID = -1713986684L;

  public TlogoObjectTypePrimaryTable()
  {
    super();
    this.initAssociation();
    this.___init();
  }

  /**
   * With a repository, ___init runs before initAssociation, so the end multiplicities are
   * registered under the id that ___init has just set.
   */
  public TlogoObjectTypePrimaryTable(IRepository repository)
  {
    super(repository);
    this.___init();
    this.initAssociation();
  }

  public boolean exists(Table PrimaryTable, com.sap.ip.bi.core.TlogoObjectType TlogoObjectType)
  {
    return (this.refLinkExists(PrimaryTable, TlogoObjectType));
  }

  /**
   * Queries the container directly with the same literal id that ___init assigns, skipping the
   * type check in querySecondEnd. A null or empty result gives null, and if several Tables come
   * back, only the first in iteration order is returned.
   */
  public Table getPrimaryTable(com.sap.ip.bi.core.TlogoObjectType TlogoObjectType)
  {
    Collection col = this.get___AssociationsContainer().querySecondEnd("3C47C775-2069-4F7A-07FD-EE79D01B", TlogoObjectType);
    Table o = null;
    if (col != null && col.size() > 0) {
      Iterator iter = col.iterator();
      o = (Table)iter.next();
    }
    return o;
  }

  public boolean add(Table PrimaryTable, com.sap.ip.bi.core.TlogoObjectType TlogoObjectType)
  {
    return (this.refAddLink(PrimaryTable, TlogoObjectType));
  }

  public boolean remove(Table PrimaryTable, com.sap.ip.bi.core.TlogoObjectType TlogoObjectType)
  {
    return (this.refRemoveLink(PrimaryTable, TlogoObjectType));
  }

  /**
   * Sets the identity fields that initAssociation and every container call read. The id here must
   * stay equal to the literal in getPrimaryTable, or that lookup queries a different association.
   */
  private void ___init()
  {
    this.___generatorVersion = "2.4.0";
    this.___qualifiedNameOfType = new String[]{"bi", "core", "TlogoObjectTypePrimaryTable"};
    this.___mofIdMetaObject = "3C47C775-2069-4F7A-07FD-EE79D01B";
    this.___qualifiedNameImmediatePackage = new String[]{"bi", "core"};
  }

  /**
   * The copy is bound to the same repository and takes over this MMR id before ___copy pulls the
   * remaining state from this instance.
   */
  public IMMRInstance ___clone()
  {
    IMMRInstance mmri = new com.sap.ip.bi.core.impl.TlogoObjectTypePrimaryTable(this.get___Repository());
    mmri.setMmrId(this.getMmrId());
    mmri.___copy(this);
    return (mmri);
  }

  /**
   * Fixed to true. An IMMRInstance end that reports true cannot by itself allow a link across
   * outermost packages in refAddLink.
   */
  public boolean throwsConstraintViolations()
  {
    return true;
  }

  /**
   * The argument is ignored, so the id set by ___init stays in force for the object's lifetime.
   */
  public void set___MofIdMetaObject(String mofIdMetaObject)
  {
  }

  public void initAssociation()
  {
    if (this.get___Repository() != null)
    {
      // Runs only when a repository is attached. The first end is registered with bounds 0 and 1,
      // and the second end with lower bound 0 and upper bound -1, exactly as passed.
      this.get___AssociationsContainer().addAssociationEndInfo(this.___mofIdMetaObject, createMultiplicityType(0, 1, false, false), createMultiplicityType(0, -1, false, true), false, false);
    }
  }

  public Collection refQuery(RefObject queryEnd, RefObject queryObject)
  {
    // Runs before ___aeFirst and ___aeSecond are compared below.
    setAssociationEnds();
    if (!(queryObject instanceof Table) && !(queryObject instanceof com.sap.ip.bi.core.TlogoObjectType))
    {
      throw new TypeMismatchException(Table.class, queryObject, queryObject.refMetaObject());
    }
    if (this.___aeFirst.equals(queryEnd) == false && this.___aeSecond.equals(queryEnd) == false)
    {
      throw new InvalidCallException(queryEnd, queryEnd.refMetaObject());
    }
    // The cast to AssociationEnd follows from queryEnd having matched one of the two stored ends.
    // The lookup is then delegated to the name-based overload using that end's name.
    return (this.refQuery(((AssociationEnd)queryEnd).getName(), queryObject));
  }

  public java.util.List queryFirstEnd(RefObject queryObject)
  {
    if (queryObject instanceof Table == false)
    {
      throw new TypeMismatchException(Table.class, queryObject, queryObject.refMetaObject());
    }
    this.setAssociationEnds();
    return (this.get___AssociationsContainer().queryFirstEnd(this.get___MofIdMetaObject(), queryObject));
  }

  public java.util.List querySecondEnd(RefObject queryObject)
  {
    if (queryObject instanceof com.sap.ip.bi.core.TlogoObjectType == false)
    {
      throw new TypeMismatchException(com.sap.ip.bi.core.TlogoObjectType.class, queryObject, queryObject.refMetaObject());
    }
    this.setAssociationEnds();
    return (this.get___AssociationsContainer().querySecondEnd(this.get___MofIdMetaObject(), queryObject));
  }

  /**
   * A null end skips its type check and is handed to the container unchanged, so the container
   * decides what a null end matches.
   */
  public boolean refLinkExists(RefObject firstEnd, RefObject secondEnd)
  {
    if (firstEnd != null && firstEnd instanceof Table == false)
    {
      throw new TypeMismatchException(Table.class, firstEnd, firstEnd.refMetaObject());
    }
    if (secondEnd != null && secondEnd instanceof com.sap.ip.bi.core.TlogoObjectType == false)
    {
      throw new TypeMismatchException(com.sap.ip.bi.core.TlogoObjectType.class, secondEnd, secondEnd.refMetaObject());
    }
    this.setAssociationEnds();
    return (this.get___AssociationsContainer().refLinkExists(this.get___MofIdMetaObject(), firstEnd, secondEnd));
  }

  public boolean refAddLink(RefObject firstEnd, RefObject secondEnd)
  {
    if (firstEnd != null && firstEnd instanceof Table == false)
    {
      throw new TypeMismatchException(Table.class, firstEnd, firstEnd.refMetaObject());
    }
    if (secondEnd != null && secondEnd instanceof com.sap.ip.bi.core.TlogoObjectType == false)
    {
      throw new TypeMismatchException(com.sap.ip.bi.core.TlogoObjectType.class, secondEnd, secondEnd.refMetaObject());
    }
    // Links across different outermost packages are only allowed if one end tolerates constraint violations
    if (firstEnd.refMetaObject().refOutermostPackage() != secondEnd.refMetaObject().refOutermostPackage())
    {
      if (firstEnd instanceof IMMRInstance == false || secondEnd instanceof IMMRInstance == false)
      {
        throw new ClosureViolationException(firstEnd, secondEnd);
      }
      // For example, if the first end reports true and the second false, the link is allowed. It
      // is refused only when both report true.
      if (((IMMRInstance)firstEnd).throwsConstraintViolations() && ((IMMRInstance)secondEnd).throwsConstraintViolations())
      {
        throw new ClosureViolationException(firstEnd, secondEnd);
      }
    }
    this.setAssociationEnds();
    return (this.get___AssociationsContainer().refAddLink(this.get___MofIdMetaObject(), firstEnd, secondEnd));
  }

  public boolean refRemoveLink(RefObject firstEnd, RefObject secondEnd)
  {
    if (firstEnd != null && firstEnd instanceof Table == false)
    {
      throw new TypeMismatchException(Table.class, firstEnd, firstEnd.refMetaObject());
    }
    if (secondEnd != null && secondEnd instanceof com.sap.ip.bi.core.TlogoObjectType == false)
    {
      throw new TypeMismatchException(com.sap.ip.bi.core.TlogoObjectType.class, secondEnd, secondEnd.refMetaObject());
    }
    this.setAssociationEnds();
    // The return value is whatever the container reports for removal under this association's id.
    return (this.get___AssociationsContainer().refRemoveLink(this.get___MofIdMetaObject(), firstEnd, secondEnd));
  }
}
