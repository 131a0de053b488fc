/*
 * Represents one dimension placed on a query axis as a repository object. Only the result
 * suppression setting lives in a Java field. The dimension, the owning axis, the member set, the
 * selected attributes and the calculated members are all read and written as named links through
 * the inherited links, owners, first and setLink helpers, so the link name string is what ties
 * each getter to its setter.
 */
package com.sap.ip.bi.sdk.dac.olap.query.main;

import com.sap.ip.bi.sdk.dac.olap.query.impl.BIRefObjectImpl;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIResultSuppressionType;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;

import java.util.Collection;
import java.util.List;

import org.omg.cwm.analysis.olap.Dimension;

/**
 * Implementation of IBIAxisDimension on the pattern of IBIAxisImpl: a dimension on an axis, with the member set chosen of it and the attributes shown.
 */
public class IBIAxisDimensionImpl extends BIRefObjectImpl implements IBIAxisDimension {

    static final long serialVersionUID = 1224019903L;
    /**
     * Null until setResultSuppression is called.
     */
    private IBIResultSuppressionType __resultSuppression;

    public IBIAxisDimensionImpl(IRepository repository) {
        super(repository, QUALIFIED_NAME_MOF);
    }

    public IBIResultSuppressionType getResultSuppression() {
        return this.__resultSuppression;
    }

    public void setResultSuppression(IBIResultSuppressionType newValue) {
        this.__resultSuppression = newValue;
        // Field setters write the new value first and then record STATE_CHANGED.
        this.set___State(StateEnum.STATE_CHANGED);
    }

    public Dimension getDimension() {
        return (Dimension) first(links("IBIAxisDimensionReferenceDimension"));
    }

    public IBIAxis getAxis() {
        // Uses owners rather than links because the axis sits on the owning side of
        // IBIAxisOwnsAxisDimension.
        return (IBIAxis) first(owners("IBIAxisOwnsAxisDimension"));
    }

    public IBIMemberSet getMemberSet() {
        return (IBIMemberSet) first(links("IBIAxisDimensionOwnsMemberSet"));
    }

    public void setMemberSet(IBIMemberSet newValue) {
        setLink("IBIAxisDimensionOwnsMemberSet", newValue);
    }

    public Collection getSelectedAttribute() {
        return links("IBIAxisDimensionReferenceAttribute");
    }

    public List getCalculatedMember() {
        return links("IBIAxisDimensionOwnsCalculatedMember");
    }

    /** An axis dimension of the dimension. */
    public IBIAxisDimensionImpl(IRepository repository, Dimension dimension) {
        this(repository);
        links("IBIAxisDimensionReferenceDimension").add(dimension);
    }
}
