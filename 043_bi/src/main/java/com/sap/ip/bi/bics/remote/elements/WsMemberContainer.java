/*
 * Filter-capable object holding a flat array of members, an array of member nodes, or both, with
 * getMembersCount preferring the flat array.
 */
package com.sap.ip.bi.bics.remote.elements;

import com.sap.ip.bi.bics.remote.elements.filter.WsFilterCapableObject;

public class WsMemberContainer extends WsFilterCapableObject
{
	
	private WsMember[] members;
	private WsMemberNode[] memberNodes;

	public WsMemberContainer (final String name)
	{
		setName (name);
		setLabelText (name);
		// A container built from a name gets the single entry "TEXT" as both its key and its
		// description property lists.
		setPropertiesKey ( new String[]{"TEXT"} );
		setPropertiesDesc ( new String[]{"TEXT"} );
	}

	public WsMemberContainer ()
	{
		
	}
	
	public WsMember[] getMembers()
	{
		return members;
	}

	public WsMemberNode[] getMemberNodes()
	{
		return memberNodes;
	}
	
	
	public void setMemberNodes(WsMemberNode[] memberNodes)
	{
		this.memberNodes = memberNodes;
	}

	public void setMembers(WsMember[] members)
	{
		this.members = members;
	}
	
	/**
	 * @return the number of members, or of member nodes if there are no members, otherwise 0
	 */
	public int getMembersCount()
	{
		// A non-null members array wins even when it is empty. With members of length 0 and three
		// member nodes, the count is 0, not 3.
		if (members != null) return members.length;
		if (memberNodes != null) return memberNodes.length;
		return 0;
	}

	public String toString()
	{
		return  	"WsMemberContainer:\n" +
					"  members=\n" +
					"    " + arrayToString (members) + "\n" +
					"  memberNodes=\n" +
					"    " + arrayToString (memberNodes) + "\n";
	}

}
