/*
 * Holds a goal row as the inherited constant plus the variables in rows up to size, each variable
 * carrying nine coefficients. addRow substitutes a row into the goal: each of that row's variables
 * gets the row's constant-variable vector, scaled by the variable's factor. A variable already
 * present has the vector added and leaves the goal when every slot cancels; a new one has it
 * copied in and is inserted. pickPivot compares these vectors to choose the next variable. The
 * single cursor is a scratch pointer reused by every method, so calls must not interleave across
 * threads.
 */
package unnamed;

import java.util.Arrays;

public final class SimplexSolver extends Row {

    /**
     * Only the first size entries are live; removeVariable shifts later entries down, leaving
     * stale references past size.
     */
    public LinearVariable[] rows;
    /**
     * Scratch space for sorting rows; it must be at least as long as the live part of rows.
     */
    public LinearVariable[] sortBuffer;
    public int size;
    /**
     * Shared scratch pointer; each method points it at the variable it reads before touching
     * coefficients.
     */
    public Cursor2 cursor;

    /**
     * View over one variable's nine coefficients, used for formatting.
     */
    public final class Cursor2 {

        public LinearVariable variable;

        @Override
        public final String toString() {
            String s = "[ ";
            if (this.variable != null) {
                for (int k = 0; k < 9; k++) {
                    s += this.variable.coefficients[k] + " ";
                }
            }
            s += "] " + this.variable;
            return s;
        }
    }

    // Chooses the non-excluded variable with the smallest coefficient vector, compared from
    // the highest index down; the first choice must lead with a negative coefficient.
    @Override
    public final LinearVariable pickPivot(boolean[] excluded) {
        int best = -1;
        outer:
        for (int index = 0; index < this.size; index++) {
            LinearVariable[] rows = this.rows;
            LinearVariable candidate = rows[index];
            if (!excluded[candidate.id]) {
                Cursor2 cursor = this.cursor;
                cursor.variable = candidate;
                int k = 8;
                // With no choice yet, a candidate qualifies only if its highest non-zero slot is
                // negative. Slot 8 at 0 and slot 7 at -2 qualify, while all zeros or a positive
                // top slot are skipped.
                if (best == -1) {
                    while (true) {
                        if (k < 0) {
                            continue outer;
                        }
                        float value = cursor.variable.coefficients[k];
                        if (value > 0.0F) {
                            continue outer;
                        }
                        if (value < 0.0F) {
                            break;
                        }
                        k--;
                    }
                } else {
                    // Against the current best, the first slot from 8 down where the two differ
                    // decides, and the candidate wins only if it is smaller there, so ties keep
                    // the earlier row. For example, best slots 7 and 8 of 1 and 3 against the
                    // candidate's 0 and 3: slot 8 ties, slot 7 gives 0 < 1, so the candidate
                    // becomes best.
                    LinearVariable current = rows[best];
                    while (true) {
                        if (k >= 0) {
                            float currentValue = current.coefficients[k];
                            float candidateValue = cursor.variable.coefficients[k];
                            if (candidateValue == currentValue) {
                                k--;
                                continue;
                            }
                            if (candidateValue < currentValue) {
                                break;
                            }
                        }
                        continue outer;
                    }
                }
                best = index;
            }
        }
        // Null means no variable qualified, for example when every candidate is excluded or lacks
        // a negative leading slot.
        if (best == -1) {
            return null;
        }
        return this.rows[best];
    }

    @Override
    public final boolean isEmpty() {
        return this.size == 0;
    }

