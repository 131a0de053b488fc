/*
 * Maintains the links between time characteristics (first end) and InfoCubes (second end) in the
 * repository's association container, keyed by this association's meta-object id. The typed
 * methods exists, add and remove delegate to refLinkExists, refAddLink and refRemoveLink. These
 * check each end's type, call setAssociationEnds and pass the call to the container, and
 * refAddLink also enforces a closure rule across outermost packages. The two query getters read
 * the container directly by the same id, and end multiplicities are registered through
 * initAssociation.
 */
package com.sap.ip.bi.olap.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;

public class InfoCubeTimeCharacteristic extends com.sap.ip.mmr.mof14.generic.RefAssociation
   implements com.sap.ip.mmr.IMMRInstance,
              com.sap.ip.mmr.mof14.generic.IMMRAssociation,
              com.sap.ip.bi.olap.InfoCubeTimeCharacteristic {

    static final long serialVersionUID = -1656633013;

    public InfoCubeTimeCharacteristic() {
        initAssociation();
        ___init();
    }

    /**
     * ___init must run before initAssociation here, because initAssociation registers the end
     * information under ___mofIdMetaObject, which ___init assigns.
     */
    public InfoCubeTimeCharacteristic(IRepository repository) {
       super(repository);
        ___init();
       initAssociation();
    }

    /**
     * exists, add and remove only cast both arguments to RefObject and rely on the ref methods for
     * the type checks.
     */
    public boolean exists(com.sap.ip.bi.core.TimeCharacteristic timeCharacteristic, com.sap.ip.bi.olap.InfoCube infoCube) {
        return refLinkExists((javax.jmi.reflect.RefObject) timeCharacteristic, (javax.jmi.reflect.RefObject) infoCube);
    }
    /**
     * Looks up by the InfoCube end and returns the collection the container gives for it; the
     * literal is the id that ___init stores in ___mofIdMetaObject.
     */
    public java.util.Collection getTimeCharacteristic(com.sap.ip.bi.olap.InfoCube infoCube) {
        return (java.util.Collection)get___AssociationsContainer().querySecondEnd("0B0DA0244548075FD3B3D05029CEC738", (javax.jmi.reflect.RefObject) infoCube);
    }


    /**
     * The InfoCube end allows at most one object, so the first element of the lookup is returned,
     * or null when the result is null or empty.
     */
    public com.sap.ip.bi.olap.InfoCube getInfoCube(com.sap.ip.bi.core.TimeCharacteristic timeCharacteristic) {
        java.util.Collection col = (java.util.Collection)get___AssociationsContainer().queryFirstEnd("0B0DA0244548075FD3B3D05029CEC738", (javax.jmi.reflect.RefObject) timeCharacteristic);
        com.sap.ip.bi.olap.InfoCube infoCube = null;
        if (col!= null && col.size()> 0) {
            java.util.Iterator iterator = col.iterator();
            infoCube = (com.sap.ip.bi.olap.InfoCube) iterator.next();
        }
        return infoCube;
    }

    public boolean add(com.sap.ip.bi.core.TimeCharacteristic timeCharacteristic, com.sap.ip.bi.olap.InfoCube infoCube) {
        return refAddLink((javax.jmi.reflect.RefObject) timeCharacteristic, (javax.jmi.reflect.RefObject) infoCube);
    }

    public boolean remove(com.sap.ip.bi.core.TimeCharacteristic timeCharacteristic, com.sap.ip.bi.olap.InfoCube infoCube) {
        return refRemoveLink((javax.jmi.reflect.RefObject) timeCharacteristic, (javax.jmi.reflect.RefObject) infoCube);
    }

    private void ___init() {
        ___generatorVersion = "2.4.0";
        ___qualifiedNameOfType = new String[]{"bi","olap","InfoCube_TimeCharacteristic"};
        ___mofIdMetaObject = "0B0DA0244548075FD3B3D05029CEC738";
        ___qualifiedNameImmediatePackage = new String[] {"bi", "olap"};
    }

    public IMMRInstance ___clone() {
        IMMRInstance mmri = new InfoCubeTimeCharacteristic(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
    }

    public boolean throwsConstraintViolations() {
        return true;
    }

    public void set___MofIdMetaObject(String mofIdMetaObject) {
    }



    /**
     * Does nothing without a repository, since the end information is stored in the repository's
     * association container.
     */
    public void initAssociation() {
        if (get___Repository()!= null) {
            // first end 0..*, second end 0..1
            get___AssociationsContainer().addAssociationEndInfo(
                ___mofIdMetaObject,
                createMultiplicityType(0,-1,false,true),
                createMultiplicityType(0,1,false,false),
                false,
                false
            );
        }
    }

    /**
     * setAssociationEnds runs first because the end check compares against ___aeFirst and
     * ___aeSecond. The object must be of either end type and the end must be one of the two, and
     * then the query is delegated to refQuery by the end's name.
     */
    public java.util.Collection refQuery( javax.jmi.reflect.RefObject end, javax.jmi.reflect.RefObject obj ) {
        setAssociationEnds();
        if( !(obj instanceof com.sap.ip.bi.core.TimeCharacteristic) && !(obj instanceof com.sap.ip.bi.olap.InfoCube) ) throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.TimeCharacteristic.class, obj, obj.refMetaObject());
        if( !___aeFirst.equals(end) && !___aeSecond.equals(end) ) throw new javax.jmi.reflect.InvalidCallException(end, end.refMetaObject());
        return refQuery(((javax.jmi.model.AssociationEnd)end).getName(), obj);
    }

    /**
     * Only a time characteristic is accepted here, and only an InfoCube in querySecondEnd; the
     * type check comes before setAssociationEnds.
     */
    public java.util.List queryFirstEnd( javax.jmi.reflect.RefObject el ) {
        if( !(el instanceof com.sap.ip.bi.core.TimeCharacteristic) ) throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.TimeCharacteristic.class, el, el.refMetaObject());
        setAssociationEnds();
        return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(), el);
    }

    public java.util.List querySecondEnd( javax.jmi.reflect.RefObject el ) {
        if( !(el instanceof com.sap.ip.bi.olap.InfoCube) ) throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.TimeCharacteristic.class, el, el.refMetaObject());
        setAssociationEnds();
        return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(), el);
    }

    /**
     * A null end passes the type checks, so the container receives it as given.
     */
    public boolean refLinkExists( javax.jmi.reflect.RefObject firstElement, javax.jmi.reflect.RefObject secondElement ) {
        if( firstElement != null && !(firstElement instanceof com.sap.ip.bi.core.TimeCharacteristic) ) throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.TimeCharacteristic.class, firstElement, firstElement.refMetaObject());
        if( secondElement != null && !(secondElement instanceof com.sap.ip.bi.olap.InfoCube) ) throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.olap.InfoCube.class, secondElement, secondElement.refMetaObject());
        setAssociationEnds();
        return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), firstElement, secondElement);
    }

    /**
     * Beyond the type checks, a link between objects whose meta-objects lie in different outermost
     * packages is refused unless both are IMMRInstance and at least one returns false from
     * throwsConstraintViolations. For example, if both ends return true, ClosureViolationException
     * is thrown; if either returns false, the link reaches the container. Objects in the same
     * outermost package skip this rule.
     */
    public boolean refAddLink( javax.jmi.reflect.RefObject firstElement, javax.jmi.reflect.RefObject secondElement ) {
        if( firstElement != null && !(firstElement instanceof com.sap.ip.bi.core.TimeCharacteristic) ) throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.TimeCharacteristic.class, firstElement, firstElement.refMetaObject());
        if( secondElement != null && !(secondElement instanceof com.sap.ip.bi.olap.InfoCube) ) throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.olap.InfoCube.class, secondElement, secondElement.refMetaObject());
        if(((javax.jmi.reflect.RefPackage)firstElement.refMetaObject().refOutermostPackage()) != ((javax.jmi.reflect.RefPackage)secondElement.refMetaObject().refOutermostPackage())) {
            if( !(firstElement instanceof IMMRInstance) || !(secondElement instanceof IMMRInstance) ) throw new javax.jmi.reflect.ClosureViolationException(firstElement, secondElement);
            if( ((IMMRInstance)firstElement).throwsConstraintViolations() && ((IMMRInstance)secondElement).throwsConstraintViolations() )
                throw new javax.jmi.reflect.ClosureViolationException(firstElement, secondElement);
        }
        setAssociationEnds();
        return get___AssociationsContainer().refAddLink(get___MofIdMetaObject(), firstElement, secondElement);
    }

    /**
     * Unlike refAddLink, removal applies no package check, only the end type checks.
     */
    public boolean refRemoveLink( javax.jmi.reflect.RefObject firstElement, javax.jmi.reflect.RefObject secondElement ) {
        if( firstElement != null && !(firstElement instanceof com.sap.ip.bi.core.TimeCharacteristic) ) throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.TimeCharacteristic.class, firstElement, firstElement.refMetaObject());
        if( secondElement != null && !(secondElement instanceof com.sap.ip.bi.olap.InfoCube) ) throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.olap.InfoCube.class, secondElement, secondElement.refMetaObject());
        setAssociationEnds();
        return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstElement, secondElement);
    }

}
