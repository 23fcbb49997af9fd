/*
 * A request task that builds a payment-schedule report request for one loan and passes it to the
 * sender.
 */
package unnamed;

import android.content.Context;

import com.welrotec.dbo.client.protocol.resource.ResourceContentTypeMto;

import ru.belnovia.dbo.client.protocol.loan.GetLoanPaymentScheduleReportRequest;

/**
 * Export of a loan's payment schedule as a file of the chosen content type (PDF or XLS).
 */
public final class ScheduleExportTask extends BaseRequest {

    public final String loanId;

    public ResourceContentTypeMto contentType;

    public ScheduleExportTask(Context context, Setting progress, String loanId, ResourceContentTypeMto contentType) {
        super(context, new ProgressState(progress));
        this.loanId = loanId;
        this.contentType = contentType;
    }

    @Override
    public final void execute(RequestSender sender) {
        // contentType is read at send time, so reassigning it before execute changes the requested
        // format.
        sender.send(new GetLoanPaymentScheduleReportRequest(loanId, contentType));
    }
}
