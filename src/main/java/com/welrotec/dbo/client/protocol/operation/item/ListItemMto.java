/*
 * Contract for serializable list entries that expose an identifier and a name.
 */
package com.welrotec.dbo.client.protocol.operation.item;

import java.io.Serializable;

public interface ListItemMto extends Serializable {
    String getId();
    String getName();
}
