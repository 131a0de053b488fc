/*
 * Runs the client's Startup, or a small main nested here, in separate JVMs on a temporary copy of
 * the shipped home, sending each process's merged output to a file in that home and then checking
 * the file's text. copyHome, freePort, client and listens are public helpers that HomeFrameTest
 * and DSDHttpSynchronizerTest also call. A started client counts as up once its port accepts a
 * connection and its output contains "Framework initialized."; a second Startup run with "-stop"
 * and the same home and port ends it. The long-running client is force-killed in a finally block
 * so a failed assertion leaves no client behind.
 */
package com.sap.ip.me.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The mobile client: started on a copy of the shipped home folder it initializes the
 * framework and listens on its communication port; "-stop" on the same home ends it. Without
 * "-home:" it stops with its error.
 */
public class MobileClientStartStopTest
{
	/** Copies the shipped client home into dir. */
	public static void copyHome(Path dir) throws Exception
	{
		// The relative path is resolved against the working directory of the test JVM.
		Path shipped = Paths.get("003_com/home");
		// Files.walk must be closed, hence try-with-resources; it visits each directory before its
		// contents, so directories exist before files are copied into them.
		try (var files = Files.walk(shipped))
		{
			for (Path p : (Iterable<Path>)files::iterator)
			{
				// For example, 003_com/home/settings/users.dat maps to dir/settings/users.dat; the
				// shipped root itself maps to dir, which createDirectories accepts as already
				// present.
				Path target = dir.resolve(shipped.relativize(p).toString());
				// Files.copy without REPLACE_EXISTING throws if a target file already exists, so
				// dir must not yet hold these files.
				if (Files.isDirectory(p)) Files.createDirectories(target);
				else Files.copy(p, target);
			}
		}
	}

	public static int freePort() throws Exception
	{
		// Port 0 lets the system pick a free port; the socket is closed on return, so another
		// process could still take the port before the client binds it.
		try (ServerSocket s = new ServerSocket(0)) { return s.getLocalPort(); }
	}

