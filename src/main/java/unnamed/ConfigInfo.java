/*
 * Mutable holder for a config entry's title, URL, secret, expiry time and tag, with getters and
 * setters. String fields start as empty strings rather than null, and expireTime starts at 0.
 */
package unnamed;

public class ConfigInfo {
    public String title = "";
    public String url = "";
    public String secret = "";
    public long expireTime = 0;
    public String tag = "";

    public long getExpireTime() {
        return expireTime;
    }

    /**
     * Ignores its argument and leaves expireTime unchanged; setExpireTime is the setter that
     * stores it.
     */
    public void setExpireTimeUnused(long expireTimeUnused) {
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getSecret() {
        return secret;
    }

    public ConfigInfo() {

    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

}
