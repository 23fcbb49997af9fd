/*
 * Matches strings that start with the prefix; input that StringUtils.isBlank reports as blank
 * never matches.
 */
package unnamed;

/**
 * Поиск по начальным буквам фразы
 */
public final class PrefixFilter implements UrlMatcher {
	public final String prefix;

	public PrefixFilter(String prefix) {
		this.prefix = prefix;
	}

	@Override
	public final boolean matches(String string) {
		return !StringUtils.isBlank(string) && string.startsWith(prefix);
	}
}
