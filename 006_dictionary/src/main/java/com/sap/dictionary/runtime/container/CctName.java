/*
 * Name container: String content with a language CctCode. A new content text is stored as given,
 * and the language code is kept.
 */
package com.sap.dictionary.runtime.container;

/**
 * Value container of the core component type Name: content, languageCode.
 */
public class CctName extends CctContainer implements ICctContainer {

    private static final String[] NAMES = {"content", "languageCode"};

    public CctName(String content, CctCode languageCode) {
        super(NAMES, new Object[] {content, languageCode});
    }

    public String getContent() { return (String) value(0); }
    public CctCode getLanguageCode() { return (CctCode) value(1); }

    public ICctContainer cloneWithModifiedContent(String content) {
        return (CctName) DdCctUtil.makeContainer(CctName.class, withContent(valueOfContent(content)));
    }
}
