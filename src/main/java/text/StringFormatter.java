/*
 * Two static string-building helpers that write into a StringBuilder owned by the caller and keep
 * no state of their own.
 */
package text;

/**
 * Progress-label helper shared by the quiz screens and their timers: appendProgress appends
 * {@code a + b} and the separator, so (index, 1, " / ", sb) gives "3 / " and the caller then appends
 * the total. join is the R8-outlined StringBuilder helper that PlayLevelsWrite.checkAnswer calls: it
 * appends both strings and returns the builder's text.
 */
public final class StringFormatter {
    /**
     * a and b are added as ints before appending, so the sum is written and not the two numbers;
     * (4, 1, ...) appends 5.
     */
    public static void appendProgress(int a, int b, String separator, StringBuilder sb) {
        sb.append(a + b);
        sb.append(separator);
    }

    /**
     * Mutates the passed builder as well as returning its text, so anything already in the builder
     * is part of the result.
     */
    public static String join(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }
}
