/*
 * Carries the list items returned for a value list request. values defaults to an empty array, but
 * the array constructor and the setter store whatever is passed, including null.
 */
package com.welrotec.dbo.client.protocol.operation;

import com.welrotec.dbo.client.protocol.operation.item.ListItemMto;

import java.util.Arrays;

public class ValueListResponse {

    private ListItemMto[] values = new ListItemMto[0];

    public ValueListResponse() {
    }

    public ValueListResponse(ListItemMto[] values) {
        this.values = values;
    }

    public ListItemMto[] getValues() {
        return values;
    }

    public void setValues(ListItemMto[] values) {
        this.values = values;
    }

    @Override
    public String toString() {
        // Arrays.toString prints null for a null array rather than throwing.
        return "ValueListResponse{values=" + Arrays.toString(values) + '}';
    }
}
