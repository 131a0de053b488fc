/*
 * Manages the ColumnsOfJoin association, which links ColumnDqe objects (first end) to JoinDqe
 * objects (second end). All links are stored in the repository's associations container under this
 * association's meta-object id. The typed methods exists, add and remove pass their arguments to
 * the reflective refLinkExists, refAddLink and refRemoveLink. Those methods check each end's type,
 * call setAssociationEnds, and then delegate to the container. initAssociation registers the end
 * definitions and needs the id that ___init sets, so the order of those two calls matters.
 */
package com.sap.ip.bi.bia.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.IMMRAssociation;
import com.sap.ip.mmr.mof14.generic.RefAssociation;

public class ColumnsOfJoin extends RefAssociation implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.bia.ColumnsOfJoin
{
    static final long serialVersionUID = 1279145406;
    
    /**
     * The calls run in the opposite order to the repository constructor, but initAssociation
     * registers anything only when get___Repository() is non-null.
     */
    public ColumnsOfJoin()
    {
        initAssociation();
        ___init();
    }
    public ColumnsOfJoin(IRepository repository)
    {
        // ___init runs before initAssociation, so ___mofIdMetaObject is set when the end info is
        // registered under it.
        super(repository);
        ___init();
        initAssociation();
    }
    public boolean exists(com.sap.ip.bi.bia.ColumnDqe columnDqe_par,com.sap.ip.bi.bia.JoinDqe joinDqe_par) 
    {
        return refLinkExists(columnDqe_par, joinDqe_par);
    }
    public java.util.Collection getColumnDqe(com.sap.ip.bi.bia.JoinDqe joinDqe_par) 
    {
        // Looks up the ColumnDqe objects linked to the given JoinDqe. The id literal here must
        // equal the ___mofIdMetaObject value set in ___init, or the query reads a different
        // association.
        return get___AssociationsContainer().querySecondEnd("EC025320-A2A9-4E72-3F93-D274B700",joinDqe_par);
    }
    public boolean add(com.sap.ip.bi.bia.ColumnDqe columnDqe_par,com.sap.ip.bi.bia.JoinDqe joinDqe_par) 
    {
        return refAddLink(columnDqe_par, joinDqe_par);
    }
    public boolean remove(com.sap.ip.bi.bia.ColumnDqe columnDqe_par,com.sap.ip.bi.bia.JoinDqe joinDqe_par) 
    {
        return refRemoveLink(columnDqe_par, joinDqe_par);
    }
    private void ___init()
    {
        ___generatorVersion = "2.4.0";
        ___qualifiedNameOfType  = new String[] { "bi", "bia", "ColumnsOfJoin" };
        ___mofIdMetaObject = "EC025320-A2A9-4E72-3F93-D274B700";
        ___qualifiedNameImmediatePackage = new String[] { "bi", "bia"};
    }
    public IMMRInstance ___clone()
    {
        IMMRInstance mmri = new com.sap.ip.bi.bia.impl.ColumnsOfJoin(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
    }
    public boolean throwsConstraintViolations()
    {
        return true;
    }
    
    // the meta object id is fixed by ___init(); setting it is ignored
    public void set___MofIdMetaObject(String mofIdMetaObject)
    {
    }
    
    /**
     * AssociationEnds anlegen und in den AssociationsContainer eintragen
     */
    public void initAssociation()
    {
        if (get___Repository() != null)
        {
            // Registers this association's two ends under its meta-object id, with the
            // multiplicity values given here for the first and second end.
            get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject, createMultiplicityType(0, 2, false, true), createMultiplicityType(0, 1, false, false), false, false);
        }
    }

