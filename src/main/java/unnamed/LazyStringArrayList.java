/*
 * String list whose backing ArrayList may hold String, TreeNode or byte[] entries, which are
 * decoded only when read. get writes the decoded string back into its slot once the source passes
 * validation. remove and set decode the displaced entry only for their return value. Every mutator
 * calls ensureIsMutable first and increments modCount afterwards. addAll from another StringList
 * copies that list's raw entries without decoding them.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class LazyStringArrayList extends MutableListBase implements RandomAccess, StringList {
    /**
     * Any entry that is neither String nor TreeNode is treated as byte[] on read, so another type
     * fails that cast.
     */
    public final ArrayList elements;

    static {
        new LazyStringArrayList(10).isMutable = false;
    }

    @Override
    public final Object remove(int index) {
        this.ensureIsMutable();
        Object removed = this.elements.remove(index);
        ++this.modCount;
        String result;
        if (removed instanceof String) {
            result = (String)removed;
        } else if (removed instanceof TreeNode) {
            Charset charset = CharsetConstants.DEFAULT;
            result = ((TreeNode)removed).asString();
        } else {
            result = new String((byte[])removed, CharsetConstants.DEFAULT);
        }

        return result;
    }

    public LazyStringArrayList(int capacity) {
        super();
        ArrayList list = new ArrayList(capacity);
        this.elements = list;
    }

    @Override
    public final List<?> underlyingElements() {
        // Read-only view over the live backing list: raw entries are exposed undecoded, and later
        // changes show through.
        List list = Collections.unmodifiableList(this.elements);
        return list;
    }

    /**
     * A list that is no longer mutable is returned as is; a mutable one is wrapped in a
     * StringListWrapper.
     */
    @Override
    public final StringList unmodifiableView() {
        StringList result;
        if (this.isMutable) {
            result = new StringListWrapper(this);
        } else {
            result = (StringList)this;
        }

        return result;
    }

    @Override
    public final void add(int index, Object element) {
        // Only String can be inserted; any other type throws ClassCastException before the
        // mutability check runs.
        String text = (String) element;
        this.ensureIsMutable();
        this.elements.add(index, text);
        ++this.modCount;
    }

    @Override
    public final boolean addAll(Collection collection) {
        boolean added = this.addAll(this.elements.size(), collection);
        return added;
    }

    @Override
    public final boolean addAll(int index, Collection elements) {
        this.ensureIsMutable();
        // Unwrapping keeps TreeNode and byte[] entries raw instead of decoding each one through
        // get.
        if (elements instanceof StringList) {
            elements = (Collection)((StringList)elements).underlyingElements();
        }

        boolean added = this.elements.addAll(index, elements);
        ++this.modCount;
        return added;
    }

    @Override
    public final String get(int index) {
        Object element = this.elements.get(index);
        String result;
        if (element instanceof String) {
            result = (String)element;
        } else if (element instanceof TreeNode) {
            Charset charset = CharsetConstants.DEFAULT;
            String text = ((TreeNode)element).asString();
            result = text;
            // An entry is cached only when its text is valid, so invalid entries stay raw and are
            // decoded again on every read.
            if (((TreeNode)element).isValidText()) {
                this.elements.set(index, text);
                result = text;
            }
        } else {
            byte[] bytes = (byte[])element;
            String text = new String(bytes, CharsetConstants.DEFAULT);
            MessageFormat validator = TextEncoding.processor;
            result = text;
            // The decoded text replaces the bytes only when validate returns 0 over the full range
            // 0 to length.
            if (MessageFormat.validate(0, 0, bytes.length, bytes) == 0) {
                this.elements.set(index, text);
                result = text;
            }
        }

        return result;
    }

    @Override
    public final void clear() {
        this.ensureIsMutable();
        this.elements.clear();
        ++this.modCount;
    }

    @Override
    public final ResizableList withCapacity(int replacement) {
        // A capacity below the current size is refused; for example, size 4 with capacity 3 throws
        // IllegalArgumentException. The result is a separate list holding the same raw entries.
        if (replacement < this.elements.size()) {
            throw new IllegalArgumentException();
        } else {
            ArrayList list = new ArrayList(replacement);
            list.addAll(this.elements);
            return new LazyStringArrayList(list);
        }
    }

    @Override
    public final Object set(int index, Object element) {
        String text = (String) element;
        this.ensureIsMutable();
        Object previous = this.elements.set(index, text);
        String result;
        if (previous instanceof String) {
            result = (String)previous;
        } else if (previous instanceof TreeNode) {
            Charset charset = CharsetConstants.DEFAULT;
            result = ((TreeNode)previous).asString();
        } else {
            result = new String((byte[])previous, CharsetConstants.DEFAULT);
        }

        return result;
    }

    @Override
    public final int size() {
        return this.elements.size();
    }

    public LazyStringArrayList() {
        this(10);
    }

    @Override
    public final Object getRaw(int index) {
        return this.elements.get(index);
    }

    /**
     * Adopts the given list directly rather than copying it; withCapacity passes its fresh copy in
     * this way.
     */
    public LazyStringArrayList(ArrayList<Object> elements) {
        super();
        this.elements = elements;
    }
}
