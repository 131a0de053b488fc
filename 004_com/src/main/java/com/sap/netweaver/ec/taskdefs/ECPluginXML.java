/*
 * Reads and rewrites a plugin or fragment manifest held as a DOM document by the XMLUtil base
 * class. _setup picks the root element from the file name and keeps it in plugin, which the id and
 * version accessors use. Libraries come from <library> elements under <runtime> with their
 * <export> names, and imports come from <import> elements under <requires>. Each get and set pair
 * turns these into Library or Reference objects and back. Setters clear the matching sections and
 * fill only the first, so a caller reads, edits the objects, sets them and then calls write.
 */
package com.sap.netweaver.ec.taskdefs;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ECPluginXML extends XMLUtil {
    /**
     * Root element of the manifest, set once by _setup; if none is found the JVM exits, so it is
     * non-null afterwards.
     */
    private        Element plugin;
    private static final String RUNTIME_ROOT = "runtime";
    private static final String REF_ROOT     = "requires";

      // ---------------------------------------------------------------------------------------------
      // inner classes

    public static class Library {
        private String jar;
        private List   patterns = new ArrayList();

        /**
         * Copies the given patterns, so later changes to the caller's collection do not reach this
         * object, and removes the first null among them.
         */
        public Library(String jar, Collection patterns) {
            this.jar = jar;
            this.patterns.addAll(patterns);
            this.patterns.remove(null);
        }

        public String getName()     { return jar;                            }
        /**
         * Read-only view; callers cannot change patterns through it, though mod in this class
         * changes the field directly.
         */
        public List   getPatterns() { return Collections.unmodifiableList(patterns); }
        public String toString()    { return new StringBuffer().append(jar).append(patterns).toString(); }

        /**
         * Two libraries match when names are equal and each pattern list holds every element of
         * the other, ignoring order and duplicates: [a, b] matches [b, a, a], while [a] does not
         * match [a, b].
         */
        public boolean match(Library other) {
        if ( !other.getName().equals(getName()) ) {
            return false;
        } else if ( other.patterns == null && patterns != null ||
            patterns == null && other.patterns != null ||
            !match(other.getPatterns(), getPatterns()) ) {
            return false;
        } else {
            return true;
        }
        }

    /**
     * Mutual containment; each _contains call checks that every element of its second list is
     * present in its first.
     */
    private static boolean match(List a, List b) {
            return _contains(a, b) && _contains(b, a);
    }
    
    private static boolean _contains(List a, List b) {
        Iterator i = b.iterator();
        while ( i.hasNext() ) {
            Object e = i.next();
            if ( !a.contains(e) ) {
                return false;
            }
        }
        return true;
    }
    }


    // ---------------------------------------------------------------------------------------------
    // Constructor
    public ECPluginXML (File xmlFile) {
        super(xmlFile);
    }

    // ---------------------------------------------------------------------------------------------
    protected void _setup() {
        try {
        NodeList nlist = null;
        String name = getXmlFile().getName();
        
        // Strips the suffix to get the root tag name. Trace: plugin.xml gives plugin;
        // fragment.xml.disabled does not end in .xml, so the second test cuts its 13 characters
        // and gives fragment.
        if (name.endsWith(".xml")) 
          name = name.substring(0, name.length() - 4);

        if (name.endsWith(".xml.disabled")) 
          name = name.substring(0, name.length() - 13);

        if ( name.equals("plugin") || name.equals("fragment") ) {
            nlist = getDocument().getElementsByTagName(name);
        } else {
        // Any other file name falls back to a lookup of the literal tag name *plugin* and, only if
        // that lookup returns null, of fragment; the error message then names *plugin*.
        name = "*plugin*";
        nlist = getDocument().getElementsByTagName("*plugin*");
        if ( nlist == null ) {
            nlist = getDocument().getElementsByTagName("fragment");
        }
        }

        if ( nlist != null ) {
        plugin = (Element) nlist.item(0);
        }

        // The exception thrown here is caught just below, so a manifest without the expected root
        // element also ends the JVM with status 1.
        if(plugin == null) {
            throw new XMLUtilException(new StringBuffer().append("no ").append(name).append(" tag found in ").append(getXmlFile()).toString());
        }
        } catch (Exception e) {
            e.printStackTrace();
            System.exit(1);
        }
    }

      // ---------------------------------------------------------------------------------------------

      /**
     * get all the used modules (libraries) as a List of objects.
       *
        * @return A List with Library objects as element
       */
    public List getAllLibraries() {
        Document document = getDocument();
        List list = null;
        
        try {
            // Searches the whole document, so libraries from every <runtime> element are merged
            // into one list in document order.
            NodeList runtimeList = document.getElementsByTagName(RUNTIME_ROOT); //NOI18N
            
            if(runtimeList != null) {
                list = new ArrayList();

                for (int ri=0; ri < runtimeList.getLength(); ri++) {
                    // Finds library elements at any depth below the runtime element, not only
                    // direct children.
                    NodeList elements = ((Element) runtimeList.item(ri)).getElementsByTagName("library");
                    int count = elements.getLength();
                    
                    for(int i=0; i<count; i++) {
                        Element node = (Element) elements.item(i);
                        
                        if(node.getTagName().equals("library")) { //NOI18N
                            // A missing name attribute gives an empty string, not null.
                            String jar1 = node.getAttribute("name"); //NOI18N
                            List refs = new LinkedList();
                            NodeList exports = node.getElementsByTagName("export"); //NOI18N
                            int count2 = exports.getLength();

                            // Export names keep document order; an export without a name adds an
                            // empty string.
                            for(int j=0; j<count2; j++) {
                                Element node2 = (Element) exports.item(j);
                                refs.add(node2.getAttribute("name")); //NOI18N
                            }
                            list.add(new Library(jar1, refs));
                        } else {
                            System.out.println(new StringBuffer().append("unknown node: ").append(node.getTagName()).toString());
                        }
                    }
                }
            }
        } catch (Exception e) {
            Error(e);
        }
    return list;
    }

      // ---------------------------------------------------------------------------------------------
      /**
     * set all the listed module as module name (libraries) as element.
       *
     * @param references A List with libraries information as element
       */
    public void setLibraries(List references) {
        Document document = getDocument();

        try {
            NodeList runtimeList = document.getElementsByTagName(RUNTIME_ROOT); //NOI18N

            if (runtimeList == null) {
                throw new XMLUtilException(new StringBuffer().append("no <runtime> tag found in ").append(getXmlFile().getName()).toString());
            }

            // Every <runtime> element is emptied, whitespace included, but only the first receives
            // the new libraries, so libraries spread over several runtime sections end up in one.
            for (int ri=0; ri < runtimeList.getLength(); ri++) {
                Element rootNode = (Element) runtimeList.item(ri);

                while (rootNode.hasChildNodes()) {
                    rootNode.removeChild(rootNode.getFirstChild());
                }

                if (ri == 0) {
                    for  (Iterator i = references.iterator(); i.hasNext(); ) {
                        Library ref = (Library) i.next();
                        Element re = document.createElement("library"); //NOI18N

                        // A library with a null jar is written without a name attribute.
                        if (ref.jar != null) {
                            re.setAttribute("name", ref.jar); //NOI18N
                        }

                        // Each pattern must be a String or the cast fails. The text nodes indent
                        // each <export> by eight spaces inside its library.
                        for (Iterator j = ref.patterns.iterator(); j.hasNext();) {
                            Element re2 = document.createElement("export"); //NOI18N
                            re2.setAttribute("name", (String) j.next()); //NOI18N
                            re.appendChild(document.createTextNode("\n        ")); //NOI18N
                            re.appendChild(re2);
                            re.appendChild(document.createTextNode("\n      ")); //NOI18N
                        }
                        rootNode.appendChild(document.createTextNode("\n      ")); //NOI18N
                        rootNode.appendChild(re);
                    }

                    // Newline and four-space indent before the closing </runtime> tag.
                    rootNode.appendChild(document.createTextNode("\n    ")); //NOI18N
                }
            }
        } catch (Exception e) {
            Error(e);
        }
    }


      // ---------------------------------------------------------------------------------------------
    public static class Reference {
        String name;
        boolean export;
        boolean optional;

            public Reference(String name) {
                this(name, false, false);
            }

        public Reference(String name, boolean export) {
        this(name, export, false);
        }
        
        public Reference(String name, boolean export, boolean optional) {
            this.name   = name;
            this.export = export;
            this.optional = optional;
        }

        public String  getName()     { return name;     }
        public boolean isExport()   { return export;   }
        public boolean isOptional() { return optional; }
    public String  toString() { return name; }
    /**
     * Equality and hash use the name alone, so in a HashSet two imports of the same plugin with
     * different flags keep only the one added first.
     */
    public int     hashCode() { return name.hashCode(); }

    public boolean equals(Object obj) { 
        if (!(obj instanceof Reference)) {
        return false;
        } else {
        return name.equals(((Reference) obj).name);
        }
        }
    }

    // ---------------------------------------------------------------------------------------------
    public static boolean getBool(String name, boolean defaultValue) {
        // Only the exact string true yields true and null yields defaultValue. Example: TRUE or
        // yes gives false. An absent DOM attribute arrives as an empty string, not null, so it
        // also gives false rather than the default.
        return (name != null ? name.equals("true") : defaultValue);
    }

    // ---------------------------------------------------------------------------------------------
    /**
     * get all the referenced plugins (imports) as a set of objects.
       *
        * @return A HashSet with Reference objects as element
       */
    public HashSet getAllReferences() {
        Document document = getDocument();
        HashSet list = null;

        try {
            // Collects <import> elements from every <requires> element into one set; duplicates by
            // plugin id collapse.
            NodeList runtimeList = document.getElementsByTagName(REF_ROOT); //NOI18N

            if(runtimeList != null) {
                list = new HashSet();

                for (int ri=0; ri < runtimeList.getLength(); ri++) {
                    NodeList elements = ((Element) runtimeList.item(ri)).getElementsByTagName("import"); //NOI18N
                    int count = elements.getLength();

                    for(int i=0; i<count; i++) {
                        Element node = (Element) elements.item(i);

                        if(node.getTagName().equals("import")) { //NOI18N
                            String plugin   = node.getAttribute("plugin");   //NOI18N
                            String export   = node.getAttribute("export");   //NOI18N
                            String optional = node.getAttribute("optional"); //NOI18N
                            list.add(new Reference(plugin, getBool(export, false), getBool(optional, false)));
                        } else {
                            System.out.println(new StringBuffer().append("unknown node: ").append(node.getTagName()).toString());
                        }
                    }
                }
            }
        } catch (Exception e) {
            Error(e);
        }
    return list;
    }

      // ---------------------------------------------------------------------------------------------
      /**
     * set all the referenced plugins as import entries.
       *
     * @param references A HashSet with Reference objects as element
       * 
       */

      public void setReferences(HashSet references) {
        Document document = getDocument();

        try {
            NodeList runtimeList = document.getElementsByTagName(REF_ROOT); //NOI18N

            if(runtimeList == null) {
                throw new XMLUtilException(new StringBuffer().append("no <required> tag found in ").append(getXmlFile().getName()).toString());
            }

            for (int ri=0; ri < runtimeList.getLength(); ri++) {
                Element rootNode = (Element) runtimeList.item(ri);
                
                while (rootNode.hasChildNodes()) {
                    rootNode.removeChild(rootNode.getFirstChild());
                }
                
                // As in setLibraries, every <requires> element is cleared and only the first
                // receives the imports.
                if (ri == 0) {
                    // HashSet iteration order is unspecified, so the order of <import> lines in
                    // the output may differ from the input.
                    for  (Iterator i = references.iterator(); i.hasNext(); ) {
                        Reference ref = (Reference) i.next();
                        Element re = document.createElement("import"); 

                        if (ref.name != null) {
                            re.setAttribute("plugin", ref.name);
                        }
                        // Flags are written only when true; a false flag leaves the attribute out.
                        if (ref.export) {
                            re.setAttribute("export", "true");
                        }
                        if (ref.optional) {
                            re.setAttribute("optional", "true");
                        }
                        rootNode.appendChild(document.createTextNode("\n      "));
                        rootNode.appendChild(re);
                    }
                    rootNode.appendChild(document.createTextNode("\n    "));
                }
            }
        } catch (Exception e) {
            Error(e);
        }

    }

    // ---------------------------------------------------------------------------------------------
    public String getPluginId() {
        // These accessors work on attributes of the root element found by _setup; a missing
        // attribute reads as an empty string.
        return plugin.getAttribute("id");
    }

    public void setPluginId(String pid) {
        plugin.setAttribute("id", pid);
    }

    // ---------------------------------------------------------------------------------------------
    public String getPluginVersion() {
        return plugin.getAttribute("version");
    }

    // ---------------------------------------------------------------------------------------------
    // test module
    // ---------------------------------------------------------------------------------------------
    public static List mod(List list) {
        Iterator i = list.iterator();
        
        while(i.hasNext()) {
        Library r = (Library) i.next();

        if (r.patterns.isEmpty()) {
        r.patterns.add("*");
        } else {
        r.patterns.clear();
        }
        }

        return list;
    }

    public static void main( String[] args ) {
        ECPluginXML x = new ECPluginXML(new File(args[0]));

        System.out.println(new StringBuffer().append("Xml-File      : ").append(x.getXmlFile().toString()).toString());
        System.out.println(new StringBuffer().append("Plugin Id     : ").append(x.getPluginId()).toString());
        System.out.println(new StringBuffer().append("Plugin version: ").append(x.getPluginVersion()).toString());

        ListIterator iter = x.getAllLibraries().listIterator();

        while (iter.hasNext()) {
            System.out.println(new StringBuffer().append("Library : ").append(iter.next()).toString());
        }

        if ( args.length > 1 ) {
            try {
                // Reads the libraries again from the document, toggles them with mod and writes
                // the result to the second file.
                x.setLibraries(mod(x.getAllLibraries()));
                x.write(new File(args[1]));
            } catch ( IOException io ) {
                System.err.println(new StringBuffer().append("cannot write ").append(args[1]).append(": ").append(io).toString());
            }
        }
    }
}
