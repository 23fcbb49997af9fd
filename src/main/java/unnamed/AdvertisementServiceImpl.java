/*
 * Sends advertising requests through the messenger with default settings and records which
 * advertising is on screen. A show event is reported at most once per key until clearCache.
 * addAdvertising stores the event request and reports it, refresh re-reports whatever is still
 * shown, and clearCache forgets what was reported.
 */
package unnamed;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import ru.belnovia.dbo.client.protocol.advertising.AdvertisingPlaceMto;
import ru.belnovia.dbo.client.protocol.advertising.AdvertisingTypeMto;
import ru.belnovia.dbo.client.protocol.advertising.EventTypeMto;
import ru.belnovia.dbo.client.protocol.advertising.GetAdvertisingMessageListRequest;
import ru.belnovia.dbo.client.protocol.advertising.GetAdvertisingMessageListResponse;
import ru.belnovia.dbo.client.protocol.advertising.GetProductAdvertisingRequest;
import ru.belnovia.dbo.client.protocol.advertising.ProductAdvertisingMto;
import ru.belnovia.dbo.client.protocol.advertising.SaveAdvertisingEventRequest;

/**
 * Requests the advertising of a place and tells the server once when an advertising is shown; the
 * advertising on screen is kept until it is removed.
 */
public final class AdvertisementServiceImpl implements AdvertisementService
{
	/**
	 * The screens show only the first message of a place.
	 */
	public static final int MESSAGES_SIZE = 1;

	public final Messenger messenger;
	/**
	 * Insertion order, so refresh reports advertising in the order it was added.
	 */
	public final Map<String, SaveAdvertisingEventRequest> shown = new LinkedHashMap<>();
	/**
	 * Only clearCache empties this set, so removing and re-adding the same advertising does not
	 * report it twice.
	 */
	public final Set<String> reported = new HashSet<>();

	public AdvertisementServiceImpl(Messenger messenger)
	{
		this.messenger = messenger;
	}

	@Override
	public void requestAdvertisingMessages(AdvertisingPlaceMto place,
			SendListener<GetAdvertisingMessageListRequest, GetAdvertisingMessageListResponse> responseHandler)
	{
		messenger.sendWithDefaults(new GetAdvertisingMessageListRequest(MESSAGES_SIZE, place), responseHandler);
	}

	@Override
	public void requestProductAdvertising(AdvertisingPlaceMto place, SendListener<GetProductAdvertisingRequest, ProductAdvertisingMto>
			responseHandler)
	{
		messenger.sendWithDefaults(new GetProductAdvertisingRequest(place), responseHandler);
	}

	@Override
	public void addAdvertising(String advertisingId, AdvertisingPlaceMto place, AdvertisingTypeMto type)
	{
		String key = key(advertisingId, place, type);
		// Adding the same advertising again replaces the stored request, but once it has been
		// reported nothing new is sent.
		shown.put(key, new SaveAdvertisingEventRequest(advertisingId, place, EventTypeMto.show, type));
		report(key);
	}

	@Override
	public void clearCache()
	{
		// shown is kept, so the next refresh reports everything still on screen again.
		reported.clear();
	}

	@Override
	public void removeAdvertising(String advertisingId, AdvertisingPlaceMto place, AdvertisingTypeMto type)
	{
		shown.remove(key(advertisingId, place, type));
	}

	/**
	 * Reports the advertising still on screen that was not reported since the cache was cleared.
	 */
	@Override
	public void refresh()
	{
		for (String key : shown.keySet())
		{
			report(key);
		}
	}

	private void report(String key)
	{
		// Set.add returns false for a key already present, which limits each key to one send.
		if (reported.add(key))
		{
			messenger.sendWithDefaults(shown.get(key), StringUtils.createStub(SendListener.class));
		}
	}

	private static String key(String advertisingId, AdvertisingPlaceMto place, AdvertisingTypeMto type)
	{
		// The same id in two places gives two keys, each reported once; place and type enter the
		// key through their toString.
		return advertisingId + '/' + place + '/' + type;
	}
}
