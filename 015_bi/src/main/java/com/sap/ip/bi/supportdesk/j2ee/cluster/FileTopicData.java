package com.sap.ip.bi.supportdesk.j2ee.cluster;

import com.sap.ip.bi.supportdesk.utils.Util;
import com.torberel.portal.prt.service.notification.TopicData;
import com.torberel.portal.prt.service.notification.TopicDataContainer;

import java.io.File;
import java.io.IOException;
import java.util.zip.DataFormatException;

/**
 * Carries one file's contents as a STRING topic value: the bytes are compressed, then
 * Base64-encoded, so binary data fits in a text value.
 */
public class FileTopicData extends TopicData {
    
    /**
     * The prefix with which file entries are labeled in a TopicDataContainer.
     */
    public static final String KEY_PREFIX = "FILE";
    
    /**
     * @param file The file that should be transported over the wire as a FileTopicData.
     * @throws IOException When an I/O error occurs reading the file.
     */
    public FileTopicData(final File file) throws IOException {
        super(TopicDataContainer.STRING, readFile(file));
    }
    
    /**
     * @param file The file that should be transported over the wire as a FileTopicData.
     * @param maxBytes The maximum number of bytes to read the file.
     * @throws IOException When an I/O error occurs reading the file.
     */
    public FileTopicData(final File file, final long maxBytes) throws IOException {
        super(TopicDataContainer.STRING, readFile(file, maxBytes));
    }
    
    /**
     * @param topicData The File Topic Data.
     */
    public FileTopicData(final TopicData topicData) {
        // Copies only the encoded value, so a received generic TopicData can be read back through
        // getBytes.
        super(TopicDataContainer.STRING, topicData.getTopicValue());
        
    }
    
    /**
     * @return The contents of the file as decoded and decompressed byte array.
     * @throws IOException 
     * @throws DataFormatException 
     */
    public byte[] getBytes() throws IOException, DataFormatException {
        // Undoes readFile in reverse order: decode the Base64 text first, then decompress.
        final byte[] compressedBytes = Util.decodeBase64(getTopicValue());
        return Util.deCompress(compressedBytes);
    }
    
    /**
     * Reads the contents of the File and returns it as base64 
     * and zipped.
     * @param file The file to be read.
     * @return A String containing the contents of the file that was read.
     * @throws IOException 
     */
    private static String readFile(final File file) throws IOException {
        final byte[] bytes = Util.getBytesFromFile(file);
        final byte[] compressedBytes = Util.compress(bytes);
        return Util.encodeBase64(compressedBytes);
    }
    
    /**
     * Reads the contents of the File and returns it as a zipped base 64 encoded string.
     * @param file 
     * @param maxBytes
     * @return A string containing the contents of the file that was read.
     * @throws IOException 
     */
    private static String readFile(final File file, final long maxBytes) throws IOException {
        // maxBytes limits the raw bytes read before compression; the length of the encoded result
        // is not bounded by it.
        final byte[] bytes = Util.getBytesFromFile(file, maxBytes);
        final byte[] compressedBytes = Util.compress(bytes);
        return Util.encodeBase64(compressedBytes);
    }
    
    /**
     * @return The length of this object so that things like quotas can be kept.
     */
    public int length() {
        // Counts characters of the encoded, compressed text, not bytes of the original file.
        return getTopicValue().length();
    }
}
