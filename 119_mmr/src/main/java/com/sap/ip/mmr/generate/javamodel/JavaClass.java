/*
 * Models a generated Java class as ordered lists of imports, constants, attributes and methods
 * inside an enclosing package, and renders it as lines of source. getCode writes the package
 * statement, then each member list with an indent of 3 through addToCode, then a nested key class
 * built from the attributes flagged as keys. addAttribute also adds a getter and, for multiplicity
 * 1, a setter, so accessors appear only for attributes added through it and not for those added to
 * the list returned by getAttributes.
 */
package com.sap.ip.mmr.generate.javamodel;

import com.sap.ip.mmr.generate.jmi.Generator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class JavaClass extends JavaElement
{
    /**
     * getQualifiedName accepts null here, but getCode needs a package because it writes the
     * package statement from it.
     */
    JavaPackage immediatePackage = null;
    List imports = new ArrayList();
    List constants = new ArrayList();
    List attributes = new ArrayList();
    List methods = new ArrayList();

    public JavaClass(JavaPackage immediatePackage, String name) {
        super(name);
        this.immediatePackage = immediatePackage;
    }

    /**
     * The constructor does not apply this, unlike JavaAttribute and JavaPackage, so callers must
     * correct the name themselves.
     */
    public static String correctName(String name) {
        return Generator.correctQualifiedName(name);
    }

    /**
     * {@inheritDoc}
     */
    public String getQualifiedName() {
        if (immediatePackage == null) {
            return name;
        }
        // Recurses through the package chain, so class C in package b inside package a gives
        // a.b.C.
        return immediatePackage.getQualifiedName() + "." + name;
    }

    protected List getCode() {
        List code = new ArrayList();

        code.add("package " + immediatePackage.getQualifiedName() + ";");
        code.add("");

        Iterator iter = imports.iterator();
        while (iter.hasNext()) {
            JavaImport javaImport = (JavaImport)iter.next();
            // addToCode is inherited from JavaElement; each element's lines are added with an
            // indent argument of 3.
            addToCode(code, javaImport.getCode(), 3);
        }

        code.add("");
        code.add("public class " + name + " {");
        code.add("");
        code.add("   // constants");

        iter = constants.iterator();
        while (iter.hasNext()) {
            JavaConstant javaConstant = (JavaConstant)iter.next();
            addToCode(code, javaConstant.getCode(), 3);
        }

        code.add("");
        code.add("   // attributes");

        iter = attributes.iterator();
        while (iter.hasNext()) {
            JavaAttribute javaAttribute = (JavaAttribute)iter.next();
            addToCode(code, javaAttribute.getCode(), 3);
        }

        code.add("");
        code.add("   // methods");

        iter = methods.iterator();
        while (iter.hasNext()) {
            JavaMethod javaMethod = (JavaMethod)iter.next();
            addToCode(code, javaMethod.getCode(), 3);
        }

        code.add("");
        // A key class is generated for every class, even when no attribute is a key.
        generateKeyClass(code);

        code.add("}");

        return code;
    }

    /**
     * Emits a static nested class named after this class plus "ID", e.g. PersonID for Person. It
     * holds one public field per key attribute and two constructors: one without parameters and
     * one taking all keys in attribute order (only one constructor when there are no keys).
     */
    protected void generateKeyClass(List code) {
        String className = getName() + "ID";

        code.add("  // JOD key class");
        code.add("  static public class " + className + " {");
        ArrayList keys = new ArrayList();

        // first collect all key attributes

        Iterator iter = attributes.iterator();
        while (iter.hasNext()) {
            JavaAttribute ja = (JavaAttribute)iter.next();
            // Only attributes flagged with setKey(true) enter the key class, in declaration order.
            if (ja.isKey()) keys.add(ja);
        }

        // add the attributes

        iter = keys.iterator();
        while (iter.hasNext()) {
            JavaAttribute ja = (JavaAttribute)iter.next();
            if (ja.isKey()) code.add("    public " + ja.getType() + " " + ja.getName() + ";");
        }

        // generate constructor without parameter id
        if (!keys.isEmpty()) code.add("    public " + className + "() { }");

        // generate constructor with parameter id
        String s = "    public " + className + "(";
        // Builds the all-keys constructor: keys id of type int and name of type java.lang.String
        // give PersonID(int id, java.lang.String name). With no keys this becomes the only
        // constructor, without parameters, which is why the empty constructor above is skipped in
        // that case.
        iter = keys.iterator();
        while (iter.hasNext()) {
            JavaAttribute ja = (JavaAttribute)iter.next();
            if (ja.isKey()) {
                s += ja.getType() + " " + ja.getName();
                if (iter.hasNext()) {
                    s += ", ";
                }
            }
        }
        s += ") {";
        code.add(s);

        iter = keys.iterator();
        while (iter.hasNext()) {
            JavaAttribute ja = (JavaAttribute)iter.next();
            if (ja.isKey()) {
                code.add("      this." + ja.getName() + " = " + ja.getName() + ";");
            }
        }

        code.add("    }"); // end of the constructor

        code.add("  }"); // end of the key class
    }

    public void addImport(JavaImport javaImport) {
        imports.add(javaImport);
    }

    public void addConstant(JavaConstant javaConstant) {
        constants.add(javaConstant);
    }

    public void addAttribute(JavaAttribute javaAttribute) {
        attributes.add(javaAttribute);
        // A getter is always added; the attribute's type is read only when code is generated, so
        // later setType calls still show up.
        addMethod(new JavaMethodGet(javaAttribute));
        // Multiplicity is checked now, so it must be set before the attribute is added for the
        // setter decision to hold.
        if (javaAttribute.getMultiplicity() == 1) { // no setter for *-multiplicities
            addMethod(new JavaMethodSet(javaAttribute));
        }
    }

    public void addMethod(JavaMethod javaMethod) {
        methods.add(javaMethod);
    }

    /**
     * Returns the live list, not a copy; attributes added through it get no accessors.
     */
    public List getAttributes() {
        return attributes;
    }

    public List getImports() {
        return imports;
    }

    public List getMethods() {
        return methods;
    }

    public List getConstants() {
        return constants;
    }

}
