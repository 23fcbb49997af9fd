/*
 * Serializable, immutable pair with null-tolerant equality and a hash that XORs both parts.
 */
package unnamed;

import java.io.File;
import java.io.Serializable;
import java.util.Date;

public final class Pair3<F, S> implements Serializable {
	public final F first;

	public final S second;
	/**
	 * Creates a new pair.
	 */
	public Pair3(Date first, File second) {
		// The Date and File arguments are stored through unchecked casts, so F and S are not
		// checked at runtime.
		this.first = (F) first;
		this.second = (S) second;
	}

	@Override
	public final boolean equals(Object o){
		if (!(o instanceof Pair3 other)){
			return false;
		}
		Object f = other.first;
		Object s = other.second;
		Object a = first;
		Object b = second;
		// Two nulls count as equal; otherwise equals is called on the other pair's element.
		return (f==a || (f != null && f.equals(a))) && (s==b || (s != null && s.equals(b)));
	}

	@Override
	public final int hashCode() {
		// Null parts hash as 0; part hashes 6 and 3 give 6 ^ 3 = 5.
		return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
	}
}
