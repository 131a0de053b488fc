package com.sap.ip.bi.sobi.transformation.tasks.impl;

/**
 * Java implementation of the association type TaskSourceModel.
 *
 * Generated object from model namespace Sobi::Transformation::Tasks
 */

public  class TaskSourceModel
   extends com.sap.ip.mmr.mof14.generic.RefAssociation
   implements com.sap.ip.mmr.IMMRInstance,
              com.sap.ip.mmr.mof14.generic.IMMRAssociation,           com.sap.ip.bi.sobi.transformation.tasks.TaskSourceModel
   {



    // ===    constructor ===

    public TaskSourceModel () {
        initAssociation();
        ___init();
    }

    /**
     * ___init must run before initAssociation, since initAssociation passes ___mofIdMetaObject to
     * the container.
     */
    public TaskSourceModel (com.sap.ip.mmr.IRepository rep) {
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
    public boolean exists (org.omg.cwm.objectmodel.core.ModelElement SourceModel,com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask Task) {
        return refLinkExists(SourceModel,Task);
    }
                
    /**
     * Gets the SourceModel of the given ModelTransformationTask instance.
     *
     * It traverses the container in the direction from 'Task' to 'SourceModel'.
     *
     * @return The SourceModel of the given end. If more than one end is
     *         connected, the first one in the list is returned.
     *         Returns null if no such SourceModel is connected.
     */
    public org.omg.cwm.objectmodel.core.ModelElement getSourceModel (com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask Task) {
        // This literal must match the id in ___init. Querying the second end with a task yields
        // the linked model elements.
        java.util.Collection col = get___AssociationsContainer().querySecondEnd("7783373E-9F70-4D18-0EA9-D508B3C3", Task);
        org.omg.cwm.objectmodel.core.ModelElement o = null;
        // A null or empty result yields null. Otherwise the first element in iteration order is
        // returned, and any further ones are ignored.
        if (col != null && col.size() > 0) {
            java.util.Iterator iter = col.iterator();
            o = (org.omg.cwm.objectmodel.core.ModelElement) iter.next();
        }
        return o;
    }
                
    /**
     * gets a collection of all the instances of ModelTransformationTask 
     * that are connected to the instance of ModelElement.
     *
     * @return A collection of ModelTransformationTask instances
     */
    public java.util.Collection getTask (org.omg.cwm.objectmodel.core.ModelElement SourceModel) {
        // Querying the first end with a model element yields every task that uses it as source
        // model. The literal must match ___init.
        return get___AssociationsContainer().queryFirstEnd("7783373E-9F70-4D18-0EA9-D508B3C3", SourceModel);
    }
                
    /**
     * Adds a link to the container.
     *
     * @return true if the link was added 
     */
    public boolean add (org.omg.cwm.objectmodel.core.ModelElement SourceModel,com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask Task) {
        return refAddLink(SourceModel,Task);
    }

    /**
     * Removes a link from the container.
     *
     * @return true if the link was removed
     */
    public boolean remove (org.omg.cwm.objectmodel.core.ModelElement SourceModel,com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask Task) {
        return refRemoveLink(SourceModel,Task);
    }


    private void ___init() {
        ___generatorVersion = "2.4.0";
        ___qualifiedNameOfType = new java.lang.String[] { "Sobi","Transformation","Tasks","TaskSourceModel" };
        // This id is fixed for the type, because set___MofIdMetaObject ignores new values.
        // getSourceModel and getTask repeat it as a literal.
        ___mofIdMetaObject = "7783373E-9F70-4D18-0EA9-D508B3C3";
        ___qualifiedNameImmediatePackage = new java.lang.String[] { "Sobi","Transformation","Tasks" };
    }

    public com.sap.ip.mmr.IMMRInstance ___clone() {
        // The copy shares this repository and receives the same MMR id before ___copy is applied.
        com.sap.ip.mmr.IMMRInstance mmri = new TaskSourceModel (get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
    }

    // =======   constraints handling   ==========

    /**
     * returns true, if constraint violations are thrown
     */
    public boolean throwsConstraintViolations(){
        // This always returns true, so in a closure check like the one in refAddLink this instance
        // never grants the cross-package exemption.
        return true;
    }

    /** Ignored; the meta object id is fixed by the association type. **/
    public void set___MofIdMetaObject (java.lang.String mofIdMetaObject) {
        
    }

    /**
      * Initialize association (multiplicity etc.)
      */
    public void initAssociation(){
            // Registration is skipped when no repository is set.
            if( get___Repository() !=null )   {
                // The first end (source model) is declared 0 and 1, and the second end (task) 0
                // and -1, with -1 meaning unbounded in MOF. So a task links to at most one source
                // model, while a model element may be the source of any number of tasks.
                get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject, createMultiplicityType( 0,1, false, false ),   createMultiplicityType( 0,-1, false, true ),   false, false );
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
        // Either end type is accepted, and the exception always names ModelElement. A null
        // queryObject fails both tests and then throws NullPointerException when refMetaObject()
        // is called to build the exception.
        if( !(queryObject instanceof org.omg.cwm.objectmodel.core.ModelElement) && !(queryObject instanceof com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask)  )
            throw new javax.jmi.reflect.TypeMismatchException(
        org.omg.cwm.objectmodel.core.ModelElement.class,
                queryObject,
                queryObject.refMetaObject());

        // Anything that equals neither end of this association is rejected.
        if( !___aeFirst.equals(queryEnd) && !___aeSecond.equals(queryEnd)  )
            throw new javax.jmi.reflect.InvalidCallException( queryEnd, queryEnd.refMetaObject()  );

        // queryEnd is now known to be one of the two ends, and its name picks the end for the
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
        if( !(queryObject instanceof org.omg.cwm.objectmodel.core.ModelElement)  )
            throw new javax.jmi.reflect.TypeMismatchException(
                org.omg.cwm.objectmodel.core.ModelElement.class,
                queryObject,
                queryObject.refMetaObject());
        // setAssociationEnds precedes every container access in the ref and query methods.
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
                org.omg.cwm.objectmodel.core.ModelElement.class,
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
        // A null end skips its type check and reaches the container unchanged.
        if( (firstEnd != null) && !(firstEnd instanceof org.omg.cwm.objectmodel.core.ModelElement)  )
            throw new javax.jmi.reflect.TypeMismatchException(
                org.omg.cwm.objectmodel.core.ModelElement.class,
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
        if( (firstEnd != null) && !(firstEnd instanceof org.omg.cwm.objectmodel.core.ModelElement)  )
            throw new javax.jmi.reflect.TypeMismatchException(
                org.omg.cwm.objectmodel.core.ModelElement.class,
                firstEnd,
                firstEnd.refMetaObject());
        if( (secondEnd != null) && !(secondEnd instanceof com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask)  )
            throw new javax.jmi.reflect.TypeMismatchException(
                com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask.class,
                secondEnd,
                secondEnd.refMetaObject());



        // This applies when the ends' metaobjects lie in different outermost packages. The link is
        // refused if either end is not an IMMRInstance, or if both return true from
        // throwsConstraintViolations(). Two IMMRInstance ends where one returns false are
        // accepted. Both ends are dereferenced here, so a null end that passed the type checks
        // throws NullPointerException.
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
        // As in refLinkExists, a null end bypasses its type check.
        if( (firstEnd != null) && !(firstEnd instanceof org.omg.cwm.objectmodel.core.ModelElement)  )
            throw new javax.jmi.reflect.TypeMismatchException(
                org.omg.cwm.objectmodel.core.ModelElement.class,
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
    final static long serialVersionUID = -897421079;
}
