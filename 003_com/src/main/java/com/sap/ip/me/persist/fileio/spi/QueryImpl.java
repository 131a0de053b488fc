/*
 * Holds a fixed query description: the class to search, a row condition, an optional sort order, a
 * start index and a result limit. QueryRuntimeImpl.createIQuery builds it after replacing a null
 * condition with ALWAYS_TRUE and raising a negative start index to zero, so condition is never
 * null when built there. append writes the whole query to Log as bracketed sections.
 */
package com.sap.ip.me.persist.fileio.spi;

import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.query.Condition;
import com.sap.ip.me.api.persist.query.SortOrder;
import com.sap.ip.me.spi.persist.IClassDescriptor;
import com.sap.ip.me.spi.persist.ICondition;
import com.sap.ip.me.spi.persist.IQuery;
import com.sap.ip.me.spi.persist.ISortOrder;

public final class QueryImpl implements IQuery, Log.Appendable {
	final QueryCondition condition;
	final QuerySortOrder sortOrder;
	final int startIdx;
	final int maxResults;
	final ClassDescriptorImpl classDescriptor;

	QueryImpl(ClassDescriptorImpl classDescriptor, QueryCondition condition,
			QuerySortOrder sortOrder, int startIdx, int maxResults) {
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
		throw ExHelper.unimplementedMethod();
	}

	public Condition getCondition() {
		return condition;
	}

	public SortOrder getSortOrder() {
		return sortOrder;
	}

	public void prepareExecution() throws PersistenceException {
		throw ExHelper.unimplementedMethod();
	}



	/**
	 * Output looks like (Type: ...)(Condition: ...)(Order: ...)(Start index: 0)(Max results: 10);
	 * the Order section is left out when no sort order was given, because sortOrder may be null.
	 */
	public void append(int detailLevel) {
		Log.append("(Type: ");
		Log.append(classDescriptor,detailLevel);

		Log.append(")(Condition: ");
		condition.append(detailLevel);

		if (sortOrder != null) {
			Log.append(")(Order: ");
			sortOrder.append(detailLevel);
		}

		Log.append(")(Start index: ");
		Log.append(startIdx);

		Log.append(")(Max results: ");
		Log.append(maxResults);

		Log.append(')');
	}
}
