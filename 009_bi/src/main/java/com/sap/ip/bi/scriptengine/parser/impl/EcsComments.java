/*
 * Replaces comments in script text with spaces while keeping its length and line breaks, so
 * positions in the result still match the source. Block comments may nest and are tracked by a
 * depth counter, and line comments run to the next line break. Double-quoted strings are copied
 * unchanged so that comment markers inside them survive. remove drives a BufferCopier, which holds
 * the read offset, the output and the line and column used in error messages.
 */
package com.sap.ip.bi.scriptengine.parser.impl;

import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

public class EcsComments {

	private EcsComments() {
	}
	
	/**
	 * Copies the source into the output one character at a time, either as-is or replaced, and
	 * each copy advances the offset that all searches start from.
	 */
	static class BufferCopier {

		private final BiStringBuilder m_copy;
		private final String m_source;
		private final char[] m_sourceArray;
		private int m_offset;
		/**
		 * Depth of open block comments; zero means the cursor is in code.
		 */
		private int m_commentNesting;
		
		private int m_line;
		private int m_column;
		
		BufferCopier(final String source) {
			m_source = source;
			m_sourceArray = source.toCharArray();
			m_copy = BiStringBuilderFactory.getNotReusable(EcsComments.class, m_source.length());
			m_offset = 0;
			m_commentNesting = 0;
			m_line = 0;
			m_column = 0;
		}
		
		void appendFinal() {
			appendTo(m_source.length());
		}

		void appendTo(final int endIndex) {
			for(int i=m_offset; i<endIndex; i++) {
				char c = m_sourceArray[i];
				// first = replacement char, second: original char
				append(c, c);
			}
		}
		
		/**
		 * Writes replace for each character up to endIndex, but append keeps '\n' and '\r' as they
		 * are, so a blanked comment keeps its line breaks.
		 */
		void appendTo(final int endIndex, final char replace) {
			for(int i=m_offset; i<endIndex; i++) {
				char c = m_sourceArray[i];
				// first = replacement char, second: original char
				append(replace, c);
			}
		}
		
		private void append(final char c, final char origin) {
			if(origin == '\n') {
				m_line++;
				m_column = 0;
				m_copy.append(origin);
			}
			else if(origin == '\r') {
				m_copy.append(origin);
			}
			else {
				m_copy.append(c);
				m_column++;
			}
			m_offset++;
		}
		
		boolean isValidCursor() {
			return m_offset < m_source.length();
		}
		
		/**
		 * While inside a block comment this reports no match (the source length), so line-comment
		 * and string markers within it are ignored.
		 */
		int indexOfInCode(final String pattern) {
			int index = indexOf(pattern);
			if(isInsideComment()) {
				// inside a comment the search result is ignored
				index = m_source.length();
			}
			
			return index;
		}
		
		int indexOf(final String pattern) {
			int index = m_source.indexOf(pattern, m_offset);
			if(index == -1) {
				index = m_source.length();
			}
			
			return index;
		}
		
		/**
		 * Scans from the offset for the closing double quote, with each backslash toggling the
		 * escape state. For a\"b" the first quote is escaped and the scan stops at the second; for
		 * \\" the two backslashes cancel and the quote ends the string. Returns the source length
		 * if no closing quote exists.
		 */
		int findStringEnd() {
			int offset = m_offset;
			boolean isEscaped = false;
			int scriptLength = m_source.length();

			for ( ; offset < scriptLength; offset++) {
				char currentChar = m_source.charAt(offset);

				if (currentChar == '\\') {
					isEscaped = !isEscaped;
				} else if (currentChar == '\"' && !isEscaped) {
					break;
				} else {
					isEscaped = false;
				}
			}

			return offset;
		}
		
		int findLineEnd() {
			int offset = m_offset;
			int scriptLength = m_source.length();

			for ( ; offset < scriptLength; offset++) {
				char currentChar = m_source.charAt(offset);

				if (currentChar == '\r' || currentChar == '\n') {
					break;
				}
			}

			return offset;
		}
		
