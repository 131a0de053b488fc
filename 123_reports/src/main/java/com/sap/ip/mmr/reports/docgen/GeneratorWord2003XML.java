/*
 * Renders a report tree into one WordprocessingML 2003 XML stream through the begin and end hooks
 * inherited from GeneratorAbstract. writeBeginReport has to come first: it resets the bookmark and
 * image counters, writes the namespaces, the style sheet, the title paragraph and a page break,
 * and opens the body that writeEndReport closes. Headings become bookmarks named by their id, and
 * links and table-of-content entries target those bookmarks. Tables close and reopen the paragraph
 * that holds them so that they stand at body level. Every string passes through encode, which
 * turns null into an empty string.
 */
package com.sap.ip.mmr.reports.docgen;

import com.sap.ip.mmr.foundation.ImageWeb;
import com.sap.ip.mmr.foundation.UtilitiesInternal;
import com.sap.ip.mmr.mmrreports.Heading;
import com.sap.ip.mmr.mmrreports.Image;
import com.sap.ip.mmr.mmrreports.Index;
import com.sap.ip.mmr.mmrreports.Link;
import com.sap.ip.mmr.mmrreports.Paragraph;
import com.sap.ip.mmr.mmrreports.Report;
import com.sap.ip.mmr.mmrreports.Table;
import com.sap.ip.mmr.mmrreports.TableColumn;
import com.sap.ip.mmr.mmrreports.TableOfContent;
import com.sap.ip.mmr.mmrreports.TableOfContentEntry;
import com.sap.ip.mmr.mmrreports.TableRow;
import com.sap.ip.mmr.mmrreports.Text;

import java.io.PrintWriter;
import java.util.Base64;
import java.util.Iterator;

/**
 * Writes a report as one Word 2003 XML document (WordprocessingML): paragraphs with heading
 * styles, text runs, bookmarks on headings as targets of links, tables, embedded images, the table
 * of content and the index as lists of paragraphs.
 */
public class GeneratorWord2003XML extends GeneratorAbstract
{
    /**
     * Deepest heading style written. writeBeginReport defines Heading1 to Heading5, and
     * writeBeginParagraph clamps deeper levels to this one.
     */
    static final int HEADING_MAX_LEVEL = 5;

    // number of the next bookmark and image in the document
    private int bookmark = 0;
    /**
     * The image counter names the embedded binary part and also the shape id; see writeBeginImage
     * for which value each one reads.
     */
    private int image = 0;

    protected void writeBeginReport(PrintWriter pw, Report report)
    {
        // Both counters restart at zero, so a generator reused for another report numbers
        // bookmarks and images from 0 again.
        bookmark = 0;
        image = 0;
        pw.println("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>");
        pw.println("<?mso-application progid=\"Word.Document\"?>");
        pw.print("<w:wordDocument xmlns:w=\"http://schemas.microsoft.com/office/word/2003/wordml\"");
        pw.print(" xmlns:v=\"urn:schemas-microsoft-com:vml\"");
        pw.print(" xmlns:o=\"urn:schemas-microsoft-com:office:office\"");
        pw.print(" xmlns:aml=\"http://schemas.microsoft.com/aml/2001/core\"");
        // xml:space preserve keeps whitespace inside text, such as the space after a heading
        // number.
        pw.println(" xml:space=\"preserve\">");
        pw.println("<o:DocumentProperties><o:Title>" + encode(report.getTitle()) + "</o:Title></o:DocumentProperties>");
        pw.println("<w:styles>");
        // Font sizes are in half-points, so Normal is 10 points and Title is 20 points.
        pw.println("<w:style w:type=\"paragraph\" w:default=\"on\" w:styleId=\"Normal\"><w:name w:val=\"Normal\"/><w:rPr><w:sz w:val=\"20\"/></w:rPr></w:style>");
        pw.println("<w:style w:type=\"paragraph\" w:styleId=\"Title\"><w:name w:val=\"Title\"/><w:pPr><w:jc w:val=\"center\"/></w:pPr><w:rPr><w:b/><w:sz w:val=\"40\"/></w:rPr></w:style>");
        for (int i = 1; i <= HEADING_MAX_LEVEL; i++)
        {
            // For level i the size is 36 − 4i half-points and the outline level is i − 1. Heading1
            // gets 32 (16 pt) and outline 0, and Heading5 gets 16 (8 pt) and outline 4.
            pw.println("<w:style w:type=\"paragraph\" w:styleId=\"Heading" + i + "\"><w:name w:val=\"heading " + i + "\"/>"
                    + "<w:pPr><w:keepNext/><w:spacing w:before=\"240\" w:after=\"60\"/><w:outlineLvl w:val=\"" + (i - 1) + "\"/></w:pPr>"
                    + "<w:rPr><w:b/><w:sz w:val=\"" + (36 - 4 * i) + "\"/></w:rPr></w:style>");
        }
        // Character style of link runs in writeBeginLink; table-of-content entries do not use it.
        pw.println("<w:style w:type=\"character\" w:styleId=\"Hyperlink\"><w:name w:val=\"Hyperlink\"/><w:rPr><w:color w:val=\"0000FF\"/><w:u w:val=\"single\"/></w:rPr></w:style>");
        pw.println("</w:styles>");
        pw.println("<w:body>");
        pw.println("<w:p><w:pPr><w:pStyle w:val=\"Title\"/></w:pPr><w:r><w:t>" + encode(report.getTitle()) + "</w:t></w:r></w:p>");
        // The page break after the title makes the report content start on a new page.
        writePageBreak(pw);
    }

