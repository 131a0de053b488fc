/*
 * Reads and writes secure files laid out as a fixed marker, then a header of four writeUTF strings
 * (algorithm, digest, key name, key version) and a four-byte key size, then the encrypted payload.
 * loadSecureData parses that header and stores its byte length in headerSize so that loadData can
 * skip straight to the payload. writeSecuredData rebuilds the header from the current fields
 * through generateHeader and writes it ahead of encryptedData. isEncryptedFile looks only at the
 * marker bytes.
 */
package com.sap.ip.me.security.securestorage.core;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 *  Data holder for the SecureRandomAccessFile API.
 */
public class SecureData {

    private String fileName;
    private String algorithm;
    private String digest;
    private String keyName;
    private String keyVersion;
    private int keySize;
    private byte[] encryptedData;
    private int headerSize;

    /**
     * Marker that every secure file starts with; isEncryptedFile compares the first
     * FileHeader.length bytes with it, and loadSecureData skips exactly that many bytes before
     * reading the fields.
     */
    protected static byte[] FileHeader = { 0x00, 0x0A, 0x46 , 0x69 , 0x6C , 0x65 ,0x48 ,0x65 , 0x61 ,0x64 ,0x65 ,0x72};

    public SecureData(String fileName) {
        this.fileName = fileName;
        
    }

    public void setEncryptedData(byte[] encryptedData) {
        this.encryptedData = encryptedData;
    }

    /**
     * Returns null when the file is missing or does not start with the marker, so callers must
     * check the result before using it.
     */
    public static SecureData loadSecureData(String fileName) throws IOException {
        SecureData result = new SecureData(fileName);
        File dataFile = new File(fileName);
        if (!dataFile.exists() || !SecureData.isEncryptedFile(fileName)){
            return null;
        }
        if (!isEncryptedFile(fileName)){
            return null;
        }
        DataInputStream dis = new DataInputStream(new FileInputStream(dataFile));
        int available = dis.available();
        dis.skipBytes(FileHeader.length);
        result.setAlgorithm(dis.readUTF());
        result.setDigest(dis.readUTF());
        result.setKeyName(dis.readUTF());
        result.setKeyVersion(dis.readUTF());
        result.setKeySize(dis.readInt());
        // Example: with the 12-byte marker and the strings "AES", "SHA1", "USER" and "1", each
        // stored as a two-byte length plus its bytes, the strings take 5+6+6+3 = 20 bytes; adding
        // 12 and the four-byte int gives headerSize 36.
        result.headerSize = available - dis.available();
        dis.close();
        return result;
    }

    /**
     * Needs headerSize from loadSecureData; on an instance made only with the constructor
     * headerSize is 0, so the whole file, header included, becomes encryptedData.
     */
    protected void loadData() throws IOException {

        DataInputStream dis = new DataInputStream(new FileInputStream(this.fileName));
        dis.skipBytes(this.headerSize);
        // Sizes the buffer from available() and fills it with a single read call.
        byte[] b = new byte[dis.available()];
        dis.read(b);
        dis.close();
        setEncryptedData(b);
    }

    /**
     * Overwrites the whole file; all four header strings and encryptedData must be set first,
     * because writeUTF and write throw NullPointerException on null.
     */
    public void writeSecuredData() throws IOException {
        FileOutputStream fos = new FileOutputStream(new File(this.fileName));
        DataOutputStream dos = new DataOutputStream(fos);

        byte[] b = generateHeader();
        dos.write(b);
        dos.write(encryptedData);
        dos.flush();
        
        dos.close();
        fos.close();
    }

    /**
     * Field order here must stay in step with the reads in loadSecureData, or headers written by
     * this class will be parsed into the wrong fields.
     */
    private byte[] generateHeader() throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(b);
        
        dos.write(FileHeader);
        dos.writeUTF(this.algorithm);
        dos.writeUTF(this.digest);
        dos.writeUTF(keyName);
        dos.writeUTF(keyVersion);
        dos.writeInt(keySize);
        dos.flush();

        byte[] result = b.toByteArray();
        
        dos.close();
        return result;
    }

    public byte[] getEncryptedData() {
        return encryptedData;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public String getDigest() {
        return digest;
    }

    public String getKeyName() {
        return keyName;
    }

    public String getKeyVersion() {
        return keyVersion;
    }

    public void setAlgorithm(String alg) {
        this.algorithm = alg;
    }

    public void setDigest(String hash) {
        this.digest = hash;
    }

    public void setKeyName(String alias) {
        this.keyName = alias;
    }

    public void setKeyVersion(String version) {
        this.keyVersion = version;
    }

    public int getKeySize() {
        return keySize;
    }

    public void setKeySize(int size) {
        keySize = size;
    }

     /**
      * Returns false, never throws, when the file is missing, empty, shorter than the marker, does
      * not match it, or fails with an IOException.
      */
     public static boolean isEncryptedFile(String file) {
        try {
            File f = new File(file);
            if (!f.exists()) {
                return false;
            }
            DataInputStream dis = new DataInputStream(new FileInputStream(file));

            byte[] head = new byte[FileHeader.length];

            int available = dis.available();
            if (available == 0) {
                dis.close();
                return false;
            }
            if (available < FileHeader.length) {
                dis.close();
                return false;
            }
            // One read call into head, whose result is then compared byte for byte with
            // FileHeader.
            dis.read(head);

            if (!Util.compareArrays(FileHeader, head)) {
                dis.close();
                return false;
            }
            dis.close();
            return true;

        }catch (IOException e){
            return false;
        }
    }

    public String getFileName() {
        return fileName;
    }
}
