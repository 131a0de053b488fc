/*
 * Writes each application object after a "mode/context-id" header string. In annotation mode it
 * also appends a class-id string after every class descriptor not starting with "java.". The
 * reader depends on this layout to choose class loaders.
 */
package com.sap.ip.basecomps.io;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.StreamCorruptedException;

public class AnnotatedObjectOutputStream extends ObjectOutputStream {
	private int mode = AnnotatedObjectOutputStream.MODE_ANC;
	final static int MODE_STD = 0;
	final static int MODE_CTX = 1;
	final static int MODE_ANC = 2;

	public AnnotatedObjectOutputStream(OutputStream inp) throws IOException, StreamCorruptedException {
		super(inp);
	}

	public void writeApplicationObject(Object o) throws IOException {
		writeApplicationObject(o, o);
	}

	public void writeApplicationObject(Object o, Object context) throws IOException {
		// A null context still writes a header, such as "2/", so the reader always finds one.
		writeApplicationObject(o, context == null ? null : AnnotatedObjectStream.mapToId(context));
	}

	private synchronized void writeApplicationObject(Object o, String ctx) throws IOException {
		if (ctx != null) {
			writeObject(mode + "/" + ctx);
		} else {
			writeObject(mode + "/");
		}
		writeObject(o);
		// Clearing handles makes the next object send its class descriptors again, together with
		// their annotations.
		reset();
	}

	protected void annotateClass(Class cl) throws IOException {
		String name = cl.getName();
		if (mode == AnnotatedObjectOutputStream.MODE_ANC && !name.startsWith("java.")) {
			String anc;
			try {
				anc = AnnotatedObjectStream.mapToId(cl);
			} catch (Exception e) {
				anc = null;
			}
			// If mapping fails, "" is written, and the reader treats that as no id.
			writeObject(anc == null ? "" : anc);
		}
	}

}
