/*
 * Holds a URI as content, scheme ID and language code in NAMES order, read back by index 0 to 2.
 */
package com.sap.dictionary.runtime.container;

/**
 * Value container of the core component type URI: content, schemeID, languageCode.
 */
public class CctURI extends CctContainer implements ICctContainer {

    private static final String[] NAMES = {"content", "schemeID", "languageCode"};

    public CctURI(String content, String schemeID, CctCode languageCode) {
        super(NAMES, new Object[] {content, schemeID, languageCode});
    }

    public String getContent() { return (String) value(0); }
    public String getSchemeID() { return (String) value(1); }
    public CctCode getLanguageCode() { return (CctCode) value(2); }

    /**
     * The new container keeps the scheme ID and language code and swaps the content; makeContainer
     * can match only the single constructor, which takes three values.
     */
    public ICctContainer cloneWithModifiedContent(String content) {
        return (CctURI) DdCctUtil.makeContainer(CctURI.class, withContent(valueOfContent(content)));
    }
}
