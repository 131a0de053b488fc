/*
 * Maps a numeric table key to a replacement kind. Codes 1 through 6 select Key through
 * HierarchyAttributeValue in declaration order, and any other code, including 0, gives Default.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums;

public enum SzVariableReplacement {
    Default, Key, KeyExternal, Description, AttributeValue, QueryResult, HierarchyAttributeValue;

    public static SzVariableReplacement getByTableKey(int code) {
        if(code == 1) return Key;
        else if(code == 2) return KeyExternal;
        else if(code == 3) return Description;
        else if(code == 4) return AttributeValue;
        else if(code == 5) return QueryResult;
        else if(code == 6) return HierarchyAttributeValue;
        else return Default;
    }
}
