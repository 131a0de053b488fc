/*
 * Models one segment of a Java package name linked to its enclosing package, and builds the
 * qualified name by following those links outward.
 */
package com.sap.ip.mmr.generate.javamodel;

import java.util.Locale;

public class JavaPackage extends JavaElement
{
    private JavaPackage immediatePackage = null;

    public JavaPackage(JavaPackage immediatePackage, String name) {
        super(correctName(name));
        this.immediatePackage = immediatePackage;
    }

    /**
     * The first character has to become a lowercase.
     */
    public static String correctName(String packageName) {
        // null stays null and an empty name stays empty, so Model becomes model.
        if (packageName == null) {
            return null;
        }
        if (packageName.length() < 1) {
            return "";
        }
        String name = packageName.substring(0, 1).toLowerCase(Locale.ENGLISH);
        if (packageName.length() > 1) {
            name += packageName.substring(1);
        }
        return name;
    }

    /**
     * {@inheritDoc}
     */
    public String getQualifiedName() {
        if (immediatePackage == null) {
            return name;
        }
        // Segments com and sap with this segment mmr give com.sap.mmr; linking a package to itself
        // or to a descendant through setImmediatePackage would make this recursion never end.
        return immediatePackage.getQualifiedName() + "." + name;
    }

    public JavaPackage getImmediatePackage() {
        return immediatePackage;
    }

    public void setImmediatePackage(JavaPackage immediatePackage) {
        this.immediatePackage = immediatePackage;
    }

}
