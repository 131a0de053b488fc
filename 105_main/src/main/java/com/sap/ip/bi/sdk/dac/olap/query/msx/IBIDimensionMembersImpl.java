/*
 * A set expression standing for one dimension's members. The dimension is a single repository
 * link, read back through first and written through setLink, and there is no other state.
 */
package com.sap.ip.bi.sdk.dac.olap.query.msx;

import com.sap.ip.bi.sdk.dac.olap.query.impl.BISetExpressionImpl;
import com.sap.ip.mmr.IRepository;

import org.omg.cwm.analysis.olap.Dimension;

/**
 * Implementation of IBIDimensionMembers on the pattern of IBIAxisImpl: the members of a dimension.
 */
public class IBIDimensionMembersImpl extends BISetExpressionImpl implements IBIDimensionMembers {

    static final long serialVersionUID = 136194081L;

    public IBIDimensionMembersImpl(IRepository repository) {
        super(repository, QUALIFIED_NAME_MOF);
    }

    public Dimension getDimension() {
        return (Dimension) first(links("IBIDimensionMembersReferenceDimension"));
    }

    public void setDimension(Dimension newValue) {
        setLink("IBIDimensionMembersReferenceDimension", newValue);
    }
}
