/*
 * A set expression bounded by two members, each stored under its own repository link and read back
 * as the first entry of that link. It has no fields of its own.
 */
package com.sap.ip.bi.sdk.dac.olap.query.msx;

import com.sap.ip.bi.sdk.dac.olap.query.impl.BISetExpressionImpl;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;
import com.sap.ip.mmr.IRepository;

/**
 * Implementation of IBIRange on the pattern of IBIAxisImpl: the members from a begin member to an end member.
 */
public class IBIRangeImpl extends BISetExpressionImpl implements IBIRange {

    static final long serialVersionUID = 1012382475L;

    public IBIRangeImpl(IRepository repository) {
        super(repository, QUALIFIED_NAME_MOF);
    }

    public IBIMember getBegin() {
        // Begin and end are separate links; nothing here checks their order or that they share a
        // dimension.
        return (IBIMember) first(links("IBIRangeReferenceMemberBegin"));
    }

    public void setBegin(IBIMember newValue) {
        setLink("IBIRangeReferenceMemberBegin", newValue);
    }

    public IBIMember getEnd() {
        return (IBIMember) first(links("IBIRangeReferenceMemberEnd"));
    }

    public void setEnd(IBIMember newValue) {
        setLink("IBIRangeReferenceMemberEnd", newValue);
    }
}
