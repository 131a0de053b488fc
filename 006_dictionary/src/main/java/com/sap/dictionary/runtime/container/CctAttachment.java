/*
 * Attachment container whose content, id and fileName are all strings. cloneWithModifiedContent
 * stores the given text unchanged as the new content, because valueOfContent returns String
 * content as is, and carries id and fileName over.
 */
package com.sap.dictionary.runtime.container;

/**
 * Value container of the core component type Attachment: content, id, fileName.
 */
public class CctAttachment extends CctContainer implements ICctContainer {

    private static final String[] NAMES = {"content", "id", "fileName"};

    public CctAttachment(String content, String id, String fileName) {
        super(NAMES, new Object[] {content, id, fileName});
    }

    public String getContent() { return (String) value(0); }
    public String getId() { return (String) value(1); }
    public String getFileName() { return (String) value(2); }

    public ICctContainer cloneWithModifiedContent(String content) {
        return (CctAttachment) DdCctUtil.makeContainer(CctAttachment.class, withContent(valueOfContent(content)));
    }
}
