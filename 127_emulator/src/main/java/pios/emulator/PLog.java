/*
 * Every append goes through the synchronized write, which joins the time, the level and the
 * message into one line. The writer is opened with autoflush, so each println reaches the file at
 * once.
 */
package pios.emulator;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

import pios.emulator.api.IPLog;

/**
 * The emulator's trace file, "emulator.log" in the emulator home. It is started anew on each run.
 * In debug mode every line is echoed to the console too.
 */
public class PLog implements IPLog
{
	private static final String LOG_FILE = "emulator.log";
	private PrintWriter out = null;
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

	public PLog() throws IOException
	{
		out = new PrintWriter(new FileWriter(new File(PEmulator.getPaths().getHomeDir(), LOG_FILE)), true);
	}

	/**
	 * Synchronized so that lines from several threads never interleave and the shared
	 * SimpleDateFormat, which is not thread-safe, is used by one thread at a time.
	 */
	private synchronized void write(String level, String message)
	{
		String line = dateFormat.format(new Date())+" "+level+" "+message;
		if (out!=null) out.println(line);
		if (PEmulator.isDebugMode()) System.out.println(line);
	}

	public void appendMessage(String message)
	{
		write("INFO ", message);
	}

	public void appendWarning(String message)
	{
		write("WARN ", message);
	}

	public void appendError(String message)
	{
		write("ERROR", message);
	}

	/**
	 * Also synchronized, and write re-enters the same lock, so the error line and its stack trace
	 * stay together in the file.
	 */
	public synchronized void appendError(String message, Throwable t)
	{
		write("ERROR", message+": "+t);
		if (out!=null) t.printStackTrace(out);
		if (PEmulator.isDebugMode()) t.printStackTrace();
	}

	public synchronized void close()
	{
		// Once out is null, later messages no longer reach the file but are still echoed in debug
		// mode.
		if (out!=null) out.close();
		out = null;
	}
}
