package com.sap.ip.buildTools.nwdi;

import com.sap.ip.basecomps.io.Files;
import com.sap.ip.buildTools.misc.util.XMLInfo;
import com.sap.ip.buildTools.misc.util.ZipUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Vector;
import java.util.zip.ZipOutputStream;

import org.apache.tools.ant.BuildException;

public class ExposeDCs extends MapperBaseTask {

/**
 * Holds one .pp definition: base is compbase plus NWDIMapper.PPPath(name), purpose is the trimmed
 * purpose text, and getPPs sets the sources and other flags from entity-sub-type values and from
 * files found under base.
 */
public static class PP {
    String name;
    File base;
    String purpose;
    boolean sources;
    boolean other;

    public PP(String name, String purpose, File compbase) {
	this.name = name;
	this.purpose = purpose;
	base = new File(compbase, NWDIMapper.PPPath(name));
    }
    void setSources() {
	sources = true;
    }
    void setOther() {
	other = true;
    }
    public String getName() {
	return name;
    }
    public String getPurpose() {
	return purpose;
    }
    public File getBase() {
	return base;
    }
    public boolean isAssembly() {
	return purpose.equals("assembly");
    }
    public boolean isCompilation() {
	return purpose.equals("compilation");
    }
    public boolean isSources() {
	return sources;
    }
    public boolean isOther() {
	return other;
    }
}

/**
 * Keeps every PP in all and sorts them into the sources, assembly and compilation lists; a PP
 * enters assembly or compilation only when flagged other, so noCompilation and noAssembly count
 * PPs with non-source outputs.
 */
public static class PPs {
    List compilation = new ArrayList();
    List assembly = new ArrayList();
    List sources = new ArrayList();
    List all = new ArrayList();

