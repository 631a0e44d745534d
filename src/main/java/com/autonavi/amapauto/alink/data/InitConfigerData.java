package com.autonavi.amapauto.alink.data;

/**
 * Alink data, written to JSON by its serializer.
 */
public class InitConfigerData extends BaseJsonData {
    public int logLevel;
    public String logPath;
    public String verifyInfoPath;
    public String certificatePath;
    public String privateKeyPath;
    public int audioMixMode;
    public int huIconMode;
    public int videoMode;
    public int micSourceMode;
    public int mediaChannelMode;
    public int navigationChannelMode;
    public int speechChannelMode;

    public int getLogLevel() {
        return this.logLevel;
    }

    public String getLogPath() {
        return this.logPath;
    }

    public String getVerifyInfoPath() {
        return this.verifyInfoPath;
    }

    public String getCertificatePath() {
        return this.certificatePath;
    }

    public String getPrivateKeyPath() {
        return this.privateKeyPath;
    }

    public int getAudioMixMode() {
        return this.audioMixMode;
    }

    public int getHuIconMode() {
        return this.huIconMode;
    }

    public int getVideoMode() {
        return this.videoMode;
    }

    public int getMicSourceMode() {
        return this.micSourceMode;
    }

    public int getMediaChannelMode() {
        return this.mediaChannelMode;
    }

    public int getNavigationChannelMode() {
        return this.navigationChannelMode;
    }

    public int getSpeechChannelMode() {
        return this.speechChannelMode;
    }
}
