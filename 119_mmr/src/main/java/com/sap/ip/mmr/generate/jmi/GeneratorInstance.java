/*
 * Generates Java source text for one MOF class, either as its JMI interface or as its
 * implementation class, and wraps the text in a JavaSource named by the qualified type name.
 * generateTemplate appends everything to a single StringBuffer in a fixed order: package, imports,
 * type header, serialVersionUID, constants, attributes, references, operations, constructor,
 * RefObject method overrides, tag-supplied operations and the transient-field list. In class mode
 * the inherited contents of all supertypes are merged with the class's own contents, so that
 * inherited attributes, references and operations are emitted again in the concrete class.
 * overwriteMethods and generateConstructorTemplate are private steps of that same pass and write
 * into the shared buffer or CodeContainer.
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
import javax.jmi.model.Classifier;
import javax.jmi.model.Constant;
import javax.jmi.model.EnumerationType;
import javax.jmi.model.ModelElement;
import javax.jmi.model.MofClass;
import javax.jmi.model.Namespace;
import javax.jmi.model.Operation;
import javax.jmi.model.Reference;
import javax.jmi.model.ScopeKindEnum;
import javax.jmi.model.Tag;
import javax.jmi.model.VisibilityKindEnum;

/**
 * This class contains code that is used to generate both classes and interfaces for MOF classes with generator classes. 
 *
 */
public class GeneratorInstance {

	/**
	 * The interface and the class share the same simple identifier; only their packages differ,
	 * which the qualified variants below resolve.
	 */
	public static String getJavaInterfaceName(MofClass mofClass) {
		return Generator.getJMIIdentifier(mofClass);
	}


	public static String getJavaInterfaceNameQualified(MofClass mofClass) {
		return Generator.getJMIIdentifierQualified(mofClass);
	}


	public static String getJavaClassName(MofClass mofClass) {
		String str = Generator.getJMIIdentifier(mofClass);
		return str;
	}

	/**
	 * The qualified class name is the qualified JMI identifier passed through
	 * Generator.addDirImplementation, which places the class apart from the interface of the same
	 * simple name.
	 */
	public static String getJavaClassNameQualified(MofClass mofClass) {
		String str = Generator.addDirImplementation(Generator.getJMIIdentifierQualified(mofClass));
		return str;
	}

	public static String getJavaClassNameQualified(String qualifiedName) {
		String str = Generator.addDirImplementation(qualifiedName);
		return str;
	}



