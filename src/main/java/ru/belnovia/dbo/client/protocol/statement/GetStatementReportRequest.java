/*
 * Mutable request that names the product whose statement report is built, together with filter
 * criteria, an optional page and the output content type. A request can come from either
 * constructor or from lastOperations. Each field can later be replaced through its setter, so a
 * caller may adjust the request before sending it.
 */
package ru.belnovia.dbo.client.protocol.statement;

import com.welrotec.dbo.client.protocol.PageMto;
import com.welrotec.dbo.client.protocol.resource.ResourceContentTypeMto;

import ru.belnovia.dbo.client.protocol.product.ProductReferenceMto;

public class GetStatementReportRequest {
    private ProductReferenceMto productReference;
    private StatementCriteriaMto criteria;
    private PageMto page;
    private ResourceContentTypeMto contentType;

    public GetStatementReportRequest(ProductReferenceMto productReference, StatementCriteriaMto criteria, PageMto page,
                                     ResourceContentTypeMto contentType) {
        this.productReference = productReference;
        this.criteria = criteria;
        this.page = page;
        this.contentType = contentType;
    }

    /**
     * Unpaged variant: it delegates to the full constructor with a null page, so getPage returns
     * null for requests built here.
     */
    public GetStatementReportRequest(ProductReferenceMto productReference, StatementCriteriaMto criteria,
                                     ResourceContentTypeMto contentType) {
        this(productReference, criteria, null, contentType);
    }

    public ResourceContentTypeMto getContentType() {
        return contentType;
    }

    public StatementCriteriaMto getCriteria() {
        return criteria;
    }

    public PageMto getPage() {
        return page;
    }

    public ProductReferenceMto getProductReference() {
        return productReference;
    }

    public void setContentType(ResourceContentTypeMto contentType) {
        this.contentType = contentType;
    }

    public void setCriteria(StatementCriteriaMto criteria) {
        this.criteria = criteria;
    }

    public void setPage(PageMto page) {
        this.page = page;
    }

    public void setProductReference(ProductReferenceMto productReference) {
        this.productReference = productReference;
    }

    /**
     * Builds a request for the latest entries. It uses empty criteria from the no-argument
     * StatementCriteriaMto constructor, so every criterion is null, and a PageMto built from 0 and
     * count. For example, count 10 yields new PageMto(0, 10). Negative or zero counts are passed
     * through unchanged.
     */
    public static GetStatementReportRequest lastOperations(ProductReferenceMto productReference,
                                                           ResourceContentTypeMto contentType,
                                                           int count) {
        return new GetStatementReportRequest(productReference, new StatementCriteriaMto(), new PageMto(0, count),
                contentType);
    }
 }
