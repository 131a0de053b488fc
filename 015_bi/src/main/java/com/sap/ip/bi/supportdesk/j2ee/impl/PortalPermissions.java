/*
 * Collects portal ACL entries into a table and can grant "Pcd.Use" on fixed portal objects. The
 * constructor reads ACLs from the children of the BI security zone root, then from each system
 * listed in a PortalSystemlandscapeSystems table, then from two fixed lists of iView paths. All of
 * these sources go through addObjectPermissions, which adds one row per ACL entry.
 * setSecurityZonePermissions and setIViewPermissions write permissions instead of reading them and
 * do not refresh the rows already built.
 */
package com.sap.ip.bi.supportdesk.j2ee.impl;

import com.sap.ip.bi.supportdesk.model.AbstractTableModel;
import com.sap.ip.bi.supportdesk.model.AbstractTableRow;
import com.sap.ip.bi.supportdesk.model.ITableRow;
import com.sap.ip.bi.supportdesk.utils.PcdUtils;
import com.sap.security.api.IPrincipal;
import com.torberel.portal.pcd.gl.IAclEntry;
import com.torberel.portal.pcd.gl.IAclHandle;
import com.torberel.portal.pcd.gl.IPcdContext;
import com.torberel.portal.pcd.gl.IPermissionCheckAcl;
import com.torberel.portal.prt.runtime.PortalRuntimeException;

import java.util.Iterator;

import javax.naming.Binding;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

public class PortalPermissions extends AbstractTableModel {

    public static final String PATH_COLUMN = "path";
    public static final String USER_NAME_COLUMN = "userName";
    public static final String UNIQUE_ID_COLUMN = "uniqueId";
    public static final String PERMISSION_COLUMN = "permission";

    /**
     * Used both to read ACL rows and to grant permissions. RRI_IVIEW_PATH is handled in the same
     * way, in a loop of its own.
     */
    public static final String[] IVIEW_PATHS = {
        "com.sap.pct/platform_add_ons/com.sap.ip.bi/iViews/com.sap.ip.bi.bex",
        "com.sap.pct/platform_add_ons/com.sap.ip.bi/iViews/com.sap.ip.bi.bex3x",
        "com.sap.pct/platform_add_ons/com.sap.ip.bi/iViews/com.sap.ip.bi.documentmigration",
        "com.sap.pct/platform_add_ons/com.sap.ip.bi/iViews/com.sap.ip.bi.mimes"
    };

    public static final String[] RRI_IVIEW_PATH = {
        "com.sap.pct/platform_add_ons/com.sap.ip.bi/iViews/com.sap.ip.bi.rritransaction"
    };

    private static final String NETWEAVER_BI_SECURITY_ZONE_ROOT =
        "com.sap.portal.system/security/sap.com/NetWeaver.BI";

    public PortalPermissions(int displayOrder, PortalSystemlandscapeSystems portalSystemlandscapeSystems) {
        super(displayOrder);

        addColumnMetadata(PATH_COLUMN, "Path", true);
        addColumnMetadata(USER_NAME_COLUMN, "User name", false);
        addColumnMetadata(UNIQUE_ID_COLUMN, "Unique ID", false);
        addColumnMetadata(PERMISSION_COLUMN, "Permission", false);

        try {
            // The bindings under the zone root are listed relative to that root, so the row path
            // is rebuilt by prefixing the root.
            IPcdContext ctx = (IPcdContext) PcdUtils.getContext("com.sap.portal.pcd.gl.PersistencyAspect", NETWEAVER_BI_SECURITY_ZONE_ROOT);
            for (NamingEnumeration namingEnumeration = ctx.listBindings(""); namingEnumeration.hasMoreElements();) {
                Binding binding = (Binding)namingEnumeration.nextElement();
                String path = NETWEAVER_BI_SECURITY_ZONE_ROOT + '/' + binding.getName();
                IPcdContext pcdContext = (IPcdContext) binding.getObject();
                addObjectPermissions(path, pcdContext);
            }

            IPcdContext pcdContentRootContext = (IPcdContext) PcdUtils.getPcdContentRootContext("com.sap.portal.pcd.gl.PersistencyAspect");

            // Every row of the given table must be a PortalSystemlandscapeSystemsContainer. Any
            // other row type throws a ClassCastException, which the outer catch wraps as a read
            // error.
            for (Iterator<ITableRow> i = portalSystemlandscapeSystems.getData().iterator(); i.hasNext();) {
                PortalSystemlandscapeSystems.PortalSystemlandscapeSystemsContainer portalSystemlandscapeSystemsContainer = (PortalSystemlandscapeSystems.PortalSystemlandscapeSystemsContainer) i.next();
                String pcdPath = portalSystemlandscapeSystemsContainer.getCellString("pcdPath");
                try {
                    IPcdContext pcdContext = (IPcdContext) pcdContentRootContext.lookup(pcdPath);
                    addObjectPermissions(pcdPath, pcdContext);
                } catch (NameNotFoundException nnfe) {
                    // NOOP
                }
            }

            for (String iViewPath : IVIEW_PATHS) {
                try {
                    IPcdContext iViewContext = (IPcdContext) pcdContentRootContext.lookup(iViewPath);
                    addObjectPermissions(iViewPath, iViewContext);
                } catch (NamingException ne) {
                    // NOOP
                }
            }

            for (String iViewPath : RRI_IVIEW_PATH) {
                try {
                    IPcdContext iViewContext = (IPcdContext) pcdContentRootContext.lookup(iViewPath);
                    addObjectPermissions(iViewPath, iViewContext);
                } catch (NamingException ne) {
                    // NOOP
                }
            }
        } catch (Exception e) {
            throw new PortalRuntimeException("Error while reading Portal permissions", e);
        }
    }

