/*
 * Request for the personal manager that has no fields, so toString prints only the empty-brace
 * form.
 */
package ru.belnovia.dbo.client.protocol.manager;

public class GetPersonalManagerRequest {
    @Override
    public String toString() {
        return "GetPersonalManagerRequest{}";
    }
}
