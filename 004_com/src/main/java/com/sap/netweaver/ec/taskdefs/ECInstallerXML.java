/*
 * Builds and updates the component database of an installer setup XML document and writes a
 * separate applications file. The constructor loads setup/JdtSetup.properties and merges in each
 * *_JdtSetup.properties found directly in the root folder. scan() then collects GUID mappings from
 * list files, component and application snippet files, plugin and feature folders under eclipse,
 * and GUID.* properties, and finally reads the components already present under the main
 * component. updateComponents() uses these shared Mappings to replace, drop or append component
 * elements and their requires references, so it needs scan() to have run first. main shows the
 * intended call order: construct, scan, printMappings, updateComponents, write.
 */
package com.sap.netweaver.ec.taskdefs;

import com.sap.ip.basecomps.io.Files;
import com.sap.ip.buildTools.misc.util.Utils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * Updates the component database of an installer setup xml file.
 *
 * It reads guid list files, property files and the eclipse plugin/feature xml files
 * to generate components, and collects application snippets for the applications file.
 */
public class ECInstallerXML extends XMLUtil {
	/**
	 * Base folder of the build; setup files live in root/setup and all component folders are
	 * resolved relative to root.
	 */
	private java.io.File root;

	/**
	 * The document is root/setup/name; the constructor also fixes the version and
	 * min_compliant_version copied onto every generated component.
	 */
	public ECInstallerXML(File root, String name)
	{
		super(new File(root, "setup"+java.io.File.separatorChar+name));
		this.root = root;
        use_patch = true;
        // f is reused for each file read, so the catch below names whichever file failed to load.
        File f = new File(root, "setup"+java.io.File.separatorChar+"JdtSetup.properties");
		try {
			mainprops = new Properties();
			mainprops.load(new BufferedInputStream(new FileInputStream(f)));
			main_version = mainprops.getProperty("version");
			if (main_version == null)
				Error("no global main version set");
			main_min_version = mainprops.getProperty("min_compliant_version");
			if (main_min_version == null)
				Error("no global main min version set");
			
			// Only the root folder itself is listed, not setup, so extra property files must sit
			// directly in root.
			File[] list = root.listFiles();
			for (int i=0; i<list.length; ++i) {
				f = list[i];
				if (f.getName().endsWith("_JdtSetup.properties")) {
					Properties temp = new Properties();
					temp.load(new BufferedInputStream(new FileInputStream(f)));
					for (Enumeration e = temp.propertyNames(); e.hasMoreElements(); ) {
						String p = (String)e.nextElement();
						// Any key already present, from the main file or from a previously merged
						// file, is rejected, so no extra file can override a setting.
						if (mainprops.getProperty(p) != null)
							throw new XMLUtilException("property "+p+" already defined "+
													   "(ignoring setting from "+f+")");
						mainprops.setProperty(p, temp.getProperty(p));
					}
				}
			}
		} catch (IOException io) {
			// Read failures of any property file are turned into an XMLUtilException carrying the
			// file name.
			throw new XMLUtilException("cannot read "+f+": "+io);
		}
	}

	/**
	 * Takes the first database element of the document; with no such element item(0) yields null
	 * and database stays null for findRoot.
	 */
	protected void _setup()
	{
	    try
	    {
			NodeList nlist = getDocument().getElementsByTagName("database");
	    	database = (Element)nlist.item(0);
		} catch (Exception e)
		{
			Error(e);
		}
	}

    /**
     * Reads a snippet XML file whose container tag is the type plus "s" and whose direct children
     * of tag type are turned into objects by parseElement. Results are collected through
     * addElement and cached until clear() is called.
     */
    abstract static class Snippet extends XMLUtil {

        private Element database;
        private String type;

        /**
         * Lets subclasses build the object first and call _setup(root, type) afterwards; type is
         * stored before super._setup(root) because _setup() derives the container tag from it.
         */
        protected Snippet() {}

        public Snippet(File root, String type)
        {
            this();
            _setup(root, type);
        }

        protected void _setup(File root, String type) {
            this.type = type;
            super._setup(root);
        }

        protected void _setup()
        {
            try
            {
                // The container tag is the plural of the type, e.g. type "component" looks for
                // "components".
                NodeList nlist = getDocument().getElementsByTagName(type+"s");
                database = (Element)nlist.item(0);
                if (database == null)
                    throw new XMLUtilException("root tag "+type+"s not found");
            } catch (Exception e)
            {
                Error(e);
            }
        }

        /**
         * Stays null until addElement stores a first element, so scanElements returns null when no
         * child matches and scans again on the next call.
         */
        private List elems = null;

        public void clear() {
            elems = null;
        }

        public List scanElements()
        {
            if (elems == null) {
                try
                {
                    // get the database element
                    NodeList r = database.getChildNodes();
                    if (r != null) {
                        for (int ir=0; ir<r.getLength(); ++ir)
                        {
                            if (r.item(ir) instanceof Element) {
                                Element n = (Element)r.item(ir);
                                if (n.getTagName().equals(type)) {
                                    // Each matching child is parsed by the subclass, then handed
                                    // to addElement, which subclasses may redirect.
                                    Object e = parseElement(n);
                                    System.out.println("  found "+type+" snippet "+e);
                                    addElement(e, n);
                                }
                            }
                        }
                    }
                } catch (Exception e)
                {
                    Error(e);
                }
            }
            return elems;
        }

        /**
         * Default collection into elems; ComponentSnippet overrides this to fill its Mappings
         * instead, so its elems stays null.
         */
        protected void addElement(Object e, Element n) {
            if (elems == null)
                elems = new ArrayList();
            elems.add(e);
        }

        protected abstract Object parseElement(Element n);
    }

