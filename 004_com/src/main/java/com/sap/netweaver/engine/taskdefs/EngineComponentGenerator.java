/*
 * Generates a provider.xml descriptor for a server component as an Ant task, and can optionally
 * package it as an SDA through a JarSAP task. First, execute validates the nested entries. It then
 * merges the task attributes into the provider properties and collects jar libraries from the
 * public and private directories. Next it builds component references from the manifests of the
 * classpath jars and the import jars, and writes the same descriptor into root/dispatcher,
 * root/server, or both. Reference objects register themselves in the shared refmap by component
 * name, so that manifest analysis updates an explicit reference instead of duplicating it. The
 * nested Library, Reference and ImportInfo classes share the Entry interface: check runs during
 * validation, and add writes the XML lines.
 */
package com.sap.netweaver.engine.taskdefs;

import com.sap.ip.buildTools.comp.ComponentFlavor;
import com.sap.ip.buildTools.comp.ComponentManifest;
import com.sap.ip.buildTools.comp.ComponentReference;
import com.sap.ip.buildTools.comp.impl.ServerComponentFlavor;
import com.sap.ip.buildTools.misc.util.Utils;
import com.sap.sdm.ant.Component;
import com.sap.sdm.ant.Dependency;
import com.sap.sdm.ant.JarSAP;
import com.ixnolor.technology.buildTools.anttasks.ComponentTask;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.types.Path;

/** container provider descriptor generator.
*/
public class EngineComponentGenerator extends ComponentTask {

    /**
     * File name that is written into each run-mode directory that is produced.
     */
    public static final String XML="provider.xml";

    /**
     * Holds one jar listed in the descriptor, either from a nested library element or found by the
     * directory scan. Its add writes a single jar-name tag.
     */
    public class Library implements Entry {
        String name, path;
        boolean pub;
        Library(String n, String v, boolean p) {
            this.name=n;
            this.path=v;
            this.pub=p;
        }
        /** configuration attribute.
	 */
        public void setName(String s) {
            this.name=s;
         }
        /** configuration attribute.
	 */
        public void setPath(String s) {
            this.path=s;
         }
        /** configuration attribute.
	 */
        public void setPublic(boolean b) {
            this.pub=b;
        }

        /**
         * Joins the path and name with '/'. An empty path or "." means the jar sits at the
         * component root. Examples: path "lib" with name "a.jar" gives "lib/a.jar", and path "."
         * gives "a.jar".
         */
        public String getPath() {
            if(Utils.empty(path) || path.equals("."))
                return name;
            else
                return path+"/"+name;
        }
        public void check() {
            if(Utils.empty(name))
                throw new BuildException("library name must be set");
        }
        public void add(List l,String gap) {
            addTag(l,gap,"jar-name",getPath());
        }
    }


