/*
 * Single-method callback that receives a result message along with its ValueSink caller.
 */
package unnamed;

public interface ResultCallback3
{
    // - МЕТОДЫ -

    void onResult( ValueSink caller, Object resultMsg );
}
