/*
 * Wraps text with Unicode direction marks and embedding characters so it keeps its own direction
 * inside a left-to-right or right-to-left context. unicodeWrap picks the text's overall direction
 * with a heuristic. It then uses getEntryDirection and getExitDirection, which walk the text
 * forward and backward with DirectionScanner, to choose the marks before and after it. Two shared
 * instances cover the two contexts, and all instance fields are final.
 */
package unnamed;

import android.text.SpannableStringBuilder;

public final class ie {

    public static final ie DEFAULT_LTR_INSTANCE;
    public static final ie DEFAULT_RTL_INSTANCE;
    public static final String LRM_STRING;
    public static final String RLM_STRING;
    /**
     * Set to 2 in the only constructor, so the entry-mark step in unicodeWrap always runs.
     */
    public final int flags;
    public final boolean isRtlContext;
    public final FA0 textDirectionHeuristic;

    /**
     * Cursor over a char sequence; position moves by whole code points, and lastChar keeps the
     * last char read.
     */
    public static final class DirectionScanner {
        public char lastChar;
        public final int length;
        public int position;
        public final CharSequence text;
        /**
         * Holds Character.getDirectionality for the first 1792 char values, so common characters
         * skip the library lookup.
         */
        public static final byte[] DIR_TYPE_CACHE = new byte[1792];
        static {
            for (int i = 0; i < 1792; i++) {
                DIR_TYPE_CACHE[i] = Character.getDirectionality(i);
            }
        }

        public DirectionScanner(CharSequence charSequence) {
            this.text = charSequence;
            this.length = charSequence.length();
        }

        /**
         * Steps back one code point from position and returns its directionality; position must be
         * above 0 or charAt fails. A surrogate pair is stepped over as one code point, so position
         * drops by 2 for it.
         */
        public final byte previousDirectionality() {
            byte directionality;
            int i = this.position - 1;
            CharSequence charSequence = this.text;
            char charAt = charSequence.charAt(i);
            this.lastChar = charAt;
            if (Character.isLowSurrogate(charAt)) {
                int codePointBefore = Character.codePointBefore(charSequence, this.position);
                this.position -= Character.charCount(codePointBefore);
                directionality = Character.getDirectionality(codePointBefore);
            } else {
                this.position--;
                char c = this.lastChar;
                if (c < 1792) {
                    directionality = DIR_TYPE_CACHE[c];
                } else {
                    directionality = Character.getDirectionality(c);
                }
            }
            return directionality;
        }
    }

    static {
        TextDirectionalityHeuristics.Heuristic heuristic = TextDirectionalityHeuristics.DEFAULT;
        LRM_STRING = Character.toString('\u200e');
        RLM_STRING = Character.toString('\u200f');
        DEFAULT_LTR_INSTANCE = new ie(false);
        DEFAULT_RTL_INSTANCE = new ie(true);
    }

    public ie(boolean isRtlContext) {
        TextDirectionalityHeuristics.Heuristic heuristic = TextDirectionalityHeuristics.DEFAULT;
        this.isRtlContext = isRtlContext;
        this.flags = 2;
        this.textDirectionHeuristic = heuristic;
    }

    // Returns -1 for left-to-right, 1 for right-to-left and 0 when the direction is unknown.
    public static int getEntryDirection(CharSequence charSequence) {
        DirectionScanner directionScanner = new DirectionScanner(charSequence);
        directionScanner.position = 0;
        // firstNonEmptyLevel takes the embedding depth of the first content char met inside an
        // embedding; any nonzero value ends the forward scan.
        int firstNonEmptyLevel = 0;
        int embeddingLevel = 0;
        int embeddingDirection = 0;
        while (true) {
            int position = directionScanner.position;
            if (position >= directionScanner.length || firstNonEmptyLevel != 0) {
                break;
            }
            CharSequence text = directionScanner.text;
            char charAt = text.charAt(position);
            directionScanner.lastChar = charAt;
            byte directionality;
            if (Character.isHighSurrogate(charAt)) {
                int codePointAt = Character.codePointAt(text, directionScanner.position);
                int start = directionScanner.position;
                directionScanner.position = Character.charCount(codePointAt) + start;
                directionality = Character.getDirectionality(codePointAt);
            } else {
                directionScanner.position++;
                char c = directionScanner.lastChar;
                if (c < 1792) {
                    directionality = DirectionScanner.DIR_TYPE_CACHE[c];
                } else {
                    directionality = Character.getDirectionality(c);
                }
            }
            // A strong left-to-right char (0) outside any embedding decides at once with -1;
            // inside an embedding it counts as content.
            if (directionality == 0) {
                if (embeddingLevel == 0) {
                    return -1;
                }
            } else if (directionality == 1 || directionality == 2) {
                if (embeddingLevel == 0) {
                    return 1;
                }
            } else if (directionality != 9) {
                // Directionality 14 and 15 open left-to-right embeddings or overrides, 16 and 17
                // right-to-left ones, and 18 pops one. Each updates the depth and the direction of
                // the latest control, then reads on.
                switch (directionality) {
                    case 14:
                    case 15:
                        embeddingLevel++;
                        embeddingDirection = -1;
                        continue;
                    case 16:
                    case 17:
                        embeddingLevel++;
                        embeddingDirection = 1;
                        continue;
                    case 18:
                        embeddingLevel--;
                        embeddingDirection = 0;
                        continue;
                }
            } else {
                // Boundary neutrals (9) are skipped without touching the depth or the result.
                continue;
            }
            // Neutrals and strong chars inside an embedding land here. At depth 0 this stays 0 and
            // the scan goes on; at any deeper level it stops the loop.
            firstNonEmptyLevel = embeddingLevel;
        }
        // No deciding char found: an empty string, or one holding only digits and spaces, returns
        // 0.
        if (firstNonEmptyLevel == 0) {
            return 0;
        }
        // If the last control seen opened an embedding, its direction decides. Example: RLE
        // followed by "a" stops at "a" at depth 1 with embeddingDirection 1, so 1 is returned.
        if (embeddingDirection != 0) {
            return embeddingDirection;
        }
        // The last control was a pop, so this scans backward from the stop point for the opener at
        // the stop depth. Each pop seen raises the depth and each non-matching opener lowers it.
        while (directionScanner.position > 0) {
            switch (directionScanner.previousDirectionality()) {
                case 14:
                case 15:
                    if (firstNonEmptyLevel == embeddingLevel) {
                        return -1;
                    }
                    embeddingLevel--;
                    break;
                case 16:
                case 17:
                    if (firstNonEmptyLevel == embeddingLevel) {
                        return 1;
                    }
                    embeddingLevel--;
                    break;
                case 18:
                    embeddingLevel++;
                    break;
                default:
                    break;
            }
        }
        return 0;
    }

