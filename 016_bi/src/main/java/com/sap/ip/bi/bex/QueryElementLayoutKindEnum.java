package com.sap.ip.bi.bex;

import com.sap.ip.mmr.foundation.UnmodifiableList;

import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.List;

import javax.jmi.reflect.RefEnum;

/**
 * QueryElementLayoutKind enumeration class.
 * @generated
 */
public final class QueryElementLayoutKindEnum implements QueryElementLayoutKind {
 
    /**
    * Standard serial version UID for enums.
    */
    static final long serialVersionUID = -844983725L;

   /**
    * Reference to MOF package containing the corresponding MofClass.
    */
    public static final String[] QUALIFIED_NAME_MOF = {"bi","bex","QueryElementLayoutKind"};

   /**
    * Reference to corresponding java class.
    */
    public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.bex.QueryElementLayoutKind";

    /** 
     * Enumeration constant for {@link QueryElementLayoutKind#OPERAND }
     */
    public static final QueryElementLayoutKindEnum OPERAND = new QueryElementLayoutKindEnum("Operand");

    /** 
     * Enumeration constant for {@link QueryElementLayoutKind#MEMBER }
     */
    public static final QueryElementLayoutKindEnum MEMBER = new QueryElementLayoutKindEnum("Member");

    /** 
     * Enumeration constant for {@link QueryElementLayoutKind#CELL }
     */
    public static final QueryElementLayoutKindEnum CELL = new QueryElementLayoutKindEnum("Cell");

    /** 
     * Enumeration constant for {@link QueryElementLayoutKind#FORMATTED_REPORTING_ORDER }
     */
    public static final QueryElementLayoutKindEnum FORMATTED_REPORTING_ORDER = new QueryElementLayoutKindEnum("FormattedReportingOrder");

    /** 
     * Enumeration constant for {@link QueryElementLayoutKind#AREA }
     */
    public static final QueryElementLayoutKindEnum AREA = new QueryElementLayoutKindEnum("Area");

    /** 
     * Enumeration constant for {@link QueryElementLayoutKind#ORDER_OF_ATTRIBUTES }
     */
    public static final QueryElementLayoutKindEnum ORDER_OF_ATTRIBUTES = new QueryElementLayoutKindEnum("OrderOfAttributes");

    /** 
     * Enumeration constant for {@link QueryElementLayoutKind#VARIABLE_SEQUENCE }
     */
    public static final QueryElementLayoutKindEnum VARIABLE_SEQUENCE = new QueryElementLayoutKindEnum("VariableSequence");

    /** 
     * Enumeration constant for {@link QueryElementLayoutKind#NAVIGATION }
     */
    public static final QueryElementLayoutKindEnum NAVIGATION = new QueryElementLayoutKindEnum("Navigation");

    /** 
     * Enumeration constant for {@link QueryElementLayoutKind#SELEKTIONSOBJECT }
     */
    public static final QueryElementLayoutKindEnum SELEKTIONSOBJECT = new QueryElementLayoutKindEnum("Selektionsobject");

    /** 
     * Enumeration constant for {@link QueryElementLayoutKind#COLUMN }
     */
    public static final QueryElementLayoutKindEnum COLUMN = new QueryElementLayoutKindEnum("Column");



    /** 
     * Enumeration constant for {@link QueryElementLayoutKind#NO_LAYOUT }
     */
    public static final QueryElementLayoutKindEnum NO_LAYOUT = new QueryElementLayoutKindEnum("NoLayout");


    /** 
     * Enumeration constant for {@link QueryElementLayoutKind#FILTER }
     */
    public static final QueryElementLayoutKindEnum FILTER = new QueryElementLayoutKindEnum("Filter");

    /** 
     * Enumeration constant for {@link QueryElementLayoutKind#ROW }
     */
    public static final QueryElementLayoutKindEnum ROW = new QueryElementLayoutKindEnum("Row");

    /** 
     * Enumeration constant for {@link QueryElementLayoutKind#QUERY_SHEET }
     */
    public static final QueryElementLayoutKindEnum QUERY_SHEET = new QueryElementLayoutKindEnum("QuerySheet");

