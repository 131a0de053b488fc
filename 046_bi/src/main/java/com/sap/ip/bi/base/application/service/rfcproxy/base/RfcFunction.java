package com.sap.ip.bi.base.application.service.rfcproxy.base;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunctionListener;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxy;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.validator.IServerCallListenerService;
import com.sap.ip.bi.base.application.service.validator.ServerCallListenerService;
import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.util.memory.MemoryCheck;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * The class RfcFunction is the common base for the concrete RfcFunction implementation.
 */
public abstract class RfcFunction implements IRfcFunction {

  /* The root XML node's name. */
  public static final String ROOT_NODE_NAME = "FUNCTION";
  
  /**
   * Never set in this class, so subclasses must maintain it.
   */
  protected boolean executed = false;
  protected IRfcProxy rfcProxy;
  
  /**
   * Read once at construction. When it is null, execute skips validation and always runs the call.
   */
  private IServerCallListenerService m_listenerService;

  public RfcFunction(IRfcProxy rfcProxy)   {
    this.rfcProxy = rfcProxy;
    m_listenerService = ServerCallListenerService.getInstance();
  }
  
  /**
   * Executes the rfc function.
   * This method fires the doPreProcessing/doPostProcessing events for each registered
   * IRfcFunctionListener.
   * 
   * @see IRfcFunction#execute
   */
  public final String execute()
  {
    String abapException = null;

    // Locking on the proxy serializes all functions sharing it, listener callbacks included.
    synchronized(getRfcProxy()) {

      List listeners = rfcProxy.getFunctionListener();
      if (listeners != null) {
        int nrOfListeners = listeners.size();
        // Pre-processing runs outside the try, so a listener exception here skips both execution
        // and post-processing.
        for (int i = 0; i < nrOfListeners; i++) {
          IRfcFunctionListener listener = (IRfcFunctionListener)listeners.get(i);
          listener.doPreProcessing(this);
        }
      }
	    
	  try {
	  	if (m_listenerService == null) {
	        // Both branches bracket the call with the same checkpoint values.
	        MemoryCheck.assureCheckPoint(4096);
			abapException = executeRfc();
	        MemoryCheck.assureCheckPoint(8192);
	  	} else {
		    m_listenerService.beforeServerCall(this);
		    MemoryCheck.assureCheckPoint(4096);
	
		    // A false result skips executeRfc, so execute returns null, as for a call without an
		    // ABAP exception. afterServerCall still runs.
		    boolean executeServerCall
		    	= m_listenerService.executeServerCall(this);
		
		    // If the validation was successful, execute the server call.
		    if (executeServerCall) {
		      abapException = executeRfc();
		    }
		    MemoryCheck.assureCheckPoint(8192);
		    m_listenerService.afterServerCall(this);
	  	}
	  	
      } catch (Exception exception) {
        // Any exception, including one from the listener service, is wrapped with the function
        // name. getName is null unless a subclass overrides it.
        throw new BIBaseRuntimeException(Localization.class, Localization._FUNCTION_MODULE_EXECUTION_ERROR,
          new Object[] { getName() }, exception);
      }
      finally {
        // Post-processing runs even after a failure while the lock is still held. An exception
        // thrown here replaces the wrapped one.
        if (listeners != null) {
          int nrOfListeners = listeners.size();
          for (int i = 0; i < nrOfListeners; i++) {
            IRfcFunctionListener listener = (IRfcFunctionListener)listeners.get(i);
            listener.doPostProcessing(this);
          }
        }
      }
    }

    // Null when no ABAP exception was raised or when the call was skipped.
    return abapException;
  }


  /**
   * Execute the wrapped JCO function module.
   *
   * @return The ABAP exception if an exception was raised.
   * @throws RuntimeException Exception in case the backend execution throws a java exception.
   */
  protected abstract String executeRfc();

  /**
   * Gets the RfcProxy corresponding to this function.
   * @return The RfcProxy corresponding to this function.
   */
  public IRfcProxy getRfcProxy() {
    return rfcProxy;
  }
  
  public boolean isExecuted() {
    return executed;
  }

  /**
   * Gets the session anchor corresponding to this function.
   * @return The session anchor of the RfcProxy of this function.
   */
  public ISessionAnchor getSessionAnchor() {
    return rfcProxy.getSessionAnchor();
  }

  /**
   * State XML is not supported by this base class.
   * 
   * @param shallow Ignored.
   * 
   * @return Always null.
   */
  public String getStateXml(long shallow) {
    return null;
  }

  /**
   * This method has no implementation.
   * 
   * @param outputStream Ignored.
   * @param shallow Ignored.
   */
  public void getStateXml(OutputStream outputStream, long shallow) {
  }

  /**
   * State XML is not supported by this base class.
   * 
   * @param shallow Ignored.
   * 
   * @return Always null.
   */
  public IDomReader getStateDomReader(long shallow) {
    return null;
  }

  /**
   * Method used inside the framework to decide if setState may be applied to this function.
   * 
   * @return Always false.
   */
  public boolean supportsSetState() {
    return false;
  }

  /**
   * This method has no implementation.
   * 
   * @param xmlString The state XML of the function whose state shall be set.
   */
  public void setStateByXml(String xmlString) {
  }

  /**
   * This method has no implementation.
   * 
   * @param xmlInputStream The state XML of the function whose state shall be set.
   */
  public void setStateByXml(InputStream xmlInputStream) {
  }

  /**
   * This method has no implementation.
   * 
   * @param reader The state XML of the function whose state shall be set.
   */
  public void setStateByXml(IDomReader reader) {
  }

  /**
   * Gets null.
   * @return null.
   */
  public String getName() {
    return null;
  }

  /**
   * Gets null.
   * @return null.
   */
  public IRfcStructure getImportingParameters() {
    return null;
  }

  /**
   * Gets null.
   * @return null.
   */
  public IRfcStructure getExportingParameters() {
    return null;
  }

  /**
   * Gets null.
   * @return null.
   */
  public IRfcStructure getTablesParameters() {
    return null;
  }
  

  /**
   * Gets null.
   * @return null.
   */
  public String getExecutionStatisticString() {
    return null;
  }


  /**
   * Gets null.
   * @return null.
   */
  public String getException() {
    return null;
  }

  /**
   * This method has no implementation.
   * @param exception Ignored.
   */
  public void setException(String exception) {
  }

}
