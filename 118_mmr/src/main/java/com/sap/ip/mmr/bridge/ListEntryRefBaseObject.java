/*
 * Wraps either a RefBaseObject or an IInstanceInfo record so that list views can show a name,
 * type, description, icon and change data. Most accessors ask the wrapped object first and fall
 * back to the info record. Those that need IMMRInstance methods also fall back when the object is
 * not an IMMRInstance. The info constructor sets both, taking the object from ii.getInstance(), so
 * a non-null instance hides the record in most accessors. Equality and hash codes follow the same
 * order of preference.
 */
package com.sap.ip.mmr.bridge;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.IInstanceInfo;
import com.sap.ip.mmr.foundation.Utilities;

import javax.jmi.model.ModelElement;
import javax.jmi.model.MofClass;
import javax.jmi.reflect.RefBaseObject;
import javax.jmi.reflect.RefObject;

/**
 * This class is used a wrapper class to display instances in lists venus ... this lists access 
 * via jmi ...
 */
public class ListEntryRefBaseObject {

	private static final String NOT_FOUND = "[description not found in selected language]";

	private IInstanceInfo ii;

	private IRepository repository;

	private RefBaseObject rbo;

	/**
	 * Maximum description length used by getDescFixedLength; it can be changed per entry.
	 */
	private int fixedLength = 80;

	/**
	 * default constructor
	 */
	public ListEntryRefBaseObject() {
		super();
	}	

	public ListEntryRefBaseObject(RefBaseObject rbo) {
		super();
		setRefBaseObject(rbo);
	}

	public ListEntryRefBaseObject(IInstanceInfo ii, IRepository repository) {
		super();
		this.ii = ii;
		this.repository = repository;
		// A null instance here leaves rbo null, so the accessors fall back to the info record.
		setRefBaseObject((RefBaseObject) ii.getInstance());
	}
	
	/**
	 * Example with fixedLength 80: a 100-character description becomes its first 80 characters
	 * plus " ...". A 79-character one is kept unchanged, and one of exactly 80 is also cut because
	 * the test is strict. A null description gives NOT_FOUND.
	 */
	public String getDescFixedLength() {
		String descFixedLength = NOT_FOUND;
		String description = getDescription();
		if (description != null) {
			if (description.length() < fixedLength) {
				descFixedLength = description;
			} else {
				descFixedLength = description.substring(0, fixedLength) + " ...";
			}
		}
		return descFixedLength;
	}

	/**
	 * Any non-null rbo decides the result, even a null annotation; the info record is used only
	 * when rbo is null, and NOT_FOUND only when both are absent.
	 */
	public String getDescription() {
		String description = NOT_FOUND;
		if (rbo != null) {
			if (rbo instanceof ModelElement) {
				description = ((ModelElement) rbo).getAnnotation();
			} else if (rbo instanceof IMMRInstance) {
				description = ((IMMRInstance)rbo).get___Description();
				// An empty or missing instance description falls back to the object's toString.
				if (description == null || description.length() < 1)
					description = rbo.toString();
			} else {
				description = rbo.refMofId();
			}
		} else if (ii != null) {
			description = ii.getDescription();
		}
		return description;
	}

	public RefBaseObject getRefBaseObject() {
		return rbo;
	}

	public String getName() {
		String name = "";
		if (rbo != null) {
			if (rbo instanceof ModelElement) {
				name = ((ModelElement) rbo).getName();
			} else {
				name = rbo.refMofId();
			}
		} else if (ii != null) {
			// For a record, the second-to-last segment is used: ["a","b","c"] gives "b", a single
			// segment is used as is, and a null or empty array gives "".
			if (ii.getQualifiedName() != null) {
				if (ii.getQualifiedName().length > 1) {
					int idx = ii.getQualifiedName().length - 2;
					name = ii.getQualifiedName()[idx];
				} else if (ii.getQualifiedName().length > 0) {
					name = ii.getQualifiedName()[0];
				}
			}
		}
		return name;
	}

	public String getType() {
		String type = "";
		if (rbo != null) {
			RefObject ro = rbo.refMetaObject();
			// A meta object that is not a MofClass leaves the type as "" without consulting the
			// info record.
			if (ro != null && ro instanceof MofClass) {
				type = Utilities.getUtilities().encodeQualifiedName(((MofClass) ro).getQualifiedName());
			}
		} else if (ii != null) {
			type = ii.getType();
		}
		return type;
	}
	
