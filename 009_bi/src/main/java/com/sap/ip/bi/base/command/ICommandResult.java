package com.sap.ip.bi.base.command;

import com.sap.ip.bi.base.application.rri.IResult;

import java.io.InputStream;
import java.io.Reader;

/**
 * After a command was processed by an interpreter of a
 * command processor the interpreter creates a command
 * result object. This object tells if the command processing 
 * was successful and a set of additional commands that
 * should be processed for the command.
 * 
 */
public interface ICommandResult
{

  /**
   * Compare getResult() with == against these shared instances; CommandResultType has no equals,
   * so a new instance with the same string never matches.
   */
  public static final CommandResultType NOT_PROCESSED = new CommandResultType("NOT_PROCESSED");

  public static final CommandResultType PROCESSED = new CommandResultType("PROCESSED");
  
  public static final CommandResultType DIRECT_OUTPUT = new CommandResultType("DIRECT_OUTPUT");

  public static final CommandResultType RRI_RESULT = new CommandResultType("RRI_RESULT");
  
  public static final CommandResultType SKIP_COMMAND_SEQUENCE = new CommandResultType("SKIP_COMMAND_SEQUENCE");

  public static final CommandResultType STACK_COMMAND_SEQUENCE = new CommandResultType("STACK_COMMAND_SEQUENCE");

  public static final CommandResultType COMMAND_SEQUENCE = new CommandResultType("COMMAND_SEQUENCE");

  public CommandResultType getResult();

  /**
   * For DIRECT_OUTPUT results, CommandFactory sets just one of stream, reader, string or byte
   * content, matching the overload used.
   */
  public InputStream getInputStream();

  public Reader getReader();

  public String getContent();

  public byte[] getBinaryContent();

  public String getContentType();

  public String getContentDisposition();

  public int getCacheDuration();
  
  /**
   * CommandFactory sets this for RRI_RESULT results only.
   */
  public IResult getRRIResult();

  public void setCommandSequence(ICommandSequence commandSequence);
  
  public ICommandSequence getCommandSequence();
}
