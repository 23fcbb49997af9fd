/*
 * Requests the PDF account details report for one account: the constructor keeps the account id
 * and sets up progress reporting, and execute sends the request through the given client.
 */
package unnamed;

import android.content.Context;

import com.welrotec.dbo.client.protocol.resource.ResourceContentTypeMto;

import ru.belnovia.dbo.client.protocol.statement.GetAccountDetailsReportRequest;

public final class AccountDetailsReportTask extends BaseRequest {

    public final String accountId;

    public AccountDetailsReportTask(Context context, Setting pWrapper, String RequestParams) {
        super(context, new ProgressState(pWrapper));
        accountId = RequestParams;
    }

    @Override
    public final void execute(RequestSender client) {
        client.send(new GetAccountDetailsReportRequest(accountId, ResourceContentTypeMto.PDF));
    }

}
