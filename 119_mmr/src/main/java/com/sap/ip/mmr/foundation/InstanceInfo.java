/*
 * Holds descriptive data about one repository instance (id, type, qualified name, description,
 * change data, deploy unit and workspace) and derives a string key from it. The static getKey
 * builds that key, and the instance getKey, hashCode and, through the nested comparator, equals
 * all use it. Two objects with the same key therefore count as equal whatever their other fields
 * hold.
 */
package com.sap.ip.mmr.foundation;

import com.sap.ip.mmr.IMMRInstance;

import java.util.Comparator;

public class InstanceInfo implements IInstanceInfo
{

    /**
     * Orders by key, mapping each argument to a key: the key of an IInstanceInfo, the string
     * itself for a String, and an empty key for null or anything else, so such arguments all
     * compare equal to one another.
     */
    public static class InstanceInfoComparator implements Comparator
    {
        public int compare(Object first, Object second) 
        {
            String k1 = "";
            String k2 = "";
            if (first instanceof IInstanceInfo)
                k1 = ((IInstanceInfo) first).getKey();
            else
                if (first instanceof String)
                    k1 = (String) first;
            if (second instanceof IInstanceInfo)
                k2 = ((IInstanceInfo) second).getKey();
            else
                if (second instanceof String)
                    k2 = (String) second;
            int comparison = k1.compareTo(k2);
            // Clamps the String comparison to -1, 0 or 1; for example keys "A" and "C" give
            // compareTo -2, which is returned as -1.
            if (comparison < 0)
                comparison = -1;
            else
                if (comparison > 0)
                    comparison = 1;
            return comparison;
        }
    }
    
    public static InstanceInfoComparator getInstanceInfoComparator()
    {
    	return new InstanceInfoComparator();
    }

	public static String getKey(InstanceInfo ii)
	{
		// Falls back to the bare id when type or qualified name is missing, so an info with type
		// null and id "m1" has key "m1"; an empty qualified-name array is still encoded here,
		// while toString switches to the id for it.
		if (ii.getType() == null || ii.getQualifiedName() == null)
			return ii.getMofId();
		String qn = Utilities.getUtilities().encodeMmrQualifiedName(ii.getQualifiedName());
		// Key is the type name and the encoded qualified name joined by "___"
		return ii.getType() + "___" + qn;
	}

	private IMMRInstance instance;
    private String description;
    private String lastChangedAt;
    private String lastChangedBy;
    private String mofId;
    private String[] qualifiedName;
    private String type;
    private String deployUnit;
    private String workspaceName;

    /**
     * Stores the qualified-name array reference as given; lastChangedBy, deployUnit and
     * workspaceName stay null until their setters run.
     */
    public InstanceInfo(String mofId, String type, String[] qualifiedName, String description, String lastChangedAt, IMMRInstance instance)
    {
        this.mofId = mofId;
        this.type = type;
        this.qualifiedName = qualifiedName;
        this.description = description;
        this.lastChangedAt = lastChangedAt;
        this.instance = instance;
    }

    public String getKey()
    {
    	return InstanceInfo.getKey(this);
    }
    
    public String toString()
    {
        StringBuffer sb = new StringBuffer(256);
        sb.append(type);
        sb.append("::");
        if (qualifiedName != null && qualifiedName.length > 0)
            sb.append(Utilities.getUtilities().encodeMmrQualifiedName(qualifiedName));
        else
            sb.append(mofId);
        return sb.toString();
    }

    public String getDescription()
    {
        return description;
    }

    public IMMRInstance getInstance()
    {
        return instance;
    }

    public String getLastChangedAt()
    {
        return lastChangedAt;
    }

    public String getLastChangedBy()
    {
        return lastChangedBy;
    }

    public String getMofId()
    {
        return mofId;
    }

    public String[] getQualifiedName()
    {
        return qualifiedName;
    }

    public String getType()
    {
        return type;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public void setInstance(IMMRInstance instance)
    {
        this.instance = instance;
    }

    public void setLastChangedAt(String lastChangedAt)
    {
        this.lastChangedAt = lastChangedAt;
    }

    public void setLastChangedBy(String lastChangedBy)
    {
        this.lastChangedBy = lastChangedBy;
    }

    /**
     * Changing the id, type or qualified name changes the key and so hashCode; do so only while
     * the object is not held in a hash-based collection.
     */
    public void setMofId(String mofId)
    {
        this.mofId = mofId;
    }

    public void setQualifiedName(String[] qualifiedName)
    {
        this.qualifiedName = qualifiedName;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getDeployUnit()
    {
        return deployUnit;
    }

    public void setDeployUnit(String deployUnit)
    {
        this.deployUnit = deployUnit;
    }

    /**
     * Equal to any object whose comparator key matches, including a String equal to this key.
     */
    public boolean equals(Object other)
    {
        return 0 == getInstanceInfoComparator().compare(this, other);
    }

    public int hashCode()
    {
        return getKey().hashCode();
    }

	/*
	 * @see IInstanceInfo.getWorkspaceName
	 */
	public String getWorkspaceName() {
		return workspaceName;
	}

	/*
	 * @see IInstanceInfo.setWorkspaceName
	 */
	public void setWorkspaceName(String workspaceName) {
		this.workspaceName = workspaceName;
	}

}
