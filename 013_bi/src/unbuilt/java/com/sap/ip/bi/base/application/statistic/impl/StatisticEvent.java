/*
 * Measures one timed event within an application step, keeping gross time since creation and net
 * time that excludes time spent in nested child events. Events chain through their parent:
 * flushTimes takes a partial measurement and passes this event's gross fragment upward so each
 * ancestor subtracts it, while endEvent closes the event and reports its last gross fragment
 * through notifyDirectChildEventCompletionGrossTime. Net time is summed fragment by fragment
 * between the flush points held in lastFlush.
 */
package com.sap.ip.bi.base.application.statistic.impl;

import com.sap.ip.bi.base.application.statistic.IStatisticApplicationStep;
import com.sap.ip.bi.base.application.statistic.IStatisticEvent;
import com.sap.ip.bi.base.application.statistic.IStatisticEventBase;
import com.sap.ip.bi.base.application.statistic.IStatisticHandle;
import com.sap.ip.bi.base.application.statistic.StatisticEventType;
import com.sap.ip.bi.util.BufferedStringBuffer;

public class StatisticEvent implements IStatisticEventBase, Comparable {
	private final IStatisticApplicationStep step;

	private final IStatisticEventBase parent;

	private final StatisticEventType eventType;

	private IStatisticHandle handle;

	private int counter;

	private boolean completed = false;

	private final long start;

	private long end;

	private long lastFlush;

	private long lastFlushNetTime;

	private long totalNet;

	/**
	 * Sum of the gross fragments reported by direct children that ended since the last flush or
	 * end; it is subtracted from the next net fragment and then reset to zero.
	 */
	private long completedChildNetTimesSinceLastFlush;

	private int eventStackLevel = 0;

	private int eventNumber = 0;

	StatisticEvent(IStatisticApplicationStep step, IStatisticEvent parent,
			int stackLevel, int eventNumber, StatisticEventType eventType) {
		this.start = System.currentTimeMillis();
		this.step = step;
		// Cast to the base interface so flushTimes and the completion notice can be forwarded
		// upward; a null parent marks a top-level event.
		this.parent = (IStatisticEventBase) parent;
		this.eventType = eventType;
		eventStackLevel = stackLevel;
		this.eventNumber = eventNumber;

		// Starting at the creation time makes the first flush or end measure the whole span since
		// the event began.
		this.lastFlush = start;
	}

	public IStatisticApplicationStep getStep() {
		return step;
	}

	public StatisticEventType getEventType() {
		return eventType;
	}

	public int getCounter() {
		return counter;
	}

	public void setCounter(int counter) {
		this.counter = counter;
	}

	public IStatisticEvent getParentEvent() {
		return parent;
	}

	public void flushTimes(long flushTime, long childGrossTime) {
		// Example: lastFlush 100, flushTime 150, childGrossTime 20 and 10 ms from ended children
		// give a gross of 50 and a net of 20; the parent is then flushed with 150 and 50, so it
		// excludes this event's whole 50 ms fragment.
		long grossTime = flushTime - lastFlush;
		this.lastFlushNetTime = grossTime - childGrossTime
				- completedChildNetTimesSinceLastFlush;
		this.totalNet += lastFlushNetTime;
		this.completedChildNetTimesSinceLastFlush = 0;

		if (parent != null) {
			parent.flushTimes(flushTime, grossTime);
		}
		this.lastFlush = flushTime;
	}

	public boolean isCompleted() {
		return completed;
	}

	public long getLastFragmentRuntime() {
		return lastFlushNetTime;
	}

	public long getGrossRuntime() {
		if (completed) {
			return end - start;
		}
		return System.currentTimeMillis() - start;
	}

	public long getNetRuntime() {
		return totalNet;
	}

	public void endEvent() {
		end = System.currentTimeMillis();
		// Only the span since the last flush counts here, since earlier fragments are already in
		// totalNet; this same span is what the parent subtracts from its own next fragment.
		long grossTime = end - lastFlush;
		this.lastFlushNetTime = grossTime - completedChildNetTimesSinceLastFlush;
		this.totalNet += lastFlushNetTime;
		this.completedChildNetTimesSinceLastFlush = 0;
		lastFlush = end;

		completed = true;
		if (parent != null) {
			parent.notifyDirectChildEventCompletionGrossTime(grossTime);
		}
	}

	public void notifyDirectChildEventCompletionGrossTime(long time) {
		completedChildNetTimesSinceLastFlush += time;
	}

