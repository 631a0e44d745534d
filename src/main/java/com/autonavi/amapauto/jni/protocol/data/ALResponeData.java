package com.autonavi.amapauto.jni.protocol.data;

/**
 * A reply to a protocol request, from the engine or from a JSON client. requestALId names the
 * request it answers. A JSON reply (isNewJsonResult) carries the whole message in jsonString; an
 * older reply is a subclass with its own fields.
 */
public class ALResponeData {
    public int requestALId;
    public boolean isSuccessed;
    public int resultCode;
    public String message;
    public boolean isNewJsonResult;
    public String jsonString;
}
