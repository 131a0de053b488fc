/*
 * Creates an installation image end to end and checks that failed copies, commands and backups are
 * reported, and that image settings survive a round trip through their text message. The first
 * test builds a master folder, a toolkit folder with a config file and a shell script, and points
 * the insttoolkit.* system properties at them. It registers a backend with JCO and opens a
 * connection, which the manager reaches through a proxied request whose session holds it under
 * "CON". The manager publishes on a topic, and the bean handles the message asynchronously, so the
 * test polls the backend before checking the files written into the image. The system properties
 * and the JCO backend are process-wide static state; the backend is reset in a finally block.
 */
package com.sap.ip.me.insttoolkit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.ip.me.insttoolkit.db.DatabaseManagerSAPDBImpl;
import com.sap.ip.me.insttoolkit.session.LogLevel;
import com.sap.ip.me.insttoolkit.utils.DirCopy;
import com.sap.ip.me.insttoolkit.utils.OsCommandExecuter;
import com.sap.ip.me.webconsole.JCoConnection;
import com.sap.ip.mi.insttoolkit.mdb.CreateEmptyImageBean;
import com.sap.mw.jco.JCO;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;

import javax.jms.Session;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicSession;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import local.mi.backend.SyncBackendSystem;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The installation toolkit creates an image. The test is the host: an
 * in-VM message broker carries the toolkit's topic, the message-driven bean listens on it, the
 * image folders are temporary ones (settings insttoolkit.*), the backend is the console's
 * backend stand-in. The image is copied from the master installation, its settings written, the
 * database step reached (no database tools here), the toolkit's start script run, and each
 * creation status reported to the backend.
 */
class InstallationToolkitJobTest {