	/**
	 * Reads component snippets and indexes them by name and GUID, keeping each snippet element so
	 * it can be imported into the installer document later.
	 */
	static class ComponentSnippet extends Snippet {

        public ComponentSnippet(File root)
        {
            super(root, "component");
        }

        /**
         * Must be non-null before scanElements runs, because addElement writes into it;
         * scanComponents creates it first.
         */
        private Mappings components = null;

        public void clear() {
            super.clear();
            components = null;
        }

        /**
         * The guid attribute may be written with braces; parseGUID strips them, e.g. "{AB12}"
         * becomes "AB12".
         */
        protected Object parseElement(Element n) {
            String guid = parseGUID(n.getAttribute("guid"));
            String name = n.getAttribute("name");
            return new Mapping(name, guid);
        }

        protected void addElement(Object e, Element n) {
            Mapping m = components.put((Mapping)e);
            // The snippet element is kept on the mapping; updateComponents imports a deep copy of
            // it into the installer document.
            m.element = n;
        }

        /**
         * Builds the index once; later calls return the same Mappings until clear() resets it.
         */
        public Mappings scanComponents() {
            if (components == null) {
                components = new Mappings();
                scanElements();
            }
            return components;
        }
	}
	
	/**
	 * Inner class because add() looks up feature versions and labels in the enclosing instance's
	 * feature_map.
	 */
	class Application {
        
        String name;
        String product;
        /**
         * Only the exact attribute value "true" makes the application the default.
         */
        boolean def;
        HashSet features;
        File snippet;
        
        class Feature {
            
            String id;
            String label;
            
            Feature(String id, String label)
            {
                this.id = id;
                this.label = label;
            }
            
            String getId() { return id; }
            
            /**
             * Keeps a label that is already set; only an empty label is filled in.
             */
            void setLabel(String l)
            {
                if (Utils.empty(label))
                    label = l;
            }
            
            String getLabel() { return label; }
            
            public String toString() { return "feature "+id+" for "+Application.this.toString(); }
            
            public int hashCode() { return id.hashCode(); }
            
            public boolean equals(Object o) {
                if (o.hashCode() != hashCode())
                    return false;
                if (!(o instanceof Feature))
                    return false;
                return id == ((Feature)o).id;
            }
        }
        
        /**
         * The name is interned so equals can compare names by reference; two snippets with the
         * same name count as one entry in the applications HashSet, and the one added first stays.
         */
        Application(String name, String product, String def, File snippet) {
            this.name = name.intern();
            this.product = product;
            this.def = def != null && def.equals("true");
            this.features = new HashSet();
            this.snippet = snippet;
        }

        void addFeature(String id, String label)
        {
            features.add(new Feature(id, label));
        }
        
        Iterator features()
        {
            return features.iterator();
        }
        
        String getName() { return name; }

        String getProduct() { return product; }

        public String toString()
        {
            return "application "+name+"("+snippet+")";
        }
        
        public int hashCode() { return name.hashCode(); }
        
        public boolean equals(Object o) {
            if (o.hashCode() != hashCode())
                return false;
            if (!(o instanceof Application))
                return false;
            return name == ((Application)o).name;
        }

        /**
         * Builds the application as DOM nodes under main. Every feature must have a mapping in
         * feature_map, filled by the list files and FeatureScanner, or an XMLUtilException is
         * thrown; the version comes from the mapping, and the label from the snippet, else from
         * the feature's own label.
         */
        void add(Document d, Element main)
        {
            System.out.println("  adding application "+name);
            Element ne = d.createElement("application");
            ne.setAttribute("name", name);
            if (!Utils.empty(product))
                ne.setAttribute("product", product);
            if (def)
                ne.setAttribute("isDefault", "true");
            for (Iterator i=features(); i.hasNext(); ) {
                Feature feature = (Feature)i.next();
                // feature_map receives only VersionIDMapping instances, from scanLists and
                // FeatureScanner.createMapping, so the cast holds.
                VersionIDMapping m = (VersionIDMapping)feature_map.get(feature.getId());
                if (m == null)
                    throw new XMLUtilException(feature.toString()+" not installed");
                String label = feature.getLabel();
                if (Utils.empty(label))
                    label = m.getLabel();
                Element nf = d.createElement("feature");
                nf.setAttribute("id", feature.getId());
                if (!Utils.empty(m.getVersion()))
                    nf.setAttribute("version", m.getVersion());
                if (!Utils.empty(label))
                    nf.setAttribute("label", label);
                // The whitespace text nodes indent each feature under its application in the
                // written output.
                ne.appendChild(d.createTextNode("\n    "));
                ne.appendChild(nf);
            }
            main.appendChild(d.createTextNode("\n  "));
            main.appendChild(ne);
        }

        /**
         * Same content as the DOM variant but printed as text; nested feature lines get gap plus
         * two spaces, e.g. gap "  " gives features at four spaces.
         */
        void add(PrintWriter pw, String gap)
        {
            String ngap = gap+"  ";
            System.out.println("  adding application "+name);
            // Attribute values pass through escapeXml; optional attributes are printed only when
            // not empty.
            pw.println(gap+"<application name=\""+escapeXml(name)+"\""+
                       (!Utils.empty(product) ? " product=\""+escapeXml(product)+"\"" : "")+
                       (def ? " isDefault=\"true\"" : "")+
                       ">");
            for (Iterator i=features(); i.hasNext(); ) {
                Feature feature = (Feature)i.next();
                VersionIDMapping m = (VersionIDMapping)feature_map.get(feature.getId());
                if (m == null)
                    throw new XMLUtilException(feature.toString()+" not installed");
                String label = feature.getLabel();
                if (Utils.empty(label))
                    label = m.getLabel();
                pw.println(ngap+"<feature id=\""+escapeXml(feature.getId())+"\""+
                           (!Utils.empty(m.getVersion()) ? " version=\""+escapeXml(m.getVersion())+"\"" : "")+
                           (!Utils.empty(label) ? " label=\""+escapeXml(label)+"\"" : "")+
                           "/>");
            }
            pw.println(gap+"</application>");
        }
	}

