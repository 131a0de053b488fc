package com.sap.ip.me.core;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.security.Permission;
import com.sap.ip.me.api.security.PermissionEntry;
import com.sap.ip.me.api.security.PermissionException;
import com.sap.ip.me.api.user.User;
import com.sap.ip.me.security.permission.PermissionList;
import com.sap.ip.me.security.permission.SinglePermission;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Vector;

/**
 * A user whose stored password hash is salted with the upper-cased logon name. Session-only
 * secrets (logon and sync password, SSO ticket) are never written by either persistence format.
 */
public class UserImpl implements User {

    private String logonName;
    private String firstName = "";
    private String lastName = "";
    private String logonPasswordHash = null;
    private transient String logonPassword = null;
    private transient String syncPassword = null;   
    private transient String mySAPSSO2Ticket = null;
    private PermissionList permissionList;
   
    /**
     * counter for logon failures   
     */
    private int logonFailuresCounter;

    /**
     * The constructor.
     */
    UserImpl(String logonName, String logonPassword) {
        // The name is normalized before hashing, so " anna" and "ANNA" yield the same user and the
        // same hash. A null name throws here.
        this.logonName = logonName.trim().toUpperCase();
        StringBuffer input = new StringBuffer(this.logonName).append(logonPassword);
        // Hash input is name followed by password, so the same password gives different hashes for
        // different users. Any code that rehashes must use the identical concatenation and the
        // already trimmed, upper-cased name.
        logonPasswordHash = SecurityManager.getInstance().getOneWayHash(input.toString());
        
        this.logonPassword = logonPassword;
        if(SyncPasswordHandlingOption.LOCAL == SecurityManager.getInstance().getSelectedSyncPasswordHandlingOption()) {
            syncPassword = logonPassword;
        }
        logonFailuresCounter = 0;
    }

    /*
     * Use only for de-serialization
     */
    UserImpl() {
    }

    /* (non-Javadoc)
     * @see com.sap.ip.me.api.user.User#getUniqueName()
     */
    public String getUniqueName() {
        return logonName;
    }

    /**
     * Returns the first name of the user.
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * Returns the last name of the user.
     */
    public String getLastName() {
        return lastName;
    }
    
    public String toString() {
        String fullname = getName();
        if(fullname.length() == 0) {
            return logonName;
        } else {
            // Produces "NAME (First Last)". If getName() returns an empty fallback, only the logon
            // name is shown.
            return new StringBuffer(logonName.length()+fullname.length()+" ()".length()).append(logonName).append(" (").append(fullname).append(")").toString();
        }
    }
    
    /** Check if local password hash equals hash of empty password. */
    boolean isLogonPasswordEmpty() {
        // With the name-plus-password scheme, an empty password hashes the name alone; this
        // compares against that value.
        String pwHash = SecurityManager.getInstance().getOneWayHash(logonName);
        if(logonPasswordHash.equals(pwHash)) {
            return true;
        }
        return false;
    }    

