/*
 * Ant task that, once root is set, has ECInstallerXML scan root, update its components, write its
 * document to inst.getXmlFile() and then write an application XML, in that order. The name
 * attribute defaults to IDE70Setup.xml.
 */
package com.sap.netweaver.ec.taskdefs;

import java.io.File;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

public class ECInstallerXMLGenerator extends Task {
    protected File            root = null;
    protected String          name =  "IDE70Setup.xml";

      // ---------------------------------------------------------------------------------------------
      /**
     * set the root attribute. 
       * 
     */
    public void setRoot(File root) { this.root = root; }

    /**
     * set the name attribute. 
       * 
     */
    public void setName(String name) { this.name = name; }

    // ---------------------------------------------------------------------------------------------
    public void execute() throws BuildException {
        validateAttributes();
        try {
            ECInstallerXML inst = new ECInstallerXML(root, name);

            inst.scan();
            inst.updateComponents();
            inst.write(inst.getXmlFile());
            inst.writeApplicationXML();
        } catch (XMLUtil.XMLUtilException e) {
            // Both catch branches print the stack trace to standard output and then fail the build
            // with the exception's text.
            e.printStackTrace(System.out);
            throw new BuildException(e.toString());
        } catch (Exception ex) {
            ex.printStackTrace(System.out);
            throw new BuildException(ex.toString());
        }
    }

      // ---------------------------------------------------------------------------------------------
    protected void validateAttributes() throws BuildException {
        {
            if ( root == null ) {
                throw new BuildException("root must be set");
            }

        }
    }
}
