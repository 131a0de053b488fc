/*
 * Holds one remaining-span counter that is zero at construction and after reset; the setter stores
 * any int without checks.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.header.impl;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.header.IParallelSpan;

public class ParallelSpan implements IParallelSpan {
	private int m_remainingSpan;
	
	public ParallelSpan() {
		reset();
	}
	
	public void reset() {
		this.m_remainingSpan = 0;
	}
	
	public int getRemainingSpan() {
		return m_remainingSpan;
	}

	public void setRemainingSpan(int remainingSpan) {
		this.m_remainingSpan = remainingSpan;
	}	
}
