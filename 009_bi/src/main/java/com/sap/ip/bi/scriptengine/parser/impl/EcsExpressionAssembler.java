/*
 * Turns a stream of tokens from one shared EcsTokenCursor into a tree of expression objects by
 * recursive descent, using only static methods. parse reads statements until the cursor runs out,
 * and decodeSingleExpression picks a statement decoder from the first token: blocks, if, for,
 * while, return, class, or variable and method declarations. Those decoders call back into
 * decodeSingleExpression and decodeMultipleExpressions for nested bodies. Operand-and-operator
 * expressions go through decodeIdentifierExpression, which gathers each operand's chain with
 * decodeOperationSequence and folds the result by operator priority in createExpressionTree.
 * Decoders enter on their first token and mostly leave the cursor on the token after what they
 * consumed, which is what lets them be chained; malformed input raises EcsParserException.
 */
package com.sap.ip.bi.scriptengine.parser.impl;

import com.sap.ip.bi.scriptengine.parser.EcsOperatorType;
import com.sap.ip.bi.scriptengine.parser.IEcsExpAccessArray;
import com.sap.ip.bi.scriptengine.parser.IEcsExpBlock;
import com.sap.ip.bi.scriptengine.parser.IEcsExpCallMethod;
import com.sap.ip.bi.scriptengine.parser.IEcsExpCallOperatorInfix;
import com.sap.ip.bi.scriptengine.parser.IEcsExpCallOperatorSingle;
import com.sap.ip.bi.scriptengine.parser.IEcsExpDeclareClass;
import com.sap.ip.bi.scriptengine.parser.IEcsExpDeclareMethod;
import com.sap.ip.bi.scriptengine.parser.IEcsExpDeclareVariable;
import com.sap.ip.bi.scriptengine.parser.IEcsExpFor;
import com.sap.ip.bi.scriptengine.parser.IEcsExpGetMember;
import com.sap.ip.bi.scriptengine.parser.IEcsExpIf;
import com.sap.ip.bi.scriptengine.parser.IEcsExpNew;
import com.sap.ip.bi.scriptengine.parser.IEcsExpOperations;
import com.sap.ip.bi.scriptengine.parser.IEcsExpReturn;
import com.sap.ip.bi.scriptengine.parser.IEcsExpWhile;
import com.sap.ip.bi.scriptengine.parser.IEcsExpression;

import java.util.ArrayList;
import java.util.List;

public class EcsExpressionAssembler {
	// Create expression tree from stream of tokens:
	private EcsExpressionAssembler() {
	}

	/**
	 * Creates the syntactic tree of expressions from a list of tokens using
	 * recursive descent
	 * 
	 * @param tokenCursor
	 *            The token cursor for the list of tokens, part of which will be
	 *            parsed
	 * @return The sequential list of expressions in the list of tokens
	 * @throws EcsParserException
	 */
	public static IEcsExpression[] parse(EcsTokenCursor tokenCursor) {
		// With no closing type, reading goes on until the cursor is no longer valid, and reaching
		// the end of input is not an error.
		return decodeMultipleExpressions(tokenCursor, false, null);
	}

	// ***************************
	// Expression tree decoding:
	// ***************************

	/**
	 * Make sure we end up in the token right after this operation call with skip
	 * spaces
	 * 
	 * @param tokenCursor
	 *            Points to first token of expression upon enter and should point
	 *            to first token after closing token upon exit
	 * @param closingType
	 *            Single token type (not a set of token types)
	 * @return All expressions in list
	 */
	private static IEcsExpression[] decodeMultipleExpressions(EcsTokenCursor tokenCursor,
			boolean stopAfterFirstExpression, EcsTokenType closingType) {
		// Statements are read until the closing token or the end of input; empty statements (a
		// lone semicolon) come back as null from decodeSingleExpression and are left out of the
		// result.
		List<IEcsExpression> expressions = new ArrayList<IEcsExpression>();
		EcsToken currentToken = null;

		tokenCursor.skipSpaces();

		while (tokenCursor.isValid()) {
			currentToken = tokenCursor.get();

			if ((currentToken.getTokenType() == closingType)) {
				break;
			}

			IEcsExpression expression = decodeSingleExpression(tokenCursor, EcsTokenType.SEMICOLON);

			if (expression != null) {
				expressions.add(expression);
			}

			if (stopAfterFirstExpression) {
				break;
			}

			// Clearing the token means that if the loop ends because the cursor ran out, the check
			// below sees null and reports a missing closing token rather than testing the last
			// statement's first token.
			currentToken = null;
		}

		if (closingType != null) {

			// With a closing type, running out of tokens before reaching it is an error; e.g. "{ a
			// = 1;" with no closing brace throws "No token type defined".
			if ((currentToken == null) || (currentToken.getTokenType() != closingType)) {
				String msg = "No token type defined";
				if (currentToken != null) {
					msg = "Closing type expected: " + currentToken.getTokenType().toString();
				}

				throw new EcsParserException(currentToken, msg);
			}
			// The closing token is consumed here, so callers such as decodeBlockExpression and
			// decodeDeclareClass need not skip it themselves.
			tokenCursor.moveNextIgnoreSpace();
		}

		IEcsExpression[] expressionArray = expressions.toArray(new IEcsExpression[0]);

		return expressionArray;
	}

