package com.sap.ip.mmr.mof14.generic;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.foundation.IAssociationsContainer;
import com.sap.ip.mmr.foundation.MMRResourceAccessor;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.tc.logging.Location;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.jmi.model.AggregationKindEnum;
import javax.jmi.model.Association;
import javax.jmi.model.AssociationEnd;
import javax.jmi.model.ModelElement;
import javax.jmi.model.ModelPackage;
import javax.jmi.reflect.ClosureViolationException;
import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.TypeMismatchException;

/**
 * Reflective association. Links are kept in the repository's associations container, keyed by the
 * MOF id of this association's meta object.
 */
public class RefAssociation
    extends RefBaseObject
    implements javax.jmi.reflect.RefAssociation
    , IMMRAssociation
    , Serializable
{
    private static final long serialVersionUID = 5249026376905338103L;
    protected final static transient Location location =
        Utilities.getUtilities().getLocation(RefAssociation.class);

    /**
     * The two ends are resolved lazily from the meta object and are not serialized, so they are
     * null again after deserialization.
     */
    protected transient AssociationEnd ___aeFirst = null;
    protected transient AssociationEnd ___aeSecond = null;
    private transient boolean setAssociationEndsStarted = false;

    public RefAssociation(IRepository repository) {
        super(repository);
    }

    public RefAssociation() {}

    protected synchronized void ___introspect() {
    }

    protected void ___getFieldsTransient(Set transientFields) {
        super.___getFieldsTransient(transientFields);
        transientFields.add("___aeFirst");
        transientFields.add("___aeSecond");
        transientFields.add("setAssociationEndsStarted");
    }

    /**
     * The started flag is set before any work and never reset, so resolution is attempted at most
     * once per instance. A re-entrant call during refMetaObject() also returns at once.
     */
    protected void setAssociationEnds() {
        String method = "setAssociationEnds()";
        if (setAssociationEndsStarted) {
            return;
        }
        if ((___aeFirst != null) && (___aeSecond != null)) {
            return;
        }
        setAssociationEndsStarted = true;
        javax.jmi.reflect.RefBaseObject assocMeta = refMetaObject();

        if (assocMeta instanceof Association) {
            com.sap.ip.mmr.mof14.model.impl.Association association =
                (com.sap.ip.mmr.mof14.model.impl.Association) assocMeta;
            Iterator contents = ( (ModelPackage) association.
                                 refOutermostPackage()).getContains().
                getContainedElement(association).iterator();
            // The first two AssociationEnds in contained-element order become the first and second
            // end. Any further ends are ignored.
            while (contents.hasNext() && ( (___aeFirst == null) ||
                                          (___aeSecond == null))) {
                Object content = contents.next();
                if (content instanceof AssociationEnd) {
                    if (___aeFirst == null) {
                        ___aeFirst = (AssociationEnd) content;
                    } else {
                        if (___aeSecond == null) {
                            ___aeSecond = (AssociationEnd) content;
                        }
                    }
                }
            }
        }
        // Only when both ends are found are their multiplicities and composite flags registered
        // with the container. Otherwise the failure is logged as message 2616 and both ends may
        // stay null.
        if ( (___aeFirst != null) && (___aeSecond != null)) {
            get___AssociationsContainer().addAssociationEndInfo(
                get___MofIdMetaObject(),
                ___aeFirst.getMultiplicity(),
                ___aeSecond.getMultiplicity(),
                AggregationKindEnum.COMPOSITE.equals(___aeFirst.getAggregation()),
                AggregationKindEnum.COMPOSITE.equals(___aeSecond.getAggregation()));
        } else {
            Repository.getCategory().errorT(location, "setAssociationEnds()",
                MMRResourceAccessor.getInstance().getMessageText(
                    get___Repository().getConnection(), "2616"),
                new Object[] {___aeFirst, ___aeSecond, get___MofIdMetaObject(),
                this});
        }
    }

    /**
     * This method returns a Collection containing all the Links of this Association.
     *
     */
	@SuppressWarnings("unchecked")
	public Collection refAllLinks() {
        String method = "refAllLinks()";
        assertConnectionOpen(method);
        setAssociationEnds();
        return get___AssociationsContainer().refAllLinks(get___MofIdMetaObject());
    }

    /**
     * This method returns a <code>boolean</code> indicating whether a Link of this
     * Association between a pair of Objects exists.
     */
    public boolean refLinkExists(javax.jmi.reflect.RefObject firstEnd, javax.jmi.reflect.RefObject secondEnd) {
        String method = "refLinkExists(...)";
        assertConnectionOpen(method);
        setAssociationEnds();
        return get___AssociationsContainer().refLinkExists(
            get___MofIdMetaObject(), firstEnd, secondEnd);
    }


    /**
     * This method returns a Collection containing all the Objects at the other end
     * of a Link, that exist at one end of a Link where the Link is of this type of
     * Association.
     */
    public Collection refQuery(javax.jmi.reflect.RefObject queryEnd, javax.jmi.reflect.RefObject queryObject) {
        String method = "refQuery(...)";
        assertConnectionOpen(method);
        setAssociationEnds();
        // queryEnd must equal one of the two resolved ends; otherwise InvalidCallException is
        // thrown. A match is then resolved again by its name.
        if (!___aeFirst.equals(queryEnd) && !___aeSecond.equals(queryEnd)) {
            throw new InvalidCallException(queryEnd,queryEnd.refMetaObject());
        }
        return refQuery(((AssociationEnd)queryEnd).getName(), queryObject);
    }

    /**
     * This method returns a Collection containing all the Objects at the other end
     * of a Link, that exist at one end of a Link where the Link is of this type of
     * Association.
     */
    public Collection refQuery(String endName, javax.jmi.reflect.RefObject queryObject) {
        String method = "refQuery(...)";
        assertConnectionOpen(method);
        setAssociationEnds();
        Collection result = null;
        // The first end is checked first, so if both ends share a name, the first end is used. A
        // name matching neither end throws InvalidNameException.
        if (___aeFirst.getName().compareTo(endName) == 0) {
            result = queryFirstEnd(queryObject);
        } else {
            if (___aeSecond.getName().compareTo(endName) == 0) {
                result = querySecondEnd(queryObject);
            } else {
                throw new InvalidNameException(endName);
            }
        }
        return result;
    }

    /**
     * This method returns a Collection containing all the Objects at the other end
     * of a Link, that exist at one end of a Link where the Link is of this type of
     * Association.
     */
    public List queryFirstEnd(javax.jmi.reflect.RefObject queryObject) {
        String method = "queryFirstEnd(...)";
        assertConnectionOpen(method);
        // These query methods go straight to the container by association MOF id. They do not
        // resolve or check the association ends.
        return get___AssociationsContainer().queryFirstEnd(
            get___MofIdMetaObject(), queryObject);
    }

    /**
     * This method returns a Collection containing all the Objects at the other end
     * of a Link, that exist at one end of a Link where the Link is of this type of
     * Association.
     */
    public List querySecondEnd(javax.jmi.reflect.RefObject queryObject) {
        String method = "querySecondEnd(...)";
        assertConnectionOpen(method);
        return get___AssociationsContainer().querySecondEnd(
            get___MofIdMetaObject(), queryObject);
    }

    /**
     * This method returns a Collection containing all the Objects at the other end
     * of a Link, that exist at one end of a Link where the Link is of this type of
     * Association.
     */
    public List queryFirstEnd(String mofId) {
        String method = "queryFirstEnd(...)";
        assertConnectionOpen(method);
        return get___AssociationsContainer().queryFirstEnd(
            get___MofIdMetaObject(), mofId);
    }

    /**
     * This method returns a Collection containing all the Objects at the other end
     * of a Link, that exist at one end of a Link where the Link is of this type of
     * Association.
     */
    public List querySecondEnd(String mofId) {
        String method = "querySecondEnd(...)";
        assertConnectionOpen(method);
        return get___AssociationsContainer().querySecondEnd(
            get___MofIdMetaObject(), mofId);
    }

    /**
     * This method adds a link between the two Objects as a Link of this Association.
     * Returns <code>false</code> if either end is <code>null</code>.
     */
    public boolean refAddLink(javax.jmi.reflect.RefObject firstEnd, javax.jmi.reflect.RefObject secondEnd) {
        String method = "refAddLink(...)";
        assertConnectionOpen(method);
        // A null end returns false before ends are resolved or types are checked.
        if ((firstEnd == null) || (secondEnd == null)) {
            return false;
        }
        setAssociationEnds();
        // refIsInstanceOf is called with considerSubtypes true, so instances of subtypes of the
        // end's type are accepted.
        if (firstEnd != null &&
            !firstEnd.refIsInstanceOf(this.___aeFirst.getType(), true)) {
            throw new TypeMismatchException(ModelElement.class, firstEnd,
                firstEnd.refMetaObject());
        }
        if (secondEnd != null &&
            !secondEnd.refIsInstanceOf(this.___aeSecond.getType(), true)) {
            throw new TypeMismatchException(ModelElement.class, secondEnd,
                secondEnd.refMetaObject());
        }

        // Both ends' meta objects must share one outermost package; otherwise
        // ClosureViolationException is thrown.
        if (firstEnd.refMetaObject().refOutermostPackage() != secondEnd.
            refMetaObject().refOutermostPackage()) {
            if ( (firstEnd instanceof IMMRInstance) &&
                (secondEnd instanceof IMMRInstance)) {
                throw new ClosureViolationException(firstEnd, secondEnd);
            } else {
                throw new ClosureViolationException(firstEnd, secondEnd);
            }
        }

        return get___AssociationsContainer().refAddLink(get___MofIdMetaObject(),
            firstEnd, secondEnd);

    }

    /**
     * This method removes a link between the two Objects as a Link of this Association.
     */
    public boolean refRemoveLink (javax.jmi.reflect.RefObject firstEnd, javax.jmi.reflect.RefObject secondEnd){
        String method = "refRemoveLink(...)";
        assertConnectionOpen(method);
        // Only ModelElement instances are accepted as ends; anything else throws
        // TypeMismatchException.
        if (!(firstEnd instanceof ModelElement)){
            throw new TypeMismatchException(ModelElement.class, firstEnd,
                firstEnd.refMetaObject());
        }
        if (!(secondEnd instanceof ModelElement)){
            throw new TypeMismatchException(ModelElement.class, secondEnd,
                secondEnd.refMetaObject());
        }

        setAssociationEnds();

        return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(),
            firstEnd, secondEnd);
    }

    /**
     * Checks that the connection is open on every call, including the internal calls made by this
     * class.
     */
    public IAssociationsContainer get___AssociationsContainer (){
        String method = "get___AssociationsContainer(...)";
        assertConnectionOpen(method);
        return get___Repository().getAssociationsContainer();
    }
}