	// escapes a value for use inside a double quoted xml attribute
	private static String escapeXml(String s)
	{
		if (s == null)
			return null;
		// The ampersand is replaced first so the entities produced by the later replacements are
		// not escaped again, e.g. "a<b" gives "a&lt;b".
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
	
	/**
	 * Static nested class holding the installer explicitly, since Application is an inner class
	 * and must be created through outer.new.
	 */
	static class ApplicationSnippet extends Snippet {

        private final ECInstallerXML outer;
		
        public ApplicationSnippet(ECInstallerXML outer, File root)
        {
            super(root, "application");
            this.outer = outer;
        }

        protected Object parseElement(Element n) {
            String product = n.getAttribute("product");
            String name = n.getAttribute("name");
            String def = n.getAttribute("isDefault");
            // The snippet file is recorded so messages about the application name where it was
            // defined.
            Application a = outer.new Application(name, product, def, getXmlFile());
            try
            {
                NodeList r = n.getChildNodes();
                if (r != null) {
                    for (int ir=0; ir<r.getLength(); ++ir)
                    {
                        if (r.item(ir) instanceof Element) {
                            // n is reused for the child; the Application was already built from
                            // the outer element's attributes.
                            n = (Element)r.item(ir);
                            if (n.getTagName().equals("feature")) {
                                String id = n.getAttribute("id");
                                String label = n.getAttribute("label");
                                if (id == null)
                                    throw new XMLUtilException("feature id missing in "+a);
                                // Only direct feature children are read; other child elements are
                                // ignored.
                                a.addFeature(id, label);
                            }
                        }
                    }
                }
            } catch (Exception e)
            {
                Error(e);
            }
            return a;
        }
	}
	
	/**
	 * First database element of the installer document, found in _setup(); the main component is
	 * searched among its children.
	 */
	private Element database;
	/**
	 * Main properties merged with all *_JdtSetup.properties; scanOthers reads its GUID.* keys.
	 */
	private Properties mainprops;
	/**
	 * Written as the version attribute of every component built by createComponent.
	 */
	private String main_version;
	private String main_min_version;
	
	/**
	 * Two indexes over the same Mapping objects, one by id and one by GUID. With a route, every
	 * put is forwarded, so newcomponents collects what goes into feature_map, plugin_map and
	 * othercomps. A repeated id or GUID replaces the entry only in that index: put(a->G1) then
	 * put(a->G2) leaves ids holding only G2 while guids holds both.
	 */
	static class Mappings {
        
        HashMap ids;
        HashMap guids;
        Mappings route;

        Mappings()
        {
            ids = new HashMap();
            guids = new HashMap();
        }
		
        Mappings(Mappings route)
        {
            this();
            this.route = route;
        }

        Iterator ids() { return ids.keySet().iterator(); }
        
        Iterator guids() { return guids.keySet().iterator(); }
        
        /**
         * Iterates over the id index, so for a repeated id only the last mapping put is seen.
         */
        Iterator mappings() { return ids.values().iterator(); }

        Mapping put(Mapping m)
        {
            ids.put(m.id, m);
            guids.put(m.guid, m);
            if (route != null)
                route.put(m);
            return m;
        }
        
        Mapping get(String id) { return (Mapping)ids.get(id); }
        
        Mapping getByGUID(String guid) { return (Mapping)guids.get(guid); }

        String getGUID(String id)
        {
            Mapping m = (Mapping)ids.get(id);
            return m == null ? null : m.guid;
        }
        
        String getId(String guid)
        {
            Mapping m = (Mapping)guids.get(guid);
            return m == null ? null : m.id;
        }
		
        void print(String head)
		{
        	System.out.println("*** "+head);
            for (Iterator i=mappings(); i.hasNext(); ) {
                Mapping m = (Mapping)i.next();
                System.out.println("  "+m);
            }
		}
		
        /**
         * Adds each mapping through put, so the route, if set, is also fed.
         */
        public void addAll(Mappings map)
        {
            for (Iterator i=map.mappings(); i.hasNext(); )
                put((Mapping)i.next());
        }
    }
	
	/**
	 * A component identified by id and GUID. size holds bytes and count holds files, both filled
	 * by determineSize; element is the component element from the installer document or a snippet,
	 * and setting it marks the mapping as used.
	 */
	static class Mapping {
		private String id;
		private String guid;
		long size;
		long count;
		Element element;

        public Mapping(String id, String guid)
		{
            // Both strings are interned so equals can compare them by reference.
            this.id = id.intern();
            this.guid = guid.intern();
		}

        public String getID() { return id; }
		
        public String getGUID() { return guid; }
		
        public String toString()
		{
            return id+" -> "+guid;
		}

        public boolean isUsed()
        {
            return element != null;
        }
        
        public int hashCode()
        {
            return id.hashCode()+guid.hashCode();
        }
        
        public boolean equals(Object o)
        {
            if (!(o instanceof Mapping))
                return false;
            Mapping m = (Mapping)o;
            return id == m.id && guid == m.guid;
        }
        
        /**
         * Builds a component element with the GUID in braces, the name prefixed with "$" and the
         * size in kilobytes rounded up: size 0 gives 0, 1 gives (1+1023)/1024 = 1, 2048 gives 2.
         * The element is returned only when createAction yields an action, so a plain Mapping,
         * whose createAction returns null, never produces one.
         */
        public Element createComponent(ECInstallerXML inst) {
            Document d = inst.getDocument();
            Element ne = d.createElement("component");
            ne.setAttribute("guid", "{"+getGUID()+"}");
            ne.setAttribute("name", "$"+getID());
            ne.setAttribute("size", Long.toString((size+1023L)/1024L));
			ne.setAttribute("min_compliant_version", inst.main_min_version);
			ne.setAttribute("version", inst.main_version);
            Element a = createAction();
            if (a != null) {
                ne.appendChild(d.createTextNode("\n      "));
                ne.appendChild(a);
            }
            ne.appendChild(d.createTextNode("\n    "));
            return a != null ? ne : null;
        }

        protected Element createAction() { return null; }
	}
	
    /**
     * Component backed by a folder under root; inner class because it resolves paths against root
     * and builds nodes in the installer document.
     */
    abstract class FolderMapping extends Mapping {
        
        public FolderMapping(String id, String guid)
        {
            super(id, guid);
        }
        
        public abstract String getSourceFolder();
		
        /**
         * Used as soon as a source folder is known, not when an element has been recorded.
         */
        public boolean isUsed()
        {
            return getSourceFolder() != null;
        }
		
        public String getDestinationFolder()
		{
            return getSourceFolder();
		}
		
		/**
		 * Resets both counters before walking the folder, so repeated calls don't add up.
		 */
		public void determineSize()
		{
			File f = new File(root, getSourceFolder());
			size = 0;
			count = 0;
			determineSize(f);
		}
		
		/**
		 * Adds File.length() for files and directory entries alike, but counts only
		 * non-directories; the recursion covers the whole tree below the folder.
		 */
		protected void determineSize(File f)
		{
			size += f.length();
			if (f.isDirectory()) {
				File[] list = f.listFiles();
				for (int i=0; i<list.length; ++i)
					determineSize(list[i]);
			} else
				++count;
		}
		
        /**
         * One action of type folder: the destination under %IdeDestDir% with backslash separators,
         * and a single src entry holding the source folder and the file count.
         */
        protected Element createAction()
        {
            Document d = getDocument();
            Element a = d.createElement("action");
            // Only '/' is turned into '\'; the separator between the variable and the path is the
            // platform's.
            a.setAttribute("dst", "%IdeDestDir%"+java.io.File.separatorChar+
                                  PathToWindows(getDestinationFolder()));
            a.setAttribute("type", "folder");
            Element s = d.createElement("src");
            s.setAttribute("count", Long.toString(count));
			Text t = d.createTextNode("%SapSrcDir%"+java.io.File.separatorChar+getSourceFolder());
			s.appendChild(t);
            a.appendChild(d.createTextNode("\n        "));
            a.appendChild(s);
            a.appendChild(d.createTextNode("\n      "));
            return a;
        }
    }
    
    /**
     * Replaces every '/' with '.', e.g. "tools/bin" gives "tools.bin"; backslashes are left as
     * they are.
     */
    public static String PathToId(String path)
    {
        String id = path;
        int ix;
        while ((ix = id.indexOf('/')) >= 0) {
            id = id.substring(0, ix)+"."+id.substring(ix+1);
        }
        return id;
    }
    
	/**
	 * Replaces every '/' with '\', e.g. "a/b/c" gives "a\b\c".
	 */
	public static String PathToWindows(String path)
	{
		String id = path;
		int ix;
		while ((ix = id.indexOf('/')) >= 0) {
			id = id.substring(0, ix)+"\\"+id.substring(ix+1);
		}
		return id;
	}

    /**
     * Installs a whole folder tree; the id is derived from the folder path unless given.
     */
    class SimpleFolderMapping extends FolderMapping {
        
        private String folder;
        
        public SimpleFolderMapping(String folder, String guid)
        {
            this(PathToId(folder), guid, folder);
        }
        
        public SimpleFolderMapping(String id, String guid, String folder)
        {
            super(id, guid);
            this.folder = folder;
        }
		
        public String getSourceFolder()
        {
            return folder;
        }
    }
    
	/**
	 * Installs only the plain files directly inside a folder; subfolders are neither counted nor
	 * copied.
	 */
	class FolderContentMapping extends FolderMapping {
		
        private String folder;
        
        public FolderContentMapping(String folder, String guid)
        {
            this(PathToId(folder), guid, folder);
        }
        
        public FolderContentMapping(String id, String guid, String folder)
        {
            super(id, guid);
            this.folder = folder;
        }
		
        public String getSourceFolder()
        {
            return folder;
        }
        
		/**
		 * Sums size and count over the top-level files only, unlike the recursive walk of the base
		 * class.
		 */
		public void determineSize()
		{
			File f = new File(root, getSourceFolder());
			size = 0;
			count = 0;
			// here we have to determine files only
			File[] list = f.listFiles();
			for (int i=0; i<list.length; ++i)
				if (!list[i].isDirectory())
					determineSize(list[i]); // we already know if it's a dir
		}
		
        /**
         * One src per top-level file. With no plain file the result is null, so createComponent
         * returns null and updateComponent drops any existing component with this GUID together
         * with its requires reference.
         */
        protected Element createAction()
        {
            boolean found = false;
            Document d = getDocument();
            Element a = d.createElement("action");
            a.setAttribute("dst", "%IdeDestDir%"+java.io.File.separatorChar+
                                  PathToWindows(getDestinationFolder()));
            File f = new File(root, getSourceFolder());
            File[] list = f.listFiles();
            for (int i=0; i<list.length; ++i) {
                String name = list[i].getName();
                if (!list[i].isDirectory()) {
                    found = true;
                    Element s = d.createElement("src");
                    Text t = d.createTextNode("%SapSrcDir%"+java.io.File.separatorChar+
                                              getSourceFolder()+java.io.File.separatorChar+name);
                    s.appendChild(t);
                    a.appendChild(d.createTextNode("\n        "));
                    a.appendChild(s);
                }
            }
			a.appendChild(d.createTextNode("\n      "));
            return found ? a : null;
        }
	}
	
	/**
	 * Mapping for a plugin or feature folder. The source is the relative scanner path plus the
	 * folder's real name, and the destination uses id_version, e.g. id "org.x" with version "1.0"
	 * under eclipse/plugins goes to eclipse/plugins then "org.x_1.0".
	 */
	class VersionIDMapping extends FolderMapping {

		private String version;
		private String label;
		private String folderpath;
		private String foldername;
		
        public VersionIDMapping(String id, String guid)
		{
			super(id, guid);
		}
        
        /**
         * Set only once scanProperties has found a folder for this id; mappings taken from list
         * files without a matching folder stay unused and only cause a warning.
         */
        public boolean isUsed()
        {
            return folderpath != null && foldername != null;
        }
		
		public String getSourceFolder()
		{
	        if (!isUsed())
	        	return null;
	        return folderpath+java.io.File.separatorChar+foldername;
		}
        
        public String getDestinationFolder()
		{
			return folderpath+java.io.File.separatorChar+getID()+"_"+getVersion();
		}
		
        public String getVersion() { return version; }
        
        public String getLabel() { return label; }

        void setLabel(String l) { label = l; }
        
        void setVersion(String v) { version = v; }
        
        void setFolderName(String f) { foldername = f; }
		
        void setFolderPath(String f) { folderpath = f; }
	}
	
	/**
	 * Components found under the main component of the installer document, indexed by name and
	 * GUID.
	 */
	Mappings components = new Mappings();
	/**
	 * Receives, through the route, every mapping from feature_map, plugin_map and othercomps;
	 * scanComponents matches existing components against it by GUID.
	 */
	Mappings newcomponents = new Mappings();
	Mappings feature_map = new Mappings(newcomponents);
	Mappings plugin_map = new Mappings(newcomponents);
	Mappings othercomps = new Mappings(newcomponents);
	/**
	 * Components read from *_JdtSnippet.xml files, filled by scanComponentSnippets.
	 */
	Mappings snippets = new Mappings();
    
    /**
     * Applications from all application snippet files, written out by writeApplicationXML.
     */
    HashSet applications = new HashSet();
	
	/**
	 * main is the database component with a displayname attribute; visible_comp is its child with
	 * a description; insert_position is the comment before which new requires references go.
	 */
	Element main;
	Mapping visible_comp;
	Node insert_position;

    /**
     * Lists come before scanProperties, so a folder without its own GUID property can use a GUID
     * from a list, while a GUID property replaces the list entry. scanOthers runs before
     * scanComponents, because scanComponents looks up existing components in newcomponents by
     * GUID.
     */
    void scan()
    {
        scanLists();
        scanComponentSnippets();
        scanApplicationSnippets();
        Scanner fscan = new FeatureScanner();
        Scanner pscan = new PluginScanner();
        scanProperties(root, pscan);
        scanProperties(root, fscan);
        scanOthers();
		scanComponents();
    }
    
	/**
	 * Reads root/setup files ending in _plugin_guid.list or _feature_guid.list; other .list files
	 * are skipped. Each line not starting with "#" must hold exactly two tokens separated by
	 * spaces or tabs, so a blank line is rejected, and the GUID is taken as written, without brace
	 * stripping.
	 */
	private void scanLists() {
		File d = new File(root, "setup");
		System.out.println("scanning mappings in "+d);
		File[] list = d.listFiles();
		for (int i=0; i<list.length; ++i) {
			File f = list[i];
			if (f.isDirectory())
				continue;
			if (!f.getName().endsWith(".list"))
				continue;
			Mappings map;
			if (f.getName().endsWith("_plugin_guid.list"))
				map = plugin_map;
			else if (f.getName().endsWith("_feature_guid.list"))
				map = feature_map;
			else
				continue;
			BufferedReader br = null;
			try {
				br = new BufferedReader(new FileReader(f));
				try {
					String line;
					while ((line = br.readLine()) != null) {
						line = line.trim();
						if (line.startsWith("#"))
							continue;
						StringTokenizer t = new StringTokenizer(line, " \t");
						if (t.countTokens() != 2)
							throw new XMLUtilException("illegal list format in "+f+": "+line);
						String id = t.nextToken();
						String guid = t.nextToken();
						System.out.println("found mapping "+id+" -> "+guid);
						map.put(new VersionIDMapping(id, guid));
					}
				} finally {
					// A close failure is ignored so it cannot hide the result of reading.
					try { br.close(); } catch (IOException io2) {}
				}
			} catch (IOException io) {
				throw new XMLUtilException("cannot read "+f+": "+io);
			}
		}
	}

    /**
     * Hands each plain file in root/setup whose name ends with suffix to the handler, in the order
     * listFiles returns them.
     */
    private void scanSnippets(String type, String suffix, SnippetHandler h)
    {
        File d = new File(root, "setup");
        System.out.println("scanning for "+type+" snippets in "+d);
        File[] list = d.listFiles();
        for (int i=0; i<list.length; ++i) {
            File f = list[i];
            if (f.isDirectory())
                continue;
            if (!f.getName().endsWith(suffix))
                continue;
            System.out.println("found "+type+" snippet file "+f.getName());
            h.handle(f);
       }
    }

    private void scanComponentSnippets()
    {
        // Mappings from all component snippet files are merged into snippets; a later file wins
        // for an id or GUID it repeats.
        scanSnippets("component", "_JdtSnippet.xml", new SnippetHandler() {
            public void handle(File f)
            {
                ComponentSnippet snippet = new ComponentSnippet(f);
                snippets.addAll(snippet.scanComponents());
            }
        });
    }

    private void scanApplicationSnippets()
    {
        // The suffix match accepts any file name ending in ApplicationSnippet.xml.
        scanSnippets("application", "ApplicationSnippet.xml", new SnippetHandler() {
            public void handle(File f)
            {
                ApplicationSnippet snippet = new ApplicationSnippet(ECInstallerXML.this, f);
                applications.addAll(snippet.scanElements());
            }
        });
    }

    private interface SnippetHandler {
        public void handle(File f);
    }

    /**
     * Links a folder kind to its Mappings: base "plugin" or "feature" gives the relative path
     * eclipse/plugins or eclipse/features. The root field remembers the last folder parsed, so the
     * three getters called in a row for one folder parse its XML only once.
     */
    abstract class Scanner {
        
        private Mappings map;
        private String base;
        private File root;
        
        protected String rel;
        
        protected Scanner(String base, Mappings map)
        {
            this.map = map;
            this.base = base;
            this.rel = "eclipse"+File.separatorChar+base+"s";
        }
        
        String getBaseName() { return base; }
        
        String getRelPath() { return rel; }
        
        VersionIDMapping getMapping(String id)
        {
            return (VersionIDMapping)map.get(id);
        }
        
        /**
         * A mapping for the same id, e.g. from a list file, is replaced; the route also adds the
         * new one to newcomponents.
         */
        VersionIDMapping createMapping(String id, String guid)
        {
            VersionIDMapping m = new VersionIDMapping(id, guid);
            map.put(m);
            return m;
        }
        
        Mappings getMappings() { return map; }
        
        File getPropertyFile(File root)
        {
            return new File(root, getBaseName()+".properties");
        }
        
        /**
         * Returns true when root is the same folder as last time, otherwise stores root as the new
         * folder and returns false; null on both sides counts as the same.
         */
        protected boolean reuse(File root)
        {
            if (!(this.root == root || this.root != null && root != null && this.root.equals(root))) {
                this.root = root;
                return false;
            }
            return true;
        }
        
        abstract String getId(File dir);
        
        abstract String getVersion(File dir);
        
        abstract String getLabel(File dir);
    }
    
    /**
     * Reads id and version from plugin.xml, falling back to plugin.xml.disabled and then
     * fragment.xml; the last is used even when missing.
     */
    private class PluginScanner extends Scanner {
        
        PluginScanner()
        {
            super("plugin", plugin_map);
        }
        
        private ECPluginXML xml;
        
        private ECPluginXML getXML(File root)
        {
            if (!reuse(root)) {
                File f = new File(root, getBaseName()+".xml");
                if (!f.exists()) {
                    f = new File(root, "plugin.xml.disabled");
                    if (!f.exists())
                    	f = new File(root, "fragment.xml");
                }
                // xml is cleared first so that a failing parse cannot leave the previous folder's
                // parser to answer for this folder.
                xml = null;
                xml = new ECPluginXML(f);
            }
            return xml;
        }

        String getId(File dir)
        {
            return getXML(dir).getPluginId();
        }
        
        String getVersion(File dir)
        {
            return getXML(dir).getPluginVersion();
        }
        
        String getLabel(File dir)
        {
        	// Plugins get no label, so their mapping's label is set to null.
        	return null; // we don't have labels for plugins
        }
    }
	
    /**
     * Reads id, version and label of a feature from its feature.xml.
     */
    private class FeatureScanner extends Scanner {
        
        FeatureScanner()
        {
            super("feature", feature_map);
        }
        
        private ECFeatureXML xml;
        
        private ECFeatureXML getXML(File root)
        {
            if (!reuse(root)) {
                xml = null;
                xml = new ECFeatureXML(new File(root, getBaseName()+".xml"));
            }
            return xml;
        }

        String getId(File dir)
        {
            return getXML(dir).getFeatureId();
        }
        
        String getVersion(File dir)
        {
            return getXML(dir).getFeatureVersion();
        }
        
        String getLabel(File dir)
        {
            return getXML(dir).getFeatureLabel();
        }
    }
    
	/**
	 * For each subfolder of root/rel, reads id, version and label from its XML, optionally takes a
	 * GUID from the folder's own properties file, and then requires a mapping for the id, from
	 * that file or a list, or throws. The mapping gets the folder, version and label and measures
	 * the folder's size.
	 */
	private void scanProperties(File root, Scanner sc) {
		// look for the plugin/feature folders
		// and determine the properties that belong to them
		File d = new File(root, sc.getRelPath());
		System.out.println("scanning "+sc.getBaseName()+"s in "+d);
		File[] list = d.listFiles();
		for (int i=0; i<list.length; ++i) {
			d = list[i];
			if (!d.isDirectory())
				continue;
			// eliminate the META-INF folder
            if (d.getName().toLowerCase().equals("meta-inf")) {
                // META-INF folders are deleted from disk, in any letter case, and are not treated
                // as a plugin or feature.
                Files.deleteFile(d);
                continue;
            }
			String id = sc.getId(d);
            String version = sc.getVersion(d);
            String label = sc.getLabel(d);
			File f = sc.getPropertyFile(d);
			if (!f.exists())
				System.out.println("  properties "+f+" not found");
			else {
				try {
					Properties props = new Properties();
					props.load(new BufferedInputStream(new FileInputStream(f)));
					// Braces around the GUID are stripped; without a GUID property only a message
					// is printed, and the mapping must then come from a list file.
					String guid = parseGUID(props.getProperty("GUID"));
					if (guid == null)
						System.out.println("  no guid set for "+sc.getBaseName()+" "+
										   id+"("+d.getName()+")");
					else
						sc.createMapping(id, guid);
				} catch (IOException io) {
					throw new XMLUtilException("cannot read "+f+": "+io);
				}
			}
			VersionIDMapping m = sc.getMapping(id);
			if (m == null)
				throw new XMLUtilException("no guid defined for "+sc.getBaseName()+
										   " "+id+"("+d.getName()+")");
			System.out.println("  found "+sc.getBaseName()+" "+m.getID()+
							   "("+version+") in "+d);
			// Version and label overwrite anything set before, so the folder's XML always decides
			// them.
			m.setVersion(version);
			m.setLabel(label);
			m.setFolderName(d.getName());
			m.setFolderPath(sc.getRelPath());
			m.determineSize();
		}
	}

	/**
	 * Strips a leading "{" and a trailing "}" independently, e.g. "{1234}" and "{1234" both give
	 * "1234"; null is returned unchanged.
	 */
	static String parseGUID(String guid)
	{
		if (guid != null) {
			if (guid.startsWith("{"))
				guid = guid.substring(1);
			if (guid.endsWith("}"))
				guid = guid.substring(0, guid.length()-1);
		}
		return guid;
	}
	
    public void printMappings()
	{
		plugin_map.print("Plugins");
		feature_map.print("Features");
		othercomps.print("Other Components");
		components.print("Components");
	}
	
	/**
	 * Finds the first direct child component of the database element that has a displayname
	 * attribute.
	 */
	private Element findRoot()
	{
		getDocument();
		// get the database element
		try {
			NodeList r = database.getChildNodes();
			if (r != null)
				for (int ir=0; ir<r.getLength(); ++ir)
					if (r.item(ir) instanceof Element) {
						Element n = (Element)r.item(ir);
						if (n.getTagName().equals("component") && n.hasAttribute("displayname"))
							return n;
					}
		} catch (Exception e)
		{
			Error(e);
		}
		Error("no main component found in database");
		return null;
	}
	
	/**
	 * Records every direct component child of main in components. The one with a description
	 * becomes visible_comp and is searched for the insert comment; for the others, a mapping with
	 * the same GUID in newcomponents gets the element, marking it as present.
	 */
	private void scanComponents()
	{
		try
		{
			main = findRoot();
			
			NodeList r = main.getChildNodes();
			if (r != null)
				for (int ir=0; ir<r.getLength(); ++ir)
				{
						if (r.item(ir) instanceof Element) {
							Element n = (Element)r.item(ir);
							if (n.getTagName().equals("component")) {
								String guid = parseGUID(n.getAttribute("guid"));
								String name = n.getAttribute("name");
								// Existing components are keyed by their name attribute, which
								// generated components write as "$" plus the id.
								Mapping m = components.put(new Mapping(name, guid));
								m.element = n;
								if (n.hasAttribute("description")) {
									this.visible_comp = m;
									System.out.println("found visible: "+guid);
									scanDynamic(n);
								} else {
									// ensure that all non-visible components are mapped
									m = newcomponents.getByGUID(guid);
									if (m != null)
										m.element = n; // mark as used
								}
							}
						}
				}
		} catch (Exception e)
		{
			Error(e);
		}
	}
	
	/**
	 * Looks for a comment whose trimmed text is "End: dynamic references"; the last match wins,
	 * and with none, insertNode appends at the end of the visible component.
	 */
	private void scanDynamic(Node vis)
	{
		// find the comment that marks the end of the dynamic references
		NodeList r = vis.getChildNodes();
		if (r != null)
			for (int ir=0; ir<r.getLength(); ++ir)
			{
					Node n = r.item(ir);
					if (n.getNodeType() == Node.COMMENT_NODE) {
						System.out.println("found comment "+n.getNodeValue());
						if (n.getNodeValue().trim().equals("End: dynamic references"))
							insert_position = n;
					}
			}
		if (insert_position == null)
			System.out.println("Warning: dynamic references insert position not found");
	}
	
	private void scanOthers()
	{
		for (Iterator i=mainprops.keySet().iterator(); i.hasNext(); ) {
			String p = (String)i.next();
			System.out.println(" -> "+p);
			
			if (p.startsWith("GUID.")) {
				System.out.println("   -> "+p);
				String guid = mainprops.getProperty(p);
				String path = p.substring("GUID.".length());
				File f = new File(root, path);
				if (f.isDirectory()) {
					SimpleFolderMapping m = new SimpleFolderMapping(path, guid);
					othercomps.put(m);
					m.determineSize();
				} else {
					if (!path.endsWith("/*") && !path.endsWith("\\*")) {
						// give up files here
						Error("single files not allowed as component");
					}
					// give up stuff behind *
					String folder = path.substring(0, path.length()-2);
					f = new File(root, folder);
					if (!f.isDirectory())
						throw new XMLUtilException("folder "+f+" does not exist");
					FolderContentMapping m = new FolderContentMapping(folder, guid);
					othercomps.put(m);
					m.determineSize();
				}
			}
		}
	}
	
	/**
	 * Processes other components, plugins, features and then snippet components in that order,
	 * which is also the order in which new components are appended. If anything was appended, a
	 * final newline goes before the insert position and runs of whitespace text in the visible
	 * component are collapsed; main is always collapsed. Needs scan() first so that main and
	 * visible_comp are set.
	 */
	public void updateComponents()
	{
		Document d = getDocument();
		try {
			for (Iterator i=othercomps.mappings(); i.hasNext(); )
				updateComponent((Mapping)i.next());
			for (Iterator i=plugin_map.mappings(); i.hasNext(); )
				updateComponent((Mapping)i.next());
			for (Iterator i=feature_map.mappings(); i.hasNext(); )
				updateComponent((Mapping)i.next());
			for (Iterator i=snippets.mappings(); i.hasNext(); ) {
				Mapping m = (Mapping)i.next();
				Mapping old = components.getByGUID(m.getGUID());
				// Snippet elements belong to another Document, so a deep copy is imported into
				// this document before it can be inserted.
				updateComponent(old, m, (Element)d.importNode(m.element, true));
			}
			if (appended) {
				insertNode(d.createTextNode("\n    "));
				cleanup(visible_comp.element);
			}
			cleanup(main);
		} catch (Exception e)
		{
			Error(e);
		}
	}
    
    /**
     * Set once a new component is appended, so updateComponents knows the visible component
     * received new requires references.
     */
    private boolean appended = false;

    /**
     * Builds the new element only for used mappings and finds the existing component by GUID, not
     * by name.
     */
    private void updateComponent(Mapping m)
    {
        if (m.isUsed()) {
			Element n = m.createComponent(this);
			Mapping old = components.getByGUID(m.getGUID());
			updateComponent(old, m, n);
        } else {
			System.out.println("Warning: mapping "+m.getID()+"("+m.getGUID()+") is not used");
        }
    }
	
	/**
	 * With an existing element, a new element n replaces it in place, while a null n drops the old
	 * element and its requires reference. Without an existing element, a non-null n adds a
	 * requires reference to the visible component and appends n at the end of main; a null n
	 * changes nothing.
	 */
	private void updateComponent(Mapping old, Mapping m, Element n)
	{
        if (m.isUsed()) {
			// we have to use the imported node here, see Document.importNode
			if (n == null)
				System.out.println("Warning: mapping "+m.getID()+"("+m.getGUID()+
								   ") is not valid (no element found)");
			Document d = getDocument();
			if (old != null && old.element != null) {
				// update
				if (n != null) {
					System.out.println("update component "+m.getID()+"("+m.getGUID()+")");
					main.insertBefore(n, old.element);
				} else
					removeRequires(m.getGUID());
				main.removeChild(old.element);
			} else {
				// create
				if (n != null) {
					System.out.println("adding component "+m.getID()+"("+m.getGUID()+")");
					appended = true;
					Element ne = d.createElement("requires");
					// The requires reference carries the GUID in braces and the plain id, whereas
					// the component's own name has the "$" prefix.
					ne.setAttribute("guid", "{"+m.guid+"}");
					ne.setAttribute("name", m.id);
					insertNode(d.createTextNode("\n      "));
					insertNode(ne);
					main.appendChild(d.createTextNode("\n    "));
					main.appendChild(n);
				}
			}
        } else {
			System.out.println("Warning: mapping "+m.getID()+"("+m.getGUID()+") is not used");
        }
	}
	
	/**
	 * Keeps new requires references in front of the end marker comment when one was found.
	 */
	private void insertNode(Node n)
	{
		if (insert_position == null)
			visible_comp.element.appendChild(n);
		else
			visible_comp.element.insertBefore(n, insert_position);
	}

	/**
	 * Removes only the first requires child of the visible component whose GUID, with braces
	 * stripped, equals guid.
	 */
	private void removeRequires(String guid)
	{
		try {
			NodeList r = visible_comp.element.getChildNodes();
			if (r != null)
				for (int ir=0; ir<r.getLength(); ++ir)
				{
					Node c = r.item(ir);
					if (c instanceof Element) {
						Element e = (Element)c;
						if (e.getTagName().equals("requires")) {
							String g = parseGUID(e.getAttribute("guid"));
							if (g != null && g.equals(guid)) {
								visible_comp.element.removeChild(c);
								return;
							}
						}
					}
				}
		} catch (Exception ex)
		{
			Error(ex);
		}
	}
	
	/**
	 * Collapses each run of adjacent text children to its last node: for children [T1, T2, E], T1
	 * is removed and T2 kept. The index steps back after a removal because the child NodeList is
	 * live and shifts down.
	 */
	private void cleanup(Element e)
	{
		try {
			NodeList r = e.getChildNodes();
			Node found = null;
			if (r != null)
				for (int ir=0; ir<r.getLength(); ++ir)
				{
					Node c = r.item(ir);
					if (c instanceof Text) {
						if (found != null) {
							e.removeChild(found);
							--ir;
						}
						found = c;
					} else
						found = null;
				}
		} catch (Exception ex)
		{
			Error(ex);
		}
	}

    /**
     * Writes root/setup/applications.xml as text in ISO-8859-1, matching the declared encoding,
     * with each application in HashSet iteration order; a feature not present in feature_map
     * throws while writing.
     */
    public void writeApplicationXML() throws IOException
    {
        File f = new File(root, "setup"+java.io.File.separatorChar+"applications.xml");
        PrintWriter pw = new PrintWriter(new FileWriter(f, java.nio.charset.StandardCharsets.ISO_8859_1));
        pw.println("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>");
        pw.println("<applications>");
        for (Iterator i=applications.iterator(); i.hasNext(); )
            ((Application)i.next()).add(pw, "  ");
        pw.println("</applications>");
        pw.close();
    }
    
	/**
	 * args[0] is the build root and args[1] the output file; with only one argument the mappings
	 * are scanned and printed but nothing is updated or written.
	 */
	public static void main(String[] args)
	{
		ECInstallerXML xi;
		xi = new ECInstallerXML(new File(args[0]), "IDE05Setup.xml");
		System.out.println("Xml-File  : "+xi.getXmlFile().toString());
		xi.scan();
		xi.printMappings();
		if (args.length > 1)
			try {
				xi.updateComponents();
				xi.write(new File(args[1]));
			} catch (IOException io)
			{
				System.err.println("cannot write "+args[1]+": "+io);
			}
	}
}
