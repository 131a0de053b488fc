package com.sap.ip.buildTools.webapp;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.sap.ip.buildTools.webapp.cons.Consolidate;
import com.sap.ip.buildTools.webapp.cons.Edit;
import com.sap.ip.buildTools.webapp.cons.EditGroup;
import com.sap.ip.buildTools.webapp.cons.Overview;

/**
 * consolidation servlet
 */
public class ConsolidationServlet extends GenericServlet {

  /**
   * get operation context 
   * @param request user-request context
   * @param response corresponding response
   * @return operation context
   */
  protected OperationContext getOperationContext(HttpServletRequest request,
      HttpServletResponse response) throws IOException {
    return GenericContext.get(request, response, false);
  }

  /**
   * initialize servlet
   * @param cfg servlet config
   */
  public void init(ServletConfig cfg) throws ServletException {
    // The inherited setup runs first, then each operation name is bound to its handler class in
    // the inherited ops map. "editgroups" and "editgroup" are separate entries with separate
    // handlers.
    super.init(cfg);
    ops.put("overview", Overview.class);
    ops.put("consolidate", Consolidate.class);
    ops.put("editgroups", Edit.class);
    ops.put("editgroup", EditGroup.class);
  }
}
