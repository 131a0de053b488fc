/*
 * Implements the link set between BaseInfoProvider objects on the first end and MultiProvider
 * objects on the second, as a JMI RefAssociation backed by the repository's associations
 * container. The typed methods exists, add and remove pass to refLinkExists, refAddLink and
 * refRemoveLink, which check the Java type of each end and then hand the call to the container
 * under the meta-object id set in ___init. The get and query methods ask the container for the
 * objects linked to one end. The end info is registered by initAssociation only when a repository
 * is present.
 */
package com.sap.ip.bi.olap.impl;

import com.sap.ip.bi.olap.BaseInfoProvider;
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
 * generated class implementation
 */
public class MultiProviderInvolvedInfoProviders extends RefAssociation implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.olap.MultiProviderInvolvedInfoProviders
{

  /**
   * Serialization version id; changing it makes previously serialized instances unreadable.
   */
  static final long serialVersionUID = -2009328765L;


  /**
  generated-default-constructor
  */
  public MultiProviderInvolvedInfoProviders()
  {
    // initAssociation registers end info only when get___Repository() returns non-null, so an
    // instance built here may not have its multiplicities registered.
    initAssociation();
    ___init();
  }

  /**
  generated-input-container-constructor
  @param repository Repository
  */
  public MultiProviderInvolvedInfoProviders(IRepository repository)
  {
    super(repository);
    // ___init runs first so that ___mofIdMetaObject is already set when initAssociation registers
    // the end info under it.
    ___init();
    initAssociation();
  }

  /**
   * @param InfoProvider BaseInfoProvider
   * @param MultiProvider MultiProvider
   * @return boolean
   */
  public boolean exists(BaseInfoProvider InfoProvider, com.sap.ip.bi.olap.MultiProvider MultiProvider)
  {
    // A null end passes the type checks in refLinkExists and is handed to the container as is.
    return refLinkExists(InfoProvider, MultiProvider);
  }

  /**
   * @param MultiProvider MultiProvider
   * @return java.util.Collection
   */
  public Collection getInfoProvider(com.sap.ip.bi.olap.MultiProvider MultiProvider)
  {
    // Uses the id string directly and skips the type checks and setAssociationEnds that
    // querySecondEnd performs; the MultiProvider is given as the second-end object.
    return get___AssociationsContainer().querySecondEnd("AC86F1FF30A1B25C519788C680EDC9ED", MultiProvider);
  }

  /**
   * @param InfoProvider BaseInfoProvider
   * @return java.util.Collection
   */
  public Collection getMultiProvider(BaseInfoProvider InfoProvider)
  {
    // Mirror of getInfoProvider: the BaseInfoProvider is given as the first-end object, with no
    // type check.
    return get___AssociationsContainer().queryFirstEnd("AC86F1FF30A1B25C519788C680EDC9ED", InfoProvider);
  }

  /**
   * @param InfoProvider BaseInfoProvider
   * @param MultiProvider MultiProvider
   * @return boolean
   */
  public boolean add(BaseInfoProvider InfoProvider, com.sap.ip.bi.olap.MultiProvider MultiProvider)
  {
    // Goes through refAddLink, so a pair from different outermost packages can be rejected with
    // ClosureViolationException.
    return refAddLink(InfoProvider, MultiProvider);
  }

  /**
   * @param InfoProvider BaseInfoProvider
   * @param MultiProvider MultiProvider
   */
  public boolean remove(BaseInfoProvider InfoProvider, com.sap.ip.bi.olap.MultiProvider MultiProvider)
  {
    // The container's boolean result is returned unchanged.
    return refRemoveLink(InfoProvider, MultiProvider);
  }

  /**
   * generated-helper-method
   */
  private void ___init()
  {
    // ___mofIdMetaObject is the key used for every container call that goes through
    // get___MofIdMetaObject(); it must stay equal to the literal used by getInfoProvider and
    // getMultiProvider.
    ___generatorVersion = "2.4.0";
    ___qualifiedNameOfType = new java.lang.String[] {"bi","olap","MultiProvider_InvolvedInfoProviders"};
    ___mofIdMetaObject = "AC86F1FF30A1B25C519788C680EDC9ED";
    ___qualifiedNameImmediatePackage = new java.lang.String[] {"bi","olap"};
  }

  /**
   * generated-clone-method.<br>
   * see IMMRInstance
   */
  public IMMRInstance ___clone()
  {
    IMMRInstance mmri = new MultiProviderInvolvedInfoProviders(get___Repository());
    mmri.setMmrId(this.getMmrId());
    mmri.___copy(this);
    return mmri;
  }

  /**
   * generated-constraints-check.<br>
   * see IMMRInstance
   */
  public boolean throwsConstraintViolations()
  {
    // Returning true means that, in refAddLink, a link between objects of different outermost
    // packages is refused whenever the other end also returns true.
    return true;
  }

  /**
   * setter of supertype attribute
   */
  public void set___MofIdMetaObject(String mofIdMetaObject)
  {
  }

