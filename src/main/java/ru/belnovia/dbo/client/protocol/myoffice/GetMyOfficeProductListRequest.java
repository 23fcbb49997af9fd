/*
 * Request with no fields for the products shown on the client's office screen.
 */
package ru.belnovia.dbo.client.protocol.myoffice;

public class GetMyOfficeProductListRequest {

    public GetMyOfficeProductListRequest() {
    }

    @Override
    public String toString() {
        return "GetMyOfficeProductsRequest{}";
    }
}
