package com.sap.ip.bi.base.application.service.rfcproxy.trace.impl;

import com.sap.ip.bi.base.application.service.validator.IServerCallProxy;
import com.sap.ip.bi.base.application.service.validator.IServerCallValidator;
import com.sap.ip.bi.base.application.service.validator.ServerCallListenerService;

import java.util.List;

/*
* Default implementation of the server call listener service.
* This implementation does nothing - it does not listen to server calls and only returns neutral values.
* To install this implementation call the static method {@link #init()} before the service is instantiated the first time (first call to the getInstance() method)
*/
public class DefaultRfcListenerService extends ServerCallListenerService
{

  /**
   * Installs this no-op listener only if no instance is set yet, so a listener registered earlier
   * is kept. The check and the set share MONITOR_LOCK, so concurrent init calls create at most one
   * instance.
   */
  public static void init()
  {
    synchronized(MONITOR_LOCK)
    {
      if(s_singleton==null)
      {
        setInstance(new DefaultRfcListenerService());
      }
    }
  }

  @Override
  public void beforeServerCall(IServerCallProxy function)
  {
    // do nothing

  }

  @Override
  public void afterServerCall(IServerCallProxy function)
  {
    // do nothing
  }

  /**
   * Returns true, while the hasServerCall and isServerCallMockOn queries below return false.
   */
  @Override
  public boolean executeServerCall(IServerCallProxy function)
  {
    // do nothing
    return true;
  }

  @Override
  public boolean hasServerCall(IServerCallProxy function)
  {
    return false;
  }

  @Override
  public boolean isServerCallMockOn(IServerCallProxy function)
  {
    return false;
  }

  @Override
  public void registerSessionId(String sessionId)
  {
    // do nothing
  }

  @Override
  public void addServerCallValidator(IServerCallValidator rfcValidator)
  {
    // do nothing
  }

  @Override
  public void removeServerCallValidator(IServerCallValidator rfcValidator)
  {
    // do nothing
  }

  /**
   * Returns null, not an empty list, so callers must check for null; the same holds for the other
   * validator lookups here.
   */
  @Override
  public List<IServerCallValidator> getValidators(String sessionId)
  {
    // do nothing
    return null;
  }

  @Override
  public void setEnableFixIdToPage(boolean enable)
  {
    // do nothing
  }

  @Override
  public List<IServerCallValidator> getValidators()
  {
    // do nothing
    return null;
  }

  @Override
  public void removeServerCallValidator(String sessionId)
  {
    // do nothing
  }

  @Override
  public IServerCallValidator getValidator(String sessionId)
  {
    // do nothing
    return null;
  }
}
