/*
 * Reads the input variables of the query view, supplies value help for them and writes their
 * values, translating between the variables of its variable processor and the web-service variable
 * types. getVariables and getValueHelp map each variable type to a numeric code or to member
 * lists, and they hand characteristic member variables to a CharacteristicProcessor built in the
 * constructor. setVariables may first merge in an interim variable state, then synchronizes state
 * variables, writes each supplied value according to its type and submits them all in one step. An
 * input formatter, also built in the constructor, may reformat the filter input strings of
 * characteristic member variables before they are set. Unknown names and wrong content types are
 * reported as messages through msgProducer.
 */
package com.sap.ip.bi.bics.remote.impl;

import com.sap.ip.bi.base.application.ApplicationProperties;
import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariable;
import com.sap.ip.bi.base.application.variables.IObjectVariable;
import com.sap.ip.bi.base.application.variables.VariableType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Variable;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.variableprocessor.ICharacteristicMemberVariable;
import com.sap.ip.bi.bics.remote.Localization;
import com.sap.ip.bi.bics.remote.elements.ArrayToStringProvider;
import com.sap.ip.bi.bics.remote.elements.WsMember;
import com.sap.ip.bi.bics.remote.elements.WsMemberContainer;
import com.sap.ip.bi.bics.remote.elements.WsTechnicalName;
import com.sap.ip.bi.bics.remote.elements.filter.WsFilter;
import com.sap.ip.bi.bics.remote.elements.variable.WsVarContentDouble;
import com.sap.ip.bi.bics.remote.elements.variable.WsVarContentFilter;
import com.sap.ip.bi.bics.remote.elements.variable.WsVarContentInteger;
import com.sap.ip.bi.bics.remote.elements.variable.WsVarContentMember;
import com.sap.ip.bi.bics.remote.elements.variable.WsVarContentText;
import com.sap.ip.bi.bics.remote.elements.variable.WsVariable;
import com.sap.ip.bi.bics.remote.elements.variable.WsVariableFilled;
import com.sap.ip.bi.bics.remote.elements.variable.WsVariableInput;
import com.sap.ip.bi.bics.remote.impl.inputformatting.IInputFormatter;
import com.sap.ip.bi.bics.remote.impl.inputformatting.InputFormatterFactory;
import com.sap.ip.bi.bics.remote.impl.inputformatting.InvalidMaskException;
import com.sap.ip.bi.bics.remote.impl.rmi.ApplicationCreationException;
import com.sap.ip.bi.bics.remote.impl.rmi.EmptyMandatoryVariableException;
import com.sap.ip.bi.bics.remote.impl.rmi.MissingQueryException;
import com.sap.ip.bi.bics.remote.impl.rmi.QueryInstantiationException;
import com.sap.ip.bi.bics.remote.impl.rmi.SampleValuesException;
import com.sap.ip.bi.bics.remote.impl.rmi.cc.IConnectionContext;
import com.sap.ip.bi.bics.remote.interim.InterimVariable;

import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.List;

/**
 * Methods for setting and getting variable values.
 * 
 */
public class VariableProcessor extends AbstractQvProcessor {

  public static final String KEY_VARS = "KEY_VARS"; //$NON-NLS-1$

  public static final String KEY_CHARACTERISTIC_MEMBER_VARS = "KEY_CHARACTERISTIC_MEMBER_VARS"; //$NON-NLS-1$

  /**
   * Processor for characteristics.
   */
  private final CharacteristicProcessor characteristicProcessor;

  /**
   * Formatter for Input Strings
   */
  private IInputFormatter inputFormatter;


  /**
   * Constructor.
   * 
   * @param cc the ConnectionContext
   * @throws SampleValuesException
   * @throws EmptyMandatoryVariableException
   */
  public VariableProcessor(IConnectionContext cc) throws ApplicationCreationException,
      RemoteException, MissingQueryException, SampleValuesException, QueryInstantiationException,
      EmptyMandatoryVariableException {
    super(cc);
    // Both helpers are built from the inherited qv, so they work on the same query view as this
    // processor.
    characteristicProcessor =
        new CharacteristicProcessor(qv, msgProducer, userName);

    // an invalid input mask only leads to a warning; input strings are then used unformatted
    try {
      // If the factory throws, inputFormatter stays null, and setVariables checks for exactly that
      // before formatting.
      inputFormatter =
          InputFormatterFactory.createInputFormatter(getSessionAnchor(), 0, qv);
    } catch (InvalidMaskException invMaskEx) {
      // The warning reuses the exception's own message key and arguments.
      msgProducer.addMessageOnce(Level.WARNING, invMaskEx.getKey(), invMaskEx.getArguments());
    }
  }

