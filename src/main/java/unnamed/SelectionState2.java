/*
 * Three selection states, each with a fixed int key (0, 1, 2) returned by getKey.
 */
package unnamed;

public enum SelectionState2 implements IntKeyed
{
	NOT_SELECTED(0), SELECTED(1), READ(2);

	private int key;

	SelectionState2(int key)
	{
		this.key = key;
	}

	@Override
	public int getKey()
	{
		return key;
	}

}
