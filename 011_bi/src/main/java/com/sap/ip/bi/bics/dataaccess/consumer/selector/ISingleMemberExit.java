/*
 * Members exit that exposes one info object member through getMember.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.selector;

public interface ISingleMemberExit extends IMembersExit {
	IInfoObjectMember getMember();
}