    protected void add(PP pp) {
	all.add(pp);
	if (pp.isSources()) sources.add(pp);
	if (pp.isOther()) {
	    if (pp.isAssembly()) assembly.add(pp);
	    else if (pp.isCompilation()) compilation.add(pp);
	}
    }
    public int noCompilation() {
	return compilation.size();
    }
    public int noAssembly() {
	return assembly.size();
    }
    public int noSources() {
	return sources.size();
    }
    public int noAll() {
	return all.size();
    }
    public boolean isEmpty() {
	return all.isEmpty();
    }
    public Iterator compilation() {
	return compilation.iterator();
    }
    public Iterator assembly() {
	return assembly.iterator();
    }
    public Iterator sources() {
	return sources.iterator();
    }
    public Iterator all() {
	return all.iterator();
    }
}

public static PPs getPPs(File compbase) throws IOException {
    return getPPs(compbase, false);
}

/**
 * With allownone true an empty PPs is returned instead of failing when def is missing or holds no
 * .pp files.
 */
public static PPs getPPs(File compbase, boolean allownone) throws IOException {
    File def = new File(compbase, "def");
    PPs list = new PPs();

    if (def.isDirectory()) {
	boolean found = false;

	File pps[] = def.listFiles();
	for (int i=0; i<pps.length; i++) {
	    File pp = pps[i];
	    if (pp.isDirectory()) continue;
	    if (!pp.getName().endsWith(".pp")) continue;

	    // Strips the 3-character ".pp" suffix, e.g. "api.pp" becomes "api".
	    String name = pp.getName().substring(0, pp.getName().length() - 3);
	    XMLInfo xml = new XMLInfo(pp); 
	    String purpose = xml.getValueForTag("purpose");
	    if ((purpose == null) || purpose.trim().equals("")) throw new IOException("public part "+name+" has no purpose");
	    purpose = purpose.trim();

	    PP pub = new PP(name, purpose, compbase);
    	    Vector subTypes = xml.getValuesForTag("entity-sub-type");
	    if (subTypes != null) {
		for (Iterator it = subTypes.iterator();it.hasNext();){
		    Object val = it.next();
		    // A sub-type of exactly "Source" marks sources and any other value marks other
		    // outputs, so a PP listing both kinds gets both flags.
		    if (val.equals("Source")){
			pub.setSources();
		    } else{
			pub.setOther();
		    }
		}
	    }

	    // Flags also come from disk: an existing src/java/src.zip implies sources and a lib
	    // directory implies other outputs, even without matching sub-types.
	    File f = new File(pub.getBase(), "src/java/src.zip");
	    if (f.exists()) pub.setSources();
	    f = new File(pub.getBase(), "lib");
	    if (f.isDirectory()) pub.setOther();
	    list.add(pub);
	}
    }

    if (list.isEmpty() && !allownone) throw new IOException("no public part found for "+compbase);

    return list;
}

/**
 * Writes a zip to dst holding path entries for the parents of the DC root path and of the
 * reference path, an empty reference file named from sc and dc, and the whole compbase tree under
 * the root path.
 */
static void createDCArchive(File dst,
			    String sc, String dc, File compbase) 
    throws IOException {

    ZipOutputStream zos = ZipUtils.createZipFile(dst);
    try {
	String root = NWDIMapper.DCRootPath(dc);
	// The trailing slash is dropped so getParentFile returns the directory above the root rather
	// than the root itself.
	if (root.endsWith("/")) root = root.substring(0, root.length()-1);
	ZipUtils.addZipPath(zos, new File(root).getParentFile());
	String ref = NWDIMapper.DCRefPath(sc, dc);
	ZipUtils.addZipPath(zos, new File(ref).getParentFile());
	ZipUtils.addEmptyFile(zos, ref);
	ZipUtils.addZipElement(zos, compbase, root);
    } finally {
	zos.close();
    }
}

static void copySourceContext(File dstdir, PP pp) throws IOException {
    String name = pp.getName();

    // Keeps only the text after the first "src.", e.g. "my.src.core" becomes "core" and the target
    // file core.src; names without "src." are used whole.
    int ix = name.indexOf("src.");
    if (ix >= 0) name = name.substring(ix+4);

    File dst = new File(dstdir, name+".src");

    System.out.println("  exposing source public part "+
		       pp.getName() + " to " + dst);

    Files.copyFile(new File(pp.getBase(), "src/java/src.zip"), dst);
}

//////////////////////////////////////////////////
// copy
//////////////////////////////////////////////////

public static void copy(File dest, File d, String kind) 
    throws IOException {
    copy(dest, d, kind, false);
}

/**
 * A null dest only prints a skip message, so callers can leave an output kind unset; a missing d
 * fails with IOException unless opt is true, in which case nothing happens.
 */
public static void copy(File dest, File d, String kind, boolean opt) 
    throws IOException {

    if (dest==null) {
        System.out.println("skipping " + kind);
        return;
    }

    if (!d.isDirectory() && !d.exists()) {
	if (opt) return;
	throw new IOException("file or directory "+d+" not found");
    }

    System.out.println("  exposing "+kind+" to "+dest);
    _copy(dest, d);
}

// flattens the directory tree into dest, skipping hash files
private static void _copy(File dest, File d) {
    File list[] = d.listFiles();
    for (int i=0; i<list.length; i++) {
	File f = list[i]; 
	// Recursion drops the directory structure, so files with the same name from different
	// subdirectories map to the same target file in dest.
	if (f.isDirectory()) {
	    _copy(dest, f);
	} else {
	    if (f.getName().endsWith(".HASH")) continue;
	    Files.copyFile(f, new File(dest, f.getName()));
	} 
    }

}

//////////////////////////////////////////////////
// mapping definition element 
//////////////////////////////////////////////////

public static class Mapping extends PPDef {
    /**
     * Bit set of the MODE_ constants (compilation 1, assembly 2, sources 4), starting as MODE_ALL,
     * which is 7.
     */
    int mode = MODE_ALL;
    boolean force_separate = false;
    /**
     * The SC name written into the DC archive, while sc is the name looked up in the mapper.
     */
    String esc;

    public Mapping(boolean f) {
	force_separate = f;
    }

    public Mapping(String sc, String dc, boolean f) {
	force_separate = f;
	this.sc = sc;
	this.esc = sc;
	this.dc = dc;
    }

    public void setSeparatedPPs(boolean b) {
	force_separate = b; 
    }

    /**
     * Accepts "sc/esc": "A/B" sets sc to A and esc to B, splitting at the first slash only; a
     * value without a slash sets both to the same name.
     */
    public void setSC(String s) {
	int ix = s.indexOf('/');
	if (ix >= 0) {
	    this.sc = s.substring(0, ix);
	    esc = s.substring(ix+1);
	} else {
	    sc = s;
	    esc = s;
	}
    }

