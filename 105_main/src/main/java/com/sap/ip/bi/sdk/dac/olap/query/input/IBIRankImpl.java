/*
 * Keeps the tuple and the set of a rank as two independent links in the associations container.
 * Each setter replaces its link wholesale, and each getter reads back the first linked object or
 * null.
 */
package com.sap.ip.bi.sdk.dac.olap.query.input;

import com.sap.ip.bi.sdk.dac.olap.query.impl.BIRefObjectImpl;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBISetExpression;
import com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITuple;
import com.sap.ip.mmr.IRepository;

/**
 * Implementation of IBIRank on the pattern of IBIAxisImpl: the position of a tuple in a set.
 */
public class IBIRankImpl extends BIRefObjectImpl implements IBIRank {

    static final long serialVersionUID = 1384375884L;

    public IBIRankImpl(IRepository repository) {
        super(repository, QUALIFIED_NAME_MOF);
    }

    public IBITuple getTuple() {
        return (IBITuple) first(links("IBIRankReferenceTuple"));
    }

    public void setTuple(IBITuple newValue) {
        setLink("IBIRankReferenceTuple", newValue);
    }

    public IBISetExpression getSet() {
        // The set is stored under IBINumericValueFunctionReferenceSetExpression, so other code
        // that reads this link directly must use that association name.
        return (IBISetExpression) first(links("IBINumericValueFunctionReferenceSetExpression"));
    }

    public void setSet(IBISetExpression newValue) {
        setLink("IBINumericValueFunctionReferenceSetExpression", newValue);
    }
}
