package app.text;

/**
 * Progress-label helper shared by the quiz screens and their timers: appends {@code a + b} and the
 * separator, so (index, 1, " / ", sb) gives "3 / " and the caller then appends the total.
 */
public final class StringFormatter {
    public static void appendProgress(int a, int b, String separator, StringBuilder sb) {
        sb.append(a + b);
        sb.append(separator);
    }
}
