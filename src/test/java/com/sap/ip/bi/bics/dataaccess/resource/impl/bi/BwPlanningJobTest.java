package com.sap.ip.bi.bics.dataaccess.resource.impl.bi;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoStructure;
import com.sap.conn.jco.JCoTable;
import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.message.IMessage;
import com.sap.ip.bi.base.application.service.IRfcService;
import com.sap.ip.bi.base.application.service.IRfcServiceServiceDescription;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxy;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.base.application.message.MessageEnumeration;
import com.sap.ip.bi.bics.dataaccess.consumer.dataarea.IDataArea;
import com.sap.ip.bi.bics.dataaccess.consumer.dataarea.IDataAreaServiceDescription;
import com.sap.ip.bi.bics.dataaccess.consumer.dataarea.IPlanningFunction;
import com.sap.ip.bi.bics.dataaccess.consumer.dataarea.IPlanningFunctionServiceDescription;
import com.sap.ip.bi.bics.dataaccess.consumer.dataarea.IPlanningSequence;
import com.sap.ip.bi.bics.dataaccess.consumer.dataarea.IPlanningSequenceServiceDescription;
import com.sap.ip.bi.bics.dataaccess.consumer.dataarea.IProcessChain;
import com.sap.ip.bi.bics.dataaccess.consumer.dataarea.IProcessChainServiceDescription;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.persistence.xcelcius.IXcelcius;
import com.sap.ip.bi.bics.persistence.xcelcius.IXcelciusPersistenceService;
import com.sap.ip.bi.bics.persistence.xcelcius.IXcelciusPersistenceServiceDescription;
import com.sap.ip.bi.bics.persistence.xcelcius.IXcelciusTextElement;
import com.sap.ip.bi.bics.persistence.xcelcius.IXcelciusXref;
import com.sap.ip.bi.bics.persistence.xcelcius.impl.XcelciusTextElement;
import com.sap.ip.bi.bics.persistence.xcelcius.impl.XcelciusXref;
import com.sap.ip.bi.bics.objectservices.resource.impl.bi.rfclistener.TestImplementationInternal;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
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
    // the planning sequence YEAR_END: runs its steps on the data area given
    backend.on("BICS_CONS_CREATE_PLANNING_SEQU", "I_SEQUENCE_NAME I_VARIANT I_DATA_AREA I_VARIABLE_CONTAINER_HANDLE"
        + " | E_SEQUENCE_HANDLE E_VARIABLE_CONTAINER_HANDLE", (JCoFunction f) -> f.getExportParameterList().setValue("E_SEQUENCE_HANDLE",
            f.getImportParameterList().getString("I_SEQUENCE_NAME") + "@" + f.getImportParameterList().getString("I_DATA_AREA")));
    backend.on("BICS_CONS_EXECUTE_PLANNING_SEQ", "I_SEQUENCE_HANDLE I_REUSE | E_DATA_AREA_CONTAINS_DATA | " + MESSAGES, (JCoFunction f) -> {
      f.getExportParameterList().setValue("E_DATA_AREA_CONTAINS_DATA", "X");
      BackendStandIn.rows(f.getTableParameterList().getTable("E_T_MESSAGE"), "MSGTY,MSGID,MSGNO,TEXT",
          "S;RSPLS;200;2 steps of " + f.getImportParameterList().getString("I_SEQUENCE_HANDLE") + " executed");
    });
    // the dashboards the backend keeps: name -> title, data file, flash file, text rows, cross references
    Map<String, Object[]> dashboards = new HashMap<String, Object[]>();
    backend.on("BICS_CONS_SAVE_XCLS", "I_TECHNAME I_TITLE I_OVERWRITE I_XLFLEN:INT I_XLFDATA I_SWFBYTELEN:INT I_SWFDATA"
        + " INIT_BEX_VALUES SWF_CACHE_ALLOW | E_SUBRC:INT | I_T_XCLSTEXT[TEXT_KEY,TEXT_ORDNUMC:INT,TEXT,MAXLEN:INT]"
        + " I_T_XREF[TECHNAME,TLOGO,OBJNM,ASC_TYPE] I_T_SERVICE_DESC_PROPERTIES[NAME,VALUE]", (JCoFunction f) -> {
          String name = f.getImportParameterList().getString("I_TECHNAME");
          if (dashboards.containsKey(name) && !f.getImportParameterList().getString("I_OVERWRITE").equals("X")) {
            f.getExportParameterList().setValue("E_SUBRC", 4);
            return;
          }
          dashboards.put(name, new Object[] { f.getImportParameterList().getString("I_TITLE"), f.getImportParameterList().getValue("I_XLFDATA"),
              f.getImportParameterList().getValue("I_SWFDATA"), lines(f.getTableParameterList().getTable("I_T_XCLSTEXT"), "TEXT_KEY,TEXT,MAXLEN"),
              lines(f.getTableParameterList().getTable("I_T_XREF"), "TLOGO,OBJNM,ASC_TYPE") });
        });
    backend.on("BICS_CONS_GET_XCLS", "I_TECHNAME I_RETRIEVE_SWFDATA I_CHECK_DISPLAY_AUTH I_CHECK_CHANGE_AUTH I_CHECK_ALL_AUTH"
        + " | E_NOT_EXIST E_XLFDATA E_SWFDATA E_SWFDATA_LENGTH:INT E_AUTHORIZED E_SUBRC E_S_HEADERINFO(TIMESTMP,TECHNAME,TITLE)"
        + " E_S_AUTHORITY(EXECUTE,CHANGE,DISPLAY) | E_T_TEXT[TEXT_KEY,TEXT,MAXLEN:INT] E_T_XREF[TLOGO,OBJNM,ASC_TYPE]"
        + " E_T_SERVICE_DESC_PROPERTIES[NAME,VALUE]", (JCoFunction f) -> {
          String name = f.getImportParameterList().getString("I_TECHNAME");
          Object[] dashboard = dashboards.get(name);
          if (dashboard == null) {
            f.getExportParameterList().setValue("E_NOT_EXIST", "X");
            return;
          }
          JCoStructure header = f.getExportParameterList().getStructure("E_S_HEADERINFO");
          header.setValue("TIMESTMP", "20261214093000");
          header.setValue("TECHNAME", name);
          header.setValue("TITLE", dashboard[0]);
          f.getExportParameterList().setValue("E_XLFDATA", dashboard[1]);
          // without the flash file asked for, one byte stands in its place; its length is told
          f.getExportParameterList().setValue("E_SWFDATA", f.getImportParameterList().getString("I_RETRIEVE_SWFDATA").equals("X") ? dashboard[2] : new byte[1]);
          f.getExportParameterList().setValue("E_SWFDATA_LENGTH", ((byte[]) dashboard[2]).length);
          f.getExportParameterList().getStructure("E_S_AUTHORITY").setValue("DISPLAY", "X");
          BackendStandIn.rows(f.getTableParameterList().getTable("E_T_TEXT"), "TEXT_KEY,TEXT,MAXLEN", (String[]) dashboard[3]);
          BackendStandIn.rows(f.getTableParameterList().getTable("E_T_XREF"), "TLOGO,OBJNM,ASC_TYPE", (String[]) dashboard[4]);
        });
    // the process chain LOAD_SALES of the backend: started, it reports its log
    backend.on("BICS_CONS_EXEC_PROCESS_CHAIN", "I_PROCESS_CHAIN_NAME I_SYNCHRONOUS | E_OK E_LOG_ID | " + MESSAGES, (JCoFunction f) -> {
      boolean known = f.getImportParameterList().getString("I_PROCESS_CHAIN_NAME").equals("LOAD_SALES");
      f.getExportParameterList().setValue("E_OK", known ? "X" : "");
      f.getExportParameterList().setValue("E_LOG_ID", known ? "LOG42" : "");
      BackendStandIn.rows(f.getTableParameterList().getTable("E_T_MESSAGE"), "MSGTY,MSGID,MSGNO,TEXT", known
          ? "S;RSPC;160;Log LOG42 " + (f.getImportParameterList().getString("I_SYNCHRONOUS").equals("X") ? "finished" : "started")
          : "E;RSPC;004;No process chain " + f.getImportParameterList().getString("I_PROCESS_CHAIN_NAME"));
    });
    // the backend asks the portal for its folder view of object services (answered by the portal's RFC server)
    backend.on("RSOBJS_GET_PORTAL_VIEWS_RFC", "INPUT_PARAMS(OBJ_TYPE,OBJ_VIEW,EXPAND_NODE_ID,OBJ_KEY) CLASSNAME"
        + " | E_SUBRC:INT E_T_NODES[NODE_ID,PARENT_ID,OBJ_KEY,OBJ_TYPE,OBJ_TEXT,SUBOBJECT_TYPE,OBJ_TECHNAME,ATTRIB_KEY,ATTRIB_TEXT,"
        + "ISFOLDER,EXPANDER,LAST_CHANGED,LAST_CHANGED_BY]", null);
    application = BwQueryBackend.application(backend);
  }

  /** The rows of the table, their columns joined by ";". */
  private static String[] lines(JCoTable table, String columns) {
    String[] lines = new String[table.getNumRows()];
    for (int i = 0; i < lines.length; i++) {
      table.setRow(i);
      StringBuilder line = new StringBuilder();
      for (String column : columns.split(",")) {
        line.append(line.length() > 0 ? ";" : "").append(table.getValue(column) == null ? "" : table.getString(column));
      }
      lines[i] = line.toString();
    }
    return lines;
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
    IQueryView queryView = BwQueryBackend.salesQuery(application);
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

    IPlanningSequenceServiceDescription sequenceDescription = (IPlanningSequenceServiceDescription) IPlanningSequence.SERVICE_TYPE
        .createServiceDescription(application.getSessionAnchor());
    sequenceDescription.setSystemAlias("BW");
    sequenceDescription.setName("YEAR_END");
    sequenceDescription.setDataArea("PLAN");
    IPlanningSequence sequence = (IPlanningSequence) application.createService(sequenceDescription, this, false);
    assertTrue(sequence.execute());
    assertEquals(List.of("SUCCESS 2 steps of YEAR_END@PLAN executed"), messages(sequence));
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

  @Test
  void dashboardIsSavedInTheBackendAndReadBack() throws Exception {
    IXcelciusPersistenceServiceDescription description = (IXcelciusPersistenceServiceDescription) IXcelciusPersistenceService.SERVICE_TYPE
        .createServiceDescription(application.getSessionAnchor());
    description.setSystemAlias("BW");
    IXcelciusPersistenceService persistence = (IXcelciusPersistenceService) application.createService(description, this, false);
    String note = "x".repeat(300) + " ";
    List<Object> texts = List.of(new XcelciusTextElement("TITLE", "Sales", 20), new XcelciusTextElement("NOTE", note, 400));
    assertTrue(persistence.saveXcelcius("SALES_DB", "Sales dashboard", false, new ByteArrayInputStream("<xlf/>".getBytes()),
        new ByteArrayInputStream(new byte[] { 70, 87, 83 }), texts, List.of(new XcelciusXref("QUERY", "SALESQ", "ELEM")), description,
        IXcelcius.MODE_INITIAL_BEX_VALUES_ENABLED, IXcelcius.SWF_CACHING_UNDEFINED));
    assertFalse(persistence.saveXcelcius("SALES_DB", "Other", false, new ByteArrayInputStream(new byte[1]), new ByteArrayInputStream(new byte[1]),
        null, null, description, IXcelcius.MODE_INITIAL_BEX_VALUES_UNDEFINED, IXcelcius.SWF_CACHING_UNDEFINED));

    IXcelcius dashboard = persistence.getXcelcius("SALES_DB", true, true);
    assertEquals("SALES_DB Sales dashboard <xlf/>", dashboard.getName() + " " + dashboard.getText() + " " + new String(dashboard.getXlfBytes()));
    assertArrayEquals(new byte[] { 70, 87, 83 }, dashboard.getSWFBytes());
    List<String> elements = new ArrayList<String>();
    for (Object element : dashboard.getTextElements()) {
      elements.add(((IXcelciusTextElement) element).getKey() + "=" + ((IXcelciusTextElement) element).getText()
          + "/" + ((IXcelciusTextElement) element).getMaximumLength());
    }
    assertEquals(List.of("TITLE=Sales/20", "NOTE=" + note + "/400"), elements);
    IXcelciusXref xref = (IXcelciusXref) dashboard.getXref().get(0);
    assertEquals("QUERY SALESQ ELEM", xref.getAssociationType() + " " + xref.getTechnicalName() + " " + xref.getTlogo());
    assertEquals("BW", dashboard.getServiceDescription().getSystemAlias());
    assertTrue(dashboard.getAuthority().isDisplayable());
    assertFalse(dashboard.getAuthority().isChangeable());
    // read without its flash file, with no authority asked for
    IXcelcius header = persistence.getXcelcius("SALES_DB", false);
    assertEquals("Sales dashboard 1", header.getText() + " " + header.getSWFBytes().length);
    assertNull(header.getAuthority());
    assertNull(persistence.getXcelcius("NOWHERE"));
  }

  @Test
  void backendReadsThePortalFolderViewThroughTheRfcListener() {
    IRfcServiceServiceDescription description = IRfcService.SERVICE_TYPE.createServiceDescription(application.getSessionAnchor());
    description.setSystemAlias("BW");
    IRfcProxy proxy = ((IRfcService) application.createService(description, this)).getRfcProxy();
    // the portal's RFC server on the system, known once connected to it
    assertTrue(application.getConnectionPool().startServer("BW"));
    try {
      IRfcFunction function = proxy.createFunction("RSOBJS_GET_PORTAL_VIEWS_RFC");
      function.getImportingParameters().getStructure("INPUT_PARAMS").set("OBJ_TYPE", "FOLD");
      function.getImportingParameters().set("CLASSNAME", TestImplementationInternal.class.getName());
      function.execute();
      assertNull(function.getException());
      assertEquals(1, function.getExportingParameters().getInt("E_SUBRC"));
      IRfcTable nodes = function.getExportingParameters().getTable("E_T_NODES");
      assertEquals(1, nodes.size());
      nodes.firstRow();
      assertEquals("002 001 0ALLES_OK 0ALLESOK true", nodes.getString("NODE_ID") + " " + nodes.getString("PARENT_ID") + " "
          + nodes.getString("OBJ_KEY") + " " + nodes.getString("OBJ_TECHNAME") + " " + nodes.getBoolean("ISFOLDER"));
      // a provider class the portal does not have is marked in the return code
      function = proxy.createFunction("RSOBJS_GET_PORTAL_VIEWS_RFC");
      function.getImportingParameters().set("CLASSNAME", "com.example.NoProvider");
      function.execute();
      assertEquals(2, function.getExportingParameters().getInt("E_SUBRC"));
    } finally {
      application.getConnectionPool().stopServer("BW");
    }
  }
}
