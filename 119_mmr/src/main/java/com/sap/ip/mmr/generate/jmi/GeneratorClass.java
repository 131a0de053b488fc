/*
 * Generates Java source text for the class proxy of a MOF class. It emits either a JMI interface
 * or an implementation class, and the implementation comes in a full repository-backed form or a
 * light form. generateTemplate appends the package, imports, type header and each section in turn
 * to one StringBuffer, delegates structure types, attributes, operations, introspection and
 * RefClass code to Generator, GeneratorInstance and the template helpers, and wraps the result in
 * a JavaSource. getAttributeList supplies one ordered parameter list that both
 * generateCreateTemplate and generateCreateInstanceMethod consume, so the generated create method
 * and ___createInstance agree on argument positions. The static name helpers derive type names by
 * appending a suffix to the JMI identifier.
 */
package com.sap.ip.mmr.generate.jmi;

import com.sap.ip.mmr.foundation.JavaSource;
import com.sap.ip.mmr.foundation.Utilities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.jmi.model.Attribute;
import javax.jmi.model.ModelElement;
import javax.jmi.model.MofClass;
import javax.jmi.model.Namespace;
import javax.jmi.model.Operation;
import javax.jmi.model.ScopeKindEnum;
import javax.jmi.model.StructureType;
import javax.jmi.model.Tag;
import javax.jmi.model.VisibilityKindEnum;

public class GeneratorClass {

	/**
	 * Suffix appended to the JMI identifier for both the proxy interface and its implementation
	 * class. For an identifier Order both simple names become OrderClass; they differ only in
	 * qualified form, where the class name also passes through Generator.addDirImplementation.
	 */
	private static final String CLASS = "Class";

	/**
	 * Returns exactly the same string as getJavaClassName for the same MOF class.
	 */
	public static String getJavaInterfaceName(MofClass mofClass) {
		return Generator.getJMIIdentifier(mofClass) + CLASS;
	}

	/**
	 * Qualified interface name with only the suffix added; used for the interface header, the
	 * implements clause of implementations and the key of an interface JavaSource.
	 */
	public static String getJavaInterfaceNameQualified(MofClass mofClass) {
		return Generator.getJMIIdentifierQualified(mofClass) + CLASS;
	}

	public static String getJavaClassName(MofClass mofClass) {
		String className = Generator.getJMIIdentifier(mofClass) + CLASS;
		return className;
	}

	/**
	 * The suffix is appended first and the whole qualified name is then passed to
	 * Generator.addDirImplementation, so implementation and interface names differ only by what
	 * that helper adds.
	 */
	public static String getJavaClassNameQualified(MofClass mofClass) {
		String className = Generator
				.addDirImplementation(Generator
						.getJMIIdentifierQualified(mofClass)
						+ CLASS);
		return className;
	}

	/**
	 * Same derivation as the MofClass overload, but starting from a qualified name string for
	 * callers that hold no MofClass.
	 */
	public static String getJavaClassNameQualified(String qualifiedName) {
		String className = Generator
				.addDirImplementation(qualifiedName + CLASS);
		return className;
	}

