package com.sap.ip.me.apps.jsp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.ip.me.core.MobileClientStartStopTest;
import com.sap.ip.mi.misync.ClientSyncJobTest;
import com.sap.ip.mi.misync.SyncServletServer;
import com.sap.mw.jco.JCO;

import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import local.mi.backend.SyncBackendSystem;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Started with the JSP runtime the client serves its home
 * web app "me" in the container it starts by name; the first page is the logon page, a user made
 * there sees the home page, and after logging off and on again the home page once more. "-stop"
 * ends the client and its container. The home page's links and the pages they lead to
 * open with the data the controller gives them; a synchronization with the sync servlet brings a
 * news item and data the sync log names, a wrong sync password ends on the sync password page with
 * the server's message. A wrong password at the server logon shows the client's logon message.
 * With the local sync password option a password changed at the server too, from home before any
 * sync, is the new one at the server; changed so at a logon that asks for a new password, it leads
 * on to the home page, and the next logon with it does not ask again.
 */
public class JspRuntimeTest
{
	public static final String CONTROLLER = "servlet/com.sap.ip.me.apps.jsp.ControllerServlet";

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

	/** A client on home with the JSP runtime on httpPort and the given settings; its web app once its container listens. */
	public static class Client
	{
		public final Process started;
		final String me;
		final HttpClient http = HttpClient.newBuilder().cookieHandler(new CookieManager()).followRedirects(HttpClient.Redirect.NORMAL).build();
		final int[] status = new int[1];
		private final Path home;
		private final String portArg;

		public Client(Path home, String... settings) throws Exception
		{
			this.home = home;
			MobileClientStartStopTest.copyHome(home);
			portArg = "-MobileEngine.CommunicationServer.Port:" + MobileClientStartStopTest.freePort();
			int httpPort = MobileClientStartStopTest.freePort();
			List<String> cmd = new ArrayList<>(List.of(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
					"-Dtomcat.port=" + httpPort, "-cp", System.getProperty("java.class.path"), "com.sap.ip.me.core.Startup",
					"-home:" + home, "-Runtime:tomcat", portArg));
			cmd.addAll(List.of(settings));
			started = new ProcessBuilder(cmd).directory(home.toFile()).redirectErrorStream(true)
					.redirectOutput(home.resolve("start.txt").toFile()).start();
			for (int i = 0; i < 240 && !MobileClientStartStopTest.listens(httpPort); i++) Thread.sleep(250);
			me = "http://127.0.0.1:" + httpPort + "/me/";
		}

		/** The page at a path below /me/ (a link of a page); status in status[0]. */
		public String get(String path) throws Exception
		{
			return send(http, HttpRequest.newBuilder(URI.create(me + path.replaceFirst("^/me/", "").replace("&amp;", "&"))).build(), status);
		}

		public String post(String path, String form) throws Exception
		{
			return send(http, JspRuntimeTest.post(me + path, form), status);
		}

		/** Refreshes the home page until the page shows text (the sync runs in the background). */
		public String refreshUntil(String text) throws Exception
		{
			String page = "";
			for (int i = 0; i < 120 && !page.contains(text); i++)
			{
				Thread.sleep(500);
				page = get(CONTROLLER + "?event=homerefresh");
			}
			return page;
		}

		public void stop() throws Exception
		{
			Process stop = MobileClientStartStopTest.client(home, "stop.txt", "-stop", "-home:" + home, "-Runtime:tomcat", portArg);
			assertTrue(stop.waitFor(60, TimeUnit.SECONDS));
			assertTrue(started.waitFor(60, TimeUnit.SECONDS), "started client ends");
		}
	}

	static String link(String page, String text)
	{
		Matcher m = Pattern.compile("href=\"([^\"]*)\">" + Pattern.quote(text) + "</a>").matcher(page);
		assertTrue(m.find(), text + " in " + page);
		return m.group(1);
	}

