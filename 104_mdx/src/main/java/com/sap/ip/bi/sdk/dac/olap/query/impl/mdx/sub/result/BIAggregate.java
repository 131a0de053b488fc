/*
 * Holds two integers, an id and the level of the leftmost member, which a subclass constructor
 * sets once and the getters only read.
 */
package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.result;

/**
 * A row of an axis in the totals: a single tuple or a total, with its id and
 * the level of its leftmost member.
 */
public abstract class BIAggregate
{
    private final int id;
    private final int leftMemberLevel;

    /**
     * Both values are stored unchecked; their ranges are whatever the subclass passes in.
     */
    protected BIAggregate(int id, int leftMemberLevel)
    {
        this.id              = id;
        this.leftMemberLevel = leftMemberLevel;
    }

    public int getId()
    {
        return id;
    }

    public int getLeftMemberLevel()
    {
        return leftMemberLevel;
    }
}
