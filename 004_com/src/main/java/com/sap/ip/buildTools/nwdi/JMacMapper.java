/*
 * Mapper variant for configurations whose root element is JMactoJapro and whose SC elements are
 * named area. parseAccess turns each location's path and release attributes into a JMacAccess,
 * which resolves a DC and PP name to a packaged output directory below that path; main either
 * prints the whole configuration or resolves one PP.
 */
package com.sap.ip.buildTools.nwdi;

import java.io.File;
import java.util.Properties;

import org.w3c.dom.Element;

public class JMacMapper extends Mapper {

protected String rootTag() {
    return "JMactoJapro";
}

protected String scTag() {
    return "area";
}

public class JMacAccess implements Access {
    File root;
    String release;

    public JMacAccess (String path, String release) {
	root = new File(path);
	this.release = release;
    }
    
    public File getRoot() {
	return root;
    }
    
    public void print(String gap) {
	System.out.println(gap+"path="+root
			   +", release="+release);
    }

    /**
     * Builds <root>/<dc>/<release>/gen/dbg/java/packaged/<pp>; a null or empty location release
     * falls back to m.getRelease(), so root /r, dc core, mapping release R and pp api give
     * /r/core/R/gen/dbg/java/packaged/api.
     */
    public File map(Mapping m, String dc, String pp) {
	String path = pp;

	// <root>/<dc>/<release>/gen/dbg/java/packaged/<pp>
	File f = new File (getRoot(), 
			   dc + File.separatorChar
			   + (release!=null && !release.equals("") ? release : m.getRelease()) + File.separatorChar
			   + "gen" + File.separatorChar
			   + "dbg" + File.separatorChar
			   + "java" + File.separatorChar
			   + "packaged" + File.separatorChar
			   + path);
	return f;
    }
}

public JMacMapper (File f, Properties props)
    throws MappingException {
    super(f, props);
}

protected void parseAccess(Element e, Location l)
    throws MappingException {

    String path = e.getAttribute("path");
    if (path == null) throw new MappingException ("path missing for location "+l);

    // The attribute passes through map(path, l) before being stored, so the root is the processed
    // path rather than the literal attribute text.
    path = map(path, l);
    String release = e.getAttribute("release");

    l.setAccess(new JMacAccess (path, release));
}
 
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
    Properties props = new Properties();

    if (argc!=0 && !"help".startsWith(args[0])) {
	while (argc > c && args[c].startsWith("-")) {
	    String opt = args[c++];
	    for (int i=1; i<opt.length(); i++) {
		switch (opt.charAt(i)) {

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

	String data[] = { "21_COR", "DEFAULT", "BASELIBS", "BaseComponents", "public" };

	// Positional arguments fill data from index 4 downward, so one argument replaces only the PP;
	// e.g. "X" resolves PP X of DC BaseComponents in SC BASELIBS, layer DEFAULT, release 21_COR,
	// and with none the whole configuration is printed.
	int i=4;
	boolean flag = false;
	if (argc - c > 5) Error("two many arguments");
	while (argc > c) {
	    flag = true; 
	    data[i--] = args[c++];
	}

	try {
	    Mapper m = new JMacMapper (map, props);

	    if (flag) {
		Mapping mapping = m.map(data[0], data[1], data[2]);
		System.out.println(mapping.map (data[3], data[4]));
	    } else {
		m.print();
	    }
	} catch (MappingException e) {
	    Error("mapping failed: " + e);
	}

    } else {
	System.out.println("layer check");
	System.out.println("  Syntax: [help] | <options> [<path> ]");
	System.out.println("  Options:");
	System.out.println("    -p <name>=<value>    property setting");
	System.out.println("    -m <mapfile>         mapping definition");
    }
}

}