	@Test
	void servesLogonThenHomePageOfTheUser(@TempDir Path home) throws Exception
	{
		Client client = new Client(home);
		try
		{
			String login = "servlet/com.sap.ip.me.apps.jsp.LoginServlet";

			String page = client.get("");
			assertEquals(200, client.status[0]);
			assertTrue(page.contains("<h1>Logon</h1>"), page);

			page = client.post(login, "event=confirmnewuser&USER=tester&LOCAL_PASSWORD=secret1&LOCAL_PASSWORD_CONFIRMATION=secret1");
			assertEquals(200, client.status[0]);
			assertTrue(page.contains("<p>User: TESTER</p>") && page.contains(">Synchronize</a>"), page);

			page = client.get(login + "?event=logout");
			assertTrue(page.contains("<h1>Logon</h1>"), page);
			page = client.post(login, "event=login&USER=tester&LOCAL_PASSWORD=wrong");
			assertTrue(page.contains("<h1>Logon</h1>"), page);
			page = client.post(login, "event=login&USER=tester&LOCAL_PASSWORD=secret1");
			assertEquals(200, client.status[0]);
			assertTrue(page.contains("<p>User: TESTER</p>"), page);

			client.stop();
			assertTrue(!MobileClientStartStopTest.listens(URI.create(client.me).getPort()));
		}
		finally
		{
			client.started.destroyForcibly();
		}
	}

	@Test
	void homePageLinksOpenTheirPagesWithTheirData(@TempDir Path home) throws Exception
	{
		Client client = new Client(home);
		try
		{
			String home1 = client.post("servlet/com.sap.ip.me.apps.jsp.LoginServlet",
					"event=confirmnewuser&USER=tester&LOCAL_PASSWORD=secret1&LOCAL_PASSWORD_CONFIRMATION=secret1");
			String[][] pages = { { "System News", "There are no system messages." }, { "Settings", "name=\"SYNC_CLIENT\" value=\"000\"" },
					{ "Deployment Inbox", "No installation sequence is assigned." }, { "Trace", "<option value=\"50\" selected>Path</option>" },
					{ "Status", "User Name: TESTER" }, { "About", "Runtime TOMCAT" }, { "Synchronize", "name=\"SYNC_PASSWORD\"" } };
			for (String[] p : pages)
			{
				String page = client.get(link(home1, p[0]));
				assertEquals(200, client.status[0], p[0]);
				assertTrue(page.contains(p[1]), page);
			}

			// a changed setting is saved and shown again
			String form = "SYNC_PASSWORD=&SYNC_CLIENT=123&SYNC_LANGUAGE=en&COUNTRY=&TIMEZONE=Europe/Berlin&SYNC_PROTOCOL=http&SYNC_HOST=127.0.0.1"
					+ "&SYNC_PORT=4444&SYNC_SYSTEM=LOCAL&PROXYHOST=&PROXYPORT=&event=settingsupdate";
			assertTrue(client.post(CONTROLLER, form).contains("name=\"SYNC_CLIENT\" value=\"123\""));
			String settings = client.get(CONTROLLER + "?event=settingssettings");
			assertTrue(settings.contains("name=\"SYNC_CLIENT\" value=\"123\"") && settings.contains("<option selected>Europe/Berlin</option>"), settings);
			assertTrue(Files.readString(home.resolve("settings/MobileEngine.config")).contains("MobileEngine.Sync.Client=123"));
			assertTrue(client.get(link(settings, "Packaging")).contains("<option value=\"2\" selected>Normal</option>"));
			assertTrue(client.get(link(settings, "Manage Passwords")).contains("name=\"IS_SYNC_PASSWORD_CHANGE\""));
			String question = client.get(link(settings, "Reset Client"));
			assertTrue(question.contains("Reset the client? All local data is deleted."), question);
			assertTrue(client.get(link(question, "No")).contains("name=\"SYNC_CLIENT\" value=\"123\""));

			// the trace level changed, the trace list shows it
			String trace = client.post(CONTROLLER, "event=tracechangeTraceLevel&TRACE_ON_OFF_RADIO=ON&TRACE_LEVEL=70");
			assertTrue(trace.contains("<option value=\"70\" selected>Warning</option>") && trace.contains("value=\"ON\" checked"), trace);
			String list = client.get(link(trace, "View Trace"));
			assertTrue(list.contains("Current Trace Level: 70"), list);
			assertTrue(client.get(link(trace, "Performance Trace Settings")).contains("<h1>Performance Trace</h1>"));

			// the disc-sync pages: the source folder, the media, the file written for the disc
			String toClient = client.get(CONTROLLER + "?event=discsyncdownload");
			assertTrue(toClient.contains("name=\"FILE_NAME\" value=\"" + home.resolve("discSync"))
					&& client.get(link(toClient, "Next")).contains("<option value=\"0\" selected>User defined</option>"), toClient);
			String toDisc = client.post(CONTROLLER, "event=discsyncupload_sync&MEDIA_TYPE_LIST=0&USER_DEFINED_SIZE=10&MEDIA_SIZE_UNIT_LIST=2");
			assertTrue(toDisc.contains("Files to Copy: 0 / 1"), toDisc);
			assertTrue(client.get(link(toDisc, "Cancel")).contains("Cancel copying?"));

			// off again: the logon page leads to the server logon
			String logon = client.get(link(home1, "Log Off"));
			assertTrue(client.get(link(logon, "Reset password")).contains("<h1>Server Logon</h1>"));
			client.stop();
		}
		finally
		{
			client.started.destroyForcibly();
		}
	}

