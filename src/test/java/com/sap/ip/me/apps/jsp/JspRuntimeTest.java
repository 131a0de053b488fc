package com.sap.ip.me.apps.jsp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.ip.me.core.MobileClientStartStopTest;

import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job 2 of the mobile client interfaces: started with the JSP runtime the client serves its home
 * web app "me" in the container it starts by name; the first page is the logon page, a user made
 * there sees the home page with the client's applications, and after logging off and on again
 * the home page once more. "-stop" ends the client and its container.
 */
class JspRuntimeTest
{
	static String send(HttpClient http, HttpRequest request, int[] status) throws Exception
	{
		HttpResponse<String> r = http.send(request, HttpResponse.BodyHandlers.ofString());
		status[0] = r.statusCode();
		return r.body();
	}

	static HttpRequest post(String url, String form)
	{
		return HttpRequest.newBuilder(URI.create(url)).header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString(form)).build();
	}

	@Test
	void servesLogonThenHomePageOfTheUser(@TempDir Path home) throws Exception
	{
		MobileClientStartStopTest.copyHome(home);
		int port = MobileClientStartStopTest.freePort();
		int httpPort = MobileClientStartStopTest.freePort();
		String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
		String cp = System.getProperty("java.class.path");
		String portArg = "-MobileEngine.CommunicationServer.Port:" + port;
		Process started = new ProcessBuilder(java, "-Dtomcat.port=" + httpPort, "-cp", cp, "com.sap.ip.me.core.Startup",
				"-home:" + home, "-Runtime:jsp", portArg).directory(home.toFile()).redirectErrorStream(true)
				.redirectOutput(home.resolve("start.txt").toFile()).start();
		try
		{
			for (int i = 0; i < 240 && !MobileClientStartStopTest.listens(httpPort); i++) Thread.sleep(250);
			String me = "http://127.0.0.1:" + httpPort + "/me/";
			String login = me + "servlet/com.sap.ip.me.apps.jsp.LoginServlet";
			HttpClient http = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
			int[] status = new int[1];

			String page = send(http, HttpRequest.newBuilder(URI.create(me)).build(), status);
			assertEquals(200, status[0]);
			assertTrue(page.contains("<h1>Logon</h1>"), page);

			page = send(http, post(login, "event=confirmnewuser&USER=tester&LOCAL_PASSWORD=secret1&LOCAL_PASSWORD_CONFIRMATION=secret1"), status);
			assertEquals(200, status[0]);
			assertTrue(page.contains("<p>User: TESTER</p>") && page.contains(">MOBILEENGINE_JSP</a>"), page);

			page = send(http, HttpRequest.newBuilder(URI.create(login + "?event=logout")).build(), status);
			assertTrue(page.contains("<h1>Logon</h1>"), page);
			page = send(http, post(login, "event=login&USER=tester&LOCAL_PASSWORD=wrong"), status);
			assertTrue(page.contains("<h1>Logon</h1>"), page);
			page = send(http, post(login, "event=login&USER=tester&LOCAL_PASSWORD=secret1"), status);
			assertEquals(200, status[0]);
			assertTrue(page.contains("<p>User: TESTER</p>"), page);

			Process stop = new ProcessBuilder(java, "-cp", cp, "com.sap.ip.me.core.Startup", "-stop", "-home:" + home,
					"-Runtime:jsp", portArg).directory(home.toFile()).redirectErrorStream(true)
					.redirectOutput(home.resolve("stop.txt").toFile()).start();
			assertTrue(stop.waitFor(60, TimeUnit.SECONDS));
			assertTrue(started.waitFor(60, TimeUnit.SECONDS), "started client ends");
			assertTrue(!MobileClientStartStopTest.listens(httpPort));
		}
		finally
		{
			started.destroyForcibly();
		}
	}
}
