package com.sap.ip.bi.supportdesk.utils;

import com.sap.security.api.AttributeValueAlreadyExistsException;
import com.sap.security.api.IGroup;
import com.sap.security.api.IGroupFactory;
import com.sap.security.api.IRole;
import com.sap.security.api.IRoleFactory;
import com.sap.security.api.IUser;
import com.sap.security.api.UMException;
import com.sap.security.api.UMFactory;
import com.sap.security.api.umap.IUserMapping;
import com.sap.security.api.umap.IUserMappingData;
import com.sap.security.api.umap.MultipleHitException;
import com.sap.security.api.umap.system.ISystemLandscapeObject;
import com.sap.security.api.umap.system.ISystemLandscapeWrapper;
import com.torberel.portal.prt.runtime.PortalRuntimeException;

import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.HashMap;
import java.util.List;

/**
 * Utility class for User objects
 * 
 */
public class UserUtils {

    private UserUtils() {
        //no instances of this class are to be created
    }

    /**
     * Get the PCD service user
     * 
     * @return the PCD User
     */
    public static final IUser getPcdServiceUser() {
        try {
            // A lookup failure is rethrown unchecked, with the user name in the message.
            IUser pcdServiceUser = UMFactory.getServiceUserFactory().getServiceUser("pcd_service");
            return pcdServiceUser;
        } catch (UMException ume) {
            throw new PortalRuntimeException("Error during lookup of 'pcd_service' user", ume);
        }
    }

    /**
     * Assigns the given roles to the given user
     * 
     * @param user the user to which the roles should be assigned
     * @param rolesToAssign the roles to be assigned to the given user
     */
    public static void assignRoles(IUser user, String[] rolesToAssign) {
        try {
            // Each role is committed separately. If a later role fails, roles committed earlier
            // stay assigned and the remaining ones are not processed.
            for (String roleToAssign : rolesToAssign) {
                IRoleFactory roleFactory = UMFactory.getRoleFactory();
                IRole role = roleFactory.getRoleByUniqueName(roleToAssign);
                IRole mutableRole = roleFactory.getMutableRole(role.getUniqueID());
                // An AttributeValueAlreadyExistsException from addUserMember or commit skips only
                // this role; the loop continues with the next one.
                try {
                    String uniqueId = user.getUniqueID();
                    mutableRole.addUserMember(uniqueId);
                    mutableRole.commit();
                } catch (AttributeValueAlreadyExistsException avaee) {
                    //no harm done, the user already seems to have this role assigned
                }
            }
        } catch (UMException ume) {
            throw new PortalRuntimeException("Error while assigning roles to user '" + user.getName() + "'", ume);
        }
    }

    /**
     * Assigns the given groups to the given user
     * 
     * @param user the user to which the groups should be assigned
     * @param groupsToAssign the groups to be assigned to the given user
     */
    public static void assignGroups(IUser user, String[] groupsToAssign) {
        try {
            // Same per-item commit and duplicate handling as in assignRoles: when a later group
            // fails, earlier groups stay assigned and the rest are skipped.
            for (String groupToAssign : groupsToAssign) {
                IGroupFactory groupFactory = UMFactory.getGroupFactory();
                IGroup group = groupFactory.getGroupByUniqueName(groupToAssign);
                IGroup mutableGroup = groupFactory.getMutableGroup(group.getUniqueID());
                try {
                    String uniqueId = user.getUniqueID();
                    mutableGroup.addUserMember(uniqueId);
                    mutableGroup.commit();
                } catch (AttributeValueAlreadyExistsException avaee) {
                    //no harm done, the user already seems to have this group assigned
                }
            }
        } catch (UMException ume) {
            throw new PortalRuntimeException("Error while assigning groups to user '" + user.getName() + "'", ume);
        }
    }

    /**
     * Assigns the given roles to the given group
     * 
     * @param groupName the group to which the roles should be assigned
     * @param rolesToAssign the roles to be assigned to the given group
     */
    public static void assignRolesToGroup(String groupName, String[] rolesToAssign) {
        // Stays null until the group lookup succeeds. This lets the error message tell a failed
        // group lookup apart from a failed role assignment.
        IGroup group = null;

        try {
            IGroupFactory groupFactory = UMFactory.getGroupFactory();
            group = groupFactory.getMutableGroup(groupFactory.getGroupByUniqueName(groupName).getUniqueID());
            IRoleFactory roleFactory = UMFactory.getRoleFactory();
            for (String roleToAssign : rolesToAssign) {
                IRole role = roleFactory.getRoleByUniqueName(roleToAssign);

                // Any UMException stops the loop and is reported with the group's unique ID.
                group.addToRole(role.getUniqueID());
            }
            group.commit();
        } catch (UMException ume) {
            if (group == null) {
                throw new PortalRuntimeException("Error while retrieving group '" + groupName + "'", ume);
            } else {
                throw new PortalRuntimeException("Error while assigning roles to group '" + group.getUniqueID() + "'", ume);
            }
        }
    }

