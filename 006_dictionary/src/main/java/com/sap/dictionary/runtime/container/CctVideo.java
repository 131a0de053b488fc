/*
 * Holds video data as raw bytes plus mime code, character set code, format, file name and URI,
 * stored in NAMES order so each getter reads its own index from 0 to 5.
 */
package com.sap.dictionary.runtime.container;

/**
 * Value container of the core component type Video: content, mimeCode, characterSetCode, format, fileName, uri.
 */
public class CctVideo extends CctContainer implements ICctContainer {

    private static final String[] NAMES = {"content", "mimeCode", "characterSetCode", "format", "fileName", "uri"};

    public CctVideo(byte[] content, CctCode mimeCode, CctCode characterSetCode, String format, String fileName, String uri) {
        super(NAMES, new Object[] {content, mimeCode, characterSetCode, format, fileName, uri});
    }

    public byte[] getContent() { return (byte[]) value(0); }
    public CctCode getMimeCode() { return (CctCode) value(1); }
    public CctCode getCharacterSetCode() { return (CctCode) value(2); }
    public String getFormat() { return (String) value(3); }
    public String getFileName() { return (String) value(4); }
    public String getUri() { return (String) value(5); }

    /**
     * Only the six-argument constructor exists, so makeContainer succeeds only when the values
     * hold six entries in the order of NAMES.
     */
    public ICctContainer cloneWithModifiedContent(String content) {
        return (CctVideo) DdCctUtil.makeContainer(CctVideo.class, withContent(valueOfContent(content)));
    }
}
