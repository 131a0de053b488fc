/*
 * Parses a gzip-compressed request body of url-encoded key=value pairs into an in-memory
 * Properties table while the object is being constructed. It then answers prefix-filtered
 * parameter lookups from that table. Both lookup methods read only zipedData, so they reflect
 * whatever the constructor managed to read.
 */
package com.ixnolor.mesyncjco;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;
import java.util.zip.GZIPInputStream;

import javax.servlet.http.HttpServletRequest;

public class MeZipSyncRequestParser extends MeRequestParser {

    private final static int CONT_ID_END_POS = 20;
	/**
	 * Holds every decoded pair from the body, and Properties.put replaces an earlier value, so the
	 * last occurrence of a repeated key wins.
	 */
	Properties zipedData = new Properties();

	public MeZipSyncRequestParser(HttpServletRequest request, MeSyncMessageService message) {

		super(request, message);

		int readBytes;
		StringBuffer currentKey = null;
		StringBuffer currentValue = null;
		boolean keyvalue = true;
		BufferedInputStream instream = null;
		try {
			GZIPInputStream gzipin = new GZIPInputStream(request.getInputStream());
			byte[] input = new byte[4096];
			instream = new BufferedInputStream(gzipin);
			readBytes = -1;
			currentKey = new StringBuffer();
			currentValue = new StringBuffer();
			// Split the unzipped body into url-encoded key=value pairs separated by '&'
			while ((readBytes = instream.read(input)) >= 0) {
				for (int i = 0; i < readBytes; i++) {
					// Each byte becomes one char and decoding happens only when a pair is stored,
					// so "a=1&b=x%20y" yields a→"1" and b→"x y".
					char c = (char) input[i];
					if (c == '&') {
						keyvalue = true;
						zipedData.put(
							URLDecoder.decode(currentKey.toString()), URLDecoder.decode(currentValue.toString()));
						currentKey = new StringBuffer();
						currentValue = new StringBuffer();
					} else if (c == '=') {
						// A second '=' inside a pair only sets this flag again and is not kept, so
						// "k=a=b" stores k→"ab".
						keyvalue = false;
					} else {
						if (keyvalue)
							currentKey.append(c);
						else
							currentValue.append(c);
					}
				}
				System.out.print(readBytes);
			}
			// Stores the last pair, which has no trailing '&'. An empty body therefore stores an
			// empty key with an empty value.
			zipedData.put(URLDecoder.decode(currentKey.toString()), URLDecoder.decode(currentValue.toString()));
		} catch (IOException ioex) {
			this.message = message;
			this.message.writeError(ioex.getMessage());
		}
	}

	List getParameterNames(String parameterPattern) {
		List parameterNameList = new LinkedList();
		Enumeration paramNames = zipedData.keys();
		Object paramName;
		while (paramNames.hasMoreElements()) {
			paramName = paramNames.nextElement();
			if (((String) paramName).startsWith(parameterPattern)) {
				parameterNameList.add(paramName);
			}
		}
		return parameterNameList;
	}

	String[] parseContainerParameters(String parameterPattern) {
		// Values come back in the order sortParameterNames gives the matching names, not in the
		// order they appeared in the body.
		Object[] parameterNames = MeRequestParser.sortParameterNames(getParameterNames(parameterPattern).toArray());
		String[] values = new String[parameterNames.length];
		for (int x = 0; x < parameterNames.length; x++) {
			values[x] = zipedData.getProperty((String) parameterNames[x]);
		}
		return values;
	}
}
