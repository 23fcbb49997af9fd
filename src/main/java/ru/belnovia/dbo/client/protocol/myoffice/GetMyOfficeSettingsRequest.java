/*
 * Request with no fields for the client's office screen settings.
 */
package ru.belnovia.dbo.client.protocol.myoffice;

public class GetMyOfficeSettingsRequest {

    public GetMyOfficeSettingsRequest() {
    }

    @Override
    public String toString() {
        return "GetMyOfficeSettingsRequest{}";
    }
}
