/*
 * Factory that builds this package's attribute and class descriptors and records each class
 * descriptor it creates in a static name-keyed table. All instances share that table. The shorter
 * attribute overloads pass 0 decimals, and the shortest also passes false for the index flag.
 */
package com.sap.ip.me.persist.fileio.spi;

import com.sap.ip.me.spi.persist.IClassDescriptor;
import com.sap.ip.me.spi.persist.IDescriptorRuntime;

import java.util.Hashtable;

public final class DescriptorRuntimeImpl extends IDescriptorRuntime {
    
    /**
     * Registering a name again replaces the earlier entry, and Hashtable rejects a null name.
     */
    private static Hashtable allCdes = new Hashtable();
    
        public com.sap.ip.me.spi.persist.IAttributeDescriptor createIAttributeDescriptor(String name, com.sap.ip.me.api.persist.meta.AttributeType type, int length, int dec, boolean isIndex) {
            return new AttributeDescriptorImpl(name,type,length,dec,isIndex);
    }
    
    public com.sap.ip.me.spi.persist.IAttributeDescriptor createIAttributeDescriptor(String name, com.sap.ip.me.api.persist.meta.AttributeType type, int length, boolean isIndex) {
        return createIAttributeDescriptor(name,type,length,0,isIndex);
    }
    
    public com.sap.ip.me.spi.persist.IAttributeDescriptor createIAttributeDescriptor(String name, com.sap.ip.me.api.persist.meta.AttributeType type, int length) {
        return createIAttributeDescriptor(name,type,length,0,false);
    }
    
    public com.sap.ip.me.spi.persist.IClassDescriptor createIClassDescriptor(String name, com.sap.ip.me.spi.persist.IAttributeDescriptor[] iades, int keyPos) {
        final AttributeDescriptorImpl[] ades = new AttributeDescriptorImpl[iades.length];
        // arraycopy checks element types, so an IAttributeDescriptor of another implementation
        // throws ArrayStoreException.
        System.arraycopy(iades,0,ades,0,ades.length);
        ClassDescriptorImpl cdes = new ClassDescriptorImpl(name,ades,keyPos);
        allCdes.put(name,cdes);
        return cdes;
    }
    
    IClassDescriptor getIClassDescriptor(final String name) {
        return (IClassDescriptor) allCdes.get(name);
    }

}
