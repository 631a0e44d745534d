/*
 * Plain holder describing one storage location: its path, root path, and readability and
 * writability flags, with a readable summary from toString.
 */
package unnamed;

/**
 * 可用存储设备类
 *
 */
public class ExternalCardInfo {
    public String path;
    public String rootPath;
    public boolean hasDetailList;
    public boolean rootReadable;
    public boolean readable;
    public boolean writable;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setReadable(boolean readable) {
        this.readable = readable;
    }

    public void setWritable(boolean writable) {
        this.writable = writable;
    }

    @Override
    public String toString() {
        // Builds a one-line description; the last three flags are appended with no separator
        // between them, and fields without setters are written directly.
        String value = "外卡路径：" + path + ", ";
        value += "外卡根路径：" + rootPath + ", ";
        value += "detail_list：" + (hasDetailList ? "有" : "无") + ", ";
        value += (rootReadable ? "根路径可读" : "根路径不可读");
        value += (readable ? "可读" : "不可读");
        value += (writable ? "可写" : "不可写");
        return value;
    }
}
