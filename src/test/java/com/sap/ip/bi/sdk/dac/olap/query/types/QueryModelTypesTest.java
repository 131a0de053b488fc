/*
 * Checks the join-type enumeration of the query model. A constant is looked up by its exact
 * literal and reports its model type name as a three-part list. After a Java serialization round
 * trip, the object read back is the very same constant, not a copy.
 */
package com.sap.ip.bi.sdk.dac.olap.query.types;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The enumerations of the OLAP query model (103_query): one constant per literal, found by name and kept through serialization. */
class QueryModelTypesTest {

    @Test
    void literalsAreFoundByNameAndStayUniqueThroughSerialization() throws Exception {
        assertSame(IBIJoinTypeEnum.INTERSECT, IBIJoinTypeEnum.forName("INTERSECT"));
        assertEquals(List.of("query", "types", "IBIJoinType"), IBIJoinTypeEnum.UNION.refTypeName());
        // Lookup is case-sensitive: the lower-case spelling of an existing literal is rejected
        // with IllegalArgumentException instead of being matched.
        assertThrows(IllegalArgumentException.class, () -> IBIJoinTypeEnum.forName("union"));

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(IBIJoinTypeEnum.GENERATE);
        out.close();
        Object read = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        // assertSame rather than assertEquals: deserialization must resolve to the existing
        // constant, so identity comparisons on the enumeration keep working.
        assertSame(IBIJoinTypeEnum.GENERATE, read);
    }
}
