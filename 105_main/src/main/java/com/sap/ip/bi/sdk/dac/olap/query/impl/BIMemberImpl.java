/*
 * Gives query-model members the CWM ModelElement and Instance accessors on top of BIRefObjectImpl.
 * Name, visibility and tagged values are kept in fields, while the dimension is a link in the
 * repository's associations container. Both namespace and classifier resolve to that dimension.
 * Collections the member does not keep are answered with fresh empty lists.
 */
package com.sap.ip.bi.sdk.dac.olap.query.impl;

import com.sap.ip.mmr.IRepository;

import java.util.ArrayList;
import java.util.Collection;

import org.omg.cwm.analysis.olap.Dimension;
import org.omg.cwm.objectmodel.core.Classifier;
import org.omg.cwm.objectmodel.core.Namespace;
import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * Base of the members of the OLAP query model: a member of a dimension and a
 * CWM instance, whose name is the member's name and whose tagged values are
 * the columns of its MDSCHEMA_MEMBERS row (MEMBER_UNIQUE_NAME ...).
 */
public abstract class BIMemberImpl extends BIRefObjectImpl {

    static final long serialVersionUID = -1654246450L;

    private String __name;
    private VisibilityKind __visibility;
    /**
     * getTaggedValue returns this collection itself, not a copy, so callers fill it in place;
     * toString prints it.
     */
    private Collection __taggedValue = new ArrayList();

    protected BIMemberImpl(IRepository repository, String[] qualifiedNameMof) {
        super(repository, qualifiedNameMof);
    }

    public Dimension getDimension() {
        return (Dimension) first(links("IBIMemberReferenceDimension"));
    }

    public void setDimension(Dimension newValue) {
        setLink("IBIMemberReferenceDimension", newValue);
    }

    public String getName() {
        return this.__name;
    }

    public void setName(String name) {
        this.__name = name;
    }

    public VisibilityKind getVisibility() {
        return this.__visibility;
    }

    public void setVisibility(VisibilityKind visibility) {
        this.__visibility = visibility;
    }

    public Collection getClientDependency() {
        // A new empty list is made on every call, so anything added to it is discarded.
        return new ArrayList();
    }

    public Collection getConstraint() {
        return new ArrayList();
    }

    public Collection getImporter() {
        return new ArrayList();
    }

    /** The member's dimension. */
    public Namespace getNamespace() {
        return getDimension();
    }

    public void setNamespace(Namespace namespace) {
        // Only a Dimension is accepted; any other namespace fails the cast with
        // ClassCastException.
        setDimension((Dimension) namespace);
    }

    public Collection getTaggedValue() {
        return this.__taggedValue;
    }

    public Collection getStereotype() {
        return new ArrayList();
    }

    public Collection getValueSlot() {
        return new ArrayList();
    }

    /** The member's dimension. */
    public Classifier getClassifier() {
        return getDimension();
    }

    public String toString() {
        return super.toString() + this.__taggedValue;
    }
}
