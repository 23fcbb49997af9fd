/*
 * Response that wraps the personal manager details given to its constructor; there is no setter,
 * so the value is fixed once built.
 */
package ru.belnovia.dbo.client.protocol.manager;

public class GetPersonalManagerResponse {

    /**
     * Информация о персональном менеджере
     */
    private PersonalManagerMto personalManager;

    public GetPersonalManagerResponse(final PersonalManagerMto personalManager) {
        this.personalManager = personalManager;
    }

    public PersonalManagerMto getPersonalManager() {
        return personalManager;
    }
}
