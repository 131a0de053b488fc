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
 * ("imports | exports | tables", each a list of NAME (NAME:INT for an integer), NAME(FIELD,...) for a structure or
 * NAME[FIELD,...] for a table; dictionary types the same way) and a handler that answers a call from the tables the test made.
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

  private final Map<String, String> types = new HashMap<String, String>();

  /** A structure type (or the line type of a table type) of the backend's dictionary: its fields. */
  BackendStandIn type(String name, String fields) {
    types.put(name, fields);
    return this;
  }

  public JCoRecordMetaData getRecordMetaData(String typeName) {
    if (!types.containsKey(typeName)) {
      return null;
    }
    JCoRecordMetaData record = JCo.createRecordMetaData(typeName);
    fields(record, types.get(typeName), new int[1]);
    return record;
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
    JCoRecordMetaData record = JCo.createRecordMetaData(name);
    fields(record, fields.trim(), new int[1]);
    JCoListMetaData list = JCo.createListMetaData(name);
    for (int i = 0; i < record.getFieldCount(); i++) {
      if (record.getRecordMetaData(i) == null) {
        list.add(record.getName(i), record.getType(i), 0, 0);
      } else {
        list.add(record.getName(i), record.getType(i), record.getRecordMetaData(i));
      }
    }
    return list;
  }

  /** Reads the fields up to the end of the text or a closing bracket: NAME, NAME(...) or NAME[...], nested. */
  private static void fields(JCoRecordMetaData record, String text, int[] at) {
    while (at[0] < text.length()) {
      char c = text.charAt(at[0]);
      if (c == ')' || c == ']') {
        at[0]++;
        return;
      }
      if (c == ' ' || c == ',') {
        at[0]++;
        continue;
      }
      int start = at[0];
      while (at[0] < text.length() && "()[], ".indexOf(text.charAt(at[0])) < 0) {
        at[0]++;
      }
      String field = text.substring(start, at[0]);
      if (at[0] < text.length() && (text.charAt(at[0]) == '(' || text.charAt(at[0]) == '[')) {
        boolean table = text.charAt(at[0]++) == '[';
        JCoRecordMetaData inner = JCo.createRecordMetaData(field);
        fields(inner, text, at);
        record.add(field, table ? JCoMetaData.TYPE_TABLE : JCoMetaData.TYPE_STRUCTURE, inner);
      } else if (field.endsWith(":INT")) {
        record.add(field.substring(0, field.length() - 4), JCoMetaData.TYPE_INT, 4, 0);
      } else {
        record.add(field, JCoMetaData.TYPE_CHAR, 0, 0);
      }
    }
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
