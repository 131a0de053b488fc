package com.sap.ip.me.security.certificate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Security;
import java.security.Signature;
import java.security.SignatureException;

import com.sap.ip.me.api.security.PermissionEntry;
import com.sap.ip.me.security.permission.Action;
import com.sap.ip.me.security.permission.Field;
import com.sap.ip.me.security.permission.PermissionList;
import com.sap.ip.me.security.permission.SinglePermission;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.junit.jupiter.api.Test;

/**
 * The certificate support of the client (SAP logon client certificates): once it is added, the
 * key of the device's certificate store is signed through the store (whose native library does
 * not exist here), while ordinary RSA keys are still signed and verified by the other providers.
 */
class MISignatureTest {

    @Test
    void storeKeyIsSignedThroughTheStoreOtherKeysByTheOtherProviders() throws Exception {
        SSLSocketFactory before = HttpsURLConnection.getDefaultSSLSocketFactory();
        try {
            CertificateManagerSpi.getInstance().addCertificateSupport();
            byte[] hash = MessageDigest.getInstance("SHA-256").digest("data".getBytes(StandardCharsets.UTF_8));

            KeyPair pair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
            Signature sign = Signature.getInstance("NONEwithRSA");
            sign.initSign(pair.getPrivate());
            sign.update(hash);
            byte[] signature = sign.sign();
            assertNotEquals("MicrosoftRSASign", sign.getProvider().getName());
            Signature verify = Signature.getInstance("NONEwithRSA");
            verify.initVerify(pair.getPublic());
            verify.update(hash);
            assertTrue(verify.verify(signature));

            Signature store = Signature.getInstance("NONEwithRSA");
            store.initSign(new MIKeyManager(null, null).getPrivateKey("client"));
            assertEquals("MicrosoftRSASign", store.getProvider().getName());
            store.update(hash);
            assertEquals("MI crypto lib is not available", assertThrows(SignatureException.class, store::sign).getMessage());
        } finally {
            Security.removeProvider("MicrosoftRSASign");
            Security.removeProvider("KMF");
            HttpsURLConnection.setDefaultSSLSocketFactory(before);
        }
    }

    /**
     * A user's authorization allows a field's values as ranges whose ends may end with a
     * wildcard; a range whose wildcard prefix is longer than the value checked ("12*" or "13*"
     * against "7") does not match it, and the next range of the field is still checked.
     */
    @Test
    void aValueIsPermittedByTheNextRangeAfterALongerWildcardRange() {
        String[][] ranges = { { "12*", "13" }, { "5", "13*" } };
        for (int i = 0; i < ranges.length; i++) {
            Field field = new Field("ACTVT");
            field.addAction(new Action(ranges[i][0], ranges[i][1]));
            field.addAction(new Action("7"));
            SinglePermission permission = new SinglePermission("APP");
            permission.addField(field);
            PermissionList list = new PermissionList("USER");
            list.add(permission);
            assertTrue(PermissionList.check(list, new PermissionEntry("APP", "ACTVT", "7")));
            assertFalse(PermissionList.check(list, new PermissionEntry("APP", "ACTVT", "6")));
        }
    }

    /**
     * A range of numbers permits the numbers between its ends by their value, also where the
     * text of a number outside it ("100" against 10 to 20) sorts between the ends; a range of
     * other values is compared as text.
     */
    @Test
    void aNumberRangePermitsTheNumbersBetweenItsEndsByValue() {
        String[][] ranges = { { "10", "20" }, { "B", "D" } };
        PermissionList list = new PermissionList("USER");
        for (int i = 0; i < ranges.length; i++) {
            Field field = new Field("ACTVT");
            field.addAction(new Action(ranges[i][0], ranges[i][1]));
            SinglePermission permission = new SinglePermission("APP" + i);
            permission.addField(field);
            list.add(permission);
        }
        assertTrue(PermissionList.check(list, new PermissionEntry("APP0", "ACTVT", "15")));
        assertFalse(PermissionList.check(list, new PermissionEntry("APP0", "ACTVT", "100")));
        assertTrue(PermissionList.check(list, new PermissionEntry("APP1", "ACTVT", "C1")));
        assertFalse(PermissionList.check(list, new PermissionEntry("APP1", "ACTVT", "E")));
    }
}
