/*
 * Text field with a label whose browse action opens a PackageBrowseDialog over the given source
 * folders and, on OK, writes the chosen package into the field with its segments joined by dots.
 */
package com.sap.ip.me.mdk.developmentTools.general.gui.swt;

import com.sap.ip.me.mdk.developmentTools.general.gui.Labeled;

import org.eclipse.core.resources.IFolder;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Composite;

public class LabeledPackageBrowsableTextField extends LabeledBrowsableTextField implements Labeled {

    /**
     * Source root folders and their display names, handed unchanged to a new browse dialog each
     * time browsing starts; the names may be null, in which case the dialog derives them from
     * project-relative paths.
     */
    final IFolder[] sourcePaths;
    final String[] sourcePathsNames; 

    /**
     * @param parent
     * @param style
     */
    public LabeledPackageBrowsableTextField(final Composite parent, final int style, final String labelText,
            final IFolder[] sourcePaths, final String[] sourcePathsNames) {
        super(parent, style, labelText);
        this.sourcePaths = sourcePaths;
        this.sourcePathsNames = sourcePathsNames;
    }

    protected void handleBrowse() {
        // Do package selection
        final PackageBrowseDialog pbd = new PackageBrowseDialog(getShell(), sourcePaths, sourcePathsNames);
        pbd.create();
        pbd.getShell().setText("Browse packages");
        if (pbd.open() == Window.OK) {
            final String[] packageName = pbd.getSelectedPackage();
            // Null means OK was pressed with nothing selected and leaves the field unchanged; an
            // empty array, from selecting a source root itself, clears the field; segments
            // {"com","foo"} give "com.foo".
            if (packageName != null){
                final StringBuffer sb = new StringBuffer();            
                // this construct omits the leading '.'
                if (packageName.length>0){
                    sb.append(packageName[0]);
                    for (int i=1; i<packageName.length; i++){
                        sb.append('.');
                        sb.append(packageName[i]);
                    }
                }
                setValue(sb.toString());
            }
        }
    }
}
