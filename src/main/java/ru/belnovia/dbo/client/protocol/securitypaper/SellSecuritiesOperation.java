package ru.belnovia.dbo.client.protocol.securitypaper;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

/** 
 * Операция продажи ценной бумаги
 * 
 */
public class SellSecuritiesOperation {

    public static final String ID = "sellSecurities";
    
    /**
     * ID продаваемой ценной бумаги
     */
    public static final String SECURITY_PAPER_ID = "securityPaperId";
    
    /**
     * ID некоторого продукта инвестирования, куда будет проходить продажа ценной бумаги.
     */
    public static final String PRODUCT_ID = "productId";
    
    /**
     * Parameters are added in the order paper, then product, the same as in the buy operation;
     * both values are passed through as given.
     */
    public static OperationInvocation create(String securityPaperId, String productId) {
        return OperationInvocation.builder(ID).parameter(SECURITY_PAPER_ID, securityPaperId)
                .parameter(PRODUCT_ID, productId).build();
    }
}
