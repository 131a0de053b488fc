/*
 * Turns MOF model elements into Java source text for their JMI interfaces and implementation
 * classes. generate sorts the given elements by kind, asks the class, instance, association,
 * enumeration and structure generators or the local package template for one JavaSource per side,
 * adds a package factory, and writes both lists through the repository file system. The static
 * helpers, which those generators share, map model names to Java identifiers, packages and types,
 * look up tags, supertypes and labels, and emit code into a StringBuffer one line at a time with
 * the system line separator, or as methods into a CodeContainer. The only instance state is the
 * JavaDoc switch.
 */
package com.sap.ip.mmr.generate.jmi;

import com.sap.ip.mmr.foundation.JavaSource;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.fs.IRepositoryFS;
import com.sap.ip.mmr.RepositoryServer;
import com.sap.tc.logging.Location;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.StringTokenizer;

import javax.jmi.model.AliasType;
import javax.jmi.model.Association;
import javax.jmi.model.AssociationEnd;
import javax.jmi.model.Attribute;
import javax.jmi.model.Classifier;
import javax.jmi.model.CollectionType;
import javax.jmi.model.Constant;
import javax.jmi.model.EnumerationType;
import javax.jmi.model.Feature;
import javax.jmi.model.GeneralizableElement;
import javax.jmi.model.ModelElement;
import javax.jmi.model.ModelPackage;
import javax.jmi.model.MofClass;
import javax.jmi.model.MofException;
import javax.jmi.model.MofPackage;
import javax.jmi.model.Namespace;
import javax.jmi.model.PrimitiveType;
import javax.jmi.model.Reference;
import javax.jmi.model.ScopeKindEnum;
import javax.jmi.model.StructureField;
import javax.jmi.model.StructureType;
import javax.jmi.model.Tag;
import javax.jmi.model.VisibilityKindEnum;

/**
 * Base of the JMI generators: the JMI name mapping of model elements to Java identifiers and
 * types, the code pieces shared by the class, instance, association, enumeration and structure
 * generators, and generate(...), which writes the interfaces and implementations of a set of
 * model elements.
 */
public class Generator implements IGenerator {

	/**
	 * Logging location used by generate and write, and open to subclasses.
	 */
	protected static final Location location = Utilities.getUtilities().getLocation(Generator.class);

	/** Tag naming the Java identifier of an element. */
	public static final String TAG_SUBSTITUTE_NAME = "javax.jmi.substituteName";
	/** Tag naming the Java package prefix of an outermost package. */
	public static final String TAG_PACKAGE_PREFIX = "javax.jmi.packagePrefix";
	/** Directory (package) of the implementation classes. */
	public static final String DIR_IMPLEMENTATION = "impl";

	/**
	 * JAVA_TYPES and JAVA_CLASSES are parallel arrays: entry i of one is the wrapper of entry i of
	 * the other. getJavaTypeClass and getJavaTypeAsObject rely on this, so both must change
	 * together.
	 */
	private static final String[] JAVA_TYPES = { "boolean", "int", "long", "float", "double", "short", "byte", "char" };
	private static final String[] JAVA_CLASSES = { "java.lang.Boolean", "java.lang.Integer", "java.lang.Long",
			"java.lang.Float", "java.lang.Double", "java.lang.Short", "java.lang.Byte", "java.lang.Character" };
	/**
	 * Names that isJavaType accepts besides the Java primitives. String appears simple and
	 * qualified because mapPrimitiveType returns the qualified form.
	 */
	private static final String[] MOF_PRIMITIVES = { "Boolean", "Integer", "Long", "Float", "Double", "String", "java.lang.String" };

	/**
	 * The reserved words plus the literals true, false and null; checkName puts '_' before any
	 * name found here.
	 */
	private static final Set JAVA_KEYWORDS = new HashSet(java.util.Arrays.asList(new String[] { "abstract", "assert",
			"boolean", "break", "byte", "case", "catch", "char", "class", "const", "continue", "default", "do",
			"double", "else", "enum", "extends", "final", "finally", "float", "for", "goto", "if", "implements",
			"import", "instanceof", "int", "interface", "long", "native", "new", "package", "private", "protected",
			"public", "return", "short", "static", "strictfp", "super", "switch", "synchronized", "this", "throw",
			"throws", "transient", "try", "void", "volatile", "while", "true", "false", "null" }));

	/**
	 * One instance of each template per class loader, handed out by the static getters and shared
	 * by all generators.
	 */
	private static GeneratorAttributeTemplate generatorAttributeTemplate = new GeneratorAttributeTemplate();
	private static GeneratorReferenceTemplate generatorReferenceTemplate = new GeneratorReferenceTemplate();
	private static GeneratorConstantTemplate generatorConstantTemplate = new GeneratorConstantTemplate();
	private static GeneratorOperationTemplate generatorOperationTemplate = new GeneratorOperationTemplate();

	/** Write no JavaDoc comments. */
	private boolean noJavaDocs;

	/**
	 * noJavaDocs is read by generate, which passes it on to the other generators, and by the
	 * package template, which then writes no comment.
	 */
	public Generator(boolean noJavaDocs) {
		this.noJavaDocs = noJavaDocs;
	}

	// ------------------------------------------------------------------------------------------
	// generation of a set of model elements

	/**
	 * Generates the JMI interfaces (to pathApi) and implementation classes (to pathImpl) of the
	 * classes, associations, enumerations and structures among the model elements, and the
	 * package factory of their outermost packages.
	 *
	 * @param onlyInterfaces true to write the interfaces only
	 * @return the generated sources
	 */
	public List generate(String pathApi, String pathImpl, ArrayList modelElements, boolean onlyInterfaces,
			boolean generateLight) {
		// Method name passed to the log trace.
		final String method = "generate(String, String, ArrayList, boolean, boolean)";
		List sources = new ArrayList();
		// Interface and implementation sources are collected separately because they are written
		// below different paths.
		List api = new ArrayList();
		List impl = new ArrayList();
		for (Iterator iter = modelElements.iterator(); iter.hasNext();) {
			ModelElement me = (ModelElement) iter.next();
			if (me instanceof MofClass) {
				MofClass mc = (MofClass) me;
				// Each class gives two interfaces, one for its instances and one for its class
				// proxy.
				api.add(new GeneratorInstance().generateTemplate(mc, noJavaDocs, true, generateLight));
				api.add(new GeneratorClass().generateTemplate(mc, noJavaDocs, true, generateLight));
				if (!onlyInterfaces) {
					// Abstract classes have no instances, so they get only the class proxy
					// implementation.
					if (!mc.isAbstract()) {
						impl.add(new GeneratorInstance().generateTemplate(mc, noJavaDocs, false, generateLight));
					}
					impl.add(new GeneratorClass().generateTemplate(mc, noJavaDocs, false, generateLight));
				}
			} else if (me instanceof Association) {
				Association a = (Association) me;
				api.add(new GeneratorAssociation().generateTemplate(a, noJavaDocs, true, generateLight));
				if (!onlyInterfaces) {
					impl.add(new GeneratorAssociation().generateTemplate(a, noJavaDocs, false, generateLight));
				}
			} else if (me instanceof EnumerationType) {
				EnumerationType et = (EnumerationType) me;
				api.add(new GeneratorEnumerationType().generateTemplate(et, noJavaDocs, true, generateLight));
				if (!onlyInterfaces) {
					impl.add(new GeneratorEnumerationType().generateTemplate(et, noJavaDocs, false, generateLight));
				}
			} else if (me instanceof MofPackage) {
				// Package sources come from generatePackageTemplate in this class.
				api.add(generatePackageTemplate((MofPackage) me, true));
				if (!onlyInterfaces) {
					impl.add(generatePackageTemplate((MofPackage) me, false));
				}
			} else if (me instanceof StructureType) {
				StructureType st = (StructureType) me;
				// Structure types are generated without the light flag.
				api.add(new GeneratorStructureType().generateTemplate(st, noJavaDocs, true));
				if (!onlyInterfaces) {
					impl.add(new GeneratorStructureType().generateTemplate(st, noJavaDocs, false));
				}
			}
		}
		// The package factory is built from all the elements at once; a null result means there is
		// no factory to add.
		if (!onlyInterfaces) {
			JavaSource factory = new GeneratorPackageFactory().generateTemplate(modelElements, generateLight);
			if (factory != null) {
				impl.add(factory);
			}
		}
		// Interfaces are written first, so they come first in the returned list. With pathImpl
		// null, implementations also go below pathApi.
		write(pathApi, api, sources);
		write(pathImpl != null ? pathImpl : pathApi, impl, sources);
		// The count includes sources that were collected but not written because their path was
		// null.
		location.infoT(method, "{0} Java sources generated", new Object[] { new Integer(sources.size()) });
		return sources;
	}

