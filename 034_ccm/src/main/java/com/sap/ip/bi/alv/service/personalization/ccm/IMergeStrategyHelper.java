package com.sap.ip.bi.alv.service.personalization.ccm;

import com.sap.ip.bi.alv.service.personalization.ccm.repository.PersonalizationColumnRepository;

/**
 * Gives a merge strategy the column repository and personalization model in use.
 */
public interface IMergeStrategyHelper
{

  /**
   * 
   * @return the active column repository
   */
  PersonalizationColumnRepository getColumnRepository();

  /**
   * 
   * @return active personalization model manager
   */
  IPersonalizationModel getModel();

}
