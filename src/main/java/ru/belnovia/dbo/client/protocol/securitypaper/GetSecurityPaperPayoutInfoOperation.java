package ru.belnovia.dbo.client.protocol.securitypaper;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

/** 
 * Операция перехода на выплату дохода по ценным бумагам
 * 
 */
public class GetSecurityPaperPayoutInfoOperation {

    /**
     * Both create() overloads use this identifier.
     */
    public static final String ID = "getSecurityPaperPayoutInfo";
    
    /**
     * ID выплаты
     */
    public static final String PAYOUT_ID = "payoutId";
    
    /**
     * ID некоторого продукта инвестирования, куда будет проходить зачисление дохода.
     */
    public static final String PRODUCT_ID = "productId";

    /**
     * ID ценной бумаги, по которой выплачивается доход.
     */
    public static final String SECURITY_PAPER_ID = "securityPaperId";
    
    /**
     * Two-argument form; it adds no paper parameter, so the server sees only the payout and the
     * product.
     */
    public static OperationInvocation create(String payoutId, String productId) {
        return OperationInvocation.builder(ID)
            .parameter(PAYOUT_ID, payoutId)
            .parameter(PRODUCT_ID, productId)
            .build();
    }
    
    /**
     * Three-argument form; the argument order is payout, paper, product, which differs from the
     * order of the two-argument form, where product comes second.
     */
    public static OperationInvocation create(String payoutId, String securityPaperId, String productId) {
        return OperationInvocation.builder(ID)
            .parameter(PAYOUT_ID, payoutId)
            .parameter(SECURITY_PAPER_ID, securityPaperId)
            .parameter(PRODUCT_ID, productId)
            .build();
    }
}
