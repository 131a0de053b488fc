/*
 * Turns a script string into an array of tokens, and is also the token value itself. parse walks
 * the script through an EcsTokenParseHelper and picks a scanner by the current character: names,
 * numbers, blanks, quoted strings or symbol runs. Each scanner marks its start, advances the
 * helper past its run and appends one or more tokens to the helper's list, which parse returns
 * once the input is used up. Each token records the 1-based line and column where its run began, a
 * type, an optional text and, for operators, an operator type. Name and type can still be set
 * after creation, while position and operator type are fixed.
 */
package com.sap.ip.bi.scriptengine.parser.impl;

import com.sap.ip.bi.scriptengine.parser.EcsOperatorType;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

/**
 * Internal representation of a token, will only be used inside the parser.
 */
public class EcsToken {

	/**
	 * Text for tokens whose type alone does not say it: variable names, literals, operators and
	 * unknown symbols. It is null for keywords and punctuation, and then getName falls back to the
	 * type's name.
	 */
	private String m_name;
	private EcsTokenType m_tokenType;
	/**
	 * Set only for INFIX_OPERATOR and SINGLE_OPERATOR tokens; null for every other token.
	 */
	private final EcsOperatorType m_operatorType;

	/**
	 * 1-based line and column of the first character of the run this token came from, as counted
	 * by the helper.
	 */
	private final int m_line;
	private final int m_column;

	private static EcsToken createByType(
			final int line, final int column, final EcsTokenType type) {
		return new EcsToken(line, column, type, null, null);
	}

	private static EcsToken createByNamedType(final int line, final int column,
			final EcsTokenType type, final String name) {
		return new EcsToken(line, column, type, name, null);
	}

	private static EcsToken createInfixOperator(final int line,
			final int column, final EcsOperatorType operatorType) {
		// The operator's name becomes the token text, so getName returns it and not the type name
		// "InfixOperator".
		return new EcsToken(line, column, EcsTokenType.INFIX_OPERATOR,
				operatorType.getName(), operatorType);
	}

	private static EcsToken createSingleOperator(final int line,
			final int column, final EcsOperatorType operatorType) {
		return new EcsToken(line, column, EcsTokenType.SINGLE_OPERATOR,
				operatorType.getName(), operatorType);
	}

	private EcsToken(
			final int line,
			final int column,
			final EcsTokenType type,
			final String name,
			final EcsOperatorType operatorType) {
		m_line = line;
		m_column = column;
		m_tokenType = type;
		m_name = name;
		m_operatorType = operatorType;
	}

	/**
	 * Returns the stored text if there is one, else the type name; e.g. an IF token yields "if",
	 * and a VARIABLE_NAME token for x yields "x".
	 */
	public String getName() {
		if (m_name != null) {
			return m_name;
		}
		return m_tokenType.getName();
	}

	public void setName(String token) {
		m_name = token;
	}

	public int getLine() {
		return m_line;
	}

	public int getColumn() {
		return m_column;
	}

	public EcsTokenType getTokenType() {
		return m_tokenType;
	}

	public void setTokenType(EcsTokenType tokenType) {
		m_tokenType = tokenType;
	}

	public EcsOperatorType getOperatorType() {
		return m_operatorType;
	}

	@Override
	public String toString() {
		if (m_name != null) {
			// e.g. "[Variable: count]" for a name token and "[;]" for a semicolon.
			return '[' + m_tokenType.toString() + ": " + m_name + ']';
		}
		return '[' + m_tokenType.toString() + ']';
	}

	/**
	 * Every branch consumes at least the character it was chosen for, so the loop always advances
	 * and ends. Tokens come out in source order, SPACE tokens included, and an empty script yields
	 * an empty array.
	 */
	public static EcsToken[] parse(String script) {
		EcsTokenParseHelper helper = new EcsTokenParseHelper(script);

		while (helper.isValid()) {
			char currentChar = helper.getCurrentChar();

			if (currentChar == '\n') {
				// Advances the index, counts a new line and resets the column to 1.
				helper.nextLine();
			} else if (currentChar == '\r') {
				// only acceptable newline is "\n"
				helper.next();
			} else if (currentChar >= 'a' && currentChar <= 'z'
					|| currentChar >= 'A' && currentChar <= 'Z'
					|| currentChar == '_') {
				// A name starts with a letter or underscore; digits can only follow, because a
				// leading digit goes to getNumber.
				getName(helper);
			} else if (currentChar >= '0' && currentChar <= '9') {
				getNumber(helper);
			} else if (currentChar == ' ' || currentChar == '\t') {
				getSpace(helper);
			} else if (currentChar == '"' || currentChar == '\'') {
				getString(helper, currentChar);
			} else {
				// Anything else, including non-ASCII letters, is collected as a symbol run.
				getSymbol(helper);
			}
		}
		return helper.getTokens();
	}

