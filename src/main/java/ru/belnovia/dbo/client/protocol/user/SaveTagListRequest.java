/*
 * Request carrying tag ids to save; the caller's array is kept and returned as is, not copied.
 */
package ru.belnovia.dbo.client.protocol.user;

import java.util.Arrays;

public class SaveTagListRequest {

	private String[] tagIds;

	public SaveTagListRequest(String[] tagIds) {
		this.tagIds = tagIds;
	}

	public String[] getTagIds() {
		return tagIds;
	}

	@Override
	public String toString() {
		return "SaveTagListRequest{" +
				"tagIds=" + Arrays.toString(tagIds) +
				'}';
	}
}
