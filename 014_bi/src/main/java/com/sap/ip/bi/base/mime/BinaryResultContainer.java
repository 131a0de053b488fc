/*
 * Holds binary output under one of three storage modes chosen by bit flags: plain bytes in memory,
 * deflated bytes in memory, or streamed content that is written straight to a caller's stream or
 * pulled from an IStreamingContent source on demand. Writers take the stream from getOutputStream
 * or the write methods and then call close, which marks the container complete. Readers then use
 * getUncompressedBytes, getCurrentBytes or readInto. For streamed content, resolveStreamedContent
 * captures everything into a memory buffer once, so later reads and length queries are served from
 * that buffer.
 */
package com.sap.ip.bi.base.mime;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.util.MD5Utils;
import com.sap.ip.bi.util.StringUtils;
import com.sap.ip.bi.util.memory.MemoryCheck;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

public class BinaryResultContainer
{
  /**
   * Initial buffer capacity, in bytes, for default and compressed containers.
   */
  public static final int INITIAL_SIZE_FOR_STREAM=2000000;
  
  /**
   * Strategies are bit flags tested with isActiveStrategy; methods check default first, then
   * compress, then stream, so a combined value takes the first mode that matches.
   */
  public static final int STORE_STRATEGY_DEFAULT = 1;
  public static final int STORE_STRATEGY_COMPRESS = 2;
  public static final int STORE_STRATEGY_STREAM =     4;
  public static final int STORE_STRATEGY_STREAM_SIMPLE = 8;
  /**
   * In-memory buffer; in compressed mode it holds the deflated bytes.
   */
  private ByteArrayOutputStream outputStream;
  /**
   * Target stream for streamed containers; readInto replaces it with the stream it is given.
   */
  private OutputStream directOutputStream;
  private IStreamingContent streamingContent;
  private String encoding;
  /**
   * Set by close, by the byte-array constructor and by resolving streamed content; default and
   * compressed containers give out no output stream once complete.
   */
  private boolean isComplete;
  /**
   * Capture of streamed content made by resolveStreamedContent, and its size in bytes.
   */
  private boolean isStreamResolved;
  private ByteArrayOutputStream outputStreamResolved;
  private int outputStreamResolvedLength;
  
  /**
   * Kept so getUncompressedBytes can read how many uncompressed bytes went in.
   */
  private Deflater deflater;
  private final DeflaterOutputStream deflaterOutputStream;
  
  private final int storeStrategy;
  
  public BinaryResultContainer(byte[] content)
  {
    storeStrategy = STORE_STRATEGY_DEFAULT;
    int length = 0;
    // A null array yields an empty, complete container.
    if(content != null) {
      length = content.length;
    }
    outputStream = new ByteArrayOutputStream(length);
    if(content != null) {
      try
      {
        outputStream.write(content);
      }
      catch (IOException e)
      {
        throw new BIBaseRuntimeException("Issue on Array Write", e);
      }
    }
    deflaterOutputStream = null;
    directOutputStream = null;
    isComplete = true;
  }
  
  public BinaryResultContainer(int exportStrategy, String encoding)
  {
    storeStrategy=exportStrategy;
    this.encoding=encoding;
    isComplete=false;
    if(isActiveStrategy(exportStrategy, STORE_STRATEGY_DEFAULT)) {
      outputStream = new ByteArrayOutputStream(INITIAL_SIZE_FOR_STREAM);
      deflaterOutputStream = null;
      directOutputStream = null;
    }
    else if(isActiveStrategy(exportStrategy, STORE_STRATEGY_COMPRESS)) {
      outputStream = new ByteArrayOutputStream(INITIAL_SIZE_FOR_STREAM);
      deflater=new Deflater(Deflater.BEST_COMPRESSION);  
      deflaterOutputStream = new DeflaterOutputStream(outputStream, deflater);
      directOutputStream = null;
    }
    else if(isActiveStrategy(exportStrategy, STORE_STRATEGY_STREAM)) {
      outputStream = new ByteArrayOutputStream(20000);
      deflaterOutputStream = null;
    }
    else {
      // A value with none of bits 1, 2 or 4 set is rejected.
      throw new BIBaseRuntimeException("Unknown Binary Content Strategy: " + exportStrategy);
    }
  }
  
