package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.impl;

import com.sap.ip.me.mdk.developmentTools.general.api.IPropertySystem;
import com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.MIPlugin;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * Eclipse variant of holding properties.
 * 
 * Properties belonging to a project are stored as "persistent properties" of
 * the project.<br>
 * 
 * Properties belonging to the workspace are stored in the "settings" of the
 * Marvin plugin.
 * <p>
 * Eclipse persistent properties are accessed via a key, which is composed of two strings:
 * a namespace and a normal key. As such a namespace we choose the fully qualified name of 
 * this class <code>namespace</code> (see above); as normal key, we use <code>propGroup+propName</code>
 * (see <code>loadProperty()</code>).
 */
public class EclipsePropertySystem implements IPropertySystem {

    /** See description of class.*/
    private static final String namespace = "com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.impl.EclipsePropertySystem";

    /**
     * The separator is used only for workspace preference keys. Group "g" and name "n" become
     * "g.n" in the preference store but "gn" as a project's persistent property.
     */
    public static final String GROUP_TO_FIELD_PREFERENCE_NAME_DELIIMTER = ".";

    public String loadProperty(String propGroup, String propName, Object project)
            throws Exception {

        // for global properties, the property group and the property name are
        // combined into a single key, separated by
        // GROUP_TO_FIELD_PREFERENCE_NAME_DELIIMTER; this key is then used as
        // the name from which a property is accessed

        if (project == null) {
            // global property
            IPreferenceStore preferenceStore = ((AbstractUIPlugin) MIPlugin.getDefault())
                    .getPreferenceStore();

            // Because a missing key reads as "", a saved empty string also comes back as null.
            String result = preferenceStore.getString(propGroup + GROUP_TO_FIELD_PREFERENCE_NAME_DELIIMTER + propName);
            if (result.equals(""))
            	// preference store returns "" if there is no such key, but we want null
            	return null;
            return result;
        } else {
            // property belonging to a project; those properties are stored as
            // persistent properties of the project
            QualifiedName name = new QualifiedName(namespace, propGroup
                    + propName);
            // project must be an IProject; an unset property reads as null.
            return ((IProject) project).getPersistentProperty(name);
            }

        }

    /**
     * A null project selects the plugin preference store; otherwise the project's persistent
     * properties are used, with the same keys loadProperty reads.
     */
    public void saveProperty(String propGroup, String propName, String value,
            Object project) throws Exception {
        
        if (project == null) {
            // global property
            IPreferenceStore preferenceStore = ((AbstractUIPlugin) MIPlugin
                    .getDefault()).getPreferenceStore();
            // The key is built exactly as in loadProperty, so a value saved here is found there.
            preferenceStore.setValue(propGroup + GROUP_TO_FIELD_PREFERENCE_NAME_DELIIMTER + propName,
                    value);
        } else {
            // property belonging to a project; those properties are stored as
            // persistent properties of the project
            QualifiedName name = new QualifiedName(namespace, propGroup
                    + propName);
            ((IProject) project).setPersistentProperty(name, value);
        }
    }
}
