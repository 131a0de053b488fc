/*
 * Description container: String content with a language code and an optional markup language code.
 * A new content text is stored as given.
 */
package com.sap.dictionary.runtime.container;

/**
 * Value container of the core component type Description: content, languageCode, markupLanguageCode.
 */
public class CctDescription extends CctContainer implements ICctContainer {

    private static final String[] NAMES = {"content", "languageCode", "markupLanguageCode"};

    public CctDescription(String content, CctCode languageCode, CctCode markupLanguageCode) {
        super(NAMES, new Object[] {content, languageCode, markupLanguageCode});
    }

    /**
     * The two-argument form leaves markupLanguageCode null. contentClass looks only at the
     * three-parameter constructor, whose parameter count matches the three names, so this overload
     * never affects content conversion.
     */
    public CctDescription(String content, CctCode languageCode) {
        this(content, languageCode, null);
    }

    public String getContent() { return (String) value(0); }
    public CctCode getLanguageCode() { return (CctCode) value(1); }
    public CctCode getMarkupLanguageCode() { return (CctCode) value(2); }

    public ICctContainer cloneWithModifiedContent(String content) {
        return (CctDescription) DdCctUtil.makeContainer(CctDescription.class, withContent(valueOfContent(content)));
    }
}
