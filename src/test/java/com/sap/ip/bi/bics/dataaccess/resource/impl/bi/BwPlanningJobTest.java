package com.sap.ip.bi.bics.dataaccess.resource.impl.bi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.conn.jco.JCo;
import com.sap.conn.jco.JCoFunction;
import com.sap.ip.bi.base.application.ApplicationFactory;
import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.message.IMessage;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.base.application.message.MessageEnumeration;
import com.sap.ip.bi.base.service.connection.impl.StandaloneConnectorLandscape;
import com.sap.ip.bi.bics.dataaccess.consumer.dataarea.IDataArea;
import com.sap.ip.bi.bics.dataaccess.consumer.dataarea.IDataAreaServiceDescription;
import com.sap.ip.bi.bics.dataaccess.consumer.dataarea.IPlanningFunction;
import com.sap.ip.bi.bics.dataaccess.consumer.dataarea.IPlanningFunctionServiceDescription;
import com.sap.ip.bi.bics.dataaccess.consumer.dataarea.IProcessChain;
import com.sap.ip.bi.bics.dataaccess.consumer.dataarea.IProcessChainServiceDescription;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvServiceDescription;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs of 054_bi's backend services (planning, process chain, dashboard persistence) and 057_bi's RFC listener, on the backend of the tests. */
class BwPlanningJobTest {

  private static final BackendStandIn backend = new BackendStandIn();

  private static IApplication application;

  static final String MESSAGES = "E_T_MESSAGE[MSGTY,MSGID,MSGNO,MSGV1,MSGV2,MSGV3,MSGV4,TEXT,CONTEXT_ID:INT]";

  @BeforeAll
  static void backendSystem() {
    // the planning function REVALUE of the backend: raises the plan values of the data area and reports it
    backend.on("BICS_CONS_CREATE_PLANNING_FUNC", "I_FUNCTION_NAME I_DATA_AREA I_VARIABLE_CONTAINER_HANDLE"
        + " | E_FUNCTION_HANDLE E_HAS_SELECTOR E_SELECTOR_HANDLE E_VARIABLE_CONTAINER_HANDLE", (JCoFunction f) ->
        f.getExportParameterList().setValue("E_FUNCTION_HANDLE",
            f.getImportParameterList().getString("I_FUNCTION_NAME").equals("REVALUE") ? "0007" : "0000"));
    // executing it revalues WEST's amount and tells the data area which query's data is out of date
    backend.on("BICS_CONS_EXECUTE_PLANNING_FUN", "I_FUNCTION_HANDLE I_DATA_AREA I_REUSE | E_DATA_AREA_CONTAINS_DATA | " + MESSAGES
        + " E_T_OUT_OF_SYNC_DP[NAME]", (JCoFunction f) -> {
          BwQueryBackend.FACTS[3][1] = "4";
          f.getExportParameterList().setValue("E_DATA_AREA_CONTAINS_DATA", "X");
          BackendStandIn.rows(f.getTableParameterList().getTable("E_T_OUT_OF_SYNC_DP"), "NAME", "SALESQ");
          BackendStandIn.rows(f.getTableParameterList().getTable("E_T_MESSAGE"), "MSGTY,MSGID,MSGNO,TEXT",
              "S;RSPLF;100;1 record changed by " + f.getImportParameterList().getString("I_FUNCTION_HANDLE"));
        });
    BwQueryBackend.register(backend);
    // the process chain LOAD_SALES of the backend: started, it reports its log
    backend.on("BICS_CONS_EXEC_PROCESS_CHAIN", "I_PROCESS_CHAIN_NAME I_SYNCHRONOUS | E_OK E_LOG_ID | " + MESSAGES, (JCoFunction f) -> {
      boolean known = f.getImportParameterList().getString("I_PROCESS_CHAIN_NAME").equals("LOAD_SALES");
      f.getExportParameterList().setValue("E_OK", known ? "X" : "");
      f.getExportParameterList().setValue("E_LOG_ID", known ? "LOG42" : "");
      BackendStandIn.rows(f.getTableParameterList().getTable("E_T_MESSAGE"), "MSGTY,MSGID,MSGNO,TEXT", known
          ? "S;RSPC;160;Log LOG42 " + (f.getImportParameterList().getString("I_SYNCHRONOUS").equals("X") ? "finished" : "started")
          : "E;RSPC;004;No process chain " + f.getImportParameterList().getString("I_PROCESS_CHAIN_NAME"));
    });
    JCo.setBackend(backend);
    ApplicationFactory.initializeDefaultLayers();
    StandaloneConnectorLandscape.init().setSystem("BW", BwBackendJobTest.jcoSystem());
    application = (IApplication) ApplicationFactory.createApplication(ApplicationFactory.createApplicationServiceDescription());
  }

