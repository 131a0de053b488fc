// Stand-in for ICMIPageableList of the common model interface of the web UI framework: an observable list read page by page.
package com.sap.tc.cmi.util;

public interface ICMIPageableList extends ICMIObservableList {
}
