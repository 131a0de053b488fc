package com.sap.ip.bi.core;

import com.sap.ip.mmr.foundation.UnmodifiableList;

import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.List;

import javax.jmi.reflect.RefEnum;

/**
 * Type-safe enumeration with one shared instance per label; equality and serialization both rely
 * on that.
 */
public final class ValueHelpQueryRuntimeKindEnum implements com.sap.ip.bi.core.ValueHelpQueryRuntimeKind {

	private ValueHelpQueryRuntimeKindEnum(String literalName) {
		this.literalName = literalName;
	}
	
	/**
	 * Serialization version of this class.
	 */
	static final long serialVersionUID = -1989138409L;
	
	/**
	 * Returns the enumeration label (name) of this enumeration label. 
	 */
	public String toString() {
		return this.literalName;
	}
	
	/**
	 * Returns the enumeration of the corresponding metamodel enumeration 
	 * that has the specified label (name).
	 * @param value - the enumeration label (name) of this enumeration.
	 * @return the enumeration of the specific label (name).
	 */
	public static ValueHelpQueryRuntimeKind forName(String value) {
		// The label must match exactly, including case; a null value throws NullPointerException
		// before any comparison.
		if (value.equals(ValueHelpQueryRuntimeKindEnum.ONLY_VALUES_OF_INFO_PROVIDER.literalName)) {
			return ValueHelpQueryRuntimeKindEnum.ONLY_VALUES_OF_INFO_PROVIDER;
		} else if (value.equals(ValueHelpQueryRuntimeKindEnum.ONLY_BOOKED_VALUES_OF_NAVIGATION.literalName)) {
			return ValueHelpQueryRuntimeKindEnum.ONLY_BOOKED_VALUES_OF_NAVIGATION;
		} else if (value.equals(ValueHelpQueryRuntimeKindEnum.VALUES_IN_MASTER_DATA_TABLE.literalName)) {
			return ValueHelpQueryRuntimeKindEnum.VALUES_IN_MASTER_DATA_TABLE;
		} else {
			// Unknown labels fail here; readResolve wraps this failure in an
			// InvalidObjectException.
			throw new IllegalArgumentException("This enumeration label is not defined: " + value);
		}
	}
	
	/**
     * Qualified name of this enumeration in the metamodel.
     */
    public static final String[] QUALIFIED_NAME_MOF = {"bi", "core", "ValueHelpQueryRuntimeKind"};
    
    /**
     * Qualified Java interface name of this enumeration.
     */
    public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.ValueHelpQueryRuntimeKind";
    
    /**
     * Returns the qualified name of this enumeration type.
     * @return list of refTypeName Strings (unmodifiable).
     */
    public List refTypeName() {
        return typeName;
    }
    /**
     * One list is shared by every refTypeName caller, so it is wrapped before being published.
     */
    private static final List typeName;
    static {
    	ArrayList temp = new ArrayList();
    	temp.add("bi");
    	temp.add("core");
    	temp.add("ValueHelpQueryRuntimeKind");
		typeName = new UnmodifiableList(temp);
	}

	/**
	 * Constant field declaration.
	 */
	public final static com.sap.ip.bi.core.ValueHelpQueryRuntimeKindEnum ONLY_VALUES_OF_INFO_PROVIDER = new com.sap.ip.bi.core.ValueHelpQueryRuntimeKindEnum("OnlyValuesOfInfoProvider");
	/**
	 * Constant field declaration.
	 */
	public final static com.sap.ip.bi.core.ValueHelpQueryRuntimeKindEnum ONLY_BOOKED_VALUES_OF_NAVIGATION = new com.sap.ip.bi.core.ValueHelpQueryRuntimeKindEnum("OnlyBookedValuesOfNavigation");
	/**
	 * Constant field declaration.
	 */
	public final static com.sap.ip.bi.core.ValueHelpQueryRuntimeKindEnum VALUES_IN_MASTER_DATA_TABLE = new com.sap.ip.bi.core.ValueHelpQueryRuntimeKindEnum("ValuesInMasterDataTable");   
	
	/**
	 * Name of this enum label.
	 */
	private final String literalName;
	
		/**
		 * Hashes the label alone, so it agrees with equals matching other implementations by
		 * label.
		 */
		public int hashCode() {
				return literalName.hashCode();
		   }
	    /**
	     * Returns true if the parameter denotes the same enumeration label
	     * of the same enumeration type.
	     */
	    public boolean equals(java.lang.Object obj) {
	        // Instances of this class are unique per label.
	        if (obj instanceof ValueHelpQueryRuntimeKindEnum) {
	            // Identity is enough because the private constructor and readResolve keep one
	            // instance per label.
	            return obj == this;
	        }
	        
	        // Test that the obj value is the same; type unknown.
	        else if (obj instanceof ValueHelpQueryRuntimeKind) {
	            return obj.toString().equals(this.literalName);
	        }
	        
	        else if (obj instanceof RefEnum) {
	            // VALUES_IN_MASTER_DATA_TABLE shares its label with the definition kind's
	            // constant, but the type names differ, so the two are not equal despite equal hash
	            // codes.
	            return ((RefEnum) obj).refTypeName().equals(
	                    this.typeName) && obj.toString().equals(
	                            this.literalName);
	        }
	        else {
	            return false;
	        }
	    }
	    
	    /**
	     * Called by serialization when generating a deserialized object.  
	     * Returns the shared instance for the deserialized label.
	     * @return cached unique instance that does not need to be re-created.
	     * @throws ObjectStreamException
	     */
	    protected java.lang.Object readResolve() throws ObjectStreamException {
	        // java.lang.Object is spelled out here and in equals because com.sap.ip.bi.core.Object
	        // shadows the plain name in this package; otherwise serialization would not call
	        // readResolve and equals would override nothing.
	        try {
	            return forName(literalName);
	        } catch (IllegalArgumentException iae) {
	            InvalidObjectException ioe = new InvalidObjectException(iae
	                    .getMessage());
	            ioe.initCause(iae);
	            throw ioe;
	        }
	    }
	    
}
