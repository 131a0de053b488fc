/*
 * Connects the RFC proxy framework to a JCo destination. isApplicable accepts only descriptions
 * whose native connection is a JCoDestination, and at that moment stores the destination, its
 * repository, the description and the system alias. It must therefore succeed before any other
 * call. Functions, structures and tables are built from repository metadata, and execution runs
 * either directly or through the RFC thread queue. Repository access and execution are
 * synchronized on the session anchor, and the throughput text of a call is kept for Jco3Function
 * to read afterwards.
 */
package com.sap.ip.bi.base.application.service.rfcproxy.impl.jco3;

import com.sap.conn.jco.JCo;
import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoException;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoRecordMetaData;
import com.sap.conn.jco.JCoRepository;
import com.sap.conn.jco.JCoThroughput;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxy;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxyObjectDescription;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.base.application.service.rfcproxy.base.Localization;
import com.sap.ip.bi.base.application.service.rfcproxy.base.RfcProxy;
import com.sap.ip.bi.base.application.service.rfcproxy.impl.jco3.threads.QueueItem;
import com.sap.ip.bi.base.application.service.rfcproxy.impl.jco3.threads.RfcThread;
import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.service.connection.IConnectionContainer;
import com.sap.ip.bi.base.service.logging.LoggingService;
import com.sap.ip.bi.base.service.objectfactory.objecttypeaccess.IObjectDescription;

/**
 * RfcProxy component's implementation of the IRfcProxy interface.
 */
public class Jco3Proxy extends RfcProxy implements IRfcProxy {

  private JCoRepository m_repository;

  private JCoDestination m_jcoClient;
  
  private String m_lastThroughputString;

  private IRfcProxyObjectDescription m_proxyDescription;
  
  private int m_componentCounter;
  
  private boolean m_useMultiThreads;
  
  private String m_systemAlias;
  
  /**
   * The counter is incremented before it is returned, so the first id is 1. Ids only grow and
   * never reach the -1 that Jco3FieldAccessor treats as unregistered.
   */
  int getNewComponentId(){
    ++m_componentCounter;
    return m_componentCounter;
  }

  public boolean isApplicable(IObjectDescription objectDescription) {
    final IRfcProxyObjectDescription proxyObjectDescription = (IRfcProxyObjectDescription) objectDescription;
    IConnectionContainer connectionContainer = proxyObjectDescription.getConnectionContainer();
    
    Object nativeClientObject;
    String systemAlias;
    // A connection container takes precedence. Without one, the description's raw resource and its
    // own system alias are used.
    if (connectionContainer != null) {
      nativeClientObject = connectionContainer.getConnection();
      systemAlias = connectionContainer.getSystemDescription().getSystemAlias();
    } else {
      nativeClientObject = proxyObjectDescription.getResource();
      systemAlias = proxyObjectDescription.getSystemAlias();
    }
    
    if (nativeClientObject instanceof JCoDestination) {
      this.m_jcoClient = (JCoDestination) nativeClientObject;
      try {
        this.m_repository = m_jcoClient.getRepository();
        this.m_proxyDescription = proxyObjectDescription;
        this.m_systemAlias = systemAlias;
        // When profiling and debug information are requested, a throughput collector is attached
        // to the destination unless one exists already. executeFunction can then report timings
        // and byte counts.
        if (this.m_proxyDescription.withProfilingAndDebugInformation()) {
          if (this.m_jcoClient.getThroughput() == null) {
            this.m_jcoClient.setThroughput(JCo.createThroughput());
          }
        }
        m_useMultiThreads = m_proxyDescription.getUseMultiThreading();
        return true;
      } catch (JCoException e) {
        // A repository lookup failure is not reported as "not applicable"; it is thrown unchecked.
        throw new RuntimeException(e);
      }
    } 
    return false;
  }

  /**
   * All setup happens in isApplicable.
   */
  public void initialization(IObjectDescription objectDescription) {
    // nothing to do here...
  }

  @Override
  public IRfcProxyObjectDescription getObjectDescription() {
    return this.m_proxyDescription;
  }

  public boolean hasFunction(String rfcFunctionName) {
    // Uses the graceful variant, so a missing function or a lookup error yields false instead of
    // an exception.
    return this.createFunction(rfcFunctionName, true) != null;
  }

  public IRfcFunction createFunction(String rfcFunctionName) {
    // Default creation is graceful and returns null for an unknown name.
    return createFunctionWithGracefulFailure(rfcFunctionName);
  }

