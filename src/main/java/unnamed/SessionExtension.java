/*
 * Marker subtype of Component that adds no members of its own.
 */
package unnamed;

public interface SessionExtension extends Component {
}
