/*
 * A node in the totals tree: it holds child aggregates, either single rows or nested totals, and
 * tracks the lowest left member level among them. Only children at that level count for the
 * weight, the single-tuple walk, getFirstRecordIndex and toString. Visibility depends on the
 * weight, which is computed once and cached. All children must therefore be added before isVisible
 * is first called. The insert index stays 0 until the caller sets it.
 */
package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.result;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BITotal extends BIAggregate
{
    private final int       dimensionIndex;
    private       int       insertIndex;
    private final boolean   calculateResult;
    private final boolean   conditional;
    /**
     * Smallest left member level of any child; Integer.MAX_VALUE until the first child arrives.
     */
    private       int       highestLevel;
    private final List      aggregates;
    /**
     * -1 means the weight has not been computed yet.
     */
    private       int       weight         = -1;
    private       int       firstRecordIndex = -1;

    public BITotal(int id, int dimensionIndex,
            boolean calculateResult, boolean conditional,
            int leftMemberLevel)
    {
        super(id,leftMemberLevel);
        this.dimensionIndex  = dimensionIndex;
        insertIndex          = 0;
        this.calculateResult = calculateResult;
        this.conditional     = conditional;
        highestLevel         = Integer.MAX_VALUE;
        aggregates           = new ArrayList();
    }

    public int getDimensionIndex()
    {
        return dimensionIndex;
    }

    public int getInsertIndex()
    {
        return insertIndex;
    }

    public void setInsertIndex(int insertIndex)
    {
        this.insertIndex = insertIndex;
    }
    
    /**
     * A child with a lower level than any before it pushes the earlier children out of the
     * highest-level view; for example children at levels 2, 1, 2 leave only the level-1 child.
     */
    public void addAggregate(BIAggregate aggregate)
    {
        aggregates.add(aggregate);
        
        if (aggregate.getLeftMemberLevel() < highestLevel)
        {
            highestLevel = aggregate.getLeftMemberLevel();
        }
    }
    
    /**
     * Builds a new list on each call, in insertion order.
     */
    public List getHighestLevelTotals()
    {
        List              result        = new ArrayList();
        BIAggregate       aggregate;
        Iterator          iter          = aggregates.iterator();
        
        while (iter.hasNext())
        {
            aggregate = (BIAggregate)iter.next();
            if (aggregate.getLeftMemberLevel() == highestLevel)
            {
                result.add(aggregate);
            }
        }
        return result;
    }
    
    /**
     * Recurses through nested totals, keeping only the highest-level children at each depth, and
     * appends leaves in order.
     */
    private void collectSingleTuples(List singleTuples)
    {
        BIAggregate       aggregate;
        Iterator          iter          = getHighestLevelTotals().iterator();
        
        while (iter.hasNext())
        {
            aggregate = (BIAggregate)iter.next();
            if (aggregate instanceof BISingleTuple)
            {
                singleTuples.add(aggregate);
            }
            else
            {
                ((BITotal)aggregate).collectSingleTuples(singleTuples);
            }
        }
    }
    public List getSingleTuples()
    {
        List result = new ArrayList();
        
        collectSingleTuples(result);
        return result;
    }

    /**
     * A leaf or a visible nested total adds 1, while a hidden nested total adds its own weight.
     * Example: two leaves plus a hidden total over three leaves weigh 2+3=5. Later addAggregate
     * calls do not change the cached value.
     */
    private int getWeight()
    {
        if (this.weight == -1)
        {
        	BIAggregate aggregate;
        	int         weight = 0;
    
        	Iterator iter = getHighestLevelTotals().iterator();
        	while (iter.hasNext())
        	{
        		aggregate = (BIAggregate)iter.next();
    
        		if (aggregate instanceof BISingleTuple)
        		{
        			weight += 1;
        		}
        		else
        		{
        			BITotal total = (BITotal)aggregate;
        			if (total.isVisible())
        			{
        				weight += 1;
        			}
        			else
        			{
        				weight += total.getWeight();
        			}
        		}
        	}
            this.weight = weight;
        }
        return this.weight;
    }
    
    public boolean isVisible()
    {
        boolean result;
        
        // Without calculateResult a total is never visible. A conditional total shows only when
        // its weight exceeds 1, so a conditional total over a single row stays hidden.
        if (calculateResult && 
            (!conditional || (getWeight() > 1)))
        {
            result = true;
        }
        else
        {
            result = false;
        }
        return result;
    }

    public int getFirstRecordIndex()
    {
        // Cached once positive. Follows the first highest-level child down to a leaf and returns
        // that leaf's id; a total without children at any depth makes next() throw
        // NoSuchElementException.
        if (firstRecordIndex <= 0)
        {
        	BIAggregate  aggregate;
            boolean      stop         = false;
            BITotal      nestedTotal  = this;
           
            while (!stop)
            {
            	aggregate = (BIAggregate)nestedTotal.getHighestLevelTotals().iterator().next();
           
            	if (aggregate instanceof BISingleTuple)
            	{
            		firstRecordIndex  = ((BISingleTuple)aggregate).getId();
            		stop          = true;
            	}
            	else
            	{
            		nestedTotal = (BITotal)aggregate;
            	}
            }
        }
        return firstRecordIndex;
    }
    
    
    /**
     * Joins the highest-level children with commas, and nested totals print their own children the
     * same way. For example, a total over leaves 3 and 4 plus a nested total over 5 and 6 prints
     * 3,4,5,6.
     */
    public String toString()
    {
        StringBuffer     buffer                  = new StringBuffer();

        List             highestLevelTotalsDisplay = getHighestLevelTotals();
        BIAggregate      aggregate                 = null;

        int                 last = highestLevelTotalsDisplay.size() - 1;
        int                 i = 0;
        Iterator            iter = highestLevelTotalsDisplay.iterator();

        while (iter.hasNext())
        {
            aggregate = (BIAggregate)iter.next();
            buffer.append(aggregate.toString());
            if (i < last)
            {
                    buffer.append(',');
            }
            i++;
        }
        return buffer.toString();
     }
}
