package com.sap.ip.bi.bics.remote.impl.rmi;

import com.sap.ip.bi.bics.remote.dbgmessage.IBicsRemoteErrorTicket;
import com.sap.ip.bi.bics.remote.dbgmessage.IBicsRemoteErrorTicketInfo;
import com.sap.ip.bi.bics.remote.dbgmessage.IDebugMessage;
import com.sap.ip.bi.bics.remote.dbgmessage.IDebugMessageFilter;
import com.sap.ip.bi.bics.remote.dbgmessage.IDeletionInfo;
import com.sap.ip.bi.bics.remote.dbgmessage.ITraceRecording;
import com.sap.ip.bi.bics.remote.elements.connection.WsConnectionInfo;
import com.sap.ip.bi.bics.remote.impl.rmi.cc.IConnectionContext;
import com.sap.ip.bi.bics.remote.impl.rmi.filter.DateFilter;
import com.sap.ip.bi.bics.remote.impl.rmi.filter.ErrorTicketFilter;
import com.sap.ip.bi.bics.remote.impl.rmi.filter.MessageTypeFilter;
import com.sap.ip.bi.bics.remote.impl.rmi.filter.TraceRecordingFilter;
import com.sap.ip.bi.bics.remote.impl.rmi.msg.DebugMessageComparator;
import com.sap.ip.bi.bics.remote.impl.rmi.msg.DeletionInfo;
import com.sap.ip.bi.bics.remote.impl.rmi.msg.TraceRecording;
import com.sap.ip.bi.bics.remote.info.IConnectionContextView;
import com.sap.ip.bi.bics.remote.jndi.IBicsRemoteGlobalObjectCreationSupport;
import com.sap.ip.bi.bics.remote.jndi.IBicsRemoteNames;
import com.sap.ip.bi.bics.remote.jndi.JNDILocator;
import com.sap.ip.bi.bics.remote.trc.MethodRecording;
import com.sap.ip.bi.bics.remote.trc.TrcExchange;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

/**
 * Cache for the connection contexts, debug messages and trace recordings of BICS Remote
 */
public class ConnectionContextCache extends PortableRemoteObject implements IConnectionContextCache, IBicsRemoteNames, Serializable {

    /**
     * Keyed by the connection info of each context, so a second context with equal connection info
     * replaces the first.
     */
    private final Map cache;
    private boolean isDebug = false;
    /**
     * Kept in arrival order until sortMessages sorts the list in place; isSorted says whether that
     * sort is still valid.
     */
    private final List debugMessages; 
    private final List traceRecordings;
    private final List methodRecordings;
    private Date debugResetDate; // date and time when debugging is to be turned off next
    /**
     * Shared cap for debug messages, trace recordings and method recordings.
     */
    private static final int LIMIT = 1000; // 1000 records cached max
    private boolean isSorted = false;
    private final Date creationDate;
    
    // time in ms. After this time, debugging is turned off (-->to prevent the user from forgetting to turn off debugging).
    private static final int DEBUG_RESET_TIME = 30*60000; 
    
    
    /**
     * Cache instance created by the Factory Object.
     *
     * @throws RemoteException
     */
    private ConnectionContextCache() throws RemoteException
    {
        // Private; instances come only from CREATOR, which the JNDI lookup in getInstance uses.
        cache = new HashMap();
        debugMessages = new ArrayList();
        traceRecordings = new ArrayList();
        methodRecordings = new ArrayList();
        creationDate = new Date(System.currentTimeMillis());
    }
    
    
    /**
     * Factory Object
     */
    private static transient IBicsRemoteGlobalObjectCreationSupport CREATOR =
                new IBicsRemoteGlobalObjectCreationSupport()
                {
                    public PortableRemoteObject createGlobalObject()
                                    throws RemoteException
                    {
                        return new ConnectionContextCache();
                    }
                };
    
    public Date getCreationDate()
    {
        return this.creationDate;
    }
    
    /**
     * Get a reference to the cache
     * 
     * @return cache
     * @throws RemoteException
     * @throws NamingException
     */
    public static synchronized IConnectionContextCache getInstance()
                    throws RemoteException, NamingException
    {
        // Static and synchronized so that concurrent first calls go through the lookup one at a
        // time.
        return (IConnectionContextCache)JNDILocator.getInstance()
                        .getBicsRemoteGlobalObject(CREATOR);
    }