	/**
	 * Scans the longest run of ASCII letters, digits and underscores, then turns exact,
	 * case-sensitive keyword matches into their token types, so "If" stays a VARIABLE_NAME.
	 * Keyword tokens carry no text.
	 */
	private static void getName(final EcsTokenParseHelper helper) {
		helper.markIndex();
		helper.markPosition();
		while (helper.isValid()) {
			char currentChar = helper.getCurrentChar();
			if ((currentChar < 'a' || currentChar > 'z')
					&& (currentChar < 'A' || currentChar > 'Z')
					&& (currentChar < '0' || currentChar > '9')
					&& currentChar != '_') {
				break;
			}
			helper.nextColumn();
		}

		String name = helper.getMarkedString();
		final int markedLine = helper.getMarkedLine();
		final int markedColumn = helper.getMarkedColumn();

		EcsToken token;
		// check for keywords
		if ("if".equals(name)) {
			token = createByType(markedLine, markedColumn, EcsTokenType.IF);
		} else if ("else".equals(name)) {
			token = createByType(markedLine, markedColumn, EcsTokenType.ELSE);
		} else if ("return".equals(name)) {
			token = createByType(markedLine, markedColumn, EcsTokenType.RETURN);
		} else if ("boolean".equals(name)) {
			token = createByType(markedLine, markedColumn, EcsTokenType.VAR_BOOLEAN);
		} else if ("int".equals(name)) {
			token = createByType(markedLine, markedColumn, EcsTokenType.VAR_INT);
		} else if ("long".equals(name)) {
			token = createByType(markedLine, markedColumn, EcsTokenType.VAR_LONG);
		} else if ("float".equals(name)) {
			token = createByType(markedLine, markedColumn, EcsTokenType.VAR_FLOAT);
		} else if ("double".equals(name)) {
			token = createByType(markedLine, markedColumn, EcsTokenType.VAR_DOUBLE);
		} else if ("new".equals(name)) {
			token = createByType(markedLine, markedColumn, EcsTokenType.NEW);
		} else if ("true".equals(name)) {
			token = createByType(markedLine, markedColumn, EcsTokenType.CON_TRUE);
		} else if ("false".equals(name)) {
			token = createByType(markedLine, markedColumn, EcsTokenType.CON_FALSE);
		} else if ("for".equals(name)) { 
			token = createByType(markedLine, markedColumn, EcsTokenType.FOR);
		} else if ("while".equals(name)) {
			token = createByType(markedLine, markedColumn, EcsTokenType.WHILE);
		} else if ("class".equals(name)) {
			token = createByType(markedLine, markedColumn, EcsTokenType.CLASS);
		} else if ("extends".equals(name)) {
			token = createByType(markedLine, markedColumn, EcsTokenType.EXTENDS);
		} else if ("instanceof".equals(name)) {
			// instanceof is the only word that becomes an operator token rather than a keyword
			// token.
			token = createInfixOperator(markedLine, markedColumn, EcsOperatorType.INSTANCE_OF);
		} else {
			token = createByNamedType(markedLine, markedColumn,
					EcsTokenType.VARIABLE_NAME, name);
		}
		helper.addToken(token);
	}

	/**
	 * Accepts digits with at most one dot: "12" gives CON_INTEGER "12", "3." gives CON_FLOAT "3.",
	 * and "1.2.3" stops at the second dot, giving CON_FLOAT "1.2", then DOT, then CON_INTEGER "3".
	 * The text is kept as written with no numeric conversion, and no sign is read, since a minus
	 * is handled by getSymbol.
	 */
	private static void getNumber(final EcsTokenParseHelper helper) {
		helper.markPosition();
		helper.markIndex();
		boolean foundDot = false;
		while (helper.isValid()) {
			char currentChar = helper.getCurrentChar();
			if (currentChar >= '0' && currentChar <= '9') {
				helper.nextColumn();
			} else if (currentChar == '.' && !foundDot) {
				foundDot = true;
				helper.nextColumn();
			} else {
				break;
			}
		}
		String name = helper.getMarkedString();

		EcsToken token;
		// generate token
		if (foundDot) {
			token = createByNamedType(helper.getMarkedLine(),
					helper.getMarkedColumn(), EcsTokenType.CON_FLOAT, name);
		} else {
			token = createByNamedType(helper.getMarkedLine(),
					helper.getMarkedColumn(), EcsTokenType.CON_INTEGER, name);
		}
		helper.addToken(token);
	}

