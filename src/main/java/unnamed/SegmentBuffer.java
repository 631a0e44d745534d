/*
 * Queues frames in a doubly linked list and hands them out as FrameBuffers bound to the sink.
 * reorderDepth picks the insert mode: positive keeps timestamp order, zero appends with a lateness
 * check, minus one prepends, and other values return 0 without queuing. take releases the head, in
 * ordered mode only once its index follows the last one taken or the queue outgrows reorderDepth.
 */
package unnamed;

public class SegmentBuffer {
    public RtpSession config;
    public SocketEndpoint sink;
    public int count = 0;
    public TimerNode head = null;
    public TimerNode tail = null;
    /**
     * Set by removeNode from the frame last taken; -1 means nothing taken yet, so canAccept
     * accepts anything and takeNextInOrder releases the head at once.
     */
    public int lastIndex = -1;
    public long lastTime = -1L;

    public SegmentBuffer(RtpSession config, SocketEndpoint sink, InputFrame inputFrame) {
        this.config = config;
        this.sink = sink;
        // The first frame gets onFirstFrame instead of onEnqueue and is linked directly, so the
        // buffer starts with one node.
        inputFrame.onFirstFrame();
        this.tail = new TimerNode(inputFrame);
        this.head = this.tail;
        this.count = 1;
    }

    public synchronized int insert(InputFrame inputFrame) {
        int insertRet;
        // Return codes: 0 queued, -1 late or duplicate, -2 index already in a same-timestamp
        // chain, -5 null frame.
        if (inputFrame == null) {
            insertRet = -5;
        } else {
            inputFrame.onEnqueue();
            TimerNode node = new TimerNode(inputFrame);
            if (this.config.reorderDepth > 0) {
                insertRet = insertSorted(node);
            } else if (this.config.reorderDepth == 0) {
                insertRet = appendNode(node);
            } else if (this.config.reorderDepth == -1) {
                insertRet = prependNode(node);
            } else {
                insertRet = 0 ;
            }
        }
        return insertRet;
    }

    // unordered mode
    public final int appendNode(TimerNode node) {
        if (this.count == 0) {
            this.tail = node;
            this.head = node;
            this.count = 1;
        } else {
            // Rejects a frame not later than the tail unless its index is 1 to 9 past the tail's;
            // e.g. tail at time 100 index 5: index 7 is appended, index 5 or 15 returns -1.
            if ((node.timestamp <= this.tail.timestamp) && (node.index <= this.tail.index || node.index - this.tail.index >= 10)) {
                return -1;
            } else {
                node.left = this.tail;
                this.tail.right = node;
                this.tail = node;
                this.count++;
            }
        }
        return 0;
    }

    /**
     * This path adds one to count for each node added.
     */
    public final int prependNode(TimerNode node) {
        // No ordering checks apply, so take hands out the most recently inserted frame first.
        if (this.head != null) {
            this.head.left = node;
            node.right = this.head;
            this.head = node;
        } else {
            this.head = node;
            this.tail = node;
        }
        ++this.count;
        return 0;
    }

    public final FrameBuffer takeHead() {
        FrameBuffer result = null;
        TimerNode node = this.head;
        if (node != null) {
            // removeNode drops the head, here the same node, and records that node's own index as
            // lastIndex.
            this.removeNode(node, node.index);
            result = new FrameBuffer(node, this.sink, this.config.dispatcher.getState(node.source.getPayload()));
        }
        return result;
    }

    public synchronized FrameBuffer take() {
        return this.config.reorderDepth > 0 ? takeNextInOrder() : takeHead();
    }

