package com.sap.ip.me.sync;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.sync.SyncLog;
import com.sap.ip.me.core.ServerExceptionMessage;

import java.util.Date;
import java.util.Vector;

/**
 * This class is used to trace the data transport framework processing status on the device.
 */

public class SyncLogImpl extends SyncLog
{

   //--- constants ---------------------------------------------------------------------------------------------
  
   /**
    * Constants for the different states of data transport
    */
   
  public static final Object INITIAL = new Object();
  /**
   * These markers carry no value. States are compared by identity (==), so only these exact
   * instances are recognized.
   */
  public static final Object STARTED = new Object();
  public static final Object REQUEST_CONTAINER_CREATED = new Object();
  public static final Object CONNECTED = new Object();
  public static final Object RESPONSE_RECEIVED = new Object();
  public static final Object RESPONSE_PROCESSED = new Object();
  public static final Object ACKNOWLEDGE_PREPARED = new Object();
  public static final Object ACKNOWLEDGE_SEND = new Object();
  public static final Object READY = new Object();
  
  //--- static attributes -------------------------------------------------------------------------------------
  
  private static SyncLogImpl instance = null;
  
  //--- attributes --------------------------------------------------------------------------------------------
 
  private Object syncState                     = SyncLogImpl.INITIAL;
  private Exception exception                  = null;
  private Vector failureMessages               = new Vector();
  private Vector processedMethods              = new Vector();
  private Date lastSyncTime                    = null;
  private Date lastSuccessfulSync              = null;
  private Vector processedStates               = new Vector();
  private Vector infoMessages                  = new Vector();
  private ServerExceptionMessage serverExceptionMessage  = null;
  
  //--- constructors ------------------------------------------------------------------------------------------

  public SyncLogImpl()
  {
    // Only one instance per class may exist. A second construction throws, and the static
    // reference is never cleared.
    if (instance != null)
    {
      throw new IllegalStateException("SyncLogImpl already exists");
    }

    instance = this;
  }

  //--- static methods ----------------------------------------------------------------------------------------
   
  public static SyncLogImpl getSyncLogImplInstance()
  {
    // The cast fails with ClassCastException if the registered SyncLog is not a SyncLogImpl.
    return (SyncLogImpl) getInstance();
  }

  //--- public methods ----------------------------------------------------------------------------------------
  
  /**
    * Returns true, if the Data Transport in the last run was finished with no errors
    * @return true if the current state is READY, there are no failure messages and the exception is not set.
    */ 
   
  public boolean isReady()
  { 
     // ready() alone is not enough. Any failure message or stored exception makes this false.
     return (syncState == READY) && failureMessages.isEmpty() && exception == null;   
  }
  
  /**
    * Returns all failure messages connected
    * @return string[] containing all failure messages
    */ 

  public String[] getFailureMessages()
  { 
    String[] s = new String[failureMessages.size()];
    // Returns a copy. Later log changes do not reach arrays already handed out.
    failureMessages.copyInto(s);
    return s;
  }
  
  
  /**
    * Returns all  messages connected
    * @return string[] containing all info messages
    */ 

  public String[] getInfoMessages()
  { 
    String[] s = new String[infoMessages.size()];
    infoMessages.copyInto(s);
    return s;
  }
  
  
  /**
    * Returns the exception of the data transport run
    * @return Exception containing the exception object
    */ 

  public  Exception getSyncException()
  { 
    return exception;
  }                   
  
  /**
    * Returns the date and time of the last data transport run
    * @returns Date containing the date of the last data transport run
    */ 

  public  Date getDateOfLastSync()
  { 
    return lastSyncTime;
  }                   

  /**
    * Returns the date and time of the last successful data transport run
    * @returns Date containing the date of the last successful data transport run
    */ 

  public  Date getDateOfLastSuccessfulSync()
  { 
    if (lastSuccessfulSync == null)
    {
      // The stored value is read as milliseconds. The default -1, or any value of 0 or below,
      // means no successful sync is known, and null is returned.
      long d = Configuration.getInstance().getLong("MobileEngine.Sync.LastSuccessfulSync",-1L);
      // Once a date is set, the configuration is not read again, so later changes to the key are
      // not seen.
      if (d > 0)
      {
        lastSuccessfulSync = new Date(d);
      }
    }
    return lastSuccessfulSync;
  }                   
  
  /**
    * Returns the current state of the data transport.
    * @returns Object with the current state of the data transport run
    */ 

  public Object getCurrentState()
  {
    return syncState;
  }
  
  /**
    * Sets the log to the state before the DT was started, i.e. removes all exisiting flags
    */ 