    protected void writeEndReport(PrintWriter pw, Report report)
    {
        pw.println("</w:body>");
        pw.println("</w:wordDocument>");
    }

    protected void writeBeginParagraph(PrintWriter pw, Paragraph p)
    {
        // A paragraph holding a heading takes the heading's style, as in the OpenDocument writer.
        Heading h = null;
        // The scan stops at the first Heading, so later headings in the same paragraph do not
        // change its style.
        for (Iterator i = p.getContent().iterator(); (i.hasNext() && (h == null));)
        {
            Object o = i.next();
            if (o instanceof Heading)
            {
                h = (Heading) o;
            }
        }

        pw.print("<w:p><w:pPr>");
        if (h != null)
        {
            // Clamps the level into 1..HEADING_MAX_LEVEL: level 0 or below gets Heading1, and
            // level 7 gets Heading5.
            int level = Math.max(1, Math.min(h.getLevel(), HEADING_MAX_LEVEL));
            pw.print("<w:pStyle w:val=\"Heading" + level + "\"/>");
        }
        // The left indent is written unconverted, in twentieths of a point; zero or a negative
        // value writes none.
        if (p.getIndentation() > 0)
        {
            pw.print("<w:ind w:left=\"" + p.getIndentation() + "\"/>");
        }
        if (p.getAlignment() != null)
        {
            // The alignment's toString becomes the justification value as it is, so its values
            // have to be WordprocessingML justification names.
            pw.print("<w:jc w:val=\"" + p.getAlignment().toString() + "\"/>");
        }
        // The paragraph stays open for its runs until writeEndParagraph closes it.
        pw.println("</w:pPr>");
    }

    protected void writeEndParagraph(PrintWriter pw, Paragraph p)
    {
        pw.println("</w:p>");
    }

    protected void writeBeginHeading(PrintWriter pw, Heading h)
    {
        // Start and end of the bookmark share one counter value, and the bookmark is named after
        // the heading id, which links and table-of-content entries refer to.
        int id = bookmark++;
        pw.println("<aml:annotation aml:id=\"" + id + "\" w:type=\"Word.Bookmark.Start\" w:name=\"" + encode(h.getId()) + "\"/>");
        if (h.getNumber() != null)
        {
            // The trailing space separates the number from the heading text and survives because
            // of xml:space preserve on the root.
            pw.println("<w:r><w:t>" + encode(h.getNumber()) + " </w:t></w:r>");
        }
        pw.println("<w:r><w:t>" + encode(h.getText()) + "</w:t></w:r>");
        pw.println("<aml:annotation aml:id=\"" + id + "\" w:type=\"Word.Bookmark.End\"/>");
    }

    protected void writeBeginText(PrintWriter pw, Text t)
    {
        // Run properties are written even when no flag is set, which gives an empty rPr for plain
        // text.
        pw.print("<w:r><w:rPr>");
        if (t.isBold())
        {
            pw.print("<w:b/>");
        }
        if (t.isItalics())
        {
            pw.print("<w:i/>");
        }
        if (t.isUnderline())
        {
            pw.print("<w:u w:val=\"single\"/>");
        }
        pw.print("</w:rPr><w:t>");
        // A null text produces an empty run.
        if (t.getText() != null)
        {
            // line breaks in the text become explicit breaks
            pw.print(encode(t.getText()).replaceAll("\n", "</w:t><w:br/><w:t>"));
        }
        // Encoding happens before the newline replacement, so the inserted tags stay unescaped.
        // The text "a\nb" ends as <w:t>a</w:t><w:br/><w:t>b</w:t> once this closes the last
        // segment.
        pw.println("</w:t></w:r>");
    }

