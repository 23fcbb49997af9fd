package unnamed;

/**
 * Default callback that ignores fragment events; subclasses override onEvent.
 */
public class EventCallback
{
  public void onEvent(FragmentEvent doHere)
  {
    //nothing to do here
  }
}