  /**
   * Streamed container writing straight to the caller's stream; nothing is buffered in memory.
   */
  public BinaryResultContainer(OutputStream outputStream)
  {
    storeStrategy = STORE_STRATEGY_STREAM;
    this.outputStream = null;
    deflaterOutputStream = null;
    directOutputStream=outputStream;
    isComplete=false;
  }
  
  public void close() throws IOException
  {
    // In compressed mode, closing the deflater stream finishes compression and writes the
    // remaining deflated bytes into the buffer; in direct mode the caller's stream is closed.
    OutputStream outputStreamToClose = getOutputStream();
    if (outputStreamToClose != null) {
      outputStreamToClose.flush();
      outputStreamToClose.close();
    }
    isComplete=true;
  }
  
  public boolean containsContent() {
    // Any positive length counts as content. An incomplete non-stream container reports none, a
    // complete one reports content even at length zero, and an incomplete streamed one reports
    // content only if it has a source or was resolved.
    int contentLength = getContentLength();
    if(contentLength > 0) {
      return true;
    }
    // when not complete we do not know about content unless we have a stream source
    if(!isComplete && !isActiveStrategy(storeStrategy, STORE_STRATEGY_STREAM)) {
      return false;
    }
    // When it is complete it contained content
    else if(isComplete) {
      return true;
    }
    else if(isActiveStrategy(storeStrategy, STORE_STRATEGY_STREAM) && streamingContent != null) {
      return true;
    }
    else if(isActiveStrategy(storeStrategy, STORE_STRATEGY_STREAM) && streamingContent == null && isStreamResolved) {
      return true;
    }
    else {
      return false;
    }
  }
  
  public BinaryResultContainer copy(int binaryLength)
  {
    // Copies the first binaryLength uncompressed bytes into a new default container;
    // System.arraycopy throws IndexOutOfBoundsException if binaryLength exceeds the content.
    // Incomplete containers return this same instance.
    if(isComplete && (isActiveStrategy(storeStrategy, STORE_STRATEGY_DEFAULT) || isActiveStrategy(storeStrategy, STORE_STRATEGY_COMPRESS))) {
      byte[] contentBinaryNew = new byte[binaryLength];
      System.arraycopy(getUncompressedBytes(), 0, contentBinaryNew, 0, binaryLength);
      return new BinaryResultContainer(contentBinaryNew);
    }
    else if(isComplete && isActiveStrategy(storeStrategy, STORE_STRATEGY_STREAM)) {
      // Streamed content is captured first so getUncompressedBytes can read it.
      resolveStreamedContent();
      byte[] contentBinaryNew = new byte[binaryLength];
      System.arraycopy(getUncompressedBytes(), 0, contentBinaryNew, 0, binaryLength);
      return new BinaryResultContainer(contentBinaryNew);
    }
    else {
      return this;
    }
  }
  
  public int getContentLength() {
    // Lengths of compressed containers are compressed sizes, and -1 means not yet complete.
    if(isActiveStrategy(storeStrategy, STORE_STRATEGY_DEFAULT)) {
      if(isComplete) {
        return outputStream.size();
      }
      else {
        return -1;
      }
    }
    else if(isActiveStrategy(storeStrategy, STORE_STRATEGY_COMPRESS)) {
      if(isComplete) {
        return outputStream.size();
      }
      else {
        return -1;
      }
    }
    else if(isActiveStrategy(storeStrategy, STORE_STRATEGY_STREAM)) {
      if(!isStreamResolved && streamingContent != null) {
        // 1 is not a byte count; it lets containsContent report content before the stream has been
        // read.
        return 1;
      }
      else if(!isStreamResolved && directOutputStream != null) {
        //size is unknown until the stream is resolved
        return 1;
      }
      else if(isStreamResolved && directOutputStream != null) {
        // After resolution directOutputStream points at the capture buffer, so the recorded
        // capture size is returned.
        return outputStreamResolvedLength;
      }
      else if (directOutputStream == null) {
        return outputStream.size();
      }
      else {
        return -1;
      }
    }
    else {
      throw new BIBaseRuntimeException("Unknown Binary Content Strategy: " + storeStrategy);
    }
  }
  
