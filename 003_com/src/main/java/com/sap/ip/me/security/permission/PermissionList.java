package com.sap.ip.me.security.permission;

import com.sap.ip.me.api.security.PermissionEntry;

import java.util.Vector;

/**
 * A PermissionList is a list of SinglePermission object and is linked to a user.
 */
public class PermissionList {

	private Vector userPermissions = new Vector();
	private String userName = "";

	public PermissionList(String userName) {
		this.userName = userName;
	}

	/**
	 * Add a SinglePermission object
	 */
	public void add(SinglePermission sp) {
		userPermissions.addElement(sp);
	}

	public Vector get() {
		return userPermissions;
	}

	public int size() {
		return userPermissions.size();
	}

	/**
	 * Get the SinglePermission object at the given position.
	 */
	public SinglePermission elementAt(int pos) {
		return (SinglePermission) userPermissions.elementAt(pos);
	}

	/**
	 * Test if a PermissionEntry if authorized in the given PermissionList object.
	 */
	public static boolean check(PermissionList pl, PermissionEntry pe) {

		if (pl == null || pl.get() == null)
			return false;

		int nbUserP = pl.size();
		for (int i = 0; i < nbUserP; i++) {
			SinglePermission uP = (SinglePermission) pl.get().elementAt(i);
			System.out.println("Test for permission : " + uP.getName());
			if (pe.name.equals(uP.getName())) {
				System.out.println("  Matching permission :" + uP.getName());
				if (checkFields(uP.getFields(), pe)) {
					return true;
				}
			}
		}
		return false;

	}

	/**
	 * Check if a field match a PermissionEntry.
	 */
	private static boolean checkFields(Vector pFields, PermissionEntry pe) {
		// start the fields and actions test
		int nbF = pFields.size();
		for (int j = 0; j < nbF; j++) {
			Field f = (Field) pFields.elementAt(j);
			if (f.getName().equals(pe.field)) {
				System.out.println("    Matching field :" + pe.field);
				if (checkAction(f.getActions(), pe))
					return true;
			}
		}
		return false;
	}

	/**
	 * Check is the action is authorized for a given PermissionEntry
	 */
	private static boolean checkAction(Vector fActions, PermissionEntry pe) {
		String af = null;
		String at = null;
		String pea = null;

		int len = fActions.size();

		for (int i = 0; i < len; i++) {

			Action action = (Action) fActions.elementAt(i);
			af = action.getFromValue();
			at = action.getToValue();
			pea = pe.action;

			if (pea != null) {

				int indexWildcartFrom = af.indexOf("*");
				int indexWildcartTo = at.indexOf("*");

				if (indexWildcartFrom != -1 || indexWildcartTo != -1) {
					// Wildcard(s) found
					// In fact there are two types of wildcard: a wildcard in 123* could represent 123 and 123456 while a 
					// in * only represent a value of any length

					if ((pea.length() < indexWildcartFrom) && (pea.length() < indexWildcartTo)) {
						// principal case : abc < abc* < abcdef
						if (pea.substring(0, pea.length()).compareTo(af.substring(0, pea.length())) > 0
								&& pea.substring(0, pea.length()).compareTo(at.substring(0, pea.length())) <= 0)
							return true;
					} else if (pea.compareTo(af) > 0 && pea.compareTo(at) <= 0) {
						// here we check a > x && a <= y
						// example pea = 01*, af = 0, at = 0800
						// return true when (compareTo(pea, af) > 0 && compareTo(pea, at) <= 0
						return true;
					} else if (indexWildcartFrom != -1 && indexWildcartTo != -1) {
						// here we check : x* <= a* < y* - special case : x = a or a = y
						// example af = 12*, at = 13*, pea = 1205
						// return true
						if (af.substring(0, indexWildcartFrom).length() <= pea.length()
								&& af.substring(0, indexWildcartFrom).equals(pea.substring(0, indexWildcartFrom)))
							return true;
						else if (at.substring(0, indexWildcartTo).length() <= pea.length()
								&& at.substring(0, indexWildcartTo).equals(pea.substring(0, indexWildcartTo)))
							return true;
					}

					if (indexWildcartFrom != -1 && indexWildcartTo == -1) {
						// here we check : x* <= a
						// example af = 12*, at = 13, pea = 1200
						// return true
						if (af.substring(0, indexWildcartFrom).length() <= pea.length()
								&& af.substring(0, indexWildcartFrom).equals(pea.substring(0, indexWildcartFrom))
								|| at.equals(pea))
							return true;
					}
					if (indexWildcartFrom == -1 && indexWildcartTo != -1) {
						// here we check a < y*
						if (af.equals(pea)
								|| (at.substring(0, indexWildcartTo).length() <= pea.length()
								&& at.substring(0, indexWildcartTo).equals(pea.substring(0, indexWildcartTo))))
							return true;
					}
				}

				if (af.equals("*") || at.equals("*"))
					return true; // wildcard action
				if (pea.equals(af))
					return true; // a == x
				if (pea.equals(at))
					return true; // a = y
				if (testRange(af, at, pea))
					return true; // a > x && a <= y(only for numerical)

				if (!(isNumber(af) && isNumber(at) && isNumber(pea)) && pea.compareTo(af) > 0 && pea.compareTo(at) <= 0)
					return true; // a > x && a <= y as text, numbers are compared by testRange only
			}
		}
		return false;
	}

	/**
	 * Test if given parameters collide
	 */
	private static boolean testRange(String af, String at, String pea) {
		// try numeric test
		try {
			int ai = new Integer(af).intValue();
			int bi = new Integer(at).intValue();
			int value = new Integer(pea).intValue();
			if (ai <= value && value <= bi)
				return true;

		} catch (NumberFormatException nfe) {
			return false;
		}
		return false;
	}

	/**
	 * Test if the given value is a number, compared by testRange by its value and not as text
	 */
	private static boolean isNumber(String value) {
		try {
			new Integer(value);
			return true;
		} catch (NumberFormatException nfe) {
			return false;
		}
	}

	/**
	 * Test if a PermissionEntry if authorized in the given SinglePermission object.
	 */
	public static boolean check(SinglePermission spm, PermissionEntry entry) {

		if (spm != null) {
			System.out.println("Test for permission : " + spm.getName());
			if (entry.name.equals(spm.getName())) {
				System.out.println("  Matching permission :" + spm.getName());
				if (checkFields(spm.getFields(), entry))
					return true;
			}
		}
		return false;
	}

}
