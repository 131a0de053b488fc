package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse;

/**
 * The project nature for the MI service projects.
 */
public class MIServiceNature extends MINature {

}
