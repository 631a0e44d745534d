/*
 * Gathers a chain of frames into fixed-width byte slots by following parent links from a starting
 * node, recording each node's index and key-frame flag, and can join the slots into one array. The
 * constructor prepares the first node's source, sizes every slot to that source's maximum, then
 * copies each node's data. toByteArray relies on the lengths recorded during that copy.
 */
package unnamed;

public class FrameBuffer {
    public byte[][] frames;
    public int[] frameSizes;
    public boolean[] keyFlags;
    public int frameCount;
    public long startTime;
    public int totalLength = 0;
    public int mode;
    public int lastFrameSize;
    private int[] dataLengths;

    public FrameBuffer(TimerNode timerNode, SocketEndpoint endpoint, int mode) {
        this.mode = mode;
        InputFrame source = timerNode.source;
        this.frameCount = timerNode.refCount;
        this.startTime = timerNode.timestamp;

        // begin and prepare run before getMaxSize, whose result sets the width of every slot.
        source.begin();
        source.prepare();

        if (endpoint.averageDelay > 0.0) {
            long deadline = endpoint.deadline;
            long offset = endpoint.offset;
        }

        int maxFrameSize = source.getMaxSize();
        this.frames = new byte[timerNode.refCount][maxFrameSize];
        this.frameSizes = new int[timerNode.refCount];
        this.keyFlags = new boolean[timerNode.refCount];
        this.dataLengths = new int[timerNode.refCount];

        int i = 0;
        while (i < this.frameCount) {
            byte[] currentFrame = timerNode.source.getData();
            this.totalLength += currentFrame.length;
            // The recorded length is capped at the slot width. For example, with width 100 a
            // 60-byte frame records 60 and is copied into a zeroed slot, while a 100-byte frame
            // replaces the slot by reference.
            this.dataLengths[i] = Math.min(currentFrame.length, maxFrameSize);
            if (currentFrame.length == maxFrameSize) {
                this.frames[i] = currentFrame;
            } else if (currentFrame.length < maxFrameSize) {
                System.arraycopy(currentFrame, 0, this.frames[i], 0, currentFrame.length);
            }
            // Stores the node's index, not a byte count.
            this.frameSizes[i] = timerNode.index;
            this.keyFlags[i] = timerNode.source.isKeyFrame();
            boolean flag = this.keyFlags[i];
            // Moves to the parent for the next frame, so slot 0 holds the starting node's data.
            timerNode = timerNode.parent;
            i++;
        }

        // Needs frameCount of at least 1, since i - 1 must be a valid position.
        this.lastFrameSize = this.frameSizes[i - 1];
        if (mode > 0) {
            int threshold = this.frameCount - this.lastFrameSize;
            if (threshold < 0) {
                int wrapDiff = (Integer.MAX_VALUE - this.frameCount) + this.lastFrameSize;
            }
        }
    }

    /**
     * Below mode 2, the data bytes of each slot, without padding, are joined back to back and
     * truncated at totalLength.
     */
    public byte[] toByteArray() {
        byte[] result;
        if (this.mode < 2) {
            // For example, lengths 4, 4 and 4 with totalLength 12 are copied to offsets 0, 4 and
            // 8.
            result = new byte[this.totalLength];
            int pos = 0;
            for (int i = 0; i < this.frames.length; i++) {
                int chunkSize = this.dataLengths[i] + pos > this.totalLength
                        ? this.totalLength - pos
                        : this.dataLengths[i];
                System.arraycopy(this.frames[i], 0, result, pos, chunkSize);
                pos += this.dataLengths[i];
            }
        } else {
            // Mode 2 and above return the first slot itself, not a copy.
            result = this.frames[0];
        }
        return result;
    }
}
