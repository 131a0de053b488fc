/*
 * Association proxy linking an InfoObject as first end to a DataSourceField as second end in the
 * repository's association container. The typed methods exists, add and remove forward to
 * refLinkExists, refAddLink and refRemoveLink, which check end types, call setAssociationEnds and
 * then delegate to the container keyed by this association's meta-object id. initAssociation
 * registers multiplicities of 0..1 and unbounded for the two ends, and it needs ___init to have
 * set that id first. refAddLink additionally refuses links between objects whose meta-objects
 * belong to different outermost packages, unless the constraint flags allow it.
 */
package com.sap.ip.bi.whm.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.mof14.generic.IMMRAssociation;
import com.sap.ip.mmr.mof14.generic.RefAssociation;

import javax.jmi.model.AssociationEnd;

public class DataSourceFieldTemplateInfoObject 
    extends RefAssociation 
    implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.whm.DataSourceFieldTemplateInfoObject 
{


    /**
     * Fixed serialization id, kept stable for serialized association proxies.
     */
    static final long serialVersionUID = 1878244860L;

    public DataSourceFieldTemplateInfoObject() {

        
        super();
        initAssociation();
        ___init();
    }

    /**
     * With a repository present, ___init runs before initAssociation so the end information is
     * registered under the meta-object id that ___init sets.
     */
    public DataSourceFieldTemplateInfoObject(com.sap.ip.mmr.IRepository repository) {

        
        super(repository);
        ___init();
        initAssociation();
    }

    public boolean exists(com.sap.ip.bi.core.InfoObject TemplateInfoObject, com.sap.ip.bi.whm.DataSourceField DataSourceField) {
        return refLinkExists(TemplateInfoObject, DataSourceField);
    }
    
    /**
     * Looks up the InfoObject linked to the given field by querying the second end under this
     * association's id, written here as a literal equal to the one set in ___init; it returns the
     * first element found, or null when the query yields null or an empty collection.
     */
    public com.sap.ip.bi.core.InfoObject getTemplateInfoObject(com.sap.ip.bi.whm.DataSourceField DataSourceField) {
        
        
        java.util.Collection col = get___AssociationsContainer().querySecondEnd("B86AACAD-4979-4D20-2D42-C93EE2D1", DataSourceField);
        com.sap.ip.bi.core.InfoObject o = null;
        if (col != null && col.size() > 0) {
            java.util.Iterator iter = col.iterator();
            o =  (com.sap.ip.bi.core.InfoObject) iter.next();
        }
        return o;
    }

    /**
     * Forwards to refAddLink, so its type and package checks apply; the result is whatever the
     * association container reports for the add.
     */
    public boolean add(com.sap.ip.bi.core.InfoObject TemplateInfoObject, com.sap.ip.bi.whm.DataSourceField DataSourceField) {
        return refAddLink(TemplateInfoObject, DataSourceField);
    }

    public boolean remove(com.sap.ip.bi.core.InfoObject TemplateInfoObject, com.sap.ip.bi.whm.DataSourceField DataSourceField) {
        return refRemoveLink(TemplateInfoObject, DataSourceField);
    }

    private void ___init() {
        ___generatorVersion = "2.4.0";
        ___qualifiedNameOfType = new String[]{"bi","whm","DataSourceFieldTemplateInfoObject"};
        // This id keys every container query, add and remove below and must equal the literal in
        // getTemplateInfoObject.
        ___mofIdMetaObject = "B86AACAD-4979-4D20-2D42-C93EE2D1";
        ___qualifiedNameImmediatePackage = new String[]{"bi","whm"};
    }

    public com.sap.ip.mmr.IMMRInstance ___clone() {
        IMMRInstance mmri = new DataSourceFieldTemplateInfoObject(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
    }

    public boolean throwsConstraintViolations() {
        return true;
    }

    /**
     * Ignores the argument, so the id from ___init stays fixed.
     */
    public void set___MofIdMetaObject(java.lang.String mofIdMetaObject) {
        
    }

    /**
     * Registers the end multiplicities 0..1 and 0..-1, where -1 is the MOF convention for an
     * unbounded upper limit; this happens only when a repository is attached.
     */
    public void initAssociation() {
        if (get___Repository() != null)
            this.get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject, createMultiplicityType(0, 1, false, false), createMultiplicityType(0, -1, false, true),false,false);
    }