	/**
	 * Recursive descent is implemented by this method for each expression of the
	 * statement block
	 * 
	 * @param tokenCursor
	 * @param primaryClosingType
	 *            Ends the statement or a statement block; should be returned to
	 *            the caller
	 * @return Expression returned to caller
	 * @throws EcsParserException
	 */
	private static IEcsExpression decodeSingleExpression(EcsTokenCursor tokenCursor, EcsTokenType primaryClosingType) {
		// Each branch is handed the cursor on the current token; a statement ended by a semicolon
		// consumes that semicolon itself, so the caller finds the cursor on the next statement.
		EcsToken currentToken = tokenCursor.get();

		// A lone closing token is an empty statement: it is skipped and null is returned, which
		// callers take as "nothing here", e.g. "return;" or an empty section of a for header.
		if ((currentToken.getTokenType() == primaryClosingType)) {
			tokenCursor.moveNextIgnoreSpace();

			return null;
		}

		else if (currentToken.getTokenType() == EcsTokenType.OPEN_BLOCK_BRACKET) {
			IEcsExpression blockExpression = decodeBlockExpression(tokenCursor);

			return blockExpression;
		}

		else if (currentToken.getTokenType() == EcsTokenType.IF) {
			IEcsExpression expression = decodeConditionExpression(tokenCursor);

			return expression;
		}

		else if (currentToken.getTokenType() == EcsTokenType.FOR) {
			IEcsExpression expression = decodeForExpression(tokenCursor);

			return expression;
		}

		else if (currentToken.getTokenType() == EcsTokenType.WHILE) {
			IEcsExpression expression = decodeWhileExpression(tokenCursor);

			return expression;
		}

		else if (currentToken.getTokenType() == EcsTokenType.RETURN) {
			IEcsExpression expression = decodeReturnExpression(tokenCursor);

			return expression;
		}

		else if (currentToken.getTokenType().isTypeOf(EcsTokenType.VAR)) {
			// isTypeOf matches the whole VAR token family, so a built-in type keyword starts a
			// declaration whose type is kept as a token type (isAtomic true).
			IEcsExpression expression = decodeDeclareVariableOrMethod(tokenCursor, true);

			return expression;
		}

		else if (currentToken.getTokenType() == EcsTokenType.CLASS) {
			IEcsExpDeclareClass expression = decodeDeclareClass(tokenCursor);

			return expression;
		}

		else if (currentToken.getTokenType().isTypeOf(EcsTokenType.SINGLE_OPERATOR)) {
			// A leading single operator, such as a prefix operator, starts an expression
			// statement, never a declaration.
			EcsDecodeReturn dr = decodeIdentifierExpression(tokenCursor, primaryClosingType, null);

			return dr.getExpression();
		}

		else if (currentToken.getTokenType().isTypeOf(EcsTokenType.IDENTIFIER)) {
			// Two identifiers in a row, such as "MyType x", mean a declaration with a user-defined
			// type name; one identifier followed by anything else, such as "x = 1", is an
			// expression.
			if (isVariableDeclaration(tokenCursor)) {
				IEcsExpression expression = decodeDeclareVariableOrMethod(tokenCursor, false);

				return expression;
			} else {
				EcsDecodeReturn dr = decodeIdentifierExpression(tokenCursor, primaryClosingType, null);

				return dr.getExpression();
			}
		}

		else {
			throw new EcsParserException(currentToken, "EcsToken not expected: " + currentToken.toString());
		}
	}