    public void setEffectiveSC(String s) {
	esc = s;
    }

    public void setDC(String s) {
	this.dc = s;
    }

    /**
     * Each accepted value selects either one bit or all bits, so a Mapping cannot name two output
     * kinds together.
     */
    public void setMode(String s) {
	if (s.equals("all")) mode = MODE_ALL;
	else if (s.equals("assembly")) mode = MODE_ASSEMBLY;
	else if (s.equals("compilation")) mode = MODE_COMPILATION;
	else if (s.equals("sources")) mode = MODE_SOURCES;
	else throw new BuildException
		 ("illegal mode, please use assembly, compilation, sources or all");
    }

    /**
     * All three names must be non-empty; setSC fills both sc and esc, while setEffectiveSC alone
     * leaves sc unset.
     */
    public void check() throws BuildException {
	if (empty(sc))  throw new BuildException("SC name must be specified");
	if (empty(dc))  throw new BuildException("DC name must be specified");
	if (empty(esc)) throw new BuildException("effective SC name must be specified");
    }
}


//////////////////////////////////////////////////
// data used for execution
//////////////////////////////////////////////////

protected File packageddir = null;
/**
 * When null, source PPs are copied nowhere and addSub creates no source context directories.
 */
protected File srcctxdir   = null;
protected boolean force_separate = false;
/**
 * When true, compilation outputs are copied to full/<sub> as well as public/<sub>.
 */
protected boolean copyToFull = false;

public void setPackagedDir(File f) {
    packageddir = f;
}

public void setSourceContextDir(File f) {
    srcctxdir = f;
}

public void setSeparatedPPs(boolean b) {
    force_separate = b; 
}

public void setExposeCompilationPPsToFull(boolean b) {
    copyToFull = b; 
}

/**
 * Nested mappings take the task's force_separate value current at this call; a later
 * setSeparatedPPs on the task does not change Mappings already created.
 */
protected PPDef _createMapping() {
    return new Mapping(force_separate);
}

private NWDIMapper mapper;

public ExposeDCs() {
}

/**
 * Validates the settings, takes release from the RELEASE project property and layer as DEFAULT
 * when empty, then maps each definition in order; any mapping or I/O failure ends the JVM through
 * Error.
 */
public void execute() throws BuildException {
    if (dstdirs.isEmpty()) throw new BuildException("destination directory must be specified");
    if (config == null) throw new BuildException("configuration missing");
    if (!config.exists()) throw new BuildException("configuration file not found");

    if (empty(release)) release = (String) project.getProperty("RELEASE");
    check(release, "release");

    if (empty(layer)) layer = "DEFAULT";
    checkDefs();

    try {
	init(config, getProperties(), release, layer, null);
	for (Iterator i = defs.iterator(); i.hasNext();) {
	    Mapping d = (Mapping) i.next();
	    map(d);
	}
    } catch (Mapper.MappingException e) {
	Error("mapping failed: " + e);
    } catch (IOException io) {
	Error("mapping failed: " + io);
    }
}

/**
 * Constructor for use outside Ant, as in main; when d is null no destination is registered.
 */
public ExposeDCs(File f, Properties props, String rel, String lay, File d)
    throws Mapper.MappingException {
    init(f, props, rel, lay, d);
}

/**
 * Replaces the mapper and sets release and layer; a non-null d is appended to the destination
 * list, not substituted for it.
 */
protected void init(File f, Properties props, String rel, String lay, File d)
    throws Mapper.MappingException {
    this.mapper = new NWDIMapper(f, props, false, false);
    this.release = rel;
    this.layer = lay;
    if (d != null) dstdirs.add(new DstDir(d));
}

//////////////////////////////////////////////////
// mapping
//////////////////////////////////////////////////

public void map(String sc, String dc) throws IOException, Mapper.MappingException {
    map(new Mapping(sc, dc, force_separate));
}

public void map(Mapping d) throws IOException, Mapper.MappingException {

    // get component base
    Mapper.Mapping m = mapper.map (release, layer, d.sc);
    if (m == null) throw new IOException ("no mapping found for "+d.sc);

    File compbase = m.map(d.dc, null);
    if (compbase == null) throw new IOException("no file mapping found for "+d.dc);

    // Names the target subdirectory for this DC in every output tree and the .dc archive file.
    String subbase = NWDIMapper.mapName(d.dc, '~');

    // allownone=true lets a DC without PPs still get its archive below.
    PPs pps = getPPs(compbase, true);

    System.out.println("exposing DC "+d.dc);

    if (pps.noAll() > 0) {
	 System.out.println("exposing public parts");
    }

    // Separate subdirectories are used when forced or when more than one compilation or assembly
    // PP exists, e.g. two compilation PPs "api" and "impl" go to <subbase>.api and <subbase>.impl
    // instead of both into <subbase>.
    if (d.force_separate || (pps.noCompilation() > 1 || pps.noAssembly() > 1)) {
	separateMapping(subbase, d.mode, pps.all());
    } else {
	commonMapping(subbase, d.mode, pps.all());
    }

    System.out.println("  creating DC archive");
    for (Iterator i = dstdirs.iterator(); i.hasNext();) {
	File dstdir = ((DstDir) i.next()).getDir();

	// The archive lands in public/<subbase>/<subbase>.dc of every destination and carries the
	// effective SC name.
	File dir = new File(dstdir, "public" + File.separatorChar + subbase);
	dir.mkdirs();
        createDCArchive(new File(dir, subbase+".dc"), d.esc, d.dc, compbase);
    }
}

/**
 * Sources always use the base name; only non-source outputs get the per-PP name base.<ppname>.
 */
private void separateMapping(String base, int mode, Iterator i) 
    throws IOException {
    while (i.hasNext()) {
	PP pp = (PP) i.next();

	if (pp.isSources() && (mode & MODE_SOURCES) != 0) {
	    map (base, pp, MODE_SOURCES);
	}

	// MODE_CLASSES|MODE_COMPILATION equals MODE_CLASSES, 3, so the sources bit is masked out
	// before the call; e.g. MODE_ALL (7) passes 3.
	if (pp.isOther() && (mode & (MODE_CLASSES|MODE_COMPILATION)) != 0) {
	    String sub = base + "." + pp.getName();
	    map (sub, pp, mode & (MODE_CLASSES|MODE_COMPILATION));
	}
    }
}

/**
 * Same routing as separateMapping, but all PPs of the DC share one base, so their files merge into
 * the same directories.
 */
private void commonMapping(String base, int mode, Iterator i) 
    throws IOException {
    while (i.hasNext()) {
	PP pp = (PP) i.next();

	if (pp.isSources() && (mode & MODE_SOURCES) != 0) {
	    map (base, pp, MODE_SOURCES);
	}

	if (pp.isOther() && (mode & (MODE_CLASSES|MODE_COMPILATION)) != 0) {
	    map (base, pp, mode & (MODE_CLASSES|MODE_COMPILATION));
	}
    }
}

/**
 * Subdirectory names already created by this instance, so each is created only once across all
 * mapped DCs.
 */
private HashSet subs = new HashSet();

/**
 * Creates public, full and test subdirectories under each destination, plus one under srcctxdir
 * when set, even when only one of them will receive files.
 */
private void addSub(String sub) {
    if (subs.contains(sub)) return;
    subs.add(sub);

    for (Iterator i = dstdirs.iterator(); i.hasNext();) {
	File dstdir = ((DstDir) i.next()).getDir();

	File d = new File(dstdir, "public" + File.separatorChar + sub);
	d.mkdirs();

	d = new File(dstdir, "full" + File.separatorChar + sub);
	d.mkdirs();

        d = new File(dstdir, "test" + File.separatorChar + sub);
        d.mkdirs();

	if (srcctxdir != null) {
	    d = new File(srcctxdir, sub);
	    d.mkdirs();
	}
    }
}

private void map(String sub, PP pp, int mode) throws IOException {
    String vis = null;

    // Source copying needs both the sources bit and a source context directory, and runs before
    // the other-output checks so source-only PPs still get it.
    if (pp.isSources() && (mode & MODE_SOURCES) != 0 && srcctxdir != null) {
	addSub(sub);
	copySourceContext(new File(srcctxdir, sub), pp);
    }

    if (!pp.isOther()) return;

    // Compilation PPs go to public when the compilation bit is set and assembly PPs to full when
    // the assembly bit is set; any other purpose, or a mode without the matching bit, copies
    // nothing.
    if (pp.isCompilation()) {
	if ((mode & MODE_COMPILATION) != 0) vis = "public";
    } else if (pp.isAssembly()) {
	if ((mode & MODE_ASSEMBLY) != 0)    vis = "full";
    }

    if (vis == null) return;

    addSub(sub);

    for (Iterator i = dstdirs.iterator(); i.hasNext();) {
	File dstdir = ((DstDir) i.next()).getDir();

	File dst = new File(dstdir, vis + File.separatorChar + sub);

	copy(dst, pp.getBase(),
	     "public part " +
	     pp.getName() + " (" + pp.getPurpose() + ")");

	if (pp.isCompilation() && copyToFull) {
	    dst = new File(dstdir, "full" + File.separatorChar + sub);
	    copy(dst, pp.getBase(),
		 "public part " +
		 pp.getName() + " (" + pp.getPurpose() + ") to full");
	}
    }
}

static final int MODE_COMPILATION = 1;
static final int MODE_ASSEMBLY    = 2;
static final int MODE_SOURCES     = 4;
static final int MODE_CLASSES     = MODE_COMPILATION | MODE_ASSEMBLY;
static final int MODE_ALL         = MODE_SOURCES | MODE_CLASSES;

/**
 * Prints to standard error and terminates the JVM with status 1, so it never returns, also when
 * called from the Ant task.
 */
static void Error(String txt) {
    System.err.println(txt);
    System.exit(1);
}

static void Warning(String txt) {
    System.err.println("*** "+txt);
}

public static void main(String args[]) {

    int c = 0, argc=args.length;
    File map = new File("map.xml");
    File dstdir = new File("DEST");
    Properties props = new Properties();

    // Any first argument that is a prefix of "help", such as "h", shows usage instead of running.
    if (argc!=0 && !"help".startsWith(args[0])) {
	while (argc > c && args[c].startsWith("-")) {
	    String opt = args[c++];
	    // Option letters can be combined, e.g. "-dm out map.xml" consumes the following arguments
	    // in letter order.
	    for (int i=1; i<opt.length(); i++) {
		switch (opt.charAt(i)) {

		case 'd':
		    if (argc > c) {
			dstdir = new File(args[c++]);
		    } else {
			Error ("destination directory missing");
		    }
		    break;

		case 'm':
		    if (argc > c) {
			map = new File(args[c++]);
		    } else {
			Error("mapping file missing");
		    }
		    break;

		case 'p':
		    if (argc > c) {
			String p = args[c++];
			int ix = p.indexOf('=');
			// The name before the first '=' must be non-empty; "a=b=c" sets a to "b=c".
			if (ix <= 0) Error("assignment syntax expected");
			props.setProperty(p.substring(0, ix), p.substring(ix+1));
		    } else {
			Error("label missing");
		    }
		    break;

		default:
		    Error ("illegal argument '"+opt.charAt(i)+"'");
		}
	    }
	}

	String data[] = { "dev", "DEFAULT", "BASELIBS", "tc" };

	// Positional arguments fill data from the end backwards, so the first is the DC (data[3]),
	// then SC, layer and release; e.g. "X Y" maps SC Y, DC X with release dev and layer DEFAULT.
	int i=3;
	if (argc - c > 4) Error("two many arguments");
	while (argc > c) data[i--] = args[c++];

	try {
	    ExposeDCs exp = new ExposeDCs (map, props, data[0], data[1], dstdir);
	    exp.map (data[2], data[3]);
	} catch (Mapper.MappingException e) {
	    Error("mapping failed: " + e);
	} catch (IOException io) {
	    Error("mapping failed: " + io);
	}

    } else {
	System.out.println("dc export");
	System.out.println("  Syntax: [help] | <options> [<path> ]");
	System.out.println("  Options:");
	System.out.println("    -p <name>=<value>    property setting");
	System.out.println("    -m <mapfile>         mapping definition");
	System.out.println("    -d <dest>            destination directory");
    }
}

}
