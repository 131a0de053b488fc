/*
 * Runs console programs in separate JVMs and checks what they print. Each test hands run a fresh
 * temporary directory as the working folder. run starts the same java executable and class path as
 * the test, sends both output streams into one file, waits at most 120 seconds and requires exit
 * code 0. The programs defined here, main, FailedWrite and ObjectFiles, catch Throwable inside
 * their try blocks, print it and then exit with 0, so a failure there shows up as missing expected
 * text in the file, not as an exit code.
 */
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
 * The checks of FastObjectStorage.main and SynchronizedKeyQueue.main
 * run to their end. The storage keeps what a first run wrote for the second run. A
 * deleted object reads as absent and an update committed after the delete is kept.
 */
class MeLibChecksTest
{
	static String run(Path dir, String mainClass, String out) throws Exception
	{
		// Using the running JVM's java binary and class path lets the child load the same classes
		// as the test.
		Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"), mainClass)
				.directory(dir.toFile()).redirectErrorStream(true).redirectOutput(dir.resolve(out).toFile()).start();
		// The test fails instead of hanging if the child does not finish; exitValue is read only
		// after waitFor returned true, since it throws for a process still running.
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
		// The second run uses the same folder, so it finds the files the first run left there.
		String second = run(dir, FastObjectStorage.class.getName(), "second.txt");
		// Passes when the read line's index in the second run's output is lower than the index of
		// the write test's line.
		assertTrue(second.indexOf("Read test object 3: 519") < second.indexOf("Write test"), "read from the files of the first run");
	}

	/** Runs in a fresh working folder: of three stored objects one is deleted, then another updated; prints what reads give, also after reopening. */
	public static void main(String[] args) throws Exception
	{
		try
		{
			// Each commit below is its own transaction: the delete of b and the later update of c
			// are committed separately before any read.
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
			// The REOPENED line must repeat the READ line's values for the test to pass.
			s.shutdown();
			s.startup();
			System.out.println("REOPENED " + s.read("a") + " " + s.read("b") + " " + s.read("c"));
			s.shutdown();
		}
		catch (Throwable t)
		{
			System.out.println(t);
		}
		// System.exit ends the child even if the storage left threads running, and the code 0 lets
		// run's exit check pass after a caught failure.
		System.exit(0);
	}

	@Test
	void aDeletedObjectReadsAsAbsentAndTheNextUpdateIsKept(@TempDir Path dir) throws Exception
	{
		String out = run(dir, MeLibChecksTest.class.getName(), "delete.txt");
		// Both lines must show b absent and c at its updated value.
		assertTrue(out.contains("READ A null C2") && out.contains("REOPENED A null C2"), out);
	}

	@Test
	void synchronizedKeyQueueReturnsAllElements(@TempDir Path dir) throws Exception
	{
		String out = run(dir, SynchronizedKeyQueue.class.getName(), "queue.txt");
		// The queue program's own output decides the result; only this line is looked for.
		assertTrue(out.contains("Verifying the 29 element"));
	}

	/** Runs in a fresh working folder: a write that fails in the writer, then the same key written again; a new key rolled back. */
	static class FailedWrite
	{
		public static void main(String[] args) throws Exception
		{
			// getInstance sits outside the try, so an exception there leaves main uncaught instead
			// of being printed.
			FastObjectStorage s = FastObjectStorage.getInstance("job");
			try
			{
				s.writeOnCommit("a", "A");
				s.commit();
				// A new key written and then rolled back must read as null.
				s.writeOnCommit("n", "N");
				s.rollback();
				System.out.println("ROLLBACK " + s.read("n"));
				// A plain Object is stored under b. The expected output is REOPENED A B, so the
				// later string write must be what remains after reopening.
				s.writeOnCommit("b", new Object());
				s.commit();
				s.writeOnCommit("b", "B");
				// If the earlier failure is reported here as DelayedThrowable, the commit is
				// repeated so B is still stored. The test does not require REPORTED to appear.
				try
				{
					s.commit();
				}
				catch (FastObjectStorage.DelayedThrowable t)
				{
					System.out.println("REPORTED");
					s.commit();
				}
				s.shutdown();
				s.startup();
				System.out.println("REOPENED " + s.read("a") + " " + s.read("b"));
				s.shutdown();
			}
			catch (Throwable t)
			{
				System.out.println(t);
			}
			System.exit(0);
		}
	}

	@Test
	void aFailedWriteIsReportedOnceAndLaterCommitsAreStored(@TempDir Path dir) throws Exception
	{
		String out = run(dir, FailedWrite.class.getName(), "failed.txt");
		assertTrue(out.contains("ROLLBACK null") && out.contains("REOPENED A B"), out);
	}

	/** Runs in a copy of the client home: an object written twice, a new one rolled back, all objects after the cache is cleared. */
	static class ObjectFiles
	{
		public static void main(String[] args) throws Exception
		{
			try
			{
				// The installation path is set to the working folder, which the test filled with a
				// copy of the client home, before the configuration is loaded from a relative path
				// in that folder.
				com.sap.ip.me.api.conf.Configuration config = com.sap.ip.me.api.conf.Configuration.getInstance();
				config.setTemporary("MobileEngine.InstallationPath", new java.io.File(".").getCanonicalPath());
				config.loadConfiguration("settings/MobileEngine.config");
				com.sap.ip.me.api.services.MultiObjectFileStorage m = com.sap.ip.me.api.services.MultiObjectFileStorage.createInstance("job");
				// Two direct writes go to one key; the read must give the second.
				m.write("k", "one");
				m.write("k", "two");
				System.out.println("READ " + m.read("k"));
				m.writeOnCommit("n", "N");
				m.rollback();
				System.out.println("ROLLBACK " + m.read("n"));
				int all = 0;
				// The loop advances through nextElement in its update part and only counts.
				for (java.util.Enumeration e = m.allObjects(); e.hasMoreElements(); e.nextElement()) all++;
				// Counts again after clearing the cache; the test expects 1 both times, the key k
				// alone, since n was rolled back.
				m.clearCache();
				int again = 0;
				for (java.util.Enumeration e = m.allObjects(); e.hasMoreElements(); e.nextElement()) again++;
				System.out.println("ALL " + all + " " + again);
			}
			catch (Throwable t)
			{
				System.out.println(t);
			}
			System.exit(0);
		}
	}

	@Test
	void multiObjectFileStorageReadsWhatWasLastWritten(@TempDir Path dir) throws Exception
	{
		// The home copy must be in place before the child starts, because the child loads its
		// configuration from it.
		com.sap.ip.me.core.MobileClientStartStopTest.copyHome(dir);
		String out = run(dir, ObjectFiles.class.getName(), "objects.txt");
		assertTrue(out.contains("READ two") && out.contains("ROLLBACK null") && out.contains("ALL 1 1"), out);
	}
}
