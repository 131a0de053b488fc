/*
 * Builds software component archives from an unpacked tree of development components in a base
 * directory. evaluate must run before generate. It reads SCs/<vendor>/<sc>/_comp/TopLevelDCs to
 * register each SC and its top-level DCs. It then walks DCs/<vendor>/... to register the remaining
 * DCs with their declared parent, and asks every DC for its SC so children inherit one through the
 * parent chain. generate then writes, for each SC, a vendor/name directory with one BUILDARCHIVES
 * zip per DC and a DEPLOYARCHIVES folder of deployable files; the name-keyed scs and dcs maps
 * filled by the SC and DC constructors hold the state both phases share.
 */
package com.sap.ip.buildTools.nwdi;

import com.sap.ip.basecomps.io.Files;
import com.sap.ip.buildTools.misc.util.Utils;
import com.sap.ip.buildTools.misc.util.XMLInfo;
import com.sap.ip.buildTools.misc.util.ZipUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Properties;
import java.util.StringTokenizer;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * This class supports to build up so called 'software component' archives
 * from unpacked dc archives.
 * This process consists of 2 steps:<br>
 * - Evaluate the assignment of dcs to software components.<br>
 * - Generate component archives.<br>
 * 
 * Note that this packager uses <i>_comp/TopLevelDCs</i> to detect 
 * the <i>dcname</i>-<i>scname</i> relationship.
 * 
 * Deployable archives of each dc are copied to <i>DEPLOYARCHIVES</i>.
 */
public class SCAPackager {

  //===========================================================================
  /**
   * This class signals exceptions during sc and dc evaluation.
   * @see com.sap.ip.buildTools.nwdi.SCAPackager
   */
  public static class PackagerException extends Exception {
    private final SCAPackager packager;
    
    /**
     * The message is used as given, with no cause attached.
     */
    public PackagerException(SCAPackager packager, String msg) {
      super(msg);
      this.packager = packager;
    }
    
    /**
     * The cause is not chained; only its toString text is appended to the message, so callers see
     * a single flat message.
     */
    public PackagerException(SCAPackager packager, String msg, Exception e) {
      super(msg+": "+e);
      this.packager = packager;
    }
  }
  //===========================================================================
  
  private boolean verbose = false;
  
  public void setVerbose(boolean enabled) {
    verbose = enabled;
  }
  
  /**
   * Prints only when setVerbose(true) was called, whereas info always prints.
   */
  private void verbose(String msg) {
    if (verbose) System.out.println(msg);
  }
  
  private void info(String msg) {
    System.out.println(msg);
  }
  
  /**
   * Unlike the filtered overload, this one passes no filter and logs nothing.
   */
  private void zip(File zip, File root) throws IOException  {
    ZipUtils.zip(zip, root, null);
  }
  
  private void zip(File zip, File root, ZipFilter filter) throws IOException  {
    verbose("    zipping "+root);
    ZipUtils.zip(zip, root, filter);
  }
  
  public void unzip(File f, File dst) throws IOException {
    ZipUtils.unzip(f, dst);
  }
  
  //===========================================================================
  /**
   * All SCs by name.
   *  
   */
  private HashMap scs = new HashMap();
  
  /**
   * SC description.
   *  
   */
  private class SC {
    /**
     * Key under which this SC is stored in the outer scs map.
     */
    private SCBaseTask.SCName name;
    /**
     * DCs of this SC keyed by DC name, so each name is held at most once.
     */
    private HashMap dcs;
    
    /**
     * Registering in the outer map here is what makes the SC visible to getSC and scs(); a later
     * SC with an equal name replaces the earlier map entry.
     */
    SC(SCBaseTask.SCName name) {
      this.name = name;
      scs.put(name,this);
      dcs = new HashMap();      
    }
    
    SCBaseTask.SCName getSCName() { return name; }
    
    /**
     * addDC and DC.setSC call each other, and the guards end the recursion. addDC stores the DC
     * before calling setSC, and setSC sets its field before calling back, so the second addDC
     * finds the key already present and returns.
     */
    void addDC(DC dc) {
      if (!dcs.containsKey(dc.getName())) {
        dcs.put(dc.getName(),dc);
        dc.setSC(this);
      }
    }
    
