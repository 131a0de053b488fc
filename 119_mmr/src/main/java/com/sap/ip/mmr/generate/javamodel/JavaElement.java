/*
 * Provides name handling and a line-indenting helper for the elements of the Java code model. Here
 * getQualifiedName returns the plain name and getCode returns no lines, so an element renders
 * nothing unless a subtype supplies lines.
 */
package com.sap.ip.mmr.generate.javamodel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Base of the elements of the Java code model (packages, classes, attributes, methods):
 * a name and the source lines the element renders to.
 */
public class JavaElement
{
    protected String name;

    public JavaElement(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The name qualified by the enclosing elements; here the plain name.
     */
    public String getQualifiedName() {
        return name;
    }

    /**
     * The source lines of this element; none here.
     */
    protected List getCode() {
        // Returns a new empty list on each call, so callers may add to it.
        return new ArrayList();
    }

    /**
     * Appends the lines of add to code, each indented by the given number of blanks.
     */
    protected void addToCode(List code, List add, int indent) {
        // A null list adds nothing.
        if (add == null) {
            return;
        }
        // The prefix is built once and put before every line, which is turned into a string by
        // concatenation: indent 4 turns "int x;" into "    int x;". An indent of zero or less adds
        // no blanks.
        StringBuffer blanks = new StringBuffer();
        for (int i = 0; i < indent; i++) {
            blanks.append(' ');
        }
        Iterator iter = add.iterator();
        while (iter.hasNext()) {
            code.add(blanks.toString() + iter.next());
        }
    }
}
