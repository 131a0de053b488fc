package com.sap.ip.bi.bics.remote.elements.variable;

import java.io.Serializable;

/**
 * <p>
 * Content of a filled variable. Abstract class.
 * </p>
 */
abstract public class WsVarContent implements Serializable {

}
