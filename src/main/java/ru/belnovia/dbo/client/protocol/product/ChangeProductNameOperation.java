/*
 * Builds the invocation that renames a product, which identifies the product in one of two ways,
 * each with its own parameter keys.
 */
package ru.belnovia.dbo.client.protocol.product;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

public class ChangeProductNameOperation {
    public static final String ID = "changeProductName";

    public static final String PRODUCT_REFERENCE = "reference"; /* ProductReferenceMto */
    
    public static final String PRODUCT_ID = "productId"; /* String */
    public static final String PRODUCT_TYPE = "productType"; /* String */

    /**
     * Puts the whole ProductReferenceMto under the "reference" key, so this invocation carries
     * neither PRODUCT_ID nor PRODUCT_TYPE.
     */
    public static OperationInvocation create(ProductReferenceMto reference) {
        return OperationInvocation.builder(ID)
                .parameter(PRODUCT_REFERENCE, reference)
                .build();
    }

    /**
     * Passes the id and type as two separate strings under their own keys, with no reference
     * parameter; a receiver must handle both forms.
     */
    public static OperationInvocation create(String productId, String productType) {
        return OperationInvocation.builder(ID)
                .parameter(PRODUCT_ID, productId)
                .parameter(PRODUCT_TYPE, productType)
                .build();
    }
}
