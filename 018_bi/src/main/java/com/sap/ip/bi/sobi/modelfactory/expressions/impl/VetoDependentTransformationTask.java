/*
 * Holds the links between a ModelTransformationTask on the first end and VetoTaskDependent objects
 * on the second, stored in the repository's associations container under this association's
 * meta-object id. The typed methods exists, add and remove delegate to refLinkExists, refAddLink
 * and refRemoveLink, and getTransformationTask queries the container directly. Each reflective
 * method checks the type of each end, then calls setAssociationEnds before it touches the
 * container. When a repository is present, initAssociation registers the multiplicity of each end
 * with the container.
 */
package com.sap.ip.bi.sobi.modelfactory.expressions.impl;

import com.sap.ip.bi.sobi.modelfactory.expressions.VetoTaskDependent;
import com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask;

import javax.jmi.reflect.RefObject;

public class VetoDependentTransformationTask extends com.sap.ip.mmr.mof14.generic.RefAssociation  implements com.sap.ip.mmr.IMMRInstance, com.sap.ip.mmr.mof14.generic.IMMRAssociation, com.sap.ip.bi.sobi.modelfactory.expressions.VetoDependentTransformationTask {

    static final long serialVersionUID = 501208483L;


    public VetoDependentTransformationTask() {
        super();
        initAssociation();
        ___init();
    }

    public VetoDependentTransformationTask(com.sap.ip.mmr.IRepository repository) {
        super(repository);
        ___init();
        initAssociation();
    }


    public boolean exists(ModelTransformationTask TransformationTask, VetoTaskDependent VetoTaskExecution) {
        // A null end is not rejected by the type checks in refLinkExists and is passed on to the
        // container unchanged.
        return refLinkExists(TransformationTask, VetoTaskExecution);
    }


    public ModelTransformationTask getTransformationTask(VetoTaskDependent VetoTaskExecution) {
        // The literal is the same id that ___init stores in ___mofIdMetaObject, so the lookup runs
        // against this association's links keyed by the given second end.
        java.util.Collection col = get___AssociationsContainer().querySecondEnd("2EE9F7B0-A8BB-441C-33EF-E90762A2", VetoTaskExecution);
        ModelTransformationTask o = null;

        // Returns the first task found, or null when the collection is null or empty; the first
        // end is limited to one, so at most one link per second end is expected.
        if (col != null && col.size() > 0) {
            java.util.Iterator iter = col.iterator();
            o = (ModelTransformationTask) iter.next();
        }
        return (o);
    }


    public boolean add(ModelTransformationTask TransformationTask, VetoTaskDependent VetoTaskExecution) {
        // Returns whatever the container reports from refAddLink, after the type checks and the
        // cross-package rule there.
        return refAddLink(TransformationTask, VetoTaskExecution);
    }
    public boolean remove(ModelTransformationTask TransformationTask, VetoTaskDependent VetoTaskExecution) {
        // Returns whatever the container reports from refRemoveLink, after the end type checks.
        return refRemoveLink(TransformationTask, VetoTaskExecution);
    }


    /**
     * Sets the qualified name, package path and meta-object id; the id is the key under which the
     * container stores and finds links.
     */
    private void ___init() {

        ___generatorVersion = "2.4.0";
            java.lang.String[]      qualifiedName = {"Sobi","ModelFactory","Expressions","VetoDependentTransformationTask"};
        ___qualifiedNameOfType = qualifiedName;
        ___mofIdMetaObject                = "2EE9F7B0-A8BB-441C-33EF-E90762A2";

        ___qualifiedNameImmediatePackage = new String[] {"Sobi","ModelFactory","Expressions"};
    }

    public com.sap.ip.mmr.IMMRInstance ___clone() {
        // The copy is a new association proxy in the same repository that takes this proxy's MMR
        // id and then receives its state through ___copy.
        com.sap.ip.mmr.IMMRInstance mmri = new VetoDependentTransformationTask(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
    }

    public boolean throwsConstraintViolations() {
        return true;
    }

    public void set___MofIdMetaObject(String mofIdMetaObject) {
    }


    public void initAssociation() {

        // Without a repository there is no container, so no end information is registered.
        if (get___Repository() != null) {


        // Registers this association's two ends with the container: the first end is bounded to
        // exactly one (1,1), and the second runs from zero to -1, which in JMI multiplicity means
        // no upper bound.
        get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject,
                createMultiplicityType(1,1,false,false),

                createMultiplicityType(0,-1,false,true),
                false,
                false);
        }
    }

