package com.sap.ip.me.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job 1 of the mobile client: started on a copy of the shipped home folder it initializes the
 * framework and listens on its communication port; "-stop" on the same home ends it. Without
 * "-home:" it stops with its error.
 */
public class MobileClientStartStopTest
{
	/** Copies the shipped client home into dir. */
	public static void copyHome(Path dir) throws Exception
	{
		Path shipped = Paths.get("003_com/home");
		try (var files = Files.walk(shipped))
		{
			for (Path p : (Iterable<Path>)files::iterator)
			{
				Path target = dir.resolve(shipped.relativize(p).toString());
				if (Files.isDirectory(p)) Files.createDirectories(target);
				else Files.copy(p, target);
			}
		}
	}

	public static int freePort() throws Exception
	{
		try (ServerSocket s = new ServerSocket(0)) { return s.getLocalPort(); }
	}

	public static Process client(Path home, String out, String... args) throws Exception
	{
		String[] cmd = new String[args.length + 4];
		cmd[0] = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
		cmd[1] = "-cp";
		cmd[2] = System.getProperty("java.class.path");
		cmd[3] = "com.sap.ip.me.core.Startup";
		System.arraycopy(args, 0, cmd, 4, args.length);
		return new ProcessBuilder(cmd).directory(home.toFile()).redirectErrorStream(true)
				.redirectOutput(home.resolve(out).toFile()).start();
	}

	public static boolean listens(int port)
	{
		try (Socket s = new Socket("127.0.0.1", port)) { return true; } catch (Exception e) { return false; }
	}

	@Test
	void startsListensAndStops(@TempDir Path home) throws Exception
	{
		copyHome(home);
		int port = freePort();
		String portArg = "-MobileEngine.CommunicationServer.Port:" + port;
		Process started = client(home, "start.txt", "-home:" + home, portArg);
		try
		{
			// the client listens before it prints its start message
			for (int i = 0; i < 240 && !(listens(port) && Files.readString(home.resolve("start.txt")).contains("Framework initialized.")); i++) Thread.sleep(250);
			assertTrue(listens(port), "client listens on its port");
			assertTrue(Files.readString(home.resolve("start.txt")).contains("Framework initialized."));

			Process stop = client(home, "stop.txt", "-stop", "-home:" + home, portArg);
			assertTrue(stop.waitFor(60, TimeUnit.SECONDS));
			assertTrue(Files.readString(home.resolve("stop.txt")).contains("Terminated."));
			assertTrue(started.waitFor(60, TimeUnit.SECONDS), "started client ends");
		}
		finally
		{
			started.destroyForcibly();
		}
	}

	@Test
	void missingHomeStopsWithItsError(@TempDir Path dir) throws Exception
	{
		Process p = client(dir, "out.txt");
		assertTrue(p.waitFor(60, TimeUnit.SECONDS));
		assertEquals(1, p.exitValue());
		assertTrue(Files.readString(dir.resolve("out.txt")).contains("-home:"));
	}

	/** Runs in a client JVM on a copy of the home: tracing on, then another trace writer configured; prints whether tracing stays on. */
	static class TraceWriterChange
	{
		public static void main(String[] args) throws Exception
		{
			com.sap.ip.me.api.conf.Configuration config = com.sap.ip.me.api.conf.Configuration.getInstance();
			config.setTemporary("MobileEngine.InstallationPath", args[0]);
			config.loadConfiguration(args[0] + "/settings/MobileEngine.config");
			com.sap.ip.me.api.logging.Trace trace = com.sap.ip.me.api.logging.Trace.getInstance("MI/Test");
			config.setProperty("MobileEngine.Trace.Enabled", "true");
			trace.refresh();
			System.out.println("TRACE " + trace.isOn());
			config.setProperty("MobileEngine.Trace.Implementation", "com.sap.ip.me.api.logging.DefaultSystemLogWriter");
			trace.refresh();
			System.out.println("TRACE " + trace.isOn());
			System.exit(0);
		}
	}

	@Test
	void tracingStaysOnWhenItsWriterIsChanged(@TempDir Path home) throws Exception
	{
		copyHome(home);
		Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"), TraceWriterChange.class.getName(), home.toString())
				.directory(home.toFile()).redirectErrorStream(true).redirectOutput(home.resolve("trace.txt").toFile()).start();
		assertTrue(p.waitFor(120, TimeUnit.SECONDS));
		String out = Files.readString(home.resolve("trace.txt"));
		assertTrue(out.contains("TRACE true") && !out.contains("TRACE false"), out);
	}
}
