/*
 * Lists the certificates of the ticket keystore as table rows and lets new certificates be
 * imported into it. The constructor looks up the keystore manager through JNDI and grants keystore
 * permissions to the calling components. It then runs TicketKeystoreReader under
 * AccessController.doPrivileged to build the rows. While reading, the reader records each issuer's
 * signature algorithm OID. It also copies the details of the logon ticket certificate into fields
 * exposed by the getters. importCertificate runs TicketKeystoreWriter, again privileged, to
 * replace or add one entry.
 */
package com.sap.ip.bi.supportdesk.j2ee.impl;

import com.sap.engine.interfaces.keystore.KeystoreManager;
import com.sap.engine.interfaces.keystore.SecurityConnector;
import com.sap.ip.bi.supportdesk.j2ee.impl.wrapper.X509CertificateWrapper;
import com.sap.ip.bi.supportdesk.model.AbstractTableModel;
import com.sap.ip.bi.supportdesk.model.AbstractTableRow;
import com.sap.ip.bi.supportdesk.model.ITableRow;
import com.torberel.portal.prt.runtime.PortalRuntimeException;

import java.io.InputStream;
import java.security.AccessController;
import java.security.KeyStore;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.naming.CompoundName;
import javax.naming.InitialContext;
import javax.naming.InvalidNameException;

public class TicketKeystoreEntries extends AbstractTableModel {
    
    
    /**
     * Runs inside doPrivileged. It returns the row list and fills the outer object's certificate
     * fields as a side effect.
     */
    private class TicketKeystoreReader implements PrivilegedExceptionAction {
        
        private final TicketKeystoreEntries ticketKeystoreEntries;
        private final KeystoreManager keystoreManager;
        
        TicketKeystoreReader(TicketKeystoreEntries ticketKeystoreEntries, KeystoreManager keystoreManager) {
            this.ticketKeystoreEntries = ticketKeystoreEntries;
            this.keystoreManager = keystoreManager;
        }
        
        
        public Object run() throws Exception { 
            
            String alias;
            String issuerDn;
            String subjectDn;
            String sigAlgOid;
            byte[] j2eeCertificateBytes;
            Date validFrom;
            Date validTo;
            String serialNumber;
            String fingerprint;
            
            List<TicketKeystoreEntriesContainer> entries;
            TicketKeystoreEntriesContainer ticketKeystoreEntriesContainer;
            
            // Fetched on each run, not cached, by the fixed view name shared with the writer.
            java.security.KeyStore ticketKeystore = keystoreManager.getKeystore(TICKET_KEYSTORE);
            
            entries = new ArrayList<TicketKeystoreEntriesContainer>(5);
            
            for (Enumeration aliasesEnumeration = ticketKeystore.aliases(); aliasesEnumeration.hasMoreElements();) {
                
                alias = (String) aliasesEnumeration.nextElement();
                
                // Each alias is read only through its certificate; the reader never touches
                // private keys.
                X509CertificateWrapper certificate = new X509CertificateWrapper(ticketKeystore.getCertificate(alias));
                
                issuerDn = certificate.getIssuerDN().getName();
                subjectDn = certificate.getSubjectDN().getName();
                sigAlgOid = certificate.getSigAlgOID();
                validFrom = certificate.getValidFrom();
                validTo = certificate.getValidTo();
                serialNumber = certificate.getSerialNumber();
                fingerprint = certificate.getFingerprint();
                
                // Keyed by issuer DN, so a later alias with the same issuer overwrites the OID
                // stored by an earlier one.
                setSigAlgOid(issuerDn, sigAlgOid);
                
                // The alias match ignores case. If no alias matches, the outer certificate fields
                // keep their previous values, which are null on first construction.
                if ("SAPLogonTicketKeypair-cert".equalsIgnoreCase(alias)) { // Do not internationalize the name
                    
                    j2eeCertificateBytes = certificate.getEncoded();
                    
                    setJ2eeCertificateBytes(j2eeCertificateBytes);
                    setJ2eeIssuerDn(issuerDn);
                    setJ2eeSubjectDn(subjectDn);
                    setValidFrom(validFrom);
                    setValidTo(validTo);
                    setSerialNumber(serialNumber);
                    setFingerprint(fingerprint);
                    
                }
                
                // Cell order must match the columns registered in the constructor: alias, issuer,
                // subject, OID, validity, serial, fingerprint.
                ticketKeystoreEntriesContainer = new TicketKeystoreEntriesContainer(ticketKeystoreEntries, new Object[] {alias, issuerDn, subjectDn, sigAlgOid, validFrom, validTo, serialNumber, fingerprint});
                
                entries.add(ticketKeystoreEntriesContainer);
                
            }
            
            return entries;
            
        }
        
    }    
    
