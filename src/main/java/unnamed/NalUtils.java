/*
 * Splits start-code-delimited H.264 buffers into NAL units for two consumers: convertNal hands
 * them to a BytesReceiver, and convertNalWithRtpSession feeds them to an RtpSession. Both methods
 * share the static spsNal and ppsNal cache. The first buffer found to contain both parameter sets
 * fills that cache, and every later buffer is treated as a frame. indexOfNal locates the five-byte
 * prefixes, convertToNal removes the four-byte start code, and toHexString formats at most twenty
 * bytes for the logs.
 */
package unnamed;

/**
 * h264裸流数据处理工具类
 */
public class NalUtils {

    /**
     * Each prefix is the start code followed by one header byte. Two header bytes are tried for
     * SPS and two for PPS, so either form is recognized.
     */
    public static final byte[] START_CODE = new byte[]{0x00, 0x00, 0x00, 0x01};
    public static final byte[] SPS_PREFIX_27 = new byte[]{0x00, 0x00, 0x00, 0x01, 0x27};
    public static final byte[] SPS_PREFIX_67 = new byte[]{0x00, 0x00, 0x00, 0x01, 0x67};
    public static final byte[] PPS_PREFIX_28 = new byte[]{0x00, 0x00, 0x00, 0x01, 0x28};
    public static final byte[] PPS_PREFIX_68 = new byte[]{0x00, 0x00, 0x00, 0x01, 0x68};

    /**
     * NAL单元数据 sps
     */
    public static byte[] spsNal;

    /**
     * NAL单元数据 pps
     */
    public static byte[] ppsNal;

    /**
     * 转换h264裸流头
     *
     * @param dataToWrite 待转换的数据
     * @param cacheCallback 请求sps pps
     */
    public static byte[] convertNal(byte[] dataToWrite, BytesReceiver cacheCallback) {
        // Reading index 4 requires dataToWrite to hold at least five bytes.
        Logger.log("H264NalUtils", "convertNal nal[4]:" + (int) dataToWrite[4]);
        Logger.log("H264NalUtils", "convertNal nal[]:" + toHexString(dataToWrite, 0));

        // Both conversion methods share this cache. Whichever method first sees a buffer holding
        // both sets fills it, and nothing in this class clears it once both are set.
        if (spsNal == null || ppsNal == null) {
            int spsIndex = indexOfNal(dataToWrite, SPS_PREFIX_27);
            int ppsIndex = indexOfNal(dataToWrite, PPS_PREFIX_28);
            // SPS and PPS each fall back to their second form on their own, so a mixed pair is
            // also accepted.
            if (spsIndex < 0)
            {
                spsIndex = indexOfNal(dataToWrite, SPS_PREFIX_67);
            }
            if (ppsIndex < 0)
            {
                ppsIndex = indexOfNal(dataToWrite, PPS_PREFIX_68);
            }

            // If either set is missing, both cache fields are cleared so that the next buffer
            // searches again, and no data is returned.
            if (spsIndex < 0 || ppsIndex < 0) {
                Logger.log("H264NalUtils", "convertNalHarman can't find sps or pps!! spsIndex={?}, ppsIndex={?}", spsIndex, ppsIndex);
                spsNal = null;
                ppsNal = null;
                return null;
            }
            // The SPS is taken to end where the PPS starts, and the PPS is taken to run to the end
            // of the buffer, so the SPS must come first. For example, SPS at 0 and PPS at 14 in a
            // 22-byte buffer give lengths 14 and 8.
            int spsLength = ppsIndex - spsIndex;
            int ppsLength = dataToWrite.length - ppsIndex;

            spsNal = new byte[spsLength];
            ppsNal = new byte[ppsLength];
            if (GlobalFlags.isTest) Logger.log("===debug===", "spsIndex:" + spsIndex + ";ppsIndex:" + ppsIndex + ";dataToWrite length:" + dataToWrite.length);
            Logger.log("H264NalUtils", "convertNal spsIndex = {?}, ppsIndex = {?}, dataToWrite length = {?}", spsIndex, ppsIndex, dataToWrite.length);

            System.arraycopy(dataToWrite, spsIndex, spsNal, 0, spsLength);
            System.arraycopy(dataToWrite, ppsIndex, ppsNal, 0, ppsLength);

            // Sends SPS and then PPS, each without its start code. The buffer that carried them is
            // not returned, because control falls through to the final return of null.
            if (cacheCallback != null) {
                byte[] newSpsNal = convertToNal(spsNal);
                byte[] newPpsNal = convertToNal(ppsNal);

                long now = System.currentTimeMillis();
                Logger.log("H264NalUtils", "convertNal sps begin current time = {?}", now);
                cacheCallback.onData(newSpsNal);
                Logger.log("H264NalUtils", "convertNal sps end current time = {?}", System.currentTimeMillis() - now);

                now = System.currentTimeMillis();
                Logger.log("H264NalUtils", "convertNal pps begin current time = {?}", now);
                cacheCallback.onData(newPpsNal);
                Logger.log("H264NalUtils", "convertNal pps end current time = {?}", System.currentTimeMillis() - now);
            }
        } else {
            // For header bytes the log labels as key frames, the cached SPS and PPS are sent again
            // first. The frame itself is returned to the caller with its start code removed and
            // does not pass through the callback.
            if (dataToWrite[4] == 0x65 || dataToWrite[4] == 0x25) {
                byte[] newSpsNal = convertToNal(spsNal);
                byte[] newPpsNal = convertToNal(ppsNal);
                byte[] newNal = convertToNal(dataToWrite);

                if (cacheCallback != null) {
                    long now = System.currentTimeMillis();
                    Logger.log("H264NalUtils", "convertNal keyframe sps begin current time = {?}", now);
                    cacheCallback.onData(newSpsNal);
                    Logger.log("H264NalUtils", "convertNal keyframe sps end current time = {?}", System.currentTimeMillis() - now);

                    now = System.currentTimeMillis();
                    Logger.log("H264NalUtils", "convertNal keyframe pps begin current time = {?}", now);
                    cacheCallback.onData(newPpsNal);

                    Logger.log("H264NalUtils", "convertNal keyframe pps end current time = {?}", System.currentTimeMillis() - now);

                }

                return newNal;
            } else {
                // Any other frame only has its start code removed.
                return convertToNal(dataToWrite);
            }
        }
        return null;
    }

