/*
 * Immutable rule that identifies callable elements by a single name, a name pattern or a
 * collection of names, together with an array of checks and an extra check function returning a
 * String. The shorter constructors all end in the five-argument one. The ones that take a checks
 * array copy it, so later changes to the caller's array do not reach the rule.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;

/**
 * Правило проверки по имени, шаблону или списку имён с дополнительными проверками.
 */
public final class ParamRule {
    public final Identifier name;
    public final NamePattern type;
    public final Collection<Identifier> nameList;
    public final Converter4<CallableElement, String> additionalChecks;
    public final Check[] checks;

    public ParamRule(
        Identifier name,
        Check[] checks,
        Converter4<? super CallableElement, String> additionalChecks
    ) {
        // Only name is set here, while type and nameList stay null. The null checks run after
        // delegation because this() must come first.
        this(name, null, null, additionalChecks, Arrays.copyOf(checks, checks.length));
        NullChecks.checkParameterNotNull("name", name);
        NullChecks.checkParameterNotNull("additionalChecks", additionalChecks);
    }

    public ParamRule(Collection nameList, Check[] checks) {
        // Without an explicit extra check, name-list rules use DefaultChecks.INSTANCE, while
        // single-name rules use Dispatcher2.INSTANCE.
        this(nameList, checks, DefaultChecks.INSTANCE);
    }

    public ParamRule(
        Collection<Identifier> nameList,
        Check[] checks,
        Converter4<? super CallableElement, String> additionalChecks
    ) {
        // The mirror of the single-name form: only nameList is set, while name and type stay null.
        this(null, null, nameList, additionalChecks, Arrays.copyOf(checks, checks.length));
        NullChecks.checkParameterNotNull("nameList", nameList);
        NullChecks.checkParameterNotNull("additionalChecks", additionalChecks);
    }

    public ParamRule(Identifier name, Check[] checks) {
        this(name, checks, Dispatcher2.INSTANCE);
    }

    public ParamRule(Identifier name,
                     NamePattern type,
                     Collection<Identifier> nameList,
                     Converter4<? super CallableElement, String> additionalChecks,
                     Check... args
    ) {
        this.name = name;
        this.type = type;
        this.nameList = nameList;
        this.additionalChecks = (Converter4<CallableElement, String>) additionalChecks;
        this.checks = args;
    }

    public ParamRule() {
        throw null;
    }

}
