/*
 * Read-only response wrapping the advertising message array. The constructor keeps the given
 * reference, so null stays null and later changes to that array show through the getter.
 */
package ru.belnovia.dbo.client.protocol.advertising;

public class GetAdvertisingMessageListResponse {
    private UserAdvertisingMessageMto[] advertisingMessageList;

    public GetAdvertisingMessageListResponse(UserAdvertisingMessageMto[] advertisingMessageList) {
        this.advertisingMessageList = advertisingMessageList;
    }

    public UserAdvertisingMessageMto[] getAdvertisingMessageList() {
        return advertisingMessageList;
    }
}
