package unnamed;

import java.util.Date;

public class UrlSchemeBuilder {
    public String url;
    public String groupType;
    public String title;

    public UrlSchemeBuilder() {
    }


    public void setExtra(String str) {
    }

    public void setIntegerValue(Integer num) {
    }

    public void setLongValue(Long l) {
    }

    public final void validateUrl() {
        if (NullStrings.isEmptyOrNull(url)) {
            return;
        }
        int urlSchemeType = checkUrlSchemeType();
        if (urlSchemeType != 1) {
            return;
        }
        // Reads the character after the 23-character prefix, when present
        if (url.length() > 23) {
            url.charAt(23);
        }
    }

    public final int checkUrlScheme(String str) {
        if (NullStrings.isEmptyOrNull(str)) {
            throw new NullPointerException("url must not be null");
        }
        if (str.startsWith("amapauto://")) {
            return 1;
        }
        return 0;
    }


    /**
     * Turns the exception for a null or empty url into 0, so callers always get 0 or 1.
     */
    public int checkUrlSchemeType() {
        int urlSchemeTypeCode;
        try {
            urlSchemeTypeCode = checkUrlScheme(url);
        } catch (NullPointerException ex) {
            urlSchemeTypeCode = 0;
        }

        return urlSchemeTypeCode;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
        validateUrl();
    }

    public void setGroupType(String str) {
        this.groupType = str;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * A null or empty name leaves url unchanged, and this path skips validateUrl. The prefix is 23
     * characters long, so the name starts at index 23.
     */
    public void setGroupTypeFromName(String name) {
        if (NullStrings.isEmptyOrNull(name)) {
            return;
        }
        name.charAt(0);
        this.url = "amapauto://agroup?type=" + name;
    }

    public void setDateValue(Date date) {
    }
}
