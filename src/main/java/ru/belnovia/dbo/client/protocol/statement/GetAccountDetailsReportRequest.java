/*
 * Immutable request that pairs an account identifier with the content type wanted for an account
 * details report. The constructor sets both values once, and the getters only read them
 * afterwards.
 */
package ru.belnovia.dbo.client.protocol.statement;

import com.welrotec.dbo.client.protocol.resource.ResourceContentTypeMto;

public class GetAccountDetailsReportRequest {
    private String accountId;
    private ResourceContentTypeMto contentType;

    public GetAccountDetailsReportRequest(String accountId, ResourceContentTypeMto contentType) {
        this.accountId = accountId;
        this.contentType = contentType;
    }

    public String getAccountId() {
        return accountId;
    }

    public ResourceContentTypeMto getContentType() {
        return contentType;
    }
}
