package com.sap.ip.mmr.persistence.check;

import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.persistence.IWorkspace;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.jmi.model.EnumerationType;
import javax.jmi.model.ModelElement;
import javax.jmi.model.Tag;
import javax.jmi.reflect.RefBaseObject;

/**
 * Checks the tag values for duplicate entries.
 *
 */
final class DublicateValuesCheck extends AbstractCheck {

  private final IConnection conn;
  
  /**
   * @param workspace
   * @param conn
   */
  public DublicateValuesCheck(IWorkspace workspace, IConnection conn) {
    super(workspace);
    if(conn == null) {
      throw new NullPointerException("BiDirectionalAssociationCheck: conn is null");
    }
    this.conn = conn;
  }
  
  
  /**
   * Removes all read-only and jar-based workspaces from the connectionSpec.
   * All removed workspaces are retrurned in the resultSet.
   * @param conn Connection to be specialized.
   * @return Set of removed (as jar-based or read-only) workspace objects.
   */
  private Collection reduceWorkspaces(IConnection conn) {
    // Workspaces removed here are returned so run() can add them back afterwards.
    Collection col = new HashSet();
    Set wsSet = conn.getConnectionSpec().getWorkspaces();
    Iterator it = wsSet.iterator();
    while (it.hasNext()) {
      IWorkspace ws = (IWorkspace) it.next();
      if (ws.isJarBased() || ws.isReadOnly()) {
        col.add(ws);
      }
    }
    // Changes the set returned by getWorkspaces(), so the queries below see only writable, non-jar
    // workspaces.
    wsSet.removeAll(col);
    return col;
  }

  public Collection run() {
    Collection wsCol = reduceWorkspaces(conn);
    
    //for all tag values
    Collection col = query(conn, new String[] {"Model", "Tag"});
    Iterator it = col.iterator();
    while (it.hasNext()) {
      Tag tag = (Tag) it.next();
      // Tag values and enumeration labels go through the same duplicate check and message.
      checkTagValues(tag.getValues(), tag);
    }
    
    //For all enumeration values
    col = query(conn, new String[] {"Model", "EnumerationType"});
    it = col.iterator();
    while (it.hasNext()) {
      EnumerationType enumeration = (EnumerationType) it.next();
      checkTagValues(enumeration.getLabels(), enumeration);
    }
    // Restores the workspaces removed at the start of run().
    conn.getConnectionSpec().getWorkspaces().addAll(wsCol);

    return null;
  }

  
  
  private Collection query(IConnection conn, String[] qualName) {
    return this.conn.query(qualName, null, true, false);
  }

  /**
   * Warns for every value that repeats an earlier one in the list; nothing is returned or
   * repaired.
   */
  private void checkTagValues(List values, ModelElement me) {
    Set copyValues = new HashSet();
    Iterator it = values.iterator();
    while (it.hasNext()) {
      Object value = it.next();
      // Duplicates are found by equals/hashCode; the first occurrence is kept and each repeat
      // warns once, e.g. [a, b, a, a] gives two warnings for "a".
      if (copyValues.contains(value)) {
        location.warningT(getMessage(me, value));
      } else {
        copyValues.add(value);
      }
    }
  }
  
  
  /**
   * Returns a message for the given parameters.
   * @param me Model element containing the dublicated value.
   * @param value Dublicated value within the model element.
   * @return warning message to be written into the traces.
   */
  private String getMessage(ModelElement me, Object value) {
    StringBuffer buffer = new StringBuffer();
    buffer.append("The value '");
    buffer.append(value);
    buffer.append("' is already contained in ");
    // Example output: "The value 'a' is already contained in [meta label] label (mofId)".
    buffer.append(getFullLabel((RefBaseObject) me));
    buffer.append(" (");
    buffer.append(me.refMofId());
    buffer.append(")");
    
    return buffer.toString();
  }


  /**
   * Returns a 'full' label for the given object, i.e. [label of the meta object] label of the object.
   * @param obj Object to be analyzed.
   * @return full label of the given object
   */
  private String getFullLabel(RefBaseObject obj) {
    StringBuffer buffer = new StringBuffer();
    buffer.append("[");
    buffer.append(getLabel(obj.refMetaObject()));
    buffer.append("] ");
    buffer.append(getLabel(obj));
    return buffer.toString();
  }
  
  /**
   * Returns a label for the given object.
   * @param obj Object to be analyzed.
   * @return label of hte given object (qualified name in case of a model element), empty String otherwise
   */
  private String getLabel(RefBaseObject obj) {
    StringBuffer buffer = new StringBuffer();
    if (obj instanceof ModelElement) {
      ModelElement me = (ModelElement) obj;
      Utilities util = Utilities.getUtilities();
      buffer.append(util.encodeQualifiedName(me.getQualifiedName()));
    }
    return buffer.toString();
  }


  public String getDescription() {
    return "Warning for dublicate values";
  }

}