	/**
	 * Builds the whole source in one pass, and the order of the steps below is the member order of
	 * the emitted type. noJavaDocs suppresses the annotation template and is passed on to the
	 * attribute and operation templates, generateInterfaces selects interface over implementation,
	 * and generateLight selects the javax.jmi.reflect.impl base and drops repository calls. The
	 * JavaSource is keyed by the qualified name of whichever type was emitted.
	 */
	public JavaSource generateTemplate(MofClass mofClass, boolean noJavaDocs,
			boolean generateInterfaces,
			boolean generateLight) {
		// Initial capacity only; the buffer grows as sections are appended.
		StringBuffer code = new StringBuffer(1000);
		JavaSource source = null;

		String javaInterfaceName = getJavaInterfaceName(mofClass);
		String javaInterfaceNameQualified = getJavaInterfaceNameQualified(mofClass);

		String javaClassName = getJavaClassName(mofClass);
		String javaClassNameQualified = getJavaClassNameQualified(mofClass);

		Generator.generatePackageStatement(code, mofClass, generateInterfaces);
		Generator.generateDefaultIncludes(code, generateLight);

		if (!noJavaDocs) {
			Generator.generateAnnotationTemplate(code, mofClass);
		}

		// An interface extends javax.jmi.reflect.RefClass. An implementation extends a RefClass
		// base chosen by generateLight and implements the qualified interface, which is why the
		// interface name is computed even when only the class is generated.
		if (generateInterfaces) {
			code.append("public interface ");
			code.append(javaInterfaceName);
		} else {
			code.append("public class ");
			code.append(javaClassName);
		}

		if (generateInterfaces) {
			code.append(" extends javax.jmi.reflect.RefClass ");
		} else {
			if (generateLight) {
				code.append(" extends javax.jmi.reflect.impl.RefClass implements java.io.Serializable, ");
				code.append(javaInterfaceNameQualified);
			} else {
					code.append(" extends com.sap.ip.mmr.mof14.generic.RefClass implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.mmr.mof14.generic.IRefClass, ");
					code.append(javaInterfaceNameQualified);
			}
		}

		code.append(" {");
		code.append(Utilities.SystemLineSeparator);

		if (!generateInterfaces) {
			code.append("");
			code.append(Utilities.SystemLineSeparator);
			code.append("   // Java serialized version UID");
			code.append(Utilities.SystemLineSeparator);
			// The UID is the int hash code of the simple class name widened to long, so it may be
			// negative and stays the same while the name does; renaming the class changes it, and
			// instances serialized under the old name no longer match.
			long svUid = javaClassName.hashCode();
			code.append("   static final long serialVersionUID = "
					+ svUid + "L;");
			code.append(Utilities.SystemLineSeparator);
			code.append("");
			code.append(Utilities.SystemLineSeparator);

		}

		/*
		 * only the contents directly owned by the mof class go into the
		 * introspection
		 */
		List contents = new ArrayList();

		/* get all contents directly owned by the mof class */
		contents.addAll(mofClass.getContents());

		/* get all supertypes of the mof class */
		Collection superTypesAll = Generator.getAllSupertypes(mofClass);

		/* construct list with all contents */
		List contentsAll = new ArrayList();
		// contents holds only directly owned elements and feeds structure types and introspection.
		// contentsAll adds the contents of each Namespace supertype and feeds the classifier-level
		// attribute and operation sections, so inherited static features are generated on this
		// proxy too.
		if (contents.size() > 0) {
			contentsAll.addAll(contents);
		}

		/* add the contents of all super types to the list with contents */
		Iterator superTypeIterator = superTypesAll.iterator();
		// Supertypes that are not Namespaces contribute nothing; supertype contents are appended
		// after the class's own, so own features come first.
		while (superTypeIterator.hasNext()) {
			ModelElement element = (ModelElement) superTypeIterator.next();
			if (element instanceof Namespace) {
				contentsAll.addAll(((Namespace) element).getContents());
			}
		}

		// Interfaces get the qualified-name template and implementations the RefClass
		// declarations; exactly one of the two blocks runs.
		if (generateInterfaces) {
			Generator.generateTemplateQualifiedNames(code, mofClass,
					javaInterfaceNameQualified);
		}

		if (!generateInterfaces) {

			Generator.generateTemplateRefClassDecl(code, mofClass,
					javaClassName, true, generateLight);
		}

		// Abstract classes get no create methods, which matches the null that the generated
		// ___createInstance returns for them.
		if (!mofClass.isAbstract()) {
			generateCreateTemplate(code, mofClass, generateInterfaces, generateLight);
		} 

		// templates for structure types
		code.append("// each directly contained StructType with visibility = public_vis");
		code.append(Utilities.SystemLineSeparator);
		// Only directly owned structure types are emitted; inherited structure types are not
		// generated here.
		Iterator iter = contents.iterator();
		while (iter.hasNext()) {
			ModelElement me = (ModelElement) iter.next();
			if (me instanceof StructureType) {
				Generator.generateStructureTypeTemplate(code, (StructureType) me,
					generateInterfaces);
			}
		}

		// templates for classifier-level scope attributes
		code.append(Utilities.SystemLineSeparator);
		code.append("// classifier-level scope attributes");
		code.append(Utilities.SystemLineSeparator);

		// Instance-level attributes are skipped; only classifier-level ones, own or inherited, get
		// templates on the class proxy.
		iter = contentsAll.iterator();
		while (iter.hasNext()) {
			ModelElement me = (ModelElement) iter.next();
			if (me instanceof Attribute) {

				Attribute atr = (Attribute) me;

				if (ScopeKindEnum.CLASSIFIER_LEVEL.equals(atr.getScope())) {

					// The three flags pass through unchanged, so the attribute template decides
					// the interface or implementation form of each member.
					Generator.getGeneratorAttributeTemplate().generateTemplate(
							code, atr, noJavaDocs, generateInterfaces, generateLight);

				}
			}
		}

		// templates for classifier-level scope operations
		code.append(Utilities.SystemLineSeparator);
		code.append("// classifier-level scope operations");
		code.append(Utilities.SystemLineSeparator);

		// Same classifier-level filter as for attributes, applied to operations.
		iter = contentsAll.iterator();
		while (iter.hasNext()) {
			ModelElement me = (ModelElement) iter.next();
			if (me instanceof Operation) {

				Operation oper = (Operation) me;

				if (ScopeKindEnum.CLASSIFIER_LEVEL.equals(oper.getScope())) {

					Generator.getGeneratorOperationTemplate().generateTemplate(
							code, oper, noJavaDocs, generateInterfaces, generateLight);

				}
			}
		}

		code.append(Utilities.SystemLineSeparator);

		// These three methods exist only in implementations; each helper also tests the flag
		// itself, so for an interface it would emit nothing.
		if (!generateInterfaces) {
			generateIsSingletonMethod(code, mofClass, generateInterfaces);

			generateIsAbstractMethod(code, mofClass, generateInterfaces);

			generateCreateInstanceMethod(code, mofClass, generateInterfaces, generateLight);
		}

		if (!generateInterfaces) {
			// The RefClass template is written into a separate CodeContainer and then copied in
			// after the create and createInstance methods.
			CodeContainer cc = new CodeContainer();
			Generator.generateTemplateRefClass(cc, mofClass, javaClassName,
					true, generateLight);
			code.append(cc.toString());
		}
		
		// Introspection is built from the directly owned contents only, not from contentsAll.
		GeneratorInstance.generateMethodIntrospection(code, contents,
				generateInterfaces, generateLight);
		
		code.append("}");
		code.append(Utilities.SystemLineSeparator);

		if (generateInterfaces) {
			source = new JavaSource(javaInterfaceNameQualified);
		} else {
			source = new JavaSource(javaClassNameQualified);
		}
		source.setSourceCode(code.toString());

		return source;

	}

