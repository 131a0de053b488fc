/*
 * Identifier container: the identifier text plus five scheme qualifiers, all strings, kept in the
 * order of NAMES and read back by position.
 */
package com.sap.dictionary.runtime.container;

/**
 * Value container of the core component type Identifier: content, schemeID, schemeVersionID, schemeAgencyID, schemeAgencySchemeID, schemeAgencySchemeAgencyID.
 */
public class CctIdentifier extends CctContainer implements ICctContainer {

    private static final String[] NAMES = {"content", "schemeID", "schemeVersionID", "schemeAgencyID", "schemeAgencySchemeID", "schemeAgencySchemeAgencyID"};

    public CctIdentifier(String content, String schemeID, String schemeVersionID, String schemeAgencyID, String schemeAgencySchemeID, String schemeAgencySchemeAgencyID) {
        super(NAMES, new Object[] {content, schemeID, schemeVersionID, schemeAgencyID, schemeAgencySchemeID, schemeAgencySchemeAgencyID});
    }

    public String getContent() { return (String) value(0); }
    public String getSchemeID() { return (String) value(1); }
    public String getSchemeVersionID() { return (String) value(2); }
    public String getSchemeAgencyID() { return (String) value(3); }
    public String getSchemeAgencySchemeID() { return (String) value(4); }
    public String getSchemeAgencySchemeAgencyID() { return (String) value(5); }

    /**
     * The text becomes the content unchanged, and all five scheme fields carry over. Equality
     * still needs every field to match, so an identifier with another schemeID differs.
     */
    public ICctContainer cloneWithModifiedContent(String content) {
        return (CctIdentifier) DdCctUtil.makeContainer(CctIdentifier.class, withContent(valueOfContent(content)));
    }
}