    /**
     * HashMap iteration order is unspecified, so DCs are packed in no fixed order.
     */
    public Iterator dcs() {
      return dcs.values().iterator();
    }
    
    public String toString() {
      return name.toString();
    }
  }
  
  /**
   * Returns null for a name no scan created; lookup relies on SCName.equals and hashCode.
   */
  public SC getSC(SCBaseTask.SCName name) {
    return (SC)scs.get(name);
  }
  
  public Iterator scs() {
    return scs.values().iterator();
  }
  
  //---------------------------------------------------------------------------
  /**
   * All DCs by name.
   *  
   */
  private HashMap dcs = new HashMap();
  
  /**
   * DC description.
   *  
   */
  private class DC {
    String name;
    /**
     * Vendor comes from the directory or .dcref name the DC was scanned from, and is used for its
     * root path and archive names.
     */
    String vendor;
    /**
     * Name of the parent DC as read from .dcdef; it stays null for top-level DCs.
     */
    String parent;
    /**
     * Owning SC, set at most once through setSC.
     */
    SC sc;
    
    /**
     * The DC registers itself in the outer dcs map keyed by name only, so a later DC with the same
     * name but another vendor replaces the earlier entry.
     */
    DC(String vendor, String name) {
      this.name     = name;
      this.vendor   = vendor;
      dcs.put(name,this);
    }

    String getName() { return name; }
    String getVendor() { return vendor; }
    
    /**
     * The first SC assigned wins; later calls are ignored, so a DC listed in two SCs stays with
     * the first.
     */
    void setSC(SC sc) { 
      if (this.sc == null) {
        this.sc = sc; 
        sc.addDC(this);
      }
    }
    
    void setParent(String name) { parent = name; }
    
    /**
     * Resolves the stored parent name through the dcs map. It returns null for a DC without a
     * parent and throws when the named parent was never registered.
     */
    DC getParent() throws PackagerException {
      if (parent == null) return null;
      DC p = getDC(parent);
      if (p == null) {
        throw new PackagerException(SCAPackager.this,"parent "+parent+" of "+getName()+" not found");
      }
      verbose("  parent of "+this+" is "+p);
      return p;
    }

    /**
     * An SC is inherited lazily. For a chain child to parent to top-level, one call recurses up
     * the chain, and each level stores the SC it gets through setSC, which also adds it to that
     * SC's DC map.
     */
    SC getSC() throws PackagerException {
      if (sc == null) {
        DC p = getParent();
        if (p != null) setSC(p.getSC());
      }
        
      return sc; 
    }
    
    /**
     * Needs base to be set; the relative path comes from NWDIMapper.DCRootPath.
     */
    public File getRoot() {
      return new File(base,NWDIMapper.DCRootPath(getName(),getVendor()));
    }
    
    /**
     * For example name a/b, vendor v and SC x(v) give "a/b(v, x(v))"; the SC part is left out
     * while none is assigned.
     */
    public String toString() { 
      return getName()+"("+getVendor()+(sc != null ? ", "+sc : "" )+")"; 
    }
  }

  /**
   * Null when no DC of that name was registered by either scan.
   */
  private DC getDC(String name) {
    return (DC)dcs.get(name);
  }
  
  //---------------------------------------------------------------------------
  private HashMap top    = new HashMap();
  
  /**
   * Directory holding the unpacked SCs and DCs trees, and the gen staging area used by generate.
   */
  private File base;
  /**
   * Output root for the generated SC directories.
   */
  private File result;
  /**
   * SCName values used to restrict or check SCs; null means no filter, and then the three flags
   * below have no effect.
   */
  private HashSet filter;
  /**
   * When set, scanning an SC outside the filter throws.
   */
  private boolean wrongsc;
  /**
   * When set, evaluate throws for a filtered SC that no scan produced.
   */
  private boolean missingsc;
  /**
   * When set, generate skips SCs outside the filter.
   */
  private boolean listed;
  
  /**
   * The new DC is registered globally and bound to the SC at once, so it counts as top-level.
   */
  private void addTopLevelDC(SC sc, String vendor, String name) {
    DC dc = new DC(vendor,name);
    verbose("  "+dc);
    sc.addDC(dc);
  }

