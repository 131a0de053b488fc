/*
 * Stand-in for the platform logging API (com.sap.tc.logging): reads severities and logs
 * from a properties file. Keys: "<location or /category>.severity = Info|Warning|...|<int>",
 * "<location or /category>.logs = console|<file name>[, ...]".
 */
package com.sap.tc.logging;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Properties;
import java.util.StringTokenizer;

public class PropertiesConfigurator {
	private final Properties properties;
	private final File file;

	public PropertiesConfigurator(Properties properties) {
		this.properties = properties;
		this.file = null;
	}

	public PropertiesConfigurator(File file) {
		this.properties = null;
		this.file = file;
	}

	public void configure() {
		Properties p = properties;
		if (p == null) {
			p = new Properties();
			try {
				InputStream in = new FileInputStream(file);
				try {
					p.load(in);
				} finally {
					in.close();
				}
			} catch (IOException e) {
				Location.getRoot().errorT("Cannot read logging configuration " + file + ": " + e);
				return;
			}
		}
		for (Iterator i = p.keySet().iterator(); i.hasNext();) {
			String key = (String) i.next();
			String value = p.getProperty(key).trim();
			int dot = key.lastIndexOf('.');
			if (dot < 0)
				continue;
			String target = key.substring(0, dot);
			LogController c = target.startsWith("/") ? (LogController) Category.getCategory(target) : Location.getLocation(target);
			if (key.endsWith(".severity")) {
				c.setEffectiveSeverity(Severity.parse(value));
			} else if (key.endsWith(".logs")) {
				for (StringTokenizer t = new StringTokenizer(value, ","); t.hasMoreTokens();) {
					String log = t.nextToken().trim();
					// Each listed name becomes a console or file log directly here, while the
					// platform's configurator refers to logs defined under keys of their own, such
					// as log[Console].
					c.addLog(log.equalsIgnoreCase("console") ? (Log) new ConsoleLog() : new FileLog(log));
				}
			}
		}
	}
}
