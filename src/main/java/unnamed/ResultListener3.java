/*
 * Callback that receives either a list of string results or an error message.
 */
package unnamed;

import java.util.List;

public interface ResultListener3
{
    void onResults(List<String> results);
    void onFailure(String error);
}
