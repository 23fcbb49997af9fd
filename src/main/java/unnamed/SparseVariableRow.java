/*
 * Holds one sparse linear row as a singly linked list threaded through three parallel arrays.
 * variableIds, coefficients and nextIndices share a slot index, head names the first slot, and
 * nextIndices chains the rest in ascending variable id order. addVariable and setVariable look up
 * the id, then either update the entry in place or splice a new slot after the last smaller id.
 * The new slot comes from tail, from a freed slot or from doubled arrays. Each change in
 * membership is mirrored on the SolverVariable through usageInRowCount and through addToRow or
 * removeFromRow against system.
 */
package unnamed;

import java.util.Arrays;

public final class SparseVariableRow implements LinearSystem.SolverRow {
    /**
     * Number of linked entries. Every walk stops after this many steps as well as at -1.
     */
    public int count = 0;
    /**
     * Current length of the arrays, doubled when no slot is free.
     */
    public int capacity = 8;
    /**
     * Variable id for each slot. A value of -1 marks a slot emptied by removeVariable, while slots
     * never used still hold 0.
     */
    public int[] variableIds = new int[capacity];
    /**
     * Next slot in the list, or -1 at the end.
     */
    public int[] nextIndices = new int[capacity];
    public float[] coefficients = new float[capacity];
    /**
     * First slot of the list, or -1 when the row is empty.
     */
    public int head = -1;
    /**
     * Highest slot handed out so far while not full. Once full, it is the last slot freed, which
     * is offered first to the next insertion.
     */
    public int tail = -1;
    /**
     * Set once tail reaches the end of the arrays. From then on new slots come from freed ones or
     * from growth.
     */
    public boolean full = false;

    /**
     * Its tertiary field is read as a SolverVariable array indexed by variable id, which maps
     * stored ids back to variables.
     */
    public final Repository pool;
    public final LinearSystem system;

    public SparseVariableRow(LinearSystem system, Repository pool) {
        this.system = system;
        this.pool = pool;
    }

    @Override
    public final int size() {
        return count;
    }

    /**
     * The index is a position in list order, not a slot number. An index past the end gives 0.
     */
    @Override
    public final float coefficientAt(int index) {
        int current = head;
        int counter = 0;
        while (current != -1 && counter < count) {
            if (counter == index) {
                return coefficients[current];
            }
            current = nextIndices[current];
            counter++;
        }
        return 0f;
    }

    /**
     * A variable that is not in the row reads as 0, the same as a zero coefficient.
     */
    @Override
    public final float getCoefficient(SolverVariable variable) {
        int current = head;
        int counter = 0;
        while (current != -1 && counter < count) {
            if (variableIds[current] == variable.id) {
                return coefficients[current];
            }
            current = nextIndices[current];
            counter++;
        }
        return 0f;
    }

    @Override
    public final boolean hasVariable(SolverVariable variable) {
        final int head = this.head;
        if (head == -1) return false;
        int current = head;
        int counter = 0;
        while (current != -1 && counter < count) {
            if (variableIds[current] == variable.id) {
                return true;
            }
            current = nextIndices[current];
            counter++;
        }
        return false;
    }

    /**
     * Detaches each listed variable from system. The arrays keep their contents, and because head
     * is -1 the next insertion starts again at slot 0.
     */
    @Override
    public final void clear() {
        int current = head;
        int counter = 0;
        while (current != -1 && counter < count) {
            final var v = ((SolverVariable[]) pool.tertiary)[variableIds[current]];
            if (v != null) v.removeFromRow(system);
            current = nextIndices[current];
            counter++;
        }
        head = tail = -1;
        full = false;
        count = 0;
    }

    /**
     * Returns the variable at a position in list order, or null past the end.
     */
    @Override
    public final SolverVariable getVariableAt(int index) {
        int current = head;
        int counter = 0;
        while (current != -1 && counter < count) {
            if (counter == index) {
                return ((SolverVariable[]) pool.tertiary)[variableIds[current]];
            }
            current = nextIndices[current];
            counter++;
        }
        return null;
    }

