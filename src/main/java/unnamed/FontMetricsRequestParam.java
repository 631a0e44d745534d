/*
 * Carries the font size, style code, name and languages of a font-metrics request; toString prints
 * all four under their own labels.
 */
package unnamed;

public class FontMetricsRequestParam {
    public float fontSize = 0.0f;
    public String languages = "";
    public String name = "";
    public int fontStyleCode = 0;

    public String toString() {
        return "FontMetricsRequestParam{fFontSize=" + this.fontSize + ", nFontStyleCode=" + this.fontStyleCode + ", strName='" + this.name + '\'' + ", languageArr='" + this.languages + '\'' + '}';
    }
}
