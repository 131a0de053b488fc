/*
 * Holds a scan result: the symbology and a private copy of the scanned bytes, taken at
 * construction so that later changes to the caller's array do not show. toByteArray returns that
 * copy itself, not a new one.
 */
package com.sap.ip.me.api.pios.impl.emulator.scanner;

import com.sap.ip.me.api.pios.scanner.ScannerData;
import com.sap.ip.me.api.pios.symbology.Symbology;

public class ScannerDataImpl extends ScannerData {
    
    private Symbology symbology = null;
    byte[] data = null;
    
    public ScannerDataImpl(Symbology sym, byte[] toClone) {
        super(sym, toClone);
        this.symbology = sym;
        this.data = toClone.clone();
    }

    public Symbology getSymbology() {
        return this.symbology;
    }

    public byte[] toByteArray() {
        return this.data;
    }
}