    /**
     * 转换h264裸流头
     *
     * @param nal 待转换的数据
     * @param rtpSession 请求sps pps
     */
    public static byte[] convertNalWithRtpSession(RtpSession rtpSession,
        byte[] nal) {
        if (GlobalFlags.isTest) {
            Logger.log("H264NalUtils", "Communication convertNalWithRtpSession rtpSession = " + (rtpSession == null ? "null" : rtpSession.toString()) + "nal.length = "
                + (nal == null ? "0" : nal.length) + " nal[] = " + toHexString(nal, 0));
        }

        // Uses the same cache and search order as convertNal. Here the buffer that carries the
        // parameter sets is consumed and null is returned, whether or not the sets were added to
        // the session.
        if (spsNal == null || ppsNal == null) {
            int spsIndex = indexOfNal(nal, SPS_PREFIX_27);
            int ppsIndex = indexOfNal(nal, PPS_PREFIX_28);

            if (GlobalFlags.isTest) {
                Logger.log("H264NalUtils", "Communication 1 convertNalWithRtpSession spsIndex = " + spsIndex + " ppsIndex = " + ppsIndex);
            }

            if (spsIndex < 0)
            {
                spsIndex = indexOfNal(nal, SPS_PREFIX_67);
            }
            if (ppsIndex < 0)
            {
                ppsIndex = indexOfNal(nal, PPS_PREFIX_68);
            }

            if (spsIndex < 0 || ppsIndex < 0) {
                if (GlobalFlags.isTest) {
                    Logger.log("H264NalUtils", "Communication convertNalWithRtpSession can't find sps or pps !!!");
                }
                spsNal = null;
                ppsNal = null;
                return null;
            } else {
                if (GlobalFlags.isTest) {
                    Logger.log("H264NalUtils", "Communication convertNalWithRtpSession find sps or pps");
                }

                // Slices the same way as convertNal and has the same requirement that the SPS
                // comes before the PPS.
                int spsLength = ppsIndex - spsIndex;
                int ppsLength = nal.length - ppsIndex;

                spsNal = new byte[spsLength];
                ppsNal = new byte[ppsLength];

                if (GlobalFlags.isTest) {
                    Logger.log("H264NalUtils", "Communication 2 convertNalWithRtpSession spsIndex = " + spsIndex + " ppsIndex = " + ppsIndex);
                }

                System.arraycopy(nal, spsIndex, spsNal, 0, spsLength);
                System.arraycopy(nal, ppsIndex, ppsNal, 0, ppsLength);

                if (rtpSession != null) {
                    if (GlobalFlags.isTest) {
                        Logger.log("H264NalUtils", "Communication 2 convertNalWithRtpSession ControlConfig.isPackStart  = " + ControlConfig.isPlaying);
                    }
                    // The units are added only while ControlConfig.isPlaying is set, but they
                    // are cached either way, so if packing is off at this point they are next
                    // added only when getSeqNum() reads 0.
                    if (ControlConfig.isPlaying) {
                        rtpSession.addNal(convertToNal(spsNal));
                        rtpSession.addNal(convertToNal(ppsNal));
                    }
                }

                if (GlobalFlags.isTest) {
                    Logger.log("H264NalUtils", "Communication 1 convertNalWithRtpSession mSpsNal[] = " + toHexString(spsNal, 0));
                    Logger.log("H264NalUtils", "Communication 1 convertNalWithRtpSession mPpsNal[] = " + toHexString(ppsNal, 0));
                }
            }
            return null;
        } else {
            if (GlobalFlags.isTest) {
                Logger.log("H264NalUtils", "Communication 2 convertNalWithRtpSession mSpsNal[] = " + toHexString(spsNal, 0));
                Logger.log("H264NalUtils", "Communication 2 convertNalWithRtpSession mPpsNal[] = " + toHexString(ppsNal, 0));
            }

            if (rtpSession != null) {
                if (GlobalFlags.isTest) {
                    Logger.log("H264NalUtils",
                        "Communication convertNalWithRtpSession ControlConfig.isPackStart = " + ControlConfig.isPlaying + " seqNum = " + rtpSession.getSeqNum());
                }

                // After caching, the SPS and PPS are added again, without start codes, only while
                // playing and only when the session's sequence number reads 0.
                if (ControlConfig.isPlaying && rtpSession.getSeqNum() == 0) {
                    if (GlobalFlags.isTest) {
                        Logger.log("H264NalUtils", "Communication convertNalWithRtpSession ControlConfig.isPackStart && rtpSession.getSeqNum() == 0");
                    }

                    rtpSession.addNal(convertToNal(spsNal));
                    rtpSession.addNal(convertToNal(ppsNal));
                }
            } else {
                if (GlobalFlags.isTest) {
                    Logger.log("H264NalUtils", "Communication convertNalWithRtpSession rtpSession == null");
                }
            }
        }

        // Unlike convertNal, this returns the buffer as given, with its start code still attached.
        return nal;
    }