	private static boolean isVariableDeclaration(EcsTokenCursor tokenCursor) {
		// restoreIndex is called on both return paths, so the one-token lookahead leaves the
		// cursor on the first identifier whatever the answer.
		tokenCursor.rememberIndex();
		tokenCursor.moveNextIgnoreSpace();

		if (tokenCursor.isValid()) {
			EcsToken currentToken = tokenCursor.get();

			if (currentToken.getTokenType().isTypeOf(EcsTokenType.IDENTIFIER)) {
				tokenCursor.restoreIndex();

				return true;
			}
		}

		tokenCursor.restoreIndex();

		return false;
	}

	private static IEcsExpDeclareClass decodeDeclareClass(EcsTokenCursor tokenCursor) {
		// Expects "class Name [extends Base] { members }"; the name token and the optional base
		// name are taken without checking their token types.
		tokenCursor.moveNextIgnoreSpace();
		String name = tokenCursor.get().getName();
		tokenCursor.moveNextIgnoreSpace();
		String extendsClassName = null;
		EcsToken token = tokenCursor.get();

		if (token.getTokenType() == EcsTokenType.EXTENDS) {
			token = tokenCursor.moveNextIgnoreSpace();
			extendsClassName = token.getName();
			tokenCursor.moveNextIgnoreSpace();
		}

		token = tokenCursor.get();

		if (token.getTokenType() != EcsTokenType.OPEN_BLOCK_BRACKET) {
			throw new EcsParserException(token, "Unexpected token: " + token.getName());
		}

		tokenCursor.moveNextIgnoreSpace();

		// The body is decoded like any statement list, up to and including the closing brace, and
		// each member is then sorted by its expression type.
		IEcsExpression[] expressionArray = decodeMultipleExpressions(tokenCursor, false, EcsTokenType.CLOSE_BLOCK_BRACKET);
		List<IEcsExpression> methodsToDeclare = new ArrayList<IEcsExpression>();
		List<IEcsExpression> classesToDeclare = new ArrayList<IEcsExpression>();
		List<IEcsExpression> variablesToDeclare = new ArrayList<IEcsExpression>();

		// Only method, class and variable declarations are kept; any other statement in the class
		// body is parsed but dropped.
		for (IEcsExpression currentExpression : expressionArray) {
			if (currentExpression.getType() == IEcsExpression.Type.DECLARE_METHOD) {
				methodsToDeclare.add(currentExpression);
			}

			else if (currentExpression.getType() == IEcsExpression.Type.DECLARE_CLASS) {
				classesToDeclare.add(currentExpression);
			}

			else if (currentExpression.getType() == IEcsExpression.Type.DECLARE_VARIABLE) {
				variablesToDeclare.add(currentExpression);
			}
		}

		IEcsExpDeclareMethod[] methodsToDeclareArray = methodsToDeclare.toArray(new IEcsExpDeclareMethod[0]);
		IEcsExpDeclareClass[] classesToDeclareArray = classesToDeclare.toArray(new IEcsExpDeclareClass[0]);
		IEcsExpDeclareVariable[] variablesToDeclareArray = variablesToDeclare.toArray(new IEcsExpDeclareVariable[0]);
		IEcsExpDeclareClass expression = new EcsExpDeclareClass(name, extendsClassName, null, null, methodsToDeclareArray,
				variablesToDeclareArray, classesToDeclareArray);

		return expression;
	}

