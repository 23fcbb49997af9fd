/*
 * Deferred computation that passes the member source's built-ins and a fixed warning message at
 * WARNING level to an annotation gatherer, then turns the result into per-member warnings.
 */
package unnamed;

import java.util.List;

public final class LambdaSource extends AbstractLambda implements Function0 {
    public final MemberSource memberSource;

    public LambdaSource(MemberSource memberSource) {
        super(0);
        this.memberSource = memberSource;
    }

    @Override
    public final Object invoke() {
        List list = EmptyPackageFragmentProvider.warningsByMember(EmptyHolder2.gatherSourceRetentionAnnotations(this.memberSource.module.getBuiltIns(),
                "This member is not fully supported by Kotlin compiler, so it may be absent or have different signature in next major version",
                "", "WARNING", true));
        // An empty warning list maps to the shared empty value, so a ResultList is created only
        // when there is at least one entry.
        return list.isEmpty() ? PackageFragmentProvider2.empty.value : new ResultList(list);
    }
}
