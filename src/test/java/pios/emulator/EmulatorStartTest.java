/*
 * Starts the emulator as a separate Java process on a copied home folder and waits until its RMI
 * registry lists the emulator and its three peripheral objects. It then checks over RMI that the
 * printer attributes follow the requirements document. Finally it writes "close" to the process
 * input and checks the exit code and the log lines. copyHome builds the home and picks a free
 * registry port; PEmulatorJobsTest reuses it for the emulator it starts inside the test VM.
 */
package pios.emulator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.rmi.registry.LocateRegistry;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import pios.emulator.rmi.EmulatorEm;

/**
 * The peripheral emulator: the program started as a desktop program with the shipped
 * home folder and a driver requirements document, ended by typing "close" on its input.
 */
class EmulatorStartTest
{
	/** Copies the shipped emulator home into dir, its RMI registry on a free port; returns the port. */
	static int copyHome(Path dir) throws Exception
	{
		// A relative path, so the tests must run with the project root as the working directory.
		Path shipped = Paths.get("127_emulator/home");
		try (var files = Files.walk(shipped))
		{
			// Files.walk yields a directory before its contents, so each folder exists before
			// files are copied into it.
			for (Path p : (Iterable<Path>)files::iterator)
			{
				// The path of p relative to the shipped folder, re-rooted under dir, so the copied
				// tree mirrors the shipped one.
				Path target = dir.resolve(shipped.relativize(p).toString());
				if (Files.isDirectory(p)) Files.createDirectories(target);
				else Files.copy(p, target);
			}
		}
		int port;
		// Binding port 0 lets the system choose a free port. The socket is closed at once so the
		// emulator's registry can bind that port later.
		try (ServerSocket s = new ServerSocket(0)) { port = s.getLocalPort(); }
		Path props = dir.resolve("emulator.properties");
		// Only a "REMOTE_PROXY_PORT=" entry followed by digits is rewritten. All other settings
		// stay as shipped.
		Files.writeString(props, Files.readString(props).replaceAll("REMOTE_PROXY_PORT=\\d+", "REMOTE_PROXY_PORT="+port));
		return port;
	}

	@Test
	void startsWithItsPeripheralsOverRmiAndClosesOnInput(@TempDir Path home) throws Exception
	{
		int port = copyHome(home);
		// The folder or jar PEmulator was loaded from becomes the child's class path, so the child
		// runs the same build as the test.
		String classes = new File(PEmulator.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
		File requirements = new File("src/test/resources/emu/requirements.xml");
		// Uses the java executable of the test VM. Standard output and errors are merged into
		// out.txt in the home, so the child never blocks on a full pipe.
		Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", classes, "-D"+PPaths.HOME_PROPERTY+"="+home, "pios.emulator.PEmulator", requirements.getAbsolutePath())
				.redirectErrorStream(true).redirectOutput(home.resolve("out.txt").toFile()).start();
		try
		{
			List<String> names = null;
			// Polls up to 120 times at half-second intervals, about a minute, until at least four
			// names are bound. Lookups that fail before the registry is up are ignored and
			// retried.
			for (int i = 0; i < 120 && (names == null || names.size() < 4); i++)
			{
				Thread.sleep(500);
				try { names = Arrays.asList(LocateRegistry.getRegistry("127.0.0.1", port).list()); } catch (Exception e) {}
			}
			assertTrue(names != null && names.containsAll(List.of("RemoteEmulator", "RemoteEmPrinter", "RemoteEmScanner", "RemoteEmRFID")), "bound: "+names);
			Path log = home.resolve("emulator.log");
			// Waits up to about 30 seconds for the scanner's log line before reading attributes.
			// If the line never comes, the loop just ends and the assertions below report what was
			// found.
			for (int i = 0; i < 60 && !Files.readString(log).contains("Applying requirements document to the scanner"); i++) Thread.sleep(500);
			// the printer's requirements reach its models: what they name is on, what they leave out is off
			Properties printer = ((EmulatorEm)LocateRegistry.getRegistry("127.0.0.1", port).lookup("RemoteEmulator")).getAttributes("Printer");
			for (String on : new String[] {"LINE_MODE", "LINE_ALIGNMENT", "FONT_BITMAPPED", "DPI_300"})
				assertEquals("1", printer.getProperty(on), on);
			for (String off : new String[] {"GRAPHIC_MODE", "FONT_SCALABLE", "LINE_SPACING"})
				assertEquals("0", printer.getProperty(off), off);

			// The child's standard input. The text is flushed so it reaches the child at once.
			OutputStream in = p.getOutputStream();
			in.write("close".getBytes(StandardCharsets.US_ASCII));
			in.flush();
			assertTrue(p.waitFor(60, TimeUnit.SECONDS), "the emulator did not end");
			// The emulator must end on "close" with exit code 0.
			assertEquals(0, p.exitValue());
			String text = Files.readString(log);
			assertTrue(text.contains("PEmulator starting up..."), text);
			assertTrue(text.contains("[Printer] Applying requirements document to the printer"), text);
			assertTrue(text.contains("[Scanner] Applying requirements document to the scanner"), text);
			assertTrue(text.contains("[RFID] Applying requirements documents to the rfid"), text);
			assertTrue(text.contains("Exiting."), text);
		}
		finally
		{
			// Kills the child if an assertion failed before it ended; after a normal exit this has
			// no effect.
			p.destroyForcibly();
		}
	}
}
