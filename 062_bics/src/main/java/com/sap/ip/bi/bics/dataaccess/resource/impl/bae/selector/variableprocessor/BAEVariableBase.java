/*
 * Holds the metadata shared by the variables of this data access layer, read in the constructor
 * from one row of a SQL result set: technical name, selection type, description, multiline and
 * mandatory flags, order, placeholder name and an optional default value. From these it derives a
 * provider-qualified name, used for getName, toString and isCompatible, and a quoted
 * schema-and-view name for the cube column view. The owning selection object is registered as the
 * first base requestor and supplies the session anchor and variable processor. Subclasses supply
 * variable type, value type, value, and selection backup and restore, while the DOM state
 * operations and most input-string and personalization operations throw
 * UnsupportedOperationException.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariableBase;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variableprocessor.IVariableRequestor;
import com.sap.ip.bi.base.application.variableprocessor.MergeState;
import com.sap.ip.bi.base.application.variables.IVariable;
import com.sap.ip.bi.base.application.variables.VariableSubType;
import com.sap.ip.bi.base.application.variables.VariableType;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.IBAECubeInfo;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAESelectionObject;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlResultSet;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.parameters.ISqlParameter;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.parameters.ISqlParameters;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains all common functionalities needs to be implemented for a variable
 */

public abstract class BAEVariableBase extends EventSource implements IProcessorVariableBase
{
  /**
   * Priority values that subclasses return from getProcessingPriority; BAEUnitCurrencyVariable,
   * for instance, returns PROCESSING_PRIORITY_INPUT_PARAMETER.
   */
  protected final static int PROCESSING_PRIORITY_VARIABLE = 3;
  protected final static int PROCESSING_PRIORITY_INPUT_PARAMETER = 1;
  protected final static int PROCESSING_PRIORITY_INPUT_PARAMETER_BASED_ON_ATTRIBUTE = 2;
  
  private final String name;
  private final BAEVariableSelectionType selectionType;
  private final String description;
  private final boolean multiline;
  private final boolean mandatory;
  private final int order;
  protected final BAESelectionObject baeSelectionObject;
  protected final String technicalName; // Technical name of the variable, should be used for SQL generation.
  protected final String placeHolderName;  // Is used for SQL generation
  protected IProviderComponent selection;
  /**
   * Base requestors; the constructor adds the selection object first, and getBaseRequestors hands
   * out this list itself.
   */
  List<IVariableRequestor> requestors = new ArrayList<IVariableRequestor>();

  private final String columnViewName;
  protected String defaultValue;
  /**
   * Names of hierarchies that use this variable; duplicates are kept and nothing in this class
   * removes entries.
   */
  private final List<String> hierarhcyNames = new ArrayList<String>();

  public BAEVariableBase(BAESelectionObject baeSelectionObject, IBAESqlResultSet sqlResultSet)
  {
    this.baeSelectionObject = baeSelectionObject;
    // Columns are read by name, so the row is expected to carry VARIABLE_NAME, SELECTION_TYPE,
    // DESCRIPTION, MULTILINE, MANDATORY, ORDER and PLACEHOLDER_NAME; only DEFAULT_VALUE is checked
    // with containsColumn before it is read.
    this.technicalName = sqlResultSet.getString("VARIABLE_NAME");
    // The SELECTION_TYPE text is converted by BAEVariableSelectionType.valueOf, so it must name a
    // value that type recognizes.
    this.selectionType = BAEVariableSelectionType.valueOf(sqlResultSet.getString("SELECTION_TYPE"));
    this.description = sqlResultSet.getString("DESCRIPTION");
    // Only the integer 1 means true; 0, 2 or any other value gives false, for both flags.
    this.multiline = sqlResultSet.getInt("MULTILINE") == 1 ? true : false;
    this.mandatory = sqlResultSet.getInt("MANDATORY") == 1 ? true : false;
    this.order = sqlResultSet.getInt("ORDER");

    // Qualifies the technical name with the info provider name: provider CUBE and VARIABLE_NAME V1
    // give CUBE/V1, the name that getName, toString and isCompatible use.
    this.name  = baeSelectionObject.getInfoProvider().getName() + "/"
                    + this.technicalName;

    this.placeHolderName = sqlResultSet.getString("PLACEHOLDER_NAME");
    // Without this column defaultValue stays null; the field is not final, so a subclass may still
    // assign it.
    if (sqlResultSet.containsColumn("DEFAULT_VALUE"))
    {
      this.defaultValue = sqlResultSet.getString("DEFAULT_VALUE");
    }

    // The info provider must implement IBAECubeInfo, or this cast throws ClassCastException.
    IBAECubeInfo cubeInfo = (IBAECubeInfo) baeSelectionObject.getInfoProvider();
    // Quotes schema and view separately: schema S and view V give the text "S"."V" with the double
    // quotes included.
    this.columnViewName = "\""+ cubeInfo.getCubeColumnViewSchema() + "\".\"" + cubeInfo.getInitialCubeColumnViewName() + "\"";
    ((List) this.requestors).add(this.baeSelectionObject);
  }
  
  @Override
  public String getName()
  {    
    return name;
  }
  
  @Override
  public boolean isStateVariable()
  {
    return false;
  }

