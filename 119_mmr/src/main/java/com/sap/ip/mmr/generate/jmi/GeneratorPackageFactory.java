/*
 * Generates the Java source text of a class named PackageFactory from a collection of metamodel
 * instances. generateTemplate picks the top-level MofPackages, derives the Java package from the
 * common prefix of their names, then appends the constructor, one creation method per package, a
 * dispatch method and per-instance storage into a single StringBuffer that is wrapped in a
 * JavaSource. In light mode the class stands alone with its own createPackage, equals and
 * hashCode. Otherwise it extends PackageFactoryCore, takes a connection and falls back to the
 * superclass. Whether a top-level "Model" package exists decides if PrimitiveTypes packages and
 * elements are kept.
 */
package com.sap.ip.mmr.generate.jmi;

import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.IAssociationsOfObject;
import com.sap.ip.mmr.foundation.JavaSource;
import com.sap.ip.mmr.foundation.Utilities;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.jmi.model.Attribute;
import javax.jmi.model.Classifier;
import javax.jmi.model.EnumerationType;
import javax.jmi.model.ModelElement;
import javax.jmi.model.MofClass;
import javax.jmi.model.MofPackage;
import javax.jmi.model.MultiplicityType;
import javax.jmi.model.Namespace;
import javax.jmi.model.PrimitiveType;
import javax.jmi.model.ScopeKindEnum;
import javax.jmi.model.VisibilityKindEnum;
import javax.jmi.reflect.RefObject;

/**
 * This class provides functionality to generate the 
 * PackageFactory class for a set of metamodel instances. 
 */
