/*
 * Holds the scan state that EcsToken's scanners share: the script as a char array, the current
 * index, the 1-based line and column, a marked index and position, and the growing token list. A
 * scanner marks its start, advances with nextColumn, nextLine or next, then reads the marked text
 * and position to build its tokens.
 */
package com.sap.ip.bi.scriptengine.parser.impl;

import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class to read the input script.
 */
public class EcsTokenParseHelper {

	private int line;
	private int column;

	private int markedLine;
	private int markedColumn;

	private final char[] scriptArray;
	private int index;
	private int markedIndex;

	private final List<EcsToken> tokenList = new ArrayList<EcsToken>();

	EcsTokenParseHelper(String script) {
		line = 1;
		column = 1;
		scriptArray = script.toCharArray();
	}

	/**
	 * Meant for '\n'; it resets the column to 1.
	 */
	void nextLine() {
		++index;
		++line;
		column = 1;
	}

	void nextColumn() {
		++index;
		++column;
	}

	/**
	 * Advances without counting a column, so a skipped '\r' does not shift later column numbers.
	 */
	void next() {
		++index;
	}

	/**
	 * Has no bounds check; callers test isValid first, or an ArrayIndexOutOfBoundsException is
	 * thrown.
	 */
	char getCurrentChar() {
		return scriptArray[index];
	}

	boolean isValid() {
		return index < scriptArray.length;
	}

	void addToken(EcsToken token) {
		tokenList.add(token);
	}

	void markPosition() {
		markedColumn = column;
		markedLine = line;
	}

	void markIndex() {
		markedIndex = index;
	}

	int getMarkedColumn() {
		return markedColumn;
	}

	int getMarkedLine() {
		return markedLine;
	}

	EcsToken[] getTokens() {
		return tokenList.toArray(new EcsToken[0]);
	}

	/**
	 * Text from the marked index up to, but not including, the current index; e.g. marked 4 and
	 * current 7 yield three characters. markIndex must have been called for the current run.
	 */
	String getMarkedString() {
		String name = String.copyValueOf(scriptArray, markedIndex, index - markedIndex);
		return name;
	}

	@Override
	public String toString() {
		BiStringBuilder buffer = BiStringBuilderFactory.getNextAvailable(EcsTokenParseHelper.class);
		buffer.append(index);
		buffer.append(": ");
		if (!isValid()) {
			buffer.append("Invalid position");
		} else {
			buffer.append("'");
			buffer.append(getCurrentChar());
			buffer.append("'");
		}
		buffer.append("\nLine: ");
		buffer.append(line);
		// "Row" here reports the column.
		buffer.append("  Row: ");
		buffer.append(column);
		return buffer.resolveAndRelease();
	}
}
