package com.sap.ip.bi.base.application.statistic.impl;

import com.sap.ip.bi.base.application.statistic.IBIStatisticStep;
import com.sap.ip.bi.base.application.statistic.IBIStepIds;
import com.sap.ip.bi.base.application.statistic.IStatisticApplicationStep;
import com.sap.ip.bi.base.application.statistic.IStatisticDataManagerEvent;
import com.sap.ip.bi.base.application.statistic.IStatisticEvent;
import com.sap.ip.bi.base.application.statistic.IStatisticEventBase;
import com.sap.ip.bi.base.application.statistic.IStatisticHandle;
import com.sap.ip.bi.base.application.statistic.IStatisticService;
import com.sap.ip.bi.base.application.statistic.StatisticEventType;
import com.sap.ip.bi.base.application.statistic.StatisticHandleType;
import com.sap.ip.bi.base.service.logging.Severity;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

/**
 * This class is responsible for managing a single application step.
 * Using events structured subtimings and hierarchically structure 
 * of Java events is achieved.
 * Event structure itself is managed here.
 */
public class StatisticApplicationStep implements IStatisticApplicationStep {

	private final StatisticManager statisticManager;

	/**
	 * Set in the constructor. end stays Long.MIN_VALUE until endApplicationStep runs, so
	 * getRuntime must not use it before then.
	 */
	long start;
	long end;
	private long remoteTime;

	private int eventNumberCounter = 0;
	private final Stack<IStatisticEvent> eventStack = new Stack<IStatisticEvent>();
	
	// save Java finished events here in finish order
	private final List finishedEvents = new ArrayList<IStatisticEvent>(100);	
	/**
	 * Index of the last entry in finishedEvents already returned by flushEvents. The value -1
	 * means nothing has been flushed yet.
	 */
	private int lastFlushedFinishedEventsPosition = -1;
	
	private boolean stepFinished;
	private final int index;
	private String stepUID;
	
	private IBIStatisticStep biStep;

    private long userWaitTime;
    
    // Reusable key for map lookups.
    private StatisticHandleKey lookupKey;
    // Map to contain the statistic handles for this step created and their keys.
    private Map<StatisticHandleKey, IStatisticHandle> handles;

	/**
	 * Pass Long.MIN_VALUE as lastStepEnd when there is no previous step. userWaitTime then stays
	 * 0; otherwise it is the gap between the previous step's end and this start.
	 */
	public StatisticApplicationStep(StatisticManager statisticManager,
			int index, long lastStepEnd) {
		super();
		this.statisticManager = statisticManager;
		this.index = index;
		start = System.currentTimeMillis();
		if (lastStepEnd != Long.MIN_VALUE) {
			userWaitTime = start - lastStepEnd;
		}
		this.end = Long.MIN_VALUE;
	}

    /**
     * Calling this twice throws. stepFinished is set last because endEvent throws once the step is
     * finished.
     */
    void endApplicationStep() {
		if (this.stepFinished)
			throw new UnsupportedOperationException(
					"Application step already finished!");

		// if the event stack is not already empty we will clean up from the first event
		// so we finish all unclosed events	
		if(eventStack.size() > 0)
			endEvent(eventStack.firstElement());

		IStatisticService service = statisticManager.getService();
		if (service != null) {
			IBIStepIds ids = service.writeEvents(true);
			this.stepUID = ids.getStepId();
			statisticManager.setSessionUID(ids.getSessionId());
		}

		// end is taken after writeEvents, so the time spent writing is counted in this step's
		// runtime.
		end = System.currentTimeMillis();
		this.stepFinished = true;
	}

	/**
	 * Returns the runtime for this Step.
	 */
	public long getRuntime() {
		// While the step is open, runtime is measured up to now.
		if (!stepFinished)
			return System.currentTimeMillis() - start;
		else
			return end - start;
	}

	/**
	 * Returns the Java runtime for this Step.
	 * That is without remote time.
	 */
	public long getLocalRuntime() {
		return getRuntime() - remoteTime;
	}

    /**
     * Returns remote time.
     */
    public long getRemoteRuntime() {
        return remoteTime;
    }

    /**
     * Returns the finished statistic events from the Java part.
     */
    public List getJavaStatisticEvents() {
        return this.finishedEvents;
    }

    /**
     * Returns the step UID assigned by the statistic service.
     */
    public String getStatisticStepUID() {
        return this.stepUID;
    }

	public boolean isCurrentEventRemote() {
		IStatisticEvent event = null;
		if (!eventStack.empty())
			event = this.eventStack.peek();
		return event != null && event.getEventType().isRemoteEvent();
	}
	