	/**
	 * Emits isSingleton() returning the model's singleton flag as a constant fixed at generation
	 * time.
	 */
	private void generateIsSingletonMethod(StringBuffer code,
			MofClass mofClass, boolean generateInterfaces) {
		if (!generateInterfaces) {
			code.append("// meta object is singleton");
			code.append(Utilities.SystemLineSeparator);
			code.append("protected boolean isSingleton() {");
			code.append(Utilities.SystemLineSeparator);

			if (mofClass.isSingleton()) {
				code.append("  return true;");
				code.append(Utilities.SystemLineSeparator);
			} else {
				code.append("  return false;");
				code.append(Utilities.SystemLineSeparator);
			}
			code.append("}");
			code.append(Utilities.SystemLineSeparator);
		}
	}

	/**
	 * Same pattern as generateIsSingletonMethod, for the abstract flag.
	 */
	private void generateIsAbstractMethod(StringBuffer code,
			MofClass mofClass, boolean generateInterfaces) {
		if (!generateInterfaces) {
			code.append("// meta object is abstract");
			code.append(Utilities.SystemLineSeparator);
			code.append("protected boolean isAbstract() {");
			code.append(Utilities.SystemLineSeparator);

			if (mofClass.isAbstract()) {
				code.append("  return true;");
				code.append(Utilities.SystemLineSeparator);
			} else {
				code.append("  return false;");
				code.append(Utilities.SystemLineSeparator);
			}
			code.append("}");
			code.append(Utilities.SystemLineSeparator);
		}
	}

