/*
 * Walks an array of tokens by index for the parser, with helpers that skip SPACE tokens and one
 * saved index for backtracking. rememberIndex stores the position and restoreIndex returns to it;
 * a second rememberIndex overwrites the first.
 */
package com.sap.ip.bi.scriptengine.parser.impl;

/**
 * Cursor to iterate over a sequence of tokens.
 */
class EcsTokenCursor {

	private int m_index;
	private int m_indexInMemory;
	private final EcsToken[] m_tokens;

	public EcsTokenCursor(final EcsToken[] tokens) {
		m_tokens = tokens;
		m_index = 0;
	}

	public void rememberIndex() {
		m_indexInMemory = m_index;
	}

	public void restoreIndex() {
		m_index = m_indexInMemory;
	}

	/**
	 * Throws a RuntimeException once the index has passed the last token, so check isValid or
	 * skipSpaces first.
	 */
	public EcsToken get() {
		if (!isValid()) {
			throw new RuntimeException("No token at this position");
		}

		return m_tokens[m_index];
	}

	public boolean isValid() {
		return (m_index < m_tokens.length);
	}

	/**
	 * Returns the first non-space token after the current one, or null when only spaces or nothing
	 * remain.
	 */
	public EcsToken moveNextIgnoreSpace() {
		moveNext();
		if (skipSpaces()) {
			return get();
		}
		return null;
	}

	public boolean moveNext() {
		++m_index;
		return isValid();
	}

	public boolean skipSpaces() {
		while (isValid() && get().getTokenType() == EcsTokenType.SPACE) {
			moveNext();
		}
		return isValid();
	}

	@Override
	public String toString() {
		if (!isValid()) {
			return "Invalid cursor position: " + m_index;
		}
		return "Position [" + m_index + "] = " + get().toString();
	}
}
