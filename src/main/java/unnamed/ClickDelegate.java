package unnamed;

/**
 * What an operation frame's builder provider gives: the builder of one step's stage
 * (an AbstractStageBuilder).
 */
public interface ClickDelegate {
}
