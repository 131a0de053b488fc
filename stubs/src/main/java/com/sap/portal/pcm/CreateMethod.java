/*
 * Stand-in for the portal content model's CreateMethod (com.sap.portal.pcm): how a new object is
 * made from its template.
 */
package com.sap.portal.pcm;

public enum CreateMethod {
	DELTA_LINK
}