public class GeneratorPackageFactory {

	
	/**
	 * Generate the PackageFactory class
	 * @param instances Collection of metametamodel instances
	 * @param generateLight True if a light environment should be generated
	 * @return JavaSource
	 */
	public JavaSource generateTemplate(Collection instances, boolean generateLight) {
		// First pass over the instances. foundMof becomes true only if some package with a
		// one-part qualified name is called "Model"; the second pass and generateMetamodelStorage
		// both depend on it.
		boolean foundMof = false;
		List packages = new ArrayList();			
		if (instances != null) {
			Iterator it = instances.iterator();
			while (it.hasNext()) {
				Object obj = it.next();
				if (obj instanceof MofPackage) {
					MofPackage mofPackage = (MofPackage) obj;
					List qn = mofPackage.getQualifiedName();
					if (qn.size() == 1) {
						String name = (String) qn.iterator().next();
						if (name.equals("Model")) {
							foundMof = true;
						}
					}
				}
			}

			// Second pass collects only top-level packages (one-part qualified names), so nested
			// packages get no creation method. PrimitiveTypes is dropped unless "Model" was found,
			// even if it appears before "Model" in the collection.
			it = instances.iterator();
			while (it.hasNext()) {
				Object obj = it.next();
				if (obj instanceof MofPackage) {
					MofPackage mofPackage = (MofPackage) obj;
					List qn = mofPackage.getQualifiedName();
					if (qn.size() == 1) {
						String name = (String) qn.iterator().next();
						if (!foundMof && name.equals("PrimitiveTypes")) {
							continue;
						}
						packages.add(mofPackage);												
					}
				}
			}
		}
    	    	
		// A null collection, an empty one, or one without any top-level MofPackage yields null
		// instead of a source.
		if (packages.size() == 0) return null;
		
		String javaPackageNameQualified = null;

		// determine the common prefix of all package names
		Iterator it = packages.iterator();
		// Shortens the name character by character to the longest prefix shared with every
		// package. For "com.a.foo" and "com.a.bar" the prefix becomes "com.a."; for "com.ab" and
		// "com.ac" it is "com.a", because segments are not respected. A single package keeps its
		// full name.
		while (it.hasNext()) {
			MofPackage mofPackage = (MofPackage) it.next();
			String name = Generator.getJMIIdentifierQualified(mofPackage);
			if (javaPackageNameQualified == null) {
				javaPackageNameQualified = name;
			} else {
				int i = 0;
				int min = Math.min(javaPackageNameQualified.length(), name.length());
				while (i < min 
				   && name.charAt(i) == javaPackageNameQualified.charAt(i)) {
					i++;
				}
				javaPackageNameQualified = javaPackageNameQualified.substring(0, i);
			}
		}
    	
		// Removes the dot left by a prefix that ends on a segment boundary, e.g. "com.a." becomes
		// "com.a".
		if (javaPackageNameQualified.endsWith(".")) {
			javaPackageNameQualified = javaPackageNameQualified.substring(0, javaPackageNameQualified.length()-1);
		}
		javaPackageNameQualified = javaPackageNameQualified.toLowerCase(Locale.ENGLISH);
		// Any prefix starting with javax.jmi places the generated class in javax.jmi.model.impl
		// instead.
		if (javaPackageNameQualified.indexOf("javax.jmi") == 0) {
			javaPackageNameQualified = "javax.jmi.model.impl";
		}
		
		String javaClassName = "PackageFactory";
		String javaClassNameQualified = javaPackageNameQualified + '.' + javaClassName;
		StringBuffer sb = new StringBuffer(1000);
		sb.append("package " + javaPackageNameQualified + ";");
		sb.append(Utilities.SystemLineSeparator);
		sb.append(Utilities.SystemLineSeparator);
		sb.append("public class PackageFactory");
		// Full mode inherits behavior from PackageFactoryCore; light mode produces a class without
		// a superclass clause.
		if (!generateLight) {
			sb.append(" extends com.sap.ip.mmr.PackageFactoryCore ");
		}
		sb.append(" {");
		sb.append(Utilities.SystemLineSeparator);
		sb.append(Utilities.SystemLineSeparator);
		
		// fields and constructors
		if (generateLight) {
			// The light class declares id, initialised to its runtime class name, which the
			// generated equals and hashCode use. It also declares two maps that start empty.
			sb.append(Utilities.SystemLineSeparator);
			sb.append(Utilities.SystemLineSeparator);
			sb.append("   private java.lang.String id = getClass().getName();");
			sb.append(Utilities.SystemLineSeparator);
			sb.append("   private java.util.Map mofIdToIndex = new java.util.HashMap();");
			sb.append(Utilities.SystemLineSeparator);
			sb.append("   private java.util.Map qualifiedNameToIndex = new java.util.HashMap();");
			sb.append(Utilities.SystemLineSeparator);
			sb.append(Utilities.SystemLineSeparator);
		}
		if (generateLight) { 
			sb.append("   public PackageFactory() { } ");
		} else {
			sb.append("   public PackageFactory(com.sap.ip.mmr.IConnection connection) {");
			sb.append(Utilities.SystemLineSeparator);
			sb.append("     super(connection);");
			sb.append(Utilities.SystemLineSeparator);
			sb.append("   }");
		}
		sb.append(Utilities.SystemLineSeparator);
		sb.append(Utilities.SystemLineSeparator);
	
		// createPackage is generated only in light mode, yet the creation methods call it in both
		// modes, so in full mode it must come from PackageFactoryCore.
		if (generateLight) { 
			generateMethods(sb, javaClassNameQualified);
		}		
		// generate package creation methods
		generateCreationMethods(sb, packages, generateLight);
		
		generateCreationMethodGeneric(sb, packages, generateLight);
			
		// The storage arrays and instance factories are appended last, just before the closing
		// brace.
		generateMetamodelStorage(sb, instances, foundMof);
		
		sb.append("}");
		sb.append(Utilities.SystemLineSeparator);

		String javaSourceCode = sb.toString();

		JavaSource src = null;
		src = new JavaSource(javaClassNameQualified);
		src.setSourceCode(javaSourceCode);
		return src;
	}
	
