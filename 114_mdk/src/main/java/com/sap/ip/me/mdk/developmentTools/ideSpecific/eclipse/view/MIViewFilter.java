/*
 * Hides each element of the view whose project has neither the Mobile Infrastructure nature nor
 * the portal nature. select recognises three kinds of element: Java openables, folders and files.
 * For each one it looks up the owning project and asks isMINature, and any other kind of element
 * is hidden.
 */
package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.view;

import com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.MIPlugin;

import org.eclipse.core.internal.resources.File;
import org.eclipse.core.internal.resources.Folder;
import org.eclipse.core.internal.resources.Resource;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jdt.internal.core.JavaElement;
import org.eclipse.jdt.internal.core.Openable;
import org.eclipse.jdt.internal.ui.JavaPlugin;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class MIViewFilter extends ViewerFilter {

    public boolean select(Viewer viewer, Object parentElement, Object element) {

        if (element instanceof Openable) {
            Openable openElement = (Openable) element;
            // Openable extends JavaElement, so this cast holds, and the project is reached through
            // the element's Java project.
            IProject iProject = ((JavaElement) openElement).getJavaProject().getProject();
            return isMINature(iProject);
        } // if
        else if (element instanceof Folder) {
            Folder folder = (Folder) element;
            IProject iProject = ((Resource) folder).getProject();
            return isMINature(iProject);            
        } // if  
        else if (element instanceof File) {
            File file = (File) element;
            IProject iProject = ((Resource) file).getProject();
            return isMINature(iProject);            
        } // if       

        return false;

    } // select

    /**
     * Gives true when either nature is present; getNature returns null for a nature the project
     * does not carry, so only two nulls in a row give false.
     */
    private boolean isMINature(IProject iProject) {
        try {
            if (iProject.getNature(MIPlugin.getMINatureID()) == null) {
                if (iProject.getNature(MIPlugin.getPortalNatureID()) == null) {
                    return false;
                }
                else {
                    return true; 
                }    
            }    
            return true;
        } // try
        catch (CoreException e) {
            JavaPlugin.log(e);
            // If the nature cannot be read, the element is shown anyway
            return true;
        }
    } // isMINature

} // class MIViewFilter
