/*
 * Implements the JMI association that links model elements to Append objects. Its links live in
 * the repository's associations container, under this association's meta-object id. The typed
 * methods either delegate to the reflective refLinkExists, refAddLink and refRemoveLink or query
 * the container directly. Each reflective method type-checks its ends, calls setAssociationEnds
 * and forwards to the container. Both ends are registered with lower bound 0 and an unbounded
 * upper bound. refAddLink also refuses links whose ends come from different outermost packages
 * unless an end opts out of constraint violations.
 */
package com.sap.ip.bi.core.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.IMMRAssociation;
import com.sap.ip.mmr.mof14.generic.RefAssociation;

import java.util.Collection;
import java.util.List;

import javax.jmi.model.AssociationEnd;
import javax.jmi.reflect.ClosureViolationException;
import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;
import javax.jmi.reflect.TypeMismatchException;

import org.omg.cwm.objectmodel.core.ModelElement;

public class AppendModelElements extends RefAssociation implements IMMRInstance,IMMRAssociation,com.sap.ip.bi.core.AppendModelElements
{
    static final long serialVersionUID = (long)(-2049512922);

    public AppendModelElements()
    {
        super();
        initAssociation();
        ___init();
    }

    public AppendModelElements(IRepository repository)
    {
        // ___init runs before initAssociation, so ___mofIdMetaObject holds this association's id
        // when the end info is registered.
        super(repository);
        ___init();
        initAssociation();
    }

    public boolean exists(ModelElement modelElements, com.sap.ip.bi.core.Append append){
        // A null end passes refLinkExists' type checks and reaches the container unchanged.
        return refLinkExists(modelElements, append);
    }

    public List getModelElements(com.sap.ip.bi.core.Append append)
    {
        // Querying from the Append side returns the linked model elements; the literal is the id
        // set by ___init.
        return get___AssociationsContainer().querySecondEnd("5B360BD5-8B8F-45E2-0C97-C3FFAE05", append);
    }

    public Collection getAppend(ModelElement modelElements){
        // Querying from the model-element side returns the linked Append objects, typed as
        // Collection.
        return (Collection)get___AssociationsContainer().queryFirstEnd("5B360BD5-8B8F-45E2-0C97-C3FFAE05", modelElements);
    }

    public boolean add(ModelElement modelElements, com.sap.ip.bi.core.Append append){
        // Routed through refAddLink, so the type checks and the closure check apply.
        return refAddLink(modelElements, append);
    }

    public boolean remove(ModelElement modelElements, com.sap.ip.bi.core.Append append){
        return refRemoveLink(modelElements, append);
    }

    private void ___init()
    {
        ___generatorVersion = "2.4.0";
        ___qualifiedNameOfType = new String[]{ "bi", "core", "AppendModelElements" };
        // Every container call keys on this id, so it must equal the literal used in
        // getModelElements and getAppend.
        ___mofIdMetaObject = "5B360BD5-8B8F-45E2-0C97-C3FFAE05";
        ___qualifiedNameImmediatePackage = new String[]{ "bi", "core" };
    }

    public IMMRInstance ___clone()
    {
        // The copy shares the repository and the MMR id before ___copy transfers the remaining
        // state.
        IMMRInstance mmri = new AppendModelElements(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
    }

    public boolean throwsConstraintViolations()
    {
        // Association refAddLink methods consult this flag in their cross-package closure check.
        return true;
    }

    public void set___MofIdMetaObject(String mofIdMetaObject)
    {
        // no impact

    }

    public void initAssociation()
    {
        if (get___Repository()!=null) {
            // Both ends have upper bound -1, MOF's unbounded; the two registrations differ only in
            // the third flag, which is true for the model-element end.
            get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject,createMultiplicityType(0,-1,true,true),createMultiplicityType(0,-1,false,true),false,false);
        }

    }

    public Collection refQuery(RefObject queryEnd, RefObject queryObject) {
        // Called before ___aeFirst and ___aeSecond are compared with queryEnd below.
        setAssociationEnds();
        // Either end type is accepted; queryEnd's name picks the direction in the name-based
        // refQuery overload.
        if ( (queryObject instanceof ModelElement) || (queryObject instanceof com.sap.ip.bi.core.Append) )
            ;
        else
        {
            throw new TypeMismatchException(ModelElement.class, queryObject, queryObject.refMetaObject());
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
        if (queryObject instanceof ModelElement)
            ;
        else {
            throw new TypeMismatchException(ModelElement.class, queryObject, queryObject.refMetaObject());
        }

        setAssociationEnds();
        return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(), queryObject);
    }

    public List querySecondEnd(RefObject queryObject) {
        if (queryObject instanceof com.sap.ip.bi.core.Append)
            ;
        else {
            throw new TypeMismatchException(ModelElement.class, queryObject, queryObject.refMetaObject());
        }

        setAssociationEnds();
        return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(), queryObject);
    }

    public boolean refLinkExists(RefObject firstEnd, RefObject secondEnd) {
        // Null ends pass each type check and are forwarded to the container as is.
        if ( (firstEnd==null) || (firstEnd instanceof ModelElement))
            ;
        else {
            throw new TypeMismatchException(ModelElement.class, firstEnd, firstEnd.refMetaObject());
        }
        if ( (secondEnd==null) || (secondEnd instanceof com.sap.ip.bi.core.Append))
            ;
        else {
            throw new TypeMismatchException(com.sap.ip.bi.core.Append.class, secondEnd, secondEnd.refMetaObject());
        }
        setAssociationEnds();
        return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(),firstEnd,secondEnd);
    }

    public boolean refAddLink(RefObject firstEnd, RefObject secondEnd) {
        if (   (firstEnd==null) || (firstEnd instanceof ModelElement))
            ;
        else {
            throw new TypeMismatchException(ModelElement.class, firstEnd, firstEnd.refMetaObject());
        }
        if (   (secondEnd==null) || (secondEnd instanceof com.sap.ip.bi.core.Append))
            ;
        else {
            throw new TypeMismatchException(com.sap.ip.bi.core.Append.class, secondEnd, secondEnd.refMetaObject());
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
        setAssociationEnds();
        // Only after every check passes does the container add the link and return its boolean
        // result.
        return get___AssociationsContainer().refAddLink(get___MofIdMetaObject(),firstEnd,secondEnd);
    }

    public boolean refRemoveLink(RefObject firstEnd, RefObject secondEnd) {
        // As in refLinkExists, null ends pass the checks and are forwarded unchanged.
        if ( firstEnd==null || (firstEnd instanceof ModelElement))
            ;
        else {
            throw new TypeMismatchException(ModelElement.class, firstEnd, firstEnd.refMetaObject());
        }
        if ( secondEnd==null || (secondEnd instanceof com.sap.ip.bi.core.Append))
            ;
        else {
            throw new TypeMismatchException(com.sap.ip.bi.core.Append.class, secondEnd, secondEnd.refMetaObject());
        }
        setAssociationEnds();
        return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(),firstEnd,secondEnd);
    }
}
