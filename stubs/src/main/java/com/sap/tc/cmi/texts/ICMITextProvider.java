// Stand-in for ICMITextProvider of the common model interface of the web UI framework: only the members the project calls.
package com.sap.tc.cmi.texts;

public interface ICMITextProvider {
    default java.lang.String getText(com.sap.tc.cmi.texts.CMITextType a0) {
        throw new UnsupportedOperationException("getText");
    }
}
