/*
 * Holds a text as content, language code and markup language code, kept by the base class in NAMES
 * order so the getters read them back by index 0 to 2; cloneWithModifiedContent rebuilds a CctText
 * through DdCctUtil with only the content replaced.
 */
package com.sap.dictionary.runtime.container;

/**
 * Value container of the core component type Text: content, languageCode, markupLanguageCode.
 */
public class CctText extends CctContainer implements ICctContainer {

    private static final String[] NAMES = {"content", "languageCode", "markupLanguageCode"};

    public CctText(String content, CctCode languageCode, CctCode markupLanguageCode) {
        super(NAMES, new Object[] {content, languageCode, markupLanguageCode});
    }

    public CctText(String content, CctCode languageCode) {
        // Leaves the markup language code null.
        this(content, languageCode, null);
    }

    public String getContent() { return (String) value(0); }
    public CctCode getLanguageCode() { return (CctCode) value(1); }
    public CctCode getMarkupLanguageCode() { return (CctCode) value(2); }

    public ICctContainer cloneWithModifiedContent(String content) {
        return (CctText) DdCctUtil.makeContainer(CctText.class, withContent(valueOfContent(content)));
    }
}
