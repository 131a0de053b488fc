package com.sap.ip.bi.base.mime;

import java.io.IOException;

/**
 * Content source that writes its bytes only when the container reads or resolves it.
 */
public interface IStreamingContent
{
  /**
   * Writes the content into the given container.
   */
  public void provideContentStream(BinaryResultContainer binaryResultContainer)
      throws IOException;

}