	public int getEventStackLevel() {
		return eventStackLevel;
	}

	public String toString() {

		// Events whose handle type is named BRFC use a short form such as "35 ms: RFC NAME (7)",
		// with no net time or counter.
		if (getEventType().getHandleType().getName().equals("BRFC")) {
			return getGrossRuntime()
					+ (" ms: RFC " + (handle != null ? handle.getObjectName()
							+ " " : " ") + "(" + getEventType().getEventId()
							+ ")");
		} else {
			BufferedStringBuffer output = new BufferedStringBuffer(9);
			output.append(getGrossRuntime()).append(""); //$NON-NLS-1$
			// Net time appears after a slash only when it differs from gross and is not zero, for
			// example "50/20 ms".
			if (getGrossRuntime() != getNetRuntime() && getNetRuntime() != 0) {
				output.append("/" + getNetRuntime()); //$NON-NLS-1$
			}
			output.append(" ms"); //$NON-NLS-1$
			// add counter
			if (getCounter() > 0)
				output.append(", " + getCounter()); //$NON-NLS-1$
			output.append(": "); //$NON-NLS-1$
			if (getEventType().getEventId() != -1) {
				output.append(getEventType().getEventName() + " "); //$NON-NLS-1$
			}
			// add handle
			if (handle != null && handle.getObjectName() != null) {
				output.append(handle.getObjectName() + " ");
			}
			if (getEventType().getEventId() != -1) {
				output.append("(" + getEventType().getEventId() + ")"); //$NON-NLS-1$//$NON-NLS-2$
			}
			return output.toString();
		}

	}

	public String toStringReverted(int withTimeInMs) {
		if (getEventType().getHandleType().getName().equals("BRFC")) {
			String event = "RFC "
					+ (getStatisticHandle() != null ? getStatisticHandle()
							.getObjectName() : "") + " ("
					+ getEventType().getEventId() + ")";
			// A positive threshold prints the runtime only for events slower than it; -2 prints it
			// for any non-negative runtime.
			if ((withTimeInMs > 0 || withTimeInMs == -2)
					&& getGrossRuntime() > withTimeInMs) {
				event += (": " + getGrossRuntime() + " ms");
			}
			return event;
		} else {
			StringBuffer output = new StringBuffer();
			if (getEventType().getEventId() != -1) {
				output.append(getEventType().getEventName() + " "); //$NON-NLS-1$
			}
			if (getStatisticHandle() != null
					&& getStatisticHandle().getObjectName() != null) {
				String objectName = getStatisticHandle().getObjectName();
				// without times, cut off a runtime suffix already contained in the name
				if ((withTimeInMs <= 0 && withTimeInMs != -2)
						&& objectName.contains("ms")
						&& objectName.contains(":")) {
					objectName = objectName.substring(0,
							objectName.indexOf(":"));
				}
				output.append(objectName + " ");
			}
			if (getEventType().getEventId() != -1) {
				output.append("(" + getEventType().getEventId() + ")"); //$NON-NLS-1$//$NON-NLS-2$
			}
			if ((withTimeInMs > 0 || withTimeInMs == -2)
					&& getGrossRuntime() > withTimeInMs) {
				output.append(": ");
				output.append(getGrossRuntime());
				if (getGrossRuntime() != getNetRuntime() && getNetRuntime() != 0) {
					output.append("/" + getNetRuntime()); //$NON-NLS-1$
				}
				output.append(" ms"); //$NON-NLS-1$
				// add counter
				if (getCounter() > 0)
					output.append(", " + getCounter()); //$NON-NLS-1$
			}
			return output.toString();
		}

	}

	public int getEventNumber() {
		return eventNumber;
	}

	/**
	 * Orders events by event number, so 3 against 5 gives -2; objects that are not events compare
	 * as equal.
	 */
	public int compareTo(Object o) {
		if (o instanceof IStatisticEvent) {
			IStatisticEvent other = (IStatisticEvent) o;
			return this.getEventNumber() - other.getEventNumber();
		}
		return 0;
	}

	/**
	 * Identity equality, matched by the identity-based hash code below, so two events with equal
	 * data stay distinct in sets and maps.
	 */
	public boolean equals(Object obj) {
		return this == obj;
	}

	public int hashCode() {
		return super.hashCode();
	}

	public IStatisticHandle getStatisticHandle() {
		return handle;
	}

	public void setStatisticHandle(IStatisticHandle statisticHandle) {
		this.handle = statisticHandle;
	}

}
