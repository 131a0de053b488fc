/*
 * Keeps an association between TlogoObjectType objects (first end) and TlogoObject objects (second
 * end), with at most one object at each end. Every read and write goes through the repository's
 * associations container, keyed by the meta-object id that ___init stores. The typed methods
 * exists, add, remove and the two getters forward to the reflective refLinkExists, refAddLink,
 * refRemoveLink and the container queries. Each reflective method first checks the types of its
 * arguments and calls setAssociationEnds before it touches the container.
 */
package com.sap.ip.bi.core.impl;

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

/**
 * Implementation of association TlogoObjectTlogoObjectType.
 *
 * Both association ends have the multiplicity 0..1.
 */
public class TlogoObjectTlogoObjectType extends RefAssociation  implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.core.TlogoObjectTlogoObjectType {

    /**
     * Serialized forms depend on this value, so changing it stops earlier serialized instances
     * from being read back.
     */
    static final long serialVersionUID = 230999194L;

    public TlogoObjectTlogoObjectType() {
        initAssociation();
        ___init();
    }
    /**
     * ___init runs before initAssociation here, so ___mofIdMetaObject is already set when the end
     * multiplicities are registered under it.
     */
    public TlogoObjectTlogoObjectType(IRepository repository) {
        super(repository);
        ___init();
        initAssociation();
    }


    /* (non-Javadoc)
     * @see com.sap.ip.bi.core.TlogoObjectTlogoObjectType#exists(com.sap.ip.bi.core.TlogoObjectType, com.sap.ip.bi.core.TlogoObject)
     */
    public boolean exists(com.sap.ip.bi.core.TlogoObjectType TlogoObjectType, com.sap.ip.bi.core.TlogoObject TlogoObject) {
        // Goes through refLinkExists, so the arguments get its type checks, and a null at either
        // end is passed on to the container.
        return refLinkExists(TlogoObjectType, TlogoObject);
    }


    /* (non-Javadoc)
     * @see com.sap.ip.bi.core.TlogoObjectTlogoObjectType#getTlogoObjectType(com.sap.ip.bi.core.TlogoObject)
     */
    public com.sap.ip.bi.core.TlogoObjectType getTlogoObjectType(com.sap.ip.bi.core.TlogoObject TlogoObject) {
        // The key is the same id string that ___init stores in ___mofIdMetaObject, so it hits the
        // entries that initAssociation registered.
        Collection col = get___AssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", TlogoObject);

        com.sap.ip.bi.core.TlogoObjectType o = null;
        // An empty or null result gives null, which is the 0 case of the 0..1 end.
        if (col != null && col.size()>0) {
            Iterator iter = col.iterator();
            // Only the first element is read, because the 0..1 multiplicity allows at most one
            // partner.
            o = (com.sap.ip.bi.core.TlogoObjectType)iter.next();
        }
        return o;
    }


    /* (non-Javadoc)
     * @see com.sap.ip.bi.core.TlogoObjectTlogoObjectType#getTlogoObject(com.sap.ip.bi.core.TlogoObjectType)
     */
    public com.sap.ip.bi.core.TlogoObject getTlogoObject(com.sap.ip.bi.core.TlogoObjectType TlogoObjectType) {
        // Mirror of getTlogoObjectType: the object is given at the first end and the partner is
        // read from the second.
        Collection col = get___AssociationsContainer().queryFirstEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", TlogoObjectType);

        com.sap.ip.bi.core.TlogoObject o = null;
        if (col != null && col.size()>0) {
            Iterator iter = col.iterator();
            o = (com.sap.ip.bi.core.TlogoObject)iter.next();
        }
        return o;
    }


    /* (non-Javadoc)
     * @see com.sap.ip.bi.core.TlogoObjectTlogoObjectType#add(com.sap.ip.bi.core.TlogoObjectType, com.sap.ip.bi.core.TlogoObject)
     */
    public boolean add(com.sap.ip.bi.core.TlogoObjectType TlogoObjectType, com.sap.ip.bi.core.TlogoObject TlogoObject) {
        // The result is whatever the container's refAddLink returns, after the type and closure
        // checks in refAddLink.
        return refAddLink(TlogoObjectType, TlogoObject);
    }


    /* (non-Javadoc)
     * @see com.sap.ip.bi.core.TlogoObjectTlogoObjectType#remove(com.sap.ip.bi.core.TlogoObjectType, com.sap.ip.bi.core.TlogoObject)
     */
    public boolean remove(com.sap.ip.bi.core.TlogoObjectType TlogoObjectType, com.sap.ip.bi.core.TlogoObject TlogoObject) {
        // Type checks and removal are handled by refRemoveLink; the boolean is the container's
        // answer.
        return refRemoveLink(TlogoObjectType, TlogoObject);
    }



    private void ___init() {
        // Sets the metadata that the container calls use; ___mofIdMetaObject is the key for every
        // link and query in this association.
        ___generatorVersion = "2.4.0";
        ___qualifiedNameOfType = new String [] {"bi","core","TlogoObjectTlogoObjectType"};
        ___mofIdMetaObject = "0A78DA13-E03E-4C73-0495-EDBA9D12";
        ___qualifiedNameImmediatePackage = new String[] {"bi","core"};
    }

