package com.sap.ip.bi.bics.service.connection.sqlbuilder;

/**
 * A GuidedNavigation query will return the following: - fast cell access values for all possible characteristics
 */

public interface IGuidedNavigationStatement extends ISqlSelectStatement {

}