	private static IEcsExpression decodeDeclareVariableOrMethod(EcsTokenCursor tokenCursor, boolean isAtomic) {
		// The first token is the type, a VAR-family keyword or a type name, and the next one must
		// be a VARIABLE_NAME or the declaration is rejected.
		EcsToken varType = tokenCursor.get();
		EcsToken newDeclarationName = tokenCursor.moveNextIgnoreSpace();

		if (!newDeclarationName.getTokenType().isTypeOf(EcsTokenType.VARIABLE_NAME)) {
			throw new EcsParserException(newDeclarationName, "Invalid variable name: " + newDeclarationName.getName());
		}

		EcsToken currentToken = tokenCursor.moveNextIgnoreSpace();

		// A round bracket right after the name makes this a method: "int f(int a, int b[]) { ...
		// }" gives a method f with two parameters, the second with array dimension 1; the leading
		// type token is not stored on the method.
		if (currentToken.getTokenType() == EcsTokenType.OPEN_ROUND_BRACKET) {
			tokenCursor.moveNextIgnoreSpace();

			List<IEcsExpDeclareVariable> parameterVariableList = new ArrayList<IEcsExpDeclareVariable>();

			// Each pass either finishes on the closing round bracket or reads one parameter;
			// parameters must start with a VAR-family type, so a user type name in a parameter
			// list throws "Unexpected token".
			while (true) {
				EcsToken token1 = tokenCursor.get();
				EcsTokenType tokenType = token1.getTokenType();

				if (tokenType == EcsTokenType.CLOSE_ROUND_BRACKET) {
					IEcsExpDeclareVariable[] parameterVariables = parameterVariableList.toArray(new IEcsExpDeclareVariable[0]);

					tokenCursor.moveNextIgnoreSpace();

					EcsToken token3 = tokenCursor.get();

					// A method needs a braced body; a semicolon after the parameter list is
					// rejected.
					if (token3.getTokenType() != EcsTokenType.OPEN_BLOCK_BRACKET) {
						throw new EcsParserException(token3, "Unexpected token: " + token3.getName());
					}

					tokenCursor.moveNextIgnoreSpace();

					IEcsExpression[] bodyExpressions = decodeMultipleExpressions(tokenCursor, false, EcsTokenType.CLOSE_BLOCK_BRACKET);
					IEcsExpression expression = new EcsExpDeclareMethod(newDeclarationName.getName(), parameterVariables,
							bodyExpressions);

					return expression;
				}

				if (!tokenType.isTypeOf(EcsTokenType.VAR)) {
					throw new EcsParserException(token1, "Unexpected token: " + token1.getName());
				}

				IEcsExpDeclareVariable parameterVariable = decodeDeclareParameterVariable(tokenCursor);

				parameterVariableList.add(parameterVariable);
			}
		}

		IEcsExpression initialization = null;
		// For a plain variable, any "[]" pairs after the name set the array dimension before the
		// initializer or semicolon is read.
		int arrayDim = determineArrayDim(tokenCursor);

		currentToken = tokenCursor.get();

		if ((currentToken.getTokenType() == EcsTokenType.INFIX_OPERATOR) && (currentToken.getOperatorType() == EcsOperatorType.ASSIGN)) {
			tokenCursor.moveNextIgnoreSpace();

			// The initializer runs up to the semicolon, and decodeIdentifierExpression consumes
			// it, so both branches leave the cursor on the following statement.
			EcsDecodeReturn dr = decodeIdentifierExpression(tokenCursor, EcsTokenType.SEMICOLON, null);
			initialization = dr.getExpression();
		}

		else if (currentToken.getTokenType() == EcsTokenType.SEMICOLON) {
			tokenCursor.moveNextIgnoreSpace();
		}

		else {
			throw new EcsParserException(currentToken, "Unexpected token: " + currentToken.getName());
		}

		// Built-in types are stored as their token type, user types by the token's name, through
		// two different constructors.
		if (isAtomic) {
			IEcsExpDeclareVariable expression = new EcsExpDeclareVariable(varType.getTokenType(), newDeclarationName.getName(),
					arrayDim, initialization);

			return expression;
		}

		IEcsExpDeclareVariable expression = new EcsExpDeclareVariable(varType.getName(), newDeclarationName.getName(), arrayDim,
				initialization);

		return expression;
	}

	private static IEcsExpDeclareVariable decodeDeclareParameterVariable(EcsTokenCursor tokenCursor) {
		// Parameters are stored by token type, matching the VAR-only check in the caller, and
		// never carry an initializer.
		EcsTokenType varType = tokenCursor.get().getTokenType();
		EcsToken newDeclarationName = tokenCursor.moveNextIgnoreSpace();

		if (!newDeclarationName.getTokenType().isTypeOf(EcsTokenType.VARIABLE_NAME)) {
			throw new EcsParserException(newDeclarationName, "Invalid variable name: " + newDeclarationName.getName());
		}

		tokenCursor.moveNextIgnoreSpace();

		int arrayDim = determineArrayDim(tokenCursor);
		EcsToken currentToken = tokenCursor.get();

		// A COLON after a parameter is skipped as a separator; without it the caller's loop
		// expects the closing bracket or another type next.
		if (currentToken.getTokenType() == EcsTokenType.COLON) {
			tokenCursor.moveNextIgnoreSpace();
		}

		IEcsExpDeclareVariable expression = new EcsExpDeclareVariable(varType, newDeclarationName.getName(), arrayDim, null);

		return expression;
	}

