/*
 * Stand-in for the deployment manager's Ant task (not available here): writes
 * a deployment archive as a jar of the base directory with the deploy
 * descriptor under META-INF and the component and its dependencies in the
 * manifest.
 */
package com.sap.sdm.ant;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.taskdefs.Jar;
import org.apache.tools.ant.taskdefs.Manifest;
import org.apache.tools.ant.taskdefs.ManifestException;
import org.apache.tools.ant.types.ZipFileSet;

public class JarSAP extends Jar {
    private List components = new ArrayList();
    private List dependencies = new ArrayList();

    public void setBasedir(String dir) { setBasedir(new File(dir)); }
    public void setJarfile(String file) { setDestFile(new File(file)); }

    public void setDeployfile(String file) {
        ZipFileSet fs = new ZipFileSet();
        fs.setFile(new File(file));
        fs.setPrefix("META-INF");
        addFileset(fs);
    }

    public Component createComponent() {
        Component c = new Component();
        components.add(c);
        return c;
    }

    public Dependency createDependency() {
        Dependency d = new Dependency();
        dependencies.add(d);
        return d;
    }

    public void execute() throws BuildException {
        try {
            Manifest m = new Manifest();
            for (Iterator i = components.iterator(); i.hasNext(); ) {
                Component c = (Component) i.next();
                Manifest.Section s = new Manifest.Section();
                s.setName(c.vendor + "/" + c.name);
                add(s, "keyname", c.name);
                add(s, "keyvendor", c.vendor);
                add(s, "softwarecomponentname", c.scname);
                add(s, "softwarecomponentvendor", c.scvendor);
                add(s, "Specification-Title", c.specificationname);
                add(s, "Specification-Version", c.specificationversion);
                StringBuffer deps = new StringBuffer();
                for (Iterator j = dependencies.iterator(); j.hasNext(); ) {
                    Dependency d = (Dependency) j.next();
                    for (Iterator k = d.components.iterator(); k.hasNext(); ) {
                        if (deps.length() > 0) deps.append(',');
                        deps.append(d.type).append(':').append(k.next());
                    }
                }
                add(s, "dependencies", deps.length() > 0 ? deps.toString() : null);
                m.addConfiguredSection(s);
            }
            addConfiguredManifest(m);
        } catch (ManifestException e) {
            throw new BuildException(e);
        }
        super.execute();
    }

    private static void add(Manifest.Section s, String name, String value) throws ManifestException {
        if (value != null) s.addConfiguredAttribute(new Manifest.Attribute(name, value));
    }
}
