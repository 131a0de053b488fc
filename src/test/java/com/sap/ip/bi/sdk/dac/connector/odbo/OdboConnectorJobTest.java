/*
 * Drives the ODBO connector end to end. A static setup points two JVM-wide system properties at a
 * cube file and a provider class. Each test then opens a connection through
 * OdboManagedConnectionFactory and checks the OLAP metadata, an MDX result, the logon locale,
 * container sign-on, or a failure after close or without a provider. The test that clears the
 * provider property restores it in finally. One test starts a second JVM that runs main, which
 * connects without those properties and prints the class of what it threw.
 */
package com.sap.ip.bi.sdk.dac.connector.odbo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.ip.bi.sdk.dac.connector.IBIConnection;
import com.sap.ip.bi.sdk.dac.connector.impl.BIConnectionManager;
import com.sap.ip.bi.sdk.dac.result.IBIAxisCursor;
import com.sap.ip.bi.sdk.dac.result.IBICursorColumn;
import com.sap.ip.bi.sdk.dac.result.IBIDataSet;
import com.sap.ip.bi.sdk.dac.result.IBIDimensionCursor;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.torberel.connector.connection.IConnectionFactory;

import local.sdk.odbo.OdboStandInProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.resource.ResourceException;
import javax.resource.spi.ManagedConnection;
import javax.resource.spi.security.PasswordCredential;
import javax.security.auth.Subject;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.omg.cwm.analysis.olap.Cube;
import org.omg.cwm.analysis.olap.CubeDimensionAssociation;
import org.omg.cwm.analysis.olap.Dimension;
import org.omg.cwm.objectmodel.core.ModelElement;

/** The ODBO connector on the stand-in of its native library and the provider stand-in, serving the example cube file. */
class OdboConnectorJobTest {

    @BeforeAll
    static void provider() throws Exception {
        // The cube path is relative and resolves against the working directory, so the tests must
        // run from the directory that holds the stubs folder.
        System.setProperty("sapbiado.cube", "stubs/src/main/resources/local/sdk/xmla/cube.txt");
        // The provider is given by class name; clearing this property is how the no-provider test
        // makes opening fail.
        System.setProperty("sapbiado.provider", OdboStandInProvider.class.getName());
    }

    /**
     * Opens a connection the unmanaged way: the user and password are set on the factory itself, a
     * BIConnectionManager serves as the connection manager, and each caller closes the handle it
     * gets.
     */
    private static IBIConnection connect() throws Exception {
        OdboManagedConnectionFactory mcf = new OdboManagedConnectionFactory();
        mcf.setConnString("Provider=stand-in;Data Source=local");
        mcf.setUserName("user");
        mcf.setPassword("secret");
        IConnectionFactory factory = (IConnectionFactory) mcf.createConnectionFactory(new BIConnectionManager());
        return (IBIConnection) factory.getConnection();
    }

    /**
     * Takes a raw Collection so the untyped lists from the OLAP getters fit; each element must be
     * a ModelElement or the cast throws, and input order is kept, so the assertions check order
     * too.
     */
    private static List<String> names(java.util.Collection elements) {
        List<String> names = new ArrayList<String>();
        for (Object e : elements)
            names.add(((ModelElement) e).getName());
        return names;
    }

    @Test
    void olapListsTheCubesDimensionsAndMeasures() throws Exception {
        IBIConnection connection = connect();
        List cubes = connection.getOlap().getCube();
        assertEquals(List.of("SALES"), names(cubes));
        Cube cube = (Cube) cubes.get(0);
        List<Dimension> dimensions = new ArrayList<Dimension>();
        for (Object a : cube.getCubeDimensionAssociation())
            dimensions.add(((CubeDimensionAssociation) a).getDimension());
        assertEquals(List.of("Measures", "REGION", "PRODUCT"), names(dimensions));
        assertTrue(dimensions.get(0).isMeasure());
        assertEquals(List.of("REVENUE", "QUANTITY"), names(cube.getFeature()));
        connection.close();
    }

    @Test
    void logonLanguageStaysTheConnectionsLocale() throws Exception {
        OdboManagedConnectionFactory mcf = new OdboManagedConnectionFactory();
        mcf.setConnString("Provider=stand-in;Data Source=local");
        mcf.setUserName("user");
        mcf.setPassword("secret");
        mcf.setLauguage("fr");
        OdboConnection connection = (OdboConnection) ((IConnectionFactory) mcf.createConnectionFactory(new BIConnectionManager())).getConnection();
        connection.getOlap().getCube();
        // Locale.FRENCH is the language fr with no country, so the "fr" set on the factory must
        // reach the underlying connection as exactly that locale, read after the cube list has
        // been fetched.
        assertEquals(Locale.FRENCH, connection.getConnection().getConnectionInfo().getLocale());
        connection.close();
    }

