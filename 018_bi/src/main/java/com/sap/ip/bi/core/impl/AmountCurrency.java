/*
 * Implements the JMI association between a currency and amounts. Its links live in the
 * repository's associations container, filed under one meta-object id. The typed methods (exists,
 * getCurrency, getAmount, add, remove) either delegate to the reflective refLinkExists, refAddLink
 * and refRemoveLink or query the container directly. Each reflective method checks the types of
 * its ends, calls setAssociationEnds, and then hands the id and the ends to the container. The
 * currency end is registered with multiplicity 0..1 and the amount end with an unbounded upper
 * bound. refAddLink also refuses links whose ends come from different outermost packages, unless
 * an end opts out of constraint violations.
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
import javax.jmi.reflect.RefPackage;
import javax.jmi.reflect.TypeMismatchException;

public class AmountCurrency extends RefAssociation implements IMMRInstance,IMMRAssociation,com.sap.ip.bi.core.AmountCurrency
{
    static final long serialVersionUID = (long)(-1772250967);

    public AmountCurrency()
    {
        super();
        initAssociation();
        ___init();
    }

    public AmountCurrency(IRepository repository)
    {
        // ___init runs before initAssociation here, so ___mofIdMetaObject already holds this
        // association's id when the end info is registered under it.
        super(repository);
        ___init();
        initAssociation();
    }

    //--------------- FirstEnd Zero Section  ---------------
    public boolean exists(com.sap.ip.bi.core.Currency currency, com.sap.ip.bi.core.Amount amount){
        // A null end passes refLinkExists' type checks and is forwarded to the container
        // unchanged.
        return refLinkExists(currency, amount);
    }

/*
	returns null
	if not found.
*/
    public com.sap.ip.bi.core.Currency getCurrency(com.sap.ip.bi.core.Amount amount){
        // Querying from the amount side yields the linked currencies; the literal is the same id
        // that ___init stores in ___mofIdMetaObject.
        Collection col = (Collection)get___AssociationsContainer().querySecondEnd("72CB369F-B138-05AF-90BF-3897BFDC", amount);
        com.sap.ip.bi.core.Currency o = null;
        // A null or empty result returns null; when the collection has several elements only the
        // first from the iterator is returned, in line with the 0..1 multiplicity registered for
        // the currency end.
        if ((col!=null) && (col.size()>0)){
            Iterator iter = col.iterator();
            o = (com.sap.ip.bi.core.Currency)(iter.next());
        }
        return o;
    }
    //--------------- FirstEnd End Section  ---------------

    //--------------- SecondEnd Star Section  ---------------
    public Collection getAmount(com.sap.ip.bi.core.Currency currency)
    {
        // The container's result is returned without the null or empty handling that getCurrency
        // applies.
        return (Collection)get___AssociationsContainer().queryFirstEnd("72CB369F-B138-05AF-90BF-3897BFDC", currency);
    }

    public boolean add(com.sap.ip.bi.core.Currency currency, com.sap.ip.bi.core.Amount amount){
        // Goes through refAddLink, so the type checks and the cross-package closure check apply.
        return refAddLink(currency, amount);
    }

    public boolean remove(com.sap.ip.bi.core.Currency currency, com.sap.ip.bi.core.Amount amount){
        return refRemoveLink(currency, amount);
    }
    //--------------- SecondEnd End Section  ---------------

    private void ___init()
    {
        ___generatorVersion = "2.4.0";
        ___qualifiedNameOfType = new String[]{ "bi", "core", "AmountCurrency" };
        // Every container call keys on this id, so it must equal the literal passed in getCurrency
        // and getAmount.
        ___mofIdMetaObject = "72CB369F-B138-05AF-90BF-3897BFDC";
        ___qualifiedNameImmediatePackage = new String[]{ "bi", "core" };
    }

    public IMMRInstance ___clone()
    {
        // The copy is bound to the same repository and takes this instance's MMR id before ___copy
        // transfers the remaining state.
        IMMRInstance mmri = new AmountCurrency(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
    }

    public boolean throwsConstraintViolations()
    {
        // Association refAddLink methods read this flag from their ends in the cross-package
        // closure check.
        return true;
    }

    /**
     * The id is fixed by ___init; calls here leave ___mofIdMetaObject unchanged.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject)
    {
        // no impact

    }

    public void initAssociation()
    {
        if (get___Repository()!=null) {
            // Registers the first (currency) end as 0..1 and the second (amount) end with upper
            // bound -1, which MOF uses for unbounded; nothing is registered while there is no
            // repository.
            get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject,createMultiplicityType(0,1,false,false),createMultiplicityType(0,-1,false,true),false,false);
        }

    }

    public Collection refQuery(RefObject queryEnd, RefObject queryObject) {
        // Called before ___aeFirst and ___aeSecond are compared with queryEnd below.
        setAssociationEnds();
        // Either end type is accepted here; which side is queried is decided by queryEnd, whose
        // name selects the query in the name-based refQuery overload.
        if ( (queryObject instanceof com.sap.ip.bi.core.Currency) || (queryObject instanceof com.sap.ip.bi.core.Amount) )
            ;
        else
        {
            throw new TypeMismatchException(com.sap.ip.bi.core.Currency.class, queryObject, queryObject.refMetaObject());
        }
        if ( (___aeFirst.equals(queryEnd)) || (___aeSecond.equals(queryEnd)) )
            ;
        else
        {
            throw new InvalidCallException(queryEnd, queryEnd.refMetaObject());
        }
        return refQuery(((AssociationEnd)queryEnd).getName(), queryObject);
    }

    public List queryFirstEnd(RefObject queryObject) {
        // Only a currency may be queried from the first end; anything else raises
        // TypeMismatchException.
        if (queryObject instanceof com.sap.ip.bi.core.Currency)
            ;
        else {
            throw new TypeMismatchException(com.sap.ip.bi.core.Currency.class, queryObject, queryObject.refMetaObject());
        }

        setAssociationEnds();
        return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(), queryObject);
    }

    public List querySecondEnd(RefObject queryObject) {
        if (queryObject instanceof com.sap.ip.bi.core.Amount)
            ;
        else {
            throw new TypeMismatchException(com.sap.ip.bi.core.Currency.class, queryObject, queryObject.refMetaObject());
        }

        setAssociationEnds();
        return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(), queryObject);
    }

    public boolean refLinkExists(RefObject firstEnd, RefObject secondEnd) {
        // A null end is allowed past each type check and is passed to the container as is.
        if ( (firstEnd==null) || (firstEnd instanceof com.sap.ip.bi.core.Currency))
            ;
        else {
            throw new TypeMismatchException(com.sap.ip.bi.core.Currency.class, firstEnd, firstEnd.refMetaObject());
        }
        if ( (secondEnd==null) || (secondEnd instanceof com.sap.ip.bi.core.Amount))
            ;
        else {
            throw new TypeMismatchException(com.sap.ip.bi.core.Amount.class, secondEnd, secondEnd.refMetaObject());
        }
        setAssociationEnds();
        return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(),firstEnd,secondEnd);
    }

    public boolean refAddLink(RefObject firstEnd, RefObject secondEnd) {
        if (   (firstEnd==null) || (firstEnd instanceof com.sap.ip.bi.core.Currency))
            ;
        else {
            throw new TypeMismatchException(com.sap.ip.bi.core.Currency.class, firstEnd, firstEnd.refMetaObject());
        }
        if (   (secondEnd==null) || (secondEnd instanceof com.sap.ip.bi.core.Amount))
            ;
        else {
            throw new TypeMismatchException(com.sap.ip.bi.core.Amount.class, secondEnd, secondEnd.refMetaObject());
        }
        // Outermost packages are compared by identity; ends from the same package skip the closure
        // rules.
        RefPackage rpFirstEndRefPackage = firstEnd.refMetaObject().refOutermostPackage();
        RefPackage rpSecondEndRefPackage = secondEnd.refMetaObject().refOutermostPackage();
        if ( rpFirstEndRefPackage != rpSecondEndRefPackage )
        {
            // directly in model -> violation in any case
            // derived model => Violation if one of the elements
            // does not throw constraint violations
            if ( !(firstEnd instanceof IMMRInstance) || !(secondEnd instanceof IMMRInstance) )
            {
                throw new ClosureViolationException(firstEnd, secondEnd) ;
            }
            else if ( ((IMMRInstance)firstEnd).throwsConstraintViolations() && (((IMMRInstance)secondEnd).throwsConstraintViolations()) )
            {
                throw new ClosureViolationException(firstEnd, secondEnd) ;
            }
        }
        // Only after every check passes is the link handed to the container, whose boolean result
        // is returned.
        setAssociationEnds();
        return get___AssociationsContainer().refAddLink(get___MofIdMetaObject(),firstEnd,secondEnd);
    }

    public boolean refRemoveLink(RefObject firstEnd, RefObject secondEnd) {
        // As in refLinkExists, a null end passes the checks and is forwarded unchanged.
        if ( firstEnd==null || (firstEnd instanceof com.sap.ip.bi.core.Currency))
            ;
        else {
            throw new TypeMismatchException(com.sap.ip.bi.core.Currency.class, firstEnd, firstEnd.refMetaObject());
        }
        if ( secondEnd==null || (secondEnd instanceof com.sap.ip.bi.core.Amount))
            ;
        else {
            throw new TypeMismatchException(com.sap.ip.bi.core.Amount.class, secondEnd, secondEnd.refMetaObject());
        }
        setAssociationEnds();
        return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(),firstEnd,secondEnd);
    }
}
