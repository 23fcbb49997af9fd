package unnamed;

import java.util.Collection;
import java.util.List;

/**
 * Вершина графа.
 */
public interface GraphNode extends Identifiable {

    /**
     * Список дочерних вершин.
     */
    List<GraphNode> getChildren();

    /**
     * Проверка, связана ли данная вершина с переданной.
     */
    boolean contains(GraphNode node);

    /**
     * Обобщенный метод поиска значения по ключу.
     *
     * @param resolverId ключ поиска
     * @param <T>        тип возвращаемого значения
     */
    <T> T resolve(OtpIdMatcher resolverId);

    /**
     * Атрибут по имени.
     */
    AttributeValue getAttribute(FqName name);

    /**
     * This returns the node's kind.
     */
    UnitSource getKind();

    /**
     * Отбор имён с помощью предиката.
     *
     * @param fqName    исходное имя
     * @param predicate предикат
     */
    Collection<FqName> filter(FqName fqName, Converter4<? super PropertyName, Boolean> predicate);
}
