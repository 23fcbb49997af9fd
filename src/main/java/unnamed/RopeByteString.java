/*
 * Immutable byte string stored as a binary tree joining a left and a right ByteSequence. Each
 * positional operation (copy, write, hash, UTF-8 check) compares its range with leftLength and
 * either recurses into one child or splits across both, passing the left part's running state into
 * the right part. RopeBuilder assembles balanced trees on a stack, using the Fibonacci length
 * table filled by the static initializer. PieceIterator walks leaves left to right for equals and
 * the byte iterator, and the hash is computed lazily and cached.
 */
package unnamed;

import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Stack;

public final class RopeByteString extends ByteSequence {
    // Minimum total length for a rope of each depth to count as balanced.
    public static final int[] FIBONACCI_LENGTHS;
    /**
     * Size of the left child, which is the offset where the right child's bytes begin; every split
     * decision below compares against it.
     */
    public final int leftLength;
    /**
     * Cached hash, where 0 means not yet computed; hashCode never stores a computed 0.
     */
    public int hash = 0;
    public final int totalLength;
    public final int depth;
    public final ByteSequence left;
    public final ByteSequence right;

    public RopeByteString(ByteSequence left, ByteSequence right) {
        this.left = left;
        this.right = right;
        this.leftLength = left.size();
        this.totalLength = right.size() + this.leftLength;
        // Depth is one more than the deeper child, and isBalanced uses it as an index into the
        // Fibonacci table.
        this.depth = Math.max(left.getDepth(), right.getDepth()) + 1;
    }

    @Override
    public boolean isBalanced() {
        // The table starts 1, 1, 2, 3, 5, so a rope of depth 4 counts as balanced only if it holds
        // at least 5 bytes.
        int i = FIBONACCI_LENGTHS[this.depth];
        return this.totalLength >= i;
    }

    @Override
    public void copyTo(int sourceOffset, int targetOffset, int numberToCopy, byte[] target) {
        // No range check is made here. Example: leftLength 4, sourceOffset 2, numberToCopy 5 takes
        // 2 bytes from the left at offset 2, then 3 bytes from the right at offset 0, written from
        // targetOffset+2.
        if (sourceOffset + numberToCopy <= this.leftLength) {
            this.left.copyTo(sourceOffset, targetOffset, numberToCopy, target);
        } else if (sourceOffset >= this.leftLength) {
            this.right.copyTo(sourceOffset - this.leftLength, targetOffset, numberToCopy, target);
        } else {
            int inLeft = this.leftLength - sourceOffset;
            this.left.copyTo(sourceOffset, targetOffset, inLeft, target);
            this.right.copyTo(0, targetOffset + inLeft, numberToCopy - inLeft, target);
        }
    }

    @Override
    public void writeTo(OutputStream outputStream, int sourceOffset, int numberToWrite) {
        // Same split as copyTo; writing the left part first keeps the stream in byte order.
        if (sourceOffset + numberToWrite <= this.leftLength) {
            this.left.writeTo(outputStream, sourceOffset, numberToWrite);
        } else if (sourceOffset >= this.leftLength) {
            this.right.writeTo(outputStream, sourceOffset - this.leftLength, numberToWrite);
        } else {
            int inLeft = this.leftLength - sourceOffset;
            this.left.writeTo(outputStream, sourceOffset, inLeft);
            this.right.writeTo(outputStream, 0, numberToWrite - inLeft);
        }
    }

    public static final class RopeBuilder {
        /**
         * Subtrees in concatenation order, earliest content at the bottom; append only pops from
         * the top and always places popped nodes to the left of newer content.
         */
        public final Stack<ByteSequence> nodes = new Stack<>();