	/**
	 * Builds the whole source text for mofClass. It returns null when a class (not an interface)
	 * is requested for an abstract MOF class. Otherwise it returns a JavaSource named by the
	 * qualified interface name or the qualified class name. noJavaDocs suppresses generated
	 * documentation, and generateLight switches to the lighter javax.jmi.reflect.impl runtime,
	 * which drops the repository-bound parts.
	 */
	public JavaSource generateTemplate(
		MofClass mofClass,
		boolean noJavaDocs,
		boolean generateInterfaces,
		boolean generateLight) {
		StringBuffer code = new StringBuffer(1000);
		JavaSource source = null;

		if (!generateInterfaces && mofClass.isAbstract())
			return null;

		List contents = mofClass.getContents();
		Collection superTypesAll = Generator.getAllSupertypes(mofClass);

		// contentsAll holds supertype contents first and the class's own contents last. In
		// interface mode it holds only the own contents, because the Java interfaces inherit their
		// members through their extends clause.
		List contentsAll = new ArrayList();
		if (!generateInterfaces) {
			// add all content of all super classes
			Iterator i = superTypesAll.iterator();
			while (i.hasNext()) {
				ModelElement me = (ModelElement) i.next();
				if (me instanceof Namespace)
					contentsAll.addAll(((Namespace)me).getContents());
			}
		}

		// Own contents are appended after the inherited ones, so in the generated class the
		// inherited members are written before the class's own members.
		contentsAll.addAll(contents);

		String javaInterfaceName = getJavaInterfaceName(mofClass);
		String javaInterfaceNameQualified = getJavaInterfaceNameQualified(mofClass);
		String javaClassName = getJavaClassName(mofClass);
		String javaClassNameQualified = getJavaClassNameQualified(mofClass);
		boolean isGeneratingMOFModel = Generator.isPartOfMOFModel(mofClass);

		Generator.generatePackageStatement(code, mofClass, generateInterfaces);

		Generator.generateDefaultIncludes(code, generateLight);

		// include taged import statements for java
		HashSet imports = new HashSet();
		// Only tags with the import tag id contribute. The imports set makes each import string
		// appear once, even when several tags, possibly from different supertypes, list the same
		// import.
		Iterator iter = contentsAll.iterator();
		while( iter.hasNext() ) {
			Object o = iter.next();
			if(o instanceof Tag) {
				Tag tag = (Tag)o;
				if (tag.getTagId().compareTo("com.sap.ip.mmr.ImportStatementsJava") == 0) {

					code.append("// These new import statements are included by the tag tagId=");
					code.append(tag.getTagId());
					code.append(", name=");
					code.append(Generator.getJMIIdentifier(tag));
					code.append(Utilities.SystemLineSeparator);

					Iterator iter1 = tag.getValues().iterator();
					while (iter1.hasNext()) {
						String importString = (String) iter1.next();
						// An import of the type's own qualified interface or class name is
						// skipped, so the generated file never imports itself.
						if (
							importString.compareTo(getJavaInterfaceNameQualified(mofClass)) != 0
							&& importString.compareTo(getJavaClassNameQualified(mofClass)) != 0) {
								
							if (!imports.contains(importString)) {
								code.append("import ");
								code.append(importString);
								code.append(";");
								code.append(Utilities.SystemLineSeparator);
								
								// remember all imports 
								imports.add(importString);
							}
						}
					}
					code.append(Utilities.SystemLineSeparator);
				}
			}
		}

		if (!noJavaDocs)
			Generator.generateAnnotationTemplate(code, mofClass);

		if (generateInterfaces)
			code.append("public interface ");
		else
			code.append("public class ");

		// write the interface or classname 
		if (generateInterfaces)
			code.append(javaInterfaceName);
		else
			code.append(javaClassName);

		// write optionally extends and implements clauses
		if (generateInterfaces) {
			// For interfaces, the Java extends list mirrors the direct MOF supertypes in their
			// model order. A class with no supertypes falls back to javax.jmi.reflect.RefObject so
			// that every generated interface is a RefObject.
			List superTypes = mofClass.getSupertypes();
			if (superTypes.size() > 0) {
				code.append(" extends ");
				iter = superTypes.iterator();
				while (iter.hasNext()) {
					Classifier type = (Classifier) iter.next();
					code.append(Generator.getJMIIdentifierQualified(type));
					if (iter.hasNext())
						code.append(", ");
				}
			} else {
				code.append(" extends javax.jmi.reflect.RefObject");
			}
		} else { 
			// classImplementationName to be generated
			String nameSuperClass = "com.sap.ip.mmr.mof14.generic.RefObject";
			if (generateLight)
				nameSuperClass = "javax.jmi.reflect.impl.RefObject";
			
			if (isGeneratingMOFModel) {
				// derive the class of the MOF model with this call
				String className = getJavaClassName(mofClass);
				nameSuperClass = "com.sap.ip.mmr.mof14.model." + className;
				nameSuperClass = Generator.addDirImplementation(nameSuperClass);
			}
			
			// The IMMRInstance interface is implemented only in the non-light variant. The class
			// always ends by implementing its own JMI interface.
			if (!generateLight)
				code.append(" extends " + nameSuperClass + " implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, ");
			else
				code.append(" extends " + nameSuperClass + " implements java.io.Serializable, ");
			code.append(javaInterfaceNameQualified);
		}

		code.append(" {");
		code.append(Utilities.SystemLineSeparator);

        // create the field serialVersionUID
        if (!generateInterfaces) {
            code.append("");
            code.append(Utilities.SystemLineSeparator);
            code.append("// Java serialized version UID");
            code.append(Utilities.SystemLineSeparator);
            // The serial UID is derived from the simple class name's String.hashCode. For example,
            // a class named "AB" gets 65 * 31 + 66 = 2081L, so the UID stays stable across
            // regenerations as long as the name does not change.
            long svUid = javaClassName.hashCode();
            code.append("static final long serialVersionUID = " + svUid + "L;");
            code.append(Utilities.SystemLineSeparator);
            code.append("");
            code.append(Utilities.SystemLineSeparator);
        }

		if (generateInterfaces) {
			// generate the constant holding the qualified name
			Generator.generateTemplateQualifiedNames(code, mofClass, javaInterfaceNameQualified);			
		}
		
		if (!generateInterfaces) {
			Generator.generateTemplateRefObjectDecl(code, mofClass, javaClassName, false, generateLight);	
		}
		
		code.append(Utilities.SystemLineSeparator);
		code.append("// constants");
		code.append(Utilities.SystemLineSeparator);
		// Constants come only from the class's own contents, even in class mode; inherited
		// constants stay reachable through the implemented interfaces.
		iter = contents.iterator();
		while (iter.hasNext()) {
			ModelElement me = (ModelElement) iter.next();
			if (me instanceof Constant)
				Generator.getGeneratorConstantTemplate().generateTemplate(code, (Constant) me, noJavaDocs, generateInterfaces);
		}


        // listAttributes collects exactly the instance-level attributes emitted below. It is later
        // handed to generateTemplateRefObject so that the overridden RefObject methods cover the
        // same attributes.
        List listAttributes = new ArrayList();
		// list of instance level attributes
		// generate attributes
		code.append(Utilities.SystemLineSeparator);
		code.append("// instance level attributes");
		code.append(Utilities.SystemLineSeparator);
		// Interfaces declare only their own attributes, while classes must implement the inherited
		// ones as well, so they iterate contentsAll. The same rule applies to references and
		// operations below.
		if (generateInterfaces)
			iter = contents.iterator();
		else
			iter = contentsAll.iterator();
		while (iter.hasNext()) {
			ModelElement me = (ModelElement) iter.next();
			if (me instanceof Attribute
				&& ScopeKindEnum.INSTANCE_LEVEL.equals(((Attribute) me).getScope())) {
                listAttributes.add(me);
				Generator.getGeneratorAttributeTemplate().generateTemplate(code, (Attribute) me, noJavaDocs, generateInterfaces, generateLight);
            }
		}

		code.append(Utilities.SystemLineSeparator);
		code.append("// instance level references");
		code.append(Utilities.SystemLineSeparator);
		if (generateInterfaces)
			iter = contents.iterator();
		else
			iter = contentsAll.iterator();
		while (iter.hasNext()) {
			ModelElement me = (ModelElement) iter.next();
			if (me instanceof Reference
				&& ScopeKindEnum.INSTANCE_LEVEL.equals(((Reference) me).getScope()))
				Generator.getGeneratorReferenceTemplate().generateTemplate(code, (Reference) me, noJavaDocs, generateInterfaces, generateLight);
		}

		code.append(Utilities.SystemLineSeparator);
		code.append("// instance level operations");
		code.append(Utilities.SystemLineSeparator);
		// For classes of the MOF model itself, operations are inherited from the model
		// implementation superclass chosen above, so only a marker comment is written.
		if (!generateInterfaces && isGeneratingMOFModel) {
			// not generated but derived from the MMR implementation
			code.append("// not generated but derived from the MMR implementation");
			code.append(Utilities.SystemLineSeparator);
		} else {
			if (generateInterfaces)
				iter = contents.iterator();
			else
				iter = contentsAll.iterator();
			while (iter.hasNext()) {
				ModelElement me = (ModelElement) iter.next();
				if (me instanceof Operation
					&& ScopeKindEnum.INSTANCE_LEVEL.equals(((Operation) me).getScope()))
					Generator.getGeneratorOperationTemplate().generateTemplate(code, (Operation) me, noJavaDocs, generateInterfaces, generateLight);
			}
		}

		code.append(Utilities.SystemLineSeparator);

		// generate the specific constructor for this MofClass
		generateConstructorTemplate(code, mofClass, generateInterfaces, generateLight);

		if (!generateInterfaces) { 
			// write the methods that are overwritten
			CodeContainer cc = new CodeContainer();
			Generator.generateTemplateRefObject(cc, mofClass, javaClassName, false, listAttributes, generateLight);
			// overwrite specific methods
			this.overwriteMethods(mofClass, cc, contentsAll, generateLight);
			code.append(cc.toString());
		}

		// handle tag for implementation of operations
		HashSet operations = new HashSet();
		// Operation tags are deduplicated by tag name. If a class and a supertype both carry an
		// operation tag with the same name, only the first one met in contentsAll order is
		// written, and that is the supertype's.
		iter = contentsAll.iterator();
		while( iter.hasNext() ) {
			Object o = iter.next();
			if(o instanceof Tag) {
				Tag tag = (Tag)o;
				if (tag.getTagId().compareTo("com.sap.ip.mmr.OperationJava") == 0) {
					// add each operation tag name only once
					if (!operations.contains(tag.getName())) {

                        operations.add(tag.getName());
						
						code.append("// These operations (methods) are included by the tag tagId=");
						code.append(tag.getTagId());
						code.append(", name=");
						code.append(Generator.getJMIIdentifier(tag));
						code.append(Utilities.SystemLineSeparator);

						Iterator iter1 = tag.getValues().iterator();
						while (iter1.hasNext()) {
							String opcode = (String) iter1.next();
							code.append(opcode);
							code.append(Utilities.SystemLineSeparator);
						}
						code.append(Utilities.SystemLineSeparator);
					}
				}
			}
		}

		// write optionally the method ___getFieldsTransient
		generateMethodIntrospection(code, contentsAll, generateInterfaces, generateLight);


		code.append("}");
		code.append(Utilities.SystemLineSeparator);

		// The JavaSource name must match the type that was declared above: the interface name in
		// interface mode, the implementation-qualified class name otherwise.
		if (generateInterfaces)
			source = new JavaSource(javaInterfaceNameQualified);
		else
			source = new JavaSource(javaClassNameQualified);

		source.setSourceCode(code.toString());
		return source;
	}


