package com.sap.ip.me.persist;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job 3 of the mobile client interfaces: the persistence run of FilePersistenceTest on the JDBC
 * persistence (MAXDB, its driver handing on to H2 in the home folder) gives the same results,
 * before and after a restart.
 */
class JdbcPersistenceTest
{
	@Test
	void storesQueriesAndKeepsEntitiesInTheDatabase(@TempDir Path home) throws Exception
	{
		com.sap.ip.me.core.MobileClientStartStopTest.copyHome(home);
		Files.writeString(home.resolve("settings/MobileEngine.config"), "\nMobileEngine.Persist.Implementation=MAXDB\n"
				+ "MobileEngine.Persist.Jdbc.Driver=com.sap.dbtech.jdbc.DriverSapDB\n"
				+ "MobileEngine.Persist.Jdbc.DbUrl=jdbc:sapdb://localhost/MOBILEENGINE\n"
				+ "MobileEngine.Persist.Jdbc.DbUser=MOBILEENGINE\n", StandardOpenOption.APPEND);
		assertEquals("RESULT k2:pear:9 k1:apple:3", FilePersistenceTest.run(home, "write"));
		assertTrue(Files.exists(home.resolve("MOBILEENGINE.mv.db")));
		assertEquals("RESULT k2:pear:9 k1:apple:3", FilePersistenceTest.run(home, "read"));
	}
}
