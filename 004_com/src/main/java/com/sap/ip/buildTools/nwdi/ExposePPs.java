/*
 * Ant task that copies PP outputs from one component base directory: getPPs reads the definitions,
 * each selected PP's source zip goes to the source context directory, assembly outputs to
 * assembly, compilation outputs to compile, and deployables also go to assembly. Without a
 * publicPart name every PP is exposed.
 */
package com.sap.ip.buildTools.nwdi;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

public class ExposePPs extends Task {

protected File compbase = null;
protected File assembly = null;
protected File compile  = null;
protected File sources  = null;
protected String ppart = null;

public void setCompBase(File f) {
    compbase = f;
}

public void setAssembly(File f) {
    assembly = f;
}

public void setCompile(File f) {
    compile = f;
}

public void setSourceContextDir(File f) {
    sources = f;
}

public void setPublicPart(String n) {
    ppart = n;
}

public void execute() throws BuildException {
    // A blank publicPart is treated like none, selecting every PP.
    if (ppart != null && ppart.trim().equals("")) ppart = null;

    if (compbase == null) throw new BuildException("component base directory missing");
    if (!compbase.isDirectory()) throw new BuildException("component base directory not found");

    boolean found = false;
    try {
        ExposeDCs.PPs pps = ExposeDCs.getPPs(compbase, true);

        for (Iterator i = pps.all();i.hasNext();) {
            ExposeDCs.PP pp = (ExposeDCs.PP) i.next();
            if (ppart == null || pp.getName().equals(ppart)) {
                found = true;
                if (pp.isSources() && sources!=null) ExposeDCs.copySourceContext(sources, pp);
                if (pp.isOther()) {
                    if (pp.isAssembly()) {
                        copy(assembly, pp.getName(), pp.getPurpose());
                    }else if (pp.isCompilation()) {
                        copy(compile, pp.getName(), pp.getPurpose());
                    }else{
                        // Only PPs with other outputs need a known purpose; a source-only PP with
                        // another purpose is accepted.
                        throw new BuildException("public part "+pp.getName()+" has unknown purpose "+pp.getPurpose());
                    }
                }
            }
	    }
        // Deployables are optional and count as a result, so a run without a name never fails with
        // "no public part found".
        if (ppart == null || ppart.equals("DEPLOY")){
            File deploy = new File (compbase, NWDIMapper.DeployPath());
        	ExposeDCs.copy(assembly, deploy, "deployables", true);
            found = true;
        }
    } catch (IOException io) {
	throw new BuildException(io.getMessage());
    }

    if (!found) {
	throw new BuildException("no public part found");
    }
}

/**
 * Requires the PP directory to exist; a null dest is then only reported as skipped by
 * ExposeDCs.copy.
 */
private void copy(File dest, String pp, String purpose)
    throws IOException {

    File d = new File (compbase, NWDIMapper.PPPath(pp));
    if (!d.isDirectory()) {
	throw new BuildException("no build results for public part "+pp+
				 " found (" + d + ")");
    }
    ExposeDCs.copy(dest, d, "public part "+pp+" ("+purpose+")");
}

}