	@Test
	void changesThePasswordAlsoAtTheServerFromHomeBeforeAnySync(@TempDir Path dir) throws Exception
	{
		JCO.setBackend(ClientSyncJobTest.backend());
		SyncServletServer server = new SyncServletServer(dir.resolve("webapp"));
		Client client = new Client(dir.resolve("home"), "-MobileEngine.Sync.Gateway.Port:" + server.port, "-MobileEngine.Sync.Gateway.System:LOCAL",
				"-MobileEngine.Security.SynchronizationPasswordHandlingOption:local");
		try
		{
			String login = "servlet/com.sap.ip.me.apps.jsp.LoginServlet";
			client.post(login, "event=confirmnewuser&USER=miuser&LOCAL_PASSWORD=secret&LOCAL_PASSWORD_CONFIRMATION=secret");
			String home = client.post(CONTROLLER, "event=managePasswordsSave&STATE=managePasswordsChangePasswordFromHome&OLD_PASSWORD=secret"
					+ "&NEW_PASSWORD=secret3&NEW_PASSWORD_CONFIRMATION=secret3&IS_ALSO_WEB_AS_PASSWORD_CHANGE=X");
			assertTrue(home.contains("<p>User: MIUSER</p>"), home);
			client.get(login + "?event=logout");
			assertTrue(client.post(login, "event=serverlogon&USER=miuser&SYNC_PASSWORD=secret3").contains("<h1>Reset Password</h1>"));
			client.stop();
		}
		finally
		{
			client.started.destroyForcibly();
			server.stop();
			JCO.setBackend(null);
		}
	}

	@Test
	void requiredPasswordChangeAlsoAtTheServerEndsOnTheHomePage(@TempDir Path dir) throws Exception
	{
		JCO.setBackend(ClientSyncJobTest.backend());
		SyncServletServer server = new SyncServletServer(dir.resolve("webapp"));
		Client client = new Client(dir.resolve("home"), "-MobileEngine.Sync.Gateway.Port:" + server.port, "-MobileEngine.Sync.Gateway.System:LOCAL",
				"-MobileEngine.Security.SynchronizationPasswordHandlingOption:local");
		try
		{
			String login = "servlet/com.sap.ip.me.apps.jsp.LoginServlet";
			client.post(login, "event=confirmnewuser&USER=miuser&LOCAL_PASSWORD=secret&LOCAL_PASSWORD_CONFIRMATION=secret");
			client.get(login + "?event=logout");
			// the user's settings ask for a new password at the next logon
			Files.writeString(dir.resolve("home/settings/MIUSER.uconfig"), "MobileEngine.Security.PasswordChangeRequired=true\n");
			assertTrue(client.post(login, "event=login&USER=miuser&LOCAL_PASSWORD=secret").contains("name=\"IS_ALSO_WEB_AS_PASSWORD_CHANGE\""));
			String home = client.post(CONTROLLER, "event=managePasswordsSave&STATE=managePasswordsChangePasswordFromLogin&OLD_PASSWORD=secret"
					+ "&NEW_PASSWORD=secret3&NEW_PASSWORD_CONFIRMATION=secret3&IS_ALSO_WEB_AS_PASSWORD_CHANGE=X");
			assertTrue(home.contains("<p>User: MIUSER</p>"), home);
			client.get(login + "?event=logout");
			assertTrue(client.post(login, "event=login&USER=miuser&LOCAL_PASSWORD=secret3").contains("<p>User: MIUSER</p>"));
			client.stop();
		}
		finally
		{
			client.started.destroyForcibly();
			server.stop();
			JCO.setBackend(null);
		}
	}

