/*
 * Stand-in for the CWM metamodel interface Column (org.omg.cwm), which no registry serves:
 * the JMI interface with the members the project calls.
 */
package org.omg.cwm.resource.relational;

public interface Column extends org.omg.cwm.objectmodel.core.Attribute {

    Long getPrecision();

    void setPrecision(Long precision);

    Long getScale();

    void setScale(Long scale);

    org.omg.cwm.resource.relational.enumerations.NullableType getIsNullable();

    void setIsNullable(org.omg.cwm.resource.relational.enumerations.NullableType isNullable);

    Long getLength();

    void setLength(Long length);

    String getCollationName();

    String getCharacterSetName();

    /**
     * The SQL data type of the column, read reflectively where the implementing metamodel does
     * not generate an accessor of its own.
     */
    default SqldataType getSqlType() {
        return (SqldataType) refGetValue("sqlType");
    }
}
