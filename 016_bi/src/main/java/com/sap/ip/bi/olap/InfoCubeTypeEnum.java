/*
 * Type-safe enumeration of InfoCube kinds with two shared constants, AggregateCube and BasicCube.
 * forName maps a label to its constant, and readResolve sends deserialization through forName so
 * that copies are replaced by those constants. That lets equals use identity within this type; for
 * other InfoCubeType or RefEnum objects it compares labels and, for RefEnums, type names too.
 */
package com.sap.ip.bi.olap;

import com.sap.ip.mmr.foundation.UnmodifiableList;

import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.List;

import javax.jmi.reflect.RefEnum;

/** The general classification of the InfoCubes.
 *  <li>BasicCube for normal InfoCubes</li>
 *  <li>AggregateCube for aggregate InfoCubes</li>
 */
public final class InfoCubeTypeEnum implements InfoCubeType {
    static final long serialVersionUID = 1186133662L;
    public static final String[] QUALIFIED_NAME_MOF = {"bi", "olap", "InfoCubeType"};
    public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.olap.InfoCubeType";


    public static final InfoCubeTypeEnum AGGREGATE_CUBE = new InfoCubeTypeEnum("AggregateCube");



    public static final InfoCubeTypeEnum BASIC_CUBE = new InfoCubeTypeEnum("BasicCube");

    /**
     * Holds the same three parts as QUALIFIED_NAME_MOF, wrapped read-only once. refTypeName hands
     * out this one list, and equals compares other RefEnums against it.
     */
    private static final List typeName;
    static {
        final ArrayList temp = new ArrayList();
        temp.add("bi");
        temp.add("olap");
        temp.add("InfoCubeType");
        typeName = new UnmodifiableList(temp);
    }

    private final String label;

    private InfoCubeTypeEnum(final String label) {
        this.label = label;
    }

    public String toString() {
        return label;
    }

    /**
     * Matching is exact and case-sensitive. forName("BasicCube") returns BASIC_CUBE, "basiccube"
     * throws IllegalArgumentException, and a null label throws NullPointerException from the
     * equals call.
     */
    public static InfoCubeType forName(final String label) {
        if (label.equals(AGGREGATE_CUBE.label)) {
            return AGGREGATE_CUBE;
        }

        if (label.equals(BASIC_CUBE.label)) {
            return BASIC_CUBE;
        }

        throw new IllegalArgumentException("This enumeration label is not defined: " + label);
    }


    public List refTypeName() {
        return typeName;
    }

    public int hashCode() {
        return label.hashCode();
    }

    /**
     * Checks run from most to least specific; a null argument fails every instanceof and yields
     * false.
     */
    public boolean equals(Object obj) {
        if (obj instanceof InfoCubeTypeEnum) {
            return obj == this;
        }
        else if (obj instanceof InfoCubeType) {
            return obj.toString().equals(label);
        }
        else if (obj instanceof RefEnum) {
            return ((RefEnum)obj).refTypeName().equals(typeName) && obj.toString().equals(label);
        }

        return false;
    }

    /**
     * For serialization
     * @return an enum constant with the same label as this enum.
     * @throws ObjectStreamException  if this enumeration label is not defined.
     */
    protected Object readResolve() throws ObjectStreamException {
        // An unknown label in the stream becomes an InvalidObjectException carrying the original
        // exception as its cause, so reading fails with a stream error.
        try {
            return forName(label);
        } catch (IllegalArgumentException iae) {
            final InvalidObjectException ioe = new InvalidObjectException(iae.getMessage());
            ioe.initCause(iae);
            throw ioe;
        }
    }
}