    public final int insertSorted(TimerNode node) {
        if (0 == this.count) {
            this.head = node;
            this.tail = node;
        } else if (node.timestamp <= this.tail.timestamp
                && node.index <= this.tail.index) {
            if (!this.canAccept(node.timestamp, node.index) && this.config.reorderDepth > -1) {
                return -1;
            }

            TimerNode current = this.tail;
            // The walk stops at the head if no earlier node has a timestamp no later than the new
            // one; the new node then becomes the head.
            while (current.timestamp > node.timestamp && current.left != null) {
                current = current.left;
            }

            // e.g. timestamps 10, 20, 30: a new 5 stops the walk at 10 and becomes head, a new 25
            // stops at 20 and is linked between 20 and 30.
            if (current.timestamp > node.timestamp) {
                node.right = current;
                current.left = node;
                this.head = node;
            } else if (current.timestamp == node.timestamp
                    && this.config.chainSameTimestamp
                    && node.index != current.index) {
                int ret = this.replaceNode(current, node);
                // A chained frame adds no node to the list, so count stays as it is.
                return ret;
            } else {
                // Same timestamp and same index is a duplicate; with chaining off, an equal
                // timestamp with a new index is linked just after the match.
                if (current.timestamp == node.timestamp && node.index == current.index) {
                    return -1;
                }

                node.left = current;
                node.right = current.right;
                if (node.right != null) {
                    node.right.left = node;
                }

                current.right = node;
                if (node.timestamp > this.tail.timestamp) {
                    this.tail = node;
                }
            }
        } else {
            node.left = this.tail;
            this.tail.right = node;
            this.tail = node;
        }

        ++this.count;
        return 0;
    }

    // links a node into the index-ordered chain of a node with the same timestamp
    public final int replaceNode(TimerNode node, TimerNode node2) {
        // A higher-indexed newcomer joins the parent chain in index order while the list node
        // keeps its place; e.g. chain 3, 5, 8 and new 6 gives 3, 5, 6, 8, and a new 5 returns -2.
        if (node.index < node2.index) {
            TimerNode first = node;

            while (node.parent != null
                    && node.parent.index < node2.index) {
                node = node.parent;
            }

            if ((node.parent == null) || (node.parent.index != node2.index)) {
                node2.parent = node.parent;
                node.parent = node2;
                ++first.refCount;
            } else {
                return -2;
            }
        } else {
            // A lower-indexed newcomer takes over the list links and the old node becomes its
            // parent, so the list shows the lowest index for each timestamp.
            node2.parent = node;
            node2.refCount = node.refCount + 1;
            if (node.left != null) {
                node.left.right = node2;
                node2.left = node.left;
                node.left =  null;
            }

            if (node.right != null) {
                node.right.left = node2;
                node2.right = node.right;
                node.right = null;
            }

            if (this.tail.timestamp == node2.timestamp) {
                this.tail = node2;
            }

            if (this.head == node) {
                this.head = node2;
            }
        }

        return 0;
    }

    public final FrameBuffer takeNextInOrder() { // ordered mode
        FrameBuffer result = null;
        if (this.head != null) {
            int index = this.head.index;
            // e.g. lastIndex 7, reorderDepth 3: head index 8 goes at once, head index 10 waits
            // until four nodes are queued.
            if ((index == this.lastIndex + 1 || index == 0)
                    || count > this.config.reorderDepth
                    || lastIndex < 0) {
                result = new FrameBuffer(this.head, this.sink,
                        this.config.dispatcher.getState(this.head.source.getPayload()));
                // lastIndex gets the index of the frame's last packet (FrameBuffer keeps indexes in
                // frameSizes).
                removeNode(this.head, result.lastFrameSize);
            }
        }

        return result;
    }

    public final void removeNode(TimerNode node, int lastFrameSize) {
        // Whatever node is passed, the head is unlinked and head must be non-null; node supplies
        // only the timestamp stored in lastTime.
        if (1 == this.count) {
            this.head = this.tail = null;
        } else {
            this.head = this.head.right;
            this.head.left = null;
        }

        --this.count;
        this.lastIndex = lastFrameSize;
        this.lastTime = node.timestamp;
    }

    public boolean canAccept(long timeStamp, int index) {
        boolean accepted = true;
        // With lastIndex 5 and lastTime 100: index 6 at time 90 passes, index 2 at 120 passes,
        // index 4 at 120 fails for exceeding 3, and index 2 at 90 fails for being earlier.
        if (this.lastIndex == -1) {
            return accepted;
        } else if (index >= lastIndex) {
            if (lastIndex < 3 && timeStamp < lastTime) {
                accepted = false;
            }
            return accepted;
        } else if (index > 3 || timeStamp < lastTime) {
            accepted = false;
        }

        return accepted;
    }
}