   /**
    * Emits createPackage, which loads the named class with the factory's own class loader and
    * instantiates it through its no-argument constructor. Any exception makes it return null. It
    * also emits equals and hashCode, both based on id, so that two factories of the same class are
    * equal and hash alike.
    */
   private void generateMethods(StringBuffer sb, String javaClassNameQualified) {
      sb.append(Utilities.SystemLineSeparator);
      sb.append("   protected javax.jmi.reflect.RefPackage createPackage(String javaName) {");
      sb.append(Utilities.SystemLineSeparator);
      sb.append("      javax.jmi.reflect.RefPackage rp = null;");
      sb.append(Utilities.SystemLineSeparator);
      sb.append("      try {");
      sb.append(Utilities.SystemLineSeparator);
      sb.append("      Class c = this.getClass().getClassLoader().loadClass(javaName);");
      sb.append(Utilities.SystemLineSeparator);
      sb.append("          rp = (javax.jmi.reflect.RefPackage) c.newInstance();");
      sb.append(Utilities.SystemLineSeparator);
      sb.append("      } catch (Exception e) {");
      sb.append(Utilities.SystemLineSeparator);
      sb.append("         rp = null;");
      sb.append(Utilities.SystemLineSeparator);
      sb.append("      }");
      sb.append(Utilities.SystemLineSeparator);
      sb.append("      return rp;");
      sb.append(Utilities.SystemLineSeparator);
      sb.append("   }");
      sb.append(Utilities.SystemLineSeparator);
      sb.append(Utilities.SystemLineSeparator);

      sb.append("   /**");
      sb.append(Utilities.SystemLineSeparator);
      sb.append("    * @see java.lang.Object#equals(java.lang.Object)");
      sb.append(Utilities.SystemLineSeparator);
      sb.append("    */");
      sb.append(Utilities.SystemLineSeparator);
      sb.append("   public boolean equals(Object o) {");
      sb.append(Utilities.SystemLineSeparator);
      // Besides another factory with the same id, a String equal to the class name also counts as
      // equal.
      sb.append("   	if (o instanceof "+javaClassNameQualified+") {");
      sb.append(Utilities.SystemLineSeparator);
      sb.append("   		return id.equals((("+javaClassNameQualified+") o).id);");
      sb.append(Utilities.SystemLineSeparator);
      sb.append("   	} else if (o instanceof String) {");
      sb.append(Utilities.SystemLineSeparator);
      sb.append("   		return id.equals((String) o);");
      sb.append(Utilities.SystemLineSeparator);
      sb.append("   	} else {");
      sb.append(Utilities.SystemLineSeparator);
      sb.append("   		return super.equals(o);");
      sb.append(Utilities.SystemLineSeparator);
      sb.append("   	}");
      sb.append(Utilities.SystemLineSeparator);
      sb.append("   }");
      sb.append(Utilities.SystemLineSeparator);
      sb.append(Utilities.SystemLineSeparator);

      sb.append("   /**");
      sb.append(Utilities.SystemLineSeparator);
      sb.append("    * @see java.lang.Object#hashCode()");
      sb.append(Utilities.SystemLineSeparator);
      sb.append("    */");
      sb.append(Utilities.SystemLineSeparator);
      sb.append("   public int hashCode() {");
      sb.append(Utilities.SystemLineSeparator);
      sb.append("   	return id.hashCode();");
      sb.append(Utilities.SystemLineSeparator);
      sb.append("   }");
      sb.append(Utilities.SystemLineSeparator);
      sb.append(Utilities.SystemLineSeparator);
   }
   
	
	/**
	 * Emits one protected createX method per distinct interface name. The set skips later packages
	 * whose interface name was already used, so the first one wins.
	 */
	private void generateCreationMethods(StringBuffer sb, List packages, boolean generateLight) {
		Set nameMethod = new HashSet();
		Iterator it = packages.iterator();
		while (it.hasNext()) {
			MofPackage mofPackage = (MofPackage) it.next();
			String javaInterfaceName = GeneratorPackage.getJavaInterfaceName(mofPackage);
			if (nameMethod.contains(javaInterfaceName)) continue;
			nameMethod.add(javaInterfaceName);
			String javaInterfaceNameQualified = GeneratorPackage.getJavaInterfaceNameQualified(mofPackage);
			String javaClassNameQualified = GeneratorPackage.getJavaClassNameQualified(mofPackage);
			sb.append("   protected "+javaInterfaceNameQualified+" create"+javaInterfaceName+"() {");
			sb.append(Utilities.SystemLineSeparator);
			// The implementation class name is embedded as a string literal and loaded at run
			// time; the result is cast to the package interface.
			sb.append("     "+javaInterfaceNameQualified+" rp = ("+javaInterfaceNameQualified+") createPackage(\""+javaClassNameQualified+"\");");
			sb.append(Utilities.SystemLineSeparator);
			// Only full mode calls initializePackage on the new package, which the generated class
			// inherits.
			if (!generateLight) {
				sb.append("     initializePackage(rp);");
				sb.append(Utilities.SystemLineSeparator);
			}
			sb.append("     return rp;");
			sb.append(Utilities.SystemLineSeparator);
			sb.append("   }");
			sb.append(Utilities.SystemLineSeparator);
			sb.append(Utilities.SystemLineSeparator);
		}
	}
	