	@Test
	void synchronizesWithTheSyncServletThenShowsItsLogAndItsNews(@TempDir Path dir) throws Exception
	{
		SyncBackendSystem backend = ClientSyncJobTest.backend();
		JCO.setBackend(backend);
		SyncServletServer server = new SyncServletServer(dir.resolve("webapp"));
		Client client = new Client(dir.resolve("home"), "-MI.Sync.ProtocolVersion:251200", "-MobileEngine.Sync.Gateway.Port:" + server.port,
				"-MobileEngine.Sync.Gateway.System:LOCAL", "-MobileEngine.Sync.Deviceid:DEVICE01", "-MobileEngine.Trace.Enabled:true",
				"-MobileEngine.Trace.Level:70");
		try
		{
			String login = "servlet/com.sap.ip.me.apps.jsp.LoginServlet";
			client.post(login, "event=confirmnewuser&USER=miuser&LOCAL_PASSWORD=secret1&LOCAL_PASSWORD_CONFIRMATION=secret1");
			// logged off, the server logon: a wrong password shows the client's message, the right one resets the local password
			client.get(login + "?event=logout");
			String logon = client.post(login, "event=serverlogon&USER=miuser&SYNC_PASSWORD=wrong");
			assertTrue(logon.contains("<p class=\"message\">Server logon failed: the user name or password is wrong.</p>"), logon);
			assertTrue(client.post(login, "event=serverlogon&USER=miuser&SYNC_PASSWORD=secret").contains("<h1>Reset Password</h1>"));
			String home = client.post(login, "event=confirmresetpassword&USER=miuser&LOCAL_PASSWORD=secret2&LOCAL_PASSWORD_CONFIRMATION=secret2");
			// the trace sent to the server goes with the next sync
			client.get(CONTROLLER + "?event=tracesendToR3");
			assertEquals(200, client.status[0]);
			assertTrue(client.get(link(home, "Synchronize")).contains("name=\"SYNC_PASSWORD\""));
			// a sync that brings nothing ends on the home page, which still names the user
			client.post(CONTROLLER, "event=homesync&SYNC_PASSWORD=secret");
			home = client.refreshUntil("Synchronization successful.");
			assertTrue(home.contains("<p>User: MIUSER</p>"), home);

			backend.queue("MIUSER", new SyncBackendSystem.Container("00000000000000000081", "R", "SYSTEMNEWS").set("OWNER", "MIUSER")
					.set("BODY_TYPE", "XML").addItem("XML", "<n><m><i>1</i><c>Stock count on Friday</c><l>all</l><t>1440</t><a>ADMIN</a></m></n>"));
			// data of an application the device does not have
			backend.queue("MIUSER", new SyncBackendSystem.Container("00000000000000000082", "R", "STOCK_COUNT").set("OWNER", "MIUSER")
					.addItem("TEXT", "shelf 4"));
			assertTrue(client.post(CONTROLLER, "event=homesync&SYNC_PASSWORD=secret").contains("Synchronization is running."));
			String log = client.refreshUntil("<li>Connected to the server.</li>");
			assertTrue(log.contains("<li>Connecting to http://127.0.0.1:" + server.port + "/meSync/servlet/meSync")
					&& log.contains("No processor is registered for method STOCK_COUNT"), log);
			// the containers' empty message index is none, no error in the application log
			Path appLog = dir.resolve("home/log/applog.log");
			assertTrue(!Files.exists(appLog) || !Files.readString(appLog).contains("Cannot parse message index"));
			String news = client.get(link(log, "OK"));
			assertTrue(news.contains("new, ADMIN: Stock count on Friday"), news);
			assertTrue(client.get(link(news, "OK")).contains("<h1>Home</h1>"));
			assertTrue(backend.getReceived("MIUSER").stream().anyMatch(b -> ((String) b).endsWith(";TRACE;0;***** LOG / TRACE SWITCHED ON")));

			client.post(CONTROLLER, "event=homesync&SYNC_PASSWORD=wrong");
			String password = client.refreshUntil("<p class=\"message\">");
			assertTrue(password.contains("<p class=\"message\">Server logon failed: the user name or password is wrong.</p>")
					&& password.contains("name=\"SYNC_PASSWORD\""), password);
			client.stop();
		}
		finally
		{
			client.started.destroyForcibly();
			server.stop();
			JCO.setBackend(null);
		}
	}
}
