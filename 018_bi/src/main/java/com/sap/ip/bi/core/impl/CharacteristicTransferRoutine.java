/*
 * Keeps links between a RoutineAbap on the first end and a BaseCharacteristic on the second end,
 * stored in the repository's association container under this association's meta-object id. The
 * typed methods exists, add and remove pass through to refLinkExists, refAddLink and
 * refRemoveLink, which check each end's runtime type, call setAssociationEnds, then hand the id
 * and the ends to the container. The two getters query the container directly with the id literal.
 * Construction fills the identity fields in ___init and registers the end multiplicities in
 * initAssociation when a repository is present.
 */
package com.sap.ip.bi.core.impl;

import com.sap.ip.bi.core.BaseCharacteristic;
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

public class CharacteristicTransferRoutine extends RefAssociation implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.core.CharacteristicTransferRoutine {

    static final long serialVersionUID = 1031761694L;

    /**
     * Calls initAssociation before ___init, so registration sees whatever ___mofIdMetaObject holds
     * at that point; the repository constructor runs the two in the opposite order.
     */
    public CharacteristicTransferRoutine() {
        super();
        initAssociation();
        ___init();
    }

    public CharacteristicTransferRoutine(IRepository refRepository) {
        super(refRepository);
        ___init();
        initAssociation();
    }

    /**
     * A non-null argument of the wrong runtime type raises TypeMismatchException in refLinkExists;
     * null ends pass those checks and go to the container unchanged.
     */
    public boolean exists(com.sap.ip.bi.core.RoutineAbap TransferRoutine, BaseCharacteristic Characteristic) {
            return refLinkExists(TransferRoutine, Characteristic);
    }


    /**
     * Collects the first-end objects linked to the given characteristic and returns whichever the
     * iterator yields first, or null when the container returns null or an empty collection; no
     * type check or setAssociationEnds call happens on this path.
     */
    public com.sap.ip.bi.core.RoutineAbap getTransferRoutine(BaseCharacteristic Characteristic) {
        Collection col = get___AssociationsContainer().querySecondEnd("F2A2C61FC7B95E5291D74A3855117766", Characteristic);
        com.sap.ip.bi.core.RoutineAbap o = null;
        if (col != null && col.size() > 0) {
            Iterator iter = col.iterator();
            o = (com.sap.ip.bi.core.RoutineAbap)iter.next();
        }
        return o;
    }

    /**
     * Mirror of getTransferRoutine: queries the container for second-end objects linked to the
     * routine and returns the first, or null if there are none.
     */
    public BaseCharacteristic getCharacteristic(com.sap.ip.bi.core.RoutineAbap TransferRoutine) {
        Collection col = get___AssociationsContainer().queryFirstEnd("F2A2C61FC7B95E5291D74A3855117766", TransferRoutine);
        BaseCharacteristic o = null;
        if (col != null && col.size() > 0) {
            Iterator iter = col.iterator();
            o = (BaseCharacteristic)iter.next();
        }
        return o;
    }

    /**
     * Goes through refAddLink, so both the type checks and the outermost-package rule apply before
     * the container adds the link.
     */
    public boolean add(com.sap.ip.bi.core.RoutineAbap TransferRoutine, BaseCharacteristic Characteristic) {
            return refAddLink(TransferRoutine, Characteristic);
    }

    /**
     * Delegates to refRemoveLink, which checks types but applies no package rule.
     */
    public boolean remove(com.sap.ip.bi.core.RoutineAbap TransferRoutine, BaseCharacteristic Characteristic) {
            return refRemoveLink(TransferRoutine, Characteristic);
    }

    /**
     * Sets the fields the other methods read: the meta-object id used as the container key, and
     * the qualified names of this type and its package.
     */
    private void ___init() 
    {
        ___generatorVersion = "2.4.0";
        ___qualifiedNameOfType = new String[]{"bi","core","CharacteristicTransferRoutine"};
        ___mofIdMetaObject = "F2A2C61FC7B95E5291D74A3855117766";
        ___qualifiedNameImmediatePackage = new String[]{"bi","core"};
    }

    /**
     * The copy is built on the same repository and takes this instance's MMR id before ___copy is
     * applied.
     */
    public IMMRInstance ___clone()
    {
        IMMRInstance mmri = new CharacteristicTransferRoutine(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
    }

    /**
     * Returning true means that, when this object is an end in another association's refAddLink,
     * it does not exempt a link across outermost packages from ClosureViolationException.
     */
    public boolean throwsConstraintViolations() {
        return true;
    } 

    /**
     * Empty body, so the id set in ___init cannot be replaced through this setter.
     */
    public void set___MofIdMetaObject(String ___newMofIdMetaObject) {};

    public void initAssociation() 
    {
        // Without a repository nothing is registered.
        if (get___Repository()!= null)
        {
            // The first multiplicity passed is (0,1) and the second (1,1), both keyed by the
            // meta-object id.
            get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject, createMultiplicityType(0,1,false,false), createMultiplicityType(1,1,false,false), false, false);
        }
    }

