/*
 * Token kinds as fixed shared instances in a tree, where a kind may name a parent; e.g. CON_TRUE
 * sits under CON_BOOLEAN, then CONSTANT, then IDENTIFIER, then NAME. The constructors are private,
 * so the constants below are the only instances and can be compared by identity. isTypeOf walks up
 * the parent chain, so the parser can test for a whole group, such as any keyword or any constant,
 * with one call.
 */
package com.sap.ip.bi.scriptengine.parser.impl;

public class EcsTokenType {

	/**
	 * Text returned by toString and getName, and used by EcsToken.getName when a token has no text
	 * of its own.
	 */
	private final String m_constant;
	/**
	 * Null for the roots SPACE, NAME and SYMBOL.
	 */
	private EcsTokenType m_parent;
	
	public static final EcsTokenType SPACE = new EcsTokenType("Space");
	public static final EcsTokenType NAME = new EcsTokenType("Name");
	/**
	 * Each parent must be declared above its children: static fields are set in order, and a
	 * parent read before its own initializer runs is still null, which would turn the child into a
	 * root.
	 */
	public static final EcsTokenType KEYWORD = new EcsTokenType("Keyword",	NAME);
	public static final EcsTokenType IDENTIFIER = new EcsTokenType("Identifier",	NAME);
	public static final EcsTokenType VARIABLE_NAME = new EcsTokenType("Variable",	IDENTIFIER);
	public static final EcsTokenType CONSTANT = new EcsTokenType("Constant",	IDENTIFIER);
	public static final EcsTokenType CON_STRING = new EcsTokenType("String",	CONSTANT);
	public static final EcsTokenType CON_INTEGER = new EcsTokenType("Integer",	CONSTANT);
	public static final EcsTokenType CON_FLOAT = new EcsTokenType("Float",		CONSTANT);
	public static final EcsTokenType CON_BOOLEAN = new EcsTokenType("Boolean",	CONSTANT);
	public static final EcsTokenType CON_TRUE = new EcsTokenType("true",		CON_BOOLEAN);
	public static final EcsTokenType CON_FALSE = new EcsTokenType("false",		CON_BOOLEAN);
	public static final EcsTokenType VAR = new EcsTokenType("var", KEYWORD);
	public static final EcsTokenType VAR_BOOLEAN = new EcsTokenType("boolean", VAR);
	public static final EcsTokenType VAR_INT = new EcsTokenType("int", VAR);
	public static final EcsTokenType VAR_LONG = new EcsTokenType("long", VAR);
	public static final EcsTokenType VAR_DOUBLE = new EcsTokenType("double", VAR);
	public static final EcsTokenType VAR_FLOAT = new EcsTokenType("float", VAR);
	public static final EcsTokenType NEW = new EcsTokenType("new", KEYWORD);
	public static final EcsTokenType IF = new EcsTokenType("if", KEYWORD);
	public static final EcsTokenType ELSE=new EcsTokenType("else", KEYWORD);
	public static final EcsTokenType FOR = new EcsTokenType("for", KEYWORD);
	public static final EcsTokenType WHILE = new EcsTokenType("while", KEYWORD);
	/**
	 * Operators sit under KEYWORD, so INFIX_OPERATOR and SINGLE_OPERATOR tokens also match KEYWORD
	 * and NAME.
	 */
	public static final EcsTokenType OPERATOR = new EcsTokenType("Operator",KEYWORD);
	public static final EcsTokenType SINGLE_OPERATOR = new EcsTokenType("SingleOperator", OPERATOR);
	public static final EcsTokenType INFIX_OPERATOR = new EcsTokenType(	"InfixOperator", OPERATOR);
	public static final EcsTokenType SYMBOL = new EcsTokenType("Symbol");
	public static final EcsTokenType SEMICOLON = new EcsTokenType(";", SYMBOL);
	/**
	 * Its text is ","; EcsToken emits this kind for a comma.
	 */
	public static final EcsTokenType COLON = new EcsTokenType(",", SYMBOL);
	public static final EcsTokenType OPEN_ROUND_BRACKET	= new EcsTokenType("(", SYMBOL);
	public static final EcsTokenType CLOSE_ROUND_BRACKET = new EcsTokenType(")", SYMBOL);
	public static final EcsTokenType OPEN_BLOCK_BRACKET = new EcsTokenType("{", SYMBOL);
	public static final EcsTokenType CLOSE_BLOCK_BRACKET = new EcsTokenType("}", SYMBOL);
	public static final EcsTokenType OPEN_SQUARE_BRACKET = new EcsTokenType("[", SYMBOL);
	public static final EcsTokenType CLOSE_SQUARE_BRACKET = new EcsTokenType("]", SYMBOL);
	public static final EcsTokenType DOT = new EcsTokenType(".", SYMBOL);
	public static final EcsTokenType RETURN = new EcsTokenType("return", KEYWORD);
	public static final EcsTokenType CLASS = new EcsTokenType("class", KEYWORD);
	public static final EcsTokenType EXTENDS = new EcsTokenType("extends", KEYWORD);

	private EcsTokenType(String constant) {
		m_constant = constant;
	}
	
	private EcsTokenType(String constant, EcsTokenType parent) {
		m_constant = constant;
		m_parent = parent;
	}

	@Override
	public String toString() {
		return m_constant;
	}
	
	public String getName() {
		return m_constant;
	}
	
	/**
	 * True when the argument is this kind or any of its ancestors. E.g. VAR_INT.isTypeOf(KEYWORD)
	 * visits VAR_INT, VAR, then KEYWORD and returns true, while CON_STRING.isTypeOf(KEYWORD)
	 * climbs through CONSTANT and IDENTIFIER to NAME, whose null parent ends the walk with false.
	 */
	public boolean isTypeOf(EcsTokenType scriptTokenType) {
		if (scriptTokenType == this) {
			return true;
		}
		if (m_parent != null) {
			return m_parent.isTypeOf(scriptTokenType);
		}
		return false;
	}
}