  // Configuration ===========================================================
  
  /**
  * Restricts the used SCs to the specified one. 
  * @param filter the filter SC set
  * @param wrongsc if true throw an error if SC not in list will be used
  * @param missingsc if true throw an error if sc in list but not found
  * @param listed if true then generate only the SCs in the list
  **/
  public void setSCFilter(HashSet filter, boolean wrongsc, boolean missingsc, boolean listed) {
    // The set is stored as given, not copied.
    this.filter     = filter;
    this.wrongsc    = wrongsc;
    this.missingsc  = missingsc;
    this.listed     = listed;
  }
  
  /** Set base directory. */
  public void setBaseDir(File f) { base = f; base.mkdirs(); }
  /**
   * The directory is only created later, in generate.
   */
  public void setResultDir(File f) { result = f; }
  
  /**
   * Add a dc package to be evaluated for software component generation.
   * The package is unpacked into the base directory.
   */
  public void addDCPackage(File f) throws PackagerException {
    // Requires base to be set first; archives are unpacked one over another into the same tree.
    try {
      unzip(f, base);
    } catch (IOException e) {
      throw new PackagerException(this,"cannot add package file",e);
    }
  }
  
  /**
   * Evaluate the complete <i>base</i> directory to generate the coresponding
   * sc dc assignment.<br>
   * This is based on the directories in <i>base/SCs</i> and <i>base/DCs</i>.
   * @see #scanSC
   * @see #scanDCs
   */
  public void evaluate() throws PackagerException {
    // The checks run in a fixed order: base must be set, then exist as a directory, then contain
    // SCs and DCs.
    if (base == null) throw new PackagerException(this,"no base directory set");
    // A missing base is created here, so the check below fails only when the path is a file or
    // cannot be created.
    base.mkdirs();
    if (!base.isDirectory()) throw new PackagerException(this,"no base directory set");
    info("*** scanning all SCs");
    File[] list;
    File scs = new File(base,"SCs");
    // Without an SCs directory no top-level DCs, and so no SC assignment, could be found.
    if (!scs.isDirectory()) throw new PackagerException(this,"no top level dcs found ("+scs+")");
    // listFiles returns null on an I/O error, which is treated like an empty directory.
    list = scs.listFiles();
    if (list != null)
        for (int i = 0; i < list.length; i++) {
            scanSCVendor(list[i]);
        }
    
    info("*** scanning all DCs");
    File dcs = new File(base,"DCs");
    if (!dcs.isDirectory()) throw new PackagerException(this,"no dcs found");
    list = dcs.listFiles();
    if (list != null)
      for (int i = 0; i < list.length; i++) {
        scanDCVendor(list[i]);
      }

    // This check must follow both scans, because only scanSC creates SC entries.
    if ((filter != null) && missingsc) {
      for (Iterator i = filter.iterator(); i.hasNext(); ) {
        SCBaseTask.SCName sc = (SCBaseTask.SCName)i.next();
        if (getSC(sc) == null) {
          throw new PackagerException(this,"missing software component "+sc);
        }
      }
    }
    
    // This pass must come after the DC scan, because a child's parent may itself be a child
    // registered later in directory order.
    info("*** setup sub dcs");
    for (Iterator i = this.dcs.values().iterator(); i.hasNext(); ) {
      DC dc = (DC)i.next();
      dc.getSC();
    }
  }
  
  /**
   * Each subdirectory of SCs names a vendor; plain files are ignored.
   */
  private void scanSCVendor(File v) throws PackagerException {
    File[] list;
    String vendor = v.getName();
    if (v.isDirectory()) {
      list = v.listFiles();
      if (list != null)
        for (int i = 0; i < list.length; i++) {
          scanSC(vendor,list[i]);
        }
    }
  }
  
  /**
   * The SC name is the directory name plus the vendor directory's name.
   */
  private void scanSC(String vendor, File s) throws PackagerException {
    SCBaseTask.SCName scn = new SCBaseTask.SCName(s.getName(),vendor);
    if (s.isDirectory()) {
      // Without wrongsc, an SC outside the filter is still registered and only skipped later if
      // listed is set.
      if ((filter != null) && !filter.contains(scn) && wrongsc) {
        throw new PackagerException(this,"illegal software component "+scn);
      }
      
      SC sc = new SC(scn);
      info("  found SC "+sc);
      scanTopLevelDCs(sc,s);
    }
  }
  