  /**
   * Without a variable processor the query has no variables, and an empty array is returned rather
   * than null.
   */
  public WsVariable[] getVariables() {
    // get variables from queryview
    if (qv.getVariableProcessor() != null) {
      // Only input variables are listed, and array index i matches list index i.
      List procVarsList = qv.getVariableProcessor().getInputVariables();
      // resulting array of variables
      WsVariable[] vars = new WsVariable[procVarsList.size()];
      // iterate over proccessed variables
      int size = procVarsList.size();
      for (int i = 0; i < size; i++) {
        IProcessorVariable procVar = (IProcessorVariable) procVarsList.get(i);
        VariableType vt = procVar.getVariableType();
        // new variable
        WsVariable var = new WsVariable();
        // fill name, label, mandatory etc.
        var.setName(procVar.getTechnicalName());
        var.setLabelText(procVar.getText());
        var.setInputEnabled(procVar.isInputEnabled());
        var.setMandatory(procVar.isMandatory());
        var.setDisplayString(procVar.getDisplayString());
        var.setInputString(procVar.getInputString());
        // now according to variable type fill type specific information
        if (vt == Variable.Type.INFO_OBJECT_MEMBER) {
          var.setType(3);
          // extract characteristic from variable
          ICharacteristic characteristic =
              ((ICharacteristicMemberVariable) procVar.getVariable()).getCharacteristic();
          // use characteristic to populate WsVariable for variable
          characteristicProcessor.setProperties(characteristic, var, null);
        }
        else if (vt == VariableType.TEXT) {
          var.setType(2);
        }
        else if (vt == VariableType.INTEGER) {
          var.setType(0);
        }
        else if (vt == VariableType.DOUBLE) {
          var.setType(1);
        }
        else if (vt == VariableType.OBJECT) {
          var.setType(4);
        }
        else
          throw new RuntimeException("Unknown VariableType " + vt); //$NON-NLS-1$
        vars[i] = var;
      }
      return vars;
    }
    else
      return new WsVariable[0];
  }

  /**
   * Returns null when no variable of that name exists, and getVariable has then already queued the
   * missing-variable message.
   */
  public WsMemberContainer getValueHelp(WsVariableInput variable) {
    IProcessorVariable procVariable = getVariable(variable.getName(), false);
    if (procVariable != null) {
      // new empty container
      WsMemberContainer container = new WsMemberContainer();
      // fill name etc.
      container.setName(procVariable.getTechnicalName());
      container.setLabelText(procVariable.getText());
      container.setDisplayString(procVariable.getDisplayString());
      container.setInputString(procVariable.getInputString());
      // Text, integer and double variables get a container with only the common fields above and
      // no members.
      VariableType vt = procVariable.getVariableType();
      // according to VariableType fill type specific values
      if (vt == Variable.Type.INFO_OBJECT_MEMBER) {
        // use characteristic of filter
        ICharacteristic characteristic =
            ((ICharacteristicMemberVariable) procVariable.getVariable()).getCharacteristic();
        // fill additional fields
        characteristicProcessor.setProperties(characteristic, container, variable
            .getPropertiesKey());
        // Members are requested with false and the caller's limit; how these shape the list is
        // decided by CharacteristicProcessor.
        characteristicProcessor.setMembers(characteristic, container, false, variable.getLimit());
      }
      else if (vt == VariableType.OBJECT) {
        // Object variables offer each of their objects as a member, copying name and label text in
        // list order.
        IUnmodifiableList list = ((IObjectVariable) procVariable.getVariable()).getObjects();
        WsMember[] members = new WsMember[list.size()];
        for (int i = 0; i < list.size(); i++) {
          WsMember member = new WsMember();
          members[i] = member;
          IObject object = (IObject) list.get(i);
          member.setLabelText(object.getText());
          member.setName(object.getName());
        }
        container.setMembers(members);
      }
      return container;
    }
    else
      return null;
  }

