/*
 * Builds attribute, link and class descriptors for JDBC-backed persistence and keeps every class
 * descriptor it creates in a table keyed by class type, so later lookups by type find it. The
 * overloads without an explicit key position append a generated string key attribute named PKEY
 * after the caller's attributes. That key's length comes from the configured default, or from a
 * caller value no larger than it. The overload taking a key position uses the caller's own
 * attributes unchanged and adds no key or links.
 */
package com.sap.ip.me.persist.jdbc;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.persist.meta.AttributeDescriptor;
import com.sap.ip.me.api.persist.meta.AttributeType;
import com.sap.ip.me.api.persist.meta.ClassDescriptor;
import com.sap.ip.me.api.persist.meta.DescriptorException;
import com.sap.ip.me.api.persist.meta.DescriptorRuntime;
import com.sap.ip.me.api.persist.meta.LinkDescriptor;
import com.sap.ip.me.api.persist.meta.MultiplicityType;

import java.util.Hashtable;

public class DBDescriptorRuntimeImpl extends DescriptorRuntime{ 
    private static final DBAttributeDescriptorImpl[] EMPTY_ATTRIBS=new DBAttributeDescriptorImpl[0];
  private static final DBLinkDescriptor[] EMPTY_LINKS=new DBLinkDescriptor[0];
  
  
  /**
   * Maps class type to its ClassDescriptor; creating a second descriptor for the same class type
   * replaces the first in this table.
   */
  final Hashtable classDescriptors=new Hashtable();

  // NOTE does not have to be public!
  static final int DEFAULT_KEY_LEN;
  private static final String DEFAULT_KEYNAME = "PKEY";
  private static final AttributeType DEFAULT_KEYTYPE=AttributeType.STRING;
  
  static {
    // Any failure while reading or parsing the property leaves keyLen at 0 (a missing property
    // makes parseInt throw). Zero or negative then falls back to 64: "0" gives 64, "128" gives
    // 128.
    int keyLen=0;
    try {
      keyLen=Integer.parseInt(Configuration.getInstance().getProperty("MobileEngine.Persist.DefaultKeyLength"));
    }catch (Throwable t){
      Trace.getInstance("MI/Persistence").log("Cannot obtain default key length, taking 64 as default");
    }
    DEFAULT_KEY_LEN=keyLen>0? keyLen:64;
  }


  /**
   * Delegates with 0 decimals and no index flag; the six-argument overload is the one that
   * actually constructs the descriptor.
   */
  public AttributeDescriptor createAttributeDescriptor(String name, AttributeType type, int mult, int length) throws DescriptorException {
    return createAttributeDescriptor(name, type, mult, length,0,false);
  }
  
  public AttributeDescriptor createAttributeDescriptor(String name, AttributeType type, int mult, int length, boolean isIndex) throws DescriptorException {
    return createAttributeDescriptor(name, type, mult, length,0,isIndex);
  }
  
  public AttributeDescriptor createAttributeDescriptor(String name, AttributeType type, int mult, int length, int dec, boolean isIndex) throws DescriptorException {
    return new DBAttributeDescriptorImpl(name, type, mult, length,dec,isIndex);
  }
  
  public LinkDescriptor createLinkDescriptor(String name, String classtype, MultiplicityType mult, boolean isDependent) throws DescriptorException {
    return new DBLinkDescriptor(name, classtype, mult, isDependent);
  }
  
  public LinkDescriptor createLinkDescriptor(String name, ClassDescriptor cdes, MultiplicityType mult, boolean isDependent) throws DescriptorException {
    // Rejected here because the class type is read from cdes on the next line; the link stores
    // only that type string.
    if (cdes==null) throw new DescriptorException("ClassDescriptor is null");
    return createLinkDescriptor(name, cdes.getClasstype(), mult, isDependent);
  }
  
  public ClassDescriptor createClassDescriptor(String classtype, AttributeDescriptor[] attributes) throws DescriptorException {
    return createClassDescriptor(classtype,attributes,EMPTY_LINKS,DEFAULT_KEY_LEN);
  }
  
  public ClassDescriptor createClassDescriptor(String classtype, LinkDescriptor[] links) throws DescriptorException {
    return createClassDescriptor(classtype,EMPTY_ATTRIBS,links,DEFAULT_KEY_LEN);
  }
  