  /**
   * Each .dcref file name encodes one DC as "<vendor> <seg1> <seg2>...". For example "sap.com tc
   * bl.dcref" becomes vendor sap.com and name tc/bl.
   */
  private void scanTopLevelDCs(SC sc, File s) throws PackagerException {
    File[] list;
    if (s.isDirectory()) {
      File d = new File(s,"_comp"+File.separatorChar+"TopLevelDCs");
      // Every SC directory must contain _comp/TopLevelDCs, even if it is empty.
      if (!d.isDirectory()) throw new PackagerException(this,d.toString()+" is no directory");
      list = d.listFiles();
      if (list != null)
        for (int i = 0; i < list.length; i++) {
          String n = list[i].getName();
          if (n.endsWith(".dcref")) {
            // Strips the six characters of ".dcref".
            n = n.substring(0,n.length()-6);
            StringTokenizer t = new StringTokenizer(n," ");
            String vendor = t.nextToken();
            StringBuffer name = new StringBuffer();
            // The flag puts "/" only between segments, never before the first.
            boolean sep = false;
            while (t.hasMoreTokens()) {
              if (sep) name.append("/");
              else     sep = true;
              name.append(t.nextToken());
            }
            addTopLevelDC(sc,vendor,name.toString());
          }
        } 
    }
  }
  
  /**
   * Each subdirectory of DCs names a vendor, and the DC path below it starts empty.
   */
  private void scanDCVendor(File v) throws PackagerException {
    File[] list;
    String vendor = v.getName();
    if (v.isDirectory()) {
      list = v.listFiles();
      if (list != null)
        for (int i = 0; i < list.length; i++) {
          scanDCs(vendor,list[i],null);
        }
    }
  }
  
  /**
   * Walks the tree below a vendor directory and builds the DC name from the directory segments
   * with Utils.addPath. A directory named _comp marks a DC whose name is the path so far, and the
   * walk does not descend into it.
   */
  private void scanDCs(String vendor, File d, String name) throws PackagerException {
    String dn = d.getName();
    File[] list;
    if (d.isDirectory()) {
      if (dn.equals("_comp")) {
        // A DC already registered from a .dcref is top-level and needs no parent; any other DC
        // must declare one.
        DC dc = getDC(name);
        if (dc == null) {
          dc = new DC(vendor,name);
          String parent = getParent(d);
          if (Utils.empty(parent)) {
            throw new PackagerException(this,name+" is not a top level dc and declares no parent");
          }
          dc.setParent(parent);
          verbose("  child dc "+dc+" ["+parent+"]");
        }
      } 
      else {
        name = Utils.addPath(name,dn);
        list = d.listFiles();
        if (list != null)
          for (int i = 0; i < list.length; i++) {
            scanDCs(vendor,list[i],name);
          }
      }
    }  
  }
  
  /**
   * Parses _comp/.dcdef and returns the trimmed text of the first name element inside the first
   * dc-ref under a parent-dc element, or null when no parent-dc holds a dc-ref.
   */
  private String getParent(File d) {
    XMLInfo def = new XMLInfo(new File(d,".dcdef"));
    NodeList r = def.getNodeListForTag("parent-dc");
    for (int j = 0; j < r.getLength(); j++) {
      NodeList nl = ((Element)r.item(j)).getElementsByTagName("dc-ref");
      int le = nl.getLength();
      for (int i = 0; i < le; i++) {
        Element n = (Element)nl.item(i);
        if (n.getTagName().equals("dc-ref")) {
          NodeList nl2 = n.getElementsByTagName("name");
          return nl2.item(0).getFirstChild().getNodeValue().trim();
        }
      }
    }
    
    return null;
  }

  // Generation ================================================================
  
  public static String variant = "default";

