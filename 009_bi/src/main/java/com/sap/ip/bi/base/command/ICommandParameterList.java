package com.sap.ip.bi.base.command;

import com.sap.ip.bi.base.parameter.IParameterList;

/**
 * To decouple the UI from the coding, the functionality of UI elements
 * can be triggered indirectly using abstract commands.
 * 
 * This interface defines the abstract command parameters.
 * 
 */
public interface ICommandParameterList extends IParameterList
{

  /////////////////////////////////////////////////////////////////////////////////////////
  //
  // Keys supported by command parameter list.
  //
  // Each command MUST contain the COMMAND_TYPE key.
  // If interpreter is already resolved the key
  // COMMAND_INTERPRETER_REF is added and the
  // UNRESOLVED_COMMAND_TYPE parameter is removed.
  // A command parameter list can contain the references
  // of several resources. These references are encoded in
  // the parameters with the keys TARGET_DATA_AREA_REF...
  // A command can contrain either the reference or the
  // reference list key. If the reference list is used
  // the command could have the plural form of the reference.
  // The reference parameter only provides the reference
  // identifying the resource.
  //
  // Typical Command Parameter List:
  // BI_COMMAND_TYPE, "INVOKE_OPERATION"
  // BI_COMMAND_INTERPRETER_REF, ref
  // TARGET_DATA_AREA_REF, refId
  // TARGET_DATA_PROVIDER_REF_LIST, list[ refId1, .... refIdN ]
  // OPERATION_ID, opId
  // KIND_OF_OPERATION, kind
  // OPERATION_PARAMETER1, value1
  // OPERATION_PARAMETER2, value2
  // ....
  // ....
  //
  // Note, a command result (ICommandResult) returned by the 
  // processCommand method of the ICommandProcessor is missing the
  //	COMMAND_INTERPRETER_REF parameter. In addition, it contains
  // a UNRESOLVED_COMMAND_TYPE parameter containing the 
  // command parameter list.
  // 
  ////
  
  /**
   * This key stores information about the framework application
   * that should be used to process the command.
   */ 
  public static final String COMMAND_INTERPRETER = "COMMAND_INTERPRETER";
  								   
  /**
   * The command type identifies the type of the command.
   */
  public static final String UNRESOLVED_COMMAND_TYPE = "BI_UNRESOLVED_COMMAND_TYPE";
  
  /**
   * This key stores information about the target of the command. It is applied if the command target
   * consits of a single data area only
   */
  public static final String TARGET_DATA_AREA_REF = "TARGET_DATA_AREA_REF";

  /**
   * This key stores information about the targets of the command. It is applied if the command target
   * consits of several data areas.
   */
  public static final String TARGET_DATA_AREA_REF_LIST = "TARGET_DATA_AREA_REF_LIST";
  
  /**
   * This key stores information about the target of the command. It is applied if the command target
   * consits of a single data provider only
   */
  public static final String TARGET_DATA_PROVIDER_REF = "TARGET_DATA_PROVIDER_REF";

  /**
   * This key stores information about the targets of the command. It is applied if the command target
   * consits of several data providers.
   */
  public static final String TARGET_DATA_PROVIDER_REF_LIST = "TARGET_DATA_PROVIDER_REF_LIST";

  /**
   * This key stores information about the target of the command. It is applied if the command target
   * consits of a single item only
   */
  public static final String TARGET_ITEM_REF = "TARGET_ITEM_REF";

  /**
   * This key stores information about the targets of the command. It is applied if the command target
   * consits of several items.
   */
  public static final String TARGET_ITEM_REF_LIST = "TARGET_ITEM_REF_LIST";

  /**
   * This key stores information about the target of the command. It is applied if the command target
   * consits of a single dialog only
   */
  public static final String TARGET_DIALOG_REF = "TARGET_DIALOG_REF";
  
  /**
   * This key stores information about the target of the command. It is applied if the command target is
   * the variable container
   */
  public static final String TARGET_VARIABLE_CONTAINER_REF = "TARGET_VARIABLE_CONTAINER_REF";
  ////
  //
  // Keys supported by command parameter list.
  //
  /////////////////////////////////////////////////////////////////////////////////////////

  /**
   * Get the type of the command.
   * @return The type of the command.
   */
  public String getCommandType();
}