    /**
     * @see com.sap.ip.me.api.user.User#verifyPassword(String)
     */
    public boolean verifyPassword(String password) {
     
        StringBuffer input = new StringBuffer(logonName).append(password);
        String pwHash = SecurityManager.getInstance().getOneWayHash(input.toString());
        if(logonPasswordHash.equals(pwHash)) {
            logonPassword = password;
            
            if(SyncPasswordHandlingOption.LOCAL == SecurityManager.getInstance().getSelectedSyncPasswordHandlingOption()) {
                syncPassword = logonPassword;
            }
            
            // Reset the failure counter unless the user is locked
            if (!isLocked()) {
                logonFailuresCounter = 0;
            }
            
            // Returns true for a correct password even when the user is locked, and leaves the
            // counter unchanged in that case. Only unlock() clears a lock.
            return true;
        }
        
        // Increment counter when enabled
        int numOfAllowedLogonFailures = Configuration.getInstance().getInt("MobileEngine.Security.AllowedLogonFailuresUntilUserLock", -1);

        // Counting is off when the limit is negative (default -1). Otherwise the counter stops at
        // limit+1. Example, limit 3: failures take it 1,2,3,4 and then it stays at 4, which
        // isLocked() reports as locked.
        if (numOfAllowedLogonFailures > -1 && logonFailuresCounter < numOfAllowedLogonFailures+1) {
            logonFailuresCounter++;
        }
        
        return false;
    }

       
    /**
     * Returns a boolean indicating if the user is locked. 
     *  
     * The user is unlocked if the property
     * 'MobileEngine.Security.AllowedLogonFailuresUntilUserLock' is negative, or
     * if the number of permitted login attempts is not exceeded.  
     * 
     * @return true, if number of allowed logon failures is exceeded.
     *          otherwise false.
     */
    boolean isLocked() {
        int numOfAllowedLogonFailures = Configuration.getInstance().getInt("MobileEngine.Security.AllowedLogonFailuresUntilUserLock", -1);

        if (numOfAllowedLogonFailures > -1) {
            // Locked once failures exceed the limit. Limit 0 locks on the first failure; limit 2
            // locks on the third. The limit is read on every call, so changing the configuration
            // changes the result without touching the counter.
            return (logonFailuresCounter > numOfAllowedLogonFailures) ? true : false;
        }
        else {
            return false;
        }
        
    }
    
    /**
     * Unlocks the user by resetting the logon failure counter.
     */
    void unlock() {
        logonFailuresCounter = 0;
    }