	/**
	 * Emits the reflective factory ___createInstance(List). For an abstract class it returns null.
	 * Otherwise a null or empty list calls the no-argument create method, while a non-empty list
	 * must match getAttributeList in length and, position by position, in type before its values
	 * are cast and passed on. Example: with attributes name and size, three values throw
	 * TypeMismatchException, while two values are checked, cast and passed as createX(name_,
	 * size_).
	 */
	private void generateCreateInstanceMethod(StringBuffer code,
			MofClass mofClass, boolean generateInterfaces, boolean generateLight) {
		if (!generateInterfaces) {
			code.append("// create an instance using the new operator");
			code.append(Utilities.SystemLineSeparator);
			code
					.append("protected javax.jmi.reflect.RefObject ___createInstance(java.util.List args) {");
			code.append(Utilities.SystemLineSeparator);

			if (mofClass.isAbstract()) {
				/*
				 * can't create instances of abstract classes
				 */

				code.append("  return null;");
				code.append(Utilities.SystemLineSeparator);

			} else {

				code.append(" // assert the connection/repository instance to be valid");
				code.append(Utilities.SystemLineSeparator);
				// The light form has no repository connection to check, so only the comment line
				// is emitted.
				if (!generateLight) {
					code
					.append("assertConnectionOpen(\"___createInstance(...)\");");
					code.append(Utilities.SystemLineSeparator);
				}

				code.append(" // singleton check done in RefClass");
				code.append(Utilities.SystemLineSeparator);
				code.append(" ___checkSingleton();");
				code.append(Utilities.SystemLineSeparator);

				// Must be the same list, in the same order, as the one generateCreateTemplate uses
				// for the parameterized create method; otherwise positional arguments would land
				// in the wrong parameters.
				List list = getAttributeList(mofClass, generateInterfaces);

				/*
				 * if args is null or empty call default constructor
				 */
				code.append(" if (args == null || args.size() < 1) {");
				code.append(Utilities.SystemLineSeparator);
				code.append("    return create");
				code
						.append(Generator
								.convertFirstCharToUpper(Generator
										.getJMIIdentifier(mofClass)));
				code.append("();");
				code.append(Utilities.SystemLineSeparator);
				// The expected count is the generation-time size of the attribute list baked in as
				// a literal. When that list is empty, any non-empty args is rejected, matching the
				// absence of a parameterized create method.
				code.append(" } else {");
				code.append(Utilities.SystemLineSeparator);

				/* check the size of the list of parameters */
				code
						.append(" if (args.size() > 0 && args.size() != "
								+ list.size() + ") {");
				code.append(Utilities.SystemLineSeparator);
				code
						.append("   throw new javax.jmi.reflect.TypeMismatchException(null,null,null);");
				code.append(Utilities.SystemLineSeparator);
				code.append(" }");
				code.append(Utilities.SystemLineSeparator);

				/* declare a temporary iterator */
				if (list.size() > 0) {
					// The generated iterator and arg locals are declared only when there are
					// parameters to read.
					code.append(" java.util.Iterator iter = args.iterator();");
					code.append(Utilities.SystemLineSeparator);
					code.append(" java.lang.Object arg = null;");
					code.append(Utilities.SystemLineSeparator);
				}
				/* check the type of the parameters */
				Iterator iter = list.iterator();
				// The first generated pass only checks types: a null element passes, and any other
				// element must be an instance of the class from getJavaTypeClass, or
				// TypeMismatchException is thrown naming that class.
				while (iter.hasNext()) {

					AttributeWithType awt = (AttributeWithType) iter.next();

					code.append(" arg = iter.next();");
					code.append(Utilities.SystemLineSeparator);
					code.append(" if (arg != null) {");
					code.append(Utilities.SystemLineSeparator);
					code
							.append("   if (!(arg instanceof "
									+ Generator.getJavaTypeClass(awt
											.getType()) + ")) {");
					code.append(Utilities.SystemLineSeparator);
					code
							.append("     throw new javax.jmi.reflect.TypeMismatchException("
									+ Generator.getJavaTypeClass(awt
											.getType())
									+ ".class,null,null);");
					code.append(Utilities.SystemLineSeparator);
					code.append("   }");
					code.append(Utilities.SystemLineSeparator);
					code.append(" }");
					code.append(Utilities.SystemLineSeparator);

				}

				/* reset the temporary iterator */
				if (list.size() > 0) {
					// The generated iterator restarts so the second pass reads args from the first
					// element again.
					code.append(" iter = args.iterator();");
					code.append(Utilities.SystemLineSeparator);
				}
				/*
				 * declaring the variables and calling the corresponding
				 * constructor
				 */
				iter = list.iterator();
				// The second pass declares one local per attribute, named by checkName plus an
				// underscore and typed by mapPrimitiveType. Each local is assigned the next
				// argument cast to its class, followed by the value getter when Generator supplies
				// one for the type.
				while (iter.hasNext()) {

					AttributeWithType awt = (AttributeWithType) iter.next();

					code.append("   "
							+ Generator.mapPrimitiveType(awt.getType()));
					code.append(" "
							+ Generator.checkName(awt.getName(), true) + "_");

					code.append(" = ");

					code.append(" ((");
					code.append(Generator.getJavaTypeClass(awt.getType()));
					code.append(")iter.next())");
					String valueGetter = Generator.getJavaTypeGetValue(awt
							.getType());
					if (valueGetter != null) {
						code.append('.');
						code.append(valueGetter);
					}
					code.append(";");
					code.append(Utilities.SystemLineSeparator);
				}

				// The locals are passed in list order, with commas between them but not after the
				// last.
				code.append(" return create");
				code
						.append(Generator.convertFirstCharToUpper(Generator
								.getJMIIdentifier(mofClass)));
				code.append("(");

				iter = list.iterator();
				while (iter.hasNext()) {
					AttributeWithType awt = (AttributeWithType) iter.next();
					code.append(Generator.checkName(awt.getName(), true) + "_");
					/* add a comma for all parameters except for the last one */
					if (iter.hasNext()) {
						code.append(", ");
					}
				}
				code.append(");");
				code.append(Utilities.SystemLineSeparator);

				code.append(" }");
				code.append(Utilities.SystemLineSeparator);
			}
			code.append("}");
			code.append(Utilities.SystemLineSeparator);
		}
	}

