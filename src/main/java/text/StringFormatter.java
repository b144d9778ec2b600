package text;

/**
 * R8-outlined StringBuilder helper that PlayLevelsWrite.checkAnswer calls: appends both strings
 * and returns the builder's text.
 */
public final class StringFormatter {
    public static String join(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }
}
