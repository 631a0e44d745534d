/*
 * Plays a queue of audio file paths one after another through a single, lazily created
 * MediaPlayer. onEvent appends a path and records the volume, and it starts a playback chain only
 * when nothing is playing and no chain is pending. playQueuedFile resets the player, hands the
 * head of the queue to playWithMediaPlayer, and then removes that entry. playWithMediaPlayer
 * creates and configures the player on first use, loads the file from APK assets or a filesystem
 * path, prepares it asynchronously and starts it once prepared. The completion and error listeners
 * each call playQueuedFile again, so the queue drains one file at a time. When the queue is empty
 * or a step fails, onFinished clears the queue and the pending flag and releases the player, so
 * the next onEvent starts a new chain.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Build;

import com.autonavi.amapauto.jni.AndroidAudioControl;

import java.util.ArrayList;

public class WavMediaPlayer implements StatusListener3 {
    /**
     * Null until the first play and set back to null by onFinished; a new player is created on the
     * next play.
     */
    public MediaPlayer mediaPlayer;
    /**
     * True from the start of a chain until onFinished. It blocks a second chain during
     * asynchronous preparation, when isPlaying is still false.
     */
    public boolean isPending;
    /**
     * Percentage applied as a gain of 0.0 to 1.0; each onEvent call overwrites it.
     */
    public int volumePercent = 100;
    /**
     * When set to 1, completion and error also notify AndroidAudioControl with codes 6 and 7.
     */
    public int playMode = 0;
    /**
     * Paths not yet started; index 0 is the next one to play.
     */
    public ArrayList<String> playQueue = new ArrayList<>();


    public int getStreamType4(){
        return AutoAudioManager.getInstance().getAudioConfigData().getStreamType();

    }



    public final void playQueuedFile() {
        Logger.log("AutoWavMediaPlayer", "playAndSetData mPlayMode:{?}", playMode);
        try {

            // An empty queue ends the chain through onFinished, which also clears isPending.
            if (playQueue.size() == 0) {
                onFinished();
                return;
            }

            if (mediaPlayer != null) {
                // reset returns a reused player to the idle state, the only state in which
                // setDataSource is accepted.
                mediaPlayer.reset();
            }

            // The entry is removed only after playWithMediaPlayer returns, so it stays at index 0
            // while the player is being set up.
            playWithMediaPlayer(playQueue.get(0));
            playQueue.remove(0);
        } catch (Exception e) {
            // Any failure ends the whole chain instead of skipping to the next file.
            Logger.log("AutoWavMediaPlayer", "playAndSetData:exception :", e, new Object[0]);
            onFinished();
        }
    }
    @Override
    public synchronized void onEvent(String filePath, int volumePercent) {
        Logger.log("AutoWavMediaPlayer", "addPlayMediaFile filePath:{?} mMediaPlayer:{?}", filePath, mediaPlayer==null?null:mediaPlayer.isPlaying());
        // Always queued; whether playback starts now depends on the checks below.
        playQueue.add(filePath);
        this.volumePercent = volumePercent;
        // isPlaying is false while a file is still preparing, so isPending is what keeps two rapid
        // calls from starting two chains. The second call only enqueues its path, and the
        // completion listener plays it later.
        if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
            if (!isPending) {
                isPending = true;
                playQueuedFile();
            }
        }
    }

    @Override
    public void onFinished() {
        // Cleared before the null check, so a later onEvent can start a new chain even when no
        // player exists; in that case the queue is left as it is.
        isPending  = false;
        Logger.log("AutoWavMediaPlayer", "enter releaseMediaPlayer!, mediaPlayer:{?}", mediaPlayer);
        if (mediaPlayer == null) {
            return;
        }
        try {
            playQueue.clear();
            // Detached first so a late completion callback cannot call playQueuedFile on a player
            // that is being released.
            mediaPlayer.setOnCompletionListener((MediaPlayer.OnCompletionListener)null);
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
        } catch (Throwable e) {
            Logger.log("AutoWavMediaPlayer",e.getMessage(), new Object[]{e});
        } finally {
            // Nulled even if stop, reset or release threw, so the next play always builds a fresh
            // player.
            mediaPlayer = null;
        }

    }

    public WavMediaPlayer() {

    }
    public WavMediaPlayer(int playMode) {
        this.playMode = playMode;
    }

    // The argument is not used; the stored volume percentage is applied
    public void applyVolume(int volumePercent) {
        // For example, 50 gives 0.5 on both channels.
        float percent =  this.volumePercent / 100.0f;
        Logger.log("AutoWavMediaPlayer", "setVolume:{?} wavVolumePercent:{?}", percent, this.volumePercent);
        // Requires mediaPlayer to be non-null; playWithMediaPlayer calls this only after creating
        // it.
        mediaPlayer.setVolume(percent, percent);
    }
    @Override
    public int getPlayState() {
        // Reports 3 only while the player is actively playing; no player, preparing or stopped all
        // report 1.
        int fileAudioState = 1;
        if(mediaPlayer != null && mediaPlayer.isPlaying()){
            fileAudioState = 3;
        }

        Logger.log("AutoWavMediaPlayer", "getFilePlayStates fileAudioState={?} mPlayMode:{?}", fileAudioState,playMode);
        return fileAudioState;
    }

    public void playWithMediaPlayer(String filepaht) {
        Logger.log("AutoWavMediaPlayer", "playByMediaPlayer filepaht:{?}", filepaht);
        // Audio output is configured only when the player is created, so config changes take
        // effect after the next release.
        if(mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            // setAudioAttributes exists only from API 21 and is used only when the config asks for
            // it; otherwise the legacy stream type is set.
            if (Build.VERSION.SDK_INT >= 21 && AutoAudioManager.getInstance().getAudioConfigData().isUserHighVersionAudioApi) {
                Logger.log("AutoWavMediaPlayer", "create MediaPlayer isUserHighVersionAudioApi ", new Object[0]);
                AudioAttributes audioAttributes = AutoAudioManager.getInstance().buildAudioAttributes(4);
                mediaPlayer.setAudioAttributes(audioAttributes);
            } else {

                int streamtype = getStreamType4();
                Logger.log("AutoWavMediaPlayer", "playByMediaPlayer streamtype={?}", streamtype);
                mediaPlayer.setAudioStreamType(streamtype);
            }
        }

        final MediaPlayer mMediaPlayer = mediaPlayer;
        // Applies the current volume field before each file is loaded.
        applyVolume(this.volumePercent);
        try {

            // Paths containing "android_assets" are read from the APK assets, using the text from
            // the first "res" onward: "/android_assets/res/a.wav" becomes "res/a.wav". A path with
            // no "res" throws here and ends the chain.
            if(filepaht.contains("android_assets")){
                String path = filepaht.substring(filepaht.indexOf("res"));
                AssetManager assets = JniContext.getInstance().getContext().getAssets();
                // AssetManager.openFd works only for assets stored uncompressed in the APK;
                // otherwise it throws.
                AssetFileDescriptor afd  = assets.openFd(path);
                try {
                    mMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                } finally {
                    // MediaPlayer does not need this descriptor after setDataSource returns, so it
                    // is closed even if setDataSource throws.
                    afd.close();
                }
            }else {
                mMediaPlayer.setDataSource(filepaht);
            }
            // Returns at once; the file starts in onPrepared rather than here.
            mMediaPlayer.prepareAsync();

            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    Logger.log("AutoWavMediaPlayer", "playByMediaPlayer :onPrepared", new Object[0]);
                    // This is the only place playback is started.
                    mediaPlayer.start();
                }
            });


            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    Logger.log("AutoWavMediaPlayer", "playByMediaPlayer :onCompletion mPlayMode:{?}", playMode);
                    // Advances the queue first, which resets this player and loads the next file
                    // or releases it when the queue is empty.
                    playQueuedFile();

                    // Sent after the next file has been queued up or the player released.
                    if (1 == playMode) {
                        AndroidAudioControl.notifyPlayStateChange(6);
                    }


                }
            });

            mMediaPlayer.setOnErrorListener(new  MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    Logger.log("AutoWavMediaPlayer", "playByMediaPlayer :onError what:{?} mPlayMode:{?}", what, playMode);
                    // An error also advances the queue, so one bad file does not stall the files
                    // behind it.
                    playQueuedFile();

                    if (1 == playMode) {
                        AndroidAudioControl.notifyPlayStateChange(7);
                    }

                    // These switches only log; they do not change what happens next.
                    switch (what)
                    {
                        case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                            Logger.log("AutoWavMediaPlayer", "MEDIA_ERROR_UNKNOWN", new Object[0]);
                            break;
                        case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                            Logger.log("AutoWavMediaPlayer", "MEDIA_ERROR_SERVER_DIED", new Object[0]);
                            break;
                        case MediaPlayer.MEDIA_ERROR_IO:
                            Logger.log("AutoWavMediaPlayer", "MEDIA_ERROR_IO", new Object[0]);
                            break;
                        case MediaPlayer.MEDIA_ERROR_MALFORMED:
                            Logger.log("AutoWavMediaPlayer", "MEDIA_ERROR_MALFORMED", new Object[0]);
                            break;
                        case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                            Logger.log("AutoWavMediaPlayer", "MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK", new Object[0]);
                            break;
                        case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                            Logger.log("AutoWavMediaPlayer", "MEDIA_ERROR_TIMED_OUT", new Object[0]);
                            break;
                        case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                            Logger.log("AutoWavMediaPlayer", "MEDIA_ERROR_UNSUPPORTED", new Object[0]);
                            break;
                    }

                    switch (extra)
                    {
                        case MediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
                            Logger.log("AutoWavMediaPlayer", "MEDIA_INFO_BAD_INTERLEAVING", new Object[0]);
                            break;
                        case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                            Logger.log("AutoWavMediaPlayer", "MEDIA_INFO_METADATA_UPDATE", new Object[0]);
                            break;
                        case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                            Logger.log("AutoWavMediaPlayer", "MEDIA_INFO_BUFFERING_END", new Object[0]);
                            break;
                        case MediaPlayer.MEDIA_INFO_METADATA_UPDATE:
                            Logger.log("AutoWavMediaPlayer", "MEDIA_INFO_METADATA_UPDATE", new Object[0]);
                            break;
                        case MediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
                            Logger.log("AutoWavMediaPlayer", "MEDIA_INFO_NOT_SEEKABLE", new Object[0]);
                            break;
                        case MediaPlayer.MEDIA_INFO_UNKNOWN:
                            Logger.log("AutoWavMediaPlayer", "MEDIA_INFO_UNKNOWN", new Object[0]);
                            break;
                        case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                            Logger.log("AutoWavMediaPlayer", "MEDIA_INFO_VIDEO_RENDERING_START", new Object[0]);
                            break;
                        case MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
                            Logger.log("AutoWavMediaPlayer", "MEDIA_INFO_VIDEO_TRACK_LAGGING", new Object[0]);
                            break;
                    }
                    // Returning true keeps MediaPlayer from also calling the completion listener,
                    // so the queue advances only once.
                    return true;
                }
            });
        } catch (Exception e) {
            // A setup failure ends the chain and clears any queued paths through onFinished.
            Logger.log("AutoWavMediaPlayer", "playByMediaPlayer:exception :", e, new Object[0]);
            onFinished();
        } finally {
            Logger.log("AutoWavMediaPlayer", "playByMediaPlayer finally:", new Object[0]);
        }
    }
}
