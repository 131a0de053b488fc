/*
 * Carries a query over one class without changing it: the condition, sort order, start index and
 * maximum result count. These are exposed through the IQuery getters and through the Condition and
 * SortOrder views.
 */
package com.sap.ip.me.persist.core;

import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.query.Condition;
import com.sap.ip.me.api.persist.query.SortOrder;
import com.sap.ip.me.spi.persist.IClassDescriptor;
import com.sap.ip.me.spi.persist.ICondition;
import com.sap.ip.me.spi.persist.IQuery;
import com.sap.ip.me.spi.persist.ISortOrder;

final class IQueryImpl implements IQuery {

	final ICondition condition;
	final ISortOrder sortOrder;
	final int startIdx;
	final int maxResults;
	final IClassDescriptor classDescriptor;

	IQueryImpl(final IClassDescriptor classDescriptor, final ICondition condition, final ISortOrder sortOrder,
		final int startIdx, final int maxResults) {
		this.classDescriptor = classDescriptor;

		this.condition = condition;
		this.sortOrder = sortOrder;
		this.startIdx = startIdx;
		this.maxResults = maxResults;
	}

	public ICondition getICondition() {
		return condition;
	}

	public ISortOrder getISortOrder() {
		return sortOrder;
	}

	public int getMaxResults() {
		return maxResults;
	}

	public int getStartIndex() {
		return startIdx;
	}

	public IClassDescriptor getIClassDescriptor() {
		return classDescriptor;
	}

	public String getClasstype() {
		// The classtype is the class descriptor's name, so a null descriptor fails here.
		return classDescriptor.getName();
	}

	public Condition getCondition() {
		// The same object serves as a Condition because ICondition is assignable to it.
		return condition;
	}

	public SortOrder getSortOrder() {
		return sortOrder;
	}

	public void prepareExecution() throws PersistenceException {
		// Always throws, so this query type cannot be prepared through this method.
		throw new RuntimeException("Not supported: prepareExecution() with IQueryImpl");
	}

}