    /** class to hold related references.
     */
    public static class Reference extends ServerComponentFlavor.Reference
        implements Entry
    {
        /**
         * Bit flags. DEPLOY makes the reference an SDA dependency, RUNTIME makes it a provider.xml
         * reference, and ALL (1+2=3) is the default, which enables both.
         */
        public static final int DEPLOY=1;
        public static final int RUNTIME=2;
        public static final int ALL=DEPLOY+RUNTIME;

        /**
         * Mode bits, combined from DEPLOY and RUNTIME and read by useDeploy and useRuntime.
         */
        int mode;
        private final EngineComponentGenerator owner;

	/**
	 * Wraps a reference obtained from a jar manifest. Through complete it receives defaults and is
	 * entered in the owner's refmap under its component name.
	 */
	Reference(EngineComponentGenerator owner,
                  ServerComponentFlavor.Reference r,String s) {
            super(r);
            this.owner=owner;
            this.mode=ALL;
            setStrength(s);
            complete();
        }

	/**
	 * createReference calls this with all nulls, so complete fills in provider and strength but
	 * cannot register the reference until setName supplies a name.
	 */
	Reference(EngineComponentGenerator owner,
                  String n,String p,String t,String s) {
            super(n,p,t);
            this.owner=owner;
            this.mode=ALL;
            setStrength(s);
            complete();
        }

        /**
         * The default provider is ComponentManifest.PROVIDER and the default strength is "strong".
         * Registration overwrites any earlier map entry with the same name, so the most recent
         * reference wins any later lookup.
         */
        private void complete() {
            if(Utils.empty(provider))
                provider=ComponentManifest.PROVIDER;
            if(Utils.empty(strength))
                strength="strong";
            if(comp!=null)
                owner.refmap.put(comp,this);
        }

        /** configuration attribute.
         */
        public void setName(String s) {
            comp=s;
            // Registering here lets analyseLib, which runs later in execute, find this explicit
            // reference by name and change only its strength.
            if(s!=null)
                owner.refmap.put(s,this);
        }

        /** configuration attribute.
         */
        public void setProvider(String s) {
            provider=s;
        }

        /** configuration attribute.
         */
        public void setType(String s) {
            type=s;
        }

        /** configuration attribute.
         */
        public void setStrength(String s) {
            strength=s;
        }

        /** configuration attribute.
         */
        public void setMode(String mode) {
            // Replaces the default ALL: mode is reset to 0, then each comma-separated token is
            // ORed in. For example, " Deploy ,runtime" gives 1|2 = 3. An unknown token throws, and
            // an empty string leaves mode 0, so the reference is used neither at deploy time nor
            // at runtime.
            StringTokenizer t=new StringTokenizer(mode,",");
            this.mode=0;
            while(t.hasMoreTokens()) {
                String m=t.nextToken().trim().toLowerCase();
                if(m.equals("all"))
                    this.mode|=ALL;
                else if(m.equals("deploy"))
                    this.mode|=DEPLOY;
                else if(m.equals("runtime"))
                    this.mode|=RUNTIME;
                else
                    throw new BuildException("illegal reference mode '"+m+"': use all,deploy or runtime");
            }
        }
        /**
         * True when the DEPLOY bit is set; addJarSAPComponent reads this to decide on an SDA
         * dependency.
         */
        public boolean useDeploy() {
            return (mode&DEPLOY)!=0;
        }
        public boolean useRuntime() {
            return (mode&RUNTIME)!=0;
        }
        /** set defaults.
         */
        public void check() {
            // Called from validateAttributes before execute does any analysis, so the rules apply
            // to nested reference elements as the build file wrote them.
            if(Utils.empty(comp))
                throw new BuildException("reference name must be set");
            if(Utils.empty(type))
                throw new BuildException("reference type must be set");
            if(Utils.empty(strength))
                strength="strong";
            if(Utils.empty(provider))
                provider=owner.provider;
            // Normalizes the type through the flavor's mapping. When the mapping fails, checkType
            // throws unless ServerComponentFlavor.checkType accepts the raw value.
            String t=ServerComponentFlavor.mapType(type);
            if(t==null) {
                EngineComponentGenerator.checkType(type);
            }
            // accept anyway
            type=t;
        }
        /**
         * Only references with the RUNTIME bit appear in provider.xml. Deploy-only references
         * reach the SDA dependencies alone.
         */
        public void add(List l,String gap) {
            if(useRuntime()) {
                l.add(gap+getXML());
            }
        }
    }

    /**
     * Names a directory whose jars analyseRef inspects for component manifests. The label is only
     * validated, and add writes nothing.
     */
    public class ImportInfo implements Entry {
        File path;
        String label;
        public void setPath(File p) {
            this.path=p;
        }
        /** configuration attribute.
         */
        public void setLabel(String l) {
            this.label=l;
        }
        public void check() {
            if(path==null)
                throw new BuildException("path must be set for import");
            if(Utils.empty(label))
                throw new BuildException("label must be set for import");
        }
        public void add(List l,String gap) {
        }
    }


    /**
     * configuration attributes.
     */
    private File pub=null;
    private File priv=null;
    private File root=null;
    private File srcbase=null;
    private File property_file=null;
    private String name=null;
    private String provider=null;
    private String subtype=null;
    private String version=null;
    private String dispname=null;
    private String applframe=null;
    private String desc=null;
    private String versionprop=null;
    private String dispnameprop=null;
    private boolean updateprops=false;
    /**
     * Library entries from nested elements, followed by any jars found in the public and private
     * directories during execute.
     */
    private List libs=new ArrayList();
    /**
     * Explicit references, plus the references that analyseLib adds for jars whose component is
     * not yet in refmap.
     */
    private List refs=new ArrayList();
    private Path compileClasspath;

