/*
 * Wraps a Query and caches the result of running it against an ObjectTable. The cache is keyed by
 * the modification counter the caller passes in. execute recomputes only when that counter differs
 * from the last one seen. The results are a bit set for matches outside the transaction and a
 * Vector for matches inside it, and the count is the set bits plus the vector size. The getters
 * return null or 0 until execute has run once.
 */
package com.sap.ip.me.persist.fileio;

import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.query.Condition;
import com.sap.ip.me.api.persist.query.Query;
import com.sap.ip.me.api.persist.query.SortOrder;
import com.sap.ip.me.utils.MeBitSet;

import java.util.Vector;

class FileIOQuery implements Query {
    //last modification count
    private long lastModCounter = -1;
    //result count
    private int resultCount;
    //result
    private MeBitSet nonTxResult;
    private Vector txResult;
    //delegate
    private final Query q;
    /**
     * Creates a new instance.
     */
    FileIOQuery(Query q) {
        this.q = q;
    }
    public MeBitSet getNonTxResult() {
        return nonTxResult;
    }
	public Vector getTxResult() {
		return txResult;
	}
    public int getResultCount() {
        return resultCount;
    }
    /**
     * Example: 3 set bits in nonTxResult and 2 elements in txResult give 5. A second call with the
     * same counter returns 5 without touching the table.
     */
    public int execute(ObjectTable ot, long lastModCounter) throws PersistenceException {
        if (this.lastModCounter != lastModCounter) {
            // The wrapped query is prepared before the table evaluates it, so each recomputation
            // runs on freshly prepared conditions.
            prepareExecution();
            nonTxResult = ot.getNonTxQueryResult(this);
            txResult = ot.getTxQueryResult(this);
            resultCount = 0;
            for (int i = nonTxResult.nextSetBit(0); i >= 0; i = nonTxResult.nextSetBit(i + 1)) {
                resultCount++;
            }
            resultCount += txResult.size();

            // The counter is stored only after both results are computed, so a
            // PersistenceException leaves the previous counter and forces a retry on the next
            // call.
            this.lastModCounter = lastModCounter;
        }
        return resultCount;
    }
    //delegating methods

    public String getClasstype() {
        return q.getClasstype();
    }
    public Condition getCondition() {
        return q.getCondition();
    }
    public int getMaxResults() {
        return q.getMaxResults();
    }
    public SortOrder getSortOrder() {
        return q.getSortOrder();
    }
    public int getStartIndex() {
        return q.getStartIndex();
    }

    public void prepareExecution() throws PersistenceException {
         q.prepareExecution();
    }
}