    /**
     * @see com.sap.ip.me.api.user.User#equals(Object)
     */
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        
        // Equality and hashCode both use only the normalized logon name, keeping them consistent
        // for hashed collections.
        return ((other instanceof UserImpl) && logonName.equals(((UserImpl)other).getUniqueName()));
        
    }

    /**
     * @see com.sap.ip.me.api.user.User#hashCode()
     */
    public int hashCode() {
        return logonName.hashCode();
        
    }

    /*
     * sets first name, returns if modified   
     */
    boolean setFirstName(String firstName) {
        
        boolean modified = false;
        // Null is ignored rather than stored, so firstName never becomes null. The return value is
        // true only when the stored value actually changed.
        if (firstName == null) {
            modified = false;
        }        
        else if (this.firstName.equals(firstName)) {
            modified = false;
        }
        else {
            modified = true;
            this.firstName = firstName;
        }
        return modified;
    }

    /*
     * sets last name, returns if modified   
     */
    boolean setLastName(String lastName) {
        boolean modified = false;
        if (lastName == null) {
            modified = false;
        }        
        else if (this.lastName.equals(lastName)) {
            modified = false;
        }
        else {
            modified = true;
            this.lastName = lastName;
        }
        return modified;
    }

    void setLogonPassword(String newLogonPassword) {
        // Rehashes with the current logon name. The failure counter is not touched.
        StringBuffer input = new StringBuffer(logonName).append(newLogonPassword);
        String newLocalPasswordHash = SecurityManager.getInstance().getOneWayHash(input.toString());
        logonPasswordHash = newLocalPasswordHash;
        this.logonPassword = newLogonPassword;
        if(SyncPasswordHandlingOption.LOCAL == SecurityManager.getInstance().getSelectedSyncPasswordHandlingOption()) {
            syncPassword = logonPassword;
        }            
            
    }

    /**
     * Returns the logon password of the user for this session.
     * May be null, if no password attempt was done in this session
     * with a logon password attempt.
     */
    public String getLogonPassword() {
        return logonPassword;
    }    
    
    /**
     * Sets the sync password for this session.
     */
    void setSyncPassword(String syncPassword) {
        this.syncPassword = syncPassword;
    }

    /**
     * Returns the sync password for this session. May be null, if no sync
     * password has been set. With local sync password handling, the
     * logonPassword is returned; otherwise a setSyncPassword() method call
     * has to set the password before.
     */
    public String getSyncPassword() {
        return syncPassword;
        
    }    
    
    void setSSOTicket(String ticket) {
        mySAPSSO2Ticket = ticket;
    }
    
    /**
     * In case, the logonPassword is set with single sign on, the ticket is
     * returned.
     */
    public String getSSOTicket() {
        return mySAPSSO2Ticket;
    }    

    
    
    
    /**
     * Returns a representation of this object, which can
     * be stored in the persistent storage.
     */
    char[] getObjectRepresentation() {    
        StringBuffer sb = new StringBuffer(64);        
        // Format is name&&hash&&first&&last&&counter&&, then encoded, e.g.
        // "ANNA&&<hash>&&Ann&&Lee&&0&&". setObjectRepresentation splits on "&&", so a field
        // containing "&&" would shift every later field.
        sb.append(logonName).append("&&");
        sb.append(logonPasswordHash).append("&&");
        sb.append(firstName).append("&&");
        sb.append(lastName).append("&&");
        sb.append(Integer.toString(logonFailuresCounter)).append("&&");
        
        String r = SecurityManager.getInstance().encode(sb.toString());        
        return r.toCharArray();
    }
    
    /**
     * Restores a user based on its representation that 
     * has been created by the getObjectRepresentation() method.
     */
    boolean setObjectRepresentation(char[] newObjectRepresentation) {

        String s = SecurityManager.getInstance().decode(new String(newObjectRepresentation));
        int start = 0;
        int end = -1;
        end = s.indexOf("&&");
        // If no delimiter is found, false is returned and no field is changed. A missing later
        // delimiter makes substring throw instead.
        if (end >= 0) {
            logonName = s.substring(0,end);
            start = end+2;
            end = s.indexOf("&&",start);
            logonPasswordHash = s.substring(start,end);
            start = end+2;
            end = s.indexOf("&&",start);
            firstName = s.substring(start,end);
            start = end+2;
            end = s.indexOf("&&",start);
            lastName = s.substring(start,end);
            
            // Parse counter value for logon failures
            // when present
            start = end+2;
            end = s.indexOf("&&",start);
            // Without the trailing delimiter after the fifth field, the counter is treated as 0.
            if (end > -1) {
                logonFailuresCounter = Integer.parseInt(s.substring(start,end));
            }
            else {
                logonFailuresCounter = 0;
            }     
            
            // The session password is cleared because only its hash is persisted.
            logonPassword = null;
            return true;
        }      
        return false;        
    }    


    /**
     * Writes the object representation of this object to
     * the passed DataOutputStream.
     */
    void writeObjectRepresentation(DataOutputStream out) throws IOException {
        SecurityManager m = SecurityManager.getInstance();
        String e = m.encode(logonName);
        // Each field is written as a 16-bit length in chars followed by two bytes per char.
        // readObjectRepresentation relies on this exact field order. The length is read back as a
        // signed short, so an encoded field must not exceed 32767 chars.
        out.writeShort(e.length());
        out.writeChars(e);        
        e = m.encode(logonPasswordHash);
        out.writeShort(e.length());
        out.writeChars(e);        
        e = m.encode(firstName);
        out.writeShort(e.length());
        out.writeChars(e);        
        e = m.encode(lastName);
        out.writeShort(e.length());
        out.writeChars(e);
        e = m.encode(Integer.toString(logonFailuresCounter));
        out.writeShort(e.length());
        out.writeChars(e);        
    }
    
    /**
     * Reads the object representation of the user from the
     * passed data input stream, as written by
     * writeObjectRepresentation(). The session passwords are reset.
     */
    void readObjectRepresentation(DataInputStream in) throws IOException {
        // Reads the fields in the order written by writeObjectRepresentation. A truncated stream
        // ends in an EOFException from DataInputStream.
        short len = in.readShort();
        char chars[] = new char[len];
        for(int i=0;i<len;i++) {
            chars[i] = in.readChar();
        }
        SecurityManager m = SecurityManager.getInstance();
        logonName = m.decode(new String(chars));
        len = in.readShort();
        chars = new char[len];
        for(int i=0;i<len;i++) {
            chars[i] = in.readChar();
        }
        logonPasswordHash = m.decode(new String(chars));
        len = in.readShort();
        chars = new char[len];
        for(int i=0;i<len;i++) {
            chars[i] = in.readChar();
        }
        firstName = m.decode(new String(chars));
        len = in.readShort();
        chars = new char[len];
        for(int i=0;i<len;i++) {
            chars[i] = in.readChar();
        }
        lastName = m.decode(new String(chars));
        len = in.readShort();
        chars = new char[len];
        for(int i=0;i<len;i++) {
            chars[i] = in.readChar();
        }
        // A counter that does not decode to an integer throws NumberFormatException. Fields read
        // earlier are already assigned by then.
        logonFailuresCounter = Integer.parseInt(m.decode(new String(chars)));
        logonPassword = null;
        // Both session passwords are cleared. A restored user must verify its password again
        // before getLogonPassword() returns a value.
        syncPassword = null;
    }
 
    /* (non-Javadoc)
     * @see com.sap.ip.me.api.user.User#checkPermission(com.sap.ip.me.api.security.Permission)
     */
    public void checkPermission(Permission permission) throws Exception {
        // A null permission is never granted, so it always ends in PermissionException.
        if (this.hasPermission(permission)) {
            return;
        }
        throw new PermissionException();

    }

    /**
     * Not supported
     */
    public String getCellPhone() {
        throw new RuntimeException("Method not supported");
    }

    /**
     * Not supported
     */
    public String getFax() {
        throw new RuntimeException("Method not supported");
    }

    /**
     * Not supported
     */
    public String getEmail() {
        throw new RuntimeException("Method not supported");
    }

    /**
     * Not supported
     */
    public boolean isCompanyUser() {
        throw new RuntimeException("Method not supported");
    }

    /**
     * Not supported
     */
    public String getCompany() {
        throw new RuntimeException("Method not supported");
    }

    /**
     * Not supported
     */
    public int getAccessibilityLevel() {
        throw new RuntimeException("Method not supported");
    }

    /**
     * Not supported
     */
    public boolean isMemberOfRole(String uniqueIdOfRole, boolean recursive) {
        throw new RuntimeException("Method not supported");
    }

    /**
     * Not supported
     */
    public boolean isMemberOfGroup(String uniqueIdOfGroup, boolean recursive) {
        throw new RuntimeException("Method not supported");
    }

    /**
     * Not supported
     */
    public Object getTransientAttribute(String namespace, String name) {
        throw new RuntimeException("Method not supported");
    }

    /**
     * Not supported
     */
    public boolean setTransientAttribute(String namespace, String name, Object o) {
        throw new RuntimeException("Method not supported");
    }

    /**
     * Returns the name of this user. If no first name and no last name
     * is set, the default name from the MobileEngine.Sync.LongUserName
     * configuration parameter is returned.
     */
    public String getName() {
        // The configured fallback is used only when both names are empty. The blank is inserted
        // only when both are present, e.g. "Ann" + "" gives "Ann".
        if (firstName.length() == 0 && lastName.length() == 0) {
            return Configuration.getInstance().getProperty("MobileEngine.Sync.LongUserName", "");
        }
        else {
            StringBuffer name = new StringBuffer(firstName.length()+lastName.length());
            name.append(firstName);
            
            if ((firstName.length() > 0) && (lastName.length() > 0)) {
                name.append(" ");
            }            
            name.append(lastName);
            return name.toString();
        }
    }

    /**
     * Not supported
     */
    public String getAttributeType(String namespace, String attributeName) {
        throw new RuntimeException("Method not supported");
    }

    /**
     * Not supported
     */
    public boolean isMutable() {
        throw new RuntimeException("Method not supported");
    }

    /**
     * Not supported
     */
    public void refresh() throws Exception {
        throw new RuntimeException("Method not supported");
    }

    /**
     * Not supported
     */
    public boolean isExistenceChecked() {
        throw new RuntimeException("Method not supported");
    }

    /**
     * Returns the display name of this user. If no first name and no last name
     * is set, the default name from the MobileEngine.Sync.LongUserName
     * configuration parameter is returned.
     */
    public String getDisplayName() {
        if (firstName.length() == 0 && lastName.length() == 0) {
            return Configuration.getInstance().getProperty("MobileEngine.Sync.LongUserName", "");
        }
        else {
            StringBuffer name = new StringBuffer(firstName.length()+lastName.length());
            name.append(firstName);
            
            if ((firstName.length() > 0) && (lastName.length() > 0)) {
                name.append(" ");
            }            
            name.append(lastName);
            return name.toString();
        }
    }

    /**
     * Not supported
     */
    public String[] getAttributeNames(String namespace) {
        throw new RuntimeException("Method not supported");
    }

    /**
     * Not supported
     */
    public String[] getAttributeNamespaces() {
        throw new RuntimeException("Method not supported");
    }

    /**
     * Not supported
     */
    public byte[] getBinaryAttribute(String namespace, String name) {
        throw new RuntimeException("Method not supported");
    }

    /**
     * Not supported
     */
    public String[] getAttribute(String namespace, String name) {
        throw new RuntimeException("Method not supported");
    }

    /**
     * Not supported
     */
    public Date lastModified() {
        throw new RuntimeException("Method not supported");
    }

    /**
     * Not supported
     */
    public Date created() {
        throw new RuntimeException("Method not supported");
    }

    /**
     * @see com.sap.ip.me.api.AuthorizationPrincipal#getUniqueID()
     */    
    public String getUniqueID() {
        return getUniqueName();
    }

    void setPermissionList(PermissionList permissionList) {
        this.permissionList = permissionList;
    }
    
    /**
     * Returns true if one entry of the permission list grants all
     * values of the passed permission.
     */
    public boolean hasPermission(Permission permission) {
        // True only if a single entry grants every requested value. Values granted piecewise by
        // different entries do not count.
        boolean result = false;
        boolean checkresult = false;
        Vector permissionValues = permission != null ? permission.get() : null;
        // The permission list must have been set with setPermissionList before this is called;
        // size() is used on it directly.
        int permissionCount = permissionList.size();
        int lastEntry = permissionCount - 1;
        SinglePermission currPermission = null;

        if(permission!=null){
            for (int permissionIndex = 0; permissionIndex < permissionList.size(); permissionIndex++) {
                // Stops as soon as the previous entry granted all values.
                if (permissionIndex > 0 && result) {
                    return result;
                } else {
                    currPermission = permissionList.elementAt(permissionIndex);

                    // For each entry, result ends true only if every check passed; the first
                    // failing value sets it false and moves to the next entry. An empty value
                    // vector leaves result false, so it is never granted.
                    for (int i = 0; i < permissionValues.size(); i++) {
                        checkresult = PermissionList.check(currPermission, (PermissionEntry) permissionValues.elementAt(i));

                        if (result == true && checkresult == false) {
                            result = checkresult;
                        }
                        if (i == 0 && checkresult == true) {
                            result = checkresult;
                        }
                        if (!checkresult) {
                            result = checkresult;
                            break;
                        }
                    }
                }
            }

            // False when the list is empty or no entry grants all values.
            return result;
        } else {
            return result;
        }
    }    

    public String getCity() {
        return null;
    }

    public String getCountry() {
        return null;
    }

    public String getCurrency() {
        return null;
    }

    public String getDepartment() {
        return null;
    }

    public String getJobTitle() {
        return null;
    }

    public Locale getLocale() {
        // Locale and time zone are those of the running JVM, not per user.
        return Locale.getDefault();
    }

    public String getSalutation() {
        return null;
    }

    public String getState() {
        return null;
    }

    public String getStreet() {
        return null;
    }

    public String getTelephone() {
        return null;
    }

    public TimeZone getTimeZone() {
        return TimeZone.getDefault();
    }

    public String getTitle() {
        return null;
    }

    public String getUid() {
        return null;
    }

    public String getZip() {
        return null;
    }
    
}