    public class TicketKeystoreEntriesContainer extends AbstractTableRow {
        
        public TicketKeystoreEntriesContainer(TicketKeystoreEntries ticketKeystoreEntries, Object[] rowData) {
            super(ticketKeystoreEntries, rowData);
        }
        
    }
    
    
    /**
     * Replaces the certificate under one alias. If loading fails, it tries to put the old
     * certificate back.
     */
    private class TicketKeystoreWriter implements PrivilegedExceptionAction {
        
        private final KeystoreManager keystoreManager;
        private final String alias;
        private final InputStream certificateStream;
        
        
        TicketKeystoreWriter(KeystoreManager keystoreManager, String alias, InputStream certificateStream) {
            this.keystoreManager = keystoreManager;
            this.alias = alias;
            this.certificateStream = certificateStream;
        }
        
        
        public Object run() throws Exception { 
            
            KeyStore ticketKeystore = keystoreManager.getKeystore(TICKET_KEYSTORE);
            Certificate existingCertificate = null;
            
            try {
                
                // The existing entry is kept in a local before deletion so the catch block can
                // restore it.
                existingCertificate = ticketKeystore.getCertificate(alias);
                if (existingCertificate != null) {
                    ticketKeystore.deleteEntry(alias);
                }
                
                // The alias and the X509 format are passed to load through the password argument
                // rather than as a real password.
                String password = new StringBuffer("alias=").append(alias).append(";format=X509").toString(); 
                
                ticketKeystore.load(certificateStream, password.toCharArray());
                
                return null;
                
            } catch (Exception e) {
                // Restores only when something was deleted and the alias is still absent. This
                // avoids overwriting an entry that load already wrote.
                if (existingCertificate != null && !ticketKeystore.containsAlias(alias)) {
                    ticketKeystore.setCertificateEntry(alias, existingCertificate);
                }
                // This unchecked exception leaves doPrivileged as is; it is not wrapped in
                // PrivilegedActionException.
                throw new PortalRuntimeException("Error while adding certificate '" + alias + "'", e);
            }
            
        }
        
    }
    
    
    public static final String ALIAS_COLUMN = "alias";
    public static final String ISSUER_DN_COLUMN = "issuerDn";
    public static final String SUBJECT_DN_COLUMN = "subjectDn";
    public static final String SIGNATURE_ALGORITHM_OID_COLUMN = "signatureAlgorithmOid";
    public static final String VALID_FROM = "validFrom";
    public static final String VALID_TO = "validTo";
    public static final String SERIAL_NUMBER = "serialNumber";
    public static final String FINGERPRINT = "fingerprint";
    
    private static final String TICKET_KEYSTORE = "TicketKeystore";
       
	/**
	 * Syntax for CompoundName in the DN setters: comma-separated components read right to left,
	 * backslash as escape, blanks around components trimmed.
	 */
	public static final Properties JNDI_SYNTAX = new Properties();
	static {
        JNDI_SYNTAX.setProperty("jndi.syntax.separator", ",");
        // Direction from right-to-left.
        JNDI_SYNTAX.setProperty("jndi.syntax.direction", "right_to_left"); // Do not internationalize value
        // Escape character.
        JNDI_SYNTAX.setProperty("jndi.syntax.escape", "\\");
        JNDI_SYNTAX.setProperty("jndi.syntax.trimblanks", "true");
	} 
	
    private final InitialContext ctx;
    
    private KeystoreManager keystoreManager;
    /**
     * Read only in grantTicketKeystorePermissions; set to true at the end of it.
     */
    private boolean keystorePermissionsSet;

    private byte[] j2eeCertificateBytes;
    private String j2eeIssuerDn;
    private String j2eeSubjectDn;
    
