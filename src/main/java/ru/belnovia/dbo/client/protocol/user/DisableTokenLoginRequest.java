/*
 * Empty request type with no fields; its class alone identifies it.
 */
package ru.belnovia.dbo.client.protocol.user;

public class DisableTokenLoginRequest
{
}
