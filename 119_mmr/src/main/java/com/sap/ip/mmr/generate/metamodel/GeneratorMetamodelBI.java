/*
 * Builds MOF meta objects in a temporary repository workspace from the generated BI and CWM JMI
 * interfaces found on the class path, then writes Java package factories for them. run does
 * everything inside one local transaction in a fixed order: packages, then classes and
 * enumerations, then feature tables, then attributes and associations. The order matters because
 * each step looks up what earlier steps stored in the shared maps. updateMofIds then swaps the
 * repository's ids for the collected or hashed ids, and write renders each group of outermost
 * packages with GeneratorPackageFactory.
 */
package com.sap.ip.mmr.generate.metamodel;

import com.sap.ip.mmr.ConnectionFactory;
import com.sap.ip.mmr.ConnectionSpec;
import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.LocalTransaction;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.RepositoryServer;
import com.sap.ip.mmr.foundation.JavaSource;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.foundation.UtilitiesInternal;
import com.sap.ip.mmr.generate.jmi.GeneratorPackageFactory;
import com.sap.ip.mmr.persistence.IWorkspace;
import com.sap.ip.mmr.persistence.WorkspaceFactory;
import com.sap.ip.mmr.tools.XMIImport;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.jmi.model.AggregationKindEnum;
import javax.jmi.model.Association;
import javax.jmi.model.AssociationEnd;
import javax.jmi.model.Attribute;
import javax.jmi.model.Classifier;
import javax.jmi.model.ModelElement;
import javax.jmi.model.ModelPackage;
import javax.jmi.model.MofClass;
import javax.jmi.model.MofPackage;
import javax.jmi.model.MultiplicityType;
import javax.jmi.model.ScopeKindEnum;
import javax.jmi.model.Tag;
import javax.jmi.model.VisibilityKindEnum;
import javax.jmi.reflect.RefAssociation;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;

/**
 * Rebuilds the BI metamodel (outermost packages "bi" and "Sobi") and the part of the CWM
 * metamodel it stands on from their generated JMI interfaces on the class path, and writes the
 * package factories of both (com.sap.ip.PackageFactory, org.omg.cwm.PackageFactory) with the
 * repository's package factory generator.
 * <p>
 * Each BI interface carries its qualified name (QUALIFIED_NAME_MOF); its generated implementation
 * carries the MOF id of its meta object and the names of its features, so the rebuilt meta
 * objects keep the ids the implementation asks the repository for. Packages are the Java packages
 * of the interfaces; classes extend RefObject, associations RefAssociation, enumeration types
 * RefEnum (labels from the constants of their XEnum class). Attributes are the getters a class
 * declares whose type is a primitive type or an enumeration type, in the order of the
 * implementation's features (that of its create method); association ends follow the
 * association's exists(first, second) and its getters. Elements without an id of their own get
 * the hash of their qualified name, as GeneratorMetamodel gives them.
 * <p>
 * Usage: GeneratorMetamodelBI -dstpath={source folder}
 */
public class GeneratorMetamodelBI {

	private static final String BI = "com.sap.ip.bi";

	private static final String CWM = "org.omg.cwm";

	/** Names of the CWM packages for the segments of their Java packages. */
	private static final String[] CWM_PACKAGES = { "objectmodel", "ObjectModel", "core", "Core",
			"behavioral", "Behavioral", "relationships", "Relationships", "foundation", "Foundation",
			"datatypes", "DataTypes", "softwaredeployment", "SoftwareDeployment", "keysindexes",
			"KeysIndexes", "businessinformation", "BusinessInformation", "expressions", "Expressions",
			"resource", "Resource", "relational", "Relational", "enumerations", "Enumerations",
			"analysis", "Analysis", "olap", "OLAP", "transformation", "Transformation", "management",
			"Management", "warehouseoperation", "WarehouseOperation" };

	/**
	 * Connection to the temporary workspace. It is open only during run, and type also uses it to
	 * resolve primitive types.
	 */
	private IConnection cx;

	/**
	 * The MOF model package whose proxies create every meta object. It is set in run before any
	 * create call.
	 */
	private ModelPackage mp;

