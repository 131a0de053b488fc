/*
 * Records the statistic events of one application step as a stack of open events plus a list of
 * finished ones, and reports runtimes from them. startEvent pushes and numbers events only when it
 * runs on the manager's statistic thread, and endEvent ignores calls from other threads, so events
 * started elsewhere are never stacked or recorded. endEvent unwinds any open children above the
 * target, appends each closed event to finishedEvents and adds remote net runtimes to remoteTime.
 * flushEvents hands out finished events not yet returned plus all open ones. endApplicationStep
 * closes the rest, writes through the service and marks the step finished, after which starting,
 * ending and flushing events throw. Olap and data manager figures come from a BI step that the
 * manager loads and binds on first request.
 */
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
import com.sap.ip.bi.util.BufferedStringBuffer;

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
 * Statistic application step provides a hierachical structure of statistic events nested into
 * each other.
 * Events must be closed in the correct order, so events can not be closed before their descendents have
 * been closed. However not enclosed events will be closed automatically when their parent event is closed.
 * 
 */
public class StatisticApplicationStep implements IStatisticApplicationStep {

    /*
     * This class does not provide any internal synchronisation.
     */

    private final StatisticManager statisticManager;
    /**
     * start is taken at construction; end stays Long.MIN_VALUE until endApplicationStep sets it.
     */
    long start;
    long end;
    /**
     * Sum of the net runtimes of remote events closed on the statistic thread; getLocalRuntime
     * subtracts it from the step runtime.
     */
    private long remoteTime;
    /**
     * Next number for a stacked event; starts at 0 and grows only for events of the statistic
     * thread.
     */
    private int eventNumberCounter = 0;
    private final Stack<IStatisticEvent> eventStack = new Stack<IStatisticEvent>();
    /**
     * Events in the order they were closed, so a child always comes before its parent.
     */
    private final List finishedEvents = new ArrayList(100);
    /**
     * Index of the last finished event already returned by flushEvents; -1 means none yet. With 5
     * finished events and a value of 2, events 3 and 4 are still pending.
     */
    private int lastFlushedFinishedEventsPosition = -1;
    private boolean stepFinished;
    private final int index;
    private String stepUID;
    private IBIStatisticStep biStep;
    private long userWaitTime;
    /**
     * Reusable key for lookups: kept while lookups find a handle, and given to the map and dropped
     * on a miss so a stored key is never changed afterwards.
     */
    private StatisticHandleKey lookupKey;
    /**
     * Created on the first getHandle call.
     */
    private Map<StatisticHandleKey, IStatisticHandle> handles;

    /**
     * lastStepEnd of Long.MIN_VALUE means there was no previous step, and userWaitTime stays 0;
     * otherwise a previous end of 1000 and a start of 1500 give a wait of 500 ms.
     */
    public StatisticApplicationStep(StatisticManager statisticManager, int index, long lastStepEnd) {
        this.statisticManager = statisticManager;
        this.index = index;
        this.start = System.currentTimeMillis();
        if (lastStepEnd != Long.MIN_VALUE) {
            this.userWaitTime = start - lastStepEnd;
        }
        // Will be updated at end of application step.
        this.end = Long.MIN_VALUE;
    }

    /**
     * May run only once; a second call throws.
     */
    void endApplicationStep() {
        if (stepFinished) {
            throw new UnsupportedOperationException("Application step already finished!");
        }
        // Ending the bottom element of the stack makes endEvent unwind and close every event above
        // it, although endEvent only acts on the statistic thread.
        if (eventStack.size() > 0) {
            endEvent(eventStack.firstElement());
        }
        // Without a service no events are written, stepUID stays null and the session UID is not
        // updated.
        IStatisticService service = statisticManager.getService();
        if (service != null) {
            IBIStepIds stepIds = service.writeEvents(true);
            stepUID = stepIds.getStepId();
            statisticManager.setSessionUID(stepIds.getSessionId());
        }
        // end is taken after writing, so the write time counts in getRuntime.
        this.end = System.currentTimeMillis();
        stepFinished = true;
    }

    /**
     * While the step runs, this is the time elapsed so far.
     */
    public long getRuntime() {
        if (!stepFinished) {
            return System.currentTimeMillis() - start;
        }
        return end - start;
    }

    /**
     * For example, 800 ms in total with 300 ms remote gives 500 ms of local runtime.
     */
    public long getLocalRuntime() {
        return getRuntime() - remoteTime;
    }

    public long getRemoteRuntime() {
        return remoteTime;
    }

    /**
     * Returns the internal list itself, so later closed events show up in it.
     */
    public List getJavaStatisticEvents() {
        return finishedEvents;
    }

    public String getStatisticStepUID() {
        return stepUID;
    }