    /**
     * Import directories for weak references; strong holds those for strong references.
     */
    private List weak=new ArrayList();
    private List strong=new ArrayList();

    /**
     * configuration attributes.
     */
    public void setPublic(File f) {
        this.pub=f;
    }

    /**
     * configuration attributes.
     */
    public void setPrivate(File f) {
        this.priv=f;
    }

    /**
     * configuration attributes.
     */
    public void setRoot(File f) {
        this.root=f;
    }

    /**
     * configuration attributes.
     */
    public void setSourceBase(File f) {
        this.srcbase=f;
    }

    /**
     * configuration attributes.
     */
    public void setName(String s) {
        this.name=s;
    }

    /**
     * configuration attributes.
     */
    public void setProvider(String s) {
        this.provider=s;
    }

    /**
     * configuration attributes.
     */
    public void setSubType(String s) {
        // The subtype is mapped as soon as the attribute is set, so an illegal value fails before
        // execute runs.
        this.subtype=mapSubType(s);
    }

    /**
     * configuration attributes.
     */
    public void setVersion(String s) {
        this.version=s;
    }

    /**
     * configuration attributes.
     */
    public void setDisplayName(String s) {
        this.dispname=s;
    }

    /**
     * configuration attributes.
     */
    public void setApplicationFrame(String s) {
        this.applframe=s;
    }

    /**
     * configuration attributes.
     */
    public void setDescription(String s) {
        this.desc=s;
    }

    /**
     * configuration attributes.
     */
    public void setVersionProperty(String s) {
        this.versionprop=s;
    }

    /**
     * configuration attributes.
     */
    public void setDisplayNameProperty(String s) {
        this.dispnameprop=s;
    }

    /**
     * configuration attributes.
     */
    public void setUpdateProperties(boolean b) {
        this.updateprops=b;
    }

    /**
     * configuration attributes.
     */
    public void setPropertyFile(File f) {
        this.property_file=f;
    }

    /**
     * configuration attributes.
     */
    public Library createLibrary() {
        // Starts out public with no name or path. The Library check requires a name, and an empty
        // path places the jar at the root.
        Library l=new Library(null,null,true);
        libs.add(l);
        return l;
    }

    /**
     * configuration attributes.
     */
    public Reference createReference() {
        // Created empty; the build file's attributes are then applied through the Reference
        // setters.
        Reference l=new Reference(this,null,null,null,null);
        refs.add(l);
        return l;
    }

    /**
     * configuration attributes.
     */
    public ImportInfo createWeakReference() {
        ImportInfo l=new ImportInfo();
        weak.add(l);
        return l;
    }

    /**
     * configuration attributes.
     */
    public ImportInfo createStrongReference() {
        ImportInfo l=new ImportInfo();
        strong.add(l);
        return l;
    }

    /**
     * configuration attributes.
     */
    private File sda_file=null;
    private File deploy_file=null;
    private String scname=null;
    private String scvendor=null;

    /** configuration attribute.
     */
    public void setSDAFile(File f) {
        this.sda_file = f;
    }
    /** configuration attribute.
     */
    public void setDeployFile(File f) {
        this.deploy_file = f;
    }

    /** configuration attribute.
     */
    public void setSCName(String v) {
        scname=v;
    }
    /** configuration attribute.
     */
    public void setSoftwareComponent(String v) {
        // setSCName and setSoftwareComponent write the same field, so the attribute set last wins.
        // The same holds for the two vendor setters.
        scname=v;
    }
    /** configuration attribute.
     */
    public void setSCVendor(String v) {
        scvendor=v;
    }
    /** configuration attribute.
     */
    public void setSoftwareComponentVendor(String v) {
        scvendor=v;
    }

    /**
     * configuration attributes.
     */
    private boolean runon_disp=false;
    /**
     * These flags can also be turned on during execute, by the run-on property or by an existing
     * dispatcher or server directory under root.
     */
    private boolean runon_serv=false;