	/**
	 * Collects instance-level, non-derived, typed attributes from Generator.getAllContent in
	 * encounter order, dropping any entry equal under AttributeWithType's equality to one already
	 * kept. The list stays empty for abstract classes and, when generating interfaces, for
	 * non-public classes. Each entry pairs the JMI identifier with getAttributeType and keeps the
	 * Attribute itself for callers that need the declared parameter type.
	 */
	private List getAttributeList(MofClass mofClass, boolean generateInterfaces) {
		List list = new ArrayList();

		/*
		 * only collect constructor parameters if the class is not abstract and
		 * either public or an implementation is generated
		 */
		if (!(mofClass.isAbstract())) {
			if (mofClass.getVisibility().equals(VisibilityKindEnum.PUBLIC_VIS) || !generateInterfaces) {

				// The set only detects repeats; the list keeps first-seen order, which becomes the
				// parameter order.
				HashSet set = new HashSet();

				mofClass.allSupertypes();
				Iterator iter = Generator.getAllContent(mofClass).iterator();

				while (iter.hasNext()) {
					ModelElement me = (ModelElement) iter.next();

					if (me instanceof Attribute) {
						Attribute atr = (Attribute) me;
						// Untyped attributes are skipped before getAttributeType, which reads the
						// type's name.
						if (atr.getType() != null) {
							if (!atr.isDerived()) {
								if (atr.getScope().equals(
										ScopeKindEnum.INSTANCE_LEVEL)) {

									AttributeWithType awt = new AttributeWithType(
											Generator
													.getJMIIdentifier(atr),
											getAttributeType(atr));
									awt.setAttribute(atr);

									if (!set.contains(awt)) {
										set.add(awt);
										list.add(awt);
									}
								}
							}
						}
					}
				}
			}
		}
		
		return list;
	}