    /** 
     * Enumeration constant for {@link QueryElementLayoutKind#AGGREGATED }
     */
    public static final QueryElementLayoutKindEnum AGGREGATED = new QueryElementLayoutKindEnum("Aggregated");


    /**
     * List of fully qualified name of the enumeration.
     */
    private static final List typeName;
    static
    {
        List temp = new ArrayList();
        temp.add("bi");
        temp.add("bex");
        temp.add("QueryElementLayoutKind");
        typeName = new UnmodifiableList(temp);
    }

    /**
     * Textual representation of this enumeration label.
     */
    private final String literalName;

    /** 
     * Initializes an enumeration element.
     * @param literalName The name of the enumeration element.
     */
    private QueryElementLayoutKindEnum(String literalName)
    {
        this.literalName = literalName;
    }

    /**
     * Gets textual representation of enumeration element.
     * @return String Textual representation.
     */
    public String toString()
    {
        return literalName;
    }

    /**
     * Finds the enumeration element using the name given.
     * @param value - The literal value to be converted to an enumeration. The name is case sensitive.
     * @return QueryElementLayoutKind An enumeration element for this name.
     * @throws IllegalArgumentException if value is not a valid name of this enumeration.
     */
    public static QueryElementLayoutKind forName(String value) {
        if (value.equals(OPERAND.literalName)) return OPERAND;
        if (value.equals(MEMBER.literalName)) return MEMBER;
        if (value.equals(CELL.literalName)) return CELL;
        if (value.equals(FORMATTED_REPORTING_ORDER.literalName)) return FORMATTED_REPORTING_ORDER;
        if (value.equals(AREA.literalName)) return AREA;
        if (value.equals(ORDER_OF_ATTRIBUTES.literalName)) return ORDER_OF_ATTRIBUTES;
        if (value.equals(VARIABLE_SEQUENCE.literalName)) return VARIABLE_SEQUENCE;
        if (value.equals(NAVIGATION.literalName)) return NAVIGATION;        
        if (value.equals(SELEKTIONSOBJECT.literalName)) return SELEKTIONSOBJECT;        
        if (value.equals(COLUMN.literalName)) return COLUMN;        
        if (value.equals(NO_LAYOUT.literalName)) return NO_LAYOUT;            
        if (value.equals(FILTER.literalName)) return FILTER;      
        if (value.equals(ROW.literalName)) return ROW;         
        if (value.equals(QUERY_SHEET.literalName)) return QUERY_SHEET;
        if (value.equals(AGGREGATED.literalName)) return AGGREGATED;


        throw new IllegalArgumentException("This enumeration label is not defined: "+value);
    }

    /**
     * Gets qualified enumeration type name.
     * @return List List of fully qualified name of the enumeration.
     */
    public List refTypeName() {
        return typeName;
    }

    /**
    * Added to fulfill equals-hashCode contract.
    *
    * @return int return value of hashCode method.
    */
    public int hashCode()
    {
        return literalName.hashCode();
    }

    /**
    * Returns true if the given object is equivalent to this object.
    *
    * @param o Object to be tested for equivalence.
    *
    * @return boolean representing the test result.
    */
    public boolean equals(Object o)
    {
        if ( o instanceof QueryElementLayoutKindEnum ) {
            return o ==  this;
        }
        if ( o instanceof QueryElementLayoutKind ) {
            return o.toString().equals(literalName);
        }
        return o instanceof RefEnum &&
               ((RefEnum)o).refTypeName().equals(typeName) &&
               o.toString().equals(literalName);
    }

    /**
    * Deserialization method that resolves reconstructed instance to canonical
    * instance. This instance is returned in place of this instance
    * restored from the stream.
    *
    * @return canonical representation of the data in the stream.
    * @throws InvalidObjectException if the constants have changed and this instance cannot
    *                                be reconstructed.
    */
    protected Object readResolve() throws ObjectStreamException
    {
        try { 
            return forName(literalName);
        } catch(IllegalArgumentException iae) {
            InvalidObjectException ioe = new InvalidObjectException(iae.getMessage());
            ioe.initCause(iae);
            throw ioe;
        }
    }

}
