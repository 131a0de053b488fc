// Stand-in for GciMethodTypeEnum of the web UI framework runtime: the kinds of generated repository model methods.
package com.sap.tc.webdynpro.repository.info.gci;

public enum GciMethodTypeEnum {
    MODELCLASS_CREATE_WITH_NAME, MODELCLASS_GET_WITH_NAME, PROPERTY_GET, PROPERTY_SET, ROLE_COUNT, ROLE_CREATE, ROLE_CREATE_WITH_CLASS,
    ROLE_CREATE_WITH_NAME, ROLE_CREATE_WITH_NAME_AND_CLASS, ROLE_DELETE, ROLE_DELETE_WITH_OBJECT, ROLE_FIND_WITH_NAME, ROLE_GET,
    ROLE_GET_COLLECTION, ROLE_HAS, ROLE_HAS_WITH_NAME, ROLE_HAS_WITH_OBJECT;
}
