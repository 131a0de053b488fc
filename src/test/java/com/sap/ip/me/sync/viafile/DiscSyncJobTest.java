/*
 * Drives the file-based synchronization controller directly in this JVM, with its inbound and
 * outbound folders redirected into the JUnit temporary folder through temporary configuration
 * values. The first test shows that uploading a file that does not exist fails with a localized
 * text naming the path. The second splits a random archive on a client controller, uploads every
 * produced file to a second controller switched to server mode, and checks that the set is
 * complete and recombines byte for byte.
 */
package com.sap.ip.me.sync.viafile;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.ip.me.api.conf.Configuration;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Random;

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
		// The file is never created, so uploadFile must reject the path as missing.
		String missing = dir.resolve("abcd0001.mis").toString();
		DiscSyncException e = assertThrows(DiscSyncException.class, () -> new DiscSyncController().uploadFile(missing));
		assertEquals("File " + missing + " does not exist; select synchronization file", e.getLocalizedMessage());
	}

	/**
	 * The client splits an archive into 128 full files (media size 1024, so 964 bytes each); the
	 * server takes every one of them (disc number 128 too), the last one carries the last-file
	 * flag, so the set is complete and combines to the archive again.
	 */
	@Test
	void aSetOf128FullFilesIsCompleteAndCombinesToTheArchive(@TempDir Path dir) throws Exception
	{
		Configuration config = Configuration.getInstance();
		// The original values, with "" when unset, are saved so the finally block can restore them
		// for other tests in this JVM.
		String deviceId = config.getProperty("MobileEngine.Sync.Deviceid", "");
		String targetSize = config.getProperty("MobileEngine.Sync.ViaFile.TargetSize", "");
		config.setTemporary("MobileEngine.Sync.ViaFile.TempInboundFolder", dir.resolve("in").toString());
		config.setTemporary("MobileEngine.Sync.ViaFile.TempOutboundFolder", dir.resolve("out").toString());
		config.setTemporary("MobileEngine.Sync.Deviceid", "0123456789ABCDEF0123456789ABCDEF");
		// A target size of 1024 becomes the current media type's size, as the first assertion
		// checks.
		config.setTemporary("MobileEngine.Sync.ViaFile.TargetSize", "1024");
		try
		{
			DiscSyncController client = new DiscSyncController();
			assertEquals(1024, client.getConfiguration().getCurrentMediaType().getSize());
			// 128 × (1024 − 60) = 128 × 964 = 123392 bytes, exactly enough to fill 128 files, each
			// holding 964 archive bytes within its 1024, with no short last file.
			byte[] archive = new byte[128 * (1024 - 60)];
			// A fixed seed makes the archive content the same on every run.
			new Random(7).nextBytes(archive);
			Path source = dir.resolve("outboundArchive.sync");
			Files.write(source, archive);
			client.splitAndDeleteFile(source.toFile());
			String[] files = client.getConfiguration().getDownloadableFiles();
			// Sorting by name fixes the order in which the server receives the files.
			Arrays.sort(files);
			assertEquals(128, files.length);

			DiscSyncController server = new DiscSyncController();
			// A second controller in server mode plays the receiving side in the same JVM, sharing
			// the same configured folders.
			server._setIsOnServer(true);
			for (int i = 0; i < files.length; i++)
				server.uploadFile(dir.resolve("out").resolve(files[i]).toString());
			assertTrue(server.isDiscSyncSetComplete());
			server.combineInboundFiles();
			// The combined result lands as inboundArchive.sync in the inbound folder and must
			// equal the original archive byte for byte.
			assertArrayEquals(archive, Files.readAllBytes(dir.resolve("in").resolve("inboundArchive.sync")));
		}
		finally
		{
			// Restores the device id and target size even when an assertion fails.
			config.setTemporary("MobileEngine.Sync.Deviceid", deviceId);
			config.setTemporary("MobileEngine.Sync.ViaFile.TargetSize", targetSize);
		}
	}
}