	/**
	 * Emits selectRefPackage as an if/else-if chain that compares only qualifiedName[0] with each
	 * package's simple name and calls the matching createX. Unlike generateCreationMethods, this
	 * does not skip duplicates, so a repeated name produces a branch that can never be reached.
	 */
	private void generateCreationMethodGeneric(StringBuffer sb, List packages, boolean generateLight) {
		sb.append("   public javax.jmi.reflect.RefPackage selectRefPackage(String[] qualifiedName) {");
		sb.append(Utilities.SystemLineSeparator);
		sb.append("    javax.jmi.reflect.RefPackage rp = null;");
		sb.append(Utilities.SystemLineSeparator);
		int index = 0;
		Iterator it = packages.iterator();
		while (it.hasNext()) {
			MofPackage mofPackage = (MofPackage) it.next();		
			String javaInterfaceName = GeneratorPackage.getJavaInterfaceName(mofPackage);
			if (index == 0) {
				sb.append("      if ");
			} else {
				sb.append("      } else if ");
			}
			sb.append("(\""+mofPackage.getName()+"\".equals(qualifiedName[0])) {");
			sb.append(Utilities.SystemLineSeparator);
			sb.append("         rp = create"+javaInterfaceName+"();");
			sb.append(Utilities.SystemLineSeparator);
			// The chain's closing brace is written after the last branch. The list is never empty
			// here because generateTemplate returns early otherwise.
			if (!it.hasNext()) {
				sb.append("      }");	
				sb.append(Utilities.SystemLineSeparator);
			}
			index++;
		}
		// In full mode, a name matching no branch is passed on to the superclass.
		if (!generateLight) {
			sb.append("    if (rp == null) {");
			sb.append(Utilities.SystemLineSeparator);
			sb.append("      rp = super.selectRefPackage(qualifiedName);");		
			sb.append(Utilities.SystemLineSeparator);
			sb.append("    }");		
			sb.append(Utilities.SystemLineSeparator);
		}
		sb.append("    return rp;");
		sb.append(Utilities.SystemLineSeparator);
		sb.append("   }");
		sb.append(Utilities.SystemLineSeparator);
		sb.append(Utilities.SystemLineSeparator);
	}
	
