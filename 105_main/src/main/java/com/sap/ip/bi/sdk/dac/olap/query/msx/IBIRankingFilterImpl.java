/*
 * A set expression for ranked members. The rank type is a field whose setter marks the object
 * changed. The value is a literal reference and the ranking expression an input reference, each
 * under its own repository link.
 */
package com.sap.ip.bi.sdk.dac.olap.query.msx;

import com.sap.ip.bi.sdk.dac.olap.query.impl.BISetExpressionImpl;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBILiteralReference;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIRankType;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;

/**
 * Implementation of IBIRankingFilter on the pattern of IBIAxisImpl: the top or bottom members of the set so far by a numeric expression.
 */
public class IBIRankingFilterImpl extends BISetExpressionImpl implements IBIRankingFilter {

    static final long serialVersionUID = 1518143837L;
    /**
     * Null until setRankType is called. Changing it records STATE_CHANGED, while the two links are
     * set through setLink.
     */
    private IBIRankType __rankType;

    public IBIRankingFilterImpl(IRepository repository) {
        super(repository, QUALIFIED_NAME_MOF);
    }

    public IBIRankType getRankType() {
        return this.__rankType;
    }

    public void setRankType(IBIRankType newValue) {
        this.__rankType = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
    }

    public IBILiteralReference getValue() {
        // The value is typed as a literal reference, unlike the numeric expression, which may be
        // any input reference.
        return (IBILiteralReference) first(links("IBIRankingFilterReferenceLiteralReference"));
    }

    public void setValue(IBILiteralReference newValue) {
        setLink("IBIRankingFilterReferenceLiteralReference", newValue);
    }

    public IBIInputReference getNumericExpression() {
        return (IBIInputReference) first(links("IBIRankingFilterReferenceInputReference"));
    }

    public void setNumericExpression(IBIInputReference newValue) {
        setLink("IBIRankingFilterReferenceInputReference", newValue);
    }
}