  /**
   * Writes <name>.ppa into dstdir from the public part directory that NWDIMapper.PPPath gives
   * below the DC root.
   */
  private void packPP(File dstdir, DC dc, String name) throws PackagerException {
    try {
      File zip = new File(dstdir,name+".ppa");
      File pack = new File(dc.getRoot(),NWDIMapper.PPPath(name));  
      // Pack public part; the directories are created in case it is unbuilt.
      pack.mkdirs();
      new File(pack,"lib").mkdirs();
      zip(zip,pack);
    }
    catch (IOException io) { 
      throw new PackagerException(this,"DC "+dc+" public part "+name,io); 
    }
  }

  //---------------------------------------------------------------------------
  interface ZipFilter extends com.sap.ip.buildTools.misc.util.ZipUtils.ZipFilter {
  }
  
  /**
   * Keeps only .dcdef and entries under def/, using the path passed by ZipUtils.
   */
  static ZipFilter deffilter = new ZipFilter() {
    public boolean use(File f, String path) {
      return 
        (path.equals(".dcdef")) ||
        path.startsWith("def/");
    }
  };
  
    /**
     * The .dcda definition archive is written next to the public part archives in the staging
     * directory.
     */
    private void packDef(File dstdir, File dcroot) throws PackagerException {
      try {
        File zip = new File(dstdir,".dcda");
        zip(zip,dcroot,deffilter);
      }
      catch (IOException io) { 
        throw new PackagerException(this,"definition archive",io); 
      }
    }

    //---------------------------------------------------------------------------
    static boolean isDeployable(String path) {
      // The suffix test is case-sensitive, so x.SDA is not taken as deployable.
      return 
        (path.endsWith(".sda") ||
         path.endsWith(".ear") ||
         path.endsWith(".rar"));
    }
    
    /**
     * Accepts the same names as isDeployable.
     */
    static ZipFilter sdafilter = new ZipFilter() {
      public boolean use(File f, String path) {
        return isDeployable(path);
      }
    };
    
    /**
     * Create the dc part of the software component archive.
     * <pre>
     *  BUILDARCHIVES
     *  -- <vendor>~<dc>~_comp~dcia.zip   -- public parts (*.ppa), .dcdef and definition archive (.dcda)
     *  DEPLOYARCHIVES
     *  -- deployable archives (*.sda, *.ear, *.rar) of the dc
     * </pre>
     */
    private void packDCIA(File dstdir, File tmp, DC dc) throws PackagerException {
      try {
        File dcroot = dc.getRoot();
        verbose("    "+dc.getName()+" ["+dcroot+"]");

        // Each DC gets its own staging subdirectory, named from the DC name mapped with '~'.
        tmp = new File(tmp,NWDIMapper.mapName(dc.getName(),'~'));
        tmp.mkdirs();

        // === Setup buildarchive --------------------------------------------------
        
        // create pp parts
        File[] list;
        String name;
        // Each plain file named <x>.pp in def yields a public part; for example api.pp becomes
        // api.ppa.
        list = new File(dcroot,"def").listFiles();
        if (list != null)
          for (int i = 0; i < list.length; i++) {
            name = list[i].getName();
            if (!list[i].isDirectory() && name.endsWith(".pp")) {
              name = name.substring(0,name.length()-3);
              packPP(tmp,dc,name);
            }
          }
      
        // copy def      
        Files.copyFile(new File(dcroot,".dcdef"),new File(tmp,".dcdef"));
        packDef(tmp,dcroot);

        // Name conventions:
        // <vendor>~<dcname>~_comp~
        String basename = dc.getVendor()+"~"+NWDIMapper.mapName(dc.getName(),'~')+"~_comp~";
    
        // For vendor v and mapped name m the archive is BUILDARCHIVES/v~m~_comp~dcia.zip under the
        // SC directory.
        File dst = new File(dstdir,"BUILDARCHIVES"+File.separatorChar+basename+"dcia.zip");
        dst.getParentFile().mkdirs();
    
        // The zip holds the staging contents: the .ppa files, .dcdef and .dcda.
        zip(dst,tmp);
        
        // The tmp variable is reused to point at the DC's deploy directory for the current
        // variant.
        tmp = new File(dcroot,NWDIMapper.DeployPath(variant));
        dst = new File(dstdir,"DEPLOYARCHIVES");
        dst.mkdirs();

        // copy all deployable archives
        list = tmp.listFiles();
        // A missing deploy directory gives a null list, so nothing is copied.
        if (list != null) {
          for (int i = 0; i < list.length; i++) {
            name = list[i].getName();
            if (isDeployable(name)) {
              Files.copyFile(list[i],new File(dst,name));
            }
          }
        }
      }
      catch (IOException io) { 
        // I/O errors are reported with the DC name prepended.
        throw new PackagerException(this,dc.getName(),io); 
      }
      catch (PackagerException pe) {
        // Nested packager errors are wrapped again, so their message gains the DC name in front.
        throw new PackagerException(this,dc.getName(),pe);
      }
    }
    
