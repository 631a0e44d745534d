/*
 * Reads and writes a version-information file made of fixed-size records. Construction stores the
 * path and calls open, which creates the PacketCodec and opens the file. reload then reads every
 * SharedBuffers.HEADER_SIZE chunk into verEntries and decodes each one into a VersionInfo in
 * infos. Writing goes the other way: encodeChannels packs VersionInfo objects and appends their
 * bytes to pendingBytes, and writeFile replaces the file's content with that buffer.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class UpdateVerInfoFile {
    public File file = null;
    public PacketCodec codec = null;
    /**
     * The constructor always replaces this with its argument.
     */
    public String filePath = "/data/data/autoupdate.com.myapplication/UpdateVerInfo.dat";
    public FileInputStream inputStream = null;
    public FileOutputStream outputStream = null;
    public ArrayList<byte[]> verEntries = new ArrayList<>();
    public ArrayList<VersionInfo> infos = new ArrayList<>();
    public byte[] pendingBytes = null;

    public void encodeChannels(ArrayList<VersionInfo> chInfo) {
        byte[] resp;
        if (chInfo != null) {
            for (int i = 0; i < chInfo.size(); i++) {
                VersionInfo chif = chInfo.get(i);
                if (chif != null) {
                    SharedBuffers obj = this.codec.toPacket(chif);
                    // Entries that are null, convert to null or pack to null are skipped without a
                    // log.
                    if (obj != null && null != (resp = this.codec.pack(obj))) {
                        if (this.pendingBytes == null) {
                            this.pendingBytes = resp;
                        } else {
                            // Appends by copying into a new array: 10 pending bytes plus a 12-byte
                            // packet give a 22-byte buffer.
                            int len = this.pendingBytes.length;
                            int addLen = resp.length;
                            byte[] allRels = new byte[len + addLen];
                            System.arraycopy(this.pendingBytes, 0, allRels, 0, len);
                            System.arraycopy(resp, 0, allRels, len, addLen);
                            this.pendingBytes = allRels;
                        }
                    }
                }
            }
        }
    }

    public void writeFile() {
        if (this.pendingBytes != null && this.pendingBytes.length > 0) {
            try {
                // FileOutputStream without append truncates, so the file holds only what was
                // accumulated since the last successful write.
                this.outputStream = new FileOutputStream(this.file);
                this.outputStream.write(this.pendingBytes);
                this.outputStream.flush();
                this.outputStream.close();
                // Cleared only after a successful close; on IOException the bytes stay pending for
                // another attempt.
                this.pendingBytes = null;
            } catch (IOException e) {
                Log.d(SelfUpdateLog.logTag, e.getMessage());
            }
        }
    }

    public ArrayList<VersionInfo> getInfos() {
        return this.infos;
    }

    public UpdateVerInfoFile(String aFilePath) {
        this.filePath = aFilePath;
        open();
    }

    public void open() {
        this.codec = new PacketCodec();
        this.file = new File(this.filePath);
        if (this.file != null) {
            try {
                this.inputStream = new FileInputStream(this.file);
                // A missing file is logged and leaves both lists empty, since reload runs only
                // after the stream opens.
                reload();
            } catch (FileNotFoundException e) {
                Log.d(SelfUpdateLog.logTag, e.getMessage());
            }
        }
    }

    public void reload() {
        // Clearing first keeps the lists from collecting duplicates when reload runs again.
        this.verEntries.clear();
        this.infos.clear();
        readAllEntries();
        parseEntries();
    }

    public final void readAllEntries() {
        FileInputStream fileInputStream = this.inputStream;
        if (fileInputStream != null) {
            try {
                // read fixed-size entries until a short read
                while (true) {
                    byte[] headerSizeBytes = new byte[SharedBuffers.HEADER_SIZE];
                    int len = SharedBuffers.HEADER_SIZE + 0;
                    int rlen = this.inputStream.read(headerSizeBytes, 0, len);
                    // read returns -1 at end of file, which is below HEADER_SIZE and ends the
                    // loop; a trailing chunk shorter than a record is also dropped.
                    if (rlen < SharedBuffers.HEADER_SIZE) {
                        Log.d(SelfUpdateLog.logTag, "limit length");
                        break;
                    }
                    if (rlen != SharedBuffers.HEADER_SIZE) {
                        Log.d(SelfUpdateLog.logTag, "error length");
                        break;
                    }
                    Log.d(SelfUpdateLog.logTag, "add to verList");
                    this.verEntries.add(headerSizeBytes);
                }
                // The stream is closed after the loop, so reload reads from the stream opened in
                // open.
                this.inputStream.close();
                return;
            } catch (IOException e) {
                Log.d(SelfUpdateLog.logTag, e.getMessage());
            }
        }
    }

    public final void parseEntries() {
        try {
            for (int i = 0; i < this.verEntries.size(); i++) {
                byte[] entryValue = this.verEntries.get(i);
                SharedBuffers header = this.codec.parse(entryValue);
                VersionInfo ufi = this.codec.toMessage(header);
                this.infos.add(ufi);
            }
        } catch (Exception e) {
            // The first entry that fails to decode stops parsing; entries decoded before it stay
            // in infos.
            Log.d(SelfUpdateLog.logTag, e.getMessage());
        }
    }
}
