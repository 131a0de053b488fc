package com.sap.ip.me.api.smartsync;

import com.sap.ip.me.api.persist.meta.AttributeType;

/**
 * 
 * Encapsulates the field types on the ABAP/batch site. Used by {@link FieldDescriptor}.
 */
public final class BasisFieldType {

    private static final String C_STR = "C";// String, character
    private static final String D_STR = "D";// Date
    private static final String P_STR = "P";// Decimal
    private static final String N_STR = "N";// numeric text
    private static final String T_STR = "T";// Time
    private static final String B_STR = "B";

    /**
     * A string-like field type.
     */
    public static BasisFieldType C = new BasisFieldType(C_STR, BasisFieldType.stringClass == null ? (BasisFieldType.stringClass = loadClass("java.lang.String")) : BasisFieldType.stringClass, AttributeType.STRING);

    /**
     * A date-like field type.
     */
    public static BasisFieldType D = new BasisFieldType(D_STR, BasisFieldType.sqlDateClass == null ? (BasisFieldType.sqlDateClass = loadClass("java.sql.Date")) : BasisFieldType.sqlDateClass, AttributeType.SQLDATE);

    /**
     * A decimal-like field type.
     */
    public static BasisFieldType P = new BasisFieldType(P_STR, BasisFieldType.fixedDecimalClass == null ? (BasisFieldType.fixedDecimalClass = loadClass("com.sap.ip.me.api.smartsync.FixedDecimal")) : BasisFieldType.fixedDecimalClass, AttributeType.DECIMAL);

    /**
     * A text-like field type.
     */
    public static BasisFieldType N = new BasisFieldType(N_STR, BasisFieldType.stringClass == null ? (BasisFieldType.stringClass = loadClass("java.lang.String")) : BasisFieldType.stringClass, AttributeType.STRING);

    /**
     * A time-like field type.
     */
    public static BasisFieldType T = new BasisFieldType(T_STR, BasisFieldType.calendarClass == null ? (BasisFieldType.calendarClass = loadClass("java.util.Calendar")) : BasisFieldType.calendarClass, AttributeType.DATE);

    private String backendRepresentation;

    private Class clientRepresentation;

    private AttributeType persistenceRepresentation;

    /**
     * Constructor to initialize the static constants.
     * 
     * @param backendRepr The ABAP/batch representation for the client/persistent field.
     * @param clientRepr The associated {@link Class}
     * @param persistenceRepr The association between this class and the {@link AttributeType}s.
     */
    private BasisFieldType(String backendRepr, Class clientRepr, AttributeType persistenceRepr) {
        backendRepresentation = backendRepr;
        clientRepresentation = clientRepr;
        persistenceRepresentation = persistenceRepr;
    }

    /**
     * Retrieves the static constant represented by the given String.
     * @param fieldStringRep The String-based representation of the ABAP field type. 
     * @return The corresponding constant, or <code>null</code> if no constant could be found
     * matching the given String.
     */
    public static BasisFieldType forString(String fieldStringRep) {
        // Matching is exact and case-sensitive. Null and any other code, including "B", return
        // null. C and N share the String class and AttributeType.STRING, so neither the client
        // class nor the persistence type identifies a constant on its own.
        if (C_STR.equals(fieldStringRep)) {
            return C;
        } else if (D_STR.equals(fieldStringRep)) {
            return D;
        } else if (P_STR.equals(fieldStringRep)) {
            return P;
        } else if (N_STR.equals(fieldStringRep)) {
            return N;
        } else if (T_STR.equals(fieldStringRep)) {
            return T;
        } else {
            return null;
        }
    }

    /**
     * Retrieves the ABAP/batch representation for the client/persistent field.
     * @return The ABAP field type representation.
     */
    public String getBackendRepresentation() {
        return backendRepresentation;
    }

    /**
     * Retrieves the associated {@link Class}.
     * @return The {@link Class} which is associated to this field type.
     */
    public Class getClientRepresentation() {
        return clientRepresentation;
    }

    /**
     * Retrieves the association between this class and the {@link AttributeType}s.
     * @return The persistence field type representation.
     */
    public AttributeType getPersistenceRepresentation() {
        return persistenceRepresentation;
    }

    /**
     * Returns the back-end representation as String.
     * @see java.lang.Object#toString()
     */
	public String toString() {
		// Returns the one-letter backend code, e.g. "P" for P, which forString maps back to the
		// same constant.
		return backendRepresentation;
	}

    // Class objects cached lazily by the constant initializers above.
    private static Class stringClass;

    /**
     * This and the other Class cache fields must stay without initializers. Static initializers
     * run in textual order, so an initializer here would run after the constants above and
     * overwrite the Class objects they cached.
     */
    private static Class sqlDateClass;

    private static Class fixedDecimalClass;

    private static Class calendarClass;

    /**
     * Turns the checked ClassNotFoundException into an Error because the constant initializers
     * cannot throw checked exceptions. A missing class then makes the initialization of
     * BasisFieldType itself fail.
     */
    static Class loadClass(String aClassName) {
    	try {
    		return Class.forName(aClassName);
    	} catch (ClassNotFoundException ex) {
    		throw new NoClassDefFoundError(ex.getMessage());
    	}
    }
}
