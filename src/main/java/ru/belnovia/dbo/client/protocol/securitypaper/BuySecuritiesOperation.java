package ru.belnovia.dbo.client.protocol.securitypaper;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

/** 
 * Операция покупки ценной бумаги
 * 
 */
public class BuySecuritiesOperation {

    /**
     * Operation identifier used by create().
     */
    public static final String ID = "buySecurities";
    
    /**
     * ID покупаемой ценной бумаги
     */
    public static final String SECURITY_PAPER_ID = "securityPaperId";
    
    /**
     * ID некоторого продукта инвестирования, из которого будет покупаться ценная бумага.
     * 
     * Чаще всего совпадает с идентификатором счета из которого будет происходить покупка.
     */
    public static final String PRODUCT_ID = "productId";
    
    /**
     * Parameters are added in the order paper, then product; both are passed through as given,
     * with no null check. This method's parameter order matches the order of the keys.
     */
    public static OperationInvocation create(String securityPaperId, String productId) {
        return OperationInvocation.builder(ID)
                .parameter(SECURITY_PAPER_ID, securityPaperId)
                .parameter(PRODUCT_ID, productId)
                .build();
    }
}
