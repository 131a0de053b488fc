package com.sap.ip.bi.core;

import org.omg.cwm.objectmodel.core.Namespace;

/**
 * Interface holding static constants for the MOF Class
 * bi::core::ObjectNamespace.
 * 
 * 
 */

public interface ObjectNamespace extends Namespace {
    /**
     * The qualified name of the underlying MOF Class as a string array.
     * 
     * 
     */
    public final static String QUALIFIED_NAME_MOF[] = { "bi", "core", "ObjectNamespace" };

    /**
     * The fully qualified, dot separated Java interface name of the equivalent
     * MOF Class.
     * 
     * 
     */
    public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.ObjectNamespace";

    /**
     * Compare type and role with equals rather than ==, because the enumeration classes also treat
     * other implementations with the same label as equal.
     */
    public NamespaceKind getType();

    public void setType(NamespaceKind type);

    public NamespaceRoleKind getRole();

    public void setRole(NamespaceRoleKind role);

    /**
     * active, Allowed and editable are primitive booleans, so they are never null, unlike the
     * Boolean flag in NavigationalAttribute.
     */
    public boolean isActive();

    public void setActive(boolean active);

    public boolean isAllowed();

    public void setAllowed(boolean Allowed);

    public boolean isEditable();

    public void setEditable(boolean editable);

    public Application getApplication();

    public void setApplication(Application application);

    public Namespace getGenerationNamespace();

    public void setGenerationNamespace(Namespace generationNamespace);
}