    /**
     * Issuer DN to signature algorithm OID, filled by the reader. getSigAlgOid looks it up.
     */
    private final Map<String, String> sigAlgOids;
    
    private Date validFrom;
    private Date validTo;
    private String serialNumber;
    private String fingerprint;
    
    /**
     * Column metadata is registered before the read, because each row's cells are positional.
     */
    public TicketKeystoreEntries(int displayOrder, InitialContext ctx, J2eeSystemInfo j2eeSystemInfo) {
        
        super(displayOrder);
        
        this.ctx = ctx;    
        sigAlgOids = new HashMap(10);
        addColumnMetadata(ALIAS_COLUMN, "Alias", true);
        addColumnMetadata(ISSUER_DN_COLUMN, "Issuer DN", false);
        addColumnMetadata(SUBJECT_DN_COLUMN, "Subject DN", false);
        addColumnMetadata(SIGNATURE_ALGORITHM_OID_COLUMN, "Signature algorithm OID", false);
        addColumnMetadata(VALID_FROM, "Valid from", false);
        addColumnMetadata(VALID_TO, "Valid to", false);
        addColumnMetadata(SERIAL_NUMBER, "Serial number", false);
        addColumnMetadata(FINGERPRINT, "Fingerprint", false);
        
        try {
            
            // The manager is kept in a field because importCertificate needs it later.
            keystoreManager = (KeystoreManager) this.ctx.lookup("interfaces/keystore_api");
            
            J2eeVersion j2eeVersion = j2eeSystemInfo.getJ2eeVersion();
            
            // Runs before the reader so the grants exist when the keystore is read. Any failure
            // here aborts construction.
            grantTicketKeystorePermissions(keystoreManager, j2eeVersion);
            
            // The reader returns its ArrayList of rows; doPrivileged hands it back as Object,
            // hence the cast.
            List<ITableRow> entries = (ArrayList<ITableRow>)AccessController.doPrivileged(new TicketKeystoreReader(this, keystoreManager));
            
            this.addRows(entries);
            
        } catch (Exception e) {
            throw new PortalRuntimeException("Error while reading keystore entries", e);
        }
        
    }
    
    /**
     * Grants every calling component ticket keystore view and entry permissions through the
     * security connector. Only when the base version is "7.3" does it discover components; for any
     * other version the domain list stays empty and nothing is granted.
     */
    private void grantTicketKeystorePermissions(KeystoreManager keystoreManager, J2eeVersion j2eeVersion) throws Exception {
        
        // Loaded for every version, so a missing class throws here even when the 7.3 branch is not
        // taken.
        Class protectionDomainFactoryClass = Class.forName("com.sap.engine.lib.security.domain.ProtectionDomainFactory");

        String[] domains = new String[0];
        
        if ("7.3".equals(j2eeVersion.getBaseVersion())) {
            // Static, no-argument call made by reflection. It returns the component names on the
            // current call stack.
            java.lang.reflect.Method getComponentsOfCurrentCallMethod = protectionDomainFactoryClass.getMethod("getComponentsOfCurrentCall", null);
            domains = (String[])getComponentsOfCurrentCallMethod.invoke(null, null);
            
            Set<String> relevantDomains = new HashSet<String>(10);
            for (int index = 0, n = domains.length; index < n; index++) {
                // Drops names starting with "service:", "library:" or "interface:". The set also
                // removes duplicates, so each remaining component is granted once.
                if (!(domains[index].startsWith("service:") || domains[index].startsWith("library:") || domains[index].startsWith("interface:"))) {
                    relevantDomains.add(domains[index]);
                }
            }
            
            domains = relevantDomains.toArray(new String[0]);
            
        }
        
        
        SecurityConnector securityConnector = keystoreManager.getSecurityConnector();
        
        // Shared array: slot 0 is overwritten with each permission name before each grant, and
        // slot 1 names the keystore view.
        String[] viewParams = new String[] {null, TICKET_KEYSTORE};
        for (String domain : domains) {
            
            if (keystorePermissionsSet) {
                
                viewParams[0] = "GET_VIEW";
                securityConnector.grantCodePermission(domain, viewParams);
                return;
                
            } else {
                
                // view related
                String[] viewPermissions = new String[] {"GET_VIEW", "SIZE_OF_VIEW", "LIST_VIEW", "IS_VIEW_EXISTS", "FIND_ALIAS", "VIEW_ALIASES", "CREATE_ENTRY_AT_VIEW"};
                // Seven view-level permissions per domain, each scoped to the ticket keystore
                // view.
                for (String viewPermission : viewPermissions) {
                    viewParams[0] = viewPermission;
                    securityConnector.grantCodePermission(domain, viewParams);
                }
                
                // entry related
                String[] entryPermissions = new String[] {"LIST_ENTRY", "WRITE_ENTRY", "REMOVE_ENTRY", "READ_ENTRY", "IS_ENTRY_A_KEY", "IS_ENTRY_EXISTS", "RENAME_ENTRY"};
                // The third parameter "*" applies the seven entry permissions to every entry in
                // the view.
                String[] entryParams = new String[] {null, TICKET_KEYSTORE, "*"};
                for (String entryPermission : entryPermissions) {
                    entryParams[0] = entryPermission;
                    securityConnector.grantCodePermission(domain, entryParams);
                }
                
            }
            
        }
        
        // Reached only when the loop finishes without the early return.
        keystorePermissionsSet = true;
        
    }

