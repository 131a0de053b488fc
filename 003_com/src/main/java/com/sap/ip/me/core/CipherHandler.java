/*
 * Reversibly scrambles a password string and restores it. encrypt XORs each character with three
 * pads of random characters, appends the pads after the result and Base64-encodes everything.
 * decrypt decodes the string, splits it into four equal parts and XORs the first part with the
 * other three. Only strings produced by encrypt, or null and empty strings, decrypt back to the
 * original.
 */
package com.sap.ip.me.core;

import com.sap.ip.me.api.services.Base64;

import java.util.Random;

/**
 * Handles the encryption and decryption of the password.
 */
class CipherHandler {
    /**
     * Hide the public default constructor.
     */
    protected CipherHandler() {
    }

    /**
     * Encrypt the password using a (weak) encryption: the password is XORed
     * with three random pads which are stored alongside it.
     * 
     * @param password The password to be encrypted
     * @return The encrypted password
     */
    public String encrypt(String password) {
        // Null and empty input are returned unchanged, and decrypt passes them through the same
        // way.
        if (password == null || password.length() == 0) {
            return password;
        }

        Random pseudoRandomNumberGenerator = new Random();
        int inputLength = password.length();
        // Layout: n password characters followed by three pads of n characters each, 4n in total.
        char[] result = new char[inputLength * 4];

        for (int i = 0; i < inputLength; i++) {
            result[i] = password.charAt(i);
        }
        for (int i = inputLength; i < result.length; i++) {
            // The cast keeps only the low 16 bits of each random int.
            result[i] = (char)pseudoRandomNumberGenerator.nextInt();
        }
        // Each round XORs with the next pad; for 'a' (0x61) and pad characters 0x05, 0x10, 0x01
        // the result is 0x64, then 0x74, then 0x75.
        for (int round = 0; round < 3; round++) {
            int offset = (1 + round) * inputLength;
            for (int i = 0; i < inputLength; i++) {
                result[i] = (char)(result[i] ^ result[i + offset]);
            }
        }

        return Base64.encode(new String(result));
    }

    /**
     * Decrypts an (weakly) encrypted password.
     * 
     * @param crypted the encrypted password
     * @return The decrypted password
     * @throws IllegalArgumentException
     *             Throws an IllegalArgumentException if the provided string is
     *             no valid password.
     */
    public String decrypt(String crypted) {
        if (crypted == null || crypted.length() == 0) {
            return crypted;
        }

        char[] inputChars = Base64.decode(crypted).toCharArray();

        int inputLength = inputChars.length;
        // The decoded text must be exactly four equal parts; a decoded length of 10, for example,
        // is rejected.
        if (inputLength != (inputLength / 4) * 4) {
            throw new IllegalArgumentException("Received a corrupt string to decrypt.");
        }

        inputLength /= 4;
        char[] result = new char[inputLength];

        for (int i = 0; i < inputLength; i++) {
            result[i] = inputChars[i];
        }
        // XOR with the same three pads undoes encrypt, and the order of the rounds does not
        // matter; for 0x75 with pads 0x05, 0x10, 0x01 it gives back 0x61.
        for (int round = 0; round < 3; round++) {
            int offset = (1 + round) * inputLength;
            for (int i = 0; i < inputLength; i++) {
                result[i] = (char)(result[i] ^ inputChars[i + offset]);
            }
        }

        return new String(result);
    }
}
