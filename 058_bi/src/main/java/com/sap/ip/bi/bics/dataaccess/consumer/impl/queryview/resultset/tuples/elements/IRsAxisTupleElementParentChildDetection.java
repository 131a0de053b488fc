/*
 * Declares a destructible contract that is initialized with a first RsAxisTupleElement, receives
 * further elements through addElement, can flush a group and reports whether group-level results
 * exist.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.elements;

import com.sap.ip.bi.base.application.base.impl.IDestructible;

public interface IRsAxisTupleElementParentChildDetection extends IDestructible {
	void initialize(RsAxisTupleElement firstElement);
	void addElement(RsAxisTupleElement element);
	void flushGroup();
    boolean hasGroupLevelResults();
}