    protected void writeBeginLink(PrintWriter pw, Link link)
    {
        // A refid takes precedence over the URL and refers to the bookmark of the heading.
        if (link.getRefid() != null)
        {
            // The refid has to equal a heading id, because writeBeginHeading names each bookmark
            // after that id.
            pw.print("<w:hlink w:bookmark=\"" + encode(link.getRefid()) + "\">");
        }
        else
        {
            // With neither refid nor URL, encode turns the null URL into an empty destination.
            pw.print("<w:hlink w:dest=\"" + encode(link.getUrl()) + "\">");
        }
        // The link text is one run in the Hyperlink character style defined in writeBeginReport.
        pw.print("<w:r><w:rPr><w:rStyle w:val=\"Hyperlink\"/></w:rPr><w:t>" + encode(link.getText()) + "</w:t></w:r>");
        pw.println("</w:hlink>");
    }

    protected void writeBeginImage(PrintWriter pw, Image img)
    {
        // The raw data has to be an ImageWeb; any other object fails here with a
        // ClassCastException.
        ImageWeb im = (ImageWeb) img.getRawData();
        // Widest image in points; wider images are scaled down and keep their aspect ratio.
        final float MAX_WIDTH = 470;
        // pixels to points, as in the OpenDocument writer
        final float convertPixelToPoint = (float) 76 / 100;
        // Each pixel counts as 0.76 point, so a 1000 × 500 pixel image comes to 760 × 380 points.
        float width = im.getSize().width * convertPixelToPoint;
        float height = im.getSize().height * convertPixelToPoint;
        if (width > MAX_WIDTH)
        {
            // Height is scaled before width is replaced, because the factor needs the old width.
            // In the example, 380 × 470 / 760 gives a height of 235 and the width becomes 470.
            height *= MAX_WIDTH / width;
            width = MAX_WIDTH;
        }
        // The part name uses the counter value before the increment, followed by the format's
        // toString.
        String name = "wordml://" + (image++) + "." + img.getFormat().toString();
        pw.println("<w:r><w:pict>");
        // the shape type of pictures
        pw.println("<v:shapetype id=\"_x0000_t75\" coordsize=\"21600,21600\" o:spt=\"75\" o:preferrelative=\"t\" filled=\"f\" stroked=\"f\"/>");
        // The picture bytes are embedded Base64-encoded inside binData, and the imagedata element
        // below refers to them by the same name.
        pw.print("<w:binData w:name=\"" + name + "\">");
        pw.print(Base64.getEncoder().encodeToString(im.getImageData()));
        pw.println("</w:binData>");
        pw.println("<v:shape id=\"image" + image + "\" type=\"#_x0000_t75\" style=\"width:" + width + "pt;height:" + height + "pt;\"><v:imagedata src=\"" + name
                + "\" o:title=\"" + encode(img.getId()) + "\"/></v:shape>");
        pw.println("</w:pict></w:r>");
    }

    protected void writeBeginTable(PrintWriter pw, Table t)
    {
        // A table stands on body level: the paragraph holding it is closed before and opened
        // again after it.
        if (t.getContainer() instanceof Paragraph)
        {
            // Closing here pairs with the paragraph that writeEndTable reopens; the reopened
            // paragraph gets none of the properties written by writeBeginParagraph.
            pw.println("</w:p>");
        }
        pw.print("<w:tbl><w:tblPr>");
        if (t.getIndentation() > 0)
        {
            // Indentation is in dxa, twentieths of a point; zero or a negative value writes none.
            pw.print("<w:tblInd w:w=\"" + t.getIndentation() + "\" w:type=\"dxa\"/>");
        }
        // borders of all sides, none for a table without border
        pw.print("<w:tblBorders>");
        // Every side is written. With a border it is a single line of size 4 in eighths of a
        // point, and without one it is an explicit nil.
        String[] sides = new String[] { "top", "left", "bottom", "right", "insideH", "insideV" };
        for (int i = 0; i < sides.length; i++)
        {
            if (t.isHasBorder())
            {
                pw.print("<w:" + sides[i] + " w:val=\"single\" w:sz=\"4\" w:space=\"0\" w:color=\"000000\"/>");
            }
            else
            {
                pw.print("<w:" + sides[i] + " w:val=\"nil\"/>");
            }
        }
        pw.print("</w:tblBorders>");
        pw.println("</w:tblPr>");

        // the grid: the columns of the first row
        pw.print("<w:tblGrid>");
        // Only the first row decides the grid. A table without rows gets an empty grid, and later
        // rows with other column counts are not reflected in it.
        Iterator rows = t.getContent().iterator();
        if (rows.hasNext())
        {
            for (Iterator i = ((TableRow) rows.next()).getContent().iterator(); i.hasNext();)
            {
                Object o = i.next();
                // Row content that is not a TableColumn is skipped when the grid is built.
                if (o instanceof TableColumn)
                {
                    // Widths go out unconverted, in the same units as the dxa cell widths of
                    // writeBeginTableColumn.
                    pw.print("<w:gridCol w:w=\"" + ((TableColumn) o).getWidth() + "\"/>");
                }
            }
        }
        pw.println("</w:tblGrid>");
    }

