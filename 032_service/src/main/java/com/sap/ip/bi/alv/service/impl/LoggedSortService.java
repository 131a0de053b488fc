/*
 * Sorts like SortService, but first installs a LoggedSortComparator built from the user,
 * application and logger id read from the parameters. It then runs the inherited protected sort.
 */
package com.sap.ip.bi.alv.service.impl;

import com.sap.ip.bi.alv.common.NodeElementList;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.service.ServiceParameters;
import com.sap.ip.bi.alv.service.sort.util.LoggedSortComparator;

/**
 * Sorting service in which log users can be set.
 * 
 */

public class LoggedSortService extends SortService {

  /**
   * @see com.sap.ip.bi.alv.service.impl.SortService#execute(com.sap.ip.bi.alv.service.ServiceParameters)
   */
  @Override
  public void execute(ServiceParameters params) {

    ALVSettings settings = (ALVSettings) params
        .get("WDALV_Configuration");
    NodeElementList dataList = (NodeElementList) params
        .get("WDALV_DataList");

    String user = (String) params.get("WDLOG_User");
    String application = (String) params
        .get("WDLOG_Application");
    String loggerId = (String) params
        .get("WDLOG_LoggerId");

    // use sort comparator that allows for logs
    this.comparator = new LoggedSortComparator(user, application, loggerId);

    // Calls the protected overload directly, so the comparator just built is the one that gets the
    // sort list and orders dataList in place.
    execute(settings, dataList);

  }
}