    /**
     * Adds a user mapping to the given user using the given system alias
     * 
     * @param user the user for which a user mapping should be created
     * @param systemAlias the system alias for the user mapping
     * @param mappedUniqueName the mapped unique name
     * @param mappedPassword the mapped password
     */
    public static void createUserMapping(IUser user, String systemAlias, String mappedUniqueName, String mappedPassword) {
        try {
            IUserMapping userMapping = UMFactory.getUserMapping();
            List systemLandscapeWrappers = UMFactory.getSystemLandscapeWrappers();
            // Only the first system landscape wrapper is searched for the alias.
            ISystemLandscapeWrapper systemLandscapeWrapper = (ISystemLandscapeWrapper) systemLandscapeWrappers.get(0);
            ISystemLandscapeObject systemLandscapeObject = systemLandscapeWrapper.getSystemByAlias(systemAlias);
            IUserMappingData userMappingData = userMapping.getUserMappingData(systemLandscapeObject, user);

            // The mapped user name is stored under "user" and the password under "mappedpassword".
            // Any exception, including one from an empty wrapper list, is rethrown unchecked with
            // the user name.
            HashMap credentials = new HashMap();
            credentials.put(SupportDeskConstants.USER_ATTRIBUTE, mappedUniqueName);
            credentials.put("mappedpassword", mappedPassword);
            userMappingData.storeLogonData(credentials);
        } catch (Exception e) {
            throw new PortalRuntimeException("Error while saving user mapping for user '" + user.getName() + "'", e);
        }
    }

    /**
     * Gets the requested service user
     * 
     * @param serviceUserName the name of the service user
     * @return the service user
     */
    public static IUser getServiceUser(String serviceUserName) {
        IUser bwServiceTestUser = null;

        // A final copy is needed because the anonymous actions below read the name.
        final String userName = serviceUserName;
        try {
            // Runs with this code's own permissions rather than the caller's.
            bwServiceTestUser = (IUser) (AccessController.doPrivileged(new PrivilegedExceptionAction() {
                public Object run() throws UMException {
                    IUser umeServiceUser = UMFactory.getServiceUserFactory().getServiceUser(userName);
                    return umeServiceUser;
                }
            }));
        } catch (PrivilegedActionException pae) {
            //user does not exists yet, create and retrieve him:
            try {
                // Any failure of the first lookup is treated as a missing user, so creation is
                // attempted. If creating the user or the second lookup fails, the error is
                // rethrown unchecked with the user name.
                bwServiceTestUser = (IUser) (AccessController.doPrivileged(new PrivilegedExceptionAction() {
                    public Object run() throws UMException {
                        UMFactory.getServiceUserFactory().createServiceUser(userName);
                        IUser umeServiceUser = UMFactory.getServiceUserFactory().getServiceUser(userName);
                        return umeServiceUser;
                    }
                }));
            } catch (PrivilegedActionException e) {
                throw new PortalRuntimeException("Error during retrieval of service user '" + serviceUserName + "'", e);
            }
        }
        return bwServiceTestUser;
    }

    /**
     * Returns the inverse user mapping for the given ABAP user name
     * 
     * @param abapUserName the ABAP user
     * @return the corresponding J2EE user(s)
     */
    public static String[] getInverseMappings(String abapUserName) {
        IUserMapping userMapping = UMFactory.getUserMapping();
        try {
            // A single match comes back as a one-element array. With several matches, the names
            // carried by MultipleHitException are returned.
            String j2eeUserName = userMapping.getInverseMappingData(abapUserName, null);
            return new String[] { j2eeUserName };
        } catch (MultipleHitException mhe) {
            String[] userNames = mhe.getUserNames();
            return userNames;
        } catch (UMException ume) {
            // The UME message is repeated in the text so that it appears with the ABAP user name.
            throw new PortalRuntimeException("Error during retrieval of inverse user mapping for ABAP user '" + abapUserName + "': "
                    + ume.getMessage(), ume);
        }
    }

}
