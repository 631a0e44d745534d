/*
 * Queues WAV file paths and plays them one after another through an AudioTrack, sending only each
 * file's data chunk. onEvent appends a path, sets playing and calls playFile on the caller's
 * thread; playFile takes the queue head, may request audio focus, parses the header and writes
 * samples, then in its finally block stops, abandons focus and calls itself for the next path.
 * clear resets playing, which ends an active write loop; the lock guards creating, writing to and
 * stopping the shared track.
 */
package unnamed;

import android.media.AudioTrack;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class AutoWavPlayer implements StatusListener3 {

  /**
   * start is the buffer offset of the first sample byte; end is the data chunk length from the
   * header, compared against the count of sample bytes read.
   */
  public static class DataRange {
    public int end;
    public int start;
  }

  public int volumePercent;
  public AudioTrack audioTrack;
  public int bufferSize;
  /**
   * Set by onEvent and cleared by clear; playFile only starts a file while it is true and stops
   * writing once it turns false.
   */
  public boolean playing;
  public List<String> playList;
  public final ReentrantLock lock;

  public AutoWavPlayer() {
    this.playList = Collections.synchronizedList(new LinkedList<>());
    this.audioTrack = null;
    this.lock = new ReentrantLock();
    this.volumePercent = 100;
  }

  // The argument is not used; the level always comes from volumePercent.
  public void applyVolume(int percent) {
    // 80 percent becomes a gain of 0.8f on both channels.
    float v = (float)this.volumePercent / 100.0f;
    Logger.debug("[Audio] AutoWavPlayer", "setVolume:{?} wavVolumePercent:{?}",
        new Object[]{v, this.volumePercent});
    this.audioTrack.setStereoVolume(v, v);
  }

  @Override
  public void onFinished() {
    this.clear();
    this.stopPlayback();
  }

  public final void abandonFocus() {
    if(AutoAudioManager.getInstance().getAudioConfigData().isPlayWarningSoundNeedRequestFocus) {
      Logger.debug("[Audio] AutoWavPlayer", "playFileByAudioTrack abandomFocusSystem", new Object[0]);
      AutoAudioManager.getInstance().abandonAudioFocus2(1);
    }
  }

  public void clear() {
    Logger.debug("[Audio] AutoWavPlayer", "clear", new Object[0]);
    this.playing = false;
    this.playList.clear();
  }

  public int getStreamType5() {
    return AutoAudioManager.getInstance().getAudioConfigData().getStreamType();
  }

  public void playFile() {
    DataRange dataRange;
    Logger.debug("[Audio] AutoWavPlayer", "playFileByAudioTrack mediaPlayRes.size:{?}",
        new Object[]{this.playList.size()});
    if(this.playList.size() == 0) {
      this.clear();
      return;
    }
    if(!this.playing) {
      return;
    }
    // Computed once and reused; an error result below 1 falls back to 5120 bytes. The track is
    // created with twice this size.
    if(this.bufferSize == 0) {
      this.bufferSize = AudioTrack.getMinBufferSize(44100, 2, 2);
    }
    if(this.bufferSize < 1) {
      this.bufferSize = 5120;
    }
    byte[] audioBuffer = new byte[this.bufferSize];
    InputStream fis = null;
    // Stereo channel config unless the WAV header reports a channel count other than two
    int channels = 3;
    int read;
    try {
      String filePath = this.playList.get(0);
      Logger.debug("[Audio] AutoWavPlayer", "playFileByAudioTrack wavVolumePercent:{?} filePath:{?} mBuffSize:{?}",
          new Object[]{this.volumePercent, filePath, this.bufferSize});
      // The path leaves the queue before the focus check, so a file refused focus is dropped and
      // the queue is not advanced until the next playFile call.
      this.playList.remove(0);
      boolean isPlayWarningSoundNeedRequestFocus =
          AutoAudioManager.getInstance().getAudioConfigData().isPlayWarningSoundNeedRequestFocus;
      Logger.debug("[Audio] AutoWavPlayer", "playFileByAudioTrack isPlayWarningSoundNeedRequestFocus:{?}",
          new Object[]{isPlayWarningSoundNeedRequestFocus});
      if(isPlayWarningSoundNeedRequestFocus) {
        int requestRet = AutoAudioManager.getInstance()
            .requestAudioFocus2(AutoAudioManager.getInstance()
                .getAudioConfigData().audioMode, 1);
        boolean isRequestDelayedNeedPlay = FuncConfig.getInstance().getBoolean(
            FuncConfig.KEY_IS_REQUEST_DELAYED_NEED_PLAY, true);
        boolean exitPlay = false;
        // Result 0 always aborts; result 2 aborts unless the KEY_IS_REQUEST_DELAYED_NEED_PLAY
        // setting, default true, allows it; any other result plays.
        if(requestRet == 0) {
          exitPlay = true;
        }
        if(requestRet == 2 && !isRequestDelayedNeedPlay) {
          exitPlay = true;
        }
        if(exitPlay) {
          Logger.debug("[Audio] AutoWavPlayer", "exit playFileByAudioTrack  ret:{?};isRequestDelayedNeedPlay:{?}",
              new Object[]{requestRet, isRequestDelayedNeedPlay});
          return;
        }
      }
      // Asset paths are cut to start at the first "res": "/android_assets/res/a.wav" opens asset
      // "res/a.wav". Without "res", substring throws and the catch below gives up on the file.
      if(filePath.contains("android_assets")) {
        filePath = filePath.substring(filePath.indexOf("res"));
        fis = JniContext.getInstance().getContext().getAssets().open(filePath);
      }
      else {
        fis = new BufferedInputStream(new FileInputStream(filePath));
      }
      read = fis.read(audioBuffer);
      if(read < 0) {
        Logger.debug("[Audio] AutoWavPlayer", "playFileByAudioTrack:exception read header < 0", new Object[0]);
        if(fis != null) {
          CloseUtil.closeQuietly(fis);
        }
        this.abandonFocus();
        return;
      }
      // Byte 22 is the low byte of the WAV channel count; a value of 2 keeps channels at 3
      // (stereo), anything else selects 2 (mono).
      if(audioBuffer[22] != 2) {
        channels = 2;
      }
      dataRange = this.parseWavHeader(audioBuffer);
    }
    catch(Exception e) {
      Logger.error("[Audio] AutoWavPlayer", "playFileByAudioTrack:exception :", e, new Object[0]);
      if(fis != null) {
        CloseUtil.closeQuietly(fis);
      }
      this.abandonFocus();
      return;
    }
    try {
      this.lock.lock();
      Logger.debug("[Audio] AutoWavPlayer", "playFileByAudioTrack start play", new Object[0]);
      if(this.audioTrack != null) {
        this.audioTrack.release();
      }
      this.audioTrack = AudioTrackFactory.createAudioTrack(1, this.getStreamType5(), 44100, channels, this.bufferSize * 2);
      this.applyVolume(this.volumePercent);
      // 3011 here is paired with 3012 in the finally block around each played file.
      AndroidProtocolExe.sendAutoStatus(3011);
      this.audioTrack.play();
      // Example: a 5120-byte first read with start 44 writes 5076 bytes; with end 8000 the next
      // full read makes totalRead 10196, so only 5120 - 2196 = 2924 bytes are written and the loop
      // ends.
      int totalRead = read - dataRange.start;
      this.audioTrack.write(audioBuffer, dataRange.start, read - dataRange.start);
      while(((read = fis.read(audioBuffer)) > 0) && this.playing) {
        totalRead += read;
        if(totalRead > dataRange.end) {
          read -= totalRead - dataRange.end;
          this.audioTrack.write(audioBuffer, 0, read);
          break;
        }
        this.audioTrack.write(audioBuffer, 0, read);
      }
    }
    catch(Throwable e2) {
      Logger.error("[Audio] AutoWavPlayer", "playFileByAudioTrack:exception :", e2, new Object[0]);
      try {
        if(this.audioTrack != null) {
          this.audioTrack.pause();
          this.audioTrack.flush();
          this.audioTrack.stop();
          this.audioTrack.release();
        }
      }
      catch(Throwable e3) {
        Logger.error("[Audio] AutoWavPlayer", "throwable playFileByAudioTrack:exception :", e3, new Object[0]);
      }
      this.audioTrack = null;
    }
    finally {
      this.lock.unlock();
      Logger.debug("[Audio] AutoWavPlayer", "playFileByAudioTrack end play", new Object[0]);
      // After unlocking, the player waits 300 ms, closes the file, stops the track, drops focus,
      // reports the end and recurses, so the call stack grows by one frame per file played.
      try {
        Thread.sleep(300);
      }
      catch(InterruptedException ex) {
        ex.printStackTrace();
      }
      if(fis != null) {
        CloseUtil.closeQuietly(fis);
      }
      this.stopPlayback();
      this.abandonFocus();
      AndroidProtocolExe.sendAutoStatus(3012);
      this.playFile();
    }
  }


  /**
   * Stops but does not release the track; the lock is released on both the normal and the
   * exception path.
   */
  public void stopPlayback() {
    try {
      this.lock.lock();
      Logger.debug("[Audio] AutoWavPlayer", "strat stop", new Object[0]);
      if(this.audioTrack != null) {
        this.audioTrack.pause();
        this.audioTrack.flush();
        this.audioTrack.stop();
      }
    }
    catch(Throwable ignored) {
      try {
        Logger.error("[Audio] AutoWavPlayer", "stopFileAudioTrack exception :", ignored, new Object[0]);
      }
      finally {
        this.lock.unlock();
        Logger.debug("[Audio] AutoWavPlayer", "end stop", new Object[0]);
      }
      return;
    }
    this.lock.unlock();
    Logger.debug("[Audio] AutoWavPlayer", "end stop", new Object[0]);
  }

  @Override
  public int getPlayState() {
    // Reads the field once so the null check and the call use the same track; no track counts as
    // stopped.
    AudioTrack track = this.audioTrack;
    int state = AudioTrack.PLAYSTATE_STOPPED;
    if(track != null) {
      state = track.getPlayState();
    }
    Logger.debug("[Audio] AutoWavPlayer", "getFilePlayStates fileAudioState={?}", new Object[]{state});
    return state;
  }

  @Override
  public void onEvent(String filePath, int volume) {
    Logger.debug("[Audio] AutoWavPlayer", "addPlayMediaFile filePath:{?}", new Object[]{filePath});
    this.volumePercent = volume;
    this.playing = true;
    this.playList.add(filePath);
    this.playFile();
  }

  /**
   * Parses WAV header to find the 'data' chunk and calculate data range.
   *
   * @param buf Buffer containing WAV file header
   * @return DataRange containing start and end byte positions of audio data
   */
  public final DataRange parseWavHeader(byte[] buf) {
    DataRange range = new DataRange();
    int len = buf.length;
    int index = 44; // Default fallback index if 'data' chunk is not found properly
    range.start = index;

    // Byte array size minimum length for 'dXXX' marker (d+'ata'+4bytes length)
    final int dataChunkHeaderSize = 8;

    // Scans for the first "data" marker whose 8 header bytes all lie inside buf; in the canonical
    // layout the marker sits at 36, so start is 44 and the length is read little-endian from bytes
    // 40 to 43. Without a match start stays 44 and end stays 0.
    for (int i = 0; i < len; i++) {
      // Look for the first character of "data" ('d')
      if (((char) buf[i]) != 'd') {
        continue;
      }

      Logger.debug("[Audio] AutoWavPlayer", "getDataIndex first dchar index:{?} ", new Object[]{i});

      if (i + dataChunkHeaderSize <= len
          && ((char) buf[i + 1]) == 'a' && ((char) buf[i + 2]) == 't' && ((char) buf[i + 3]) == 'a') {

        // "data" marker found; data chunk length is 4 bytes after the marker
        range.start = i + dataChunkHeaderSize;
        int dataLen =  toUnsigned(buf[i + 4])
                      | toUnsigned(buf[i + 5]) << 8
                      | toUnsigned(buf[i + 6]) << 16
                      | toUnsigned(buf[i + 7]) << 24;
        range.end = dataLen;

        Logger.debug("[Audio] AutoWavPlayer",
                "getDataIndex dataLen:{?} last data index:{?} len:{?} ",
                new Object[]{buf.length, range.start, range.end});
        return range;
      }
    }
    return range;
  }

  /**
   * Masks off sign extension, so byte -1 becomes 255 before shifting.
   */
  public final int toUnsigned(byte b) { return b & 0xFF; }
}