		boolean isInsideComment() {
			return (m_commentNesting != 0);
		}
		
		void incComment() {
			m_commentNesting++;
		}
		
		int getLine() {
			return (m_line + 1);
		}

		int getColumn() {
			return (m_column + 1);
		}

		void decComment() {
			if(m_commentNesting == 0) {
				throw new EcsParserException(getLine(), getColumn(), "Comment cannot be closed, there is no open comment");
			}
			
			m_commentNesting--;
		}
		
		String getResult() {
			return m_copy.resolve();
		}
		
		@Override
		public String toString() {
			BiStringBuilder buffer = BiStringBuilderFactory.getNextAvailable(EcsComments.class);
			buffer.append(m_source);
			buffer.append("\r\n");
			
			for(int i=0; i<m_offset; i++) {
				buffer.append(' ');
			}
			buffer.append('^');
			if(m_commentNesting > 0) {
				buffer.append(" [");
				buffer.append(m_commentNesting);
				buffer.append("]");
			}
			buffer.append("\r\n");
			buffer.append(m_copy.resolve());
			
			return buffer.resolveAndRelease();
		}
		
	}
	
	public static String remove(final String script) {
		BufferCopier buffer = new BufferCopier(script);
		int scriptLength = script.length();

		while(buffer.isValidCursor()) {
			int nextMultiLineCommentStart = buffer.indexOf("/*");
			int nextMultiLineCommentEnd = buffer.indexOf("*/");
			int nextInlineCommentStart = buffer.indexOfInCode("//");
			int nextStringStart = buffer.indexOfInCode("\"");
			
			int smallest = nextMultiLineCommentStart;
			if(nextMultiLineCommentEnd < smallest) {
				smallest = nextMultiLineCommentEnd;
			}
			if(nextStringStart < smallest) {
				smallest = nextStringStart;
			}
			if(nextInlineCommentStart < smallest) {
				smallest = nextInlineCommentStart;
			}
			
			// No marker remains: this is valid only at depth zero, and the rest is copied
			// unchanged.
			if(scriptLength == smallest) {
				if(buffer.isInsideComment()) {
					throw new EcsParserException(buffer.getLine(), buffer.getColumn(), "Comment not correctly defined");
				}

				buffer.appendFinal();

				break;
			}
			else if(nextMultiLineCommentStart == smallest) {
				// If not inside comment, the code before the comment start is written to the output buffer, otherwise it is replaced.
				if(!buffer.isInsideComment()) {
					buffer.appendTo(nextMultiLineCommentStart);
				}
				else {
					buffer.appendTo(nextMultiLineCommentStart, ' ');
				}
				
				// in any case, the comment needs to be skipped
				buffer.appendTo(nextMultiLineCommentStart + 2, ' ');

				buffer.incComment();
			}
			else if(nextMultiLineCommentEnd == smallest) {
				// always skip comment, no matter whether inside or outside
				buffer.appendTo(nextMultiLineCommentEnd, ' ');
				buffer.appendTo(nextMultiLineCommentEnd + 2, ' ');

				buffer.decComment();
			}
			else if(nextInlineCommentStart == smallest) {
				// Code before // is kept, the marker and the rest of the line become spaces, and
				// the line break is left for the next pass.
				buffer.appendTo(nextInlineCommentStart);
				buffer.appendTo(nextInlineCommentStart + 2, ' ');

				int commentEnd = buffer.findLineEnd();
				buffer.appendTo(commentEnd, ' ');
			}
			else if(nextStringStart == smallest) {
				buffer.appendTo(nextStringStart + 1);

				int stringEnd = buffer.findStringEnd();
				if(stringEnd == scriptLength) {
					throw new EcsParserException(buffer.getLine(), buffer.getColumn(), "Comment not correctly defined");
				}
				
				buffer.appendTo(stringEnd + 1);
			}
			else {
				throw new IllegalStateException();
			}
			
		}
		
		return buffer.getResult();

	}
	
	public static void main(String[] args) {
		remove("Hallo//some comment\r\nWelt!");
	}
	
}