    /**
     * Only the top of the stack is checked; events of other threads never reach the stack.
     */
    public boolean isCurrentEventRemote() {
        IStatisticEvent current = null;
        if (!eventStack.empty()) {
            current = (IStatisticEvent) eventStack.peek();
            return current.getEventType().isRemoteEvent();
        }

        return false;
    }
    
    /**
     * Throws once the step is finished.
     */
    IStatisticEvent startEvent(StatisticEventType eventType) {

        if (stepFinished) {
            throw new UnsupportedOperationException("Application step already finished!");
        }

        // only events of the statistic thread are put on the stack and numbered
        IStatisticEvent parent = null;
        // Only on the statistic thread is the current top event used as parent; other threads get
        // a null parent.
        if (statisticManager.statisticThread == Thread.currentThread()) {
            if (!eventStack.empty()) {
                parent = (IStatisticEvent) eventStack.peek();
            }
        }
        
        IStatisticEvent event;
        if (statisticManager.statisticThread == Thread.currentThread()) {
            // The new event gets the stack size before the push, for example 2 with two open
            // events, and the next number from the counter.
            event = new StatisticEvent(this, parent, eventStack.size(), eventNumberCounter++, eventType);
            eventStack.push(event);
        }
        else {
            // Events of other threads get number -1 and are not pushed, so endEvent and
            // flushEvents never see them.
            event = new StatisticEvent(this, parent, eventStack.size(), -1, eventType);
        }
        
        return event;
    }

    // @ param event not null
    void endEvent(IStatisticEvent event) {

        // events of other threads are not on the stack
        if (statisticManager.statisticThread != Thread.currentThread()) {
            return;
        }

        if (stepFinished) {
            throw new UnsupportedOperationException("Application step already finished!");
        }

        // The event must be on the stack: if it is not, the loop pops until the stack is empty and
        // Stack.peek throws EmptyStackException, as it does when the stack is already empty here.
        if (eventStack.peek() != event) {
            // flush and close events which have not been corectly closed
            statisticManager.loggingLocation.log(Severity.WARNING,
                    statisticManager.application.getLocalization().getLocalizableText(
                            StatisticHandleType.class, "EventCloseMissing", new Object[] { eventStack.peek() }));

            do {
                // Each unclosed event above the target is ended and recorded before its ancestors,
                // which keeps the children-before-parent order in finishedEvents.
                IStatisticEventBase subEvent = (IStatisticEventBase) eventStack.pop();
                subEvent.endEvent();
                finishedEvents.add(subEvent);
                if (subEvent.getEventType().isRemoteEvent()) {
                    remoteTime += subEvent.getNetRuntime();
                }
            } while (eventStack.peek() != event);
        }

        // now the event we are looking for can be closed safely
        ( (IStatisticEventBase) event ).endEvent();
        // Popping after endEvent keeps the event on the stack while it ends.
        eventStack.pop();
        finishedEvents.add(event);
        if (event.getEventType().isRemoteEvent()) {
            remoteTime += event.getNetRuntime();
        }
    }

    /**
     * Throws once the step is finished.
     */
    IStatisticEvent[] flushEvents() {

        if (stepFinished) {
            throw new UnsupportedOperationException("Application step already finished!");
        }

        IStatisticEventBase lastOpenEvent = null;
        if (!eventStack.empty()) {
            lastOpenEvent = (IStatisticEventBase) eventStack.peek();
        }

        // Flush times of last open event - others will flush when they are closed
        long currentTime = System.currentTimeMillis();
        if (lastOpenEvent != null) {
            // A second argument of 0 is passed with the current time.
            lastOpenEvent.flushTimes(currentTime, 0);
        }

        // Add all finished events which have not been flushed yet
        // and all not yet finished events.
        // The order given is the natural order for creating the correct hierarchy while inserting.
        int size = finishedEvents.size() - lastFlushedFinishedEventsPosition - 1;
        // For example, 5 finished events with a marker of 2 give 2 pending events, and with 3 open
        // events the array holds 5.
        size = size + eventStack.size();
        IStatisticEvent events[] = new IStatisticEvent[size];

        int position = 0;
        // Add events which have been finished but not flushed until now.
        int sizeFinished = finishedEvents.size();
        // Copies the finished events that no earlier flush returned.
        for (int i = lastFlushedFinishedEventsPosition + 1; i < sizeFinished; i++) {
            events[position] = (IStatisticEvent) finishedEvents.get(i);
            position++;
        }

        // Add events which are still open (in bottom-up order):
        lastFlushedFinishedEventsPosition = finishedEvents.size() - 1;
        // The marker moves before the open events are copied, so an open event is returned again
        // by every flush until it finishes, and once more after that as a finished event.
        int sizeStack = eventStack.size();
        // Index 0 is the outermost open event, so parents come before their children.
        for (int i = 0; i < sizeStack; i++) {
            events[position] = (IStatisticEvent) eventStack.get(i);
            position++;
        }

        return events;
    }

