/*
 * Mutable request that names a product and the criteria used to select its statement entries.
 * Unlike the report request, it carries no page and no content type.
 */
package ru.belnovia.dbo.client.protocol.statement;

import ru.belnovia.dbo.client.protocol.product.ProductReferenceMto;

public class GetStatementRequest {
    private ProductReferenceMto productReference;
    private StatementCriteriaMto criteria;

    /**
     * Both arguments are stored as given, with no null checks, and the setters may replace them
     * afterwards.
     */
    public GetStatementRequest(ProductReferenceMto productReference, StatementCriteriaMto criteria) {
        this.productReference = productReference;
        this.criteria = criteria;
    }

    public StatementCriteriaMto getCriteria() {
        return criteria;
    }

    public ProductReferenceMto getProductReference() {
        return productReference;
    }

    public void setCriteria(StatementCriteriaMto criteria) {
        this.criteria = criteria;
    }

    public void setProductReference(ProductReferenceMto productReference) {
        this.productReference = productReference;
    }
}