	public String getIcon() {
		String name = null;
		// The icon comes from the instance's own repository; a non-IMMRInstance object falls
		// through to the record branch, which needs the repository given at construction.
		if (rbo != null && rbo instanceof IMMRInstance) {
			IRepository rep = ((IMMRInstance)rbo).get___Repository();
			if (rep != null) {
				name = rep.getIconName(Utilities.getUtilities().encodeMmrQualifiedName(((IMMRInstance)rbo).get___QualifiedNameOfType()));
			}
		} else if (ii != null && repository != null) {
			name = repository.getIconName(ii.getType());
		}
		return name;
	}	

	/**
	 * @param rbo The rbo to set.
	 */
	public void setRefBaseObject(RefBaseObject rbo) {
		this.rbo = rbo;
	}

	/**
	 * @return Returns the fixedLength.
	 */
	public int getFixedLength() {
		return fixedLength;
	}

	/**
	 * @param fixedLength The fixedLength to set.
	 */
	public void setFixedLength(int fixedLength) {
		this.fixedLength = fixedLength;
	}
	
	public String getMofId() {
		String mofId = "";
		if (rbo != null) {
			mofId = rbo.refMofId();
		} else if (ii != null) {
			mofId = ii.getMofId();
		}
		return mofId;
	}
	
	public String getQualifiedName() {
		String qn = "";
		if (rbo != null && rbo instanceof IMMRInstance) {
			if (rbo instanceof IMMRInstance) {
				qn = Utilities.getUtilities().encodeMmrQualifiedName(((IMMRInstance) rbo).getMmrQualifiedName());
			} else {
				qn = rbo.refMofId();
			}
		} else if (ii != null) {
			qn = Utilities.getUtilities().encodeMmrQualifiedName(ii.getQualifiedName());
		}
		return qn;
	}
	
	public String toString() {
		if (ii != null)
			return ii.toString();
		if (rbo != null)
			return rbo.toString();
		return "";
	}
	
	public String getDeployUnit() {
		String du = null;
		// "?" remains only when neither an IMMRInstance nor a record is present.
		du = "?";
		if (rbo != null && rbo instanceof IMMRInstance) {
			du = ((IMMRInstance) rbo).get___DeployUnit();
		} else if (ii != null) {
			du = ii.getDeployUnit();
		}
		return du;
	}
	
	/**
	 * Returns the WorkspaceName information.
	 */
	public String getWorkspaceName() {
		String wsName = null;
		if (rbo != null && rbo instanceof IMMRInstance) {
			wsName = ((IMMRInstance)rbo).get___WorkspaceName();
		} else if (ii != null) {
			wsName = ii.getWorkspaceName();
		}
		return wsName;
	}

	/**
	 * Returns the LastChangedAt information.
	 */
	public String getLastChangedAt() {
		String s = null;
		if (rbo != null && rbo instanceof IMMRInstance) {
			s = ((IMMRInstance) rbo).get___LastChangedAt();
		} else if (ii != null) {
			s = ii.getLastChangedAt();
		}
		return s;
	}

	/**
	 * Returns the LastChangedBy information.
	 */
	public String getLastChangedBy() {
		String s = null;
		if (rbo != null && rbo instanceof IMMRInstance) {
			s = ((IMMRInstance) rbo).get___LastChangedBy();
		} else if (ii != null) {
			s = ii.getLastChangedBy();
		}
		return s;
	}

	
	public boolean equals(Object arg0) {		
		boolean res = false;
		Object o = arg0;
		if (o instanceof ListEntryRefBaseObject) {
			// A wrapper argument is reduced to its mofId string, so the result depends on how
			// rbo.equals or ii.equals treats that string.
			o = ((ListEntryRefBaseObject)arg0).getMofId();
		}
		if (rbo != null) {
			res = rbo.equals(o);
		} else if (ii != null) {
			res = ii.equals(o);
		} else {
			res = super.equals(o);
		}
		return res;
	}
	
	
	/**
	 * Uses the same preference order as equals: object first, then record, then identity.
	 */
	public int hashCode() {
		int hc = 0;
		if (rbo != null) {
			hc = rbo.hashCode();
		} else if (ii != null) {
			hc = ii.hashCode();
		} else {
			hc = super.hashCode();
		}
		return hc;
	}

	
}
