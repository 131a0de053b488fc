/*
 * Checks that the database session bean, called without a container, builds its create command
 * from JNDI environment entries bound by the test and runs it through the shell command entry, and
 * that it refuses a database name carrying extra arguments. The test binds the entries under
 * java:comp/env/itool/SAPDB before constructing the bean. It points the shell command at a script
 * that records its arguments, and it destroys the subcontext in finally so later tests in the same
 * JVM see no leftover entries.
 */
package com.sap.ip.mi.insttoolkit.sapdb.ejb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.sap.ip.me.insttoolkit.InstallationImage;
import com.sap.ip.me.insttoolkit.business.DatabaseManagerException;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The installation toolkit's database session bean, called directly: it creates a database
 * instance with the command of its environment entry SHELL_COMMAND (here a script made for the
 * test in place of the database tools) and gives the image's JDBC settings; it refuses a
 * database name that is no plain name.
 */
class DatabaseManagerSapDbBeanTest {

    @Test
    void createsTheInstanceWithTheConfiguredCommand(@TempDir Path dir) throws Exception {
        Path script = dir.resolve("shell");
        // The script writes its first two arguments joined by a bar to command.txt, so the
        // assertion sees both the drive entry and the whole create command line the bean passed.
        Files.writeString(script, "#!/bin/sh\necho \"$1|$2\" > \"" + dir.resolve("command.txt") + "\"\n");
        script.toFile().setExecutable(true);
        // Some naming setups already have an env subcontext below java:comp and others do not;
        // looking it up first and creating it only on NameNotFoundException works in both.
        Context comp = (Context) new InitialContext().lookup("java:comp");
        Context env;
        try {
            env = (Context) comp.lookup("env");
        } catch (NameNotFoundException e) {
            env = comp.createSubcontext("env");
        }
        Context sapdb = env.createSubcontext("itool").createSubcontext("SAPDB");
        try {
            sapdb.bind("SHELL_COMMAND", script.toString());
            sapdb.bind("DRIVE", "D:");
            sapdb.bind("SAPDB_PROG_DIR", "/sapdb/programs/bin");
            sapdb.bind("SAPDB_DEPENDENT_PATH", "/sapdb/mi");
            sapdb.bind("SAPDB_INDEP_PROG_PATH", "/sapdb/programs");
            sapdb.createSubcontext("ME_CONFIG").bind("MobileEngine.Persist.Jdbc.DbUrl", "jdbc:sapdb://localhost/");
            InstallationImage image = new InstallationImage();
            image.setName("IMG1");
            image.setDbName("MIDB1");

            Properties config = new DatabaseManagerSapDbBean().createDatabaseInstance(image);

            // Expected: the drive, then create_db in the program directory with the database name
            // and the dependent, independent and source paths, each taken from the entries bound
            // above.
            assertEquals("D:|/sapdb/programs/bin/create_db MIDB1 -depend /sapdb/mi -indep_prog /sapdb/programs -srcpath /sapdb/programs/bin",
                    Files.readString(dir.resolve("command.txt")).trim());
            // The JDBC URL is the ME_CONFIG entry with the database name appended.
            assertEquals("jdbc:sapdb://localhost/MIDB1", config.getProperty("MobileEngine.Persist.Jdbc.DbUrl"));

            Files.delete(dir.resolve("command.txt"));
            // A name with a space and an option must be refused before any command runs;
            // command.txt was deleted just above, so it could only reappear from a new run of the
            // script.
            image.setDbName("MIDB1 -depend /");
            assertThrows(DatabaseManagerException.class, () -> new DatabaseManagerSapDbBean().createDatabaseInstance(image));
            assertFalse(Files.exists(dir.resolve("command.txt")));
        } finally {
            env.destroySubcontext("itool");
        }
    }
}
