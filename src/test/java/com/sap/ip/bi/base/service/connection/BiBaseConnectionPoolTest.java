/*
 * Builds a file-system landscape system and checks how the standalone pool handles its connection.
 * Each test first initializes the base layer and maps connection type FILE to the file-system
 * factory, because the pool creates a system's connection through the factory mapped for its
 * CONNECTION_TYPE. The landscape then holds one system, FS, whose PATH is a folder or a single
 * file. The pool made from that landscape opens, reuses and closes FS's connection.
 */
package com.sap.ip.bi.base.service.connection;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.sap.ip.bi.base.application.ApplicationFactory;
import com.sap.ip.bi.base.service.connection.file.IResourceConnection;
import com.sap.ip.bi.base.service.connection.file.impl.StandaloneConnectionFactoryFileSystem;
import com.sap.ip.bi.base.service.connection.impl.ConnectionException;
import com.sap.ip.bi.base.service.connection.impl.StandaloneConnectorLandscape;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The standalone connection pool opens a landscape system through the registered connection factories. */
class BiBaseConnectionPoolTest {

  @Test
  void poolOpensKeepsAndClosesTheConnectionOfASystem(@TempDir Path dir) throws Exception {
    ApplicationFactory.initializeBaseLayer();
    Properties mapping = new Properties();
    // The key is OBJECT_TYPE.STANDALONE_CONNECTION_FACTORY plus the type name FILE, the same name
    // set as CONNECTION_TYPE below.
    mapping.put("OBJECT_TYPE.STANDALONE_CONNECTION_FACTORY.FILE", StandaloneConnectionFactoryFileSystem.class.getName());
    ObjectFactoryService.getInstanceBase().addMappings(mapping);
    Files.write(dir.resolve("a.txt"), "hello".getBytes(StandardCharsets.UTF_8));

    StandaloneConnectorLandscape landscape = new StandaloneConnectorLandscape((ISessionAnchor) null);
    Properties system = new Properties();
    system.put(ConnectionParameter.CONNECTION_TYPE.getName(), "FILE");
    system.put("PATH", dir.toString());
    landscape.setSystem("FS", system);
    IConnectionPoolBase pool = landscape.createConnectionPool((com.sap.ip.bi.base.service.session.ISessionSettings) null);

    // Opening FS reads its PATH, so a.txt written above is served as a resource of the connection.
    IConnectionContainer container = pool.getConnection("FS", true);
    assertEquals("FILE", container.getConnectionType());
    assertEquals("hello", ((IResourceConnection) container.getConnection()).getResource("a.txt").getContentAsString("UTF-8"));
    // While open, a second get returns the same container and hasActiveConnection returns it too;
    // after closeConnection it returns null.
    assertSame(container, pool.getConnection("FS", true));
    assertSame(container, pool.hasActiveConnection("FS"));
    pool.closeConnection("FS");
    assertNull(pool.hasActiveConnection("FS"));
    ConnectionException unknown = assertThrows(ConnectionException.class, () -> pool.getConnection("NONE", true));
    // A name missing from the landscape throws, and the message names that system.
    assertEquals("System NONE is not in the landscape", unknown.getMessage());
  }

  @Test
  void aFileNamedWithoutFolderServesItsWorkingFolder() throws Exception {
    ApplicationFactory.initializeBaseLayer();
    Properties mapping = new Properties();
    mapping.put("OBJECT_TYPE.STANDALONE_CONNECTION_FACTORY.FILE", StandaloneConnectionFactoryFileSystem.class.getName());
    ObjectFactoryService.getInstanceBase().addMappings(mapping);

    StandaloneConnectorLandscape landscape = new StandaloneConnectorLandscape((ISessionAnchor) null);
    Properties system = new Properties();
    system.put(ConnectionParameter.CONNECTION_TYPE.getName(), "FILE");
    // A PATH naming only a file resolves against the working folder, and that file becomes the
    // connection's default resource.
    system.put("PATH", "pom.xml");
    landscape.setSystem("FS", system);
    IConnectionPoolBase pool = landscape.createConnectionPool((com.sap.ip.bi.base.service.session.ISessionSettings) null);

    IResourceConnection connection = (IResourceConnection) pool.getConnection("FS", true).getConnection();
    assertEquals(new String(Files.readAllBytes(Path.of("pom.xml")), StandardCharsets.UTF_8),
        connection.getDefaultResource().getContentAsString("UTF-8"));
    pool.closeConnection("FS");
  }
}