  public String getEncoding() {
    if(encoding != null) {
      return encoding;
    }
    // Used when no encoding was given, which includes the byte-array and stream constructors.
    return "UTF-16";
  }
  
  
  public String getMd5() {
    if(isComplete) {
      // Hash of the buffered bytes; in compressed mode these are the deflated bytes.
      return MD5Utils.md5(outputStream);
    }
    else
      return null;
  }
  
  public OutputStream getOutputStream() {
    if(isActiveStrategy(storeStrategy, STORE_STRATEGY_DEFAULT)) {
      return (isComplete ? null : outputStream);
    }
    else if(isActiveStrategy(storeStrategy, STORE_STRATEGY_COMPRESS)) {
      return (isComplete ? null : deflaterOutputStream);
    }
    else if(isActiveStrategy(storeStrategy, STORE_STRATEGY_STREAM)) {
      // Streamed containers keep returning a stream after completion; the other modes return null
      // once complete, so writing must happen before close.
      return (directOutputStream != null ? directOutputStream : outputStream);
    }
    else {
      throw new BIBaseRuntimeException("Unknown Binary Content Strategy: " + storeStrategy);
    }
  }


  public int getStoreStrategy()
  {
    return storeStrategy;
  }
  
  public byte[] getUncompressedBytes()
  {
    if(isActiveStrategy(storeStrategy, STORE_STRATEGY_DEFAULT)) {
      if(isComplete) {
        // Before copying, asks MemoryCheck for room, passing twice the buffer size as extension: a
        // 1000-byte buffer gives 2000.
        if (MemoryCheck.isActive(512)) {
          // memory check of new byte output stream with twice the size of outputStream
          int capacityExtension = Math.max(outputStream
              .size() << 1, outputStream.size() + outputStream.size());
          MemoryCheck.assureMemory(outputStream.size(), outputStream.size(), 
              outputStream.size(), capacityExtension,
              512);
          MemoryCheck.assureCheckPoint(512);
        }
        return outputStream.toByteArray();
      }
      else {
        return null;
      }
    }
    else if(isActiveStrategy(storeStrategy, STORE_STRATEGY_COMPRESS)) {
      if(isComplete) {
        if (MemoryCheck.isActive(512)) {
          // memory check of new byte output stream with twice the size of outputStream
          int bytesUncompressedIn = deflater.getTotalIn();
          int capacityExtension = Math.max(outputStream
              .size() << 1, outputStream.size() + outputStream.size());
          MemoryCheck.assureMemory(bytesUncompressedIn, bytesUncompressedIn, 
              bytesUncompressedIn, capacityExtension,
              512);
          MemoryCheck.assureCheckPoint(512);
        }
        return StringUtils.decompress(outputStream.toByteArray());
      }
      else {
        return null;
      }
    }
    else if(isActiveStrategy(storeStrategy, STORE_STRATEGY_STREAM)) {
      if(isComplete && isStreamResolved) {
        return outputStreamResolved.toByteArray();
      }
      else {
        // Unresolved streamed content is resolved on demand; if it is still not complete
        // afterwards, an exception is thrown.
        resolveStreamedContent();
        if(isComplete && isStreamResolved) {
          return outputStreamResolved.toByteArray();
        }
        else {
          throw new BIBaseRuntimeException("Content not yet provided by stream or still unresolved");
        }
      }
    }
    else {
      throw new BIBaseRuntimeException("Unknown Binary Content Strategy: " + storeStrategy);
    }
    
  }

  public byte[] getCurrentBytes()
  {
    // Returns stored bytes without decompressing, so compressed mode yields the deflated form;
    // anything incomplete throws.
    if(isActiveStrategy(storeStrategy, STORE_STRATEGY_DEFAULT)) {
      if(isComplete) {
        return outputStream.toByteArray();
      }
    }
    else if(isActiveStrategy(storeStrategy, STORE_STRATEGY_COMPRESS)) {
      if(isComplete) {
        return outputStream.toByteArray();
      }
    }
    else if(isActiveStrategy(storeStrategy, STORE_STRATEGY_STREAM)) {
      if(isComplete && isStreamResolved) {
        return outputStreamResolved.toByteArray();
      }
    }
    else {
      throw new BIBaseRuntimeException("Unknown Binary Content Strategy: " + storeStrategy);
    }
    throw new BIBaseRuntimeException("Content not yet provided by stream or still open");
  }

