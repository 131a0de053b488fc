package com.sap.ip.bi.scriptengine.parser.impl;

public class EcsComments
{
    /**
     * Walks the source once with a cursor (m_offset) and appends to m_copy exactly one character
     * for each source character it passes. Every appendTo starts at the cursor, so an endIndex
     * below the cursor copies nothing.
     */
    static class BufferCopier
    {

        private final StringBuffer m_copy;
        private final String m_source;
        private final char[] m_sourceArray;
        private int m_offset;
        private int m_commentNesting;
        /**
         * Line and column are zero-based counts of the text copied so far; getLine and getColumn
         * add one when reporting.
         */
        private int m_line;
        private int m_column;

        BufferCopier ( final String source )
        {
            m_source = source;
            m_sourceArray = source.toCharArray();
            m_copy = new StringBuffer(m_source.length());
            m_offset = 0;
            m_commentNesting = 0;
            m_line = 0;
            m_column = 0;
        }

        void appendFinal ()
        {
            appendTo(m_source.length());
        }

        void appendTo ( final int endIndex )
        {
            for (int i = m_offset; i < endIndex; i++)
            {
                final char c = m_sourceArray[i];
                append(c, c);
            }
        }

        /**
         * Writes replace for every character except line breaks, which append keeps as they are.
         * That is what keeps blanked comments on the same lines.
         */
        void appendTo ( final int endIndex, final char replace )
        {
            for (int i = m_offset; i < endIndex; i++)
            {
                final char c = m_sourceArray[i];
                append(replace, c);
            }
        }

        private void append ( final char c, final char origin )
        {
            if (origin == '\n')
            {
                m_line++;
                m_column = 0;
                m_copy.append(origin);
            }
            else
            {
                if (origin == '\r')
                {
                    m_copy.append(origin);
                }
                else
                {
                    m_copy.append(c);
                    m_column++;
                }
            }
            m_offset++;
        }

        boolean isValidCursor ()
        {
            return m_offset < m_source.length();
        }

        int indexOfInCode ( final String pattern )
        {
            int index = indexOf(pattern);
            if (isInsideComment())
            {
                index = m_source.length();
            }
            return index;
        }

        /**
         * A missing pattern maps to the source length instead of -1. That value is larger than any
         * real match, so remove's minimum search picks real tokens first and treats "all equal to
         * length" as the end of input.
         */
        int indexOf ( final String pattern )
        {
            int index = m_source.indexOf(pattern, m_offset);
            if (index == -1)
            {
                index = m_source.length();
            }
            return index;
        }

        /**
         * Expects the cursor just past an opening quote. Backslashes toggle the escape state, so
         * in \" the quote is escaped, while in \\" the two backslashes cancel and the quote ends
         * the string. Returns the source length when no closing quote exists.
         */
        int findStringEnd ()
        {
            int offset = m_offset;
            boolean isEscaped = false;

            final int scriptLength = m_source.length();
            for (; offset < scriptLength; offset++)
            {
                final char currentChar = m_source.charAt(offset);
                if (currentChar == '\\')
                {
                    isEscaped = !isEscaped;
                }
                else
                {
                    if (currentChar == '\"' && isEscaped == false)
                    {
                        return offset;
                    }
                    isEscaped = false;
                }
            }
            return offset;
        }

        /**
         * Returns the index of the first '\r' or '\n' at or after the cursor, or the source length
         * if the text ends first.
         */
        int findLineEnd ()
        {
            int offset = m_offset;

            final int scriptLength = m_source.length();
            order : for (; offset < scriptLength; offset++)
            {
                final char currentChar = m_source.charAt(offset);
                switch (currentChar)
                {
                    case '\r':
                    case '\n':
                        break order;
                    default:
                    // keep searching
                }
            }
            return offset;
        }

        boolean isInsideComment ()
        {
            return m_commentNesting != 0;
        }

        void incComment ()
        {
            m_commentNesting++;
        }

        int getLine ()
        {
            return m_line + 1;
        }

        int getColumn ()
        {
            return m_column + 1;
        }

        void decComment ()
        {
            if (m_commentNesting == 0)
            {
                throw new EcsParserException(getLine(), getColumn(), "Comment cannot be closed, there is no open comment");
            }
            m_commentNesting--;
        }

        String getResult ()
        {
            return m_copy.toString();
        }

