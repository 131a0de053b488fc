package com.sap.ip.bi.bics.dataaccess.consumer.selector;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;

/**
 * IInfoObject lists members exits and looks them up by technical name.
 */
public interface IMembersExit extends IInfoObjectMember{

	/**
	 * returns a list of all selected member entered in the membersExit.
	 * @return list of all selected member
	 */
	public IComponentList getSelection();
}
