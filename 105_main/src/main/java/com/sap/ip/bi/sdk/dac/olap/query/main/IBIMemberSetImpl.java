/*
 * Holds the member set of an axis dimension. Its two flags, distinct and hierarchized, are fields
 * that are marked changed when set. Its ordered list of member set expressions and its back
 * reference to the owning axis dimension are repository links.
 */
package com.sap.ip.bi.sdk.dac.olap.query.main;

import com.sap.ip.bi.sdk.dac.olap.query.impl.BIRefObjectImpl;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;

import java.util.List;

/**
 * Implementation of IBIMemberSet on the pattern of IBIAxisImpl: the members of an axis dimension: its member set expressions, each joined to those before it.
 */
public class IBIMemberSetImpl extends BIRefObjectImpl implements IBIMemberSet {

    static final long serialVersionUID = 481136821L;
    /**
     * Both flags start false, as Java boolean fields do, until their setters run.
     */
    private boolean __distinct;
    private boolean __hierarchized;

    public IBIMemberSetImpl(IRepository repository) {
        super(repository, QUALIFIED_NAME_MOF);
    }

    public boolean isDistinct() {
        return this.__distinct;
    }

    public void setDistinct(boolean newValue) {
        this.__distinct = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
    }

    public boolean isHierarchized() {
        return this.__hierarchized;
    }

    public void setHierarchized(boolean newValue) {
        this.__hierarchized = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
    }

    public IBIAxisDimension getAxisDimension() {
        // The axis dimension is found from the owner side of the same
        // IBIAxisDimensionOwnsMemberSet link that IBIAxisDimensionImpl.setMemberSet writes.
        return (IBIAxisDimension) first(owners("IBIAxisDimensionOwnsMemberSet"));
    }

    public List getMemberSetExpression() {
        return links("IBIMemberSetReferenceMemberSetExpression");
    }
}