    /**
     * Accepts a query object of either end type and a query end equal to one of the two ends set
     * by setAssociationEnds, then delegates by that end's name. Example: a DataSourceField with
     * the second end is accepted, while an AssociationEnd of another association throws
     * InvalidCallException.
     */
    public java.util.Collection refQuery(javax.jmi.reflect.RefObject queryEnd, javax.jmi.reflect.RefObject queryObject) {
        setAssociationEnds();
        if (!(queryObject instanceof com.sap.ip.bi.core.InfoObject) && !(queryObject instanceof com.sap.ip.bi.whm.DataSourceField) )
            throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.InfoObject.class, queryObject, queryObject.refMetaObject());
        if (!___aeFirst.equals(queryEnd) && !___aeSecond.equals(queryEnd))
            throw new javax.jmi.reflect.InvalidCallException(queryEnd, queryEnd.refMetaObject());

        return refQuery(((AssociationEnd) queryEnd).getName(), queryObject);
    }

    /**
     * The type is checked before setAssociationEnds, so a wrong object fails without touching the
     * container.
     */
    public java.util.List queryFirstEnd(javax.jmi.reflect.RefObject queryObject) {
        if (!(queryObject instanceof com.sap.ip.bi.core.InfoObject))
            throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.InfoObject.class, queryObject, queryObject.refMetaObject());

        setAssociationEnds();
        return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(), queryObject);
    }

    public java.util.List querySecondEnd(javax.jmi.reflect.RefObject queryObject) {
        if (!(queryObject instanceof com.sap.ip.bi.whm.DataSourceField))
            throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.InfoObject.class, queryObject, queryObject.refMetaObject());

        setAssociationEnds();
        return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(), queryObject);
    }

    /**
     * A null end passes both type checks and is handed to the container unchanged.
     */
    public boolean refLinkExists(javax.jmi.reflect.RefObject firstEnd, javax.jmi.reflect.RefObject secondEnd) {
        if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.core.InfoObject))
            throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.InfoObject.class, firstEnd, firstEnd.refMetaObject());
        if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.whm.DataSourceField))
            throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.whm.DataSourceField.class, secondEnd, secondEnd.refMetaObject());

        setAssociationEnds();
        return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), firstEnd, secondEnd);
    }

    public boolean refAddLink(javax.jmi.reflect.RefObject firstEnd, javax.jmi.reflect.RefObject secondEnd) {
        if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.core.InfoObject))
            throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.InfoObject.class, firstEnd, firstEnd.refMetaObject());
        if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.whm.DataSourceField))
            throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.whm.DataSourceField.class, secondEnd, secondEnd.refMetaObject());
        
        // Closure rule: when the two ends' meta-objects have different outermost packages, the
        // link is refused if both ends are IMMRInstance and both report
        // throwsConstraintViolations, or if either end is not an IMMRInstance. Example: two
        // IMMRInstance ends where one returns false are linked despite the package difference.
        if (firstEnd.refMetaObject().refOutermostPackage() != secondEnd.refMetaObject().refOutermostPackage()) {
            if ((firstEnd instanceof IMMRInstance) && (secondEnd instanceof IMMRInstance)) {
                if ( (((IMMRInstance) firstEnd).throwsConstraintViolations()  ) &&  
                    ( ((IMMRInstance) secondEnd).throwsConstraintViolations()) ) 
                {
                    throw new javax.jmi.reflect.ClosureViolationException(firstEnd, secondEnd);
                }
            } else {
                throw new javax.jmi.reflect.ClosureViolationException(firstEnd, secondEnd);
            }
        }
        
        setAssociationEnds();
        return get___AssociationsContainer().refAddLink(get___MofIdMetaObject(), firstEnd, secondEnd);
    }

    /**
     * Removal checks only the end types, not the package closure rule that refAddLink applies.
     */
    public boolean refRemoveLink(javax.jmi.reflect.RefObject firstEnd, javax.jmi.reflect.RefObject secondEnd) {
        if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.core.InfoObject))
            throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.InfoObject.class, firstEnd, firstEnd.refMetaObject());
        if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.whm.DataSourceField))
            throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.whm.DataSourceField.class, secondEnd, secondEnd.refMetaObject());


        setAssociationEnds();
        return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstEnd, secondEnd);
    }

}
