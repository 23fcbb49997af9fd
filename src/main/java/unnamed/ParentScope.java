/*
 * Implementers expose one MemberScope through getFile.
 */
package unnamed;

public interface ParentScope {
    MemberScope getFile();
}
