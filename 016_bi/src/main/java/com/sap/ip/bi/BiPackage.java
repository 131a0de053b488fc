/*
 * Root package proxy of the bi metamodel, used through the JMI reflective API. Each getter returns
 * the nested package proxy for one sub-area. From those sub-packages come the class proxies that
 * create model objects. Navigation therefore runs downward: to get a new query, a caller goes from
 * BiPackage to getBex, then getQuery, then createQuery.
 */
package com.sap.ip.bi;

import com.sap.ip.bi.authorization.AuthorizationPackage;
import com.sap.ip.bi.bex.BexPackage;
import com.sap.ip.bi.bia.BiaPackage;
import com.sap.ip.bi.businessinformation.BusinessInformationPackage;
import com.sap.ip.bi.core.CorePackage;
import com.sap.ip.bi.datamining.DataminingPackage;
import com.sap.ip.bi.datatypes.DataTypesPackage;
import com.sap.ip.bi.fastsearchinfrastructure.FastSearchInfrastructurePackage;
import com.sap.ip.bi.olap.OlapPackage;
import com.sap.ip.bi.planning.PlanningPackage;
import com.sap.ip.bi.relational.RelationalPackage;
import com.sap.ip.bi.softwaredeployment.SoftwareDeploymentPackage;
import com.sap.ip.bi.transformation.TransformationPackage;
import com.sap.ip.bi.whm.WhmPackage;

import javax.jmi.reflect.RefPackage;

public interface BiPackage extends RefPackage {
    /**
     * MOF path of this package as an array of name segments. The single segment marks the
     * outermost package, and nested packages extend the path, as in bi then authorization.
     */
    String[] QUALIFIED_NAME_MOF = { "bi" };
    String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.BiPackage";

    AuthorizationPackage getAuthorization();

    PlanningPackage getPlanning();

    BexPackage getBex();

    OlapPackage getOlap();

    RelationalPackage getRelational();

    DataminingPackage getDatamining();

    CorePackage getCore();

    WhmPackage getWhm();

    TransformationPackage getTransformation();

    BusinessInformationPackage getBusinessInformation();

    SoftwareDeploymentPackage getSoftwareDeployment();

    DataTypesPackage getDataTypes();

    BiaPackage getBia();

    FastSearchInfrastructurePackage getFastSearchInfrastructure();
}