	/**
	 * Keeps the RefObject elements of the whole collection, so non-package metadata is stored too.
	 * Every element must be an IMMRInstance or the cast throws. It then emits three parallel
	 * static arrays (mofIds, qualifiedNames, associationData) and a createInstance(int) switch.
	 * Index i refers to the same instance in all of them because each loop walks the same filtered
	 * list.
	 */
	private void generateMetamodelStorage(StringBuffer sb, Collection instancesAll, boolean foundMof) {
		
		// check Collection
		List instances = new ArrayList(instancesAll.size());
		Iterator it0 = instancesAll.iterator();
		while (it0.hasNext()) {
			IMMRInstance mmri = (IMMRInstance) it0.next();
			if (mmri instanceof RefObject) {
				if (mmri instanceof ModelElement) {
					ModelElement me = (ModelElement) mmri;
					String qn = Utilities.getUtilities().encodeQualifiedName(me.getQualifiedName());
					// indexOf == 0 is a prefix test, so a qualified name such as "PrimitiveTypesX"
					// is also dropped when there is no Model package.
					if (qn.indexOf("PrimitiveTypes") == 0 && !foundMof) {
						continue;
					}
				}
				instances.add(mmri);
			}
		}
		
		sb.append("   private final static java.lang.String[] mofIds = new java.lang.String[] { ");
		sb.append(Utilities.SystemLineSeparator);
		Iterator it = instances.iterator();
		while (it.hasNext()) {
			IMMRInstance mmri = (IMMRInstance) it.next();
			// Each id becomes a quoted literal. A comma follows every entry except the last, so no
			// trailing comma is emitted.
			sb.append("      \"");
			sb.append(mmri.getMmrId());
			sb.append('\"');
			if (it.hasNext()) {
				sb.append(", ");
			}
			sb.append(Utilities.SystemLineSeparator);
		}
		sb.append("   };");
		sb.append(Utilities.SystemLineSeparator);
		sb.append("   protected java.lang.String[] getMofIds() {");
		sb.append(Utilities.SystemLineSeparator);
		sb.append("      return mofIds;");
		sb.append(Utilities.SystemLineSeparator);
		sb.append("   }");
		sb.append(Utilities.SystemLineSeparator);
		
		sb.append("   private final static java.lang.String[] qualifiedNames =  new java.lang.String[] { ");
		sb.append(Utilities.SystemLineSeparator);
		it = instances.iterator();
		while (it.hasNext()) {
			IMMRInstance mmri = (IMMRInstance) it.next();
			sb.append("      \"");
			String qualifiedName = Utilities.getUtilities().encodeMmrQualifiedName(mmri.getMmrQualifiedName());
			// Falls back to the JMI qualified name when the repository name encodes to null.
			if (qualifiedName == null && mmri instanceof ModelElement) {
				qualifiedName = Utilities.getUtilities().encodeQualifiedName(((ModelElement)mmri).getQualifiedName());
			}
			sb.append(qualifiedName);
			sb.append('\"');
			if (it.hasNext()) {
				sb.append(", ");
			}
			sb.append(Utilities.SystemLineSeparator);
		}
		sb.append("   };");
		sb.append(Utilities.SystemLineSeparator);
		sb.append("   protected java.lang.String[] getQualifiedNames() {");
		sb.append(Utilities.SystemLineSeparator);
		sb.append("      return qualifiedNames;");
		sb.append(Utilities.SystemLineSeparator);
		sb.append("   }");
		sb.append(Utilities.SystemLineSeparator);
		
		sb.append("   private final static java.lang.String[] associationData =  new java.lang.String[] { ");
		sb.append(Utilities.SystemLineSeparator);
		it = instances.iterator();
		while (it.hasNext()) {
			IMMRInstance mmri = (IMMRInstance) it.next();
			IRepository r = mmri.get___Repository();
			sb.append("      \"");
			// Looks up associations with a null first argument and the instance id. When there are
			// none, an empty string literal keeps the array aligned; otherwise the XML is escaped
			// by convertString so it fits in one literal.
			IAssociationsOfObject assocs = r.selectAssoc(null, mmri.getMmrId());
			if (assocs != null) {
				String assocXML = assocs.encodeAssocXML(r.getConnection());
				sb.append(convertString(assocXML));
			}
			sb.append('\"');
			if (it.hasNext()) {
				sb.append(", ");
			}
			sb.append(Utilities.SystemLineSeparator);
		}
		sb.append("   };");
		sb.append(Utilities.SystemLineSeparator);
		sb.append("   protected java.lang.String[] getAssociationData() {");
		sb.append(Utilities.SystemLineSeparator);
		sb.append("      return associationData;");
		sb.append(Utilities.SystemLineSeparator);
		sb.append("   }");
		sb.append(Utilities.SystemLineSeparator);
		sb.append(Utilities.SystemLineSeparator);

		sb.append("   protected com.sap.ip.mmr.IMMRInstance createInstance(int index) {");
		sb.append(Utilities.SystemLineSeparator);
		sb.append("      com.sap.ip.mmr.IMMRInstance mmri = null;");
		sb.append(Utilities.SystemLineSeparator);
		// Cases run from 0 to n-1, one per instance. Any other index leaves mmri null, and null is
		// returned.
		sb.append("      switch(index) {");
		sb.append(Utilities.SystemLineSeparator);
		int index = 0;
		it = instances.iterator();
		while (it.hasNext()) {
			String m = "createInstance"+index;        	
			sb.append("        case "+index+":");
			sb.append(Utilities.SystemLineSeparator);
			sb.append("           mmri = "+m+"();");
			sb.append(Utilities.SystemLineSeparator);
			sb.append("           break;");
			sb.append(Utilities.SystemLineSeparator);
			index++;
			// The element is not used here; calling next only advances the loop so that it runs
			// once per instance.
			it.next();
		}
		sb.append("      }");
		sb.append(Utilities.SystemLineSeparator);
		sb.append("      return mmri;");
		sb.append(Utilities.SystemLineSeparator);
		sb.append("   }");
		sb.append(Utilities.SystemLineSeparator);
		
		// Same iteration order as the arrays and the switch, so the method for index i recreates
		// the instance at index i.
		index = 0;
		it = instances.iterator();
		while (it.hasNext()) {
			RefObject refObject = (RefObject) it.next();
			String m = "createInstance"+index;        	
			sb.append("   private com.sap.ip.mmr.IMMRInstance "+m+"() {");
			sb.append(Utilities.SystemLineSeparator);
			String createInstance = getCreateStatement(refObject);
			sb.append("      return (com.sap.ip.mmr.IMMRInstance) "+createInstance+";");
			sb.append(Utilities.SystemLineSeparator);
			sb.append("   }");
			sb.append(Utilities.SystemLineSeparator);
			index++;
		}
		sb.append(Utilities.SystemLineSeparator);
		sb.append(Utilities.SystemLineSeparator);		
	}
	
