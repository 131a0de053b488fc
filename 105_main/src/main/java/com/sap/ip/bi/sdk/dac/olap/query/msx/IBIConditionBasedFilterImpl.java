/*
 * A set expression that filters by a comparison. The relational operator is a field. The operands
 * are input references held under three separate repository link names, left, right and between,
 * and each getter returns the first entry of its own link.
 */
package com.sap.ip.bi.sdk.dac.olap.query.msx;

import com.sap.ip.bi.sdk.dac.olap.query.impl.BISetExpressionImpl;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIRelationalOperatorType;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;

/**
 * Implementation of IBIConditionBasedFilter on the pattern of IBIAxisImpl: the members of the set so far for which a comparison holds.
 */
public class IBIConditionBasedFilterImpl extends BISetExpressionImpl implements IBIConditionBasedFilter {

    static final long serialVersionUID = 281861053L;
    /**
     * Null until set; this class only stores the operator and performs no comparison itself.
     */
    private IBIRelationalOperatorType __relationalOperator;

    public IBIConditionBasedFilterImpl(IRepository repository) {
        super(repository, QUALIFIED_NAME_MOF);
    }

    public IBIRelationalOperatorType getRelationalOperator() {
        return this.__relationalOperator;
    }

    public void setRelationalOperator(IBIRelationalOperatorType newValue) {
        this.__relationalOperator = newValue;
        // Changing the operator records STATE_CHANGED, while each operand is set through setLink
        // instead.
        this.set___State(StateEnum.STATE_CHANGED);
    }

    public IBIInputReference getLeftExpression() {
        return (IBIInputReference) first(links("IBIConditionBasedFilterReferenceInputReferenceLeftExpression"));
    }

    public void setLeftExpression(IBIInputReference newValue) {
        setLink("IBIConditionBasedFilterReferenceInputReferenceLeftExpression", newValue);
    }

    public IBIInputReference getRightExpression() {
        return (IBIInputReference) first(links("IBIConditionBasedFilterReferenceInputReferenceRightExpression"));
    }

    public void setRightExpression(IBIInputReference newValue) {
        setLink("IBIConditionBasedFilterReferenceInputReferenceRightExpression", newValue);
    }

    public IBIInputReference getBetweenExpression() {
        // Read from a link of its own, apart from the left and right operands.
        return (IBIInputReference) first(links("IBIConditionBasedFilterReferenceInputReferenceBetweenExpression"));
    }

    public void setBetweenExpression(IBIInputReference newValue) {
        setLink("IBIConditionBasedFilterReferenceInputReferenceBetweenExpression", newValue);
    }
}
