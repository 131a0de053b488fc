/*
 * Strips comments from a script, splits the rest into tokens, and has the assembler build the
 * top-level expressions from a token cursor. These are then sorted into method declarations, class
 * declarations and all other code, each group keeping its source order, and the three arrays form
 * the returned context.
 */
package com.sap.ip.bi.scriptengine.parser.impl;

import com.sap.ip.bi.scriptengine.parser.IEcsExpDeclareClass;
import com.sap.ip.bi.scriptengine.parser.IEcsExpDeclareContext;
import com.sap.ip.bi.scriptengine.parser.IEcsExpDeclareMethod;
import com.sap.ip.bi.scriptengine.parser.IEcsExpression;

import java.util.ArrayList;
import java.util.List;

public class EcmaScriptParser {

	public static IEcsExpDeclareContext parseFlat(final String script) {
		String cleanScript = EcsComments.remove(script);
		EcsToken[] tokens = EcsToken.parse(cleanScript);
		EcsTokenCursor tokenCursor = new EcsTokenCursor(tokens);
		IEcsExpression[] expressionArray = EcsExpressionAssembler.parse(tokenCursor);
		
		List<IEcsExpression> codeToExecute = new ArrayList<IEcsExpression>();
		List<IEcsExpression> methodsToDeclare = new ArrayList<IEcsExpression>();
		List<IEcsExpression> classesToDeclare = new ArrayList<IEcsExpression>();

		// Only top-level expressions are sorted here; anything nested inside them stays where the
		// assembler put it.
		for(IEcsExpression currentExpression: expressionArray) {
			if(currentExpression.getType() == IEcsExpression.Type.DECLARE_METHOD) {
				methodsToDeclare.add(currentExpression);
			}
			else if(currentExpression.getType() == IEcsExpression.Type.DECLARE_CLASS) {
				classesToDeclare.add(currentExpression);
			}
			else {
				codeToExecute.add(currentExpression);
			}
		}

		IEcsExpression[] codeToExecuteArray = codeToExecute.toArray(new IEcsExpression[0]);
		// These typed arrays require every DECLARE_METHOD or DECLARE_CLASS expression to also
		// implement the matching declaration interface, otherwise toArray throws
		// ArrayStoreException.
		IEcsExpDeclareMethod[] methodsToDeclareArray = methodsToDeclare.toArray(new IEcsExpDeclareMethod[0]);
		IEcsExpDeclareClass[] classesToDeclareArray = classesToDeclare.toArray(new IEcsExpDeclareClass[0]);

		IEcsExpDeclareContext scriptClass = new EcsExpDeclareContext(codeToExecuteArray, methodsToDeclareArray, classesToDeclareArray);

		return scriptClass;
	
	}

}