	/**
	 * Emits createX() and, when getAttributeList is non-empty, createX(...) with one parameter per
	 * attribute. In an interface both are declarations. In an implementation each body runs
	 * ___checkSingleton and builds the object through a ClassExternalJava tag class or the
	 * GeneratorInstance implementation. It then registers the object and returns it cast to the
	 * instance interface. Only the no-argument body asserts the connection.
	 */
	private void generateCreateTemplate(StringBuffer code, MofClass mofClass,
			boolean generateInterfaces, boolean generateLight) {
		/*
		 * default constructor
		 */
		List list = getAttributeList(mofClass, generateInterfaces);
		{
			code.append("public ");
			code.append(Generator.getJMIIdentifierQualified(mofClass));

			// For an identifier order this gives createOrder; ___createInstance derives the same
			// name to call, so both must use the same conversion.
			String methodName = "create"
							+ Generator.convertFirstCharToUpper(Generator
									.getJMIIdentifier(mofClass));
			code.append(" " + methodName);
			code.append("(");
			/*
			 * this is the default constructor don't add the parameters of the
			 * potential constructor with parameters
			 */
			code.append(") ");
			if (generateInterfaces) {
				code.append(";");
			} else {
				code.append("{ ");
				code.append(Utilities.SystemLineSeparator);

				code.append(" // assert the connection/repository instance to be valid");
				code.append(Utilities.SystemLineSeparator);
				if (!generateLight){
					code
					.append("assertConnectionOpen(\""
									+ methodName + "\");");
					code.append(Utilities.SystemLineSeparator);
				}

				code.append(" // singleton check done in RefClass");
				code.append(Utilities.SystemLineSeparator);
				code.append(" ___checkSingleton();");
				code.append(Utilities.SystemLineSeparator);

				// The tag is looked up under two ids, and the first found wins. Its first value
				// names the Java class to instantiate, so the tag must carry at least one value.
				Tag tag = Generator.getTag(mofClass,
						"com.sap.ip.mmr.ClassExternalJava");
				if (tag == null) {
					tag = Generator.getTag(mofClass,
							"org.omg.com.sap.ip.mmr.ClassExternalJava");
				}
				if (tag != null) {
					String javaClassName = ((String) tag.getValues()
							.iterator().next());

					code
							.append("// instantiate the class given by the MOF Model.tag with tagId com.sap.ip.mmr.ClassExternalJava");
					code.append(Utilities.SystemLineSeparator);
					code
							.append("// Please implement the required constructor and derive from generated implementation (this one)");
					code.append(Utilities.SystemLineSeparator);

					// The full form asks the repository to create the external class, passing the
					// MOF qualified name as a string array and an empty argument list; the light
					// form calls the external class's no-argument constructor directly.
					if (!generateLight){
						code
						.append("java.lang.String classname[] = new java.lang.String[] {");

						// Each qualified-name part becomes one quoted string literal, separated by
						// commas.
						Iterator classNameIterator = mofClass.getQualifiedName()
								.iterator();
						while (classNameIterator.hasNext()) {
							String name = (String) classNameIterator.next();
							code.append("\"" + name + "\"");
							if (classNameIterator.hasNext()) {
								code.append(", ");
							}
						}
						code.append("};");
						code.append(Utilities.SystemLineSeparator);

						code
								.append("java.util.List args = new java.util.ArrayList();");
						code.append(Utilities.SystemLineSeparator);

						code
								.append("  javax.jmi.reflect.RefObject ro = (javax.jmi.reflect.RefObject) get___Repository().createInstance(");
						code.append("\"" + javaClassName + "\"");
						code.append(",classname, args, false);");
						code.append(Utilities.SystemLineSeparator);
					}
					else {
						code
						.append("  javax.jmi.reflect.RefObject ro = (javax.jmi.reflect.RefObject) new ");
						code.append(javaClassName);
						code.append("();");
						code.append(Utilities.SystemLineSeparator);

					}
				} else {

					// Without a tag the GeneratorInstance implementation is constructed directly,
					// taking the repository as its only argument in the full form.
					code.append("  javax.jmi.reflect.RefObject ro = new ");
					code.append(GeneratorInstance
							.getJavaClassNameQualified(mofClass));
					if (! generateLight){
						code.append("(get___Repository());");
					}
					else{
						code.append("();");
					}
					code.append(Utilities.SystemLineSeparator);
				}

				// The full form registers the new instance with the repository; the light form
				// instead hands it this proxy's immediate package.
				if (!generateLight){
					/**
					 * add the newly created instance to the repository
					 */
					code.append("  ___addToRepository(ro);");
					code.append(Utilities.SystemLineSeparator);
				}
				else{
					code.append("   ((javax.jmi.reflect.impl.RefObject)ro).set___ImmediatePackage(this.get___ImmediatePackage());");
					code.append(Utilities.SystemLineSeparator);
				}
				/* cast it */
				code.append("  return (");
				code.append(GeneratorInstance.getJavaInterfaceNameQualified(mofClass));
				code.append(") ro;");
				code.append(Utilities.SystemLineSeparator);

				code.append(" }");
			}

			code.append(Utilities.SystemLineSeparator);
		}

		// This method exists only when getAttributeList found attributes, which also implies the
		// class is concrete.
		if (list.size() > 0) {
			code.append("public ");
			code.append(Generator.getJMIIdentifierQualified(mofClass));
			code.append(" create");
			code
					.append(Generator.convertFirstCharToUpper(Generator
							.getJMIIdentifier(mofClass)));
			code.append("(");

			Iterator iter = list.iterator();
			while (iter.hasNext()) {

				AttributeWithType awt = (AttributeWithType) iter.next();
				// Parameter types come from Generator.getAttributeType(attribute, true) on the
				// stored Attribute, not from the type kept in AttributeWithType; names go through
				// checkName in both the signature and the body.
				String typeOfAttribute = Generator.getAttributeType(awt
						.getAttribute(), true);

				code.append(typeOfAttribute);
				code.append(' ');
				code.append(Generator.checkName(awt.getName(), true));
				if (iter.hasNext()) {
					code.append(", ");
				}

			}
			/* close operation definition */
			if (generateInterfaces) {
				code.append(");");
			} else {
				// Unlike the no-argument method, this body emits no assertConnectionOpen call.
				code.append(") {");

				code.append(" // singleton check done in RefClass");
				code.append(Utilities.SystemLineSeparator);
				code.append(" ___checkSingleton();");
				code.append(Utilities.SystemLineSeparator);

				Tag tag = Generator.getTag(mofClass,
						"com.sap.ip.mmr.ClassExternalJava");
				if (tag == null) {
					tag = Generator.getTag(mofClass,
							"org.omg.com.sap.ip.mmr.ClassExternalJava");
				}
				if (tag != null) {

					String javaClassName = (String) tag.getValues()
							.iterator().next();

					if (! generateLight){

						code
								.append("// instantiate the class given by the MOF Model.tag with tagId com.sap.ip.mmr.ClassExternalJava");
						code.append(Utilities.SystemLineSeparator);
						code
								.append("// Please implement the required constructor and derive from generated implementation (this one)");
						code.append(Utilities.SystemLineSeparator);

						code
								.append("java.lang.String classname[] = new java.lang.String[] {");

						Iterator classNameIterator = mofClass
								.getQualifiedName().iterator();
						while (classNameIterator.hasNext()) {
							String name = (String) classNameIterator.next();
							code.append("\"" + name + "\"");
							if (classNameIterator.hasNext()) {
								code.append(", ");
							}
						}
						code.append("};");
						code.append(Utilities.SystemLineSeparator);

						code
								.append("java.util.List args = new java.util.ArrayList();");
						code.append(Utilities.SystemLineSeparator);

						// Each parameter is added to the generated args list in list order,
						// converted by getJavaTypeAsObject from its type and parameter name.
						iter = list.iterator();
						while (iter.hasNext()) {
							AttributeWithType awt = (AttributeWithType) iter
									.next();

							code.append("args.add(");

							code.append(Generator.getJavaTypeAsObject(awt
									.getType(), Generator.checkName(awt
									.getName(), true)));

							code.append(");");
							code.append(Utilities.SystemLineSeparator);

						}

						code
								.append("  javax.jmi.reflect.RefObject ro = (javax.jmi.reflect.RefObject) get___Repository().createInstance(");
						code.append("\"" + javaClassName + "\"");
						code.append(",classname, args, false);");
						code.append(Utilities.SystemLineSeparator);
					} else{
						code
						.append("  javax.jmi.reflect.RefObject ro = (javax.jmi.reflect.RefObject) new ");
						code.append(javaClassName);
						code
						.append("(");

		// The light form passes the same converted values straight to the external class's
		// constructor.
		iter = list.iterator();
		while (iter.hasNext()) {
			AttributeWithType awt = (AttributeWithType) iter.next();
			code.append(Generator.getJavaTypeAsObject(
							awt.getType(), Generator.checkName(
									awt.getName(), true)));
			if (iter.hasNext()){
					code.append(", ");
				}
			}
			code.append(");");
				code.append(Utilities.SystemLineSeparator);
			}
				} else {

					code.append("  javax.jmi.reflect.RefObject ro = new ");
					code.append(GeneratorInstance
							.getJavaClassNameQualified(mofClass));
					// In the full form the repository comes first and each parameter follows after
					// a comma; in the light form only the parameters are passed.
					if (!generateLight) {
						code.append("(get___Repository()");
						iter = list.iterator();
						while (iter.hasNext()) {
							AttributeWithType awt = (AttributeWithType) iter
									.next();
							code.append(',');
							code.append(Generator.checkName(awt.getName(), true));
						}
					} else {
						code.append("(");
						iter = list.iterator();
						while (iter.hasNext()) {
							AttributeWithType awt = (AttributeWithType) iter
									.next();
							code.append(Generator.checkName(awt.getName(), true));
							if (iter.hasNext()) {
								code.append(',');
							}
						}
					}

					code.append(");");
					code.append(Utilities.SystemLineSeparator);
				}

				if (! generateLight){
				/**
				 * add the newly created instance to the repository
				 */
				code.append("  ___addToRepository(ro);");
				code.append(Utilities.SystemLineSeparator);
				}
				else{
					code.append("   ((javax.jmi.reflect.impl.RefObject)ro).set___ImmediatePackage(this.get___ImmediatePackage());");
					code.append(Utilities.SystemLineSeparator);
				}
				/* cast it */
				code.append("  return (");
				code.append( GeneratorInstance.getJavaInterfaceNameQualified(mofClass));
				code.append(") ro;");
				code.append(Utilities.SystemLineSeparator);

				/* close create operation definition */
				code.append("}");
			}

			code.append(Utilities.SystemLineSeparator);
		}
	}

