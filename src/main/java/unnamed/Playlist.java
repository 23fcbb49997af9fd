/*
 * Contract for a list entry with sections, settings and an owner; copy and withFilter each return
 * a Playlist.
 */
package unnamed;

import java.util.ArrayList;

public interface Playlist extends BaseEntry, EntryNode {
    ArrayList getItems();

    PlaylistSection getHeader();

    Playlist copy();

    Playlist withFilter(ItemFilter filter);

    PlaylistSection getFooter();

    PlaylistSettings getSettings();

    PlaylistOwner getOwner();

    boolean isEnabled();
}
