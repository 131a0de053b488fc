// Stand-in for WDResourceFactory of the web UI framework runtime: resources (documents the client downloads) and
// binary streams. A resource reads its data when it is read: bytes, a stream, or the stream a context attribute holds.
package com.sap.tc.webdynpro.progmodel.api;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import com.sap.tc.webdynpro.services.sal.datatransport.api.IWDResource;

public class WDResourceFactory {
    public WDResourceFactory() {
    }

    public static IWDInputStream createInputStream(final byte[] data) {
        return new IWDInputStream() {
            public InputStream getInputStream() {
                return new ByteArrayInputStream(data);
            }
        };
    }

    /** data: byte[], InputStream, IWDInputStream or the IWDAttributePointer of an attribute holding one of these. */
    public static IWDResource createResource(final Object data, final String name, final Object type) {
        return new IWDResource() {
            public InputStream read(boolean keepOpen) throws IOException {
                Object d = data instanceof IWDAttributePointer ? ((IWDAttributePointer) data).getObject() : data;
                if (d instanceof byte[]) {
                    return new ByteArrayInputStream((byte[]) d);
                }
                if (d instanceof IWDInputStream) {
                    return ((IWDInputStream) d).getInputStream();
                }
                if (d instanceof InputStream) {
                    return (InputStream) d;
                }
                throw new IOException("no data for resource " + name);
            }

            public void download() {
            }

            public String toString() {
                return "resource " + name + " (" + type + ")";
            }
        };
    }

    /**
     * Throws UnsupportedOperationException for every id in this stub, unlike the runtime, which
     * returns the resource the id names.
     */
    public static IWDResource getSystemResource(com.sap.tc.webdynpro.services.sal.datatransport.api.IWDSystemResourceId id) {
        throw new UnsupportedOperationException("getSystemResource");
    }
}
