package com.sap.ip.bi.bics.dataaccess.resource.impl.bi;

import com.sap.conn.jco.AbapException;
import com.sap.conn.jco.JCo;
import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoFunctionTemplate;
import com.sap.conn.jco.JCoListMetaData;
import com.sap.conn.jco.JCoMetaData;
import com.sap.conn.jco.JCoRecordMetaData;
import com.sap.conn.jco.JCoTable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * The backend system of the tests: the function modules a test declares, each with its parameters
 * ("imports | exports | tables", each a list of NAME, NAME(FIELD,...) for a structure or
 * NAME[FIELD,...] for a table) and a handler that answers a call from the tables the test made.
 * Every call is recorded.
 */
final class BackendStandIn implements JCo.Backend {

  private final Map<String, String> specs = new HashMap<String, String>();
  private final Map<String, Consumer<JCoFunction>> handlers = new HashMap<String, Consumer<JCoFunction>>();
  final List<String> calls = new ArrayList<String>();

  BackendStandIn on(String name, String spec, Consumer<JCoFunction> handler) {
    specs.put(name, spec);
    handlers.put(name, handler);
    return this;
  }

  public JCoFunctionTemplate getFunctionTemplate(String name) {
    String spec = specs.get(name);
    if (spec == null) {
      return null;
    }
    String[] parts = (spec + " | | ").split("\\|");
    return JCo.createFunctionTemplate(name, list("IMPORT", parts[0]), list("EXPORT", parts[1]), null, list("TABLES", parts[2]), null);
  }

  private static JCoListMetaData list(String name, String fields) {
    JCoListMetaData list = JCo.createListMetaData(name);
    for (String field : fields.trim().split("\\s+")) {
      if (field.isEmpty()) {
        continue;
      }
      int open = Math.max(field.indexOf('('), field.indexOf('['));
      if (open < 0) {
        list.add(field, JCoMetaData.TYPE_CHAR, 0, 0);
        continue;
      }
      JCoRecordMetaData record = JCo.createRecordMetaData(field.substring(0, open));
      for (String f : field.substring(open + 1, field.length() - 1).split(",")) {
        record.add(f, JCoMetaData.TYPE_CHAR, 0, 0);
      }
      list.add(field.substring(0, open), field.charAt(open) == '[' ? JCoMetaData.TYPE_TABLE : JCoMetaData.TYPE_STRUCTURE, record);
    }
    return list;
  }

  public void handleRequest(JCoDestination destination, JCoFunction function) throws AbapException {
    calls.add(function.getName());
    handlers.get(function.getName()).accept(function);
  }

  /** Appends one row a string of values ("a;b;c") to the table, in the order of the columns given. */
  static void rows(JCoTable table, String columns, String... rows) {
    String[] names = columns.split(",");
    for (String row : rows) {
      String[] values = row.split(";", -1);
      table.appendRow();
      for (int i = 0; i < names.length; i++) {
        table.setValue(names[i], values[i]);
      }
    }
  }
}
