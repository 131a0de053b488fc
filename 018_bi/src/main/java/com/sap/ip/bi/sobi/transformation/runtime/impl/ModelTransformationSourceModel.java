package com.sap.ip.bi.sobi.transformation.runtime.impl;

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

import org.omg.cwm.objectmodel.core.ModelElement;

/**
 * MMR generated class {@code ModelTransformationSourceModel}.
 * 
 */
public class ModelTransformationSourceModel extends RefAssociation implements IMMRInstance, IMMRAssociation,
    com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationSourceModel {

  /** Serial version UID */
  static final long serialVersionUID = 37331452L;

  /**
   * Constructor.
   * 
   */
  public ModelTransformationSourceModel() {
    super();
    initAssociation();
    ___init();
  }

  /**
   * Creates a new instance of <tt>ModelTransformationSourceModel</tt> for the given
   * <tt>repository</tt>.
   * 
   * @param repository
   *          The repository that owns newly created instance of this class.
   */
  public ModelTransformationSourceModel(final IRepository repository) {
    super(repository);
    // ___init must run first here, because initAssociation reads ___mofIdMetaObject, which ___init
    // assigns.
    ___init();
    initAssociation();
  }

  /**
   * @param SourceModel
   *          The {@code ModelElement} end of the association.
   * @param ModelTransformation
   *          The {@code ModelTransformationExecution} end of the association.
   * 
   * @return {@code true} whether {@code SourceModel} and {@code ModelTransformation} are linked by the
   *         instance of {@code ModelTransformationSourceModel}.
   * @see ModelTransformationSourceModel#getSourceModel(ModelTransformationExecution)
   * @see ModelTransformationSourceModel#add(ModelElement, ModelTransformationExecution)
   * @see ModelTransformationSourceModel#remove(ModelElement, ModelTransformationExecution)
   */
  public boolean exists(final ModelElement SourceModel,
      final com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationExecution ModelTransformation) {
    return (refLinkExists(SourceModel, ModelTransformation));
  }

  /**
   * @param ModelTransformation
   *          The {@code ModelTransformationExecution} end of the association.
   * 
   * @return the first {@code ModelElement} linked with the given {@code ModelTransformationExecution}, or
   *         {@code null} if there is none.
   * @see ModelTransformationSourceModel#add(ModelElement, ModelTransformationExecution)
   * @see ModelTransformationSourceModel#remove(ModelElement, ModelTransformationExecution)
   * @see ModelTransformationSourceModel#exists(ModelElement, ModelTransformationExecution)
   */
  public ModelElement getSourceModel(
      final com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationExecution ModelTransformation) {
    // The literal equals this association's meta object id from ___init. Querying by the execution
    // end yields the linked model elements. Only the first is returned, and null when the
    // collection is null or empty. The type check and setAssociationEnds call of
    // querySecondEnd(RefObject) are bypassed here.
    Collection col = (super.get___AssociationsContainer().querySecondEnd("60AE1883-B6D8-4E70-3979-ADF781D5",
        ModelTransformation));
    ModelElement o = null;
    if ((col != null) && ((col.size() > 0))) {
      Iterator iter = col.iterator();
      o = (ModelElement) iter.next();
    }
    return (o);
  }

  /**
   * @param SourceModel
   *          The {@code ModelElement} end of the association.
   * @param ModelTransformation
   *          The {@code ModelTransformationExecution} end of the association.
   * 
   * @return the result of {@link #refAddLink(RefObject, RefObject)}.
   * @see ModelTransformationSourceModel#remove(ModelElement, ModelTransformationExecution)
   * @see ModelTransformationSourceModel#getSourceModel(ModelTransformationExecution)
   * @see ModelTransformationSourceModel#exists(ModelElement, ModelTransformationExecution)
   */
  public boolean add(final ModelElement SourceModel,
      final com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationExecution ModelTransformation) {
    // Delegates to refAddLink, so its type and closure checks apply.
    return (refAddLink(SourceModel, ModelTransformation));
  }

  /**
   * @param SourceModel
   *          The {@code ModelElement} end of the association.
   * @param ModelTransformation
   *          The {@code ModelTransformationExecution} end of the association.
   * 
   * @return the result of {@link #refRemoveLink(RefObject, RefObject)}.
   * @see ModelTransformationSourceModel#add(ModelElement, ModelTransformationExecution)
   * @see ModelTransformationSourceModel#getSourceModel(ModelTransformationExecution)
   * @see ModelTransformationSourceModel#exists(ModelElement, ModelTransformationExecution)
   */
  public boolean remove(final ModelElement SourceModel,
      final com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationExecution ModelTransformation) {
    return (refRemoveLink(SourceModel, ModelTransformation));
  }

  private void ___init() {
    // Metadata identifying the generated type and its meta object.
    ___generatorVersion = "2.4.0";
    ___qualifiedNameOfType = new String[] { "Sobi", "Transformation", "Runtime", "ModelTransformationSourceModel" };
    ___mofIdMetaObject = "60AE1883-B6D8-4E70-3979-ADF781D5";
    ___qualifiedNameImmediatePackage = new String[] { "Sobi", "Transformation", "Runtime" };
  }

  public IMMRInstance ___clone() {
    // The copy is created in the same repository and keeps this instance's MMR id.
    IMMRInstance mmri = new ModelTransformationSourceModel(get___Repository());
    mmri.setMmrId(getMmrId());
    mmri.___copy(((IMMRInstance) this));
    return mmri;
  }

  /**
   * @see IMMRInstance#throwsConstraintViolations().
   */
  public boolean throwsConstraintViolations() {
    return true;
  }

  /**
   * Intentionally empty; the meta object id is fixed in {@code ___init()}.
   */
  public void set___MofIdMetaObject(final String mofIdMetaObject) {

  }

  /**
   * Registers the multiplicities of both association ends with the associations container, if a repository is
   * set.
   */
  public void initAssociation() {
    if (get___Repository() != null) {
      // The first end (ModelElement) gets multiplicity 1..1. The second end
      // (ModelTransformationExecution) gets lower bound 0 and upper bound -1, which JMI uses for
      // unbounded. Without a repository, nothing is registered.
      get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject,
          createMultiplicityType(1, 1, false, false), createMultiplicityType(0, -1, false, true), false, false);
    }
  }

  /**
   * Returns the objects linked to {@code queryObject} through the given association end.
   * 
   * @param queryEnd
   *          One of the two association ends of this association.
   * @param queryObject
   *          An instance of {@code ModelElement} or {@code ModelTransformationExecution}.
   * @return all objects of the end defined by <tt>queryEnd</tt> that are linked to the given object.
   */
  public Collection refQuery(final RefObject queryEnd, final RefObject queryObject) {
    setAssociationEnds();

    // The object may belong to either end. Its type is checked before queryEnd is compared with
    // the two ends, and the query is then resolved by the end's name.
    if (!(queryObject instanceof ModelElement)
        && !(queryObject instanceof com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationExecution)) {
      throw new TypeMismatchException(ModelElement.class, queryObject, queryObject.refMetaObject());
    }

    if (!(___aeFirst.equals(queryEnd)) && !(___aeSecond.equals(queryEnd))) {
      throw new InvalidCallException(queryEnd, queryEnd.refMetaObject());
    }

    return refQuery(((AssociationEnd) queryEnd).getName(), queryObject);
  }

  /**
   * Queries the association by an object of the first end.
   * 
   * @param queryObject
   *          An instance of {@code ModelElement}.
   */
  public List queryFirstEnd(final RefObject queryObject) {

    if (!(queryObject instanceof ModelElement)) {
      throw new TypeMismatchException(ModelElement.class, queryObject, queryObject.refMetaObject());
    }
    // Apart from the one in getSourceModel, every container call in this class is preceded by
    // setAssociationEnds.
    setAssociationEnds();

    return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(), queryObject);
  }

  /**
   * Queries the association by an object of the second end.
   * 
   * @param queryObject
   *          An instance of {@code ModelTransformationExecution}.
   */
  public List querySecondEnd(final RefObject queryObject) {

    if (!(queryObject instanceof com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationExecution)) {
      throw new TypeMismatchException(com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationExecution.class,
          queryObject, queryObject.refMetaObject());
    }
    setAssociationEnds();

    return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(), queryObject);
  }

  /**
   * Returns {@code true} if {@code firstEnd} is linked to {@code secondEnd} through this association.
   * 
   * @param firstEnd
   * @param secondEnd
   * 
   * @return {@code true} if {@code firstEnd} is linked to {@code secondEnd};
   *         {@code false} otherwise.
   */
  public boolean refLinkExists(final RefObject firstEnd, final RefObject secondEnd) {

    // A null end skips the type check and is passed on to the container unchanged.
    if (firstEnd != null) {
      if (!(firstEnd instanceof ModelElement)) {
        throw new TypeMismatchException(ModelElement.class, firstEnd, firstEnd.refMetaObject());
      }
    }
    if (secondEnd != null) {
      if (!(secondEnd instanceof com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationExecution)) {
        throw new TypeMismatchException(com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationExecution.class,
            secondEnd, secondEnd.refMetaObject());
      }
    }
    setAssociationEnds();

    return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), firstEnd, secondEnd);
  }

  /**
   * Links the two ends of this association. Ends from different outermost packages are rejected unless both are
   * {@code IMMRInstance}s and at least one of them does not throw constraint violations.
   * 
   * @param firstEnd
   * @param secondEnd
   * 
   * @exception javax.jmi.reflect.ClosureViolationException
   *              if the linking of the given objects will result in a closure violation
   * @return the result reported by the associations container.
   */
  public boolean refAddLink(final RefObject firstEnd, final RefObject secondEnd) {

    // Type checks come before the closure check, so a wrong type reports TypeMismatchException
    // rather than a closure violation.
    if (firstEnd != null) {
      if (!(firstEnd instanceof ModelElement)) {
        throw new TypeMismatchException(ModelElement.class, firstEnd, firstEnd.refMetaObject());
      }
    }
    if (secondEnd != null) {
      if (!(secondEnd instanceof com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationExecution)) {
        throw new TypeMismatchException(com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationExecution.class,
            secondEnd, secondEnd.refMetaObject());
      }
    }

    // Ends whose meta objects lie in different outermost packages may be linked only if both are
    // IMMRInstances and at least one returns false from throwsConstraintViolations. For example,
    // two IMMRInstances from different packages that both return true throw
    // ClosureViolationException.
    if ((firstEnd.refMetaObject().refOutermostPackage()) != (secondEnd.refMetaObject().refOutermostPackage())) {

      if (!(firstEnd instanceof IMMRInstance) || !(secondEnd instanceof IMMRInstance)) {
        throw new ClosureViolationException(firstEnd, secondEnd);
      }

      if ((((IMMRInstance) firstEnd).throwsConstraintViolations())
          && (((IMMRInstance) secondEnd).throwsConstraintViolations())) {
        throw new ClosureViolationException(firstEnd, secondEnd);
      }
    }

    setAssociationEnds();

    return get___AssociationsContainer().refAddLink(get___MofIdMetaObject(), firstEnd, secondEnd);
  }

  /**
   * Removes the link between {@code firstEnd} and {@code secondEnd} through this association.
   * 
   * @param firstEnd
   * @param secondEnd
   * 
   * @return the result reported by the associations container.
   */
  public boolean refRemoveLink(final RefObject firstEnd, final RefObject secondEnd) {

    // Unlike refAddLink, there is no closure check here, so links spanning outermost packages can
    // still be removed.
    if (firstEnd != null) {
      if (!(firstEnd instanceof ModelElement)) {
        throw new TypeMismatchException(ModelElement.class, firstEnd, firstEnd.refMetaObject());
      }
    }
    if (secondEnd != null) {
      if (!(secondEnd instanceof com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationExecution)) {
        throw new TypeMismatchException(com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationExecution.class,
            secondEnd, secondEnd.refMetaObject());
      }
    }

    setAssociationEnds();

    return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstEnd, secondEnd);

  }

}
