package com.sap.ip.bi.bics.remote.elements;

/**
 * A void data-object in the class diagram. <br/> Remark : implicitly, this class has currently no members, as the class only needs to trigger, that the
 * framework needs to return exactly <b>nothing</b>.
 */

public class WsVoid extends WsResponse {
}
