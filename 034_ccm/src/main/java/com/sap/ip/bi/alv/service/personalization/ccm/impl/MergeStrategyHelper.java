/*
 * Carries the personalization model and the column repository that merge strategies receive as
 * their helper. Both are set in the constructor, and the repository can later be replaced from
 * within this package.
 */
package com.sap.ip.bi.alv.service.personalization.ccm.impl;

import com.sap.ip.bi.alv.service.personalization.ccm.IMergeStrategyHelper;
import com.sap.ip.bi.alv.service.personalization.ccm.IPersonalizationModel;
import com.sap.ip.bi.alv.service.personalization.ccm.repository.PersonalizationColumnRepository;

public class MergeStrategyHelper
  implements IMergeStrategyHelper
{

  private PersonalizationColumnRepository p13nColRep;  
  private IPersonalizationModel           p13nModel;
  
  public MergeStrategyHelper(IPersonalizationModel p13nModel, PersonalizationColumnRepository p13nColRep) {
    this.p13nModel  = p13nModel;
    this.p13nColRep = p13nColRep;
  }
  
  public PersonalizationColumnRepository getColumnRepository() {
    return p13nColRep;
  }

  public IPersonalizationModel getModel() {
    return p13nModel;
  }
  
  /**
   * This setter is package-private, so only classes in this package can swap the repository, and
   * getColumnRepository returns the replacement from then on.
   */
  void setColumnRepositoy(PersonalizationColumnRepository p13nColRep) {
    this.p13nColRep = p13nColRep;
  }

}