        public void append(ByteSequence bs) {
            if (bs.isBalanced()) {
                int[] iArr = RopeByteString.FIBONACCI_LENGTHS;
                // idx becomes the largest table index whose length is at most the piece size.
                // Example: size 4 is absent, the insertion point is 4 (where 5 sits), so idx is 3
                // and minLengthByDepth is 5.
                int idx = Arrays.binarySearch(iArr, bs.size());
                if (idx < 0) {
                    int insertionPoint = -(idx + 1);
                    idx = insertionPoint - 1;
                }
                int minLengthByDepth = iArr[idx + 1];
                // If the top subtree is at least that large, the new piece goes above it without
                // merging.
                if (this.nodes.isEmpty() || this.nodes.peek().size() >= minLengthByDepth) {
                    this.nodes.push(bs);
                    return;
                }
                int minLengthByDepth2 = iArr[idx];
                ByteSequence newTree = this.nodes.pop();
                // Earlier subtrees shorter than the piece's own Fibonacci length are folded in,
                // each popped one becoming the left side so byte order is preserved.
                while (!this.nodes.isEmpty() && this.nodes.peek().size() < minLengthByDepth2) {
                    newTree = new RopeByteString(this.nodes.pop(), newTree);
                }
                RopeByteString newTree2 = new RopeByteString(newTree, bs);
                while (!this.nodes.isEmpty()) {
                    int[] iArr2 = RopeByteString.FIBONACCI_LENGTHS;
                    int treeLength = newTree2.totalLength;
                    int idx2 = Arrays.binarySearch(iArr2, treeLength);
                    if (idx2 < 0) {
                        int insertionPoint2 = -(idx2 + 1);
                        idx2 = insertionPoint2 - 1;
                    }
                    // The threshold is recomputed from the merged tree's size; merging stops once
                    // the node below is at least the next Fibonacci length above it.
                    int minLengthByDepth3 = iArr2[idx2 + 1];
                    if (this.nodes.peek().size() >= minLengthByDepth3) {
                        break;
                    }
                    newTree2 = new RopeByteString(this.nodes.pop(), newTree2);
                }
                this.nodes.push(newTree2);
                return;
            }
            // An unbalanced rope is split and its children appended left then right, recursing
            // until every piece is balanced.
            if (bs instanceof RopeByteString) {
                RopeByteString rope = (RopeByteString) bs;
                append(rope.left);
                append(rope.right);
                return;
            }
            String valueOf = String.valueOf(bs.getClass());
            // 49 is the length of the fixed message prefix, so the builder is sized for the whole
            // message.
            int capacity = valueOf.length() + 49;
            throw new IllegalArgumentException(StringConcat.join(new StringBuilder(capacity), "Has a new type of ByteString been created? Found ", valueOf));
        }
    }

    @Override
    public boolean isValidUtf8() {
        // The left part's end state carries any unfinished multi-byte sequence into the right
        // part; only a final state of 0 counts as valid.
        int partialState = this.left.partialIsValidUtf8(0, 0, this.leftLength);
        return this.right.partialIsValidUtf8(partialState, 0, this.right.size()) == 0;
    }

    @Override
    public boolean equals(Object rhs) {
        boolean z = false;
        if (rhs == this) {
            return true;
        }
        if (!(rhs instanceof ByteSequence)) {
            return false;
        }
        ByteSequence otherSequence = (ByteSequence) rhs;
        int thisSize = this.totalLength;
        int thatSize = otherSequence.size();
        if (thisSize != thatSize) {
            return false;
        }
        if (thisSize == 0) {
            return true;
        }
        // The hash shortcut applies only when both sides already hold a cached, non-zero hash.
        int thisHash = this.hash;
        if (thisHash != 0) {
            int thatHash = otherSequence.getHash();
            if (thatHash != 0 && thisHash != thatHash) {
                return false;
            }
        }
        // Both leaf sequences are walked in lockstep, comparing the overlap of the current leaves
        // each round. Example: leaves of 3 and 5 bytes against 4 and 4 compare 3, then 1, then 4
        // bytes, totalling 8.
        PieceIterator thisIter = new PieceIterator(this);
        LeafByteString leftLeaf = thisIter.next();
        PieceIterator thatIter = new PieceIterator(otherSequence);
        LeafByteString rightLeaf = thatIter.next();
        int leftOffset = 0;
        int rightOffset = 0;
        int totalDiff = 0;
        while (true) {
            int leftRemaining = leftLeaf.bytes.length - leftOffset;
            int rightRemaining = rightLeaf.bytes.length - rightOffset;
            int bytesThisRound = Math.min(leftRemaining, rightRemaining);
            // Each round at least one leaf starts fresh, so one offset is always 0; equalsRange is
            // called on that leaf with the other leaf's offset.
            boolean stillEqual = leftOffset == 0 ? leftLeaf.equalsRange(rightLeaf, rightOffset, bytesThisRound) : rightLeaf.equalsRange(leftLeaf, leftOffset, bytesThisRound);
            if (!stillEqual) {
                return false;
            }
            totalDiff += bytesThisRound;
            if (totalDiff >= thisSize) {
                break;
            }
            if (bytesThisRound == leftRemaining) {
                leftLeaf = thisIter.next();
                leftOffset = 0;
            } else {
                leftOffset += bytesThisRound;
            }
            if (bytesThisRound == rightRemaining) {
                rightLeaf = thatIter.next();
                rightOffset = 0;
            } else {
                rightOffset += bytesThisRound;
            }
        }
        // The loop exits only at or past the size; a byte count that overshoots the size ends in
        // IllegalStateException.
        if (totalDiff == thisSize) {
            z = true;
        }
        if (z) {
            return true;
        }
        throw new IllegalStateException();
    }

    @Override
    public int hashCode() {
        int h = this.hash;
        if (h == 0) {
            // The total length seeds the hash; a result of 0 becomes 1 so the cache still counts
            // as filled.
            h = partialHash(this.totalLength, 0, this.totalLength);
            if (h == 0) {
                h = 1;
            }
            this.hash = h;
        }
        return h;
    }

