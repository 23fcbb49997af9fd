/*
 * Component that can also be released through dispose.
 */
package unnamed;

public interface Refreshable extends Component {
    void dispose();
}