	// partially overwrite some methods
	private void overwriteMethods(MofClass mofClass, CodeContainer cc, Collection contentsAll, boolean generateLight) {

		// Rewrites or adds methods in the CodeContainer produced by generateTemplateRefObject.
		// Existing methods are fetched with getMethod and skipped when absent. New ones are built
		// with getCodeMethod and registered with addMethod, and this happens only in the non-light
		// variant.
		CodeContainer.CodeMethod method;

		// overwrite refClass()
		method = cc.getMethod("refClass");
		// refClass is reduced to a single repository lookup by the type's qualified name, using
		// the QUALIFIED_NAME_JAVA constant that the interface generator emits.
		if (method != null) {
			method.getBody().clear();
			String javaNameVar = GeneratorClass.getJavaInterfaceNameQualified(mofClass) + ".QUALIFIED_NAME_JAVA";
			method.addBody("return get___Repository().refClass(get___QualifiedNameOfType()," + javaNameVar + ");");
		}


		method = cc.getMethod("toString");
		if (method != null) {
			// The generated toString lists at most maxAtr changeable instance-level attributes,
			// taken in contentsAll order. Non-changeable attributes do not count toward the limit.
			int maxAtr = 10;
			method.getBody().clear();
			method.addBody("final int maxValueLen = 20;");
			method.addBody("String str = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(___qualifiedNameOfType) + \"::\" +  com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(getMmrQualifiedName()) + \"::\" +  getMmrId() + \"(\";");
			method.addBody("String atrValue;");
			method.addBody("java.lang.Object atrV;");
			int n = 0;
			Iterator iter = contentsAll.iterator();
			while (iter.hasNext()) {
				Object o = iter.next();
				if (!(o instanceof Attribute))
					continue;
				Attribute a = (Attribute)o;
				// Only changeable instance-level attributes qualify. Derived or read-only values
				// are left out of the string.
				if (!a.isChangeable() || !ScopeKindEnum.INSTANCE_LEVEL.equals(a.getScope()))
					continue;
				
				method.addBody("atrV = (java.lang.Object)  refGetValue(\"" + a.getName() + "\");");
					
				// avoid NullPointerException
				method.addBody("if (atrV == null) {");
				method.addBody("  atrValue = null;");
				method.addBody("} else {");
				method.addBody("  atrValue = atrV.toString();");
				method.addBody("}");

				// Long values are cut in the generated code. A 25-character value, for example,
				// becomes its first 20 characters followed by "...", and null prints as 'null'.
				method.addBody("if (atrValue != null && atrValue.length() > maxValueLen) {");
				method.addBody("  atrValue = atrValue.substring(0,maxValueLen) + \"...\";");
				method.addBody("}");

                method.addBody("str += \"" + Generator.getJMIIdentifier(a) + "='\" + atrValue + \"'\";");

				// The separator depends on whether any content element follows, not on whether
				// another qualifying attribute follows.
				if (iter.hasNext())
					method.addBody("str += ',';");
						
				// only take the first few attributes (that must be changeable)
				if (++n >= maxAtr)
					break;
			}
			
			method.addBody("str += \")\";");
			method.addBody("return str;");
		}


        // ___clone creates a fresh instance of the concrete implementation class in the same
        // repository, copies the MMR id, and then copies the state through ___copy.
        if (!generateLight) {
		    // overwrite ___clone
		    method = cc.getMethod("___clone");
		    if (method != null) {
			    method.getBody().clear();
			    String qn = getJavaClassNameQualified(mofClass);
			    method.addBody("com.sap.ip.mmr.IMMRInstance mmri = new " + qn + "(get___Repository());");
			    method.addBody("mmri.setMmrId(getMmrId());");
			    method.addBody("mmri.___copy(this);");
			    method.addBody("return mmri;");
		    }
        }


        if (!generateLight) {
		    // set___Repository first delegates to super and then passes the repository on to each
		    // composite attribute value that is an IMMRInstance.
		    method = CodeContainer.getCodeMethod("set___Repository");
		    method.addHeader("/**");
		    method.addHeader(" * @see com.sap.ip.mmr.IMMRInstance#set___Repository(IRepository)");
		    method.addHeader(" */");
		    method.setSignature("public void set___Repository(IRepository repository)");
		    method.addBody("// set the repository of this instance");
		    method.addBody("super.set___Repository(repository);");
		    method.addBody("// set the repository instance of composite attributes");
		    Iterator iter = contentsAll.iterator();
		    while (iter.hasNext()) {
			    Object o = iter.next();
			    if (!(o instanceof Attribute))
				    continue;
			    Attribute attribute = (Attribute)o;
			    if (attribute.isChangeable() && ScopeKindEnum.INSTANCE_LEVEL.equals(attribute.getScope())) {
				    // do it only for concrete attributes that are composite 
				    Classifier type = attribute.getType();
				    String typeClassifier = Generator.getType(type, true);
					// skip language dependent text attributes
				    if((type.refMofId().compareTo("MMR_CLASS_TEXTLANGU") != 0) && ! Generator.isJavaType(typeClassifier)){
					    String attributeName = Generator.convertFirstCharToUpper(Generator.getJMIIdentifier(attribute));
					    String variableName = Generator.composeVariableName(attributeName, false);
					    method.addBody("if (" + variableName + " instanceof com.sap.ip.mmr.IMMRInstance) {");
					    method.addBody("  ((com.sap.ip.mmr.IMMRInstance)" + variableName + ").set___Repository(repository);");
                        method.addBody("}");
                    }
			    }
		    }
		    // The method is added even when no attribute qualifies; in that case it only calls
		    // super.
		    cc.addMethod(method);
        }        
        
        if (!generateLight) {
            // overwrite clearTransientAttributes()
		    method = CodeContainer.getCodeMethod("clearTransientAttributes");
		    method.addHeader("/**");
		    method.addHeader(" * @see com.sap.ip.mmr.IMMRInstance#clearTransientAttributes()");
		    method.addHeader(" */");
		    method.setSignature("public void clearTransientAttributes()");
		    method.addBody("// clear transient attribute of of this instance");
		    method.addBody("super.clearTransientAttributes();");
		    method.addBody("// clear the transient attributes of composite attributes");
		    Iterator iter = contentsAll.iterator();
		    while (iter.hasNext()) {
			    Object o = iter.next();
			    if (!(o instanceof Attribute))
				    continue;
			    Attribute attribute = (Attribute)o;
			    if (attribute.isChangeable() && ScopeKindEnum.INSTANCE_LEVEL.equals(attribute.getScope())) {
				    // do it only for concrete attributes that are composite 
				    Classifier type = attribute.getType();
				    String typeClassifier = Generator.getType(type, true);
					// skip language dependent text attributes
				    if((type.refMofId().compareTo("MMR_CLASS_TEXTLANGU") != 0) && ! Generator.isJavaType(typeClassifier)){
					    String attributeName = Generator.convertFirstCharToUpper(Generator.getJMIIdentifier(attribute));
					    String variableName = Generator.composeVariableName(attributeName, false);
					    method.addBody("if (" + variableName + " instanceof com.sap.ip.mmr.IMMRInstance) {");
					    method.addBody("  ((com.sap.ip.mmr.IMMRInstance)" + variableName + ").clearTransientAttributes();");
                        method.addBody("}");
                    }
			    }
		    }
		    cc.addMethod(method);
        }        


        if (!generateLight) {
		    // get___AttributesValues builds a map from attribute name to the value returned by the
		    // attribute's accessor, covering all instance-level attributes, whether changeable or
		    // not.
		    method = CodeContainer.getCodeMethod("get___AttributesValues");
		    method.addHeader("/**");
		    method.addHeader(" * @see com.sap.ip.mmr.IMMRInstance#get___AttributesValues()");
		    method.addHeader(" */");
		    method.setSignature("public java.util.Map get___AttributesValues()");

		    method.addBody("java.util.Map map = new java.util.HashMap();");
		    // add all instance level attributes
		    Iterator iter = contentsAll.iterator();
		    while (iter.hasNext()) {
			    Object o = iter.next();
			    if (!(o instanceof Attribute))
				    continue;
			    Attribute attribute = (Attribute)o;
			    // Language-dependent text attributes and the attribute named qualifiedName are
			    // left out of the map.
			    if (!ScopeKindEnum.INSTANCE_LEVEL.equals(attribute.getScope()))
				    continue;
				// skip language dependent attributes and the attribute qualifiedName
				if ((attribute.getType().refMofId().equals("MMR_CLASS_TEXTLANGU")) || (attribute.getName().equals("qualifiedName")))
					continue;
		
			    String getter = GeneratorAttributeTemplate.getAccessorName(attribute) + "()";
			    String drs = Generator.getDataReturnStatement(getter, attribute);

			    // The data return statement has its final character dropped, so that it can be
			    // embedded as the value argument of map.put.
			    drs = drs.substring(0, drs.length() - 1);
			    method.addBody("map.put(\"" + attribute.getName() + "\", " + drs + ");");
		    }
		    method.addBody("return map;");
		    cc.addMethod(method);
        }

	}


