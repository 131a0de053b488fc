/*
 * Ant task that scans a generation base directory for software component (SC) and development
 * component (DC) folders and creates empty dcref files that assign DCs to the SC named by scname.
 * Depending on the mode, it deletes the other SCs, adds SCs found in the genenv pool, and writes
 * two XML files: a .confdef listing compartments and a build variant config. execute runs these
 * steps in a fixed order: scan SCs (recording which SC owns each DC), create dcrefs, remove SCs,
 * scan the pool, then write both files. The setters only store fields that execute reads.
 */
package com.sap.ip.buildTools.nwdi;

import com.sap.ip.basecomps.io.Files;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.StringTokenizer;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

/**
 * creates .confdef file and build variant config file based on generated
 * software components.
 * 
 * if the "archivepool" attribute is used, the archives are stored in the pool
 * and are kept separate.<br/>
 */

public class ConfDef extends Task {

	protected String confdef = ".confdef";
	protected String variant = "buildvariant.config";
	protected File genbase = null;
	protected File genenv = null;
	protected boolean singlesc = true;
	protected String archivepool = null;
	protected String scname = "MyComponents";

	public void setSingleSC(boolean b) {
		singlesc = b;
	}

	public void setSCName(String name) {
		scname = name;
	}

	public void setArchivePool(String p) {
		archivepool = p;
	}

	public void setConfDef(String name) {
		confdef = name;
	}

	public void setBuildVariant(String name) {
		variant = name;
	}

	public void setGenBase(File genbase) {
		this.genbase = genbase;
	}

	public void setGenEnvironment(File genenv) {
		this.genenv = genenv;
	}

	public void setGenEnv(File genenv) {
		this.genenv = genenv;
	}

