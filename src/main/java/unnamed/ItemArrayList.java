/*
 * Wraps a vg array as a fixed-size random-access list whose contains and index lookups reject
 * objects of other types before handing off to the base class. The nested writer encodes a range
 * of list entries, compared through q(depth) and bounded by k(), as a trie of values passed to N()
 * on a Gf. Child nodes are built in a separate Gf and appended after their parent with J(), and
 * references to them are stored negated. Entries with equal q(depth) must sit next to each other,
 * and indexList gives the int recorded for each entry that ends at a node.
 */
package unnamed;

import java.util.ArrayList;
import java.util.RandomAccess;

public final class ItemArrayList extends F0 implements RandomAccess
{
    public final vg[] items;

    @Override
    public final boolean contains(Object obj)
    {
        if (!(obj instanceof vg))
        {
            return false;
        }
        return super.contains((vg) obj);
    }

    @Override
    public final int d()
    {
        return this.items.length;
    }

    @Override
    public final Object get(int index)
    {
        return this.items[index];
    }

    @Override
    public final int indexOf(Object obj)
    {
        if (!(obj instanceof vg))
        {
            return -1;
        }
        return super.indexOf((vg) obj);
    }

    @Override
    public final int lastIndexOf(Object obj)
    {
        if (!(obj instanceof vg))
        {
            return -1;
        }
        return super.lastIndexOf((vg) obj);
    }

    public ItemArrayList(vg[] items)
    {
        this.items = items;
    }

    public static final class TrieWriter
    {
        // Writes the trie node for the sorted range [start, end) of arrayList at the given byte depth.
        public static void writeNode(long offset, Gf byteWriter, int depth, ArrayList arrayList, int start, int end, ArrayList indexList)
        {
            // Stays -1 unless the first entry ends exactly at this depth.
            int prefixIndex = -1;
            if (start >= end)
            {
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
            // Every entry in the range must have k() of at least depth.
            int checkIndex = start;
            while (checkIndex < end)
            {
                if (((vg) arrayList.get(checkIndex)).k() < depth)
                {
                    throw new IllegalArgumentException("Failed requirement.".toString());
                }
                checkIndex = checkIndex + 1;
            }
            vg first = (vg) arrayList.get(start);
            vg last = (vg) arrayList.get(end - 1);
            // If the first entry's k() equals depth, its index becomes prefixIndex and the range
            // starts one entry later.
            if (depth == first.k())
            {
                prefixIndex = ((Number) indexList.get(start)).intValue();
                start = start + 1;
                first = (vg) arrayList.get(start);
            }
            if (first.q(depth) != last.q(depth))
            {
                // The range splits on the byte at this depth.
                int choiceCount = 1;
                // Counts distinct bytes by adding one at each change between neighbours; for
                // example, bytes 3,3,7,9 give choiceCount 3.
                int index = start + 1;
                while (index < end)
                {
                    int count = choiceCount;
                    if (((vg) arrayList.get(index - 1)).q(depth) != ((vg) arrayList.get(index)).q(depth))
                    {
                        count = choiceCount + 1;
                    }
                    index = index + 1;
                    choiceCount = count;
                }
                // Position just past this node, in units of m/4 plus offset: 2 header values,
                // choiceCount bytes and choiceCount references. With m 0, offset 0 and 3 choices,
                // the children start at 8.
                long childOffset = ((byteWriter.m / 4) + offset + 2L) + (choiceCount * 2);
                // Header order: count, then prefixIndex, then one byte per choice, then one slot
                // per choice.
                byteWriter.N(choiceCount);
                byteWriter.N(prefixIndex);
                int byteIndex = start;
                while (byteIndex < end)
                {
                    byte value = ((vg) arrayList.get(byteIndex)).q(depth);
                    if (byteIndex == start || value != ((vg) arrayList.get(byteIndex - 1)).q(depth))
                    {
                        byteWriter.N(value & 255);
                    }
                    byteIndex = byteIndex + 1;
                }
                Gf childNodes = new Gf();
                while (start < end)
                {
                    byte rangeByte = ((vg) arrayList.get(start)).q(depth);
                    int next = start + 1;
                    int rangeEnd = start + 1;
                    while (true)
                    {
                        if (rangeEnd >= end)
                        {
                            rangeEnd = end;
                            break;
                        }
                        if (rangeByte != ((vg) arrayList.get(rangeEnd)).q(depth)) break;
                        rangeEnd = rangeEnd + 1;
                    }
                    // A one-entry group that ends right after this byte stores its index directly;
                    // otherwise the slot holds the negated position where its child node starts in
                    // childNodes.
                    if (next == rangeEnd && depth + 1 == ((vg) arrayList.get(start)).k())
                    {
                        byteWriter.N(((Number) indexList.get(start)).intValue());
                    }
                    else
                    {
                        byteWriter.N((int) ((childNodes.m / 4) + childOffset) * -1);
                        writeNode(childOffset, childNodes, depth + 1, arrayList, start, rangeEnd, indexList);
                    }
                    start = rangeEnd;
                }
                // Children go after all of this node's slots, which matches the childOffset they
                // were numbered from.
                byteWriter.J(childNodes);
                return;
            }
            else
            {
                // All strings of the range share a run of bytes from this depth on.
                int minLength = Math.min(first.k(), last.k());
                // Counts the bytes that first and last share from depth on, up to the shorter k().
                int scanIndex = depth;
                int scanLength = 0;
                while (scanIndex < minLength && first.q(scanIndex) == last.q(scanIndex))
                {
                    scanLength = scanLength + 1;
                    scanIndex = scanIndex + 1;
                }
                // This node takes 2 header values, scanLength bytes and one final slot; for
                // example, scanLength 4 with m 0 and offset 0 puts the child at 7.
                long childOffset = (byteWriter.m / 4) + offset + 2L + scanLength + ((long) 1);
                // The count is stored negated here, while branching nodes store choiceCount as it
                // is.
                byteWriter.N(-scanLength);
                byteWriter.N(prefixIndex);
                int written = 0;
                while (written < scanLength)
                {
                    byteWriter.N(first.q(depth) & 255);
                    written = written + 1;
                    depth = depth + 1;
                }
                // A single remaining entry must end exactly at the advanced depth, and its index
                // fills the final slot.
                if (start + 1 == end)
                {
                    if (depth != ((vg) arrayList.get(start)).k())
                    {
                        throw new IllegalStateException("Check failed.".toString());
                    }
                    byteWriter.N(((Number) indexList.get(start)).intValue());
                    return;
                }
                Gf childNodes = new Gf();
                byteWriter.N((int) ((childNodes.m / 4) + childOffset) * -1);
                // Recursion continues on the same range from the depth past the shared run.
                writeNode(childOffset, childNodes, depth, arrayList, start, end, indexList);
                byteWriter.J(childNodes);
            }
        }
    }
}
