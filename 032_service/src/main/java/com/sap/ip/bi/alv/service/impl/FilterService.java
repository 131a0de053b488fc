/*
 * Reads the ALV configuration and data list from the service parameters and passes both to a
 * FilterUtil. The helper is created on the first call only, and a helper already held in the
 * protected field is reused.
 */
package com.sap.ip.bi.alv.service.impl;

import com.sap.ip.bi.alv.common.NodeElementList;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.service.IService;
import com.sap.ip.bi.alv.service.ServiceParameters;
import com.sap.ip.bi.alv.service.filter.util.FilterUtil;

public class FilterService implements IService {

  protected FilterUtil filterImpl;

  /**
   * @see com.sap.ip.bi.alv.service.IService#execute(com.sap.ip.bi.alv.service.ServiceParameters)
   */
  public void execute(ServiceParameters params) {

    // Kept for every later call on this service instance.
    if (filterImpl == null) {
      this.filterImpl = new FilterUtil();
    }

    ALVSettings settings = (ALVSettings) params
        .get("WDALV_Configuration");
    NodeElementList dataList = (NodeElementList) params
        .get("WDALV_DataList");
    filterImpl.execute(settings, dataList);
  }

}