    /**
     * Always get a fresh reference to the cache.
     * 
     * @return cache
     * @throws RemoteException
     * @throws NamingException
     */
    public static synchronized IConnectionContextCache recreateInstance()
                    throws RemoteException, NamingException
    {
        return (IConnectionContextCache)JNDILocator.getInstance()
                        .recreateInstance(CREATOR);
    }
    
    
    /**
     * Add a connection context to the cache
     *
     * @remotable
     * @param context
     * @throws RemoteException
     */
    public void putConnectionContext(IConnectionContext context)
                    throws RemoteException
    {
        // Context must not be null; its getConnectionInfo() becomes the map key.
        cache.put(context.getConnectionInfo(), context);
    }
    
    
    /**
     * Obtains the requested connection context.
     *
     * @remotable
     * @param key
     *            obtain the connection context by this key.
     * @return connection context
     * @throws RemoteException
     */
    public IConnectionContext getConnectionContext(WsConnectionInfo key)
                    throws RemoteException
    {
        // Returns null when no context is cached for the key.
        return (IConnectionContext)cache.get(key);
    }
    
    
    /**
     * Removes the connection context from cache.
     *
     * @remotable
     * @param key
     *            obtain the connection context by this key.
     * @throws RemoteException
     */
    public void removeConnectionContext(WsConnectionInfo key) throws RemoteException
    {
        cache.remove(key);
    }
    
    
    public void cleanup(WsConnectionInfo conInfo) throws RemoteException{
        
        // conInfo must be cached; otherwise cc is null and the next line throws
        // NullPointerException.
        IConnectionContext cc = (IConnectionContext)cache.get(conInfo);
        
        //all parts of the context shall be notifed that the connection is being cleaned-up
        cc.cleanup(null, null); 

        // Removed only after cleanup, so the context stays reachable while it cleans up.
        cache.remove(conInfo);
    }
    
    /**
     * Sort debug messages  
     */
    private void sortMessages() {
        if(!this.isSorted) {
            // Sorts the stored list itself, so after a sort the entries dropped first by
            // addDebugMessages are the first in comparator order, not the earliest added.
            Collections.sort(this.debugMessages, new DebugMessageComparator());
            this.isSorted = true;
        }
    }
    
    /**
     * Records the debug messages coming along with an exception into the cache
     *
     * @remotable
     * @param debugMessages
     *            the exceptional debug messages
     * @throws RemoteException
     */
    public synchronized void addDebugMessages(IDebugMessage[] debugMessages) throws RemoteException {
        
        /* Drop the oldest debug messages in case the limit is exceeded */
        if(this.debugMessages.size() + debugMessages.length > ConnectionContextCache.LIMIT) {
            
            // Drops min(cached, incoming) entries from the front: with 995 cached and 10 incoming,
            // 10 go and 995 remain.
            int size;
            if(this.debugMessages.size() < debugMessages.length) size = this.debugMessages.size();
            else size = debugMessages.length;
            
            for(int i = 0; i < size; i++) {
                this.debugMessages.remove(0);
            }
        }
        
        this.debugMessages.addAll(Arrays.asList(debugMessages));
        // New entries are appended unsorted, so the next read sorts again.
        this.isSorted = false;
    }

    /**
     * @remotable
     * @return all the current debug messages
     * @throws RemoteException
     */
    public synchronized IDebugMessage[] getDebugMessages() throws RemoteException {
        // Returns a new array; messages added later do not show up in it.
        this.sortMessages();
        return (IDebugMessage[]) this.debugMessages.toArray(new IDebugMessage[this.debugMessages.size()]);
    }
    
    /**
     * @remotable
     * @param filter
     * @return Filtered debug messages
     * @throws RemoteException
     */
    public synchronized IDebugMessage[] getDebugMessages(IDebugMessageFilter filter) throws RemoteException {
        List list = this.getDebugMessagesInternal(new IDebugMessageFilter[] {filter}, true);
        return (IDebugMessage[])list.toArray(new IDebugMessage[list.size()]);
    }
    
