/*
 * Class proxy through which UserGroup instances are created, either empty or with every attribute
 * supplied at once.
 */
package com.sap.ip.bi.relational;

import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.TlogoKind;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public interface UserGroupClass extends RefClass
{

    public String[] QUALIFIED_NAME_MOF = { "bi", "relational", "UserGroup" };

    public String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.relational.UserGroupClass";

    /**
     * Creates a user group with no attributes set, to be filled in afterwards.
     */
    public UserGroup createUserGroup();

    /**
     * All attributes come positionally, so values of the same type, such as the many String
     * parameters, must be passed in this exact order.
     */
    public UserGroup createUserGroup(String technicalName, String name, TlogoKind tlogoKind, String description, boolean activeFlag, String owner, String createdBy, String changedBy, String language, ObjectStatusKind objectStatusKind, ObjectVersionKind objectVersionKind, String createdOn, String changedOn, String version, String documentId, OriginKind originKind, String sourceName, VisibilityKind visibilityKind, boolean visibleFlag);

}
