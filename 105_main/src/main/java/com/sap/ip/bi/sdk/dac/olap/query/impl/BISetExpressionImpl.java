/*
 * Adds to BIRefObjectImpl the active flag and join type that set expressions carry. It also
 * resolves an expression's containers backwards: each container getter asks the associations
 * container which object refers to or owns this expression and returns the first one, or null.
 */
package com.sap.ip.bi.sdk.dac.olap.query.impl;

import com.sap.ip.bi.sdk.dac.olap.query.main.IBIMemberSet;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBITupleSet;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBICompositeMemberSetExpression;
import com.sap.ip.bi.sdk.dac.olap.query.tsx.IBICompositeTupleSetExpression;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinType;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;

/**
 * Base of the member and tuple set expressions: whether the expression is
 * active, how it joins the expressions before it, and the set or composite
 * expression that holds it.
 */
public abstract class BISetExpressionImpl extends BIRefObjectImpl {

    static final long serialVersionUID = -1654246449L;

    /**
     * New expressions start active; setActive and setJoinType both mark the object changed.
     */
    private boolean __active = true;
    /**
     * Stays null until setJoinType is called.
     */
    private IBIJoinType __joinType;

    protected BISetExpressionImpl(IRepository repository, String[] qualifiedNameMof) {
        super(repository, qualifiedNameMof);
    }

    public boolean isActive() {
        return this.__active;
    }

    public void setActive(boolean newValue) {
        this.__active = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
    }

    public IBIJoinType getJoinType() {
        return this.__joinType;
    }

    public void setJoinType(IBIJoinType newValue) {
        this.__joinType = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
    }

    public IBIMemberSet getMemberSet() {
        // The holder sits at the first end of the association and this expression at the second,
        // so the result is null until the holder has linked the expression.
        return (IBIMemberSet) first(owners("IBIMemberSetReferenceMemberSetExpression"));
    }

    public IBICompositeMemberSetExpression getCompositeMemberSetExpression() {
        return (IBICompositeMemberSetExpression) first(owners("IBICompositeMemberSetExpressionOwnsMemberSetExpression"));
    }

    public IBITupleSet getTupleSet() {
        return (IBITupleSet) first(owners("IBITupleSetReferenceTupleSetExpression"));
    }

    public IBICompositeTupleSetExpression getCompositeTupleSetExpression() {
        return (IBICompositeTupleSetExpression) first(owners("IBICompositeTupleSetExpressionOwnsTupleSetExpression"));
    }
}