    protected void writeEndTable(PrintWriter pw, Table t)
    {
        pw.println("</w:tbl>");
        // Reopens the paragraph that writeBeginTable closed, so writeEndParagraph still has an
        // open paragraph to close.
        if (t.getContainer() instanceof Paragraph)
        {
            pw.println("<w:p>");
        }
    }

    protected void writeBeginTableRow(PrintWriter pw, TableRow row)
    {
        pw.println("<w:tr>");
    }

    protected void writeEndTableRow(PrintWriter pw, TableRow row)
    {
        pw.println("</w:tr>");
    }

    protected void writeBeginTableColumn(PrintWriter pw, TableColumn column)
    {
        // Each cell's width is written in dxa, and the cell stays open for its content until
        // writeEndTableColumn.
        pw.println("<w:tc><w:tcPr><w:tcW w:w=\"" + column.getWidth() + "\" w:type=\"dxa\"/></w:tcPr>");
    }

    protected void writeEndTableColumn(PrintWriter pw, TableColumn column)
    {
        // a cell ends with a paragraph
        if (column.getContent().isEmpty())
        {
            // An empty cell gets an empty paragraph; a cell with content gets nothing added here.
            pw.println("<w:p/>");
        }
        pw.println("</w:tc>");
    }

    protected void writeBeginTableOfContent(PrintWriter pw, TableOfContent toc)
    {
        // The heading is a complete Heading1 paragraph without a bookmark, so nothing can link to
        // it.
        pw.println("<w:p><w:pPr><w:pStyle w:val=\"Heading1\"/></w:pPr><w:r><w:t>Table of Content</w:t></w:r></w:p>");
    }

    protected void writeEndTableOfContent(PrintWriter pw, TableOfContent toc)
    {
        // The page break puts whatever follows the table of content on a new page.
        writePageBreak(pw);
    }

    protected void writeBeginTableOfContentEntry(PrintWriter pw, TableOfContentEntry toce)
    {
        // Each level above 1 adds 200 twentieths of a point (10 pt). Level 1 gets 0 and level 3
        // gets 400, and level 0 or below is held at 0.
        pw.print("<w:p><w:pPr><w:ind w:left=\"" + (200 * Math.max(0, toce.getLevel() - 1)) + "\"/></w:pPr>");
        // The entry links to the bookmark that writeBeginHeading wrote for the heading with the
        // same id.
        pw.print("<w:hlink w:bookmark=\"" + encode(toce.getId()) + "\"><w:r><w:t>");
        // Number and text are concatenated before encode sees them, so a null number shows as
        // "null" followed by a space and the text.
        pw.print(encode(toce.getNumber() + " " + toce.getText()));
        pw.println("</w:t></w:r></w:hlink></w:p>");
    }

    protected void writeBeginIndex(PrintWriter pw, Index index)
    {
        // The index opens on a new page under its own Heading1 paragraph; this class defines no
        // end hook for it.
        writePageBreak(pw);
        pw.println("<w:p><w:pPr><w:pStyle w:val=\"Heading1\"/></w:pPr><w:r><w:t>Index</w:t></w:r></w:p>");
    }

    private void writePageBreak(PrintWriter pw)
    {
        // An otherwise empty paragraph that holds only a page-break run.
        pw.println("<w:p><w:r><w:br w:type=\"page\"/></w:r></w:p>");
    }

    private String encode(String s)
    {
        // Null becomes the empty string, so callers can pass optional attributes without checks;
        // other strings go through encodeXML.
        return s == null ? "" : UtilitiesInternal.getUtilitiesInternal().encodeXML(s);
    }
}
