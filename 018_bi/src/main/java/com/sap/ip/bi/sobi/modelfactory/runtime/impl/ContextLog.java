/*
 * Maintains the association that links Log objects (first end) to Context objects (second end).
 * Links are stored in the repository's association container under this association's meta-object
 * id. The query, link-exists, add and remove methods each check the types of the ends they are
 * given, call setAssociationEnds, and then hand the work to the container with that id.
 * initAssociation registers the end multiplicities, 0..1 for the first end and an unbounded upper
 * limit for the second end.
 */
package com.sap.ip.bi.sobi.modelfactory.runtime.impl;

import com.sap.ip.bi.sobi.transformation.logging.Log;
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

public class ContextLog extends RefAssociation implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.sobi.modelfactory.runtime.ContextLog
{
  static final long serialVersionUID = -2027733195;

  public ContextLog()
  {
    this.initAssociation();
    this.___init();
  }

  /**
   * ___init runs before initAssociation here, so the meta-object id is already set when the
   * association ends are registered with the repository's container.
   */
  public ContextLog(IRepository repository)
  {
    super(repository);
    this.___init();
    this.initAssociation();
  }

  public boolean exists(Log Log, com.sap.ip.bi.sobi.modelfactory.runtime.Context Context)
  {
    return this.refLinkExists(Log, Context);
  }

  /**
   * Finds the Logs linked to the given Context by querying the container's second end with the
   * same id that ___init assigns. It returns the first one found, or null when the query gives
   * null or an empty collection.
   */
  public Log getLog(com.sap.ip.bi.sobi.modelfactory.runtime.Context Context)
  {
    Collection col = this.get___AssociationsContainer().querySecondEnd("EED9C05C-E840-436F-3E52-8E439789", Context);
    Log o = null;
    if ((col != null) && (col.size() > 0))
    {
      Iterator iter = col.iterator();
      o = (Log)iter.next();
    }

    return o;
  }
  public boolean add(Log Log, com.sap.ip.bi.sobi.modelfactory.runtime.Context Context)
  {
    return this.refAddLink(Log, Context);
  }
  public boolean remove(Log Log, com.sap.ip.bi.sobi.modelfactory.runtime.Context Context) {
    return this.refRemoveLink(Log, Context);
  }

  private void ___init() {
    this.___generatorVersion = "2.4.0";
    this.___qualifiedNameOfType = new String[] { "Sobi", "ModelFactory", "Runtime", "ContextLog" };
    this.___mofIdMetaObject = "EED9C05C-E840-436F-3E52-8E439789";
    this.___qualifiedNameImmediatePackage = new String[] { "Sobi", "ModelFactory", "Runtime" };
  }

  public IMMRInstance ___clone() {
    IMMRInstance mmri = new ContextLog(this.get___Repository());
    mmri.setMmrId(this.getMmrId());
    mmri.___copy(this);
    return mmri;
  }

  public boolean throwsConstraintViolations()
  {
    return true;
  }

  public void set___MofIdMetaObject(String mofId) {
  }
  /**
   * Registers only when a repository is present. The second end's upper multiplicity of -1 means
   * it has no upper bound.
   */
  public void initAssociation() { if (this.get___Repository() != null) {
      this.get___AssociationsContainer().addAssociationEndInfo(this.___mofIdMetaObject, this.createMultiplicityType(0, 1, false, false), this.createMultiplicityType(0, -1, false, true), false, false);
    }
  }

  /**
   * Accepts a query object of either end type, and the end must equal one of the two association
   * ends. The query is then passed on by that end's name.
   */
  public Collection refQuery(RefObject queryEnd, RefObject queryObject)
  {
    setAssociationEnds();
    if ((!(queryObject instanceof Log)) && (!(queryObject instanceof com.sap.ip.bi.sobi.modelfactory.runtime.Context))) {
      throw new TypeMismatchException(Log.class, queryObject, queryObject.refMetaObject());
    }

    if ((!this.___aeFirst.equals(queryEnd)) && (!this.___aeSecond.equals(queryEnd)))
    {
      throw new InvalidCallException(queryEnd, queryEnd.refMetaObject());
    }

    return refQuery(((AssociationEnd)queryEnd).getName(), queryObject);
  }