  public void reset()
  {
    // Unlike started(), this also clears info messages and the server exception message. It keeps
    // lastSyncTime and lastSuccessfulSync.
    syncState = INITIAL;
    exception = null;
    serverExceptionMessage = null;
    failureMessages.removeAllElements();
    infoMessages.removeAllElements();
    processedMethods.removeAllElements();
    processedStates.removeAllElements();
  }
   
  /**
    * Returns all processed methods stored in the log
    * @return string[] containing all processed methods
    */ 

  public String[] getProcessedMethods()
  { 
    String[] s = new String[processedMethods.size()];
    processedMethods.copyInto(s);
    return s;
  }

  /**
    * Returns all processed  states 
    * @return Vector containing all processed  states
    */

  public Vector getProcessedStates()
  {
    // Returns the live Vector, not a copy. Changes by the caller affect the log.
    return processedStates;
  }
     
  //--- protected methods -------------------------------------------------------------------------------------
   
  /**
    * Set the state of the log to "started".
    */ 
   
  void started()
  {
    // Info messages and the server exception message survive a new run. Only reset() clears them.
    syncState      = STARTED;
    lastSyncTime   = new Date();
    exception      = null;
    failureMessages.removeAllElements();
    processedMethods.removeAllElements();
    processedStates.removeAllElements();
    // note start
    processedStates.addElement(STARTED);
  }

  
  /**
    * Sets the log to State "requests container for all registered methods created"
    */ 
   
  void requestContainerForAllRegisteredMethodsCreated()
  {
    syncState = REQUEST_CONTAINER_CREATED;
    // note state change
    processedStates.addElement(REQUEST_CONTAINER_CREATED);
    
  }
  
  /**
    * Sets the log to the state "connected".
    */ 
   
   void connected()
  {
    syncState = CONNECTED;
    // note state change
    processedStates.addElement(CONNECTED);
  }
   
  /**
    * Sets the log to State response received
    */ 
   
  public void responseReceived()
  {
    syncState = RESPONSE_RECEIVED;
    // note state change
    processedStates.addElement(RESPONSE_RECEIVED);
  }
   
  /**
    * Set the state of the log to "response processed".
    */ 

  void responseProcessed()
  {
    syncState = RESPONSE_PROCESSED;
    // note state change
    processedStates.addElement(RESPONSE_PROCESSED);
  }
  
   
  /**
    * Sets the log to State acknowledge prepared
    */ 
   
  void acknowledgePrepared()
  {
    syncState = ACKNOWLEDGE_PREPARED;
    // note state change
    processedStates.addElement(ACKNOWLEDGE_PREPARED);
  }
   
  
  /**
    * Sets the log to State acknowledge send
    */ 
   
  void acknowledgeSend()
  {
    syncState = ACKNOWLEDGE_SEND;
    // note state change
    processedStates.addElement(ACKNOWLEDGE_SEND);
  }
   
  
  /**
    * Sets the log to "ready"
    */ 
   
  void ready()
  {
    syncState = READY;
    // Records the start time of this run, not the moment it finished. It stays null if started()
    // was never called.
    lastSuccessfulSync = lastSyncTime;
    // note state change
    processedStates.addElement(READY);
  }
  
   /**
    * Sets the exception of the last data transport run.
    * @param Exception containing the exception object which occurs during the last data transport run.
    */ 

  void setException(Exception exception)
  { 
    this.exception = exception;
  }                   
  
  /**
    * Adds a failure message connected to the last data transport run.
    * @param String containing the failure message of the data transport run.
    */ 
  
  public  void addFailureMessage(String failureMessage)
  {
    failureMessages.addElement(failureMessage);
  }

  /**
    * Adds a arbitrary message connected to the last data transport run.
    * @param String containing the info message of the data transport run.
    */ 
  
  public  void addInfoMessage(String infoMessage)
  {
    infoMessages.addElement(infoMessage);
  }
  
  /**
    * Adds a processed method to the log
    * @param String containing the processed method
    */ 
  
  void addprocessedMethod(String methodName)
  {
    // Each method name is kept once, compared with equals, in order of first appearance.
    if(!(processedMethods.contains(methodName)))
    {
      processedMethods.addElement(methodName);
    }
  }
  
  void setServerExceptionMessage(ServerExceptionMessage m)
  {
    // started() does not clear this value; only reset() or another call here replaces it.
    serverExceptionMessage = m;
  }
  
  public ServerExceptionMessage getServerExceptionMessage()
  {
    return serverExceptionMessage;
  }
}