	/**
	 * Builds java, -cp, the test class path and Startup in four fixed slots, then the args; for
	 * example {"-stop", "-home:/h"} gives a six-element command. The process runs in home, and out
	 * names a file there that receives stdout and stderr together.
	 */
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
		// A successful connect counts as listening; any exception, such as a refused connection,
		// gives false.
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
		// Started with no arguments, so no "-home:" is given.
		Process p = client(dir, "out.txt");
		assertTrue(p.waitFor(60, TimeUnit.SECONDS));
		assertEquals(1, p.exitValue());
		assertTrue(Files.readString(dir.resolve("out.txt")).contains("-home:"));
	}
	/** Starts the client on home, waits for its start message and stops it; returns its output. */
	static String startAndStop(Path home) throws Exception
	{
		int port = freePort();
		String portArg = "-MobileEngine.CommunicationServer.Port:" + port;
		Process started = client(home, "start.txt", "-home:" + home, portArg);
		try
		{
			// Also stops waiting once the client process has ended, so a client that fails early
			// returns its output at once instead of after 60 s.
			for (int i = 0; i < 240 && started.isAlive() && !(listens(port) && Files.readString(home.resolve("start.txt")).contains("Framework initialized.")); i++) Thread.sleep(250);
			String out = Files.readString(home.resolve("start.txt"));
			// A stop is sent only if the client is listening; the returned output is what was read
			// before the stop.
			if (listens(port)) assertTrue(client(home, "stop.txt", "-stop", "-home:" + home, portArg).waitFor(60, TimeUnit.SECONDS));
			return out;
		}
		finally
		{
			started.destroyForcibly();
		}
	}

	@Test
	void stopEndsWhenTheClientClosesWithoutItsReply(@TempDir Path home) throws Exception
	{
		copyHome(home);
		// The server bound to loopback plays the client's side: it sends one line, reads one line,
		// then closes without sending a reply.
		try (ServerSocket server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1")))
		{
			Thread closing = new Thread(() -> {
				try (Socket s = server.accept())
				{
					s.getOutputStream().write("Hello.\n".getBytes("UTF8"));
					new BufferedReader(new InputStreamReader(s.getInputStream(), "UTF8")).readLine();
				}
				catch (Exception e) { }
			});
			closing.start();
			Process stop = client(home, "stop.txt", "-stop", "-home:" + home, "-MobileEngine.CommunicationServer.Port:" + server.getLocalPort());
			// The stop process is destroyed before the assert, so a stop that hangs past 30 s is
			// still killed.
			boolean ended = stop.waitFor(30, TimeUnit.SECONDS);
			stop.destroyForcibly();
			assertTrue(ended, "stop ends");
		}
	}

	@Test
	void startsOnANewHomeWithAMissingLibraryAndOtherAgentSettings(@TempDir Path home) throws Exception
	{
		copyHome(home);
		// Deletes the users store, appends a library load entry, and overwrites the agent and
		// startup settings before a start is attempted.
		Files.delete(home.resolve("settings/users.dat"));
		Files.writeString(home.resolve("settings/MobileEngine.config"), "MobileEngine.Startup.LoadDlls.Printer=printer\n", StandardOpenOption.APPEND);
		Files.writeString(home.resolve("settings/agents.properties"), "BATTERY#AGENT_MODE=ON\n");
		Files.writeString(home.resolve("settings/startup.properties"), "APP1=true_POST_OPTIONAL\n");
		assertTrue(startAndStop(home).contains("Framework initialized."));
	}

	@Test
	void startupAgentRunsAProgramWhosePathHasAnUnderscore(@TempDir Path home) throws Exception
	{
		copyHome(home);
		Path script = home.resolve("before_start.sh");
		// The script touches "$0.ran", a file named after itself with ".ran" appended, which shows
		// that it ran.
		Files.writeString(script, "#!/bin/sh\ntouch \"$0.ran\"\n");
		script.toFile().setExecutable(true);
		Files.writeString(home.resolve("settings/agents.properties"), "STARTUP#AGENT_MODE=ON\n");
		// The entry is the script path followed by "_PRE_MANDATORY", and the path already contains
		// an underscore in before_start.
		Files.writeString(home.resolve("settings/startup.properties"), "APP1=" + script + "_PRE_MANDATORY\n");
		assertTrue(startAndStop(home).contains("Framework initialized."));
		// Polls up to 40 times at 250 ms, about 10 s, for the marker file.
		for (int i = 0; i < 40 && !Files.exists(home.resolve("before_start.sh.ran")); i++) Thread.sleep(250);
		assertTrue(Files.exists(home.resolve("before_start.sh.ran")), "the program ran");
	}

	/** Runs in a client JVM on a copy of the home: tracing on, then another trace writer configured; prints whether tracing stays on. */
	static class TraceWriterChange
	{
		public static void main(String[] args) throws Exception
		{
			com.sap.ip.me.api.conf.Configuration config = com.sap.ip.me.api.conf.Configuration.getInstance();
			// The installation path is set before the configuration file is loaded from that home.
			config.setTemporary("MobileEngine.InstallationPath", args[0]);
			config.loadConfiguration(args[0] + "/settings/MobileEngine.config");
			com.sap.ip.me.api.logging.Trace trace = com.sap.ip.me.api.logging.Trace.getInstance("MI/Test");
			config.setProperty("MobileEngine.Trace.Enabled", "true");
			// refresh is called after each setting change so isOn reflects the new configuration.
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
		// Both printed lines must read true; the whole output is the failure message.
		assertTrue(out.contains("TRACE true") && !out.contains("TRACE false"), out);
	}

	/** Runs in a client JVM on a copy of the home: configures SSL support; prints the key store and trust store passwords handed to SSL. */
	static class SslPasswords
	{
		public static void main(String[] args) throws Exception
		{
			com.sap.ip.me.api.conf.Configuration config = com.sap.ip.me.api.conf.Configuration.getInstance();
			config.setTemporary("MobileEngine.InstallationPath", args[0]);
			config.loadConfiguration(args[0] + "/settings/MobileEngine.config");
			// Only constructed; the test reads the javax.net.ssl password system properties
			// afterwards.
			new SslSupportConfiguration();
			System.out.println("PASSWORDS " + System.getProperty("javax.net.ssl.keyStorePassword") + " " + System.getProperty("javax.net.ssl.trustStorePassword"));
			System.exit(0);
		}
	}

	@Test
	void sslUsesTheConfiguredStorePasswords(@TempDir Path home) throws Exception
	{
		copyHome(home);
		// Appends both store passwords to the copied configuration, so the test can check that
		// they reach the system properties.
		Files.writeString(home.resolve("settings/MobileEngine.config"),
				"MobileEngine.Security.SSLKeyStorePassword=keyPw\nMobileEngine.Security.SSLTrustStorePassword=trustPw\n", StandardOpenOption.APPEND);
		Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"), SslPasswords.class.getName(), home.toString())
				.directory(home.toFile()).redirectErrorStream(true).redirectOutput(home.resolve("ssl.txt").toFile()).start();
		assertTrue(p.waitFor(120, TimeUnit.SECONDS));
		String out = Files.readString(home.resolve("ssl.txt"));
		assertTrue(out.contains("PASSWORDS keyPw trustPw"), out);
	}
}