  public List queryFirstEnd(RefObject queryObject) {
    if (!(queryObject instanceof Log)) {
      throw new TypeMismatchException(Log.class, queryObject, queryObject.refMetaObject());
    }

    this.setAssociationEnds();
    return this.get___AssociationsContainer().queryFirstEnd(this.get___MofIdMetaObject(), queryObject);
  }

  public List querySecondEnd(RefObject queryObject) {
    if (!(queryObject instanceof com.sap.ip.bi.sobi.modelfactory.runtime.Context)) {
      throw new TypeMismatchException(Log.class, queryObject, queryObject.refMetaObject());
    }

    this.setAssociationEnds();
    return this.get___AssociationsContainer().querySecondEnd(this.get___MofIdMetaObject(), queryObject);
  }

  /**
   * A null end passes the type checks and is given to the container as it is.
   */
  public boolean refLinkExists(RefObject firstEnd, RefObject secondEnd) {
    if ((firstEnd != null) && (!(firstEnd instanceof Log)))
      throw new TypeMismatchException(Log.class, firstEnd, firstEnd.refMetaObject());
    if ((secondEnd != null) && (!(secondEnd instanceof com.sap.ip.bi.sobi.modelfactory.runtime.Context))) {
      throw new TypeMismatchException(com.sap.ip.bi.sobi.modelfactory.runtime.Context.class, secondEnd, secondEnd.refMetaObject());
    }
    this.setAssociationEnds();
    return this.get___AssociationsContainer().refLinkExists(this.get___MofIdMetaObject(), firstEnd, secondEnd);
  }

  /**
   * When the two ends' meta objects belong to different outermost packages, the link is rejected
   * unless both ends are IMMRInstance and at least one of them does not throw constraint
   * violations. Instances of these two proxy classes return true from throwsConstraintViolations,
   * so two such ends across packages throw ClosureViolationException.
   */
  public boolean refAddLink(RefObject firstEnd, RefObject secondEnd) {
    if ((firstEnd != null) && (!(firstEnd instanceof Log)))
      throw new TypeMismatchException(Log.class, firstEnd, firstEnd.refMetaObject());
    if ((secondEnd != null) && (!(secondEnd instanceof com.sap.ip.bi.sobi.modelfactory.runtime.Context))) {
      throw new TypeMismatchException(com.sap.ip.bi.sobi.modelfactory.runtime.Context.class, secondEnd, secondEnd.refMetaObject());
    }
    if (firstEnd.refMetaObject().refOutermostPackage() != secondEnd.refMetaObject().refOutermostPackage()) {
      if (!(firstEnd instanceof IMMRInstance) || !(secondEnd instanceof IMMRInstance)) {
        throw new ClosureViolationException(firstEnd, secondEnd);
      }
      if ((((IMMRInstance)firstEnd).throwsConstraintViolations()) && (((IMMRInstance)secondEnd).throwsConstraintViolations())) {
        throw new ClosureViolationException(firstEnd, secondEnd);
      }
    }
    this.setAssociationEnds();
    return this.get___AssociationsContainer().refAddLink(this.get___MofIdMetaObject(), firstEnd, secondEnd);
  }

  public boolean refRemoveLink(RefObject firstEnd, RefObject secondEnd) {
    if ((firstEnd != null) && (!(firstEnd instanceof Log)))
      throw new TypeMismatchException(Log.class, firstEnd, firstEnd.refMetaObject());
    if ((secondEnd != null) && (!(secondEnd instanceof com.sap.ip.bi.sobi.modelfactory.runtime.Context))) {
      throw new TypeMismatchException(com.sap.ip.bi.sobi.modelfactory.runtime.Context.class, secondEnd, secondEnd.refMetaObject());
    }
    this.setAssociationEnds();
    return this.get___AssociationsContainer().refRemoveLink(this.get___MofIdMetaObject(), firstEnd, secondEnd);
  }
}
