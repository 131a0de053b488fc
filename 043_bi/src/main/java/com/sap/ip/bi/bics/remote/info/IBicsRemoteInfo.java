package com.sap.ip.bi.bics.remote.info;

import com.sap.ip.bi.bics.remote.dbgmessage.IBicsRemoteErrorTicket;
import com.sap.ip.bi.bics.remote.dbgmessage.IBicsRemoteErrorTicketInfo;
import com.sap.ip.bi.bics.remote.dbgmessage.IDebugMessage;
import com.sap.ip.bi.bics.remote.dbgmessage.IDebugMessageFilter;
import com.sap.ip.bi.bics.remote.dbgmessage.IDeletionInfo;
import com.sap.ip.bi.bics.remote.dbgmessage.ITraceRecording;
import com.sap.ip.bi.bics.remote.trc.MethodRecording;
import com.sap.ip.bi.bics.remote.trc.TrcExchange;

import java.rmi.RemoteException;
import java.util.Date;

/**
 * Remote service for debug messages, trace recordings, error tickets and live connection views.
 * Every method except getCreationDate declares RemoteException, so callers must handle transport
 * failures.
 */
public interface IBicsRemoteInfo
{

    /**
     * Enables the debug mode
     * 
     * @return int value which corresponds to the debug operation status
     */
    public int enableDebug() throws RemoteException;


    /**
     * Requests to disable the debug mode
     * 
     * @return int value which corresponds to the debug operation status
     */
    public int requestDisableDebug() throws RemoteException;


    /**
     * Checks if the remote service is debugging or not
     * 
     * @return boolean - value which corresponds to the debug status of the
     *         server (Remote instance/thread)
     */
    public boolean getIsDebug() throws RemoteException;


    public boolean getIsTraceRecordedCurrently(String aTicketId) throws RemoteException;


    public IDeletionInfo clearDebugMessages(boolean isMessageDeletionAllowed) throws RemoteException;


    /**
     * Three clearDebugMessages overloads differ only in how many criteria they take: none, a debug
     * level, or a release date plus level.
     */
    public IDeletionInfo clearDebugMessages(int debugLevel, boolean isMessageDeletionAllowed) throws RemoteException;


    public IDeletionInfo clearDebugMessage(String ticketId) throws RemoteException;


    public IDeletionInfo clearDebugMessages(java.util.Date releaseDate, int debugLevel, boolean isMessageDeletionAllowed) throws RemoteException;


    public IDebugMessage[] getDebugMessages() throws RemoteException;


    public IDebugMessage[] getDebugMessages(IDebugMessageFilter aFilter) throws RemoteException;


    public void addDebugMessages(IDebugMessage[] aMsg) throws RemoteException;


    /**
     * get method which returns the expire date for debug messages
     * 
     * @return Return the date when debug messages will be deleted
     */
    public Date getDebugResetDate() throws RemoteException;


    /**
     * set method for the expire date of debug messages
     * 
     * @param resetDate
     *            - the reset date from when we start removing debug messages
     */
    public void setDebugResetDate(Date resetDate) throws RemoteException;


    public IBicsRemoteErrorTicket getErrorTicket(String errorticketId) throws RemoteException;


    /**
     * Interface methods are abstract anyway; the abstract keyword changes nothing compared with
     * the other declarations.
     */
    public abstract String startTraceRecording(String aTraceName) throws RemoteException;


    /**
     * The trace methods below all take a ticket id string, while startTraceRecording returns a
     * string.
     */
    public abstract boolean stopTraceRecording(String aTicketId) throws RemoteException;


    public abstract IDebugMessage[] getTraceRecording(String aUser, String aTicketId) throws RemoteException;


    public abstract ITraceRecording[] getTraceRecordings() throws RemoteException;


    public abstract ITraceRecording getTraceRecordingInfo(String aTicketId) throws RemoteException;


    public abstract IDeletionInfo deleteTraceRecording(String aTicketId, boolean isDeletionAllowed) throws RemoteException;


    /**
     * Returns the creation date of the Bics Remote Information Service
     * 
     * @return The creation date of Bics Remote Information Service
     */
    public Date getCreationDate();


    public IBicsRemoteErrorTicketInfo[] getErrorTicketsInfo() throws RemoteException;


    /**
     * Returns the information of all connected connection context views for this
     * service (Provides live information about the server)
     * 
     * @return - information about all connected clients
     */
    public IConnectionContextView[] getConnectionContextViews() throws RemoteException;


    public MethodRecording[] getMethodRecordings4Trace(String aTicketId) throws RemoteException;


    public void addMethodRecording(MethodRecording methodRecording) throws RemoteException;
    
    
    /**
     * exportTrace returns a TrcExchange object and importTrace accepts one, reporting its outcome
     * as a boolean.
     */
    public TrcExchange exportTrace(String aTicketId) throws RemoteException;

    public boolean importTrace(TrcExchange anExchangeObject) throws RemoteException;
    
}
