/*
 * Models one field of a generated Java class: its name with the first letter lowered, a type that
 * defaults to java.lang.String, an integer visibility, a multiplicity and a key flag. getCode
 * renders the field as a single declaration line. JavaClass reads the type, name, multiplicity and
 * key flag to add accessors and to build its key class.
 */
package com.sap.ip.mmr.generate.javamodel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class JavaAttribute extends JavaElement
{
    /**
     * Values for setVisibility; getVisibilityAsString renders any other number as private.
     */
    public static final int VISIBILITY_PRIVATE   = 0;
    public static final int VISIBILITY_PROTECTED = 1;
    public static final int VISIBILITY_PUBLIC    = 2;

    private boolean key        = false;
    private int     visibility = VISIBILITY_PRIVATE;
    /**
     * 1 means single-valued; JavaClass adds a setter only when the multiplicity is exactly 1.
     */
    private int     multiplicity = 1;
    private String  type = "java.lang.String";

    public JavaAttribute(String name) {
        super(correctName(name));
    }

    /**
     * Only the first character is lowered, so FirstName becomes firstName; null stays null and an
     * empty name stays empty.
     */
    public static String correctName(String name) {
        if (name == null) {
            return null;
        }
        if (name.length() < 1) {
            return "";
        }
        String n = name.substring(0, 1).toLowerCase(Locale.ENGLISH);
        if (name.length() > 1) {
            n = n + name.substring(1);
        }
        return n;
    }

    /**
     * {@inheritDoc}
     */
    protected List getCode() {
        List code = new ArrayList();

        // "protected com.sap.ip.mmr.PIMMMM cmmm;"

        code.add(getVisibilityAsString() + " " + getType() + " " + name + ";");

        return code;
    }

    public int getVisibility() {
        return visibility;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    public String getVisibilityAsString() {
        String vis = null;

        switch (visibility) {
        case VISIBILITY_PRIVATE:
            vis = "private";
            break;
        case VISIBILITY_PROTECTED:
            vis = "protected";
            break;
        case VISIBILITY_PUBLIC:
            vis = "public";
            break;
        default:
            vis = "private";
        }

        return vis;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getMultiplicity() {
        return multiplicity;
    }

    public void setMultiplicity(int multiplicity) {
        this.multiplicity = multiplicity;
    }

    public boolean isKey() {
        return key;
    }

    public void setKey(boolean key) {
        this.key = key;
    }

}
