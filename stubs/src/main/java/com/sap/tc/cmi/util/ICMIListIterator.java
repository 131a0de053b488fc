// Stand-in for ICMIListIterator of the common model interface of the web UI framework: an iterator over a model list.
package com.sap.tc.cmi.util;

public interface ICMIListIterator extends java.util.Iterator {
}
