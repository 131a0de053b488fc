/*
 * Holds connection settings as String key/value pairs in one Properties table, keyed by the names
 * of the Parameter constants, and acts as both ConnectionSpec and ConnectionRequestInfo. Every
 * write goes through setProperty, where a null value removes the key, so the table holds only
 * String values. Each Parameter instance records itself in a static array as it is built, and
 * hashCode walks that array, while equals compares the tables entry by entry.
 */
package com.sap.ip.bi.sdk.dac.connector.odbo;

import com.sap.ip.bi.sdk.dac.connector.impl.BIConnectionConstants;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Properties;

import javax.resource.cci.ConnectionSpec;
import javax.resource.spi.ConnectionRequestInfo;

public class OdboConnectionProperties
    implements
        ConnectionSpec, ConnectionRequestInfo, Serializable, Cloneable
{
    
    /** handle to the log location */  
    private static final Location loc = Location.getLocation( OdboConnectionProperties.class.getName() );

    /** handle to the log category */
    private static final Category cat = BILoggingSetup.CONNECTION.getCategory();
    
    public OdboConnectionProperties() {
        return;
    }
    
    /**
     * Copies each entry through setProperty. Every key must be a String or the cast fails, and a
     * non-String value comes back null from getProperty, so that key is left out.
     */
    public OdboConnectionProperties( Properties properties )  {
        super();
        loc.entering( "OdboConnectionProperties(Properties properties)" );

        Enumeration keys = properties.keys();
        while(keys.hasMoreElements()) {
            String key = (String)keys.nextElement();
            setProperty(key, properties.getProperty(key));
        }

        loc.exiting();
        return;
    }
    
    /**
     * A null argument leaves its key unset rather than storing anything.
     */
    public OdboConnectionProperties (
            String username,
            String password, 
            String connString,
            String language )
    {
        setProperty( Parameter.USER.name,     username);
        setProperty( Parameter.PASSWD.name,   password); 
        setProperty( Parameter.CONNSTR.name,  connString);
        setProperty( Parameter.LANGUAGE.name, language);
        return;
    }
    
   /**
    * Named connection parameter; every instance is registered in m_parameters.
    */
   public static class Parameter implements Serializable {
       
       /**
        * Registry of Parameter instances in construction order. It starts with five slots and
        * grows only when full, to exactly the new count, so a sixth registration copies the five
        * entries into a six-slot array.
        */
       protected static Parameter[] m_parameters = new Parameter[5];
       
       public final static Parameter USER     = new Parameter(OdboConnectionConstants.USERNAME );
       public final static Parameter PASSWD   = new Parameter(OdboConnectionConstants.PASSWORD );
       public final static Parameter CONNSTR  = new Parameter(OdboConnectionConstants.CONNECTION_STRING );
       public final static Parameter LOGONASUSERID  = new Parameter(OdboConnectionConstants.LOGON_AS_USER_ID);
       public final static Parameter LOGONASUSERDOMAIN  = new Parameter(OdboConnectionConstants.LOGON_AS_USER_DOMAIN);
       public final static Parameter LOGONASUSERPASSWORD  = new Parameter(OdboConnectionConstants.LOGON_AS_USER_PASSWORD);
       public final static Parameter LANGUAGE = new Parameter(OdboConnectionConstants.LANGUAGE );

       private static int m_num_parameters = 0;

       public final String name;

       protected Parameter(BIConnectionConstants name) {
           this(name.toString());
       }

       /**
        * Increments the shared count and stores this instance at index count-1, first growing the
        * array if the count no longer fits.
        */
       protected Parameter(final String name) {
           synchronized(this){
               loc.entering( "Parameter(String name)" );
               this.name = name;
               m_num_parameters ++;
               if ( m_parameters.length < m_num_parameters ) {
                   Parameter[] old = m_parameters;
                   m_parameters = new Parameter[m_num_parameters];
                   System.arraycopy(old, 0, m_parameters, 0, old.length);
               }
               m_parameters[m_num_parameters-1]= this;
               loc.exiting();
           }
       }

       public String toString() { return name; }

       /**
        * Hash and equality depend only on name, so two Parameter objects with the same name are
        * interchangeable as keys.
        */
       public int hashCode() {
           return name.hashCode();
       }

       public boolean equals (Object other)
       {
           if (other == null || !(other instanceof Parameter)) {
               return false;
           } else {
               Parameter obj = (Parameter)other;
               return name.equals( obj.name );
           }
       }
       
   }
   
   // Properties
   protected Properties m_properties = new Properties();

   /**
    * Drops any old value first and stores the new one only when it is non-null, because
    * Properties, being a Hashtable, rejects null values. So setProperty(k, null) deletes k, and
    * with k="a" already set, setProperty(k, "b") leaves k="b". A null key fails in the lookup.
    */
   protected final void
   setProperty(String Key, String value) {
   	   if (m_properties.get(Key) != null) {
    	   m_properties.remove(Key);
       }
       if (value != null) {
	       m_properties.setProperty(Key, value);
       }
   }
   
   /**
    * Returns null when the key has no String value.
    */
   protected final String
   getProperty(String Key) {
       return m_properties.getProperty(Key);
   }
   
   
   /**
    * Copies the current entries into a fresh instance through the Properties constructor, so later
    * changes to either object don't affect the other.
    */
   public Object clone () {
       return new OdboConnectionProperties (m_properties);
   }
   
   // Properties Getter/Setter
   public String getUserName() {
       return getProperty( Parameter.USER.name );
   }
   
   public void setUserName( String user ) {
       setProperty( Parameter.USER.name, user );
   }
   
   public String getPassword() {
       return getProperty( Parameter.PASSWD.name );
   }
   
   public void setPassword( String password ) {
       setProperty ( Parameter.PASSWD.name, password);
   }
   
   public String getConnString() {
       return getProperty( Parameter.CONNSTR.name );
   }
   
   public void setConnString ( String connString ) {
       setProperty ( Parameter.CONNSTR.name, connString);
   }
   
   public String getLogonAsUserID() {
       return getProperty(Parameter.LOGONASUSERID.name);
   }
   
   public void setLogonAsUserID (String value) {
       setProperty (Parameter.LOGONASUSERID.name, value);
   }
   
   public String getLogonAsUserDomain() {
       return getProperty(Parameter.LOGONASUSERDOMAIN.name);
   }
   
   public void setLogonAsUserDomain(String value) {
       setProperty (Parameter.LOGONASUSERDOMAIN.name, value);
   }
      
   public String getLogonAsUserPassword() {
       return getProperty(Parameter.LOGONASUSERPASSWORD.name);
   }
   
   public void setLogonAsUserPassword(String value) {
       setProperty(Parameter.LOGONASUSERPASSWORD.name, value);
   }
   
   public String getLanguage() {
       return getProperty(Parameter.LANGUAGE.name);
   }
   
   public void setLauguage(String language) {
       setProperty(Parameter.LANGUAGE.name, language);
   }
   
   /**
    * Concatenates, with no separator, the values stored under the names in m_parameters up to
    * m_num_parameters, and hashes that string. Keys outside the registry take no part, and unset
    * parameters add nothing.
    */
   public int hashCode() {
       loc.entering( "hashCode()" );
       StringBuffer sb = new StringBuffer();
       for ( int i=0; i < Parameter.m_num_parameters; i++ ) {
           Parameter p = Parameter.m_parameters[i];
           if (p != null) {  // just in case
               String value = m_properties.getProperty( p.name );
               if (value != null) {
                   sb.append(value);
               }
           }
       }
       loc.exiting();
       return sb.toString().hashCode();
   }

   /**
    * Two instances are equal when their tables hold the same keys with equal String values; the
    * Parameter registry plays no role here.
    */
   public boolean equals(Object other)
   {
        loc.entering( "equals(java.lang.Object other)" );
        if (other == null || !(other instanceof OdboConnectionProperties)) {
            return false;
        } else if (other == this) {
            return true;
        } else {
            OdboConnectionProperties obj = (OdboConnectionProperties)other;
            // With equal sizes, checking only this table's keys is enough: each key must be in the
            // other table with an equal value, so the key sets match too. For example, {user=a}
            // versus {user=a, language=en} fails here on size 1 versus 2.
            if ( m_properties.size() != obj.m_properties.size() ) {
                return false;
            }
    
            boolean is_equal = true;
            Enumeration keys = m_properties.keys();
            while (keys.hasMoreElements() && is_equal) {
                String key = (String)keys.nextElement();
                String value1 = m_properties.getProperty(key);
                String value2 = obj.m_properties.getProperty(key);
                
                // A key absent from the other table yields a null value2 and makes the tables
                // unequal.
                if ( value1 == null && value2 != null ) {
                    is_equal = false;
                } else if ( value1 != null && value2 == null ) {
                    is_equal = false;
                } else if ( !value1.equals( value2 ) ) { 
                    is_equal = false;
                }
            }
            loc.exiting();
            return is_equal;
        }
    }
}