    /**
     * 
     * @param filters
     * @param sort
     *            sort the debug messages before filtering
     * @return filtered debug messages
     * @throws RemoteException
     */
    private List getDebugMessagesInternal(IDebugMessageFilter[] filters, boolean sort) throws RemoteException {
        // Filters are ANDed and checking stops at the first rejection; an empty filter array
        // accepts every message.
        List result = new ArrayList();
        
        if(sort) this.sortMessages();
        
        int size = this.debugMessages.size();
        for(int i = 0; i < size; i++) {
            
            IDebugMessage msg = (IDebugMessage)this.debugMessages.get(i);
            boolean accept = true;
            for(IDebugMessageFilter filter : filters) {
                accept = filter.accept(msg);
                if(!accept) {
                    break;
                }
            }
            if(accept) result.add(msg);
        }
        
        return result;
    }
    
    
    /**
     * Removes all trace recordings and the debug messages from the cache
     *
     * @remotable
     * @return info about deleted debug messages
     * @throws RemoteException
     */
    public synchronized IDeletionInfo clearDebugMessages(boolean widthErrorTickets) throws RemoteException {
        
        // Delete trace recordings anyway
        ITraceRecording[] deleted = (ITraceRecording[])this.traceRecordings.toArray(new ITraceRecording[this.traceRecordings.size()]);
        // Trace recordings are emptied whatever the flag says; method recordings are left in
        // place.
        this.traceRecordings.clear();
        
        int count;
        if(!widthErrorTickets) {
            // Without the flag only the messages that ErrorTicketFilter(true) accepts are removed;
            // unsorted, since order does not matter for removal.
            List toRemove = this.getDebugMessagesInternal(new IDebugMessageFilter[] { new ErrorTicketFilter(true) }, false);
            count = toRemove.size();
            this.debugMessages.removeAll(toRemove);
        } else {
            count = this.debugMessages.size();
            this.debugMessages.clear();
        }
        
        return new DeletionInfo(count, deleted);
    }
    
    
    /**
     * Enables the debugging
     *
     * @remotable
     * @return 1 if a reset timer has been scheduled, 0 if debugging has been enabled without a new timer,
     * 2 if debugging was already enabled and only the reset date has been set
     * @throws RemoteException
     */
    public synchronized int enableDebug() throws RemoteException {
        
        // DEBUG_RESET_TIME is 30 * 60000 = 1,800,000 ms, so the reset date is 30 minutes after
        // this call.
        int code;
        Date currentDate = new Date(System.currentTimeMillis());
        Date newResetDate = new Date(currentDate.getTime() + ConnectionContextCache.DEBUG_RESET_TIME);
        
        if(!this.isDebug) {
                this.isDebug = true;
                //Disable the debugging after a specified time:
                if (this.debugResetDate == null) {
                    // A null reset date is set again only on the isTimerCall paths of
                    // disableDebugInternal, so a non-null date here is taken to mean a
                    // ResetDebugTask is still pending and no second timer is started.
                    Timer timer = new Timer();
                    timer.schedule(new ResetDebugTask(this), newResetDate);
                    code = 1;
                }else {
                    code = 0; 
                }
                this.debugResetDate = newResetDate;
                return code;
        }
        else {
            //Don't start/schedule another timer, just set the new post-check date. It will be compared to the current date in the timer task
            this.debugResetDate = newResetDate;
            // Only pushes the deadline forward; the pending task sees the later date and
            // reschedules itself (code 5).
            return 2;
        }
        
    }
        
    /**
     * Disables debugging.
     *
     * @remotable
     * @return state code:
     * 3 if debugging has been disabled, 6 if it was already disabled
     * @throws RemoteException
     */
    public int requestDisableDebug() throws RemoteException {
        return this.disableDebugInternal(false);
    }
    
