/*
 * Stand-in for the platform logging API (com.sap.tc.logging): a log appending to a file.
 */
package com.sap.tc.logging;

import java.io.FileWriter;
import java.io.IOException;

public class FileLog extends Log {
	private final String pattern;

	public FileLog(String pattern) {
		this(pattern, null);
	}

	public FileLog(String pattern, Formatter formatter) {
		super(formatter);
		this.pattern = pattern;
		setName(pattern);
	}

	public String getPattern() { return pattern; }

	protected synchronized void writeText(String text) {
		try {
			FileWriter w = new FileWriter(pattern, true);
			w.write(text);
			w.close();
		} catch (IOException e) {
			System.err.print(text);
		}
	}
}
