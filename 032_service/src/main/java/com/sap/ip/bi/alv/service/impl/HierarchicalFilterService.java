/*
 * Filters like its parent but also reads the recursive node's attribute name from the parameters
 * and hands it to the three-argument FilterUtil overload, using the inherited helper field.
 */
package com.sap.ip.bi.alv.service.impl;

import com.sap.ip.bi.alv.common.NodeElementList;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.service.ServiceParameters;
import com.sap.ip.bi.alv.service.filter.util.FilterUtil;

public class HierarchicalFilterService extends FilterService {

  @Override
  public void execute(ServiceParameters params) {

    // Repeats the parent's lazy creation because this override does not call super.execute.
    if (filterImpl == null) {
      this.filterImpl = new FilterUtil();
    }

    ALVSettings settings = (ALVSettings) params
        .get("WDALV_Configuration");
    NodeElementList dataList = (NodeElementList) params
        .get("WDALV_DataList");
    // attribute name of recursive node
    String recursiveNodeName = (String) params
        .get("RecursiveNodeName");

    filterImpl.execute(settings, dataList, recursiveNodeName);

  }

}