    /**
     * Codes: 3 turned off on request, 4 turned off by the timer at the reset date, 5 timer
     * rescheduled to a later reset date, 6 request while already off, 7 timer while already off.
     */
    synchronized int disableDebugInternal(boolean isTimerCall) throws RemoteException
    {
        int code;
        // While debugging is on, debugResetDate must be non-null; it is read without a null check
        // below.
        if (this.isDebug)
        {
            //Debugging is currently turned on,    
            
            //reset date is reached? 
            if (System.currentTimeMillis() >= this.debugResetDate.getTime()){
                this.isDebug = false;
                if (isTimerCall) {
                    this.debugResetDate = null;
                    
                    //The debugging can be turned off internally
                    code = 4;
                }else
                    code = 3;
            }          
            else {
                
                //Reset date not reached yet:
                if (isTimerCall) {
                    //re-schedule a new timer:         
                    Timer timer = new Timer();
                    // The reset date was moved forward by enableDebug, so the check is repeated at
                    // the new date.
                    timer.schedule(new ResetDebugTask(this), this.debugResetDate);
                    code = 5;
                }else {
                    // A manual disable keeps debugResetDate, so a later enableDebug returns 0 and
                    // leaves the pending timer to do the check.
                    this.isDebug = false;
                    code = 3;
                }
            } 
        }
        
        else {
            // Debugging is already turned off
            if (isTimerCall) {
                // Clearing the date lets the next enableDebug schedule a fresh timer.
                this.debugResetDate = null;
                code = 7;
            } else
                code = 6;
        } 
        return code;
    }
    
    /**
     * @remotable
     * @return if debugging is turned on --> true, otherwise, false
     * @throws RemoteException
     */
    public synchronized boolean getIsDebug() throws RemoteException {
        return this.isDebug;
    }
    
    /**
     * Set the date when debugging shall be turned off next time.
     * 
     * @remotable
     * @param date
     * @throws RemoteException
     */
    public synchronized void setDebugResetDate(Date date) throws RemoteException
    {
        // Must not be set to null while debugging is on, since disableDebugInternal then reads the
        // date.
        this.debugResetDate = date;
    }
    
    /**
     * @remotable
     * @return resetDate
     * @throws RemoteException
     */
    public synchronized Date getDebugResetDate() throws RemoteException
    {
        return this.debugResetDate;
    }
    
    
    public synchronized IBicsRemoteErrorTicket getErrorTicket(String id) throws RemoteException {
        // Linear scan in stored order with no sort; only entries that implement
        // IBicsRemoteErrorTicket are compared.
        int size = this.debugMessages.size();
        for(int i = 0; i < size; i++) {
            Object o = this.debugMessages.get(i);
            if(o instanceof IBicsRemoteErrorTicket) {
                IBicsRemoteErrorTicket errorTicket = (IBicsRemoteErrorTicket)o;
                if(errorTicket.getId().equals(id)) {
                    return errorTicket;
                }
            }
        }
        return null;
    }
    
    /**
     * Removes the requested debug message from the cache
     *
     * @remotable
     * @param id
     *            debug message id
     * @return info about deleted debug messages
     * @throws RemoteException
     */
    public synchronized IDeletionInfo clearDebugMessage(String id) throws RemoteException {
        
        IBicsRemoteErrorTicket errorTicket = this.getErrorTicket(id);
        if(errorTicket != null) {
            
            List toRemove = new ArrayList();
            toRemove.add(errorTicket);
            
            return this.clearDebugMessagesInternal(toRemove);
        }
        // An unknown id deletes nothing and reports no traces.
        return new DeletionInfo(0, new ITraceRecording[] {}); 
    }
    
    public synchronized IDeletionInfo clearDebugMessages(int messageType, boolean widthErrorTickets) throws RemoteException {
        
        IDebugMessageFilter[] filters;
        // Without the flag, a message must also pass ErrorTicketFilter(true) to be removed.
        if(!widthErrorTickets) filters = new IDebugMessageFilter[] { new MessageTypeFilter(messageType), new ErrorTicketFilter(true) };
        else filters = new IDebugMessageFilter[] { new MessageTypeFilter(messageType) };
        
        List toRemove = this.getDebugMessagesInternal(filters, false);
        return this.clearDebugMessagesInternal(toRemove);
    }
    
    public synchronized IDeletionInfo clearDebugMessages(Date date, int dateOp, boolean widthErrorTickets) throws RemoteException {
        
        IDebugMessageFilter[] filters;
        if(!widthErrorTickets) filters = new IDebugMessageFilter[] { new DateFilter(date, dateOp), new ErrorTicketFilter(true) };
        else filters = new IDebugMessageFilter[] { new DateFilter(date, dateOp) };
        
        List toRemove = this.getDebugMessagesInternal(filters, false);
        return this.clearDebugMessagesInternal(toRemove);
    }
    
