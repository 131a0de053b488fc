package com.sap.ip.bi.bics.remote.interim;

import com.sap.ip.bi.bics.remote.elements.variable.WsVariableFilled;

/**
 * Class that stores the data for the interim variable
 *
 */
public class InterimVariable extends WsVariableFilled {

}