  /**
   * registers the multiplicities of both association ends
   */
  public void initAssociation()
  {
    // Without a repository there is no container to register with, so nothing is done.
    if (get___Repository() != null)
    {
      // The first end gets lower bound 0 and the second lower bound 1, each with upper bound -1.
      get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject,
                        createMultiplicityType(0, -1, false, true),
                        createMultiplicityType(1, -1, false, true),
                        false,
                        false);
    }
  }

  /**
   * see common super interface
   */
  public Collection refQuery(RefObject queryEnd, RefObject queryObject)
  {
    // Fills ___aeFirst and ___aeSecond, which the end check below compares against, so it must
    // come first.
    setAssociationEnds();
    if (!((queryObject instanceof BaseInfoProvider) || (queryObject instanceof com.sap.ip.bi.olap.MultiProvider)))
      throw new TypeMismatchException(BaseInfoProvider.class, queryObject, queryObject.refMetaObject());
    // queryEnd must be one of this association's two ends; any other end is rejected before the
    // lookup.
    if (!(___aeFirst.equals(queryEnd) || ___aeSecond.equals(queryEnd)))
      throw new InvalidCallException(queryEnd, queryEnd.refMetaObject());
    // Delegates to the name-based refQuery overload using the end's name.
    return refQuery(((AssociationEnd) queryEnd).getName(), queryObject);
  }

  /**
   * see common super interface
   */
  public List queryFirstEnd(RefObject queryObject)
  {
    // Only a BaseInfoProvider may be looked up from the first end.
    if (!(queryObject instanceof BaseInfoProvider))
      throw new TypeMismatchException(BaseInfoProvider.class, queryObject,
                                      queryObject.refMetaObject());
    // Ends are set before the container is queried, as in every ref* method here.
    setAssociationEnds();
    return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(),
                                                       queryObject);
  }

  /**
   * see common super interface
   */
  public List querySecondEnd(RefObject queryObject)
  {
    // Only a MultiProvider may be looked up from the second end.
    if (!(queryObject instanceof com.sap.ip.bi.olap.MultiProvider))
      throw new TypeMismatchException(BaseInfoProvider.class, queryObject,
                                      queryObject.refMetaObject());
    setAssociationEnds();
    return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(),
                                                        queryObject);
  }


  /**
   * see common super interface
   */
  public boolean refLinkExists(RefObject firstEnd, RefObject secondEnd)
  {
    // Each end may be null; a non-null end must match its side, BaseInfoProvider first and
    // MultiProvider second, so swapped arguments throw TypeMismatchException.
    if ((firstEnd != null) && !(firstEnd instanceof BaseInfoProvider))
      throw new TypeMismatchException(BaseInfoProvider.class, firstEnd,
                                      firstEnd.refMetaObject());
    if ((secondEnd != null) && !(secondEnd instanceof com.sap.ip.bi.olap.MultiProvider))
      throw new TypeMismatchException(com.sap.ip.bi.olap.MultiProvider.class, secondEnd,
                                      secondEnd.refMetaObject());
    // The type checks above run before setAssociationEnds, so a mismatched call never touches the
    // container.
    setAssociationEnds();
    return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(),
                                                firstEnd, secondEnd);
  }

  /**
   * see common super interface
   */
  public boolean refAddLink(RefObject firstEnd, RefObject secondEnd)
  {
    // Same end-type rule as refLinkExists: null is allowed past this check, and a wrong type is
    // rejected.
    if ((firstEnd != null) && !(firstEnd instanceof BaseInfoProvider))
      throw new TypeMismatchException(BaseInfoProvider.class, firstEnd,
                                      firstEnd.refMetaObject());
    if ((secondEnd != null) && !(secondEnd instanceof com.sap.ip.bi.olap.MultiProvider))
      throw new TypeMismatchException(com.sap.ip.bi.olap.MultiProvider.class, secondEnd,
                                      secondEnd.refMetaObject());

    // Both ends' meta objects are compared by their outermost package; only a cross-package pair
    // enters the closure check.
    if (firstEnd.refMetaObject().refOutermostPackage() != secondEnd.
        refMetaObject().refOutermostPackage())
    {
      // A cross-package pair is refused if either end is not an IMMRInstance, or if both report
      // throwsConstraintViolations as true; for example, two instances of classes in this package
      // both return true, so linking them across packages throws.
      if (!((firstEnd instanceof IMMRInstance) && (secondEnd instanceof
          IMMRInstance)))
        throw new ClosureViolationException(firstEnd, secondEnd);
      else if (((IMMRInstance) firstEnd).throwsConstraintViolations() &&
               ((IMMRInstance) secondEnd).throwsConstraintViolations())
        throw new ClosureViolationException(firstEnd, secondEnd);
    }

    // The link is added only after all checks pass; the container's result tells whether it was
    // added.
    setAssociationEnds();
    return get___AssociationsContainer().refAddLink(get___MofIdMetaObject(),
                                             firstEnd, secondEnd);
  }

  /**
   * see common super interface
   */
  public boolean refRemoveLink(RefObject firstEnd, RefObject secondEnd)
  {
    // Same type rules as refAddLink, but no closure check is made before removal.
    if ((firstEnd != null) && !(firstEnd instanceof BaseInfoProvider))
      throw new TypeMismatchException(BaseInfoProvider.class, firstEnd,
                                      firstEnd.refMetaObject());
    if ((secondEnd != null) && !(secondEnd instanceof com.sap.ip.bi.olap.MultiProvider))
      throw new TypeMismatchException(com.sap.ip.bi.olap.MultiProvider.class, secondEnd,
                                      secondEnd.refMetaObject());
    setAssociationEnds();
    return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(),
      firstEnd, secondEnd);
  }
}