    /**
     * configuration attributes.
     */
    public void setRunOnServer(boolean v) {
        this.runon_serv=v;
    }
    /**
     * configuration attributes.
     */
    public void setRunOnDispatcher(boolean v) {
        this.runon_disp=v;
    }

    protected String getName() {
        return name;
    }
    protected String getProvider() {
        return provider;
    }
    protected File getRoot() {
        return root;
    }
    protected File getSDAFile() {
            return sda_file;
    }

    /** set the compilation classpath.
     */
    public void setClasspath(Path classpath) {
        // A second classpath attribute is appended to the first rather than replacing it.
        if (compileClasspath == null)
            compileClasspath=classpath;
        else
            compileClasspath.append(classpath);
    }

    /** get the compilation classpath.
     */
    public Path getClasspath() {
        return compileClasspath;
    }
    /** create the compilation classpath.
     */
    public Path createClasspath() {
        if (compileClasspath == null)
            compileClasspath= new Path(project);
        // Returns a new nested path element inside the shared classpath. analyseClassPath later
        // lists every element of that classpath.
        return compileClasspath.createPath();
    }

    /**
     * Maps component name to Reference. It is filled by the Reference constructors and setName,
     * and read by analyseLib to merge duplicates.
     */
    private HashMap refmap=new HashMap();

    /** execution.
     */
    public void execute ()
            throws BuildException
    {
        System.out.println("generating provider.xml...");
        // Checks entries and required attributes, and fills version and dispname from project
        // properties, before any file is read.
        validateAttributes();

        try {

            // load provider properties
            File pfile=null;
            if (property_file!=null)
                pfile=property_file;
            // Without an explicit property file, srcbase/provider.properties is used, and a
            // missing file just yields empty properties.
            if (pfile==null)
                pfile=new File(srcbase,"provider.properties");
            Properties props;
            if (pfile.exists())
                props=Utils.readProperties(null,pfile);
            else {
                System.out.println("no provider properties found");
                props=new Properties();
            }
            // The properties file takes precedence. A task value is used, and copied into props,
            // only when the file lacks that key, so writeProviderXML reads everything from props.
            provider=defaulted(provider,props,"provider-name");
            dispname=defaulted(dispname,props,"display-name");
            applframe=defaulted(applframe,props,"application-frame");
            desc=defaulted(desc,props,"description");
            // The version attribute is split into major, minor and micro only if the file does not
            // define major-version itself.
            if(version!=null && props.getProperty("major-version")==null)
                analyseVersion(props,version);
            System.out.println("provider properties: "+props);

            if(Utils.empty(provider))
                throw new BuildException("provider name not found");
            if(Utils.empty(dispname))
                throw new BuildException("display name not found");

            if(Utils.empty(scvendor))
                scvendor=provider;

            // Writes the final display name and dotted version back into the project properties
            // named by the task, for later targets to use.
            if(updateprops) {
                if(dispnameprop!=null) {
                    project.setProperty(dispnameprop,
                                        props.getProperty("display-name"));
                }
                if(versionprop!=null) {
                    project.setProperty(versionprop,getVersion(props));
                }
            }

            // analyse elements
            if (pub!=null && pub.isDirectory()) {
                System.out.println("scanning "+pub+" for public libraries");
                addLibraries(libs,pub,true);
            }
            if (priv!=null && priv.isDirectory()) {
                System.out.println("scanning "+priv+" for private libraries");
                addLibraries(libs,priv,false);
            }

            // create component in any case
            createComponentInfo(ComponentFlavor.FLAVOR_SERVER_COMPONENT);

            // analyse classpath
            analyseClassPath();

            // analyse explicit import classpath
            analyseRef(weak,"weak");
            // Strong imports are analysed after weak ones, so a component found in both ends up
            // with strength "strong", because analyseLib overwrites the strength of an already
            // registered reference.
            analyseRef(strong,"strong");

            // create deploy files
            String runon_prop=props.getProperty("run-on");
            // A run-on property turns on strict mode. For example, "server" sets only runon_serv,
            // and an existing dispatcher directory then causes the check below to throw.
            boolean runon=false;
            if(!Utils.empty(runon_prop)) {
                runon=true;
                StringTokenizer t=new StringTokenizer(runon_prop,",");
                while(t.hasMoreTokens()) {
                    String s=t.nextToken().trim();
                    if(s.equals("dispatcher"))
                        runon_disp=true;
                    else if(s.equals("server"))
                        runon_serv=true;
                    else
                        throw new BuildException("illegal run mode found for server component: "+s);
                }
                if(!runon_disp && !runon_serv)
                    throw new BuildException("no run mode found for server component");
            }

            // The directory is written if it already exists or the dispatcher run mode was
            // requested. Writing also marks that run mode, which feeds the check that at least one
            // mode exists.
            File d=new File(root,"dispatcher");
            if(d.isDirectory() || runon_disp) {
                if(runon && !runon_disp)
                    throw new BuildException("dispatcher not specified in run-on property");
                // Creates the directory when it is only requested and does not exist yet, so that
                // the descriptor can be written.
                d.mkdirs();
                runon_disp=true;
                writeProviderXML(new File(d,XML),props,refs,libs);
            }
            d=new File(root,"server");
            if(d.isDirectory() || runon_serv) {
                if(runon && !runon_serv)
                    throw new BuildException("server not specified in run-on property");
                d.mkdirs();
                runon_serv=true;
                writeProviderXML(new File(d,XML),props,refs,libs);
            }
            if(!runon_serv && !runon_disp)
                throw new BuildException("no run mode found for server component");

            if(sda_file!=null)
                generateSDAs();
        }
        catch (Exception ex) {
            // Every failure, including a BuildException from the steps above, is printed and
            // rethrown as a new BuildException that carries only the exception text.
            ex.printStackTrace(System.out);
            throw new BuildException(ex.toString());
        }
    }

