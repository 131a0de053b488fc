/*
 * Measures one timed event of an application step, splitting elapsed time into gross time (start
 * to now or to end) and net time (gross minus time spent in nested child events). Time is booked
 * in fragments: the application step calls flushTimes on the innermost open event, which books the
 * fragment since the last flush and recursively flushes each ancestor with its own fragment as
 * child time. endEvent books the final fragment and reports it to the parent. Net runtime is the
 * sum of booked fragments, and two string forms render the event for reports.
 */
package com.sap.ip.bi.base.application.statistic.impl;

import com.sap.ip.bi.base.application.statistic.IStatisticApplicationStep;
import com.sap.ip.bi.base.application.statistic.IStatisticEvent;
import com.sap.ip.bi.base.application.statistic.IStatisticEventBase;
import com.sap.ip.bi.base.application.statistic.IStatisticHandle;
import com.sap.ip.bi.base.application.statistic.StatisticEventType;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

/**
 * Timed statistic event that tracks gross and net runtime within an
 * application step.
 */
public class StatisticEvent implements IStatisticEventBase, Comparable {
	/**
	 * Enclosing event, or null for a top-level event; it receives this event's fragment times
	 * through flushTimes and the completion notification.
	 */
	private final IStatisticEventBase parent;
	private final StatisticEventType eventType;
	private IStatisticHandle handle;
	private int counter;
	private boolean completed = false;

	private final long start;
	private long end;
	
	/**
	 * Timestamp where the current unbooked fragment begins; it starts at the event start and moves
	 * forward on each flush and at the end.
	 */
	private long lastFlush;
	private long lastFlushNetTime;
	/**
	 * Sum of all booked net fragments; stays zero until the first flush or end.
	 */
	private long totalNet;
	/**
	 * Gross times of direct children completed since the last flush, subtracted from the next
	 * fragment and then reset.
	 */
	private long completedChildNetTimesSinceLastFlush;

	private int eventStackLevel = 0;
	private int eventNumber = 0;
	
	private final IStatisticApplicationStep step;
	
