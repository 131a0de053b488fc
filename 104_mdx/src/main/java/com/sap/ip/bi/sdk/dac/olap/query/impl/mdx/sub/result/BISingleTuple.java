/*
 * Leaf aggregate standing for one axis row; its string form is just its id.
 */
package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.result;

public class BISingleTuple extends BIAggregate
{
    public BISingleTuple(int id, int leftMemberLevel)
    {
        super(id,leftMemberLevel);
    }

    public String toString()
    {
        return String.valueOf(getId());
    }
}
