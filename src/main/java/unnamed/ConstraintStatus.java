/*
 * Result type with two variants: the stateless Satisfied, shared through its INSTANCE, and
 * ConstraintsNotMet, which carries an int reason.
 */
package unnamed;

public abstract class ConstraintStatus {
    
    public final static class Satisfied extends ConstraintStatus {
        /**
         * Satisfied keeps Object's identity equality, so comparisons rely on callers using this
         * one instance.
         */
        public static final Satisfied INSTANCE = new Satisfied();
    }
    
    public final static class ConstraintsNotMet extends ConstraintStatus {
        
        public final int reason;
        
        public ConstraintsNotMet(int reason) {
            this.reason = reason;
        }
        
        public String toString() {
            return "ConstraintsNotMet(reason=" + this.reason + ')';
        }
        
        public int hashCode() {
            return Integer.hashCode(this.reason);
        }
        
        /**
         * Two ConstraintsNotMet values are equal exactly when their reasons match, which agrees
         * with hashCode.
         */
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof ConstraintsNotMet)) {
                return false;
            } else {
                ConstraintsNotMet other = (ConstraintsNotMet)o;
                return this.reason == other.reason;
            }
        }
    }
}
