/*
 * StatementBinder that also reports its attempt count and a long deadline.
 */
package unnamed;

public interface RetryableRequest extends StatementBinder
{
  int getAttempts();

  long getDeadline();
}