	/**
	 * Counts empty bracket pairs starting at the current token: "[][];" returns 2 and leaves the
	 * cursor on the semicolon, no bracket returns 0 without moving, and a "[" followed by anything
	 * but "]", as in "[3]", throws.
	 */
	private static int determineArrayDim(EcsTokenCursor tokenCursor) {
		EcsToken nextToken = tokenCursor.get();
		int arrayDim = 0;

		while (nextToken.getTokenType() == EcsTokenType.OPEN_SQUARE_BRACKET) {
			nextToken = tokenCursor.moveNextIgnoreSpace();

			if (nextToken.getTokenType() != EcsTokenType.CLOSE_SQUARE_BRACKET) {
				throw new EcsParserException(nextToken, "Unexpected token: " + nextToken.getName());
			}

			nextToken = tokenCursor.moveNextIgnoreSpace();
			arrayDim++;
		}

		return arrayDim;
	}

	private static EcsDecodeReturn decodeIdentifierExpression(EcsTokenCursor tokenCursor, EcsTokenType primaryClosingType,
			EcsTokenType secondaryClosingType) {
		// The expression cursor gathers an alternating list of operand sequences and infix
		// operators; "a + b * c" becomes ops(a), +, ops(b), *, ops(c), which createExpressionTree
		// later folds by priority.
		EcsExpressionCursor expressionCursor = new EcsExpressionCursor();

		while (true) {
			List<IEcsExpression> operations = new ArrayList<IEcsExpression>();

			decodeOperationSequence(tokenCursor, operations, primaryClosingType, secondaryClosingType);

			// An empty operand sequence, where a closing token or operator came first, adds
			// nothing; an empty condition thus leaves the expression cursor empty.
			if (operations.size() > 0) {
				IEcsExpression expression = new EcsExpOperations(operations.toArray(new IEcsExpression[0]));

				expressionCursor.addExpression(expression);
			}

			EcsToken token = tokenCursor.get();

			// Only a closing type or an infix operator may follow an operand; the operator is
			// recorded and skipped and the next operand is read.
			if ((token.getTokenType() == primaryClosingType) || ((token.getTokenType() == secondaryClosingType))) {
				break;
			}

			else if (token.getTokenType().isTypeOf(EcsTokenType.INFIX_OPERATOR)) {
				expressionCursor.addOperator(token.getOperatorType());
				tokenCursor.moveNextIgnoreSpace();
			}

			else {
				throw new EcsParserException(token, "EcsToken not expected: " + token.toString());
			}
		}

		// The closing type is recorded before the closing token is consumed, so decodeParameter
		// can tell whether a COLON or a closing round bracket ended this piece.
		EcsDecodeReturn dr = new EcsDecodeReturn(tokenCursor.get().getTokenType());

		tokenCursor.moveNextIgnoreSpace();

		// If nothing was collected, the result carries no expression; decodeParameter and
		// decodeArrayParameter report that as "Parameter expected".
		if (expressionCursor.isValid()) {
			dr.setExpression(createExpressionTree(expressionCursor, 0));
		}

		return dr;
	}

	/**
	 * Precedence climbing: takes the current operand, then absorbs each following operator whose
	 * priority is above parentPriority, building its right side recursively at that operator's
	 * priority. With * above +, "a * b + c" gives [a, *(b), +(c)] because + ends the inner call
	 * for b, while "a + b * c" gives [a, +([b, *(c)])].
	 */
	private static IEcsExpression createExpressionTree(EcsExpressionCursor expressionCursor, int parentPriority) {
		List<IEcsExpression> combinedOperations = new ArrayList<IEcsExpression>();
		// The cast relies on decodeIdentifierExpression adding only EcsExpOperations as operands.
		IEcsExpOperations expression = (IEcsExpOperations) expressionCursor.getExpression();
		IEcsExpression[] currentOperations = expression.getExpressionSequence();

		for (IEcsExpression currentOperation : currentOperations) {
			combinedOperations.add(currentOperation);
		}

		expressionCursor.removeCurrent();

		while (expressionCursor.isValid()) {
			EcsOperatorType operator = expressionCursor.getOperator();
			int priority = operator.getPriority();

			// Equal priority also stops, so "a - b - c" groups left to right: the inner call for b
			// returns at the second minus, which is then appended at this level, giving [a, -(b),
			// -(c)].
			if (priority <= parentPriority) {
				break;
			}

			expressionCursor.removeCurrent();

			IEcsExpression childExpression = createExpressionTree(expressionCursor, priority);
			IEcsExpCallOperatorInfix operation = EcsExpCallOperatorInfix.create(operator, childExpression);

			combinedOperations.add(operation);
		}

		IEcsExpression expression1 = new EcsExpOperations(combinedOperations.toArray(new IEcsExpression[0]));

		return expression1;
	}

