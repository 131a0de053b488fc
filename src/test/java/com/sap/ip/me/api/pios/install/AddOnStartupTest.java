/*
 * Starts a mobile client in its own process with the add-on installer as startup listener and
 * tracing on, then reads the trace file it writes. The test waits until three "No implementations
 * found" lines appear, checks the trace-listener line, and ends the client through a second
 * "-stop" client on the same port. A separate test checks a single variable replacement.
 */
package com.sap.ip.me.api.pios.install;

import static com.sap.ip.me.core.MobileClientStartStopTest.client;
import static com.sap.ip.me.core.MobileClientStartStopTest.copyHome;
import static com.sap.ip.me.core.MobileClientStartStopTest.freePort;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Hashtable;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * With the add-on installer named as startup listener, the client
 * calls its onStartup during the start. The installer registers its trace listener, runs the
 * add-on installation and checks the default drivers of the printer, scanner and RFID
 * connections (none are installed), which its trace lines show.
 */
class AddOnStartupTest
{
	static String trace(Path home) throws Exception
	{
		// Gives an empty string while the client has not yet written its trace, so polling can
		// start at once.
		Path trace = home.resolve("log/trace.trc");
		return Files.exists(trace) ? Files.readString(trace) : "";
	}

	static int count(String text, String part)
	{
		int n = 0;
		// The search resumes one character after each hit, so overlapping hits count: "aaa" holds
		// "aa" twice.
		for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + 1)) n++;
		return n;
	}

	@Test
	void startCallsTheAddOnInstaller(@TempDir Path home) throws Exception
	{
		copyHome(home);
		String portArg = "-MobileEngine.CommunicationServer.Port:" + freePort();
		Process started = client(home, "start.txt", "-home:" + home, portArg,
				"-MI.Startup.ListenerClassname:" + AddOnStartup.class.getName(),
				"-MobileEngine.Trace.Enabled:true", "-MobileEngine.Trace.Level:90");
		try
		{
			String noDriver = "[MI/PIOS                  ] No implementations found.";
			// Polls up to 240 times 250 ms, about a minute; the assertion below then needs exactly
			// three lines.
			for (int i = 0; i < 240 && count(trace(home), noDriver) < 3; i++) Thread.sleep(250);
			String trace = trace(home);
			assertTrue(trace.contains("[MI/PIOS                  ] Called method: SendTraceListener.register()"), "trace listener registered");
			assertTrue(count(trace, noDriver) == 3, "default drivers of the three connection types checked");

			// The same port argument lets this stop client reach the started one.
			Process stop = client(home, "stop.txt", "-stop", "-home:" + home, portArg);
			assertTrue(stop.waitFor(60, TimeUnit.SECONDS));
			assertTrue(started.waitFor(60, TimeUnit.SECONDS), "started client ends");
		}
		finally
		{
			// Ends the client when an assertion fails before the stop.
			started.destroyForcibly();
		}
	}

	@Test
	void aValueHoldingItsOwnPatternIsReplacedOnce()
	{
		Hashtable<String, String> vars = new Hashtable<>();
		// The value contains its own pattern; the expected result keeps that inner "$path$", and
		// the timeout ends the call if it keeps replacing.
		vars.put("path", "$path$;lib");
		assertEquals("$path$;lib;x", assertTimeoutPreemptively(Duration.ofSeconds(5),
				() -> AddOnVariables.replaceVariables("$path$;x", '$', '$', vars)));
	}
}
