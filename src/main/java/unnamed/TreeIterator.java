/*
 * Iterates the leaves of a binary tree from left to right. The stack holds branches whose right
 * subtree has not yet been visited. The constructor descends the leftmost path, and each call to
 * next returns the pending leaf and then walks to the leftmost leaf of the nearest unvisited right
 * subtree. A tree that is a single leaf yields just that leaf.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class TreeIterator implements Iterator<NodeLeaf> {
    public final ArrayDeque<NodeBranch> stack;
    public NodeLeaf nextItem;

    public TreeIterator(TreeNode treeNode) {
        if (!(treeNode instanceof NodeBranch)) {
            this.stack = null;
            this.nextItem = (NodeLeaf) treeNode;
            return;
        }
        NodeBranch nodeBranch = (NodeBranch) treeNode;
        // The initial capacity comes from the branch's recorded depth.
        ArrayDeque<NodeBranch> arrayDeque = new ArrayDeque<>(nodeBranch.treeDepth);
        this.stack = arrayDeque;
        arrayDeque.push(nodeBranch);
        TreeNode left = nodeBranch.left;
        while (left instanceof NodeBranch) {
            NodeBranch nodeBranch2 = (NodeBranch) left;
            this.stack.push(nodeBranch2);
            left = nodeBranch2.left;
        }
        this.nextItem = (NodeLeaf) left;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.nextItem != null;
    }

    @Override // java.util.Iterator
    public final NodeLeaf next() {
        NodeLeaf nodeLeaf;
        NodeLeaf nodeLeaf2 = this.nextItem;
        if (nodeLeaf2 == null) {
            throw new NoSuchElementException();
        }
        // skip empty leaves
        do {
            // Example: take branch B1 with leaf a on the left and branch B2 (leaves b and c) on
            // the right. The constructor stacks B1 and holds a. next returns a, pops B1, stacks B2
            // and holds b. The following calls yield b, then c, and then leave nextItem null.
            ArrayDeque<NodeBranch> arrayDeque = this.stack;
            nodeLeaf = null;
            // An empty or absent stack means no leaves remain, so nextItem becomes null and
            // hasNext turns false.
            if (arrayDeque == null || arrayDeque.isEmpty()) {
                break;
            }
            NodeBranch nodeBranchPop = arrayDeque.pop();
            TreeNode right = nodeBranchPop.right;
            while (right instanceof NodeBranch) {
                NodeBranch nodeBranch = (NodeBranch) right;
                arrayDeque.push(nodeBranch);
                right = nodeBranch.left;
            }
            nodeLeaf = (NodeLeaf) right;
        } while (nodeLeaf.size() == 0);
        this.nextItem = nodeLeaf;
        return nodeLeaf2;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