    @Test
    void mdxGivesTheCubesCells() throws Exception {
        IBIConnection connection = connect();
        IBIDataSet dataSet = connection.getOlap().execute(
            "SELECT {[Measures].[REVENUE]} ON COLUMNS, {[PRODUCT].[BIKES], [PRODUCT].[CARS]} ON ROWS FROM [SALES]");
        // In MDX, ON COLUMNS is axis 0 and ON ROWS is axis 1, so index 1 holds the two products
        // and index 0 the single measure.
        IBIAxisCursor rows = dataSet.getAxisCursor(1);
        IBIAxisCursor columns = dataSet.getAxisCursor(0);
        IBIDimensionCursor products = (IBIDimensionCursor) rows.getDimensionCursor().get(0);
        int uniqueName = products.findColumn(IBICursorColumn.MEMBER_UNIQUE_NAME.toString());
        int value = dataSet.findColumn(IBICursorColumn.VALUE.toString());
        List<String> cells = new ArrayList<String>();
        // For each row the column cursor is reset to its single position, and the value is read
        // where both cursors stand, giving BIKES 180.0 and CARS 770.0.
        rows.beforeFirst();
        while (rows.next()) {
            columns.beforeFirst();
            columns.next();
            cells.add(products.getString(uniqueName) + "=" + dataSet.getDouble(value));
        }
        assertEquals(List.of("[PRODUCT].[BIKES]=180.0", "[PRODUCT].[CARS]=770.0"), cells);
        connection.close();
    }

    @Test
    void containerSignOnOpensTheConnection() throws Exception {
        OdboManagedConnectionFactory mcf = new OdboManagedConnectionFactory();
        mcf.setConnString("Provider=stand-in;Data Source=local");
        // The credential is bound to this factory and placed among the subject's private
        // credentials, as a container passes sign-on; no user is set on the factory.
        PasswordCredential credential = new PasswordCredential("user", "secret".toCharArray());
        credential.setManagedConnectionFactory(mcf);
        Subject subject = new Subject();
        subject.getPrivateCredentials().add(credential);
        ManagedConnection mc = mcf.createManagedConnection(subject, null);
        IBIConnection connection = (IBIConnection) mc.getConnection(subject, null);
        assertEquals(List.of("SALES"), names(connection.getOlap().getCube()));
        mc.destroy();
    }

    @Test
    void closedConnectionRefusesTheRelationalComponent() throws Exception {
        IBIConnection connection = connect();
        connection.close();
        // Once the connection is closed, asking it for a component throws BIResourceException.
        assertThrows(BIResourceException.class, () -> connection.getRelational());
    }

    @Test
    void openingWithoutProviderFailsWithTheConnectorsException() throws Exception {
        // The property is restored in finally because the other tests share the JVM's properties
        // and run in no fixed order.
        System.clearProperty("sapbiado.provider");
        try {
            ResourceException e = assertThrows(ResourceException.class, () -> connect());
            // The exception is caught as a ResourceException, yet its class must come from the SDK
            // exception package; e.toString() serves as the failure message.
            assertEquals("com.sap.ip.bi.sdk.exception", e.getClass().getPackage().getName(), e.toString());
        } finally {
            System.setProperty("sapbiado.provider", OdboStandInProvider.class.getName());
        }
    }

    /** Opens a connection in a JVM that has no native library and prints what it threw. */
    public static void main(String[] args) {
        try {
            connect();
            System.out.println("thrown: none");
        } catch (Throwable e) {
            System.out.println("thrown: " + e.getClass().getName());
        }
    }

    @Test
    void openingWithoutTheLibraryFailsWithTheConnectorsException() throws Exception {
        // The child JVM gets this JVM's java binary and class path but none of the properties set
        // by provider(). redirectErrorStream merges its error output into the stream read below.
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
                OdboConnectorJobTest.class.getName()).redirectErrorStream(true).start();
        // All output is read before waitFor, so the child cannot stall on a full pipe.
        String out = new String(p.getInputStream().readAllBytes(), "UTF-8");
        p.waitFor();
        assertTrue(out.contains("thrown: " + BIResourceException.class.getName()), out);
    }
}