  /**
   * Does nothing when either array is null, and only characteristic member variables are checked
   * against the filters.
   */
  public void checkVariablesForOverwriteByFilters(WsVariableFilled[] variables, WsFilter[] filters) {
    // check parameters
    if (variables != null && filters != null) {
      // get list of filters
      List filterList = Arrays.asList(filters);
      // run through variables
      for (WsVariableFilled variable : variables) {
        // Passing false means a name unknown to the query raises the no-variable message, and that
        // entry is skipped.
        IProcessorVariable var = getVariable(variable.getName(), false);
        if (var != null) {
          VariableType vt = var.getVariableType();
          if (vt == Variable.Type.INFO_OBJECT_MEMBER) {
            ICharacteristicMemberVariable memberVar =
                (ICharacteristicMemberVariable) var.getVariable();
            // filters equal each other by technical name, so a filter named like the
            // characteristic finds the filter on it
            WsFilter characteristicFilter = new WsFilter();
            characteristicFilter.setName(memberVar.getCharacteristic().getName());
            // Example: variable V on characteristic C, with a filter named C in the list, queues
            // the ineffective-variable warning with arguments V and C.
            if (filterList.contains(characteristicFilter)) {
              msgProducer.addMessageOnce(Level.WARNING, Localization._VAR_INEFFECTIVE, new String[] {
                  variable.getName(), memberVar.getCharacteristic().getName()});
            }
          }
        }
      }
    }
  }

  public void setVariables(WsVariableFilled[] variables) throws RemoteException,
      ApplicationCreationException {

    // mix in the interim variable state, if present
    if (interimVariableStateStore != null) {
      // The debug note only records that the caller supplied no values; the merge below still
      // runs.
      if (variables == null || variables.length == 0)
        msgProducer.writeDebugMessage(this, "Setting only the initial variable state."); //$NON-NLS-1$
      // The merge can bring in InterimVariable entries, which are looked up below without raising
      // the missing-variable message.
      variables =
          (WsVariableFilled[]) interimVariableStateStore.mixUp((WsTechnicalName[]) variables);
      msgProducer.writeDebugMessage(this, "Result of mixing variables with InterimVariableStateStore: {0}", new Object[] { new ArrayToStringProvider(variables, ", ")}); //$NON-NLS-1$//$NON-NLS-2$
    }

    // When nothing is left after the merge, no state synchronization or submission takes place.
    if (variables != null && variables.length > 0) {

      // strict early correction of invalid values
      boolean strictEarlyCorrection = true;
      // application property that allows invalid values
      boolean propertyAllowInvalidValues =
          qv.getApplication().getProperties().getBooleanValue(
              ApplicationProperties.PROPERTY_ALLOW_INVALID_VARIABLE_VALUES, false);
      // no strict early correction if invalid values are allowed
      if (propertyAllowInvalidValues) {
        strictEarlyCorrection = false;
        msgProducer.writeDebugMessage(this, "Strict early correction is switched off."); //$NON-NLS-1$
      }

      // State variables are synchronized before any value is written, and submitVariables runs
      // once after the loop, so the whole array is applied as one submission.
      qv.getVariableProcessor().synchronizeStateVariables();

      for (WsVariableFilled variable : variables) {
        IProcessorVariable var =
            getVariable(variable.getName(), variable instanceof InterimVariable);
        if (var != null) {
          msgProducer.writeDebugMessage(this, "Set content for variable '{0}': '{1}'", new Object[] { //$NON-NLS-1$
              variable.getName(), variable.getContent()});
          VariableType vt = var.getVariableType();
          if (vt == Variable.Type.INFO_OBJECT_MEMBER) {
            // A content object of the wrong class queues an error message, and the value is
            // skipped while the loop goes on with the next variable.
            if (checkVarType(WsVarContentFilter.class, variable)) {
              WsVarContentFilter content = (WsVarContentFilter) variable.getContent();
              String inputString = content.getFilter().getInputString();

              // With no formatter, as after an invalid mask at construction, the input string is
              // used exactly as received.
              if (inputFormatter != null) {
                ICharacteristic characteristic =
                    ((ICharacteristicMemberVariable) var.getVariable()).getCharacteristic();
                // check if format of Input String has to be adjusted with mask
                if (inputFormatter.supportsInputFormatting(characteristic)) {
                  String oldInputString = inputString;
                  inputString = inputFormatter.getInputString(characteristic, inputString);
                  // The debug note is written only when the mask actually changed the text.
                  if (!oldInputString.equals(inputString)) {
                    msgProducer
                        .writeDebugMessage(
                            this,
                            "Input String '{0}' for variable '{1}' has been converted to '{2}'", new Object[] { oldInputString, variable.getName(), inputString}); //$NON-NLS-1$
                  }
                }
              }

              // Only characteristic member variables receive the strictness flag; the other types
              // use the one-argument setter.
              var.setInputString(inputString, strictEarlyCorrection);
            }
          }
          else if (vt == VariableType.OBJECT) {
            if (checkVarType(WsVarContentMember.class, variable)) {
              WsVarContentMember content = (WsVarContentMember) variable.getContent();
              IObjectVariable objVar = (IObjectVariable) var.getVariable();
              // The object is looked up by the member name sent by the client and then set as the
              // variable's selected object.
              IObject obj = objVar.getObject(content.getObjectMember().getName());
              objVar.setObject(obj);
            }
          }
          else if (vt == VariableType.TEXT) {
            if (checkVarType(WsVarContentText.class, variable)) {
              WsVarContentText content = (WsVarContentText) variable.getContent();
              var.setInputString(content.getText());
            }
          }
          else if (vt == VariableType.INTEGER) {
            if (checkVarType(WsVarContentInteger.class, variable)) {
              WsVarContentInteger content = (WsVarContentInteger) variable.getContent();
              // Integers are passed as plain decimal text, for example 42 becomes "42".
              var.setInputString(Integer.toString(content.getNumber()));
            }
          }
          else if (vt == VariableType.DOUBLE) {
            if (checkVarType(WsVarContentDouble.class, variable)) {
              WsVarContentDouble content = (WsVarContentDouble) variable.getContent();
              // Doubles are formatted with the application's number formatter, so their text
              // follows its rules rather than Double.toString.
              String formattedNumber = qv.getApplication().getNumberFormatter().format(content.getNumber());
              msgProducer.writeDebugMessage(this, "Formatted value: {0}", formattedNumber); //$NON-NLS-1$
              var.setInputString(formattedNumber);
            }
          }
          else
            throw new RuntimeException("Unknown variable type " + vt); //$NON-NLS-1$
        }
        else {
          // A name unknown to the query gets only this debug note here; for non-interim entries
          // getVariable has already queued the no-variable message.
          msgProducer
              .writeDebugMessage(
                  this,
                  "Ignored melted variable {0} since it is a default which is not applicable for this query.", new Object[] { variable.getName()}); //$NON-NLS-1$
        }
      }

      // Submission runs once, after every entry was tried, even when some of them were skipped or
      // rejected.
      qv.getVariableProcessor().submitVariables();
    }
  }

