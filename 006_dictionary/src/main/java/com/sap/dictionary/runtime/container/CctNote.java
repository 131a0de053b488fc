/*
 * Note container with the same components as Description: String content, a language code and an
 * optional markup language code.
 */
package com.sap.dictionary.runtime.container;

/**
 * Value container of the core component type Note: content, languageCode, markupLanguageCode.
 */
public class CctNote extends CctContainer implements ICctContainer {

    private static final String[] NAMES = {"content", "languageCode", "markupLanguageCode"};

    public CctNote(String content, CctCode languageCode, CctCode markupLanguageCode) {
        super(NAMES, new Object[] {content, languageCode, markupLanguageCode});
    }

    /**
     * This overload passes null for markupLanguageCode. toString skips null components, so such a
     * note prints no markupLanguageCode entry.
     */
    public CctNote(String content, CctCode languageCode) {
        this(content, languageCode, null);
    }

    public String getContent() { return (String) value(0); }
    public CctCode getLanguageCode() { return (CctCode) value(1); }
    public CctCode getMarkupLanguageCode() { return (CctCode) value(2); }

    public ICctContainer cloneWithModifiedContent(String content) {
        return (CctNote) DdCctUtil.makeContainer(CctNote.class, withContent(valueOfContent(content)));
    }
}
