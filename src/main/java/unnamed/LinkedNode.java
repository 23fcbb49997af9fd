/*
 * Node of a singly linked list, holding one element and a link to the next node.
 */
package unnamed;

public final class LinkedNode {
    public final AbstractType element;
    public final LinkedNode next;

    public LinkedNode(AbstractType abstractType, LinkedNode linkedNode) {
        this.element = abstractType;
        this.next = linkedNode;
    }
}