    @Override
    public int partialHash(int h, int offset, int length) {
        // The running hash h from the left part seeds the right part, so bytes are folded in order
        // across the split.
        if (offset + length <= this.leftLength) {
            return this.left.partialHash(h, offset, length);
        }
        if (offset >= this.leftLength) {
            return this.right.partialHash(h, offset - this.leftLength, length);
        }
        int leftLength = this.leftLength - offset;
        return this.right.partialHash(this.left.partialHash(h, offset, leftLength), 0, length - leftLength);
    }

    @Override
    public int size() {
        return this.totalLength;
    }

    @Override
    public int getDepth() {
        return this.depth;
    }

    @Override
    public int getHash() {
        return this.hash;
    }

    @Override
    public String toUtf8String() throws UnsupportedEncodingException {
        byte[] result;
        if (this.totalLength == 0) {
            // An empty rope reuses the shared empty array; otherwise the tree is flattened with
            // copyTo.
            result = Bytes.EMPTY;
        } else {
            result = new byte[this.totalLength];
            copyTo(0, 0, this.totalLength, result);
        }
        return new String(result, "UTF-8");
    }

    @Override
    public Iterator iterator() {
        return byteIterator();
    }

    @Override
    public ByteSequenceIterator byteIterator() {
        return new ByteIterator();
    }

    public static final class PieceIterator implements Iterator<LeafByteString> {
        /**
         * Rope nodes whose right subtree has not been visited yet, giving an in-order leaf
         * traversal.
         */
        public final Stack<RopeByteString> stack;
        public LeafByteString current;

        public PieceIterator(ByteSequence root) {
            this.stack = new Stack<>();
            // Descends the left spine so the leftmost leaf becomes current, and that first leaf is
            // returned even when empty; a non-rope node must be a LeafByteString or the cast
            // fails.
            while (root instanceof RopeByteString) {
                RopeByteString node = (RopeByteString) root;
                this.stack.push(node);
                ByteSequence left = node.left;
                root = left;
            }
            this.current = (LeafByteString) root;
        }

        @Override
        public boolean hasNext() {
            return this.current != null;
        }

        @Override
        public LeafByteString next() {
            if (this.current == null) {
                throw new NoSuchElementException();
            }
            LeafByteString result = this.current;
            this.current = null;
            while (!this.stack.isEmpty()) {
                RopeByteString popNode = this.stack.pop();
                ByteSequence right = popNode.right;
                while (right instanceof RopeByteString) {
                    RopeByteString node = (RopeByteString) right;
                    this.stack.push(node);
                    ByteSequence left = node.left;
                    right = left;
                }
                LeafByteString leaf = (LeafByteString) right;
                // Later empty leaves are skipped, so every leaf after the first has at least one
                // byte.
                if (leaf.bytes.length != 0) {
                    this.current = leaf;
                    return result;
                }
            }
            return result;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public int partialIsValidUtf8(int state, int offset, int length) {
        int thisOffset = offset + length;
        if (thisOffset <= this.leftLength) {
            return this.left.partialIsValidUtf8(state, offset, length);
        }
        if (offset >= this.leftLength) {
            return this.right.partialIsValidUtf8(state, offset - this.leftLength, length);
        }
        // Same three-way split as partialHash, with the validation state passed from left to
        // right.
        int leftLen = this.leftLength - offset;
        return this.right.partialIsValidUtf8(this.left.partialIsValidUtf8(state, offset, leftLen), 0, length - leftLen);
    }

    public final class ByteIterator implements ByteSequenceIterator {
        public final PieceIterator pieces;
        public LeafByteString.LeafIterator leafIterator;
        /**
         * Bytes left to return; hasNext depends on this count, not on the leaf iterators.
         */
        public int remaining;

        public ByteIterator() {
            this.pieces = new PieceIterator(RopeByteString.this);
            this.leafIterator = this.pieces.next().new LeafIterator();
            this.remaining = RopeByteString.this.totalLength;
        }

        public byte nextByte() {
            if (!this.leafIterator.hasNext()) {
                this.leafIterator = this.pieces.next().new LeafIterator();
            }
            this.remaining--;
            return this.leafIterator.nextByte();
        }

        @Override
        public boolean hasNext() {
            return this.remaining > 0;
        }

        @Override
        public Object next() {
            return nextByte();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
    }

    static {
        // Builds the Fibonacci sequence 1, 1, 2, 3, 5, 8 and so on until int addition overflows to
        // a non-positive value, then appends Integer.MAX_VALUE as the last entry.
        ArrayList<Integer> leafCounts = new ArrayList<>();
        int left = 1;
        int right = 1;
        while (right > 0) {
            leafCounts.add(Integer.valueOf(right));
            int temp = left + right;
            left = right;
            right = temp;
        }
        leafCounts.add(Integer.MAX_VALUE);
        FIBONACCI_LENGTHS = new int[leafCounts.size()];
        for (int i = 0; i < FIBONACCI_LENGTHS.length; i++) {
            FIBONACCI_LENGTHS[i] = leafCounts.get(i).intValue();
        }
    }
}
