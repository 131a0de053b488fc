/*
 * Keeps links between an application and an object namespace in the repository's association
 * container, keyed by this association's meta object id. The query and link methods check that the
 * ends have the expected types, call setAssociationEnds, and then hand the call to the container.
 * exists, add and remove are typed wrappers over refLinkExists, refAddLink and refRemoveLink.
 * initAssociation registers the end multiplicities with the container and relies on ___init having
 * set the meta object id. refAddLink also refuses to link ends from different outermost packages
 * unless both are repository instances and at least one of them does not throw constraint
 * violations.
 */
package com.sap.ip.bi.core.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.mof14.generic.RefAssociation;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.jmi.reflect.ClosureViolationException;
import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.TypeMismatchException;

public class NamespaceApplication
        extends RefAssociation
        implements com.sap.ip.mmr.IMMRInstance, com.sap.ip.mmr.mof14.generic.IMMRAssociation, com.sap.ip.bi.core.NamespaceApplication
{
    static final long serialVersionUID = 1163801877;

    public NamespaceApplication()
    {
        super();
		initAssociation();
        ___init();
    }

    public NamespaceApplication(com.sap.ip.mmr.IRepository repository)
    {
        super(repository);
        // ___init has to run before initAssociation here, because initAssociation passes
        // ___mofIdMetaObject to the container.
        ___init();
        initAssociation();
    }


    public boolean exists(com.sap.ip.bi.core.Application application, com.sap.ip.bi.core.ObjectNamespace namespace)
    {
        return this.refLinkExists(application, namespace);
    }

    public com.sap.ip.bi.core.Application getApplication(com.sap.ip.bi.core.ObjectNamespace namespace)
    {
        // This queries by the same id that ___init stores as ___mofIdMetaObject. The application
        // end is registered as 0..1 in initAssociation, so the first element is taken as the
        // answer, and a null or empty result gives null.
        Collection col =
            this.get___AssociationsContainer().querySecondEnd(
                "28F00A4C-A196-4976-075F-A2A47DE3",
                namespace);

        com.sap.ip.bi.core.Application o = null;
        if (col != null && col.size() > 0)
        {
               Iterator iter = col.iterator();
               o = (com.sap.ip.bi.core.Application) iter.next();
        }

        return o;
    }

    public boolean add(com.sap.ip.bi.core.Application application, com.sap.ip.bi.core.ObjectNamespace namespace)
    {
        return this.refAddLink(application, namespace);
    }

    public boolean remove(com.sap.ip.bi.core.Application application, com.sap.ip.bi.core.ObjectNamespace namespace)
    {
        return this.refRemoveLink(application, namespace);
    }

    private void ___init()
    {
        ___generatorVersion = "2.4.0";
        ___qualifiedNameOfType = new String[] {"bi", "core", "NamespaceApplication"
    };
        ___mofIdMetaObject = "28F00A4C-A196-4976-075F-A2A47DE3";
        ___qualifiedNameImmediatePackage = new String[] {"bi", "core"
    };
    }

    public com.sap.ip.mmr.IMMRInstance ___clone()
    {
        com.sap.ip.mmr.IMMRInstance mmri = new NamespaceApplication(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
    }

    public void set___MofIdMetaObject(String mofIdMetaObject)
    {
        // nothing to do
    }

    public boolean throwsConstraintViolations()
    {
        return true;
    }

    public void initAssociation()
    {
        // Registration happens only when a repository is set. The first end is 0..1, and the
        // second has an upper bound of -1, which MOF uses to mean unbounded.
        if (get___Repository() != null)
        {
            get___AssociationsContainer().addAssociationEndInfo(
                ___mofIdMetaObject,
                createMultiplicityType(0, 1, false, false),
                createMultiplicityType(0, -1, false, true),
                false, false);
        }
    }

    public Collection refQuery(RefObject queryEnd, RefObject queryObject)
    {
        setAssociationEnds();
        // Either end type is accepted as the query object. The end, however, must be one of this
        // association's two ends, and its name selects the side for the name-based refQuery.
        if (!(queryObject instanceof com.sap.ip.bi.core.Application)
            && !(queryObject instanceof com.sap.ip.bi.core.ObjectNamespace))
        {
            throw new TypeMismatchException(
                com.sap.ip.bi.core.Application.class,
                queryObject,
                queryObject.refMetaObject());
        }
        if ((!(___aeFirst.equals(queryEnd))) && (!(___aeSecond.equals(queryEnd))))
        {
            throw new InvalidCallException(queryEnd, queryEnd.refMetaObject());
        }
        return refQuery(((javax.jmi.model.AssociationEnd) queryEnd).getName(), queryObject);
    }

    public List queryFirstEnd(RefObject queryObject)
    {
        // queryFirstEnd takes an application and querySecondEnd takes a namespace. Passing the
        // wrong type throws TypeMismatchException before the container is touched.
        if (!(queryObject instanceof com.sap.ip.bi.core.Application))
        {
            throw new TypeMismatchException(
                com.sap.ip.bi.core.Application.class,
                queryObject,
                queryObject.refMetaObject());
        }

        setAssociationEnds();
        return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(), queryObject);
    }

    public List querySecondEnd(RefObject queryObject)
    {
        if (!(queryObject instanceof com.sap.ip.bi.core.ObjectNamespace))
        {
            throw new TypeMismatchException(com.sap.ip.bi.core.Application.class, queryObject, queryObject.refMetaObject());
        }
        setAssociationEnds();
        return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(), queryObject);
    }

    public boolean refLinkExists(RefObject firstEnd, RefObject secondEnd)
    {
        // Null ends pass both type checks and reach the container as they are.
        if ((firstEnd != null) && (!(firstEnd instanceof com.sap.ip.bi.core.Application)))
        {
            throw new TypeMismatchException(
                com.sap.ip.bi.core.Application.class,
                firstEnd,
                firstEnd.refMetaObject());
        }
        if ((secondEnd != null) && (!(secondEnd instanceof com.sap.ip.bi.core.ObjectNamespace)))
        {
            throw new TypeMismatchException(
                com.sap.ip.bi.core.ObjectNamespace.class,
                secondEnd,
                secondEnd.refMetaObject());
        }

        setAssociationEnds();
        return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), firstEnd, secondEnd);
    }

    public boolean refAddLink(RefObject firstEnd, RefObject secondEnd)
    {
        if ((firstEnd != null) && (!(firstEnd instanceof com.sap.ip.bi.core.Application)))
        {
            throw new TypeMismatchException(
                com.sap.ip.bi.core.Application.class,
                firstEnd,
                firstEnd.refMetaObject());
        }
        if ((secondEnd != null) && (!(secondEnd instanceof com.sap.ip.bi.core.ObjectNamespace)))
        {
            throw new TypeMismatchException(
                com.sap.ip.bi.core.ObjectNamespace.class,
                secondEnd,
                secondEnd.refMetaObject());
        }

        // Ends from different outermost packages can be linked only if both are repository
        // instances and at least one returns false from throwsConstraintViolations. In every other
        // case a ClosureViolationException is thrown.
        if (firstEnd.refMetaObject().refOutermostPackage()
            != secondEnd.refMetaObject().refOutermostPackage())
        {
            if ((!(firstEnd instanceof IMMRInstance)) || (!(secondEnd instanceof IMMRInstance)))
            {
                throw new ClosureViolationException(firstEnd, secondEnd);
            }
            else
            {
                if ((((IMMRInstance) firstEnd).throwsConstraintViolations()
                    && ((IMMRInstance) secondEnd).throwsConstraintViolations()))
                {
                    throw new ClosureViolationException(firstEnd, secondEnd);
                }
            }
        }

        setAssociationEnds();
        return get___AssociationsContainer().refAddLink(get___MofIdMetaObject(), firstEnd, secondEnd);
    }

    public boolean refRemoveLink(RefObject firstEnd, RefObject secondEnd)
    {
        if ((firstEnd != null) && (!(firstEnd instanceof com.sap.ip.bi.core.Application)))
        {
            throw new TypeMismatchException(
                com.sap.ip.bi.core.Application.class,
                firstEnd,
                firstEnd.refMetaObject());
        }
        if ((secondEnd != null) && (!(secondEnd instanceof com.sap.ip.bi.core.ObjectNamespace)))
        {
            throw new TypeMismatchException(
                com.sap.ip.bi.core.ObjectNamespace.class,
                secondEnd,
                secondEnd.refMetaObject());
        }

        // Removal goes through the same type checks as adding but does not compare outermost
        // packages.
        setAssociationEnds();
        return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstEnd, secondEnd);
    }
}
