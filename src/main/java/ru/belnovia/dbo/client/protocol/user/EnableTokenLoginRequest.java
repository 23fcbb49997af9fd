/*
 * Request with no fields; its type alone identifies it.
 */
package ru.belnovia.dbo.client.protocol.user;

public class EnableTokenLoginRequest
{
}