    /**
     * Uses the same count as flushEvents, so it is true whenever any event is open; it is always
     * false once the step is finished.
     */
    boolean hasEventsForFlush() {
        if (stepFinished) {
            return false;
        }
        int size = finishedEvents.size() - lastFlushedFinishedEventsPosition - 1 + eventStack.size();
        return size > 0;
    }

    public boolean isFinished() {
        return this.stepFinished;
    }

    public int getIndex() {
        return this.index;
    }

    /**
     * Only the first BI step is bound; later calls are ignored.
     */
    void setBIStatisticStep(IBIStatisticStep biStep) {
        if (this.biStep == null) {
            this.biStep = biStep;
            this.biStep.bindToApplicationStep(this);
        }
    }

    /**
     * The BI step is loaded through the manager on first use; if none is bound afterwards, an
     * empty list is returned.
     */
    public List getOlapFrontEndEvents() {
        if (biStep == null) {
            statisticManager.loadBIStatisticData();
        }
        if (biStep != null) {
            return biStep.getOlapEvents();
        }
        else {
            return Collections.EMPTY_LIST;
        }
    }
    
    /**
     * Same lazy loading as getOlapFrontEndEvents.
     */
    public List getDataManagerDataEvent() {
        if (biStep == null) {
            statisticManager.loadBIStatisticData();
        }
        if (biStep != null) {
            return biStep.getDataManagerEvents();
        }
        else {
            return Collections.EMPTY_LIST;
        }
    }
    
    /**
     * Adds up getRuntime of each data manager event; with no BI step the sum is 0.
     */
    public long getDataManagerEventsRuntime() {
        
        long result = 0;
        
        for (Iterator iter = getDataManagerDataEvent().iterator(); iter.hasNext();) {
            IStatisticDataManagerEvent element = (IStatisticDataManagerEvent) iter.next();
            result += element.getRuntime();
            
        }
        
        return result;
        
    }

    /**
     * Adds up the net runtime of finished Java events only; open events do not count.
     */
    public long getJavaEventsRuntime() {
        long result = 0;
        for (Iterator iter = getJavaStatisticEvents().iterator(); iter.hasNext();) {
            IStatisticEvent event = (IStatisticEvent) iter.next();
            result += event.getNetRuntime();
        }
        return result;
    }

    public long getOlapFrontEndEventsRuntime() {
        long result = 0;
        for (Iterator iter = getOlapFrontEndEvents().iterator(); iter.hasNext();) {
            IStatisticEvent event = (IStatisticEvent) iter.next();
            result += event.getNetRuntime();
        }
        return result;
    }

    public long getUserWaitRuntime() {
        return userWaitTime;
    }

    /**
     * Returns 0 when no BI step can be loaded.
     */
    public long getOlapFrontEndUserWaitRuntime() {
        if (biStep == null) {
            statisticManager.loadBIStatisticData();
        }
        if (biStep != null) {
            return biStep.getOlapUserWaitRuntime();
        }
        else {
            return 0;
        }
    }

    /**
     * The set holds each handle type only once, however many events use it.
     */
    public Set getOlapFrontEndHandleTypes() {
        Set result = new HashSet();
        for (Iterator iter = getOlapFrontEndEvents().iterator(); iter.hasNext();) {
            IStatisticEvent event = (IStatisticEvent) iter.next();
            result.add(event.getEventType().getHandleType());
        }
        return result;
    }

    public long getOlapFrontEndEventsRuntime(StatisticHandleType handleType) {
        long result = 0;
        for (Iterator iter = getOlapFrontEndEvents().iterator(); iter.hasNext();) {
            IStatisticEvent event = (IStatisticEvent) iter.next();
            // Handle types are compared by identity.
            if (event.getEventType().getHandleType() == handleType) {
                result += event.getNetRuntime();
            }
        }
        return result;
    }
    
