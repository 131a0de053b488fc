/*
 * Shared base for UPC-A and UPC-E printouts. create rejects one option value, stores the uniwidth
 * bar parameters and height, and splits any 2- or 5-digit add-on off the end of the user data.
 * Subclasses lay out the main symbol with createBarSpace and addCheckDigit, then call
 * createSupplement, which builds the add-on and places it one quiet zone to the right.
 * getSizePixel and render extend the parent's size and drawing with that add-on and with the half
 * text height the digits drop below the bars. getBaseLength drives both validation and splitting.
 */
package pios.emulator.printer.output.barcodeprintout;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.util.Vector;

import pios.emulator.printer.PrinterPerf;
import pios.emulator.printer.TwoD;
import pios.emulator.printer.rmi.BarcodeParameters;
import pios.emulator.printer.rmi.PrinterRemoteException;

/**
 * UPCシンボルの共通処理です。
 * 主データのレイアウトと、追加バーコード(2桁・5桁のSupplement)の作成と描画を行います。
 */
public abstract class UPCPrintout extends BarcodePrintout {
  /**
   * 2桁追加の表示文字列。
   */
  protected static final String STR_TWODIGITADDON = PrinterPerf.getResourceString("UPCPrintout_TwoDigitAddon");
  /**
   * 5桁追加の表示文字列。
   */
  protected static final String STR_FIVEDIGITADDON = PrinterPerf.getResourceString("UPCPrintout_FiveDigitAddon");
  /**
   * バーの下の数字表示の表示文字列。
   */
  protected static final String STR_TEXTSHOW = PrinterPerf.getResourceString("UPCPrintout_ShowHumanreadable");
  /**
   * Bit flags tested through checkSymbologyOption; if both add-on bits are set, the two-digit
   * add-on wins in both create and validateUserData.
   */
  protected static final long TWO_DIGIT_ADDON = 1L;
  protected static final long FIVE_DIGIT_ADDON = 2L;
  protected static final long CHECK_DIGIT_TRANSMIT = 4L;
  protected static final int ODD = 0;
  protected static final int EVEN = 1;
  /**
   * 右側のコード
   */
  protected static final int RIGHT = 2;
  /**
   * Indexed by digit 0 to 9, then by column ODD, EVEN or RIGHT; createBarSpace turns each
   * character into one element coloured by its value.
   */
  protected static final String[][] charPattern = {
    {"0001101","0100111","1110010"},
    {"0011001","0110011","1100110"},
    {"0010011","0011011","1101100"},
    {"0111101","0100001","1000010"},
    {"0100011","0011101","1011100"},
    {"0110001","0111001","1001110"},
    {"0101111","0000101","1010000"},
    {"0111011","0010001","1000100"},
    {"0110111","0001001","1001000"},
    {"0001011","0010111","1110100"},
  };
  /**
   * 左のガードバー。
   */
  protected static final String LEFT_GUARD = "101";
  /**
   * 中央ガードバー
   */
  protected static final String CENTER_GUARD = "01010";
  /**
   * 右側のガードバー。
   */
  protected static final String RIGHT_GUARD = "101";
  /**
   * 追加バーコードの印刷
   */
  private SupplementPrintout supplementPrintout;
  /**
   * 追加バーコードのデータ
   */
  private String supplementData;
  /**
   * 下の数字の高さ。
   */
  private double humanreadableHeight = 0;
  /**
   * 単位幅のバーコードパラメータです。
   */
  private BarParameters barParameters;