    /*======*
     * lib. *
     *======*/

    protected ComponentManifest createOwnManifest() {
        // Describes this component as a server component with the mapped subtype and the provider
        // that is current when this is called.
        ComponentManifest m=new ComponentManifest();
        m.setType(ServerComponentFlavor.TYPE_SERVER_COMP);
        m.setSubType(subtype);
        m.setProvider(provider);
        return m;
    }

    protected void validateAttributes()
            throws BuildException
    {
        // Entry checks run before the provider default is applied, so a Reference check that falls
        // back to owner.provider sees the raw attribute value.
        if(root==null)
            throw new BuildException("root must be set");
        if(srcbase==null)
            throw new BuildException("source base must be set");
        if(Utils.empty(name))
            throw new BuildException("component name must be set");
        check(libs);
        check(refs);
        check(weak);
        check(strong);
        if(Utils.empty(provider))
            provider=ComponentManifest.PROVIDER;
        version=defaulted(version,versionprop);
        dispname=defaulted(dispname,dispnameprop);
        if(sda_file!=null && deploy_file==null)
            throw new BuildException("deploy file must be set for SDA generation");
    }
    /**
     * Calls check on each Entry in the list; the first failure throws and stops validation.
     */
    private void check(List l) {
        Iterator i=l.iterator();
        while(i.hasNext()) {
            Entry e=(Entry)i.next();
            e.check();
        }
    }

    /**
     * Falls back to the project property named by prop only when no attribute value was given.
     */
    private String defaulted(String def,String prop) {
        if(def==null) {
            return project.getProperty(prop);
        }
        return def;
    }
    /**
     * Example: a task description "X" with no description key in the file stores "X" and returns
     * it. If the file already has the key, its value is returned and the attribute is ignored.
     */
    private String defaulted(String def,Properties props,String prop) {
        if(def!=null && props.getProperty(prop)==null) {
            props.setProperty(prop,def);
            return def;
        }
        return props.getProperty(prop);
    }

