/*
 * Mutable holder that pairs an editor name with a read-only flag. Both values are set in the
 * constructor and can be replaced through their setters; neither is validated.
 */
package com.sap.ip.bi.alv.service.personalization.ccm.repository;

public class CustomerExtensionSettings {

    private String editor;
    private boolean readOnly;

    public CustomerExtensionSettings(String editor, boolean readOnly) {
        this.editor = editor;
        this.readOnly = readOnly;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public String getEditor() {
        return this.editor;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public boolean isReadOnly() {
        return this.readOnly;
    }
}
