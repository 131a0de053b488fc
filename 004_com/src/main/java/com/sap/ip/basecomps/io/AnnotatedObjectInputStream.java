/*
 * Reads objects written by AnnotatedObjectOutputStream and picks the class loader for each one
 * from the stream itself. readApplicationObject first reads a "mode/context" header string, which
 * sets the mode and the default loader, and then reads the payload. While that payload is read,
 * resolveClass consults the mode. In annotation mode it reads the id string the writer placed
 * after each class descriptor, and otherwise it falls back to the default loader and then to the
 * standard lookup. The mode is reset to standard after each application object, so plain
 * readObject calls resolve classes normally.
 */
package com.sap.ip.basecomps.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.StreamCorruptedException;

public class AnnotatedObjectInputStream extends ObjectInputStream {
	private ClassLoader loader;
	private int mode;

	public AnnotatedObjectInputStream(InputStream inp) throws IOException, StreamCorruptedException {
		super(inp);
		mode = AnnotatedObjectOutputStream.MODE_STD;
	}

	public AnnotatedObjectInputStream(ClassLoader loader, InputStream inp) throws IOException, StreamCorruptedException {
		super(inp);
		mode = AnnotatedObjectOutputStream.MODE_STD;
		this.loader = loader;
	}

	public void setDefaultLoader(ClassLoader loader) {
		this.loader = loader;
	}

	protected Class resolveClass(ObjectStreamClass oc) throws IOException, ClassNotFoundException {
		String name = oc.getName();
		// This "java." test must match annotateClass on the writer, or the reader would fall out
		// of step with the stream.
		if (mode == AnnotatedObjectOutputStream.MODE_ANC && !name.startsWith("java.")) {
			String anc = (String) readObject();
			ClassLoader l = null;
			// An empty id means the writer found no mapping, so the default loader is used.
			if (!anc.equals("")) {
				l = AnnotatedObjectStream.mapToClassLoader(anc);
			}
			if (l != null) {
				try {
					return Class.forName(oc.getName(), false, l);
				} catch (ClassNotFoundException e) {
				}
			}
		}
		if (loader != null) {
			return Class.forName(oc.getName(), false, loader);
		}
		return super.resolveClass(oc);
	}

	public synchronized Object readApplicationObject() throws IOException, ClassNotFoundException {
		Object o = readObject();
		try {
			String context = (String) o;
			int i = context.indexOf('/');
			// For example, "2/abc@m" gives mode 2 and context "abc@m". With no slash after
			// position 0, the whole string is the context and context mode applies.
			if (i > 0) {
				try {
					mode = Integer.parseInt(context.substring(0, i));
				} catch (Exception e) {
					mode = AnnotatedObjectOutputStream.MODE_CTX;
				}
				context = context.substring(i + 1);
			} else {
				mode = AnnotatedObjectOutputStream.MODE_CTX;
			}
			if (context.length() > 0) {
				setDefaultLoader(AnnotatedObjectStream.mapToClassLoader(context));
			} else {
				setDefaultLoader(null);
			}
			o = readObject();
		} catch (ClassCastException e) {
			//if not annotation data ->  not annotated -> standard
		}
		// A non-String first object skips the header handling and is returned as the payload.
		mode = AnnotatedObjectOutputStream.MODE_STD;
		return o;
	}
}