	/**
	 * A run of spaces and tabs of any length becomes one SPACE token with no text, which the
	 * cursor's skipSpaces later steps over.
	 */
	private static void getSpace(final EcsTokenParseHelper helper) {
		helper.markPosition();
		while (helper.isValid()) {
			char currentChar = helper.getCurrentChar();
			if (currentChar == ' ' || currentChar == '\t') {
				helper.nextColumn();
			} else {
				break;
			}
		}

		EcsToken token = createByType(helper.getMarkedLine(),
				helper.getMarkedColumn(), EcsTokenType.SPACE);
		helper.addToken(token);
	}

	private static void getString(
			final EcsTokenParseHelper helper, final char textDelimiter) {
		// The position is marked at the opening quote, so the token points there; the quote itself
		// is then skipped and never copied.
		helper.markPosition();
		helper.nextColumn();
		helper.markIndex();

		// The text is built in a pooled builder instead of sliced from the source, because escape
		// backslashes must be dropped. resolveAndRelease returns the content and hands the builder
		// back, so it must not be used after that call.
		BiStringBuilder buffer = BiStringBuilderFactory.getNextAvailable(
				EcsToken.class,
				256);

		boolean isEscaped = false;
		while (helper.isValid()) {
			char currentChar = helper.getCurrentChar();
			// An unescaped backslash is never copied. The next character is copied as is, even when
			// it is the delimiter.
			if (currentChar == '\\' && !isEscaped) {
				isEscaped = true;
			} else {
				// Only the quote kind that opened the string ends it, so "it's" yields it's.
				// Escapes are not translated: \n yields a plain n, and \\ yields one backslash.
				if (currentChar == textDelimiter && !isEscaped) {
					break;
				}
				buffer.append(currentChar);
				isEscaped = false;
			}
			helper.nextColumn();
		}
		// If the input ends before a closing quote, the loop stops and the rest of the script
		// becomes the string text.
		String name = buffer.resolveAndRelease();
		EcsToken token = createByNamedType(helper.getMarkedLine(),
				helper.getMarkedColumn(), EcsTokenType.CON_STRING, name);
		helper.addToken(token);
		// Skips the closing quote. On an unterminated string this moves the index one past the
		// end, which isValid still treats as the end.
		helper.nextColumn();
	}

	/**
	 * Collects the longest run of characters that are not ASCII letters, digits, underscore,
	 * blanks, line breaks or quotes, e.g. ")==(" or "++;", and hands it to getSubSymbol. parse
	 * calls this only for a character outside that set, so the run always holds at least one
	 * character.
	 */
	private static void getSymbol(final EcsTokenParseHelper helper) {
		helper.markPosition();
		helper.markIndex();
		while (helper.isValid()) {
			char currentChar = helper.getCurrentChar();
			if (currentChar >= 'a' && currentChar <= 'z'
					|| currentChar >= 'A' && currentChar <= 'Z'
					|| currentChar >= '0' && currentChar <= '9'
					|| currentChar == '_'
					|| currentChar == ' '
					|| currentChar == '\n'
					|| currentChar == '\r'
					|| currentChar == '\t'
					|| currentChar == '\"'
					|| currentChar == '\'') {
				break;
			} else {
				helper.nextColumn();
			}

		}
		String name = helper.getMarkedString();

		getSubSymbol(
				helper.getMarkedLine(),
				helper.getMarkedColumn(),
				helper,
				name);
	}