    private void analyseVersion(Properties props,String v) {
        v=acceptVersion(props,"major-version",v);
        v=acceptVersion(props,"minor-version",v);
        v=acceptVersion(props,"micro-version",v);
    }
    /**
     * Takes the text before the first dot as this part and returns the rest. For "7.10", the calls
     * set major=7, minor=10, and micro=0, because the remainder is then empty. A leading dot, as
     * in ".5", is not split and is stored whole.
     */
    private String acceptVersion(Properties props,String key,String v) {
        String m;
        int ix=v.indexOf('.');
        if(ix>0) {
            m=v.substring(0,ix);
            v=v.substring(ix+1);
        }
        else {
            if(v.equals(""))
                m="0";
            else
                m=v;
            v="";
        }
        props.setProperty(key,m);
        return v;
    }
    /**
     * Rebuilds the dotted version from the three stored parts, for the version project property.
     */
    private String getVersion(Properties props) {
        return props.getProperty("major-version")+"."+
               props.getProperty("minor-version")+"."+
               props.getProperty("micro-version");
    }
    /**
     * Only plain files in the directory itself that end in .jar are added; the scan is not
     * recursive. Each one gets the directory's path relative to root, computed by getDiff.
     */
    private void addLibraries(List l,File d,boolean pub) {
        String path=getDiff(root,d);
        File[] list=d.listFiles();
        for(int i=0;i<list.length;i++) {
            String n=list[i].getName();
            if(!list[i].isDirectory() && n.endsWith(".jar")) {
                System.out.println("  found "+n);
                l.add(new Library(n,path,pub));
            }
        }
    }
    private void analyseClassPath() {
        System.out.println(
            "analysing classpath for component references...");

        if(compileClasspath!=null) {
            // Only existing non-directory entries are analysed, and classpath jars are passed a
            // null strength.
            String list[]=compileClasspath.list();
            for(int i=0;i<list.length;i++) {
                if(list[i]!=null) {
                    File f=new File(list[i]);
                    if(f.exists() && !f.isDirectory())
                        analyseLib(list[i],null);
                }
            }
        }
    }
    /**
     * Returns true when the jar carries a component manifest. A manifest without a name, type or
     * provider, or one whose flavor does not allow a reference, throws. Messages are cleared after
     * a successful match so that they do not leak into the next jar.
     */
    private boolean analyseLib(String lib,String strength) {
        ComponentManifest m=
            ComponentManifest.getComponentManifest(new File(lib));
        if(m!=null) {
            String name=m.getComponent();
            if(Utils.empty(name) ||
               Utils.empty(m.getType()) ||
               Utils.empty(m.getProvider()))
                throw new BuildException("no sap component name, provider or type for "+lib);
            //check if match to me is possible
            ComponentFlavor match=CI.flavor.getReferenceFlavor(m,CI.messages);
            if(match==null) {
                throw new BuildException("reference to component "+m+"("+lib+") not allowed for server components: "+CI.messages.toString());
            }
            CI.messages.clear();

            System.out.println("  found ref to "+name+"("+m.getProvider()+")");
            ServerComponentFlavor.Reference cr=
                (ServerComponentFlavor.Reference)
                    match.getReferenceFor(CI.flavor,CI.messages);

            // A component already known from an explicit reference or an earlier jar only gets its
            // strength changed. A new one is added to refs, and its constructor registers it and
            // defaults a null strength to "strong".
            Reference r=(Reference)refmap.get(cr.getComponent());
            if(r==null)
                refs.add(new Reference(this,cr,strength));
            else
                r.setStrength(strength);
            return true;
        }
        return false;
    }

    private void analyseRef(List l,String strength) {
        System.out.println(
            "analysing explicit "+strength+" references...");

        Iterator i=l.iterator();
        while(i.hasNext()) {
            ImportInfo imp=(ImportInfo)i.next();
            // listFiles returns null when the path is not a readable directory, which is reported
            // as an import without files.
            File list[]=imp.path.listFiles();
            if(list==null)
                throw new BuildException("import has no files: "+imp);

            boolean found=false;
            for(int j=0;j<list.length;j++) {
                File f=list[j];
                if(f.getName().endsWith(".jar")) {
                    // Every jar is analysed; the OR only records whether at least one of them was
                    // a component jar.
                    found|=analyseLib(f.getAbsolutePath(),strength);
                }

            }
            if(!found)
                throw new BuildException("import has no server component jars: "+imp);
        }
    }

    /*==================*
     * Subclass Support *
     *==================*/