	StatisticEvent(IStatisticApplicationStep step, IStatisticEvent parent,
			int stackLevel, int eventNumber, StatisticEventType eventType) {
		this.start = System.currentTimeMillis();
		this.step = step;
		this.parent = (IStatisticEventBase) parent;
		this.eventType = eventType;
		this.eventStackLevel = stackLevel;
		this.eventNumber = eventNumber;
		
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

	/**
	 * Flush uncompleted event with current gross runtime. That is the time
	 * while event is already running.
	 */
	public void flushTimes(long flushTime, long childGrossTime) {
		// Example: lastFlush 1000, a child completed with gross 300, flush at 2000 with
		// childGrossTime 0 gives grossTime 1000 and net 700.
		long grossTime = flushTime - lastFlush;
		lastFlushNetTime = grossTime - childGrossTime
				- completedChildNetTimesSinceLastFlush;
		totalNet += lastFlushNetTime;
		// Reset so child times already subtracted are not subtracted again in a later fragment.
		completedChildNetTimesSinceLastFlush = 0;

		if (parent != null) {
			// The parent books the same interval, treating this event's whole fragment as child
			// time; e.g. parent started at 0, child at 100, flush at 500: child net 400, parent
			// net 500 - 400 = 100.
			parent.flushTimes(flushTime, grossTime);
		}
		lastFlush = flushTime;
	}

	public boolean isCompleted() {
		return completed;
	}

	/**
	 * Returns the net duration of the last flushed or completed fragment.
	 */
	public long getLastFragmentRuntime() {
		return lastFlushNetTime;
	}

	/**
	 * Gross runtime is the delta of current time or event close time from event
	 * start time.
	 */
	public long getGrossRuntime() {
		// while the event is running, runtime is time from start to current time
		if (completed) {
			return end - start;
		} else {
			// An open event reports elapsed time up to now, so repeated calls return growing
			// values.
			return System.currentTimeMillis() - start;
		}
	}

	/**
	 * Net runtime is part of gross runtime without time used by child events.
	 */
	public long getNetRuntime() {
		// Covers booked fragments only: an open event never flushed returns 0, and time since the
		// last flush is not included.
		return totalNet;
	}

	/**
	 * At endEvent the gross runtime from last flush is reduced by the
	 * completed child times.
	 */
	public void endEvent() {
		// set end time to calculate gross event time
		end = System.currentTimeMillis();

		// Only the fragment since the last flush is booked, so time already flushed is not counted
		// twice.
		long grossTime = end - lastFlush;
		lastFlushNetTime = grossTime - completedChildNetTimesSinceLastFlush;
		totalNet += lastFlushNetTime;
		completedChildNetTimesSinceLastFlush = 0;
		lastFlush = end;
		completed = true;
		
		if (parent != null) {
			// The parent receives the fragment gross time, not the full duration, because earlier
			// fragments already reached it through flushTimes.
			parent.notifyDirectChildEventCompletionGrossTime(grossTime);
		}
	}

	/**
	 * Helper method for event internal use to notify direct parent about
	 * completed child event runtimes.
	 * 
	 * @param time
	 *            gross time of one complete child event
	 */
	public void notifyDirectChildEventCompletionGrossTime(long time) {
		completedChildNetTimesSinceLastFlush += time;
	}

	public int getEventStackLevel() {
		return this.eventStackLevel;
	}

	public String toString() {
		// Events whose handle type is named BRFC use a fixed short layout with gross time only.
		if(getEventType().getHandleType().getName().equals("BRFC"))
			return getGrossRuntime() + " ms" + ": RFC" + " "+ (this.handle != null ? this.handle.getObjectName() + " " : " ") + "("+getEventType().getEventId() + ")";
		
        BiStringBuilder output = BiStringBuilderFactory.getNextAvailable(StatisticEvent.class, 9);
		output.append(getGrossRuntime()).append("");
		// Net time is shown after a slash only when it differs from gross and is nonzero, e.g.
		// "120/80 ms".
		if (getGrossRuntime() != getNetRuntime() && getNetRuntime() != 0) {
			output.append("/").append(getNetRuntime());
		}
		output.append(" ms");

		if (getCounter() > 0)
			output.append(", ").append(getCounter());
		output.append(": ");
        // An event id of -1 suppresses both the event name and the bracketed id.
        if (getEventType().getEventId() != -1) {
			output.append(getEventType().getEventName()).append(" ");
		}
		if (this.handle != null && this.handle.getObjectName() != null)
			output.append(this.handle.getObjectName()).append(" ");
        if (getEventType().getEventId() != -1)
			output.append("(").append(getEventType().getEventId()).append(")");
		return output.resolveAndRelease();
	}
	
	public String toStringReverted(int withTimeInMs) {
		if(getEventType().getHandleType().getName().equals("BRFC")) {
			String event = "RFC" + " " + (getStatisticHandle() != null ? getStatisticHandle().getObjectName() : "") + " (" + getEventType().getEventId() + ")";
			
			// The time suffix appears for a positive threshold when gross exceeds it, or for -2
			// where any non-negative gross passes; 0, -1 and other negatives show no time.
			if (((withTimeInMs > 0) || (withTimeInMs == -2))) {
				if (getGrossRuntime() > withTimeInMs)
					event += ": " + getGrossRuntime() + " ms";
			}

			return event;
		}
			
        BiStringBuilder output = BiStringBuilderFactory.getNextAvailable(StatisticEvent.class);
        if (getEventType().getEventId() != -1)
			output.append(getEventType().getEventName()).append(" ");
		if ((getStatisticHandle() != null)
				&& (getStatisticHandle().getObjectName() != null)) {
			String objectName = getStatisticHandle().getObjectName();

			// When times are hidden, an object name containing both "ms" and ":" is cut before its
			// first colon, e.g. "Query: 12 ms" becomes "Query".
			if (!(((withTimeInMs > 0) || (withTimeInMs == -2)))
					&& (objectName.contains("ms") && (objectName.contains(":"))))
				objectName = objectName.substring(0, objectName.indexOf(":"));

			output.append(objectName).append(" ");
		}
        if (getEventType().getEventId() != -1)
			output.append("(").append(getEventType().getEventId()).append(")");

		if ((withTimeInMs > 0) || (withTimeInMs == -2)) {
			// Example: withTimeInMs 50 prints the time of an event with gross 80 but not of one
			// with gross 50.
			if (getGrossRuntime() > withTimeInMs) {
				output.append(": ");
				output.append(getGrossRuntime());
				if (getGrossRuntime() != getNetRuntime()
						&& getNetRuntime() != 0) {
					output.append("/").append(getNetRuntime());
				}
				output.append(" ms");

				if (getCounter() > 0) {
					output.append(", ").append(getCounter());
				}
			}
		}
        return output.resolveAndRelease();
	}

	public int getEventNumber() {
		return this.eventNumber;
	}

	public int compareTo(Object o) {
		if(o instanceof IStatisticEvent){
			IStatisticEvent other = (IStatisticEvent)o;
			// Orders by event number; anything that is not an event compares as equal.
			return this.getEventNumber()-other.getEventNumber();
		}
		return 0;
	}
	
    public boolean equals(Object obj) {
        // Identity equality, consistent with the inherited identity hash code, so two distinct
        // events are never equal by content.
        return (this == obj);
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
