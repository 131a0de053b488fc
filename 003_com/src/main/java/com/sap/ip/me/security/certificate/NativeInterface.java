/*
 * Native methods that sign a hash and read certificate bytes and aliases from a named store.
 */
package com.sap.ip.me.security.certificate;

public class NativeInterface {
    public NativeInterface() {
    }
    
    public native byte[] rsaSignHash(byte[] encodedData);
    public native byte[] getCert(String location, String name);
    public native String[] getAliases(String location);
}
