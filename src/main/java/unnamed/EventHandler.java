/*
 * Callback contract with a single method that receives a HandlerEvent.
 */
package unnamed;

public interface EventHandler extends CallbackBase {

  void handle(HandlerEvent event);

}
