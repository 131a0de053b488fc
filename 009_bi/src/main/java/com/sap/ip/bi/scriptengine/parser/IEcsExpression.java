/*
 * Root contract of the parser's expression tree: every node reports a Type. Type forms a small
 * single-parent hierarchy, so callers can test a whole family of kinds with isTypeOf instead of
 * matching each exact kind.
 */
package com.sap.ip.bi.scriptengine.parser;

public interface IEcsExpression
{
	/**
	 * get type of expression
	 * @return type
	 */
	public Type getType ();

	/**
	 * Type constructors are private, so the singletons declared below are the only instances, and
	 * isTypeOf relies on comparing them by reference.
	 */
	public static class Type
	{
		private final String m_constant;
		/**
		 * Parent in the hierarchy, left null by the one-argument constructor for root types; that
		 * is why this field is not final.
		 */
		private Type m_parent;

		private Type (String constant)
		{
			m_constant = constant;
		}

		private Type (String constant, Type parent)
		{
			m_constant = constant;
			m_parent = parent;
		}
		
		public String toString ()
		{
			return m_constant;
		}

		/**
		 * Walks up the parent chain comparing by reference. Example: TRUE.isTypeOf(CONSTANT) goes
		 * TRUE, BOOLEAN, CONSTANT and returns true, while CONSTANT.isTypeOf(TRUE) returns false
		 * because lookup only goes upward.
		 */
		public boolean isTypeOf(Type type)
		{
			if(type == this)
				return true;

			return m_parent != null ? m_parent.isTypeOf(type) : false;
		}
		
		public static final Type OPERATIONS = new Type("Operations");
		public static final Type BLOCK = new Type("Block");
		public static final Type FOR = new Type("For");

		public static final Type DECLARE_METHOD = new Type("DeclareMethod");
		public static final Type DECLARE_CONTEXT = new Type("DeclareContext");
		public static final Type DECLARE_CLASS = new Type("DeclareClass");
		public static final Type DECLARE_VARIABLE = new Type("VariableDeclaration");
		
		public static final Type RETURN = new Type("Return");
		public static final Type IF = new Type("If");
		public static final Type WHILE = new Type("While");

		public static final Type CALL_METHOD = new Type("CallMethod");
		/**
		 * OPERATOR hangs under CALL_METHOD, so INFIX_OPERATOR.isTypeOf(CALL_METHOD) is true; a
		 * type with no parent matches only itself.
		 */
		public static final Type OPERATOR = new Type("Operator", CALL_METHOD);
		public static final Type INFIX_OPERATOR = new Type("InfixOperator", OPERATOR);
		public static final Type SINGLE_OPERATOR = new Type("SingleOperator", OPERATOR);
		
		public static final Type GET_MEMBER = new Type("GetMember");
		public static final Type ACCESS_ARRAY = new Type("AccessArray");
		
		public static final Type CONSTANT = new Type("Constant");
		public static final Type STRING = new Type("String",CONSTANT);
		public static final Type INTEGER = new Type("Integer",CONSTANT);
		public static final Type LONG = new Type("Long",CONSTANT);
		public static final Type FLOAT = new Type("Float",CONSTANT);
		public static final Type DOUBLE = new Type("Double",CONSTANT);
		public static final Type BOOLEAN = new Type("Boolean",CONSTANT);
		/**
		 * TRUE and FALSE sit two levels under CONSTANT, through BOOLEAN.
		 */
		public static final Type TRUE = new Type("true",BOOLEAN);
		public static final Type FALSE = new Type("false",BOOLEAN);
		
		public static final Type NEW = new Type("NewObject");

		
	}

}
