package com.amap.location.cloud;

/**
 * One cloud config as the server sent it, a JSON object in text.
 */
public class CloudResult {
    public String content;

    public CloudResult(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