    /**
     * Also drops every trace recording that contains any removed message; each such trace is
     * reported once.
     */
    private IDeletionInfo clearDebugMessagesInternal(List toRemove) {
        
        List affectedTraces = new ArrayList();
        // Trace recordings must be deleted as well..
        if(this.traceRecordings.size() > 0) {
            
            // The scan is skipped when no traces exist, because nothing can be affected.
            int size = toRemove.size();
            for(int i = 0; i < size; i++) {
                
                IDebugMessage msg = (IDebugMessage)toRemove.get(i);
                
                ITraceRecording[] affected = this.getAffectedTraceRecordings(msg);
                for(int j = 0; j < affected.length; j++) {
                    if(!affectedTraces.contains(affected[j]))
                        affectedTraces.add(affected[j]);
                }
            }
            
            int size1 = affectedTraces.size();
            for(int i = 0; i < size1; i++)
                this.traceRecordings.remove(affectedTraces.get(i));
        }
        
        this.debugMessages.removeAll(toRemove);
        
        // The count reported is the size of the request, not a count of matches found in the list.
        return new DeletionInfo(toRemove.size(), 
                        (ITraceRecording[]) affectedTraces.toArray(new ITraceRecording[affectedTraces.size()]));
    }
    
    /**
     * Determines a list which contains the trace recordings that have the specified debug message 
     * @param msg
     * @return list
     */
    private ITraceRecording[] getAffectedTraceRecordings(IDebugMessage msg) {
        List affected = new ArrayList();
        
        int size = this.traceRecordings.size();
        for(int i = 0; i < size; i++) {
            TraceRecording tr = (TraceRecording)this.traceRecordings.get(i);
            if(tr.isContained(msg)) {
                affected.add(tr);
            }
        }
        return (ITraceRecording[]) affected.toArray(new ITraceRecording[affected.size()]);
    }
    
    /**
     * Retrieves the trace recording with the specified id
     *
     * @remotable
     * @param traceId
     *            the trace internal id
     * @param threadId
     *            the thread to filter by (null for all the threads)
     * @return the debug messages belonging to the trace recording
     * @throws RemoteException
     */
    public IDebugMessage[] getTraceRecording(String traceId, String threadId) throws RemoteException {
        // Returns null for an unknown id; a null threadId keeps the messages of all threads.
        TraceRecording tr = (TraceRecording)this.getTraceRecordingInfo(traceId);
        if(tr != null) {
            return this.getDebugMessages(new TraceRecordingFilter(tr, threadId));
        }
        return null;
    }
    
    /**
     * Removes the trace recording with the requested id from the cache.  
     * It may be that some debug messages that belong to this trace recording belong to other traces as well.
     * Therefore, the second parameter specifies whether the debug messages must be deleted or not.
     *
     * @remotable
     * @param traceId
     *            the trace id
     * @param withMessages
     *            take debug messages into account as well
     * @return info about deleted debug messages and trc objects
     * @throws RemoteException
     */
    public synchronized IDeletionInfo deleteTraceRecording(String traceId, boolean withMessages) throws RemoteException {
        
        TraceRecording tr = (TraceRecording)this.getTraceRecordingInfo(traceId);
        if(tr != null) {
            
            // Delete all method recordings that belong to the trace
            MethodRecording[] methodRecordings = this.getMethodRecordings4Trace(tr);
            // Method recordings of the trace go in both modes.
            this.methodRecordings.removeAll(Arrays.asList(methodRecordings));
            DeletionInfo di;
            
            if(withMessages) {
                // Not null here, because tr was found just above.
                IDebugMessage[] messages = this.getTraceRecording(traceId, null);
                List affectedTraces = new ArrayList();
                
                int size = messages.length;
                // Stops once tr is the only trace left, since no other trace could share a message
                // then.
                for(int i = 0; i < size && this.traceRecordings.size() > 1; i++) {
                    
                    ITraceRecording[] affected = this.getAffectedTraceRecordings(messages[i]);
                    for(int j = 0; j < affected.length; j++) {
                        // tr itself is removed after the loop and is not in the reported list;
                        // other traces sharing a message are dropped and reported.
                        if(!affected[j].equals(tr)) {
                            this.traceRecordings.remove(affected[j]);
                            affectedTraces.add(affected[j]);
                        }
                    }
                }
                this.debugMessages.removeAll(Arrays.asList(messages));
                di = new DeletionInfo(messages.length, (ITraceRecording[]) affectedTraces.toArray(new ITraceRecording[affectedTraces.size()]));
            }
            else
                di = new DeletionInfo(0, new ITraceRecording[] {});
            
            this.traceRecordings.remove(tr);
            return di;
        }
        
        return new DeletionInfo(0, new ITraceRecording[] {});
    }
    
