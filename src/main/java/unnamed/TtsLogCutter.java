/*
 * Copies recent lines from TTS log files into the isstts log channel. It records in a preference
 * store the file and line the last copy was anchored at, so a later copy of the same file starts
 * there. A trigger, when the stored switch is on, schedules background work that captures the
 * current time. That work then cuts either debug.log alone or the other files of the TTS
 * directory, newest first. cutLogFile does the per-file work and shares ttsLogList, canContinue,
 * saveFileName and saveNumber with its two callers, which reset the list and flag before the first
 * file and are synchronized on the instance.
 */
package unnamed;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * TTS日志裁切：从日志文件中截取最近的日志记录并重新输出
 */
public class TtsLogCutter {
    public static TtsLogCutter instance = null;
    /**
     * Holds the on/off switch, the anchor file name, and two anchor line numbers, one for
     * debug.log and one for the other files; both kinds of cut write the same file-name key.
     */
    public PrefsStore store = null;
    /**
     * The pattern matches the timestamp text searched for in log lines, down to the second. Only
     * formatNow uses it, under the instance lock, since SimpleDateFormat is not thread-safe.
     */
    public SimpleDateFormat timeFormat = new SimpleDateFormat("yy/MM/dd-HH:mm:ss");

    /**
     * Anchor file and line found by the current cut; they are written to the store only when lines
     * are output, then reset to empty and 0.
     */
    public String saveFileName = "";
    public int saveNumber = 0;

    /**
     * Set to false once enough lines are gathered or a saved position is reached; each cut sets it
     * back to true when it starts.
     */
    public boolean canContinue = true;


    /**
     * Lines gathered by the current cut, newest first across files; the list is reversed just
     * before output. Whether it is empty tells cutLogFile if the file being read is the first of
     * the cut.
     */
    public List<String> ttsLogList = new ArrayList<String>();

    public TtsLogCutter() {
        store = new PrefsStore("cloud_status_tts");
    }

    public static TtsLogCutter getInstance() {
        if (null == instance) {
            instance = new TtsLogCutter();
        }
        return instance;
    }

    public void setTtsStatus(boolean ttsStatus) {
        if (null != store) {
            store.putBoolean("tts_status", ttsStatus);
        }
    }

    public boolean isTtsEnabled() {
        if (null != store) {
            return store.getBoolean("tts_status", false);
        }
        return false;
    }

    public void setTtsFileName(String fileName) {
        if (null != store) {
            store.putString("tts_file_name", fileName);
        }
    }

    public String getTtsFileName() {
        if (null != store) {
            return store.getString("tts_file_name", "");
        }
        return "";
    }

    public void setTtsNumber(int number) {
        if (null != store) {
            store.putInt("tts_number", number);
        }
    }

    public int getTtsNumber() {
        if (null != store) {
            return store.getInt("tts_number", 0);
        }
        return 0;
    }

    public void setMitTtsNumber(int number) {
        if (null != store) {
            store.putInt("mit_tts_number", number);
        }
    }

    public int getMitTtsNumber() {
        if (null != store) {
            return store.getInt("mit_tts_number", 0);
        }
        return 0;
    }

    // 获取tts日志基础目录
    public final String getTtsDir() {
        String path = "";
        try {
            // On any failure the path is empty, so later File paths are built from the file name
            // alone.
            path = PathUtil.getAutoLogRootPath() + "/TTS/";
        } catch (Exception e) {
            Logger.logError("AutoIssttsManager", "Exception", e);
        }
        return path;
    }

    // mit日志文件名称
    public String getLogFileName() {
        return "debug.log";
    }

    private synchronized String formatNow() {
        return timeFormat.format(System.currentTimeMillis());
    }