  public boolean isEmpty()
  {
    return !containsContent();
  }

  public void readInto(OutputStream outputStream) throws IOException
  {
    // Default mode writes nothing until complete; compressed mode writes the decompressed bytes.
    if(isActiveStrategy(storeStrategy, STORE_STRATEGY_DEFAULT)) {
      if(isComplete) {
        outputStream.write(this.outputStream.toByteArray(),0,this.outputStream.size());
      }
    }
    else if(isActiveStrategy(storeStrategy, STORE_STRATEGY_COMPRESS)) {
      if(isComplete) {
        outputStream.write(StringUtils.decompress(this.outputStream.toByteArray()));
      }
    }
    else if(isActiveStrategy(storeStrategy, STORE_STRATEGY_STREAM)) {
      // The target becomes the direct stream, so whatever the source writes through
      // getOutputStream lands in it.
      this.directOutputStream = outputStream;
      if (isStreamResolved) {
        directOutputStream.write(outputStreamResolved.toByteArray());
      }
      else {
        // Buffered bytes are written first and the buffer is dropped, so they are not written
        // twice.
        if(this.outputStream != null && this.outputStream.size() > 0) {
          directOutputStream.write(this.outputStream.toByteArray(),0,this.outputStream.size());
          this.outputStream = null;
        }
        if(streamingContent != null) {
          // The source writes into this container and is then cleared, so it is consumed once; the
          // target stream is flushed and closed first.
          streamingContent.provideContentStream(this);
          directOutputStream.flush();
          directOutputStream.close();
          streamingContent = null;
        }
      }
    }
    else {
      throw new BIBaseRuntimeException("Unknown Binary Content Strategy: " + storeStrategy);
    }
  }

  public void resolveStreamedContent()
  {
    if(isActiveStrategy(storeStrategy, STORE_STRATEGY_DEFAULT)) {
      return;
      // Nothing to resolve as it is already present
    }
    else if(isActiveStrategy(storeStrategy, STORE_STRATEGY_COMPRESS)) {
      return;
      // Nothing to resolve as it is already present
    }
    else if(isActiveStrategy(storeStrategy, STORE_STRATEGY_STREAM)) {
      if (!isStreamResolved) {
        // Runs readInto against a fresh memory buffer to capture the content once; afterwards
        // reads use that buffer and the source is cleared.
        outputStreamResolved = new ByteArrayOutputStream();
        try
        {
          readInto(outputStreamResolved);
        }
        catch (IOException e)
        {
          throw new BIBaseRuntimeException("Issue on Array Read", e);
        }
        outputStreamResolvedLength = outputStreamResolved.size();
        streamingContent = null;
        isStreamResolved = true;
        try
        {
          outputStreamResolved.flush();
          outputStreamResolved.close();
        }
        catch (IOException e)
        {
          throw new BIBaseRuntimeException("Issue on Array Close", e);
        }
        isComplete = true;
      }
    }
    else {
      throw new BIBaseRuntimeException("Unknown Binary Content Strategy: " + storeStrategy);
    }
  }

  public void setStreamSource(IStreamingContent streamingContent)
  {
    this.streamingContent=streamingContent;
  }
  
  public void write(byte[] bytes) throws IOException {
    // Throws NullPointerException when getOutputStream returns null, as after close in default or
    // compressed mode.
    getOutputStream().write(bytes);
  }
  
  public void write(InputStream inputStream) throws IOException
  {
    OutputStream outputStream = getOutputStream();
    // Copies in 1024-byte chunks until end of input; the input stream is not closed.
    byte[] buffer = new byte[1024];

    int bytesRead;
    while ((bytesRead = inputStream.read(buffer)) != -1) {
        outputStream.write(buffer, 0, bytesRead);
    }
  }
  
  public static boolean isActiveStrategy(int definedStrategy, int expectedStratgy)
  {
    // True only when all bits of the expected flag are set: 6 & 2 equals 2, so strategy 6 counts
    // as compressed, while 4 & 2 is 0.
    if((definedStrategy & expectedStratgy) == expectedStratgy) {
      return true;
    }
    return false;
  }
}
