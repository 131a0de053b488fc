/*
 * Edits the plugin list of a feature descriptor held as a DOM document by the XMLUtil base class.
 * _setup keeps the first <feature> element in the field feature, which every other instance method
 * reads or changes. setPlugins replaces all <plugin> children of that element with entries built
 * from Plugin objects, and the inherited write then saves the document. main loads the file named
 * by its first argument and, given a second, writes a sample plugin list there.
 */
package com.sap.netweaver.ec.taskdefs;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public class ECFeatureXML extends XMLUtil {
    /**
     * First <feature> element of the document, or null if there is none, since item(0) returns
     * null on an empty list.
     */
    private Element feature;

      // ---------------------------------------------------------------------------------------------
      // inner classes

    public static class Plugin {
        String id;
        String version;

        public Plugin(String id, String version) {
            this.id      = id;
            this.version = version;
        }

        public String toString() { return new StringBuffer().append(id).append("(").append(version).append(")").toString(); }

    }


      // ---------------------------------------------------------------------------------------------
      // Constructor
    public ECFeatureXML (File xmlFile) {
        super(xmlFile);
    }

      // ---------------------------------------------------------------------------------------------
    protected void _setup() {
        try {
            NodeList nlist =  getDocument().getElementsByTagName("feature");
            feature = (Element) nlist.item(0);
        } catch (Exception e) {
            // Any failure ends the whole JVM with status 1 rather than reporting to the caller.
            e.printStackTrace();
            System.exit(1);
        }
    }


      // ---------------------------------------------------------------------------------------------
      /**
     * set all the listed plugins as plugin entries in feature
       *
     * @param plugins A List with Plugin objects as element
       */
    public void setPlugins(List plugins) {
        Document document = getDocument();

        try {
            NodeList children = feature.getChildNodes();
            boolean cleanWhite = false;
            if (children != null) {
                // The child list is live, so each removal shifts later nodes down one place and
                // i-- makes the loop look at the same index again. Trace with children [text,
                // plugin, text, plugin, text]: the first text stays, each plugin goes, and the
                // text right after each removed plugin goes with it, leaving only [text].
                for (int i = 0; i < children.getLength(); i++) {
            if (children.item(i) instanceof Element) {
                cleanWhite = false;
                Element current = (Element) children.item(i);
                if (current.getTagName().equals("plugin")) {
                    feature.removeChild(current);
                    cleanWhite = true;
                    i--;
                }
            } else if (cleanWhite && children.item(i) instanceof Text) {
                feature.removeChild(children.item(i));
                i--;
                cleanWhite = false;
            } else {
                cleanWhite = false;
            }
                }
            }
      
            // Each element must be a Plugin, otherwise the cast fails and the exception goes to
            // Error. An empty list leaves the feature with no plugin entries, only the closing
            // newline.
            for  (Iterator i = plugins.iterator(); i.hasNext(); ) {
                Plugin ref = (Plugin) i.next();
                Element re = document.createElement("plugin");
                re.setAttribute("id", ref.id);
                re.setAttribute("version", ref.version);
                re.setAttribute("download-size", "0");
                re.setAttribute("install-size", "0");
                // A newline and four-space indent precede each entry; the single newline appended
                // after the loop ends the block.
                feature.appendChild(document.createTextNode("\n    "));
                feature.appendChild(re);
            }
            feature.appendChild(document.createTextNode("\n"));
        } catch (Exception e) {
            Error(e);
        }

    }

    // ---------------------------------------------------------------------------------------------
    String getFeatureId() {
        // DOM getAttribute yields an empty string, not null, for an absent attribute; the same
        // holds for the two getters below.
        return feature.getAttribute("id");
    }

    // ---------------------------------------------------------------------------------------------
    String getFeatureVersion() {
        return feature.getAttribute("version");
    }
    // ---------------------------------------------------------------------------------------------
    String getFeatureLabel() {
        return feature.getAttribute("label");
    }

    // ---------------------------------------------------------------------------------------------
    // test module
    // ---------------------------------------------------------------------------------------------
    public static void addPlugin(List list, String name, String version) { list.add(new Plugin(name, version)); }

    public static List mod() {
        List r = new ArrayList();

        addPlugin(r, "p1", "1.0");
    addPlugin(r, "p2", "2.0");

        return r;
    }

    public static void main( String[] args ) {
        ECFeatureXML x = new ECFeatureXML(new File(args[0]));

        System.out.println(new StringBuffer().append("Xml-File  : ").append(x.getXmlFile().toString()).toString());
        printTree("  ", x.getDocument());   // Debug

        // Only with a second argument is the plugin list replaced by the sample from mod and
        // written to that second file.
        if ( args.length > 1 ) {
            try {
                x.setPlugins(mod());
                x.write(new File(args[1]));
            } catch ( IOException io ) {
                System.err.println(new StringBuffer().append("cannot write ").append(args[1]).append(": ").append(io).toString());
            }
        }
    }

}