  public void create(BarcodeParameters parameters) throws
    PrinterRemoteException {
    // A barcode option value of exactly 2 is rejected with error code 3 before anything is stored.
    if (2L == parameters.getBarcodeOptions()) {
      throw new PrinterRemoteException(3,
        new StringBuffer().append("Unsupported Barcode Option:").append(parameters.
        getBarcodeOptions()).toString());
    }
    HumanreadableOptions opt = new HumanreadableOptions(parameters.getBarcodeOptions());
    opt.setForUPC();
    create(parameters.getUserData(),opt,parameters.getSymbologyOptions());
    this.barParameters = parameters.getUniwidthBarParameters();
    setHeight(this.barParameters.getHeight());
    /**
     * データ処理、Supplementを抽出します。
     */
    int baseLength = getBaseLength();
    // Worked: UPC-A with the five-digit add-on and user data "0360002914512345" has base length 11
    // and supplement "12345". With neither option, supplementData stays null and createSupplement
    // returns at once.
    if (checkSymbologyOption(UPCPrintout.TWO_DIGIT_ADDON)) {
      setSupplementData(getUserData().substring(baseLength,baseLength + 2));
    } else if (checkSymbologyOption(UPCPrintout.FIVE_DIGIT_ADDON)) {
      setSupplementData(getUserData().substring(baseLength,baseLength + 5));
    }
  }

  /**
   * 下の数字の高さを設定します。
   * @param h 下の数字の高さ。
   */
  protected void setHumanreadableHeight(double h) {
    this.humanreadableHeight = h;
  }

  /**
   * 単位幅のBarParametersを取得します。
   * @return 単位幅のBarParameters。
   */
  protected BarParameters getBarParameters() {
    return this.barParameters;
  }

  /**
   * ユーザデータから追加部分を除いた主データを取得します。
   * @return 主データ。
   */
  protected String getUserBaseData() {
    // Drops any add-on; once validateUserData has passed, the result has exactly getBaseLength
    // characters.
    return super.getUserData().substring(0,getBaseLength());
  }

  /**
   * 追加バーコードと下の数字を含めた印刷サイズを取得します。
   * @return 印刷の幅と高さ(pixel)。
   */
  public TwoD getSizePixel() {
    TwoD sz = super.getSizePixel();
    if (null != this.supplementPrintout) {
      // Widens by the quiet zone plus the add-on's width and keeps the height.
      sz.setSize(sz.getWidth() + this.barParameters.getQuietZonePixel() +
        this.supplementPrintout.getSizePixel().getWidth(),sz.getHeight());
    }
    int baseOffset = 0;
    if (getHumanreadableOptions().isShow()) {
      // Rounded up to cover the half text height the digits hang below the guards; a text height
      // of 15 px adds 8.
      baseOffset = (int)Math.ceil(this.humanreadableHeight/2);
    }
    sz.setSize((int)Math.ceil(sz.getWidth()),
      (int)Math.ceil(sz.getHeight()+baseOffset));
    return sz;
  }

  public void render(Graphics2D g2d,AffineTransform affineTransform) {
    super.render(g2d,affineTransform);
    /**
     * 追加バーコードがあれば描画します。
     */
    if (null != this.supplementPrintout) {
      AffineTransform back =  g2d.getTransform();
      AffineTransform af = new AffineTransform(affineTransform);
      af.concatenate(getTransform());
      g2d.transform(af);
      // The add-on gets an identity transform of its own and is drawn in the main symbol's frame,
      // at the point createSupplement gave it.
      this.supplementPrintout.render(g2d,new AffineTransform());
      g2d.setTransform(back);
    }
  }

  /**
   * パターンの各桁に対応するバー・スペースの図形を作成します。
   * 奇数の桁は黒のバー、偶数の桁は白のスペースになります。
   * @param layoutShapes 図形を格納するバッファです。
   * @param pattern 幅のパターン。
   * @param x 開始点(pixel)。
   * @param param 単位幅の印刷パラメータ。
   * @return 終了点(pixel)。
   */
  protected double createBarSpace(Vector layoutShapes,
    String pattern,
    double x,
    BarParameters param) {
    /**
     * 現在の要素の色です。
     */
    Color color;
    /**
     * 現在の要素の幅の指定です。
     */
    int j;
    // The element width is looked up by the digit's value, and x advances by it. Worked:
    // LEFT_GUARD "101" from x 0 adds bar, space, bar and returns their summed width.
    for (int i = 0; i<pattern.length();i++) {
      j = pattern.charAt(i)-'0';
      color = j%2 == 1?Color.black:Color.white;
      /**
       * Y座標は0.0に固定します。
       */
      layoutShapes.addElement(new BarcodePrintout.
        LayoutShape(
        x,0.0,param.getBarWidthPixel(j),
        param.getHeightPixel(),color));
      x += param.getBarWidthPixel(j);
    }
    // Callers chain the calls, passing this end point as the next start.
    return x;
  }