    public static String mapSubType(String t) {
        // A null from the flavor mapping means the subtype is unknown, and it is reported as an
        // illegal subtype.
        String m=ServerComponentFlavor.mapSubType(t);
        if(m==null) {
            throw new BuildException(
                "illegal component subtype: "+t);
        }
        return m;
    }
    /**
     * The lib argument only changes the error message.
     */
    public static String mapType(String lib,String t) {
        String m=ServerComponentFlavor.mapType(t);
        if(m==null) {
            if(lib!=null)
                throw new BuildException(
                    "illegal component type for "+lib+": "+t);
            else
                throw new BuildException(
                    "illegal component type: "+t);
        }
        return m;
    }

    static void checkType(String type) {
        if(!ServerComponentFlavor.checkType(type))
            throw new BuildException(
                "illegal server component type "+type);
    }

    /** create the jarsap task.
     * - called with the sda file, the base dir and the deploy file
     * - return the jarsap task
     */
    protected JarSAP createJarSAPTask(File sf,File base,File deploy) {
        System.out.println("generating SDA "+sf+"...");
        // The JarSAP task is attached to this task's project and target, and initialized before
        // its attributes are set, as Ant would do for a declared task.
        JarSAP js = new JarSAP();
        js.setProject(getProject());
        js.setOwningTarget(getOwningTarget());
        js.setTaskName("jarsap");
        js.init();
        if(base!=null)
            js.setBasedir(base.getAbsolutePath());
        js.setJarfile(sf.getAbsolutePath());
        if(deploy!=null)
            js.setDeployfile(deploy.getAbsolutePath());
        return js;
    }
    /** add the additional jarsap component.
     */
    protected Component addJarSAPComponent(JarSAP js,String name) {
        // The own component uses the display name, version and provider resolved in execute. The
        // software component name and vendor are set only when a name was given, and the vendor
        // then defaults to the provider.
        Component c = js.createComponent();
        c.setSpecificationname(dispname);
        c.setSpecificationversion(version);
        if(!Utils.empty(scname)) {
            c.setScname(scname);
            c.setScvendor(scvendor);
        }
        c.setName(name);
        c.setVendor(provider);
        Iterator i=refs.iterator();
        while(i.hasNext()) {
            Reference r=(Reference)i.next();
            // Each deploy-mode reference becomes a global dependency. A subclass can return null
            // from mapComponentName to leave a reference out.
            if(r.useDeploy()) {
                String comp=mapComponentName(r);
                if(comp==null)
                    continue;
                Dependency d = js.createDependency();
                d.setDependencytype("global");
                c = d.createComponent();
                c.setName(comp);
                c.setVendor(r.getProvider());
            }
        }
        return c;
    }
    /**
     * Hook for subclasses; by default the dependency uses the reference's own component name.
     */
    protected String mapComponentName(ComponentReference r) {
        return r.getComponent();
    }
    /** complete the jarsap task.
     * can be overloaded for other sdas.
     * does nothing
     */
    protected void completeJarSAPTask(JarSAP js,Component c) {
    }

    /* ============= sda generation ================ */

    /** create sdas if requested.
     */
    protected void generateSDAs() {
        generateServerComponentSDA(sda_file,name,getRoot());
    }

    /** create the sda if requested.
     */
    protected void generateServerComponentSDA(File sda_file,
                                              String name,
                                              File root) {

        // Adds the .sda extension when it is missing; for example, "out/comp" becomes
        // "out/comp.sda" in the same directory.
        File sf=sda_file;
        if(!sda_file.getName().endsWith(".sda"))
            sf=new File(sda_file.getParentFile(),
                        sda_file.getName()+".sda");

        // create jarsap task.
        JarSAP js=createJarSAPTask(sf,root,deploy_file);

        // add own component
        Component c=addJarSAPComponent(js,name);

        // add additional parts
        completeJarSAPTask(js,c);

        // call jarsap
        js.execute();

    }


    /* ============= properties generator ================ */