  /**
   * Checks if the given instance has the given target type. If true <tt>true</tt> is returned
   * otherwise a relevant message is transmitted and <tt>false</tt> returned.
   * 
   * @param clazz the expected type
   * @param var the variable with type
   * @return true or false, if types are equal or not
   */
  private boolean checkVarType(Class clazz, WsVariableFilled var) {
    // isInstance also accepts subclasses of the expected class, while null content fails the
    // check.
    if (clazz.isInstance(var.getContent())) {
      return true;
    }
    else {
      // The error names the variable and the fully qualified name of the expected class.
      msgProducer.addMessageOnce(Level.ERROR, Localization._WRONG_VAR_TYPE, new String[] {
          var.getName(), clazz.getName()});
      return false;
    }
  }

  /**
   * @param variableName technical name of the variable
   * @param ignoreNotExisting if true, no message is issued for a missing variable
   * @return the first variable with the given name, or null
   */
  private IProcessorVariable getVariable(String variableName, boolean ignoreNotExisting) {
    // Several variables may share one technical name; only the first one is used.
    List vars = qv.getVariableProcessor().getVariablesByTechnicalName(variableName);
    IProcessorVariable var = null;
    boolean varExists = false;
    if (!vars.isEmpty()) {
      var = (IProcessorVariable) vars.get(0);
      // A null first entry is treated as if no variable existed.
      if (var != null) {
        varExists = true;
      }
    }
    // Example: getVariable("X", false) on a query without X queues the no-variable message with
    // the query name and X and returns null; with true it returns null without a message.
    if (!varExists && !ignoreNotExisting)
      msgProducer.addAndWriteQueryChangedMessageOnce(this, Localization._NO_VARIABLE, new Object[] {
          qv.getName(), variableName});
    return var;
  }
}
