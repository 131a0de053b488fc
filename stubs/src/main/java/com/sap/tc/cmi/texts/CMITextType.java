// Stand-in for CMITextType of the common model interface of the web UI framework: only the members the project calls.
package com.sap.tc.cmi.texts;

public enum CMITextType {
    COLUMN_LABEL, FIELD_LABEL, TOOLTIP;
}