	/**
	 * Splits a symbol run from left to right, greedily pairing a character with the next for &&,
	 * ||, >=, <=, ==, !=, ++ and --: "===" gives EQUAL then ASSIGN, and "+++" gives INCREMENT then
	 * PLUS. Every token made here carries the line and column of the start of the run, so in "x);"
	 * both ")" and ";" report the column of ")".
	 */
	private static void getSubSymbol(
			final int line, final int column,
			final EcsTokenParseHelper helper, final String symbolSequence) {
		char[] symbolArray = symbolSequence.toCharArray();
		for (int index = 0; index < symbolArray.length; ++index) {
			char currentChar = symbolArray[index];
			// 0 at the end of the run matches none of the second characters tested below, so the
			// one-character form is chosen.
			char nextChar = 0;
			if ((index + 1) < symbolArray.length) {
				nextChar = symbolArray[index + 1];
			}
			if (currentChar == ';') {
				EcsToken token = createByType(line, column,
						EcsTokenType.SEMICOLON);
				helper.addToken(token);
			} else if (currentChar == ',') {
				// A comma yields the COLON type, whose text is ",".
				EcsToken token = createByType(line, column,
						EcsTokenType.COLON);
				helper.addToken(token);
			} else if (currentChar == '(') {
				EcsToken token = createByType(
						line,
						column,
						EcsTokenType.OPEN_ROUND_BRACKET);
				helper.addToken(token);
			} else if (currentChar == ')') {
				EcsToken token = createByType(
						line,
						column,
						EcsTokenType.CLOSE_ROUND_BRACKET);
				helper.addToken(token);
			} else if (currentChar == '[') {
				EcsToken token = createByType(line, column,
						EcsTokenType.OPEN_SQUARE_BRACKET);
				helper.addToken(token);
			} else if (currentChar == ']') {
				EcsToken token = createByType(
						line,
						column,
						EcsTokenType.CLOSE_SQUARE_BRACKET);
				helper.addToken(token);
			} else if (currentChar == '{') {
				EcsToken token = createByType(
						line,
						column,
						EcsTokenType.OPEN_BLOCK_BRACKET);
				helper.addToken(token);
			} else if (currentChar == '}') {
				EcsToken token = createByType(
						line,
						column,
						EcsTokenType.CLOSE_BLOCK_BRACKET);
				helper.addToken(token);
			} else if (currentChar == '.') {
				EcsToken token = createByType(line, column, EcsTokenType.DOT);
				helper.addToken(token);
			} else if (currentChar == '*') {
				EcsToken token = createInfixOperator(
						line,
						column,
						EcsOperatorType.MULT);
				helper.addToken(token);
			} else if (currentChar == '/') {
				EcsToken token = createInfixOperator(
						line,
						column,
						EcsOperatorType.DIV);
				helper.addToken(token);
			} else if (currentChar == '&') {
				if (nextChar == '&') {
					// Skips the second character of the pair.
					++index;
					EcsToken token = createInfixOperator(line, column,
							EcsOperatorType.BOOLEAN_AND);
					helper.addToken(token);
				} else {
					EcsToken token = createInfixOperator(line, column,
							EcsOperatorType.BINARY_AND);
					helper.addToken(token);
				}
			} else if (currentChar == '|') {
				if (nextChar == '|') {
					++index;
					EcsToken token = createInfixOperator(line, column,
							EcsOperatorType.BOOLEAN_OR);
					helper.addToken(token);
				} else {
					EcsToken token = createInfixOperator(line, column,
							EcsOperatorType.BINARY_OR);
					helper.addToken(token);
				}
			} else if (currentChar == '>') {
				if (nextChar == '=') {
					++index;
					EcsToken token = createInfixOperator(line, column,
							EcsOperatorType.GREATER_EQUAL);
					helper.addToken(token);
				} else {
					EcsToken token = createInfixOperator(line, column,
							EcsOperatorType.GREATER);
					helper.addToken(token);
				}
			} else if (currentChar == '<') {
				if (nextChar == '=') {
					++index;
					EcsToken token = createInfixOperator(line, column,
							EcsOperatorType.SMALLER_EQUAL);
					helper.addToken(token);
				} else {
					EcsToken token = createInfixOperator(line, column,
							EcsOperatorType.SMALLER);
					helper.addToken(token);
				}
			} else if (currentChar == '=') {
				if (nextChar == '=') {
					++index;
					EcsToken token = createInfixOperator(line, column,
							EcsOperatorType.EQUAL);
					helper.addToken(token);
				} else {
					EcsToken token = createInfixOperator(line, column,
							EcsOperatorType.ASSIGN);
					helper.addToken(token);
				}
			} else if (currentChar == '!') {
				if (nextChar == '=') {
					++index;
					EcsToken token = createInfixOperator(line, column,
							EcsOperatorType.NOT_EQUAL);
					helper.addToken(token);
				} else {
					// A lone "!" becomes an infix token with BINARY_NEGATE.
					EcsToken token = createInfixOperator(line, column,
							EcsOperatorType.BINARY_NEGATE);
					helper.addToken(token);
				}
			} else if (currentChar == '+') {
				if (nextChar == '+') {
					++index;
					// ++ and -- become SINGLE_OPERATOR tokens; every other operator here is infix.
					EcsToken token = createSingleOperator(line, column,
							EcsOperatorType.INCREMENT);
					helper.addToken(token);
				} else {
					EcsToken token = createInfixOperator(line, column,
							EcsOperatorType.PLUS);
					helper.addToken(token);
				}
			} else if (currentChar == '-') {
				if (nextChar == '-') {
					++index;
					EcsToken token = createSingleOperator(line, column,
							EcsOperatorType.DECREMENT);
					helper.addToken(token);
				} else {
					EcsToken token = createInfixOperator(line, column,
							EcsOperatorType.MINUS);
					helper.addToken(token);
				}
			} else {
				// Any other character, e.g. "%" or "#", becomes a SYMBOL token whose text is that
				// one character.
				EcsToken token = createByNamedType(
						line,
						column,
						EcsTokenType.SYMBOL,
						"" + currentChar);
				helper.addToken(token);
			}
		}
	}
}
