/*
 * Carries the outcome of one command to its caller: the result type, fixed at construction, plus
 * optional fields for direct output (stream, reader, text or bytes with content type, disposition
 * and cache duration), an RRI result, or a follow-up command sequence. Every field but the type
 * starts null, or 0 for the cache duration, and changes only through its setter; nothing here
 * checks that the fields set fit the type.
 */
package com.sap.ip.bi.base.command.impl;

import com.sap.ip.bi.base.application.rri.IResult;
import com.sap.ip.bi.base.command.CommandResultType;
import com.sap.ip.bi.base.command.ICommandResult;
import com.sap.ip.bi.base.command.ICommandSequence;

import java.io.InputStream;
import java.io.Reader;

/**
 * Result of a processed command: the result type and, depending on the type,
 * the direct output content, the RRI result or the commands to process next.
 * Instances are created by the CommandFactory.
 */
public class CommandResult implements ICommandResult
{
  /**
   * Final, so the type cannot change after construction; a different type needs a new
   * CommandResult.
   */
  private final CommandResultType m_result;

  /**
   * The stream and reader are only stored and returned; this class never reads or closes them.
   */
  private InputStream m_inputStream;

  private Reader m_reader;

  private String m_content;

  private byte[] m_binaryContent;

  private String m_contentType;

  private String m_contentDisposition;

  private int m_cacheDuration;

  private IResult m_rriResult;

  private ICommandSequence m_commandSequence;

  public CommandResult(
    CommandResultType result)
  {
    m_result = result;
  }

  public CommandResultType getResult()
  {
    return m_result;
  }

  public InputStream getInputStream()
  {
    return m_inputStream;
  }

  public void setInputStream(
    InputStream inputStream)
  {
    m_inputStream = inputStream;
  }

  public Reader getReader()
  {
    return m_reader;
  }

  public void setReader(
    Reader reader)
  {
    m_reader = reader;
  }

  public String getContent()
  {
    return m_content;
  }

  public void setContent(
    String content)
  {
    m_content = content;
  }

  public byte[] getBinaryContent()
  {
    return m_binaryContent;
  }

  public void setBinaryContent(
    byte[] binaryContent)
  {
    m_binaryContent = binaryContent;
  }

  public String getContentType()
  {
    return m_contentType;
  }

  public void setContentType(
    String contentType)
  {
    m_contentType = contentType;
  }

  public String getContentDisposition()
  {
    return m_contentDisposition;
  }

  public void setContentDisposition(
    String contentDisposition)
  {
    m_contentDisposition = contentDisposition;
  }

  public int getCacheDuration()
  {
    return m_cacheDuration;
  }

  public void setCacheDuration(
    int cacheDuration)
  {
    m_cacheDuration = cacheDuration;
  }

  public IResult getRRIResult()
  {
    return m_rriResult;
  }

  public void setRRIResult(
    IResult rriResult)
  {
    m_rriResult = rriResult;
  }

  public void setCommandSequence(
    ICommandSequence commandSequence)
  {
    m_commandSequence = commandSequence;
  }

  public ICommandSequence getCommandSequence()
  {
    return m_commandSequence;
  }
}
