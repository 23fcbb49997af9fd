/*
 * Defines class-name rules as a regex and an allow flag, kept in a static list. RULES holds the
 * four deny rules for Runtime, Process, System and Thread, with dots escaped so each pattern names
 * one class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.regex.Pattern;

public final class ReflectionFilter {

    public ClassLoader classLoader;
    public static final ArrayList<Rule> RULES;

    public static final class Rule {
        public final Boolean allow;
        public final Pattern pattern;

        /**
         * A malformed pattern throws during the static initializer, which breaks loading of the
         * whole class.
         */
        public Rule(String str, boolean z) {
            this.allow = Boolean.valueOf(z);
            this.pattern = Pattern.compile(str);
        }
    }

    static {
        ArrayList<Rule> arrayList = new ArrayList<>();
        arrayList.add(new Rule("java\\.lang\\.Runtime", false));
        arrayList.add(new Rule("java\\.lang\\.Process", false));
        arrayList.add(new Rule("java\\.lang\\.System", false));
        arrayList.add(new Rule("java\\.lang\\.Thread", false));
        ArrayList arrayList2 = new ArrayList(arrayList);
        arrayList2.add(new Rule("java\\..+", true));
        arrayList2.add(new Rule("javax\\.management\\..+", true));
        RULES = new ArrayList<>(arrayList);
    }
}