	/**
	 * Appends a constructor for concrete classes that takes one parameter per stored
	 * instance-level attribute. Interfaces and abstract classes get nothing. When no attribute
	 * qualifies, only a blank line is written.
	 */
	private void generateConstructorTemplate(StringBuffer code, MofClass mofClass, boolean generateInterfaces, boolean generateLight) {

		if (generateInterfaces)
			return;

		// generate a specific constructor

		// do not generate a constructor for a abstract class
		if (mofClass.isAbstract())
			return;

		// do not generate a constructor for a non public interface
		if (!mofClass.getVisibility().equals(VisibilityKindEnum.PUBLIC_VIS) && generateInterfaces)
			return;


		// Attributes come from Generator.getAllContent, not from contentsAll. Typeless or derived
		// attributes are skipped. The set removes duplicates by AttributeWithType equality, and
		// the list keeps first-seen order, which becomes the parameter order.
		HashSet set = new HashSet();
		List list = new ArrayList();
		Iterator iter = Generator.getAllContent(mofClass).iterator();
		while (iter.hasNext()) {
			ModelElement me = (ModelElement) iter.next();
			if (me instanceof Attribute) {
				Attribute atr = (Attribute) me;
				if (atr.getType() != null
					&& !atr.isDerived()
					&& atr.getScope().equals(ScopeKindEnum.INSTANCE_LEVEL)) {
					AttributeWithType awt = new AttributeWithType( Generator.getJMIIdentifier(atr),
					Generator.getAttributeType(atr, true), atr);
					awt.setMultiplicity(atr.getMultiplicity());
					if (!set.contains(awt)) {
						set.add(awt);
						list.add(awt);
					}
				}
			}
		}

		if (list.size() > 0) {

			code.append("// specific constructor");
			code.append(Utilities.SystemLineSeparator);
			code.append("public ");
			code.append(getJavaClassName(mofClass));
			// Non-light constructors take the repository as their first parameter and pass it to
			// super before anything else.
			if (!generateLight)
				code.append("(IRepository repository, ");	
			else
				code.append("( ");	
			
			iter = list.iterator();
			while (iter.hasNext()) {
				AttributeWithType awt = (AttributeWithType) iter.next();
				code.append(awt.getType());
				code.append(' ');
				code.append(Generator.checkName(awt.getName(), true));
				if (iter.hasNext())
					code.append(", ");
			}
			code.append(") {");
			code.append(Utilities.SystemLineSeparator);
			if (!generateLight) {
				code.append("    super(repository);");
				code.append(Utilities.SystemLineSeparator);
			}
			// ___init() is called before any field assignment, so the assignments below are
			// applied after initialization.
			code.append("    ___init();");
			code.append(Utilities.SystemLineSeparator);
			// assign the attributes
			iter = list.iterator();
			while (iter.hasNext()) {
				AttributeWithType awt = (AttributeWithType) iter.next();

				String varInt = Generator.composeVariableName(Generator.checkName(awt.getName(), true), false);


				// A language-dependent text attribute is stored in its map under the language of
				// the repository connection's locale, rather than being assigned directly.
				if (awt.getAttribute().getType().refMofId().compareTo("MMR_CLASS_TEXTLANGU")== 0)
					code.append("    " + varInt + ".put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage()," + Generator.checkName(awt.getName(),true) + ");" );	
				// do it different for multiple multiplicty
				else if (awt.getMultiplicity().getUpper() != 1) {
					// A multi-valued attribute (upper bound other than 1) is copied into the
					// collection returned by its accessor, and only when the argument is non-null.
					code.append("    if (" + Generator.checkName(awt.getName(),true) + " != null) {");
                    code.append("    " + GeneratorAttributeTemplate.getAccessorName(awt.getAttribute()) + "().addAll(" + Generator.checkName(awt.getName(),true) + ");");
					String type = Generator.getType(awt.getAttribute().getType(),true);
					// if it is a composite register this instance as its immediate composite
					if (!Generator.isJavaType(type)){
						if (!generateLight) {	
							code.append(Utilities.SystemLineSeparator);
							code.append("    if ("
										+ Generator.checkName(awt.getName(), true)
										+ " instanceof com.sap.ip.mmr.IMMRInstance) {");
							code.append(Utilities.SystemLineSeparator);
							code.append(
									"      ((com.sap.ip.mmr.IMMRInstance)"
										+ Generator.checkName(awt.getName(), true)
										+ ").set___ImmediateComposite(this);");
							code.append(Utilities.SystemLineSeparator);
							code.append("    }");
							code.append(Utilities.SystemLineSeparator);	
						} else {
							code.append(Utilities.SystemLineSeparator);
							code.append("    if ("
								+ Generator.checkName(awt.getName(), true)
								+ " instanceof javax.jmi.reflect.impl.RefBaseObject) {");
							code.append(Utilities.SystemLineSeparator);
							code.append(
								"      ((javax.jmi.reflect.impl.RefBaseObject)"
									+ Generator.checkName(awt.getName(), true)
									+ ").set___ImmediateComposite(this);");
							code.append(Utilities.SystemLineSeparator);
							code.append("    }");
							code.append(Utilities.SystemLineSeparator);
						}
					}
					code.append("    }");
				}
				else {
					// A single-valued attribute is assigned directly to its field. Composite
					// values are then linked back to this instance in the same way as the
					// multi-valued case.
					code.append("    "+ varInt + " = " + Generator.checkName(awt.getName(),true) + ";");
					String type = Generator.getType(awt.getAttribute().getType(),true);
					// if it is a composite register this instance as its immediate composite
					if (!Generator.isJavaType(type)) {
						if (!generateLight) {
							code.append(Utilities.SystemLineSeparator);
							code.append("    if ("
										+ Generator.checkName(awt.getName(), true)
										+ " instanceof com.sap.ip.mmr.IMMRInstance) {");
							code.append(Utilities.SystemLineSeparator);
							code.append(
									"      ((com.sap.ip.mmr.IMMRInstance)"
										+ Generator.checkName(awt.getName(), true)
										+ ").set___ImmediateComposite(this);");
							code.append(Utilities.SystemLineSeparator);
							code.append("    }");												
						} else {
							code.append(Utilities.SystemLineSeparator);
							code.append("    if ("
									+ Generator.checkName(awt.getName(), true)
									+ " instanceof javax.jmi.reflect.impl.RefBaseObject) {");
							code.append(Utilities.SystemLineSeparator);
							code.append(
								"      ((javax.jmi.reflect.impl.RefBaseObject)"
									+ Generator.checkName(awt.getName(), true)
									+ ").set___ImmediateComposite(this);");
							code.append(Utilities.SystemLineSeparator);
							code.append("    }");												
						}
					}
                }
				code.append(Utilities.SystemLineSeparator);
            }
			code.append("}");
			code.append(Utilities.SystemLineSeparator);
        }

		code.append(Utilities.SystemLineSeparator);

    }



