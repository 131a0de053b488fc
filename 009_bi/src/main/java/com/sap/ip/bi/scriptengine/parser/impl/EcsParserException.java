package com.sap.ip.bi.scriptengine.parser.impl;

/**
 * Unchecked, so parser methods can throw it without declaring it.
 */
public class EcsParserException extends RuntimeException {

	/** @see java.io.Serializable */
	private static final long serialVersionUID = -2385794710673591832L;

	private int m_line;
	private int m_column;

	private EcsParserException(String msg) {
		super(msg);
	}

	/**
	 * Constructor.
	 * 
	 * @param token the token causing the cause for the exception
	 * @param msg the message of the exception
	 */
	public EcsParserException(EcsToken token, String msg) {
		// The token must be non-null; its line and column go into both the message and the fields.
		this(token.getLine(), token.getColumn(), msg);
	}

	/**
	 * Constructor.
	 * 
	 * @param line the linenumber at which the token causing the exception resides
	 * @param column the column at which the token causing the exception resides
	 * @param msg the message of the exception
	 */
	public EcsParserException(int line, int column, String msg) {
		// The position is built into the message, e.g. line 3, column 7 gives "Line 3 Column 7:
		// msg". The fields are set afterwards because this() must come first.
		this("Line " + line + " Column " + column + ": " + msg);
		this.m_column = column;
		this.m_line = line;
	}

	/**
	 * @return the linenumber causing the exception
	 */
	public int getLine() {
		return m_line;
	}

	/**
	 * @return the column causing the exception
	 */
	public int getColumn() {
		return m_column;
	}
}