  public IRfcFunction createFunctionWithGracefulFailure(String rfcFunctionName) {
    return createFunction(rfcFunctionName, true);
  }

  public IRfcFunction createFunctionWithoutGracefulFailure(String rfcFunctionName) {
    return createFunction(rfcFunctionName, false);
  }

  private IRfcFunction createFunction(String rfcFunctionName, boolean gracefulFailure) {
    try {
      JCoFunction jcoFunction = null;
      // Repository lookups are serialized per session anchor, the same lock that executeFunction
      // holds.
      synchronized (getSessionAnchor()) {
        jcoFunction = this.m_repository.getFunction(rfcFunctionName);
      }
      if (jcoFunction == null) {
        // A null function means the repository does not know the name. Graceful mode returns null,
        // otherwise an exception is thrown. JCoExceptions are logged and then follow the same
        // rule.
        if (gracefulFailure)
          return null;
        else
          throw new BIBaseRuntimeException("Requested RFC Function is not available");
      }
      return new Jco3Function(this, jcoFunction);
    } catch (JCoException e) {
      LoggingService.getInstance().getLocation(this.getClass()).catching(e);
      if (gracefulFailure)
        return null;
      else
        throw new BIBaseRuntimeException("Requested RFC Function is not available. Reason: " + e.getMessage());
    }
  }

  public IRfcStructure createStructure(String typeName) {
    try {
      synchronized (getSessionAnchor()) {
        JCoRecordMetaData metaData = this.m_repository.getRecordMetaData(typeName);
        return new Jco3Structure(JCo.createStructure(metaData), this);
      }
    } catch (JCoException e) {
      // An unknown type name or a lookup failure gives null rather than an exception.
      return null;
    }
  }

  public IRfcTable createTable(String typeName) {
    try {
      synchronized (getSessionAnchor()) {
        JCoRecordMetaData metaData = this.m_repository.getRecordMetaData(typeName);
        return new Jco3Table(JCo.createTable(metaData), this);
      }
    } catch (JCoException e) {
      // Follows the same null-on-failure rule as createStructure.
      return null;
    }
  }

  /**
   * Executes the function on the destination, either directly or through the
   * RFC thread queue when multi threading is used. Called from
   * Jco3Function.executeRfc.
   */
  void executeFunction(JCoFunction jcoFunction) throws JCoException {
    // The lock is held for the whole call, so at most one function runs at a time per session
    // anchor. This includes the time spent waiting on the thread queue.
    synchronized (getSessionAnchor()) {
      JCoThroughput throughput = this.m_jcoClient.getThroughput();
      
      try{
        m_lastThroughputString = null;
        // Resetting first makes the collected figures cover only this call.
        if (throughput != null){
            m_jcoClient.getThroughput().reset();
        }
        
        if (m_useMultiThreads) {
          // In multi-threaded mode, the call is queued to the shared RfcThread and pauseThread is
          // called on the item while the lock is still held.
          QueueItem queueItem = new QueueItem(m_jcoClient, jcoFunction);
          RfcThread.getInstance().enqueue(queueItem);
          queueItem.pauseThread();
        } else {
          jcoFunction.execute(m_jcoClient);
        }
      }
      catch (Exception e) {
        if (throughput != null){
            // Example: a total of 120 ms, 2048 bytes sent with marshal time 0, and 4096 bytes
            // received with unmarshal time 15 ms gives "Total: 120ms; S: 2048b; R:4096b,15ms".
            // Zero times are omitted.
            m_lastThroughputString = "Total: "+throughput.getTotalTime()+"ms; S: "+ throughput.getNumSentBytes()+"b"+
                              (throughput.getMarshallTime() == 0 ? "" : ","+ throughput.getMarshallTime()+"ms")+"; R:"+ throughput.getNumReceivedBytes()+"b"+
                              (throughput.getUnmarshallTime() == 0 ? "" : ","+throughput.getUnmarshallTime()+"ms");
        }
        
        // JCoExceptions reach Jco3Function.executeRfc, which turns them into error text. Anything
        // else becomes a BIBaseRuntimeException naming the function and the system alias.
        if (e instanceof JCoException) {
          throw (JCoException) e;
        } else {
            throw new BIBaseRuntimeException(Localization.class, 
                    Localization._CALL_EXCEPTION, 
                    new Object[] {jcoFunction.getName(), m_systemAlias}, e);
          }
       }
    }
  }
  
  String getLastThroughputString(){
      return this.m_lastThroughputString;
  }

  public void destroy() {
    // Only the destination reference is dropped; the repository and the description are kept.
    this.m_jcoClient = null;
  }
}