	/**
	 * Builds a Java expression that recreates refObject through repository proxies. For class Foo
	 * in package Inner inside Outer it yields
	 * ((OuterIface)connection.getRepository().selectRefPackage(new java.lang.String[]
	 * {"Outer"})).getInner().getFoo().createFoo(args), where OuterIface is the qualified interface
	 * name of Outer. The arguments are the object's current attribute values written as literals.
	 */
	private String getCreateStatement(RefObject refObject) {
		StringBuffer sb = new StringBuffer();
		MofClass metaClass = (MofClass) refObject.refMetaObject();		

		List packages = new ArrayList();
		// Inserting at index 0 while walking up the containers leaves the outermost namespace
		// first. The outermost one is cast to MofPackage, and the metaclass container must not be
		// null.
		Namespace container = metaClass.getContainer();
		packages.add(0, container);		
		while (container != null) {
			container = container.getContainer();
			if (container != null) {
				packages.add(0, container);
			}
		}
		
		// navigate from the outermost package down to the class proxy
		int index = 0;
		Iterator it = packages.iterator();
		while (it.hasNext()) {
			Namespace namespace = (Namespace) it.next();
			if (index == 0) {
				String interfaceName = GeneratorPackage.getJavaInterfaceNameQualified((MofPackage) namespace);
				sb.append("((" + interfaceName + ")connection.getRepository().selectRefPackage(new java.lang.String[] {\"");
				sb.append(namespace.getName());
				sb.append("\"}))");				
			} else {
				String name = Generator.convertFirstCharToUpper(namespace.getName());
				sb.append(".get" + name + "()");
			}
			index++;
		}
		
		// The corrected, capitalised class name is used for both the proxy getter and the create
		// method.
		String name = Generator.correctName(metaClass.getName());
		name = Generator.convertFirstCharToUpper(name);
		sb.append(".get"+name+"()");
		
		sb.append(".create"+name+"(");
		
		// Only instance-level, public, changeable attributes become arguments, in the order
		// getAllContent returns them.
		List attributes = new ArrayList();
		List content = Utilities.getUtilities().getAllContent(metaClass);
		Iterator it0 = content.iterator();
		while (it0.hasNext()) {
			Object element = it0.next();
			if (element instanceof Attribute) {
				Attribute attribute = (Attribute) element;
				if (attribute.getScope().equals(ScopeKindEnum.INSTANCE_LEVEL)
				&& attribute.getVisibility().equals(VisibilityKindEnum.PUBLIC_VIS)
				&& attribute.isChangeable()) {
					attributes.add(attribute);
				}
			}
		}
		
		it = attributes.iterator();
		while (it.hasNext()) {
			Attribute attribute = (Attribute) it.next();
			Object value = null;
			// If the value cannot be read, the attribute is treated as null.
			try {
				value = refObject.refGetValue(attribute.getName());
			} catch (Exception ex) {
				value = null;
			}
			Classifier classifier = attribute.getType();
			if (classifier instanceof PrimitiveType) {    
				// A primitive attribute with upper bound 1 becomes a single literal. A
				// multi-valued one becomes getList(new Object[] {...}) with each element as a
				// literal, and a null collection becomes null.
				if (attribute.getMultiplicity().getUpper() == 1) {   
					appendSingleValue(sb, value);
				} else {
					if (value == null) { 
						appendSingleValue(sb, value);
					} else {
						Collection values = (Collection) value;
						sb.append("com.sap.ip.mmr.foundation.Utilities.getUtilities().getList(new Object[] {");
						Iterator it1 = values.iterator();
						while (it1.hasNext()) {
							Object valueInCollection = it1.next();
							appendSingleValue(sb, valueInCollection);
							if (it1.hasNext()) {
								sb.append(',');
							}
						}
						sb.append("})");
					}
				}
			} else if (classifier instanceof EnumerationType) {
				// Enumeration values become javax.jmi.model.<Type>Enum.forName("label"), where the
				// label comes from value.toString(), so the value must be non-null here.
				String typeEnum = "javax.jmi.model."+Generator.convertFirstCharToUpper(classifier.getName())+"Enum";
				sb.append(typeEnum);
				sb.append(".forName(\"");
				sb.append(value.toString());
				sb.append("\")");
			} else {
				// For any other type, only a MultiplicityType value produces output, as
				// createMultiplicityType(lower,upper,ordered,unique). Other values append nothing
				// for this attribute.
				if (value instanceof MultiplicityType) {
					MultiplicityType mt = (MultiplicityType) value;
					sb.append("createMultiplicityType(");
					sb.append(mt.getLower());
					sb.append(',');
					sb.append(mt.getUpper());
					sb.append(',');
					sb.append(mt.isOrdered());
					sb.append(',');
					sb.append(mt.isUnique());
					sb.append(")");
				}
			}
			// Separates arguments with a comma, with none after the last.
			if (it.hasNext()) {
				sb.append(", ");
			}			
		}
		sb.append(')');		
		return sb.toString();
	}
	
	