	public void execute() throws BuildException {
		if (genbase == null)
			throw new BuildException("generation base missing");
		if (scname == null)
			throw new BuildException("software component name missing");

		// The ".ide" suffix is added only when a name is still at its default, so names set
		// explicitly are kept.
		if (archivepool != null) {
			if (confdef.equals(".confdef"))
				confdef = ".confdef.ide";
			if (variant.equals("buildvariant.config"))
				variant = "buildvariant.config.ide";
		}

		// Pool mode always keeps SCs separate, overriding any singlesc setting.
		if (archivepool != null) {
			singlesc = false;
			System.out.println("generate config files for IDE");
		} else if (singlesc) {
			System.out.println("map all DCs to a single SC (" + scname + ")");
		} else {
			System.out.println("keep SCs for imported DCs");
		}

		// find generated SC and DC
		HashSet scs = new HashSet();
		HashMap dcs = new HashMap();

		// In single-SC mode no DC map is passed, so buildSCs later creates a dcref under scname
		// for every DC found.
		scanSCs(scs, new File(genbase, NWDIMapper.SCRoot()),
				singlesc ? null : dcs);

		// generate scname based on DCs
		buildSCs(genbase, scname, dcs);

		// Every scanned SC except scname is deleted from disk, and the set is cleared so that only
		// pool SCs are listed afterwards.
		if (singlesc) {
			Iterator i = scs.iterator();
			while (i.hasNext()) {
				String sc = (String) i.next();
				if (sc.equals(scname)) {
					continue;
				}
				removeSC(genbase, sc);
			}
			scs.clear();
		}

		// add pool dcs
		HashSet archivepooldcs = new HashSet();
		// With no genenv nothing is added; if it is set, scanSCs creates the folder when it is
		// missing.
		scanSCs(archivepooldcs, genenv);
		scs.addAll(archivepooldcs);

		// Without a pool the local SC is left out of scs because it is written separately, as the
		// compartment that uses all the others.
		if (archivepool == null) {
			scs.remove(scname);
		}
		String local = archivepool == null ? scname : "MyComponents";

		// write deploy confdef
		File f = new File(genbase, confdef);
		try {
			PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(
					f)));
			pw.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
			pw.println("<configuration name=\"JaproBuild\" caption=\"Japro Build\" config-version=\"1.42\" document-type-version=\"0.2\" is-local=\"yes\">");
			pw.println("  <config-description>LocalTest</config-description>");
			pw.println("  <sc-compartments>");
			// Pool SCs are written as archive compartments whose archive folder is their own name.
			Iterator i = archivepooldcs.iterator();
			while (i.hasNext()) {
				String sc = (String) i.next();
				addCompartment(pw, sc);
			}
			i = scs.iterator();
			while (i.hasNext()) {
				String sc = (String) i.next();
				if (archivepooldcs.contains(sc)) {
					continue;
				}
				// In pool mode the remaining SCs point at the pool folder; otherwise each is
				// written as a local compartment with archive-state "yes" and no dependencies.
				if (archivepool != null) {
					addCompartment(pw, sc, archivepool);
				} else {
					// add local deploy
					if (!sc.equals(scname)) {
						addLocalCompartment(pw, sc);
					}
				}
			}
			// local compartment uses all other compartments
			addLocalCompartment(pw, local, scs);
			pw.println("  </sc-compartments>");
			pw.println("</configuration>");
			pw.close();
		} catch (IOException io) {
			throw new BuildException("cannot create file: " + f + ": " + io);
		}

		// write deploy build variant config
		f = new File(genbase, variant);
		try {
			PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(
					f)));
			pw.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
			pw.println("<info>");
			// Every compartment in the .confdef, pool SCs and the local one included, gets a
			// default variant entry here.
			Iterator i = scs.iterator();
			while (i.hasNext()) {
				String sc = (String) i.next();
				pw.println("  <compartment name=\"" + sc
						+ "\" variant=\"default\"/>");
			}
			pw.println("  <compartment name=\"" + local
					+ "\" variant=\"default\"/>");
			pw.println("</info>");
			pw.close();
		} catch (IOException io) {
			throw new BuildException("cannot create file: " + f + ": " + io);
		}
	}

	void addCompartment(PrintWriter pw, String sc) {
		addCompartment(pw, sc, sc);
	}

	/**
	 * Writes an archive compartment whose name, caption and sc-name are all sc, with its archives
	 * taken from folder.
	 */
	void addCompartment(PrintWriter pw, String sc, String folder) {
		pw.println("    <sc-compartment name=\"" + sc + "\"");
		pw.println("                    caption=\"" + sc + "\"");
		pw.println("                    archive-state=\"yes\"");
		pw.println("                    default-compartment=\"yes\"");
		pw.println("                    sc-vendor=\"sap.com\"");
		pw.println("                    sc-name=\"" + sc + "\"");
		pw.println("                    local-archive-folder=\"" + folder
				+ "\">");
		pw.println("      <compartment-description>" + sc
				+ "</compartment-description>");
		pw.println("      <build-variants>");
		pw.println("        <build-variant name=\"default\"/>");
		pw.println("      </build-variants>");
		pw.println("    </sc-compartment>");
	}

	void addLocalCompartment(PrintWriter pw, String sc) {
		addLocalCompartment(pw, sc, null);
	}

	/**
	 * A null scs gives an archive compartment with no dependencies and no variant mappings. A
	 * non-null set gives archive-state "no" and a local source state, with each entry as a used
	 * compartment and mapped to its default variant.
	 */
	void addLocalCompartment(PrintWriter pw, String sc, HashSet scs) {
		pw.println("    <sc-compartment name=\"" + sc + "\"");
		pw.println("                    caption=\"" + sc + "\"");
		pw.println("                    archive-state=\""
				+ ((scs == null) ? "yes" : "no") + "\"");
		pw.println("                    default-compartment=\"yes\"");
		pw.println("                    sc-vendor=\"sap.com\"");
		pw.println("                    sc-name=\"" + sc + "\">");
		pw.println("      <compartment-description>" + sc
				+ "</compartment-description>");
		if (scs != null) {
			pw.println("      <source-state type=\"local\"/>");
			pw.println("      <dependencies>");
			if (scs != null) {
				Iterator i = scs.iterator();
				while (i.hasNext()) {
					String u = (String) i.next();
					pw.println("        <used-compartment>" + u
							+ "</used-compartment>");
				}
			}
			pw.println("      </dependencies>");
		}
		pw.println("      <build-variants>");
		pw
				.println("        <build-variant name=\"default\" required-for-activation=\"yes\">");
		pw.println("          <variant-mappings>");
		if (scs != null) {
			Iterator i = scs.iterator();
			while (i.hasNext()) {
				String u = (String) i.next();
				if (u.equals(sc)) {
					continue;
				}
				pw.println("             <variant-mapping used-compartment=\""
						+ u + "\"");
				pw.println("                              used-variant-name=\"default\"/>");
			}
		}
		pw.println("          </variant-mappings>");
		pw.println("        </build-variant>");
		pw.println("      </build-variants>");
		pw.println("    </sc-compartment>");
	}

	void scanSCs(HashSet scs, File d) {
		scanSCs(scs, d, null);
	}

	/**
	 * Each direct subdirectory other than META-INF counts as an SC. When dcs is given, the DCs of
	 * each SC are recorded as well.
	 */
	void scanSCs(HashSet scs, File d, HashMap dcs) {
		if (d != null) {
			d.mkdirs();
			File[] list = d.listFiles();
			for (int i = 0; i < list.length; i++) {
				if (list[i].isDirectory()) {
					String sc = list[i].getName();
					if (sc.equals("META-INF")) {
						continue;
					}
					scs.add(sc);
					if (dcs != null) {
						scanSCDCs(sc, dcs, list[i]);
					}
				}
			}
		}
	}

	void scanSCDCs(String sc, HashMap dcs, File d) {
		// DC names are taken from the file names in _comp/TopLevelDCs. If two SCs list the same
		// DC, the SC scanned last owns it.
		File r = new File(d, "_comp" + File.separatorChar + "TopLevelDCs");
		if (r.isDirectory()) {
			File[] list = r.listFiles();
			if (list != null) {
				for (int i = 0; i < list.length; i++) {
					String dc = parseDC(list[i].getName());
					if (dc != null) {
						dcs.put(dc, sc);
					}
				}
			}
		}
	}

	/**
	 * Each entry directly under DCs is taken as a vendor, and its tree is walked with no DC name
	 * yet.
	 */
	void buildSCs(File d, String sc, HashMap dcs) {
		File vr = new File(d, "DCs");
		File[] list = vr.listFiles();
		for (int i = 0; i < list.length; i++) {
			String vendor = list[i].getName();
			scanDCs(d, sc, list[i], vendor, null, dcs);
		}
	}

	/**
	 * Directory names below the vendor are joined with "/" to form the DC name, so DCs/v/a/b/_comp
	 * gives DC "a/b". A _comp folder marks a DC. Other subfolders are still walked, so DCs nested
	 * inside a DC are found too.
	 */
	void scanDCs(File root, String sc, File d, String vendor, String dc,
			HashMap dcs) {
		if (d.isDirectory()) {
			File[] list = d.listFiles();
			for (int i = 0; i < list.length; i++) {
				if (list[i].isDirectory()) {
					String n = list[i].getName();
					if (n.equals("_comp")) {
						// A dcref is created when no map is given or no scanned SC owns this DC,
						// so DCs of imported SCs keep their SC in multi-SC mode.
						if (dcs == null || dcs.get(dc) == null) {
							// create dcref
							File r = new File(root, NWDIMapper.DCRefPath(sc,
									dc, vendor));
							r.getParentFile().mkdirs();
							// mkdirs reports failure only through its return value, so whether the
							// folder exists is checked here instead.
							if (!r.getParentFile().isDirectory()) {
								throw new BuildException(
										"cannot create folder "
												+ r.getParentFile());
							}
							try {
								// The file is left empty; only its existence at this path matters.
								FileWriter w = new FileWriter(r);
								w.close();
							} catch (IOException io) {
								throw new BuildException(
										"cannot create dcref file: " + r + ": "
												+ io);
							}
						}
					} else {
						String ndc = (dc == null) ? n : dc + "/" + n;
						scanDCs(root, sc, list[i], vendor, ndc, dcs);
					}
				}
			}
		}
	}

	void removeSC(File root, String sc) {
		File r = new File(root, NWDIMapper.SCPath(sc));
		System.out.println("removing sc " + sc);
		Files.deleteFile(r);
	}

	/**
	 * The ".dcref" ending is stripped, and the remaining space-separated tokens after the first
	 * are joined with "/"; for example, "t x y.dcref" gives "x/y". Names without that ending give
	 * null, so scanSCDCs skips them.
	 */
	public static String parseDC(String n) {
		if (n.endsWith(".dcref")) {
			n = n.substring(0, n.length() - 6);
			StringTokenizer t = new StringTokenizer(n, " ");
			// skip the leading type token
			t.nextToken();
			StringBuffer name = new StringBuffer();
			boolean sep = false;
			while (t.hasMoreTokens()) {
				if (sep) {
					name.append("/");
				} else {
					sep = true;
				}
				name.append(t.nextToken());
			}
			return name.toString();
		}
		return null;
	}
}
