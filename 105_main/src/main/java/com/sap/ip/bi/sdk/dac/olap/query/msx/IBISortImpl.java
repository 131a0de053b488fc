/*
 * A set expression that orders the set so far. The sort direction and the breaking-hierarchy flag
 * are fields whose setters mark the object changed. The sort key is an input reference kept as a
 * repository link.
 */
package com.sap.ip.bi.sdk.dac.olap.query.msx;

import com.sap.ip.bi.sdk.dac.olap.query.impl.BISetExpressionImpl;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBISortDirectionType;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;

/**
 * Implementation of IBISort on the pattern of IBIAxisImpl: the set so far in the order of an expression's values.
 */
public class IBISortImpl extends BISetExpressionImpl implements IBISort {

    static final long serialVersionUID = 346646667L;
    /**
     * Null until set, so a new sort has no direction until setSortDirection runs.
     */
    private IBISortDirectionType __sortDirection;
    /**
     * Starts false, as a Java boolean field does.
     */
    private boolean __breakingHierarchy;

    public IBISortImpl(IRepository repository) {
        super(repository, QUALIFIED_NAME_MOF);
    }

    public IBISortDirectionType getSortDirection() {
        return this.__sortDirection;
    }

    public void setSortDirection(IBISortDirectionType newValue) {
        this.__sortDirection = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
    }

    public boolean isBreakingHierarchy() {
        return this.__breakingHierarchy;
    }

    public void setBreakingHierarchy(boolean newValue) {
        this.__breakingHierarchy = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
    }

    public IBIInputReference getExpression() {
        return (IBIInputReference) first(links("IBISortReferenceInputReference"));
    }

    public void setExpression(IBIInputReference newValue) {
        setLink("IBISortReferenceInputReference", newValue);
    }
}