    public java.util.Collection refQuery(javax.jmi.reflect.RefObject queryEnd, javax.jmi.reflect.RefObject queryObject) {
        // Either end type is accepted as the query object, but queryEnd must equal one of the two
        // stored ends. The lookup is then done by the name of that end.
        setAssociationEnds();
        if (!(
        (queryObject instanceof ModelTransformationTask) || (queryObject instanceof VetoTaskDependent)
        )) {
            throw new javax.jmi.reflect.TypeMismatchException(ModelTransformationTask.class, queryObject, queryObject.refMetaObject());
        }
        else if (!((Object) ___aeFirst).equals(queryEnd) && !((Object) ___aeSecond).equals(queryEnd)) {
            throw new javax.jmi.reflect.InvalidCallException(queryEnd, queryEnd.refMetaObject());
        }

        return refQuery(((javax.jmi.model.AssociationEnd) queryEnd).getName(), queryObject);
    }

    public java.util.List queryFirstEnd(javax.jmi.reflect.RefObject queryObject) {
        // Only a ModelTransformationTask can be looked up on the first end; the container returns
        // the linked objects as a list.
        if (!(
        (queryObject instanceof ModelTransformationTask)
        )) {
            throw new javax.jmi.reflect.TypeMismatchException(ModelTransformationTask.class, queryObject, queryObject.refMetaObject());
        }

        setAssociationEnds();
        return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(), queryObject);
    }

    public java.util.List querySecondEnd(javax.jmi.reflect.RefObject queryObject) {
        // Only a VetoTaskDependent can be looked up on the second end; the container returns the
        // linked objects as a list.
        if (!(
        (queryObject instanceof VetoTaskDependent)
        )) {
            throw new javax.jmi.reflect.TypeMismatchException(ModelTransformationTask.class, queryObject, queryObject.refMetaObject());
        }

        setAssociationEnds();
        return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(), queryObject);
    }

    public boolean refLinkExists(RefObject firstEnd, RefObject secondEnd) {

        // A null end skips this type check; a non-null end must match the type of its side.
        if (firstEnd != null &&
        !
        (firstEnd instanceof ModelTransformationTask )
        ) {
            throw new javax.jmi.reflect.TypeMismatchException(ModelTransformationTask.class, firstEnd, firstEnd.refMetaObject());
        }
        if (secondEnd != null &&
        !
        (secondEnd instanceof VetoTaskDependent )
        ) {
            throw new javax.jmi.reflect.TypeMismatchException(VetoTaskDependent.class, secondEnd, secondEnd.refMetaObject());
        }
        
        // setAssociationEnds runs before the container is queried, as it does in every reflective
        // method here.
        setAssociationEnds();
        return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), firstEnd, secondEnd);

    }

    public boolean refAddLink(RefObject firstEnd, RefObject secondEnd) {

        if (firstEnd != null &&
        !
        (firstEnd instanceof ModelTransformationTask )
        ) {
            throw new javax.jmi.reflect.TypeMismatchException(ModelTransformationTask.class, firstEnd, firstEnd.refMetaObject());
        }
        if (secondEnd != null &&
        !
        (secondEnd instanceof VetoTaskDependent )
        ) {
            throw new javax.jmi.reflect.TypeMismatchException(VetoTaskDependent.class, secondEnd, secondEnd.refMetaObject());
        }

        // Links across different outermost packages are only allowed between MMR instances
        // of which at least one does not throw constraint violations.
        if (firstEnd.refMetaObject().refOutermostPackage() != secondEnd.refMetaObject().refOutermostPackage()) {
            // A link between ends whose outermost packages differ needs both ends to be MMR
            // instances, and at least one of them must return false from
            // throwsConstraintViolations. Two MMR ends that both return true are rejected.
            if (!(firstEnd instanceof com.sap.ip.mmr.IMMRInstance) || !(secondEnd instanceof com.sap.ip.mmr.IMMRInstance)) {
                throw new javax.jmi.reflect.ClosureViolationException(firstEnd, secondEnd);
            }
            else if ((((com.sap.ip.mmr.IMMRInstance)firstEnd).throwsConstraintViolations() && ((com.sap.ip.mmr.IMMRInstance)secondEnd).throwsConstraintViolations())) {
                throw new javax.jmi.reflect.ClosureViolationException(firstEnd, secondEnd);
            }
        }


        // The link is added only after every check has passed, so a rejected pair never reaches
        // the container.
        setAssociationEnds();
        return get___AssociationsContainer().refAddLink(get___MofIdMetaObject(), firstEnd, secondEnd);


    }

    public boolean refRemoveLink(RefObject firstEnd, RefObject secondEnd) {

        if (firstEnd != null &&
        !
        (firstEnd instanceof ModelTransformationTask )
        ) {
            throw new javax.jmi.reflect.TypeMismatchException(ModelTransformationTask.class, firstEnd, firstEnd.refMetaObject());
        }
        if (secondEnd != null &&
        !
        (secondEnd instanceof VetoTaskDependent )
        ) {
            throw new javax.jmi.reflect.TypeMismatchException(VetoTaskDependent.class, secondEnd, secondEnd.refMetaObject());
        }
        
        setAssociationEnds();
        // Removal is left to the container, which reports the result as a boolean.
        return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstEnd, secondEnd);

    }

}
