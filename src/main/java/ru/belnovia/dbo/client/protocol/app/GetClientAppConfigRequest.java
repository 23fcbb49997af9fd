/*
 * Empty request for the client app configuration; it carries no parameters.
 */
package ru.belnovia.dbo.client.protocol.app;

public class GetClientAppConfigRequest {
}
