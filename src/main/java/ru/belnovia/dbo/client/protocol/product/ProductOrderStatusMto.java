/*
 * Lists the four states a product order can be in.
 */
package ru.belnovia.dbo.client.protocol.product;

public enum ProductOrderStatusMto {
    IN_PROGRESS,
    APPROVED,
    DECLINED,
    REVIEWED;
}
