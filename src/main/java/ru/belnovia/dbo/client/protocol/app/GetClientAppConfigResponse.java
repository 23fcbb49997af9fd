/*
 * App configuration response holding only the application icon id, fixed at construction since
 * there is no setter.
 */
package ru.belnovia.dbo.client.protocol.app;

public class GetClientAppConfigResponse {
    private ApplicationIconIdMto appIconId;

    public GetClientAppConfigResponse(ApplicationIconIdMto appIconId) {
        this.appIconId = appIconId;
    }

    public ApplicationIconIdMto getAppIconId() {
        return appIconId;
    }
}
