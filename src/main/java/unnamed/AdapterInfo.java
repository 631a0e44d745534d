/*
 * Plain data holder for an adapter version string, a channel flag and an attached DysmorphismInfo,
 * with getters and setters that read and write the public fields directly. toString labels the
 * output AutoAdapterInfo and embeds dysmorphismInfo through string concatenation, so a null one
 * prints as null.
 */
package unnamed;

public class AdapterInfo {
    public String version;
    public String channelFlag;
    public DysmorphismInfo dysmorphismInfo;

    public String getChannelFlag() {
        return this.channelFlag;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return this.version;
    }

    @Override
    public String toString() {
        return "AutoAdapterInfo{version='" + this.version + "', channelFlag='" + this.channelFlag + "', dysmorphismInfo=" + this.dysmorphismInfo + "}";
    }

    public void setChannelFlag(String channelFlag) {
        this.channelFlag = channelFlag;
    }

    public DysmorphismInfo getDysmorphismInfo() {
        return this.dysmorphismInfo;
    }

    public void setDysmorphismInfo(DysmorphismInfo dysmorphismInfo) {
        this.dysmorphismInfo = dysmorphismInfo;
    }
}