    /**
     * The listed handle types and their runtimes come from the olap events; the event trees
     * printed below start from events with a null parent.
     */
    public String toString() {
        BufferedStringBuffer output = new BufferedStringBuffer(10);
        output.append("Step " + getIndex() + ": UID: " + getStatisticStepUID());
        output.append("\n  Runtime: " + getRuntime() + " ms, Java: " + getLocalRuntime() + " ms"
                + ", remote: " + getRemoteRuntime() + " ms");
        Set handleTypes = getOlapFrontEndHandleTypes();
        boolean first = true;
        for (Iterator it = handleTypes.iterator(); it.hasNext();) {
            StatisticHandleType handleType = (StatisticHandleType) it.next();
            if (first) {
                output.append("\n    ");
            }
            else {
                output.append(", ");
            }
            first = false;
            output.append(handleType.getName() + " " + getOlapFrontEndEventsRuntime(handleType) + " ms");
        }
        output.append("\n  Java events: " + getJavaEventsRuntime() + " ms");
        writeEvent(null, "    ", getJavaStatisticEvents(), output);
        output.append("\n  Olap statistics: " + getOlapFrontEndEventsRuntime() + " ms");
        writeEvent(null, "    ", getOlapFrontEndEvents(), output);
        output.append("\n  Data manager statistics: " + getDataManagerEventsRuntime() + " ms");
        for(Iterator it = getDataManagerDataEvent().iterator(); it.hasNext();){
            output.append("\n    " + it.next().toString());
        }  
        return output.toString();
    }
    
    
    /**
     * A positive withTimeInMs adds the step runtimes and one line per handle type; -2 adds only
     * the section totals; any other value writes just the "Java events" heading. Olap and data
     * manager events are never listed one by one, only as totals.
     */
    public void toStringArray(ArrayList<String> listToFill, int withTimeInMs) {
            listToFill.add("Step " + getIndex());
        if (withTimeInMs > 0) { 
            listToFill.add("Runtime: " + getRuntime() + " ms");
            listToFill.add("  Java: " + getLocalRuntime() + " ms");
            listToFill.add("  Remote: " + getRemoteRuntime() + " ms");
            Set handleTypes = getOlapFrontEndHandleTypes();
            boolean first = true; 
            
            for (Iterator it = handleTypes.iterator(); it.hasNext();) {   
                StatisticHandleType handleType = (StatisticHandleType) it.next();  
               
                String toAdd = ""; 
                
                if (first) {
                    toAdd += "    ";
                }
                else {
                    toAdd += ", ";
                }
                first = false;
                listToFill.add(handleType.getName() + " " + getOlapFrontEndEventsRuntime(handleType) + " ms");
            }  
        }
       
        
        if (withTimeInMs > 0  || withTimeInMs == -2) {
            listToFill.add("  Java events: " + getJavaEventsRuntime() + " ms");
        }
        else {
            listToFill.add("  Java events");
        }
        writeEvent(null, "    ", getJavaStatisticEvents(), listToFill, withTimeInMs);
        if (withTimeInMs > 0 || withTimeInMs == -2) {
            listToFill.add("  Olap statistics: " + getOlapFrontEndEventsRuntime() + " ms");
        }
        
        if (withTimeInMs > 0 || withTimeInMs == -2) {
            listToFill.add("  Data manager statistics: " + getDataManagerEventsRuntime() + " ms"); 
        }     
        
    }
        
    
    /**
     * minimum is always 0, so any event with a gross runtime of at least 0 whose parent matches is
     * listed, unlike the buffer variant, which needs more than 0. Each level scans the whole list
     * again and indents two more spaces, so a root A with child B gives "    A" and then "
     * B".
     */
    private void writeEvent(IStatisticEvent parentEvent, String offset, List events, ArrayList<String> listToFill, int withTimeInMs) {
        for (Iterator it = events.iterator(); it.hasNext();) {
            IStatisticEvent event = (IStatisticEvent) it.next();
            long minimum = 0;
            if(withTimeInMs < 0){
                minimum = 0;
            }
            if (event.getGrossRuntime() >= minimum && event.getParentEvent() == parentEvent) {
                listToFill.add(offset + event.toStringReverted(withTimeInMs));
                writeEvent(event, offset + "  ", events, listToFill, withTimeInMs);
            }
        }
    }
    
    /**
     * Lists only events with a gross runtime above 0, depth-first, with two more spaces of indent
     * per level.
     */
    private void writeEvent(IStatisticEvent parentEvent, String offset, List events, BufferedStringBuffer output) {
        for (Iterator it = events.iterator(); it.hasNext();) {
            IStatisticEvent event = (IStatisticEvent) it.next();
            if (event.getGrossRuntime() > 0 && event.getParentEvent() == parentEvent) {
                output.append("\n" + offset + event.toString());
                writeEvent(event, offset + "  ", events, output);
            }
        }
    }


    /**
     * The first call for a type and number stores a new handle under the current key and drops
     * that key, so the next call builds a fresh one. A repeated call for the same pair finds the
     * stored handle and keeps the key for further lookups.
     */
    public IStatisticHandle getHandle(StatisticHandleType handleType, int handleNumber) {
        if (lookupKey == null) {
            lookupKey = new StatisticHandleKey();
        }
        lookupKey.set(handleType, handleNumber);
        IStatisticHandle newHandle = null;
        if (handles == null) {
            handles = new HashMap<StatisticHandleKey, IStatisticHandle>();
        }
        else {
            newHandle = handles.get(lookupKey);
        }
        if (newHandle == null) {
            newHandle = new StatisticHandle(lookupKey);
            handles.put(lookupKey, newHandle);
            lookupKey = null;
        }
        return newHandle;
    }
}