    /**
     * Only the statistic thread gets a parent, a running event number and a place on the stack.
     * Events from other threads get number -1 and no parent, so they print as top-level events and
     * sort before numbered ones.
     */
    IStatisticEvent startEvent(StatisticEventType eventType) {
        if (this.stepFinished) {
            throw new UnsupportedOperationException("Application step already finished!");
        }

        IStatisticEvent parent = null;
        if (statisticManager.statisticThread == Thread.currentThread()) {
	        if(!eventStack.empty()) {
	    		parent = this.eventStack.peek();
	        }
        }

        IStatisticEvent event;
        
        // prevent error in recording if this call is not from the statistic thread
        if (statisticManager.statisticThread == Thread.currentThread()) {
			event = new StatisticEvent(this, parent, this.eventStack.size(),
					this.eventNumberCounter++, eventType);
			this.eventStack.push(event);
		} else {
			// send events separately to avoid any modifications on object
			// which is in parallel stored on the stack from the other thread
			event = new StatisticEvent(this, parent, this.eventStack.size(),
					-1, eventType);
		}
        return event;
    }

    /**
     * The event must be on the stack. If it is not, the unwinding loop empties the stack and peek
     * throws EmptyStackException.
     */
    void endEvent(IStatisticEvent event) {
        if (statisticManager.statisticThread != Thread.currentThread()) {
            // events of other threads are not kept on the stack
            return;
        }
        if (this.stepFinished) {
			throw new UnsupportedOperationException(
					"Application step already finished!");
		}

        // event close is missing, add warning
		// Remove also children from stack till current event reached
		// Assure that stack finally matches for given event
        if (this.eventStack.peek() != event) {
            this.statisticManager.loggingLocation.log(Severity.WARNING, statisticManager.application.getLocalization().getLocalizableText(
                    StatisticHandleType.class, "EventCloseMissing", new Object[]{this.eventStack.peek()}));
            // Pops and ends every event above the given one, in stack order. Each is added to
            // finishedEvents and its remote net time is counted, just like a normally closed
            // event.
            do {
                IStatisticEventBase e = (IStatisticEventBase) this.eventStack
                        .pop();
                e.endEvent();

                // Add to finished events list
                finishedEvents.add(e);

                // Calculate remote time for remote calls
                if (e.getEventType().isRemoteEvent()) {
                    this.remoteTime += e.getNetRuntime();
                }
            } while (this.eventStack.peek() != event);
        }

        ((IStatisticEventBase) event).endEvent();
        this.eventStack.pop();

        // Add to finished events list
        finishedEvents.add(event);

        // Calculate remote time for remote calls
        if (event.getEventType().isRemoteEvent()) {
            this.remoteTime += event.getNetRuntime();
        }
    }

	IStatisticEvent[] flushEvents() {
		if (this.stepFinished)
			throw new UnsupportedOperationException(
					"Application step already finished!");

		// Update last open event with current time to prevent to long running
		// last event over multiple flush calls. Set gross time to 0 because
		// no nested open event and so no nested child event time subtraction.
		IStatisticEventBase lastOpenEvent = null;
		if (!this.eventStack.empty())
			lastOpenEvent = (IStatisticEventBase) this.eventStack.peek();
		if (lastOpenEvent != null) {
			// Only the top open event is flushed, with child gross time 0. flushTimes passes each
			// gross time up the parent chain, so every open ancestor subtracts the nested time.
			lastOpenEvent.flushTimes(System.currentTimeMillis(), 0);
		}

		// Count of events not yet flushed plus all open events. For example, 5 finished, last
		// flushed position 2 and 2 open gives 5-2-1+2 = 4. Open events are included on every
		// flush, so they appear again in later flushes until they finish.
		int count = this.finishedEvents.size()
				- lastFlushedFinishedEventsPosition - 1;

		// Add remaining open events to the list
		count = count + this.eventStack.size();

		IStatisticEvent[] eventsArray = new IStatisticEvent[count];

		// Add the new java events
		int index = 0;
		IStatisticEvent evt;
		for (int i = lastFlushedFinishedEventsPosition + 1, s = this.finishedEvents
				.size(); i < s; i++) {
			evt = (IStatisticEvent) this.finishedEvents.get(i);
			eventsArray[index] = evt;
			index++;
		}
		lastFlushedFinishedEventsPosition = this.finishedEvents.size() - 1;

		// Add the open java events
		for (int i = 0, s = this.eventStack.size(); i < s; i++) {
			evt = this.eventStack.get(i);
			eventsArray[index] = evt;
			index++;
		}

		return eventsArray;
	}

	/**
	 * Uses the same count as flushEvents but never throws. A finished step reports false.
	 */
	boolean hasEventsForFlush() {
		if (this.stepFinished)
			return false;

		int count = this.finishedEvents.size()
				- lastFlushedFinishedEventsPosition - 1;
		count = count + this.eventStack.size();

		return count > 0;
	}
    
