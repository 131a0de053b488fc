// Stand-in for WDValueServices of the web UI framework runtime: only the members the project calls. An object value
// selector extension is kept for each attribute it is added to (the value help the runtime would offer there).
package com.sap.tc.webdynpro.progmodel.api;

public class WDValueServices {
    private static final java.util.Map<Object, Object[]> EXTENSIONS = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<Object, Object[]>());

    public WDValueServices() {
    }
    public static void addOVSExtension(java.lang.String a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3) {
        add(a1, new Object[] { a0, a2, a3 });
    }
    public static void addOVSExtension(java.lang.String a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3, java.lang.Object a4) {
        add(a1, new Object[] { a0, a2, a3, a4 });
    }

    private static void add(Object attributes, Object[] extension) {
        for (Object a : attributes instanceof Object[] ? (Object[]) attributes : new Object[] { attributes }) {
            if (a != null) {
                EXTENSIONS.put(a, extension);
            }
        }
    }
}
