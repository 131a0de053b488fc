/*
 * Marker interface with no members that lets ALVOVSHelper keep both kinds of registration record
 * in one list.
 */
package com.sap.ip.bi.alv.ovs;

public interface OVSInfo {
  
}
