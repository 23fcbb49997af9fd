package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public final class ContentInfoHelper
{

    // - МЕТОДЫ -

    /**
     * Creates an instance of ContentInfo.Builder.
     *
     * @param clip The clip to use.
     * @param source The source to use.
     */
    public static ContentInfo.Builder newContentInfoBuilder( ClipData clip, int source )
    {

        // ContentInfo exists only from API level 31, so callers must check the SDK version first.
        return new ContentInfo.Builder( clip, source );
    }

}
