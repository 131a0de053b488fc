// Stand-in for ValueServices of the web UI framework runtime: keeps the object value selector (OVS) value help
// registered for context attributes.
package com.sap.tc.webdynpro.progmodel.valuehelp;

import java.util.Map;
import java.util.WeakHashMap;

import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.context.IOVSQueryProvider;

public class ValueServices {
    private static final ValueServices INSTANCE = new ValueServices();

    private final Map<IWDAttributeInfo, IOVSQueryProvider> providers = new WeakHashMap<IWDAttributeInfo, IOVSQueryProvider>();

    public ValueServices() {
    }

    public static ValueServices getInstance() {
        return INSTANCE;
    }

    /**
     * The provider is only recorded here, while the framework also gives these attributes an OVS
     * value help.
     */
    public synchronized void addOVSExtension(IWDAttributeInfo[] attributes, IOVSQueryProvider provider) {
        for (IWDAttributeInfo a : attributes) {
            providers.put(a, provider);
        }
    }
}