    public String getTitle() {
        return "Ticket Keystore Entries";
    }


    /**
     * Normalizes the DN by parsing it with JNDI_SYNTAX and printing it back, so blanks around
     * components are trimmed; for example "CN=A, O=B" becomes "CN=A,O=B".
     */
    void setJ2eeIssuerDn(String j2eeIssuerDn) {
        try {
            CompoundName compJ2eeIssuerDn = new CompoundName(j2eeIssuerDn, JNDI_SYNTAX);
            this.j2eeIssuerDn = compJ2eeIssuerDn.toString();
        } catch (InvalidNameException ine) {
            // The InvalidNameException is not attached as the cause; only the offending DN appears
            // in the message.
            throw new PortalRuntimeException("Error while creating compound name for '" + j2eeIssuerDn + "'");
        }
    }

    public String getJ2eeIssuerDn() {
        return j2eeIssuerDn;
    }
    

    void setJ2eeSubjectDn(String j2eeSubjectDn) {
        try {
            CompoundName compJ2eeSubjectDn = new CompoundName(j2eeSubjectDn, JNDI_SYNTAX);
            this.j2eeSubjectDn = compJ2eeSubjectDn.toString();
        } catch (InvalidNameException ine) {
            throw new PortalRuntimeException("Error while creating compound name for '" + j2eeSubjectDn + "'");
        }
    }

    public String getJ2eeSubjectDn() {
        return j2eeSubjectDn;
    }
    

    void setJ2eeCertificateBytes(byte[] j2eeCertificateBytes) {
        this.j2eeCertificateBytes = j2eeCertificateBytes;
    }
    
    
    /**
     * Returns null for an issuer the reader never saw.
     */
    public String getSigAlgOid(String issuerDn) {
        String result = sigAlgOids.get(issuerDn);
        return result;
    }
    
    
    void setSigAlgOid(String issuerDn, String sigAlgOid) {
        sigAlgOids.put(issuerDn, sigAlgOid);
    }
    
    
    public Date getValidFrom() {
        return validFrom;
    }


    void setValidFrom(Date validFrom) {
        this.validFrom = validFrom;
    }


    public Date getValidTo() {
        return validTo;
    }


    void setValidTo(Date validTo) {
        this.validTo = validTo;
    }


    public String getSerialNumber() {
        return serialNumber;
    }


    void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    
    public String getFingerprint() {
        return fingerprint;
    }


    void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }


    /**
     * Returns the encoded logon ticket certificate, or null if the reader found none.
     */
    public byte[] getJ2eeCertificate() {
        return j2eeCertificateBytes;
    }


    /**
     * Checked exceptions thrown inside the writer arrive wrapped in PrivilegedActionException and
     * are rewrapped here. The writer's own PortalRuntimeException passes straight through.
     */
    public void importCertificate(String alias, InputStream certificateStream) {
        try {
            AccessController.doPrivileged(new TicketKeystoreWriter(keystoreManager, alias, certificateStream));
        } catch (PrivilegedActionException pae) {
            throw new PortalRuntimeException("Error while writing certificate '" + alias + "'", pae);
        }
    }
    
}
