/*
 * Runs backend services on the system alias "BW" through application.createService: planning
 * functions and sequences, process chains, dashboard persistence, and the portal's RFC listener.
 * Each service is built by first filling in a description from its SERVICE_TYPE and then creating
 * the service. The result is read from its boolean return and from the messages the service
 * collected. The messages helper turns those messages into "LEVEL text" strings in the
 * application's locale. All tests share one application, set before all of them, and the RFC
 * server is started and stopped inside the one test that uses it.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.message.IMessage;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoTable;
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
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** 054_bi's backend services (planning, process chain, dashboard persistence) and 057_bi's RFC listener, on the backend system (stand-in BiBackendSystem). */
class BwPlanningJobTest {

  /**
   * Set once before all tests and shared by them.
   */
  private static IApplication application;

  @BeforeAll
  static void backendSystem() throws Exception {
    application = BwBackendJobTest.application();
  }

  /** The messages the service was given, as "LEVEL text". */
  private static List<String> messages(IServiceBase service) {
    List<String> texts = new ArrayList<String>();
    // Walks the service's message enumeration in order; a service that was given no messages
    // yields an empty list, as the nameless chain shows.
    for (MessageEnumeration e = service.getMessageManagerBase().getMessages(); e.hasMoreElements(); ) {
      IMessage message = e.nextElement();
      // The short text is resolved in the application's locale, so the expected strings assume
      // that locale.
      texts.add(message.getLevel() + " " + message.getShortText().getText(application.getLocale()));
    }
    return texts;
  }

  @Test
  void planningFunctionChangesTheDataOfTheQueryViewsOnItsDataArea() {
    IQueryView queryView = BwBackendJobTest.salesQuery(application);
    // The query view is kept, not created again, so the later read of the same cell shows whether
    // the planning change reaches views already open on the data area.
    assertEquals("1", queryView.getResultSet().getDataCell(0, 2).getFormattedValue());
    IPlanningFunctionServiceDescription description = IPlanningFunction.SERVICE_TYPE
        .createServiceDescription(application.getSessionAnchor());
    description.setSystemAlias("BW");
    description.setName("REVALUE");
    IPlanningFunction function = (IPlanningFunction) application.createService(description, this, false);
    // The function is executable, so execute reaches the backend; the message below comes from the
    // backend's result.
    assertTrue(function.executable());
    assertTrue(function.execute());
    assertEquals(List.of("SUCCESS 1 record changed by REVALUE"), messages(function));
    IDataAreaServiceDescription area = IDataArea.SERVICE_TYPE.createServiceDescription(application.getSessionAnchor());
    area.setSystemAlias("BW");
    area.setName("DEFAULT");
    // The DEFAULT data area reports changed data once the function has run; this is checked before
    // the cell is read again.
    assertTrue(((IDataArea) application.createService(area, this, false)).hasChangedData());
    assertEquals("4", queryView.getResultSet().getDataCell(0, 2).getFormattedValue());
    // a planning function the backend does not have gives no service
    description.setName("NOWHERE");
    // Service creation itself fails for a name the backend does not know, so null is returned
    // instead of a service whose execute fails.
    assertNull(application.createService(description, this, false));
    // a function whose variable is not given is refused by the backend
    description.setName("RESCALE");
    // RESCALE exists, so a service is created; only execute fails, with the error message below.
    IPlanningFunction unscaled = (IPlanningFunction) application.createService(description, this, false);
    assertFalse(unscaled.execute());
    assertEquals(List.of("ERROR Variable VSCALE of RESCALE has no value"), messages(unscaled));

    IPlanningSequenceServiceDescription sequenceDescription = IPlanningSequence.SERVICE_TYPE
        .createServiceDescription(application.getSessionAnchor());
    sequenceDescription.setSystemAlias("BW");
    sequenceDescription.setName("YEAR_END");
    // The sequence runs on the PLAN data area; its result message names REVALUE.
    sequenceDescription.setDataArea("PLAN");
    IPlanningSequence sequence = (IPlanningSequence) application.createService(sequenceDescription, this, false);
    assertTrue(sequence.execute());
    assertEquals(List.of("SUCCESS 1 record changed by REVALUE"), messages(sequence));
    sequenceDescription.setName("NOWHERE");
    // Unlike a planning function, an unknown sequence still gives a service; the failure and its
    // error message come only from execute.
    IPlanningSequence unknown = (IPlanningSequence) application.createService(sequenceDescription, this, false);
    assertFalse(unknown.execute());
    assertEquals(List.of("ERROR No planning sequence of handle 0000"), messages(unknown));
  }