    public boolean isFinished() {
        return stepFinished;
    }
    
    public int getIndex() {
        return index;
    }

	/**
	 * Binds only once. Later calls with another step are ignored.
	 */
	void setBIStatisticStep(IBIStatisticStep biStep) {
		if (this.biStep == null) {
			this.biStep = biStep;
			this.biStep.bindToApplicationStep(this);
		}
	}

    public List getOlapFrontEndEvents() {
		// loadBIStatisticData is expected to call setBIStatisticStep. If biStep is still null
		// afterwards, an empty list is returned and the load is retried on the next call.
		if (this.biStep == null)
			this.statisticManager.loadBIStatisticData();
		
		if (this.biStep != null) {
			return this.biStep.getOlapEvents();
		} else {
			return Collections.EMPTY_LIST;
		}
    }
    
    public List getDataManagerDataEvent() {
		if (this.biStep == null)
			this.statisticManager.loadBIStatisticData();
		
		if (this.biStep != null) {
			return this.biStep.getDataManagerEvents();
		} else {
			return Collections.EMPTY_LIST;
		}
	}
    
    public long getDataManagerEventsRuntime() {
		long result = 0;
		Iterator events = getDataManagerDataEvent().iterator();
        while (events.hasNext()) {
            IStatisticDataManagerEvent event = (IStatisticDataManagerEvent) events.next();
            result += event.getRuntime();
        }
        return result;
    }
    
    public long getJavaEventsRuntime() {
		long result = 0;
		Iterator events = getJavaStatisticEvents().iterator();
        while (events.hasNext()) {
            IStatisticEvent event = (IStatisticEvent) events.next();
            result += event.getNetRuntime();
        }
        return result;
    }
    
    public long getOlapFrontEndEventsRuntime() {
        long result = 0;
        Iterator events = getOlapFrontEndEvents().iterator();
        while (events.hasNext()) {
            IStatisticEvent event = (IStatisticEvent) events.next();
            result += event.getNetRuntime();
        }
        return result;
    }

    public long getUserWaitRuntime() {
        return userWaitTime;
    }

    public long getOlapFrontEndUserWaitRuntime() {
    	// Returns 0 when no BI step could be loaded.
    	if (this.biStep == null)
			this.statisticManager.loadBIStatisticData();
		
		if (this.biStep != null) {
			return this.biStep.getOlapUserWaitRuntime();
		} else {
			return 0;
		}
    }

    public Set getOlapFrontEndHandleTypes() {
        Set result = new HashSet();
        Iterator olapEvents = getOlapFrontEndEvents().iterator();
        while (olapEvents.hasNext()) {
            IStatisticEvent event = (IStatisticEvent) olapEvents.next();
            result.add(event.getEventType().getHandleType());
        }
        return result;
    }

    public long getOlapFrontEndEventsRuntime(StatisticHandleType handleType) {
        long result = 0;
        Iterator olapEvents = getOlapFrontEndEvents().iterator();
        while (olapEvents.hasNext()) {
            IStatisticEvent event = (IStatisticEvent) olapEvents.next();
            if (event.getEventType().getHandleType() == handleType) {
                result += event.getNetRuntime();
            }
        }
        return result;
    }

    public String toString() {
        BiStringBuilder output = BiStringBuilderFactory.getNextAvailable(StatisticApplicationStep.class, 10);
        output.append("Step ").append(getIndex());
        output.append(": UID: ").append(getStatisticStepUID());
       
        output.append("\n  Runtime: ").append(getRuntime()).append(" ms, Java: ").append(getLocalRuntime()).append(" ms, remote: ").append(
                getRemoteRuntime()).append(" ms");

        // Add all different timing information
        Set handleTypes = getOlapFrontEndHandleTypes();
        Iterator it = handleTypes.iterator();
        boolean first = true;
        while (it.hasNext()) {
            StatisticHandleType handleType = (StatisticHandleType) it.next();
            if (first) {
                output.append("\n    ");
            } else {
                output.append(", ");
            }
            first = false;
            output.append(handleType.getName()).append(" ").append(getOlapFrontEndEventsRuntime(handleType)).append(" ms");
        }
        
        // Add Java event timing information
        output.append("\n  Java events: ").append(getJavaEventsRuntime()).append(" ms");
        
        writeEvent(null, "    ", getJavaStatisticEvents(), output);
        
        // Add Olap event timing information
        output.append("\n  Olap statistics: ").append(getOlapFrontEndEventsRuntime()).append(" ms");
        writeEvent(null, "    ", getOlapFrontEndEvents(), output);

        // Add data manager event timing information
        output.append("\n  Data manager statistics: ").append(getDataManagerEventsRuntime()).append(" ms");
        it = getDataManagerDataEvent().iterator();
        while (it.hasNext()) {
        	output.append("\n    ").append(it.next().toString());
        }
        return output.resolveAndRelease();
    }
    
