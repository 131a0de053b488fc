/*
 * A tree-walking interpreter for parsed script programs. The constructor registers the declared
 * script classes, links each one to a script or native superclass, and indexes the static methods
 * by name. After that, static code can run all at once or one top-level expression per step.
 * runExpression dispatches on the expression type. Operation sequences are evaluated left to right
 * through an EcsTemporaryRegister, which carries the current value from one operation to the next.
 * Method calls go to script objects, to static script methods, or to native Java objects through
 * reflection. A return sets the immediate-return flag on the shared EcsCallContext, and every
 * statement loop checks that flag before going on.
 */
package com.sap.ip.bi.scriptengine.interpreter.impl;

import com.sap.ip.bi.scriptengine.interpreter.EcsAtomicType;
import com.sap.ip.bi.scriptengine.interpreter.IEcsArray;
import com.sap.ip.bi.scriptengine.interpreter.IEcsAtomicValue;
import com.sap.ip.bi.scriptengine.interpreter.IEcsClass;
import com.sap.ip.bi.scriptengine.interpreter.IEcsContext;
import com.sap.ip.bi.scriptengine.interpreter.IEcsInterpreter;
import com.sap.ip.bi.scriptengine.interpreter.IEcsMethod;
import com.sap.ip.bi.scriptengine.interpreter.IEcsNativeClassFactory;
import com.sap.ip.bi.scriptengine.interpreter.IEcsObject;
import com.sap.ip.bi.scriptengine.interpreter.IEcsScriptClassFactory;
import com.sap.ip.bi.scriptengine.interpreter.IEcsStepState;
import com.sap.ip.bi.scriptengine.interpreter.IEcsVariable;
import com.sap.ip.bi.scriptengine.parser.EcsOperatorType;
import com.sap.ip.bi.scriptengine.parser.IEcsExpAccessArray;
import com.sap.ip.bi.scriptengine.parser.IEcsExpBlock;
import com.sap.ip.bi.scriptengine.parser.IEcsExpCallMethod;
import com.sap.ip.bi.scriptengine.parser.IEcsExpCallOperator;
import com.sap.ip.bi.scriptengine.parser.IEcsExpCallOperatorInfix;
import com.sap.ip.bi.scriptengine.parser.IEcsExpCallOperatorSingle;
import com.sap.ip.bi.scriptengine.parser.IEcsExpDeclareClass;
import com.sap.ip.bi.scriptengine.parser.IEcsExpDeclareContext;
import com.sap.ip.bi.scriptengine.parser.IEcsExpDeclareMethod;
import com.sap.ip.bi.scriptengine.parser.IEcsExpDeclareVariable;
import com.sap.ip.bi.scriptengine.parser.IEcsExpFor;
import com.sap.ip.bi.scriptengine.parser.IEcsExpGetConstant;
import com.sap.ip.bi.scriptengine.parser.IEcsExpGetMember;
import com.sap.ip.bi.scriptengine.parser.IEcsExpIf;
import com.sap.ip.bi.scriptengine.parser.IEcsExpNew;
import com.sap.ip.bi.scriptengine.parser.IEcsExpOperations;
import com.sap.ip.bi.scriptengine.parser.IEcsExpReturn;
import com.sap.ip.bi.scriptengine.parser.IEcsExpWhile;
import com.sap.ip.bi.scriptengine.parser.IEcsExpression;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EcsInterpreter2 implements IEcsInterpreter {

	/**
	 * These match what Class.getName() reports for the Java primitive types. runNativeMethod
	 * compares them with a method's parameter type names, so int.class, for example, matches INT.
	 */
	private final static String FLOAT = "float";
	private final static String DOUBLE = "double";
	private final static String LONG = "long";
	private final static String INT = "int";
	private final static String BOOL = "boolean";

	/**
	 * Keys of the frame map that stepOverStaticCode pushes on the step stack. The map holds the
	 * next expression index, the expression array, the call context, the register and the block
	 * context.
	 */
	private final static String BLOCK_OBJECT= "blockObject";	
	private final static String REGISTER = "register";
	private final static String CALL_CONTEXT = "callContext";
	private final static String EXPRESSIONS = "expressions";
	private final static String EXPRESSIONS_INDEX = "expressionsIndex";
	
	private IEcsNativeClassFactory m_nativeClassFactory;
	private IEcsScriptClassFactory m_scriptClassFactory;
	
	private final IEcsExpDeclareContext m_scriptContext;
	/**
	 * The global context. Static code runs directly in it, and it is the parent scope of every
	 * method call, so top-level declarations stay visible until clearContext replaces it.
	 */
	private IEcsContext m_context;
	/**
	 * Static script methods are keyed by name only, so two static methods with the same name
	 * cannot coexist, whatever their parameters.
	 */
	private Map<String, IEcsExpDeclareMethod> m_staticMethodMap;

	private EcsInterpreter2(IEcsNativeClassFactory objectFactory, IEcsExpDeclareContext scriptContext) {

		// The native factory must be set before the loops below, because they look names up in it.
		setObjectFactory(objectFactory);

		m_scriptContext = scriptContext;
		m_scriptClassFactory = new ScriptClassFactory();

		IEcsExpDeclareClass[] classDeclarations = scriptContext.getClassDeclarations();
				
		// Register Class Instances
		for (IEcsExpDeclareClass classDeclaration : classDeclarations) {
			// A script class may not reuse a name that is already a script class or a native
			// class. This lets doOperationNew try script classes first without hiding a native
			// class.
			String name = classDeclaration.getName();
			if (m_scriptClassFactory.exists(name)) {
				throw new RuntimeException("Class already exists: " + name);
			}
			if (m_nativeClassFactory.getNativeClass(name) != null) {
				throw new RuntimeException("Native class already exists: " + name);
			}
			IEcsClass runtimeClass = new EcsClass(classDeclaration);
			m_scriptClassFactory.put(runtimeClass);
		}

		// Add Depencies to other classes
		for (IEcsExpDeclareClass classDeclaration : classDeclarations) {

			// This is a second pass, run after every script class is registered, so a class can
			// extend a script class that is declared later in the script.
			String name = classDeclaration.getName();
			String superClassName = classDeclaration.getExtendsClassName();

			if (superClassName != null) {

				EcsClass runtimeClass = (EcsClass) m_scriptClassFactory.getScriptClass(name);

				// A script superclass is preferred. A native class with the same name cannot
				// exist, because the first pass rejects that.
				IEcsClass scriptSuperClass = m_scriptClassFactory.getScriptClass(superClassName);								
				if (scriptSuperClass != null) {
					runtimeClass.setSuperclass(scriptSuperClass);
				} else {
					Class nativeSuperClass = m_nativeClassFactory.getNativeClass(superClassName);
					if (nativeSuperClass == null) {
						throw new RuntimeException("Superclass " + superClassName + " for " + name + " not found");
					}
					runtimeClass.setSuperclass(nativeSuperClass);
				}
			}
		}

		// Collect Script-Methods
		m_staticMethodMap = new HashMap<String, IEcsExpDeclareMethod>();

		IEcsExpDeclareMethod[] methodDeclarations = scriptContext.getStaticMethodDeclarations();
		
		for (IEcsExpDeclareMethod methodDeclaration : methodDeclarations) {
			// A duplicate static method name fails at construction time, not at call time.
			String name = methodDeclaration.getName();
			if (m_staticMethodMap.containsKey(name)) {
				throw new RuntimeException("static method already exists: "+name);
			}
			m_staticMethodMap.put(name, methodDeclaration);
		}
		
		// Creates the global context, so that static code and method calls always have a parent
		// scope.
		clearContext();
	}

	public static IEcsInterpreter create(IEcsNativeClassFactory objectFactory, IEcsExpDeclareContext scriptContext) {
		return new EcsInterpreter2(objectFactory, scriptContext);
	}

	/**
	 * Runs one top-level static expression per call. Pass null to start; each call returns the
	 * state for the next call, or null when nothing is left. With three expressions, for example:
	 * the first call (null) runs index 0 and pushes the frame with index 1, the second call runs
	 * index 1, and the third runs index 2 and does not push the frame again, so the stack is empty
	 * and null is returned.
	 */
	public IEcsStepState stepOverStaticCode(IEcsStepState stepState) {
		
		if (stepState == null) {
			IEcsExpression[] expressions = m_scriptContext.getStaticCode();
			// Without static code there is nothing to step, so no state is created.
			if (expressions == null) {
				return null;
			}

			EcsCallContext callContext = new EcsCallContext(false);
			stepState = new EcsStepState();
			
			HashMap map = new HashMap();
			stepState.push(map);
						
			EcsTemporaryRegister register = new EcsTemporaryRegister();
			
			map.put(EXPRESSIONS_INDEX, new Integer(0));
			map.put(EXPRESSIONS, expressions);
			map.put(CALL_CONTEXT, callContext);
			map.put(REGISTER, register);
			// The first frame runs in the global context itself, not in an inner block, so the
			// declarations it makes stay in m_context.
			map.put(BLOCK_OBJECT, m_context);
			
		}
		
		// The frame is always popped, and it is pushed back only if work remains. A frame that has
		// finished therefore vanishes from the stack.
		HashMap map = stepState.pop();
		
		int i = (Integer) map.get(EXPRESSIONS_INDEX) ;
		IEcsExpression [] expressions = (IEcsExpression[]) map.get(EXPRESSIONS);
		EcsCallContext callContext = (EcsCallContext) map.get(CALL_CONTEXT);
		EcsTemporaryRegister register = (EcsTemporaryRegister) map.get(REGISTER);
		IEcsContext blockObject = (IEcsContext) map.get(BLOCK_OBJECT);
		
		// An empty expression array runs nothing here, and the empty-stack check below then
		// returns null.
		if (i < expressions.length) {
			register.initializeWithValue(blockObject);
			IEcsExpression expr = expressions[i++];
			runExpression(blockObject, expr, EcsRequestType.RQ_UNDEFINED, callContext, register);
			// After a top-level return, the frame is dropped and the remaining expressions are
			// skipped.
			if (! callContext.isImmediateReturn() ) {
				if (i < expressions.length) { // stack again if more have to be done
					map.put(EXPRESSIONS_INDEX, new Integer(i));
					stepState.push(map);
				}
			}
		}
		
		if (stepState.empty()) {
			return null;
		}
	
		return stepState;
	}
	
	/**
	 * Runs every static expression in one go, directly in the global context, and stops early if
	 * one of them returns.
	 */
	public void runStaticCode() {
	
		IEcsExpression[] expressions = m_scriptContext.getStaticCode();
		if (expressions != null) {

			EcsCallContext callContext = new EcsCallContext(false);
			runExpressions(m_context, expressions, callContext);
		}
	}

	/**
	 * Runs statements in order. The register is reloaded with the block context before each
	 * statement, so every statement resolves names from the block's scope and not from the
	 * previous result. The loop stops as soon as a return is flagged.
	 */
	private void runExpressions(IEcsContext blockObject, IEcsExpression[] expressions, EcsCallContext callContext) {

		EcsTemporaryRegister register = new EcsTemporaryRegister();

		for (int i = 0; (i < expressions.length) && !callContext.isImmediateReturn(); i++) {
			register.initializeWithValue(blockObject);
			runExpression(blockObject, expressions[i], EcsRequestType.RQ_UNDEFINED, callContext, register);
		}
	}

	/**
	 * Evaluates argument expressions and collects each one's final register value in order. If a
	 * return is flagged partway, fewer values come back than there were expressions. The register
	 * is not reloaded here, because the OPERATIONS branch of runExpression loads it with the block
	 * context itself.
	 */
	private Object[] runExpressionsKeepValues(IEcsContext blockObject, IEcsExpression[] expressions, EcsCallContext callContext) {

		EcsTemporaryRegister register = new EcsTemporaryRegister();
		List<Object> parameterObjects = new ArrayList<Object>();

		for (int i = 0; (i < expressions.length) && !callContext.isImmediateReturn(); i++) {
			runExpression(blockObject, expressions[i], EcsRequestType.RQ_UNDEFINED, callContext, register);
			parameterObjects.add(register.getValue());
		}

		return parameterObjects.toArray(new Object[0]);
	}

	/**
	 * Main dispatcher. The register passed in receives the expression's result, which callers read
	 * with getValue afterwards. The requestType affects constant-free lookups (RQ_CLASS) and
	 * short-circuiting (RQ_CONDITION). A null expression leaves the register untouched.
	 */
	private void runExpression(IEcsContext blockObject, IEcsExpression expression, EcsRequestType requestType, EcsCallContext callContext,
			EcsTemporaryRegister temporaryRegister) {

		if (expression == null) {
			return;
		} else if (expression.getType() == IEcsExpression.Type.BLOCK) {

			IEcsExpBlock blockExpression = (IEcsExpBlock) expression;
			IEcsExpression[] expressions = blockExpression.getBlockExpressions();

			// Each block gets its own child scope, so variables declared inside end with the
			// block. The call context is shared, so a return inside the block still stops the
			// enclosing method.
			EcsContext innerBlock = new EcsContext("innerblock", blockObject);
			runExpressions(innerBlock, expressions, callContext);
		} else if (expression.getType() == IEcsExpression.Type.IF) {
			temporaryRegister.initializeWithValue(blockObject);
			doOperationCondition(blockObject, (IEcsExpIf) expression, callContext, temporaryRegister);
		} else if (expression.getType() == IEcsExpression.Type.DECLARE_VARIABLE) {
			temporaryRegister.initializeWithValue(blockObject);
			doOperationVarDeclaration(blockObject, (IEcsExpDeclareVariable) expression, callContext, temporaryRegister);
		} else if (expression.getType() == IEcsExpression.Type.OPERATIONS) {

			IEcsExpOperations operationExpression = (IEcsExpOperations) expression;

			// An operation sequence starts from the block context, so a leading GET_MEMBER
			// resolves a name in the current scope. Each later operation then works on the value
			// left by the one before it.
			temporaryRegister.initializeWithValue(blockObject);

			IEcsExpression[] currentSequence = operationExpression.getExpressionSequence();

			for (IEcsExpression currentOperation : currentSequence) {

				if (currentOperation.getType() == IEcsExpression.Type.GET_MEMBER) {
					doOperationGetMember(blockObject, (IEcsExpGetMember) currentOperation, requestType, temporaryRegister);
				} else if (currentOperation.getType().isTypeOf(IEcsExpression.Type.CONSTANT)) {					
					doOperationGetConstant((IEcsExpGetConstant) currentOperation, temporaryRegister);
				} else if (currentOperation.getType() == IEcsExpression.Type.NEW) {					
					doOperationNew(blockObject, (IEcsExpNew) currentOperation, callContext, temporaryRegister);
				} else if (currentOperation.getType().isTypeOf(IEcsExpression.Type.OPERATOR)) {
					
					IEcsExpCallOperator genericOperator = (IEcsExpCallOperator) currentOperation;
					EcsOperatorType operatorType = genericOperator.getOperator();

					// Short-circuiting applies only when a condition is being evaluated, and it
					// compares against the shared TRUE and FALSE instances by reference. For `a ||
					// b` where a yields EcsAtomicValue.TRUE, the method returns at once with TRUE
					// in the register, and nothing after the operator in this sequence runs.
					if (requestType == EcsRequestType.RQ_CONDITION) {
						
						Object workingObject = temporaryRegister.getValue();			
						
						if ( (operatorType == EcsOperatorType.BOOLEAN_OR && workingObject == EcsAtomicValue.TRUE) 
								|| (operatorType == EcsOperatorType.BOOLEAN_AND && workingObject == EcsAtomicValue.FALSE) ) {
							return;
						}								
					}					

					if (genericOperator instanceof IEcsExpCallOperatorSingle) {
						
						IEcsExpCallOperatorSingle operatorSingleOperation = (IEcsExpCallOperatorSingle) currentOperation;
						// Single-operand operators are handled entirely by the register, on the
						// value it currently holds.
						temporaryRegister.runOperator(operatorSingleOperation);
						
					} else {

						IEcsExpCallOperatorInfix infixOperator = (IEcsExpCallOperatorInfix) currentOperation;
						doOperationCallOperator(blockObject, infixOperator, requestType, callContext, temporaryRegister);
					}
				} else if (currentOperation.getType() == IEcsExpression.Type.CALL_METHOD) {					
					doOperationCallMethod(blockObject, (IEcsExpCallMethod) currentOperation, callContext, temporaryRegister);
				} else if (currentOperation.getType() == IEcsExpression.Type.ACCESS_ARRAY) {					
					doOperationAccessArray(blockObject, (IEcsExpAccessArray) currentOperation, callContext, temporaryRegister);
				} else {
					throw new RuntimeException("Unsupported operation type: " + currentOperation.toString());
				}
			}
		} else if (expression.getType() == IEcsExpression.Type.WHILE) {
			doOperationWhile(blockObject, (IEcsExpWhile) expression, callContext);
		} else if (expression.getType() == IEcsExpression.Type.FOR) {
			doOperationFor(blockObject, (IEcsExpFor) expression, callContext);
		} else if (expression.getType() == IEcsExpression.Type.RETURN) {
			
			IEcsExpReturn returnOperation = (IEcsExpReturn) expression;
			IEcsExpression returnExpressionEval = returnOperation.getReturnExpression();

			if (returnExpressionEval != null) {
				// The return value is evaluated in the current block and register. A bare return
				// stores no value, so the call context keeps whatever return value it already had.
				runExpression(blockObject, returnExpressionEval, EcsRequestType.RQ_UNDEFINED, callContext, temporaryRegister);
				callContext.setReturnValue(temporaryRegister.getValue());
			}

			// Set even for a bare return. The runExpressions, for and while loops all check this
			// flag and stop.
			callContext.setImmediateReturn();

		} else {
			throw new RuntimeException("Unsupported expression type: " + expression.toString());
		}
	}

	// *************************************************************************************************************
	// Implementations for the different operations
	// *************************************************************************************************************

	private void doOperationCondition(IEcsContext blockObject, IEcsExpIf operation, EcsCallContext callContext,
			EcsTemporaryRegister temporaryRegister) {
		
		// The condition runs with RQ_CONDITION so that || and && can short-circuit.
		IEcsExpression conditionExpression = operation.getConditionsOperator();
		runExpression(blockObject, conditionExpression, EcsRequestType.RQ_CONDITION, callContext, temporaryRegister);

		Object result = temporaryRegister.getValue();
		if (result == null) {
			throw new RuntimeException("Condition is not valid");
		}

		// Any non-null result must be convertible to Boolean, otherwise the conversion raises the
		// given message.
		Boolean value = EcsObjectConversion.convertScriptObjectToBooleanObject(result, "Cannot convert to Boolean");

		// The register is reloaded with the block context, so the chosen branch starts from the
		// scope and not from the condition's value.
		temporaryRegister.initializeWithValue(blockObject);

		if (value.booleanValue()) {
			IEcsExpression trueExpression = operation.getTrueConditionsExpression();
			runExpression(blockObject, trueExpression, EcsRequestType.RQ_UNDEFINED, callContext, temporaryRegister);
		} else if (operation.getFalseConditionsExpression() != null) {
			IEcsExpression falseExpression = operation.getFalseConditionsExpression();
			runExpression(blockObject, falseExpression, EcsRequestType.RQ_UNDEFINED, callContext, temporaryRegister);
		}
	}

	/**
	 * The constant's source text comes from getName() and is parsed into an atomic value of the
	 * matching kind. Booleans use the shared TRUE and FALSE instances, which the short-circuit
	 * check in runExpression relies on.
	 */
	private void doOperationGetConstant(IEcsExpGetConstant operation, EcsTemporaryRegister temporaryRegister) {
		if (operation.getType() == IEcsExpression.Type.INTEGER) {
			temporaryRegister.initializeWithValue(EcsAtomicValue.createInt(operation.getName()));
		} else if (operation.getType() == IEcsExpression.Type.LONG) {
			temporaryRegister.initializeWithValue(EcsAtomicValue.createLong(operation.getName()));
		} else if (operation.getType() == IEcsExpression.Type.FLOAT) {
			temporaryRegister.initializeWithValue(EcsAtomicValue.createFloat(operation.getName()));
		} else if (operation.getType() == IEcsExpression.Type.DOUBLE) {
			temporaryRegister.initializeWithValue(EcsAtomicValue.createDouble(operation.getName()));
		} else if (operation.getType() == IEcsExpression.Type.STRING) {
			temporaryRegister.initializeWithValue(new String(operation.getName()));
		} else if (operation.getType() == IEcsExpression.Type.TRUE) {
			temporaryRegister.initializeWithValue(EcsAtomicValue.TRUE);
		} else if (operation.getType() == IEcsExpression.Type.FALSE) {
			temporaryRegister.initializeWithValue(EcsAtomicValue.FALSE);
		} else {
			throw new RuntimeException("Unknown constant: " + operation.getType().toString());
		}
	}

	private void doOperationGetMember(IEcsContext blockObject, IEcsExpGetMember operation, EcsRequestType requestType,
			EcsTemporaryRegister temporaryRegister) {
				
		// In class-request mode, the name is looked up only among native classes. The result is
		// null if the factory does not know the name.
		if (requestType == EcsRequestType.RQ_CLASS) {
			Object scriptClass = m_nativeClassFactory.getNativeClass(operation.getName());
			temporaryRegister.initializeWithValue(scriptClass);						
		} else {
			
			Object workingObject = temporaryRegister.getValue();			
			
			// The result of the lookup depends on the kind of value left by the previous
			// operation: script object, scope, array, or a plain Java object read by reflection.
			if (workingObject instanceof IEcsObject) {

				IEcsObject scriptObject = (IEcsObject) workingObject;
				IEcsVariable variable = scriptObject.getMemberVariable(operation.getName());
				// For script objects, the member variable's current value is copied into the
				// register, not the variable itself.
				temporaryRegister.initializeWithValue(variable.getValue());

			} else if (workingObject instanceof IEcsContext) {

				IEcsContext contextBlock = (IEcsContext) workingObject;
				// For a scope, the register is bound to the named context member rather than just
				// its value, which is what lets a later ASSIGN write into it.
				temporaryRegister.initializeWithContextMember(contextBlock, operation.getName());
			} else if (workingObject instanceof Object[]) {
				Object[] array = (Object[]) workingObject;
				// On Java arrays, the only member supported is length, which becomes a script int.
				// Any other name throws.
				if ("length".equals(operation.getName())) {
					temporaryRegister.initializeWithValue(EcsAtomicValue.createInt(array.length));
				} else {
					throw new RuntimeException("Array Access not supported");
				}
			} else {

				Field field;
				try {
					// getDeclaredField finds only fields declared on the object's exact runtime
					// class, not inherited ones. Fields that reflection cannot read, such as
					// non-public ones, end up in the "cannot be accessed" message.
					field = workingObject.getClass().getDeclaredField(operation.getName());
				} catch (SecurityException e) {
					throw new RuntimeException("Member '" + operation.getName() + "' cannot be accessed");
				} catch (NoSuchFieldException e) {
					throw new RuntimeException("Member '" + operation.getName() + "' does not exist");
				}
				
				Object fieldObject;
				try {
					fieldObject = field.get(workingObject);
				} catch (IllegalArgumentException e) {
					throw new RuntimeException("Member '" + operation.getName() + "' cannot be accessed");
				} catch (IllegalAccessException e) {
					throw new RuntimeException("Member '" + operation.getName() + "' cannot be accessed");
				}
				
				temporaryRegister.initializeWithValue(fieldObject);				
			}					
		}
	}

	private void doOperationVarDeclaration(IEcsContext blockObject, IEcsExpDeclareVariable operation, EcsCallContext callContext,
			EcsTemporaryRegister temporaryRegister) {

		// The variable is built from its declaration, using both class factories to resolve its
		// type, and is added to the block before its initializer runs.
		EcsVariable variable = new EcsVariable(operation, m_nativeClassFactory, m_scriptClassFactory);
		blockObject.setMemberVariable(variable);

		IEcsExpression initiaization = operation.getInitialization();
		if (initiaization != null) {
			runExpression(blockObject, initiaization, EcsRequestType.RQ_UNDEFINED, callContext, temporaryRegister);
			
			// The value is written through a lookup by name, into the variable just registered in
			// this block.
			blockObject.getMemberVariable(variable.getName()).setValue(temporaryRegister.getValue());
		}
	}

	private void doOperationCallOperator(IEcsContext blockObject, IEcsExpCallOperatorInfix operation, EcsRequestType requestType,
			EcsCallContext callContext, EcsTemporaryRegister temporaryRegister) {

		EcsOperatorType operator = operation.getOperator();

		if (operator == EcsOperatorType.INSTANCE_OF) {
			temporaryRegister.initializeWithValue(EcsAtomicValue.TRUE);
		} else {						

			IEcsExpression parameterExpression = operation.getParameter();			
			// The right operand is evaluated in its own register, so the left-hand value held in
			// temporaryRegister is kept. A null parameter leaves the fresh register's value in
			// place.
			EcsTemporaryRegister registerRightSide = new EcsTemporaryRegister();
			runExpression(blockObject, parameterExpression, EcsRequestType.RQ_UNDEFINED, callContext, registerRightSide);
			
			Object rightSideParameterValue = registerRightSide.getValue();

			if (operator == EcsOperatorType.ASSIGN) {
				// The right value is handed to the register, which still holds the left side's
				// target, such as a context member bound during GET_MEMBER.
				temporaryRegister.assign(rightSideParameterValue);
			} else {
				
				Object finalResultValue;							
				
				Object workingObject = temporaryRegister.getValue();
				
				// Only variables support operators without a right operand (a null parameter). In
				// that case the variable is changed in place and then becomes the result.
				if (workingObject instanceof EcsVariable) {

					IEcsVariable atomicVariable = (IEcsVariable) workingObject;
					if (parameterExpression != null) {
						finalResultValue = atomicVariable.runOperator(operator, rightSideParameterValue);
					} else {
						atomicVariable.runOperator(operator);
						finalResultValue = atomicVariable;
					}

				} else if (workingObject instanceof IEcsAtomicValue) {

					IEcsAtomicValue atomicValue = (IEcsAtomicValue) workingObject;
					if (parameterExpression != null) {
						finalResultValue = atomicValue.runOperator(operator, rightSideParameterValue);
					} else {
						throw new UnsupportedOperationException(operation.getOperator().toString());
					}

				} else {
					if (parameterExpression != null) {
						// Values that are neither variables nor atomic values, for example strings
						// or native objects, use the generic operator implementation.
						finalResultValue = EcsOperations.runOperator(workingObject, operator, rightSideParameterValue);
					} else {
						throw new UnsupportedOperationException(operation.getOperator().toString());
					}
				}

				temporaryRegister.initializeWithValue(finalResultValue);  
			}
		}
	}

	private void doOperationCallMethod(IEcsContext blockObject, IEcsExpCallMethod operation, EcsCallContext callContext,
			EcsTemporaryRegister temporaryRegister) {

		// Arguments are evaluated first, in the caller's block, before the target is read from the
		// register.
		Object[] parameterObjects = runExpressionsKeepValues(blockObject, operation.getParameters(), callContext);
		String methodName = operation.getName();
				
		Object returnObject;
		
		Object workingObject = temporaryRegister.getValue();
		
		// Three routes exist. A script object gets a script method. A scope calls on its 'this'
		// object if it has one, otherwise a static script method. Anything else gets a native Java
		// method found by reflection.
		if (workingObject instanceof IEcsObject) {
		
			returnObject = runScriptMethod((IEcsObject) workingObject, methodName, parameterObjects);
		
		} else if (workingObject instanceof IEcsContext) {
			
			IEcsContext contextBlock = (IEcsContext) workingObject;				
			IEcsObject currentThisObject = contextBlock.getThisObject();

			if (currentThisObject != null) {
			
				returnObject = runScriptMethod(currentThisObject, methodName, parameterObjects);
			
			} else {

				returnObject = runStaticScriptMethod(methodName, parameterObjects);
			}			

		} else {
			
			returnObject = runNativeMethod(workingObject, methodName, parameterObjects);
		}
		
		temporaryRegister.initializeWithValue(returnObject);
	}

	/**
	 * Resolves the method on the object's script class from the name and arguments. A SCRIPT
	 * method runs its body in a fresh scope. Any other kind is forwarded to the native superobject
	 * as a Java method.
	 */
	public Object runScriptMethod(IEcsObject scriptObject, String methodName, Object[] parameterObjects) {

		IEcsMethod methodDeclaration = scriptObject.getScriptClass().getDeclaredMethod(methodName, parameterObjects);
		if (methodDeclaration == null) {
			throw new RuntimeException("Method cannot be found: " + methodName);
		}
		if (methodDeclaration.getType() == IEcsMethod.Type.SCRIPT) {
			// The method scope's parent is the global context, not the caller's block, so a method
			// body sees globals, its parameters and its 'this' object, but not the caller's local
			// variables.
			EcsContext blockObject = new EcsContext("localblock", m_context, scriptObject);

			IEcsExpDeclareVariable[] parameterDecls = methodDeclaration.getScriptMethod().getParameters();
			// Parameters are bound by position. The indexing assumes there are at least as many
			// declared parameters as values passed.
			for (int i = 0; i < parameterObjects.length; i++) {
				Object parameter = parameterObjects[i];
				IEcsExpDeclareVariable varDecl = parameterDecls[i];
				String name = varDecl.getName();
				Object convertedParameter = EcsObjectConversion.convertNativeToScript(parameter);
				EcsVariable var = new EcsVariable(varDecl, m_nativeClassFactory, m_scriptClassFactory);
				var.setValue(convertedParameter);
				blockObject.setMemberVariable(var);
			}

			// Each call has its own call context, so a return inside the method ends only this
			// method.
			EcsCallContext callContext = new EcsCallContext(true);
			runExpressions(blockObject, methodDeclaration.getScriptMethod().getBlockExpressions(), callContext);

			return callContext.getReturnValue();
		}
		return runNativeMethod(scriptObject.getNativeSuperobject(), methodDeclaration.getNativeMethod(), parameterObjects);
	}

	/**
	 * Checks by name only; the parameter values are ignored.
	 */
	public boolean existsStaticMethod(String methodName, Object[] parameterObjects) {
		IEcsExpDeclareMethod methodDeclaration = m_staticMethodMap.get(methodName);

		return (methodDeclaration != null);
	}

	public Object runStaticScriptMethod(String methodName, Object[] parameterObjects) {
		
		IEcsExpDeclareMethod methodDeclaration = m_staticMethodMap.get(methodName);
		if (methodDeclaration == null) {
			throw new RuntimeException("Method cannot be found: " + methodName);
		}
		// Static methods run with no 'this' object. Their scope's parent is the global context.
		EcsContext blockObject = new EcsContext("mainBlock", m_context, null);

		IEcsExpDeclareVariable[] parameterDecl = methodDeclaration.getParameters();
		for (int i = 0; i < parameterObjects.length; i++) {
			EcsVariable var = new EcsVariable(parameterDecl[i], m_nativeClassFactory, m_scriptClassFactory);
			// Values are stored as they were passed, without the native-to-script conversion that
			// runScriptMethod applies.
			var.setValue(parameterObjects[i]);
			blockObject.setMemberVariable(var);
		}

		EcsCallContext callContext = new EcsCallContext(true);
		runExpressions(blockObject, methodDeclaration.getBlockExpressions(), callContext);

		return callContext.getReturnValue();
	}

	/**
	 * Picks the first public method of the object's class, in getMethods() order, whose name and
	 * parameter count match and where every argument fits its parameter type. The selected method
	 * is then invoked with converted arguments.
	 */
	private Object runNativeMethod(Object nativeObject, String methodName, Object[] parameterObjects) {
		
		String nativeJavaName = methodName;
		Method[] methodArray = nativeObject.getClass().getMethods();
		Method matchingMethod = null;
		for (Method element : methodArray) {
			
			if ((element.getModifiers() & Modifier.PUBLIC) != 0 && nativeJavaName.equals(element.getName())
					&& element.getParameterTypes().length == parameterObjects.length) {

				boolean match = true;
				for (int i = 0; i < element.getParameterTypes().length; i++) {
					Class<?> javaMethodParameterClass = element.getParameterTypes()[i];
					Object parameterInstance = parameterObjects[i];
					// A null argument fits any reference parameter, but never a primitive one.
					if (parameterInstance == null) {
						if (javaMethodParameterClass.isPrimitive()) {
							match = false;
							break;
						}
						continue;
					}
					boolean found = false;
					String javaMethodParameterClassName = javaMethodParameterClass.getName();
					String parameterInstanceClassName = null;
					
					// Script atomic values, and atomic-typed variables, are compared by primitive
					// type name. A script int 5, for example, yields "int". A variable of native
					// or script class type yields no name, so it can match only through the
					// interface and superclass checks below.
					if (parameterInstance instanceof IEcsAtomicValue || parameterInstance instanceof IEcsVariable) {
						EcsAtomicType type = null;
						if (parameterInstance instanceof IEcsAtomicValue) {
							IEcsAtomicValue instance = (IEcsAtomicValue)parameterInstance;
							type = instance.getType();
						} else if (parameterInstance instanceof IEcsVariable) {
							IEcsVariable instance = (IEcsVariable)parameterInstance;
							IEcsVariable.Type varType = instance.getType();
							if (varType.equals(IEcsVariable.Type.ATOMIC)) {								
								type = instance.getAtomicType();
							} else if (!varType.equals(IEcsVariable.Type.NATIVE_CLASS) && !varType.equals(IEcsVariable.Type.SCRIPT_CLASS)) {
								throw new RuntimeException("AMI 001");
							}
						}
						if (type != null) {
							if (type.equals(EcsAtomicType.BOOLEAN)) {
								parameterInstanceClassName = BOOL;
							} else if (type.equals(EcsAtomicType.INT)) {
								parameterInstanceClassName = INT;
							} else if (type.equals(EcsAtomicType.LONG)) {
								parameterInstanceClassName = LONG;
							} else if (type.equals(EcsAtomicType.DOUBLE)) {
								parameterInstanceClassName = DOUBLE;
							} else if (type.equals(EcsAtomicType.FLOAT)) {
								parameterInstanceClassName = FLOAT;
							}
						}
					} else {
						// Any other argument is compared by its runtime class name.
						parameterInstanceClassName = parameterInstance.getClass().getName();			
					}
					
					if (javaMethodParameterClassName.equals( parameterInstanceClassName )) {
						found = true;
					} else {
						// Only two widenings are accepted: float to double, and int to long. A
						// script int passed to a long parameter matches here, and
						// createParameterObject later converts it to a Long.
						if (DOUBLE.equals(javaMethodParameterClassName)) {
							// automatic conversion from float to double is possible
							if (FLOAT.equals( parameterInstanceClassName )) {
								found = true;
							}
						} 
						else if (LONG.equals(javaMethodParameterClassName)) {
							// automatic conversion from int to long is possible
							if (INT.equals( parameterInstanceClassName )) {
								found = true;
							}
						}
						
						if (!found) {
							// look for interfaces
							Class<?>[] interfaces = parameterInstance.getClass().getInterfaces();													
							for (Class<?> implementedInterface : interfaces) {
								String name = implementedInterface.getName();
								String instanceName = javaMethodParameterClass.getName();																	
								if (name.equals( instanceName)) {
									found = true;
									break;
								}											
							}											
							// look for superclasses
							if (!found) {
								// The walk goes up every superclass, up to Object, looking for the
								// parameter's exact class name.
								Class<? extends Object> cls = parameterInstance.getClass().getSuperclass();
								while (cls != null) {
									String name = cls.getName();
									String instanceName = javaMethodParameterClass.getName();												
									if (name.equals(instanceName)) {
										found = true;
										break;
									}
									cls = cls.getSuperclass();
								}
							}
						}
					}
					
					if (!found) {
						match = false;
						break;
					}
				}

				if (match == true) {
					matchingMethod = element;
					break;
				}
			}
		}

		if (matchingMethod == null) {
			throw new RuntimeException("Cannot find native java method '" + nativeJavaName + "' for script method '" + methodName + "'");
		}

		// Matching only chooses the method. Converting the values happens in the overload below.
		return runNativeMethod(nativeObject, matchingMethod, parameterObjects);
	}

	private Object runNativeMethod(Object nativeObject, Method matchingMethod, Object[] parameterObjects) {

		Class[] parameterTypes = matchingMethod.getParameterTypes();

		// Turns script values into the Java objects the parameter types require before the
		// reflective call.
		Object[] nativeParameter = createParameterObject(matchingMethod.getName(), parameterObjects, parameterTypes);

		Object result = null;
		try {
			result = matchingMethod.invoke(nativeObject, nativeParameter);
		} catch (IllegalArgumentException e) {
			throw new RuntimeException(e.toString());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e.toString());
		} catch (InvocationTargetException e) {
			// An exception thrown inside the Java method is rethrown as a RuntimeException that
			// carries only the cause's toString().
			Throwable target = e.getCause();
			if (target != null) {
				throw new RuntimeException(target.toString());
			} else {
				throw new RuntimeException(e.toString());
			}
		}
		
		// The Java return value is turned back into a script value before it reaches the register.
		return EcsObjectConversion.convertNativeToScript(result);
	}

	/**
	 * Builds the argument array by position, one entry per native parameter. The script array must
	 * be at least that long. Values that are already instances of the parameter type, and nulls,
	 * pass through unchanged. The boolean, float, double, int and long primitives are converted.
	 * Any other mismatch throws, naming the parameter position counted from 1.
	 */
	public static Object[] createParameterObject(String methodName, Object[] scriptParameterObjects, Class[] nativeParameterTypes) {
		
		Object[] nativeParameterObjects = new Object[nativeParameterTypes.length];
		
		for (int i = 0; i < nativeParameterTypes.length; i++) {
			
			Class currentParameterType = nativeParameterTypes[i];
			Object currentParameterObject = scriptParameterObjects[i];
			
			if (currentParameterType.isInstance(currentParameterObject) || currentParameterObject == null) {
				
				nativeParameterObjects[i] = currentParameterObject;
			} else if (currentParameterType == boolean.class) {
								
				nativeParameterObjects[i] = EcsObjectConversion.convertScriptObjectToBooleanObject(currentParameterObject, methodName + ": Cannot convert to Boolean at parameter position: " + (i + 1));
			} else if (currentParameterType == float.class) {
					
				nativeParameterObjects[i] = EcsObjectConversion.convertScriptObjectToFloatObject(currentParameterObject, methodName + ": Cannot convert to Float at parameter position: " + (i + 1));
			} else if (currentParameterType == double.class) {
							
				nativeParameterObjects[i] = EcsObjectConversion.convertScriptObjectToDoubleObject(currentParameterObject, methodName + ": Cannot convert to Double at parameter position: " + (i + 1));
			} else if (currentParameterType == int.class) {
					
				nativeParameterObjects[i] = EcsObjectConversion.convertScriptObjectToIntegerObject(currentParameterObject, methodName + ": Cannot convert to Integer at parameter position: " + (i + 1));
			} else if (currentParameterType == long.class) {
					
				nativeParameterObjects[i] = EcsObjectConversion.convertScriptObjectToLongObject(currentParameterObject, methodName + ": Cannot convert to Long at parameter position: " + (i + 1));
			} else {

				throw new RuntimeException(methodName + ": Parameters do not match at position: " + (i + 1));
			}
		}
		
		return nativeParameterObjects;
	}

	/**
	 * Arguments are evaluated before deciding between allocating an array and constructing an
	 * object.
	 */
	private void doOperationNew(IEcsContext blockObject, IEcsExpNew operation, EcsCallContext callContext,
			EcsTemporaryRegister temporaryRegister) {

		Object[] parameterObjects = runExpressionsKeepValues(blockObject, operation.getParameters(), callContext);

		if (operation.isArrayAllocation()) {
			// For an array, each argument is one dimension size and must convert to an integer.
			// For example, two arguments, 3 and 4, give dimensions {3, 4}.
			int[] dimensions = new int[parameterObjects.length];
			for (int i = 0; i < parameterObjects.length; i++) {
				Object current = parameterObjects[i];
				dimensions[i] = EcsObjectConversion.convertScriptObjectToInteger(current, "Use only integer for array-initialization");
			}
			
			EcsArray arrayObj = new EcsArray(dimensions, false);			
			temporaryRegister.initializeWithValue(arrayObj);
		} else {

			String className = operation.getName();

			// Script classes are tried first, then native classes through the factory, which also
			// receives the evaluated constructor arguments.
			IEcsClass scriptClass = m_scriptClassFactory.getScriptClass(className);
			if (scriptClass != null) {
				IEcsObject scriptObject = createScriptObject(scriptClass, parameterObjects);
				temporaryRegister.initializeWithValue(scriptObject);
			} else {
				Class nativeClass = m_nativeClassFactory.getNativeClass(className);
				Object nativeObject = m_nativeClassFactory.createInstance(nativeClass, parameterObjects);				
				temporaryRegister.initializeWithValue(nativeObject);
			}
		}
	}

	private void doOperationFor(IEcsContext blockObject, IEcsExpFor operation, EcsCallContext callContext) {

		IEcsExpression initExpression = operation.getInitExpression();
		IEcsExpression conditionExpression = operation.getConditionsOperator();
		IEcsExpression turnaroundExpression = operation.getTurnaroundExpression();

		// The for statement gets its own scope, so variables declared in its initializer belong to
		// the loop.
		EcsContext forBlock = new EcsContext("forBlock", blockObject);

		EcsTemporaryRegister temporaryRegister = new EcsTemporaryRegister();

		runExpression(forBlock, initExpression, EcsRequestType.RQ_UNDEFINED, callContext, temporaryRegister);
		// The return flag is checked before each iteration, so a return in the body ends the loop
		// at the next check.
		while (!callContext.isImmediateReturn()) {
			
			// The register is reset before the condition, the body and the turnaround, so that no
			// phase sees a value left by another.
			temporaryRegister.reset();
			runExpression(forBlock, conditionExpression, EcsRequestType.RQ_CONDITION, callContext, temporaryRegister);

			Object value = temporaryRegister.getValue();
			// The condition result must convert to boolean. A false result leaves the loop before
			// the body runs.
			boolean condValue = EcsObjectConversion.convertScriptObjectToBoolean(value, "Cannot convert to boolean");

			if (!condValue) {
				break;
			}

			IEcsExpression trueExpression = operation.getLoopExpression();
			
			temporaryRegister.reset();
			runExpression(forBlock, trueExpression, EcsRequestType.RQ_UNDEFINED, callContext, temporaryRegister);
			
			temporaryRegister.reset();
			runExpression(forBlock, turnaroundExpression, EcsRequestType.RQ_UNDEFINED, callContext, temporaryRegister);			
		}
	}

	/**
	 * Unlike for, while runs its condition and body directly in the enclosing block, without a
	 * scope of its own, and reuses one register. Each OPERATIONS expression reloads that register
	 * itself.
	 */
	private void doOperationWhile(IEcsContext blockObject, IEcsExpWhile operation, EcsCallContext callContext) {

		IEcsExpression conditionExpression = operation.getConditionsOperator();
		EcsTemporaryRegister temporaryRegister = new EcsTemporaryRegister();
		
		while (!callContext.isImmediateReturn()) {			
			
			runExpression(blockObject, conditionExpression, EcsRequestType.RQ_CONDITION, callContext, temporaryRegister);

			Object value = temporaryRegister.getValue();
			boolean condValue = EcsObjectConversion.convertScriptObjectToBoolean(value, "Cannot convert to boolean");

			if (!condValue) {
				break;
			}

			IEcsExpression trueExpression = operation.getLoopExpression();
			runExpression(blockObject, trueExpression, EcsRequestType.RQ_UNDEFINED, callContext, temporaryRegister);
		}
	}

	private void doOperationAccessArray(IEcsContext blockObject, IEcsExpAccessArray operation, EcsCallContext callContext,
			EcsTemporaryRegister temporaryRegister) {

		EcsTemporaryRegister arrayRegister = new EcsTemporaryRegister();		
		// The index is evaluated in a separate register, so the array value held in
		// temporaryRegister is kept.
		runExpression(blockObject, operation.getParameter(), EcsRequestType.RQ_UNDEFINED, callContext, arrayRegister);
		
		Object indexObject = arrayRegister.getValue();

		int index = EcsObjectConversion.convertScriptObjectToInteger(indexObject, "Index is not Integer");
		// Negative indexes are rejected here for every kind of array. The upper bound is checked
		// only for Java arrays below.
		if (index < 0) {
			throw new RuntimeException("Index is < 0: " + index);
		}
		
		Object workingObject = temporaryRegister.getValue();
		
		if (workingObject instanceof IEcsArray) {
			
			IEcsArray scriptObject = (IEcsArray) workingObject;			
			// For script arrays, the register is bound to the array slot rather than to its value,
			// so a later ASSIGN can write into it.
			temporaryRegister.initializeWithArrayMember(scriptObject, index);

		} else if (workingObject instanceof IEcsVariable) {
			
			throw new RuntimeException("Array Access is not supported for class-generated objects");
		} else if (workingObject instanceof Object[] ) {

			Object[] array = (Object[]) workingObject;
			
			// Java arrays are read-only here: the element value is copied into the register after
			// a bounds check. For example, length 3 with index 3 fails with "3 <= 3".
			if (array.length > index) {
				Object result = array[index];
				temporaryRegister.initializeWithValue(result);
			} else {
				throw new RuntimeException("Index is out of range: " + array.length + " <= " + index);
			}
		} else {
			throw new RuntimeException("Object is not an array");
		}
	}
	
	public IEcsContext getContext() {
		return m_context;
	}

	/**
	 * Replaces the global context with an empty one. All top-level variables are dropped, and
	 * later method calls use the new context as their parent scope.
	 */
	public void clearContext() {
		m_context = new EcsContext("mainblock", null);
	}

	public void setObjectFactory(IEcsNativeClassFactory objectFactory) {
		m_nativeClassFactory = objectFactory;
	}

	public IEcsNativeClassFactory getObjectFactory() {
		return m_nativeClassFactory;
	}
	
	/**
	 * Builds a script object typed as scriptClass. Construction walks up the script superclasses
	 * to the first one with a native superclass.
	 */
	public IEcsObject createScriptObject(IEcsClass scriptClass, Object[] parameterObjects) {
		return createScriptObject(scriptClass, scriptClass, parameterObjects);
	}

	/**
	 * The constructor arguments go only to the native ancestor. For C extends B, where B extends
	 * native N, this calls createInstance(N, args) and wraps the result as an object of class C.
	 * With no native ancestor, the arguments are not used and the native part is null.
	 */
	private IEcsObject createScriptObject(IEcsClass scriptClass, IEcsClass currentScriptClass, Object[] parameterObjects) {
		if (currentScriptClass.getSuperclassType() == IEcsClass.SuperclassType.NATIVE) {
			Class nativeClass = currentScriptClass.getNativeSuperclass();
			Object nativeObject = m_nativeClassFactory.createInstance(nativeClass, parameterObjects);
			return new EcsObject(scriptClass, nativeObject);
		} else	{
			if (currentScriptClass.getSuperclassType() == IEcsClass.SuperclassType.SCRIPT) {
				return createScriptObject(scriptClass, currentScriptClass.getScriptSuperclass(), parameterObjects);
			} else {
				return new EcsObject(scriptClass, null);
			}		
		}
	}

	
}
