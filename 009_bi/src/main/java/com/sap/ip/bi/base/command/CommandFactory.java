package com.sap.ip.bi.base.command;

import com.sap.ip.bi.base.application.rri.IResult;
import com.sap.ip.bi.base.command.impl.Command;
import com.sap.ip.bi.base.command.impl.CommandResult;

import java.io.InputStream;
import java.io.Reader;

/**
 * The command factory helps to create command objects and 
 * command result objects without the need to know the 
 * actual implementation of the commands.
 * 
 */
final public class CommandFactory
{
  /**
   * Createa a new empty command object of the given type.
   * @param commandType The type of the command.
   * @return The empty command object.
   */
  public static ICommandParameterList createCommand(
    String commandType)
  {
    // The concrete Command type stays hidden behind the interface, so callers depend only on
    // ICommandParameterList.
    return new Command(commandType);
  }

  /**
   * Create a command result object of the given type.
   * @param resultType The type of the command result object.
   * @return The command result object.
   */
  public static ICommandResult createCommandResult(
    CommandResultType resultType)
  {
    return new CommandResult(resultType);
  }
  
  /**
   * All four overloads build a DIRECT_OUTPUT result and differ only in which single content source
   * they set. A stream or reader is stored here, not read.
   */
  public static ICommandResult createDirectOutputCommandResult(InputStream content, String contentType, String contentDisposition, int cacheDuration)
  {
  	CommandResult directOutputCommandResult = new CommandResult(ICommandResult.DIRECT_OUTPUT);
  	directOutputCommandResult.setInputStream(content);
  	directOutputCommandResult.setContentType(contentType);
  	directOutputCommandResult.setContentDisposition(contentDisposition);
  	// cacheDuration is passed through without any check; nothing here gives its unit.
  	directOutputCommandResult.setCacheDuration(cacheDuration);
  	return directOutputCommandResult;
  }


  public static ICommandResult createDirectOutputCommandResult(Reader content, String contentType, String contentDisposition, int cacheDuration)
  {
  	CommandResult directOutputCommandResult = new CommandResult(ICommandResult.DIRECT_OUTPUT);
  	directOutputCommandResult.setReader(content);
  	directOutputCommandResult.setContentType(contentType);
  	directOutputCommandResult.setContentDisposition(contentDisposition);
  	directOutputCommandResult.setCacheDuration(cacheDuration);
  	return directOutputCommandResult;
  }

  
  public static ICommandResult createDirectOutputCommandResult(String content, String contentType, String contentDisposition, int cacheDuration)
  {
  	CommandResult directOutputCommandResult = new CommandResult(ICommandResult.DIRECT_OUTPUT);
  	directOutputCommandResult.setContent(content);
  	directOutputCommandResult.setContentType(contentType);
  	directOutputCommandResult.setContentDisposition(contentDisposition);
  	directOutputCommandResult.setCacheDuration(cacheDuration);
  	return directOutputCommandResult;
  }

  public static ICommandResult createDirectOutputCommandResult(byte[] content, String contentType, String contentDisposition, int cacheDuration)
  {
  	CommandResult directOutputCommandResult = new CommandResult(ICommandResult.DIRECT_OUTPUT);
  	directOutputCommandResult.setBinaryContent(content);
  	directOutputCommandResult.setContentType(contentType);
  	directOutputCommandResult.setContentDisposition(contentDisposition);
  	directOutputCommandResult.setCacheDuration(cacheDuration);
  	return directOutputCommandResult;
  }
  
  public static ICommandResult createRRICommandResult(IResult rriResult)
  {
  	// The result type is RRI_RESULT, not DIRECT_OUTPUT, and only the RRI result is set.
  	CommandResult directOutputCommandResult = new CommandResult(ICommandResult.RRI_RESULT);
  	directOutputCommandResult.setRRIResult(rriResult);
  	return directOutputCommandResult;
  }
}
