/*
 * Member limit that caps a read by count. The count stays zero until setMembersCount is called,
 * and toString prints only this count, not the fields of WsMemberLimit.
 */
package com.sap.ip.bi.bics.remote.elements;

public class WsMemberLimitCount extends WsMemberLimit
{
	/**
	 * The number of members to read at most.
	 */
	private int membersCount;

	public int getMembersCount()
	{
		return membersCount;
	}

	public void setMembersCount(int membersCount)
	{
		this.membersCount = membersCount;
	}

	public String toString ()
	{
		return 	"WsMemberLimitCount: " +
				"membersCount=" + membersCount;
	}
}
