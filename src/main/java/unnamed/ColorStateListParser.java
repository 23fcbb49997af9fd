/*
 * Builds a ColorStateList from a selector XML resource: parseColorStateList skips to the first
 * element and parseSelector reads each item's color, alpha and optional L*, turns its other
 * attributes into a state spec, and collects the pairs in growable arrays. An item whose color
 * points to a non-color resource is parsed recursively and contributes that list's default color.
 * A requested L* triggers a two-level binary search over lightness and chroma for a color with
 * that L* and nearly the original hue.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import androidx.core.R$attr;
import androidx.core.R$styleable;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public final class ColorStateListParser {
    /**
     * One TypedValue per thread, created on first use and reused for every item color lookup.
     */
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();

    public static ColorStateList parseColorStateList(Resources resources, XmlResourceParser xmlResourceParser, Resources.Theme theme) throws IOException, XmlPullParserException {
        int next;
        AttributeSet attributeSet = Xml.asAttributeSet(xmlResourceParser);
        // Event 2 is XmlPullParser.START_TAG and 1 is END_DOCUMENT, so prologue events are skipped
        // until the first element or the end of input.
        do {
            next = xmlResourceParser.next();
            if (next == 2) {
                break;
            }
        } while (next != 1);
        if (next != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        return parseSelector(resources, xmlResourceParser, attributeSet, theme);
    }

    /**
     * Expects the parser on the root start tag; attributeSet views the same parser, so reading it
     * at an item start tag yields that item's attributes.
     */
    public static ColorStateList parseSelector(Resources resources, XmlResourceParser xmlResourceParser, AttributeSet attributeSet, Resources.Theme theme) throws IOException, XmlPullParserException {
        String name = xmlResourceParser.getName();
        if (!name.equals("selector")) {
            StringBuilder sb = new StringBuilder();
            sb.append(xmlResourceParser.getPositionDescription());
            sb.append(": invalid color state list tag ");
            sb.append(name);
            throw new XmlPullParserException(sb.toString());
        }
        // Depth of the selector's direct children; deeper tags are skipped, and an end tag
        // shallower than this is the selector's own closing tag.
        int depth = xmlResourceParser.getDepth() + 1;
        int[][] stateSpecs = new int[20][];
        int[] colors = new int[20];
        int count = 0;
        while (true) {
            int eventType = xmlResourceParser.next();
            if (eventType == 1) {
                break;
            }
            int currentDepth = xmlResourceParser.getDepth();
            if (currentDepth < depth && eventType == 3) {
                break;
            }
            if (eventType == 2 && currentDepth <= depth && xmlResourceParser.getName().equals("item")) {
                // With a theme, theme attribute references inside item attributes are resolved;
                // without one only plain resource values are read.
                TypedArray attributes = theme == null ? resources.obtainAttributes(attributeSet, R$styleable.ColorStateListItem) : theme.obtainStyledAttributes(attributeSet, R$styleable.ColorStateListItem, 0, 0);
                int color;
                int resourceId = attributes.getResourceId(R$styleable.ColorStateListItem_android_color, -1);
                // -1 means android:color is not a resource reference, so its literal value is read
                // with getColor below.
                if (resourceId != -1) {
                    ThreadLocal<TypedValue> threadLocal = typedValueCache;
                    TypedValue value = threadLocal.get();
                    if (value == null) {
                        value = new TypedValue();
                        threadLocal.set(value);
                    }
                    resources.getValue(resourceId, value, true);
                    int valueType = value.type;
                    // Types 28 to 31 are TypedValue's color integer range; any other type is
                    // treated as a nested color state list XML whose default color is taken, and a
                    // failure while loading it falls back to getColor.
                    if (valueType < 28 || valueType > 31) {
                        try {
                            color = parseColorStateList(resources, resources.getXml(resourceId), theme).getDefaultColor();
                        } catch (Exception e) {
                            color = attributes.getColor(R$styleable.ColorStateListItem_android_color, -65281);
                        }
                    } else {
                        color = attributes.getColor(R$styleable.ColorStateListItem_android_color, -65281);
                    }
                } else {
                    color = attributes.getColor(R$styleable.ColorStateListItem_android_color, -65281);
                }
                // android:alpha wins over the unprefixed alpha; with neither present the
                // multiplier is 1 and leaves alpha unchanged.
                float alphaMod = attributes.hasValue(R$styleable.ColorStateListItem_android_alpha) ? attributes.getFloat(R$styleable.ColorStateListItem_android_alpha, 1.0f) : attributes.hasValue(R$styleable.ColorStateListItem_alpha) ? attributes.getFloat(R$styleable.ColorStateListItem_alpha, 1.0f) : 1.0f;
                // The framework lStar is read only on API 31 and later; otherwise the unprefixed
                // lStar is used, and -1 when absent means no L* request.
                float lStar = (Build.VERSION.SDK_INT < 31 || !attributes.hasValue(R$styleable.ColorStateListItem_android_lStar)) ? attributes.getFloat(R$styleable.ColorStateListItem_lStar, -1.0f) : attributes.getFloat(R$styleable.ColorStateListItem_android_lStar, -1.0f);
                attributes.recycle();
                int attributeCount = attributeSet.getAttributeCount();
                int[] states = new int[attributeCount];
                int stateCount = 0;
                for (int index = 0; index < attributeCount; index++) {
                    int attributeNameResource = attributeSet.getAttributeNameResource(index);
                    // Every attribute except color, alpha and lStar counts as a state; one set to
                    // false is stored negated so the item matches only while that state is off,
                    // e.g. state_enabled="false" adds -state_enabled.
                    if (attributeNameResource != android.R.attr.color && attributeNameResource != android.R.attr.alpha && attributeNameResource != R$attr.alpha && attributeNameResource != R$attr.lStar) {
                        int nextCount = stateCount + 1;
                        if (!attributeSet.getAttributeBooleanValue(index, false)) {
                            attributeNameResource = -attributeNameResource;
                        }
                        states[stateCount] = attributeNameResource;
                        stateCount = nextCount;
                    }
                }
                // Keeps only the stateCount filled entries; an item with only color attributes
                // gets an empty spec that matches any state.
                int[] stateSpec = StateSet.trimStateSet(states, stateCount);
                // An L* outside 0 to 100, including the -1 default, skips the lightness
                // adjustment.
                boolean hasLStar = lStar >= 0.0f && lStar <= 100.0f;
                if (alphaMod != 1.0f || hasLStar) {
                    // Scales the color's own alpha and rounds by adding 0.5 before truncating,
                    // e.g. alpha 255 with multiplier 0.5 gives 127.5 + 0.5 = 128; d31.r receives
                    // the bounds 0 and 255.
                    int alpha = d31.r((int) ((Color.alpha(color) * alphaMod) + 0.5f), 0, 255);
                    lStarSearch:
                    if (hasLStar) {
                        // Look for a color with the requested L* that keeps hue and chroma as close as possible.
                        ColorAppearance appearance = ColorAppearance.fromColor(color);
                        ColorViewingConditions conditions = ColorViewingConditions.DEFAULT;
                        float chroma = appearance.chroma;
                        // Colors with chroma below 1 and targets that round to 0 or 100 skip the
                        // search and take j8.o(lStar) directly, as does a search that finds no
                        // match.
                        if (!(chroma < 1.0d) && Math.round(lStar) > 0.0f && Math.round(lStar) < 100.0f) {
                            float hue = appearance.hue;
                            float clampedHue = hue < 0.0f ? 0.0f : Math.min(360.0f, hue);
                            float lowChroma = 0.0f;
                            float highChroma = chroma;
                            float testChroma = chroma;
                            ColorAppearance best = null;
                            boolean firstPass = true;
                            // Outer binary search on chroma between 0 and the original chroma,
                            // ending once the interval is narrower than 0.4.
                            while (Math.abs(lowChroma - highChroma) >= 0.4f) {
                                float bestLDelta = 1000.0f;
                                float lowJ = 0.0f;
                                float highJ = 100.0f;
                                float bestDistance = 1000.0f;
                                ColorAppearance found = null;
                                // Inner binary search on lightness J from 0 to 100 at the current
                                // test chroma, until the interval is 0.01 or less.
                                while (Math.abs(lowJ - highJ) > 0.01f) {
                                    float midJ = ((highJ - lowJ) / 2.0f) + lowJ;
                                    int candidate = ColorAppearance.fromJch(midJ, testChroma, clampedHue).toColor(ColorViewingConditions.DEFAULT);
                                    float red = j8.r(Color.red(candidate));
                                    float green = j8.r(Color.green(candidate));
                                    float blue = j8.r(Color.blue(candidate));
                                    float[] yRow = j8.p[1];
                                    float y = ((blue * yRow[2]) + ((green * yRow[1]) + (red * yRow[0]))) / 100.0f;
                                    float candidateLStar;
                                    // CIE conversion from relative luminance y to L*: linear below
                                    // 0.008856452, cube root above.
                                    if (y <= 0.008856452f) {
                                        candidateLStar = y * 903.2963f;
                                    } else {
                                        candidateLStar = (((float) Math.cbrt(y)) * 116.0f) - 16.0f;
                                    }
                                    float lDelta = Math.abs(lStar - candidateLStar);
                                    if (lDelta < 0.2f) {
                                        ColorAppearance candidateAppearance = ColorAppearance.fromColor(candidate);
                                        // Rebuilds the candidate's own lightness and chroma at the
                                        // requested hue, so the distance below reflects the hue
                                        // difference.
                                        ColorAppearance target = ColorAppearance.fromJch(candidateAppearance.lightness, candidateAppearance.chroma, clampedHue);
                                        float deltaJ = candidateAppearance.jstar - target.jstar;
                                        float deltaA = candidateAppearance.astar - target.astar;
                                        float deltaB = candidateAppearance.bstar - target.bstar;
                                        // Distance is 1.41 times the Euclidean J*a*b* difference
                                        // raised to 0.63; only candidates within 0.2 of the target
                                        // L* and at distance 1 or less are accepted, and found
                                        // keeps the most recent one.
                                        float distance = (float) (Math.pow(Math.sqrt((deltaB * deltaB) + ((deltaA * deltaA) + (deltaJ * deltaJ))), 0.63d) * 1.41d);
                                        if (distance <= 1.0f) {
                                            bestDistance = distance;
                                            found = candidateAppearance;
                                            bestLDelta = lDelta;
                                        }
                                    }
                                    if (bestLDelta == 0.0f && bestDistance == 0.0f) {
                                        break;
                                    }
                                    // A candidate darker than the target raises the lower J bound,
                                    // otherwise the upper bound drops.
                                    if (candidateLStar < lStar) {
                                        lowJ = midJ;
                                    } else {
                                        highJ = midJ;
                                    }
                                }
                                // The first pass tries the full original chroma; a hit there is
                                // used at once and leaves the labeled block, a miss starts
                                // halving, e.g. chroma 40 next tests 20.
                                if (firstPass) {
                                    if (found != null) {
                                        color = found.toColor(conditions);
                                        break lStarSearch;
                                    }
                                    testChroma = ((highChroma - lowChroma) / 2.0f) + lowChroma;
                                    firstPass = false;
                                } else {
                                    // A miss at this chroma lowers the ceiling; a hit is kept as
                                    // best and raises the floor, so the search settles on the
                                    // highest chroma that still reaches the L*.
                                    if (found == null) {
                                        highChroma = testChroma;
                                    } else {
                                        best = found;
                                        lowChroma = testChroma;
                                    }
                                    testChroma = ((highChroma - lowChroma) / 2.0f) + lowChroma;
                                }
                            }
                            if (best == null) {
                                color = j8.o(lStar);
                            } else {
                                color = best.toColor(conditions);
                            }
                        } else {
                            color = j8.o(lStar);
                        }
                    }
                    // Keeps the low 24 RGB bits of the possibly adjusted color and puts the
                    // computed alpha in the top byte.
                    color = (color & 16777215) | (alpha << 24);
                }
                int newCount = count + 1;
                if (newCount > colors.length) {
                    // Grows to twice the count, or 8 when count is 4 or less; e.g. the 21st item
                    // finds count 20 and gets arrays of 40.
                    int[] grownColors = new int[count > 4 ? count * 2 : 8];
                    System.arraycopy(colors, 0, grownColors, 0, count);
                    colors = grownColors;
                }
                colors[count] = color;
                if (newCount > stateSpecs.length) {
                    int[][] grownSpecs = new int[count > 4 ? count * 2 : 8][];
                    System.arraycopy(stateSpecs, 0, grownSpecs, 0, count);
                    stateSpecs = grownSpecs;
                }
                stateSpecs[count] = stateSpec;
                count = newCount;
            }
        }
        // Copies only filled entries; a selector with no items yields an empty list.
        int[] finalColors = new int[count];
        int[][] finalStateSpecs = new int[count][];
        System.arraycopy(colors, 0, finalColors, 0, count);
        System.arraycopy(stateSpecs, 0, finalStateSpecs, 0, count);
        return new ColorStateList(finalStateSpecs, finalColors);
    }
}
