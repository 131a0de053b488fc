/*
 * An ArrayList that also carries the IListInstanceInfo interface type.
 */
package com.sap.ip.mmr.foundation;

import java.util.ArrayList;

public class ListInstanceInfo extends ArrayList implements IListInstanceInfo {

	private static final long serialVersionUID = 3986867013978850058L;

}
