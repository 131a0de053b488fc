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
public final class ValueHelpQueryDefinitionKindEnum implements com.sap.ip.bi.core.ValueHelpQueryDefinitionKind {

	private ValueHelpQueryDefinitionKindEnum(String literalName) {
		this.literalName = literalName;
	}
	
	/**
	 * Serialization version of this class.
	 */
	static final long serialVersionUID = -1194422402L;
	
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
	public static ValueHelpQueryDefinitionKind forName(String value) {
		// The label must match exactly, including case; a null value throws NullPointerException
		// before any comparison.
		if (value.equals(ValueHelpQueryDefinitionKindEnum.VALUES_IN_MASTER_DATA_TABLE.literalName)) {
			return ValueHelpQueryDefinitionKindEnum.VALUES_IN_MASTER_DATA_TABLE;
		} else if (value.equals(ValueHelpQueryDefinitionKindEnum.ONLY_VALUES_IN_INFO_PROVIDER.literalName)) {
			return ValueHelpQueryDefinitionKindEnum.ONLY_VALUES_IN_INFO_PROVIDER;
		} else {
			throw new IllegalArgumentException("This enumeration label is not defined: " + value);
		}
	}
	
	/**
     * Qualified name of this enumeration in the metamodel.
     */
    public static final String[] QUALIFIED_NAME_MOF = {"bi", "core", "ValueHelpQueryDefinitionKind"};
    
    /**
     * Qualified Java interface name of this enumeration.
     */
    public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.ValueHelpQueryDefinitionKind";
    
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
    	temp.add("ValueHelpQueryDefinitionKind");
		typeName = new UnmodifiableList(temp);
	}

	/**
	 * Constant field declaration.
	 */
	public final static com.sap.ip.bi.core.ValueHelpQueryDefinitionKindEnum VALUES_IN_MASTER_DATA_TABLE = new com.sap.ip.bi.core.ValueHelpQueryDefinitionKindEnum("ValuesInMasterDataTable");
	/**
	 * Constant field declaration.
	 */
	public final static com.sap.ip.bi.core.ValueHelpQueryDefinitionKindEnum ONLY_VALUES_IN_INFO_PROVIDER = new com.sap.ip.bi.core.ValueHelpQueryDefinitionKindEnum("OnlyValuesInInfoProvider");   
	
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
	        if (obj instanceof ValueHelpQueryDefinitionKindEnum) {
	            // Identity is enough because the private constructor and readResolve keep one
	            // instance per label.
	            return obj == this;
	        }
	        
	        // Test that the obj value is the same; type unknown.
	        else if (obj instanceof ValueHelpQueryDefinitionKind) {
	            return obj.toString().equals(this.literalName);
	        }
	        
	        else if (obj instanceof RefEnum) {
	            // A RefEnum of another kind must match both type name and label. The runtime
	            // kind's ValuesInMasterDataTable label differs here in the type name's last
	            // element.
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
	        // Returns the shared constant so identity equality holds after deserialization; an
	        // unknown label becomes InvalidObjectException with the original as cause.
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