  @Test
  void processChainIsStartedInTheBackendAndReportsItsLog() {
    IProcessChainServiceDescription description = IProcessChain.SERVICE_TYPE
        .createServiceDescription(application.getSessionAnchor());
    description.setSystemAlias("BW");
    description.setName("LOAD_SALES");
    // Run synchronously, execute returns only once the chain has finished, so its log message is
    // already present.
    description.setProcessSynchronously(true);
    IProcessChain chain = (IProcessChain) application.createService(description, this, false);
    assertTrue(chain.execute());
    assertEquals(List.of("SUCCESS Log LOG1 of Load the sales finished"), messages(chain));

    description.setName("NOWHERE");
    // The unknown chain fails whether it is run synchronously or not.
    description.setProcessSynchronously(false);
    IProcessChain unknown = (IProcessChain) application.createService(description, this, false);
    assertFalse(unknown.execute());
    assertEquals(List.of("ERROR No process chain NOWHERE"), messages(unknown));
    // a chain without a name is not executable: the backend is not called (it would tell that there is no such chain)
    description.setName("");
    IProcessChain nameless = (IProcessChain) application.createService(description, this, false);
    assertFalse(nameless.execute());
    // An empty message list shows that no backend call was made for the nameless chain.
    assertEquals(List.of(), messages(nameless));
  }

  @Test
  void dashboardIsSavedInTheBackendAndReadBack() throws Exception {
    IXcelciusPersistenceServiceDescription description = IXcelciusPersistenceService.SERVICE_TYPE
        .createServiceDescription(application.getSessionAnchor());
    description.setSystemAlias("BW");
    IXcelciusPersistenceService persistence = (IXcelciusPersistenceService) application.createService(description, this, false);
    // The note is 301 characters, 300 times "x" plus a trailing space, within its maximum length
    // of 400; the exact equality below shows the full length and the trailing space come back
    // unchanged.
    String note = "x".repeat(300) + " ";
    List<Object> texts = List.of(new XcelciusTextElement("TITLE", "Sales", 20), new XcelciusTextElement("NOTE", note, 400));
    assertTrue(persistence.saveXcelcius("SALES_DB", "Sales dashboard", false, new ByteArrayInputStream("<xlf/>".getBytes()),
        new ByteArrayInputStream(new byte[] { 70, 87, 83 }), texts, List.of(new XcelciusXref("QUERY", "SALESQ", "ELEM")), description,
        IXcelcius.MODE_INITIAL_BEX_VALUES_ENABLED, IXcelcius.SWF_CACHING_UNDEFINED));
    // A second save under the existing name SALES_DB is refused; the reads below still return the
    // first save's text, "Sales dashboard".
    assertFalse(persistence.saveXcelcius("SALES_DB", "Other", false, new ByteArrayInputStream(new byte[1]), new ByteArrayInputStream(new byte[1]),
        null, null, description, IXcelcius.MODE_INITIAL_BEX_VALUES_UNDEFINED, IXcelcius.SWF_CACHING_UNDEFINED));

    // The two true flags ask for the flash file and the authority; the read without them below
    // gets no authority back.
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
    // A name that was never saved reads as null rather than as an empty dashboard.
    assertNull(persistence.getXcelcius("NOWHERE"));
  }

