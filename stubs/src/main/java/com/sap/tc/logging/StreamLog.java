/*
 * Stand-in for the platform logging API (com.sap.tc.logging): a log writing to a stream.
 */
package com.sap.tc.logging;

import java.io.OutputStream;
import java.io.PrintStream;

public class StreamLog extends Log {
	private final PrintStream out;

	public StreamLog(OutputStream out) {
		this(out, null);
	}

	public StreamLog(OutputStream out, Formatter formatter) {
		super(formatter);
		this.out = out instanceof PrintStream ? (PrintStream) out : new PrintStream(out, true);
	}

	protected synchronized void writeText(String text) {
		out.print(text);
		out.flush();
	}

	public void flush() {
		out.flush();
	}
}