	/**
	 * The package proxy of a MofPackage: an accessor for the class proxy of each class, for each
	 * association and for each nested package it contains (the implementation finds them by name).
	 */
	private JavaSource generatePackageTemplate(MofPackage mofPackage, boolean generateInterfaces) {
		String name = GeneratorPackage.getJavaInterfaceName(mofPackage);
		String nameQualified = GeneratorPackage.getJavaInterfaceNameQualified(mofPackage);
		StringBuffer code = new StringBuffer(1000);
		// The interface and the implementation share the simple name; only the qualified name, and
		// so the package, differs.
		String qn = generateInterfaces ? nameQualified : GeneratorPackage.getJavaClassNameQualified(mofPackage);
		// qn must contain a dot; without one lastIndexOf gives -1 and substring throws.
		line(code, "package " + qn.substring(0, qn.lastIndexOf('.')) + ";");
		line(code, "");
		if (!noJavaDocs) {
			generateAnnotation(code, mofPackage);
		}
		if (generateInterfaces) {
			// The interface extends the JMI RefPackage and carries the MOF and Java qualified name
			// constants.
			line(code, "public interface " + name + " extends javax.jmi.reflect.RefPackage {");
			generateTemplateQualifiedNames(code, mofPackage, nameQualified);
		} else {
			line(code, "public class " + name + " extends com.sap.ip.mmr.mof14.generic.RefPackage implements " + nameQualified + " {");
			// The serial version comes from the simple name's hash, so it is the same in every run
			// for the same name.
			line(code, "   static final long serialVersionUID = " + name.hashCode() + "L;");
			// like the packages the repository makes, the package carries its own name as type name
			line(code, "   { ___qualifiedNameOfType = " + arrayLiteral(mofPackage.getQualifiedName()) + "; }");
			line(code, "   public " + name + "() {");
			line(code, "      super();");
			line(code, "   }");
			line(code, "   public " + name + "(com.sap.ip.mmr.IRepository repository) {");
			line(code, "      super(repository);");
			line(code, "   }");
		}
		// Only direct contents are visited: classes, associations and nested packages each get a
		// getter, and all other contents are skipped.
		for (Iterator iter = mofPackage.getContents().iterator(); iter.hasNext();) {
			Object o = iter.next();
			String type;
			String call;
			if (o instanceof MofClass) {
				type = GeneratorClass.getJavaInterfaceNameQualified((MofClass) o);
				call = "refClass";
			} else if (o instanceof Association) {
				type = GeneratorAssociation.getJavaInterfaceNameQualified((Association) o);
				call = "refAssociation";
			} else if (o instanceof MofPackage) {
				type = GeneratorPackage.getJavaInterfaceNameQualified((MofPackage) o);
				call = "refPackage";
			} else {
				continue;
			}
			ModelElement element = (ModelElement) o;
			// The getter name comes from the corrected model name with its first letter upper
			// case: a class named "data source" gives getDataSource.
			String signature = "public " + type + " get" + convertFirstCharToUpper(correctName(element.getName())) + "()";
			if (generateInterfaces) {
				line(code, "   " + signature + ";");
			} else {
				line(code, "   " + signature + " {");
				// The body looks the proxy up by the raw model name, not the Java name, and casts
				// it to the interface type.
				line(code, "      return (" + type + ") " + call + "(\"" + element.getName() + "\");");
				line(code, "   }");
			}
		}
		line(code, "}");
		// Named by the implementation or interface name, which write turns into the file path.
		JavaSource source = new JavaSource(qn);
		source.setSourceCode(code.toString());
		return source;
	}

	/**
	 * Writes the sources below path (one file per class, in the directories of its package).
	 */
	private void write(String path, List javaSources, List written) {
		final String method = "write(String, List, List)";
		for (Iterator iter = javaSources.iterator(); iter.hasNext();) {
			JavaSource js = (JavaSource) iter.next();
			// Null sources and sources without code are neither written nor counted.
			if (js == null || js.getSourceCode() == null) {
				continue;
			}
			// Added before the path check, so a null path still returns the source, just without a
			// file.
			written.add(js);
			if (path == null) {
				continue;
			}
			// Path from the qualified name: path "out" and name "a.b.C" give "out/a/b/C.java".
			String file = path + '/' + js.getName().replace('.', '/') + ".java";
			// Directories are made on the local file system before the repository file system
			// writes the content.
			new File(file).getParentFile().mkdirs();
			IRepositoryFS fs = RepositoryServer.getRepositoryFS();
			// A failed write is logged and the loop goes on; the source stays in the returned
			// list.
			if (!fs.writeFileContent(new com.sap.ip.mmr.foundation.FileContent(file, js.getSourceCode()), false)) {
				location.errorT(method, "Cannot write " + file);
			}
		}
	}

	// ------------------------------------------------------------------------------------------
	// names

	public static String convertFirstCharToUpper(String name) {
		if (name == null || name.length() == 0) {
			return name;
		}
		// Locale.ENGLISH keeps the case mapping independent of the default locale, where for
		// example a Turkish locale maps 'i' to a dotted capital.
		return name.substring(0, 1).toUpperCase(Locale.ENGLISH) + name.substring(1);
	}

	public static String convertFirstCharToLower(String name) {
		if (name == null || name.length() == 0) {
			return name;
		}
		return name.substring(0, 1).toLowerCase(Locale.ENGLISH) + name.substring(1);
	}