    /**
     * 返回 prefix 在 nal 中首次出现的位置，找不到返回 -1
     */
    public static int indexOfNal(byte[] nal, byte[] prefix)
    {
        // Null, empty or too-short input returns -1 instead of throwing.
        if (nal == null || prefix == null) {
            return -1;
        }
        if (nal.length == 0 || prefix.length == 0) {
            return -1;
        }
        if (nal.length < prefix.length) {
            return -1;
        }

        // Checks every start position where the whole prefix still fits and returns the first full
        // match. For example, a 10-byte buffer and a 5-byte prefix test positions 0 through 5.
        for (int nalIndex = 0; nalIndex < nal.length - prefix.length + 1; nalIndex++) {
            if (nal[nalIndex] != prefix[0]) {
                continue;
            }

            int foundLength = 1;

            for (int prefixIndex = 1; prefixIndex < prefix.length; prefixIndex++) {
                if (nal[nalIndex + prefixIndex] != prefix[prefixIndex]) {
                    break;
                } else {
                    foundLength++;
                }
            }

            if (foundLength == prefix.length) {
                return nalIndex;
            }
        }

        return -1;
    }

    /**
     * 去掉起始码，返回新数组
     */
    public static byte[] convertToNal(byte[] nal) {
        if (GlobalFlags.isTest) {
            Logger.log("H264NalUtils", "Communication convertToNal nal.length = " + (nal == null ? "0" : nal.length) + " nal[] = " + toHexString(nal, 0));
        }
        Logger.log("H264NalUtils", "Communication convertToNal nal.length = " + (nal == null ? "0" : nal.length) + " nal[] = " + toHexString(nal, 0));

        // Drops the first four bytes without checking that they hold the start code, so the input
        // must be at least four bytes long. For example, a 22-byte buffer yields 18 bytes.
        if (nal != null) {
            long now = System.currentTimeMillis();

            int offset = START_CODE.length;
            int newLength = nal.length - offset;

            byte[] newNal = new byte[newLength];
            System.arraycopy(nal, offset, newNal, 0, newLength);

            Logger.log("H264NalUtils", "Communication convertToNal arraycopy转换用时：" + (System.currentTimeMillis() - now));

            Logger.log("H264NalUtils", "Communication convertToNal newNal[] = " + toHexString(newNal, 0));

            return newNal;
        }

        Logger.log("H264NalUtils", "Communication convertToNal newNal[] = null");

        return null;
    }

    /**
     * 最多前20字节的十六进制文本，用于日志
     */
    public static String toHexString(byte[] data, int offset) {
        // Null or empty data gives a fixed marker string instead of hex.
        if (data == null || data.length <= 0) {
            return "0......0";
        }

        int maxLength = data.length;

        // The cap of twenty counts from index 0, not from offset, so a nonzero offset prints fewer
        // bytes. With offset 0, the array {0x00, 0x1a, 0xff} prints ",00,1a,ff".
        if (maxLength > 20) {
            maxLength = 20;
        }

        StringBuffer sb = new StringBuffer();
        for (int i = offset; i < maxLength; i++) {
            String hex = Integer.toHexString(data[i] & 0xFF);
            // Single hex digits are padded so that every byte prints as two characters.
            if (hex.length() < 2) {
                hex = '0' + hex;
            }
            sb.append(",");
            sb.append(hex);
        }

        return sb.toString();
    }
}
