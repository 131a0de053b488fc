/*
 * Label container for subproject releases; declares no members beyond LabelContainer.
 */
package com.sap.ip.buildTools.misc.doc;

public interface SubProjectReleaseNode extends LabelContainer {

}
