/*
 * Records one widget's motion keyframe: position, size, rotation, alpha, visibility, z order and
 * numeric custom attributes. applyConstraintSet and setBounds fill it. setPathRelativeTo rewrites
 * positionX and positionY as a radius and angle around another state's center, and
 * interpolatePosition reads them that way whenever a path is set. compareTo orders states by
 * zIndex.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class WidgetMotionState implements Comparable {
    public static final String[] ATTRIBUTE_NAMES =
            new String[]{
                "position",
                "",
                "",
                "width",
                "height",
                "pathRotate"
            };
    public float relativeLeft;

    public int startState;

    public int endState;

    public float positionX;

    public float positionY;

    public float width;

    public float height;

    public float rotation;

    public float alpha;

    public float zIndex;

    public MotionPath path;

    public LinkedHashMap<String, androidx.constraintlayout.widget.a> customAttributes;

    public double[] interpolatedValues;

    public double[] interpolatedDerivatives;

    public DistributionBase pathType;

    public int easing;

    public int visibility;

    public WidgetMotionState() {
        visibility = 0;
        // NaN marks alpha and rotation as unset; setPathRelativeTo checks rotation for it, and
        // isDifferent treats two NaNs as equal.
        alpha = Float.NaN;
        startState = -1;
        endState = -1;
        rotation = Float.NaN;
        path = null;
        customAttributes = new LinkedHashMap<>();
        easing = 0;
        interpolatedValues = new double[18];
        interpolatedDerivatives = new double[18];
    }

    public WidgetMotionState(int ignored) {}

    public static boolean isDifferent(float a, float b) {
        if (!Float.isNaN(a) && !Float.isNaN(b)) {
            // Example: 1.0 against 1.0000005 differ by 5e-7, within the 1e-6 tolerance, so the
            // result is false; 1.0 against NaN gives true.
            return Math.abs(a - b) > 1.0E-6f;
        }
        return Float.isNaN(a) != Float.isNaN(b);
    }

    public static void computePosition(float progressX, float progressY, float[] positionOut, int[] variables, double[] values, double[] rates) {
        float x = 0.0f;
        float width = 0.0f;
        float y = 0.0f;
        float height = 0.0f;
        for (int i = 0; i < variables.length; i++) {
            float value = (float) values[i];
            double rate = rates[i];
            // Codes 1 to 4 select x, y, width and height, and other codes are ignored; values and
            // rates must each be at least as long as variables.
            switch (variables[i]) {
                case 1:
                    x = value;
                    break;
                case 2:
                    y = value;
                    break;
                case 3:
                    width = value;
                    break;
                case 4:
                    height = value;
                    break;
                default:
                    break;
            }
        }
        float startX = x - 0.0f * width / 2.0f;
        float startY = y - 0.0f * height / 2.0f;
        // The zero offset terms reduce this to x plus width times progressX; x 10, width 20 and
        // progressX 0.5 give 20. The y output works the same way.
        positionOut[0] = (width * 1.0f + startX) * progressX + (1.0f - progressX) * startX + 0.0f;
        positionOut[1] = (height * 1.0f + startY) * progressY + (1.0f - progressY) * startY + 0.0f;
    }

    public final void setBounds(float left, float right, float pivotX, float pivotY) {
        positionX = left;
        positionY = right;
        width = pivotX;
        height = pivotY;
    }

    public final void applyConstraintSet(androidx.constraintlayout.widget.b.a controlSetter) {
        pathType = DistributionBase.fromValue(controlSetter.d.d);

        startState = controlSetter.d.e;
        endState = controlSetter.d.b_3;
        alpha = controlSetter.d.h;
        visibility = controlSetter.d.f;

        float elevation = controlSetter.c.e;
        rotation = controlSetter.e.C;

        // Null entries and those whose c is STRING_TYPE, BOOLEAN_TYPE or REFERENCE_TYPE are
        // skipped; the rest are stored by name, so a repeated key overwrites the earlier entry.
        for (String at : controlSetter.g.keySet()) {
            androidx.constraintlayout.widget.a c = controlSetter.g.get(at);
            if (c == null) {
                continue;
            }
            switch (c.c) {
                case STRING_TYPE:
                case BOOLEAN_TYPE:
                case REFERENCE_TYPE:
                    continue;
                default:
                    customAttributes.put(at, c);
            }
        }
    }

    public final void setPathRelativeTo(MotionPath start, WidgetMotionState motionState) {
        // y holds the horizontal and x the vertical difference between the two centers, in the
        // order the atan2 call below takes them.
        double y =
                positionX + width / 2.0f - motionState.positionX - (motionState.width / 2.0f);
        double x =
                positionY
                        + height / 2.0f
                        - motionState.positionY
                        - (motionState.height / 2.0f);
        path = start;
        // After this, positionX is the center distance and positionY an angle. Example: centers 10
        // apart horizontally give radius 10, and with rotation unset atan2(0, 10) plus pi/2, which
        // is pi/2.
        positionX = (float) Math.hypot(x, y);
        if (Float.isNaN(rotation)) {
            positionY = (float) (Math.atan2(x, y) + Math.PI / 2);
        } else {
            positionY = (float) Math.toRadians(rotation);
        }
    }

    @Override
    public final int compareTo(Object argument1) {
        WidgetMotionState other = (WidgetMotionState) argument1;
        // Orders ascending by zIndex; Float.compare places NaN after every number.
        return Float.compare(zIndex, other.zIndex);
    }

    public final void interpolatePosition(double progress, int[] variables, double[] metrics, float[] offsetOut, int offsetIndex) {
        float centerX = positionX;
        float centerY = positionY;
        float width = this.width;
        float height = this.height;
        for (int i = 0; i < variables.length; i++) {
            float value = (float) metrics[i];
            switch (variables[i]) {
                case 1:
                    centerX = value;
                    break;
                case 2:
                    centerY = value;
                    break;
                case 3:
                    width = value;
                    break;
                case 4:
                    height = value;
                    break;
                default:
                    break;
            }
        }
        // With a path, the center is the path point plus sin(angle) times radius on x and minus
        // cos(angle) times radius on y; radius 10 at angle pi/2 lands 10 to the right.
        if (path != null) {
            float[] position = new float[2];
            path.getPosition(progress, position, new float[2]);
            float deltaX = position[0];
            float deltaY = position[1];
            double adjustedX = centerX;
            double adjustedY = centerY;
            double sinY = Math.sin(adjustedY);
            centerX = (float) (deltaX + sinY * adjustedX - (width / 2.0f));
            centerY = (float) (deltaY - Math.cos(adjustedY) * adjustedX - (height / 2.0f));
        }
        // Half the size is added back, so both branches write the center; offsetOut needs room at
        // offsetIndex plus one.
        offsetOut[offsetIndex] = centerX + width / 2.0f + 0.0f;
        offsetOut[offsetIndex + 1] = centerY + height / 2.0f + 0.0f;
    }

    public final void getCustomAttributeValues(String attributeName, double[] valuesOut) {
        androidx.constraintlayout.widget.a value = customAttributes.get(attributeName);
        // A missing name leaves valuesOut untouched. When c() is 1, only slot 0 gets a();
        // otherwise the c() floats filled by b are copied from slot 0 on, so valuesOut must hold
        // that many.
        if (value == null) {
            return;
        }
        if (value.c() == 1) {
            valuesOut[0] = value.a();
            return;
        }
        int numberOfValues = value.c();
        float[] rawValues = new float[numberOfValues];
        value.b(rawValues);
        int pos = 0;
        for (int i = 0; i < numberOfValues; i++) {
            valuesOut[pos] = rawValues[i];
            pos++;
        }
    }
}
