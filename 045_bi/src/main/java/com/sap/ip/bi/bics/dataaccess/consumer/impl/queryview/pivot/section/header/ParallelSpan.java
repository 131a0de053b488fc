/*
 * Holds one mutable remaining-span counter, which is zero after construction or reset. Callers
 * read and overwrite it freely, with no range check.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.section.header;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.header.IParallelSpan;

public class ParallelSpan implements IParallelSpan {

	private int m_remainingSpan;

	public ParallelSpan() {
		reset();
	}

	public void reset() {
		m_remainingSpan = 0;
	}

	public int getRemainingSpan() {
		return m_remainingSpan;
	}

	public void setRemainingSpan(int remainingSpan) {
		m_remainingSpan = remainingSpan;
	}

}
