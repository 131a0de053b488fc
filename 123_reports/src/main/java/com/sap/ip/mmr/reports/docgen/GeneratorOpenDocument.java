/*
 * Builds an OpenDocument text package from a report tree: the protected writeBegin/writeEnd
 * overrides each print one XML fragment of content.xml, so nested components nest their markup.
 * generateDocument renders that content into memory first, then writeDocument zips it together
 * with template parts read from the repository, a generated meta.xml and every image collected
 * along the way. The images map is the state shared between these steps: writeBeginImage fills it
 * during rendering, writeDocument drains it, and generateDocument clears it first, so one call's
 * images never reach another call's package.
 */
package com.sap.ip.mmr.reports.docgen;

import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.RepositoryServer;
import com.sap.ip.mmr.foundation.ImageWeb;
import com.sap.ip.mmr.foundation.UtilitiesInternal;
import com.sap.ip.mmr.mmrreports.AlignmentEnum;
import com.sap.ip.mmr.mmrreports.Heading;
import com.sap.ip.mmr.mmrreports.Image;
import com.sap.ip.mmr.mmrreports.Index;
import com.sap.ip.mmr.mmrreports.IndexEntry;
import com.sap.ip.mmr.mmrreports.Link;
import com.sap.ip.mmr.mmrreports.Paragraph;
import com.sap.ip.mmr.mmrreports.Report;
import com.sap.ip.mmr.mmrreports.ReportComponent;
import com.sap.ip.mmr.mmrreports.Table;
import com.sap.ip.mmr.mmrreports.TableColumn;
import com.sap.ip.mmr.mmrreports.TableOfContent;
import com.sap.ip.mmr.mmrreports.TableOfContentEntry;
import com.sap.ip.mmr.mmrreports.TableRow;
import com.sap.ip.mmr.mmrreports.Text;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class GeneratorOpenDocument extends GeneratorAbstract
{
    /**
     * Upper bound for heading outline levels; writeBeginParagraph clamps any deeper heading to
     * this level and its matching Heading_20_n style.
     */
    static final int HEADING_MAX_LEVEL = 5;
    /**
     * Used both as the zip folder for image entries and as the prefix of each image href, so the
     * two must stay identical or the images will not resolve.
     */
    static final String FOLDER_IMAGES = "images/";
    /**
     * Repository location of the fixed package parts (manifest, mimetype, settings, styles) that
     * writeDocument copies unchanged.
     */
    final String TEMPLATE_PATH = "com/sap/ip/mmr/reports/docgen/opendocument/";

    // image file name within the document -> image data
    private Map images = new HashMap();

    public void generateDocument(Report report, OutputStream os)
    {
        // Method signature text passed to the repository log on failure; errors are logged and
        // swallowed, so the caller sees no exception and may get partial or no output.
        final String method = "generateDocument(Report report, OutputStream os)";
        try
        {
            // reset images
            images.clear();

            // Content is rendered to memory rather than straight to the zip, because every image
            // must be collected by writeBeginImage before the package entries are written.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            PrintWriter pw = new PrintWriter(new BufferedWriter(new OutputStreamWriter(baos, "utf-8")));
            write(pw, 0, report);
            // Flushing and closing the writer pushes all buffered characters into baos; reading
            // baos before this would drop the tail of content.xml.
            pw.flush();
            pw.close();
            baos.flush();
            baos.close();

            // Both the writer and toString use UTF-8, so the round trip keeps non-ASCII titles and
            // text intact.
            writeDocument(report, os, baos.toString("utf-8"));
        }
        catch (Exception e)
        {
            ((IMMRInstance) report).get___Repository().writeThrowableToCategory(method, e);
        }
    }

    private void writeDocument(Report report, OutputStream os, String content)
    {
        final String method = "writeDocument(Report report, OutputStream os, String content)";
        try
        {
            // The connection supplies both the template lookups and the locale written into
            // meta.xml.
            IConnection cx = ((IMMRInstance) report).get___Repository().getConnection();
            BufferedOutputStream bos = new BufferedOutputStream(os);
            ZipOutputStream zos = new ZipOutputStream(bos);

            // Entries are written in a fixed order: content, manifest, meta, mimetype, settings,
            // styles, then the images.
            ZipEntry ze = new ZipEntry("content.xml");
            zos.putNextEntry(ze);
            zos.write(content.getBytes("utf-8"));
            zos.closeEntry();

            ze = new ZipEntry("META-INF/manifest.xml");
            zos.putNextEntry(ze);
            // Template parts are copied as stored in the repository; only content.xml and meta.xml
            // are built per report.
            zos.write(RepositoryServer.getRepositoryFS().getResourceAsString(TEMPLATE_PATH + "META-INF/manifest.xml", false, cx).getBytes());
            zos.closeEntry();

            ze = new ZipEntry("meta.xml");
            zos.putNextEntry(ze);
            zos.write(getMeta(report, cx).getBytes("utf-8"));
            zos.closeEntry();

            ze = new ZipEntry("mimetype");
            zos.putNextEntry(ze);
            zos.write(RepositoryServer.getRepositoryFS().getResourceAsString(TEMPLATE_PATH + "mimetype", false, cx).getBytes());
            zos.closeEntry();

            ze = new ZipEntry("settings.xml");
            zos.putNextEntry(ze);
            zos.write(RepositoryServer.getRepositoryFS().getResourceAsString(TEMPLATE_PATH + "settings.xml", false, cx).getBytes());
            zos.closeEntry();

            ze = new ZipEntry("styles.xml");
            zos.putNextEntry(ze);
            zos.write(RepositoryServer.getRepositoryFS().getResourceAsString(TEMPLATE_PATH + "styles.xml", false, cx).getBytes());
            zos.closeEntry();

            // get the images from internal map
            for (Iterator i = images.keySet().iterator(); i.hasNext();)
            {
                String key = (String) i.next();
                ze = new ZipEntry(FOLDER_IMAGES + key);
                zos.putNextEntry(ze);
                zos.write((byte[]) images.get(key));
                zos.closeEntry();
            }

            // Closing the zip writes its central directory, and the caller's stream is closed as
            // well, so it can't be written to afterward.
            zos.close();
            bos.close();
            os.close();
        }
        catch (Exception e)
        {
            ((IMMRInstance) report).get___Repository().writeThrowableToCategory(method, e);
        }
    }

    private String getMeta(Report report, IConnection cx)
    {
        // Builds meta.xml as a single string: the report title, XML-encoded, and the connection
        // locale as dc:language, for example en_US from a US English locale.
        StringBuffer sb = new StringBuffer();

        sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>");
        sb.append("<office:document-meta xmlns:office=\"urn:oasis:names:tc:opendocument:xmlns:office:1.0\" xmlns:xlink=\"http://www.w3.org/1999/xlink\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:meta=\"urn:oasis:names:tc:opendocument:xmlns:meta:1.0\" xmlns:ooo=\"http://openoffice.org/2004/office\" office:version=\"1.0\">");
        sb.append("<office:meta>");
        sb.append("<meta:generator>OpenOffice.org/2.0$Win32 OpenOffice.org_project/680m5$Build-9011</meta:generator>");
        sb.append("<dc:title>");
        sb.append(UtilitiesInternal.getUtilitiesInternal().encodeXML(report.getTitle()));
        sb.append("</dc:title>");
        sb.append("<dc:language>");
        sb.append(cx.getConnectionSpec().getLocale().toString());
        sb.append("</dc:language>");
        sb.append("</office:meta>");
        sb.append("</office:document-meta>");

        return sb.toString();
    }

    protected void writeBeginReport(PrintWriter pw, Report report)
    {
        // Opens content.xml with the namespace declarations used by the fragments below and leaves
        // office:text open; writeEndReport closes the three open elements in reverse order.
        pw.println("<?xml version=\"1.0\" encoding=\"utf-8\" ?>");
        pw.print("<office:document-content xmlns:office=\"urn:oasis:names:tc:opendocument:xmlns:office:1.0\"");
        pw.print(" xmlns:style=\"urn:oasis:names:tc:opendocument:xmlns:style:1.0\"");
        pw.print(" xmlns:text=\"urn:oasis:names:tc:opendocument:xmlns:text:1.0\"");
        pw.print(" xmlns:table=\"urn:oasis:names:tc:opendocument:xmlns:table:1.0\"");
        pw.print(" xmlns:draw=\"urn:oasis:names:tc:opendocument:xmlns:drawing:1.0\"");
        pw.print(" xmlns:fo=\"urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0\"");
        pw.print(" xmlns:xlink=\"http://www.w3.org/1999/xlink\"");
        pw.print(" xmlns:dc=\"http://purl.org/dc/elements/1.1/\"");
        pw.print(" xmlns:meta=\"urn:oasis:names:tc:opendocument:xmlns:meta:1.0\"");
        pw.print(" xmlns:number=\"urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0\"");
        pw.print(" xmlns:svg=\"urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0\"");
        pw.print(" xmlns:chart=\"urn:oasis:names:tc:opendocument:xmlns:chart:1.0\"");
        pw.print(" xmlns:dr3d=\"urn:oasis:names:tc:opendocument:xmlns:dr3d:1.0\"");
        pw.print(" xmlns:math=\"http://www.w3.org/1998/Math/MathML\"");
        pw.print(" xmlns:form=\"urn:oasis:names:tc:opendocument:xmlns:form:1.0\"");
        pw.print(" xmlns:script=\"urn:oasis:names:tc:opendocument:xmlns:script:1.0\"");
        pw.print(" xmlns:ooo=\"http://openoffice.org/2004/office\"");
        pw.print(" xmlns:ooow=\"http://openoffice.org/2004/writer\"");
        pw.print(" xmlns:oooc=\"http://openoffice.org/2004/calc\"");
        pw.print(" xmlns:dom=\"http://www.w3.org/2001/xml-events\"");
        pw.print(" xmlns:xforms=\"http://www.w3.org/2002/xforms\"");
        pw.print(" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"");
        pw.print(" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"");
        pw.println(" office:version=\"1.0\">");
        pw.println("<office:scripts />");
        pw.println("<office:font-face-decls>");
        pw.println("  <style:font-face style:name=\"Tahoma1\" svg:font-family=\"Tahoma\" />");
        pw.println("  <style:font-face style:name=\"Arial Unicode MS\" svg:font-family=\"'Arial Unicode MS'\" style:font-pitch=\"variable\" />");
        pw.println("  <style:font-face style:name=\"MS Mincho\" svg:font-family=\"'MS Mincho'\" style:font-pitch=\"variable\" />");
        pw.println("  <style:font-face style:name=\"Tahoma\" svg:font-family=\"Tahoma\" style:font-pitch=\"variable\" />");
        pw.println("  <style:font-face style:name=\"Times New Roman\" svg:font-family=\"'Times New Roman'\" style:font-family-generic=\"roman\" style:font-pitch=\"variable\" />");
        pw.println("  <style:font-face style:name=\"Arial\" svg:font-family=\"Arial\" style:font-family-generic=\"swiss\" style:font-pitch=\"variable\" />");
        pw.println("</office:font-face-decls>");
        pw.println("<office:automatic-styles>");
        // Table2 and its two column styles are the only automatic styles declared here;
        // writeBeginTable refers to them by name, so renaming either side breaks table layout.
        pw.println("<style:style style:name=\"Table2\" style:family=\"table\">");
        pw.println("<style:table-properties style:width=\"16.0cm\" table:align=\"right\" />");
        pw.println("</style:style>");
        pw.println("<style:style style:name=\"Table2Column0\" style:family=\"table-column\">");
        pw.println("<style:table-column-properties style:column-width=\"5.0cm\" />");
        pw.println("</style:style>");
        pw.println("<style:style style:name=\"Table2Column1\" style:family=\"table-column\">");
        pw.println("<style:table-column-properties style:column-width=\"11.0cm\" />");
        pw.println("</style:style>");
        pw.println("</office:automatic-styles >");
        pw.println("<office:body>");
        pw.println("<office:text>");
        pw.println("<text:sequence-decls>");
        pw.println("<text:sequence-decl text:display-outline-level=\"0\" text:name=\"Illustration\" />");
        pw.println("<text:sequence-decl text:display-outline-level=\"0\" text:name=\"Table\" />");
        pw.println("<text:sequence-decl text:display-outline-level=\"0\" text:name=\"Text\" />");
        pw.println("<text:sequence-decl text:display-outline-level=\"0\" text:name=\"Drawing\" />");
        pw.println("</text:sequence-decls>");

        // The report title becomes the first paragraph, followed by a page break before any report
        // content.
        pw.println("<text:p text:style-name=\"Title\" >");
        pw.println(UtilitiesInternal.getUtilitiesInternal().encodeXML(report.getTitle()));
        pw.println("</text:p>");

        pw.println("<text:p text:style-name=\"PageBreak\" />");
    }

    protected void writeEndReport(PrintWriter pw, Report report)
    {
        pw.println("</office:text>");
        pw.println("</office:body>");
        pw.println("</office:document-content>");
    }

    protected void writeBeginHeading(PrintWriter pw, Heading h)
    {
        // The heading text and a bookmark named by the heading id sit inside the text:h opened by
        // writeBeginParagraph; writeBeginLink targets such bookmarks through a "#" plus refid
        // href.
        pw.println("<text:span>");
        pw.println(UtilitiesInternal.getUtilitiesInternal().encodeXML(h.getText()));
        pw.println("<text:bookmark text:name=\"" + h.getId() + "\" ></text:bookmark>");
    }

    protected void writeEndHeading(PrintWriter pw, Heading h)
    {
        pw.println("</text:span>");
    }

    protected void writeBeginParagraph(PrintWriter pw, Paragraph p)
    {
        // A paragraph holding a Heading becomes a text:h; the first Heading found decides the
        // level and the loop stops there.
        Heading h = null;
        int level = HEADING_MAX_LEVEL;

        for (Iterator i = p.getContent().iterator(); (i.hasNext() && (h == null));)
        {
            Object o = i.next();

            if (o instanceof Heading)
            {
                h = (Heading) o;
                level = h.getLevel();

                // Deep headings are clamped, for example level 7 is written as style Heading_20_5
                // with outline-level 5.
                if (level > HEADING_MAX_LEVEL)
                {
                    level = HEADING_MAX_LEVEL;
                }
            }
        }

        if (h != null)
        {
            pw.println("<text:h text:style-name=\"Heading_20_" + level + "\" text:outline-level=\"" + level + "\">");

            // When present, the heading number precedes the heading text in its own span with a
            // trailing space.
            if (h.getNumber() != null)
            {
                pw.println("<text:span>" + h.getNumber() + " </text:span>");
            }
        }
        else
        {
            // Plain is used when the alignment is null or matches none of the four checked values.
            String style = "Plain";

            if (p.getAlignment() != null)
            {
                if (p.getAlignment().equals(AlignmentEnum.LEFT))
                {
                    style = "PlainStart";
                }
                else if (p.getAlignment().equals(AlignmentEnum.RIGHT))
                {
                    style = "PlainEnd";
                }
                else if (p.getAlignment().equals(AlignmentEnum.CENTER))
                {
                    style = "PlainCenter";
                }
                else if (p.getAlignment().equals(AlignmentEnum.BOTH))
                {
                    style = "PlainJustified";
                }
            }

            pw.println("<text:p text:style-name=\"" + style + "\" >");
        }
    }

    protected void writeEndParagraph(PrintWriter pw, Paragraph p)
    {
        // Repeats the heading scan of writeBeginParagraph so the closing tag matches the opening
        // one; both methods must agree on when a paragraph counts as a heading.
        boolean hasHeading = false;

        for (Iterator i = p.getContent().iterator(); (i.hasNext() && !hasHeading);)
        {
            Object o = i.next();

            if (o instanceof Heading)
            {
                hasHeading = true;
            }
        }

        if (hasHeading)
        {
            pw.println("</text:h>");
        }
        else
        {
            pw.println("</text:p>");
        }
    }

    protected void writeBeginText(PrintWriter pw, Text t)
    {
        // Later flags override earlier ones: underline wins over italics, italics over bold, so a
        // bold italic text gets T2, and T0 is used when no flag is set.
        String style = "T0";

        if (t.isBold())
        {
            style = "T1";
        }

        if (t.isItalics())
        {
            style = "T2";
        }

        if (t.isUnderline())
        {
            style = "T3";
        }

        pw.println("<text:span text:style-name=\"" + style + "\" >");

        String text = t.getText();

        // A null text leaves the span empty; writeEndText still closes it.
        if (text != null)
        {
            // Encoding runs before the newline replacement so the inserted line-break tags are not
            // escaped; for example "a\nb" becomes "a<text:line-break />b".
            text = UtilitiesInternal.getUtilitiesInternal().encodeXML(text).replaceAll("\n", "<text:line-break />");
            pw.println(text);
        }
    }

    protected void writeEndText(PrintWriter pw, Text t)
    {
        pw.println("</text:span>");

    }

    protected void writeBeginTableOfContent(PrintWriter pw, TableOfContent c)
    {
        // <text:table-of-content>
        pw.println("<text:table-of-content text:style-name=\"Sect1\" text:protected=\"true\" text:name=\"TableOfContent\">");

        // <text:table-of-content-source>
        pw.println("<text:table-of-content-source text:outline-level=\"2\">");

        // <text:index-title-template>
        pw.println("<text:index-title-template text:style-name=\"Contents_20_Heading\">");
        // The template title is fixed text and not taken from the TableOfContent.
        pw.println("Table of Content");
        pw.println("</text:index-title-template>");
        // </text:index-title-template>

        // <text:table-of-content-entry-template>
        for (int i = 1; i <= 10; i++)
        {
            // Entry templates are declared for outline levels 1 to 10, each with chapter, text, a
            // right tab stop with dot leader and page number.
            pw.println("<text:table-of-content-entry-template text:outline-level=\""
                    + i
                    + "\" text:style-name=\"Contents_20_"
                    + i
                    + "\">");

            pw.println("<text:index-entry-chapter />");
            pw.println("<text:index-entry-text />");
            pw.println("<text:index-entry-tab-stop style:type=\"right\" style:leader-char=\".\" />");
            pw.println("<text:index-entry-page-number />");

            pw.println("</text:table-of-content-entry-template>");
        }

        // </text:table-of-content-entry-template>

        pw.println("</text:table-of-content-source>");
        // </text:table-of-content-source>

        // <text:index-body>
        pw.println("<text:index-body>");

        // <text:index-title>
        pw.println("<text:index-title text:style-name=\"Sect1\" text:name=\"Inhaltsverzeichnis1_Head\">");
        pw.println("<text:p text:style-name=\"Contents_20_Heading\">Inhaltsverzeichnis</text:p>");
        pw.print("</text:index-title>");
        // </text:index-title>

        for (Iterator i = c.getContent().iterator(); i.hasNext();)
        {
            // Every child of the TableOfContent is cast to TableOfContentEntry, so any other
            // component type there raises a ClassCastException, which generateDocument logs.
            TableOfContentEntry toce = (TableOfContentEntry) i.next();

            pw.print("<text:p text:style-name=\"P2\">");

            // Number and text are joined with one space before XML encoding, for example "2.1
            // Scope".
            pw.print(UtilitiesInternal.getUtilitiesInternal().encodeXML(toce.getNumber() + " " + toce.getText()));
            pw.print("<text:tab />");
            // The page number is written as the fixed text shown here, for every entry.
            pw.print("1");

            pw.println("</text:p>");
        }
    }

    protected void writeEndTableOfContent(PrintWriter pw, TableOfContent c)
    {
        // Closes the index-body and table-of-content left open by writeBeginTableOfContent, then
        // breaks the page so content starts on a new one.
        pw.println("</text:index-body>");
        pw.println("</text:table-of-content>");

        // page break
        pw.println("<text:p text:style-name=\"PageBreak\" />");
    }

    protected void writeBeginImage(PrintWriter pw, Image image)
    {
        // The raw data must be an ImageWeb; its bytes are registered under the GUID file name so
        // writeDocument can later add them to the zip.
        ImageWeb im = (ImageWeb) image.getRawData();
        images.put(getImageNameGUID(image), im.getImageData());

        final float MAX_WIDTH = 470;
        // Pixel sizes are turned into points with a factor of 0.76, and any width over 470 points
        // is scaled down with its aspect ratio kept.
        final float convertPixelToPoint = (float) 76 / 100;

        float width = im.getSize().width * convertPixelToPoint;
        float height = im.getSize().height * convertPixelToPoint;
        // scale to maximum width if necessary
        if (width > MAX_WIDTH)
        {
            // For an 800 by 400 pixel image: 608 by 304 points, over the limit, so height becomes
            // 304 times 470/608, which is 235, and width becomes 470.
            height *= MAX_WIDTH / width;
            width = MAX_WIDTH;
        }

        pw.println("<text:span text:style-name=\"Graphics\" >");

        // The frame is named with the report id file name while the href uses the GUID file name
        // that matches the zip entry.
        pw.println("<draw:frame draw:style-name=\"fr1\" draw:name=\""
                + getImageName(image)
                + "\" text:anchor-type=\"as-char\" "
                + "svg:width=\""
                + width
                + "pt\" "
                + "svg:height=\""
                + height
                + "pt\" draw:z-index=\"0\">");
        // Embedding links to the image stored inside the package under FOLDER_IMAGES rather than
        // to an outside file.
        pw.println("<draw:image xlink:href=\""
                + FOLDER_IMAGES
                + getImageNameGUID(image)
                + "\" xlink:type=\"simple\" xlink:show=\"embed\" xlink:actuate=\"onLoad\" />");
    }

    protected void writeEndImage(PrintWriter pw, Image image)
    {
        // Closes the frame and span opened by writeBeginImage; the draw:image itself was
        // self-closed there.
        pw.println("</draw:frame>");
        pw.println("</text:span>");
    }

    // formats the image file name
    protected String getImageName(Image image)
    {
        // Frame name built from the image id and format, for example img1.png.
        return image.getId() + "." + image.getFormat().toString();
    }

    // formats the image file name
    protected String getImageNameGUID(Image image)
    {
        // File name built from the ImageWeb GUID, the same key used in the images map and the zip
        // entry name.
        ImageWeb im = (ImageWeb) image.getRawData();

        return im.getGuid() + "." + image.getFormat().toString();
    }

    protected void writeBeginTable(PrintWriter pw, Table t)
    {
        // A table can't be written inside a text:p, so the surrounding paragraph is closed here
        // and writeEndTable opens a new one for the paragraph's closing tag to match.
        if (t.getContainer() instanceof Paragraph)
        {
            pw.println("</text:p>");
        }

        // The table name uses refMofId so that several tables in one document get distinct names.
        pw.println("<table:table table:name=\"Table_" + t.refMofId() + "\" table:style-name=\"Table2\">");

        // determine the number of columns in table
        Iterator rows = t.getContent().iterator();
        // Only the first row is inspected; a table without rows gets no column declarations.
        TableRow row = rows.hasNext() ? (TableRow) rows.next() : null;
        if (row != null)
        {
            int n = 0;

            for (Iterator i = row.getContent().iterator(); i.hasNext();)
            {
                ReportComponent rc = (ReportComponent) i.next();
                // Only TableColumn children count; for three columns the declarations are
                // Table2Column0, Table2Column1, Table2Column1, matching the 5 cm and 11 cm styles.
                if (rc instanceof TableColumn)
                {
                    if (n == 0)
                    {
                        pw.println("<table:table-column table:style-name=\"Table2Column0\" />");
                    }
                    else
                    {
                        pw.println("<table:table-column table:style-name=\"Table2Column1\" />");
                    }

                    n++;
                }
            }
        }
    }

    protected void writeBeginTableColumn(PrintWriter pw, TableColumn column)
    {
        // Each TableColumn is written as one cell of the current row.
        pw.println("<table:table-cell>");
    }

    protected void writeBeginTableRow(PrintWriter pw, TableRow row)
    {
        pw.println("<table:table-row>");
    }

    protected void writeEndTable(PrintWriter pw, Table t)
    {
        pw.println("</table:table>");

        // Reopens the text:p that writeBeginTable closed so the paragraph's closing tag stays
        // balanced; this reopened paragraph carries no style.
        if (t.getContainer() instanceof Paragraph)
        {
            pw.println("<text:p>");
        }
    }

    protected void writeEndTableColumn(PrintWriter pw, TableColumn column)
    {
        pw.println("</table:table-cell>");
    }

    protected void writeEndTableRow(PrintWriter pw, TableRow row)
    {
        pw.println("</table:table-row>");
    }

    protected void writeBeginIndex(PrintWriter pw, Index index)
    {
        // The index starts on a new page and is written complete here, including its closing tag,
        // so writeEndIndex has nothing left to emit.
        pw.println("<text:p text:style-name=\"PageBreak\" />");

        pw.println("<text:alphabetical-index text:style-name=\"Sect1\" text:protected=\"true\" text:name=\"Stichwortverzeichnis1\">");
                    
        // Sorting is alphanumeric with the language and country given here, independent of the
        // connection locale.
        pw.println("<text:alphabetical-index-source text:main-entry-style-name=\"Main_20_index_20_entry\" text:sort-algorithm=\"alphanumeric\" fo:language=\"de\" fo:country=\"DE\">");
        pw.println("<text:index-title-template text:style-name=\"Index_20_Heading\">Index</text:index-title-template>");

        pw.println("<text:alphabetical-index-entry-template text:outline-level=\"separator\" text:style-name=\"Index_20_Separator\">");
        pw.println("<text:index-entry-text />");
        pw.println("</text:alphabetical-index-entry-template>");

        // Entry templates are declared for index levels 1 to 3, each with text, a right tab stop
        // with dot leader and page number.
        for (int i = 1; i <= 3; i++)
        {
            pw.println("<text:alphabetical-index-entry-template text:outline-level=\""
                    + i
                    + "\" text:style-name=\"Index_20_"
                    + i
                    + "\">");

            pw.println("<text:index-entry-text />");
            pw.println("<text:index-entry-tab-stop style:type=\"right\" style:leader-char=\".\" />");
            pw.println("<text:index-entry-page-number />");

            pw.println("</text:alphabetical-index-entry-template>");

        }
        pw.println("</text:alphabetical-index-source>");

        pw.println("<text:index-body>");

        pw.println("<text:index-title text:style-name=\"Sect1\" text:name=\"Stichwortverzeichnis1_Head\">");
        pw.println("<text:p text:style-name=\"Index_20_Heading\">Stichwortverzeichnis</text:p>");
        pw.println("</text:index-title>");

        pw.println("</text:index-body>");

        pw.println("</text:alphabetical-index>");
    }

    protected void writeEndIndex(PrintWriter pw, Index index)
    {

    }

    protected void writeBeginLink(PrintWriter pw, Link link)
    {
        // An internal reference wins over a URL: a refid gives a "#" plus refid href pointing at a
        // heading bookmark, otherwise the URL is XML-encoded.
        String url = null;
        if (link.getRefid() != null)
        {
            url = "#" + link.getRefid();
        }
        else
        {
            url = UtilitiesInternal.getUtilitiesInternal().encodeXML(link.getUrl());
        }

        // The whole anchor, text included, is written and closed here, which is why writeEndLink
        // is empty.
        pw.println("<text:a xlink:type=\"simple\" xlink:href=\"" + url + "\">");
        pw.println("<text:span text:style-name=\"T2\">" + UtilitiesInternal.getUtilitiesInternal().encodeXML(link.getText()) + "</text:span>");
        pw.println("</text:a>");
    }

    protected void writeEndLink(PrintWriter pw, Link link)
    {

    }

    /**
     * Index entries produce no markup in this format.
     */
    protected void writeBeginIndexEntry(PrintWriter pw, IndexEntry indexentry)
    {

    }

    protected void writeEndIndexEntry(PrintWriter pw, IndexEntry indexentry)
    {

    }
}
