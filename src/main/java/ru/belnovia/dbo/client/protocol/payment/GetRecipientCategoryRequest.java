/*
 * Request holding a single recipient-category identifier, with a text form that shows that
 * identifier.
 */
package ru.belnovia.dbo.client.protocol.payment;


/**
 * Запрос на получение информации о заданной категории получателей.
 */
public class GetRecipientCategoryRequest {

    /** Идентификатор категории. */
    private String categoryId;

    public GetRecipientCategoryRequest() {
    }

    public String getCategoryId() {
        return categoryId;
    }

    @Override
    public String toString() {
        // String concatenation turns a null identifier into the text null, giving
        // categoryId='null'.
        return "GetRecipientCategoryRequest{categoryId='" + categoryId + "'}";
    }

    public GetRecipientCategoryRequest(String categoryId) {
        this.categoryId = categoryId;
    }
}
