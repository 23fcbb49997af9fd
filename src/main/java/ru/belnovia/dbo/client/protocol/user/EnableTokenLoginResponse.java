/*
 * Holds the token string of an enable token login reply, set once in the constructor.
 */
package ru.belnovia.dbo.client.protocol.user;

public class EnableTokenLoginResponse
{
    private String token;

    public EnableTokenLoginResponse(String token)
    {
        this.token = token;
    }

    public String getToken()
    {
        return token;
    }
}
