/*
 * Holds the criteria, page and content type of a history export and sends them as one
 * GetHistoryReportRequest. The caller sets the fields before execute, and the request carries
 * whatever they hold at that moment.
 */
package unnamed;

import android.content.Context;

import com.welrotec.dbo.client.protocol.PageMto;
import com.welrotec.dbo.client.protocol.resource.ResourceContentTypeMto;

import ru.belnovia.dbo.client.protocol.history.GetHistoryReportRequest;
import ru.belnovia.dbo.client.protocol.history.HistoryCriteriaMto;

/**
 * Export of the operation history shown on the screen (its criteria and the rows loaded so far) as
 * a file of the chosen content type (PDF or XLS).
 */
public final class HistoryPaginator extends BaseRequest {

    public HistoryCriteriaMto criteria;

    public PageMto page;

    /**
     * There is no setter for this field, so callers assign it directly.
     */
    public ResourceContentTypeMto contentType;

    public HistoryPaginator(Context context, RequestSender sender) {
        super(context, sender);
    }

    public final void setCriteria(HistoryCriteriaMto criteria) {
        this.criteria = criteria;
    }

    public final void setPage(PageMto page) {
        this.page = page;
    }

    @Override
    public final void execute(RequestSender sender) {
        // The request goes through the sender passed in here, which need not be the one given to
        // the constructor; null fields go into the request unchanged.
        sender.send(new GetHistoryReportRequest(criteria, page, contentType));
    }
}