    public java.util.Collection refQuery(javax.jmi.reflect.RefObject queryEnd, javax.jmi.reflect.RefObject queryObject)
    {
        // Fills ___aeFirst and ___aeSecond before they are compared. The query object must be a
        // ColumnDqe or a JoinDqe, and queryEnd must equal one of the two ends; the query is then
        // forwarded by that end's name.
        setAssociationEnds();
        if ((queryObject instanceof com.sap.ip.bi.bia.ColumnDqe) || (queryObject instanceof com.sap.ip.bi.bia.JoinDqe))
        {
            if (((___aeFirst.equals(queryEnd)) || (___aeSecond.equals(queryEnd))))
                return refQuery(((javax.jmi.model.AssociationEnd)queryEnd).getName(), queryObject);
            else
                throw (new javax.jmi.reflect.InvalidCallException(queryEnd, queryEnd.refMetaObject()));
        }
        else            // TypeMismatch
        {
            throw (new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.bia.ColumnDqe.class, queryObject, queryObject.refMetaObject()));
        }
    }
    /**
     * queryFirstEnd accepts only a ColumnDqe and querySecondEnd only a JoinDqe; any other object
     * throws TypeMismatchException before the container is queried.
     */
    public java.util.List queryFirstEnd(javax.jmi.reflect.RefObject queryObject)
    {
        if (queryObject instanceof com.sap.ip.bi.bia.ColumnDqe)
        {
            setAssociationEnds();
            return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(), queryObject);
        }
        else            // TypeMismatch
        {
            throw (new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.bia.ColumnDqe.class, queryObject, queryObject.refMetaObject()));
        }
    }
    public java.util.List querySecondEnd(javax.jmi.reflect.RefObject queryObject)
    {
        if (queryObject instanceof com.sap.ip.bi.bia.JoinDqe)
        {
            setAssociationEnds();
            return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(), queryObject);
        }
        else            // TypeMismatch
        {
            throw (new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.bia.ColumnDqe.class, queryObject, queryObject.refMetaObject()));
        }
    }
    public boolean refLinkExists(javax.jmi.reflect.RefObject firstEnd, javax.jmi.reflect.RefObject secondEnd)
    {
        // Each end may be null or the expected type; any other type throws TypeMismatchException
        // before the container is asked.
        if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.bia.ColumnDqe))
            throw (new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.bia.ColumnDqe.class, firstEnd, firstEnd.refMetaObject()));
        if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.bia.JoinDqe))
            throw (new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.bia.JoinDqe.class, secondEnd, secondEnd.refMetaObject()));
        setAssociationEnds();
        return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), firstEnd, secondEnd);
    }
    public boolean refAddLink(javax.jmi.reflect.RefObject firstEnd, javax.jmi.reflect.RefObject secondEnd)
    {
        if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.bia.ColumnDqe))
            throw (new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.bia.ColumnDqe.class, firstEnd, firstEnd.refMetaObject()));
        if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.bia.JoinDqe))
            throw (new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.bia.JoinDqe.class, secondEnd, secondEnd.refMetaObject()));
        // When the two ends' meta objects belong to different outermost packages, the link is
        // refused with ClosureViolationException. The only exception is when both ends are
        // IMMRInstance and at least one returns false from throwsConstraintViolations. For
        // example, two such instances where one returns false are linked anyway, while an end that
        // is not an IMMRInstance always throws.
        if (firstEnd.refMetaObject().refOutermostPackage() != secondEnd.refMetaObject().refOutermostPackage())
        {
            if (firstEnd instanceof IMMRInstance && secondEnd instanceof IMMRInstance)
            {
                if ((((IMMRInstance) firstEnd).throwsConstraintViolations() && ((IMMRInstance) secondEnd).throwsConstraintViolations()))
                {
                    throw (new javax.jmi.reflect.ClosureViolationException(firstEnd, secondEnd));
                }
            }
            else 
                throw (new javax.jmi.reflect.ClosureViolationException(firstEnd, secondEnd));
        }
        setAssociationEnds();
        return get___AssociationsContainer().refAddLink(get___MofIdMetaObject(), firstEnd, secondEnd);
    }
    public boolean refRemoveLink(javax.jmi.reflect.RefObject firstEnd, javax.jmi.reflect.RefObject secondEnd)
    {
        if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.bia.ColumnDqe))
            throw (new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.bia.ColumnDqe.class, firstEnd, firstEnd.refMetaObject()));
        if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.bia.JoinDqe))
            throw (new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.bia.JoinDqe.class, secondEnd, secondEnd.refMetaObject()));
        // Removing a link only checks the end types; unlike refAddLink, there is no package
        // closure check.
        setAssociationEnds();
        return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstEnd, secondEnd);
    }
}
