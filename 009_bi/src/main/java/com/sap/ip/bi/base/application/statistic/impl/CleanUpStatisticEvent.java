/*
 * Implements the statistic event contract without any state: getters return null, zero or false,
 * both setters discard their argument, and the reverted text form ignores its threshold and uses
 * the inherited toString.
 */
package com.sap.ip.bi.base.application.statistic.impl;

import com.sap.ip.bi.base.application.statistic.IStatisticApplicationStep;
import com.sap.ip.bi.base.application.statistic.IStatisticEvent;
import com.sap.ip.bi.base.application.statistic.IStatisticHandle;
import com.sap.ip.bi.base.application.statistic.StatisticEventType;

/**
 * Placeholder event whose accessors return empty default values.
 */
class CleanUpStatisticEvent implements IStatisticEvent {

	public IStatisticApplicationStep getStep() {
		return null;
	}

	public StatisticEventType getEventType() {
		return null;
	}

	public int getCounter() {
		return 0;
	}

	public void setCounter(int counter) {
	}

	public boolean isCompleted() {
		return false;
	}

	public long getLastFragmentRuntime() {
		return 0;
	}

	public long getGrossRuntime() {
		return 0;
	}

	public long getNetRuntime() {
		return 0;
	}

	public int getEventNumber() {
		return 0;
	}

	public int getEventStackLevel() {
		return 0;
	}

	public IStatisticEvent getParentEvent() {
		return null;
	}

	public IStatisticHandle getStatisticHandle() {
		return null;
	}
	
	public void setStatisticHandle(IStatisticHandle statisticHandle) {
	}

	public String toStringReverted(int withTimeInMs) {
		// No toString override is declared, so Object.toString applies and yields the class name
		// with an identity hash code.
		return this.toString();
	}

}