        /**
         * Debug view: the source, then a caret indented by the cursor offset, then the open depth
         * in brackets if any, then the output so far. The caret lines up only for single-line
         * sources.
         */
        @Override
        public String toString ()
        {
            final StringBuffer buffer = new StringBuffer();
            buffer.append(m_source);
            buffer.append("\r\n");
            for (int i = 0; i < m_offset; i++)
            {
                buffer.append(' ');
            }
            buffer.append('^');
            if (m_commentNesting > 0)
            {
                buffer.append(" [");
                buffer.append(m_commentNesting);
                buffer.append("]");
            }
            buffer.append("\r\n");
            buffer.append(m_copy.toString());
            return buffer.toString();
        }
    }

    private EcsComments ()
    {
        // do not instantiate
    }

    /**
     * Each pass handles exactly one token and moves the cursor past it, so the indexes are
     * searched again from the new cursor every round.
     */
    public static String remove ( final String script )
    {
        final BufferCopier buffer = new BufferCopier(script);

        final int scriptLength = script.length();

        // the length of the script is always the end of an appearance of a
        // pattern
        parsing : while (true)
        {
            if (buffer.isValidCursor())
            {
                // Block markers are searched even inside comments, so nesting can be counted. A
                // "//" before them is handled first, and that branch consumes the rest of its
                // line, markers included.
                final int nextMultiLineCommentStart = buffer.indexOf("/*");
                final int nextMultiLineCommentEnd = buffer.indexOf("*/");
                final int nextInlineCommentStart = buffer.indexOfInCode("//");
                final int nextStringStart = buffer.indexOfInCode("\"");
                int smallest = nextMultiLineCommentStart;
                if (nextMultiLineCommentEnd < smallest)
                {
                    smallest = nextMultiLineCommentEnd;
                }
                if (nextStringStart < smallest)
                {
                    smallest = nextStringStart;
                }
                if (nextInlineCommentStart < smallest)
                {
                    smallest = nextInlineCommentStart;
                }

                order : while (true)
                {
                    // No token remains, so the rest is copied as it is. A block comment still open
                    // at this point is an error.
                    if (scriptLength == smallest)
                    {
                        if (buffer.isInsideComment())
                        {
                            throw new EcsParserException(buffer.getLine(), buffer.getColumn(),
                                    "Comment not correctly defined");
                        }

                        buffer.appendFinal();
                        break parsing;
                    }

                    if (nextMultiLineCommentStart == smallest)
                    {
                        if (buffer.isInsideComment() == false)
                        {
                            buffer.appendTo(nextMultiLineCommentStart);
                        }
                        else
                        {
                            buffer.appendTo(nextMultiLineCommentStart, ' ');
                        }

                        buffer.appendTo(nextMultiLineCommentStart + 2, ' ');
                        buffer.incComment();
                        break order;
                    }

                    if (nextMultiLineCommentEnd == smallest)
                    {
                        buffer.appendTo(nextMultiLineCommentEnd, ' ');
                        buffer.appendTo(nextMultiLineCommentEnd + 2, ' ');
                        buffer.decComment();
                        break order;
                    }

                    // This branch is reached only outside block comments, because indexOfInCode
                    // hides "//" inside them. The code before it is kept, and the marker and the
                    // rest of the line become spaces.
                    if (nextInlineCommentStart == smallest)
                    {
                        buffer.appendTo(nextInlineCommentStart);
                        buffer.appendTo(nextInlineCommentStart + 2, ' ');
                        final int commentEnd = buffer.findLineEnd();
                        // the line break itself is copied in a later pass
                        buffer.appendTo(commentEnd, ' ');
                        break order;
                    }

                    // Copies through the opening quote, finds the closing quote, and copies
                    // through it unchanged. A string with no closing quote reports "Comment not
                    // correctly defined" at the position just past its opening quote.
                    if (nextStringStart == smallest)
                    {
                        buffer.appendTo(nextStringStart + 1);
                        final int stringEnd = buffer.findStringEnd();
                        if (stringEnd == scriptLength)
                        {
                            throw new EcsParserException(buffer.getLine(), buffer.getColumn(),
                                    "Comment not correctly defined");
                        }
                        buffer.appendTo(stringEnd + 1);
                        break order;
                    }
                    // if the code arrives at this point, we have a programming
                    // error
                    throw new IllegalStateException();
                }
            }
            else
            {
                // the whole script has been copied
                break parsing;
            }
        }

        return buffer.getResult();
    }

    /**
     * Runs remove on a short sample with a line comment and discards the result.
     */
    public static void main ( final String[] args )
    {
        remove("Hallo//some comment\r\nWelt!");
    }

}
