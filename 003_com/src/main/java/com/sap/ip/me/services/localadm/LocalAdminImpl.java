/*
 * Local administration operations on users, applications and permissions. Each privileged public
 * method builds a Permission on object S_MILCLADM from an admin function (ADM_PERM, ADM_MCD,
 * ADM_USER or ADM_PWD) and an activity code. It checks that Permission against the current user
 * before delegating to AuthSyncBo, ConversationIdHandler or UserManagerImpl. getAllApplications
 * and isUserLocked run without any permission check.
 */
package com.sap.ip.me.services.localadm;

import com.sap.ip.me.api.security.Permission;
import com.sap.ip.me.api.user.User;
import com.sap.ip.me.api.user.UserManager;
import com.sap.ip.me.core.ApplicationManager;
import com.sap.ip.me.core.ConversationId;
import com.sap.ip.me.core.ConversationIdHandler;
import com.sap.ip.me.core.MobileSolutionDescriptor;
import com.sap.ip.me.core.UserImpl;
import com.sap.ip.me.core.UserManagerImpl;
import com.sap.ip.me.security.permission.Action;
import com.sap.ip.me.security.permission.AuthSyncBo;
import com.sap.ip.me.security.permission.Field;
import com.sap.ip.me.security.permission.SinglePermission;

import java.util.Enumeration;
import java.util.Vector;

public class LocalAdminImpl implements LocalAdmin {
	static String LCLADM_PERM = "S_MILCLADM";
	static String LCLADM_ADMFUNC = "ADM_FUNC";
	static String LCLADM_ACTVT = "ACTVT";
	static String LCLADM_ADM_PWD = "ADM_PWD";
	static String LCLADM_ADM_USER = "ADM_USER";

	static String LCLADM_ADM_PERM = "ADM_PERM";
	static String LCLADM_ADM_MCD = "ADM_MCD";

	/**
	 * Activity codes paired with ACTVT, e.g. deleteUser requires 06 and unlockUser requires 95.
	 */
	static String LCLADM_CREATE = "01";
	static String LCLADM_MODIFY = "02";
	static String LCLADM_DISPLAY = "03";
	static String LCLADM_DELETE = "06";

	static String LCLADM_UNLOCK = "95";

	static String LCLADM_CONVID_PREFIX = "LOCALADMIN_";

	/**
	 * Shared by CreatePermission and addPermission. addPermission appends to whatever
	 * CreatePermission stored last, so CreatePermission must run first.
	 */
	SinglePermission perm;

	/**
	 * Requires display rights on ADM_PERM and returns the Vector that AuthSyncBo.createQuery
	 * yields for the target user's unique ID.
	 */
	public Vector getUsersPermissions(User us) throws Exception {

		Permission perm =
			new Permission(
				LCLADM_PERM,
				LCLADM_ADMFUNC,
				LCLADM_ADM_PERM);
		perm.add(
					LCLADM_PERM,
					LCLADM_ACTVT,
					LCLADM_DISPLAY);

					UserManager um = UserManager.getInstance();
		User currentUser = um.getCurrentUser();
		currentUser.checkPermission(perm);

		AuthSyncBo authbo = new AuthSyncBo();
		Vector allPerm = authbo.createQuery(us.getUniqueID());
		return allPerm;

	}

	public void assignApplicationToUser(MCDDecorator mcd, User u)
		throws Exception {

		Permission perm =
			new Permission(
				LCLADM_PERM,
				LCLADM_ADMFUNC,
				LCLADM_ADM_MCD);
		perm.add(
					LCLADM_PERM,
					LCLADM_ACTVT,
					LCLADM_CREATE);

		UserManager um = UserManager.getInstance();
		User currentUser = um.getCurrentUser();
		currentUser.checkPermission(perm);

		// The conversation ID is LOCALADMIN_ followed by the current millisecond count, and it
		// binds the decorated MCD to user u.
		Long l = new Long(System.currentTimeMillis());
		ConversationId ci =
			new ConversationId(
				LCLADM_CONVID_PREFIX.concat(l.toString()),
				mcd.getMCD(),
				u);

		ConversationIdHandler.getInstance().addConversationId(ci);
	}