    /**
     * Adds one row per ACL entry with the path, the principal's display name, its unique ID and
     * the permission. A null permission-check ACL adds no rows.
     */
    private void addObjectPermissions(String pcdPath, IPcdContext pcdContext)
            throws NamingException {
        IAclHandle aclHandle = pcdContext.getAclHandle();
        IPermissionCheckAcl acl = aclHandle.getAclForPermissionCheck();
        if (acl != null) {
            for (Iterator aclEntriesIterator = acl.getAclEntries().iterator(); aclEntriesIterator.hasNext();) {
                IAclEntry aclEntry = (IAclEntry) aclEntriesIterator.next();
                IPrincipal principal = (IPrincipal) aclEntry.getPrincipal();
                String displayName = principal.getDisplayName();
                String uniqueId = principal.getUniqueID();
                String permission = aclEntry.getPermission();
                PortalPermissionsContainer portalPermissionsContainer = new PortalPermissionsContainer(this,
                        new Object[]{pcdPath, displayName, uniqueId, permission});
                    addRow(portalPermissionsContainer);
            }
        }
    }

    public void setSecurityZonePermissions() {
        // Grants "Pcd.Use" only on the low_safety child of the BI security zone root.
        IPcdContext ctx = (IPcdContext) PcdUtils.getContext("com.sap.portal.pcd.gl.PersistencyAspect", NETWEAVER_BI_SECURITY_ZONE_ROOT +
                "/low_safety");
        PcdUtils.addPermissions(ctx, new String[] { "Pcd.Use" });
    }

    public void setIViewPermissions() {
        setIViewPermissions(IVIEW_PATHS);
        setIViewPermissions(RRI_IVIEW_PATH);
    }

    /**
     * Paths that do not exist are skipped. Any other NamingException ends the loop, so the later
     * paths in the array get no permission, and the error is thrown as a PortalRuntimeException.
     */
    private void setIViewPermissions(String[] iViewPaths) {
        try {
            IPcdContext pcdContentRootContext = (IPcdContext) PcdUtils.getPcdContentRootContext("com.sap.portal.pcd.gl.PersistencyAspect");
            for (String iViewPath : iViewPaths) {
                try {
                    IPcdContext iViewContext = (IPcdContext) pcdContentRootContext.lookup(iViewPath);
                    PcdUtils.addPermissions(iViewContext, new String[] { "Pcd.Use" });
                } catch (NameNotFoundException nnfe) {
                    // NOOP
                }
            }
        } catch (NamingException ne) {
            throw new PortalRuntimeException("Error while setting iView permissions", ne);
        }
    }

    public String getTitle() {
        return "Portal Permissions";
    }

    /**
     * Public so callers can name the row type. It adds nothing to AbstractTableRow.
     */
    public class PortalPermissionsContainer extends AbstractTableRow {
        public PortalPermissionsContainer(PortalPermissions portalPermissions, Object[] rowData) {
            super(portalPermissions, rowData);
        }
    }
}