  public ClassDescriptor createClassDescriptor(String classtype, AttributeDescriptor[] attributes,LinkDescriptor[] links) throws DescriptorException {
    return createClassDescriptor(classtype,attributes,links,DEFAULT_KEY_LEN);
  }
  
    /**
     * Builds an array one longer than attributes with the generated key last, so attributes.length
     * is exactly the key's index. For example, 3 attributes give a 4-element array with PKEY at
     * index 3. A keyLen above DEFAULT_KEY_LEN throws IllegalArgumentException before anything is
     * registered.
     */
    public ClassDescriptor createClassDescriptor(String classtype, AttributeDescriptor[] attributes,LinkDescriptor[] links,int keyLen) throws DescriptorException {
    ClassDescriptor cd=new DBClassDescriptorImpl(classtype,
                                                createAttributeDescriptorArray(attributes, createDefaultKeyDescriptor(keyLen)),
                                                attributes.length, links);
    classDescriptors.put(cd.getClasstype(),cd);
    return cd;
    }
  
  
    /**
     * keyPos must point at the caller's own key attribute within attributes, since no key is
     * appended and the array keeps the caller's order.
     */
    public ClassDescriptor createClassDescriptor(String classtype, int keyPos, AttributeDescriptor[] attributes) {
    ClassDescriptor cd=new DBClassDescriptorImpl(classtype, createAttributeDescriptorArray(attributes), keyPos, EMPTY_LINKS);
    classDescriptors.put(cd.getClasstype(),cd);
    return cd;    
    }

  /**
   * Reuses DBAttributeDescriptorImpl instances as they are and converts any other implementation
   * through DBAttributeDescriptorImpl.create, keeping the source order.
   */
  private final DBAttributeDescriptorImpl[] createAttributeDescriptorArray(AttributeDescriptor[] src) {
    DBAttributeDescriptorImpl[] dst = new DBAttributeDescriptorImpl[src.length];
    for (int i = 0, max = src.length; i < max; i++) {
      dst[i] = src[i] instanceof DBAttributeDescriptorImpl ?
          (DBAttributeDescriptorImpl) src[i]
          : DBAttributeDescriptorImpl.create(src[i]);
    }
    return dst;
  }

  /** 
   * Returns ClassDescriptor for given classtype
   * @return ClassDescriptor of classtype classtype; <code>null</code> if no ClassDescriptor associated
   * @param classtype class type for which to return class descriptor
   */
  public ClassDescriptor getClassDescriptor(String classtype) {
    return (ClassDescriptor) classDescriptors.get(classtype);
  }

  /** 
   * checks if ClassDescriptor for given classtype is stored
   * @return <code>true</code> if a ClassDescriptor is associated with classtype; else <code>false</code>
   * @param classtype class type to check
   */
  public boolean containsClassDescriptor(String classtype) {
    return classDescriptors.containsKey(classtype);
  }



  
//=========================================================================================
// private methods
//=========================================================================================
          
    private final DBAttributeDescriptorImpl createDefaultKeyDescriptor(int len) {
      // Only lengths greater than the configured default are refused. The created key is a
      // single-valued string marked as indexed.
      if (len>DEFAULT_KEY_LEN) throw new IllegalArgumentException("KeyLength must not be > "+DEFAULT_KEY_LEN);
      return new DBAttributeDescriptorImpl(DEFAULT_KEYNAME, DEFAULT_KEYTYPE, 1, len, 0, true);
    }
  
    private final DBAttributeDescriptorImpl[] createAttributeDescriptorArray(AttributeDescriptor[] src, AttributeDescriptor key) {
    DBAttributeDescriptorImpl[] dst = new DBAttributeDescriptorImpl[src.length + 1];
    for (int i = 0, max = src.length; i < max; i++) {
              dst[i] = src[i] instanceof DBAttributeDescriptorImpl ?
          (DBAttributeDescriptorImpl) src[i]
          : DBAttributeDescriptorImpl.create(src[i]);
    }
    // The key fills the extra last slot, which matches the key position that the four-argument
    // createClassDescriptor passes on.
    dst[src.length]=   key instanceof DBAttributeDescriptorImpl ?
      (DBAttributeDescriptorImpl) key
      : DBAttributeDescriptorImpl.create(key);
    return dst;
  }

          
}
