package com.ixnolor.meLib.io;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job 5 of the mobile client: the checks of FastObjectStorage.main and SynchronizedKeyQueue.main
 * run to their end. The storage keeps what a first run wrote for the second run. Issue 43: a
 * deleted object reads as absent and an update committed after the delete is kept.
 */
class MeLibChecksTest
{
	static String run(Path dir, String mainClass, String out) throws Exception
	{
		Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"), mainClass)
				.directory(dir.toFile()).redirectErrorStream(true).redirectOutput(dir.resolve(out).toFile()).start();
		assertTrue(p.waitFor(120, TimeUnit.SECONDS));
		assertEquals(0, p.exitValue());
		return Files.readString(dir.resolve(out));
	}

	@Test
	void fastObjectStorageWritesAndReadsBackItsObjects(@TempDir Path dir) throws Exception
	{
		String first = run(dir, FastObjectStorage.class.getName(), "first.txt");
		assertTrue(first.contains("Read test object 0: null"));
		assertTrue(first.contains("Write test: 130 cycles of 4 objects written"));
		String second = run(dir, FastObjectStorage.class.getName(), "second.txt");
		assertTrue(second.indexOf("Read test object 3: 519") < second.indexOf("Write test"), "read from the files of the first run");
	}

	/** Runs in a fresh working folder: of three stored objects one is deleted, then another updated; prints what reads give, also after reopening. */
	public static void main(String[] args) throws Exception
	{
		try
		{
			FastObjectStorage s = FastObjectStorage.getInstance("job");
			s.writeOnCommit("a", "A");
			s.writeOnCommit("b", "B");
			s.writeOnCommit("c", "C");
			s.commit();
			s.deleteOnCommit("b");
			s.commit();
			s.writeOnCommit("c", "C2");
			s.commit();
			System.out.println("READ " + s.read("a", true) + " " + s.read("b", true) + " " + s.read("c", true));
			s.shutdown();
			s.startup();
			System.out.println("REOPENED " + s.read("a") + " " + s.read("b") + " " + s.read("c"));
			s.shutdown();
		}
		catch (Throwable t)
		{
			System.out.println(t);
		}
		System.exit(0);
	}

	@Test
	void aDeletedObjectReadsAsAbsentAndTheNextUpdateIsKept(@TempDir Path dir) throws Exception
	{
		String out = run(dir, MeLibChecksTest.class.getName(), "delete.txt");
		assertTrue(out.contains("READ A null C2") && out.contains("REOPENED A null C2"), out);
	}

	@Test
	void synchronizedKeyQueueReturnsAllElements(@TempDir Path dir) throws Exception
	{
		String out = run(dir, SynchronizedKeyQueue.class.getName(), "queue.txt");
		assertTrue(out.contains("Verifying the 29 element"));
	}
}
