/*
 * Supported languages; toString returns the stored code, so ENGLISH prints as "en".
 */
package unnamed;

/**
 * 语言定义，枚举为中文和英文
 */
public enum  Language {
    CHINESE("zh"),
    ENGLISH("en");

    public String value = null;

    Language(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