    // Returns -1 for left-to-right, 1 for right-to-left and 0 when the direction is unknown.
    public static int getExitDirection(CharSequence charSequence) {
        DirectionScanner directionScanner = new DirectionScanner(charSequence);
        // Starts at the end and reads code points backward. lastNonEmptyLevel keeps the depth of
        // the last content char in the text, which is the first one met going back.
        directionScanner.position = directionScanner.length;
        int lastNonEmptyLevel = 0;
        int embeddingLevel = 0;
        while (directionScanner.position > 0) {
            byte previousDirectionality = directionScanner.previousDirectionality();
            // Strong chars at depth 0 decide at once: left-to-right (0) gives -1 and right-to-left
            // (1 or 2) gives 1. Inside an embedding they count as content.
            if (previousDirectionality != 0) {
                if (previousDirectionality == 1 || previousDirectionality == 2) {
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                } else if (previousDirectionality != 9) {
                    switch (previousDirectionality) {
                        case 14:
                        case 15:
                            // Going backward, an opener closes a level; if it is the level holding
                            // the last content, its direction is the answer. Example: for RLE,
                            // "abc", PDF, the PDF raises the depth to 1, "c" sets
                            // lastNonEmptyLevel to 1, and the RLE at depth 1 returns 1.
                            if (lastNonEmptyLevel == embeddingLevel) {
                                return -1;
                            }
                            embeddingLevel--;
                            continue;
                        case 16:
                        case 17:
                            if (lastNonEmptyLevel == embeddingLevel) {
                                return 1;
                            }
                            embeddingLevel--;
                            continue;
                        case 18:
                            embeddingLevel++;
                            continue;
                    }
                } else {
                    continue;
                }
            } else if (embeddingLevel == 0) {
                return -1;
            }
            if (lastNonEmptyLevel == 0) {
                lastNonEmptyLevel = embeddingLevel;
            }
        }
        return 0;
    }

    /**
     * Returns null for null input; otherwise returns the text, wrapped when needed, with optional
     * marks before and after.
     */
    public final SpannableStringBuilder unicodeWrap(CharSequence charSequence) {
        TextDirectionalityHeuristics.BaseHeuristic heuristic = TextDirectionalityHeuristics.DEFAULT;
        if (charSequence == null) {
            return null;
        }
        boolean isRtl = heuristic.isRtl(charSequence, charSequence.length());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String mark = "";
        if ((this.flags & 2) != 0) {
            boolean strongRtl = (isRtl ? TextDirectionalityHeuristics.RTL : TextDirectionalityHeuristics.LTR)
                    .isRtl(charSequence, charSequence.length());
            // In a left-to-right context an LRM goes first when the heuristic check is true or the
            // text starts right-to-left. In a right-to-left context an RLM goes first when the
            // check is false or the text starts left-to-right. Otherwise nothing is prepended.
            spannableStringBuilder.append(!this.isRtlContext && (strongRtl || getEntryDirection(charSequence) == 1)
                    ? LRM_STRING
                    : this.isRtlContext && (!strongRtl || getEntryDirection(charSequence) == -1) ? RLM_STRING : "");
        }
        // Only text whose heuristic direction differs from the context is wrapped, in U+202B (RLE)
        // or U+202A (LRE) and closed by U+202C (PDF).
        if (isRtl != this.isRtlContext) {
            spannableStringBuilder.append(isRtl ? (char) 8235 : (char) 8234);
            spannableStringBuilder.append(charSequence);
            spannableStringBuilder.append((char) 8236);
        } else {
            spannableStringBuilder.append(charSequence);
        }
        boolean strongRtl = (isRtl ? TextDirectionalityHeuristics.RTL : TextDirectionalityHeuristics.LTR)
                .isRtl(charSequence, charSequence.length());
        // The exit mark follows the entry rule but uses getExitDirection, so it depends on how the
        // text ends.
        if (!this.isRtlContext && (strongRtl || getExitDirection(charSequence) == 1)) {
            mark = LRM_STRING;
        } else if (this.isRtlContext && (!strongRtl || getExitDirection(charSequence) == -1)) {
            mark = RLM_STRING;
        }
        spannableStringBuilder.append(mark);
        return spannableStringBuilder;
    }
}
