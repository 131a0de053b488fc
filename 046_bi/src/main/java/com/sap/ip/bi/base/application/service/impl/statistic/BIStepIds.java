package com.sap.ip.bi.base.application.service.impl.statistic;

import com.sap.ip.bi.base.application.statistic.IBIStepIds;

/**
 * Stores identifiers for a single BI step
 * 
 */
public class BIStepIds implements IBIStepIds {
  /**
   * Immutable pair of session id and navigation step id. The step id is exposed as getStepId.
   */
  private final String sessionId;
  private final String navStepId;

  /**
   * Constructor
   * 
   * @param sessionId
   * @param navStepId
   */
  public BIStepIds(String sessionId, String navStepId) {
    this.sessionId = sessionId;
    this.navStepId = navStepId;
  }

  public String getSessionId() {
    return sessionId;
  }

  public String getStepId() {
    return navStepId;
  }
}