    /**
     * First match in list order; returns null when no trace has the id.
     */
    public synchronized ITraceRecording getTraceRecordingInfo(String traceId) throws RemoteException {
        int size = this.traceRecordings.size();
        for(int i = 0; i < size; i++) {
            TraceRecording tr = (TraceRecording)this.traceRecordings.get(i);
            if(tr.getId().equals(traceId)) {
                return tr;
            }
        }
        return null;
    }
    
    /**
     * Starts the recording of a trace under a specified user. Returns the id that has to be used 
     * when the trace has to be stopped, or the trace recordings has to be retrieved.
     *
     * @remotable
     * @param user
     *            the user (application user id)
     * @return the id
     * @throws RemoteException
     */
    public synchronized String startTraceRecording(String user) throws RemoteException {
        
        TraceRecording tr = new TraceRecording(user);
        tr.startRecording();
        // In case the number of trace recordings reaches LIMIT, the first trace recording is deleted    
        if(this.traceRecordings.size() == ConnectionContextCache.LIMIT) this.traceRecordings.remove(0);
        // Start and import together keep at most LIMIT traces: at 1000 the first is removed before
        // the add, and import needs 1 + size < 1000.
        this.traceRecordings.add(tr);             
        
        //Schedule the stopping of a trace, in case the trace recording has not been stopped deliberately
        Timer timer = new Timer();
        // Same 30-minute delay as debugging; CancelTraceTask stops the trace only if it is still
        // running then.
        timer.schedule(new CancelTraceTask(this, tr.getId()), new Date(System.currentTimeMillis() + ConnectionContextCache.DEBUG_RESET_TIME));
        
        return tr.getId();
    }
    
    /**
     * Stops the trace recording with the specified id
     *
     * @remotable
     * @param traceId
     *            the trace internal id
     * @return true if a running trace recording has been stopped
     * @throws RemoteException
     */
    public boolean stopTraceRecording(String traceId) throws RemoteException {
        TraceRecording tr = (TraceRecording)this.getTraceRecordingInfo(traceId);
        // An end date means the trace is already stopped, so a second stop returns false.
        if(tr != null && tr.getEndDate() == null) {
            tr.stopRecording();
            return true;
        }
        return false;
    }
    
    /**
     * @remotable
     */
    public synchronized ITraceRecording[] getTraceRecordings() throws RemoteException {
        return (ITraceRecording[]) this.traceRecordings.toArray(new ITraceRecording[this.traceRecordings.size()]);
    }
    
    private MethodRecording[] getMethodRecordings4Trace(TraceRecording tr) throws RemoteException {
        TraceRecordingFilter trf = new TraceRecordingFilter(tr);
        
        List result = new ArrayList();
        
        // Coupled-context recordings are put at the front, so among themselves they come out
        // newest first: A (coupled), B, C (coupled) gives C, A, B.
        Iterator iter = this.methodRecordings.iterator();
        while(iter.hasNext()) {
            MethodRecording mr = (MethodRecording)iter.next();
            if(trf.accept(mr)) {
                //Keep the recordings in their order of creation, but put recordings with coupled context at the front.
                if (mr.isCoupledContext())
                    result.add(0, mr);
                else
                    result.add(mr);
            }
        }
        
        return (MethodRecording[]) result.toArray(new MethodRecording[result.size()]);
    }

    /**
     * Obtains the info about the recorded methods within trace.
     *
     * @remotable
     * @param traceId
     * @return The recorded methods if they are available
     * @throws RemoteException
     */
    public synchronized MethodRecording[] getMethodRecordings4Trace(String traceId) throws RemoteException {
        TraceRecording tr = (TraceRecording)this.getTraceRecordingInfo(traceId);
        if(tr != null) {
            return this.getMethodRecordings4Trace(tr);
        }
        return null;
    }
    