	/**
	 * withTimeInMs > 0 writes all runtimes and shows each event's time only if its gross runtime
	 * exceeds that value. -2 writes the section totals, and every event shows its time. Any other
	 * value of 0 or less writes no times.
	 */
	public void toStringArray(ArrayList<String> listToFill, int withTimeInMs) {
		listToFill.add("Step " + getIndex());
        // Add all different timing information
		if((withTimeInMs > 0)){ 
			listToFill.add("Runtime: " + getRuntime() + " ms");
			listToFill.add("  Java: " + getLocalRuntime() + " ms");
			listToFill.add("  Remote: " + getRemoteRuntime() + " ms");
	        Set handleTypes = getOlapFrontEndHandleTypes();
	        Iterator it = handleTypes.iterator();
	        boolean first = true;
	        while (it.hasNext()) {
	            StatisticHandleType handleType = (StatisticHandleType) it.next();
	            String toAdd = "";
	            if (first) {
	                toAdd = toAdd + "    ";
	            } else {
	            	toAdd = toAdd + ", ";
	            }
	            first = false;
	            listToFill.add(handleType.getName() + " " + getOlapFrontEndEventsRuntime(handleType) + " ms");
	        }
		}
        
        // Add Java event timing information
		if(withTimeInMs <= 0){
			if(withTimeInMs == -2)
				listToFill.add("  Java events: " + getJavaEventsRuntime() + " ms");
			else
		        listToFill.add("  Java events");
		}
		else
			listToFill.add("  Java events: " + getJavaEventsRuntime() + " ms");
		
        writeEvent(null, "    ", getJavaStatisticEvents(), listToFill, withTimeInMs);
        
        // Add Olap event timing information
        if((withTimeInMs > 0) || (withTimeInMs == -2))
        	listToFill.add("  Olap statistics: " + getOlapFrontEndEventsRuntime() + " ms");

        // Add data manager event timing information
        if((withTimeInMs > 0) || (withTimeInMs == -2))
        	listToFill.add("  Data manager statistics: " + getDataManagerEventsRuntime() + " ms");
	}

	/**
	 * Walks the flat list as a tree. Each call rescans the whole list for children of parentEvent,
	 * so the cost grows with the square of the list size. Events whose parent is not in the list
	 * are never reached from the null root.
	 */
	private void writeEvent(IStatisticEvent parentEvent, String offset,
			List events, ArrayList<String> listToFill, int withTimeInMs) {
		Iterator it = events.iterator();
		while (it.hasNext()) {
			IStatisticEvent event = (IStatisticEvent) it.next();
			
			int minimum = 0;
			if (withTimeInMs < 0)
				minimum = 0;
			if (event.getGrossRuntime() >= minimum) {
				// child events are written beneath their parent event
				if (event.getParentEvent() == parentEvent) {
					listToFill.add(offset
							+ event.toStringReverted(withTimeInMs));
					writeEvent(event, offset + "  ", events, listToFill,
							withTimeInMs);
				}
			}
		}
	}

	private void writeEvent(IStatisticEvent parentEvent, String offset,
			List events, BiStringBuilder output) {
		Iterator it = events.iterator();
		while (it.hasNext()) {
			IStatisticEvent event = (IStatisticEvent) it.next();
			if (event.getParentEvent() == parentEvent) {
				output.append("\n").append(offset).append(event.toString());
				writeEvent(event, offset + "  ", events, output);
			}
		}
	}
	
    /**
     * Handles are cached per type and number for the lifetime of this step. The same pair always
     * returns the same handle.
     */
    public IStatisticHandle getHandle(StatisticHandleType handleType, int handleNumber) {
        
        if (lookupKey == null) lookupKey = new StatisticHandleKey();
        lookupKey.set(handleType, handleNumber);

        IStatisticHandle newHandle = null;
        
        if (handles == null){
            handles = new HashMap<StatisticHandleKey, IStatisticHandle>();
        }else{
            // Check if the handle is already mapped.
            newHandle = handles.get(lookupKey);
        }
        
        if (newHandle == null){
            // Create and put this new created handle to the handle-set.
            newHandle = new StatisticHandle(lookupKey);
            handles.put(lookupKey, newHandle);
            // A key held by the map must not change afterwards, or its hash no longer matches. The
            // handle also reads its type and number from this key.
            lookupKey = null; // The key is now held by the map and the handle, so a new one is created for the next lookup.
        }
        return newHandle;
    }
}