    /**
     * Returns the removed coefficient, or 0 when the variable is not in the row.
     */
    @Override
    public final float removeVariable(SolverVariable variable, boolean removeFromSystem) {
        if (head == -1) return 0f;
        int n, current = head;
        int previous = -1;
        int counter = 0;
        while (current != -1 && counter < count) {
            if (variableIds[current] == variable.id) {
                // Unlinking the head only moves head; otherwise the predecessor skips this slot.
                if (current == head) {
                    head = nextIndices[current];
                } else {
                    nextIndices[previous] = nextIndices[current];
                }
                if (removeFromSystem) {
                    variable.removeFromRow(system);
                }
                variable.usageInRowCount--;
                count--;
                variableIds[current] = -1;
                // When the arrays are full, the freed slot becomes tail so that the next insertion
                // reuses it before growing the arrays.
                if (full) {
                    tail = current;
                }
                return coefficients[current];
            }
            n = nextIndices[current];
            previous = current;
            current = n;
            counter++;
        }
        return 0f;
    }

    /**
     * Adds amount to the variable's coefficient and creates the entry if needed. removeFromSystem
     * only decides whether removeFromRow runs when the sum cancels to zero.
     */
    @Override
    public final void addVariable(SolverVariable variable, float amount, boolean removeFromSystem) {
        // Amounts within 0.001 of zero are ignored, so tiny terms never create entries.
        if (amount > -0.001F && amount < 0.001F) return;
        int current = head;
        // For an empty row, the entry goes into slot 0 as a one-node list.
        if (current == -1) {
            current = head = 0;
            coefficients[current] = amount;
            variableIds[current] = variable.id;
            nextIndices[current] = -1;

            variable.usageInRowCount++;
            variable.addToRow(system);
            count++;
            if (!full) {
                tail++;
                if (tail >= variableIds.length) {
                    full = true;
                    tail = variableIds.length - 1;
                }
            }
        } else {
            int previous = -1;
            int counter = 0;
            while (current != -1 && counter < count) {
                if (variableIds[current] == variable.id) {
                    float value = coefficients[current] + amount;
                    // A sum that cancels is snapped to 0 and unlinked. For example, 0.5 plus
                    // -0.5005 gives -0.0005, which falls inside the threshold.
                    if (value > -0.001F && value < 0.001F) {
                        value = 0;
                    }
                    coefficients[current] = value;
                    if (value == 0) {
                        if (current == head) {
                            head = nextIndices[current];
                        } else {
                            nextIndices[previous] = nextIndices[current];
                        }
                        if (removeFromSystem) {
                            variable.removeFromRow(system);
                        }

                        if (full) tail = current;
                        variable.usageInRowCount--;
                        count--;
                    }
                    return;
                }
                // The list is ascending by id, so previous ends at the last node with a smaller id
                // and the new node is spliced right after it. When there is no such node, the new
                // node becomes the head.
                if (variableIds[current] < variable.id) {
                    previous = current;
                }
                current = nextIndices[current];
                counter++;
            }

            // Slot choice works in three steps. When not full, take tail + 1. When full, take tail
            // only if removeVariable left it free; otherwise fall through to a scan for a -1 slot
            // and then to growth.
            var index = tail;
            if (full) {
                if (variableIds[tail] != -1) { // last slot is taken
                    index = variableIds.length;
                }
            } else {
                index = tail + 1;
            }
            if (index >= variableIds.length && count < variableIds.length) {
                for (int i = 0; i < variableIds.length; i++) {
                    if (variableIds[i] == -1) {
                        index = i;
                        break;
                    }
                }
            }
            // Growth example: with capacity 8 and all slots used, full is true and tail is 7, so
            // index becomes 8. Capacity becomes 16, full becomes false, and tail goes from 7 to 8
            // after the increment below.
            if (index >= variableIds.length) {
                index = variableIds.length;
                capacity *= 2;
                full = false;
                tail = index - 1;
                coefficients = Arrays.copyOf(coefficients, capacity);
                variableIds = Arrays.copyOf(variableIds, capacity);
                nextIndices = Arrays.copyOf(nextIndices, capacity);
            }

            variableIds[index] = variable.id;
            coefficients[index] = amount;
            if (previous != -1) {
                nextIndices[index] = nextIndices[previous];
                nextIndices[previous] = index;
            } else {
                nextIndices[index] = head;
                head = index;
            }

            variable.usageInRowCount++;
            variable.addToRow(system);
            count++;
            if (!full) tail++;
            if (tail >= variableIds.length) {
                full = true;
                tail = variableIds.length - 1;
            }
        }
    }

