package com.sap.ip.me.persist.jdbc;

import java.sql.Statement;
public interface DBConnectionDelegate {

    public Statement getStatement();
}
