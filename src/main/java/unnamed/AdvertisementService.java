/*
 * Declares the advertising operations. Message lists and product adverts are requested for a given
 * place, and their results come back through the SendListener passed in. Adverts are added and
 * removed by id, place and type, and the interface also exposes cache clearing and refresh.
 */
package unnamed;

import ru.belnovia.dbo.client.protocol.advertising.AdvertisingPlaceMto;
import ru.belnovia.dbo.client.protocol.advertising.AdvertisingTypeMto;
import ru.belnovia.dbo.client.protocol.advertising.GetAdvertisingMessageListRequest;
import ru.belnovia.dbo.client.protocol.advertising.GetAdvertisingMessageListResponse;
import ru.belnovia.dbo.client.protocol.advertising.GetProductAdvertisingRequest;
import ru.belnovia.dbo.client.protocol.advertising.ProductAdvertisingMto;

public interface AdvertisementService
{

	void requestAdvertisingMessages(AdvertisingPlaceMto place,
			SendListener<GetAdvertisingMessageListRequest, GetAdvertisingMessageListResponse> responseHandler);

	void requestProductAdvertising(AdvertisingPlaceMto place, SendListener<GetProductAdvertisingRequest, ProductAdvertisingMto>
			responseHandler);

	/**
	 * An advert is identified by the combination of its id, place and type, the same triple that
	 * removeAdvertising takes.
	 */
	void addAdvertising(String advertisingId, AdvertisingPlaceMto place, AdvertisingTypeMto type);

	void clearCache();

	void removeAdvertising(String advertisingId, AdvertisingPlaceMto place, AdvertisingTypeMto type);

	void refresh();
}