    /**
     * Removes system.variable from this row by putting in system.row scaled by its coefficient.
     * For example, with 2 on that variable and a definition of 3 on a and -1 on b, the row loses
     * the variable and gains 6 on a and -2 on b, merged with existing terms through addVariable.
     * Returns the replaced coefficient. If the variable was absent this is 0, every added amount
     * is 0, and all of them are ignored.
     */
    @Override
    public final float substituteRow(LinearSystem system, boolean removeFromSystem) {
        final float currentValue = getCoefficient(system.variable);
        removeVariable(system.variable, removeFromSystem);
        LinearSystem.SolverRow definition = system.row;
        var length = definition.size();
        for (int i = 0; i < length; i++) {
            var variable = definition.getVariableAt(i);
            float definitionValue = definition.getCoefficient(variable);
            addVariable(variable, definitionValue * currentValue, removeFromSystem);
        }
        return currentValue;
    }

    /**
     * Dividing by 0 follows float rules and gives infinite or NaN coefficients.
     */
    @Override
    public final void divideBy(float amount) {
        int current = head;
        int counter = 0;
        while (current != -1 && counter < count) {
            coefficients[current] /= amount;
            current = nextIndices[current];
            counter++;
        }
    }

    /**
     * Overwrites the coefficient rather than adding to it, and has no near-zero threshold. Only an
     * exact 0 removes the entry, and that removal always calls removeFromRow.
     */
    @Override
    public final void setVariable(SolverVariable variable, float value) {
        if (value == 0) {
            removeVariable(variable, true);
            return;
        }
        int current = head;
        if (current == -1) {
            current = head = 0;
            coefficients[current] = value;
            variableIds[current] = variable.id;
            nextIndices[current] = -1;

            variable.usageInRowCount++;
            variable.addToRow(system);
            count++;
            if (!full) {
                tail++;
                if (tail >= variableIds.length) {
                    full = true;
                    tail = variableIds.length - 1;
                }
            }
        } else {
            int previous = -1;
            int counter = 0;
            while (current != -1 && counter < count) {
                if (variableIds[current] == variable.id) {
                    coefficients[current] = value;
                    return;
                }
                if (variableIds[current] < variable.id) {
                    previous = current;
                }
                current = nextIndices[current];
                counter++;
            }

            var index = tail;
            if (full) {
                if (variableIds[tail] != -1) { // last slot is taken
                    index = variableIds.length;
                }
            } else {
                index = tail + 1;
            }
            if (index >= variableIds.length && count < variableIds.length) {
                for (int i = 0; i < variableIds.length; i++) {
                    if (variableIds[i] == -1) {
                        index = i;
                        break;
                    }
                }
            }
            if (index >= variableIds.length) {
                index = variableIds.length;
                capacity *= 2;
                full = false;
                tail = index - 1;
                coefficients = Arrays.copyOf(coefficients, capacity);
                variableIds = Arrays.copyOf(variableIds, capacity);
                nextIndices = Arrays.copyOf(nextIndices, capacity);
            }

            variableIds[index] = variable.id;
            coefficients[index] = value;
            if (previous != -1) {
                nextIndices[index] = nextIndices[previous];
                nextIndices[previous] = index;
            } else {
                nextIndices[index] = head;
                head = index;
            }

            variable.usageInRowCount++;
            variable.addToRow(system);
            count++;
            if (!full) tail++;
            // Unlike addVariable, this path also marks the arrays full when count reaches their
            // length.
            if (count >= variableIds.length) {
                full = true;
            }
            if (tail >= variableIds.length) {
                full = true;
                tail = variableIds.length - 1;
            }
        }

    }

    /**
     * Flips the sign of each coefficient in place.
     */
    @Override
    public final void negate() {
        int current = head;
        int counter = 0;
        while (current != -1 && counter < count) {
            coefficients[current] *= -1;
            current = nextIndices[current];
            counter++;
        }
    }

    /**
     * Walks the list in order and appends, for each node, its coefficient and its variable looked
     * up in pool.tertiary.
     */
    @Override
    public final String toString() {
        int current = head;
        int counter = 0;
        String result = "";
        while (current != -1 && counter < count) {
            result = MessageFormatter2.concat(result, " -> ") + coefficients[current] + " : "
                    + ((SolverVariable[]) pool.tertiary)[variableIds[current]];
            current = nextIndices[current];
            counter++;
        }
        return result;
    }
}
