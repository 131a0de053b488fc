/*
 * Wraps the generated Parser behind ISelOptParser. Either setup variant builds the parser, from a
 * string or from a character stream, and getInput runs it and returns the parsed selection table.
 * One setup must be called before getInput, since parser stays null until then. Errors raised by
 * the generated token manager and parser reach callers as the public ParseException.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.parser;

import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.session.ISessionBoundObject;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.parser.generated.Parser;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.parser.generated.ParserTokenManager;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.parser.generated.SimpleCharStream;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.parser.generated.TokenMgrError;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.ISelOptCharStream;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.ISelOptParser;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.ISelOptTable;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.exceptions.ParseException;

import java.io.StringReader;

/**
 * Facade for hiding the implementation of the parser that parses a selOpt string
 */
public class SelOptParser implements ISelOptParser, ISessionBoundObject
{
  private ISessionAnchor sessionAnchor;
  private Parser parser;

  public void setup(final ISessionAnchor sessionAnchor, final String content)
  {
    this.sessionAnchor = sessionAnchor;
    // The endOfInputToken character is appended after the content, so the reader yields that
    // marker after the last content character.
    final String endOfInputToken = "\u00b5";
    final String all = content + endOfInputToken;
    final StringReader reader = new StringReader(all);
    parser = new Parser(reader);
  }

  public void setup(final ISessionAnchor sessionAnchor, final ISelOptCharStream selOptCharStream)
  {
    this.sessionAnchor = sessionAnchor;
    // The cast needs a SimpleCharStream such as SelOptCountingCharStream, and any other
    // ISelOptCharStream fails here with ClassCastException; the stream must already hold its text
    // when getInput runs.
    final SimpleCharStream nativeStream = (SimpleCharStream) selOptCharStream;
    final ParserTokenManager selOptParserNewTokenManager = new ParserTokenManager(nativeStream);
    parser = new Parser(selOptParserNewTokenManager);
  }

  @Override
  public ISessionAnchor getSessionAnchor()
  {
    return sessionAnchor;
  }

  @Override
  public final ISelOptTable getInput() throws ParseException
  {
    try
    {
      return parser.getInput();
    }
    catch (final TokenMgrError e)
    {
      // TokenMgrError is an Error rather than an Exception, so it needs its own catch; only its
      // message is carried over.
      throw new ParseException(e.getLocalizedMessage());
    }
    catch (final com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.parser.generated.ParseException e)
    {
      final ParseException parseException = new ParseException(e.getMessage());
      // Expected token sequences and token images are copied so callers can still report what the
      // parser expected.
      parseException.expectedTokenSequences = e.expectedTokenSequences;
      parseException.tokenImage = e.tokenImage;
      throw parseException;
    }
  }
}
