/*
 * Describes one hierarchy's metadata and tracks the variables that act as its parameters. The full
 * constructor searches the characteristic's variable processor for hierarchy variables that name
 * this hierarchy, keeps them, and registers for change, submit and cancel events. getLevelsTable
 * writes those parameters as placeholder clauses after the levels table name, and
 * getValidParameters keeps those with values. A submit that follows a change to one of its
 * parameters rebuilds the characteristic's hierarchy if it is built from this object.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy;

import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariable;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchyMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.exceptions.BAERuntimeException;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAECharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAESelectionObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor.BAEVariableBase;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor.BAEVariableProcessor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BAEMdHierarchy implements IEventListener, IProviderMdHierarchy, IProviderMdHierarchyMemberAccessSupport {
  private final String uniqueName;
  private String text;
  private String hierarchyViewName;
  private BAEHierarchyManager manager;
  protected BAECharacteristic characteristic;

  public enum BAEHierarchyNodeStyle {
    NAMEONLY("nameOnly"), NAMEPATH("namePath"), LEVELNAME("levelName");

    private final String text;

    BAEHierarchyNodeStyle(String text) {
      this.text = text;
    }

    private String getText() {
      return text;
    }

    /**
     * Matches the text case-insensitively, so "NAMEPATH" gives NAMEPATH; null or an unknown text
     * gives null.
     */
    public static BAEHierarchyNodeStyle getNodeStyle(String nodeStyle) {
      if (nodeStyle != null) {
        for (BAEHierarchyNodeStyle ns : BAEHierarchyNodeStyle.values()) {
          if (nodeStyle.equalsIgnoreCase(ns.text)) {
            return ns;
          }
        }
      }
      return null;
    }
  }

  private boolean isInstantiated = false;
  private BAEHierarchyType type;
  private BAEHierarchyNodeStyle nodeStyle = null;
  /**
   * Filled once by checkForParameter and read by getLevelsTable, getValidParameters and onEvent.
   */
  private final List<BAEVariableBase> parameters = new ArrayList<BAEVariableBase>();
  /**
   * Set by a change to one of the parameters, cleared by cancel or by a rebuild on submit.
   */
  private boolean hasChangedParameter = false;

  /**
   * Leaves type, view name, manager and characteristic null and registers for no events, so no
   * parameters are collected; the setters can fill the fields later.
   */
  public BAEMdHierarchy(String hierarchyUniqueName, String text) {
    this.uniqueName = hierarchyUniqueName;
    this.text = text;
  }

  public BAEMdHierarchy(String hierarchyUniqueName, BAEHierarchyType type, String caption, String viewName,
      BAEHierarchyManager hierarchyManager, BAECharacteristic characteristic) {
    this.uniqueName = hierarchyUniqueName;
    this.type = type;
    this.text = caption;
    this.hierarchyViewName = viewName;
    this.manager = hierarchyManager;
    this.characteristic = characteristic;
    // Needs a non-null characteristic, since checkForParameter reads its selection object at once.
    checkForParameter();
  }

  private void checkForParameter() {
    BAESelectionObject selectionObject = characteristic.getSelectionObject();
    // Without variables nothing is registered and the parameter list stays empty.
    if (selectionObject.hasVariables()) {
      BAEVariableProcessor vp = (BAEVariableProcessor) selectionObject.getVariableProcessor();
      vp.registerEventListener(IVariableProcessor.VARIABLE_CHANGE, this);

      vp.registerEventListener(IVariableProcessor.VARIABLES_SUBMITTED, this);
      vp.registerEventListener(IVariableProcessor.VARIABLES_CANCEL, this);
      
      List<IProcessorVariable> variables = vp.getVariables();
      for (IProcessorVariable variable : variables) {
        BAEVariableBase vb = (BAEVariableBase) variable;
        // A variable that lists this hierarchy's name twice is added twice, once per matching
        // name, and then yields two placeholder clauses.
        if (vb.isUsedForHierarhcy() && vb.getHierarchyNames().contains(uniqueName)) {
          for (String str : vb.getHierarchyNames()) {
            if (str.equals(uniqueName)) {
              parameters.add(vb);
            }

          }
        }
      }
    }
  }

  BAEHierarchyNodeStyle getNodeStyle() {
    // Only level hierarchies read the style, and only while it is still null; if the manager
    // returns null, the next call reads it again.
    if (type == BAEHierarchyType.LEVEL && nodeStyle == null) {
      nodeStyle = this.manager.readNodeStyle(hierarchyViewName);
    }
    return nodeStyle;
  }

  public BAEHierarchyManager getHierarchyManager() {
    return manager;
  }

  public String getHierarchyViewName() {
    return hierarchyViewName;
  }

  // Levels table, followed by the hierarchy's parameters as placeholders if there are any
  public String getLevelsTable() {
    // With parameters P1 = a and P2 = b' the result is "BIMC_LEVELS"( 'PLACEHOLDER' = ('P1','a'),
    // 'PLACEHOLDER' = ('P2','b''')); without parameters it is the quoted table name alone.
    String tableName = "\"BIMC_LEVELS\"";
    if (hasParameter()) {
      StringBuffer bf = new StringBuffer();
      bf.append(tableName);
      bf.append("(");
      for (int i = 0; i < parameters.size(); i++) {
        BAEVariableBase param = parameters.get(i);
        bf.append(" 'PLACEHOLDER' = ('");
        bf.append(quoteLiteralContent(param.getPlaceHolderName()));
        bf.append("','");
        bf.append(quoteLiteralContent(param.getValue()));
        bf.append("')");
        // Adds a comma between clauses but not after the last one.
        if (i < parameters.size() - 1) {
          bf.append(",");
        }

      }
      bf.append(")");
      return bf.toString();
    }
    return tableName;
  }

  private static String quoteLiteralContent(String value) {
    // Doubles each single quote so the value stays inside its SQL string literal, e.g. it's
    // becomes it''s; null is returned as null.
    return value == null ? null : value.replace("'", "''");
  }

  public boolean hasParameter() {
    return !parameters.isEmpty();
  }

  public List<BAEVariableBase> getParameters() {
    return this.parameters;
  }

  public List<BAEVariableBase> getValidParameters() {
    // Built anew on each call, so later value changes are seen.
    List<BAEVariableBase> validParameters = new ArrayList<BAEVariableBase>();
    for (BAEVariableBase variable : parameters) {
      String value = variable.getValue();
      // A null or empty value drops an optional parameter but makes a mandatory one throw, so the
      // caller gets either every parameter with a value or an exception.
      if (value == null || value.isEmpty()) {
        if (variable.isMandatory()) {
          throw new BAERuntimeException("INVALID_VARIABLE_VALUES");
        }
        continue;
      }
      validParameters.add(variable);
    }
    return validParameters;
  }

  public void setInstantiated(boolean value) {
    this.isInstantiated = value;
  }

  public boolean isInstantiated() {
    return isInstantiated;
  }

  public int getDefaultDrillLevel() {
    return 0;
  }

  public String getHierarchyName() {
    return getName();
  }

  public Date getValidFrom() {
    return null;
  }

  public Date getValidTo() {
    return null;
  }

  public String getVersion() {
    return null;
  }

  public String getAlternativeName() {
    return getName();
  }

  public String getName() {
    return uniqueName;
  }

  public String getText() {
    return text;
  }

  /**
   * Always true; the alternative name is the same unique name.
   */
  public boolean hasAlternativeName() {
    return true;
  }

  public List getSupportedCapabilities() {
    return BAEMdHierarchyCapabilities.asList();
  }

  public boolean supports(CapabilityBase capability) {
    // Only NODE_ALIGNMENT_TOP passes, checked against a list built afresh on each call.
    return getSupportedCapabilities().contains(capability);
  }

  public IProviderHierarchy getMemberAccessHierarchy() {
    // Delegates to the characteristic, passing this metadata object.
    return characteristic.getMemberAccessHierarchy(this);

  }

  public boolean supportsMemberAccess() {
    return false;
  }

  public BAEHierarchyType getType() {
    return type;
  }

  public String toString() {
    return getName();
  }

  public void setText(String text) {
    this.text = text;
  }

  public void setHierarchyViewName(String hierarchyViewName) {
    this.hierarchyViewName = hierarchyViewName;
  }

  public void setManager(BAEHierarchyManager manager) {
    this.manager = manager;
  }

  public void setCharacteristic(BAECharacteristic characteristic) {
    this.characteristic = characteristic;
  }

  public void setType(BAEHierarchyType type) {
    this.type = type;
  }

  /**
   * A change of one of its parameters only marks the hierarchy and a cancel clears the mark; the
   * hierarchy is rebuilt only on submit, and only while it is the assigned one.
   */
  public void onEvent(IEvent event) {
    // The event data is compared by equals against the parameters, so changes to other variables
    // are ignored.
    if (event.getType().equals(IVariableProcessor.VARIABLE_CHANGE) && parameters.contains(event.getData())) {
      hasChangedParameter = true; // fire the variable only if one of this hierarchy's parameters is changed
    }
    if (event.getType().equals(IVariableProcessor.VARIABLES_CANCEL)) {
      hasChangedParameter = false; // do not execute the variable on cancel
    }
    if(event.getType().equals(IVariableProcessor.VARIABLES_SUBMITTED)) {
      // All three must hold: a hierarchy is assigned, it is built from this very object (identity
      // compare), and a parameter changed since the last submit or cancel.
      if(characteristic.isHierarchyAssigned() && characteristic.getHierarchy().getMdHierarchy() == this && hasChangedParameter) {
          BAEHierarchy hierarchy=characteristic.getHierarchy();
          // Cached data, node information and drill level are cleared first, so nothing computed
          // with the old parameter values is kept.
          hierarchy.resetCache();
          hierarchy.getNodeInformationMap().clear();
          hierarchy.setInitialDrillLevel(0);
    	  // The hierarchy is unassigned and then assigned again from this metadata, so the
    	  // characteristic goes through assignment once more with the new values.
    	  characteristic.setHierarchy(null);
    	  characteristic.setHierarchy(this);
    	  // Cleared so that a later submit without a new change does not rebuild again.
    	  hasChangedParameter = false;
        }
    }
  }
}
