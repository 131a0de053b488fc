package com.sap.ip.me.sync.viafile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.sap.ip.me.api.conf.Configuration;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The mobile client's synchronization via file: a file that is not there, added to the set to
 * upload (as the disc sync dialog does), is refused with the text of the bundle mi_sync. The
 * controller's folders are set in the configuration, so nothing is written outside the test's.
 */
class DiscSyncJobTest
{
	@Test
	void aMissingSyncFileIsNamedInTheErrorText(@TempDir Path dir) throws Exception
	{
		Configuration.getInstance().setTemporary("MobileEngine.Sync.ViaFile.TempInboundFolder", dir.resolve("in").toString());
		Configuration.getInstance().setTemporary("MobileEngine.Sync.ViaFile.TempOutboundFolder", dir.resolve("out").toString());
		String missing = dir.resolve("abcd0001.mis").toString();
		DiscSyncException e = assertThrows(DiscSyncException.class, () -> new DiscSyncController().uploadFile(missing));
		assertEquals("File " + missing + " does not exist; select synchronization file", e.getLocalizedMessage());
	}
}
