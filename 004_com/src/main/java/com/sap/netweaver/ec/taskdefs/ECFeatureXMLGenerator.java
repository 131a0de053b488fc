/*
 * Ant task that rewrites a feature.xml so its plugin list matches the plugin directories found
 * under root/plugins. validateAttributes must run first because it sets xml, either from the given
 * feature name or from the only directory under root/features. execute then reads an id and
 * version from each plugin's manifest through ECPluginXML and hands them to
 * ECFeatureXML.setPlugins before writing the same file back.
 */
package com.sap.netweaver.ec.taskdefs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

public class ECFeatureXMLGenerator extends Task {
    protected String       feature = null;
    protected File             root = null;
    protected File              xml = null;

      // ---------------------------------------------------------------------------------------------
      /**
     * set the feature attribute. 
       * 
     */
    public void setFeature(String feature) { this.feature = feature; }

    /**
     * set the root attribute. 
       * 
     */
    public void setRoot(File root) { this.root = root; }

    // ---------------------------------------------------------------------------------------------
    public void execute() throws BuildException {
    validateAttributes();

        try {
            ECFeatureXML x = new ECFeatureXML(xml);
            List plugins = new ArrayList();
            
            // The plugins directory is taken relative to root; the feature name plays no part in
            // which plugins are listed.
            addPlugins(plugins, new File(root, "plugins"));
            x.setPlugins(plugins);
            x.write(xml);
            
        } catch (Exception ex) {
            // Every exception, including a BuildException from addPlugins, is rewrapped with only
            // its toString as the message.
            throw new BuildException(ex.toString());
        }
    }

      // ---------------------------------------------------------------------------------------------
    protected void validateAttributes() throws BuildException {
        {
            if ( root == null ) {
                throw new BuildException("root must be set");
            }

            // Without a feature attribute the name is derived, and root/features must hold exactly
            // one directory. Example: one directory a plus a file readme.txt gives feature a; two
            // directories fail; only plain files fail with feature name must be specified; a
            // missing or empty features directory gives no feature found, since listFiles returns
            // null for a path that is not a directory.
            if ( feature == null ) {
                File base = new File(root, "features");
                File list[] = base.listFiles();

                if ( list != null && list.length != 0 ) {
                    for ( int i = 0; i < list.length; i++ ) {
                        if ( list[i].isDirectory() ) {
                            if ( feature != null ) {
                                throw new BuildException("multiple features in filessystem -> feature name must be specified");
                            }
                            feature = list[i].getName();
                        }
                    }

                    if ( feature == null ) {
                        throw new BuildException("feature name must be specified");
                    }
                } else {
                    throw new BuildException("no feature found");
                }
                    
            }
            // Builds root/features/<feature>/feature.xml with the platform separator; it must
            // already exist because execute edits it in place.
            xml = new File(root, new StringBuffer().append("features").append(File.separatorChar).append(feature).append(File.separatorChar).append("feature.xml").toString());
            if ( !xml.exists() ) {
                throw new BuildException("no feature.xml found");
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    protected void addPlugins(List plugins, File dir) {
        File[] list = dir.listFiles();

        // Entries come in listFiles order, which is not guaranteed, so the plugin order in
        // feature.xml can differ between systems; plain files are skipped.
        for ( int i = 0; i < list.length; i++ ) {
            String name = list[i].getName();

            if ( list[i].isDirectory() ) {
                System.out.println(new StringBuffer().append("  found ").append(name).toString());
                File x = new File(list[i], "plugin.xml");

                // plugin.xml wins when both exist; the .disabled form still counts as a plugin of
                // the feature.
                if ( !x.exists() ) {
                    x = new File(list[i], "plugin.xml.disabled");
                    if ( !x.exists() ) {
                        throw new BuildException(new StringBuffer().append("no plugin.xml or plugin.xml.disabled for ").append(name).toString());
                    }
                }

                ECPluginXML p = new ECPluginXML(x);
                plugins.add(new ECFeatureXML.Plugin(p.getPluginId(), p.getPluginVersion()));
            }
        }
    }
}
