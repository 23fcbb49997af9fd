/*
 * Static helpers that build read-only lists. An empty result maps to the shared EmptyList instance
 * and a one-element result to a singleton list, so tiny results avoid fresh backing storage.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class CollectionUtilsKt extends ParameterUtils
{
	public static <T> List<T> listOfNotNull(T t0)
	{
		return t0 != null ? singletonList2(t0) : EmptyList.INSTANCE;
	}

	public static ArrayList arrayListOf(Object... elements)
	{
		Intrinsics.checkNotNullParameter("elements", elements);
		// An empty array gets a plain new ArrayList; otherwise the array is wrapped as a
		// collection so the ArrayList constructor can take all elements in one step.
		return elements.length == 0 ?
				new ArrayList() :
				new ArrayList(new ArrayAsCollection(elements, true));
	}

	public static final <T> List<T> optimizeReadOnlyList(List<? extends T> $this$optimizeReadOnlyList)
	{
		int size = $this$optimizeReadOnlyList.size();
		List result;

		// Example: a 3-element list is returned unchanged, a 1-element list becomes a singleton of
		// its only item, and an empty list becomes EmptyList.INSTANCE.
		switch (size)
		{
			case 0:
				result = EmptyList.INSTANCE;
				break;
			case 1:
				result = ParameterUtils.singletonList2($this$optimizeReadOnlyList.get(0));
				break;
			default:
				result = $this$optimizeReadOnlyList;
		}

		return result;
	}

	public static void throwIndexOverflow()
	{
		throw new ArithmeticException("Index overflow has happened.");
	}

	public static <T> int lastIndex(List<? extends T> $this$lastIndex)
	{
		Intrinsics.checkNotNullParameter("<this>", $this$lastIndex);
		// Returns -1 for an empty list.
		return $this$lastIndex.size() - 1;
	}

	public static <T> List<T> listOf(T... elements)
	{
		Intrinsics.checkNotNullParameter("elements", elements);
		// Non-empty arrays go through asFixedList; a zero-length array yields the shared empty
		// list.
		return elements.length > 0 ?
				ParameterUtils.asFixedList(elements) :
				EmptyList.INSTANCE;
	}

	protected CollectionUtilsKt()
	{
		super(0);
	}
}
