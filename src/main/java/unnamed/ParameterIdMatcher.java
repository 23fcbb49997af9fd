/*
 * Predicate that matches parameter metadata whose id equals the expected id; TextUtils.equals
 * treats two nulls as equal, so a null expected id matches metadata with a null id.
 */
package unnamed;

import android.text.TextUtils;

import com.welrotec.dbo.client.protocol.operation.ParameterMetaMto;

public final class ParameterIdMatcher
    implements Predicate2
{
    public final String expectedId;

    @Override
    public final boolean test( Object source )
    {
        ParameterMetaMto _meta_ = (ParameterMetaMto) source;
        return TextUtils.equals( expectedId, _meta_.getId() );
    }

    public ParameterIdMatcher( String id )
    { expectedId = id; }
}
