/*
 * Model result set axis that hands out tuples by index, at the cursor position or through
 * iterators, one of which takes an order id; setters write the tuple and data counts.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IRsAxisBase;

import java.util.Iterator;

public interface IRsAxisMx extends IRsAxisBase {
	IRsAxisTupleMx getTuple(int index);
	IResultSetMx getResultSet();
	int getTupleCursorIndex();
	IRsAxisTupleMx getCurrentTuple();
	void setTuplesCount(int count);
	void setDataCount(int count);
	Iterator<? extends IRsAxisTupleMx > getTuplesIterator(int orderById);
	Iterator<? extends IRsAxisTupleMx > getTuplesIterator();
}
