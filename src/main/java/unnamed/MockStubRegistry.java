package unnamed;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import com.google.common.base.Preconditions;

/**
 * Реестр ответов и значений по умолчанию для методов.
 * <p>
 */
public final class MockStubRegistry {

    /**
     * Стек уровней (правил). Ответы и значения по умолчанию записываются в первый уровень.
     */
    public final LinkedList<StubScope> scopes;

    /**
     * Создаёт реестр с одним уровнем.
     */
    public MockStubRegistry() {
        // Создание первого (дефолтного) уровня.
        this.scopes = new LinkedList<>();
        // The registry always has at least one scope, so getFirst never fails on an empty list.
        scopes.add(new StubScope());
    }

    /**
     * Установить ответ на метод.
     *
     * @param method     метод, для которого регистрируется ответ.
     * @param invocation ответ.
     */
    public final void registerInvocation(Method method, StubAnswer invocation) {
        Preconditions.checkNotNull(method, "method must be not null");
        Preconditions.checkNotNull(invocation, "invocation must be not null");

        // A later registration for the same method replaces the earlier answer.
        scopes.getFirst().answers.put(method, invocation);

        // A default value provider is set only when the method has none yet, so a provider set
        // earlier by the caller is kept.
        if (!scopes.getFirst().defaultValues.containsKey(method)) {
            Class<?> clazz = method.getReturnType();
            HashMap map = DefaultValueTable.DEFAULTS;
            Preconditions.checkNotNull(method, "method must be not null!");
            // The provider is looked up by exact return type; types not in the table get
            // FallbackValueProvider.
            DefaultValueProvider provider = (DefaultValueProvider) map.get(clazz);
            if (provider == null) {
                provider = new FallbackValueProvider();
            }
            setDefaultValueProvider(method, provider);
        }
    }

    /**
     * Установить провайдер значений по умолчанию.
     *
     * @param method   метод, для которого задаётся провайдер.
     * @param provider провайдер значений по умолчанию.
     */
    public final void setDefaultValueProvider(Method method, DefaultValueProvider provider) {
        Preconditions.checkNotNull(method, "Method must be not null");
        Preconditions.checkNotNull(provider, "DefaultValueProvider must be not null");
        scopes.getFirst().defaultValues.put(method, provider);
    }

    /**
     * Уровень переопределения ответов и значений по умолчанию на методы.
     */
    public static final class StubScope {

        /**
         * Правила определения ответов на методы.
         */
        public final HashMap answers;

        /**
         * Правила определения значений по умолчанию.
         */
        public final HashMap defaultValues;


        /**
         * Конструктор для {@code StubScope}
         */
        public StubScope() {
            // Both maps start empty and mutable; they are keyed by Method.
            Map<?, ?> emptyMap = Collections.emptyMap();
            Map<?, ?> emptyMap1 = Collections.emptyMap();
            this.answers = new HashMap(emptyMap);
            this.defaultValues = new HashMap(emptyMap1);

        }


    }
}
