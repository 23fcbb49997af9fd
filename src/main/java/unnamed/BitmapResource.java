/*
 * Builds a resource that carries a decoded Android Bitmap next to its raw bytes. The copying
 * constructor takes its settings from a ResourceBuilder, or copies them from any other cached
 * entry into a new builder. It then uses the builder's decoder type to pick a decoder from the
 * injected registry, decodes the content, and can afterwards replace the content with an empty
 * array.
 */
package unnamed;

import android.graphics.Bitmap;

import com.welrotec.dbo.client.protocol.resource.ResourceMto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BitmapResource
  extends ResourceMto
{
  /**
   * Null until content is decoded; being transient, default Java serialization leaves it out.
   */
  public transient Bitmap bitmap;
  @TypedExtraAnnotation
  private DecoderRegistry bitmapDecoderService;
  
  public BitmapResource()
  {
    super();
    InjectionHelper.injectInstance(this, BitmapResource.class, this);
  }
  
  public final boolean isBitmapNull()
  {
    return this.bitmap == null;
  }
  
  public BitmapResource(ResourceMto resourceMto, CachedEntry source)
  {
    super(resourceMto);
    Class<BitmapResource> resourceClass = BitmapResource.class;
    // Injection has to run before the decode below, which reads bitmapDecoderService.
    InjectionHelper.injectInstance(this, resourceClass, this);
    boolean isBuilder = source instanceof ResourceBuilder;
    ResourceBuilder builder;
    if (isBuilder) {
      builder = (ResourceBuilder)source;
    } else if (isBuilder) {
      builder = (ResourceBuilder)source;
    } else {
      // copy the source settings into a fresh builder
      builder = new ResourceBuilder();
      // Name and tags are copied only from templates; timestamp, cache key, pinned flag and size
      // are copied from every source that is not a builder.
      if (source instanceof ResourceTemplate)
      {
        ResourceTemplate template = (ResourceTemplate)source;
        builder.name = template.name;
        List tags = Collections.unmodifiableList(template.tags);
        ArrayList builderTags = builder.tags;
        builderTags.clear();
        builderTags.addAll(tags);
      }
      builder.timestamp = source.timestamp;
      String key = source.key;
      builder.setCacheInfo(source.timestamp, key);
      builder.pinned = source.pinned;
      builder.sizeBytes = source.sizeBytes;
    }
    // With no content the bitmap stays null, which isBitmapNull then reports.
    if ((resourceMto != null) && (resourceMto.getContent() != null))
    {
      DecoderRegistry decoderService = this.bitmapDecoderService;
      byte[] content = getContent();
      DecoderType decoderType = builder.decoderType;
      // Looks up the decoder registered for the builder's type and decodes the bytes returned by
      // getContent.
      this.bitmap = ((BitmapDecoder)decoderService.decoders.byType.get(decoderType)).decodeBitmap(content);
    }
    // Clearing comes after decoding, so the bitmap is still built from the real bytes.
    if (builder.clearContent) {
      setContent(new byte[0]);
    }
  }
}