	/**
	 * Writes a value as a Java literal. A String is quoted and escaped, for example a"b becomes
	 * "a\"b". Boolean and Integer are written as is. A Float gets an f suffix, so 1.5 becomes
	 * 1.5f, which keeps it a float literal. Anything else is written via toString.
	 */
	private void appendSingleValue(StringBuffer sb, Object value) {
		
		if (value == null) { 
			sb.append("null");
		} else if (value instanceof String) {
			sb.append('\"');
			sb.append(convertString((String) value));
			sb.append('\"');
		} else if (value instanceof Boolean) {
			sb.append(((Boolean)value).booleanValue());
		} else if (value instanceof Integer) {
			sb.append(((Integer)value).intValue());
		} else if (value instanceof Float) {
			sb.append(((Float)value).floatValue());
			sb.append('f');
		} else if (value instanceof Double) {
			sb.append(((Double)value).doubleValue());
		} else {
			sb.append(value.toString());
		}
	}

	/**
	 * Makes text fit inside a one-line Java string literal. CR and LF become spaces, and quotes
	 * and backslashes get a leading backslash, so a"b\c becomes a\"b\\c. Other characters pass
	 * through unchanged.
	 */
	private String convertString(String string) {
		StringBuffer sb = new StringBuffer(string.length());
		for (int i = 0; i < string.length(); i++) {
			char ch = string.charAt(i);
			switch (ch) {
				case '\r':
				case '\n':
					ch = ' ';
					break;
				case '\"':
				case '\\':
					sb.append('\\');
					break;
			}
			sb.append(ch);
		}
		return sb.toString();
	}
	
	
	/**
	 * Serialises the single object o through the repository's write method, passing the fixed
	 * format string shown, into an in-memory buffer. Exceptions are logged to the repository
	 * category rather than thrown.
	 */
	protected byte[] encodeObject(IConnection connection, Object o) {
		final String method = "encodeObject(IConnection connection, Object o)";
		byte[] bytes = null;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		BufferedOutputStream bos = new BufferedOutputStream(baos);
		List elements = new ArrayList();
		elements.add(o);
		try {
			connection.getRepository().write(bos, elements, "SAP_1.0");
		} catch (Exception ex) {
			connection.getRepository().writeThrowableToCategory(method, ex);
			bytes = null;
		}  finally {
				try {
					// Closing the buffered stream flushes its pending bytes into baos; reading
					// baos before that could miss the tail of the output.
					bos.close();
					baos.close();
					bytes = baos.toByteArray();
				} catch (IOException ex) {
					connection.getRepository().writeThrowableToCategory(method, ex);
				}
		}
		// The bytes are read again after the finally block, which overrides the null set in the
		// catch. The result is whatever was written, possibly empty, and never null.
		bytes = baos.toByteArray();
		return bytes;
	}
}
