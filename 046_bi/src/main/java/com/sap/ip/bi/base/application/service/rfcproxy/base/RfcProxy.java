package com.sap.ip.bi.base.application.service.rfcproxy.base;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunctionListener;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxyBase;
import com.sap.ip.bi.base.service.session.ISessionAnchor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The class RfcProxy is the common base for the concrete RfcProxy implementations.
 * Implementing IRfcProxyBase.
 */
public abstract class RfcProxy implements IRfcProxyBase
{
  /**
   * List containing all registered IRfcFunctionListener added with addFunctionListener.
   * (initialized on demand)
   */
  private List<IRfcFunctionListener> listeners;
  
  /**
   * List containing all unique listeners.
   * (initialized on demand)
   */
  private List<IRfcFunctionListener> uniqueListeners;
  
  /**
   * Unmodifiable list.
   */ 
  private List<IRfcFunctionListener> unmodifiableUniqueListeners = Collections.emptyList();

  private ISessionAnchor m_application;

  /** 
   * Add a function listener
   * @param listener listener to be added
   */
  public final void addFunctionListener(IRfcFunctionListener listener)
  {
    // All three are created together, so uniqueListeners is non-null whenever listeners is.
    if (listeners == null) {
      listeners = new ArrayList<IRfcFunctionListener>(3);
      uniqueListeners = new ArrayList<IRfcFunctionListener>(3);
      unmodifiableUniqueListeners = Collections.unmodifiableList(uniqueListeners);
    }
    // listeners records every add, while uniqueListeners keeps one entry per listener. Adding L
    // twice gives [L, L] and [L].
    listeners.add(listener);
    if (!uniqueListeners.contains(listener)) {
      uniqueListeners.add(listener);
    }
  }

  /** 
   * Remove a function listener
   * @param listener listener to be removed
   */
  public final void removeFunctionListener(IRfcFunctionListener listener)
  {
    if (listeners != null) {
      listeners.remove(listener);
      // A listener leaves the unique view only after as many removes as adds.
      if (!listeners.contains(listener)) {
        uniqueListeners.remove(listener);
      }
    }
  }

  /**
   * Gets an unmodifiable List of all function listeners.
   *
   * @return an unmodifiable List of all function listeners, empty if no function listeners.
   */
  public final List getFunctionListener()
  {
    // A live read-only view. Before the first add it is the shared empty list, and later it
    // reflects adds and removes.
    return unmodifiableUniqueListeners;
  }

  public ISessionAnchor getSessionAnchor() {
    return m_application;
  }

  public void setSessionAnchor(ISessionAnchor sessionAnchor) {
    m_application = sessionAnchor;
  }
}