    public synchronized boolean triggerMit(final boolean isNeedDelay) {
        Logger.log("AutoIssttsManager", "[triggerMit]isNeedDelay:" + isNeedDelay);
        if (isTtsEnabled()) {
            ThreadUtil.execute(new Runnable() {
                @Override
                public void run() {
                    // The time is taken before the optional one-second wait, so the cut anchors on
                    // the moment of the trigger, not the end of the wait.
                    String timestamp = formatNow();
                    Logger.logToChannel("isstts", "AutoIssttsManager", "timestamp:" + timestamp, null);
                    if (isNeedDelay) {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            Logger.logError("AutoIssttsManager", "InterruptedException =", e);
                        }
                        cutMitLog(timestamp);
                    } else {
                        cutMitLog(timestamp);
                    }
                }
            });
            // True means only that the cut was scheduled; the cut's own result is not reported
            // back.
            return true;
        } else {
            Logger.log("AutoIssttsManager", "cloud switch close,no need to cut ttslog");
            return false;
        }
    }

    /**
     * Cuts only debug.log; if no line with the timestamp is usable, it falls back to the last line
     * as the anchor. canContinue and the line buffer are reset before each pass.
     */
    public final synchronized boolean cutMitLog(String timestamp) {
        Logger.log("AutoIssttsManager", "executeMitProcess");
        File mitFile = new File(getTtsDir() + getLogFileName());
        if (mitFile.exists()) {
            canContinue = true;
            ttsLogList.clear();
            boolean isSuccess = cutLogFile(timestamp, mitFile, false, true);
            if (!isSuccess) {
                canContinue = true;
                ttsLogList.clear();
                // The fallback passes an empty timestamp because last-line mode never searches for
                // one.
                return cutLogFile("", mitFile, true, true);
            } else {
                return true;
            }
        }
        return false;
    }

    public synchronized boolean triggerNormal(final boolean isNeedDelay) {
        Logger.log("AutoIssttsManager", "[trigger]isNeedDelay:" + isNeedDelay);
        if (isTtsEnabled()) {
            ThreadUtil.execute(new Runnable() {
                @Override
                public void run() {
                    // Same order as in triggerMit: the time first, then the optional wait.
                    String timestamp = formatNow();
                    Logger.logToChannel("isstts", "AutoIssttsManager", "timestamp:" + timestamp, null);
                    if (isNeedDelay) {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            Logger.logError("AutoIssttsManager", "InterruptedException =", e);
                        }
                        cutTtsDirLogs(timestamp);
                    } else {
                        cutTtsDirLogs(timestamp);
                    }
                }
            });
            return true;
        } else {
            Logger.log("AutoIssttsManager", "cloud switch close,no need to cut ttslog");
            return false;
        }
    }

    /**
     * Walks the TTS directory newest first, skipping debug.log and .pcm files, until one file
     * yields a finished cut or a stop is signalled; lines still gathered then are output as the cut.
     */
    public final synchronized boolean cutTtsDirLogs(String timestamp) {
        File filePath = new File(getTtsDir());

        if (filePath.exists()) {
            File[] files = filePath.listFiles();
            if (null != files && files.length > 0) {
                // 按修改时间从新到旧排序
                Arrays.sort(files, new Comparator<File>() {
                    @Override
                    public int compare(File f1, File f2) {
                        return Long.compare(f2.lastModified(), f1.lastModified());
                    }
                });
                Logger.logToChannel("isstts", "AutoIssttsManager", "latestFileName:" + files[0].getName(), null);
                ttsLogList.clear();
                canContinue = true;
                for (File file : files) {
                    if (TextUtils.equals(file.getName(), getLogFileName()) || file.getName().contains(".pcm")) {
                        Logger.log("AutoIssttsManager", " xunfei tts log exclude mit file");
                    } else {
                        // True means this file finished the cut and output it. False with
                        // canContinue still true means its lines, if any, were buffered and the
                        // next older file should add more.
                        if (cutLogFile(timestamp, file, false, false)) {
                            return true;
                        }
                        if (!canContinue) {
                            break;
                        }
                    }
                }
                // Nothing was gathered, so the newest file is cut in last-line mode. When the
                // newest file is debug.log the stored anchor file name is used instead, and a .pcm
                // name ends the cut with false.
                if (ttsLogList.size() <= 0) {
                    Logger.log("AutoIssttsManager", "last cut log");
                    String lastFileName = TextUtils.equals(files[0].getName(),
                            getLogFileName()) ? getTtsFileName() : files[0].getName();
                    if (null != lastFileName && lastFileName.contains(".pcm")) {
                        Logger.log("AutoIssttsManager", "xunfei tts log exclude pcm file。tts Logger cut fail。");
                        return false;
                    }
                    File lastFile = new File(getTtsDir() + lastFileName);
                    if (cutLogFile("", lastFile, true, false)) {
                        return true;
                    }
                } else {
                    // The files ran out (or a stop added no line) before the gathered lines were
                    // output: output and save them as a stop does.
                    Logger.logToChannel("isstts", "AutoIssttsManager", "tts Logger cut success start。size:{?};mSaveFileName:{?};mSaveNumber:{?}", null, ttsLogList.size(), saveFileName, saveNumber);
                    Collections.reverse(ttsLogList);
                    for (String str : ttsLogList) {
                        Logger.logToChannel("isstts", "AutoIssttsManager", str, null);
                    }
                    setTtsFileName(saveFileName);
                    setTtsNumber(saveNumber);
                    saveFileName = "";
                    saveNumber = 0;
                    Logger.logToChannel("isstts", "AutoIssttsManager", "tts Logger cut success end", null);
                    return true;
                }
                Logger.logToChannel("isstts", "AutoIssttsManager", "tts Logger cut fail!", null);
                return false;
            } else {
                Logger.log("AutoIssttsManager", "no exist,path:" + getTtsDir());
            }
        } else {
            Logger.logToChannel("isstts", "AutoIssttsManager", "no exist,path:" + getTtsDir(), null);
        }
        return false;
    }

    /**
     * @param isLastSupplement 是不是根据日志的最后记录进行补充采集
     */
    public final boolean cutLogFile(String timestamp, File file, boolean isLastSupplement, boolean isMit) {
        Logger.log("AutoIssttsManager", "timestamp:{?};file:{?};isLastSupplement:{?}", timestamp, file.getName(), isLastSupplement);
        boolean success = false;
        String timeStampAccurate = "";
        if (file.exists()) {
            List<String> list = new ArrayList<String>();
            // At most 100 lines make up one cut, counted across all files it reads.
            int size = 100;
            int index = 0;
            int curIndex = 0;
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader(file));
                String tempString = null;

                // The whole file is read into memory, and the index arithmetic below works on
                // positions in this list.
                while ((tempString = reader.readLine()) != null) {
                    list.add(tempString);
                }
                if (ttsLogList.size() <= 0) {// 第一次执行
                    if (!isLastSupplement) {// 根据时间（精确到时分秒）查找记录索引
                        // The search runs over a reversed copy so that the latest line carrying
                        // the timestamp is chosen.
                        List<String> sourceList = (ArrayList<String>) ((ArrayList<String>) list).clone();
                        Collections.reverse(sourceList);

                        timeStampAccurate = "";
                        for (int j = 0; j < sourceList.size(); j++) {
                            String line = sourceList.get(j);

                            if (line.contains(timestamp)) {
                                timeStampAccurate = line;
                                break;
                            }
                        }
                        sourceList.clear();
                        Logger.log("AutoIssttsManager", "timeStampAccurate:{?}", timeStampAccurate);
                        if (!TextUtils.isEmpty(timeStampAccurate)) {
                            // The chosen line is located again from the top by containment. If an
                            // earlier line contains the same text, the anchor moves to that
                            // earlier line.
                            for (int i = 0; i < list.size(); i++) {
                                String tempString2 = list.get(i);
                                if (tempString2.contains(timeStampAccurate)) {
                                    curIndex = i;

                                    saveFileName = file.getName();
                                    saveNumber = i;
                                    break;
                                }
                            }
                        }
                    } else {// 取最后一条记录
                        curIndex = list.size() - 1;
                        saveFileName = file.getName();
                        saveNumber = list.size() - 1;
                        Logger.log("AutoIssttsManager", "LastSupplement cut last index:{?}", curIndex);
                    }
                    // curIndex stays 0 when no line carries the timestamp, and a match at position
                    // 0 is treated the same way; in last-line mode a file of one line or none gets
                    // 0 or -1. Each of these sets index to -1, so the file adds nothing.
                    if (curIndex > 0) {
                        // The anchor file differs from the stored one, so the cut takes up to 100
                        // lines ending at the anchor. For example, curIndex 250 gives index 151,
                        // positions 151 to 250, and a stop. curIndex 40 gives positions 0 to 40
                        // and leaves canContinue true, so older files can supply 59 more.
                        if (!getTtsFileName().equalsIgnoreCase(file.getName())) {
                            if (curIndex >= size) {
                                index = curIndex - size + 1;
                                canContinue = false;
                            } else {
                                index = 0;
                            }
                        } else {
                            // Same file as the previous cut: start at the stored line number so
                            // only lines from the earlier anchor onward are taken, with no
                            // 100-line cap, and stop.
                            index = isMit ? getMitTtsNumber() : getTtsNumber();
                            canContinue = false;
                        }
                    } else {
                        index = -1;
                    }
                } else {
                    // A later, older file of the same cut supplies its last needCount lines. For
                    // example, 59 missing from a 500-line file gives index 441 and positions 441
                    // to 499.
                    int needCount = size - ttsLogList.size();
                    curIndex = list.size() - 1;
                    // An older file shorter than needCount supplies all its lines.
                    index = Math.max(0, curIndex - needCount + 1);
                    if (isMit) {
                        // The stored line number acts as a lower bound for debug.log in debug.log
                        // mode, and otherwise only for the file named in the store; raising index
                        // to it stops the cut.
                        if (getLogFileName().equalsIgnoreCase(file.getName())) {
                            if (getMitTtsNumber() > index) {
                                index = getMitTtsNumber();
                                canContinue = false;
                            }
                        }
                    } else {
                        if (getTtsFileName().equalsIgnoreCase(file.getName())) {
                            if (getTtsNumber() > index) {
                                index = getTtsNumber();
                                canContinue = false;
                            }
                        }
                    }
                }
                Logger.log("AutoIssttsManager", "size:" + index + "；index:" + curIndex);
                // Nothing is added when index is not below curIndex. This happens when the stored
                // line number is the anchor itself, or when needCount is 0, which puts index one
                // past the last line.
                if (index >= 0 && curIndex > index) {
                    // Lines go in from newest to oldest. The reverse before output restores file
                    // order, with an older file's lines ahead of a newer file's.
                    for (int i = curIndex; i >= index && i >= 0; i--) {
                        ttsLogList.add(list.get(i));
                    }
                    Logger.log("AutoIssttsManager", "mTtsLogList.size() =" + ttsLogList.size());
                    // Output and persistence happen once a stop condition was hit, or in a pass over
                    // this one file alone (debug.log, or the last-line fallback); otherwise lines stay
                    // buffered for the next file.
                    if (!canContinue || isMit || isLastSupplement) {
                        Logger.logToChannel("isstts", "AutoIssttsManager", "tts Logger cut success start。size:{?};mSaveFileName:{?};mSaveNumber:{?}", null, ttsLogList.size(), saveFileName, saveNumber);
                        Collections.reverse(ttsLogList);
                        for (String str : ttsLogList) {
                            Logger.logToChannel("isstts", "AutoIssttsManager", str, null);
                        }
                        // The anchor, not the oldest output line, is stored, so the next cut of
                        // this file starts from it.
                        setTtsFileName(saveFileName);
                        if (isMit) {
                            setMitTtsNumber(saveNumber);
                        } else {
                            setTtsNumber(saveNumber);
                        }
                        saveFileName = "";
                        saveNumber = 0;
                        Logger.logToChannel("isstts", "AutoIssttsManager", "tts Logger cut success end", null);
                        success = true;
                    }
                } else {
                    Logger.logToChannel("isstts", "AutoIssttsManager", "error size = " + index, null);
                }
            } catch (FileNotFoundException e) {
                Logger.logToChannel("isstts", "AutoIssttsManager", "FileNotFoundException:", e);
            } catch (IOException e) {
                Logger.logToChannel("isstts", "AutoIssttsManager", "IOException:", e);
            } catch (IndexOutOfBoundsException e) {
                Logger.logToChannel("isstts", "AutoIssttsManager", "IndexOutOfBoundsException:", e);
            } catch (Exception e) {
                Logger.logToChannel("isstts", "AutoIssttsManager", "Exception:", e);
            } finally {
                if (reader != null) {
                    // Close failures are ignored; success already reflects the cut.
                    try {
                        reader.close();
                    } catch (IOException e1) {
                    }
                }
            }

        } else {
            Logger.logToChannel("isstts", "AutoIssttsManager", "tts Logger no exist,file:" + file.getAbsolutePath(), null);
        }
        return success;
    }

}