	private static void decodeOperationSequence(EcsTokenCursor tokenCursor, List<IEcsExpression> operations,
			EcsTokenType primaryClosingType, EcsTokenType secondaryClosingType) {
		// Decodes one segment of an operand chain, such as "a." or "f(x)", then recurses for the
		// rest; at a closing token or an infix operator it returns without consuming anything.
		EcsToken currentToken = tokenCursor.get();
		EcsTokenType currentTokenType = currentToken.getTokenType();

		if ((currentTokenType == primaryClosingType) || ((currentTokenType == secondaryClosingType))
				|| (currentTokenType == EcsTokenType.INFIX_OPERATOR)) {
			return;
		}

		IEcsExpCallOperatorSingle prefixOperation = null;
		IEcsExpCallOperatorSingle postfixOperation = null;

		if (currentToken.getTokenType().isTypeOf(EcsTokenType.SINGLE_OPERATOR)) {
			// A prefix single operator gets position 0 and is appended only after this segment's
			// operations.
			prefixOperation = EcsExpCallOperatorSingle.create(currentToken, 0);

			currentToken = tokenCursor.moveNextIgnoreSpace();
		}

		if (currentTokenType == EcsTokenType.NEW) {
			// "new Name(args)" builds a constructor call; "new Name[size]" builds an array
			// allocation with a single size expression.
			String name = tokenCursor.moveNextIgnoreSpace().getName();

			tokenCursor.moveNextIgnoreSpace();

			if ((tokenCursor.get()).getTokenType() == EcsTokenType.OPEN_ROUND_BRACKET) {
				IEcsExpression[] parameterArray = decodeParameter(tokenCursor);
				IEcsExpNew operation = EcsExpNew.create(name, parameterArray);

				operations.add(operation);
			}

			else if ((tokenCursor.get()).getTokenType() == EcsTokenType.OPEN_SQUARE_BRACKET) {
				IEcsExpression parameter = decodeArrayParameter(tokenCursor);
				IEcsExpNew operation = EcsExpNew.createArrayAllocation(name, new IEcsExpression[] { parameter });

				operations.add(operation);
			}

			else {
				throw new EcsParserException(currentToken, "EcsToken not expected: " + currentToken.toString());
			}
		}

		else {
			// Any other token is the operand itself; what follows decides its form: a lone value
			// becomes a constant or member read, "." a member read, "(" a method call, "[" a
			// member read followed by an array access.
			EcsToken lastToken = currentToken;

			currentToken = tokenCursor.moveNextIgnoreSpace();
			currentTokenType = currentToken.getTokenType();

			if (currentTokenType.isTypeOf(EcsTokenType.SINGLE_OPERATOR)) {
				// A postfix single operator gets position 1 and, like the prefix one, is appended
				// after this segment's operations.
				postfixOperation = EcsExpCallOperatorSingle.create(currentToken, 1);
				currentToken = tokenCursor.moveNextIgnoreSpace();
				currentTokenType = currentToken.getTokenType();
			}

			if ((currentTokenType == primaryClosingType) || (currentTokenType == secondaryClosingType)) {
				IEcsExpression operation;

				// Constant tokens become EcsExpGetConstant; any other token becomes a member
				// lookup by its name.
				if (lastToken.getTokenType().isTypeOf(EcsTokenType.CONSTANT)) {
					operation = EcsExpGetConstant.create(lastToken);
				}

				else {
					operation = EcsExpGetMember.create(lastToken);
				}

				operations.add(operation);
			}

			else if (currentTokenType.isTypeOf(EcsTokenType.INFIX_OPERATOR)) {
				IEcsExpression operation;

				if (lastToken.getTokenType().isTypeOf(EcsTokenType.CONSTANT)) {
					operation = EcsExpGetConstant.create(lastToken);
				}

				else {
					operation = EcsExpGetMember.create(lastToken);
				}

				operations.add(operation);
			}

			else if (currentTokenType == EcsTokenType.DOT) {
				IEcsExpGetMember operation = EcsExpGetMember.create(lastToken);

				operations.add(operation);
				// The dot is consumed so the recursive call below starts on the next member name;
				// "a.b" yields a read of a, then of b.
				tokenCursor.moveNextIgnoreSpace();
			}

			else if (currentTokenType == EcsTokenType.OPEN_ROUND_BRACKET) {
				IEcsExpression[] parameterArray = decodeParameter(tokenCursor);
				IEcsExpCallMethod operation = EcsExpCallMethod.create(lastToken, parameterArray);

				operations.add(operation);
				// A dot after the argument list is skipped for the same reason, so "f(x).g" goes
				// on with g.
				lastToken = tokenCursor.get();

				if (lastToken.getTokenType() == EcsTokenType.DOT) {
					tokenCursor.moveNextIgnoreSpace();
				}
			}

			else if (currentTokenType == EcsTokenType.OPEN_SQUARE_BRACKET) {
				IEcsExpGetMember operation = EcsExpGetMember.create(lastToken);

				operations.add(operation);

				// decodeArrayParameter consumes the closing square bracket, so the recursion
				// resumes after the index.
				IEcsExpression parameter = decodeArrayParameter(tokenCursor);
				IEcsExpAccessArray operation1 = new EcsExpAccessArray(parameter);

				operations.add(operation1);
			}

			else {
				throw new EcsParserException(currentToken, "EcsToken not expected: " + currentToken.toString());
			}
		}

		if (prefixOperation != null) {
			operations.add(prefixOperation);
		}

		if (postfixOperation != null) {
			operations.add(postfixOperation);
		}

		// The recursion handles the rest of the chain; once it returns, only a closing token or an
		// infix operator may be current, or the operand is malformed.
		decodeOperationSequence(tokenCursor, operations, primaryClosingType, secondaryClosingType);
		currentToken = tokenCursor.get();
		currentTokenType = currentToken.getTokenType();

		if ((currentTokenType != primaryClosingType) && (currentTokenType != secondaryClosingType)
				&& (currentTokenType != EcsTokenType.INFIX_OPERATOR)) {
			throw new EcsParserException(currentToken, "Current token is not the expected closing token: "
					+ currentToken.toString() + " != " + primaryClosingType.toString());
		}
	}