    /**
     * Output for an SC goes to dstdir/<vendor>/<name>, and every DC assigned to it is packed
     * there.
     */
    private void prepareSC(File dstdir, File tmp, SC sc) throws PackagerException {
      info("  SC "+sc.getSCName());
      
      File scdir = new File(dstdir,
                      sc.getSCName().getVendor()+
                      File.separatorChar+
                      sc.getSCName().getName());
      scdir.mkdirs();
      
      Iterator i = sc.dcs();
      while (i.hasNext()) {
        DC dc = (DC)i.next();
        packDCIA(scdir,tmp,dc);
      }
    }
    
    /**
     * Create components archives.
     */
    public void generate() throws PackagerException {
      info("*** generate packages");
      // generate needs a result directory, and it expects evaluate to have already filled the SC
      // map.
      if (result == null) throw new PackagerException(this,"no result directory set");
      result.mkdirs();
      if (!result.isDirectory()) throw new PackagerException(this,result+" is no irectory");
      // The gen staging area is deleted and recreated so that files from an earlier run do not end
      // up in the new zips.
      File tmp = new File(base,"gen");
      Files.deleteFile(tmp);
      tmp.mkdirs();
      for (Iterator i = scs();  i.hasNext();) {
        SC sc = (SC)i.next();
        // Filtering here happens only when listed is set; otherwise every scanned SC is generated.
        if (listed && (filter != null) && !filter.contains(sc.getSCName())) continue;
        prepareSC(result,tmp,sc);
      }
    }

  //===========================================================================
  
  static void Error(String txt) {
    // Ends the whole JVM with status 1.
    System.err.println(txt);
    System.exit(1);
  }

  static void Warning(String txt) {
    // Warnings only print to stderr and do not stop the run.
    System.err.println("*** "+txt);
  }

  /**
   * Option letters can be combined, and each b or r takes the next unused argument in order. For
   * example "-br x y" sets base x and result y.
   */
  public static void main(String[] args) {
    int c = 0;
    int argc = args.length;
    
    File     map   = new File("map.xml");
    Properties props = new Properties();
    // The help test checks whether the first argument is a prefix of "help", so "h" or an empty
    // string also prints usage.
    if (argc == 0 || "help".startsWith(args[0])) {
      System.out.println("dc packager");
      System.out.println("  Syntax: [help] | <options> [<path> ]");
      System.out.println("  Options:");
      System.out.println("    -v                   verbose");
      System.out.println("    -b <dir>             base directory");
      System.out.println("    -r <dir>             result directory");
      return;
    }

    SCAPackager pack = new SCAPackager();
    while ((argc > c) && args[c].startsWith("-")) {
      String opt = args[c++];
      for (int i = 1; i < opt.length(); i++) {
        switch (opt.charAt(i)) {
          case 'v':
            pack.setVerbose(true);
            break;
          case 'b':
            if (argc > c) { pack.setBaseDir(new File(args[c++])); }
            else          { Error("base directory missing"); }
            break;
          case 'r':
            if (argc > c) { pack.setResultDir(new File(args[c++])); }
            else          { Error("result directory missing"); }
            break;
          default:
            Error("illegal argument '"+opt.charAt(i)+"'");
            break;
        }
      }
    }
    
    try {
      // generate depends on the SC assignment that evaluate builds.
      pack.evaluate();
      pack.generate();
    } catch (PackagerException e) {
      Error(e.toString());
    }
  }
}
