/*
 * Chains encoders: translate asks each one in array order and returns the first nonzero result, or
 * 0 when none give one.
 */
package unnamed;

import java.io.IOException;
import java.io.StringWriter;

@Deprecated
public final class CompositeTranslator extends Encoder {

	public final Encoder[] escapers;

	public CompositeTranslator(Encoder... encoders) {
		// Copies the array, so later changes to the caller's array leave this chain unchanged.
		escapers = encoders.clone();
	}

	@Override
	public final int translate(CharSequence input, int index, StringWriter writer) throws IOException {
		for (Encoder encoder : escapers) {
			int retval = encoder.translate(input, index, writer);
			if (retval != 0) {
				return retval;
			}
		}
		return 0;
	}

}