    @Override
    public final void addRow(EquationSystem system, Row row, boolean removeFromDefinition) {
        LinearVariable constantVariable = row.constantVariable;
        // A row without a constant variable contributes nothing and leaves the goal unchanged.
        if (constantVariable == null) {
            return;
        }
        Row.Entries variables = row.variables;
        int count = variables.getCount();
        for (int i = 0; i < count; i++) {
            LinearVariable variable = variables.getVariable(i);
            float value = variables.getValue(i);
            Cursor2 cursor = this.cursor;
            cursor.variable = variable;
            boolean inBasis = variable.inBasis;
            // Every variable of the row uses the same source vector, scaled by that variable's own
            // factor.
            float[] source = constantVariable.coefficients;
            if (inBasis) {
                boolean allZero = true;
                // For a variable already in the goal, the scaled vector is added slot by slot:
                // slot 2 at 0.5 plus 1.0 × -0.5 gives 0. If all nine slots end at zero, the
                // variable leaves the goal.
                for (int k = 0; k < 9; k++) {
                    float[] target = cursor.variable.coefficients;
                    float previous = target[k];
                    // Values below 0.0001 are treated as zero.
                    if (Math.abs(target[k] = source[k] * value + previous) < 0.0001F) {
                        cursor.variable.coefficients[k] = 0.0F;
                    } else {
                        allZero = false;
                    }
                }
                if (allZero) {
                    removeVariable(cursor.variable);
                }
            } else {
                // For a variable not yet in the goal, its vector is overwritten with the scaled
                // one rather than added to, and then it is inserted.
                for (int k = 0; k < 9; k++) {
                    float coefficient = source[k];
                    if (coefficient != 0.0F) {
                        float scaled = coefficient * value;
                        if (Math.abs(scaled) < 0.0001F) {
                            scaled = 0.0F;
                        }
                        cursor.variable.coefficients[k] = scaled;
                    } else {
                        cursor.variable.coefficients[k] = 0.0F;
                    }
                }
                addVariable(variable);
            }
            float previousConstant = this.constant;
            // The goal constant grows by the row constant times each variable's factor: a row
            // constant of 4 with factors 2 and -1 adds 8, then -4.
            this.constant = row.constant * value + previousConstant;
        }
        // The row's own constant variable is taken out of the goal last; if it is absent, nothing
        // changes.
        removeVariable(constantVariable);
    }

    public final void addVariable(LinearVariable variable) {
        int newSize = this.size + 1;
        LinearVariable[] rows = this.rows;
        if (newSize > rows.length) {
            // Growth doubles rows, and the sort buffer is built from the grown array, so it stays
            // at least as long as rows.
            LinearVariable[] grown = Arrays.copyOf(rows, rows.length * 2);
            this.rows = grown;
            this.sortBuffer = Arrays.copyOf(grown, grown.length * 2);
        }
        LinearVariable[] current = this.rows;
        int index = this.size;
        current[index] = variable;
        if ((this.size = index + 1) > 1 && current[index].id > variable.id) {
            for (int k = 0; k < this.size; k++) {
                this.sortBuffer[k] = this.rows[k];
            }
            Arrays.sort(this.sortBuffer, 0, this.size, new VariableComparator());
            for (int k = 0; k < this.size; k++) {
                this.rows[k] = this.sortBuffer[k];
            }
        }
        // Marking the variable as in the basis sends later addRow calls for it to the adding
        // branch; the variable is then passed this solver.
        variable.inBasis = true;
        variable.addToSolver(this);
    }

    public final void removeVariable(LinearVariable variable) {
        for (int index = 0; index < this.size; index++) {
            // Matching is by identity; an absent variable leaves the goal and its inBasis flag
            // unchanged.
            if (this.rows[index] == variable) {
                // Later entries shift down one place, keeping the remaining order.
                for (int k = index; k < this.size - 1; k++) {
                    LinearVariable[] rows = this.rows;
                    int next = k + 1;
                    rows[k] = rows[next];
                }
                this.size--;
                variable.inBasis = false;
                return;
            }
        }
    }

    @Override
    public final String toString() {
        String s = " goal -> (" + this.constant + ") : ";
        for (int index = 0; index < this.size; index++) {
            this.cursor.variable = this.rows[index];
            s += this.cursor + " ";
        }
        return s;
    }

    public SimplexSolver(Repository repository) {
        super(repository);
    }
}