	private static IEcsExpBlock decodeBlockExpression(EcsTokenCursor tokenCursor) {
		// The opening brace is skipped here, and decodeMultipleExpressions consumes the matching
		// closing brace.
		tokenCursor.moveNextIgnoreSpace();

		IEcsExpression[] blockExpressions = decodeMultipleExpressions(tokenCursor, false, EcsTokenType.CLOSE_BLOCK_BRACKET);
		EcsExpBlock blockExpression = new EcsExpBlock(blockExpressions);

		return blockExpression;
	}

	private static IEcsExpFor decodeForExpression(EcsTokenCursor tokenCursor) {
		EcsToken currentToken = tokenCursor.moveNextIgnoreSpace();

		if (currentToken.getTokenType() != EcsTokenType.OPEN_ROUND_BRACKET) {
			throw new EcsParserException(currentToken, "Open bracket expected");
		}

		tokenCursor.moveNextIgnoreSpace();

		// The init part consumes its own semicolon, and a bare semicolon gives null; the condition
		// runs to and consumes the next semicolon, and the turnaround section uses the closing
		// round bracket as its closing token, so "for(;;)" yields three empty parts.
		IEcsExpression initExpression = decodeSingleExpression(tokenCursor, EcsTokenType.SEMICOLON);
		currentToken = tokenCursor.get();

		EcsDecodeReturn dr = decodeIdentifierExpression(tokenCursor, EcsTokenType.SEMICOLON, null);
		IEcsExpression conditionExpression = dr.getExpression();
		currentToken = tokenCursor.get();

		IEcsExpression turnaroundExpression = decodeSingleExpression(tokenCursor, EcsTokenType.CLOSE_ROUND_BRACKET);
		IEcsExpression loopExpression = decodeFollowingExpression(tokenCursor);
		IEcsExpFor expression = new EcsExpFor(initExpression, conditionExpression, turnaroundExpression, loopExpression);

		return expression;
	}

	private static IEcsExpWhile decodeWhileExpression(EcsTokenCursor tokenCursor) {
		EcsToken currentToken = tokenCursor.moveNextIgnoreSpace();

		if (currentToken.getTokenType() != EcsTokenType.OPEN_ROUND_BRACKET) {
			throw new EcsParserException(currentToken, "Open bracket expected");
		}

		tokenCursor.moveNextIgnoreSpace();

		// The condition runs up to and including the closing round bracket, leaving the cursor on
		// the loop body.
		EcsDecodeReturn dr = decodeIdentifierExpression(tokenCursor, EcsTokenType.CLOSE_ROUND_BRACKET, null);
		IEcsExpression conditionExpression = dr.getExpression();
		currentToken = tokenCursor.get();

		IEcsExpression loopExpression = decodeFollowingExpression(tokenCursor);
		IEcsExpWhile operation = new EcsExpWhile(conditionExpression, loopExpression);

		return operation;
	}

