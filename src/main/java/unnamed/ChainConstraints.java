/*
 * Turns each horizontal or vertical widget chain of a container into calls on a SystemBuilder.
 * applyChain first walks every ChainState that is not yet initialized, linking its widgets through
 * nextChain, counting widgets and match-constraint widgets, summing weights and recording first,
 * last, head and the first and last visible members. The initialized flag makes later calls skip
 * this walk and reuse those totals. Then, for each chain selected by chainList2, it walks the
 * chain again to constrain each begin anchor, bounds the chain's end, ties weighted
 * match-constraint sizes together, and positions the chain according to the head's style: packed,
 * spread or spread inside.
 */
package unnamed;

import java.util.ArrayList;

public final class ChainConstraints {

    /**
     * Orientation 0 selects the container's horizontal chains and anchor slots 0 and 1; any other
     * value selects the vertical chains and slots 2 and 3. Throughout, anchors[k] is used as a
     * widget's begin anchor and anchors[k + 1] as its end anchor. Every result goes to builder;
     * nothing is returned.
     */
    public static void applyChain(ConstraintWidgetContainer container, SystemBuilder builder,
                                  ArrayList<ConstraintWidget> chainList2, int orientation) {
        int chainsLength;
        int anchorsDirectionIndicator;
        ChainState[] chains;
        if (orientation == 0) {
            chainsLength = container.horizontalChainsSize;
            chains = container.horizontalChains;
            anchorsDirectionIndicator = 0;
        } else {
            chainsLength = container.verticalChainsSize;
            chains = container.verticalChains;
            anchorsDirectionIndicator = 2;
        }

        for (int i = 0; i < chainsLength; ++i) {
            ChainState chainState = chains[i];
            boolean initialized = chainState.initialized;
            ConstraintWidget first = chainState.first;
            // Holds the solver variable of the last widget's end target; only the final spread
            // centering sets and reads it, and it stays null for this chain when that end has no
            // target.
            SolverVariable lastEndTarget = null;
            // The walk must run once per ChainState: widgetsCount, matchConstraintsCount and
            // totalWeight are only ever incremented here, so walking the same chain twice would
            // double them.
            if (!initialized) {
                // Walk the chain once to link its widgets and collect the match-constraint ones
                int direction = chainState.orientation;
                // offset is the begin-anchor slot for the chain's own orientation, 0 for
                // horizontal and 2 for vertical; offset + 1 is the matching end slot.
                int offset = direction * 2;
                ConstraintWidget widget = first;
                ConstraintWidget previous = widget;
                boolean chainEnded = false;
                while (!chainEnded) {
                    // Counts every member, including widgets with visibility 8, while
                    // matchConstraintsCount only counts visible ones; a chain holding any
                    // visibility-8 widget therefore never has the two equal, which later decides
                    // allMatch.
                    chainState.widgetsCount++;
                    // Both links are cleared before being rebuilt, so only the links set during
                    // this walk remain afterwards.
                    widget.nextChain[direction] = null;
                    widget.prevChain[direction] = null;
                    int visibility = widget.visibility;
                    ConstraintAnchor[] anchors = widget.anchors;
                    if (visibility != 8) {
                        widget.resetAnchor(direction);
                        ConstraintWidget.DimensionBehaviour matchConstraintType = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
                        anchors[offset].getMargin();
                        int endIndex = offset + 1;
                        anchors[endIndex].getMargin();
                        anchors[offset].getMargin();
                        anchors[endIndex].getMargin();
                        // firstVisibleWidget is set by the first widget whose visibility is not 8
                        // and lastVisibleWidget by the latest one; if every member has visibility
                        // 8 both stay null and the positioning branches below are all skipped.
                        if (chainState.firstVisibleWidget == null) {
                            chainState.firstVisibleWidget = widget;
                        }
                        chainState.lastVisibleWidget = widget;

                        ConstraintWidget.DimensionBehaviour dimensionBehaviour = widget.dimensionBehaviours[direction];
                        if (dimensionBehaviour == matchConstraintType) {
                            int dimensionRatioSide = widget.matchConstraintDefaults[direction];
                            // Defaults 0, 3 and 2 count as match-constraint widgets and only
                            // positive weights are summed; only defaults 0 and 3 join
                            // weightedMatchConstraints. A negative weight marks the chain as
                            // having undefined weights, zero or positive as defined. Example:
                            // weights 2, -1 and 1 give totalWeight 3 and set both flags.
                            if (dimensionRatioSide == 0 || dimensionRatioSide == 3 || dimensionRatioSide == 2) {
                                chainState.matchConstraintsCount++;
                                float weight = widget.weights[direction];
                                if (weight > 0.0f) {
                                    chainState.totalWeight += weight;
                                }
                                if (widget.visibility != 8 && dimensionBehaviour == matchConstraintType && (dimensionRatioSide == 0 || dimensionRatioSide == 3)) {
                                    if (weight < 0.0f) {
                                        chainState.hasUndefinedWeights = true;
                                    } else {
                                        chainState.hasDefinedWeights = true;
                                    }
                                    if (chainState.weightedMatchConstraints == null) {
                                        chainState.weightedMatchConstraints = new ArrayList<>();
                                    }
                                    chainState.weightedMatchConstraints.add(widget);
                                }
                                if (chainState.firstMatchConstraintWidget == null) {
                                    chainState.firstMatchConstraintWidget = widget;
                                }
                                ConstraintWidget constraintWidget = chainState.lastMatchConstraintWidget;
                                if (constraintWidget != null) {
                                    constraintWidget.prevChain[direction] = widget;
                                }
                                chainState.lastMatchConstraintWidget = widget;
                            }
                            if (direction == 0) {
                                if (widget.horizontalMatchDefault == 0 && widget.horizontalMatchMin == 0) {
                                    int horizontalMax = widget.horizontalMatchMax;
                                }
                            } else if (widget.verticalMatchDefault == 0 && widget.verticalMatchMin == 0) {
                                int verticalMax = widget.verticalMatchMax;
                            }
                        }
                    }
                    // On the first pass previous is the widget itself, so no self-link is made;
                    // after that each member, visible or not, is stored as its predecessor's
                    // nextChain.
                    if (previous != widget) {
                        previous.nextChain[direction] = widget;
                    }
                    // The next widget is the owner of this widget's end-anchor target, accepted
                    // only if that owner's begin anchor points back at this widget. A one-way
                    // connection, or none, ends the chain at the current widget.
                    ConstraintAnchor target = anchors[offset + 1].target;
                    ConstraintWidget next;
                    if (target != null) {
                        next = target.owner;
                        ConstraintAnchor anchor = next.anchors[offset].target;
                        if (anchor == null || anchor.owner != widget) {
                            next = null;
                        }
                    } else {
                        next = null;
                    }
                    // At the end widget stays on the final member, which is then stored as
                    // chainState.last.
                    if (next == null) {
                        next = widget;
                        chainEnded = true;
                    }
                    previous = widget;
                    widget = next;
                }
                ConstraintWidget firstVisibleWidget = chainState.firstVisibleWidget;
                if (firstVisibleWidget != null) {
                    firstVisibleWidget.anchors[offset].getMargin();
                }
                ConstraintWidget lastVisibleWidget = chainState.lastVisibleWidget;
                if (lastVisibleWidget != null) {
                    lastVisibleWidget.anchors[offset + 1].getMargin();
                }
                chainState.last = widget;
                // head supplies the chain style and bias: a reversed horizontal chain takes them
                // from its final widget, any other chain from its first.
                if (direction == 0 && chainState.reversed) {
                    chainState.head = widget;
                } else {
                    chainState.head = first;
                }
                // Complex weights means some weighted widgets have a negative weight and others
                // not; the weighting step then treats the negative ones apart instead of giving
                // them weight 1.
                chainState.hasComplexMatchWeights = chainState.hasDefinedWeights && chainState.hasUndefinedWeights;
            }
            // Set even for chains filtered out below, so a chain skipped by chainList2 is still
            // not walked again.
            chainState.initialized = true;
            // A null chainList2 applies every chain; otherwise only chains whose first widget is
            // in the list get constraints.
            if (chainList2 == null || chainList2.contains(first)) {
                ConstraintWidget last = chainState.last;
                ConstraintWidget firstVisibleWidget = chainState.firstVisibleWidget;
                ConstraintWidget lastVisibleWidget = chainState.lastVisibleWidget;
                ConstraintWidget head = chainState.head;
                float totalWeight = chainState.totalWeight;
                // When the container wraps its content along this orientation, each widget's begin
                // is tied to the container's begin and the container's end to the last widget's
                // end, both at strength 8.
                boolean isWrapContent = container.dimensionBehaviours[orientation] == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
                int chainStyle;
                if (orientation == 0) {
                    chainStyle = head.horizontalChainStyle;
                } else {
                    chainStyle = head.verticalChainStyle;
                }
                // The style comes from head: 0 spread, 1 spread inside, 2 packed. Any other value
                // enables none of these flags, leaving only the single-visible-widget centering
                // below.
                boolean isChainSpread = chainStyle == 0;
                boolean isChainSpreadInside = chainStyle == 1;
                boolean isChainPacked = chainStyle == 2;

                ConstraintWidget widget = first;
                boolean chainEnded = false;
                while (!chainEnded) {
                    ConstraintAnchor begin = widget.anchors[anchorsDirectionIndicator];
                    // strength, passed as the last argument of the builder calls, starts at 1 for
                    // packed chains and 4 otherwise. Worked cases: in a packed chain any widget
                    // other than first and firstVisibleWidget gets 8; in other chains a
                    // match-constraint widget with default 0 and a begin target gets 5; the first
                    // visible widget of a packed chain that is in a barrier gets 5.
                    int strength = isChainPacked ? 1 : 4;
                    int margin = begin.getMargin();
                    ConstraintWidget.DimensionBehaviour behaviour = widget.dimensionBehaviours[orientation];
                    ConstraintWidget.DimensionBehaviour matchConstraintType = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
                    boolean isSpreadMatch = behaviour == matchConstraintType && widget.matchConstraintDefaults[orientation] == 0;
                    ConstraintAnchor target = begin.target;
                    // For linked widgets the begin target is the previous widget's end anchor, so
                    // both margins are added. Example: begin margin 8 and previous end margin 4
                    // give margin 12; the first widget keeps only its own margin.
                    if (target != null && widget != first) {
                        margin = target.getMargin() + margin;
                    }
                    if (isChainPacked && widget != first && widget != firstVisibleWidget) {
                        strength = 8;
                    }
                    ConstraintAnchor beginTarget = begin.target;
                    if (beginTarget != null) {
                        // Each begin anchor with a target gets an addEquality and an
                        // addGreaterThan against it with the same margin; the equality uses
                        // strength 6 for the first visible widget and 8 for all others.
                        if (widget == firstVisibleWidget) {
                            builder.addEquality(begin.solverVariable, beginTarget.solverVariable, margin, 6);
                        } else {
                            builder.addEquality(begin.solverVariable, beginTarget.solverVariable, margin, 8);
                        }
                        if (isSpreadMatch && !isChainPacked) {
                            strength = 5;
                        }
                        int finalStrength = widget == firstVisibleWidget && isChainPacked && widget.inBarrier[orientation] ? 5 : strength;
                        builder.addGreaterThan(begin.solverVariable, begin.target.solverVariable, margin, finalStrength);
                    }
                    ConstraintAnchor[] anchors = widget.anchors;
                    if (isWrapContent) {
                        // A visible match-constraint widget has its end passed to addEquality with
                        // its begin, margin 0, strength 5; every widget, visible or not, has its
                        // begin passed with the container's begin at strength 8.
                        if (widget.visibility != 8 && widget.dimensionBehaviours[orientation] == matchConstraintType) {
                            builder.addEquality(anchors[anchorsDirectionIndicator + 1].solverVariable, anchors[anchorsDirectionIndicator].solverVariable, 0, 5);
                        }
                        builder.addEquality(anchors[anchorsDirectionIndicator].solverVariable, container.anchors[anchorsDirectionIndicator].solverVariable, 0, 8);
                    }
                    ConstraintAnchor endTarget = anchors[anchorsDirectionIndicator + 1].target;
                    ConstraintWidget next;
                    // Uses the same two-way link test as the first walk to find the next widget.
                    if (endTarget != null) {
                        next = endTarget.owner;
                        ConstraintAnchor nextBeginTarget = next.anchors[anchorsDirectionIndicator].target;
                        if (nextBeginTarget == null || nextBeginTarget.owner != widget) {
                            next = null;
                        }
                    } else {
                        next = null;
                    }
                    if (next != null) {
                        widget = next;
                    } else {
                        chainEnded = true;
                    }
                }

                if (lastVisibleWidget != null) {
                    int endIndex = anchorsDirectionIndicator + 1;
                    // The chain's end is only bounded when the last widget's end anchor has a
                    // target. The last visible widget's end then goes to addLowerThan against that
                    // target with its negated margin at strength 6; when the target's owner is the
                    // container, an addGreaterThan is added first, at strength 5 for a non-packed
                    // match widget with default 0 and 4 for a packed chain.
                    if (last.anchors[endIndex].target != null) {
                        ConstraintAnchor end = lastVisibleWidget.anchors[endIndex];
                        ConstraintAnchor endTarget;
                        if (lastVisibleWidget.dimensionBehaviours[orientation] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
                                && lastVisibleWidget.matchConstraintDefaults[orientation] == 0 && !isChainPacked
                                && (endTarget = end.target).owner == container) {
                            builder.addGreaterThan(end.solverVariable, endTarget.solverVariable, -end.getMargin(), 5);
                        } else if (isChainPacked) {
                            ConstraintAnchor packedTarget = end.target;
                            if (packedTarget.owner == container) {
                                builder.addGreaterThan(end.solverVariable, packedTarget.solverVariable, -end.getMargin(), 4);
                            }
                        }
                        builder.addLowerThan(end.solverVariable, last.anchors[endIndex].target.solverVariable, -end.getMargin(), 6);
                    }
                }
                // With wrap content, the container's end is passed to addEquality with the last
                // widget's end, using that end's margin, at strength 8.
                if (isWrapContent) {
                    int endIndex = anchorsDirectionIndicator + 1;
                    SolverVariable containerEnd = container.anchors[endIndex].solverVariable;
                    ConstraintAnchor lastEnd = last.anchors[endIndex];
                    builder.addEquality(containerEnd, lastEnd.solverVariable, lastEnd.getMargin(), 8);
                }

                ArrayList<ConstraintWidget> weighted = chainState.weightedMatchConstraints;
                // Weights are only applied with at least two weighted widgets; a list of one adds
                // nothing here.
                if (weighted != null) {
                    int size = weighted.size();
                    if (size > 1) {
                        // When the weighted widgets only have negative weights, totalWeight
                        // becomes matchConstraintsCount and each is treated as weight 1 below, so
                        // every pair of neighbours gets equal extents.
                        if (chainState.hasUndefinedWeights && !chainState.hasComplexMatchWeights) {
                            totalWeight = chainState.matchConstraintsCount;
                        }
                        ConstraintWidget lastMatch = null;
                        float lastWeight = 0.0f;
                        for (int j = 0; j < size; j++) {
                            ConstraintWidget match = weighted.get(j);
                            float weight = match.weights[orientation];
                            ConstraintAnchor[] anchors = match.anchors;
                            // With mixed weights, a negative-weight widget only gets
                            // addGreaterThan of its end over its begin at strength 4 and is left
                            // out of the ratio rows entirely.
                            if (weight < 0.0f) {
                                if (chainState.hasComplexMatchWeights) {
                                    builder.addGreaterThan(anchors[anchorsDirectionIndicator + 1].solverVariable, anchors[anchorsDirectionIndicator].solverVariable, 0, 4);
                                    continue;
                                }
                                weight = 1.0f;
                            }
                            // A zero-weight widget gets addGreaterThan of end over begin with
                            // margin 0 at strength 8 and never becomes lastMatch, so the next
                            // weighted widget is paired with the one before it.
                            if (weight == 0.0f) {
                                builder.addGreaterThan(anchors[anchorsDirectionIndicator + 1].solverVariable, anchors[anchorsDirectionIndicator].solverVariable, 0, 8);
                            } else {
                                // Each row links consecutive weighted widgets: coefficient 1 on
                                // the previous begin, -1 on its end, ratio on the current end and
                                // -ratio on its begin, with constant 0. Read as equal to zero, the
                                // previous extent equals ratio times the current extent.
                                if (lastMatch != null) {
                                    ConstraintAnchor[] lastAnchors = lastMatch.anchors;
                                    SolverVariable begin = lastAnchors[anchorsDirectionIndicator].solverVariable;
                                    int endIndex = anchorsDirectionIndicator + 1;
                                    SolverVariable end = lastAnchors[endIndex].solverVariable;
                                    SolverVariable nextBegin = anchors[anchorsDirectionIndicator].solverVariable;
                                    SolverVariable nextEnd = anchors[endIndex].solverVariable;
                                    EquationRow row = builder.createRow();
                                    row.constant = 0.0f;
                                    if (totalWeight != 0.0f && lastWeight != weight) {
                                        if (lastWeight == 0.0f) {
                                            row.variables.put(begin, 1.0f);
                                            row.variables.put(end, -1.0f);
                                        } else if (weight == 0.0f) {
                                            row.variables.put(nextBegin, 1.0f);
                                            row.variables.put(nextEnd, -1.0f);
                                        } else {
                                            // ratio reduces to lastWeight / weight. Example:
                                            // weights 2 then 1 with totalWeight 3 give (2/3) /
                                            // (1/3) = 2, so the previous widget is paired with
                                            // twice the current extent.
                                            float ratio = lastWeight / totalWeight / (weight / totalWeight);
                                            row.variables.put(begin, 1.0f);
                                            row.variables.put(end, -1.0f);
                                            row.variables.put(nextEnd, ratio);
                                            row.variables.put(nextBegin, -ratio);
                                        }
                                    } else {
                                        // Equal weights, or a totalWeight of 0, use ratio 1,
                                        // pairing the two extents one to one.
                                        row.variables.put(begin, 1.0f);
                                        row.variables.put(end, -1.0f);
                                        row.variables.put(nextEnd, 1.0f);
                                        row.variables.put(nextBegin, -1.0f);
                                    }
                                    builder.addConstraint(row);
                                }
                                lastWeight = weight;
                                lastMatch = match;
                            }
                        }
                    }
                }

                // Packed chains and chains with a single visible widget are placed as one block:
                // the first visible begin and the last visible end go between the chain's outer
                // targets with the head's bias at strength 7. Nothing is added unless both outer
                // targets exist.
                if (firstVisibleWidget != null && (firstVisibleWidget == lastVisibleWidget || isChainPacked)) {
                    ConstraintAnchor begin = first.anchors[anchorsDirectionIndicator];
                    int endIndex = anchorsDirectionIndicator + 1;
                    ConstraintAnchor end = last.anchors[endIndex];
                    ConstraintAnchor beginTargetAnchor = begin.target;
                    SolverVariable beginTarget;
                    if (beginTargetAnchor != null) {
                        beginTarget = beginTargetAnchor.solverVariable;
                    } else {
                        beginTarget = null;
                    }
                    ConstraintAnchor endTargetAnchor = end.target;
                    SolverVariable endTarget;
                    if (endTargetAnchor != null) {
                        endTarget = endTargetAnchor.solverVariable;
                    } else {
                        endTarget = null;
                    }
                    // Margins come from the visible ends while targets come from first and last,
                    // so widgets with visibility 8 at either end are stepped over.
                    ConstraintAnchor firstBegin = firstVisibleWidget.anchors[anchorsDirectionIndicator];
                    if (lastVisibleWidget != null) {
                        end = lastVisibleWidget.anchors[endIndex];
                    }
                    if (beginTarget != null && endTarget != null) {
                        float bias = orientation == 0 ? head.horizontalBias : head.verticalBias;
                        int beginMargin = firstBegin.getMargin();
                        int endMargin = end.getMargin();
                        builder.addCentering(firstBegin.solverVariable, beginTarget, beginMargin, bias, endTarget, end.solverVariable, endMargin, 7);
                    }
                } else if (isChainSpread && firstVisibleWidget != null) {
                    // allMatch needs every counted widget to be a match-constraint one, and raises
                    // each centering from strength 5 to 8. Example: three visible match widgets
                    // give 3 == 3; one more widget with visibility 8 makes widgetsCount 4 and
                    // keeps strength 5.
                    int matchCount = chainState.matchConstraintsCount;
                    boolean allMatch = matchCount > 0 && chainState.widgetsCount == matchCount;
                    ConstraintWidget previousVisible = firstVisibleWidget;
                    ConstraintWidget next;
                    // Walks the visible widgets through nextChain, centering each at bias 0.5
                    // between the previous visible widget's end, or for the first the chain's
                    // begin target, and the next visible widget's begin, or for the last the last
                    // widget's end target.
                    for (ConstraintWidget current = previousVisible; current != null; current = next) {
                        // skip widgets that are gone
                        for (next = current.nextChain[orientation]; next != null && next.visibility == 8; next = next.nextChain[orientation]) {
                        }
                        // A widget with no visible successor is only handled when it is the last
                        // visible one.
                        if (next != null || current == lastVisibleWidget) {
                            ConstraintAnchor[] anchors = current.anchors;
                            ConstraintAnchor beginAnchor = anchors[anchorsDirectionIndicator];
                            SolverVariable begin = beginAnchor.solverVariable;
                            ConstraintAnchor beginTargetAnchor = beginAnchor.target;
                            SolverVariable beginTarget;
                            if (beginTargetAnchor != null) {
                                beginTarget = beginTargetAnchor.solverVariable;
                            } else {
                                beginTarget = null;
                            }
                            if (previousVisible != current) {
                                beginTarget = previousVisible.anchors[anchorsDirectionIndicator + 1].solverVariable;
                            } else if (current == firstVisibleWidget) {
                                ConstraintAnchor firstTarget = first.anchors[anchorsDirectionIndicator].target;
                                if (firstTarget != null) {
                                    beginTarget = firstTarget.solverVariable;
                                } else {
                                    beginTarget = null;
                                }
                            }
                            int beginMargin = beginAnchor.getMargin();
                            int endIndex = anchorsDirectionIndicator + 1;
                            int endMargin = anchors[endIndex].getMargin();
                            ConstraintAnchor endTargetAnchor;
                            SolverVariable endTarget;
                            if (next != null) {
                                endTargetAnchor = next.anchors[anchorsDirectionIndicator];
                                endTarget = endTargetAnchor.solverVariable;
                            } else {
                                endTargetAnchor = last.anchors[endIndex].target;
                                if (endTargetAnchor != null) {
                                    endTarget = endTargetAnchor.solverVariable;
                                } else {
                                    endTarget = null;
                                }
                            }
                            SolverVariable end = anchors[endIndex].solverVariable;
                            if (endTargetAnchor != null) {
                                endMargin = endTargetAnchor.getMargin() + endMargin;
                            }
                            // Interior margins add both sides of each gap: previous end margin 4
                            // and own begin margin 8 give 12. At the chain's visible edges only
                            // the edge widget's own margin is used.
                            int totalBeginMargin = previousVisible.anchors[endIndex].getMargin() + beginMargin;
                            // Any missing variable, such as an unattached chain end, skips the
                            // centering for this widget.
                            if (begin != null && beginTarget != null && endTarget != null && end != null) {
                                if (current == firstVisibleWidget) {
                                    totalBeginMargin = firstVisibleWidget.anchors[anchorsDirectionIndicator].getMargin();
                                }
                                if (current == lastVisibleWidget) {
                                    endMargin = lastVisibleWidget.anchors[endIndex].getMargin();
                                }
                                builder.addCentering(begin, beginTarget, totalBeginMargin, 0.5f, endTarget, end, endMargin, allMatch ? 8 : 5);
                            }
                        }
                        // previousVisible moves on, so the next widget's begin target is this
                        // widget's end.
                        if (current.visibility != 8) {
                            previousVisible = current;
                        }
                    }
                } else if (isChainSpreadInside && firstVisibleWidget != null) {
                    int matchCount = chainState.matchConstraintsCount;
                    boolean allMatch = matchCount > 0 && chainState.widgetsCount == matchCount;
                    ConstraintWidget previousVisible = firstVisibleWidget;
                    ConstraintWidget next;
                    for (ConstraintWidget current = previousVisible; current != null; current = next) {
                        // skip widgets that are gone
                        for (next = current.nextChain[orientation]; next != null && next.visibility == 8; next = next.nextChain[orientation]) {
                        }
                        // Spread inside centers only the widgets strictly between the first and
                        // last visible ones; those two edges are handled after the loop.
                        if (current != firstVisibleWidget && current != lastVisibleWidget && next != null) {
                            // When the next visible widget is the last one, the no-next path is
                            // taken: the end target becomes the last visible widget's begin anchor
                            // and end is this widget's own end.
                            if (next == lastVisibleWidget) {
                                next = null;
                            }
                            ConstraintAnchor[] anchors = current.anchors;
                            ConstraintAnchor beginAnchor = anchors[anchorsDirectionIndicator];
                            SolverVariable begin = beginAnchor.solverVariable;
                            ConstraintAnchor[] previousAnchors = previousVisible.anchors;
                            int endIndex = anchorsDirectionIndicator + 1;
                            SolverVariable beginTarget = previousAnchors[endIndex].solverVariable;
                            int beginMargin = beginAnchor.getMargin();
                            int endMargin = anchors[endIndex].getMargin();
                            ConstraintAnchor nextAnchor;
                            SolverVariable endTarget;
                            SolverVariable end;
                            if (next != null) {
                                nextAnchor = next.anchors[anchorsDirectionIndicator];
                                endTarget = nextAnchor.solverVariable;
                                ConstraintAnchor nextTarget = nextAnchor.target;
                                if (nextTarget != null) {
                                    end = nextTarget.solverVariable;
                                } else {
                                    end = null;
                                }
                            } else {
                                nextAnchor = lastVisibleWidget.anchors[anchorsDirectionIndicator];
                                if (nextAnchor != null) {
                                    endTarget = nextAnchor.solverVariable;
                                } else {
                                    endTarget = null;
                                }
                                end = anchors[endIndex].solverVariable;
                            }
                            int totalEndMargin = nextAnchor != null ? nextAnchor.getMargin() + endMargin : endMargin;
                            int totalBeginMargin = previousVisible.anchors[endIndex].getMargin() + beginMargin;
                            // Strength is 8 when all counted widgets are match constraints, else
                            // 4.
                            int strength = allMatch ? 8 : 4;
                            if (begin != null && beginTarget != null && endTarget != null && end != null) {
                                builder.addCentering(begin, beginTarget, totalBeginMargin, 0.5f, endTarget, end, totalEndMargin, strength);
                            }
                        }
                        if (current.visibility != 8) {
                            previousVisible = current;
                        }
                    }
                    // Pins the first visible begin to the first widget's begin target and the last
                    // visible end to the last widget's end target, each through addGreaterThan at
                    // strength 5, the end with its margin negated.
                    ConstraintAnchor begin = firstVisibleWidget.anchors[anchorsDirectionIndicator];
                    ConstraintAnchor beginTarget = first.anchors[anchorsDirectionIndicator].target;
                    int endIndex = anchorsDirectionIndicator + 1;
                    ConstraintAnchor end = lastVisibleWidget.anchors[endIndex];
                    ConstraintAnchor endTarget = last.anchors[endIndex].target;
                    if (beginTarget != null) {
                        if (firstVisibleWidget != lastVisibleWidget) {
                            builder.addGreaterThan(begin.solverVariable, beginTarget.solverVariable, begin.getMargin(), 5);
                        } else if (endTarget != null) {
                            builder.addCentering(begin.solverVariable, beginTarget.solverVariable, begin.getMargin(), 0.5f, end.solverVariable, endTarget.solverVariable, end.getMargin(), 5);
                        }
                    }
                    if (endTarget != null && firstVisibleWidget != lastVisibleWidget) {
                        builder.addGreaterThan(end.solverVariable, endTarget.solverVariable, -end.getMargin(), 5);
                    }
                }

                // Spread and spread-inside chains with at least two visible widgets also get their
                // visible span centered at 0.5 between the outer targets, at strength 5.
                if ((isChainSpread || isChainSpreadInside) && firstVisibleWidget != null && firstVisibleWidget != lastVisibleWidget) {
                    ConstraintAnchor[] firstAnchors = firstVisibleWidget.anchors;
                    ConstraintAnchor begin = firstAnchors[anchorsDirectionIndicator];
                    if (lastVisibleWidget == null) {
                        lastVisibleWidget = firstVisibleWidget;
                    }
                    int endIndex = anchorsDirectionIndicator + 1;
                    ConstraintAnchor[] lastAnchors = lastVisibleWidget.anchors;
                    ConstraintAnchor end = lastAnchors[endIndex];
                    ConstraintAnchor beginTargetAnchor = begin.target;
                    SolverVariable beginTarget;
                    if (beginTargetAnchor != null) {
                        beginTarget = beginTargetAnchor.solverVariable;
                    } else {
                        beginTarget = null;
                    }
                    ConstraintAnchor endTargetAnchor = end.target;
                    SolverVariable endTarget;
                    if (endTargetAnchor != null) {
                        endTarget = endTargetAnchor.solverVariable;
                    } else {
                        endTarget = null;
                    }
                    // When widgets follow the last visible one, the end target comes from last
                    // instead; if last has no end target, endTarget is null and this centering is
                    // skipped.
                    if (last != lastVisibleWidget) {
                        ConstraintAnchor lastTarget = last.anchors[endIndex].target;
                        if (lastTarget != null) {
                            lastEndTarget = lastTarget.solverVariable;
                        }
                        endTarget = lastEndTarget;
                    }
                    if (firstVisibleWidget == lastVisibleWidget) {
                        end = firstAnchors[endIndex];
                    }
                    if (beginTarget != null && endTarget != null) {
                        int beginMargin = begin.getMargin();
                        int endMargin = lastAnchors[endIndex].getMargin();
                        builder.addCentering(begin.solverVariable, beginTarget, beginMargin, 0.5f, endTarget, end.solverVariable, endMargin, 5);
                    }
                }
            }
        }
    }

}
