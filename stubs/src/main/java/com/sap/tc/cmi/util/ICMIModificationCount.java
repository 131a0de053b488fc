// Stand-in for ICMIModificationCount of the common model interface of the web UI framework: an object that counts its changes.
package com.sap.tc.cmi.util;

public interface ICMIModificationCount {
    long modCount();
}
