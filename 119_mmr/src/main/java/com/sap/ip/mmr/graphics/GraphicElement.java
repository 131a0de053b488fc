/*
 * Base for every element of the drawing tree: attributes, optional escaped text (data), optional
 * CDATA text and ordered children, with recursive XML output into a shared StringBuffer. toString
 * writes the start tag, the data, the CDATA, the non-edge children, the edge children and then the
 * end tag. Within one parent, every edge therefore comes after all its siblings of other kinds.
 * The tag name is the class's simple name with a lowercase first letter, unless a subclass
 * overrides getName. An element with no data, no CDATA and no children is written as a
 * self-closing tag.
 */
package com.sap.ip.mmr.graphics;

import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.foundation.UtilitiesInternal;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

public class GraphicElement implements IGraphicElement {
    public static final String ATTRIBUTE_TYPE = "type";

    /**
     * Each child must implement IGraphicElement, or the casts in toString throw a
     * ClassCastException.
     */
    protected List children = new LinkedList();
    protected Properties attributes = new Properties();
    protected String data = null;
    protected String cdata = null;

    public void toString(StringBuffer b, boolean formatted, int level) {
        toStringStartTag(b, formatted, level);
        toStringDATA(b, formatted, level);
        toStringCDATA(b, formatted, level);
        Iterator i = children.iterator();
        while (i.hasNext()) {
            IGraphicElement e = (IGraphicElement) i.next();
            // do not print edges at this time
            if (!(e instanceof IEdge)) {
                // Children go one level deeper, which is two more spaces of indentation when
                // formatted.
                e.toString(b, formatted, level + 1);
            }
        }
        i = children.iterator();
        while (i.hasNext()) {
            IGraphicElement e = (IGraphicElement) i.next();
            // print edges now
            if (e instanceof IEdge) {
                e.toString(b, formatted, level + 1);
            }
        }
        toStringEndTag(b, formatted, level);
    }

    /**
     * For example, com.sap.ip.mmr.graphics.FillColor is cut at the last dot, and f lowercased plus
     * illColor gives fillColor. The fixed English locale keeps the lowercasing independent of the
     * default locale.
     */
    protected String getName() {
        String name = getClass().getName();
        int n = name.lastIndexOf('.');
        // Graph > graph
        return (name.substring(n + 1, n + 2).toLowerCase(Locale.ENGLISH))
            + name.substring(n + 2);
    }

    /**
     * Attribute order follows the Properties key set, which does not keep insertion order. One
     * space comes before the first attribute and one between each following pair.
     */
    protected void toStringStartTag(StringBuffer b, boolean formatted,
        int level) {
        if (formatted) {
            b.append(UtilitiesInternal.getUtilitiesInternal().getSpaces(2 * level));
        }

        b.append("<" + getName());
        if (attributes.size() > 0) {
            b.append(" ");
        }
        Iterator i = attributes.keySet().iterator();
        while (i.hasNext()) {
            String name = (String) i.next();
            String value = (String) attributes.get(name);
            addAttribute(b, name, value);
            if (i.hasNext()) {
                b.append(" ");
            }
        }
        // This test must match the one in toStringEndTag, which writes nothing in the same case.
        if ((data == null) && (cdata == null) && (children.isEmpty())) {
            b.append("/>");
            if (formatted) {
                b.append(Utilities.SystemLineSeparator);
            }
        } else {
            b.append(">");
        }
        // Elements with text only get no line break, so data or CDATA stays on the same line as
        // their tags.
        if (formatted && !children.isEmpty()) {
            b.append(Utilities.SystemLineSeparator);
        }
    }

    protected void toStringCDATA(StringBuffer b, boolean formatted, int level) {
        if (cdata != null) {
            addCDATA(b, cdata, formatted, level);
        }
    }

    protected void toStringDATA(StringBuffer b, boolean formatted, int level) {
        if (data != null) {
            addDATA(b, data, formatted, level);
        }
    }

    protected void toStringEndTag(StringBuffer b, boolean formatted, int level) {
        if ((data == null) && (cdata == null) && (children.isEmpty())) {
            return;
        }
        // Indentation is only added before a closing tag that follows child lines; elements with
        // text only close inline.
        if (formatted && !children.isEmpty()) {
            b.append(UtilitiesInternal.getUtilitiesInternal().getSpaces(2 * level));
        }
        b.append("</" + getName() + ">");
        if (formatted) {
            b.append(Utilities.SystemLineSeparator);
        }
    }

    protected void addAttribute(StringBuffer b, String name, String value) {
        if ((b == null) || (name == null) || (value == null)) {
            return;
        }

        b.append(name);
        b.append("=\"");
        // The value is escaped with encodeXML; the name is written as is.
        b.append(UtilitiesInternal.getUtilitiesInternal().encodeXML(value));
        b.append("\"");
    }

    protected void addCDATA(StringBuffer b, String value, boolean formatted,
        int level) {
        if ((b == null) || (value == null)) {
            return;
        }

        // CDATA content is written without escaping, and the formatted and level arguments are not
        // used.
        b.append("<![CDATA[");
        b.append(value);
        b.append("]]>");
    }

    protected void addDATA(StringBuffer b, String value, boolean formatted,
        int level) {
        if ((b == null) || (value == null)) {
            return;
        }

        // Data is escaped, unlike CDATA.
        b.append(UtilitiesInternal.getUtilitiesInternal().encodeXML(value));
    }

    public String getType() {
        return attributes.getProperty(ATTRIBUTE_TYPE);
    }

    /**
     * A null type is ignored, so any earlier type stays; if none was set, the element has no type
     * attribute.
     */
    public void setType(String type) {
        if (type != null) {
            attributes.setProperty(ATTRIBUTE_TYPE, type);
        }
    }

}
