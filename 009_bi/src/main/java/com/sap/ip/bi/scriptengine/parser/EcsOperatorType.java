/*
 * Defines a fixed set of operator singletons, each carrying a numeric code, its script symbol and
 * a priority. The constructor is private, so the instances declared here are the only ones and can
 * be compared by reference. Priorities run from 100 for ++ and -- down to 10 for = and [], with
 * several operators sharing each level.
 */
package com.sap.ip.bi.scriptengine.parser;

public class EcsOperatorType
{
	/**
	 * Operator symbol as written in script, for example "+" for PLUS; returned by both toString
	 * and getName.
	 */
	private final String m_constant;
	private final int m_intConstant;
	/**
	 * Rank used to order operators; equal values put operators on the same level, for example PLUS
	 * and MINUS at 70.
	 */
	private final int m_priority;

	private EcsOperatorType (int intConstant, String constant, int priority)
	{
		m_intConstant = intConstant;
		m_constant = constant;
		m_priority = priority;
	}

	public String toString ()
	{
		return m_constant;
	}

	public int getPriority()
	{
		return m_priority;
	}

	public String getName ()
	{
		return m_constant;
	}

	/**
	 * Returns the matching C_ code, for example 5 for PLUS. Because the C_ fields are compile-time
	 * constants, callers can use them as case labels when switching on this value.
	 */
	public int getIntConstant ()
	{
		return m_intConstant;
	}

	/**
	 * Each C_ code is declared just before the singleton that carries it, and the codes run 1 to
	 * 20 without gaps or repeats.
	 */
	public static final int C_INCREMENT = 1;
	public static final EcsOperatorType INCREMENT = new EcsOperatorType(C_INCREMENT, "++", 100);

	public static final int C_DECREMENT = 2;
	public static final EcsOperatorType DECREMENT = new EcsOperatorType(C_DECREMENT, "--", 100);

	public static final int C_MULT = 3;
	public static final EcsOperatorType MULT = new EcsOperatorType(C_MULT, "*", 80);

	public static final int C_DIV = 4;
	public static final EcsOperatorType DIV = new EcsOperatorType(C_DIV, "/", 80);

	public static final int C_PLUS = 5;
	public static final EcsOperatorType PLUS = new EcsOperatorType(C_PLUS, "+", 70);

	public static final int C_MINUS = 6;
	public static final EcsOperatorType MINUS = new EcsOperatorType(C_MINUS, "-", 70);

	/**
	 * BINARY_NEGATE, BINARY_AND and BINARY_OR share priority 70 with PLUS and MINUS, not a level
	 * of their own.
	 */
	public static final int C_BINARY_NEGATE = 7;
	public static final EcsOperatorType BINARY_NEGATE = new EcsOperatorType(C_BINARY_NEGATE, "!", 70);

	public static final int C_BINARY_AND = 8;
	public static final EcsOperatorType BINARY_AND = new EcsOperatorType(C_BINARY_AND, "&", 70);

	public static final int C_BINARY_OR = 9;
	public static final EcsOperatorType BINARY_OR = new EcsOperatorType(C_BINARY_OR, "|", 70);

	/**
	 * instanceof ranks with the equality and ordering comparisons at 60.
	 */
	public static final int C_INSTANCE_OF = 10;
	public static final EcsOperatorType INSTANCE_OF = new EcsOperatorType(C_INSTANCE_OF, "instanceof", 60);

	public static final int C_EQUAL = 11;
	public static final EcsOperatorType EQUAL = new EcsOperatorType(C_EQUAL, "==", 60);

	public static final int C_NOT_EQUAL = 12;
	public static final EcsOperatorType NOT_EQUAL = new EcsOperatorType(C_NOT_EQUAL, "!=", 60);

	public static final int C_GREATER = 13;
	public static final EcsOperatorType GREATER = new EcsOperatorType(C_GREATER, ">", 60);

	public static final int C_GREATER_EQUAL = 14;
	public static final EcsOperatorType GREATER_EQUAL = new EcsOperatorType(C_GREATER_EQUAL, ">=", 60);

	public static final int C_SMALLER = 15;
	public static final EcsOperatorType SMALLER = new EcsOperatorType(C_SMALLER, "<", 60);

	public static final int C_SMALLER_EQUAL = 16;
	public static final EcsOperatorType SMALLER_EQUAL = new EcsOperatorType(C_SMALLER_EQUAL, "<=", 60);

	/**
	 * The boolean && and || sit at 50, one level below the comparisons at 60.
	 */
	public static final int C_BOOLEAN_AND = 17;
	public static final EcsOperatorType BOOLEAN_AND = new EcsOperatorType(C_BOOLEAN_AND, "&&", 50);

	public static final int C_BOOLEAN_OR = 18;
	public static final EcsOperatorType BOOLEAN_OR = new EcsOperatorType(C_BOOLEAN_OR, "||", 50);

	/**
	 * ASSIGN and GET share 10, the lowest priority in this set.
	 */
	public static final int C_ASSIGN = 19;
	public static final EcsOperatorType ASSIGN = new EcsOperatorType(C_ASSIGN, "=", 10);

	public static final int C_GET = 20;
	public static final EcsOperatorType GET = new EcsOperatorType(C_GET, "[]", 10);

}
