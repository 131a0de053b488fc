/*
 * Handles each request by building a message service from the connector settings and choosing a
 * gzip or plain parser from the Accept-Encoding header. A backend proxy then gets the parser and
 * renderer and runs either a sync call or an acknowledge call. Parser, renderer, backend and
 * message service are instance fields shared by every request, so doGet is synchronized, and POST
 * takes the same path. The parser must be assigned before the backend is built, because
 * getSystemPropertiesFilename reads ~sysid through it.
 */
package com.ixnolor.mesyncjco;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public final class ServletWafSync extends HttpServlet {

	private static final String CANNOT_OPEN_PROPS_FILE = "Unable to open properties file: ";

	private MeSyncBackendProxy backend;
	private MeRequestParser parser;
	private MeSyncResponseRenderer renderer;
	private MeSyncMessageService messageService;

	// Entry point
	public synchronized void doGet(HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException {
		try {
			messageService = setMessageService(response);
			String event;

			// If the Accept-Encoding header is "compress, gzip" the incoming body is read as a gzip stream
			if ("compress, gzip".equals(request.getHeader("Accept-Encoding")))
			{
				messageService.writeInformation("Initialize MeZipSyncRequestParser");
				parser = new MeZipSyncRequestParser(request, messageService);
			}
			else
			{
				messageService.writeInformation("Initialize MeSyncRequestParser");
				parser = new MeSyncRequestParser(request, messageService);
			}
			renderer = new MeSyncResponseRenderer(response, messageService);
			backend =
				new MeSyncBackendProxy(
					parser,
					renderer,
					getSystemPropertiesFilename(),
					messageService);
			event = parser.getParameter("~event", false);
			if (event != null) {
				event = event.trim();
			}
			// An event made only of whitespace is trimmed to empty and treated like a missing
			// event, so sync runs.
			if (event == null || event.length() == 0) {
				messageService.writeInformation("Event parameter not defined. Calling sync");
				backend.callSync();
			} else {
				messageService.writeInformation("Event parameter defined. Calling acknowledge");
				backend.callAck();
			}
		}
		catch (Throwable t)
		{
			messageService.writeError(t.getMessage());
			t.printStackTrace();
		}
		finally
		{
			// Runs after both success and failure, so every request's message service is closed.
			messageService.close();
		}
	}

	// Entry point
	public void doPost(HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException {
		doGet(request, response);
	}

	private MeSyncMessageService setMessageService(HttpServletResponse response) {

		String fileName = getFilename("ConnectorSettings", "connector.properties");
		Properties props;
		int responseSeverity;
		int outSeverity;
		int traceSeverity;
		long maximumTraceFileSize;

		// getRealPath gives null when the path can't be mapped to a real file, and then a default
		// message service with no settings is used.
		if (fileName != null) {

			props = new Properties();

			try (FileInputStream in = new FileInputStream(fileName)) {
				props.load(in);
			} catch (Exception e) {
				System.out.println(
					"Could not open properties file: "
						+ fileName
						+ " - using default settings");
			}

			// If loading failed, props stays empty and every setting falls back to its default:
			// severity 0 and a trace size of 0x100000, which is 1048576.
			responseSeverity =
				getIntProperty(props, "HttpResponseErrorSeverity", 0);
			outSeverity = getIntProperty(props, "ConsoleOutputSeverity", 0);
			traceSeverity = getIntProperty(props, "TraceOutputSeverity", 0);
			maximumTraceFileSize =
				getLongProperty(props, "MaximumTraceFileSize", 0x100000);
			return new MeSyncMessageService(
				outSeverity,
				traceSeverity,
				responseSeverity,
				maximumTraceFileSize,
				getFilename("Log", "Trace.txt"),
				response);
		} else {
			return new MeSyncMessageService();
		}
	}

	private int getIntProperty(
		Properties props,
		String propName,
		int defaultValue) {

		try {
			// A missing key gives null and non-numeric text fails to parse, so both an absent
			// entry and "abc" return defaultValue.
			return Integer.parseInt(props.getProperty(propName));
		} catch (Throwable t) {
			return defaultValue;
		}
	}

	private long getLongProperty(
		Properties props,
		String propName,
		long defaultValue) {

		try {
			return Long.parseLong(props.getProperty(propName));
		} catch (Throwable t) {
			return defaultValue;
		}
	}

	private String getSystemPropertiesFilename() throws ServletException {

		// For a ~sysid of "PRD" this resolves /System_Properties/PRD.props inside the web
		// application.
		String filename =
			getFilename(
				"System_Properties",
				parser.getParameter("~sysid", true) + ".props");
		// Rejects names whose canonical form leaves the System_Properties directory, such as a
		// ~sysid of "../x".
		if (filename != null
			&& !isInsideDirectory(filename, getFilename("System_Properties", ""))) {
			filename = null;
		}
		if (filename == null) {
			messageService.writeError(CANNOT_OPEN_PROPS_FILE);
		}

		return filename;
	}

	private boolean isInsideDirectory(String path, String directory) {
		if (directory == null) {
			return false;
		}
		try {
			String base = new File(directory).getCanonicalPath();
			// The trailing separator stops a sibling such as ".../System_Properties2/a.props" from
			// matching the prefix ".../System_Properties".
			if (!base.endsWith(File.separator)) {
				base = base + File.separator;
			}
			// Canonical paths resolve ".." segments and symbolic links before the comparison, and
			// any IOException counts as outside.
			return new File(path).getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}

	private String getFilename(String subDirectory, String filename) {
		StringBuffer sb = new StringBuffer();
		sb.append("/");
		sb.append(subDirectory);
		sb.append("/");
		sb.append(filename);
		// An empty filename yields "/subDirectory/", which is how the directory itself is resolved
		// above.
		return super.getServletConfig().getServletContext().getRealPath(
			sb.toString());
	}

}