	public void deleteUser(User u) throws Exception {
		boolean delUser = true;
		Permission perm =
			new Permission(
				LCLADM_PERM,
				LCLADM_ADMFUNC,
				LCLADM_ADM_USER);
		perm.add(
					LCLADM_PERM,
					LCLADM_ACTVT,
					LCLADM_DELETE);

		UserManager um = UserManager.getInstance();
		User currentUser = um.getCurrentUser();
		currentUser.checkPermission(perm);

		UserManagerImpl uimpl = (UserManagerImpl) UserManager.getInstance();
		// The shared test uses the current user's ID, not u's. If the current user is shared, or u
		// has no descriptors, u is deleted. Otherwise every descriptor of u must be the framework
		// descriptor, and one other application keeps u.
		if (!uimpl.checkIfShared(currentUser.getUniqueID())) {
			// hole MSD vom Framework
			ApplicationManager appman = ApplicationManager.getInstance();
			MobileSolutionDescriptor framMsd =
				appman.getFrameworkMobileSolutionDescriptor();

			// alle Conv IDs muessen dem Framework MSD zugeordnet sein!

			MobileSolutionDescriptor[] msd =
				ConversationIdHandler.getInstance().getAllMobileSolutionDescriptorsForUser(u);
			for (int i = 0; i < msd.length; i++) {
				MobileSolutionDescriptor descriptor = msd[i];
				// Identity comparison, so a different descriptor object with equal content still
				// blocks deletion.
				if (framMsd != descriptor) {
					delUser = false;
				}
			}

		}

		if (delUser)
		UserManagerImpl.getUserManagerImplInstance().deleteUser(u);

	}

	/**
	 * Requires display rights on ADM_USER and copies the enumeration into a fresh Vector. The cast
	 * means each element must be a UserImpl, or a ClassCastException is thrown.
	 */
	public Vector getAllUser() throws Exception {
		Vector userList = new Vector();

		Permission perm =
			new Permission(
				LCLADM_PERM,
				LCLADM_ADMFUNC,
				LCLADM_ADM_USER);
		perm.add(
					LCLADM_PERM,
					LCLADM_ACTVT,
					LCLADM_DISPLAY);

		UserManager um = UserManager.getInstance();
		User currentUser = um.getCurrentUser();
		currentUser.checkPermission(perm);

		Enumeration allUser =
			UserManagerImpl.getUserManagerImplInstance().getAllUsers();

		while (allUser.hasMoreElements()) {
			UserImpl userImpl = (UserImpl) allUser.nextElement();
			userList.addElement(userImpl);
		}
		return userList;
	}

	/**
	 * Requires modify rights on ADM_PWD. The new password and its confirmation are passed on
	 * unchanged and are not compared here.
	 */
	public void resetLocalPwd(User u, String newPwd, String newPWDconf)
		throws Exception {

		Permission perm =
			new Permission(
				LCLADM_PERM,
				LCLADM_ADMFUNC,
				LCLADM_ADM_PWD);
		perm.add(
					LCLADM_PERM,
					LCLADM_ACTVT,
					LCLADM_MODIFY);

		UserManager um = UserManager.getInstance();
		User currentUser = um.getCurrentUser();
		currentUser.checkPermission(perm);

		UserManagerImpl userImpl = UserManagerImpl.getUserManagerImplInstance();
		userImpl.resetLocalPassword(u.getUniqueID(), newPwd, newPWDconf);

	}

	private SinglePermission CreatePermission(
		String Permobj,
		String PermField,
		String PermAction) {

		perm = new SinglePermission(Permobj);

		Field field = new Field(PermField);
		Action action = new Action(PermAction);

		field.addAction(action);
		perm.addField(field);

		return perm;

	}

	private SinglePermission addPermission(
		String Permobj,
		String PermField,
		String PermAction) {

		Field field = new Field(PermField);
		Action action = new Action(PermAction);

		field.addAction(action);
		perm.addField(field);

		return perm;

	}

	/**
	 * Wraps each descriptor in an MCDDecorator in array order. The Vector is presized to the
	 * descriptor count.
	 */
	public Vector getAllApplications() {
		MobileSolutionDescriptor[] msds =
			ApplicationManager.getInstance().getMobileSolutionDescriptors();

		Vector result = new Vector(msds.length);
		for (int i = 0; i < msds.length; i++) {
			MCDDecorator as = new MCDDecorator();
			as.setMSD(msds[i]);
			result.addElement(as);
		}

		return result;

	}

	/**
	 * Requires activity 95 on ADM_USER before unlocking.
	 */
	public void unlockUser(User u) throws Exception {
		Permission perm =
			new Permission(
				LCLADM_PERM,
				LCLADM_ADMFUNC,
				LCLADM_ADM_USER);
		perm.add(
					LCLADM_PERM,
					LCLADM_ACTVT,
					LCLADM_UNLOCK);

		UserManager um = UserManager.getInstance();
		User currentUser = um.getCurrentUser();
		currentUser.checkPermission(perm);
		UserManagerImpl.getUserManagerImplInstance().unlockUser(u);
	}

	/**
	 * Reads the lock state without any permission check.
	 */
	public boolean isUserLocked(User u){
		return UserManagerImpl.getUserManagerImplInstance().isUserLocked(u);
	}

}
