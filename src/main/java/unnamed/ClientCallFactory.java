/*
 * Single-method contract that produces an xp0.a from a given US argument.
 */
package unnamed;

public interface ClientCallFactory {
  xp0.a createCall(US method);
}
