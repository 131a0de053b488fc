package com.sap.ip.bi.sobi.transformation.tasks.impl;

/**
 * Java implementation of the association type ModelTransformationTaskTypeExpression.
 *
 * Generated object from model namespace Sobi::Transformation::Tasks
 */

public  class ModelTransformationTaskTypeExpression
   extends com.sap.ip.mmr.mof14.generic.RefAssociation
   implements com.sap.ip.mmr.IMMRInstance,
              com.sap.ip.mmr.mof14.generic.IMMRAssociation,           com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTaskTypeExpression
   {



    // ===    constructor ===

    public ModelTransformationTaskTypeExpression () {
        initAssociation();
        ___init();
    }

    /**
     * ___init runs before initAssociation because initAssociation registers the end info under
     * ___mofIdMetaObject, and ___init is what assigns that id.
     */
    public ModelTransformationTaskTypeExpression (com.sap.ip.mmr.IRepository rep) {
        super(rep);
        ___init();
        initAssociation();
    }

    /**
     * Determines whether the given link exists in the association.
     *
     * @return true if the given link exists
     *         false otherwise
     */
    public boolean exists (com.sap.ip.bi.sobi.transformation.expressions.TypeExpression TypeExpression,com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask ModelTransformationTask) {
        return refLinkExists(TypeExpression,ModelTransformationTask);
    }
                
    /**
     * Gets a collection of all the instances of TypeExpression 
     * that are connected to the instance of ModelTransformationTask.
     *
     * @return A collection of TypeExpression instances
     */
    public java.util.List getTypeExpression (com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask ModelTransformationTask) {
        // This literal must stay equal to the id assigned in ___init. Querying the second end with
        // a task returns the TypeExpression objects linked to it. This call skips the type check
        // and the setAssociationEnds call that querySecondEnd below performs.
        return get___AssociationsContainer().querySecondEnd("3E555410-8E34-4F89-0C02-8AA4A983", ModelTransformationTask);
    }
                
    /**
     * Adds a link to the container.
     *
     * @return true if the link was added 
     */
    public boolean add (com.sap.ip.bi.sobi.transformation.expressions.TypeExpression TypeExpression,com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask ModelTransformationTask) {
        return refAddLink(TypeExpression,ModelTransformationTask);
    }

    /**
     * Removes a link from the container.
     *
     * @return true if the link was removed
     */
    public boolean remove (com.sap.ip.bi.sobi.transformation.expressions.TypeExpression TypeExpression,com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask ModelTransformationTask) {
        return refRemoveLink(TypeExpression,ModelTransformationTask);
    }


    private void ___init() {
        ___generatorVersion = "2.4.0";
        ___qualifiedNameOfType = new java.lang.String[] { "Sobi","Transformation","Tasks","ModelTransformationTaskTypeExpression" };
        // This id is fixed for the type. set___MofIdMetaObject ignores new values, and
        // getTypeExpression repeats this literal.
        ___mofIdMetaObject = "3E555410-8E34-4F89-0C02-8AA4A983";
        ___qualifiedNameImmediatePackage = new java.lang.String[] { "Sobi","Transformation","Tasks" };
    }

    public com.sap.ip.mmr.IMMRInstance ___clone() {
        // The copy is bound to the same repository and given the same MMR id before ___copy is
        // applied to it.
        com.sap.ip.mmr.IMMRInstance mmri = new ModelTransformationTaskTypeExpression (get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
    }

    // =======   constraints handling   ==========

    /**
     * returns true, if constraint violations are thrown
     */
    public boolean throwsConstraintViolations(){
        // This always returns true. In a closure check like the one in refAddLink, an end that
        // returns true cannot grant the cross-package exemption.
        return true;
    }

    /** Ignored; the meta object id is fixed by the association type. **/
    public void set___MofIdMetaObject (java.lang.String mofIdMetaObject) {
        
    }

    /**
      * Initialize association (multiplicity etc.)
      */
    public void initAssociation(){
            // Nothing is registered when no repository is set.
            if( get___Repository() !=null )   {
                // The first end (TypeExpression) is declared with bounds 1 and -1, and the second
                // end (task) with 0 and -1. In MOF an upper bound of -1 means unbounded.
                get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject, createMultiplicityType( 1,-1, true, true ),   createMultiplicityType( 0,-1, false, true ),   false, false );
            }
    }


    /**
     * this Method allows execution of queries to navigate through a
     * association.
     * @param queryEnd must denote one of the two Associationends
     *  of this RefAssociation.
     */
    public java.util.Collection refQuery(
        javax.jmi.reflect.RefObject queryEnd,
        javax.jmi.reflect.RefObject queryObject
    ) {
        setAssociationEnds();
        // An object of either end type is accepted, but the exception always names TypeExpression
        // as the expected type. A null queryObject fails both tests, so building the exception
        // calls refMetaObject() on null and throws NullPointerException.
        if( !(queryObject instanceof com.sap.ip.bi.sobi.transformation.expressions.TypeExpression) && !(queryObject instanceof com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask)  )
            throw new javax.jmi.reflect.TypeMismatchException(
        com.sap.ip.bi.sobi.transformation.expressions.TypeExpression.class,
                queryObject,
                queryObject.refMetaObject());

        // Any object that equals neither of this association's two ends is rejected.
        if( !___aeFirst.equals(queryEnd) && !___aeSecond.equals(queryEnd)  )
            throw new javax.jmi.reflect.InvalidCallException( queryEnd, queryEnd.refMetaObject()  );

        // After the check, queryEnd is one of the two ends, and its name selects the end for the
        // name-based overload.
        return refQuery(((javax.jmi.model.AssociationEnd)queryEnd).getName(),queryObject);
    }

    /**
     * This Method queries the first AssociationEnd of the association.
     *
     * @param queryObject must be an instance
     *     of the Class declared as Type
     *     at the first AssociationEnd
     **/
    public java.util.List queryFirstEnd(
        javax.jmi.reflect.RefObject queryObject
    ) {
        if( !(queryObject instanceof com.sap.ip.bi.sobi.transformation.expressions.TypeExpression)  )
            throw new javax.jmi.reflect.TypeMismatchException(
                com.sap.ip.bi.sobi.transformation.expressions.TypeExpression.class,
                queryObject,
                queryObject.refMetaObject());
        // setAssociationEnds runs before every container access in the ref and query methods.
        setAssociationEnds();
        return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(), queryObject );
    }

    /**
     * This Method queries the second AssociationEnd of the association.
     *
     * @param queryObject must be an instance
     *     of the Class declared as Type
     *     at the second AssociationEnd
     **/
    public java.util.List querySecondEnd(
        javax.jmi.reflect.RefObject queryObject
    ) {
        if( !(queryObject instanceof com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask)  )
            throw new javax.jmi.reflect.TypeMismatchException(
                com.sap.ip.bi.sobi.transformation.expressions.TypeExpression.class,
                queryObject,
                queryObject.refMetaObject());
        setAssociationEnds();
        return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(), queryObject );
    }

    /** This method is used to check if a given
      * link exists within the association.
      *
      * @param firstEnd instance of the type
      *     according to the Type modelled
      *     in the first AssociationEnd
      *
      * @param secondEnd instance of the type
      *     according to the Type modelled
      *    in the second AssociationEnd
      * @return true if the link exists,
      *     false otherwise
      */
    public boolean refLinkExists(
           javax.jmi.reflect.RefObject firstEnd,
           javax.jmi.reflect.RefObject secondEnd
    ) {
        // A null end skips its type check and is passed to the container unchanged.
        if( (firstEnd != null) && !(firstEnd instanceof com.sap.ip.bi.sobi.transformation.expressions.TypeExpression)  )
            throw new javax.jmi.reflect.TypeMismatchException(
                com.sap.ip.bi.sobi.transformation.expressions.TypeExpression.class,
                firstEnd,
                firstEnd.refMetaObject());
        if( (secondEnd != null) && !(secondEnd instanceof com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask)  )
            throw new javax.jmi.reflect.TypeMismatchException(
                com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask.class,
                secondEnd,
                secondEnd.refMetaObject());
        setAssociationEnds();
        return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), firstEnd, secondEnd);
    }

    /** This method is used to add link between two Objects,
      * that is part of the association represented by
      * this RefAssociation
      *
      *
      * @param firstEnd instance of the type
      *     according to the Type modelled
      *     in the first AssociationEnd
      *
      * @param secondEnd instance of the type
      *     according to the Type modelled
      *    in the second AssociationEnd
      * @return true if a link could be added.
      *     false otherwise
      */
    public boolean refAddLink(
           javax.jmi.reflect.RefObject firstEnd,
           javax.jmi.reflect.RefObject secondEnd
    ) {
        if( (firstEnd != null) && !(firstEnd instanceof com.sap.ip.bi.sobi.transformation.expressions.TypeExpression)  )
            throw new javax.jmi.reflect.TypeMismatchException(
                com.sap.ip.bi.sobi.transformation.expressions.TypeExpression.class,
                firstEnd,
                firstEnd.refMetaObject());
        if( (secondEnd != null) && !(secondEnd instanceof com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask)  )
            throw new javax.jmi.reflect.TypeMismatchException(
                com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask.class,
                secondEnd,
                secondEnd.refMetaObject());



        // This is the closure rule for ends whose metaobjects lie in different outermost packages.
        // The link is refused if either end is not an IMMRInstance, or if both ends return true
        // from throwsConstraintViolations(). For example, two IMMRInstance ends where one returns
        // false are linked, and two that both return true cause ClosureViolationException. The
        // check dereferences both ends, so a null end that passed the type checks throws
        // NullPointerException here.
        if( firstEnd.refMetaObject().refOutermostPackage() != secondEnd.refMetaObject().refOutermostPackage() ) {
            if (!((firstEnd instanceof com.sap.ip.mmr.IMMRInstance) && (secondEnd instanceof com.sap.ip.mmr.IMMRInstance))){
                throw new javax.jmi.reflect.ClosureViolationException(firstEnd, secondEnd);
            }
            if( ((com.sap.ip.mmr.IMMRInstance)firstEnd).throwsConstraintViolations() && ((com.sap.ip.mmr.IMMRInstance)secondEnd).throwsConstraintViolations() )  {
                throw new javax.jmi.reflect.ClosureViolationException(firstEnd, secondEnd);
            }
        }




        setAssociationEnds();
        return get___AssociationsContainer().refAddLink(get___MofIdMetaObject(), firstEnd, secondEnd);
    }

    /** This method is used to remove link between two Objects,
      * that is part of the association represented by
      * this RefAssociation
      *
      *
      * @param firstEnd instance of the type
      *     according to the Type modelled
      *     in the first AssociationEnd
      *
      * @param secondEnd instance of the type
      *     according to the Type modelled
      *    in the second AssociationEnd
      * @return true if the link was removed,
      *     false otherwise
      */
    public boolean refRemoveLink(
           javax.jmi.reflect.RefObject firstEnd,
           javax.jmi.reflect.RefObject secondEnd
    ) {
        // As in refLinkExists, a null end skips its type check.
        if( (firstEnd != null) && !(firstEnd instanceof com.sap.ip.bi.sobi.transformation.expressions.TypeExpression)  )
            throw new javax.jmi.reflect.TypeMismatchException(
                com.sap.ip.bi.sobi.transformation.expressions.TypeExpression.class,
                firstEnd,
                firstEnd.refMetaObject());
        if( (secondEnd != null) && !(secondEnd instanceof com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask)  )
            throw new javax.jmi.reflect.TypeMismatchException(
                com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask.class,
                secondEnd,
                secondEnd.refMetaObject());
        setAssociationEnds();
        return get___AssociationsContainer().refRemoveLink( get___MofIdMetaObject(), firstEnd, secondEnd);
     }




    /** serialVersionUID **/
    final static long serialVersionUID = -1386062743;
}
