/*
 * Declares the core service that receives each IServerCallProxy before and after a call and
 * through executeServerCall. It also manages IServerCallValidator instances, which can be added,
 * removed by object or by session id, and listed per session or all together.
 * DefaultRfcListenerService implements every method as a no-op returning true, false or null.
 */
package com.sap.ip.bi.base.application.service.validator;

import com.sap.ip.bi.base.service.ICoreService;

import java.util.List;

public interface IServerCallListenerService extends ICoreService{

  public void beforeServerCall(IServerCallProxy function);

  public void afterServerCall(IServerCallProxy function);

  public boolean executeServerCall(IServerCallProxy function);

  public boolean hasServerCall(IServerCallProxy function);

  public boolean isServerCallMockOn(IServerCallProxy function);

  public void registerSessionId(String sessionId);

  public void addServerCallValidator(IServerCallValidator rfcValidator);

  public void setEnableFixIdToPage(boolean enable);

  public void removeServerCallValidator(IServerCallValidator rfcValidator);

  public void removeServerCallValidator(String sessionId);

  /**
   * @deprecated use getValidators(sessionId)
   */
  @Deprecated
  public IServerCallValidator getValidator(String sessionId);

  public List<IServerCallValidator> getValidators(String sessionId);

  public List<IServerCallValidator> getValidators();
}