    public synchronized IBicsRemoteErrorTicketInfo[] getErrorTicketsInfo() throws RemoteException {
        
        // Every message that ErrorTicketFilter(false) accepts must implement
        // IBicsRemoteErrorTicketInfo, or toArray throws ArrayStoreException.
        List list = this.getDebugMessagesInternal(new IDebugMessageFilter[] {new ErrorTicketFilter(false)}, false);
        return (IBicsRemoteErrorTicketInfo[])list.toArray(new IBicsRemoteErrorTicketInfo[list.size()]);
    }
    
    public IConnectionContextView[] getConnectionContextViews() throws RemoteException {
        
        List result = new ArrayList();
        
        Iterator iter = this.cache.values().iterator();
        while(iter.hasNext()) {
            result.add(iter.next());
        }
        
        // Every cached context must implement IConnectionContextView, or toArray throws
        // ArrayStoreException.
        return (IConnectionContextView[]) result.toArray(new IConnectionContextView[result.size()]);
    }
    
    /**
     * Records a method recording in the trace recordings
     * 
     * @remotable
     * @param mr
     * @throws RemoteException
     */
    public synchronized void addMethodRecording(MethodRecording mr) throws RemoteException {
        
        // The oldest entry is dropped at LIMIT, so the list holds at most 1000 entries.
        if(this.methodRecordings.size() == ConnectionContextCache.LIMIT) this.methodRecordings.remove(0);
        this.methodRecordings.add(mr);
    }
    
    /**
     * Exports a trace to a trc object
     * 
     * @remotable
     * @param traceId
     * @return trcExchange
     * @throws RemoteException
     */
    public synchronized TrcExchange exportTrace(String traceId) throws RemoteException {
        TraceRecording tr = (TraceRecording)this.getTraceRecordingInfo(traceId);
        if(tr != null) {
            
            IDebugMessage[] messages = this.getDebugMessages(new TraceRecordingFilter(tr));
            MethodRecording[] methodRecordings = this.getMethodRecordings4Trace(tr);
            
            return new TrcExchange(tr, methodRecordings, messages);
        }
        
        return null;
    }
 
    /**
     * Imports a trc exchange into the cache
     *
     * @remotable
     * @param trcExchange
     * @return false in case the limit inside the cache is exceeded
     * @throws RemoteException
     */
    public boolean importTrace(TrcExchange trcExchange) throws RemoteException {
        return this.importTrace(trcExchange, true);
    }
    
    public synchronized boolean importTrace(TrcExchange trcExchange, boolean withMessages) throws RemoteException {
        
        // Each total must stay strictly below LIMIT: 400 cached plus 600 imported messages is 1000
        // and is refused. The message count is checked even when withMessages is false.
        if(trcExchange.getMessages().length + this.debugMessages.size() < ConnectionContextCache.LIMIT &&
                        1 + this.traceRecordings.size() < ConnectionContextCache.LIMIT && 
                        trcExchange.getMethodRecordings().length + this.methodRecordings.size() < ConnectionContextCache.LIMIT) {
            
            this.traceRecordings.add(trcExchange.getTraceRecording());
            this.methodRecordings.addAll(Arrays.asList(trcExchange.getMethodRecordings()));
            if(withMessages) {
                this.debugMessages.addAll(Arrays.asList(trcExchange.getMessages()));
                this.isSorted = false;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Find out if there is already a trace being recorded by this user
     * 
     * @param user
     * @return true if there is a trace that is being recorded by this user; otherwise false
     * @throws RemoteException
     */
    public synchronized boolean getIsTraceRecordedCurrently(String user) throws RemoteException {
        boolean isTraceActive = false;
        int size = this.traceRecordings.size();
        
        for (int i = 0; i<size; i++)
        {
            ITraceRecording tr = (ITraceRecording)this.traceRecordings.get(i);
            // A missing end date marks a running trace; users are compared ignoring case.
            if (tr.getEndDate() == null  && tr.getUser().equalsIgnoreCase(user)) {
                isTraceActive = true;
                break;
            }
        }
        return isTraceActive;
    }
}