  @Override
  public IVariable getVariable()
  {
    return this;
  }

  @Override
  public IVariableProcessor getProcessor()
  {
    return baeSelectionObject.getVariableProcessorInternal();
  }

  public String getTechnicalName()
  {
    return technicalName;
  }
  
  
  @Override
  abstract public VariableType getVariableType();
  
  @Override
  public boolean hasVariableSubType()
  {
    return false;
  }

  @Override
  public VariableSubType getVariableSubType()
  {
    return null;
  }

  @Override
  abstract public ValueType getValueType(); 
  
  @Override
  public boolean isMandatory()
  {
    return mandatory;
  }

  @Override
  public boolean supportsValueHelp()
  {
    return true;
  }
  
  @Override
  public boolean applySampleValue(boolean noMessages)
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean isInputEnabled()
  {
    return true;
  }
  
  @Override
  public String getDisplayString()
  {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public boolean hasAlternativeName()
  {
    return false;
  }

  @Override
  public String getAlternativeName()
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public String getText()
  {
    return description;
  }
  
  @Override
  public boolean supportsStringInput()
  {
    return false;
  }

  @Override
  public boolean hasInputString()
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public String getInputString()
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean setInputString(String string)
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean setInputString(String string, boolean isStrictEarlyCorrection)
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean validateInputString(String string)
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean isCompatible(IVariable variable)
  {
    // Only another BAEVariableBase with the same qualified name counts as compatible; any other
    // IVariable, including null, gives false.
    boolean isCompatible = false;
    if (variable instanceof BAEVariableBase)
    {
      BAEVariableBase baeVariable = (BAEVariableBase) variable;
      isCompatible = baeVariable.getName().equals(getName());
    }
    return isCompatible;
  }

  @Override
  public void setValue(IVariable referenceVariable)
  {
    throw new UnsupportedOperationException();    
  }

  abstract public String getValue();
  
  @Override
  public boolean processSetValueCommand(IParameterList variableValueParameterList)
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean readStateFromDom(IDomReader domReader, boolean defaultState)
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public void writeStateIntoDom(IDomWriter domWriter, long mode)
  {
    throw new UnsupportedOperationException();    
  }
  
  @Override
  public boolean checkValue()
  {    
    // Delegates to the checkValue(boolean) overload with false; that overload is declared by the
    // interface and not implemented in this class.
    return checkValue(false);
  }

  @Override
  public ISessionAnchor getSessionAnchor()
  {
    return baeSelectionObject.getSessionAnchor();
  }

  @Override
  public boolean supportsPersonalization()
  {
    return false;
  }

  @Override
  public boolean hasPersonalization()
  {
    return false;
  }

  @Override
  public void applyPersonalization()
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public void savePersonalization()
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public void removePersonalization()
  {
    throw new UnsupportedOperationException();
  }

  public BAEVariableSelectionType getSelectionType()
  {
    return selectionType;
  }

  public boolean isMultiline()
  {
    return multiline;
  }

  @Override
  public String toString()
  {
    return getName();
  }
  
  protected boolean supportsSqlWhereCondition()
  {
    // Exactly one SQL mode applies: a where condition whenever no usable placeholder exists.
    return ! supportsSqlPlaceholder();
  }

  protected boolean supportsSqlPlaceholder()
  { 
    // A null or empty placeholder name means no placeholder, so an empty PLACEHOLDER_NAME value
    // leads to the where-condition path.
    return placeHolderName != null && ! placeHolderName.isEmpty();
  }

  /**
   * Pairs an element model name with a placeholder string; as an inner class, each instance is
   * bound to an enclosing BAEVariableBase.
   */
  class BAEElementPlaceHolderPair
  {
    private final String elementModelName;
    private final String placeHolder;
    
    BAEElementPlaceHolderPair(String elementModelName, String placeHolder)
    {
      this.elementModelName = elementModelName;
      this.placeHolder = placeHolder;      
    }

    public String getPlaceHolder()
    {
      return placeHolder;
    }

    public String getElementModelName()
    {
      return elementModelName;
    }
  }

  
  
  public ISqlParameter getPlaceholderSelection(ISqlParameters parameters)
  {
    // Creation is left to the parameters object, which receives this whole variable rather than
    // only its placeholder name.
    return parameters.createVariablePlaceholder(this);
  }

  public final String getPlaceHolderName()
  {
    return placeHolderName;
  }

  public String getColumnViewName()
  {
    return columnViewName;
  }
  
  @Override
  public MergeState isMerged()
  {
    return MergeState.NOT_MERGED;
  }
  
  
  @Override
  public List<IVariableRequestor> getBaseRequestors()
  {
    return requestors;
  }
  
  public int getVariableOrder()
  {
    return order;
  }
  
  protected abstract void backupSelection();
  
  protected abstract void restoreSelection();

  public boolean isUsedForHierarhcy()
  {
    // True once any hierarchy name has been added, since this class never removes names.
    return !hierarhcyNames.isEmpty();
  }

  public void addHierarchyName(String hierarchyName)
  {
    hierarhcyNames.add(hierarchyName);
  }

  public List<String> getHierarchyNames()
  {
    // Returns the live list, so callers see later additions.
    return hierarhcyNames;
  }
}