    @Test
    void createsAnImageOnTempFoldersReportingEachStatus(@TempDir Path dir) throws Exception {
        // The master holds bin/client.jar, and the test later expects the same content at
        // bin/client.jar inside the image.
        Path master = Files.createDirectories(dir.resolve("MASTER/bin"));
        Files.writeString(master.resolve("client.jar"), "client");
        Path itool = Files.createDirectories(dir.resolve("ITOOL/settings"));
        // The device id DEV4711 read from this config is expected later as the TMPDEVID property
        // of the backend's image record.
        Files.writeString(itool.resolve("MobileEngine.config"), "MobileEngine.Sync.Deviceid=DEV4711\n");
        Path script = dir.resolve("ITOOL/itool.bat");
        // The script copies $1/itool.properties to $1/itool.log. The properties the toolkit wrote
        // before running the script can then be read back after the toolkit deletes the original
        // file.
        Files.writeString(script, "#!/bin/sh\ncp \"$1/itool.properties\" \"$1/itool.log\"\n");
        // Without the execute bit the operating system would refuse to run the script, and the
        // toolkit's start step would fail.
        script.toFile().setExecutable(true);
        // These are JVM-wide system properties, so every later test in the same JVM sees these
        // temporary folders too.
        System.setProperty("insttoolkit.IMAGES_LOCATION", dir.resolve("IMAGES").toString());
        System.setProperty("insttoolkit.MASTER_DIRECTORY", dir.resolve("MASTER").toString());
        System.setProperty("insttoolkit.ITOOL_DIRECTORY", dir.resolve("ITOOL").toString());
        // The path is resolved against the working directory, so the test must run from the
        // project root for the copy tool to be found.
        System.setProperty("insttoolkit.XCOPY", Path.of("stubs/bin/XCOPY").toAbsolutePath().toString());

        SyncBackendSystem backend = new SyncBackendSystem();
        backend.addUser("ADMIN", "admin", true);
        // Registered globally so that JCoConnection.open below logs on against this backend as
        // ADMIN/admin.
        JCO.setBackend(backend);
        Properties logon = new Properties();
        logon.setProperty("jco.client.ashost", "127.0.0.1");
        logon.setProperty("jco.client.sysnr", "00");
        logon.setProperty("jco.client.client", "000");
        logon.setProperty("jco.client.lang", "EN");
        logon.setProperty("jco.client.user", "ADMIN");
        logon.setProperty("jco.client.passwd", "admin");
        JCoConnection connection = new JCoConnection(logon);
        connection.open();
        // The session answers only getAttribute("CON"), with the open connection, and returns null
        // for everything else. The name check comes first, so a[0] is never read for argument-less
        // calls, where a is null.
        HttpSession httpSession = (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { HttpSession.class },
                (p, m, a) -> m.getName().equals("getAttribute") && "CON".equals(a[0]) ? connection : null);
        // Every getSession overload returns the same proxied session.
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] { HttpServletRequest.class }, (p, m, a) -> m.getName().equals("getSession") ? httpSession : null);

        TopicConnection jms = new ActiveMQConnectionFactory("vm://insttoolkit?broker.persistent=false&broker.useJmx=false")
                .createTopicConnection();
        try {
            // Until the connection is started, no messages are delivered to listeners.
            jms.start();
            TopicSession session = jms.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
            Topic topic = session.createTopic("ImageCreation");
            CreateEmptyImageBean bean = new CreateEmptyImageBean();
            bean.ejbCreate();
            // The bean is subscribed on its own session before createImage publishes. A
            // non-durable topic subscriber receives only messages sent after it subscribes.
            jms.createTopicSession(false, Session.CLIENT_ACKNOWLEDGE).createSubscriber(topic).setMessageListener(bean);

            InstallationToolkitManager manager = new InstallationToolkitManager(topic, session, request);
            manager.createImage("IMG1", ImageType.FACTORY, "MIUSER", "MI", "2.5",
                    "MWB", "1.0", "secret", "LOCAL", "000", "8115", "http", "127.0.0.1", LogLevel.ERROR, false);
            // Polls at most 200 times at 100 ms, about 20 seconds, until two statuses arrive. A
            // timeout does not fail here; the status assertion after the finally block does.
            for (int i = 0; i < 200 && backend.getImageStatuses("IMG1").size() < 2; i++)
                Thread.sleep(100);
            List images = (List) manager.lookUpImages();
            assertEquals(1, images.size());
            // The image listed by the manager still reports NOT_STARTED, even though the backend
            // has received both statuses.
            assertEquals(ImageCreationStatus.NOT_STARTED, ((InstallationImage) images.get(0)).getStatus());
        } finally {
            jms.close();
            // Clearing the global backend keeps later tests from logging on against this one.
            JCO.setBackend(null);
        }

        // The statuses must arrive in this order: INSTALL, then INIT.
        assertEquals(List.of("INSTALL", "INIT"), backend.getImageStatuses("IMG1"));
        Path image = dir.resolve("IMAGES/IMG1");
        assertEquals("client", Files.readString(image.resolve("bin/client.jar")));
        Properties config = new Properties();
        config.load(Files.newInputStream(image.resolve("SAP/MobileInfrastructure/settings/MobileEngine.config")));
        assertEquals("http://127.0.0.1:8115/meSync/servlet/meSync?~sysid=LOCAL&", config.getProperty("MobileEngine.Sync.Gateway"));
        assertEquals("000", config.getProperty("MobileEngine.Sync.Client"));
        assertEquals("DEV4711", backend.getImage("IMG1").getProperty("TMPDEVID"));
        Properties started = new Properties();
        // itool.log is the script's copy, so it holds what itool.properties held when the script
        // ran.
        started.load(Files.newInputStream(image.resolve("SAP/MobileInfrastructure/itool.log")));
        assertEquals("MIUSER", started.getProperty("INSTALL_PARAM_USER_NAME"));
        assertEquals("1", started.getProperty("NUMBER_OF_SYNC_CYCLES"));
        // itool.properties must be gone after the run, while the script itself was copied into the
        // image.
        assertFalse(Files.exists(image.resolve("SAP/MobileInfrastructure/itool.properties")));
        assertTrue(Files.exists(image.resolve("SAP/MobileInfrastructure/itool.bat")));
    }

    /**
     * An empty system number must come back as "" and not be dropped, after the image is turned
     * into a text message and parsed again.
     */
    @Test
    void anImageWithAnEmptySystemNumberIsReadBackFromItsTopicMessage() {
        Properties logon = new Properties();
        logon.setProperty("jco.client.ashost", "127.0.0.1");
        logon.setProperty("jco.client.sysnr", "");
        logon.setProperty("jco.client.client", "000");
        logon.setProperty("jco.client.lang", "EN");
        logon.setProperty("jco.client.user", "ADMIN");
        logon.setProperty("jco.client.passwd", "admin");
        InstallationImage image = new InstallationImage();
        image.setName("IMG2");
        image.setUserName("MIUSER");
        image.setConnection(new JCoConnection(logon));

        InstallationImage read = new InstallationImage(image.toTextMessage());

        assertEquals("IMG2", read.getName());
        assertEquals("MIUSER", read.getUserName());
        assertEquals("", read.getConnection().getProperties().getProperty("jco.client.sysnr"));
    }

    /**
     * Literal '+' and "%2B" in the image password and in the logon password must both come back
     * unchanged, not turned into a space or decoded to '+'.
     */
    @Test
    void anImageWhosePasswordsHoldAPlusIsReadBackFromItsTopicMessage() {
        Properties logon = new Properties();
        logon.setProperty("jco.client.ashost", "127.0.0.1");
        logon.setProperty("jco.client.sysnr", "00");
        logon.setProperty("jco.client.passwd", "ad+min%2B");
        InstallationImage image = new InstallationImage();
        image.setName("IMG5");
        image.setPassword("se+cret");
        image.setHost("127.0.0.1");
        image.setConnection(new JCoConnection(logon));

        InstallationImage read = new InstallationImage(image.toTextMessage());

        assertEquals("se+cret", read.getPassword());
        assertEquals("127.0.0.1", read.getHost());
        assertEquals("ad+min%2B", read.getConnection().getProperties().getProperty("jco.client.passwd"));
        assertEquals("00", read.getConnection().getProperties().getProperty("jco.client.sysnr"));
    }

    @Test
    void aFolderCopyOrCommandThatFailsIsNotTakenForDone(@TempDir Path dir) throws Exception {
        // Set again here so this test also works when run on its own.
        System.setProperty("insttoolkit.XCOPY", Path.of("stubs/bin/XCOPY").toAbsolutePath().toString());
        // The master folder was never created, so the copy must throw an IOException rather than
        // return as if it had copied.
        assertThrows(IOException.class, () -> DirCopy.copy(dir.resolve("MASTER").toString(), dir.resolve("IMAGES/IMG3").toString()));
        // create_db does not exist in the temp folder, so the command must report a non-zero exit
        // code.
        assertNotEquals(0, OsCommandExecuter.executeCommand(dir.resolve("create_db").toString(), new String[] { "MIDB3" }));
    }

    @Test
    void aDatabaseBackupThatCannotRunIsNotTakenForDone() {
        InstallationImage image = new InstallationImage();
        image.setName("IMG4");
        // With no database tools available, createBackup must throw IllegalStateException instead
        // of returning normally.
        assertThrows(IllegalStateException.class, () -> DatabaseManagerSAPDBImpl.getInstance().createBackup(image));
    }
}
