/*
 * Code container: the code text plus five list qualifiers, all strings, in the order of NAMES.
 * Other containers hold CctCode values for currency, unit, language, time zone and MIME codes, and
 * compare them through CctCode.equals, which means all six strings must match.
 * cloneWithModifiedContent replaces only the code text.
 */
package com.sap.dictionary.runtime.container;

/**
 * Value container of the core component type Code: content, listID, listVersionID, listAgencyID, listAgencySchemeID, listAgencySchemeAgencyID.
 */
public class CctCode extends CctContainer implements ICctContainer {

    private static final String[] NAMES = {"content", "listID", "listVersionID", "listAgencyID", "listAgencySchemeID", "listAgencySchemeAgencyID"};

    public CctCode(String content, String listID, String listVersionID, String listAgencyID, String listAgencySchemeID, String listAgencySchemeAgencyID) {
        super(NAMES, new Object[] {content, listID, listVersionID, listAgencyID, listAgencySchemeID, listAgencySchemeAgencyID});
    }

    public String getContent() { return (String) value(0); }
    public String getListID() { return (String) value(1); }
    public String getListVersionID() { return (String) value(2); }
    public String getListAgencyID() { return (String) value(3); }
    public String getListAgencySchemeID() { return (String) value(4); }
    public String getListAgencySchemeAgencyID() { return (String) value(5); }

    public ICctContainer cloneWithModifiedContent(String content) {
        return (CctCode) DdCctUtil.makeContainer(CctCode.class, withContent(valueOfContent(content)));
    }
}
