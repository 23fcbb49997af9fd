/*
 * Encodes an ItemGroup as two fields through a shared singleton: the title goes under logSource
 * with tag 1 and the items under logEventDropped with tag 2. Both descriptors are built once, in
 * the static initializer.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class LogEventEncoder
implements TypedListener2
{
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();

    @Override
    public final void encode( Object _object_, Object context )
        throws IOException
    {
        // The arguments must be an ItemGroup and an EncoderContext, or ClassCastException follows;
        // the title is written before the items.
        ItemGroup _group_ = (ItemGroup) _object_;
        EncoderContext _context_ = (EncoderContext) context;
        String _title_ = _group_.title;
        _context_.add( LOG_SOURCE_DESCRIPTOR, _title_ );
        _context_.add( LOG_EVENT_DROPPED_DESCRIPTOR, _group_.items );
    }

    public static final FieldDescriptor2 LOG_SOURCE_DESCRIPTOR;
    public static final FieldDescriptor2 LOG_EVENT_DROPPED_DESCRIPTOR;

    static
    {
        // Each descriptor carries a map from the ProtoField class to a built tag, with the tag
        // number set before build; the map is stored as an unmodifiable copy.
        TagBuilder _source_tag_ = TagBuilder.create();
        _source_tag_.tag = 1;
        HashMap _source_map_ = DefaultViewAnimationHandler.mapOf(
            ProtoField.class,
            _source_tag_.build()
        );
        LOG_SOURCE_DESCRIPTOR = new FieldDescriptor2(
            "logSource",
            ViewScaleAnimator.unmodifiableCopy( _source_map_ )
        );

        TagBuilder _dropped_tag_ = TagBuilder.create();
        _dropped_tag_.tag = 2;
        HashMap _dropped_map_ = DefaultViewAnimationHandler.mapOf(
            ProtoField.class,
            _dropped_tag_.build()
        );
        LOG_EVENT_DROPPED_DESCRIPTOR = new FieldDescriptor2(
            "logEventDropped",
            ViewScaleAnimator.unmodifiableCopy( _dropped_map_ )
        );
    }
}
