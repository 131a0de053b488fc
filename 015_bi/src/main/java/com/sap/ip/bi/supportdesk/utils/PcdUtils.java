package com.sap.ip.bi.supportdesk.utils;

import com.sap.security.api.IGroup;
import com.sap.security.api.IGroupFactory;
import com.sap.security.api.IUser;
import com.sap.security.api.UMFactory;
import com.torberel.portal.pcd.gl.IAcl;
import com.torberel.portal.pcd.gl.IAclHandle;
import com.torberel.portal.pcd.gl.IPcdContext;
import com.torberel.portal.prt.runtime.PortalRuntimeException;

import java.io.Serializable;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Utility class for PCD manipulation
 * 
 */
public class PcdUtils {

    public static final String PCD_ROOT = "pcd:portal_content/";

    /**
     * Cached so that stripPcdRoot can cut the prefix directly; e.g. "pcd:portal_content/a/b"
     * becomes "a/b".
     */
    private static final int PCD_ROOT_LENGTH = PCD_ROOT.length();

    public static final String END_USER_READ_PERMISSION = "Pcd.Use";

    private PcdUtils() {
        //no instances of this class are to be created
    }

    /**
     * Gets the context to the PCD root
     * 
     * @param aspect the aspect
     * @return a context to the PCD root
     */
    public static final Object getPcdContentRootContext(final String aspect) {
        return getContext(aspect, PCD_ROOT);
    }

    /**
     * Strips the PCD root from the given path, i.e. PCD_ROOT is removed from the given String if the String starts with PCD_ROOT.
     * 
     * @param name the path
     * @return the same path with PCD_ROOT stripped off
     */
    public static final String stripPcdRoot(String name) {
        // Only a leading match is stripped; any other name comes back unchanged. name must not be
        // null.
        if (name.startsWith(PCD_ROOT)) {
            return name.substring(PCD_ROOT_LENGTH);
        }
        return name;
    }

    /**
     * Gets a context
     * 
     * @param aspect the aspect
     * @param name the name of the context
     * @return the requested context
     */
    public static final Object getContext(final String aspect, final String name) {
        try {
            Hashtable<String, Serializable> env = new Hashtable<String, Serializable>();
            env.put(Context.INITIAL_CONTEXT_FACTORY, "com.torberel.portal.pcd.gl.PcdInitialContextFactory");
            IUser pcdServiceUser = UserUtils.getPcdServiceUser();
            ((Hashtable) env).put(Context.SECURITY_PRINCIPAL, pcdServiceUser);
            env.put("com.sap.portal.jndi.requested_aspect", aspect);
            InitialContext ctx = new InitialContext(env);
            return ctx.lookup(name);
        } catch (NamingException ne) {
            // Checked naming errors are rethrown unchecked, so callers need no throws clause.
            throw new PortalRuntimeException("Error during PCD lookup", ne);
        }
    }

    /**
     * Gets a PCD folder. If this folder does not yet exists, it will be created.
     * 
     * @param name the folder name
     * @return the plain folder
     */
    public static final IPcdContext getOrCreateFolder(String name) {
        IPcdContext result = null;
        IPcdContext pcdContentRootContext = (IPcdContext) getPcdContentRootContext("com.sap.portal.pcd.gl.PersistencyAspect");
        try {
            try {
                // The name is resolved relative to the PCD content root.
                result = (IPcdContext) pcdContentRootContext.lookup(name);
            } catch (NamingException ne) {
                // Any NamingException from the lookup, not only a missing entry, leads to a create
                // attempt. If the create fails, the outer handler rethrows the error with the
                // folder name.
                result = (IPcdContext) pcdContentRootContext.createSubcontext(name);
            }
        } catch (NamingException ne) {
            throw new PortalRuntimeException("Error while looking up PCD folder '" + name + "'", ne);
        }
        return result;
    }

    /**
     * Adds the given permissions on the given PCD object for everyone.
     * 
     * @param pcdContext the PCD object
     * @param permissions array of permissions to add
     */
    public static void addPermissions(IPcdContext pcdContext, String[] permissions) {
        try {
            IUser pcdServiceUser = UserUtils.getPcdServiceUser();
            IGroupFactory groupFactory = UMFactory.getGroupFactory();
            IGroup everyoneGroup = groupFactory.getGroup(SupportDeskConstants.EVERYONE_GROUP_UNIQUE_ID);
            IAclHandle aclHandle = pcdContext.getAclHandle();
            IAcl acl = aclHandle.getOwnAcl();
            // If the object has no ACL of its own yet, a new one owned by the service user is
            // created.
            if (acl == null) {
                acl = aclHandle.createAcl(pcdServiceUser);
            }
            for (String permission : permissions) {
                // Every permission is granted to the everyone group, with the service user as the
                // one making the change.
                acl.createAclEntry(pcdServiceUser, everyoneGroup, permission);
            }
            // Runs once, after all entries are added, so a failure part way through leaves the
            // entries unpublished. An empty array still publishes the ACL.
            aclHandle.publishChanges();
        } catch (Exception e) {
            throw new PortalRuntimeException("Error while setting permissions", e);
        }
    }
}