	/**
	 * Emits an override of ___getFieldsTransient that adds names to the transient set after
	 * calling super. Nothing is written for interfaces or for the light variant.
	 */
	public static void generateMethodIntrospection(StringBuffer code, Collection contentsAll, boolean generateInterfaces, boolean generateLight) {
		
		// generate the list of the transient field names

		if (generateInterfaces || generateLight)
			return;
		
		// References, enumeration-typed attributes and every non-attribute element are collected.
		// Only attributes whose type is not an EnumerationType are left out.
		List list = new ArrayList();	
		Iterator iter = contentsAll.iterator();
		while (iter.hasNext()) {
			Object o = iter.next();
			if (o instanceof Reference) {
				Reference ref = (Reference)o;
				list.add(ref);
            }
			else if (o instanceof Attribute) {
				// include only attributes of an EnumerationType
				Classifier c = ((Attribute)o).getType();
                if (c instanceof EnumerationType) 
                    list.add(o);
			}
			else {
				// include all other elements
				list.add(o);
			}
		}


		// The override is written only when at least one element was collected.
		if (list.size() > 0) {
	
			// overwrite ___getFieldsTransient()
			code.append("/**");
			code.append(Utilities.SystemLineSeparator);
			code.append(" * see @com.sap.ip.mmr.mof14.generic.RefBaseObject#___getFieldsTransient()");
			code.append(Utilities.SystemLineSeparator);
			code.append(" */");
			code.append(Utilities.SystemLineSeparator);
			code.append("protected void ___getFieldsTransient(java.util.Set transientFields) {");
			code.append(Utilities.SystemLineSeparator);	
			code.append("  super.___getFieldsTransient(transientFields);");
			code.append(Utilities.SystemLineSeparator);	

			iter = list.iterator();
			while (iter.hasNext()) {
				ModelElement me = (ModelElement)iter.next();
				// Each field name is the element's JMI identifier with its first character
				// lowered, which is how the name is passed to transientFields.
				String name = Generator.convertFirstCharToLower(Generator.getJMIIdentifier(me));
				code.append("  transientFields.add(\"" + name + "\");");
				code.append(Utilities.SystemLineSeparator);	
			}
	
			code.append("}");
			code.append(Utilities.SystemLineSeparator);	
		}
	}

}