  /** The messages the service was given, as "LEVEL text". */
  private static List<String> messages(IServiceBase service) {
    List<String> texts = new ArrayList<String>();
    for (MessageEnumeration e = service.getMessageManagerBase().getMessages(); e.hasMoreElements(); ) {
      IMessage message = e.nextElement();
      texts.add(message.getLevel() + " " + message.getShortText().getText(application.getLocale()));
    }
    return texts;
  }

  @Test
  void planningFunctionChangesTheDataOfTheQueryViewsOnItsDataArea() {
    IQvServiceDescription query = (IQvServiceDescription) IQueryView.SERVICE_TYPE_QUERY_VIEW.createServiceDescription(application.getSessionAnchor());
    query.setSystemAlias("BW");
    query.getPropertiesExt().put("QUERY", "SALESQ");
    IQueryView queryView = (IQueryView) application.createService(query, this, false);
    assertEquals("1", queryView.getResultSet().getDataCell(0, 2).getFormattedValue());
    IPlanningFunctionServiceDescription description = (IPlanningFunctionServiceDescription) IPlanningFunction.SERVICE_TYPE
        .createServiceDescription(application.getSessionAnchor());
    description.setSystemAlias("BW");
    description.setName("REVALUE");
    IPlanningFunction function = (IPlanningFunction) application.createService(description, this, false);
    try {
      assertTrue(function.executable());
      assertTrue(function.execute());
      assertEquals(List.of("SUCCESS 1 record changed by 0007"), messages(function));
      IDataAreaServiceDescription area = (IDataAreaServiceDescription) IDataArea.SERVICE_TYPE.createServiceDescription(application.getSessionAnchor());
      area.setSystemAlias("BW");
      area.setName("DEFAULT");
      assertTrue(((IDataArea) application.createService(area, this, false)).hasChangedData());
      assertEquals("4", queryView.getResultSet().getDataCell(0, 2).getFormattedValue());
    } finally {
      BwQueryBackend.FACTS[3][1] = "1";
    }
    // a planning function the backend does not have gives no service
    description.setName("NOWHERE");
    assertNull(application.createService(description, this, false));
  }

  @Test
  void processChainIsStartedInTheBackendAndReportsItsLog() {
    IProcessChainServiceDescription description = (IProcessChainServiceDescription) IProcessChain.SERVICE_TYPE
        .createServiceDescription(application.getSessionAnchor());
    description.setSystemAlias("BW");
    description.setName("LOAD_SALES");
    description.setProcessSynchronously(true);
    IProcessChain chain = (IProcessChain) application.createService(description, this, false);
    assertTrue(chain.execute());
    assertEquals(List.of("SUCCESS Log LOG42 finished"), messages(chain));

    description.setName("NOWHERE");
    description.setProcessSynchronously(false);
    IProcessChain unknown = (IProcessChain) application.createService(description, this, false);
    assertFalse(unknown.execute());
    assertEquals(List.of("ERROR No process chain NOWHERE"), messages(unknown));
    // a chain without a name is not executable: the backend is not called
    int calls = backend.calls.size();
    description.setName("");
    assertFalse(((IProcessChain) application.createService(description, this, false)).execute());
    assertEquals(calls, backend.calls.size());
  }
}