	/**
	 * Chooses a Java type from the multiplicity, testing exactly [0..1], then exactly [1..1], then
	 * ordered, then anything else. For a type Generator treats as a Java type, [0..1] uses the
	 * getJavaTypeClass form and [1..1] the plain type; for other types both use the plain type.
	 * Example: lower 1, upper 3, ordered gives java.util.List; unordered gives
	 * java.util.Collection. An ordered [0..1] still maps to a single value because bounds are
	 * tested first.
	 */
	public static String getAttributeType(Attribute attribute) {
		String type = null;
		if (Generator.isJavaType(attribute.getType().getName())) {
			if ((attribute.getMultiplicity().getLower() == 0)
					&& (attribute.getMultiplicity().getUpper() == 1)) {

				type = Generator.getJavaTypeClass(Generator.getType(
						attribute.getType(), true));

			} else if ((attribute.getMultiplicity().getLower() == 1)
					&& (attribute.getMultiplicity().getUpper() == 1)) {

				type = Generator.getType(attribute.getType(), true);

			} else if ((attribute.getMultiplicity().isOrdered())) {

				type = "java.util.List";

			} else {

				type = "java.util.Collection";

			}
		} else {
			if ((attribute.getMultiplicity().getLower() == 0)
					&& (attribute.getMultiplicity().getUpper() == 1)) {

				type = Generator.getType(attribute.getType(), true);

			} else if ((attribute.getMultiplicity().getLower() == 1)
					&& (attribute.getMultiplicity().getUpper() == 1)) {

				type = Generator.getType(attribute.getType(), true);

			} else if (attribute.getMultiplicity().isOrdered()) {

				type = "java.util.List";

			} else {

				type = "java.util.Collection";

			}
		}
		return type;
	}

}