    /**
     * setAssociationEnds runs first because ___aeFirst and ___aeSecond are read below; the query
     * object may be of either end type, and the end must equal one of the two stored ends before
     * the lookup is forwarded by that end's name.
     */
    public Collection refQuery(RefObject queryEnd, RefObject queryObject) {
        setAssociationEnds();
        if (!(queryObject instanceof com.sap.ip.bi.core.RoutineAbap || queryObject instanceof BaseCharacteristic)) {
            throw new TypeMismatchException(com.sap.ip.bi.core.RoutineAbap.class, queryObject, queryObject.refMetaObject());
        }
        if (!___aeFirst.equals(queryEnd) && !___aeSecond.equals(queryEnd)) {
            throw new InvalidCallException(queryEnd, queryEnd.refMetaObject());
        }
        return refQuery( ((AssociationEnd)queryEnd).getName(), queryObject);   
    }

    /**
     * Only a RoutineAbap is accepted; the type check comes before setAssociationEnds.
     */
    public List queryFirstEnd(RefObject queryObject) {
        if (!(queryObject instanceof com.sap.ip.bi.core.RoutineAbap)) {
            throw new TypeMismatchException(com.sap.ip.bi.core.RoutineAbap.class, queryObject, queryObject.refMetaObject());
        }
        setAssociationEnds();
        return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(), queryObject);
    }

    /**
     * Only a BaseCharacteristic is accepted here.
     */
    public List querySecondEnd(RefObject queryObject) {
        if (!(queryObject instanceof BaseCharacteristic)) {
            throw new TypeMismatchException(com.sap.ip.bi.core.RoutineAbap.class, queryObject, queryObject.refMetaObject());
        }
        setAssociationEnds();
        return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(), queryObject);
    } 

    /**
     * A null end passes its type check and is passed on to the container as is.
     */
    public boolean refLinkExists(RefObject firstEnd, RefObject secondEnd) {
        if (firstEnd!= null && !(firstEnd instanceof com.sap.ip.bi.core.RoutineAbap)) {
            throw new TypeMismatchException(com.sap.ip.bi.core.RoutineAbap.class, firstEnd, firstEnd.refMetaObject());
        }
        if (secondEnd!= null && !(secondEnd instanceof BaseCharacteristic)) {
            throw new TypeMismatchException(BaseCharacteristic.class, secondEnd, secondEnd.refMetaObject());
        }
        setAssociationEnds();
        return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), firstEnd, secondEnd);
    }

    public boolean refAddLink(RefObject firstEnd, RefObject secondEnd) {
        if (firstEnd!= null && !(firstEnd instanceof com.sap.ip.bi.core.RoutineAbap)) {
            throw new TypeMismatchException(com.sap.ip.bi.core.RoutineAbap.class, firstEnd, firstEnd.refMetaObject());
        }
        if (secondEnd!= null && !(secondEnd instanceof BaseCharacteristic)) {
            throw new TypeMismatchException(BaseCharacteristic.class, secondEnd, secondEnd.refMetaObject());
        }
        // A link whose two meta-objects have different outermost packages is refused unless both
        // ends are IMMRInstance and at least one of them returns false from
        // throwsConstraintViolations; for example, two IMMRInstance ends where only the
        // characteristic returns false are linked, while a plain RefObject end is always rejected.
        if (firstEnd.refMetaObject().refOutermostPackage()!= secondEnd.refMetaObject().refOutermostPackage()) {
            if (!(firstEnd instanceof IMMRInstance) || !(secondEnd instanceof IMMRInstance)) {
                throw new ClosureViolationException(firstEnd, secondEnd);
            } else {
                if (((IMMRInstance)firstEnd).throwsConstraintViolations() && ((IMMRInstance)secondEnd).throwsConstraintViolations()) {
                    throw new ClosureViolationException(firstEnd, secondEnd);
                }
            }
        }
        // The ends are set only after every check has passed, just before the container adds the
        // link.
        setAssociationEnds();
        return get___AssociationsContainer().refAddLink(get___MofIdMetaObject(), firstEnd, secondEnd);
    }

    /**
     * Unlike refAddLink, no package rule applies, so a link that crosses outermost packages can
     * still be removed.
     */
    public boolean refRemoveLink(RefObject firstEnd, RefObject secondEnd) {
        if (firstEnd!= null && !(firstEnd instanceof com.sap.ip.bi.core.RoutineAbap)) {
            throw new TypeMismatchException(com.sap.ip.bi.core.RoutineAbap.class, firstEnd, firstEnd.refMetaObject());
        }
        if (secondEnd!= null && !(secondEnd instanceof BaseCharacteristic)) {
            throw new TypeMismatchException(BaseCharacteristic.class, secondEnd, secondEnd.refMetaObject());
        }
        setAssociationEnds();
        return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstEnd, secondEnd);
    }   
}
