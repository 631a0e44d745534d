/*
 * Extracts the trimmed text between the first opening tag and the following closing tag, found by
 * index search.
 */
package unnamed;

public class StringTagUtils {
    /**
     * 提取<Tag></Tag>中的值.
     */
    public static String extractTagContent(String content, String tag) {
        String ret = null;
        if ((content == null) || (tag == null)) {
            return ret;
        }
        int startTag = content.indexOf("<" + tag);
        int endTag = content.indexOf("</" + tag, startTag);
        if ((startTag >= 0) && (endTag >= 0)) {
            // Skips "<", the tag name and one more character; for "<a>x</a>" with tag "a" that
            // starts at index 3, giving "x".
            ret = content.substring(startTag + tag.length() + 1 + 1, endTag).trim();
        }
        return ret;
    }
}