  /**
   * 追加部分を除いた主データの長さを取得します。
   * @return 主データの長さ。
   */
  protected abstract int getBaseLength();

  /**
   * データの長さと、数字のみであることを検証します。
   * @param data String。
   */
  protected void validateUserData(String data) throws PrinterRemoteException {
    int bLen = getBaseLength();
    int supOffset = 0;
    int len;
    // Worked: UPC-E with the two-digit add-on needs 7 + 2 = 9 characters; the two-digit option is
    // checked first, as in create.
    if (checkSymbologyOption(TWO_DIGIT_ADDON)) {
      len = bLen + 2;
    } else if (checkSymbologyOption(FIVE_DIGIT_ADDON)) {
      len = bLen + 5;
    } else {
      len = bLen;
    }
    /**
     * データの長さは主データと追加データの合計です。
     */
    if (data.length() != len) {
      // Error code 3 reports the actual length; the digit check below runs only when the length
      // matches.
      throw new PrinterRemoteException(3,
        new StringBuffer().append(BarcodePrintout.INVALIDDATA).append(":length-").
        append(data.length()).toString());
    }
    /**
     * 数字のみ。
     */
    for (int i = 0; i < data.length(); i++) {
      if (Character.isDigit(data.charAt(i)) == false) {
        throw new PrinterRemoteException(3,
          new StringBuffer().append(BarcodePrintout.INVALIDDATA).append(":not digital char-").
          append(data.charAt(i)).toString());
      }
    }
  }

  /**
   * モジュラス10のチェックデジットを付加します。
   * 右端の数字から重み3,1を交互に掛けた和を使用します。
   * @param data 数字のデータ。
   * @return Data plus Check Digit。
   */
  protected String addCheckDigit(String data) {
    int len = data.length();
    int weight[] = {
      3,1};
    int i;
    int sum = 0;
    for (i = 0;i < len;i++) {
      // Weights start at 3 on the rightmost digit and alternate. Worked: "03600029145" sums to 58,
      // and 58 % 10 is 8, so the check digit is 2 and the result is "036000291452".
      sum += weight[i % 2] * (data.charAt(len - i - 1) - '0');
    }
    int checkDigit = sum % 10;
    // A remainder of 0 stays 0, so the appended value is always one digit from 0 to 9.
    if (0 != checkDigit) {
      checkDigit= 10 - checkDigit;
    }
    return new StringBuffer().append(data).append(String.valueOf((char)('0' +
      checkDigit))).toString();
  }

  /**
   * 追加バーコードのデータを設定します。
   * @param s Data for Supplement Print。
   */
  protected void setSupplementData(String s) {
    this.supplementData = s;
  }

  /**
   * 追加バーコードを作成し、主シンボルの右に配置します。
   * @param hei 高さ。
   * @param bpx 細エレメントの幅。
   */
  protected void createSupplement(double hei,double bpx) {
    // Null when create found no add-on option.
    if (null == this.supplementData) {
      return;
    }
    boolean showReadable = getHumanreadableOptions().isShow();
    if (2 == this.supplementData.length()) {
      this.supplementPrintout = new Supplement2Printout();
      this.supplementPrintout.create(this.supplementData,hei,bpx,showReadable);
    } else if (5 == this.supplementData.length()) {
      this.supplementPrintout = new Supplement5Printout();
      this.supplementPrintout.create(this.supplementData,hei,bpx,showReadable);
    } else {
      // Any other length is only logged, and no add-on printout is created here.
      PrinterPerf.getInstance().getLog().appendError(
        new StringBuffer().append("Invalid UPC Supplement:").append(this.
        supplementData).toString());
    }
    if (null != this.supplementPrintout) {
      // Reads the main symbol's width, so subclasses must set it first; the add-on starts one
      // quiet zone to the right, at y 0.
      double x = getWidthPixel() + this.barParameters.getQuietZonePixel();
      this.supplementPrintout.setBasePoint(x,0);
    }

  }
}