    /* (non-Javadoc)
     * @see com.sap.ip.mmr.IMMRInstance#___clone()
     */
    public IMMRInstance ___clone() {
        IMMRInstance mmri;
        // The copy is bound to the same repository and gets the same MMR id before the state is
        // copied.
        mmri = new TlogoObjectTlogoObjectType(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
    }


    /**
     * refAddLink reads this same flag from two link ends when it decides whether a link across
     * outermost packages is refused.
     */
    public boolean throwsConstraintViolations() {
        return true;
    }
    public void set___MofIdMetaObject(String mofIdMetaObject) {
        // Ignores its argument, so the id set in ___init cannot be replaced afterwards.
        ;
    }





    //
    // IMMRAssociation implementation
    //
    public void initAssociation() {
        // Without a repository there is no container, so no multiplicity info is registered.
        if (get___Repository()!=null) {
            // Registers 0..1 for both ends under this association's meta-object id.
            get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject, createMultiplicityType(0, 1, false, false), createMultiplicityType(0, 1, false, false), false, false);
        }
    }

    public Collection refQuery(RefObject queryEnd, RefObject queryObject) {
        // Runs before ___aeFirst and ___aeSecond are compared below.
        setAssociationEnds();
        if (!(queryObject instanceof com.sap.ip.bi.core.TlogoObjectType) && !(queryObject instanceof com.sap.ip.bi.core.TlogoObject)) {
            throw new TypeMismatchException(com.sap.ip.bi.core.TlogoObjectType.class, queryObject, queryObject.refMetaObject());
        }


        if (!___aeFirst.equals(queryEnd) && !___aeSecond.equals(queryEnd)) {
            throw new InvalidCallException(queryEnd, queryEnd.refMetaObject());
        }

        // After the checks, the call is passed to the name-based refQuery with the end's name.
        return this.refQuery(((AssociationEnd)queryEnd).getName(), queryObject);
    }


    /**
     * Requires a TlogoObjectType, because it is matched against the first end.
     */
    public List queryFirstEnd(RefObject queryObject) {
        if (!(queryObject instanceof com.sap.ip.bi.core.TlogoObjectType)) {
            throw new TypeMismatchException(com.sap.ip.bi.core.TlogoObjectType.class, queryObject, queryObject.refMetaObject());
        }


        setAssociationEnds();
        return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(), queryObject);
    }


    public List querySecondEnd(RefObject queryObject) {
        if (!(queryObject instanceof com.sap.ip.bi.core.TlogoObject)) {
            throw new TypeMismatchException(com.sap.ip.bi.core.TlogoObjectType.class, queryObject, queryObject.refMetaObject());
        }


        setAssociationEnds();
        return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(), queryObject);
    }


    public boolean refLinkExists(RefObject firstEnd, RefObject secondEnd) {
        // Null is allowed at either end and passes through to the container unchanged.
        if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.core.TlogoObjectType)) {
            throw new TypeMismatchException(com.sap.ip.bi.core.TlogoObjectType.class, firstEnd, firstEnd.refMetaObject());
        }


        if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.core.TlogoObject)) {
            throw new TypeMismatchException(com.sap.ip.bi.core.TlogoObject.class, secondEnd, secondEnd.refMetaObject());
        }


        setAssociationEnds();
        return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), firstEnd, secondEnd);
    }


    public boolean refAddLink(RefObject firstEnd, RefObject secondEnd) {
        if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.core.TlogoObjectType)) {
            throw new TypeMismatchException(com.sap.ip.bi.core.TlogoObjectType.class, firstEnd, firstEnd.refMetaObject());
        }


        if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.core.TlogoObject)) {
            throw new TypeMismatchException(com.sap.ip.bi.core.TlogoObject.class, secondEnd, secondEnd.refMetaObject());
        }


        // Checks closure: if the ends come from different outermost packages, the link is refused
        // unless both ends are IMMRInstance objects and at least one reports false from
        // throwsConstraintViolations. For example, if both report true, ClosureViolationException
        // is thrown; if one reports false, the link is added.
        if (firstEnd.refMetaObject().refOutermostPackage() != secondEnd.refMetaObject().refOutermostPackage()) {
            if (!(firstEnd instanceof IMMRInstance) || !(secondEnd instanceof IMMRInstance)){
                throw new ClosureViolationException(firstEnd, secondEnd);
            }

            if ((((IMMRInstance)firstEnd).throwsConstraintViolations()) && (((IMMRInstance)secondEnd).throwsConstraintViolations())) {
                throw new ClosureViolationException(firstEnd, secondEnd);
            }
        }


        // Only reached after all checks pass, so a refused link never reaches the container.
        setAssociationEnds();
        return get___AssociationsContainer().refAddLink(get___MofIdMetaObject(), firstEnd, secondEnd);
    }


    public boolean refRemoveLink(RefObject firstEnd, RefObject secondEnd) {
        if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.core.TlogoObjectType)) {
            throw new TypeMismatchException(com.sap.ip.bi.core.TlogoObjectType.class, firstEnd, firstEnd.refMetaObject());
        }


        if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.core.TlogoObject)) {
            throw new TypeMismatchException(com.sap.ip.bi.core.TlogoObject.class, secondEnd, secondEnd.refMetaObject());
        }


        setAssociationEnds();
        return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstEnd, secondEnd);
    }
}
