/*
 * Holds the attributes of a GROUP BY clause and writes them into the caller's buffer as a
 * comma-separated list of qualified columns, aggregators included. A null array writes nothing,
 * and the GROUP BY keyword itself is not written here.
 */
package com.sap.ip.me.persist.jdbc;

import com.sap.ip.me.api.persist.query.JQueryAttribute;
import com.sap.ip.me.api.persist.query.JQueryGroupBy;
import com.sap.ip.me.utils.MeStringBuffer;

import java.sql.SQLException;

class DBJQueryGroupByImpl implements JQueryGroupBy {
  private final JQueryAttribute[] group;
  
  DBJQueryGroupByImpl( JQueryAttribute[] group ) {
    this.group = group;
  }

  MeStringBuffer toSQL( MeStringBuffer buffer, DBTableMap tableMap ) throws SQLException {
    if ( group != null ) {
     // The separator goes before every entry after the first, e.g. three attributes give "A, B,
     // C".
     for ( int i = 0; i < group.length; i++ ) {
       if ( i > 0 )
         buffer.append(", ");       
       ((DBJQueryAttributeImpl)group[i]).toSQL( buffer, tableMap, false );
     }
    } else
      return buffer;
    return buffer;
  }
  
}