	/**
	 * A model name as Java identifier: characters that may not stand in an identifier end a word,
	 * the next word starts upper case ("data source" gives "dataSource"). The MOF names that the
	 * JMI mapping replaces get their substitutes ("Class" gives "MofClass").
	 */
	public static String correctName(String name) {
		if (name == null) {
			return null;
		}
		// These three whole names are replaced before any character handling: "Class" gives
		// "MofClass", while "class" goes through the loop unchanged.
		if (name.equals("Class") || name.equals("Package") || name.equals("Exception")) {
			return "Mof" + name;
		}
		StringBuffer sb = new StringBuffer(name.length());
		boolean upper = false;
		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			// The first kept character must be able to start an identifier and the others must be
			// able to continue one; '$' is always treated as a separator.
			boolean part = sb.length() == 0 ? Character.isJavaIdentifierStart(c) : Character.isJavaIdentifierPart(c);
			if (!part || c == '$') {
				// A leading character that may continue but not start an identifier, such as a
				// digit, is kept behind an '_': "1st" gives "_1st".
				if (sb.length() == 0 && Character.isJavaIdentifierPart(c) && c != '$') {
					sb.append('_').append(c);
				} else {
					// Separators before the first kept character are dropped without effect; later
					// ones make the next kept character upper case: "a-b" gives "aB", "-a" gives
					// "a". A name made only of separators gives "".
					upper = sb.length() > 0;
				}
				continue;
			}
			sb.append(upper ? Character.toUpperCase(c) : c);
			upper = false;
		}
		return sb.toString();
	}

	/**
	 * A dotted Java name whose segments are made valid identifiers.
	 */
	public static String correctQualifiedName(String qualifiedName) {
		if (qualifiedName == null) {
			return null;
		}
		StringBuffer sb = new StringBuffer(qualifiedName.length());
		// StringTokenizer skips empty segments, so "a..b" gives "a.b".
		StringTokenizer st = new StringTokenizer(qualifiedName, ".");
		while (st.hasMoreTokens()) {
			String segment = st.nextToken();
			String c = correctName(segment);
			// A segment takes its corrected form unless that form only adds the Mof prefix:
			// "x.Class" keeps "Class", "a b.C" gives "aB.C", and a segment already starting with
			// "Mof" always takes its corrected form.
			if (segment.startsWith("Mof") || !c.startsWith("Mof")) {
				segment = c;
			}
			sb.append(segment);
			if (st.hasMoreTokens()) {
				sb.append('.');
			}
		}
		return sb.toString();
	}

	/**
	 * The dotted Java name of a list of name segments; all but the last segment (the class) are
	 * package names and lower case.
	 */
	public static String correctQualifiedName(List qualifiedName) {
		if (qualifiedName == null) {
			return null;
		}
		StringBuffer sb = new StringBuffer();
		for (Iterator iter = qualifiedName.iterator(); iter.hasNext();) {
			String segment = correctName((String) iter.next());
			// Every segment but the last is a package and goes lower case, and the last starts
			// upper case: ["Model", "data type"] gives "model.DataType". An empty list gives "".
			if (iter.hasNext()) {
				sb.append(segment.toLowerCase(Locale.ENGLISH)).append('.');
			} else {
				sb.append(convertFirstCharToUpper(segment));
			}
		}
		return sb.toString();
	}

	/**
	 * Inserts the implementation directory before the simple name: "a.b.C" gives "a.b.impl.C".
	 */
	public static String addDirImplementation(String qualifiedName) {
		if (qualifiedName == null) {
			return null;
		}
		int n = qualifiedName.lastIndexOf('.');
		if (n < 0) {
			return DIR_IMPLEMENTATION + '.' + qualifiedName;
		}
		// substring(0, n + 1) ends with the dot and substring(n) starts with it, so "impl" sits
		// between two dots; a name without a dot gives "impl.C" from the branch above.
		return qualifiedName.substring(0, n + 1) + DIR_IMPLEMENTATION + qualifiedName.substring(n);
	}

	/**
	 * A name as constant: words in upper case joined by '_' ("publicVis" or "public_vis" give
	 * "PUBLIC_VIS").
	 */
	public static String correctConstant(String name) {
		if (name == null) {
			return null;
		}
		StringBuffer sb = new StringBuffer(name.length() + 4);
		char prev = 0;
		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			// Characters that cannot stand in an identifier, and '$', become '_'.
			if (!Character.isJavaIdentifierPart(c) || c == '$') {
				c = '_';
			}
			// A change from lower to upper case starts a new word: in "publicVis" an '_' goes
			// before the 'V'. prev holds the replaced character, so "a-B" gives "A_B" without a
			// second '_'.
			if (Character.isUpperCase(c) && Character.isLowerCase(prev)) {
				sb.append('_');
			}
			sb.append(Character.toUpperCase(c));
			prev = c;
		}
		// An empty result, or one that starts with a digit, gets a leading '_': "" gives "_", and
		// "2d" gives "_2D".
		if (sb.length() == 0 || !Character.isJavaIdentifierStart(sb.charAt(0))) {
			sb.insert(0, '_');
		}
		return sb.toString();
	}

	/**
	 * A name checked as Java identifier; a keyword gets a leading '_'.
	 *
	 * @param firstCharLower true for variable and parameter names
	 */
	public static String checkName(String name, boolean firstCharLower) {
		// The name is corrected, then lowered, then checked, so the keyword test sees the final
		// spelling: "Int" with firstCharLower gives "int" and then "_int", while "Class" becomes
		// "MofClass", which is no keyword.
		String n = correctName(name);
		if (firstCharLower) {
			n = convertFirstCharToLower(n);
		}
		if (JAVA_KEYWORDS.contains(n)) {
			n = "_" + n;
		}
		return n;
	}

	/**
	 * The name of the field holding a feature value: "__" + name ("Name" gives "__name").
	 */
	public static String composeVariableName(String name, boolean firstCharUpper) {
		String n = correctName(name);
		n = firstCharUpper ? convertFirstCharToUpper(n) : convertFirstCharToLower(n);
		// The "__" prefix means the result can never be a keyword, so no keyword check is made.
		return "__" + n;
	}

	/**
	 * The JMI identifier of an element: the value of its substitute name tag, else its name as
	 * Java identifier, starting upper case for types and packages, lower case for features.
	 */
	public static String getJMIIdentifier(ModelElement me) {
		Tag tag = findTag(me, TAG_SUBSTITUTE_NAME);
		String name;
		// The first tag value wins and the others are ignored. The value is used as written,
		// without correctName; only its first letter's case is adjusted below.
		if (tag != null && tag.getValues().size() > 0) {
			name = (String) tag.getValues().iterator().next();
		} else {
			name = correctName(me.getName());
		}
		// Features, structure fields, association ends, tags and parameters are lower camel case;
		// classes, packages, associations and types are upper camel case. A class "data source"
		// gives "DataSource", and an attribute "Data Source" gives "dataSource".
		if (me instanceof Feature || me instanceof StructureField || me instanceof AssociationEnd
				|| me instanceof Tag || me instanceof javax.jmi.model.Parameter) {
			return convertFirstCharToLower(name);
		}
		return convertFirstCharToUpper(name);
	}

	/**
	 * The typed overloads all forward to the ModelElement version, so callers holding a specific
	 * type need no cast.
	 */
	public static String getJMIIdentifier(MofClass me) {
		return getJMIIdentifier((ModelElement) me);
	}

	public static String getJMIIdentifier(Association me) {
		return getJMIIdentifier((ModelElement) me);
	}

	public static String getJMIIdentifier(AssociationEnd me) {
		return getJMIIdentifier((ModelElement) me);
	}

	public static String getJMIIdentifier(Attribute me) {
		return getJMIIdentifier((ModelElement) me);
	}

	public static String getJMIIdentifier(EnumerationType me) {
		return getJMIIdentifier((ModelElement) me);
	}

	public static String getJMIIdentifier(Reference me) {
		return getJMIIdentifier((ModelElement) me);
	}

	public static String getJMIIdentifier(StructureField me) {
		return getJMIIdentifier((ModelElement) me);
	}

	public static String getJMIIdentifier(StructureType me) {
		return getJMIIdentifier((ModelElement) me);
	}

	public static String getJMIIdentifier(Tag me) {
		return getJMIIdentifier((ModelElement) me);
	}

	/**
	 * The Java package of the contents of a namespace: for a package the prefix of the
	 * outermost package (its package prefix tag) followed by the package names in lower case;
	 * for other namespaces the package of their package.
	 */
	public static String getJavaPackage(Namespace ns) {
		// A null namespace gives "", so an element without a container ends up in the default
		// package.
		if (ns == null) {
			return "";
		}
		// Namespaces that are not packages, such as classes, add no segment: their contents take
		// the Java package of the enclosing package.
		if (!(ns instanceof MofPackage)) {
			return getJavaPackage(ns.getContainer());
		}
		// Each package adds its identifier in lower case, and the outermost one is preceded by its
		// package prefix tag value when it has one.
		String name = getJMIIdentifier(ns).toLowerCase(Locale.ENGLISH);
		Namespace container = ns.getContainer();
		if (container == null) {
			Tag tag = findTag(ns, TAG_PACKAGE_PREFIX);
			if (tag != null && tag.getValues().size() > 0) {
				// Example: an outermost "Model" with prefix tag value "javax.jmi" and a nested
				// "Core" give "javax.jmi.model.core". The prefix is used as written, without
				// lower-casing.
				return tag.getValues().iterator().next() + "." + name;
			}
			return name;
		}
		return getJavaPackage(container) + '.' + name;
	}

	/**
	 * The qualified Java name of the interface of an element: package and JMI identifier.
	 * For a package the name stands in the Java package of its container or prefix
	 * ("javax.jmi.Model"), where the package factory of its metamodel goes.
	 */
	public static String getJMIIdentifierQualified(ModelElement me) {
		// For a package, the regex strips the last dotted segment, its own lower-case name, so the
		// interface sits beside that package: "javax.jmi.model" becomes "javax.jmi", giving
		// "javax.jmi.Model". An outermost package without a prefix gives just "Model". Other
		// elements use the package of their container.
		String pkg = me instanceof MofPackage ? getJavaPackage((MofPackage) me).replaceFirst("\\.?[^.]*$", "") : getJavaPackage(me.getContainer());
		if (pkg.length() == 0) {
			return getJMIIdentifier(me);
		}
		return pkg + '.' + getJMIIdentifier(me);
	}

	public static String getJMIIdentifierQualified(Association me) {
		return getJMIIdentifierQualified((ModelElement) me);
	}

	public static String getJMIIdentifierQualified(Classifier me) {
		return getJMIIdentifierQualified((ModelElement) me);
	}

	public static String getJMIIdentifierQualified(EnumerationType me) {
		return getJMIIdentifierQualified((ModelElement) me);
	}

	public static String getJMIIdentifierQualified(MofClass me) {
		return getJMIIdentifierQualified((ModelElement) me);
	}

	public static String getJMIIdentifierQualified(MofPackage me) {
		return getJMIIdentifierQualified((ModelElement) me);
	}

	public static String getJMIIdentifierQualified(StructureType me) {
		return getJMIIdentifierQualified((ModelElement) me);
	}

	// ------------------------------------------------------------------------------------------
	// model navigation

	/**
	 * The tag with the id among the contents of the namespace or attached to it, or null.
	 */
	public static Tag getTag(Namespace ns, String tagId) {
		return findTag(ns, tagId);
	}

	public static Tag getTag(MofClass mofClass, String tagId) {
		return findTag(mofClass, tagId);
	}

	/**
	 * The tag with the id attached to the element, else among its contents (a tag contained in a
	 * namespace applies to it), or null.
	 */
	private static Tag findTag(ModelElement me, String tagId) {
		// Attached tags are found through the AttachesTo association, and only when the element's
		// outermost package is a ModelPackage; otherwise only contained tags are searched.
		Object pkg = me.refOutermostPackage();
		if (pkg instanceof ModelPackage) {
			Collection tags = ((ModelPackage) pkg).getAttachesTo().getTag(me);
			if (tags != null) {
				for (Iterator iter = tags.iterator(); iter.hasNext();) {
					Tag tag = (Tag) iter.next();
					// The first tag with a matching id wins; tagId must not be null.
					if (tagId.equals(tag.getTagId())) {
						return tag;
					}
				}
			}
		}
		// Contained tags are searched second, and only when the element is a namespace.
		if (me instanceof Namespace) {
			for (Iterator iter = ((Namespace) me).getContents().iterator(); iter.hasNext();) {
				Object o = iter.next();
				if (o instanceof Tag && tagId.equals(((Tag) o).getTagId())) {
					return (Tag) o;
				}
			}
		}
		return null;
	}

	/**
	 * True for elements of the MOF model itself (outermost package "Model" or "PrimitiveTypes").
	 */
	public static boolean isPartOfMOFModel(ModelElement me) {
		ModelElement outer = me;
		// Follows getContainer until it is null and tests only the name of the outermost element
		// reached.
		while (outer.getContainer() != null) {
			outer = outer.getContainer();
		}
		return "Model".equals(outer.getName()) || "PrimitiveTypes".equals(outer.getName());
	}

	public static boolean isPartOfMOFModel(MofClass me) {
		return isPartOfMOFModel((ModelElement) me);
	}

	public static boolean isPartOfMOFModel(Association me) {
		return isPartOfMOFModel((ModelElement) me);
	}

	public static boolean isPartOfMOFModel(Attribute me) {
		return isPartOfMOFModel((ModelElement) me);
	}

	/**
	 * The supertypes of a class, all levels, each once, nearest first.
	 */
	public static Collection getAllSupertypes(MofClass mofClass) {
		return Utilities.getUtilities().getAllSupertypes(mofClass);
	}

	/**
	 * The contents of the element and of all its supertypes (supertypes first).
	 */
	public static List getAllContent(MofClass me) {
		return Utilities.getUtilities().getAllContent(me);
	}

	public static List getAllContent(Association me) {
		return Utilities.getUtilities().getAllContent(me);
	}

	public static List getAllContent(StructureType me) {
		return Utilities.getUtilities().getAllContent(me);
	}

	/**
	 * The labels of an enumeration type and of its supertypes.
	 */
	public static Collection getAllEnumrationLabels(EnumerationType enumerationType) {
		List labels = new ArrayList();
		// Supertype labels come first, in the order getAllSupertypes returns them, then the type's
		// own labels; duplicates are kept.
		for (Iterator iter = Utilities.getUtilities().getAllSupertypes(enumerationType).iterator(); iter.hasNext();) {
			Object o = iter.next();
			if (o instanceof EnumerationType) {
				labels.addAll(((EnumerationType) o).getLabels());
			}
		}
		labels.addAll(enumerationType.getLabels());
		return labels;
	}

	// ------------------------------------------------------------------------------------------
	// types

	/**
	 * True for the names of Java primitive types and String, and of the MOF primitive types that
	 * map to them: values held as they are, not as repository objects.
	 */
	public static boolean isJavaType(String type) {
		if (type == null) {
			return false;
		}
		// Tests the name as given, without mapping: "int" and "Integer" are accepted, but wrapper
		// names such as "java.lang.Integer" are not.
		for (int i = 0; i < JAVA_TYPES.length; i++) {
			if (JAVA_TYPES[i].equals(type)) {
				return true;
			}
		}
		for (int i = 0; i < MOF_PRIMITIVES.length; i++) {
			if (MOF_PRIMITIVES[i].equals(type)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The initial value of a Java (or MOF) primitive type: false, 0, 0L, 0.0f, 0.0; else null.
	 */
	public static Object getJavaReturnInitialValueByType(String type) {
		// MOF names are mapped first, so "Integer" and "int" both give Integer 0. "String" maps to
		// java.lang.String and gives null.
		String t = mapPrimitiveType(type);
		if ("boolean".equals(t)) {
			return Boolean.FALSE;
		} else if ("int".equals(t)) {
			return new Integer(0);
		} else if ("long".equals(t)) {
			return new Long(0);
		} else if ("float".equals(t)) {
			return new Float(0);
		} else if ("double".equals(t)) {
			return new Double(0);
		} else if ("short".equals(t)) {
			return new Short((short) 0);
		} else if ("byte".equals(t)) {
			return new Byte((byte) 0);
		} else if ("char".equals(t)) {
			// char starts as a blank ' ', not as the zero character.
			return new Character(' ');
		}
		return null;
	}

	/**
	 * The Java type of a MOF primitive type name ("Integer" gives "int", "String" gives
	 * "java.lang.String", "Any" gives "java.lang.Object"); other names are returned unchanged.
	 */
	public static String mapPrimitiveType(String type) {
		if ("Boolean".equals(type)) {
			return "boolean";
		} else if ("Integer".equals(type)) {
			return "int";
		} else if ("Long".equals(type)) {
			return "long";
		} else if ("Float".equals(type)) {
			return "float";
		} else if ("Double".equals(type)) {
			return "double";
		} else if ("String".equals(type)) {
			return "java.lang.String";
		} else if ("Any".equals(type)) {
			return "java.lang.Object";
		}
		// Anything not listed, including Java names and null, comes back as given, so mapping
		// twice is harmless: "Integer" gives "int", and "int" stays "int".
		return type;
	}

	public static String mapPrimitiveType(Classifier classifier) {
		return mapPrimitiveType(classifier.getName());
	}

	/**
	 * The wrapper class of a Java primitive type ("int" gives "java.lang.Integer"); other types
	 * unchanged.
	 */
	public static String getJavaTypeClass(String type) {
		// Maps first, then looks the result up in the parallel arrays: "Integer" gives "int" and
		// then "java.lang.Integer". A non-primitive result is returned mapped, so "Any" gives
		// "java.lang.Object".
		String t = mapPrimitiveType(type);
		for (int i = 0; i < JAVA_TYPES.length; i++) {
			if (JAVA_TYPES[i].equals(t)) {
				return JAVA_CLASSES[i];
			}
		}
		return t;
	}

	/**
	 * The unboxing call of the wrapper of a Java primitive type ("intValue()"), or null.
	 */
	public static String getJavaTypeGetValue(String type) {
		String t = mapPrimitiveType(type);
		for (int i = 0; i < JAVA_TYPES.length; i++) {
			if (JAVA_TYPES[i].equals(t)) {
				// The method name is built from the primitive's name: "long" gives "longValue()",
				// which matches the wrapper method for all eight types.
				return t + "Value()";
			}
		}
		return null;
	}

	/**
	 * An expression giving the variable as object: primitives boxed, others as they are.
	 */
	public static String getJavaTypeAsObject(String type, String variable) {
		String t = mapPrimitiveType(type);
		for (int i = 0; i < JAVA_TYPES.length; i++) {
			if (JAVA_TYPES[i].equals(t)) {
				// Example: ("Integer", "x") gives "java.lang.Integer.valueOf(x)", while ("String",
				// "x") gives "x" unchanged.
				return JAVA_CLASSES[i] + ".valueOf(" + variable + ")";
			}
		}
		return variable;
	}

	/**
	 * The Java type of a classifier: primitives mapped, aliases resolved, collection types as
	 * lists, classes, enumerations and structures by the qualified name of their interface.
	 */
	public static String getType(Classifier classifier, boolean generateInterfaces) {
		if (classifier == null) {
			return "java.lang.Object";
		}
		// Primitive types are tested before aliases, so a primitive's name goes straight through
		// mapPrimitiveType.
		if (classifier instanceof PrimitiveType) {
			return mapPrimitiveType(classifier.getName());
		}
		if (classifier instanceof AliasType) {
			// Aliases are followed recursively until a type that is not an alias is reached.
			return getType(((AliasType) classifier).getType(), generateInterfaces);
		}
		if (classifier instanceof CollectionType) {
			// Only the ordering of a collection type decides its Java type; the element type is
			// not part of it.
			return ((CollectionType) classifier).getMultiplicity().isOrdered() ? "java.util.List" : "java.util.Collection";
		}
		// Classes, enumerations and structures map to their interface name. generateInterfaces
		// only passes down the recursion and never changes the result, so implementations also
		// refer to interfaces.
		return getJMIIdentifierQualified(classifier);
	}

	/**
	 * The Java type of an attribute value: the type for single values (its wrapper where the
	 * value may be absent), List or Collection for several.
	 */
	public static String getAttributeType(Attribute attribute, boolean generateInterfaces) {
		int upper = attribute.getMultiplicity().getUpper();
		// For a single value, a lower bound of 0 means the value may be absent, so primitives
		// become wrappers: an optional Integer attribute gives "java.lang.Integer", a required one
		// "int".
		if (upper == 1) {
			String t = getType(attribute.getType(), generateInterfaces);
			if (attribute.getMultiplicity().getLower() == 0) {
				t = getJavaTypeClass(t);
			}
			return t;
		}
		// Any upper bound other than 1 gives List when ordered and Collection otherwise.
		return attribute.getMultiplicity().isOrdered() ? "java.util.List" : "java.util.Collection";
	}

	/**
	 * The Java type of a reference value: its type for a single value, List or Collection for
	 * several.
	 */
	public static String getReferenceType(Reference reference, boolean generateInterfaces) {
		// Follows the same rule as attributes, but without the wrapper step for optional values.
		if (reference.getMultiplicity().getUpper() == 1) {
			return getType(reference.getType(), generateInterfaces);
		}
		return reference.getMultiplicity().isOrdered() ? "java.util.List" : "java.util.Collection";
	}

	/**
	 * The getter call of an attribute as object value, ending with ';' (primitives boxed).
	 */
	public static String getDataReturnStatement(String getter, Attribute attribute) {
		String type = getAttributeType(attribute, true);
		// Example: the getter "getAge()" of a required Integer attribute gives
		// "java.lang.Integer.valueOf(getAge());".
		return getJavaTypeAsObject(type, getter) + ";";
	}

	/**
	 * The Java modifier of a feature's visibility.
	 */
	public static String mapVisibilityToJava(Feature feature) {
		if (VisibilityKindEnum.PRIVATE_VIS.equals(feature.getVisibility())) {
			return "private";
		} else if (VisibilityKindEnum.PROTECTED_VIS.equals(feature.getVisibility())) {
			return "protected";
		}
		// Every visibility other than private or protected, null included, gives public.
		return "public";
	}

	public static String mapVisibilityToJava(Attribute attribute) {
		return mapVisibilityToJava((Feature) attribute);
	}

	public static String mapVisibilityToJava(Reference reference) {
		return mapVisibilityToJava((Feature) reference);
	}

	// ------------------------------------------------------------------------------------------
	// templates

	public static GeneratorAttributeTemplate getGeneratorAttributeTemplate() {
		return generatorAttributeTemplate;
	}

	public static GeneratorReferenceTemplate getGeneratorReferenceTemplate() {
		return generatorReferenceTemplate;
	}

	public static GeneratorConstantTemplate getGeneratorConstantTemplate() {
		return generatorConstantTemplate;
	}

	public static GeneratorOperationTemplate getGeneratorOperationTemplate() {
		return generatorOperationTemplate;
	}

	/**
	 * Appends the lines, each followed by a line separator.
	 */
	public static void addToCode(StringBuffer code, List lines) {
		for (Iterator iter = lines.iterator(); iter.hasNext();) {
			code.append(iter.next());
			// Each element is appended through its string form, followed by the system line
			// separator, so generated files use the platform's line ends.
			code.append(Utilities.SystemLineSeparator);
		}
	}

	public static void addToCode(StringBuffer code, ArrayList lines) {
		addToCode(code, (List) lines);
	}

	/**
	 * Every emitted line goes through here or through addToCode, so all lines end with the same
	 * separator.
	 */
	private static void line(StringBuffer code, String text) {
		code.append(text);
		code.append(Utilities.SystemLineSeparator);
	}

	private static void generatePackageStatement(StringBuffer code, ModelElement me, boolean generateInterfaces) {
		String qn = getJMIIdentifierQualified(me);
		// Implementations go into the impl subpackage of the interface's package.
		if (!generateInterfaces) {
			qn = addDirImplementation(qn);
		}
		int n = qn.lastIndexOf('.');
		// An interface in the default package (n of -1) gets no package statement.
		// addDirImplementation always leaves a dot, so implementations always get one.
		if (n > 0) {
			line(code, "package " + qn.substring(0, n) + ";");
			line(code, "");
		}
	}

	public static void generatePackageStatement(StringBuffer code, MofClass me, boolean generateInterfaces) {
		generatePackageStatement(code, (ModelElement) me, generateInterfaces);
	}

	public static void generatePackageStatement(StringBuffer code, Association me, boolean generateInterfaces) {
		generatePackageStatement(code, (ModelElement) me, generateInterfaces);
	}

	public static void generatePackageStatement(StringBuffer code, EnumerationType me, boolean generateInterfaces) {
		generatePackageStatement(code, (ModelElement) me, generateInterfaces);
	}

	public static void generatePackageStatement(StringBuffer code, StructureType me, boolean generateInterfaces) {
		generatePackageStatement(code, (ModelElement) me, generateInterfaces);
	}

	/**
	 * The imports the generated code uses by simple name.
	 */
	public static void generateDefaultIncludes(StringBuffer code, boolean generateLight) {
		// Light generation leaves out the repository imports; the two java.util imports and the
		// empty line after them are always written.
		if (!generateLight) {
			line(code, "import com.sap.ip.mmr.IMMRInstance;");
			line(code, "import com.sap.ip.mmr.IRepository;");
			line(code, "import com.sap.ip.mmr.StateEnum;");
			line(code, "import com.sap.ip.mmr.foundation.UnmodifiableList;");
			line(code, "import com.sap.ip.mmr.foundation.Utilities;");
		}
		line(code, "import java.util.Collection;");
		line(code, "import java.util.Iterator;");
		line(code, "");
	}

	private static void generateAnnotation(StringBuffer code, ModelElement me) {
		line(code, "/**");
		String annotation = me.getAnnotation();
		if (annotation != null && annotation.length() > 0) {
			line(code, " * " + annotation.replace("*/", "* /").replace('\n', ' ').replace('\r', ' '));
			line(code, " *");
		}
		line(code, " * Generated for " + Utilities.getUtilities().encodeQualifiedName(me.getQualifiedName()) + ".");
		line(code, " */");
	}

	public static void generateAnnotationTemplate(StringBuffer code, Association me) {
		generateAnnotation(code, me);
	}

	public static void generateAnnotationTemplate(StringBuffer code, Attribute me) {
		generateAnnotation(code, me);
	}

	public static void generateAnnotationTemplate(StringBuffer code, Constant me) {
		generateAnnotation(code, me);
	}

	public static void generateAnnotationTemplate(StringBuffer code, EnumerationType me) {
		generateAnnotation(code, me);
	}

	public static void generateAnnotationTemplate(StringBuffer code, MofClass me) {
		generateAnnotation(code, me);
	}

	public static void generateAnnotationTemplate(StringBuffer code, Reference me) {
		generateAnnotation(code, me);
	}

	public static void generateAnnotationTemplate(StringBuffer code, StructureType me) {
		generateAnnotation(code, me);
	}

	/**
	 * The constants QUALIFIED_NAME_MOF (the model's qualified name) and QUALIFIED_NAME_JAVA
	 * of an interface.
	 */
	private static void generateTemplateQualifiedNames(StringBuffer code, ModelElement me, String javaName) {
		StringBuffer sb = new StringBuffer();
		// Builds the array body from the quoted MOF name segments: ["Model", "Class"] gives
		// "Model","Class".
		for (Iterator iter = me.getQualifiedName().iterator(); iter.hasNext();) {
			sb.append('"').append(iter.next()).append('"');
			if (iter.hasNext()) {
				sb.append(',');
			}
		}
		line(code, "   static final String[] QUALIFIED_NAME_MOF = new String[]{" + sb + "};");
		// QUALIFIED_NAME_JAVA holds the name passed in, which for packages is the qualified
		// interface name.
		line(code, "   static final String QUALIFIED_NAME_JAVA = \"" + javaName + "\";");
		line(code, "");
	}

	public static void generateTemplateQualifiedNames(StringBuffer code, MofClass me, String javaName) {
		generateTemplateQualifiedNames(code, (ModelElement) me, javaName);
	}

	public static void generateTemplateQualifiedNames(StringBuffer code, Association me, String javaName) {
		generateTemplateQualifiedNames(code, (ModelElement) me, javaName);
	}

	public static void generateTemplateQualifiedNames(StringBuffer code, EnumerationType me, String javaName) {
		generateTemplateQualifiedNames(code, (ModelElement) me, javaName);
	}

	public static void generateTemplateQualifiedNames(StringBuffer code, StructureType me, String javaName) {
		generateTemplateQualifiedNames(code, (ModelElement) me, javaName);
	}

	/**
	 * A structure type nested in a class: its create method on the class proxy.
	 */
	public static void generateStructureTypeTemplate(StringBuffer code, StructureType structureType,
			boolean generateInterfaces) {
		// Structure types that are not public get no create method.
		if (!VisibilityKindEnum.PUBLIC_VIS.equals(structureType.getVisibility())) {
			return;
		}
		String type = getJMIIdentifierQualified(structureType);
		StringBuffer params = new StringBuffer();
		StringBuffer args = new StringBuffer();
		// The fields, in getAllContent order with supertype fields first, produce both the
		// parameter list and the argument list, so the two stay in the same order.
		for (Iterator iter = getAllContent(structureType).iterator(); iter.hasNext();) {
			Object o = iter.next();
			if (o instanceof StructureField) {
				StructureField sf = (StructureField) o;
				if (params.length() > 0) {
					params.append(", ");
				}
				// Parameter names start lower case and avoid keywords: a field "Class" gives
				// "mofClass", and a field "int" gives "_int".
				String name = checkName(getJMIIdentifier(sf), true);
				params.append(getType(sf.getType(), true)).append(' ').append(name);
				// Primitive fields are boxed with valueOf because the argument list holds objects.
				args.append("  args.add(").append(getJavaTypeAsObject(getType(sf.getType(), true), name)).append(");")
						.append(Utilities.SystemLineSeparator);
			}
		}
		String signature = "public " + type + " create" + getJMIIdentifier(structureType) + "(" + params + ")";
		if (generateInterfaces) {
			line(code, signature + ";");
		} else {
			line(code, signature + " {");
			line(code, "  java.util.List args = new java.util.ArrayList();");
			code.append(args);
			// refCreateStruct receives the raw model name of the structure type, not its Java
			// identifier.
			line(code, "  return (" + type + ") refCreateStruct(\"" + structureType.getName() + "\", args);");
			line(code, "}");
		}
	}

	/**
	 * The constructors of an instance (or class proxy) implementation.
	 */
	public static void generateTemplateRefObjectDecl(StringBuffer code, MofClass mofClass, String javaClassName,
			boolean isClassProxy, boolean generateLight) {
		line(code, "public " + javaClassName + "() {");
		line(code, "   super();");
		// Both constructors call ___init, so every object carries its meta data whichever
		// constructor made it.
		line(code, "   ___init();");
		line(code, "}");
		line(code, "");
		// The repository constructor is written only in full generation.
		if (!generateLight) {
			line(code, "public " + javaClassName + "(IRepository repository) {");
			line(code, "   super(repository);");
			line(code, "   ___init();");
			line(code, "}");
			line(code, "");
		}
	}

	/**
	 * Class proxies get the same constructors as instances.
	 */
	public static void generateTemplateRefClassDecl(StringBuffer code, MofClass mofClass, String javaClassName,
			boolean isClassProxy, boolean generateLight) {
		generateTemplateRefObjectDecl(code, mofClass, javaClassName, isClassProxy, generateLight);
	}

	public static void generateTemplateRefAssociationDecl(StringBuffer code, Association association,
			String javaClassName, boolean generateLight) {
		line(code, "public " + javaClassName + "() {");
		line(code, "   super();");
		line(code, "   ___init();");
		line(code, "}");
		line(code, "");
		if (!generateLight) {
			line(code, "public " + javaClassName + "(IRepository repository) {");
			line(code, "   super(repository);");
			line(code, "   ___init();");
			line(code, "}");
			line(code, "");
		}
	}

	/**
	 * Example: ["Model", "Class"] gives new String[] { "Model", "Class" }, and an empty list gives
	 * new String[] {  }.
	 */
	private static String arrayLiteral(List names) {
		StringBuffer sb = new StringBuffer("new String[] { ");
		for (Iterator iter = names.iterator(); iter.hasNext();) {
			sb.append('"').append(iter.next()).append('"');
			if (iter.hasNext()) {
				sb.append(", ");
			}
		}
		return sb.append(" }").toString();
	}

	/**
	 * The method ___init, which sets the meta data of an implementation object.
	 */
	private static void addInit(CodeContainer cc, ModelElement me) {
		CodeContainer.CodeMethod m = CodeContainer.getCodeMethod("___init");
		m.setSignature("private void ___init()");
		List qn = me.getQualifiedName();
		m.addBody("___generatorVersion = \"" + GENERATOR_VERSION + "\";");
		m.addBody("___qualifiedNameOfType = " + arrayLiteral(qn) + ";");
		// The MOF id of the model element is written into the class, linking each generated object
		// to its metamodel element.
		m.addBody("___mofIdMetaObject = \"" + me.refMofId() + "\";");
		// The immediate package is the qualified name without its last segment: ["Model", "Class"]
		// gives ["Model"]. The qualified name needs at least one segment for subList to succeed.
		m.addBody("___qualifiedNameImmediatePackage = " + arrayLiteral(qn.subList(0, qn.size() - 1)) + ";");
		cc.addMethod(m);
	}

	/**
	 * The generic methods of an instance implementation: ___init, ___clone, refClass, toString,
	 * refGetValue/refSetValue dispatching on the feature name to the generated accessors, and
	 * ___copy of the attribute values.
	 */
	public static void generateTemplateRefObject(CodeContainer cc, MofClass mofClass, String javaClassName,
			boolean isClassProxy, List listAttributes, boolean generateLight) {
		addInit(cc, mofClass);

		CodeContainer.CodeMethod m;
		// ___clone is written only in full generation. It makes a new instance in the same
		// repository, takes over the MMR id, then copies the values through ___copy.
		if (!generateLight) {
			m = CodeContainer.getCodeMethod("___clone");
			m.setSignature("public IMMRInstance ___clone()");
			m.addBody("IMMRInstance mmri = new " + javaClassName + "(get___Repository());");
			m.addBody("mmri.setMmrId(getMmrId());");
			m.addBody("mmri.___copy(this);");
			m.addBody("return mmri;");
			cc.addMethod(m);
		}

		m = CodeContainer.getCodeMethod("refClass");
		m.setSignature("public javax.jmi.reflect.RefClass refClass()");
		m.addBody("return super.refClass();");
		cc.addMethod(m);

		m = CodeContainer.getCodeMethod("toString");
		m.setSignature("public java.lang.String toString()");
		m.addBody("return super.toString();");
		cc.addMethod(m);

		// features: the instance-level attributes and references of the class and its supertypes
		List features = new ArrayList();
		// names keeps only the first feature of each name. Since getAllContent lists supertypes
		// first, an inherited feature wins over a redefinition with the same name.
		Set names = new HashSet();
		for (Iterator iter = getAllContent(mofClass).iterator(); iter.hasNext();) {
			Object o = iter.next();
			if ((o instanceof Attribute || o instanceof Reference)
					&& ScopeKindEnum.INSTANCE_LEVEL.equals(((Feature) o).getScope())
					&& names.add(((ModelElement) o).getName())) {
				features.add(o);
			}
		}
		// Features are collected before this test, but classes of the MOF model stop here, so they
		// get ___init, ___clone, refClass and toString without refGetValue, refSetValue or
		// ___copy.
		if (isPartOfMOFModel(mofClass)) {
			// the values of the MOF model's own classes are read and set by the MMR implementation
			return;
		}

		m = CodeContainer.getCodeMethod("refGetValue");
		m.setSignature("public java.lang.Object refGetValue(java.lang.String featureName)");
		// The generated body checks the connection, rejects a null name, and then has one if per
		// feature that compares the raw model name.
		m.addBody("assertConnectionOpen(\"refGetValue(...)\");");
		m.addBody("if (null == featureName) {");
		m.addBody("   throw new javax.jmi.reflect.InvalidNameException(featureName);");
		m.addBody("}");
		for (Iterator iter = features.iterator(); iter.hasNext();) {
			ModelElement f = (ModelElement) iter.next();
			// Attributes use the attribute template's accessor name; references use "get" plus
			// their JMI identifier, so a reference "owner" gives getOwner.
			String getter = f instanceof Attribute ? GeneratorAttributeTemplate.getAccessorName((Attribute) f)
					: "get" + convertFirstCharToUpper(getJMIIdentifier(f));
			// Attribute values are boxed through getDataReturnStatement, while reference values
			// are objects already.
			String value = f instanceof Attribute ? getDataReturnStatement(getter + "()", (Attribute) f) : getter + "();";
			m.addBody("if (featureName.equals(\"" + f.getName() + "\")) {");
			m.addBody("   return " + value);
			m.addBody("}");
		}
		// Names that match no feature go to the superclass.
		m.addBody("return super.refGetValue(featureName);");
		cc.addMethod(m);

		m = CodeContainer.getCodeMethod("refSetValue");
		m.setSignature("public void refSetValue(java.lang.String featureName, java.lang.Object value)");
		m.addBody("assertConnectionOpen(\"refSetValue(...)\");");
		m.addBody("if (null == featureName) {");
		m.addBody("   throw new javax.jmi.reflect.InvalidNameException(featureName);");
		m.addBody("}");
		for (Iterator iter = features.iterator(); iter.hasNext();) {
			ModelElement f = (ModelElement) iter.next();
			// Derived attributes get no branch, so setting one ends in super.refSetValue.
			if (f instanceof Attribute && ((Attribute) f).isDerived()) {
				continue;
			}
			// Single-valued and multi-valued features are set in different ways below.
			boolean single = ((javax.jmi.model.StructuralFeature) f).getMultiplicity().getUpper() == 1;
			String type = f instanceof Attribute ? getAttributeType((Attribute) f, true) : getReferenceType((Reference) f, true);
			m.addBody("if (featureName.equals(\"" + f.getName() + "\")) {");
			if (single) {
				String setter = f instanceof Attribute ? GeneratorAttributeTemplate.getMutaterName((Attribute) f)
						: "set" + convertFirstCharToUpper(getJMIIdentifier(f));
				String getValue = getJavaTypeGetValue(type);
				// The value is unboxed only for primitive types. For "int" the argument is
				// ((java.lang.Integer) value).intValue(). For an optional Integer attribute, whose
				// type is java.lang.Integer, it is only the cast, since isJavaType rejects wrapper
				// names.
				String arg = "((" + getJavaTypeClass(type) + ") value)" + (getValue == null || !isJavaType(type) ? "" : "." + getValue);
				// An unchangeable single-valued feature gets an if with an empty body, so the call
				// leaves the if and reaches super.refSetValue.
				if (((javax.jmi.model.StructuralFeature) f).isChangeable()) {
					m.addBody("   " + setter + "(" + arg + ");");
					m.addBody("   return;");
				}
			} else {
				String getter = f instanceof Attribute ? GeneratorAttributeTemplate.getAccessorName((Attribute) f)
						: "get" + convertFirstCharToUpper(getJMIIdentifier(f));
				// Multi-valued features are replaced in place: the live collection is cleared and
				// refilled from value, which must be a Collection. This branch is written whether
				// or not the feature is changeable.
				m.addBody("   " + getter + "().clear();");
				m.addBody("   " + getter + "().addAll((java.util.Collection) value);");
				m.addBody("   return;");
			}
			m.addBody("}");
		}
		// Reached when no branch returned.
		m.addBody("super.refSetValue(featureName, value);");
		cc.addMethod(m);

		// Light generation stops here, without ___copy.
		if (generateLight) {
			return;
		}
		// ___copy: the attribute values of a source of this interface, read through its getters
		// (___clone copies with it); texts replaced, several values added, composites cloned or
		// copied into the own one, all other values taken as they are
		String javaInterfaceName = getJMIIdentifierQualified(mofClass);
		// Name of the implementation class, used to read attributes that are not public.
		String javaClassNameQualified = addDirImplementation(javaInterfaceName);
		m = CodeContainer.getCodeMethod("___copy");
		m.setSignature("public void ___copy(IMMRInstance o)");
		m.addBody("super.___copy(o);");
		// Attribute values are copied only from a source of this interface; any other source gets
		// only the superclass copy.
		m.addBody("if (o instanceof " + javaInterfaceName + ") {");
		for (Iterator iter = listAttributes.iterator(); iter.hasNext();) {
			Attribute a = (Attribute) iter.next();
			// the attributes with a field of their own (qualifiedName is the supertype's); the values
			// of an unchangeable attribute of several values are a read-only list that stays empty
			if (a.getType() == null || a.getType().getName() == null || isPartOfMOFModel(a)
					|| a.getName().equals("qualifiedName") || a.getMultiplicity().getUpper() != 1 && !a.isChangeable()) {
				continue;
			}
			// Field name built as in composeVariableName: an attribute "name" gives "__name".
			String variableName = composeVariableName(convertFirstCharToUpper(getJMIIdentifier(a)), false);
			String source = "((" + javaInterfaceName + ") o)." + GeneratorAttributeTemplate.getAccessorName(a);
			// the interface has no getter of a non-public attribute: it is read from a source of this class
			boolean notPublic = !VisibilityKindEnum.PUBLIC_VIS.equals(a.getVisibility());
			String t = "   ";
			// For an attribute that is not public, the copy is wrapped in an instanceof test on
			// the implementation class and indented one more level; the closing brace is added
			// after the copy.
			if (notPublic) {
				source = "((" + javaClassNameQualified + ") o)." + GeneratorAttributeTemplate.getAccessorName(a);
				m.addBody(t + "if (o instanceof " + javaClassNameQualified + ") {");
				t = "      ";
			}
			// For attributes whose type has this MOF id, the own map is created if null, cleared,
			// and filled with the source's values for all languages.
			if (a.getType().refMofId().equals("MMR_CLASS_TEXTLANGU")) {
				m.addBody(t + "if (" + variableName + " == null) {");
				m.addBody(t + "   " + variableName + " = new java.util.HashMap();");
				m.addBody(t + "}");
				m.addBody(t + variableName + ".clear();");
				m.addBody(t + variableName + ".putAll(" + source + GeneratorAttributeTemplate.POSTFIX_ALL_LANGUAGES + "());");
			} else if (a.getMultiplicity().getUpper() != 1) {
				m.addBody(t + GeneratorAttributeTemplate.getAttributeInitCall(variableName) + ";");
				m.addBody(t + variableName + ".addAll(" + source + "());");
			} else if (a.getType() instanceof MofClass) {
				String type = getAttributeType(a, true);
				m.addBody(t + type + " " + variableName + "_ = " + source + "();");
				m.addBody(t + "if (" + variableName + "_ == null) {");
				m.addBody(t + "   " + variableName + " = null;");
				m.addBody(t + "} else if (" + variableName + " == null) {");
				m.addBody(t + "   " + variableName + " = (" + type + ") ((IMMRInstance) " + variableName + "_).___clone();");
				m.addBody(t + "} else {");
				m.addBody(t + "   ((IMMRInstance) " + variableName + ").___copy((IMMRInstance) " + variableName + "_);");
				m.addBody(t + "}");
			} else {
				// All other single values are assigned as they are.
				m.addBody(t + variableName + " = " + source + "();");
			}
			if (notPublic) {
				m.addBody("   }");
			}
		}
		m.addBody("}");
		cc.addMethod(m);
	}

	/**
	 * The generic methods of a class proxy implementation.
	 */
	public static void generateTemplateRefClass(CodeContainer cc, MofClass mofClass, String javaClassName,
			boolean isClassProxy, boolean generateLight) {
		// Class proxies get only ___init here.
		addInit(cc, mofClass);
	}

	/**
	 * The generic methods of an association implementation.
	 */
	public static void generateTemplateRefAssociation(CodeContainer cc, Association association, String javaClassName,
			boolean generateLight) {
		// Associations get only ___init here.
		addInit(cc, association);
	}
}
