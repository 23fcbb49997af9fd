package ru.belnovia.dbo.client.protocol.geofence;

/**
 * Класс-обертка для сервиса получения списка геозон
 */
@SuppressWarnings("unused")
public class GetGeofenceListRequest {
}
