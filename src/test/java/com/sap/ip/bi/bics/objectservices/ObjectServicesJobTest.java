/*
 * Browses a file-system system through the object services and checks which nodes are listed. The
 * test writes a CSV file, a subfolder holding another CSV file, and a text file into a temporary
 * folder, then registers the folder as system FILES. It gets the consumer gateway from a new
 * application and walks from the system node to its single folder and then into archive. At each
 * step it lists the children, filtered to folders and CSV files.
 */
package com.sap.ip.bi.bics.objectservices;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.sap.ip.bi.base.application.ApplicationFactory;
import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.service.connection.impl.StandaloneConnectorLandscape;
import com.sap.ip.bi.bics.dataaccess.resource.impl.file.types.CsvFileNodeFactory;
import com.sap.ip.bi.bics.objectservices.consumer.IOsConsumerGateway;
import com.sap.ip.bi.bics.objectservices.consumer.IOsConsumerNode;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeLeaf;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.TreeSet;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The object services (056_bi) browse a file-system system (052_bi). */
class ObjectServicesJobTest {

  /**
   * This filter is passed to every children lookup; notes.txt matches neither type, so it never
   * shows up in the expected sets.
   */
  private static final OsNodeType[] FOLDERS_AND_CSV = { OsNodeTypeLeaf.FOLDER, CsvFileNodeFactory.CSV };

  private static Set<String> children(IOsConsumerNode node) {
    // A TreeSet makes the comparison independent of the order in which the node returns its
    // children; each entry joins name and type, e.g. "sales.csv Csv".
    Set<String> names = new TreeSet<String>();
    for (IOsConsumerNode child : node.getChildren(FOLDERS_AND_CSV)) {
      names.add(child.getName() + " " + child.getType());
    }
    return names;
  }

  @Test
  void browsingTheFileSystemListsFoldersAndCsvFiles(@TempDir Path dir) throws Exception {
    byte[] csv = "<<BEGIN OF METADATA>>\n<<END OF METADATA>>\nA;B\nx;1\n".getBytes(StandardCharsets.UTF_8);
    Files.write(dir.resolve("sales.csv"), csv);
    Files.createDirectories(dir.resolve("archive"));
    Files.write(dir.resolve("archive").resolve("old.csv"), csv);
    Files.write(dir.resolve("notes.txt"), "text".getBytes(StandardCharsets.UTF_8));
    ApplicationFactory.initializeDefaultLayers();
    java.util.Properties system = new java.util.Properties();
    system.put("ConnectionType", "FILE");
    system.put("PATH", dir.toString());
    StandaloneConnectorLandscape.init().setSystem("FILES", system);
    IApplication application = (IApplication) ApplicationFactory.createApplication(ApplicationFactory.createApplicationServiceDescription());
    IOsConsumerGateway gateway = (IOsConsumerGateway) application.createService(
        IOsConsumerGateway.SERVICE_TYPE.createServiceDescription(application.getSessionAnchor()), this, false);

    IOsConsumerNode systemNode = gateway.getSystemNode("FILES");
    assertNotNull(systemNode);
    IOsConsumerNode[] topFolders = systemNode.getChildren();
    assertEquals(1, topFolders.length); // the folder of the system
    IOsConsumerNode folder = topFolders[0];
    assertEquals(Set.of("archive Folder", "sales.csv Csv"), children(folder));
    // Looks up the subfolder by name, using the same type filter as the listing.
    IOsConsumerNode archive = folder.getConsumerChild(FOLDERS_AND_CSV, "archive");
    assertEquals(Set.of("old.csv Csv"), children(archive));
  }
}