	private static IEcsExpReturn decodeReturnExpression(EcsTokenCursor tokenCursor) {
		tokenCursor.moveNextIgnoreSpace();

		// For "return;" the semicolon is an empty statement, so null is passed as the returned
		// expression.
		IEcsExpression returnExpression = decodeSingleExpression(tokenCursor, EcsTokenType.SEMICOLON);
		IEcsExpReturn expression = EcsExpReturn.create(returnExpression);

		return expression;
	}

	private static IEcsExpIf decodeConditionExpression(EcsTokenCursor tokenCursor) {
		EcsToken currentToken = tokenCursor.moveNextIgnoreSpace();

		if (currentToken.getTokenType() != EcsTokenType.OPEN_ROUND_BRACKET) {
			throw new EcsParserException(currentToken, "Open bracket expected");
		}

		tokenCursor.moveNextIgnoreSpace();

		EcsDecodeReturn dr = decodeIdentifierExpression(tokenCursor, EcsTokenType.CLOSE_ROUND_BRACKET, null);
		IEcsExpression conditionExpression = dr.getExpression();
		currentToken = tokenCursor.get();

		IEcsExpression trueExpression = decodeFollowingExpression(tokenCursor);
		IEcsExpression falseExpression = null;

		// The else check happens only while tokens remain, so an if at the very end of input needs
		// nothing after its branch.
		if (tokenCursor.isValid()) {
			if (tokenCursor.get().getTokenType() == EcsTokenType.ELSE) {
				tokenCursor.moveNextIgnoreSpace();

				falseExpression = decodeFollowingExpression(tokenCursor);
			}
		}

		IEcsExpIf operation = new EcsExpIf(conditionExpression, trueExpression, falseExpression);

		return operation;
	}

	/**
	 * An opening brace starts a block body; anything else is a single statement ended by a
	 * semicolon.
	 */
	private static IEcsExpression decodeFollowingExpression(EcsTokenCursor tokenCursor) {
		EcsToken currentToken = tokenCursor.get();

		if (currentToken.getTokenType() == EcsTokenType.OPEN_BLOCK_BRACKET) {
			return decodeBlockExpression(tokenCursor);
		}

		return decodeSingleExpression(tokenCursor, EcsTokenType.SEMICOLON);
	}

	private static IEcsExpression[] decodeParameter(EcsTokenCursor tokenCursor) {
		// Entered on the opening round bracket; "()" returns an empty array and moves past the
		// closing bracket.
		EcsToken currentToken = tokenCursor.moveNextIgnoreSpace();
		IEcsExpression[] expressions;

		if ((currentToken != null) && (currentToken.getTokenType() == EcsTokenType.CLOSE_ROUND_BRACKET)) {
			expressions = new IEcsExpression[0];
			tokenCursor.moveNextIgnoreSpace();

			return expressions;
		}

		List<IEcsExpression> expressionList = new ArrayList<IEcsExpression>();

		// Each argument ends at a COLON or the closing round bracket, both consumed by
		// decodeIdentifierExpression, and the loop stops once the bracket ended one; an empty
		// argument throws "Parameter expected".
		while (tokenCursor.isValid()) {
			currentToken = tokenCursor.get();

			EcsDecodeReturn dr = decodeIdentifierExpression(tokenCursor, EcsTokenType.CLOSE_ROUND_BRACKET, EcsTokenType.COLON);
			IEcsExpression expression = dr.getExpression();

			if (expression == null) {
				throw new EcsParserException(currentToken, "Parameter expected");
			}

			expressionList.add(expression);

			if (dr.getClosingTokenType() == EcsTokenType.CLOSE_ROUND_BRACKET) {
				break;
			}
		}

		expressions = expressionList.toArray(new IEcsExpression[0]);

		return expressions;
	}

	private static IEcsExpression decodeArrayParameter(EcsTokenCursor tokenCursor) {
		// Entered on the opening square bracket; the index runs to and including the closing
		// bracket, so "[]" with nothing inside throws "Parameter expected".
		EcsToken currentToken = tokenCursor.moveNextIgnoreSpace();

		if (!tokenCursor.isValid()) {
			throw new EcsParserException(currentToken, "Parameter expected");
		}

		currentToken = tokenCursor.get();

		EcsDecodeReturn dr = decodeIdentifierExpression(tokenCursor, EcsTokenType.CLOSE_SQUARE_BRACKET, null);
		IEcsExpression expression = dr.getExpression();

		if (expression == null) {
			throw new EcsParserException(currentToken, "Parameter expected");
		}

		return expression;
	}
}
