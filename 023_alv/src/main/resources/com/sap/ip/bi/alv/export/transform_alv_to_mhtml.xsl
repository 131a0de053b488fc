<?xml version="1.0" encoding="UTF-8"?>
<!-- Excel export (ALVExportMHTML): turns the list's export XML into the HTML part of the MHTML worksheet, one table
     a list with the texts of its visible columns as header row and one row a ROW, its cells by column name. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="html"/>

  <xsl:template match="/*">
    <html>
      <head><title><xsl:value-of select="TITLE"/></title></head>
      <body>
        <xsl:apply-templates select="*[local-name()='AREAS']/*[local-name()='TABLE']"/>
      </body>
    </html>
  </xsl:template>

  <xsl:template match="*[local-name()='TABLE']">
    <xsl:variable name="columns" select="*[local-name()='COLUMNS']/COLUMN[IS_VISIBLE='X']"/>
    <table border="1">
      <tr>
        <xsl:for-each select="$columns">
          <th bgcolor="{../../*[local-name()='LAYOUT']/COLOR_HEADER}"><xsl:value-of select="REPTEXT"/></th>
        </xsl:for-each>
      </tr>
      <xsl:for-each select="*[local-name()='ROWS']/ROW">
        <xsl:variable name="row" select="."/>
        <tr>
          <xsl:for-each select="$columns">
            <td><xsl:value-of select="$row/CELL[@name=current()/COLNAME]/VALUE"/></td>
          </xsl:for-each>
        </tr>
      </xsl:for-each>
    </table>
  </xsl:template>
</xsl:stylesheet>