	/**
	 * Memoizes mofPackage, so each Java package yields exactly one MofPackage however often it is
	 * asked for.
	 */
	private Map packages = new HashMap(); // Java package name -> MofPackage

	/**
	 * Keyed by interface Class, in order of first creation. Both classes and enumeration types are
	 * stored here.
	 */
	private Map classifiers = new LinkedHashMap(); // interface -> MofClass/EnumerationType

	/**
	 * Only elements whose implementation class could be instantiated get an entry. updateMofIds
	 * hashes the qualified name for the rest.
	 */
	private Map mofIds = new HashMap(); // ModelElement -> MOF id of the generated implementation

	/** The feature names of all implementations (an inherited attribute is named as they name it), by lower case. */
	private Map featureNames = new HashMap();

	/**
	 * Filled by features in interface order. attributes searches it in that order when a class has
	 * no table of its own.
	 */
	private Map featureIds = new LinkedHashMap(); // interface -> its implementation's feature name -> id

	/**
	 * Reads only the dstpath argument, matched case-insensitively. Without it, prints the usage
	 * and returns. A failure in run is printed, not rethrown.
	 */
	public static void main(String[] args) {
		String dstpath = null;
		for (int i = 0; i < args.length; i++) {
			String param = XMIImport.getParameter(args[i]);
			if (param != null && param.compareToIgnoreCase("dstpath") == 0) {
				dstpath = XMIImport.getValue(args[i]);
			}
		}
		if (dstpath == null) {
			System.err.println("Usage: GeneratorMetamodelBI -dstpath={source folder}");
			return;
		}
		try {
			new GeneratorMetamodelBI().run(dstpath);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void run(String dstpath) throws Exception {
		// the metamodel is stored in a workspace of its own, from where the generator reads its links
		File dir = File.createTempFile("GeneratorMetamodelBI", "");
		// createTempFile makes a file. Deleting it and creating a directory with the same path
		// gives a fresh directory for the workspace.
		dir.delete();
		dir.mkdirs();
		ConnectionSpec cxs = new ConnectionSpec();
		IWorkspace ws = WorkspaceFactory.createWorkspaceDirectoryOrJar(dir.getPath(), dir.getPath());
		cxs.getWorkspaces().add(ws);
		// The workspace is registered before the connection is opened. It is deregistered in the
		// finally block even when generation fails.
		RepositoryServer.getRepositoryServer().registerWorkspace(ws);
		cx = ConnectionFactory.getConnectionFactory().getConnection(cxs);
		try {
			LocalTransaction lt = cx.getLocalTransaction();
			lt.begin();
			mp = (ModelPackage) cx.selectRefPackage(new String[] { "Model" });
			List interfaces = findInterfaces();
			// packages first, then classes and enumerations, then what refers to them
			for (Iterator i = interfaces.iterator(); i.hasNext();) {
				Class c = (Class) i.next();
				if (RefPackage.class.isAssignableFrom(c)) {
					mofPackage(c.getPackage().getName(), c);
				}
			}
			for (Iterator i = interfaces.iterator(); i.hasNext();) {
				Class c = (Class) i.next();
				if (isMetaclass(c) || RefEnum.class.isAssignableFrom(c)) {
					classifier(c);
				}
			}
			for (Iterator i = interfaces.iterator(); i.hasNext();) {
				Class c = (Class) i.next();
				if (isMetaclass(c)) {
					features(c);
				}
			}
			for (Iterator i = interfaces.iterator(); i.hasNext();) {
				Class c = (Class) i.next();
				if (isMetaclass(c)) {
					attributes(c);
				} else if (RefAssociation.class.isAssignableFrom(c) && c.getName().startsWith(BI)) {
					association(c);
				}
			}
			// Ids are replaced before the commit, and the returned collection of new elements
			// feeds both writes.
			Collection all = updateMofIds();
			lt.commit();
			// Each call writes only the elements whose outermost container has one of the listed
			// names. CWM packages not listed go into no factory.
			write(dstpath, "com.sap.ip", all, new String[] { "bi", "Sobi" });
			write(dstpath, CWM, all, new String[] { "ObjectModel", "Foundation", "Resource", "Analysis", "Management" });
		} finally {
			cx.close();
			RepositoryServer.getRepositoryServer().deregisterWorkspace(ws);
			delete(dir);
		}
	}

	/**
	 * Recursive delete. listFiles returns null for a plain file, so the loop is skipped and the
	 * file itself is deleted. Failed deletes are ignored.
	 */
	private static void delete(File f) {
		File[] files = f.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			delete(files[i]);
		}
		f.delete();
	}

	/** The interfaces of the BI and CWM packages on the class path, by name. */
	private List findInterfaces() throws Exception {
		// A TreeSet sorts the class names and drops duplicates found in several class path
		// entries, so interfaces come back in name order.
		TreeSet names = new TreeSet();
		// Only java.class.path is scanned. Directories and .jar files are searched, and other
		// entries are ignored.
		String[] entries = System.getProperty("java.class.path").split(File.pathSeparator);
		for (int i = 0; i < entries.length; i++) {
			File f = new File(entries[i]);
			if (f.isDirectory()) {
				collect(f, "com/sap/ip/bi", names);
				collect(f, "org/omg/cwm", names);
			} else if (f.isFile() && f.getName().endsWith(".jar")) {
				JarFile jar = new JarFile(f);
				for (Enumeration e = jar.entries(); e.hasMoreElements();) {
					String n = ((JarEntry) e.nextElement()).getName();
					if (n.startsWith("com/sap/ip/bi/") || n.startsWith("org/omg/cwm/")) {
						addName(n, names);
					}
				}
				jar.close();
			}
		}
		// the BI packages: those reached from the outermost package proxies through their getters
		Collection biPackages = new TreeSet();
		// Class.forName throws if these package proxies are not on the class path, which aborts
		// run.
		addPackages(Class.forName(BI + ".BiPackage"), biPackages);
		addPackages(Class.forName(BI + ".sobi.SobiPackage"), biPackages);
		List interfaces = new ArrayList();
		for (Iterator i = names.iterator(); i.hasNext();) {
			// Loaded without initialization. The static fields read later by qualifiedName and
			// labels initialize the class when they are accessed.
			Class c = Class.forName((String) i.next(), false, getClass().getClassLoader());
			// Keeps interfaces of JMI reflective objects other than class proxies. All of CWM is
			// kept, but only the BI packages reachable from the two outermost proxies.
			if (c.isInterface() && javax.jmi.reflect.RefBaseObject.class.isAssignableFrom(c)
					&& !RefClass.class.isAssignableFrom(c)
					&& (c.getName().startsWith(CWM) || biPackages.contains(c.getPackage().getName()))) {
				interfaces.add(c);
			}
		}
		return interfaces;
	}

	/**
	 * Depth-first walk over getters that return BI package proxies. The result of add stops a
	 * package from being visited twice, which also ends cycles.
	 */
	private static void addPackages(Class packageInterface, Collection packages) {
		if (packages.add(packageInterface.getPackage().getName())) {
			Method[] methods = packageInterface.getMethods();
			for (int i = 0; i < methods.length; i++) {
				Class t = methods[i].getReturnType();
				if (RefPackage.class.isAssignableFrom(t) && t != RefPackage.class && t.getName().startsWith(BI)) {
					addPackages(t, packages);
				}
			}
		}
	}

	/**
	 * Walks path below root recursively. A missing directory gives null from listFiles and is
	 * skipped. Names keep '/' so addName treats them like jar entries.
	 */
	private void collect(File root, String path, Collection names) {
		File dir = new File(root, path);
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		for (int i = 0; i < files.length; i++) {
			if (files[i].isDirectory()) {
				collect(root, path + '/' + files[i].getName(), names);
			} else {
				addName(path + '/' + files[i].getName(), names);
			}
		}
	}

	/**
	 * Drops nested classes, anything under an impl package and PackageFactory. For example,
	 * "org/omg/cwm/core/Element.class" loses its six ".class" characters and becomes
	 * "org.omg.cwm.core.Element".
	 */
	private void addName(String entry, Collection names) {
		if (entry.endsWith(".class") && entry.indexOf('$') < 0 && entry.indexOf("/impl/") < 0
				&& !entry.endsWith("/PackageFactory.class")) {
			names.add(entry.substring(0, entry.length() - 6).replace('/', '.'));
		}
	}

	/**
	 * A metaclass interface is a RefObject that is none of the other proxy kinds.
	 */
	private static boolean isMetaclass(Class c) {
		return RefObject.class.isAssignableFrom(c) && !RefPackage.class.isAssignableFrom(c)
				&& !RefAssociation.class.isAssignableFrom(c) && !RefEnum.class.isAssignableFrom(c);
	}

	/** The qualified MOF name an interface declares itself (not one of its supertypes), or null. */
	private static String[] qualifiedName(Class c) {
		// getDeclaredField ignores a field inherited from a super-interface. Any failure,
		// including a missing field, gives null.
		try {
			Field f = c.getDeclaredField("QUALIFIED_NAME_MOF");
			return (String[]) f.get(null);
		} catch (Exception e) {
			return null;
		}
	}

	/** The generated implementation of an interface (its impl subpackage), created bare, or null. */
	private static IMMRInstance implementation(Class c) {
		// Instantiated through the no-argument constructor only to read ids and feature tables.
		// Any Throwable, such as a missing class, yields null, and callers then fall back to
		// hashed ids.
		String name = c.getPackage().getName() + ".impl." + c.getSimpleName();
		try {
			return (IMMRInstance) Class.forName(name).getDeclaredConstructor().newInstance();
		} catch (Throwable t) {
			return null;
		}
	}

	/**
	 * The package of the interfaces of a Java package; for a BI package its name is the last part
	 * of its qualified name, for a CWM package the CWM name of the Java name's last segment.
	 */
	private MofPackage mofPackage(String javaPackage, Class packageInterface) {
		MofPackage pkg = (MofPackage) packages.get(javaPackage);
		if (pkg != null) {
			return pkg;
		}
		// Only a package proxy interface supplies a qualified name. Parents reached by recursion
		// are passed null.
		String[] qn = packageInterface == null ? null : qualifiedName(packageInterface);
		String parentJava = javaPackage.substring(0, javaPackage.lastIndexOf('.'));
		String name;
		MofPackage parent = null;
		if (javaPackage.startsWith(BI)) {
			// Without a qualified name, the last Java segment is the name and every BI package
			// below com.sap.ip.bi nests in its Java parent. com.sap.ip.bi itself becomes
			// outermost.
			if (qn == null) {
				qn = new String[] { javaPackage.substring(javaPackage.lastIndexOf('.') + 1) };
				if (!javaPackage.equals(BI)) {
					parent = mofPackage(parentJava, null);
				}
			} else if (qn.length > 1) {
				parent = mofPackage(parentJava, null);
			}
			name = qn[qn.length - 1];
		} else {
			// The segment is looked up at even positions of CWM_PACKAGES and replaced by the
			// following entry, so "keysindexes" becomes "KeysIndexes". Unlisted segments keep
			// their Java spelling.
			String segment = javaPackage.substring(javaPackage.lastIndexOf('.') + 1);
			name = segment;
			for (int i = 0; i < CWM_PACKAGES.length; i += 2) {
				if (CWM_PACKAGES[i].equals(segment)) {
					name = CWM_PACKAGES[i + 1];
				}
			}
			// Direct children of org.omg.cwm are outermost, and deeper packages nest in their Java
			// parent.
			if (!parentJava.equals(CWM)) {
				parent = mofPackage(parentJava, null);
			}
		}
		pkg = mp.getMofPackage().createMofPackage(name, "", false, false, false, VisibilityKindEnum.PUBLIC_VIS);
		if (parent != null) {
			pkg.setContainer(parent);
		} else {
			// Only outermost packages get the two prefix tags, both holding the Java parent
			// package. Nested packages are placed by their container.
			tag(pkg, "javax.jmi.packagePrefix", parentJava);
			tag(pkg, "org.omg.mof.idl_prefix", parentJava);
		}
		// Stored before returning. Because parents are created first by recursion, each package
		// and each ancestor is created once.
		packages.put(javaPackage, pkg);
		// The MOF id is taken only when the proxy interface itself is passed in.
		IMMRInstance impl = packageInterface == null ? null : implementation(packageInterface);
		if (impl != null) {
			mofIds.put(pkg, impl.get___MofIdMetaObject());
		}
		return pkg;
	}

	/**
	 * The tag's name is its id and value joined by '='. The tag is both contained in the package
	 * and attached to it as an element.
	 */
	private void tag(MofPackage pkg, String tagId, String value) {
		List values = new ArrayList();
		values.add(value);
		Tag tag = mp.getTag().createTag(tagId + "=" + value, "", tagId, values);
		tag.setContainer(pkg);
		tag.getElements().add(pkg);
	}

	/** The class or enumeration type of an interface, made with its container on first use. */
	private Classifier classifier(Class c) {
		Classifier cl = (Classifier) classifiers.get(c);
		if (cl != null) {
			return cl;
		}
		String[] qn = qualifiedName(c);
		// The name is the last part of the declared qualified name, or else the simple Java name.
		String name = qn != null ? qn[qn.length - 1] : c.getSimpleName();
		// The container comes from the Java package and is created on demand if no package proxy
		// made it.
		MofPackage pkg = mofPackage(c.getPackage().getName(), null);
		if (RefEnum.class.isAssignableFrom(c)) {
			cl = mp.getEnumerationType().createEnumerationType(name, "", false, true, false,
					VisibilityKindEnum.PUBLIC_VIS, labels(c));
			cl.setContainer(pkg);
		} else {
			IMMRInstance impl = implementation(c);
			// In the JMI create order the fifth argument is isAbstract. A BI class without an
			// instantiable implementation is made abstract, and CWM classes never are.
			MofClass mc = mp.getMofClass().createMofClass(name, "", false, false,
					impl == null && c.getName().startsWith(BI), VisibilityKindEnum.PUBLIC_VIS, false);
			mc.setContainer(pkg);
			// Registered before its supertypes are resolved, so the recursion below never creates
			// this class a second time.
			classifiers.put(c, mc);
			if (impl != null) {
				mofIds.put(mc, impl.get___MofIdMetaObject());
			}
			Class[] supers = c.getInterfaces();
			for (int i = 0; i < supers.length; i++) {
				// Only BI and CWM metaclasses become supertypes. RefObject and other interfaces
				// are skipped.
				if (isMetaclass(supers[i]) && supers[i] != RefObject.class
						&& (supers[i].getName().startsWith(BI) || supers[i].getName().startsWith(CWM))) {
					mc.getSupertypes().add(classifier(supers[i]));
				}
			}
			cl = mc;
		}
		classifiers.put(c, cl);
		return cl;
	}

	/** The labels of an enumeration: the constants of its XEnum class. */
	private static List labels(Class c) {
		// Reads the public static fields of the class named after the interface plus "Enum" whose
		// type implements the interface. Each value's toString is a label, with duplicates
		// dropped, in getFields order. A missing class or a failing read leaves the labels
		// collected so far.
		List labels = new ArrayList();
		try {
			Class e = Class.forName(c.getName() + "Enum");
			Field[] fields = e.getFields();
			for (int i = 0; i < fields.length; i++) {
				if (Modifier.isStatic(fields[i].getModifiers()) && c.isAssignableFrom(fields[i].getType())) {
					Object label = fields[i].get(null);
					if (label != null && !labels.contains(label.toString())) {
						labels.add(label.toString());
					}
				}
			}
		} catch (Exception e) {
			// an enumeration without constants
		}
		return labels;
	}

	/** Collects the names of the features of a class's implementation. */
	private void features(Class c) throws Exception {
		// Calls initFeatureConstants, then reads the implementation's static ___mapFeatureId map
		// and stores it per interface. Any reflection failure leaves the class without a table.
		IMMRInstance impl = implementation(c);
		if (impl != null) {
			try {
				impl.getClass().getMethod("initFeatureConstants").invoke(impl);
				Field f = impl.getClass().getDeclaredField("___mapFeatureId");
				f.setAccessible(true);
				Map map = (Map) f.get(null);
				featureIds.put(c, map);
				for (Iterator i = map.keySet().iterator(); i.hasNext();) {
					String n = (String) i.next();
					// Lower-case keys let getFoo or isFoo find a feature spelled foo or Foo. Among
					// names that differ only in case, the last implementation read wins.
					featureNames.put(n.toLowerCase(Locale.ENGLISH), n);
				}
			} catch (Exception e) {
				// no feature table: the names of the getters
			}
		}
	}

	/**
	 * The attributes a class declares: getters of primitive or enumeration type, named as the
	 * implementations' feature tables name them.
	 */
	private void attributes(Class c) throws Exception {
		MofClass mc = (MofClass) classifiers.get(c);
		// in the order of the implementation's features (of the class or of a subclass), which is
		// the order of the arguments of its create method
		Map ids = (Map) featureIds.get(c);
		// Without a table of its own, the class borrows the first table, in featureIds order, from
		// an interface assignable to it.
		for (Iterator i = featureIds.keySet().iterator(); ids == null && i.hasNext();) {
			Class sub = (Class) i.next();
			if (c.isAssignableFrom(sub)) {
				ids = (Map) featureIds.get(sub);
			}
		}
		// With no table every attribute sorts at Integer.MAX_VALUE, so only the getter's sorted
		// position orders them.
		Map order = ids == null ? new HashMap() : ids;
		Map attributes = new java.util.TreeMap(); // position -> attribute
		Method[] methods = c.getDeclaredMethods();
		// Sorting by name makes the index i repeatable, since getDeclaredMethods has no fixed
		// order.
		Arrays.sort(methods, (a, b) -> a.getName().compareTo(b.getName()));
		for (int i = 0; i < methods.length; i++) {
			Method m = methods[i];
			String n = m.getName();
			String base = n.startsWith("get") ? n.substring(3) : n.startsWith("is") ? n.substring(2) : null;
			// Only no-argument getX or isX methods with a non-empty X qualify. Getters ending in
			// AllLanguages are skipped.
			if (base == null || base.length() == 0 || m.getParameterCount() != 0 || base.endsWith("AllLanguages")) {
				continue;
			}
			// Getters of types that type does not map, such as objects or collections, are not
			// attributes.
			Classifier type = type(m.getReturnType());
			if (type == null) {
				continue;
			}
			// The full getter name is tried first, so isX can match a feature named isX. Then the
			// name without its prefix is tried.
			String name = (String) featureNames.get(n.toLowerCase(Locale.ENGLISH));
			if (name == null) {
				name = (String) featureNames.get(base.toLowerCase(Locale.ENGLISH));
			}
			if (name == null) {
				// without a feature table the JMI form: a boolean isX is the attribute isX
				name = n.startsWith("is") ? n : Character.toLowerCase(base.charAt(0)) + base.substring(1);
			}
			boolean primitive = m.getReturnType().isPrimitive();
			// Primitive getters cannot return null, so their lower bound is 1. Wrapper, String and
			// enumeration getters get 0..1.
			MultiplicityType mt = mp.createMultiplicityType(primitive ? 1 : 0, 1, false, false);
			Attribute a = mp.getAttribute().createAttribute(name, "", ScopeKindEnum.INSTANCE_LEVEL,
					VisibilityKindEnum.PUBLIC_VIS, mt, true, false);
			a.setType(type);
			Integer id = (Integer) order.get(name);
			// The key is the feature id times 1000 plus the sorted index, so feature id 3 at index
			// 7 gives 3007. The 1000L makes this long arithmetic, so MAX_VALUE times 1000 does not
			// overflow.
			attributes.put(Long.valueOf((id == null ? Integer.MAX_VALUE : id.intValue()) * 1000L + i), a);
		}
		// Containment is set in key order, which fixes the order of the attributes in the class.
		for (Iterator i = attributes.values().iterator(); i.hasNext();) {
			((Attribute) i.next()).setContainer(mc);
		}
	}

	/** The MOF type of an attribute's Java type, or null where it is no attribute. */
	private Classifier type(Class t) {
		// Maps Java types to names in PrimitiveTypes, with short counted as Integer. Types not
		// listed, such as char or byte, give null.
		String name = null;
		if (t == String.class) {
			name = "String";
		} else if (t == int.class || t == Integer.class || t == short.class) {
			name = "Integer";
		} else if (t == long.class || t == Long.class) {
			name = "Long";
		} else if (t == boolean.class || t == Boolean.class) {
			name = "Boolean";
		} else if (t == float.class || t == Float.class) {
			name = "Float";
		} else if (t == double.class || t == Double.class) {
			name = "Double";
		} else if (RefEnum.class.isAssignableFrom(t) && t.isInterface()) {
			// An enumeration interface resolves to its classifier, which is created here if it
			// does not exist yet.
			return classifier(t);
		}
		// The primitive type is looked up by qualified name in the repository, not created.
		return name == null ? null : (Classifier) cx.resolveQualifiedName(new String[] { "PrimitiveTypes", name });
	}

	/**
	 * An association of two classes: the ends in the order of exists(first, second), named and
	 * counted by the getters that answer them (getX(other end) gives the ends X).
	 */
	private void association(Class c) {
		Method exists = null;
		Method[] methods = c.getDeclaredMethods();
		for (int i = 0; i < methods.length; i++) {
			// If several two-argument exists methods are declared, the last one in
			// getDeclaredMethods order is used.
			if (methods[i].getName().equals("exists") && methods[i].getParameterCount() == 2) {
				exists = methods[i];
			}
		}
		if (exists == null) {
			return;
		}
		Class[] ends = exists.getParameterTypes();
		// Only associations between two metaclasses are built. Others return without creating an
		// element.
		if (!isMetaclass(ends[0]) || !isMetaclass(ends[1])) {
			return;
		}
		String[] qn = qualifiedName(c);
		Association as = mp.getAssociation().createAssociation(qn != null ? qn[qn.length - 1] : c.getSimpleName(),
				"", false, false, false, VisibilityKindEnum.PUBLIC_VIS, false);
		as.setContainer(mofPackage(c.getPackage().getName(), null));
		IMMRInstance impl = implementation(c);
		if (impl != null) {
			mofIds.put(as, impl.get___MofIdMetaObject());
		}
		// Sorted by name so the getter chosen for each end does not depend on reflection order.
		Arrays.sort(methods, (a, b) -> a.getName().compareTo(b.getName()));
		String first = null;
		Method used = null;
		for (int e = 0; e < 2; e++) {
			String name = null;
			boolean many = true;
			for (int i = 0; i < methods.length; i++) {
				Method m = methods[i];
				// an association of a class with itself: each end has a getter of its own
				if (m != used && name == null && m.getName().startsWith("get") && m.getParameterCount() == 1
						&& m.getParameterTypes()[0] == ends[1 - e]
						&& (m.getReturnType() == ends[e] || Collection.class.isAssignableFrom(m.getReturnType()))) {
					// The name drops "get" and lowercases the next letter, so getOwner gives
					// owner.
					name = Character.toLowerCase(m.getName().charAt(3)) + m.getName().substring(4);
					many = !(m.getReturnType() == ends[e]);
					used = m;
				}
			}
			// With no matching getter, the end is named after its type and stays many-valued, so
			// type Column gives column.
			if (name == null) {
				name = Character.toLowerCase(ends[e].getSimpleName().charAt(0)) + ends[e].getSimpleName().substring(1);
			}
			// Only the second end is renamed on a clash, so the ends become column and column2.
			if (name.equals(first)) {
				name = name + (e + 1);
			}
			first = name;
			AssociationEnd ae = mp.getAssociationEnd().createAssociationEnd(name, "", true,
					AggregationKindEnum.NONE, mp.createMultiplicityType(0, many ? -1 : 1, false, many), true);
			ae.setType(classifier(ends[e]));
			ae.setContainer(as);
		}
	}

	/**
	 * Gives every new element its MOF id: the one its generated implementation asks for, else the
	 * hash of its qualified name. Gives the new elements.
	 */
	private Collection updateMofIds() {
		Repository repository = (Repository) cx.getRepository();
		// Copied into a list that is iterated twice below.
		Collection all = new ArrayList(repository.getAllNew());
		Map map = new HashMap();
		// The first pass only maps old ids to new ids, so no element changes its id while ids are
		// still being looked up.
		for (Iterator i = all.iterator(); i.hasNext();) {
			IMMRInstance mmri = (IMMRInstance) i.next();
			String id = (String) mofIds.get(mmri);
			if (id == null) {
				id = UtilitiesInternal.getUtilitiesInternal().getHash(
						Utilities.getUtilities().encodeMmrQualifiedName(mmri.getMmrQualifiedName()));
			}
			map.put(mmri.getMmrId(), id);
		}
		for (Iterator i = all.iterator(); i.hasNext();) {
			IMMRInstance mmri = (IMMRInstance) i.next();
			// Each element is removed from the cache and the factories under its old id and
			// re-added under the new one. The association container's links then get the same
			// mapping.
			repository.removeFromCache(mmri.getMmrId());
			repository.removeFromFactories(mmri.getMmrId());
			mmri.setMmrId((String) map.get(mmri.getMmrId()));
			repository.addToCache(mmri);
		}
		repository.getAssociationsContainer().replaceMofIds(map);
		return all;
	}

	/**
	 * Writes the package factory of the elements under the given outermost packages as the class
	 * PackageFactory of the Java package.
	 */
	private void write(String dstpath, String javaPackage, Collection all, String[] outermost) throws Exception {
		List names = Arrays.asList(outermost);
		List instances = new ArrayList();
		for (Iterator i = all.iterator(); i.hasNext();) {
			Object o = i.next();
			if (o instanceof ModelElement) {
				ModelElement me = (ModelElement) o;
				// Climbs to the outermost container. Only ModelElements whose outermost package
				// has a listed name are kept.
				while (me.getContainer() != null) {
					me = me.getContainer();
				}
				if (names.contains(me.getName())) {
					instances.add(o);
				}
			}
		}
		// in the order of their ids, so that the same metamodel gives the same source
		instances.sort((a, b) -> ((IMMRInstance) a).getMmrId().compareTo(((IMMRInstance) b).getMmrId()));
		JavaSource src = new GeneratorPackageFactory().generateTemplate(instances, false);
		String code = src.getSourceCode();
		// The generated text up to its first ';', the package declaration, is replaced by a header
		// comment and the target package.
		code = "// Generated by " + GeneratorMetamodelBI.class.getName() + " from the interfaces of the metamodel."
				+ Utilities.SystemLineSeparator + "package " + javaPackage + ";" + code.substring(code.indexOf(';') + 1);
		// package proxies without an interface of their own (the CWM packages) are plain RefPackages
		Matcher m = Pattern.compile("(?<![\"\\w.])((?:[a-z]\\w*\\.)+[A-Z]\\w*Package)(?![\"\\w])").matcher(code);
		StringBuffer sb = new StringBuffer();
		while (m.find()) {
			String name = m.group(1);
			try {
				Class.forName(name, false, getClass().getClassLoader());
			} catch (ClassNotFoundException e) {
				name = "javax.jmi.reflect.RefPackage";
			}
			m.appendReplacement(sb, name);
		}
		m.appendTail(sb);
		code = sb.toString();
		File file = new File(dstpath, javaPackage.replace('.', '/') + "/PackageFactory.java");
		file.getParentFile().mkdirs();
		// Written as UTF-8 whatever the platform default is.
		Writer w = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
		w.write(code);
		w.close();
		System.out.println(file + ": " + instances.size() + " elements");
	}
}
