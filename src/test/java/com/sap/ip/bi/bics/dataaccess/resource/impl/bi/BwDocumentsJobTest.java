/*
 * Tests assigning documents to data cells of the SALESQ query view opened through
 * BwBackendJobTest. A document repository service is started in the portal runtime before all
 * tests and stopped after them. A note saved for one cell is listed for that cell and not for its
 * neighbour. It is no longer listed once a filter changes the cell's selection. A last test checks
 * collection names built by NameUtility.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.ISelectorBase;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentsSelectionService;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentsSelectionServiceDescription;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.km.base.DocumentClass;
import com.sap.ip.bi.km.base.NameUtility;
import com.sap.ip.bi.km.service.ep.IKmEpService;
import com.torberel.portal.km.KmRepositoryService;
import com.torberel.portal.prt.runtime.PortalRuntime;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Documents on the data of a backend query view (020_bi) in the portal, with its document repository. */
class BwDocumentsJobTest {

  /**
   * Created once through the backend helper of BwBackendJobTest and shared by all tests.
   */
  private static IApplication application;

  @BeforeAll
  static void portalWithDocumentRepository() throws Exception {
    // The application and its backend come first, then the repository service that the document
    // tests save to.
    application = BwBackendJobTest.application();
    PortalRuntime.startService(KmRepositoryService.KEY, new KmRepositoryService());
  }

  @AfterAll
  static void stopRepository() {
    PortalRuntime.stopService(KmRepositoryService.KEY);
  }

  /**
   * Joins the resource names of the list with commas and no leading comma; an empty list gives an
   * empty string.
   */
  private static String names(IBIResourceList documents) {
    StringBuilder names = new StringBuilder();
    for (int i = 0; i < documents.size(); i++) {
      names.append(names.length() == 0 ? "" : ",").append(documents.resourceAt(i).getResource().getName());
    }
    return names.toString();
  }

  @Test
  void documentAssignedToACellIsListedForThatCellOnly() throws Exception {
    IQueryView queryView = BwBackendJobTest.salesQuery(application);
    // Column 0 is the single data column; rows 0 and 1 are NORTH and SOUTH.
    IRsDataCell north = queryView.getResultSet().getDataCell(0, 0);
    IRsDataCell south = queryView.getResultSet().getDataCell(0, 1);
    assertEquals("NORTH", north.getAxisTuple(Axis.ROWS).getElement(0).getCharacteristicMember().getName());

    assertFalse(north.hasDocuments());

    // the repository keeps a note for the cell NORTH/AMOUNT, assigned to the cell's selection; the
    // free characteristic PRODUCT it leaves out is logged with the text of the documents part
    IDocumentsSelectionService documents = ((ISelectorBase) queryView).getDocumentsSelectionService();
    IKmEpService repository = (IKmEpService) application.createService(
        IKmEpService.SERVICE_TYPE.createServiceDescription(application.getSessionAnchor()), documents);
    PrintStream old = System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // Output is captured with autoflush, so messages logged during saveDocument are in the buffer
    // before it is checked; System.out is restored in finally.
    System.setOut(new PrintStream(out, true));
    try {
      assertTrue(repository.saveDocument(null, documents, north, DocumentClass.MULTI, "north.txt", 0, false,
          new ByteArrayInputStream("Storm damage in the north".getBytes(StandardCharsets.UTF_8))));
    } finally {
      System.setOut(old);
    }
    assertTrue(out.toString().contains("The selection cannot be stored as a document assignment"), out.toString());
    // The logged text also has to show no MissingResource.
    assertFalse(out.toString().contains("MissingResource"), out.toString());

    // The saved name and content come back through the cell's own document list.
    assertEquals("north.txt", names(north.getDocuments()));
    assertEquals("Storm damage in the north",
        new String(north.getDocuments().resourceAt(0).getResource().getContent().readAllBytes(), StandardCharsets.UTF_8));
    assertEquals("", names(south.getDocuments()));
    assertTrue(north.hasDocuments());
    assertFalse(south.hasDocuments());

    // filtered to the product PEAR, the note (for all products of NORTH) is no longer the cell's
    ICharacteristic product = queryView.getCharacteristic("PRODUCT");
    product.getSelectionState().addMember(product.getMember("PEAR"));
    // The cell is fetched again from the result set read after the filter.
    north = queryView.getResultSet().getDataCell(0, 0);
    assertEquals("NORTH", north.getAxisTuple(Axis.ROWS).getElement(0).getCharacteristicMember().getName());
    assertEquals("", names(north.getDocuments()));
    assertFalse(north.hasDocuments());
  }

  @Test
  void cellAskedForItsDocumentsAfterTheCheckOfAnotherCellGetsItsOwnOnly() throws Exception {
    IQueryView queryView = BwBackendJobTest.salesQuery(application);
    IDocumentsSelectionService documents = ((ISelectorBase) queryView).getDocumentsSelectionService();
    ((IDocumentsSelectionServiceDescription) documents.getServiceDescription()).setServiceVersion(2);
    IRsDataCell north = queryView.getResultSet().getDataCell(0, 0);
    IRsDataCell south = queryView.getResultSet().getDataCell(0, 1);
    IKmEpService repository = (IKmEpService) application.createService(
        IKmEpService.SERVICE_TYPE.createServiceDescription(application.getSessionAnchor()), documents);
    try {
      repository.saveDocument(null, documents, north, DocumentClass.MULTI, "north.txt", 0, false,
          new ByteArrayInputStream("Storm damage in the north".getBytes(StandardCharsets.UTF_8)));
      // After north is checked, south's list is asked for and must not include north's note.
      assertTrue(north.hasDocuments());
      assertEquals("", names(south.getDocuments()));
    } finally {
      // a new repository, without the note
      PortalRuntime.stopService(KmRepositoryService.KEY);
      PortalRuntime.startService(KmRepositoryService.KEY, new KmRepositoryService());
    }
  }

  @Test
  void collectionOfANamespaceProviderIsNoMultiCollection() {
    // A collection name built for /ABC/IC is not a multi-collection name, while a multi-collection
    // name built for /ABC/MP is.
    assertFalse(NameUtility.isMultiCollectionName(NameUtility.getCollectionName("/ABC/IC")));
    assertTrue(NameUtility.isMultiCollectionName(NameUtility.getMultiCollectionName("/ABC/MP")));
  }
}
