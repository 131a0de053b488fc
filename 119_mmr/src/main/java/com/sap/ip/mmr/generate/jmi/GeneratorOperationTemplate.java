/*
 * Appends the Java source of one MOF operation to a buffer. One pass over the operation's
 * Parameter contents builds the parameter list, the lines that fill the argument list and the
 * result type. A pass over its exceptions builds the throws clause and matching rethrow checks.
 * For interfaces only a declaration ending in a semicolon is emitted. Otherwise the body packs the
 * arguments into a list, calls refInvokeOperation with the operation's model name, rethrows
 * declared exceptions and casts the result.
 */
package com.sap.ip.mmr.generate.jmi;

import com.sap.ip.mmr.foundation.Utilities;

import java.util.Iterator;

import javax.jmi.model.DirectionKindEnum;
import javax.jmi.model.ModelElement;
import javax.jmi.model.MofException;
import javax.jmi.model.Operation;
import javax.jmi.model.Parameter;
import javax.jmi.model.VisibilityKindEnum;

/**
 * Generates the method of an operation: its signature (parameters in model order, result
 * type from the return parameter) and, in implementations, a body that hands the call to
 * refInvokeOperation.
 */
public class GeneratorOperationTemplate {

	public void generateTemplate(StringBuffer code, Operation operation, boolean noJavaDocs,
			boolean generateInterfaces, boolean generateLight) {
		// Interfaces get only public operations, while implementations get every operation
		// whatever its visibility.
		if (generateInterfaces && !VisibilityKindEnum.PUBLIC_VIS.equals(operation.getVisibility())) {
			return;
		}
		String resultType = "void";
		StringBuffer params = new StringBuffer();
		StringBuffer args = new StringBuffer();
		for (Iterator iter = operation.getContents().iterator(); iter.hasNext();) {
			Object o = iter.next();
			if (!(o instanceof Parameter)) {
				continue;
			}
			Parameter p = (Parameter) o;
			// A parameter whose upper bound is 1 gets its own Java type. Any other upper bound
			// becomes java.util.List when ordered and java.util.Collection otherwise.
			String type = p.getMultiplicity().getUpper() == 1 ? Generator.getType(p.getType(), true)
					: (p.getMultiplicity().isOrdered() ? "java.util.List" : "java.util.Collection");
			// The return parameter only sets the result type and stays out of the parameter and
			// argument lists. If there are several, the last one wins.
			if (DirectionKindEnum.RETURN_DIR.equals(p.getDirection())) {
				resultType = type;
				continue;
			}
			if (params.length() > 0) {
				params.append(", ");
			}
			String name = Generator.checkName(Generator.getJMIIdentifier((ModelElement) p), true);
			params.append(type).append(' ').append(name);
			// Each argument is converted by getJavaTypeAsObject before it is added to the list
			// handed to refInvokeOperation.
			args.append("   args.add(").append(Generator.getJavaTypeAsObject(type, name)).append(");")
					.append(Utilities.SystemLineSeparator);
		}
		StringBuffer exceptions = new StringBuffer();
		StringBuffer rethrows = new StringBuffer();
		for (Iterator iter = operation.getExceptions().iterator(); iter.hasNext();) {
			// The first exception opens the throws clause and later ones are joined with commas,
			// so an operation without exceptions gets no clause.
			exceptions.append(exceptions.length() == 0 ? " throws " : ", ");
			String exName = GeneratorException.getJavaClassNameQualified((MofException) iter.next());
			exceptions.append(exName);
			// Each declared exception gets an instanceof check, so a RefException of that type
			// leaves the method as it is. Any other RefException is wrapped below.
			rethrows.append("      if (e instanceof " + exName + ") throw (" + exName + ") e;")
					.append(Utilities.SystemLineSeparator);
		}
		if (!noJavaDocs) {
			code.append("/** operation " + operation.getName() + " */");
			code.append(Utilities.SystemLineSeparator);
		}
		String name = Generator.checkName(Generator.getJMIIdentifier((ModelElement) operation), true);
		code.append("public " + resultType + " " + name + "(" + params + ")" + exceptions);
		if (generateInterfaces) {
			code.append(";");
			code.append(Utilities.SystemLineSeparator);
			return;
		}
		code.append(" {");
		code.append(Utilities.SystemLineSeparator);
		code.append("   java.util.List args = new java.util.ArrayList();");
		code.append(Utilities.SystemLineSeparator);
		code.append(args);
		code.append("   java.lang.Object result;");
		code.append(Utilities.SystemLineSeparator);
		code.append("   try {");
		code.append(Utilities.SystemLineSeparator);
		code.append("      result = refInvokeOperation(\"" + operation.getName() + "\", args);");
		code.append(Utilities.SystemLineSeparator);
		code.append("   } catch (javax.jmi.reflect.RefException e) {");
		code.append(Utilities.SystemLineSeparator);
		code.append(rethrows);
		// JmiException is abstract, so an anonymous subclass is thrown.
		code.append("      throw (javax.jmi.reflect.JmiException) new javax.jmi.reflect.JmiException(e.getMessage()) {}.initCause(e);");
		code.append(Utilities.SystemLineSeparator);
		code.append("   }");
		code.append(Utilities.SystemLineSeparator);
		// The Object result is cast to the result type's class. Where getJavaTypeGetValue gives a
		// method name, that method is called on it. Void methods return nothing.
		if (!"void".equals(resultType)) {
			String getValue = Generator.getJavaTypeGetValue(resultType);
			code.append("   return ((" + Generator.getJavaTypeClass(resultType) + ") result)"
					+ (getValue == null ? "" : "." + getValue) + ";");
			code.append(Utilities.SystemLineSeparator);
		}
		code.append("}");
		code.append(Utilities.SystemLineSeparator);
	}
}
