/*
 * Turns an expression string into a Resolver tree in one pass over a single stack, in shift-reduce
 * style. Literals, identifiers and property references are pushed as Resolvers, while '(' and ','
 * are pushed as raw lexemes. Each ')' pops back to its matching '(', collects the arguments found
 * between them and replaces the whole span with a FunctionCall named by the Identifier just below
 * that '('. Parsing succeeds only when exactly one Resolver is left at EOF, and every structural
 * error is raised as ExpressionException.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ExpressionParser {
    /**
     * Mixes Resolvers with unreduced '(' and ',' lexemes; parse gives each call a fresh stack.
     */
    public Stack stack;

    /**
     * Turns an empty stack into an ExpressionException carrying the given message, instead of the
     * EmptyStackException that Stack.pop would throw.
     */
    public static Object popOrThrow(Stack stack, String message) {
        if (stack.isEmpty()) {
            throw new ExpressionException(String.format(message));
        }
        return stack.pop();
    }

    /**
     * Parses the input into an expression tree, using a stack of lexemes and sub-expressions.
     * Empty input yields an empty string literal.
     */
    public static Resolver parse(String input) {
        Lexer lexer = new Lexer();
        Preconditions.checkNotNull(input, "input string must not be null!");
        // doubled single quotes are replaced with a placeholder character before lexing
        String escaped = input.replaceAll("''", "\u2744");
        lexer.matcher = Lexer.TOKEN_PATTERN.matcher(escaped);
        ExpressionParser parser = new ExpressionParser();
        parser.stack = new Stack();
        Preconditions.checkNotNull(lexer, "lexer must not be null!");
        Lexeme lexeme = lexer.nextLexeme();
        // Only a first lexeme of EOF takes this shortcut; if the lexer reports leading whitespace
        // as a WHITESPACE lexeme, whitespace-only input reaches the final size check with an empty
        // stack and throws.
        if (lexeme.type == TokenType.EOF) {
            return new StringLiteral("");
        }
        while (lexeme.type != TokenType.EOF) {
            switch (lexeme.type) {
                case WHITESPACE:
                    break;
                case LEFT_PARENTHESIS:
                    parser.stack.push(lexeme);
                    break;
                case RIGHT_PARENTHESIS: {
                    List arguments = new ArrayList();
                    Stack stack = parser.stack;
                    Object object = popOrThrow(stack, "Unbalanced parenthesis.");
                    // i is 1 when an argument is expected and 0 when a comma is expected, and it
                    // flips after each popped item; for f(a,b) the pops are b, ',', a, then '('
                    // and finally f.
                    int i = 1;
                    while (true) {
                        // A '(' ends the scan whatever i is, so f() yields a call with an empty
                        // argument list.
                        if (object instanceof Lexeme && (lexeme = (Lexeme) object).type == TokenType.LEFT_PARENTHESIS) {
                            // A bare grouping such as (a) has nothing below its '(' and fails
                            // here, and a non-identifier below it fails on the next check.
                            object = popOrThrow(stack, "Function name not found.");
                            if (!(object instanceof Identifier)) {
                                throw new ExpressionException(String.format("Expected function name. Got: %s", object));
                            }
                            // The call replaces the popped span on the stack, so it can itself
                            // become an argument of an outer call, as in f(g(x)).
                            stack.push(new FunctionCall<>(String.valueOf(((Identifier) object).name), arguments));
                            break;
                        } else {
                            if (i != 0) {
                                if (!(object instanceof Resolver)) {
                                    throw new ExpressionException(String.format("Expected expression (identifier, string or function). Got '%s'", object));
                                }
                                // Inserting at index 0 restores source order, because items are
                                // popped from last to first.
                                arguments.add(0, (Resolver) object);
                            } else if (!(object instanceof Lexeme) || (lexeme = (Lexeme) object).type != TokenType.COMMA) {
                                throw new ExpressionException(String.format("Expected comma. Got '%s'", object));
                            }
                            // Emptying the stack before any '(' is found means this ')' had no
                            // opener.
                            object = popOrThrow(stack, "Unbalanced parenthesis. Expected '(' not found.");
                            i ^= 1;
                        }
                    }
                }
                break;
                // Commas stay on the stack only as separators that the next ')' checks and
                // discards; a top-level comma, as in a,b, leaves three items and fails the final
                // size check.
                case COMMA: {
                    parser.stack.push(lexeme);
                    break;
                }
                case REFERENCE: {
                    Identifier[] identifiers = new Identifier[2];
                    Pattern pattern = PropertyReferenceExpression.REFERENCE_PATTERN;
                    // A mismatch raises IllegalArgumentException from Preconditions, not
                    // ExpressionException; checking matches() first guarantees that find() below
                    // succeeds and that groups 1 and 2 are set.
                    Preconditions.checkArgument(pattern.matcher(lexeme.text).matches(), "Invalid property reference '%s'", lexeme.text);
                    Matcher matcher = pattern.matcher(lexeme.text);
                    matcher.find();
                    PropertyReferenceExpression refExpression = new PropertyReferenceExpression<>(matcher.group(1), matcher.group(2));
                    identifiers[0] = new Identifier(refExpression.parameterId);
                    identifiers[1] = new Identifier(refExpression.property);
                    List arguments = Arrays.asList(identifiers);
                    // A reference becomes a call to the function named reference with two
                    // Identifier arguments, the parameter id and the property.
                    parser.stack.push(new FunctionCall<>("reference", arguments));
                    break;
                }
                case DECIMAL: {
                    Stack stack2 = parser.stack;
                    String string = lexeme.text;
                    // BigDecimal keeps the decimal text exact, so 0.1 stays 0.1 rather than
                    // becoming a binary double.
                    stack2.push(new NumberLiteral<>(new BigDecimal(string)));
                    break;
                }
                case INTEGER: {
                    Stack stack3 = parser.stack;
                    String string2 = lexeme.text;
                    // Integer.parseInt throws NumberFormatException for values outside the int
                    // range, such as 3000000000.
                    stack3.push(new NumberLiteral<>(Integer.parseInt(string2)));
                    break;
                }
                case STRING: {
                    parser.stack.push(new StringLiteral(lexeme.text));
                    break;
                }
                case IDENTIFIER: {
                    Preconditions.checkArgument(lexeme.type == TokenType.IDENTIFIER,
                            "Type of literal lexeme must %s. Actual: %s", TokenType.IDENTIFIER, lexeme);
                    // The word null is mapped to the shared Lexeme.NULL, so the pushed Identifier
                    // takes that lexeme's text.
                    if ("null".equals(lexeme.text)) {
                        lexeme = Lexeme.NULL;
                    }
                    parser.stack.push(new Identifier(lexeme.text));
                    break;
                }
                default:
                    throw new ExpressionException("Unexpected lexeme '" + lexeme + "'");
            }
            lexeme = lexer.nextLexeme();
        }
        // Zero items remain for whitespace-only input; more than one remain for sequences such as
        // "a b" or an unclosed "f(a".
        if (parser.stack.size() != 1) {
            throw new ExpressionException(String.format("Invalid expression. Unbalanced parenthesis or invalid nesting. Final stack size: %s", parser.stack.size()));
        }
        Object resultObject = parser.stack.pop();
        // A single leftover can still be a raw lexeme, for example the input "," or "(", so its
        // type is checked as well.
        if (!(resultObject instanceof Resolver)) {
            throw new ExpressionException(String.format("Expected expression (identifier, string or function). Got '%s'", resultObject));
        }
        return (Resolver) resultObject;
    }
}
