/*
 * Holds one session's trace output together with its call nesting level and record counter. When
 * the anchor has a session id, the constructor opens trace_<id>.trace in the given folder.
 * Otherwise it writes into an in-memory byte buffer. Text goes out as UTF-8 through a
 * BufferedWriter, write flushes after every line, and close flushes and closes only while the
 * session is active.
 */
package com.sap.ip.bi.base.service.trace.impl;

import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.util.BiConsole;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class TraceSession {

  private BufferedWriter m_bufferedWriter;
  private OutputStream m_fos;
  private ISessionAnchor m_sessionAnchor;
  private File m_file;
  private boolean m_isActive;
  private ByteArrayOutputStream m_inMemoryPersistency;
  private int m_level;
  private int m_position;

  public TraceSession(final File path, final ISessionAnchor sessionAnchor) {
    if (m_isActive) {

    } else {
      if (sessionAnchor.getSessionId() != null) {

        // Creates the folder when missing and throws if that fails or if the path is not a
        // directory.
        if (!path.exists() && !path.mkdirs()) {
          throw new RuntimeException("Cannot create tracing folder: " + path.getAbsolutePath());
        }
        if (!path.isDirectory()) {
          throw new IllegalArgumentException("Path for tracing is not a folder: " + path.getAbsolutePath());
        }
        StringBuffer buffer = new StringBuffer();
        buffer.append(path.getAbsolutePath());
        buffer.append(File.separator);
        buffer.append("trace_");
        buffer.append(sessionAnchor.getSessionId());
        buffer.append(".trace");
        String fileName = buffer.toString();
        File file = new File(fileName);

        if (!file.exists()) {
          file.getParentFile().mkdirs();
        }

        // An existing read-only file is reported and the constructor returns with no writer, so
        // later writes and close do nothing.
        if (file.exists() && !file.canWrite()) {
          BiConsole.err.println("Read Only. File: " + file.getAbsolutePath() + " cannot be actualized. ");
          return;
        }

        try {
          // FileOutputStream truncates an existing trace file of the same session id.
          m_fos = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
          e.printStackTrace();
          return;
        }
      } else {
        // Anchors without a session id get an in-memory buffer that no file path is built for.
        m_inMemoryPersistency = new ByteArrayOutputStream();
        m_fos = m_inMemoryPersistency;
      }

      try {
        m_bufferedWriter = new BufferedWriter(new OutputStreamWriter(m_fos, "UTF-8"));
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }

      m_isActive = true;

    }
  }

  public void close() {
    // Guarded by m_isActive, so a second close does nothing.
    if (m_isActive) {
      try {
        m_bufferedWriter.flush();
        m_bufferedWriter.close();
        m_fos.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
      m_isActive = false;
    }

  }

  public void write(final String line) {
    // With no writer, lines are dropped without an error.
    if (!(m_bufferedWriter == null)) {
      try {
        m_bufferedWriter.write(line);
        // Flushing each line keeps the file current even if close is never called.
        m_bufferedWriter.flush();
        m_fos.flush();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }

  }

  public void incLevel() {
    m_level++;

  }

  public void decLevel() {
    m_level--;

  }

  public int getLevel() {
    return m_level;
  }

  /**
   * Position numbers start at 0 and rise by one for each record map created in this session.
   */
  public Map<String, Object> createMap() {
    Map<String, Object> map = new HashMap<String, Object>();
    map.put(TraceRecordingService.POSITION, "" + m_position);
    m_position++;
    return map;
  }

}
