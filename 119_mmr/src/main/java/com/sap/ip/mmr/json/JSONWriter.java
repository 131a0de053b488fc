/*
 * Streams one JSON text straight to a Writer and keeps no document in memory. Each call is checked
 * against a one-letter mode and a stack of open containers before anything is written. object()
 * and array() push 'k' or 'a' through begin. endObject() and endArray() pop through end and
 * restore the enclosing mode. Every scalar goes through append, which writes separators and moves
 * the mode on. Upper-case 'A' and 'O' mean the container already has an element, so the next one
 * needs a comma: keys write their own comma, and array elements get theirs in append.
 */
package com.sap.ip.mmr.json;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes one JSON text to a Writer, value by value: object()/key()/value()/endObject(),
 * array()/value()/endArray(). The mode tells what may come next: 'i' initial, 'o' a key of an
 * object, 'k' the value of a key, 'a' a value of an array, 'd' done.
 */
public class JSONWriter {

	/**
	 * Most containers that may be open at once; the 201st nested object() or array() fails with
	 * "Nesting too deep.".
	 */
	private static final int MAXDEPTH = 200;

	protected char mode;
	protected Writer writer;

	/**
	 * Set after any value or closed container, and cleared on opening a container or writing a
	 * key; append acts on it only in mode 'A'.
	 */
	private boolean comma;
	/**
	 * Kind of each open container, 'k' for an object and 'a' for an array; top is the number of
	 * slots in use.
	 */
	private final char[] stack = new char[MAXDEPTH];
	private int top;

	public JSONWriter(Writer w) {
		this.comma = false;
		this.mode = 'i';
		this.top = 0;
		this.writer = w;
	}

	private JSONWriter append(String s) throws JSONException {
		if (s == null) {
			throw new JSONException("Null pointer");
		}
		if (this.mode == 'o' || this.mode == 'a') {
			throw new JSONException("Value out of sequence.");
		}
		if (this.mode == 'd') {
			throw new JSONException("The JSON text is complete.");
		}
		try {
			// Only array elements get a comma here; inside an object the comma is written before
			// the key instead.
			if (this.comma && this.mode == 'A') {
				this.writer.write(',');
			}
			this.writer.write(s);
		} catch (IOException e) {
			throw new JSONException(e);
		}
		// A value after a key puts the object into 'O', so the next key writes a comma; a lone
		// top-level value completes the text.
		if (this.mode == 'k') {
			this.mode = 'O';
		} else if (this.mode == 'i') {
			this.mode = 'd';
		}
		this.comma = true;
		return this;
	}

	private void begin(char m, char c) throws JSONException {
		// A container cannot stand where a key is expected.
		if (this.mode == 'O' || this.mode == 'o') {
			throw new JSONException("Misplaced " + c + ".");
		}
		// Writing the bracket through append gives it the same comma and sequence handling as a
		// scalar; the mode is then overridden below.
		append(String.valueOf(c));
		if (this.top >= MAXDEPTH) {
			throw new JSONException("Nesting too deep.");
		}
		this.stack[this.top++] = m;
		// A fresh container: 'o' waits for the first key and 'a' for the first element, neither
		// preceded by a comma.
		this.mode = m == 'k' ? 'o' : 'a';
		this.comma = false;
	}

	private JSONWriter end(char m, char c) throws JSONException {
		// A close must match the innermost open container, and an object cannot close right after
		// a key that has no value (mode 'k').
		boolean ok = this.top > 0 && this.stack[this.top - 1] == m
				&& (m == 'a' ? (this.mode == 'a' || this.mode == 'A') : (this.mode == 'o' || this.mode == 'O'));
		if (!ok) {
			throw new JSONException(m == 'a' ? "Misplaced endArray." : "Misplaced endObject.");
		}
		try {
			this.writer.write(c);
		} catch (IOException e) {
			throw new JSONException(e);
		}
		this.top--;
		// The parent now holds at least one element, hence upper case; closing the outermost
		// container finishes the text.
		this.mode = this.top == 0 ? 'd' : (this.stack[this.top - 1] == 'a' ? 'A' : 'O');
		this.comma = true;
		return this;
	}

	public JSONWriter array() throws JSONException {
		// First element of an array: switching to 'A' lets append accept it, and comma is still
		// false, so no separator is written.
		if (this.mode == 'a') {
			this.mode = 'A';
		}
		begin('a', '[');
		return this;
	}

	public JSONWriter endArray() throws JSONException {
		return end('a', ']');
	}

	public JSONWriter object() throws JSONException {
		if (this.mode == 'a') {
			this.mode = 'A';
		}
		begin('k', '{');
		return this;
	}

	public JSONWriter endObject() throws JSONException {
		return end('k', '}');
	}

	public JSONWriter key(String s) throws JSONException {
		if (s == null) {
			throw new JSONException("Null key.");
		}
		if (this.mode != 'o' && this.mode != 'O') {
			throw new JSONException("Misplaced key.");
		}
		try {
			// 'O' means an earlier member exists, so a comma goes before this key.
			if (this.mode == 'O') {
				this.writer.write(',');
			}
			this.writer.write(quote(s));
			this.writer.write(':');
		} catch (IOException e) {
			throw new JSONException(e);
		}
		// The key's value follows the colon directly, with no separator.
		this.comma = false;
		this.mode = 'k';
		return this;
	}

	public JSONWriter value(boolean b) throws JSONException {
		return value(b ? "true" : "false", false);
	}

	public JSONWriter value(long l) throws JSONException {
		return value(Long.toString(l), false);
	}

	public JSONWriter value(double d) throws JSONException {
		return value(Double.toString(d), false);
	}

	/**
	 * null becomes the bare literal, a JSONString supplies its own text, Number and Boolean are
	 * written unquoted through toString, and anything else is quoted as a string.
	 */
	public JSONWriter value(Object o) throws JSONException {
		if (o == null) {
			return value("null", false);
		}
		if (o instanceof JSONString) {
			return value(((JSONString) o).toJSONString(), false);
		}
		if (o instanceof Number || o instanceof Boolean) {
			return value(o.toString(), false);
		}
		return value(quote(o.toString()), false);
	}

	private JSONWriter value(String text, boolean unused) throws JSONException {
		// Only the first value of an array finds mode 'a'; later values find 'A' with comma set,
		// and append writes the comma.
		if (this.mode == 'a') {
			this.mode = 'A';
			this.comma = false;
		}
		return append(text);
	}

	/**
	 * The string as a JSON string literal, with quotes and escapes.
	 */
	public static String quote(String s) {
		StringBuffer sb = new StringBuffer(s.length() + 2);
		sb.append('"');
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '"': sb.append("\\\""); break;
			case '\\': sb.append("\\\\"); break;
			case '\n': sb.append("\\n"); break;
			case '\r': sb.append("\\r"); break;
			case '\t': sb.append("\\t"); break;
			case '\b': sb.append("\\b"); break;
			case '\f': sb.append("\\f"); break;
			default:
				if (c < ' ') {
					String h = Integer.toHexString(c);
					sb.append("\\u").append("0000".substring(h.length())).append(h);
				} else {
					sb.append(c);
				}
			}
		}
		sb.append('"');
		return sb.toString();
	}
}