  @Test
  void dashboardSavedFromCompressedFilesKeepsAllTheirBytes() throws Exception {
    IXcelciusPersistenceServiceDescription description = IXcelciusPersistenceService.SERVICE_TYPE
        .createServiceDescription(application.getSessionAnchor());
    description.setSystemAlias("BW");
    IXcelciusPersistenceService persistence = (IXcelciusPersistenceService) application.createService(description, this, false);
    byte[] xlf = "<xlf><sheet name=\"Sales\"/></xlf>".getBytes();
    byte[] swf = new byte[] { 70, 87, 83, 9, 1, 2, 3 };
    // GZIPInputStream may fill a read only partly and reports available() as 1 until the end, so
    // keeping all bytes depends on the service reading each stream to its end.
    assertTrue(persistence.saveXcelcius("SALES_GZ", "Sales dashboard", false, new GZIPInputStream(new ByteArrayInputStream(gzip(xlf))),
        new GZIPInputStream(new ByteArrayInputStream(gzip(swf))), List.of(), List.of(), description,
        IXcelcius.MODE_INITIAL_BEX_VALUES_UNDEFINED, IXcelcius.SWF_CACHING_UNDEFINED));
    IXcelcius dashboard = persistence.getXcelcius("SALES_GZ");
    assertArrayEquals(xlf, dashboard.getXlfBytes());
    assertArrayEquals(swf, dashboard.getSWFBytes());
  }

  /**
   * Closing the GZIPOutputStream through try-with-resources writes the gzip trailer before
   * toByteArray; without that, reading the data back with GZIPInputStream would fail at the end.
   */
  private static byte[] gzip(byte[] bytes) throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try (GZIPOutputStream zip = new GZIPOutputStream(out)) {
      zip.write(bytes);
    }
    return out.toByteArray();
  }

  @Test
  void backendReadsThePortalFolderViewThroughTheRfcListener() throws Exception {
    // the portal's RFC server on the system, known once connected to it (here by a query view); the backend calls it by its program id
    BwBackendJobTest.salesQuery(application);
    // The server is started only after the query view has connected to BW, and it is stopped in
    // the finally block so the RFC server does not outlive this test.
    assertTrue(application.getConnectionPool().startServer("BW"));
    try {
      // This is the caller on the backend side of the connection, which reaches the portal's RFC
      // server.
      JCoDestination caller = BwBackendJobTest.serverCaller();
      JCoFunction function = caller.getRepository().getFunction("RSOBJS_GET_PORTAL_VIEWS_RFC");
      // OBJ_TYPE and CLASSNAME select the folder view and the provider class the portal loads to
      // build the nodes.
      function.getImportParameterList().getStructure("INPUT_PARAMS").setValue("OBJ_TYPE", "FOLD");
      function.getImportParameterList().setValue("CLASSNAME", TestImplementationInternal.class.getName());
      function.execute(caller);
      // Return code 1 comes with the one folder node below; a provider class the portal does not
      // have gives 2.
      assertEquals(1, function.getExportParameterList().getInt("E_SUBRC"));
      JCoTable nodes = function.getExportParameterList().getTable("E_T_NODES");
      assertEquals(1, nodes.getNumRows());
      nodes.setRow(0);
      assertEquals("002 001 0ALLES_OK 0ALLESOK X", nodes.getString("NODE_ID") + " " + nodes.getString("PARENT_ID") + " "
          + nodes.getString("OBJ_KEY") + " " + nodes.getString("OBJ_TECHNAME") + " " + nodes.getString("ISFOLDER"));
      // a provider class the portal does not have is marked in the return code
      function = caller.getRepository().getFunction("RSOBJS_GET_PORTAL_VIEWS_RFC");
      function.getImportParameterList().setValue("CLASSNAME", "com.example.NoProvider");
      function.execute(caller);
      assertEquals(2, function.getExportParameterList().getInt("E_SUBRC"));
      // the system's own calls still go to the backend
      assertEquals(List.of("NORTH 15", "SOUTH 7"), BwBackendJobTest.rows(BwBackendJobTest.salesQuery(application)).subList(0, 2));
    } finally {
      application.getConnectionPool().stopServer("BW");
    }
  }
}
