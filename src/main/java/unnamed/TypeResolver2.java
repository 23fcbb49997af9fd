/*
 * Resolves the class named by a Pair6 class id to a ResolutionResult.
 */
package unnamed;

public interface TypeResolver2 {
    ResolutionResult resolveClass(Pair6 classId);
}