    /** write the provider xml.
     */
    @SuppressWarnings("unchecked")
    void writeProviderXML(File f,
                          Properties props,
                          Collection refs,
                          Collection jars) {
        // The lines are built in memory and written in one call. Values are inserted as they are,
        // without XML escaping. Tags with null values are left out, and both run-mode directories
        // receive identical content.
        List l=new ArrayList();
        l.add("<?xml version=\"1.0\"?>");
        l.add("<provider-descriptor>");
        addTag(l,"  ","display-name",props.getProperty("display-name"));
        addTag(l,"  ","description",props.getProperty("description"));
        addTag(l,"  ","component-name",name);
        addTag(l,"  ","application-frame",props.getProperty("application-frame"));
        addTag(l,"  ","major-version",props.getProperty("major-version"));
        addTag(l,"  ","minor-version",props.getProperty("minor-version"));
        addTag(l,"  ","micro-version",props.getProperty("micro-version"));
        addTag(l,"  ","provider-name",props.getProperty("provider-name"));
        addEntries(l,"  ","references",refs);
        addEntries(l,"  ","jars",jars);
        l.add("</provider-descriptor>");

        System.out.println("writing "+f);
        Utils.writeFile(l,f);
    }

    /** add simple tag
     */
    @SuppressWarnings("unchecked")
    void addTag(List l,String gap,String name,String v) {
        // A null value drops the whole tag rather than writing an empty element.
        if(v!=null) {
            l.add(gap+"<"+name+">"+v+"</"+name+">");
        }
    }
    /** add multiple tags
     */
    @SuppressWarnings("unchecked")
    void addEntries(List l,String gap,String name,Collection entries) {
        // Nested entries are indented two more spaces than the enclosing tag, and an empty or null
        // collection becomes a self-closing tag.
        String ngap=gap+"  ";
        if(entries!=null && !entries.isEmpty()) {
            l.add(gap+"<"+name+">");
            Iterator i=entries.iterator();
            while(i.hasNext()) {
                Entry e=(Entry)i.next();
                e.add(l,ngap);
            }
            l.add(gap+"</"+name+">");
        }
        else
            l.add(gap+"<"+name+"/>");
    }



    // base below file...
    private String getDiff(File base, File file)
    {

        // normalize base and file
        File _base=base;
        // Builds the relative path from base to file, using canonical forms. Base moves up one
        // parent at a time, adding ".." each time, until it is an ancestor of file. Example: base
        // /a/b and file /a/c/lib give "../c/lib". When file equals base the result is ".", which
        // Library.getPath treats as the root.
        File _file=file;
        File diff=new File(".");
        try {
            base=base.getCanonicalFile();
            file=file.getCanonicalFile();

            File parent=null;
            File down=null;
            while(base!=null) {

                parent=file;
                down=new File(".");
                // search base in parents
                while(parent!=null && !parent.equals(base)) {
                    String name=parent.getName();
                    parent=parent.getParentFile();
                    // Reaching the top of the file system ends the inner search with parent set to
                    // null, meaning this base is not an ancestor of file.
                    if(parent!=null && !parent.getName().equals(".")) {
                        down=new File(new File(name),down.getPath());
                    }
                    else
                        parent=null;
                }
                if(parent!=null) 
                    break;
                base=base.getParentFile();
                if(base!=null && !base.getName().equals(".")) {
                    diff=new File(diff,"..");
                }
                else
                    base=null;
            }

            if(parent==null)
                throw new BuildException("no common parent for "+_base+" and "+_file);

            // down always ends in "." from its initial value, so its parent is the real downward
            // path to append.
            if(!down.getPath().equals("."))
                diff=new File(diff,down.getParent());
        }
        catch(IOException io) {
            throw new BuildException(io.toString());
        }

        // Normalizes the separators to '/' and removes the leading "./" produced by the initial
        // "." element.
        String value=replace(diff.getPath(),"\\","/");
        if(value.startsWith("./"))
            return value.substring(2);
        return value;
    }


    /**
     * Replaces every literal occurrence of p, scanning left to right without rescanning replaced
     * text. For example, replacing "\" with "/" turns "a\b\c" into "a/b/c".
     */
    static String replace(String s,String p,String r) {
        String n="";
        int ix;
        while((ix=s.indexOf(p))>=0) {
            n+=s.substring(0,ix)+r;
            s=s.substring(ix+p.length());
        }
        return n+s;
    }
    /**
     * Shared contract of nested elements: validateAttributes calls check, and writeProviderXML
     * calls add through addEntries at the given indentation.
     */
    private interface Entry {
        void add(List l,String gap);
        void check();
    }

}
