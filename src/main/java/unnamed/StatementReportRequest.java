/*
 * Describes a request for a PDF statement report of one product. The constructor sets up progress
 * from the given settings, and execute sends the protocol request through the sender it is given.
 */
package unnamed;

import android.content.Context;

import com.welrotec.dbo.client.protocol.resource.ResourceContentTypeMto;

import ru.belnovia.dbo.client.protocol.product.ProductReferenceMto;
import ru.belnovia.dbo.client.protocol.statement.GetStatementReportRequest;
import ru.belnovia.dbo.client.protocol.statement.StatementCriteriaMto;

public final class StatementReportRequest extends BaseRequest {

    public final ProductReferenceMto product;
    /**
     * Not final, so a change made before execute changes what is sent.
     */
    public StatementCriteriaMto criteria;

    public StatementReportRequest(Context context, Setting settings, ProductReferenceMto product, StatementCriteriaMto criteria) {
        // The progress is wrapped in a new sender for each request.
        super(context, new ProgressState(settings));
        this.product = product;
        this.criteria = criteria;
    }

    @Override
    public final void execute(RequestSender requestSender) {
        // The content type is fixed to PDF, whatever the criteria hold.
        requestSender.send(new GetStatementReportRequest(product, criteria, ResourceContentTypeMto.PDF));
    }
}
